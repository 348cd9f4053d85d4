package com.quavarix.office.vml;

/**
 * Enum for method that is used to produce various shades and tints of specified color(s).
 */

public enum FillMethod
{
  ANY,

  LINEAR,

  LINEAR_SIGMA,

  SIGMA,

  /**
   * NONE marks an unset method, and Fill writes no method attribute for it.
   */
  NONE
}
