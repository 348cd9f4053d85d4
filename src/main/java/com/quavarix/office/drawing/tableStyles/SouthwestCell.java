/*
 * Reads and writes the DrawingML swCell table-style part, holding an optional cell style and an
 * optional cell text style. Its package-private constructor advances the reader up to the swCell
 * end element and delegates each tcStyle or tcTxStyle start element to that part's reading
 * constructor. clone gives the copy its own copies of the non-null parts, and toString rebuilds
 * the element text.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SouthwestCell {
	
	/**
	 * Null until a tcStyle child is read or set; when swCell holds two tcStyle children, the later
	 * one wins.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public SouthwestCell(){}
	
	SouthwestCell(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.readChildren(streamReader);
	}
	
	/**
	 * The loop ends only on an swCell end element in the DrawingML main namespace, so the reader
	 * must begin on or within swCell. Any other child is passed over one event at a time.
	 */
	private void readChildren(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tableCellStyle = new TableCellStyle(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcTxStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tableCellTextStyle = new TableCellTextStyle(streamReader);
			}
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("swCell") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			// The event left current by a child constructor is first compared with the swCell end,
			// then stepped past.
			streamReader.get().next();
		}
	}
	
	@Override
	public SouthwestCell clone() {
		SouthwestCell southwestCell = new SouthwestCell();
		if(this.tableCellStyle != null){
			southwestCell.tableCellStyle = this.tableCellStyle.clone();
		}
		if(this.tableCellTextStyle != null){
			southwestCell.tableCellTextStyle = this.tableCellTextStyle.clone();
		}
		return southwestCell;
	}

	public TableCellStyle getTableCellStyle() {
		return this.tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return this.tableCellTextStyle;
	}

	/**
	 * Holds the passed object itself, so later edits to it change this cell's output.
	 */
	public void setTableCellStyle(TableCellStyle tableCellStyle) {
		this.tableCellStyle = tableCellStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle tableCellTextStyle) {
		this.tableCellTextStyle = tableCellTextStyle;
	}
	
	@Override
	public String toString() {
		// The a prefix is emitted without binding it, which the enclosing output must do. An
		// swCell with no parts becomes <a:swCell></a:swCell>, and the text style comes before the
		// cell style in the output whatever the read order.
		String xml = "<a:swCell>";
		if(this.tableCellTextStyle != null){
			xml += this.tableCellTextStyle.toString();
		}
		if(this.tableCellStyle != null){
			xml += this.tableCellStyle.toString();
		}
		xml += "</a:swCell>";
		return xml;
	}
}
