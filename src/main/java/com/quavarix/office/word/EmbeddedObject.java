package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * An embedded object in a run (w:object): the VML shape that shows it and its OLE object, with
 * the original size in twips (w:dxaOrig, w:dyaOrig; -1 means unset).
 */
public class EmbeddedObject extends VmlObject {
	private int originalWidth = -1;
	private int originalHeight = -1;

	public EmbeddedObject() {
	}

	public EmbeddedObject(InternalXMLStreamReader reader) throws XMLStreamException {
		String dxa = reader.get().getAttributeValue(Util.W, "dxaOrig");
		String dya = reader.get().getAttributeValue(Util.W, "dyaOrig");
		if (dxa != null && dxa.length() > 0) originalWidth = Integer.parseInt(dxa);
		if (dya != null && dya.length() > 0) originalHeight = Integer.parseInt(dya);
		readContent(reader, "object");
	}

	@Override
	public EmbeddedObject clone() {
		EmbeddedObject copy = new EmbeddedObject();
		copy.originalWidth = originalWidth;
		copy.originalHeight = originalHeight;
		for (com.quavarix.office.vml.IVmlElement item : content)
			copy.content.add(item.clone());
		return copy;
	}

	@Override
	public String toString() {
		String attributes = "";
		if (originalWidth >= 0) attributes += " w:dxaOrig=\"" + originalWidth + "\"";
		if (originalHeight >= 0) attributes += " w:dyaOrig=\"" + originalHeight + "\"";
		return "<w:object" + attributes + ">" + contentToString() + "</w:object>";
	}
}
