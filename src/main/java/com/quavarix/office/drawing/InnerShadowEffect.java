package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * An inner shadow (a:innerShdw): blur radius, distance and direction (60000ths of a degree) of
 * the shadow and its color. A null unit and a direction of -1 mean unset.
 */
public class InnerShadowEffect {
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private Unit blurRadius;
	private Unit distance;
	private int direction = -1;
	private ColorChoice colorChoice;

	public InnerShadowEffect() {
	}

	InnerShadowEffect(InternalXMLStreamReader reader) throws XMLStreamException {
		String blurRad = reader.get().getAttributeValue(null, "blurRad");
		String dist = reader.get().getAttributeValue(null, "dist");
		String dir = reader.get().getAttributeValue(null, "dir");
		if (blurRad != null && blurRad.length() > 0) blurRadius = new Unit(blurRad);
		if (dist != null && dist.length() > 0) distance = new Unit(dist);
		if (dir != null && dir.length() > 0) direction = Integer.parseInt(dir);
		while (true) {
			if (reader.get().isStartElement() && A.equals(reader.get().getNamespaceURI())) {
				String name = reader.get().getLocalName();
				if (name.equals("hslClr")) colorChoice = new HslColor(reader);
				else if (name.equals("prstClr")) colorChoice = new PresetColor(reader);
				else if (name.equals("schemeClr")) colorChoice = new SchemeColor(reader);
				else if (name.equals("scrgbClr")) colorChoice = new RgbColor(reader);
				else if (name.equals("srgbClr")) colorChoice = new RgbHexColor(reader);
				else if (name.equals("sysClr")) colorChoice = new SystemColor(reader);
			}
			if (reader.get().isEndElement() && "innerShdw".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI()))
				break;
			reader.get().next();
		}
	}

	@Override
	public InnerShadowEffect clone() {
		InnerShadowEffect copy = new InnerShadowEffect();
		if (blurRadius != null) copy.blurRadius = blurRadius.clone();
		if (distance != null) copy.distance = distance.clone();
		copy.direction = direction;
		if (colorChoice != null) copy.colorChoice = colorChoice.clone();
		return copy;
	}

	@Override
	public String toString() {
		String attributes = "";
		if (blurRadius != null) attributes += " blurRad=\"" + blurRadius.toEnglishMetricUnit() + "\"";
		if (distance != null) attributes += " dist=\"" + distance.toEnglishMetricUnit() + "\"";
		if (direction >= 0) attributes += " dir=\"" + direction + "\"";
		return "<a:innerShdw" + attributes + ">" + (colorChoice != null ? colorChoice.toString() : "") + "</a:innerShdw>";
	}
}
