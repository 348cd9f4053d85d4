package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The Shape class represents a diagram shape with its attributes and its list of ShapeAdjust objects.
 */
public class Shape implements IElement, ILayoutNodeElement {

	private boolean useImagePlaceholder;
	private boolean hideGeometry;
	private boolean preventTextEditing;
	/**
	 * Integer.MIN_VALUE (-2147483648.0) means "not set". toString writes rot only above it, so a
	 * new shape, or one parsed without rot, has no rot attribute.
	 */
	private double rotation = Integer.MIN_VALUE;
	private List<ShapeAdjust> shapeAdjusts = new ArrayList<ShapeAdjust>();
	private String type;
	/**
	 * Same "not set" marker as rotation. Passing Integer.MIN_VALUE to setZOrderOffset also drops
	 * zOrderOff from the output.
	 */
	private int zOrderOffset = Integer.MIN_VALUE;

	/**
	 * Shape default constructor.
	 */
	public Shape() {
	}

	/**
	 * Expects the reader on the dgm:shape start tag. Parsing stops with the reader on the matching
	 * end tag.
	 */
	Shape(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		parseXml(xmlStreamReader);
	}

	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String defaultNamespaceURI = null;
		// Attributes are read before the first next(), because StAX exposes them only while the
		// reader sits on the start tag. Moving these reads below the loop would break them.
		type = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "type");
		String blipPhldr_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "blipPhldr");
		String hideGeom_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "hideGeom");
		String lkTxEntry_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "lkTxEntry");
		String rot_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "rot");
		String zOrderOff_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "zOrderOff");
		// A missing or empty attribute leaves the field at its default (false or the marker). A
		// non-numeric rot or zOrderOff throws NumberFormatException, and the shape is not built.
		if (blipPhldr_s != null && blipPhldr_s.length() > 0) {
			useImagePlaceholder = Modifier.parseBoolean(blipPhldr_s);
		}
		if (hideGeom_s != null && hideGeom_s.length() > 0) {
			hideGeometry = Modifier.parseBoolean(hideGeom_s);
		}
		if (lkTxEntry_s != null && lkTxEntry_s.length() > 0) {
			preventTextEditing = Modifier.parseBoolean(lkTxEntry_s);
		}
		if (rot_s != null && rot_s.length() > 0) {
			rotation = Double.parseDouble(rot_s);
		}
		if (zOrderOff_s != null && zOrderOff_s.length() > 0) {
			zOrderOffset = Integer.parseInt(zOrderOff_s);
		}
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("adjLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// Collects every adj inside adjLst in document order, duplicates included. Each
				// one gets the shared reader at its own start tag.
				while (true) {
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("adj") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						ShapeAdjust shapeAdjust = new ShapeAdjust(xmlStreamReader);
						shapeAdjusts.add(shapeAdjust);
					}
					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("adjLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						break;
					}
					xmlStreamReader.get().next();
				}
			}
			// Only the dgm:shape end tag ends the outer walk.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("shape") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Shape clone() {
		// The copy gets its own list, filled with clones of each ShapeAdjust. Adding to or
		// removing from one list never affects the other.
		Shape clonedShape = new Shape();
		for (ShapeAdjust shapeAdjust : shapeAdjusts) {
			clonedShape.shapeAdjusts.add(shapeAdjust.clone());
		}
		clonedShape.useImagePlaceholder = useImagePlaceholder;
		clonedShape.hideGeometry = hideGeometry;
		clonedShape.preventTextEditing = preventTextEditing;
		clonedShape.rotation = rotation;
		clonedShape.type = type;
		clonedShape.zOrderOffset = zOrderOffset;

		return clonedShape;
	}

	/**
	 * Obtains the double value that represents the rotation of this shape.
	 * 
	 * @return the double value representing the rotation of a shape.
	 */
	public double getRotation() {
		return rotation;
	}

	/**
	 * Obtains a list of ShapeAdjust objects that belong to this Shape instance.
	 * 
	 * @return a list of ShapeAdjust objects that belong to this Shape instance.
	 */
	public List<ShapeAdjust> getShapeAdjusts() {
		// Returns the live list, not a copy. Adding or removing through it changes what toString
		// writes.
		return shapeAdjusts;
	}

	/**
	 * Obtains the string value that represents a preset shape type for this shape.
	 * 
	 * @return the string value that represents a preset shape type for this shape.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Obtains the integer value that represents the offset to be applied to the z-order position of this shape.
	 * 
	 * @return the integer that represents a z-order offset value.
	 */
	public int getZOrderOffset() {
		return zOrderOffset;
	}

	/**
	 * Indicates whether the geometry for this shape should be hidden.
	 * 
	 * @return a boolean value that indicates whether geometry for this shape should be hidden.
	 */
	public boolean isHideGeometry() {
		return hideGeometry;
	}

	/**
	 * Indicates whether text editing is prevented for this shape.
	 * 
	 * @return a boolean value that indicates whether text editing is prevented for this shape.
	 */
	public boolean isPreventTextEditing() {
		return preventTextEditing;
	}

	/**
	 * Indicates whether the contents of this shape should be displayed within an image placeholder graphic.
	 * 
	 * @return a boolean value that indicates whether the contents of this shape should be displayed within an image
	 *         placeholder graphic.
	 */
	public boolean isUseImagePlaceholder() {
		return useImagePlaceholder;
	}

	/**
	 * Sets a boolean value that indicates whether geometry for this shape should be hidden.
	 * 
	 * @param boolean_b
	 *            a boolean value that indicates whether geometry for this shape should be hidden.
	 */
	public void setHideGeometry(boolean boolean_b) {
		hideGeometry = boolean_b;
	}

	/**
	 * Sets a boolean value that indicates whether text editing is prevented for this shape.
	 * 
	 * @param boolean_b
	 *            a boolean value that indicates whether text editing is prevented for this shape.
	 */
	public void setPreventTextEditing(boolean boolean_b) {
		preventTextEditing = boolean_b;
	}

	/**
	 * Sets a double value that represents the rotation of this shape.
	 * 
	 * @param double_d
	 *            a double value representing the rotation of a shape.
	 */
	public void setRotation(double double_d) {
		rotation = double_d;
	}

	/**
	 * Sets the string value that represents a preset shape type for this shape.
	 * 
	 * @param string_s
	 *            a string value that represents a preset shape type for this shape.
	 */
	public void setType(String string_s) {
		type = string_s;
	}

	/**
	 * Sets a boolean value that indicates whether the contents of this shape should be displayed within an image
	 * placeholder graphic.
	 * 
	 * @param boolean_b
	 *            a boolean value that indicates whether an image placeholder is used.
	 */
	public void setUseImagePlaceholder(boolean boolean_b) {
		useImagePlaceholder = boolean_b;
	}

	/**
	 * Sets an integer value that represents the offset to be applied to the z-order position of this shape.
	 * 
	 * @param int_i
	 *            an integer that represents a z-order offset value.
	 */
	public void setZOrderOffset(int int_i) {
		zOrderOffset = int_i;
	}

	@Override
	public String toString() {
		String property = "";
		// Marker test: for example, rotation 90.0 is written as rot="90.0" via Double.toString,
		// while the default is left out.
		if (rotation > Integer.MIN_VALUE) {
			property += " rot=\"" + Double.toString(rotation) + "\"";
		}
		if (type != null) {
			// The free-text type goes through Util.encodeEscapeCharacters before it is placed in
			// the attribute. The numeric attributes are written as they are.
			property += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}
		if (zOrderOffset > Integer.MIN_VALUE) {
			property += " zOrderOff=\"" + zOrderOffset + "\"";
		}
		// The flags are written only when true, and then as "1". A false flag is simply left out.
		if (hideGeometry) {
			property += " hideGeom=\"1\"";
		}
		if (preventTextEditing) {
			property += " lkTxEntry=\"1\"";
		}
		if (useImagePlaceholder) {
			property += " blipPhldr=\"1\"";
		}

		String shapeElement = "<dgm:shape" + property + ">";
		// adjLst is always written, even with no adjusts, as "<dgm:adjLst></dgm:adjLst>".
		String adjustList = "<dgm:adjLst>";
		for (int i = 0; i < shapeAdjusts.size(); i++) {
			ShapeAdjust shapeAdjust = shapeAdjusts.get(i);
			adjustList += shapeAdjust.toString();
		}
		adjustList += "</dgm:adjLst>";
		shapeElement += adjustList;
		shapeElement += "</dgm:shape>";

		return shapeElement;
	}
}
