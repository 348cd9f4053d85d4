/*
 * Models the DrawingML fgClr element as a wrapper around one color choice inherited from Color.
 * The package-private reading constructor advances the shared reader until the fgClr end tag,
 * delegating each of the six recognised color children to its own class. toString wraps the stored
 * color in fgClr tags, and clone duplicates it.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ForegroundColor extends Color {
	public ForegroundColor() {
	}

	/**
	 * No attributes are taken from fgClr, so only the end tag controls the loop. The loop has no
	 * other normal exit and leaves the reader positioned on that end tag.
	 */
	ForegroundColor(InternalXMLStreamReader foregroundColorData) throws XMLStreamException {
		while (true) {
			// Namespace and local name must both match: an hslClr from another namespace is
			// skipped like any unrelated event. A later color child overwrites an earlier one.
			if (foregroundColorData.get().isStartElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("hslClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(foregroundColorData);
			} else if (foregroundColorData.get().isStartElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("prstClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(foregroundColorData);
			} else if (foregroundColorData.get().isStartElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("schemeClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(foregroundColorData);
			} else if (foregroundColorData.get().isStartElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("scrgbClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(foregroundColorData);
			} else if (foregroundColorData.get().isStartElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("srgbClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(foregroundColorData);
			} else if (foregroundColorData.get().isStartElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("sysClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(foregroundColorData);
			}
			if (foregroundColorData.get().isEndElement() && foregroundColorData.get().getLocalName() != null
					&& foregroundColorData.get().getNamespaceURI() != null
					&& foregroundColorData.get().getLocalName().equals("fgClr")
					&& foregroundColorData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			foregroundColorData.get().next();
		}
	}

	@Override
	public String toString() {
		// Example: an srgbClr child yields <a:fgClr>, then that color's XML, then </a:fgClr>.
		// Without a color the result is the empty pair.
		return (colorChoice != null ? "<a:fgClr>" + colorChoice.toString() : "<a:fgClr>") + "</a:fgClr>";
	}

	@Override
	public ForegroundColor clone() {
		ForegroundColor foregroundColor = new ForegroundColor();
		// The copy receives a cloned color instead of a shared reference. When this instance has
		// no color, the copy's field keeps its inherited default.
		if (colorChoice != null)
			foregroundColor.colorChoice = colorChoice.clone();
		return foregroundColor;
	}
}
