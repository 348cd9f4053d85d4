/*
 * Holds the optional tcStyle and tcTxStyle children of a DrawingML lastRow element, parsed from a
 * StAX stream and written back as markup. The package-private constructor runs parseXml. parseXml
 * advances the shared reader, passes each recognised child start tag to that child's constructor,
 * and ends on the lastRow end tag. Absent children remain null. clone and toString skip them, and
 * the setters allow assembling an instance without any XML.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LastRow {	
	/**
	 * Null unless parsed or set; toString writes nothing for it while null.
	 */
	private TableCellStyle tableCellStyle = null;
	private TableCellTextStyle tableCellTextStyle = null;
	
	public LastRow() {		
	}
	
	/**
	 * Only callable from this package. The reader must be at or inside a lastRow element and is
	 * left on its end tag.
	 */
	LastRow(InternalXMLStreamReader internalReader) throws XMLStreamException {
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
					// A match needs both local name and namespace. A repeated tcStyle or tcTxStyle
					// replaces the previous one.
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
						
			// Also evaluated straight after a child constructor returns, on whatever event is then
			// current. Only the lastRow end tag in the main namespace stops the loop.
			if (internalReader.get().isEndElement())
			{
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					if ((internalReader.get().getLocalName().equals("lastRow")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;						
					}
				}
			}
			
			// On the final pass the reader is not advanced, so the lastRow end tag stays the
			// current event.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Copies each non-null child via its own clone() into a new instance rather than sharing it.
	 */
	@Override
	public LastRow clone()
	{
		LastRow lastRow = new LastRow();
		
		if (tableCellStyle != null)
			lastRow.tableCellStyle = tableCellStyle.clone();
		
		if (tableCellTextStyle != null)
			lastRow.tableCellTextStyle = tableCellTextStyle.clone();
		
		return lastRow;		
	}	

	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Stores the passed object without copying it; null drops that child from serialisation.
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
		// Writes tcTxStyle first, then tcStyle, whatever the input order. With both null, only the
		// empty element is produced, and the a: prefix is left for surrounding markup to bind.
		String ret = "<a:lastRow>";
		
		if (tableCellTextStyle != null)
			ret = ret + tableCellTextStyle.toString();
		
		if (tableCellStyle != null)
			ret = ret + tableCellStyle.toString();
		
		ret = ret + "</a:lastRow>";
		
		return ret;
	}
}
