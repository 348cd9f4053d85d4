/*
 * Represents a hue transform applied to a color. Its single integer value is read from the val
 * attribute of a DrawingML hue element and written back by toString. Integer.MIN_VALUE means no
 * value, and then the attribute is left out.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This element specifies the hue value which shall be set to the input color value.
 */
public class Hue extends ColorTransform {
    private int value;

    public Hue() {
        this.value = Integer.MIN_VALUE;
    }

    Hue(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        this.value = Integer.MIN_VALUE;
        final String attbStr_val = inputSream.get().getAttributeValue(null, "val");
        if (attbStr_val != null && attbStr_val.length() > 0) {
            this.value = Integer.parseInt(attbStr_val);
        }
        // The reader is left on the </hue> end tag, so an enclosing loop such as HslColor's must
        // advance past it itself.
        while (!inputSream.get().isEndElement() || inputSream.get().getLocalName() == null || inputSream.get().getNamespaceURI() == null || !inputSream.get().getLocalName().equals("hue") || !inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
            inputSream.get().next();
        }
    }

    @Override
    public Hue clone() {
        final Hue copy = new Hue();
        copy.value = this.value;
        return copy;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(final int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        String paramListStr = "";
        // Any other value, including a negative one, is written.
        if (this.value > Integer.MIN_VALUE) {
            paramListStr = paramListStr + " val=\"" + this.value + "\"";
        }
        return "<a:hue" + paramListStr + "/>";
    }
}
