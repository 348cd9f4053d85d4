/*
 * Holds the integer ids of the data-binding variables _all, click and vm.
 */
package com.garteto.student_cert;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
