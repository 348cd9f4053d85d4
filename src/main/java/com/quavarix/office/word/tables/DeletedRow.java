/*
 * Holds a w:del marker's author, date and id. The reader constructor takes them from the current
 * element and skips to its end tag. clone copies the three fields, and toString writes them back
 * as attributes of an empty w:del.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

import javax.xml.stream.XMLStreamException;

public class DeletedRow extends TrackChange {
    public DeletedRow() {

    }

    DeletedRow(final InternalXMLStreamReader reader) throws XMLStreamException {
        author = reader.get().getAttributeValue(Util.W, "author");

        String date = reader.get().getAttributeValue(Util.W, "date");
        String temp = reader.get().getAttributeValue(Util.W, "id");

        // An absent or empty date or id leaves the inherited field as it was. A non-numeric id
        // makes Integer.parseInt throw NumberFormatException.
        if (date != null && date.length() > 0) {
            this.date = Util.parseDate(date);
        }

        if (temp != null && temp.length() > 0) {
            id = Integer.parseInt(temp);
        }

        // Skips any content inside del and stops on its end event, leaving that event for the
        // caller to advance past.
        do {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }

            reader.get().next();
        } while (true);
    }

    @Override
    public DeletedRow clone() {
        final DeletedRow row = new DeletedRow();

        row.author = author;
        row.date = date;
        row.id = id;

        return row;
    }

    @Override
    public String toString() {
        String xml = "";

        if (author != null) {
            xml += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }

        if (id > -1) {
            xml += " w:id=\"" + id + "\"";
        }

        if (date != null) {
            xml += " w:date=\"" + Util.toLocalTime(date) + "\"";
        }

        xml = "<w:del" + xml + ">";
        xml += "</w:del>";

        return xml;
    }
}
