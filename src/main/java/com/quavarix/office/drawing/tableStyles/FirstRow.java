/*
 * Holds the optional tcStyle and tcTxStyle children of a DrawingML firstRow element, parsed from a
 * StAX stream and serialised back to markup. The package-private constructor calls parseXml.
 * parseXml advances the shared reader event by event, gives each matching child start tag to that
 * child's own constructor, and stops on the firstRow end tag. The fields stay null when their
 * elements are absent. clone, toString and the setters all treat null as "no child".
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FirstRow {	
	/**
	 * Null unless a tcStyle was parsed or set; toString omits it while null.
	 */
	private TableCellStyle tableCellStyle = null;
	private TableCellTextStyle tableCellTextStyle = null;
	
	public FirstRow() {		
	}
	
	/**
	 * Package-private parse entry. The reader must be positioned at or inside a firstRow element,
	 * and it ends on that element's end tag.
	 */
	FirstRow(InternalXMLStreamReader internalReader) throws XMLStreamException {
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
					// Both local name and namespace must match. A repeated tcStyle overwrites the
					// earlier one, so only the last is kept.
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
						
			// This check runs in the same pass even after a child constructor has moved the
			// reader. Only the firstRow end tag in the main namespace ends the loop.
			if (internalReader.get().isEndElement())
			{
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					if ((internalReader.get().getLocalName().equals("firstRow")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;						
					}
				}
			}
			
			// Skipping next() on the final pass keeps the firstRow end tag as the current event
			// for whoever reads the stream after this.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Gives the new instance clone() results of the non-null children rather than the same child
	 * objects.
	 */
	@Override
	public FirstRow clone()
	{
		FirstRow firstRow = new FirstRow();
		
		if (tableCellStyle != null)
			firstRow.tableCellStyle = tableCellStyle.clone();
		
		if (tableCellTextStyle != null)
			firstRow.tableCellTextStyle = tableCellTextStyle.clone();
		
		return firstRow;		
	}	

	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Keeps the passed reference as is, with no copy; null removes the child from serialisation.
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
		// Output order is fixed as tcTxStyle then tcStyle, independent of input order. With both
		// fields null, only the bare open and close tags are written. The a: prefix has to be
		// bound by surrounding markup.
		String ret = "<a:firstRow>";
		
		if (tableCellTextStyle != null)
			ret = ret + tableCellTextStyle.toString();
		
		if (tableCellStyle != null)
			ret = ret + tableCellStyle.toString();
		
		ret = ret + "</a:firstRow>";
		
		return ret;
	}
}
