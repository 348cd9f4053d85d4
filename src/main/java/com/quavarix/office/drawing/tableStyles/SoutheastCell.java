/*
 * Reads and writes the DrawingML seCell table-style part, made of an optional cell style and an
 * optional cell text style. The package-private constructor consumes reader events until the
 * seCell end element and passes each tcStyle or tcTxStyle start to that part's reading
 * constructor. clone deep-copies the non-null parts, and toString writes the element back out from
 * them.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SoutheastCell {
	
	/**
	 * Stays null unless a tcStyle child is read or set; a later tcStyle in the same seCell
	 * overwrites an earlier one.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public SoutheastCell(){}
	
	SoutheastCell(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.readChildren(streamReader);
	}
	
	/**
	 * An seCell end element in the DrawingML main namespace is the only exit, so the reader has to
	 * start on or inside seCell. Unrecognised children are stepped through event by event.
	 */
	private void readChildren(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tableCellStyle = new TableCellStyle(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcTxStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tableCellTextStyle = new TableCellTextStyle(streamReader);
			}
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("seCell") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			// Whatever event a child constructor leaves current is checked against the seCell end
			// before this step moves past it.
			streamReader.get().next();
		}
	}
	
	@Override
	public SoutheastCell clone() {
		SoutheastCell southeastCell = new SoutheastCell();
		if(this.tableCellStyle != null){
			southeastCell.tableCellStyle = this.tableCellStyle.clone();
		}
		if(this.tableCellTextStyle != null){
			southeastCell.tableCellTextStyle = this.tableCellTextStyle.clone();
		}
		return southeastCell;
	}

	public TableCellStyle getTableCellStyle() {
		return this.tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return this.tableCellTextStyle;
	}

	/**
	 * The argument is kept by reference, not copied, so changes made to it later are visible here.
	 */
	public void setTableCellStyle(TableCellStyle tableCellStyle) {
		this.tableCellStyle = tableCellStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle tableCellTextStyle) {
		this.tableCellTextStyle = tableCellTextStyle;
	}
	
	@Override
	public String toString() {
		// No namespace declaration is written for the a prefix; the enclosing output must provide
		// it. With neither part set the result is <a:seCell></a:seCell>, and tcTxStyle is emitted
		// before tcStyle regardless of the order they were read.
		String xml = "<a:seCell>";
		if(this.tableCellTextStyle != null){
			xml += this.tableCellTextStyle.toString();
		}
		if(this.tableCellStyle != null){
			xml += this.tableCellStyle.toString();
		}
		xml += "</a:seCell>";
		return xml;
	}
}
