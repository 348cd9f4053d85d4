/*
 * Lists drop-down styles, with NONE as a separate constant.
 */
package com.quavarix.office.vml;

public enum DropdownStyle {
  COMBO, COMBO_EDIT, SIMPLE, NONE
}
