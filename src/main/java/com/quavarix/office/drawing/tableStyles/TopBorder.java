/*
 * Holds a border read from a top element as an optional outline and an optional line reference,
 * both fields inherited from Border, and writes it back as a:top markup. The package-private
 * reader constructor fills the two fields. clone copies each present field through its own clone,
 * and toString emits the present fields, outline first.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class TopBorder extends com.quavarix.office.drawing.tableStyles.Border {

	public TopBorder(){}
	
	TopBorder(final InternalXMLStreamReader reader) throws XMLStreamException{
		// Only ln and lnRef start tags in the drawingml main namespace are dispatched, and a
		// repeated one replaces the earlier value. Every other event, including any extLst, is
		// stepped over one at a time until the closing top tag is current, where the reader is
		// left.
		while(true){
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				outline = new Outline(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				lineReference = new LineReference(reader);
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}
	}
	
	@Override
	public TopBorder clone(){
		final TopBorder topBorder = new TopBorder();
		
		if(outline != null)
			topBorder.outline = outline.clone();
		
		if(lineReference != null)
			topBorder.lineReference = lineReference.clone();
		
		return topBorder;
	}
	
	@Override
	public String toString(){
		String result = "<a:top>";
		
		if(outline != null)
			result += outline.toString();
		
		if(lineReference != null)
			result += lineReference.toString();
		
		result += "</a:top>";
		
		return result;
	}
}
