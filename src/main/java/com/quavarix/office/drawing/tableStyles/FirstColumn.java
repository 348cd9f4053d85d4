/*
 * Holds the two optional children of a DrawingML firstCol element, a tcStyle and a tcTxStyle, read
 * from a StAX stream and written back out as markup. The package-private constructor passes the
 * shared reader to parseXml. parseXml walks events up to the closing firstCol tag and hands each
 * recognised start tag to that child type's own constructor on the same reader. Either child stays
 * null when its element is missing. clone and toString skip null children, and the setters let
 * callers build an instance without parsing.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FirstColumn {	
	/**
	 * Null until a tcStyle element is parsed or the setter is called; a null child produces no
	 * output in toString.
	 */
	private TableCellStyle tableCellStyle = null;
	private TableCellTextStyle tableCellTextStyle = null;
	
	public FirstColumn() {		
	}
	
	/**
	 * Only code in this package can build from XML. The reader should be on the firstCol start tag
	 * or inside the element, and it is left on the firstCol end tag on return.
	 */
	FirstColumn(InternalXMLStreamReader internalReader) throws XMLStreamException {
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
					// A match needs both the local name and the namespace, so same-named elements
					// from other namespaces are ignored. A second tcStyle replaces the first, so
					// the last one wins.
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
						
			// This test also runs straight after a child constructor returns, on whatever event it
			// left current. Only a firstCol end tag in the main namespace stops the loop.
			if (internalReader.get().isEndElement())
			{
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					if ((internalReader.get().getLocalName().equals("firstCol")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;						
					}
				}
			}
			
			// Because next() is not called once the end tag is found, that end tag stays the
			// current event when parsing returns.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Fills a fresh instance with the result of clone() on each non-null child instead of sharing
	 * the same child references.
	 */
	@Override
	public FirstColumn clone()
	{
		FirstColumn firstColumn = new FirstColumn();
		
		if (tableCellStyle != null)
			firstColumn.tableCellStyle = tableCellStyle.clone();
		
		if (tableCellTextStyle != null)
			firstColumn.tableCellTextStyle = tableCellTextStyle.clone();
		
		return firstColumn;		
	}	

	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Stores the given object itself rather than a copy, so later changes to it show up here;
	 * passing null drops the child from the output.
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
		// Writes tcTxStyle before tcStyle whatever order they were read in, and writes an empty
		// open/close pair when both are null. The a: prefix is not declared here, so the enclosing
		// output has to bind it.
		String ret = "<a:firstCol>";
		
		if (tableCellTextStyle != null)
			ret = ret + tableCellTextStyle.toString();
		
		if (tableCellStyle != null)
			ret = ret + tableCellStyle.toString();
		
		ret = ret + "</a:firstCol>";
		
		return ret;
	}
}
