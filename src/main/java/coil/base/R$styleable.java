/*
 * Declares eleven public int-array constants and no methods; the arrays are built once, when the
 * class loads. Each array lists distinct values in strictly ascending order, and a and j hold the
 * same six values.
 */
package coil.base;

public final class R$styleable {
  public static final int[] a = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  public static final int[] b = new int[] {
    16842960, 16843161
  };

  public static final int[] c = new int[] {
    16843161, 16843849, 16843850, 16843851
  };

  public static final int[] d = new int[] {
    2130969178, 2130969219
  };

  public static final int[] e = new int[] {
    16843173, 16843551, 16844359, 2130968671, 2130968965
  };

  public static final int[] f = new int[] {
    2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
    2130968924
  };

  public static final int[] g = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130968916, 2130968925,
    2130968926, 2130968927, 2130969401
  };

  public static final int[] h = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
    16843275, 16844048, 16844049, 16844050, 16844051
  };

  public static final int[] i = new int[] {
    16843173, 16844052
  };

  /**
   * Same contents as a, but a separate array object, so a write to one is not seen through the
   * other.
   */
  public static final int[] j = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  public static final int[] k = new int[] {
    16843161
  };
}
