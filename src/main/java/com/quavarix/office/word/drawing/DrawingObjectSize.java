package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * Size of a drawing in the document (wp:extent): width cx and height cy, written in EMU.
 */
public class DrawingObjectSize {
	private Unit width;
	private Unit height;

	public DrawingObjectSize() {
	}

	public DrawingObjectSize(Unit width, Unit height) {
		this.width = width;
		this.height = height;
	}

	DrawingObjectSize(InternalXMLStreamReader reader) throws XMLStreamException {
		String cx = reader.get().getAttributeValue(null, "cx");
		String cy = reader.get().getAttributeValue(null, "cy");
		if (cx != null && cx.length() > 0) width = new Unit(cx);
		if (cy != null && cy.length() > 0) height = new Unit(cy);
		while (!(reader.get().isEndElement() && "extent".equals(reader.get().getLocalName())
				&& "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing".equals(reader.get().getNamespaceURI())))
			reader.get().next();
	}

	@Override
	public DrawingObjectSize clone() {
		DrawingObjectSize copy = new DrawingObjectSize();
		if (width != null) copy.width = width.clone();
		if (height != null) copy.height = height.clone();
		return copy;
	}

	@Override
	public String toString() {
		return "<wp:extent cx=\"" + (width != null ? width.toEnglishMetricUnit() : 0) + "\" cy=\""
				+ (height != null ? height.toEnglishMetricUnit() : 0) + "\"/>";
	}
}
