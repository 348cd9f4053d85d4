package com.quavarix.office.vml;

/**
 * Enum for flip of the shape.
 */

public enum Flip
{
  X,
  
  Y,
  
  XY,
  
  YX,
  
  /**
   * NONE is a constant of its own; XY and YX are separate constants.
   */
  NONE
}
