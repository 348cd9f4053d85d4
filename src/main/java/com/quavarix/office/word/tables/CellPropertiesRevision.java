/*
 * Copies the inherited author, date and id, and writes them as attributes of a w:tcPrChange
 * element with no content.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

public class CellPropertiesRevision extends TrackChange {
    @Override
    public CellPropertiesRevision clone() {
        final CellPropertiesRevision revision = new CellPropertiesRevision();

        revision.author = author;
        revision.date = date;
        revision.id = id;

        return revision;
    }

    @Override
    public String toString() {
        String xml = "";

        if (author != null) {
            xml += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }

        // An id of -1 or less is left out, and the author text passes through
        // Util.encodeEscapeCharacters.
        if (id > -1) {
            xml += " w:id=\"" + id + "\"";
        }

        if (date != null) {
            xml += " w:date=\"" + Util.toLocalTime(date) + "\"";
        }

        xml = "<w:tcPrChange" + xml + ">";
        xml += "</w:tcPrChange>";

        return xml;
    }
}
