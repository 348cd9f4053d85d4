/*
 * Holds the type and text of a form field's helpText element. It reads both attributes from the
 * current start element, then advances the shared reader to the matching end element, and toString
 * writes a self-closing element carrying only the attributes that are set.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a help text for {@link com.quavarix.office.word.fields.FormFieldProperties}.
 */
public class HelpText
{
	/**
	 * NONE is the default and means toString writes no w:type attribute.
	 */
	private InfoTextType type = InfoTextType.NONE;
	private String value;

	/**
	 * Creates a new HelpText object.
	 */
	public HelpText()
	{
	}

	HelpText(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes must be read now, while the reader is still on the start element, because the
		// loop below moves past it.
		this.value = reader.get().getAttributeValue(Util.W, "val");

		final String type = reader.get().getAttributeValue(Util.W, "type");

		// A missing or empty type attribute leaves type as NONE.
		if ((type != null) && (type.length() > 0))
		{
			this.type = WordEnumUtil.parseInfoTextType(type);
		}

		// On return the reader rests on the helpText end element, which the caller's loop then
		// inspects.
		do
		{
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) &&
					(reader.get().getLocalName().equals("helpText")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				break;
			}

			reader.get().next();
		}

		while (true);
	}

	@Override
    public HelpText clone()
	{
		final HelpText helpText = new HelpText();

		helpText.type = this.type;
		helpText.value = this.value;

		return helpText;
	}

	/**
	 * Returns the help text type.
	 * @return InfoTextType
	 */
	public InfoTextType getType()
	{
		return type;
	}

	/**
	 * Returns the help text.
	 * @return String
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the help text type.
	 * @param value InfoTextType
	 */
	public void setType(final InfoTextType value)
	{
		type = value;
	}

	/**
	 * Sets the help text.
	 * @param value String
	 */
	public void setValue(final String value)
	{
		this.value = value;
	}

	@Override
    public String toString()
	{
		String xml = "";

		// WordEnumUtil.parseInfoTextType maps the enum back to its attribute text. With type NONE
		// and value null the result is just <w:helpText/>.
		if (type != InfoTextType.NONE)
		{
			xml += " w:type=\"" + WordEnumUtil.parseInfoTextType(type) + "\"";
		}

		if (value != null)
		{
			xml += " w:val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}

		xml = "<w:helpText" + xml + "/>";
		return xml;
	}
}
