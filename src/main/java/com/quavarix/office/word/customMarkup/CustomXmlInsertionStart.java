/*
 * Models the tracked-change marker that opens a range of inserted custom XML, holding author, date
 * and id. The reader constructor fills these from the current start element and moves the stream
 * to its end tag. toString writes them back as a self-closing w:customXmlInsRangeStart, and clone
 * copies them into a new instance.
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
 * Represents the start markup for an insertion of one or more custom XML data
 * elements.
 */
public class CustomXmlInsertionStart extends TrackChange implements IRangeMarkupElement {
    public CustomXmlInsertionStart() {
    }

    /**
     * Attributes are read from the current event, so the reader must sit on the start element. An
     * absent or empty date or id leaves that field as it was, while a non-numeric id makes
     * Long.parseLong throw.
     */
    public CustomXmlInsertionStart(final InternalXMLStreamReader xsr) throws XMLStreamException {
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

        // Stops only on this element's own end tag, which leaves the caller just after it; the
        // null checks keep equals from being called on a missing name or namespace.
        while (!xsr.get().isEndElement() || xsr.get().getLocalName() == null || xsr.get().getNamespaceURI() == null
                || !xsr.get().getLocalName().equals("customXmlInsRangeStart")
                || !xsr.get().getNamespaceURI().equals(Util.W)) {
            xsr.get().next();
        }
    }

    /**
     * Clones this CustomXmlInsertionStart
     * 
     * @return a clone of this object
     */
    @Override
    public CustomXmlInsertionStart clone() {
        CustomXmlInsertionStart c;

        c = new CustomXmlInsertionStart();

        c.author = author;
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

        if (author != null) {
            options += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }

        if (date != null) {
            options += " w:date=\"" + Util.toLocalTime(date) + "\"";
        }

        // Negative ids are left out, so with author and date null and id 7 the result is
        // <w:customXmlInsRangeStart w:id="7"/>.
        if (id > -1) {
            options += " w:id=\"" + id + "\"";
        }

        return "<w:customXmlInsRangeStart" + options + "/>";
    }
}
