/*
 * Writes an empty w:tblGridChange element that carries only the inherited id, which clone copies.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.word.Markup;

public class TableGridRevision extends Markup {
    @Override
    public TableGridRevision clone() {
        final TableGridRevision revision = new TableGridRevision();
        revision.id = this.id;
        return revision;
    }

    @Override
    public String toString() {
        String revision = "<w:tblGridChange";
        // A negative id, such as -1, drops the attribute entirely.
        revision += this.id > -1 ? (" w:id=\"" + this.id + "\"") : "";
        revision += ">";
        revision += "</w:tblGridChange>";
        return revision;
    }
}
