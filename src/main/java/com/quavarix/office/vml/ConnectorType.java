/*
 * Lists connector line styles, with NONE as a separate constant.
 */
package com.quavarix.office.vml;

public enum ConnectorType {
  CURVED, ELBOW, STRAIGHT, NONE
}
