/*
 * Reads and writes a diagram's line colour list: a linClrLst element holding colour choices of six
 * kinds, plus optional hue direction and colour application method settings. The choice list and
 * the two settings are inherited from the base colour list type. The reader constructor fills them
 * from the current element, clone copies them, and toString writes them back with the choices in
 * stored order.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.HslColor;
import com.quavarix.office.drawing.PresetColor;
import com.quavarix.office.drawing.RgbColor;
import com.quavarix.office.drawing.RgbHexColor;
import com.quavarix.office.drawing.SchemeColor;
import com.quavarix.office.drawing.SystemColor;

public class LineColorList extends com.quavarix.office.diagrams.ColorList
{
	public LineColorList()
	{
	}

	/**
	 * Reads hueDir and meth from the linClrLst start tag and parses each non-empty one through
	 * Modifier; a missing or empty attribute leaves the inherited value untouched. New colours are
	 * added to the inherited colorChoices list, which the base type must already have created.
	 */
	LineColorList(InternalXMLStreamReader xmlStreamReader) throws javax.xml.stream.XMLStreamException
	{
		String hueDirection = xmlStreamReader.get().getAttributeValue(null, "hueDir");
		String colorApplicationMethod = xmlStreamReader.get().getAttributeValue(null, "meth");

		if (hueDirection != null && hueDirection.length() > 0)
			this.hueDirection = Modifier.parseHueDirection(hueDirection);
		if (colorApplicationMethod != null && colorApplicationMethod.length() > 0)
			this.method = Modifier.parseColorApplicationMethod(colorApplicationMethod);

		// Colour elements are matched in the drawing main namespace, while the closing linClrLst
		// tag is matched in the diagram namespace. The loop adds each colour as it meets it and
		// ends on that closing tag, leaving the reader there for the caller.
		while (true)
		{
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("hslClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				HslColor hslColor = new HslColor(xmlStreamReader);
				this.colorChoices.add(hslColor);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("prstClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				PresetColor presetColor = new PresetColor(xmlStreamReader);
				this.colorChoices.add(presetColor);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("schemeClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				SchemeColor schemeColor = new SchemeColor(xmlStreamReader);
				this.colorChoices.add(schemeColor);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("scrgbClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				RgbColor rgbColor = new RgbColor(xmlStreamReader);
				this.colorChoices.add(rgbColor);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("srgbClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				RgbHexColor rgbHexColor = new RgbHexColor(xmlStreamReader);
				this.colorChoices.add(rgbHexColor);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sysClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				SystemColor systemColor = new SystemColor(xmlStreamReader);
				this.colorChoices.add(systemColor);
			}
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("linClrLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			else
				xmlStreamReader.get().next();
		}
	}

	/**
	 * Each colour choice is cloned into the new list, and the two settings are copied over
	 * directly.
	 */
	public LineColorList clone()
	{
		LineColorList clone = new LineColorList();
		for (com.quavarix.office.drawing.ColorChoice colorChoice : this.colorChoices)
			clone.colorChoices.add(colorChoice.clone());
		clone.hueDirection = this.hueDirection;
		clone.method = this.method;
		return clone;
	}

	/**
	 * hueDir and meth are written in that order, each only when it is not NONE, using Modifier's
	 * serializers to match the parsers used on input. An empty choice list still produces an
	 * opening and closing linClrLst pair.
	 */
	public String toString()
	{
		String serialized = "";
		String attributes = "";

		if (this.hueDirection != HueDirection.NONE)
			attributes += " hueDir=\"" + Modifier.serializeHueDirection(this.hueDirection) + "\"";

		serialized += "<dgm:linClrLst";

		if (this.method != ColorApplicationMethod.NONE)
			attributes += " meth=\"" + Modifier.serializeColorApplicationMethod(this.method) + "\"";

		serialized += attributes + ">";

		for (int i = 0; i < this.colorChoices.size(); i++)
			serialized += this.colorChoices.get(i).toString();

		serialized += "</dgm:linClrLst>";

		return serialized;
	}
}
