/*
 * Holds an optional color map and an optional color scheme for an extraClrScheme element. They are
 * filled either through the setters or by parsing a stream. The package-private constructor passes
 * the reader to parseContent, which hands each recognised child to the ColorMap or ColorScheme
 * reader constructor. clone copies both parts, and toString writes them back inside an
 * a:extraClrScheme wrapper.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ExtraColorScheme {

    private ColorMap colorMap;
    private ColorScheme colorScheme;

    public ExtraColorScheme() {
    }

    ExtraColorScheme(InternalXMLStreamReader xmlreader) throws XMLStreamException {
        parseContent(xmlreader);
    }

    /**
     * Walks the stream from its current event until the closing extraClrScheme tag in the
     * DrawingML main namespace, and steps past every other event. A stream that ends before that
     * tag ends in an exception from the reader rather than a normal return.
     */
    private void parseContent(InternalXMLStreamReader r) throws XMLStreamException {
        boolean b = true;
        while (b) {
            if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("clrMap") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                // A second clrMap inside the same element replaces the first, because only the
                // last one parsed is kept; the same holds for clrScheme.
                colorMap = new ColorMap(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("clrScheme") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                colorScheme = new ColorScheme(r);
            }
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("extraClrScheme") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                b = false;
                break;
            }
            r.get().next();
        }
    }

    @Override
    public ExtraColorScheme clone() {
        ExtraColorScheme clone = new ExtraColorScheme();
        if (colorMap != null) {
            clone.colorMap = colorMap.clone();
        }
        if (colorScheme != null) {
            clone.colorScheme = colorScheme.clone();
        }
        return clone;
    }

    public ColorMap getColorMap() {
        return colorMap;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setColorMap(ColorMap colorMap) {
        this.colorMap = colorMap;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public String toString() {
        // The a prefix is written without a namespace declaration, so the surrounding output has
        // to bind it. The scheme is written before the map whatever order they were read in.
        String s = "<a:extraClrScheme>";
        if (colorScheme != null) {
            s += colorScheme.toString();
        }
        if (colorMap != null) {
            s += colorMap.toString();
        }
        s += "</a:extraClrScheme>";
        return s;
    }

}
