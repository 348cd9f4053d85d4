package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a tracked change to run formatting properties.
 */
public class RunPropertiesRevision extends RunPropertiesChange
{
	/**
	 * Never null. It starts empty and is only replaced by a parsed w:rPr, so toString uses it
	 * without a check.
	 */
	private RunProperties previousRunProperties = new RunProperties();
	
	/**
	 * Initializes a new instance of the RunPropertiesRevision class.
	 */
	public RunPropertiesRevision()
	{
		
	}
	
	/**
	 * Initializes a new instance of the RunPropertiesRevision class from XML.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	RunPropertiesRevision(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// The attributes are taken from the start element; the loop below reads a w:rPr child into
		// the previous properties and stops on the w:rPrChange end tag.
		this.author = reader.get().getAttributeValue(Util.W, "author");
		
		String dateValue = reader.get().getAttributeValue(Util.W, "date");
		String idValue = reader.get().getAttributeValue(Util.W, "id");
		
		if ((dateValue != null) && (dateValue.length() > 0))
		{
			this.date = Util.parseDate(dateValue);
		}
		
		if ((idValue != null) && (idValue.length() > 0))
		{
			// The id is parsed as decimal, and a non-numeric value throws NumberFormatException.
			this.id = Integer.parseInt(idValue);
		}
		
		while (!(reader.get().isEndElement() &&
		         (reader.get().getLocalName() != null) &&
		         (reader.get().getNamespaceURI() != null) &&
		         reader.get().getLocalName().equals("rPrChange") &&
		         reader.get().getNamespaceURI().equals(Util.W)))
		{
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) &&
			    (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("rPr") &&
			    reader.get().getNamespaceURI().equals(Util.W))
			{
				this.previousRunProperties = new RunProperties(reader);
			}
			reader.get().next();
		}
	}
	
	/*
	 * Creates a new RunPropertiesRevision object that is a copy of the
	 * current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public RunPropertiesRevision clone()
	{
		RunPropertiesRevision clone = new RunPropertiesRevision();
		
		clone.author = this.author;
		clone.date = this.date;
		clone.id = this.id;
		clone.previousRunProperties = this.previousRunProperties.clone();
		
		return clone;
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		String s = "";
		
		if (this.author != null)
		{
			s += " w:author=\"" + Util.encodeEscapeCharacters(this.author) +
			     "\"";
		}
		
		// A negative id is treated as unset and left out.
		if (this.id > -1)
		{
			s += " w:id=\"" + this.id + "\"";
		}
		
		if (this.date != null)
		{
			s += " w:date=\"" + Util.toLocalTime(this.date) + "\"";
		}
		
		s = "<w:rPrChange" + s + ">";
		
		// Empty previous properties are omitted, which leaves an empty w:rPrChange body.
		String previous = this.previousRunProperties.toString();
		if (!RunProperties.isEmpty(previous))
		{
			s += previous;
		}
		
		return s + "</w:rPrChange>";
	}
}
