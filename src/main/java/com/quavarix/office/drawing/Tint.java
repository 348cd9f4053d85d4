package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Tint.
 *
 */
public class Tint extends ColorTransform {

    /**
     * Integer.MIN_VALUE marks the value as unset, and toString then writes no "val" attribute. A
     * parsed or set value equal to Integer.MIN_VALUE is also dropped.
     */
    private int value = Integer.MIN_VALUE;

    /**
     * Initialize a new instance of the Tint class.
     */
    public Tint() {

    }

    /**
     * Initialize a new instance of the Tint class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the tint element "tint".
     * @throws XMLStreamException XML stream exception.
     */
    Tint(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        final var val = xmlStreamReader.get().getAttributeValue(null, "val");

        if (val != null && val.length() > 0) {
            // A non-integer value throws NumberFormatException.
            this.value = Integer.parseInt(val);
        }
        // Children are skipped up to the "</tint>" end tag, where the reader is left.
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tint") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            xmlStreamReader.get().next();
        }
    }

    @Override
    public Tint clone() {
        var tint = new Tint();
        tint.value = this.value;
        return tint;
    }

    /**
     * Gets the tint value.
     *
     * @return The tint value.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Sets the tint value.
     *
     * @param value The tint value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        var xml = "<a:tint";

        if (this.value > Integer.MIN_VALUE) {
            xml += " val=\"" + this.value + "\"";
        }
        return xml += "/>";
    }
}
