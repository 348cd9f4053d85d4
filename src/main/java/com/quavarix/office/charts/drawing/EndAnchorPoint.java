/*
 * Holds the end corner of a chart-drawing anchor, read from the x and y children of a cdr:to
 * element and written back in the same form. Parsing reads each child's text as a double and stops
 * at the closing to tag. clone copies both coordinates, and toString writes only the coordinates
 * that are set.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class EndAnchorPoint {
	/**
	 * -1.0 acts as "unset": toString writes a coordinate only when it is greater than -1.0, so a
	 * value of -1 or less is never written.
	 */
	private double x = -1.0D;

	private double y = -1.0D;

	public EndAnchorPoint() {

	}

	EndAnchorPoint(
			InternalXMLStreamReader reader)
			throws XMLStreamException {
		parse(reader);
	}

	private void parse(
			InternalXMLStreamReader reader)
			throws XMLStreamException {

		while (true) {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("x")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				// getElementText consumes the text and leaves the reader on the x end tag. Empty
				// text keeps -1.0, and non-numeric text makes Double.parseDouble throw
				// NumberFormatException.
				String s = reader.get().getElementText();
				if ((s != null)
						&& (s.length() > 0))
					this.x = Double.parseDouble(s);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("y")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				String s = reader.get().getElementText();
				if ((s != null)
						&& (s.length() > 0)) {
					this.y = Double.parseDouble(s);
				}
			}

			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("to")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public EndAnchorPoint clone() {
		EndAnchorPoint o = new EndAnchorPoint();
		o.x = this.x;
		o.y = this.y;
		return o;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public void setX(
			double v) {
		this.x = v;
	}

	public void setY(
			double v) {
		this.y = v;
	}

	@Override
	public String toString() {
		StringBuilder p = new StringBuilder("<cdr:to>");
		// For example, x 2.5 with y unset gives <cdr:to><cdr:x>2.5</cdr:x></cdr:to>.
		if (this.x > -1.0D)
			p.append("<")

			.append("cdr:x").append(">")

			.append(Double.toString(
					this.x))

			.append("</").append("cdr:x").append(">");

		if (this.y > -1.0D)
			p.append("<")

			.append("cdr:y").append(">")

			.append(Double.toString(
					this.y))

			.append("</").append("cdr:y").append(">");

		p.append("</cdr:to>");
		return p.toString();
	}
}
