package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

import javax.xml.stream.XMLStreamException;

/**
 * The offset of the drawing canvas element's child coordinate system.
 *
 */
public class ChildOffset {

	/**
	 * The x-coordinate of this element's child coordinate system.
	 */
	private Unit x;

	/**
	 * The y-coordinate of this element's child coordinate system.
	 */
	private Unit y;

	/**
	 * Default constructor.
	 */
	public ChildOffset() {
	}

	/**
	 * Default constructor.
	 *
	 * @param x The x-coordinate of this element's child coordinate system, in EMUs.
	 * 
	 * @param y The y-coordinate of this element's child coordinate system, in EMUs.
	 */
	public ChildOffset(long x, long y) {
		// Raw numbers are taken as EMUs. For example, 914400 EMUs is one inch.
		this.x = new Unit(x, UnitType.ENGLISH_METRIC_UNIT);
		this.y = new Unit(y, UnitType.ENGLISH_METRIC_UNIT);
	}

	/**
	 * Expects the reader on the chOff start tag and leaves it on the matching end tag.
	 */
	ChildOffset(InternalXMLStreamReader reader) throws XMLStreamException {
		readOffset(reader);
	}

	/**
	 * Default constructor.
	 *
	 * @param x The x-coordinate of this element's child coordinate system.
	 * 
	 * @param y The y-coordinate of this element's child coordinate system.
	 */
	public ChildOffset(Unit x, Unit y) {
		this.x = x;
		this.y = y;
	}

	private void readOffset(InternalXMLStreamReader reader) throws XMLStreamException {
		String nameSpace = null;
		String xString = reader.get().getAttributeValue(nameSpace, "x");
		String yString = reader.get().getAttributeValue(nameSpace, "y");
		// A missing or empty x or y leaves that coordinate null, and toString then leaves that
		// attribute out.
		if (xString != null && xString.length() > 0) {
			x = new Unit(xString);
		}

		if (yString != null && yString.length() > 0) {
			y = new Unit(yString);
		}
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chOff")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ChildOffset clone() {
		// Each Unit is cloned, so the copy shares no Unit with this object.
		ChildOffset object = new ChildOffset();
		if (x != null) {
			object.x = x.clone();
		}
		if (y != null) {
			object.y = y.clone();
		}
		return object;
	}

	/**
	 * Returns the x-coordinate of this element's child coordinate system.
	 *
	 * @return the x-coordinate of this element's child coordinate system.
	 */
	public Unit getX() {
		return x;
	}

	/**
	 * Returns the y-coordinate of this element's child coordinate system.
	 *
	 * @return the y-coordinate of this element's child coordinate system.
	 */
	public Unit getY() {
		return y;
	}

	/**
	 * Sets the x-coordinate of this element's child coordinate system.
	 *
	 * @param x The x-coordinate of this element's child coordinate system.
	 */
	public void setX(Unit x) {
		this.x = x;
	}

	/**
	 * Sets the y-coordinate of this element's child coordinate system.
	 *
	 * @param y The y-coordinate of this element's child coordinate system.
	 */
	public void setY(Unit y) {
		this.y = y;
	}

	@Override
	public String toString() {
		String buffer = "";
		buffer += buffer += "<a:chOff";
		// Each coordinate is written through toEnglishMetricUnit. A null one is skipped, so an
		// object with neither value writes "<a:chOff/>".
		buffer += x != null ? " x=\"" + x.toEnglishMetricUnit() + "\"" : "";
		if (y != null) {
			buffer += " y=\"" + y.toEnglishMetricUnit() + "\"";
		}
		buffer += "/>";
		return buffer;
	}
}
