/*
 * Holds a DrawingML custClr element: an optional name attribute plus one color choice. Parsing
 * reads the name from the current start tag, then scans child events and builds whichever of the
 * six supported color elements appears, until it reaches the custClr end tag. Both clone and
 * toString rebuild the same pair of values.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * The {@code CustomColor} class provides properties and methods to work with custom color.
 */
public class CustomColor {
	/**
	 * Default constructor
	 */
	public CustomColor() {
	}

	/**
	 * The reader must sit on the custClr start tag, because the name is taken from the current
	 * event before the reader moves.
	 */
	public CustomColor(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// Null when the attribute is absent; toString then leaves the attribute out.
		name = reader.get().getAttributeValue(null, "name");

		while (true) {
			// Children are matched by local name in the DrawingML main namespace. A later color
			// element overwrites an earlier one, and unrecognised children are passed over by the
			// next call at the end of each pass.
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hslClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("schemeClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("scrgbClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("srgbClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sysClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(reader);
			}
			// Checked after the dispatch so the loop ends on the custClr end tag and leaves the
			// reader positioned there.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("custClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Null until a color child is parsed or set; both clone and toString allow for null.
	 */
	private ColorChoice colorChoice;
	private String name;

	/**
	 * Gets a deep copy of this object.
	 */
	@Override
	public CustomColor clone() {
		CustomColor toRet = new CustomColor();
		if (colorChoice != null) {
			toRet.colorChoice = colorChoice.clone();
		}
		// Strings are immutable, so sharing the name reference is enough for the copy.
		toRet.name = name;
		return toRet;
	}

	/**
	 * The color of this custom color, such as an srgbClr or prstClr choice.
	 */
	public ColorChoice getColorChoice() {
		return colorChoice;
	}

	/**
	 * The name of this custom color.
	 */
	public String getName() {
		return name;
	}

	/**
	 * The color of this custom color, such as an srgbClr or prstClr choice.
	 */
	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}

	/**
	 * The name of this custom color.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/***
	 * Returns the object's data in its equivalent serialization string.
	 */
	@Override
	public String toString() {
		// The name goes through Util.encodeEscapeCharacters before it enters the attribute. An
		// empty name still gives name="", and only a null name drops the attribute.
		String nameStr = (name != null) ? " name=\"" + Util.encodeEscapeCharacters(name) + "\"" : "";
		String toRet = "<a:custClr" + nameStr + ">";
		// With no color the element is written empty, for example <a:custClr
		// name="x"></a:custClr>.
		toRet += (colorChoice != null) ? colorChoice.toString() : "";
		toRet += "</a:custClr>";
		return toRet;
	}
}
