package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * A data point for a second pie chart.
 */
public class SecondPiePoint {
	/**
	 * -1 means no value. toString writes no v element for any negative value.
	 */
	private int value = -1;

	/**
	 * Creates an empty second pie chart point.
	 */
	public SecondPiePoint() {
	}

	/**
	 * Creates a second pie chart point.
	 * @param value value of the point
	 */
	public SecondPiePoint(int value) {
		this.value = value;
	}

	SecondPiePoint(InternalXMLStreamReader staxReader) throws XMLStreamException {
		super();
		parseXml(staxReader);
	}

	/**
	 * Reads the number from the val attribute of a v element in the chart namespace, or from the
	 * element's text when it has no val attribute. Returns with
	 * the reader on the secondPiePt end tag. A non-numeric val makes parseInt throw.
	 */
	private void parseXml(InternalXMLStreamReader staxReader) throws XMLStreamException {
		while (true) {
			if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("v") && 
					staxReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null, "val");
				if (val == null || val.length() == 0) {
					val = staxReader.get().getElementText().trim();
				}
				if (val != null && val.length() > 0) {
					value = Integer.parseInt(val);
				}
			}
			if (staxReader.get().isEndElement() && staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("secondPiePt") && 
					staxReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				return;
			} else {
				staxReader.get().next();
			}
		}
	}

	@Override
	public SecondPiePoint clone() {
		SecondPiePoint point = new SecondPiePoint();
		point.value = value;
		return point;
	}

	/**
	 * Returns the value of the point.
	 * @return the value of the point
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Sets the value of the point.
	 * @param value the value of the point
	 */
	public void setValue(int value) {
		this.value = value;
	}


	/**
	 * Example: value 3 gives "<c:secondPiePt><c:v>3</c:v></c:secondPiePt>", while value -1 gives
	 * only the empty secondPiePt pair.
	 */
	@Override
	public String toString() {
		String s = "<c:secondPiePt>";
		if (value >= 0) {
			s = s + "<c:v>" + value + "</c:v>";
		}
		s = s + "</c:secondPiePt>";
		return s;
	}
}
