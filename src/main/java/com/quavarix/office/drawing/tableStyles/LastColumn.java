/*
 * Holds the optional tcStyle and tcTxStyle children of a DrawingML lastCol element, read from a
 * StAX stream and serialised back as markup. The package-private constructor delegates to
 * parseXml. parseXml steps through events, gives each matching child start tag to that child
 * class's constructor on the same reader, and stops on the lastCol end tag. Missing children stay
 * null. clone, toString and the setters treat null as absent, so an instance can also be built
 * entirely through the setters.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LastColumn {	
	/**
	 * Null until a tcStyle is parsed or set; a null value is skipped by clone and toString.
	 */
	private TableCellStyle tableCellStyle = null;
	private TableCellTextStyle tableCellTextStyle = null;
	
	public LastColumn() {		
	}
	
	/**
	 * Package-private parse entry. The reader must be at or inside a lastCol element, and it
	 * returns positioned on the lastCol end tag.
	 */
	LastColumn(InternalXMLStreamReader internalReader) throws XMLStreamException {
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
					// Name and namespace both have to match. If tcStyle appears twice, the later
					// one overwrites the earlier.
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
						
			// Runs even in the pass where a child constructor has just advanced the reader. Only a
			// lastCol end tag in the main namespace ends the walk.
			if (internalReader.get().isEndElement())
			{
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					if ((internalReader.get().getLocalName().equals("lastCol")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;						
					}
				}
			}
			
			// Skipping next() once the end tag is found keeps that tag current after parsing
			// returns.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Fills the new instance with clone() results of the non-null children instead of the same
	 * references.
	 */
	@Override
	public LastColumn clone()
	{
		LastColumn lastColumn = new LastColumn();
		
		if (tableCellStyle != null)
			lastColumn.tableCellStyle = tableCellStyle.clone();
		
		if (tableCellTextStyle != null)
			lastColumn.tableCellTextStyle = tableCellTextStyle.clone();
		
		return lastColumn;		
	}	

	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Holds the given reference directly, so outside changes to it are visible here; null removes
	 * the child from output.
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
		// tcTxStyle is always written before tcStyle, regardless of parse order. Both null gives
		// just the open and close tags, and the a: prefix must be declared by enclosing markup.
		String ret = "<a:lastCol>";
		
		if (tableCellTextStyle != null)
			ret = ret + tableCellTextStyle.toString();
		
		if (tableCellStyle != null)
			ret = ret + tableCellStyle.toString();
		
		ret = ret + "</a:lastCol>";
		
		return ret;
	}
}
