/*
 * Reads and writes the DrawingML tcStyle element for a table cell, built from an optional fill, an
 * optional fill reference and an optional border set. The package-private constructor advances the
 * reader to the tcStyle end element and passes each recognised child start element to that part's
 * reading constructor. The cell-position classes nwCell, seCell and swCell create it when they
 * meet a tcStyle child. clone deep-copies the non-null parts, and toString writes them back with
 * the borders first.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.FillEffect;
import com.quavarix.office.drawing.FillReference;

import javax.xml.stream.XMLStreamException;

public class TableCellStyle {
	
	private FillEffect fillEffect;
	private FillReference fillReference;
	private TableCellBorders tableCellBorders;
	
	public TableCellStyle(){}
	
	TableCellStyle(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.readChildren(streamReader);
	}
	
	/**
	 * Exits only on a tcStyle end element in the DrawingML main namespace, so the reader must
	 * start on or inside tcStyle. Unmatched children are passed over, and a repeated child
	 * replaces the earlier one.
	 */
	private void readChildren(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("fill") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.fillEffect = new FillEffect(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("fillRef") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.fillReference = new FillReference(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcBdr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// TableCellBorders returns with its tcBdr end event current. That event fails the
				// tcStyle end check and is then stepped past by next().
				this.tableCellBorders = new TableCellBorders(streamReader);
			}
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcStyle") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			streamReader.get().next();
		}
	}
	
	@Override
	public TableCellStyle clone() {
		// The copy receives clones of the non-null parts, so changing its borders or fill does not
		// touch this style.
		TableCellStyle tableCellStyle = new TableCellStyle();
		if(this.fillEffect != null){
			tableCellStyle.fillEffect = this.fillEffect.clone();
		}
		if(this.fillReference != null){
			tableCellStyle.fillReference = this.fillReference.clone();
		}
		if(this.tableCellBorders != null){
			tableCellStyle.tableCellBorders = this.tableCellBorders.clone();
		}
		return tableCellStyle;
	}

	public FillEffect getFillEffect() {
		return this.fillEffect;
	}

	public FillReference getFillReference() {
		return this.fillReference;
	}

	public TableCellBorders getTableCellBorders() {
		return this.tableCellBorders;
	}

	/**
	 * Setters keep the given object by reference rather than copying it.
	 */
	public void setFillEffect(FillEffect fillEffect) {
		this.fillEffect = fillEffect;
	}

	public void setFillReference(FillReference fillReference) {
		this.fillReference = fillReference;
	}

	public void setTableCellBorders(TableCellBorders tableCellBorders) {
		this.tableCellBorders = tableCellBorders;
	}
	
	@Override
	public String toString() {
		// Borders come before fill and fillRef whatever order they were read in. An empty style
		// writes <a:tcStyle></a:tcStyle>, and the a prefix must be bound by an enclosing element.
		String xml = "<a:tcStyle>";
		if(this.tableCellBorders != null){
			xml += this.tableCellBorders.toString();
		}
		if(this.fillEffect != null){
			xml += this.fillEffect.toString();
		}
		if(this.fillReference != null){
			xml += this.fillReference.toString();
		}
		xml += "</a:tcStyle>";
		return xml;
	}
}
