package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Reads and writes the non-visual properties of a floating or inline drawing (wp:docPr): its id,
 * name, description and hidden flag.
 */
final class DocPropertiesHandle {
	private static final String WP = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";

	private String id;
	private String name;
	private String description;
	private boolean hidden;

	DocPropertiesHandle() {
	}

	DocPropertiesHandle(InternalXMLStreamReader reader) throws XMLStreamException {
		id = reader.get().getAttributeValue(null, "id");
		name = reader.get().getAttributeValue(null, "name");
		description = reader.get().getAttributeValue(null, "descr");
		String hiddenValue = reader.get().getAttributeValue(null, "hidden");
		hidden = hiddenValue != null && (hiddenValue.equals("1") || hiddenValue.equals("true"));
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("docPr") && reader.get().getNamespaceURI().equals(WP)))
			reader.get().next();
	}

	/**
	 * True when the written element carries no attribute.
	 */
	static boolean isEmpty(String xml) {
		return xml.equals("<wp:docPr/>");
	}

	DocPropertiesHandle copy() {
		DocPropertiesHandle copy = new DocPropertiesHandle();
		copy.id = id;
		copy.name = name;
		copy.description = description;
		copy.hidden = hidden;
		return copy;
	}

	String getId() {
		return id;
	}

	String getName() {
		return name;
	}

	String getDescription() {
		return description;
	}

	boolean isHidden() {
		return hidden;
	}

	void setId(String id) {
		this.id = id;
	}

	void setName(String name) {
		this.name = name;
	}

	void setDescription(String description) {
		this.description = description;
	}

	void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public String toString() {
		String attributes = "";
		if (id != null) attributes += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		if (name != null) attributes += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		if (description != null) attributes += " descr=\"" + Util.encodeEscapeCharacters(description) + "\"";
		if (hidden) attributes += " hidden=\"1\"";
		return "<wp:docPr" + attributes + "/>";
	}
}
