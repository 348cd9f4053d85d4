package com.quavarix.office.vml;

/**
 * Enum for the weight of font.
 */

public enum FontWeight
{
  NORMAL,

  LIGHTER,

  WEIGHT100,

  WEIGHT200,

  WEIGHT300,

  WEIGHT400,

  BOLD,
  
  BOLDER,

  WEIGHT500,

  WEIGHT600,

  WEIGHT700,

  WEIGHT800,

  WEIGHT900,
  
  /**
   * Keyword weights and numeric weights are separate constants, and NONE stands apart from NORMAL.
   */
  NONE
}
