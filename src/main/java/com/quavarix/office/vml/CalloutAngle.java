/*
 * Callout angle choices; NONE marks the angle attribute as absent.
 */
package com.quavarix.office.vml;

public enum CalloutAngle {
  THIRTY_DEGREES, FOURTYFIVE_DEGREES, SIXTY_DEGREES, NINETY_DEGREES, ANY, AUTO, NONE
}
