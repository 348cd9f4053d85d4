/*
 * Holds the pivot-table source of a chart, a name and a numeric format id, read from a
 * c:pivotSource element and written back as XML text. The package-private constructor consumes the
 * reader up to the closing pivotSource tag, clone copies both values, and toString rebuilds the
 * element from the fields as they stand.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class PivotSource {

	private String name;
	/**
	 * -1 marks the format as unset; toString writes fmtId only when the value is zero or more.
	 */
	private int format = -1;

	public PivotSource() {
	}

	PivotSource(InternalXMLStreamReader parser) throws XMLStreamException {
		readPivotSourceElement(parser);
	}

	/**
	 * Expects the reader on the opening pivotSource tag and advances with next() until it sits on
	 * the closing one. Children are matched by local name and chart namespace only, and a fmtId
	 * whose val is not an integer makes Integer.parseInt throw NumberFormatException.
	 */
	private void readPivotSourceElement(InternalXMLStreamReader parser) throws XMLStreamException {
		do {
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("fmtId") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pValueString = parser.get().getAttributeValue(null, "val");
				if (pValueString != null && pValueString.length() > 0) {
					format = Integer.parseInt(pValueString);
				}
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("name") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				name = parser.get().getElementText();
			}

			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("pivotSource") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			parser.get().next();
		} while (true);
	}

	@Override
	public PivotSource clone() {
		PivotSource newPivotSource = new PivotSource();

		newPivotSource.format = this.format;
		newPivotSource.name = this.name;

		return newPivotSource;
	}

	public int getFormat() {
		return format;
	}

	public String getName() {
		return name;
	}

	public void setFormat(int format) {
		this.format = format;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		String sXML = "<c:pivotSource>";

		if (name != null) {
			sXML += "<c:name>";
			sXML += Util.encodeEscapeCharacters(name);
			sXML += "</c:name>";
		}
		// Example: name null and format 3 give <c:pivotSource><c:fmtId val="3" /></c:pivotSource>,
		// and name is always written before fmtId whatever order they were read in.
		if (format >= 0) {
			sXML += "<c:fmtId val=\"";
			sXML += format;
			sXML += "\" />";
		}
		sXML += "</c:pivotSource>";

		return sXML;
	}

}
