/*
 * Parses the non-visual part of a chart-drawing picture (nvPicPr) into the common cNvPr properties
 * and the picture-specific cNvPicPr properties. Each child start tag is handed to its own parser
 * until the closing nvPicPr tag. copy duplicates both parts, and toString writes them back while
 * leaving out empty ones.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class NonVisualPictureParseHandle {
	/**
	 * Both parts start non-null, so copy and toString can use them directly on a handle built with
	 * the no-arg constructor.
	 */
	private PictureDrawingParseHandle pictureProperties = new PictureDrawingParseHandle();

	private NonVisualProperties properties = new NonVisualProperties();

	public NonVisualPictureParseHandle() {

	}

	NonVisualPictureParseHandle(
			InternalXMLStreamReader reader)
			throws XMLStreamException {
		parse(reader);
	}

	private void parse(
			InternalXMLStreamReader reader)
			throws XMLStreamException {

		while (true) {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("cNvPicPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.pictureProperties = new PictureDrawingParseHandle(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("cNvPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.properties = new NonVisualProperties(
						reader);
			}

			// The loop stops on the nvPicPr end tag in the chartDrawing namespace; other events
			// are stepped over by next().
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("nvPicPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				break;
			}
			reader.get().next();
		}
	}

	public final NonVisualPictureParseHandle copy() {
		NonVisualPictureParseHandle h = new NonVisualPictureParseHandle();
		h.pictureProperties = this.pictureProperties.copy();
		h.properties = this.properties.clone();
		return h;
	}

	final PictureDrawingParseHandle getPictureProperties() {
		return this.pictureProperties;
	}

	final NonVisualProperties getProperties() {
		return this.properties;
	}

	@Override
	public final String toString() {
		// cNvPr is written first and then cNvPicPr. A cNvPicPr carrying preferRelativeResize="1"
		// is kept because it no longer matches the empty string.
		String t = "<" + "cdr:nvPicPr" + ">";
		String p = this.properties.toString();
		if (!NonVisualProperties.isEmpty(
				p))
			t += p;
		p = this.pictureProperties.toString();
		if (!p.equals("<cdr:cNvPicPr></cdr:cNvPicPr>"))
			t += p;
		t += "</" + "cdr:nvPicPr" + ">";
		return t;
	}
}
