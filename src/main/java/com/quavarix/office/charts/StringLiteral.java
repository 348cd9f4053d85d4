/*
 * Models an inline list of chart strings (strLit): a stored point count plus a list of StringPoint
 * entries. Unlike StringCache, this class keeps the ptCount value read from the stream instead of
 * deriving it from the list.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class StringLiteral {

	/**
	 * -1 means absent, and toString writes ptCount for any value of 0 or more. The field is
	 * independent of stringPoints and nothing keeps the two in step.
	 */
	private int pointCount;
	private List<StringPoint> stringPoints;

	public StringLiteral() {
		this.stringPoints = new ArrayList<>();
		this.pointCount = -1;
	}

	StringLiteral(InternalXMLStreamReader reader) throws XMLStreamException {
		this.stringPoints = new ArrayList<>();
		this.pointCount = -1;
		this.readStringLiteralElements(reader);
	}

	private void readStringLiteralElements(InternalXMLStreamReader reader) throws XMLStreamException {

		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				StringPoint stringPoint = new StringPoint(reader);
				this.stringPoints.add(stringPoint);
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ptCount") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String attributeValue = reader.get().getAttributeValue(null, "val");
				if (attributeValue != null && attributeValue.length() > 0) {
					// A non-numeric val makes Integer.parseInt throw NumberFormatException; a
					// missing or empty val leaves the count at -1.
					this.pointCount = Integer.parseInt(attributeValue);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StringLiteral clone() {

		StringLiteral stringLiteral = new StringLiteral();

		for (StringPoint stringPoint : this.stringPoints) {
			stringLiteral.stringPoints.add(stringPoint.clone());
		}

		// Copies the stored count as it stands, even when it does not match the number of copied
		// points.
		stringLiteral.pointCount = this.pointCount;

		return stringLiteral;
	}

	public int getPointCount() {
		return this.pointCount;
	}

	public List<StringPoint> getStringPoints() {
		return this.stringPoints;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	@Override
	public String toString() {

		String chartXMLStr = "<c:strLit>";

		// For example, pointCount 2 with one point yields ptCount val="2" followed by one pt,
		// while pointCount -1 yields no ptCount element.
		if (this.pointCount >= 0) {
			chartXMLStr = "<c:strLit><c:ptCount val=\"" + this.pointCount + "\" />";
		}

		for (int i = 0; i < this.stringPoints.size(); i++) {
			chartXMLStr += this.stringPoints.get(i).toString();
		}

		chartXMLStr += "</c:strLit>";

		return chartXMLStr;
	}
}
