/*
 * Holds the settings of an m:groupChrPr element: one character, its position, its vertical
 * justification and its control properties. The reader constructor fills these by walking the XML
 * stream up to the matching end tag. toString writes them back as m:groupChrPr markup and leaves
 * out each value still at its unset default. isEmpty recognises the markup of an instance with
 * nothing set, so an owner can drop the element, and clone gives a copy with its own
 * ControlProperties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class GroupCharacterProperties
{
	/**
	 * Zero means no character, and toString writes m:chr only for a non-zero value.
	 */
	private char				character;
	/**
	 * Starts as a default ControlProperties and is replaced only by a parsed m:ctrlPr. There is no
	 * setter, so callers change these settings through the object the getter returns.
	 */
	private ControlProperties	controlProperties	= new ControlProperties();
	/**
	 * NONE marks an unset value, and toString omits m:pos while it holds.
	 */
	private TopBottomAlignment	position			= TopBottomAlignment.NONE;
	private TopBottomAlignment	verticalJustification	= TopBottomAlignment.NONE;

	public GroupCharacterProperties()
	{
	}

	/**
	 * Stops with the reader on the m:groupChrPr end tag without moving past it, so the caller's
	 * own loop must advance.
	 */
	GroupCharacterProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The current event is tested before the first next(), so the tag the caller stopped on is
		// examined too and, matching no branch, is stepped over. Children with other names or in
		// other namespaces are skipped.
		do {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String pos = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				// A missing or empty val keeps the previous value, so a bare m:pos leaves position
				// at NONE.
				if (pos != null && pos.length() > 0)
				{
					position = WordEnumUtil.parseTopBottomAlignment(pos);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("chr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String character = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (character != null && character.length() > 0)
				{
					// Only the first UTF-16 unit is kept: val="ab" stores 'a'.
					this.character = character.charAt(0);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("vertJc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String alignment = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (alignment != null && alignment.length() > 0)
				{
					verticalJustification = WordEnumUtil.parseTopBottomAlignment(alignment);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// The nested parser reads the m:ctrlPr subtree. The end check below then runs on
				// whatever event it leaves current.
				controlProperties = new ControlProperties(reader);
			}

			// This is a separate if rather than another else branch, so it is also tested on the
			// event a nested parser leaves current.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("groupChrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				return;
			}

			reader.get().next();
		}
		while (true);
	}

	static boolean isEmpty(String content)
	{
		// Exact string match, true for the output of toString when character is 0, both alignments
		// are NONE and the control properties render as empty.
		return ( content.equals("<m:groupChrPr></m:groupChrPr>") );
	}

	public GroupCharacterProperties clone()
	{
		GroupCharacterProperties properties = new GroupCharacterProperties();

		properties.character = character;
		// The control properties are copied through their own clone so the two instances don't
		// share that object. The other fields are a char and enum values.
		properties.controlProperties = controlProperties.clone();
		properties.position = position;
		properties.verticalJustification = verticalJustification;
		return properties;
	}

	public char getCharacter()
	{
		return character;
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}

	public TopBottomAlignment getPosition()
	{
		return position;
	}

	public TopBottomAlignment getVerticalJustification()
	{
		return verticalJustification;
	}

	public void setCharacter(char character)
	{
		this.character = character;
	}

	public void setPosition(TopBottomAlignment position)
	{
		this.position = position;
	}

	public void setVerticalJustification(TopBottomAlignment verticalJustification)
	{
		this.verticalJustification = verticalJustification;
	}

	public String toString()
	{
		String xml = "<m:groupChrPr>";

		// Output order is chr, pos, vertJc, then ctrlPr. With character 'x' and both alignments
		// NONE, the output starts <m:groupChrPr><m:chr m:val="x"/>.
		if (character > 0)
		{
			xml = xml + "<m:chr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(character)) + "\"/>";
		}

		if (position != TopBottomAlignment.NONE)
		{
			xml = xml + "<m:pos m:val=\"" + WordEnumUtil.parseTopBottomAlignment(position) + "\"/>";
		}

		if (verticalJustification != TopBottomAlignment.NONE)
		{
			xml = xml + "<m:vertJc m:val=\"" + WordEnumUtil.parseTopBottomAlignment(verticalJustification) + "\"/>";
		}

		String control = controlProperties.toString();

		// Control markup that ControlProperties reports as empty is dropped. A default instance
		// therefore serialises to exactly the string isEmpty checks.
		if (!ControlProperties.isEmptyControl(control))
		{
			xml = xml + control;
		}

		return ( xml + "</m:groupChrPr>" );
	}
}
