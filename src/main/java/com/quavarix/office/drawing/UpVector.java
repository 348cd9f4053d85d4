/*
 * Holds the optional dx, dy and dz parts of a DrawingML up element as Unit values, set through
 * setters or by the package-private reader constructor, which reads the attributes and then
 * consumes the element up to its closing tag. clone copies each part that is set, and toString
 * writes the element back with only the parts that are present.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * This element specifies the direction of the "up vector" that is used to define
 * a 3-D scene. A parent element that is capable of storing a 3-D scene will
 * define its own element with choice semantics for this field.
 * 
 */
public class UpVector {
	
	/**
	 * Each part stays null when its attribute is absent or empty, and clone and toString leave out
	 * any null part.
	 */
	private Unit distanceX;
	private Unit distanceY;
	private Unit distanceZ;
	
	public UpVector() {
		
	}
	
	UpVector(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// A null namespace makes the StAX lookup match each attribute by local name without
		// checking its namespace.
		String namespaceName = null;
		String dXString = reader.get().getAttributeValue(namespaceName, "dx");
		String dYString = reader.get().getAttributeValue(namespaceName, "dy");
		String dZString = reader.get().getAttributeValue(namespaceName, "dz");
		
		// An empty attribute value is treated like a missing one, so no Unit is built from it.
		if (dXString != null && dXString.length() > 0) {
			distanceX = new Unit(dXString);
		}
		
		if (dYString != null && dYString.length() > 0) {
			distanceY = new Unit(dYString);
		}
		
		if (dZString != null && dZString.length() > 0) {
			distanceZ = new Unit(dZString);
		}
		
		// Skips any content up to the closing up tag in the DrawingML main namespace, so the
		// reader is left on that end tag for the caller.
		while (!(reader.get().isEndElement() &&
				   reader.get().getLocalName() != null &&
				   reader.get().getNamespaceURI() != null &&
				   reader.get().getLocalName().equals("up") &&
				   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			reader.get().next();
		}
	}
	
	@Override
	public UpVector clone() {
		UpVector upVector = new UpVector();
		if (distanceX != null) {
			upVector.distanceX = distanceX.clone();
		}
		
		if (distanceY != null) {
			upVector.distanceY = distanceY.clone();
		}
		
		if (distanceZ != null) {
			upVector.distanceZ = distanceZ.clone();
		}
		
		return upVector;
	}
	
	public Unit getDistanceX() {
		return distanceX;
	}

	public Unit getDistanceY() {
		return distanceY;
	}

	public Unit getDistanceZ() {
		return distanceZ;
	}

	public void setDistanceX(Unit distanceX) {
		this.distanceX = distanceX;
	}

	public void setDistanceY(Unit distanceY) {
		this.distanceY = distanceY;
	}

	public void setDistanceZ(Unit distanceZ) {
		this.distanceZ = distanceZ;
	}
	
	@Override
	public String toString() {
		String attributes = "";
		
		if (distanceX != null) {
			// Parts are written in fixed dx, dy, dz order through toEnglishMetricUnit, and an
			// instance with no parts set yields just <a:up/>.
			attributes = attributes +  " dx=\"" + distanceX.toEnglishMetricUnit() +"\"";
		}
		
		if (distanceY != null) {
			attributes = attributes +  " dy=\"" + distanceY.toEnglishMetricUnit() +"\"";
		}
		
		if (distanceZ != null) {
			attributes = attributes +  " dz=\"" + distanceZ.toEnglishMetricUnit() +"\"";
		}
		
		return "<a:up" + attributes + "/>";
	}
}
