/*
 * Parses the non-visual part of a chart-drawing group shape (nvGrpSpPr) into two parts: the common
 * cNvPr properties and the group-specific cNvGrpSpPr properties. Each child start tag is handed to
 * its own parser until the closing nvGrpSpPr tag. copy duplicates both parts, and toString writes
 * them back, omitting either one when it serialises as empty.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class NonVisualGroupParseHandle {

	/**
	 * Both parts start non-null, so copy and toString need no null checks even when a tag was
	 * absent from the input.
	 */
	private GroupShapePropertiesParseHandle groupProperties = new GroupShapePropertiesParseHandle();

	private NonVisualProperties properties = new NonVisualProperties();

	NonVisualGroupParseHandle() {

	}

	NonVisualGroupParseHandle(
			InternalXMLStreamReader reader)
			throws XMLStreamException {
		parse(reader);
	}

	private void parse(
			InternalXMLStreamReader reader)
			throws XMLStreamException {

		while (true) {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("cNvGrpSpPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.groupProperties = new GroupShapePropertiesParseHandle(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("cNvPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.properties = new NonVisualProperties(
						reader);
			}

			// The loop stops on the nvGrpSpPr end tag in the chartDrawing namespace; any other
			// event is skipped by next().
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("nvGrpSpPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				break;
			}
			reader.get().next();
		}
	}

	public final NonVisualGroupParseHandle copy() {
		NonVisualGroupParseHandle h = new NonVisualGroupParseHandle();
		h.groupProperties = this.groupProperties.copy();
		h.properties = this.properties.clone();
		return h;
	}

	final GroupShapePropertiesParseHandle getGroupProperties() {
		return this.groupProperties;
	}

	final NonVisualProperties getProperties() {
		return this.properties;
	}

	@Override
	public final String toString() {
		// cNvPr is written before cNvGrpSpPr. When both are empty the result is just
		// <cdr:nvGrpSpPr></cdr:nvGrpSpPr>.
		String t = "<" + "cdr:nvGrpSpPr" + ">";
		String p = this.properties.toString();
		if (!NonVisualProperties.isEmpty(
				p))
			t += p;
		p = this.groupProperties.toString();
		// This is an exact string comparison, so only an empty cNvGrpSpPr element with no
		// attributes is dropped.
		if (!p.equals("<cdr:cNvGrpSpPr></cdr:cNvGrpSpPr>"))
			t += p;
		t += "</" + "cdr:nvGrpSpPr" + ">";
		return t;
	}
}
