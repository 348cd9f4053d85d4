/*
 * Parses and writes a DrawingML clrRepl element that wraps one color. The reader constructor walks
 * the events up to the closing clrRepl tag. It hands each recognised color child to the matching
 * ColorChoice class, which reads from the same shared reader, and keeps the result. toString nests
 * that color's own markup inside a:clrRepl.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SolidColorReplacement {
	private ColorChoice colorChoice;

	public SolidColorReplacement()
	{

	}
	SolidColorReplacement(InternalXMLStreamReader reader)throws XMLStreamException
	{
		readSolidColorReplacement(reader);
	}
	private void readSolidColorReplacement(InternalXMLStreamReader reader)throws XMLStreamException
	{
		// On a start tag for one of six color elements in the DrawingML namespace, the matching
		// class consumes that element, and any other event is passed over. If several colors
		// appear, the last one read replaces the earlier ones.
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
			// This test is not part of the else chain, so it also runs right after a color class
			// returns. For <a:clrRepl><a:srgbClr .../></a:clrRepl>, the loop hands srgbClr to
			// RgbHexColor and then keeps stepping until it reaches the closing clrRepl.
			if(reader.get().isEndElement()&&"clrRepl".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
	}
	public SolidColorReplacement clone()
	{
		SolidColorReplacement clrRepl = new SolidColorReplacement();
		if(colorChoice!=null) clrRepl.colorChoice = colorChoice.clone();
		return clrRepl;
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
		// With no color set, the output is an empty a:clrRepl pair rather than nothing.
		buffer.append("<a:clrRepl>");
		if(colorChoice!=null) buffer.append(colorChoice.toString());
		buffer.append("</a:clrRepl>");
		return buffer.toString();
	}
}
