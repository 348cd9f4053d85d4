/*
 * Reads and writes the cNvGraphicFramePr element of a graphic frame, keeping only its
 * graphicFrameLocks child as a GraphicFrameLocking and skipping any extLst block. Parsing walks
 * reader events until the element's end tag. Both copy and toString work from that one field,
 * which stays null when no locks were read or set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The {@code NonVisualGraphicFrameDrawingProperties} class holds the non-visual drawing properties
 * of a graphic frame, such as its locking.
 */
final class NonVisualGraphicFrameDrawingProperties {
	/**
	 * Default constructor
	 */
	public NonVisualGraphicFrameDrawingProperties() {
	}

	NonVisualGraphicFrameDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("graphicFrameLocks")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				locking = new GraphicFrameLocking(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Advances event by event to the extLst end tag so nothing inside the extension
				// list is taken as a locks element; the outer next then moves past it.
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}
			// Stops on the cNvGraphicFramePr end tag, leaving the reader there for the caller.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("cNvGraphicFramePr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}

			reader.get().next();
		}
	}

	private GraphicFrameLocking locking;

	/**
	 * Clones the locking rather than sharing it; a null locking stays null.
	 */
	public final NonVisualGraphicFrameDrawingProperties copy() {
		NonVisualGraphicFrameDrawingProperties toRet = new NonVisualGraphicFrameDrawingProperties();
		if (locking != null) {
			toRet.locking = locking.clone();
		}
		return toRet;
	}

	final void setLocking(GraphicFrameLocking value) {
		locking = value;
	}

	final GraphicFrameLocking getLocking() {
		return locking;
	}

	@Override
	public final String toString() {
		// Without locking this writes an empty <a:cNvGraphicFramePr></a:cNvGraphicFramePr> pair.
		String toRet = (locking != null) ? "<a:cNvGraphicFramePr>" + locking.toString() : "<a:cNvGraphicFramePr>";
		toRet += "</a:cNvGraphicFramePr>";
		return toRet;
	}
}
