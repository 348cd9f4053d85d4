package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a smart tag type associated with a single customXml or
 * smartTag element in the same document.
 */
public class SmartTagType
{
	/**
	 * Initializes a new instance of the SmartTagType class.
	 */
	public SmartTagType()
	{
		
	}
	
	/**
	 * Initializes a new instance of the SmartTagType class from XML.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	SmartTagType(InternalXMLStreamReader reader)
	        throws XMLStreamException
	{
		// The reader must be on the start element of w:smartTagType, because the attributes are
		// read from the current event.
		this.readXml(reader);
	}
	
	/**
	 * Reads XML to initialize members.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Unlike the other readers here, empty attribute values are kept, and only a missing
		// attribute yields null. The namespace field comes from the attribute named namespaceuri.
		this.name = reader.get().getAttributeValue(Util.W, "name");
		this.namespace = reader.get().getAttributeValue(Util.W, "namespaceuri");
		this.url = reader.get().getAttributeValue(Util.W, "url");
		
		// This skips any children up to the w:smartTagType end tag and leaves the reader on that
		// end event.
		while (!(reader.get().isEndElement() &&
		         (reader.get().getLocalName() != null) &&
		         (reader.get().getNamespaceURI() != null) &&
		         reader.get().getLocalName().equals("smartTagType") &&
		         reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}
	
	/**
	 * Creates a new SmartTagType object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public SmartTagType clone()
	{
		SmartTagType clone = new SmartTagType();
		
		// All three fields are Strings, so sharing the references gives an independent copy.
		clone.name = this.name;
		clone.namespace = this.namespace;
		clone.url = this.url;
		
		return clone;
	}
	
	/**
	 * Gets the smart tag type name.
	 * @return The smart tag type name.
	 */
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * Gets a string that identifies the XML vocabulary used by the custom XML data.
	 * @return A string that identifies the XML vocabulary used by the custom
	 * XML data.
	 */
	public String getNamespace()
	{
		return this.namespace;
	}
	
	/**
	 * Gets a hyperlink that points to schema information for this smart tag type.
	 * @return A hyperlink that points to schema information for this smart tag type.
	 */
	public String getUrl()
	{
		return this.url;
	}
	
	/**
	 * Sets the smart tag type name.
	 * @param value The smart tag type name.
	 */
	public void setName(String value)
	{
		this.name = value;
	}
	
	/**
	 * Sets a string that identifies the XML vocabulary used by the custom XML data.
	 * @param value A string that identifies the XML vocabulary used by the custom
	 * XML data.
	 */
	public void setNamespace(String value)
	{
		this.namespace = value;
	}
	
	/**
	 * Sets a hyperlink that points to schema information for this smart tag type.
	 * @param value A hyperlink that points to schema information for this smart tag type.
	 */
	public void setUrl(String value)
	{
		this.url = value;
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		String s = "";
		
		// Null fields are omitted, while empty strings are written as empty attributes. Each value
		// is escaped because it is placed inside a double-quoted attribute.
		if (this.namespace != null)
		{
			s += " w:namespaceuri=\"" + Util.encodeEscapeCharacters(this.namespace) +
			     "\"";
		}
		
		if (this.name != null)
		{
			s += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
		}
		
		if (this.url != null)
		{
			s += " w:url=\"" + Util.encodeEscapeCharacters(this.url) + "\"";
		}
		
		return "<w:smartTagType" + s + "/>";
	}
	
	private String name;
	
	private String namespace;
	
	private String url;
}
