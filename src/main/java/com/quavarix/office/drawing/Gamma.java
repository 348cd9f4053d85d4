package com.quavarix.office.drawing;

/**
 * Applies a gamma function to a color.
 */
public class Gamma extends ColorTransform {

    /**
     * Has no attributes or children, so it always writes the empty a:gamma element.
     */
    @Override
    public String toString() {
        return "<a:gamma/>";
    }

    @Override
    public Gamma clone() {
        return new Gamma();
    }
}
