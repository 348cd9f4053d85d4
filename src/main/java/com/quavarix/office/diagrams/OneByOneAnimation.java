/*
 * Enumerates four one-by-one animation modes, NONE among them, with no behaviour.
 */
package com.quavarix.office.diagrams;

public enum OneByOneAnimation {
  BY_BRANCH_ONE_BY_ONE,

  DISABLE_ONE_BY_ONE,

  ONE_BY_ONE,

  NONE;
}
