/*
 * Models a DrawingML solidFill, one of the IFill kinds, holding at most one color. The reader
 * constructor scans events until the closing solidFill tag and lets the matching ColorChoice class
 * read each recognised color child. toString rebuilds a:solidFill around the stored color's
 * markup.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SolidFill implements IFill{
	private ColorChoice colorChoice;

	public SolidFill()
	{

	}
	public SolidFill(InternalXMLStreamReader reader)throws XMLStreamException
	{
		this.readSolidFill(reader);
	}
	private void readSolidFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// A start tag of hslClr, prstClr, schemeClr, scrgbClr, srgbClr or sysClr in the DrawingML
		// namespace creates the matching color from the reader. A later color overwrites an
		// earlier one, and other elements are stepped over unread.
		while(true)
		{
			if(reader.get().isStartElement()&&"hslClr".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				colorChoice = new HslColor(reader);
			}
			else if(reader.get().isStartElement()&&"prstClr".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				colorChoice = new PresetColor(reader);
			}
			else if(reader.get().isStartElement()&&"schemeClr".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				colorChoice = new SchemeColor(reader);
			}
			else if(reader.get().isStartElement()&&"scrgbClr".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				colorChoice = new RgbColor(reader);
			}
			else if(reader.get().isStartElement()&&"srgbClr".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if(reader.get().isStartElement()&&"sysClr".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				colorChoice = new SystemColor(reader);
			}
			// This end-tag test is not an else branch, so it is also checked right after a color
			// has been parsed. The loop leaves the reader on the closing solidFill tag.
			if(reader.get().isEndElement()&&"solidFill".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
	}
	public SolidFill clone()
	{
		SolidFill solidFill = new SolidFill();
		if(colorChoice!=null) solidFill.colorChoice = colorChoice.clone();
		return solidFill;
	}
	public ColorChoice getColorChoice() {
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a:solidFill>");
		// A fill without a color still writes an empty a:solidFill pair.
		if(colorChoice!=null)buffer.append(colorChoice.toString());
		buffer.append("</a:solidFill>");
		return buffer.toString();
	}
}
