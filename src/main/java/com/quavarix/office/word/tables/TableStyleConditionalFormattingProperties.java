/*
 * Parses and writes one w:tblStylePr section of a table style: an optional w:type attribute plus
 * paragraph, run, table, row and cell property children. Each child is read by its own class's
 * reader constructor from the shared reader. All five child fields start as empty instances and
 * are only ever replaced, never set to null, so clone and toString use them without null checks.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.ParagraphProperties;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class TableStyleConditionalFormattingProperties {

    /**
     * NONE means no type attribute, and toString then omits w:type.
     */
    private TableStyleConditionalFormattingType type = TableStyleConditionalFormattingType.NONE;
    private ParagraphProperties paragraphProperties = new ParagraphProperties();
    private RunProperties runProperties = new RunProperties();
    private TableProperties tableProperties = new TableProperties();
    private RowProperties rowProperties = new RowProperties();
    private CellProperties cellProperties = new CellProperties();

    public TableStyleConditionalFormattingProperties() {
    }

    public TableStyleConditionalFormattingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        readProperties(reader);
    }

    /**
     * The type attribute is read from the reader's current event before any advance, so the reader
     * must be on the tblStylePr start element when this runs.
     */
    private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {

        String value = reader.get().getAttributeValue(Util.W, "type");
        if (value != null && value.length() > 0) {
            type = WordEnumUtil.parseTableStyleConditionalFormattingType(value);
        }


        // Each pass checks for a known child start element, then for the closing tblStylePr, then
        // advances one event. Children may come in any order, and a repeated child replaces the
        // earlier one.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr") && reader.get().getNamespaceURI().equals(Util.W)) {

                paragraphProperties = new ParagraphProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals(Util.W)) {

                runProperties = new RunProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblPr") && reader.get().getNamespaceURI().equals(Util.W)) {

                tableProperties = new TableProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcPr") && reader.get().getNamespaceURI().equals(Util.W)) {

                cellProperties = new CellProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trPr") && reader.get().getNamespaceURI().equals(Util.W)) {

                rowProperties = new RowProperties(reader);
            }

            // Only the closing tblStylePr in the W namespace ends the loop; end events of nested
            // elements pass through to next().
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStylePr") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Every child is cloned unconditionally, which works because the fields are never null.
     */
    @Override
	public TableStyleConditionalFormattingProperties clone() {

        TableStyleConditionalFormattingProperties copy = new TableStyleConditionalFormattingProperties();
        copy.cellProperties = cellProperties.clone();
        copy.paragraphProperties = paragraphProperties.clone();
        copy.rowProperties = rowProperties.clone();
        copy.runProperties = runProperties.clone();
        copy.tableProperties = tableProperties.clone();
        copy.type = type;
        return copy;
    }

    /**
     * There are no setters for the child properties, so callers change them through the live
     * objects these getters return.
     */
    public CellProperties getCellProperties() {
        return cellProperties;
    }

    public ParagraphProperties getParagraphProperties() {
        return paragraphProperties;
    }

    public RowProperties getRowProperties() {
        return rowProperties;
    }

    public RunProperties getRunProperties() {
        return runProperties;
    }

    public TableProperties getTableProperties() {
        return tableProperties;
    }

    public TableStyleConditionalFormattingType getType() {
        return type;
    }

    public void setType(TableStyleConditionalFormattingType type) {
        this.type = type;
    }

    /**
     * Children are written as pPr, rPr, tblPr, trPr, tcPr, each only when its class's isEmpty
     * reports that the serialized string has no content; the type attribute appears only when type
     * is not NONE.
     */
    @Override
     public String toString() {

        String fragment = "<w:tblStylePr";

        if (type != TableStyleConditionalFormattingType.NONE) {
            fragment = fragment + " w:type=\"" + WordEnumUtil.parseTableStyleConditionalFormattingType(type) + "\"";
        }

        fragment = fragment + ">";

        // Each child is serialized once into tmp, and that same string is both tested and
        // appended.
        String tmp = paragraphProperties.toString();

        if (!ParagraphProperties.isEmpty(tmp)) {
            fragment = fragment + tmp;
        }

        tmp = runProperties.toString();
        if (!RunProperties.isEmpty(tmp)) {
            fragment = fragment + tmp;
        }

        tmp = tableProperties.toString();
        if (!TableProperties.isEmpty(tmp)) {
            fragment = fragment + tmp;
        }

         tmp = rowProperties.toString();
        if (!RowProperties.isEmpty(tmp)) {
            fragment = fragment + tmp;
        }

        tmp = cellProperties.toString();
        if (!CellProperties.isEmpty(tmp)) {
            fragment = fragment + tmp;
        }

        fragment = fragment + "</w:tblStylePr>";
        return fragment;
    }
}
