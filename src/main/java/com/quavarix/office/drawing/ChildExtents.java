package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

import javax.xml.stream.XMLStreamException;

/**
 * The size of the drawing canvas element's child coordinate system.
 *
 */
public class ChildExtents {

	/**
	 * The height of this element's child extents.
	 */
	private Unit height;
	/**
	 * The width of this element's child extents.
	 */
	private Unit width;

	/**
	 * Default constructor.
	 */
	public ChildExtents() {
	}

	/**
	 * Default constructor.
	 *
	 * @param width  The width of this element's child extents, in EMUs.
	 * 
	 * @param height The height of this element's child extents, in EMUs.
	 */
	public ChildExtents(long width, long height) {
		// Raw numbers are taken as EMUs. For example, 914400 EMUs is one inch.
		this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
		this.height = new Unit(height, UnitType.ENGLISH_METRIC_UNIT);
	}

	/**
	 * Expects the reader on the chExt start tag and leaves it on the matching end tag.
	 */
	ChildExtents(InternalXMLStreamReader reader) throws XMLStreamException {
		readExtents(reader);
	}

	/**
	 * Default constructor.
	 *
	 * @param width  The width of this element's child extents.
	 * 
	 * @param height The height of this element's child extents.
	 */
	public ChildExtents(Unit width, Unit height) {
		this.width = width;
		this.height = height;
	}

	private void readExtents(InternalXMLStreamReader reader) throws XMLStreamException {
		String nameSpace = null;
		String cxString = reader.get().getAttributeValue(nameSpace, "cx");
		String cyString = reader.get().getAttributeValue(nameSpace, "cy");
		// A missing or empty cx or cy leaves that dimension null, and toString then leaves that
		// attribute out.
		if (cxString != null && cxString.length() > 0) {
			width = new Unit(cxString);
		}

		if (cyString != null && cyString.length() > 0) {
			height = new Unit(cyString);
		}
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chExt")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ChildExtents clone() {
		// Each Unit is cloned, so the copy shares no Unit with this object.
		ChildExtents object = new ChildExtents();
		if (height != null) {
			object.height = height.clone();
		}
		if (width != null) {
			object.width = width.clone();
		}
		return object;
	}

	/**
	 * Returns the height of this element's child extents.
	 *
	 * @return the height of this element's child extents.
	 */
	public Unit getHeight() {
		return height;
	}

	/**
	 * Returns the width of this element's child extents.
	 *
	 * @return the width of this element's child extents.
	 */
	public Unit getWidth() {
		return width;
	}

	/**
	 * Sets the height of this element's child extents.
	 *
	 * @param height the height of this element's child extents.
	 */
	public void setHeight(Unit height) {
		this.height = height;
	}

	/**
	 * Sets the width of this element's child extents.
	 *
	 * @param width the width of this element's child extents.
	 */
	public void setWidth(Unit width) {
		this.width = width;
	}

	@Override
	public String toString() {
		String buffer = "";
		buffer += buffer += "<a:chExt";
		// Each dimension is written through toEnglishMetricUnit. A null one is skipped, so an
		// object with neither value writes "<a:chExt/>".
		buffer += width != null ? " cx=\"" + width.toEnglishMetricUnit() + "\"" : "";
		if (height != null) {
			buffer += " cy=\"" + height.toEnglishMetricUnit() + "\"";
		}
		buffer += "/>";
		return buffer;
	}
}
