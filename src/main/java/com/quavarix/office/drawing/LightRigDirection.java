/*
 * Enumerates eight light-rig directions plus NONE, which LightRig treats as unset and omits.
 */
package com.quavarix.office.drawing;

public enum LightRigDirection {

    BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, RIGHT, TOP, TOP_LEFT, TOP_RIGHT, NONE
}
