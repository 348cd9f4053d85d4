/*
 * Reads and writes the DrawingML nvCxnSpPr element. The reader constructor walks events until that
 * element's end tag, passing a cNvCxnSpPr start tag to A1ParseHandler and a cNvPr start tag to
 * NonVisualDrawingProperties. toString rebuilds the element with the properties text before the
 * connectorLocks text, and copy duplicates both children.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class B1ParseHandle {

	private A1ParseHandler connectorLocks;
	private NonVisualDrawingProperties drawingProps;

	/**
	 * Both children start as default objects, so a parse that meets neither child element still
	 * leaves them non-null for copy and toString.
	 */
	public B1ParseHandle() {
		connectorLocks = new A1ParseHandler();
		drawingProps = new NonVisualDrawingProperties();
	}

	/**
	 * The reader must sit at or inside nvCxnSpPr; parsing stops with the reader on that element's
	 * end tag, which is not consumed here.
	 */
	B1ParseHandle(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		connectorLocks = new A1ParseHandler();
		drawingProps = new NonVisualDrawingProperties();
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("cNvCxnSpPr"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				connectorLocks = new A1ParseHandler(reader);
			} else {
				// A start tag goes to at most one child parser, because this test runs only when
				// the cNvCxnSpPr test fails.
				if (reader.get().isStartElement() && reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& (reader.get().getLocalName().equals("cNvPr"))
						&& (reader.get().getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					drawingProps = new NonVisualDrawingProperties(reader);
				}
			}

			// The end test runs on the current event before next() is called, so the loop never
			// steps past the closing nvCxnSpPr tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("nvCxnSpPr"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				break;
			}
			reader.get().next();

		}

	}

	public final B1ParseHandle copy() {
		B1ParseHandle handle = new B1ParseHandle();
		handle.connectorLocks = connectorLocks.copy();
		handle.drawingProps = drawingProps.clone();
		return handle;
	}

	final A1ParseHandler getConnectorLocks() {
		return connectorLocks;
	}

	final NonVisualDrawingProperties getDrawingProps() {
		return drawingProps;
	}

	@Override
	public final String toString() {
		String xmlText = "";

		String contentText = drawingProps.toString();
		// When isEmptyTag accepts the properties text, that text is dropped and only the opening
		// tag is written.
		if (NonVisualDrawingProperties.isEmptyTag(contentText)) {
			xmlText += "<a:nvCxnSpPr>";
		} else {
			xmlText += "<a:nvCxnSpPr>" + contentText;
		}

		contentText = connectorLocks.toString();
		xmlText += contentText;

		xmlText += "</a:nvCxnSpPr>";
		return xmlText;
	}

}
