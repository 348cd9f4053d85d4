/*
 * Holds numeric data kept inline in a chart, read from a c:numLit element: a format code, an
 * explicit point count and a list of points. The reader constructor walks the stream until the
 * numLit end tag. It takes the formatCode text, hands each pt start tag to NumericPoint, which
 * reads up to its own end tag, and parses ptCount's val attribute. The stored count is kept apart
 * from the list and written as it was read, so it need not match the number of points. clone and
 * toString carry all three values.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class NumberLiteral {
	/* Instance constructors */
	public NumberLiteral() {
		this.numericPoints = new ArrayList<NumericPoint>();
		// The value -1 means no count, and toString writes ptCount only when the count is zero or
		// more.
		this.pointCount = -1;
	}

	NumberLiteral(InternalXMLStreamReader reader) throws XMLStreamException {
		this.numericPoints = new ArrayList<NumericPoint>();
		this.pointCount = -1;
		readNumberLiteralXml(reader);
	}

	private void readNumberLiteralXml(InternalXMLStreamReader reader) throws XMLStreamException {
		do {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("formatCode"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				// getElementText leaves the reader on the formatCode end tag, so the end-tag check
				// and next() below still work.
				this.formatCode = reader.get().getElementText();
			} else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("pt"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				NumericPoint parsedNumericPoint = new NumericPoint(reader);
				this.numericPoints.add(parsedNumericPoint);
			} else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ptCount"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				String val = reader.get().getAttributeValue(null, "val");
				// A missing or empty val leaves the count at -1, while a non-numeric one makes
				// Integer.parseInt throw NumberFormatException.
				if ((val != null) && (val.length() > 0)) {
					this.pointCount = Integer.parseInt(val);
				}
			}
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("numLit"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			}
			reader.get().next();
		} while (true);
	}

	/* Clone */
	public NumberLiteral clone() {
		NumberLiteral clonedNumberLiteral = new NumberLiteral();
		clonedNumberLiteral.formatCode = this.formatCode;
		for (NumericPoint numPoint : this.numericPoints) {
			clonedNumberLiteral.numericPoints.add(numPoint.clone());
		}
		clonedNumberLiteral.pointCount = this.pointCount;

		return clonedNumberLiteral;
	}

	/* Getters and setters */
	public String getFormatCode() {
		return formatCode;
	}

	public List<NumericPoint> getNumericPoints() {
		// The internal list is returned, so points added through it are cloned and written along
		// with the rest.
		return numericPoints;
	}

	public int getPointCount() {
		return pointCount;
	}

	public void setFormatCode(String formatCode) {
		this.formatCode = formatCode;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	public String toString() {
		// Output order is formatCode, then ptCount, then the points in list order; a count of 2
		// with two points, for example, gives ptCount val "2" followed by two pt elements.
		String returnValue = "<c:numLit>";
		if (this.formatCode != null) {
			returnValue = returnValue + "<c:formatCode>" + Util.encodeEscapeCharacters(this.formatCode) + "</c:formatCode>";
		}
		if (this.pointCount >= 0) {
			returnValue = returnValue + "<c:ptCount val=\"" + this.pointCount + "\" />";
		}
		for (int i = 0; i < this.numericPoints.size(); i++) {
			returnValue = returnValue + (this.numericPoints).get(i).toString();
		}
		returnValue = returnValue + "</c:numLit>";
		return returnValue;
	}

	private String formatCode;
	private List<NumericPoint> numericPoints;
	private int pointCount;
}
