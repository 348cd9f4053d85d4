/*
 * Models a diagram title's lang and val attributes. The reader constructor records both from the
 * current element and then skips ahead to the closing title tag. toString writes them back as a
 * self-closing dgm:title element.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Title
{
	private String language;
	private String value;

	public Title()
	{
	}

	Title(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		readTitle(reader);
	}

	private void readTitle(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		// Each value is null when its attribute is absent; any child content inside title is
		// passed over and not stored.
		language = reader.get().getAttributeValue(null, "lang");
		value = reader.get().getAttributeValue(null, "val");
		
		while(true)
		{
			if(reader.get().isEndElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null) &&
			   reader.get().getLocalName().equals("title") &&
			   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Title clone() 
	{
		Title newTitle = new Title();
		
		newTitle.setLanguage(language);
		newTitle.setValue(value);
		
		return newTitle;
	}
	
	public String getLanguage()
	{
		return language;
	}

	public String getValue()
	{
		return value;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		String serializedObject = "<dgm:title";
		
		String serializedLanguage = "";
		// Only null suppresses an attribute, so an empty string is still written as lang="".
		// Values go through Util.encodeEscapeCharacters before they are quoted.
		if(language != null) serializedLanguage = " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
		
		String serializedValue = "";
		if(value != null) serializedValue = " val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		
		serializedObject = serializedObject + serializedLanguage + serializedValue + "/>";
		
		return serializedObject;
	}
}
