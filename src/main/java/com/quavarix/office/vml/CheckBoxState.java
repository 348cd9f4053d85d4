/*
 * Lists check box states, with NONE as a separate constant.
 */
package com.quavarix.office.vml;

public enum CheckBoxState {
  UNCHECKED, CHECKED, MIXED_SELECTION, NONE
}
