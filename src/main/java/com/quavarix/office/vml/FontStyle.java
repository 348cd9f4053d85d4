package com.quavarix.office.vml;

/**
 * Enum for the style of font.
 */

public enum FontStyle
{
  NORMAL,

  ITALIC,

  OBLIQUE,
  
  /**
   * NONE is a constant of its own, kept apart from NORMAL.
   */
  NONE
}
