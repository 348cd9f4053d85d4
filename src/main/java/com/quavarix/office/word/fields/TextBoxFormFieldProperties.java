/*
 * Holds the settings of a text-input form field and converts them to and from a w:textInput XML
 * element. The package-private constructor pulls child settings from a streaming reader, and
 * toString writes the element again. A maxLength of -1, type NONE and null strings mark settings
 * that are absent, and toString leaves each absent one out.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class TextBoxFormFieldProperties
{
	private String defaultValue;
	private String format;
	/**
	 * -1 marks the length as absent; toString writes w:maxLength for 0 and above.
	 */
	private int maxLength = -1;
	private TextBoxFormFieldType type = TextBoxFormFieldType.NONE;
	
	public TextBoxFormFieldProperties()
	{
		super();
	}
	
	TextBoxFormFieldProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		super();
		
		readProperties(xmlReader);
	}
	
	private void readProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Walks events from wherever the reader stands, taking the namespaced w:val of default,
		// format, maxLength and type children in the W namespace and passing over other events.
		// The loop breaks on the w:textInput end tag before calling next, so the reader is left on
		// that end tag for the caller.
		while (true)
		{
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null && xmlReader.get().getLocalName().equals("default") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				defaultValue = xmlReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null && xmlReader.get().getLocalName().equals("format") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				format = xmlReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null && xmlReader.get().getLocalName().equals("maxLength") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				String value = xmlReader.get().getAttributeValue(Util.W, "val");
				
				if (value != null && value.length()>0)
				{
					// A non-numeric value makes Integer.parseInt throw NumberFormatException,
					// which propagates out of the constructor.
					maxLength = Integer.parseInt(value);
				}
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null && xmlReader.get().getLocalName().equals("type") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				String value = xmlReader.get().getAttributeValue(Util.W, "val");
				
				if (value != null && value.length()>0)
				{
					// The String overload maps the attribute text to the enum; toString uses the
					// overload taking the enum to produce the text again.
					type = WordEnumUtil.parseTextBoxFormFieldType(value);
				}
			}
			
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null && xmlReader.get().getLocalName().equals("textInput") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
			
			xmlReader.get().next();
		}
	}
	
	/**
	 * True for the exact text that toString gives for a default-constructed instance, where every
	 * setting is absent.
	 */
	static boolean isEmptyTextInput(String xml)
	{
		return xml.equals("<w:textInput></w:textInput>");
	}
	
	public TextBoxFormFieldProperties clone()
	{
		TextBoxFormFieldProperties textInput = new TextBoxFormFieldProperties();
		textInput.defaultValue = defaultValue;
		textInput.format = format;
		textInput.maxLength = maxLength;
		textInput.type = type;
		
		return textInput;
	}
	
	public String getDefault()
	{
		return defaultValue;
	}
	
	public String getFormat()
	{
		return format;
	}

	public int getMaxLength()
	{
		return maxLength;
	}

	public TextBoxFormFieldType getType()
	{
		return type;
	}

	public void setDefault(String value)
	{
		defaultValue = value;
	}

	public void setFormat(String value)
	{
		format = value;
	}

	public void setMaxLength(int value)
	{
		maxLength = value;
	}

	public void setType(TextBoxFormFieldType type)
	{
		this.type = type;
	}

	@Override
	public String toString()
	{
		// Children are written in the order type, default, maxLength, format; default and format
		// pass through Util.encodeEscapeCharacters before going into an attribute.
		String textInput = "<w:textInput>";
		
		if (type != TextBoxFormFieldType.NONE)
		{
			textInput += "<w:type w:val=\""+WordEnumUtil.parseTextBoxFormFieldType(type)+"\" />";
		}
		
		if (defaultValue != null)
		{
			textInput += "<w:default w:val=\""+Util.encodeEscapeCharacters(defaultValue)+"\" />";
		}
		
		// 0 counts as set, so maxLength 0 adds a w:maxLength element with w:val 0.
		if (maxLength >= 0)
		{
			textInput += "<w:maxLength w:val=\""+maxLength+"\" />";
		}
		
		if (format != null)
		{
			textInput += "<w:format w:val=\""+Util.encodeEscapeCharacters(format)+"\" />";
		}
		
		textInput += "</w:textInput>";
		
		return textInput;
	}
}
