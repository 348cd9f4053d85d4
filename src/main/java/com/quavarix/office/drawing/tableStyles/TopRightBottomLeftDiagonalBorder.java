/*
 * Holds a diagonal border read from a tr2bl element as an optional outline and an optional line
 * reference, both fields inherited from Border, and writes it back as a:tr2bl markup. The
 * package-private constructor fills the two fields from the shared reader, and clone gives the
 * copy its own clone of each present field. toString writes the outline before the line reference,
 * regardless of input order.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class TopRightBottomLeftDiagonalBorder extends com.quavarix.office.drawing.tableStyles.Border {

	public TopRightBottomLeftDiagonalBorder(){}

	TopRightBottomLeftDiagonalBorder(final InternalXMLStreamReader reader) throws XMLStreamException{
		// Dispatches only ln and lnRef start tags in the drawingml main namespace, where a later
		// one overwrites an earlier one, and steps over all other events singly. The loop ends
		// with the reader resting on the closing tr2bl tag for the caller.
		while(true){
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				outline = new Outline(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				lineReference = new LineReference(reader);
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tr2bl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}
	}
	
	@Override
	public TopRightBottomLeftDiagonalBorder clone(){
		final TopRightBottomLeftDiagonalBorder TopRightBottomLeftDiagonalBorder = new TopRightBottomLeftDiagonalBorder();
		
		if(outline != null)
			TopRightBottomLeftDiagonalBorder.outline = outline.clone();
		
		if(lineReference != null)
			TopRightBottomLeftDiagonalBorder.lineReference = lineReference.clone();
		
		return TopRightBottomLeftDiagonalBorder;
	}
	
	@Override
	public String toString(){
		// With both fields null this yields an empty a:tr2bl pair.
		String result = "<a:tr2bl>";
		
		if(outline != null)
			result += outline.toString();
		
		if(lineReference != null)
			result += lineReference.toString();
		
		result += "</a:tr2bl>";
		
		return result;
	}
}
