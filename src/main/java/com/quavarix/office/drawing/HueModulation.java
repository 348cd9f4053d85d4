/*
 * Represents a hue modulation transform holding one integer taken from the val attribute of a
 * DrawingML hueMod element. Parsing, cloning and writing work as in Hue, with Integer.MIN_VALUE as
 * the unset marker that keeps val out of the output.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This element specifies the color modulation for input hue of the input color applied by modulating the
 * input value.
 */
public class HueModulation extends ColorTransform {
    private int value;

    public HueModulation() {
        this.value = Integer.MIN_VALUE;
    }

    /**
     * Must start on the hueMod start element. A non-numeric val makes Integer.parseInt throw
     * NumberFormatException; otherwise the reader stops on the matching hueMod end tag.
     */
    HueModulation(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        this.value = Integer.MIN_VALUE;
        final String attbStr_val = inputSream.get().getAttributeValue(null, "val");
        if (attbStr_val != null && attbStr_val.length() > 0) {
            this.value = Integer.parseInt(attbStr_val);
        }
        while (!inputSream.get().isEndElement() || inputSream.get().getLocalName() == null || inputSream.get().getNamespaceURI() == null || !inputSream.get().getLocalName().equals("hueMod") || !inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
            inputSream.get().next();
        }
    }

    @Override
    public HueModulation clone() {
        final HueModulation copy = new HueModulation();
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
        if (this.value > Integer.MIN_VALUE) {
            paramListStr = paramListStr + " val=\"" + this.value + "\"";
        }
        // An unset value yields the bare tag <a:hueMod/>.
        return "<a:hueMod" + paramListStr + "/>";
    }
}
