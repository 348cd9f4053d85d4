/*
 * Holds a width and height pair as Unit values and converts it to and from the DrawingML a:ext
 * element. The reader constructor reads cx and cy from the current start element. It then advances
 * the shared stream to the matching a:ext end element. toString writes the pair back as EMU
 * attributes, and clone copies both units.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

import javax.xml.stream.XMLStreamException;

public class Extents {

	private Unit width;
	
	private Unit height;
	
	public Extents() {
		
	}
	
	public Extents(long width, long height) {
		this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
		this.height = new Unit(height, UnitType.ENGLISH_METRIC_UNIT);
	}
	
	public Extents(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}
	
	public Extents(Unit width, Unit height) {
		this.width = width;
		this.height = height;
	}
	
	/**
	 * The reader must be on the a:ext start element, because the attributes are read from the
	 * current event. A missing or empty cx or cy leaves that side null.
	 */
	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		String value = null;
		
		value = xmlReader.get().getAttributeValue(null, "cx");
		String s = xmlReader.get().getAttributeValue(null, "cy");
		
		if (value != null && value.length() > 0) {
			width = new Unit(value);
		}
		
		if (s != null && s.length() > 0) {
			height = new Unit(s);
		}

		// Stops only on an end element whose local name is ext in the DrawingML main namespace, so
		// the caller gets the reader positioned on that end element.
		while (!xmlReader.get().isEndElement() || xmlReader.get().getLocalName() == null || xmlReader.get().getNamespaceURI() == null || !xmlReader.get().getLocalName().equals("ext") || !xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
			xmlReader.get().next();
		}

	}
	
	@Override
	public Extents clone() {
		Extents extents;
		
		extents = new Extents();
		
		if (height != null) {
			extents.height = height.clone();
		}

		if (width != null) {
			extents.width = width.clone();
		}

		return extents;
	}
	
	public Unit getHeight() {
		return height;
	}

	public Unit getWidth() {
		return width;
	}
	
	public void setHeight(Unit height) {
		this.height = height;
	}
	
	public void setWidth(Unit width) {
		this.width = width;
	}
	
	@Override
	public String toString() {
		String xml;
		
		xml = "";
		
		// Each side is written only when it is set, so an Extents with only a height yields an
		// a:ext element carrying just cy.
		if (width != null) {
			xml += " cx=\"" + width.toEnglishMetricUnit() + "\"";			
		}
		
		if (height != null) {
			xml += " cy=\"" + height.toEnglishMetricUnit() + "\"";
		}
		
		return "<a:ext" + xml + "/>";
	}
}
