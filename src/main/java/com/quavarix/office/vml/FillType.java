package com.quavarix.office.vml;

/**
 * Enum for type of fill to apply.
 */

public enum FillType
{
  BACKGROUND,
  
  STRETCH_IMAGE,
  
  LINEAR_GRADIENT,
  
  CENTERED_RADIAL_GRADIENT,
  
  RADIAL_GRADIENT,
  
  UNSCALED_GRADIENT,
  
  IMAGE_PATTERN,
  
  SOLID,
  
  TILED_IMAGE,
  
  /**
   * NONE means unset, and Fill and FillExtendedProperties then write no type attribute.
   */
  NONE
}
