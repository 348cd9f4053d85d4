/*
 * Bullet size held as a double whose XML val is counted in thousandths: the reader constructor
 * divides val by 1000 and toString multiplies by 1000 again. A parsed instance ends on the buSzPct
 * end element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TextBulletSizePercent extends TextBulletSize {
    private double value;

    public TextBulletSizePercent() {
    }

    public TextBulletSizePercent(double value2) {
        this.value = value2;
    }

    TextBulletSizePercent(InternalXMLStreamReader reader) throws XMLStreamException {
        String valueStr = reader.get().getAttributeValue(null, "val");
        if (valueStr != null && valueStr.length() > 0) {
            // val="75000" becomes 75.0. A missing or empty val leaves 0.0, and non-integer text
            // makes Integer.parseInt throw NumberFormatException.
            this.value = Integer.parseInt(valueStr) / 1000.0;
        }
        // Advances to the buSzPct end element and returns with it current, so the caller resumes
        // there.
        while (true) {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buSzPct") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            reader.get().next();
        }
    }

    @Override
    public TextBulletSizePercent clone() {
        TextBulletSizePercent percent = new TextBulletSizePercent();
        percent.value = this.value;
        return percent;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value2) {
        this.value = value2;
    }

    @Override
    public String toString() {
        // The cast truncates toward zero rather than rounding, so 12.3456 is written as 12345 and
        // 75.0 as 75000.
        return "<a:buSzPct val=\"" + ((int) (this.value * 1000.0)) + "\"/>";
    }
}
