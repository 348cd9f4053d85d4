/*
 * Represents the insideH border of a table style: an optional ln outline and an optional lnRef
 * line reference, both held in fields inherited from Border. The package-private constructor
 * parses them directly from a StAX stream. It hands each child start tag to the child class's own
 * constructor on the shared reader and stops on the insideH end tag. clone rebuilds the pair
 * through the public no-argument constructor, and toString writes them inside an a:insideH
 * element.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class InsideHorizontalBorder extends Border {		
	
	public InsideHorizontalBorder() {		
	}
	
	/**
	 * Parses inline instead of through a helper. The reader must be at or inside an insideH
	 * element, and it is left on the insideH end tag when the loop exits.
	 */
	InsideHorizontalBorder(InternalXMLStreamReader internalReader) throws XMLStreamException {
		boolean elementFound = false;
				
		do {
			if (internalReader.get().isStartElement()) {
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					// Local name and namespace must both match. A second ln or lnRef replaces the
					// first, so the last one parsed is kept.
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

			// This also runs in the pass where a child was just parsed, on whatever event that
			// child constructor left current. Only the insideH end tag in the main namespace stops
			// parsing.
			if (internalReader.get().isEndElement()) {
				if ((internalReader.get().getLocalName() != null)
						&& (internalReader.get().getNamespaceURI() != null)) {
					if ((internalReader.get().getLocalName().equals("insideH")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;
					}
				}
			}
			
			// No next() on the final pass, so the end tag remains the current event on return.
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Copies each non-null child through its own clone() rather than sharing references; null
	 * children stay null.
	 */
	@Override
	public InsideHorizontalBorder clone()
	{
		InsideHorizontalBorder insideHorizontalBorder = new InsideHorizontalBorder();
		
		if (outline != null)
			insideHorizontalBorder.outline = outline.clone();
		
		if (lineReference != null)
			insideHorizontalBorder.lineReference = lineReference.clone();
		
		return insideHorizontalBorder;		
	}	
	
	@Override
	public String toString()
	{
		// Writes ln before lnRef. A border with neither produces only the open and close tags, and
		// the a: prefix must be bound by surrounding markup.
		String ret = "<a:insideH>";
		
		if (outline != null)
			ret = ret + outline.toString();
		
		if (lineReference != null)
			ret = ret + lineReference.toString();
		
		ret = ret + "</a:insideH>";
		
		return ret;
	}
}
