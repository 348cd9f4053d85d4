package com.quavarix.office.drawing;

/**
 * Text shape type.
 *
 */
public enum TextShapeType {

    /**
     * Downward arch.
     */
    DOWNWARD_ARCH,

    /**
     * Downward pour arch.
     */
    DOWNWARD_POUR_ARCH,

    /**
     * Upward arch.
     */
    UPWARD_ARCH,

    /**
     * Upward pour arch.
     */
    UPWARD_POUR_ARCH,

    /**
     * Button.
     */
    BUTTON,

    /**
     * Button pour.
     */
    BUTTON_POUR,

    /**
     * Downward can.
     */
    DOWNWARD_CAN,

    /**
     * Upward can.
     */
    UPWARD_CAN,

    /**
     * Downward cascade.
     */
    DOWNWARD_CASCADE,

    /**
     * Upward cascade.
     */
    UPWARD_CASCADE,

    /**
     * Chevron.
     */
    CHEVRON,

    /**
     * Inverted chevron.
     */
    INVERTED_CHEVRON,

    /**
     * Circle.
     */
    CIRCLE,

    /**
     * Circle pour.
     */
    CIRCLE_POUR,

    /**
     * Downward curve.
     */
    DOWNWARD_CURVE,

    /**
     * Upward curve.
     */
    UPWARD_CURVE,

    /**
     * Deflate.
     */
    DEFLATE,

    /**
     * Bottom deflate.
     */
    BOTTOM_DEFLATE,

    /**
     * Deflate inflate.
     */
    DEFLATE_INFLATE,

    /**
     * Deflate inflate deflate.
     */
    DEFLATE_INFLATE_DEFLATE,

    /**
     * Top deflate.
     */
    TOP_DEFLATE,

    /**
     * Double wave.
     */
    DOUBLE_WAVE,

    /**
     * Downward fade.
     */
    DOWNWARD_FADE,

    /**
     * Left fade.
     */
    LEFT_FADE,

    /**
     * Right fade.
     */
    RIGHT_FADE,

    /**
     * Upward fade.
     */
    UPWARD_FADE,

    /**
     * Inflate.
     */
    INFLATE,

    /**
     * Bottom inflate.
     */
    BOTTOM_INFLATE,

    /**
     * Top inflate.
     */
    TOP_INFLATE,

    /**
     * No text shape.
     */
    NO_TEXT_SHAPE,

    /**
     * Plain.
     */
    PLAIN,

    /**
     * Inside ring.
     */
    INSIDE_RING,

    /**
     * Outside ring.
     */
    OUTSIDE_RING,

    /**
     * Downward slant.
     */
    DOWNWARD_SLANT,

    /**
     * Upward slant.
     */
    UPWARD_SLANT,

    /**
     * Stop sign.
     */
    STOP_SIGN,

    /**
     * Triangle.
     */
    TRIANGLE,

    /**
     * Inverted triangle.
     */
    INVERTED_TRIANGLE,

    /**
     * Wave 1.
     */
    WAVE_1,

    /**
     * Wave 2.
     */
    WAVE_2,

    /**
     * Wave 4.
     */
    WAVE_4,

    /**
     * None.
     */
    NONE
}
