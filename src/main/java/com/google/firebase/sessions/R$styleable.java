/*
 * Declares seven public int-array constants and no methods, matching
 * com.google.firebase.remoteconfig letter for letter. Each array lists distinct values in strictly
 * ascending order.
 */
package com.google.firebase.sessions;

public final class R$styleable {
  /**
   * final fixes only this reference; all readers share the one array object.
   */
  public static final int[] a = new int[] {
    16843173, 16843551, 16844359, 2130968671, 2130968965
  };

  public static final int[] b = new int[] {
    2130968964, 2130969277
  };

  public static final int[] c = new int[] {
    16842931, 2130968971, 2130968972, 2130968973, 2130969020, 2130969030,
    2130969031
  };

  public static final int[] d = new int[] {
    2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
    2130968924
  };

  public static final int[] e = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130968916, 2130968925,
    2130968926, 2130968927, 2130969401
  };

  public static final int[] f = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
    16843275, 16844048, 16844049, 16844050, 16844051
  };

  /**
   * Two values, ascending like every array here; the first also opens a.
   */
  public static final int[] g = new int[] {
    16843173, 16844052
  };
}
