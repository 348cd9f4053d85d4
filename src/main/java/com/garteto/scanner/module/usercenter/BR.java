/*
 * Assigns the int ids 0, 1 and 2 to the binding names _all, click and vm.
 */
package com.garteto.scanner.module.usercenter;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
