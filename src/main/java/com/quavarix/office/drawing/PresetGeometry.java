/*
 * Holds a DrawingML preset geometry: a shape type plus the shape guides listed under its avLst
 * child. It can be read from a StAX stream and written back as prstGeom markup. readElement takes
 * the prst attribute from the current start element, then walks events to the prstGeom end tag,
 * collecting each gd element found inside avLst.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

public class PresetGeometry {
	/**
	 * NONE means no prst attribute, and toString then omits it.
	 */
	private ShapeType shapeType = ShapeType.NONE;
	private List<ShapeGuide> shapeGuides = new ArrayList<ShapeGuide>();

	public PresetGeometry() {

	}

	/**
	 * The reader must sit on the prstGeom start element; on return it is left on the matching end
	 * event, not past it.
	 */
	public PresetGeometry(InternalXMLStreamReader reader)
			throws javax.xml.stream.XMLStreamException {
		readElement(reader);
	}

	public PresetGeometry(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	private void readElement(InternalXMLStreamReader reader)
			throws javax.xml.stream.XMLStreamException {
		String namespace = null;
		String strVal = "";
		
		strVal = reader.get().getAttributeValue(namespace, "prst");
		
		if (strVal != null 
				&& strVal.length() > 0) {
			this.shapeType = DrawingEnumUtil.parseShapeType(strVal);
		}
		
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("avLst")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// This inner loop stops on the avLst end tag without advancing. The outer end
				// check then sees that tag, does not match it, and next() moves past it. gd
				// elements outside avLst are never collected.
				while (true) {
					if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("gd")
							&& reader
									.get()
									.getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
						ShapeGuide shapeGuide = new ShapeGuide(reader);
						shapeGuides.add(shapeGuide);
					}

					if (reader.get().isEndElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("avLst")
							&& reader
									.get()
									.getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
						break;
					}

					reader.get().next();
				}
			}

			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstGeom")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PresetGeometry clone() {
		PresetGeometry cloned = new PresetGeometry();
		for (ShapeGuide sg : this.shapeGuides) {
			cloned.shapeGuides.add(sg.clone());
		}
		cloned.shapeType = this.shapeType;
		return cloned;
	}

	/**
	 * Returns the live list, so guides added or removed by callers change this object directly.
	 */
	public List<ShapeGuide> getShapeGuides() {
		return shapeGuides;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	@Override
	public String toString() {
		String returnValue = "<a:prstGeom";

		returnValue += (shapeType != ShapeType.NONE ? " prst=\""
				+ DrawingEnumUtil.formatShapeType(shapeType) + "\"" : "");
		returnValue += ">";

		// avLst is always written, as an empty <a:avLst></a:avLst> when there are no guides.
		returnValue += "<a:avLst>";
		for (int i = 0; i < shapeGuides.size(); i++) {
			returnValue += shapeGuides.get(i).toString();
		}
		returnValue += "</a:avLst>";

		returnValue += "</a:prstGeom>";
		return returnValue;
	}
}
