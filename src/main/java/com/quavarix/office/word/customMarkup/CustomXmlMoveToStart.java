/*
 * Models the tracked-change marker that opens a custom XML move-to range, holding author, date and
 * id. The reader constructor reads these from the start element and skips to its end tag. toString
 * turns the set fields back into a self-closing w:customXmlMoveToRangeStart, and clone copies all
 * three fields.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.IRangeMarkupElement;
import com.quavarix.office.word.TrackChange;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the start markup for a move operation of one or more custom XML
 * data elements.
 */
public class CustomXmlMoveToStart extends TrackChange implements IRangeMarkupElement {
    public CustomXmlMoveToStart() {
    }

    /**
     * Reads from the current event, so the reader must be positioned on the start element. Blank
     * date or id attributes leave the fields unchanged, and a non-numeric id throws.
     */
    public CustomXmlMoveToStart(final InternalXMLStreamReader xsr) throws XMLStreamException {
        String date;

        author = xsr.get().getAttributeValue(Util.W, "author");
        date = xsr.get().getAttributeValue(Util.W, "date");
        String id = xsr.get().getAttributeValue(Util.W, "id");

        if (date != null && date.length() > 0) {
            this.date = Util.parseDate(date);
        }

        if (id != null && id.length() > 0) {
            this.id = Long.parseLong(id);
        }

        // Moves forward until this element's end tag is current; the null checks avoid calling
        // equals on a missing name or namespace.
        while (!xsr.get().isEndElement() || xsr.get().getLocalName() == null || xsr.get().getNamespaceURI() == null
                || !xsr.get().getLocalName().equals("customXmlMoveToRangeStart")
                || !xsr.get().getNamespaceURI().equals(Util.W)) {
            xsr.get().next();
        }
    }

    /**
     * Clones this CustomXmlMoveToStart
     * 
     * @return a clone of this object
     */
    @Override
    public CustomXmlMoveToStart clone() {
        CustomXmlMoveToStart c;

        c = new CustomXmlMoveToStart();

        c.author = author;
        // The clone receives the same date object rather than a copy.
        c.date = date;
        c.id = id;

        return c;
    }

    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<IContentElement>();
    }

    @Override
    public String toString() {
        String options;

        options = "";

        // Attributes appear in author, date, id order; author is escaped, and with author "A" and
        // id 4 the output is <w:customXmlMoveToRangeStart w:author="A" w:id="4"/>.
        if (author != null) {
            options += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }

        if (date != null) {
            options += " w:date=\"" + Util.toLocalTime(date) + "\"";
        }

        if (id > -1) {
            options += " w:id=\"" + id + "\"";
        }

        return "<w:customXmlMoveToRangeStart" + options + "/>";
    }
}
