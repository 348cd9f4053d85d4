/*
 * Reads, copies and writes a dgm:effectClrLst element, a list of colors with optional hueDir and
 * meth attributes. The list state and the two attribute values are held in members inherited from
 * ColorList. The stream constructor parses the attributes and collects the color children in
 * document order. clone() and toString() copy or write the same three values.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.HslColor;
import com.quavarix.office.drawing.PresetColor;
import com.quavarix.office.drawing.RgbColor;
import com.quavarix.office.drawing.RgbHexColor;
import com.quavarix.office.drawing.SchemeColor;
import com.quavarix.office.drawing.SystemColor;

import javax.xml.stream.XMLStreamException;

/**
 * Contains a list of effect colors (dgm:effectClrLst).
 */
public class EffectColorList extends ColorList
{

	/**
	 * Starts with no colors; the attribute values are whatever ColorList's constructor sets.
	 */
	public EffectColorList()
	{
		super();
	}


	/**
	 * The reader must be on the effectClrLst start tag, because the attributes are read from the
	 * current event. The loop ends on the matching end tag in the diagram namespace.
	 */
	EffectColorList(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Attributes:
		String shueDir = xmlReader.get().getAttributeValue(null, "hueDir");
		String smeth = xmlReader.get().getAttributeValue(null, "meth");

		// Null or empty values leave the inherited values untouched, so hueDir="" is the same as
		// no attribute.
		if (shueDir != null && shueDir.length() > 0)
			hueDirection = Modifier.parseHueDirection(shueDir);
		if (smeth != null && smeth.length() > 0)
			method = Modifier.parseColorApplicationMethod(smeth);

		// Child elements:
		while (true)
		{
			// Each of the six DrawingML color kinds is appended to colorChoices, so the order and
			// any duplicates are kept. For example, srgbClr followed by schemeClr is written back
			// in that order. Children of any other name are skipped.
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("hslClr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				HslColor hslcolor = new HslColor(xmlReader);
				colorChoices.add(hslcolor);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("prstClr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				PresetColor presetcolor = new PresetColor(xmlReader);
				colorChoices.add(presetcolor);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("schemeClr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				SchemeColor schemecolor = new SchemeColor(xmlReader);
				colorChoices.add(schemecolor);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("scrgbClr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				RgbColor rgbcolor = new RgbColor(xmlReader);
				colorChoices.add(rgbcolor);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("srgbClr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				RgbHexColor rgbcolor = new RgbHexColor(xmlReader);
				colorChoices.add(rgbcolor);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("sysClr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				SystemColor systemcolor = new SystemColor(xmlReader);
				colorChoices.add(systemcolor);
			}

			// </dgm:effectClrLst>
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("effectClrLst")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;

			xmlReader.get().next();
		}
	}


	@Override
	public EffectColorList clone()
	{
		// Each color is copied through its own clone(), so the new list shares no color objects
		// with this one.
		EffectColorList o = new EffectColorList();
		// Choice
		for (int i = 0; i < colorChoices.size(); i++)
			o.colorChoices.add(colorChoices.get(i).clone());
		o.hueDirection = hueDirection;
		o.method = method;
		return o;
	}


	@Override
	public String toString()
	{
		String result = "";

		// <dgm:effectClrLst>
		result += "<dgm:effectClrLst";
		// Each attribute is written only when its value is not NONE, so a list parsed without
		// hueDir or meth writes back without them.
		result += (hueDirection != HueDirection.NONE ? " hueDir=\"" + Modifier.serializeHueDirection(hueDirection) + "\"" : "") + (method != ColorApplicationMethod.NONE ? " meth=\"" + Modifier.serializeColorApplicationMethod(method) + "\"" : "")
				+ ">";

		// Choice
		for (int i = 0; i < colorChoices.size(); i++)
			result += colorChoices.get(i).toString();
		result += "</dgm:effectClrLst>";

		return result;
	}

}
