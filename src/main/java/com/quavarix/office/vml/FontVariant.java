package com.quavarix.office.vml;

/**
 * Enum for the variant of font.
 */

public enum FontVariant
{
  NORMAL,
  
  SMALL_CAPS,
  
  /**
   * NONE is a constant of its own, kept apart from NORMAL.
   */
  NONE
}
