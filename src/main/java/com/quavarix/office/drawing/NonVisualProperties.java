package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Non-visual properties of a picture (pic:nvPicPr): its id, name, description and hidden flag
 * (pic:cNvPr) and its locks (pic:cNvPicPr).
 */
final class NonVisualProperties {
	private static final String PIC = "http://schemas.openxmlformats.org/drawingml/2006/picture";
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private String id;
	private String name;
	private String description;
	private boolean hidden;
	private PictureLocking locking;

	NonVisualProperties() {
	}

	NonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && "cNvPr".equals(reader.get().getLocalName()) && PIC.equals(reader.get().getNamespaceURI())) {
				id = reader.get().getAttributeValue(null, "id");
				name = reader.get().getAttributeValue(null, "name");
				description = reader.get().getAttributeValue(null, "descr");
				String hiddenValue = reader.get().getAttributeValue(null, "hidden");
				hidden = hiddenValue != null && DrawingEnumUtil.parseBoolean(hiddenValue);
			} else if (reader.get().isStartElement() && "picLocks".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI())) {
				locking = new PictureLocking(reader);
			}
			if (reader.get().isEndElement() && "nvPicPr".equals(reader.get().getLocalName()) && PIC.equals(reader.get().getNamespaceURI()))
				break;
			reader.get().next();
		}
	}

	/**
	 * True when nothing is set, which is the text toString gives then.
	 */
	static boolean isEmpty(String xml) {
		return xml.equals("<pic:nvPicPr><pic:cNvPr/><pic:cNvPicPr/></pic:nvPicPr>");
	}

	NonVisualProperties copy() {
		NonVisualProperties copy = new NonVisualProperties();
		copy.id = id;
		copy.name = name;
		copy.description = description;
		copy.hidden = hidden;
		if (locking != null) copy.locking = locking.clone();
		return copy;
	}

	String getID() {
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

	PictureLocking getLocking() {
		return locking;
	}

	void setID(String id) {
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

	void setLocking(PictureLocking locking) {
		this.locking = locking;
	}

	@Override
	public String toString() {
		String attributes = "";
		if (id != null) attributes += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		if (name != null) attributes += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		if (description != null) attributes += " descr=\"" + Util.encodeEscapeCharacters(description) + "\"";
		if (hidden) attributes += " hidden=\"1\"";
		return "<pic:nvPicPr><pic:cNvPr" + attributes + "/>"
				+ (locking != null ? "<pic:cNvPicPr>" + locking.toString() + "</pic:cNvPicPr>" : "<pic:cNvPicPr/>")
				+ "</pic:nvPicPr>";
	}
}
