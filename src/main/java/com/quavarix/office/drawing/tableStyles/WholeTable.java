package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
* The wholeTbl element specifies the formatting of the table as a whole for whatever table part has not been defined in a more granular manner such as a first column, etc.
*/
public class WholeTable {

    private TableCellStyle tableCellStyle;
    private TableCellTextStyle tableCellTextStyle;

    public WholeTable() {
    }
    
    /**
     * Expects the reader on the wholeTbl start element and returns with it on the matching
     * wholeTbl end element.
     */
    WholeTable(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        parseContent(xmlReader);
    }
    
    /**
     * Each child constructor consumes its own element, so this loop only has to stop on the
     * wholeTbl end tag. An empty wholeTbl leaves both styles null, and a repeated child replaces
     * the earlier one.
     */
    private void parseContent(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        while (true) {
            if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("tcStyle") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                tableCellStyle = new TableCellStyle(xmlReader);
            }
            else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("tcTxStyle") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                tableCellTextStyle = new TableCellTextStyle(xmlReader);
            }
            if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("wholeTbl") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break; // break loop on end element
            }
            xmlReader.get().next();
        }    
    }
    
    /**
    Deep clone of the whole table, including cloning of members details
    @return The cloned object
    */
    @Override
    public WholeTable clone() {
        // Styles that are null stay null in the copy; only styles that are present are cloned.
        WholeTable wholeTable = new WholeTable();
        if (tableCellStyle != null) {
            wholeTable.tableCellStyle = tableCellStyle.clone();
        }
        if (tableCellTextStyle != null) {
            wholeTable.tableCellTextStyle = tableCellTextStyle.clone();
        }
        return wholeTable;
    }
    
    public TableCellStyle getTableCellStyle() {
        return tableCellStyle;
    }
    
    public TableCellTextStyle getTableCellTextStyle() {
      return tableCellTextStyle;
    }
    
    public void setTableCellStyle(TableCellStyle newValue) {
        tableCellStyle = newValue;
    }
    
    public void setTableCellTextStyle(TableCellTextStyle newValue) {
        tableCellTextStyle = newValue;
    }
    
    /**
    Returns the specification contents of this object in the format it would appear in the ECMA-376 compliant XML file.
    Not that this might differ from the way it is stored by this application and also note that backward-compatible mc:AlternateContent and mc:Choice elments are not included.
    @return  A string containing the ECMA-376 xml equivalent of this object
    **/
    @Override
    public String toString() {
        // tcTxStyle is written before tcStyle because the schema sequence requires that order,
        // which is the reverse of the field order. Null styles are left out, so an empty object
        // gives an empty wholeTbl element.
        String s = "<a:wholeTbl>";
        if (tableCellTextStyle != null) {
            s = s + tableCellTextStyle.toString();
        }
        if (tableCellStyle != null) {
            s = s + tableCellStyle.toString();
        }
        s = s + "</a:wholeTbl>";
        
        return s;
    }
    
}
