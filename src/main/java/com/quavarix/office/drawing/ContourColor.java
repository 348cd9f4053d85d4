/*
 * Reads a DrawingML contourClr element from a streaming XML reader into a single color choice and
 * writes it back as markup. The reading constructor walks events until the contourClr end tag and
 * hands each recognised color child to its own color class. Both clone and toString then work from
 * the colorChoice field inherited from Color.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The {@code ContourColor} class provides properties and methods to construct the color of the contour of a component.
 */
public class ContourColor extends Color {
	public ContourColor() {
	}

	/**
	 * Expects the reader at or inside a contourClr element and leaves it on the contourClr end
	 * tag. When several color children appear, each replaces the one before, so the last one wins.
	 */
	public ContourColor(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Each branch matches the local name and the DrawingML main namespace; the null checks
			// come first so equals is not called on a null name.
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
			// This test runs after the dispatch in the same pass, so a reader already on the
			// contourClr end tag returns without advancing.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("contourClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Gets a deep copy of this object.
	 */
	@Override
	public ContourColor clone() {
		// A null color stays null in the copy; otherwise the color is cloned rather than shared.
		ContourColor toRet = new ContourColor();
		if (colorChoice != null) {
			toRet.colorChoice = colorChoice.clone();
		}
		return toRet;
	}

	/***
	 * Returns the object's data in its equivalent serialization string.
	 */
	@Override
	public String toString() {
		// With no color this gives an empty pair, <a:contourClr></a:contourClr>; otherwise the
		// color's own markup sits between the tags.
		String toRet = (colorChoice != null) ? "<a:contourClr>" + colorChoice.toString() : "<a:contourClr>";
		toRet += "</a:contourClr>";
		return toRet;
	}
}
