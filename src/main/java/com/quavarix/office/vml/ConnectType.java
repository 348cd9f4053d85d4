/*
 * Lists connection types, with NONE as a separate constant.
 */
package com.quavarix.office.vml;

public enum ConnectType {
  CUSTOM, FOUR, EDIT_POINT, NONE
}
