/*
 * Models one string point of a chart (pt), holding an optional idx attribute and the text of its v
 * child. It is parsed from the stream and written back with the text passed through
 * Util.encodeEscapeCharacters.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class StringPoint {

	/**
	 * -1 means no idx; toString writes the attribute only when index is 0 or more.
	 */
	private int index;
	private String value;

	public StringPoint() {
		this.index = -1;
	}

	public StringPoint(int index, String value) {
		this.index = index;
		this.value = value;
	}

	StringPoint(InternalXMLStreamReader reader) throws XMLStreamException {
		this.index = -1;
		this.readStringPointElements(reader);
	}

	private void readStringPointElements(InternalXMLStreamReader reader) throws XMLStreamException {

		// idx is read from the event current on entry, so the reader must be positioned on the pt
		// start element when this runs.
		String attributeValue = reader.get().getAttributeValue(null, "idx");
		if (attributeValue != null && attributeValue.length() > 0) {
			this.index = Integer.parseInt(attributeValue);
		}

		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("v") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// getElementText reads the text and leaves the reader on the v end element, and
				// the loop then carries on toward the pt end tag.
				this.value = reader.get().getElementText();
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StringPoint clone() {

		StringPoint stringPoint = new StringPoint();

		stringPoint.index = this.index;
		stringPoint.value = this.value;

		return stringPoint;
	}

	public int getIndex() {
		return this.index;
	}

	public String getValue() {
		return this.value;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {

		// For example, index 0 with value "Q1" gives a pt with idx="0" wrapping a v element; a
		// null value produces an empty pt, and a negative index drops the idx attribute.
		String chartXMLStr = "<c:pt" + (this.index >= 0 ? " idx=\"" + this.index + "\"" : "") + ">";

		if (this.value != null) {
			chartXMLStr += "<c:v>" + Util.encodeEscapeCharacters(this.value) + "</c:v>";
		}

		chartXMLStr += "</c:pt>";

		return chartXMLStr;
	}
}
