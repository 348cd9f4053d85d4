/*
 * Holds a DrawingML effect reference, which is an index into a style matrix plus an optional
 * colour, read from an effectRef element and written back as one. Parsing takes the idx attribute
 * from the current start element, then scans forward until the effectRef end tag, building
 * whichever of six colour kinds it finds. A negative index means no idx attribute and is left out
 * when serialising.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class EffectReference
{
	/**
	 * -1 marks the index as absent; toString writes idx only when this is zero or more.
	 */
	private int styleMatrixIndex;
	private ColorChoice colorChoice;
	
	public EffectReference()
	{
		styleMatrixIndex = -1;
	}
	
	public EffectReference(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		styleMatrixIndex = -1;
		readElement(reader);
	}
	
	private void readElement(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The attribute is read from the current event, so the reader must be positioned on the
		// effectRef start element when the constructor is called.
		final String idx = reader.get().getAttributeValue(null, "idx");
		
		// An empty or missing idx leaves -1, and a non-numeric value makes parseInt throw
		// NumberFormatException. For idx="2" the index becomes 2 and toString writes idx="2".
		if (idx != null && idx.length() > 0)
		{
			styleMatrixIndex = Integer.parseInt(idx);
		}
		
		// Only one colour is kept: if several colour elements appear, the last one read wins. The
		// loop stops on the effectRef end tag without advancing past it.
		while (true)
		{
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hslClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("schemeClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("scrgbClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("srgbClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sysClr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(reader);
			}
			
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("effectRef")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				return;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public EffectReference clone()
	{
		final EffectReference copy = new EffectReference();
		
		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		// The int is copied directly and the colour is deep-cloned; a null colour stays null in
		// the copy.
		copy.styleMatrixIndex = styleMatrixIndex;
		
		return copy;
	}
	
	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}
	
	public int getStyleMatrixIndex()
	{
		return styleMatrixIndex;
	}

	public void setColorChoice(final ColorChoice colorChoice)
	{
		this.colorChoice = colorChoice;
	}

	/**
	 * Any negative value, whether set here or parsed, makes toString omit idx, so -3 and -1
	 * serialise the same way.
	 */
	public void setStyleMatrixIndex(final int styleMatrixIndex)
	{
		this.styleMatrixIndex = styleMatrixIndex;
	}
	
	@Override
	public String toString()
	{
		String value = "<a:effectRef" + (styleMatrixIndex >= 0 ? " idx=\"" + styleMatrixIndex + "\"" : "") + ">";
		
		if (colorChoice != null)
		{
			value = value + colorChoice.toString();
		}
		
		value = value + "</a:effectRef>";
		
		return value;
	}
}
