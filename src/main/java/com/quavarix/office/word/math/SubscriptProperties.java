/*
 * Holds the control properties of an m:sSubPr element, reads them from a stream and writes them
 * back as markup. When the control properties serialize as empty, toString yields exactly the
 * string that isEmptyProperties tests for, which lets Subscript leave the tag out.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SubscriptProperties {

	private ControlProperties controlProperties = new ControlProperties();

	public SubscriptProperties() {
	}

	SubscriptProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
		parseElements(reader);
	}

	/**
	 * Only ctrlPr is read, and a later one replaces an earlier one. The loop stops on the sSubPr
	 * end tag without advancing.
	 */
	private void parseElements(final InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				controlProperties = new ControlProperties(reader);
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			reader.get().next();
		}
	}

	/**
	 * Compares the whole serialized string, so it depends on the exact markup that toString
	 * writes.
	 */
	static boolean isEmptyProperties(String str) {
		return str.equals("<m:sSubPr></m:sSubPr>");
	}

	@Override
	public SubscriptProperties clone() {
		final SubscriptProperties subscriptProperties = new SubscriptProperties();
		subscriptProperties.controlProperties = controlProperties.clone();
		return subscriptProperties;
	}

	public ControlProperties getControlProperties() {
		return controlProperties;
	}

	@Override
	public String toString() {
		String result;
		final String tmp = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(tmp)) {
			result = "<m:sSubPr>" + tmp;
		} else {
			result = "<m:sSubPr>";
		}
		result += "</m:sSubPr>";
		return result;
	}

}
