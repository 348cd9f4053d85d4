package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Text spacing.
 *
 */
public class TextSpacing {

    /**
     * A new instance means 0 percent until parsed or set.
     */
    private TextSpacingUnit unit = TextSpacingUnit.PERCENT;
    private double value;

    /**
     * Initialize a new instance of the TextSpacing class.
     */
    public TextSpacing() {

    }

    /**
     * Initialize a new instance of the TextSpacing class.
     *
     * @param value The text spacing value.
     * @param unit  The text spacing unit.
     */
    public TextSpacing(final double value, final TextSpacingUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Initialize a new instance of the TextSpacing class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the text spacing element.
     * @throws XMLStreamException   XML stream exception.
     */
    TextSpacing(final InternalXMLStreamReader xmlStreamReader, final String name) throws XMLStreamException {
        this.parseXml(xmlStreamReader, name);
    }

    /**
     * The name argument is the local name of the wrapping element, and the loop ends at its end
     * tag. If both "spcPct" and "spcPts" appear, the last one read decides the unit and value.
     */
    private void parseXml(final InternalXMLStreamReader xmlStreamReader, final String name) throws XMLStreamException {
        while (true) {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spcPct") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.unit = TextSpacingUnit.PERCENT;

                // If "val" is missing or empty, the unit still switches but the previous value is
                // kept.
                final var val = xmlStreamReader.get().getAttributeValue(null, "val");

                if (val != null && val.length() > 0) {
                    // The stored figure is in thousandths of a percent, so 150000 becomes 150.0. A
                    // non-integer value throws NumberFormatException.
                    this.value = Integer.parseInt(val) / 1000.0;
                }
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spcPts") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.unit = TextSpacingUnit.POINT;

                final var val = xmlStreamReader.get().getAttributeValue(null, "val");

                if (val != null && val.length() > 0) {
                    // The stored figure is in hundredths of a point, so 1200 becomes 12.0.
                    this.value = Integer.parseInt(val) / 100.0;
                }
            }
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals(name) && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            xmlStreamReader.get().next();
        }
    }

    /**
     * This reverses the parse scaling. The cast truncates toward zero, so 12.345 points is written
     * as 1234. Any unit other than PERCENT is written as points.
     */
    final String toXml(final String name) {
        var xml = "<a:" + name + ">";

        if (this.unit == TextSpacingUnit.PERCENT) {
            xml += "<a:spcPct val=\"" + (int) (this.value * 1000) + "\"/>";
        } else {
            xml += "<a:spcPts val=\"" + (int) (this.value * 100) + "\"/>";
        }
        return xml += "</a:" + name + ">";
    }

    @Override
    public TextSpacing clone() {
        var textSpacing = new TextSpacing();
        textSpacing.value = this.value;
        textSpacing.unit = this.unit;
        return textSpacing;
    }

    /**
     * Gets the text spacing unit.
     *
     * @return The text spacing unit.
     */
    public TextSpacingUnit getUnit() {
        return this.unit;
    }

    /**
     * Gets the text spacing value.
     *
     * @return The text spacing value.
     */
    public double getValue() {
        return this.value;
    }

    /**
     * Sets the text spacing unit.
     *
     * @param unit The text spacing unit.
     */
    public void setUnit(final TextSpacingUnit unit) {
        this.unit = unit;
    }

    /**
     * Sets the text spacing value.
     *
     * @param value The text spacing value.
     */
    public void setValue(final double value) {
        this.value = value;
    }
}
