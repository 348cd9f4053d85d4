/*
 * Reads and writes the bottom border of a table cell style, keeping an ln outline and an lnRef
 * line reference in the fields inherited from Border. The reader constructor hands each ln or
 * lnRef start tag to that class's reader constructor and stops on the bottom closing tag. clone
 * deep-copies whatever is set, and toString nests it inside a:bottom.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * Bottom Border Format
 * <p>
 * This figure shows the bottom border of a table cell.
 * 
 */
public class BottomBorder extends Border {

	public BottomBorder() {
		
	}
	
	/**
	 * Parses inline rather than through a separate parse method; other children are skipped one
	 * event per pass, and the reader is left on the bottom end tag in the DrawingML main
	 * namespace.
	 */
	BottomBorder(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("ln") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				outline = new Outline(reader);
				
			} else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("lnRef") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				lineReference = new LineReference(reader);
				
			}
			
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("bottom") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public BottomBorder clone() {
		BottomBorder bottomBorder = new BottomBorder();
		
		if (outline != null) {
			bottomBorder.outline = outline.clone();
		}
		
		if (lineReference != null) {
			bottomBorder.lineReference = lineReference.clone();
		}
		
		return bottomBorder;
	}
	
	@Override
	public String toString() {
		String contents = "<a:bottom>";
		// The outline is written ahead of the line reference, both are written if both are set,
		// and an empty instance gives <a:bottom></a:bottom>.
		if (outline != null) {
			contents = contents + outline.toString();
		}
		
		if (lineReference != null) {
			contents = contents + lineReference.toString();
		}
		
		contents = contents + "</a:bottom>";
		return contents;
	}
	
}
