/*
 * Holds the content of an nvSpPr element: the drawing properties from cNvPr and an M1ParseHandle
 * for cNvSpPr. Parsing walks events up to the nvSpPr end tag, replacing each default part when its
 * start tag appears and letting that part's constructor consume its subtree. copy deep-copies both
 * parts, and toString writes them back in cNvPr, cNvSpPr order.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class N1ParseHandle {	
	N1ParseHandle(InternalXMLStreamReader parser) throws XMLStreamException {	
		this.parseContent(parser);
	}
	
	private void parseContent(InternalXMLStreamReader parser) throws XMLStreamException {						
		while (true) {
			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("cNvSpPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				shapeNonVisual = new M1ParseHandle(parser);
			} else 			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("cNvPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				drawingProperties = new NonVisualDrawingProperties(parser);
			}
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("nvSpPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			}
			parser.get().next();
		}
	}

	N1ParseHandle() {
	}

	protected final N1ParseHandle copy() {
		N1ParseHandle result = new N1ParseHandle();
		// Both fields start as new objects and are only replaced by parsed ones, so neither copy
		// call meets null.
		result.shapeNonVisual = shapeNonVisual.copy();
		result.drawingProperties = drawingProperties.clone();
		return result;
	}
	
	final M1ParseHandle getShapeNonVisual() {
		return shapeNonVisual;
	}
	
	final NonVisualDrawingProperties getDrawingProperties() {
		return drawingProperties;
	}

	@Override
	public final String toString() {
		String value = drawingProperties.toString();
		String result = "<a:nvSpPr>";
		// The cNvPr part is left out when NonVisualDrawingProperties.isEmptyTag accepts its text.
		// The cNvSpPr part is always written, even as an empty <a:cNvSpPr></a:cNvSpPr>.
		if (!NonVisualDrawingProperties.isEmptyTag(value)) {
			result += value;
		}
		result += shapeNonVisual.toString();
		result += "</a:nvSpPr>";
		return result;
	}
	
	private M1ParseHandle shapeNonVisual = new M1ParseHandle();
	private NonVisualDrawingProperties drawingProperties = new NonVisualDrawingProperties();
}
