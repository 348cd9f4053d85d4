/*
 * Models one data point of a chart series: an index, an optional format code and a value string,
 * read from a c:pt element. The reader constructor takes idx and formatCode from the start tag's
 * attributes and the value from the v child's text, stopping at the pt end tag. toString writes
 * the same element back and treats a negative index as unset.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class NumericPoint {

	/* Instance constructors */
	public NumericPoint() {
		// The value -1 marks no index, so toString leaves out the idx attribute.
		index = -1;
	}

	/**
	 * Any index is stored as given, and a negative one is treated as unset when writing.
	 */
	public NumericPoint(int i, String v) {
		index = i;
		value = v;
	}

	NumericPoint(InternalXMLStreamReader reader) throws XMLStreamException {
		this.index = -1;
		readNumericPointXml(reader);
	}

	private void readNumericPointXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// Attributes are read here, before the loop moves the reader off the start tag.
		this.format = reader.get().getAttributeValue(null, "formatCode");
		String idx = reader.get().getAttributeValue(null, "idx");
		if ((idx != null) && (idx.length() > 0)) {
			// A non-numeric idx makes Integer.parseInt throw NumberFormatException out of the
			// constructor.
			this.index = Integer.parseInt(idx);
		}
		do {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("v"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				// getElementText leaves the reader on the v end tag, so the next() below moves on
				// without skipping the pt end tag.
				this.value = reader.get().getElementText();
			}
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("pt"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			}
			reader.get().next();
		} while (true);
	}

	public NumericPoint clone() {
		NumericPoint clonedNumericPoint = new NumericPoint();
		clonedNumericPoint.format = this.format;
		clonedNumericPoint.index = this.index;
		clonedNumericPoint.value = this.value;

		return clonedNumericPoint;
	}

	public String getFormat() {
		return format;
	}

	public int getIndex() {
		return index;
	}

	public String getValue() {
		return value;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String toString() {
		String returnValue = "<c:pt";
		// For example, index 2 with no format writes an opening tag carrying idx "2", while a
		// point with no index and no value writes an empty pt element.
		if (this.index >= 0) {
			returnValue = returnValue + " idx=" + "\"" + this.index + "\"";
		}
		if (this.format != null) {
			returnValue = returnValue + " formatCode=\"" + Util.encodeEscapeCharacters(this.format) + "\"";
		}
		returnValue = returnValue + ">";

		if (this.value != null) {
			returnValue = returnValue + "<c:v>" + Util.encodeEscapeCharacters(this.value) + "</c:v>";
		}
		returnValue = returnValue + "</c:pt>";
		return returnValue;
	}

	private int index;
	private String format;
	private String value;
}
