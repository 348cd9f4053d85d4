/*
 * Represents a DrawingML preset shadow: a preset kind, a direction, a distance and one color
 * child, read from a StAX stream and written back as prstShdw markup. The package-private stream
 * constructor reads the three attributes from the current start element. It then scans events to
 * the prstShdw end tag, storing a recognized color child in the inherited colorChoice field.
 * toString rebuilds the element from these fields, and clone copies them.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

public class PresetShadow extends Color {
	/**
	 * -1 marks that no direction is set; toString writes dir only for values of zero or more.
	 */
	private int direction = -1;
	private PresetShadowValue presetValue = PresetShadowValue.NONE;
	/**
	 * Null when no dist attribute was read or set, and toString then omits dist.
	 */
	private Unit distance;

	public PresetShadow() {

	}

	PresetShadow(InternalXMLStreamReader reader)
			throws javax.xml.stream.XMLStreamException {
		String namespace = null;
		String strDir = "";
		String strVal = "";
		String strDis = "";

		strDir = reader.get().getAttributeValue(namespace, "dir");
		strDis = reader.get().getAttributeValue(namespace, "dist");
		strVal = reader.get().getAttributeValue(namespace, "prst");

		if (strDir != null && strDir.length() > 0) {
			// Integer.parseInt throws NumberFormatException on a non-integer dir, and that
			// exception leaves this constructor.
			direction = Integer.parseInt(strDir);
		}

		if (strDis != null && strDis.length() > 0) {
			distance = new Unit(strDis);
		}

		if (strVal != null && strVal.length() > 0) {
			presetValue = DrawingEnumUtil.parsePresetShadowValue(strVal);
		}

		while (true) {
			// Each matching color child replaces colorChoice, so when several appear the last one
			// read is kept. scrgbClr maps to RgbColor and srgbClr to RgbHexColor. The color
			// constructor gets the reader; PresetColor returns on its own end tag, and this loop's
			// end check and next() move on from there.
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hslClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("schemeClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("scrgbClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("srgbClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sysClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(reader);
			}

			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstShdw")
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
	public PresetShadow clone() {
		// colorChoice and distance are copied through their own clone methods, and only when they
		// are non-null.
		PresetShadow cloned = new PresetShadow();
		if (this.colorChoice != null) {
			cloned.colorChoice = this.colorChoice.clone();
		}
		cloned.direction = this.direction;
		if (this.distance != null) {
			cloned.distance = this.distance.clone();
		}
		cloned.presetValue = this.presetValue;
		return cloned;
	}

	public int getDirection() {
		return direction;
	}

	public Unit getDistance() {
		return distance;
	}

	public PresetShadowValue getValue() {
		return presetValue;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setDistance(Unit distance) {
		this.distance = distance;
	}

	public void setValue(PresetShadowValue presetValue) {
		this.presetValue = presetValue;
	}

	@Override
	public String toString() {
		String attributes = "";

		attributes += (presetValue != PresetShadowValue.NONE ? " prst=\""
				+ DrawingEnumUtil.formatPresetShadowValue(presetValue) + "\"" : "");
		attributes += (distance != null ? " dist=\""
				+ distance.toEnglishMetricUnit() + "\"" : "");

		String returnValue = "<a:prstShdw";

		// Attributes come out in the order prst, dist, dir. Example: with presetValue NONE,
		// distance null and direction 0, the start tag is <a:prstShdw dir="0">; with direction -1
		// it is <a:prstShdw>.
		returnValue += (direction >= 0 ? attributes + " dir=\"" + direction
				+ "\"" : attributes);
		returnValue += ">";

		// Without a color, the element is written with nothing between its tags.
		if (colorChoice != null) {
			returnValue += colorChoice.toString();
		}

		returnValue += "</a:prstShdw>";

		return returnValue;
	}
}
