package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Latin font (a:latin).
 *
 */
public class LatinFont {

    private String panose;
    /**
     * Integer.MIN_VALUE marks an absent attribute, and toString() omits the attribute at that
     * value. Setting a field to Integer.MIN_VALUE therefore drops it from the output.
     */
    private int similarCharacterSet = Integer.MIN_VALUE;
    private int similarFontFamily = Integer.MIN_VALUE;
    private String typeface;

    public LatinFont() {
    }

    /**
     * Instantiates LatinFont, from XMLStreamReader
     * @param xmlStreamReader interface including XMLStreamReader
     * @throws XMLStreamException if thrown
     */
    public LatinFont(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        parseAttributes(xmlStreamReader);
    }

    /**
     * Attributes are read while the reader is still on the a:latin start element, before any next()
     * call. Afterwards the reader is moved to the a:latin end tag and left there.
     */
    private void parseAttributes(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {

        XMLStreamReader reader = xmlStreamReader.get();
        // A null namespace makes getAttributeValue match by local name only, without checking the
        // namespace.
        String nullURI = null;

        this.panose = reader.getAttributeValue(nullURI, "panose");
        this.typeface = xmlStreamReader.get().getAttributeValue(nullURI, "typeface");

        String sCharSet = xmlStreamReader.get().getAttributeValue(nullURI, "charset");
        String sPitchFamily = xmlStreamReader.get().getAttributeValue(nullURI, "pitchFamily");

        // A missing or empty value keeps the sentinel. A non-numeric value throws
        // NumberFormatException, not XMLStreamException.
        if (sCharSet != null && sCharSet.length() > 0) {
            this.similarCharacterSet = Integer.parseInt(sCharSet);
        }
        if (sPitchFamily != null && sPitchFamily.length() > 0) {
            this.similarFontFamily = Integer.parseInt(sPitchFamily);
        }

        while (true) {
            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("latin")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            xmlStreamReader.get().next();
        }
    }

    /**
     * All fields are copied by value. The two strings are immutable, so sharing them is enough.
     */
    @Override
    public LatinFont clone() {
        LatinFont latinFont = new LatinFont();

        latinFont.similarCharacterSet = this.similarCharacterSet;
        latinFont.panose = this.panose;
        latinFont.similarFontFamily = this.similarFontFamily;
        latinFont.typeface = this.typeface;

        return latinFont;
    }

    @Override
    public String toString() {
        String attributes = "";

        if (typeface != null)
            attributes += " typeface=\"" + Util.encodeEscapeCharacters(this.typeface) + "\"";
        if (panose != null)
            attributes += " panose=\"" + Util.encodeEscapeCharacters(this.panose) + "\"";

        // Attributes are written in a fixed order: typeface, panose, pitchFamily, charset. For
        // example, pitchFamily 34 with charset absent gives ` pitchFamily="34"` and no charset
        // attribute.
        if (similarFontFamily > Integer.MIN_VALUE)
            attributes += " pitchFamily=\"" + this.similarFontFamily + "\"";
        if (similarCharacterSet > Integer.MIN_VALUE)
            attributes += " charset=\"" + this.similarCharacterSet + "\"";

        return "<a:latin" + attributes + "/>";
    }
}
