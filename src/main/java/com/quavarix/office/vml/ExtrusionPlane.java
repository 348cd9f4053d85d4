package com.quavarix.office.vml;

/**
 * The drawing plane.
 */
public enum ExtrusionPlane
{
    XY,
    YZ,
    ZX,
    /**
     * Marks no plane. Extrusion then leaves the plane attribute out.
     */
    NONE
}
