/*
 * Reads and writes the DrawingML nwCell table-style part, which holds an optional cell style and
 * an optional cell text style. The package-private constructor consumes reader events up to the
 * nwCell end element and hands each recognised child start element to that child's own reading
 * constructor. clone deep-copies the parts, and toString rebuilds the element from the parts that
 * are present.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class NorthwestCell {
	
	/**
	 * Null until a tcStyle child is read or set; a second tcStyle inside the same nwCell replaces
	 * the first.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public NorthwestCell(){}
	
	NorthwestCell(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.readChildren(streamReader);
	}
	
	/**
	 * The only exit is an nwCell end element in the DrawingML main namespace, so the reader must
	 * be on or inside nwCell. Children other than tcStyle and tcTxStyle are stepped over one event
	 * at a time.
	 */
	private void readChildren(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tableCellStyle = new TableCellStyle(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcTxStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tableCellTextStyle = new TableCellTextStyle(streamReader);
			}
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("nwCell") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			// The event a child constructor leaves current is tested as the nwCell end first and
			// only then stepped past.
			streamReader.get().next();
		}
	}
	
	@Override
	public NorthwestCell clone() {
		NorthwestCell northwestCell = new NorthwestCell();
		if(this.tableCellStyle != null){
			northwestCell.tableCellStyle = this.tableCellStyle.clone();
		}
		if(this.tableCellTextStyle != null){
			northwestCell.tableCellTextStyle = this.tableCellTextStyle.clone();
		}
		return northwestCell;
	}

	public TableCellStyle getTableCellStyle() {
		return this.tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return this.tableCellTextStyle;
	}

	/**
	 * Stores the argument by reference, so later changes to it show through this cell and its
	 * toString output.
	 */
	public void setTableCellStyle(TableCellStyle tableCellStyle) {
		this.tableCellStyle = tableCellStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle tableCellTextStyle) {
		this.tableCellTextStyle = tableCellTextStyle;
	}
	
	@Override
	public String toString() {
		// The a prefix is written with no namespace declaration, so enclosing output must bind it.
		// With both parts null the result is <a:nwCell></a:nwCell>, and the text style is written
		// before the cell style whatever order they were read in.
		String xml = "<a:nwCell>";
		if(this.tableCellTextStyle != null){
			xml += this.tableCellTextStyle.toString();
		}
		if(this.tableCellStyle != null){
			xml += this.tableCellStyle.toString();
		}
		xml += "</a:nwCell>";
		return xml;
	}
}
