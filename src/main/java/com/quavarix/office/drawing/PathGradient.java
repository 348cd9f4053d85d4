package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A path gradient (a:path inside a:gradFill): the shape of the path ("circle", "rect" or "shape")
 * and the focus rectangle the gradient fills to.
 */
public class PathGradient {
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private String path;
	private FillToRectangle fillToRectangle;

	public PathGradient() {
	}

	PathGradient(InternalXMLStreamReader reader) throws XMLStreamException {
		path = reader.get().getAttributeValue(null, "path");
		while (true) {
			if (reader.get().isStartElement() && "fillToRect".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI()))
				fillToRectangle = new FillToRectangle(reader);
			if (reader.get().isEndElement() && "path".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI()))
				break;
			reader.get().next();
		}
	}

	@Override
	public PathGradient clone() {
		PathGradient copy = new PathGradient();
		copy.path = path;
		if (fillToRectangle != null) copy.fillToRectangle = fillToRectangle.clone();
		return copy;
	}

	@Override
	public String toString() {
		return "<a:path" + (path != null ? " path=\"" + Util.encodeEscapeCharacters(path) + "\"" : "") + ">"
				+ (fillToRectangle != null ? fillToRectangle.toString() : "") + "</a:path>";
	}
}
