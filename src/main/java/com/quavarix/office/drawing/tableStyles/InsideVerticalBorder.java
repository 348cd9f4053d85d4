/*
 * Models the insideV border of a table style: an optional ln outline and an optional lnRef line
 * reference kept in fields inherited from Border. The package-private constructor reads them from
 * the shared StAX reader. It passes each recognised child start tag to that child's constructor
 * and halts on the insideV end tag. clone copies through each child's own clone(), and toString
 * serialises both inside an a:insideV element.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class InsideVerticalBorder extends Border {		
	
	public InsideVerticalBorder() {		
	}
	
	/**
	 * Parsing happens directly in the constructor. The reader is expected at or within an insideV
	 * element and finishes on its end tag.
	 */
	InsideVerticalBorder(InternalXMLStreamReader internalReader) throws XMLStreamException {
		boolean elementFound = false;
				
		do {
			if (internalReader.get().isStartElement()) {
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					// A match needs the main namespace as well as the name. Repeated ln or lnRef
					// elements overwrite earlier ones.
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

			// Checked again after a child constructor returns, against the event it left current.
			// Only an insideV end tag in the main namespace sets the flag.
			if (internalReader.get().isEndElement()) {
				if ((internalReader.get().getLocalName() != null)
						&& (internalReader.get().getNamespaceURI() != null)) {
					if ((internalReader.get().getLocalName().equals("insideV")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;
					}
				}
			}
			
			// Not advancing after the end tag is found leaves that end tag current for the caller.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Builds a fresh border and gives it clone() results of the non-null children, not the same
	 * objects.
	 */
	@Override
	public InsideVerticalBorder clone()
	{
		InsideVerticalBorder insideVerticalBorder = new InsideVerticalBorder();
		
		if (outline != null)
			insideVerticalBorder.outline = outline.clone();
		
		if (lineReference != null)
			insideVerticalBorder.lineReference = lineReference.clone();
		
		return insideVerticalBorder;		
	}	
	
	@Override
	public String toString()
	{
		// Output order is fixed as ln then lnRef. With both null, only the empty element is
		// written, and the a: prefix is not declared here.
		String ret = "<a:insideV>";
		
		if (outline != null)
			ret = ret + outline.toString();
		
		if (lineReference != null)
			ret = ret + lineReference.toString();
		
		ret = ret + "</a:insideV>";
		
		return ret;
	}
}
