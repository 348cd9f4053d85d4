/*
 * Parses and rebuilds the right element of a DrawingML cell border set, filling the outline and
 * line-reference fields that Border holds. The reading constructor consumes events up to the right
 * end element, clone copies each non-null part, and toString writes ln before lnRef.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class RightBorder extends Border {
	
	public RightBorder(){}
	
	/**
	 * Begins on the right start element, which is where TableCellBorders calls it. It stops on the
	 * first right end element in the DrawingML main namespace and leaves that event current for
	 * the caller. For <a:right/>, the start matches nothing, next() moves to the end event, and
	 * the loop breaks.
	 */
	RightBorder(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("ln") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				outline = new Outline(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("lnRef") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				lineReference = new LineReference(streamReader);
			}
			// A repeated ln or lnRef replaces the earlier one; other children are skipped.
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("right") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			streamReader.get().next();
		}
	}
	
	@Override
	public RightBorder clone() {
		RightBorder rightBorder = new RightBorder();
		if(this.outline != null){
			rightBorder.outline = this.outline.clone();
		}
		if(this.lineReference != null){
			rightBorder.lineReference = this.lineReference.clone();
		}
		return rightBorder;
	}
	
	@Override
	public String toString() {
		// An empty border writes <a:right></a:right>, and an enclosing element must bind the a
		// prefix.
		String xml = "<a:right>";
		if(this.outline != null){
			xml += this.outline.toString();
		}
		if(this.lineReference != null){
			xml += this.lineReference.toString();
		}
		xml += "</a:right>";
		return xml;
	}
}
