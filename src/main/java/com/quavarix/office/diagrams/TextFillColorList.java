/*
 * Reads and writes a diagram text-fill color list. The reader constructor must be called while the
 * reader is on the txFillClrLst start element, because it reads the hueDir and meth attributes
 * before it advances. It then collects each recognised DrawingML color child, in document order,
 * into the inherited colorChoices list. clone makes a copy that owns its own color objects, and
 * toString writes everything back as a dgm:txFillClrLst element.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ColorChoice;
import com.quavarix.office.drawing.HslColor;
import com.quavarix.office.drawing.PresetColor;
import com.quavarix.office.drawing.RgbColor;
import com.quavarix.office.drawing.RgbHexColor;
import com.quavarix.office.drawing.SchemeColor;
import com.quavarix.office.drawing.SystemColor;

import javax.xml.stream.XMLStreamException;

public class TextFillColorList extends ColorList
{
	public TextFillColorList()
	{
	}

	/**
	 * When an attribute is missing or empty, hueDirection or method keeps the value ColorList
	 * gives it; otherwise Modifier parses the text.
	 */
	TextFillColorList(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		String hueDirection = reader.get().getAttributeValue(null, "hueDir");
		String method = reader.get().getAttributeValue(null, "meth");
		
		if((hueDirection != null) && hueDirection.length() > 0) this.hueDirection = Modifier.parseHueDirection(hueDirection);
		if((method != null) && method.length() > 0) this.method = Modifier.parseColorApplicationMethod(method);

		// .txFillClrLst
		
		while(true)
		{
			// Start events with a null local name or namespace are skipped without error, as are
			// children with other names or outside the DrawingML main namespace; each matching
			// color gets the shared reader and builds itself from it.
			if(reader.get().isStartElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null))
			{
				if(reader.get().getLocalName().equals("hslClr") &&
				   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// HSL Color
					HslColor hslColor = new HslColor(reader);
					colorChoices.add(hslColor);
				}
				else if(reader.get().getLocalName().equals("prstClr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// Preset Color
					PresetColor presetColor = new PresetColor(reader);
					colorChoices.add(presetColor);
				}
				else if(reader.get().getLocalName().equals("schemeClr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// Scheme Color
					SchemeColor schemeColor = new SchemeColor(reader);
					colorChoices.add(schemeColor);
				}
				else if(reader.get().getLocalName().equals("scrgbClr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// RGB Color (Percentage)
					RgbColor rgbColor = new RgbColor(reader);
					colorChoices.add(rgbColor);
				}
				else if(reader.get().getLocalName().equals("srgbClr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// RgbHexColor
					RgbHexColor rgbHexColor = new RgbHexColor(reader);
					colorChoices.add(rgbHexColor);
				}
				else if(reader.get().getLocalName().equals("sysClr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// System Color
					SystemColor systemColor = new SystemColor(reader);
					colorChoices.add(systemColor);
				}
			}

			// The loop breaks on the diagram-namespace txFillClrLst end tag without calling next,
			// so the caller gets the reader back still on that end element; a same-named end tag
			// in another namespace does not stop it.
			if(reader.get().isEndElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null) &&
			   reader.get().getLocalName().equals("txFillClrLst") &&
			   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public TextFillColorList clone() 
	{
		// Each color is cloned so that edits to the copy's colors leave this list alone; the two
		// enum settings are assigned directly.
		TextFillColorList newColorList = new TextFillColorList();
		
		for(ColorChoice colorChoice : colorChoices)
		{
			newColorList.colorChoices.add(colorChoice.clone());
		}
		
		newColorList.hueDirection = hueDirection;
		newColorList.method = method;
		
		return newColorList;
	}

	@Override
	public String toString()
	{
		String serializedObject = "";
		
		String serializedHueDirection = "";
		if(hueDirection != HueDirection.NONE) serializedHueDirection = " hueDir=\"" + Modifier.serializeHueDirection(hueDirection) + "\"";
		
		String serializedMethod = "";
		// An attribute is written only when its value is not NONE; for example, both NONE with two
		// colors gives the bare opening tag, then both colors' toString output in list order, then
		// the closing tag, and an empty list still gives an opening and closing pair.
		if(method != ColorApplicationMethod.NONE) 
		{
			serializedMethod = " meth=\"" + Modifier.serializeColorApplicationMethod(method) + "\"";
			// The dgm prefix is written without a namespace declaration, so the result only holds
			// together inside markup that binds dgm.
			serializedObject = "<dgm:txFillClrLst" + serializedHueDirection + serializedMethod + ">";
		}
		else
			serializedObject = "<dgm:txFillClrLst" + serializedHueDirection + ">";
		
		for(int i = 0; i < colorChoices.size(); i++)
		{
			serializedObject = serializedObject + colorChoices.get(i).toString();
		}
		
		serializedObject = serializedObject + "</dgm:txFillClrLst>";
		
		return serializedObject;
	}
}
