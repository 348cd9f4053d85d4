/*
 * Records a tracked insertion of a table row as a w:ins element, using the author, date and id
 * fields inherited from TrackChange. The package-private constructor reads these attributes from
 * the reader's current element, then advances to the matching ins end tag. toString writes the
 * element back with whichever values are present.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

import javax.xml.stream.XMLStreamException;

public class InsertedRow extends TrackChange {
    public InsertedRow() {

    }

    @Override
    public InsertedRow clone() {
        InsertedRow clone = new InsertedRow();
        clone.author = author;
        clone.date = date;
        clone.id = id;
        return clone;
    }

    InsertedRow(InternalXMLStreamReader inXml) throws XMLStreamException {
        author = inXml.get().getAttributeValue(Util.W, "author");
        String temp = inXml.get().getAttributeValue(Util.W, "date");
        String tempId = inXml.get().getAttributeValue(Util.W, "id");
        // An empty or absent date or id leaves the inherited field as it was.
        if (temp != null && temp.length() > 0) {
            this.date = Util.parseDate(temp);
        }

        if (tempId != null && tempId.length() > 0) {
            // A non-numeric id makes Integer.parseInt throw NumberFormatException, which aborts
            // the read.
            this.id = Integer.parseInt(tempId);
        }

        // Skip ahead to the closing ins element
        while (true) {
            if (inXml.get().isEndElement()) {
                if (inXml.get().getLocalName() != null && inXml.get().getNamespaceURI() != null) {
                    if (inXml.get().getLocalName().equals("ins") && inXml.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                }
            }

            inXml.get().next();
        }
    }

    @Override
    public String toString() {
        String returnValue = "";
        if (author != null) {
            // The author is escaped so quotes and similar characters cannot break the attribute.
            returnValue = " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }

        // Only ids of 0 or more are written, so -1 acts as "unset".
        if (id > -1) {
            returnValue += " w:id=\"" + id + "\"";
        }

        // The date comes after author and id and is formatted by Util.toLocalTime. For example,
        // author "A", id 3 and no date give <w:ins w:author="A" w:id="3"></w:ins>.
        returnValue = "<w:ins" + (date != null ? returnValue + " w:date=\"" + Util.toLocalTime(date) + "\"" : returnValue) + ">";
        returnValue += "</w:ins>";

        return returnValue;
    }
}
