package com.beltera.beltera;

/**
 * Variable ids of this module's bindings. Each value is the number the binding classes switch on
 * in setVariable; 0 is the id that stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  /** The dialog presenter (GlobalActionHandler). */
  public static final int handler = 2;

  /** The StringCache the layouts translate their texts with. */
  public static final int copy = 14;

  /** The Dialog whose texts and buttons a dialog layout shows. */
  public static final int item = 17;

  /** The ActionDialogFragment that shows the dialog. */
  public static final int cb = 19;
}
