package com.quavarix.office.drawing;

/**
 * This simple type defines a set of blending modes used when rendering graphics
 * objects.
 */
 public enum BlendMode{
/**
 * NONE is not a blending mode itself. BlendEffect uses it to mean that no blend attribute is
 * present.
 */
DARKEN,LIGHTEN,MULTIPLY,OVERLAY,SCREEN, NONE
}
