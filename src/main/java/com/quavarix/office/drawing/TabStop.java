/*
 * Holds a DrawingML tab stop (a:tab) as an optional position Unit and an alignment, parsed from
 * the current start element's pos and algn attributes. It is written back as a self-closing a:tab.
 * Parsing skips any content up to the matching tab end element and leaves the reader there.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class TabStop
{
	private Unit position;
	private TextTabAlignmentType alignment;

	public TabStop()
	{
		alignment = TextTabAlignmentType.NONE;
	}

	/**
	 * Calling this() first sets alignment to NONE, so parse only overwrites fields whose
	 * attributes are present and non-empty.
	 */
	TabStop(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this();
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader xmlReader)
		throws XMLStreamException
	{
		String s =
			xmlReader.get().getAttributeValue(null, "pos");

		String t =
			xmlReader.get().getAttributeValue(null, "algn");

		// A missing or empty pos leaves position null, which toString then omits.
		if (s != null && s.length() > 0)
			position = new Unit(s);

		if (t != null && t.length() > 0)
			alignment = DrawingEnumUtil.parseTextTabAlignmentType(t);

		do
		{
			if (xmlReader.get().isEndElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("tab") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			xmlReader.get().next();
		}
		while (true);
	}

	/**
	 * The Unit is cloned rather than shared; alignment is an enum constant and is copied as is.
	 */
	@Override
	public TabStop clone()
	{
		TabStop r = new TabStop();
		if (position != null)
			r.position = position.clone();

		r.alignment = alignment;
		return r;
	}

	public TextTabAlignmentType getAlignment()
	{
		return alignment;
	}

	public Unit getPosition()
	{
		return position;
	}

	public void setAlignment(TextTabAlignmentType alignment)
	{
		this.alignment = alignment;
	}

	public void setPosition(Unit position)
	{
		this.position = position;
	}

	@Override
	public String toString()
	{
		String rt = "";
		// The position is written through Unit.toEnglishMetricUnit, so its output form comes from
		// Unit rather than from the text originally read.
		if (position != null)
			rt += " pos=\"" + position.toEnglishMetricUnit() + "\"";

		if (alignment != TextTabAlignmentType.NONE)
			rt += " algn=\"" + DrawingEnumUtil.formatTextTabAlignmentType(alignment)
			+ "\"";

		return "<a:tab" + rt + "/>";
	}
}
