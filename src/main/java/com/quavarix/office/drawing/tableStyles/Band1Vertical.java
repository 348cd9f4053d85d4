/*
 * Reads and writes the band1V part of a DrawingML table style, holding an optional cell style and
 * an optional cell text style. The reader constructor loops over events, passing each tcStyle or
 * tcTxStyle start tag to that class's reader constructor, until it reaches the band1V closing tag.
 * clone gives the copy its own clones of any set parts, and toString wraps them in a:band1V.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * Table Cell Styles for All Odd Numbered Rows or Cells in a Table (Banding)
 * 
 */
public class Band1Vertical {
	
	/**
	 * Both fields start null and stay so unless set or found; a second matching child in the input
	 * overwrites the first.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public Band1Vertical() {
		
	}
	
	Band1Vertical(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Any other child element is not parsed and is passed over event by event through the
			// next call below.
			if (reader.get().isStartElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("tcStyle") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				tableCellStyle = new TableCellStyle(reader);
				
			} else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("tcTxStyle") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				tableCellTextStyle = new TableCellTextStyle(reader);
			}
			
			// The loop ends only on the band1V end tag in the DrawingML main namespace, leaving
			// the reader positioned there.
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("band1V") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public Band1Vertical clone() {
		Band1Vertical band1Vertical = new Band1Vertical();
		
		if (tableCellStyle != null) {
			band1Vertical.tableCellStyle = tableCellStyle.clone();
		}
		
		if (tableCellTextStyle != null) {
			band1Vertical.tableCellTextStyle = tableCellTextStyle.clone();
		}
		
		return band1Vertical;
	}
	
	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	public void setTableCellStyle(TableCellStyle tableCellStyle) {
		this.tableCellStyle = tableCellStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle tableCellTextStyle) {
		this.tableCellTextStyle = tableCellTextStyle;
	}
	
	@Override
	public String toString() {
		String contents = "<a:band1V>";
		
		// Output order is fixed as text style then cell style, and an instance with neither set
		// gives <a:band1V></a:band1V>.
		if (tableCellTextStyle != null) {
			contents = contents + tableCellTextStyle.toString();
		}
		
		if (tableCellStyle != null) {
			contents = contents + tableCellStyle.toString();
		}
		
		contents = contents + "</a:band1V>";
		
		return contents;
	}
	
}
