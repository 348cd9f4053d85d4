/*
 * Holds a diagonal border read from a tl2br element as an optional outline and an optional line
 * reference, both fields inherited from Border, and writes it back as a:tl2br markup. The
 * package-private constructor reads the two parts from the shared reader, and clone copies each
 * present part through its own clone. toString emits the outline before the line reference,
 * whatever their order in the input.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class TopLeftBottomRightDiagonalBorder extends com.quavarix.office.drawing.tableStyles.Border {

	public TopLeftBottomRightDiagonalBorder(){}

	TopLeftBottomRightDiagonalBorder(final InternalXMLStreamReader reader) throws XMLStreamException{
		// Reacts only to ln and lnRef start tags in the drawingml main namespace and passes over
		// every other event one step at a time. It stops with the reader on the closing tl2br tag,
		// and a repeated ln or lnRef replaces the earlier value.
		while(true){
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				outline = new Outline(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				lineReference = new LineReference(reader);
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tl2br") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}
	}
	
	@Override
	public TopLeftBottomRightDiagonalBorder clone(){
		final TopLeftBottomRightDiagonalBorder TopLeftBottomRightDiagonalBorder = new TopLeftBottomRightDiagonalBorder();
		
		if(outline != null)
			TopLeftBottomRightDiagonalBorder.outline = outline.clone();
		
		if(lineReference != null)
			TopLeftBottomRightDiagonalBorder.lineReference = lineReference.clone();
		
		return TopLeftBottomRightDiagonalBorder;
	}
	
	@Override
	public String toString(){
		// Emits an empty a:tl2br pair when both fields are null.
		String result = "<a:tl2br>";
		
		if(outline != null)
			result += outline.toString();
		
		if(lineReference != null)
			result += lineReference.toString();
		
		result += "</a:tl2br>";
		
		return result;
	}
}
