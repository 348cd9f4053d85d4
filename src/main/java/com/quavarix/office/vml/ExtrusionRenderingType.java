package com.quavarix.office.vml;

/**
 * The rendering mode.
 */
public enum ExtrusionRenderingType
{
    BOUNDING_CUBE,
    SOLID,
    WIRE_FRAME,
    /**
     * Marks no render mode. Extrusion then leaves the render attribute out.
     */
    NONE
}
