/*
 * Groups integer attribute resource ids into one array per custom view or element, in the layout
 * Android's generated styleable classes use; code that reads styled attributes finds each
 * attribute by its position in an array, so the order of entries must stay fixed.
 */
package pl.quasavan.soundpool;

public final class R$styleable {
    public static final int SoundView[] = {
            2130968613, 2130968615
    };
    public static final int SoundPoolImageView[] = {
            2130968674
    };
    public static final int SoundPoolTapBackgroundView[] = {
            2130969178, 2130969219
    };
    /**
     * Its first id also opens SoundPoolColorStop, so one attribute can belong to several groups.
     */
    public static final int SoundPoolTextView[] = {
            16843173, 16843551, 16844359, 2130968671, 2130968965
    };
    public static final int SoundPoolImageView_Gamcolor[] = {
            2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924
    };
    public static final int SoundPoolAdView[] = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968916, 2130968925, 2130968926,
            2130968927, 2130969401
    };
    public static final int SoundPoolTextSeekBar[] = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    public static final int SoundPoolColorStop[] = {
            16843173, 16844052
    };
    public static final int SoundPoolFilter[] = {
            2130969169, 2130969210, 2130969211
    };
    public static final int SoundPoolLayoutRule[] = {
            2130968758, 2130968894, 2130968895, 2130969263, 2130969264, 2130969265, 2130969266
    };
    /**
     * Shares its last four ids with SoundPoolLayoutRule, but at positions one to four instead of
     * three to six.
     */
    public static final int SoundPoolPlaceholderLayoutRule[] = {
            2130969148, 2130969263, 2130969264, 2130969265, 2130969266
    };
}
