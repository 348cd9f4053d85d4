/*
 * Reads and writes one band1H part of a DrawingML table style, which pairs an optional cell style
 * with an optional cell text style. The package-private reader constructor walks the element and
 * hands each tcStyle or tcTxStyle start tag to the matching class's reader constructor. It stops
 * on the band's own closing tag. clone deep-copies whichever parts are set, and toString nests
 * them inside a:band1H.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * Table Cell Styles for All Odd Numbered Rows or Cells in a Table (Banding)
 * 
 */
public class Band1Horizontal {
	
	/**
	 * Either field may be null; if a child element repeats in the input, the later one replaces
	 * the earlier value.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public Band1Horizontal() {
		
	}
	
	Band1Horizontal(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Child elements other than these two are stepped past one event at a time by the next
			// call at the end of the loop.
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
			
			// Only the band1H end tag in the DrawingML main namespace ends the loop, and the
			// reader is left on it for the caller.
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("band1H") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public Band1Horizontal clone() {
		Band1Horizontal band1Horizontal = new Band1Horizontal();
		
		if (tableCellStyle != null) {
			band1Horizontal.tableCellStyle = tableCellStyle.clone();
		}
		
		if (tableCellTextStyle != null) {
			band1Horizontal.tableCellTextStyle = tableCellTextStyle.clone();
		}
		
		return band1Horizontal;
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
		String contents = "<a:band1H>";
		
		// The text style is written before the cell style whatever order they were read in; with
		// neither set the result is <a:band1H></a:band1H>.
		if (tableCellTextStyle != null) {
			contents = contents + tableCellTextStyle.toString();
		}
		
		if (tableCellStyle != null) {
			contents = contents + tableCellStyle.toString();
		}
		
		contents = contents + "</a:band1H>";
		
		return contents;
	}
	
}
