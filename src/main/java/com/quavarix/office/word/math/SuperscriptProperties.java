/*
 * Holds the control properties of a superscript, parsed from an m:sSupPr element and written back
 * as one. The constructor scans from the sSupPr start tag to its end tag and keeps the last ctrlPr
 * it meets. When the control is empty, toString's output is exactly the string that
 * isEmptySuperscriptProperties tests for.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SuperscriptProperties {

	private ControlProperties controlProperties = new ControlProperties();

	public SuperscriptProperties() {
	}

	/**
	 * Stops on the sSupPr end tag without advancing, so the enclosing Superscript loop sees that
	 * tag and steps past it.
	 */
	SuperscriptProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException {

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
					xmlReader.get().getLocalName().equals("sSupPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			xmlReader.get().next();
		}

	}

	/**
	 * Matches only the exact text toString gives when the control is omitted. Any change to
	 * toString's tags must be mirrored here, or empty properties would start being written.
	 */
	static boolean isEmptySuperscriptProperties(String propertiesString) {

		return propertiesString.equals("<m:sSupPr></m:sSupPr>");
	}

	public SuperscriptProperties clone() {
		SuperscriptProperties superscriptProperties = new SuperscriptProperties();
		superscriptProperties.controlProperties = controlProperties.clone();
		return superscriptProperties;
	}

	public ControlProperties getControlProperties() {

		return controlProperties;
	}

	public String toString() {
		String output = "<m:sSupPr>";
		String control = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control)) {
			output += control;
		}
		output += "</m:sSupPr>";
		return output;
	}

}
