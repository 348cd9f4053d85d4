/*
 * Holds the control properties of an upper-limit construct, parsed from an m:limUppPr element and
 * written back as one. The constructor scans from the limUppPr start tag to its end tag and keeps
 * the last ctrlPr it meets. When the control is empty, toString yields exactly the string that
 * isEmptyUpperLimitProperties tests for.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class UpperLimitProperties {

	private ControlProperties controlProperties = new ControlProperties();

	public UpperLimitProperties() {
	}

	/**
	 * Stops on the limUppPr end tag without advancing, so the enclosing UpperLimit loop sees that
	 * tag and steps past it.
	 */
	UpperLimitProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException {

		while (true) {
			if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("ctrlPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				controlProperties = new ControlProperties(xmlReader);
			}
			if (xmlReader.get().isEndElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("limUppPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			xmlReader.get().next();
		}

	}

	/**
	 * Matches only the exact text toString gives when the control is omitted. Changing toString's
	 * tags without updating this string would make empty properties appear in the output.
	 */
	static boolean isEmptyUpperLimitProperties(String propertiesString) {

		return propertiesString.equals("<m:limUppPr></m:limUppPr>");
	}

	public UpperLimitProperties clone() {
		UpperLimitProperties upperLimitProperties = new UpperLimitProperties();
		upperLimitProperties.controlProperties = controlProperties.clone();
		return upperLimitProperties;
	}

	public ControlProperties getControlProperties() {

		return controlProperties;
	}

	public String toString() {
		String output = "<m:limUppPr>";
		String control = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control)) {
			output += control;
		}
		output += "</m:limUppPr>";
		return output;
	}

}
