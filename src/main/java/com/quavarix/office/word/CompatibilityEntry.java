package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Provides compatibility settings for earlier word processor versions.
 */
public class CompatibilityEntry
{
	private String name;
	private String uri;
	private String value;
	/**
	 * Gets the name of this compatibility setting.
	 * @return The name of this compatibility setting.
	 */
	public String getName()
	{
		return name;
	}
	/**
	 * Gets the uri of this compatibility setting.
	 * @return The uri of this compatibility setting.
	 */
	public String getUri()
	{
		return uri;
	}
	/**
	 * Gets the value of this compatibility setting.
	 * @return The value of this compatibility setting.
	 */
	public String getValue()
	{
		return value;
	}
	/**
	 * Initializes a new instance of CompatibilityEntry class.
	 */
	public CompatibilityEntry()
	{
	}
	/**
	 * Expects the reader on a w:compatSetting start element and leaves it on that element's end
	 * event.
	 */
	CompatibilityEntry(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		// getAttributeValue returns null for an absent attribute, and toString then omits it. An
		// empty string is kept and written as an empty attribute.
		this.name = reader.get().getAttributeValue(Util.W, "name");
		this.uri = reader.get().getAttributeValue(Util.W, "uri");
		this.value = reader.get().getAttributeValue(Util.W, "val");

		// Anything nested inside w:compatSetting is skipped without being read.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("compatSetting") && reader.get().getNamespaceURI().equals(Util.W)))
			reader.get().next();
	}
	/**
	 * Copies this compatibilityEntry object
	 * @return Returns a deep copy of this compatibilityEntry object.
	 */
	@Override
	public CompatibilityEntry clone()
	{
		// String fields are immutable, so sharing the references still yields an independent copy.
		CompatibilityEntry c = new CompatibilityEntry();
		c.name = this.name;
		c.uri = this.uri;
		c.value = this.value;
		return c;
	}
	/**
	 * Sets the name of this compatibility setting.
	 * @param name The name of this compatibility setting.
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * Sets the uri of this compatibility setting.
	 * @param uri The uri of this compatibility setting.
	 */
	public void setUri(String uri)
	{
		this.uri = uri;
	}
	/**
	 * Sets the value of this compatibility setting.
	 * @param value The value of this compatibility setting.
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this compatibilityEntry object.
	 * @return A Word 2007 WordprocessingML string for this compatibilityEntry object.
	 */
	@Override
	public String toString()
	{
		// Attributes are always written in the order name, uri, val, whatever order they were read
		// in. For example, name "x" and val "1" give <w:compatSetting w:name="x" w:val="1"/>.
		String xml = "";
		if (this.name != null)
			xml += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
		if (this.uri != null)
			xml += " w:uri=\"" + Util.encodeEscapeCharacters(this.uri) + "\"";
		if (this.value != null)
			xml += " w:val=\"" + Util.encodeEscapeCharacters(this.value) + "\"";
		return "<w:compatSetting" + xml + "/>";
	}
}
