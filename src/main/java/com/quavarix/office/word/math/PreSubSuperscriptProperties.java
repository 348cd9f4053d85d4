/*
 * Holds the m:sPrePr properties of a pre-sub-superscript, which consist only of a
 * ControlProperties. It parses from the stream up to the closing m:sPrePr and writes the control
 * properties back only when they are not empty. For an untouched object it writes the exact string
 * isEmptyElement checks.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class PreSubSuperscriptProperties {
	private ControlProperties controlProperties = new ControlProperties();

	public PreSubSuperscriptProperties() {
	}

	PreSubSuperscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Only ctrlPr is recognised; any other child event is skipped by next() until the
			// closing m:sPrePr is reached.
			if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				controlProperties = new ControlProperties(reader);
			}
			if ((reader.get().isEndElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("sPrePr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	/**
	 * Matches exactly what toString yields when the control properties are empty, letting
	 * PreSubSuperscript omit the whole block.
	 */
	static boolean isEmptyElement(String xmlString) {
		return xmlString.equals("<m:sPrePr></m:sPrePr>");
	}

	@Override
	public PreSubSuperscriptProperties clone() {
		PreSubSuperscriptProperties clone = new PreSubSuperscriptProperties();
		clone.controlProperties = controlProperties.clone();
		return clone;
	}

	public ControlProperties getControlProperties() {
		return controlProperties;
	}

	@Override
	public String toString() {
		// Result is either "<m:sPrePr></m:sPrePr>" or the same tags wrapped around the non-empty
		// control XML.
		String value = "";
		String control = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control)) {
			value = "<m:sPrePr>" + control;
		} else {
			value = "<m:sPrePr>";
		}
		value += "</m:sPrePr>";
		return value;

	}

}
