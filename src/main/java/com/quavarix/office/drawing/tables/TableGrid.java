/*
 * Holds the ordered column list of a DrawingML table grid. The reader constructor walks the stream
 * from its current event, turning each gridCol start element into a TableGridColumn with its
 * optional w width, until the closing tblGrid element. toString writes the columns back inside an
 * a:tblGrid element in list order, and clone copies each column so the copy shares no column
 * objects with the source.
 */
package com.quavarix.office.drawing.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TableGrid
{
    private List<TableGridColumn> columns;

    /**
     * Construct a new TableGrid object.
     */
    public TableGrid()
    {
        columns = new ArrayList<TableGridColumn>();
    }

    TableGrid(InternalXMLStreamReader reader) throws XMLStreamException
    {
        columns = new ArrayList<TableGridColumn>();
        readColumns(reader);
    }

    private void readColumns(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (true)
        {
            // Depth is not tracked, so any gridCol start element met before the tblGrid end is
            // added. A missing or empty w leaves the column's width null, which the column writes
            // as a bare gridCol.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("gridCol")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                TableGridColumn column = new TableGridColumn();
                String str = reader.get().getAttributeValue(null, "w");

                if (str != null && str.length() > 0)
                    column.setWidth(new Unit(str));

                columns.add(column);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("tblGrid")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                break;

            // The advance comes after the end check, so on return the reader stays on the tblGrid
            // end element.
            reader.get().next();
        }
    }

    @Override
    public TableGrid clone()
    {
        TableGrid column = new TableGrid();

        for (TableGridColumn item : columns)
            column.columns.add(item.clone());

        return column;
    }

    /**
     * Returns the live list, so columns added or removed by callers show up in toString and clone.
     */
    public List<TableGridColumn> getColumns()
    {
        return columns;
    }

    @Override
    public String toString()
    {
        String str = "<a:tblGrid>";

        for (int i = 0; i < columns.size(); i++)
            str += columns.get(i).toString();

        return str + "</a:tblGrid>";
    }
}
