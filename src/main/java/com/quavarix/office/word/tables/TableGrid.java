/*
 * Reads a w:tblGrid element from an XML stream into a list of grid columns and writes it back out
 * as markup. The reading constructor scans events until the closing tblGrid tag, adding one column
 * for each gridCol start tag it meets. Cloning and toString both walk the same column list in
 * order.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TableGrid {
    /**
     * The getter hands out this same list, so changes made through it also show up in clone and
     * toString.
     */
    private List<TableGridColumn> columns = new ArrayList<TableGridColumn>();

    public TableGrid() {
    }

    TableGrid(final InternalXMLStreamReader input) throws XMLStreamException {
        this.readColumns(input);
    }

    private void readColumns(final InternalXMLStreamReader input) throws XMLStreamException {
        for (; ; ) {
            if (input.get().isStartElement() && input.get().getLocalName() != null && input.get().getNamespaceURI() != null && input.get().getLocalName().equals("gridCol") && input.get().getNamespaceURI().equals(Util.W)) {
                final TableGridColumn column = new TableGridColumn();
                final String width = input.get().getAttributeValue(Util.W, "w");
                // When w:w is missing or empty, the column keeps a null width and is later written
                // back as a bare gridCol.
                if (width != null && width.length() > 0) {
                    column.setWidth(new Unit(width));
                }
                columns.add(column);
            }
            // The loop exits while the reader still sits on the tblGrid end event, so the caller
            // gets that event next.
            if (input.get().isEndElement() && input.get().getLocalName() != null && input.get().getNamespaceURI() != null && input.get().getLocalName().equals("tblGrid") && input.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            input.get().next();
            continue;
        }
    }

    @Override
    public TableGrid clone() {
        final TableGrid grid = new TableGrid();
        for (TableGridColumn column : this.columns) {
            grid.columns.add(column.clone());
        }
        return grid;
    }

    public List<TableGridColumn> getColumns() {
        return this.columns;
    }

    @Override
    public String toString() {
        String grid = "<w:tblGrid>";
        for (int i = 0; i < this.columns.size(); i++) {
            grid += this.columns.get(i).toString();
        }
        grid += "</w:tblGrid>";
        return grid;
    }
}
