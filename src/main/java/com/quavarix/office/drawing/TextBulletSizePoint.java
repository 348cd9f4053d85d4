/*
 * Bullet size held as a double in points, while the XML val counts hundredths of a point: reading
 * divides by 100, and toString multiplies by 100 and rounds. Parsing stops on the buSzPts end
 * element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TextBulletSizePoint extends TextBulletSize {
    private double value;

    public TextBulletSizePoint() {
    }

    public TextBulletSizePoint(double value2) {
        this.value = value2;
    }

    TextBulletSizePoint(InternalXMLStreamReader reader) throws XMLStreamException {
        String valStr = reader.get().getAttributeValue(null, "val");
        if (valStr != null && valStr.length() > 0) {
            // val="1200" yields 12.0. A missing or empty val leaves 0.0, and non-integer text
            // makes Integer.parseInt throw NumberFormatException.
            this.value = Integer.parseInt(valStr) / 100.0;
        }
        // Stops on the buSzPts end element, leaving it current for the caller.
        while (true) {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buSzPts") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            reader.get().next();
        }
    }

    @Override
    public TextBulletSizePoint clone() {
        // Copies the single value into a fresh instance.
        TextBulletSizePoint point = new TextBulletSizePoint();
        point.value = this.value;
        return point;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value2) {
        this.value = value2;
    }

    @Override
    public String toString() {
        // The value is rounded to the nearest hundredth of a point, so a size read as val="803"
        // is written back as val="803".
        return "<a:buSzPts val=\"" + ((int) Math.round(this.value * 100.0)) + "\"/>";
    }
}
