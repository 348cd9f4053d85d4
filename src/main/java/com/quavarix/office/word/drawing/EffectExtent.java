package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Extra space that effects such as shadows take around a drawing (wp:effectExtent): left, top,
 * right and bottom, in EMU.
 */
public class EffectExtent {
	private long left;
	private long top;
	private long right;
	private long bottom;

	public EffectExtent() {
	}

	EffectExtent(InternalXMLStreamReader reader) throws XMLStreamException {
		left = parse(reader.get().getAttributeValue(null, "l"));
		top = parse(reader.get().getAttributeValue(null, "t"));
		right = parse(reader.get().getAttributeValue(null, "r"));
		bottom = parse(reader.get().getAttributeValue(null, "b"));
		while (!(reader.get().isEndElement() && "effectExtent".equals(reader.get().getLocalName())
				&& "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing".equals(reader.get().getNamespaceURI())))
			reader.get().next();
	}

	private static long parse(String value) {
		return value != null && value.length() > 0 ? Long.parseLong(value) : 0;
	}

	@Override
	public EffectExtent clone() {
		EffectExtent copy = new EffectExtent();
		copy.left = left;
		copy.top = top;
		copy.right = right;
		copy.bottom = bottom;
		return copy;
	}

	@Override
	public String toString() {
		return "<wp:effectExtent l=\"" + left + "\" t=\"" + top + "\" r=\"" + right + "\" b=\"" + bottom + "\"/>";
	}
}
