/*
 * Holds a chart's display-units setting as a c:dispUnits element: a built-in unit, a custom unit
 * value and an optional label. The reader-based constructor fills these from the element's
 * children until the dispUnits end tag. toString writes back only the parts that are set, and
 * clone copies them with the label cloned.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class DisplayUnits {

	public double getCustomUnit() {
		return customUnit;
	}

	public DisplayUnitsLabel getLabel() {
		return label;
	}

	public BuiltInUnit getUnit() {
		return unit;
	}

	public void setCustomUnit(double customUnit) {
		this.customUnit = customUnit;
	}

	public void setLabel(DisplayUnitsLabel label) {
		this.label = label;
	}

	public void setUnit(BuiltInUnit unit) {
		this.unit = unit;
	}

	/**
	 * custUnit, when set, goes directly after the opening tag, followed by builtInUnit and then
	 * the label. Example: customUnit 1000.0 with no unit or label gives <c:dispUnits><c:custUnit
	 * val="1000.0" /></c:dispUnits>.
	 */
	public java.lang.String toString() {
		String sRet = "<c:dispUnits>";
		if (customUnit > -0x80000000)
			sRet = "<c:dispUnits><c:custUnit val=\"" + Double.toString(customUnit) + "\" />";
		if (unit != BuiltInUnit.NONE)
			sRet += "<c:builtInUnit val=\"" + ChartsEnumUtil.builtInUnitToString(unit) + "\" />";
		if (label != null)
			sRet += label.toString();
		sRet += "</c:dispUnits>";
		return sRet;
	}

	private BuiltInUnit unit = BuiltInUnit.NONE;
	/**
	 * -0x80000000 marks the custom unit as unset; toString writes custUnit only above it.
	 */
	private double customUnit = -0x80000000;
	private DisplayUnitsLabel label;

	public DisplayUnits() {
	}

	DisplayUnits(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElements(reader);
	}

	/**
	 * Loops over reader events. For builtInUnit and custUnit start tags in the chart namespace, it
	 * reads val when present and non-empty, and it hands dispUnitsLbl to DisplayUnitsLabel. It
	 * stops on the dispUnits end tag without advancing past it, and a repeated child overwrites
	 * the earlier value.
	 */
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
		String sTemp = null;
		while (true) {
			if (reader.get().isStartElement()) {
				if (((reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null))) {
					if (reader.get().getLocalName().equals("builtInUnit") && (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							unit = ChartsEnumUtil.parseBuiltInUnit(sTemp);
						}
					} else if (reader.get().getLocalName().equals("custUnit") && (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							// Non-numeric text makes Double.parseDouble throw
							// NumberFormatException out of the constructor.
							customUnit = Double.parseDouble(sTemp);
						}
					} else if (reader.get().getLocalName().equals("dispUnitsLbl")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						// The label constructor takes the shared reader, and the end-tag check
						// that follows examines whatever event it leaves current.
						label = new DisplayUnitsLabel(reader);
					}
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("dispUnits") && (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	/**
	 * Copies the enum and the number directly and clones the label, when present, instead of
	 * sharing it.
	 */
	@Override
	public DisplayUnits clone() {
		DisplayUnits displayUnits = new DisplayUnits();
		displayUnits.unit = this.unit;
		displayUnits.customUnit = this.customUnit;
		if (this.label != null) {
			displayUnits.label = this.label.clone();
		}
		return displayUnits;
	}

}
