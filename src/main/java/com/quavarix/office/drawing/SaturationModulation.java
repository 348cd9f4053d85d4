/*
 * Models the DrawingML satMod color transform as one optional integer val, read from the start tag
 * of the satMod element and written back as a self-closing a:satMod tag, with Integer.MIN_VALUE
 * marking an absent value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SaturationModulation extends ColorTransform {
    /**
     * Integer.MIN_VALUE means unset; toString compares against it, so any other value, negative
     * ones included, is written out.
     */
    private int value = Integer.MIN_VALUE;

    /** Constructs SaturationModulation. */
    public SaturationModulation() { }

    SaturationModulation(InternalXMLStreamReader stream) throws XMLStreamException {
        String valString = null;
        valString = stream.get().getAttributeValue(null, "val");
        if (valString != null && valString.length() > 0) {
            value = Integer.parseInt(valString);
        }
        // Only a satMod end tag in the DrawingML namespace ends the loop, and the reader is left
        // on it for the caller to advance.
        while (true) {
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("satMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            stream.get().next();
        }
    }
    
    @Override
    public SaturationModulation clone() {
        SaturationModulation i = new SaturationModulation();
        i.value = value;
        return i;
    }

    /**
     * Returns value.
     * @return Int
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets value.
     * @param value Int
     */
    public void setValue(int value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
        String result = "";
        // For example, a value of 80000 gives <a:satMod val="80000"/>, and an unset value gives
        // <a:satMod/>.
        if (value > Integer.MIN_VALUE) {
            result = " val=\"" + value + "\"";
        }
        return "<a:satMod" + result + "/>";
    }
}
