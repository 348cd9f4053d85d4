/*
 * Writes a table-properties revision mark as an empty w:tblPrChange element, taking its author, id
 * and date attributes from the fields inherited from TrackChange; clone copies those three fields
 * into a new instance.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

public class TablePropertiesRevision extends TrackChange {

    @Override
    public TablePropertiesRevision clone() {
        TablePropertiesRevision copy = new TablePropertiesRevision();
        copy.author = author;
        copy.date = date;
        copy.id = id;
        return copy;
    }

    @Override
    public String toString() {
        String textContent = "";
        if (this.author != null) {
            textContent = textContent + " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
        }
        // A negative id writes no w:id attribute, and a null author or date writes no attribute of
        // its own, so with none set the result is just the opening and closing tags.
        if (this.id > -1L) {
            textContent = textContent + " w:id=\"" + this.id + "\"";
        }
        if (this.date != null) {
            textContent = textContent + " w:date=\"" + Util.toLocalTime(this.date) + "\"";
        }

        String fragment = "<w:tblPrChange" + textContent + ">";

        fragment = fragment + "</w:tblPrChange>";
        return fragment;
    }
}
