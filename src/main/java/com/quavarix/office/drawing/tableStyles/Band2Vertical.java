/*
 * Reads and writes the band2V part of a DrawingML table style, with an optional cell style and an
 * optional cell text style. Its reader constructor walks events until the band2V closing tag,
 * giving each tcStyle or tcTxStyle start tag to that class's reader constructor. clone deep-copies
 * any part that is set, and toString places the parts inside a:band2V.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * Table Cell Styles for All Even Numbered Rows or Cells in a Table (Banding)
 * 
 */
public class Band2Vertical {
	
	/**
	 * Null means the part is absent; if the input repeats a child, the value read last is kept.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public Band2Vertical() {
		
	}
	
	Band2Vertical(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Unrecognised children are not parsed and are skipped one event per pass through the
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
			
			// Only the band2V end tag in the DrawingML main namespace breaks the loop, and the
			// reader stays on it.
			if (reader.get().isEndElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("band2V") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public Band2Vertical clone() {
		Band2Vertical band2Vertical = new Band2Vertical();
		
		if (tableCellStyle != null) {
			band2Vertical.tableCellStyle = tableCellStyle.clone();
		}
		
		if (tableCellTextStyle != null) {
			band2Vertical.tableCellTextStyle = tableCellTextStyle.clone();
		}
		
		return band2Vertical;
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
		String contents = "<a:band2V>";
		
		// The text style always comes before the cell style in the output, and with neither set it
		// yields <a:band2V></a:band2V>.
		if (tableCellTextStyle != null) {
			contents = contents + tableCellTextStyle.toString();
		}
		
		if (tableCellStyle != null) {
			contents = contents + tableCellStyle.toString();
		}
		
		contents = contents + "</a:band2V>";
		
		return contents;
	}
	
}
