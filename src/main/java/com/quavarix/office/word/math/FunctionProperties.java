/*
 * Holds the properties block of a math function (m:funcPr), which here carries only control
 * properties, reading it from a streaming XML reader and writing it back. The reader walks from
 * the m:funcPr start tag to its end tag and passes any m:ctrlPr start to the ControlProperties
 * reader constructor.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FunctionProperties {
	FunctionProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	public FunctionProperties() {
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.controlProperties = new ControlProperties(reader);
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("funcPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

				break;
			}
			// Stepping only after the end test leaves the reader on the m:funcPr end tag when
			// parsing returns.
			reader.get().next();
		}
	}

	static boolean isEmptyProperties(String string) {
		// True exactly when toString wrote no control part; Function uses this to drop the whole
		// block from its output.
		if (string.equals("<m:funcPr></m:funcPr>"))
			return true;
		return false;
	}

	@Override
	public FunctionProperties clone() {
		FunctionProperties result = new FunctionProperties();
		result.controlProperties = this.controlProperties.clone();
		return result;
	}

	private ControlProperties controlProperties = new ControlProperties();

	public ControlProperties getControlProperties() {
		return this.controlProperties;
	}

	@Override
	public String toString() {
		String string = this.controlProperties.toString();
		String result;
		if (!ControlProperties.isEmptyControl(string)) {
			result = "<m:funcPr>" + string;
		} else {
			result = "<m:funcPr>";
		}
		result = result + "</m:funcPr>";
		return result;
	}
}
