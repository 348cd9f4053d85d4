/*
 * Reads and writes a w:ins revision mark for a math control character. The reader constructor
 * takes author, date and id from the current tag's attributes, then skips every event up to the
 * matching end tag, so nothing inside the element is kept. toString writes back an empty w:ins
 * carrying only the attributes that are set.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.RunPropertiesChange;

import javax.xml.stream.XMLStreamException;

public class InsertedMathControlCharacter extends RunPropertiesChange
{
	public InsertedMathControlCharacter()
	{
	}

	/**
	 * Must be called with the reader on the w:ins start tag, because the attributes are read
	 * before any advance. It returns with the reader on the end tag.
	 */
	InsertedMathControlCharacter(InternalXMLStreamReader reader) throws XMLStreamException
	{
		author = reader.get().getAttributeValue(Util.W, "author");

		String dateString = reader.get().getAttributeValue(Util.W, "date");
		String idString = reader.get().getAttributeValue(Util.W, "id");

		if (dateString != null && dateString.length() > 0)
		{
			date = Util.parseDate(dateString);
		}

		if (idString != null && idString.length() > 0)
		{
			// A non-numeric id makes Integer.parseInt throw NumberFormatException out of the
			// constructor.
			id = Integer.parseInt(idString);
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ins") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public InsertedMathControlCharacter clone()
	{
		InsertedMathControlCharacter characters = new InsertedMathControlCharacter();

		characters.author = author;
		characters.date = date;
		characters.id = id;
		return characters;
	}

	public String toString()
	{
		String xml = "";

		if (author != null)
		{
			xml = xml + " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		// Negative ids are left out of the output.
		if (id > -1)
		{
			xml = xml + " w:id=\"" + id + "\"";
		}

		if (date != null)
		{
			xml = xml + " w:date=\"" + Util.toLocalTime(date) + "\"";
		}

		xml = "<w:ins" + xml + ">";
		xml = xml + "</w:ins>";
		return xml;
	}
}
