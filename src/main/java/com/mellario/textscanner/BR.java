/*
 * Integer ids for the bindable names; DataBinderMapperImpl maps them back to strings.
 */
package com.mellario.textscanner;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
