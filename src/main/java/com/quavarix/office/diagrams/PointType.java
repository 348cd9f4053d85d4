/*
 * Point kinds parsed from the type attribute; NONE writes no attribute.
 */
package com.quavarix.office.diagrams;

public enum PointType {
  ASSISTANT_ELEMENT,

  DOCUMENT,

  NODE,

  PARENT_TRANSITION,

  PRESENTATION,

  SIBLING_TRANSITION,

  NONE;
}
