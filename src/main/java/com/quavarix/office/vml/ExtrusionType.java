package com.quavarix.office.vml;

/**
 * The extrusion type.
 */
public enum ExtrusionType
{
    PARALLEL,
    PERSPECTIVE,
    /**
     * Marks no type. Extrusion then leaves the type attribute out.
     */
    NONE
}
