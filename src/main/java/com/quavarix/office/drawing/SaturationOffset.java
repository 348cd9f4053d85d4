/*
 * Models the DrawingML satOff color transform as one optional integer val, read from the start tag
 * of the satOff element and written back as a self-closing a:satOff tag, with Integer.MIN_VALUE
 * marking an absent value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SaturationOffset extends ColorTransform {
    /**
     * Integer.MIN_VALUE means unset; an empty or missing val attribute keeps it, and toString then
     * leaves val out.
     */
    private int value = Integer.MIN_VALUE;

    /** Constructs SaturationOffset. */
    public SaturationOffset() { }

    SaturationOffset(InternalXMLStreamReader stream) throws XMLStreamException {
        String valString = null;
        valString = stream.get().getAttributeValue(null, "val");
        if (valString != null && valString.length() > 0) {
            value = Integer.parseInt(valString);
        }
        // Stops on the satOff end tag without stepping past it, so the enclosing parser's own next
        // call moves to the following sibling.
        while (true) {
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("satOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            stream.get().next();
        }
    }
    
    @Override
    public SaturationOffset clone() {
        SaturationOffset i = new SaturationOffset();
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
        // Negative offsets are written too: a value of -10000 gives <a:satOff val="-10000"/>.
        if (value > Integer.MIN_VALUE) {
            result = " val=\"" + value + "\"";
        }
        return "<a:satOff" + result + "/>";
    }
}
