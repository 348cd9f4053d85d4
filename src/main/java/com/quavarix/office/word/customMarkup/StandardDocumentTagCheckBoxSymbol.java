/*
 * Represents the glyph used for one checkbox state: a font name and a character code. The reading
 * constructor takes both from the attributes of the current start element and then consumes events
 * up to that element's end tag. toString(tagName) writes the glyph back under whatever element
 * name the caller passes.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class StandardDocumentTagCheckBoxSymbol 
{
	private String font = null;
	private int value = 0;
	
	public StandardDocumentTagCheckBoxSymbol ()
	{
	}
	
	StandardDocumentTagCheckBoxSymbol (InternalXMLStreamReader reader, String tagName) throws XMLStreamException
	{
		readElement(reader, tagName);
	}
	
	private void readElement (InternalXMLStreamReader reader, String tagName) throws XMLStreamException
	{
		// Both attributes are read before the loop below moves the reader, because they belong to
		// the start element it is on now.
		font = reader.get().getAttributeValue("http://schemas.microsoft.com/office/word/2010/wordml", "font");

		String string = reader.get().getAttributeValue("http://schemas.microsoft.com/office/word/2010/wordml", "val");
		
		// The val text is read as hexadecimal: "00FF" parses to 255, which toString later writes
		// back as "FF", without the leading zeros.
		if (string != null && string.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for text that is not a hexadecimal
			// integer.
			value = Integer.parseInt(string, 16);
		}

		while (true)
		{
			if (reader.get().isEndElement() == true && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals(tagName) == true
					&& reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml") == true)
				break;
			reader.get().next();
		}
	}
	
	@Override
	public StandardDocumentTagCheckBoxSymbol clone ()
	{
		StandardDocumentTagCheckBoxSymbol instance = new StandardDocumentTagCheckBoxSymbol();
		
		instance.value = value;
		instance.font = font;

		return instance;
	}
	
	public String getFont ()
	{
		return font;
	}

	public int getValue ()
	{
		return value;
	}
	
	public void setFont (String value)
	{
		font = value;
	}
	
	public void setValue (int paramValue)
	{
		value = paramValue;
	}
	
	public String toString (String tagName)
	{
		String string = "";
		
		// Only a positive code is written, so zero, the default when val was missing, produces no
		// val attribute.
		if (value > 0)
			string += " w14:val=\"" + Integer.toHexString(value).toUpperCase() + "\"";

		if (font != null)
			string += " w14:font=\"" + Util.encodeEscapeCharacters(font) + "\"";
		
		return "<w14:" + tagName + " " + string + "/>";
	}
}
