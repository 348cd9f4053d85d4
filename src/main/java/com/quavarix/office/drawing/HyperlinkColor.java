package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Model of an a:hlink element that holds at most one color choice in the colorChoice field
 * inherited from Color.
 */
public class HyperlinkColor extends Color {

    public HyperlinkColor() {
    }

    /**
     * Expects the reader on the hlink start element. Each recognised color child replaces any
     * earlier one, so the last color wins; other children are skipped.
     */
    public HyperlinkColor(InternalXMLStreamReader hlinkData) throws XMLStreamException {
        while (true) {
            if (hlinkData.get().isStartElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("hslClr") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new HslColor(hlinkData);
            } else if (hlinkData.get().isStartElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("prstClr") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new PresetColor(hlinkData);
            } else if (hlinkData.get().isStartElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("schemeClr") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SchemeColor(hlinkData);
            } else if (hlinkData.get().isStartElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("scrgbClr") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbColor(hlinkData);
            } else if (hlinkData.get().isStartElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("srgbClr") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbHexColor(hlinkData);
            } else if (hlinkData.get().isStartElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("sysClr") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SystemColor(hlinkData);
            }
            // The check runs after the dispatch, so the loop ends on the hlink end tag without
            // advancing past it.
            if (hlinkData.get().isEndElement() && hlinkData.get().getLocalName() != null && hlinkData.get().getNamespaceURI() != null && hlinkData.get().getLocalName().equals("hlink") && hlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            hlinkData.get().next();
        }
    }

    @Override
    public String toString() {
        // With no color, this writes <a:hlink></a:hlink>, an empty element with no color
        // child.
        final String res =
                (colorChoice != null ? "<a:hlink>" + colorChoice.toString() : "<a:hlink>") + "</a:hlink>";
        return res;
    }

    @Override
    public HyperlinkColor clone() {
        // The color is deep-copied so that changes to the clone do not reach this instance.
        HyperlinkColor hyperlinkColor = new HyperlinkColor();
        if (colorChoice != null) {
            hyperlinkColor.colorChoice = colorChoice.clone();
        }
        return hyperlinkColor;
    }
}
