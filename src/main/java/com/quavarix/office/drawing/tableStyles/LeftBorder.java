/*
 * Represents the left border of a table cell style: an optional ln outline and an optional lnRef
 * line reference held in fields inherited from Border. The package-private constructor fills them
 * from a StAX stream. It hands each child start tag to that child's own constructor and stops at
 * the left end tag. clone rebuilds the border through the no-argument constructor, and toString
 * writes both inside an a:left element.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class LeftBorder extends Border {		
	
	public LeftBorder() {		
	}
	
	/**
	 * Parses in place. The reader must be at or inside a left element, and it is left on that
	 * element's end tag.
	 */
	LeftBorder(InternalXMLStreamReader internalReader) throws XMLStreamException {
		boolean elementFound = false;
				
		do {
			if (internalReader.get().isStartElement()) {
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					// Requires the main namespace as well as the local name. A later ln or lnRef
					// overwrites an earlier one.
					if ((internalReader.get().getLocalName().equals("ln")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						outline = new Outline(internalReader);						
					}
					else if ((internalReader.get().getLocalName().equals("lnRef")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						lineReference = new LineReference(internalReader);						
					}										
				}
			}

			// Tested even in the pass right after a child was parsed. Only a left end tag in the
			// main namespace stops parsing.
			if (internalReader.get().isEndElement()) {
				if ((internalReader.get().getLocalName() != null)
						&& (internalReader.get().getNamespaceURI() != null)) {
					if ((internalReader.get().getLocalName().equals("left")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;
					}
				}
			}
			
			// Because next() is skipped once the end tag is found, that tag is still current on
			// return.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Gives the copy clone() results of the non-null children, not the same objects.
	 */
	@Override
	public LeftBorder clone()
	{
		LeftBorder leftBorder = new LeftBorder();
		
		if (outline != null)
			leftBorder.outline = outline.clone();
		
		if (lineReference != null)
			leftBorder.lineReference = lineReference.clone();
		
		return leftBorder;		
	}	
	
	@Override
	public String toString()
	{
		// Always writes ln before lnRef. An empty border yields just the open and close tags, and
		// the a: prefix is undeclared here.
		String ret = "<a:left>";
		
		if (outline != null)
			ret = ret + outline.toString();
		
		if (lineReference != null)
			ret = ret + lineReference.toString();
		
		ret = ret + "</a:left>";
		
		return ret;
	}
}
