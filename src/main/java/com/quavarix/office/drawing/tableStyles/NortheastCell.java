/*
 * Holds the optional tcStyle and tcTxStyle children of a DrawingML neCell element, read from a
 * StAX stream and written back as markup. The package-private constructor passes the reader to
 * parseXml. parseXml hands each matching child start tag to that child class's constructor on the
 * same reader and stops at the neCell end tag. Children that are absent stay null. clone and
 * toString skip them, and the setters let an instance be put together without parsing.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class NortheastCell {	
	/**
	 * Null until a tcStyle is parsed or set through the setter; null means it is not serialised.
	 */
	private TableCellStyle tableCellStyle = null;
	private TableCellTextStyle tableCellTextStyle = null;
	
	public NortheastCell() {		
	}
	
	/**
	 * Package-private parse entry. The reader should be at or inside a neCell element and is left
	 * on the neCell end tag.
	 */
	NortheastCell(InternalXMLStreamReader internalReader) throws XMLStreamException {
		parseXml(internalReader);
	}

	private void parseXml(InternalXMLStreamReader internalReader)
			throws XMLStreamException {		
		boolean elementFound = false;
				
		do {
			if (internalReader.get().isStartElement()) {
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					// Both local name and namespace must match. If the same child appears twice,
					// the last one parsed is kept.
					if ((internalReader.get().getLocalName().equals("tcStyle")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						tableCellStyle = new TableCellStyle(internalReader);						
					}
					else if ((internalReader.get().getLocalName().equals("tcTxStyle")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						tableCellTextStyle = new TableCellTextStyle(internalReader);						
					}			
				}
			}
						
			// Also checked right after a child constructor returns, on the event it left current.
			// Only the neCell end tag in the main namespace finishes the loop.
			if (internalReader.get().isEndElement())
			{
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					if ((internalReader.get().getLocalName().equals("neCell")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;						
					}
				}
			}
			
			// No advance on the last pass, so the neCell end tag remains current after parsing.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Creates a fresh instance and assigns clone() results of the non-null children rather than
	 * sharing them.
	 */
	@Override
	public NortheastCell clone()
	{
		NortheastCell neCell = new NortheastCell();
		
		if (tableCellStyle != null)
			neCell.tableCellStyle = tableCellStyle.clone();
		
		if (tableCellTextStyle != null)
			neCell.tableCellTextStyle = tableCellTextStyle.clone();
		
		return neCell;		
	}	

	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Stores the reference itself, not a copy; null removes that child from the output.
	 */
	public void setTableCellStyle(TableCellStyle tableCellStyle) {
		this.tableCellStyle = tableCellStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle tableCellTextStyle) {
		this.tableCellTextStyle = tableCellTextStyle;
	}
	
	@Override
	public String toString()
	{
		// Order is fixed as tcTxStyle then tcStyle, independent of input order. Both null produces
		// only the open and close tags, and the a: prefix must be bound elsewhere.
		String ret = "<a:neCell>";
		
		if (tableCellTextStyle != null)
			ret = ret + tableCellTextStyle.toString();
		
		if (tableCellStyle != null)
			ret = ret + tableCellStyle.toString();
		
		ret = ret + "</a:neCell>";
		
		return ret;
	}
}
