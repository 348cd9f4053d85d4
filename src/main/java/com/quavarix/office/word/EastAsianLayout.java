/*
 * Parses and writes back the East Asian layout settings of a run: text combination, bracket style,
 * vertical text, vertical compression and an id. The package-private constructor reads every
 * attribute from the current w:eastAsianLayout start element, then advances the reader to that
 * element's end tag. The two on/off settings use a three-state ExtendedBoolean. FALSE, the
 * default, means the attribute was never given, and toString omits it. TRUE and OFF record an
 * explicit on or off and are written back as "true" or "false". The clone method copies each field
 * into a new instance.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies how the current run shall be expressed on the page if it is within a
 * horizontal document or within a rotated object in a vertical document.
 */
public class EastAsianLayout {

    /**
     * Stays 0 when the id attribute is missing or empty, and toString writes it in every case.
     */
    private int id;
    private TextCombinationType textCombinationType =
            TextCombinationType.NONE;
    private CombineBrackets combineBrackets = CombineBrackets.NONE;
    private ExtendedBoolean vertical = ExtendedBoolean.FALSE;
    private ExtendedBoolean verticalCompress = ExtendedBoolean.FALSE;

    public EastAsianLayout() {}

    EastAsianLayout(
            InternalXMLStreamReader reader) throws XMLStreamException {
        readElement(reader);
    }

    private void readElement(
            InternalXMLStreamReader reader) throws XMLStreamException {

        // Every attribute is read up front, because the loop below moves the reader off this start
        // element.
        String aTextCombinationType = reader.get().getAttributeValue(Util.W, "combine");
        String aCombineBrackets = reader.get().getAttributeValue(Util.W, "combineBrackets");
        String aVertical = reader.get().getAttributeValue(Util.W, "vert");
        String aVerticalCompress = reader.get().getAttributeValue(Util.W, "vertCompress");
        String aId = reader.get().getAttributeValue(Util.W, "id");

        // A missing or empty value keeps the NONE default; otherwise WordEnumUtil maps the string
        // to the enum.
        if (aTextCombinationType != null && aTextCombinationType.length() > 0) {
            textCombinationType = WordEnumUtil.parseTextCombinationType(aTextCombinationType);
        }

        if (aCombineBrackets != null && aCombineBrackets.length() > 0) {
            combineBrackets = WordEnumUtil.parseCombineBrackets(aCombineBrackets);
        }

        // Any value that is present, even an empty one, marks the flag as explicitly set. When
        // parseOnOff returns false the flag becomes OFF rather than FALSE, so an explicit off is
        // kept. It is then written back as w:vert="false" instead of being dropped.
        if (aVertical != null) {
            if (EnumUtil.parseOnOff(aVertical)) {
                vertical = ExtendedBoolean.TRUE;
            }
            else {
                vertical = ExtendedBoolean.OFF;
            }
        }

        if (aVerticalCompress != null) {
            if (EnumUtil.parseOnOff(aVerticalCompress)) {
                verticalCompress = ExtendedBoolean.TRUE;
            }
            else {
                verticalCompress = ExtendedBoolean.OFF;
            }
        }

        if (aId != null && aId.length() > 0) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and that
            // exception escapes the constructor.
            id = Integer.parseInt(aId);
        }

        // Skips any child content until the closing w:eastAsianLayout tag in the W namespace,
        // leaving the reader on it.
        while (true) {

            if (reader.get().isEndElement()) {
                if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
                    if (reader.get().getLocalName().equals("eastAsianLayout")
                            && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                }
            }

            reader.get().next();
        }
    }

    @Override
    public EastAsianLayout clone() {
        EastAsianLayout newElement = new EastAsianLayout();
        newElement.textCombinationType = textCombinationType;
        newElement.combineBrackets = combineBrackets;
        newElement.id = id;
        newElement.vertical = vertical;
        newElement.verticalCompress = verticalCompress;
        return newElement;
    }

    public CombineBrackets getCombineBrackets() {
        return combineBrackets;
    }

    public int getID() {
        return id;
    }

    public TextCombinationType getTextCombinationType() {
        return textCombinationType;
    }

    public ExtendedBoolean getVertical() {
        return vertical;
    }

    public ExtendedBoolean getVerticalCompress() {
        return verticalCompress;
    }

    public void setCombineBrackets(CombineBrackets combineBrackets) {
        this.combineBrackets = combineBrackets;
    }

    public void setID(int id) {
        this.id = id;
    }

    public void setTextCombinationType(TextCombinationType textCombinationType) {
        this.textCombinationType = textCombinationType;
    }

    public void setVertical(ExtendedBoolean vertical) {
        this.vertical = vertical;
    }

    public void setVerticalCompress(ExtendedBoolean verticalCompress) {
        this.verticalCompress = verticalCompress;
    }

    @Override
    public String toString() {

        String s = "";

        // The id is written unconditionally, so a default instance serializes as
        // <w:eastAsianLayout w:id="0"/>.
        s += " w:id=\"" + id + "\"";

        if (textCombinationType != TextCombinationType.NONE) {
            s += " w:combine=\"" + WordEnumUtil.parseTextCombinationType(textCombinationType) + "\"";
        }

        if (combineBrackets != CombineBrackets.NONE) {
            s += " w:combineBrackets=\"" + WordEnumUtil.parseCombineBrackets(combineBrackets) + "\"";
        }

        // FALSE means unset and adds nothing. TRUE writes "true" and any other value, such as OFF,
        // writes "false".
        if (vertical != ExtendedBoolean.FALSE) {

            if (vertical == ExtendedBoolean.TRUE) {
                s += " w:vert=\"true\"";
            }
            else {
                s += " w:vert=\"false\"";
            }
        }

        if (verticalCompress != ExtendedBoolean.FALSE) {

            if (verticalCompress == ExtendedBoolean.TRUE) {
                s += " w:vertCompress=\"true\"";
            }
            else {
                s += " w:vertCompress=\"false\"";
            }
        }

        s = "<w:eastAsianLayout" + s + "/>";

        return s;
    }


}
