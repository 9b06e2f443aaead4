/*
 * Re-exports resource ids as static fields: two zero-valued ints, two one-element int arrays of
 * literal ids, and two R.styleable attribute arrays, each paired with an index into it.
 */
package com.milevo.toastcamui;

public final class ToastCamArrayIds {

  public final static int unusedIdB = 0;
  public final static int resArrayA[] = new int[] { 0x7f040109 };
  public final static int unusedIdD = 0;
  public final static int resArrayC[] = new int[] { 0x7f0402f4 };

  public final static int[] uriVideoView = R.styleable.uriVideoView;
  public final static int uriVideoView_type = R.styleable.uriVideoView_type;
  public final static int[] areaViewAttrs = R.styleable.areaViewAttrs;
  public final static int areaViewInteractive = R.styleable.areaViewAttrs_interactive;
}
