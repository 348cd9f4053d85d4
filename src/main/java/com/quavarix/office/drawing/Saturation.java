/*
 * Models the DrawingML sat color transform as one optional integer val, read from the element's
 * start tag and written back as a self-closing a:sat tag, with Integer.MIN_VALUE marking an absent
 * value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Saturation extends ColorTransform {
    /**
     * Integer.MIN_VALUE means unset; toString writes val only for larger values, so setting it
     * back to MIN_VALUE drops the attribute.
     */
    private int value = Integer.MIN_VALUE;

    /** Constructs Saturation. */
    public Saturation() { }

    Saturation(InternalXMLStreamReader stream) throws XMLStreamException {
        String valString = null;
        valString = stream.get().getAttributeValue(null, "val");
        if (valString != null && valString.length() > 0) {
            value = Integer.parseInt(valString);
        }
        // Stops on the sat end tag rather than past it, leaving the parent parser's next call to
        // move on to the following sibling.
        while (true) {
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("sat") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            stream.get().next();
        }
    }
    
    @Override
    public Saturation clone() {
        Saturation i = new Saturation();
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
        // For example, a value of 25000 gives <a:sat val="25000"/>, and an unset value gives
        // <a:sat/>.
        if (value > Integer.MIN_VALUE) {
            result = " val=\"" + value + "\"";
        }
        return "<a:sat" + result + "/>";
    }
}
