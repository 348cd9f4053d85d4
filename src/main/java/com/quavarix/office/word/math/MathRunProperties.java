/*
 * Holds the formatting of a math run, read from an m:rPr element in the OOXML math namespace and
 * written back as m:rPr markup. The reader constructor first sets the defaults and then overwrites
 * only the settings whose child elements appear, so absent children keep their defaults. The three
 * ExtendedBoolean fields use FALSE for an absent element, TRUE for an element that is on, and OFF
 * for one whose val turns it off. toString writes nothing for FALSE, a bare element for TRUE and
 * m:val="0" for OFF.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class MathRunProperties
{
	private ExtendedBoolean alignment;
	/**
	 * Stays 0 unless a brk element carries a non-empty alnAt; only values above 0 are written
	 * back.
	 */
	private int breakAt;
	private ExtendedBoolean literal;
	private ExtendedBoolean normalText;
	/**
	 * NONE for script and style means the child was absent, and toString then writes no scr or sty
	 * element.
	 */
	private Script script;
	private MathStyle style;

	/**
	 * These defaults, with breakAt at 0, make toString return exactly the text that isEmptyElement
	 * tests for.
	 */
	public MathRunProperties()
	{
		this.alignment = ExtendedBoolean.FALSE;
		this.literal = ExtendedBoolean.FALSE;
		this.normalText = ExtendedBoolean.FALSE;
		this.script = Script.NONE;
		this.style = MathStyle.NONE;
	}

	/**
	 * Expects the reader at or inside an m:rPr element and returns with it still on that element's
	 * closing tag.
	 */
	MathRunProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		readFrom(reader);
	}

	/**
	 * Each pass inspects the current event and checks for the closing m:rPr before advancing, so
	 * no next call happens after the end tag. Elements with other names or namespaces match no
	 * branch and are passed over event by event.
	 */
	private void readFrom(InternalXMLStreamReader reader) throws XMLStreamException
	{

		while (true)
		{

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("aln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				// A missing val means on, as in <m:aln/>; a val that EnumUtil.parseOnOff rejects
				// records OFF rather than FALSE, which keeps an explicit off apart from absence.
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value == null || EnumUtil.parseOnOff(value))
				{
					this.alignment = ExtendedBoolean.TRUE;
				}
				else
				{
					this.alignment = ExtendedBoolean.OFF;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("brk") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				// This child's attribute is alnAt, not val. Integer.parseInt throws
				// NumberFormatException for non-numeric text, which ends the read, and an empty
				// value leaves breakAt unchanged.
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
				if (value != null && value.length() > 0)
				{
					this.breakAt = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				// Same on/off rule as aln: no val gives TRUE, and a val that parseOnOff rejects
				// gives OFF.
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value == null || EnumUtil.parseOnOff(value))
				{
					this.literal = ExtendedBoolean.TRUE;
				}
				else
				{
					this.literal = ExtendedBoolean.OFF;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value == null || EnumUtil.parseOnOff(value))
				{
					this.normalText = ExtendedBoolean.TRUE;
				}
				else
				{
					this.normalText = ExtendedBoolean.OFF;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				// A missing or empty val leaves script at NONE or at any value read earlier.
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value != null && value.length() > 0)
				{
					this.script = WordEnumUtil.parseScript(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sty") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value != null && value.length() > 0)
				{
					this.style = WordEnumUtil.parseMathStyle(value);
				}
			}

			// Only a closing rPr in the math namespace ends the loop; an rPr end tag from another
			// namespace does not.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			reader.get().next();
		}
	}

	/**
	 * True only for the exact text that toString gives when every setting is at its default, for
	 * example from new MathRunProperties(). Other spellings such as <m:rPr/> do not match.
	 */
	static boolean isEmptyElement(String xml)
	{
		if (xml.equals("<m:rPr></m:rPr>"))
			return true;
		else
			return false;
	}

	@Override
	public MathRunProperties clone()
	{
		// Starts from the defaults and then copies all six fields, so the copy writes the same XML
		// as the source.
		MathRunProperties mathRunProperties = new MathRunProperties();
		mathRunProperties.alignment = this.alignment;
		mathRunProperties.breakAt = this.breakAt;
		mathRunProperties.literal = this.literal;
		mathRunProperties.normalText = this.normalText;
		mathRunProperties.script = this.script;
		mathRunProperties.style = this.style;
		return mathRunProperties;
	}

	public ExtendedBoolean getAlignment()
	{
		return this.alignment;
	}

	public int getBreak()
	{
		return this.breakAt;
	}

	public ExtendedBoolean getLiteral()
	{
		return this.literal;
	}

	public ExtendedBoolean getNormalText()
	{
		return this.normalText;
	}

	public Script getScript()
	{
		return this.script;
	}

	public MathStyle getStyle()
	{
		return this.style;
	}

	public void setAlignment(ExtendedBoolean alignment)
	{
		this.alignment = alignment;
	}

	public void setBreak(int breakAt)
	{
		this.breakAt = breakAt;
	}

	public void setLiteral(ExtendedBoolean literal)
	{
		this.literal = literal;
	}

	public void setNormalText(ExtendedBoolean normalText)
	{
		this.normalText = normalText;
	}

	public void setScript(Script script)
	{
		this.script = script;
	}

	public void setStyle(MathStyle style)
	{
		this.style = style;
	}

	@Override
	public String toString()
	{
		// Children are appended in a fixed order: lit, nor, scr, sty, brk, aln. Reordering these
		// blocks changes the XML that is written.
		String mathRunProperties = "";

		// Each of the three literal branches also opens the m:rPr tag, so the element is opened
		// exactly once.
		if (this.literal == ExtendedBoolean.FALSE)
		{
			mathRunProperties += "<m:rPr>";
		}
		else if (this.literal == ExtendedBoolean.TRUE)
		{
			mathRunProperties += "<m:rPr><m:lit/>";
		}
		else
		{
			mathRunProperties += "<m:rPr><m:lit m:val=\"0\"/>";
		}

		if (this.normalText != ExtendedBoolean.FALSE)
		{
			if (this.normalText == ExtendedBoolean.TRUE)
			{
				mathRunProperties += "<m:nor/>";
			}
			else
			{
				mathRunProperties += "<m:nor m:val=\"0\"/>";
			}
		}

		if (this.script != Script.NONE)
		{
			mathRunProperties += "<m:scr m:val=\"" + WordEnumUtil.parseScript(this.script) + "\"/>";
		}

		if (this.style != MathStyle.NONE)
		{
			mathRunProperties += "<m:sty m:val=\"" + WordEnumUtil.parseMathStyle(this.style) + "\"/>";
		}

		// Zero and negative values are skipped: breakAt 2 writes <m:brk m:alnAt="2"/>, while 0
		// writes nothing.
		if (this.breakAt > 0)
		{
			mathRunProperties += "<m:brk m:alnAt=\"" + this.breakAt + "\"/>";
		}

		if (this.alignment != ExtendedBoolean.FALSE)
		{
			if (this.alignment == ExtendedBoolean.TRUE)
			{
				mathRunProperties += "<m:aln/>";
			}
			else
			{
				mathRunProperties += "<m:aln m:val=\"0\"/>";
			}
		}

		mathRunProperties += "</m:rPr>";

		return mathRunProperties;
	}
}
