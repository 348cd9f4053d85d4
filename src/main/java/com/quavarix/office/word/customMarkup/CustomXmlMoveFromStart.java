/*
 * Models the tracked-change marker that opens a custom XML move-from range, with author, date and
 * id. Construction from a reader reads these attributes and then moves the stream to the element's
 * end tag. toString emits a self-closing w:customXmlMoveFromRangeStart built from whichever fields
 * are set, and clone copies all three.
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
public class CustomXmlMoveFromStart extends TrackChange implements IRangeMarkupElement {
    public CustomXmlMoveFromStart() {
    }

    /**
     * Attribute values come from the current event, so the reader has to be on this start element.
     * Empty or missing date and id are ignored, and a non-numeric id throws from Long.parseLong.
     */
    public CustomXmlMoveFromStart(final InternalXMLStreamReader xsr) throws XMLStreamException {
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

        // Loops until the current event is the end tag of w:customXmlMoveFromRangeStart; the null
        // checks guard the equals calls.
        while (!xsr.get().isEndElement() || xsr.get().getLocalName() == null || xsr.get().getNamespaceURI() == null
                || !xsr.get().getLocalName().equals("customXmlMoveFromRangeStart")
                || !xsr.get().getNamespaceURI().equals(Util.W)) {
            xsr.get().next();
        }
    }

    /**
     * Clones this CustomXmlMoveFromStart
     * 
     * @return a clone of this object
     */
    @Override
    public CustomXmlMoveFromStart clone() {
        CustomXmlMoveFromStart c;

        c = new CustomXmlMoveFromStart();

        c.author = author;
        // The date reference is assigned, not copied, so the clone and the original share one date
        // object.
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

        // Author text goes through Util.encodeEscapeCharacters before being quoted, and a null
        // author or date adds no attribute.
        if (author != null) {
            options += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }

        if (date != null) {
            options += " w:date=\"" + Util.toLocalTime(date) + "\"";
        }

        if (id > -1) {
            options += " w:id=\"" + id + "\"";
        }

        return "<w:customXmlMoveFromRangeStart" + options + "/>";
    }
}
