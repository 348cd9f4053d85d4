package com.quavarix.office.vml;

/**
 * Specifies the type of shadow.
 */
public enum ShadowType
{
    /**
     * NONE serves as default and unknown-value fallback, and is never written.
     */
    SINGLE, DOUBLE, PERSPECTIVE, SHARE_RELATIVE, DRAWING_RELATIVE, EMBOSS, NONE;
}
