/*
 * Wraps one color choice inside a DrawingML highlight element, parsing it from a StAX-style reader
 * and writing it back as XML. The reader constructor walks events from the current position and
 * hands each recognized color start element to the matching color class constructor. It stops at
 * the highlight end tag. clone copies the chosen color through that color's own clone, and
 * toString nests the color's XML between the highlight tags.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This element specifies the highlight color which is applied to the text in a run.
 */
public class HighlightColor extends Color {
    public HighlightColor() {
    }

    /**
     * Each pass tests the current event against the six color element names, then checks for the
     * closing highlight tag, then advances. When several color children appear, the last one
     * parsed replaces the earlier ones in colorChoice.
     */
    HighlightColor(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        while (true) {
            if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("hslClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new HslColor(inputSream);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("prstClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new PresetColor(inputSream);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("schemeClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new SchemeColor(inputSream);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("scrgbClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new RgbColor(inputSream);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("srgbClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new RgbHexColor(inputSream);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("sysClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new SystemColor(inputSream);
            }
            // This check comes after the color branches, so the position a child constructor
            // leaves the reader in is examined before the next call advances it.
            if (inputSream.get().isEndElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("highlight") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            inputSream.get().next();
        }
    }

    @Override
    public HighlightColor clone() {
        final HighlightColor highlightClrCopy = new HighlightColor();
        // A highlight with no color gives a copy with no color instead of failing on clone.
        if (this.colorChoice != null) {
            highlightClrCopy.colorChoice = this.colorChoice.clone();
        }
        return highlightClrCopy;
    }

    @Override
    public String toString() {
        // With no color chosen the result is an empty element pair, <a:highlight></a:highlight>.
        String xmlStr = "<a:highlight>";
        if (this.colorChoice != null) {
            xmlStr += this.colorChoice.toString();
        }
        xmlStr += "</a:highlight>";
        return xmlStr;
    }
}
