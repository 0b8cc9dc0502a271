/*
 * Holds public static final int arrays, each a fixed, ordered set of attribute id values that
 * callers read by position. The final modifier fixes only the reference, not the contents: the
 * elements stay writable, and every reader shares the same array object, so a write through one
 * reference is seen by all. Every array lists its values in strictly ascending order. Where an
 * array mixes smaller values (below 16845000) with larger ones (from 2130968578 up), the smaller
 * ones come first.
 */
package com.elrolix.guard.sdk;

/** Styleable attribute id arrays. **/
public final class R$styleable {
    /**
     * Twenty-nine entries, indices 0 to 28, and a value's index is its position. For example,
     * attrSetA[13] is 2130968933. Inserting a value before it would move it to index 14 for every
     * caller that holds the old index.
     */
    public static final int[] attrSetA = {
        2130968694,
        2130968695,
        2130968696,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968827,
        2130968850,
        2130968854,
        2130968880,
        2130968933,
        2130968934,
        2130968937,
        2130968938,
        2130968939,
        2130968955,
        2130968960,
        2130969053,
        2130969116,
        2130969155,
        2130969170,
        2130969171,
        2130969280,
        2130969283,
        2130969370,
        2130969379
    };

    /**
     * A single entry, so the only valid index is 0. The same value, 16842931, also opens attrSetUB
     * and attrSetUK.
     */
    public static final int[] attrSetB = {
        16842931
    };

    public static final int[] attrSetC = {
        16843071
    };

    /**
     * Empty, with length 0: a loop over it runs no times, while any indexed read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSetD = {
    };

    /**
     * Five of its six values also occur in attrSetA, but at other positions. For example,
     * 2130968933 is index 3 here and index 13 there, so an index into one array cannot be reused
     * for the other.
     */
    public static final int[] attrSetE = {
        2130968694,
        2130968695,
        2130968762,
        2130968933,
        2130969283,
        2130969379
    };

    public static final int[] attrSetF = {
        2130968888,
        2130968956
    };

    public static final int[] attrSetG = {
        2130968616,
        2130968617,
        2130968619
    };

    /**
     * Mixes both ranges: one smaller value at index 0, then seven larger ones at indices 1 to 7.
     */
    public static final int[] attrSetH = {
        16842994,
        2130968719,
        2130968720,
        2130969041,
        2130969042,
        2130969113,
        2130969226,
        2130969250
    };

    /**
     * Holds the same six values in the same order as attrSetUY, but as a separate array object. So
     * == between the two is false while Arrays.equals is true, and a write into one leaves the
     * other unchanged.
     */
    public static final int[] attrSetI = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * Shares 16843161 with attrSetK and attrSetUZ, but here it is index 1, while in both of those
     * it is index 0.
     */
    public static final int[] attrSetJ = {
        16842960,
        16843161
    };

    public static final int[] attrSetK = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    public static final int[] attrSetL = {
        16843033,
        2130969273,
        2130969368,
        2130969369
    };

    public static final int[] attrSetM = {
        16843074,
        2130969364,
        2130969365,
        2130969366
    };

    public static final int[] attrSetN = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * Twenty-two entries, and only index 0 comes from the smaller range. That first value,
     * 16842804, also heads attrSetN, and the last two, 2130969333 and 2130969350, also close
     * attrSetB0.
     */
    public static final int[] attrSetO = {
        16842804,
        2130968687,
        2130968688,
        2130968689,
        2130968690,
        2130968691,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968883,
        2130968896,
        2130968917,
        2130968926,
        2130968966,
        2130969036,
        2130969333,
        2130969350
    };

    /**
     * The longest array in this class, with 127 entries at indices 0 to 126. Two smaller values
     * come first, so the larger range starts at index 2.
     */
    public static final int[] attrSetP = {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968614,
        2130968663,
        2130968664,
        2130968665,
        2130968666,
        2130968686,
        2130968709,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968716,
        2130968722,
        2130968723,
        2130968749,
        2130968750,
        2130968767,
        2130968768,
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968777,
        2130968814,
        2130968841,
        2130968846,
        2130968847,
        2130968855,
        2130968857,
        2130968872,
        2130968873,
        2130968876,
        2130968877,
        2130968879,
        2130968937,
        2130968949,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969136,
        2130969137,
        2130969138,
        2130969154,
        2130969156,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969209,
        2130969214,
        2130969216,
        2130969217,
        2130969261,
        2130969262,
        2130969293,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969347,
        2130969348,
        2130969381,
        2130969382,
        2130969383,
        2130969384,
        2130969408,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432
    };

    /**
     * Its one value, 2130968641, also appears in attrSetT at index 14 and in attrSetV at index 16.
     */
    public static final int[] attrSetQ = {
        2130968641
    };

    /**
     * Every value here also appears in attrSetS, and every value of attrSetS appears in attrSetU,
     * in the same relative order. The indices still differ: 2130968637 is index 5 here, 6 in
     * attrSetS and 7 in attrSetU.
     */
    public static final int[] attrSetR = {
        2130968624,
        2130968625,
        2130968629,
        2130968630,
        2130968631,
        2130968637,
        2130968638,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968659,
        2130968660
    };

    public static final int[] attrSetS = {
        2130968624,
        2130968625,
        2130968629,
        2130968630,
        2130968631,
        2130968632,
        2130968637,
        2130968638,
        2130968640,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968648,
        2130968649,
        2130968650,
        2130968651,
        2130968652,
        2130968654,
        2130968658,
        2130968659,
        2130968660
    };

    /**
     * All 30 values also appear in attrSetV, which has 34. 2130968630 is index 3 here but index 5
     * there, because attrSetV also holds 2130968626 and 2130968629 before it.
     */
    public static final int[] attrSetT = {
        2130968624,
        2130968625,
        2130968627,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968647,
        2130968652,
        2130968654,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968662
    };

    public static final int[] attrSetU = {
        2130968624,
        2130968625,
        2130968626,
        2130968629,
        2130968630,
        2130968631,
        2130968632,
        2130968637,
        2130968638,
        2130968640,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968648,
        2130968649,
        2130968650,
        2130968651,
        2130968652,
        2130968653,
        2130968654,
        2130968655,
        2130968658,
        2130968659,
        2130968660
    };

    public static final int[] attrSetV = {
        2130968624,
        2130968625,
        2130968626,
        2130968627,
        2130968629,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968647,
        2130968652,
        2130968653,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968662
    };

    public static final int[] attrSetW = {
        2130968670
    };

    public static final int[] attrSetX = {
        2130969178,
        2130969219
    };

    /**
     * Holds 16844359, the largest of the smaller-range values in this class, at index 2, still
     * ahead of the two larger values.
     */
    public static final int[] attrSetY = {
        16843173,
        16843551,
        16844359,
        2130968671,
        2130968965
    };

    public static final int[] attrSetZ = {
        16843015,
        2130968717,
        2130968724,
        2130968725
    };

    public static final int[] attrSetUA = {
        2130968964,
        2130969277
    };

    public static final int[] attrSetUB = {
        16842931,
        2130968971,
        2130968972,
        2130968973,
        2130969020,
        2130969030,
        2130969031
    };

    public static final int[] attrSetUC = {
        2130968680,
        2130968681,
        2130968700,
        2130968766,
        2130968866,
        2130968930,
        2130969260,
        2130969360
    };

    /**
     * Its seven values run without a gap from 2130968918 to 2130968924, so index i holds
     * 2130968918 + i.
     */
    public static final int[] attrSetUD = {
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924
    };

    /**
     * Ten entries, five from each range. 2130968926 at index 7 also appears in attrSetO and
     * attrSetB0.
     */
    public static final int[] attrSetUE = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968916,
        2130968925,
        2130968926,
        2130968927,
        2130969401
    };

    public static final int[] attrSetUF = {
        16842755,
        16842960,
        16842961
    };

    /**
     * Holds the first and last values of attrSetUF. So 16842961 is index 2 in attrSetUF but index
     * 1 here.
     */
    public static final int[] attrSetUG = {
        16842755,
        16842961
    };

    public static final int[] attrSetUH = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] attrSetUI = {
        16843173,
        16844052
    };

    /**
     * 2130968854 at index 5 is also in attrSetA, at index 11.
     */
    public static final int[] attrSetUJ = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968854,
        2130968856,
        2130969066,
        2130969222
    };

    public static final int[] attrSetUK = {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] attrSetUL = {
        16843436,
        16843437
    };

    public static final int[] attrSetUM = {
        2130968751,
        2130968947,
        2130968948
    };

    /**
     * Shares 16842766, 16842960, 16843156, 16843230 and 16843231 with attrSetUO. They sit at
     * indices 0 to 4 here but at 1, 2, 4, 5 and 6 there, because attrSetUO places 16842754 and
     * 16843014 among them.
     */
    public static final int[] attrSetUN = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * Twenty-three entries: thirteen smaller values at indices 0 to 12, then ten larger ones at 13
     * to 22.
     */
    public static final int[] attrSetUO = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968612,
        2130968672,
        2130968801,
        2130968941,
        2130968942,
        2130969120,
        2130969221,
        2130969385
    };

    public static final int[] attrSetUP = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969168,
        2130969278
    };

    public static final int[] attrSetUQ = {
        16843126,
        16843465,
        2130969130
    };

    public static final int[] attrSetUR = {
        2130969276
    };

    public static final int[] attrSetUS = {
        2130969132,
        2130969135
    };

    public static final int[] attrSetUT = {
        16842948,
        16842987,
        16842993,
        2130968889,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130968970,
        2130969195,
        2130969259,
        2130969274
    };

    public static final int[] attrSetUU = {
        2130968817
    };

    /**
     * Seventeen entries: four from the smaller range at indices 0 to 3, then thirteen larger ones.
     * Its first value, 16842970, is also index 1 of attrSetD0.
     */
    public static final int[] attrSetUV = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968761,
        2130968792,
        2130968832,
        2130968931,
        2130968944,
        2130968967,
        2130969176,
        2130969177,
        2130969207,
        2130969208,
        2130969279,
        2130969284,
        2130969414
    };

    public static final int[] attrSetUW = {
        2130968721,
        2130968776,
        2130969201
    };

    /**
     * Its last value, 2130969155 at index 4, also sits at index 22 of attrSetA and index 17 of
     * attrSetC0.
     */
    public static final int[] attrSetUX = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969155
    };

    public static final int[] attrSetUY = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * A one-element array, so reading index 0 is the only valid access.
     */
    public static final int[] attrSetUZ = {
        16843161
    };

    public static final int[] attrSetA0 = {
        16843044,
        16843045,
        16843074,
        2130969225,
        2130969267,
        2130969289,
        2130969290,
        2130969294,
        2130969361,
        2130969362,
        2130969363,
        2130969390,
        2130969391,
        2130969392
    };

    /**
     * Sixteen entries: twelve smaller values at indices 0 to 11, then four larger ones at 12 to
     * 15.
     */
    public static final int[] attrSetB0 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968917,
        2130968926,
        2130969333,
        2130969350
    };

    /**
     * Thirty entries. The run 2130968802 to 2130968807 sits at indices 5 to 10 here but at 3 to 8
     * in attrSetA.
     */
    public static final int[] attrSetC0 = {
        16842927,
        16843072,
        2130968718,
        2130968763,
        2130968764,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130969053,
        2130969054,
        2130969056,
        2130969068,
        2130969114,
        2130969115,
        2130969155,
        2130969280,
        2130969281,
        2130969282,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378
    };

    public static final int[] attrSetD0 = {
        16842752,
        16842970,
        2130969133,
        2130969134,
        2130969359
    };

    public static final int[] attrSetE0 = {
        16842964,
        2130968697,
        2130968698
    };

    /**
     * The last array in the class, with all three values from the smaller range. 16842960 also
     * appears in attrSetJ, attrSetUF, attrSetUN and attrSetUO, and 16842994 appears in attrSetH.
     */
    public static final int[] attrSetF0 = {
        16842960,
        16842994,
        16842995
    };
}
