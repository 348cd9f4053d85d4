/*
 * Reads a DrawingML "tileRect" element's four integer offsets from its attributes into the fields
 * inherited from RelativeRectangle, copies them in clone, and writes them back out as an
 * a:tileRect element. The reading constructor expects the reader to sit on the start tag, and it
 * leaves the reader on the matching end tag. toString writes an offset only when it is above
 * Integer.MIN_VALUE, so that value marks an offset as absent.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Tile rectangle.
 *
 */
public class TileRectangle extends RelativeRectangle {

    /**
     * Initialize a new instance of the TileRectangle class.
     */
    public TileRectangle() {

    }

    /**
     * Initialize a new instance of the TileRectangle class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the tile rectangle element "tileRect".
     * @throws XMLStreamException XML stream exception.
     */
    TileRectangle(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // All attributes are read before the reader advances, because StAX gives attribute values
        // only while it is positioned on the start tag.
        final var b = xmlStreamReader.get().getAttributeValue(null, "b");
        final var l = xmlStreamReader.get().getAttributeValue(null, "l");
        final var r = xmlStreamReader.get().getAttributeValue(null, "r");
        final var t = xmlStreamReader.get().getAttributeValue(null, "t");

        // A missing or empty attribute leaves the inherited field unchanged, and a non-integer
        // value throws NumberFormatException.
        if (b != null && b.length() > 0) {
            this.bottomOffset = Integer.parseInt(b);
        }
        if (l != null && l.length() > 0) {
            this.leftOffset = Integer.parseInt(l);
        }
        if (r != null && r.length() > 0) {
            this.rightOffset = Integer.parseInt(r);
        }
        if (t != null && t.length() > 0) {
            this.topOffset = Integer.parseInt(t);
        }

        // Skips any child content and stops on this element's own end tag, so the caller can
        // continue from there.
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tileRect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            xmlStreamReader.get().next();
        }
    }

    @Override
    public TileRectangle clone() {
        var tileRectangle = new TileRectangle();
        tileRectangle.bottomOffset = this.bottomOffset;
        tileRectangle.leftOffset = this.leftOffset;
        tileRectangle.rightOffset = this.rightOffset;
        tileRectangle.topOffset = this.topOffset;
        return tileRectangle;
    }

    @Override
    public String toString() {
        var xml = "<a:tileRect";

        // For example, a leftOffset of 5000 emits l="5000", while an offset equal to
        // Integer.MIN_VALUE is left out.
        if (this.leftOffset > Integer.MIN_VALUE) {
            xml += " l=\"" + this.leftOffset + "\"";
        }
        if (this.topOffset > Integer.MIN_VALUE) {
            xml += " t=\"" + this.topOffset + "\"";
        }
        if (this.rightOffset > Integer.MIN_VALUE) {
            xml += " r=\"" + this.rightOffset + "\"";
        }
        if (this.bottomOffset > Integer.MIN_VALUE) {
            xml += " b=\"" + this.bottomOffset + "\"";
        }
        return xml += "/>";
    }
}
