/*
 * Lists color modes: AUTO, CUSTOM and a separate NONE constant.
 */
package com.quavarix.office.vml;

public enum ColorMode {
  AUTO, CUSTOM, NONE
}
