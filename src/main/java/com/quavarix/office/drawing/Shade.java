/*
 * Models the DrawingML shade color transform as one optional integer val, read from the start tag
 * of the shade element and written back as a self-closing a:shade tag, with Integer.MIN_VALUE
 * marking an absent value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Shade extends ColorTransform {
    /**
     * Integer.MIN_VALUE means unset; a missing or empty val attribute keeps it, and toString then
     * writes <a:shade/>.
     */
    private int value = Integer.MIN_VALUE;

    /** Constructs Shade. */
    public Shade() { }

    Shade(InternalXMLStreamReader stream) throws XMLStreamException {
        String valString = null;
        valString = stream.get().getAttributeValue(null, "val");
        if (valString != null && valString.length() > 0) {
            value = Integer.parseInt(valString);
        }
        // Stops on the shade end tag in the DrawingML namespace, leaving the reader there so
        // SchemeColor's loop can step to the next transform.
        while (true) {
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("shade") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            stream.get().next();
        }
    }
    
    @Override
    public Shade clone() {
        Shade i = new Shade();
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
        // For example, a value of 60000 gives <a:shade val="60000"/>.
        if (value > Integer.MIN_VALUE) {
            result = " val=\"" + value + "\"";
        }
        return "<a:shade" + result + "/>";
    }
}
