/*
 * Bullet colour given by an explicit colour child of a buClr element. The package-private reader
 * constructor walks events up to the buClr end element, building a ColorChoice for each recognised
 * colour element it meets. The colour can also be set directly, clone copies it deeply, and
 * toString wraps it in buClr start and end tags.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TextBulletColorSpecified extends TextBulletColor {
    private ColorChoice colorChoice;

    public TextBulletColorSpecified() {
    }

    TextBulletColorSpecified(InternalXMLStreamReader reader) throws XMLStreamException {
        // A recognised colour child met before the buClr end replaces any earlier one, so if
        // several appear only the last is kept; any other element is passed over by next.
        while (true) {
            // Each branch matches both the local name and the DrawingML main namespace, with null
            // guards so equals is never called on null.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new HslColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new PresetColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new SchemeColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new RgbColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new RgbHexColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new SystemColor(reader);
            }
            // The end test runs after the colour tests, on whichever event a colour constructor
            // left current, and it leaves the reader on the buClr end element for the caller.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            reader.get().next();
        }
    }

    @Override
    public TextBulletColorSpecified clone() {
        TextBulletColorSpecified newTextBulletColorSpecified = new TextBulletColorSpecified();
        ColorChoice colorChoice2 = this.colorChoice;
        // A null colour stays null in the copy; otherwise the ColorChoice's own clone supplies an
        // independent one.
        if (colorChoice2 != null) {
            newTextBulletColorSpecified.colorChoice = colorChoice2.clone();
        }
        return newTextBulletColorSpecified;
    }

    public ColorChoice getColorChoice() {
        return this.colorChoice;
    }

    public void setColorChoice(ColorChoice colorChoice2) {
        this.colorChoice = colorChoice2;
    }

    @Override
    public String toString() {
        String elementStr = "<a:buClr>";
        ColorChoice colorChoice2 = this.colorChoice;
        // Both branches begin with the buClr start tag, so with no colour the result is an empty
        // <a:buClr></a:buClr> pair.
        return (colorChoice2 != null ? elementStr + colorChoice2.toString() : "<a:buClr>") + "</a:buClr>";
    }
}
