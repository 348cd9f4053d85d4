/*
 * Holds the replacement color of a color change effect as one ColorChoice, read from and written
 * back to an a:clrTo element. The reader constructor walks the stream to the closing clrTo tag,
 * clone copies the choice deeply, and toString rebuilds the XML from the choice.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The color to replace the original color in a solid fill.
 *
 */
public class ChangeColorTo extends Color {

	/**
	 * Default constructor.
	 */
	public ChangeColorTo() {
		super();
	}

	ChangeColorTo(InternalXMLStreamReader reader) throws XMLStreamException {
		// Each pass tests the current event and then advances, so the constructor returns with the
		// reader on the clrTo end tag, which ColorChangeEffect's own loop then steps past.
		while (true) {
			// Each branch replaces colorChoice, so if several color elements appear, the last one
			// read wins.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(reader);
			}
			// This test is separate from the color branches, not an else, so it also runs on the
			// event a color constructor leaves the reader on.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrTo")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			// Any other event, such as unknown elements or text, is stepped over here.
			reader.get().next();
		}
	}

	@Override
	public ChangeColorTo clone() {
		ChangeColorTo object = new ChangeColorTo();
		if (colorChoice != null) {
			// Cloning the choice keeps edits to the copy from reaching this object, and a null
			// choice stays null.
			object.colorChoice = colorChoice.clone();
		}
		return object;
	}

	@Override
	public String toString() {
		String buffer = "";
		// With no color the result is an empty pair, <a:clrTo></a:clrTo>, and with a color its own
		// XML sits between the two tags.
		buffer += colorChoice != null ? "<a:clrTo>" + colorChoice.toString() : "<a:clrTo>";
		buffer += "</a:clrTo>";
		return buffer;
	}
}
