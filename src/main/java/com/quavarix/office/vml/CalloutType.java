/*
 * Callout shapes; NONE makes Callout omit the type attribute.
 */
package com.quavarix.office.vml;

public enum CalloutType {
  RECTANGLE, ROUNDED_RECTANGLE, OVAL, CLOUD, NONE
}
