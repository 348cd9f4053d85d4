/*
 * Holds the settings of a w:caption element and converts them to and from XML: label name,
 * position, chapter numbering, numbering format and chapter separator. The reader constructor sets
 * defaults and calls readXml, which overwrites only the attributes present and advances the stream
 * to the closing w:caption tag. toString writes only the fields that differ from those defaults.
 * The flags separate absent (FALSE) from explicitly on (TRUE) or off (OFF), so a parsed caption
 * writes back the flags it was given.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Caption
{
	private String name;
	/**
	 * FALSE means chapNum was absent; OFF means it was present and off.
	 */
	private ExtendedBoolean includeChapterNumber;
	/**
	 * Read as a decimal from the heading attribute; -1 means unset and keeps w:heading out of the
	 * output.
	 */
	private int chapterHeadingStyleID;
	private ExtendedBoolean doNotIncludeName;
	private NumberingFormat numberingFormat;
	private CaptionPosition position;
	private ChapterSeparator chapterSeparator;

	public Caption()
	{
		this.includeChapterNumber = ExtendedBoolean.FALSE;
		this.chapterHeadingStyleID = -1;
		this.doNotIncludeName = ExtendedBoolean.FALSE;
		this.numberingFormat = NumberingFormat.NONE;
		this.position = CaptionPosition.NONE;
		this.chapterSeparator = ChapterSeparator.NONE;
	}

	/**
	 * Sets the same defaults as Caption() before readXml, so missing attributes stay unset.
	 */
	Caption(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.includeChapterNumber = ExtendedBoolean.FALSE;
		this.chapterHeadingStyleID = -1;
		this.doNotIncludeName = ExtendedBoolean.FALSE;
		this.numberingFormat = NumberingFormat.NONE;
		this.position = CaptionPosition.NONE;
		this.chapterSeparator = ChapterSeparator.NONE;

		this.readXml(xmlReader);
	}

	private void readXml(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Stored unescaped and possibly null; toString escapes it.
		this.name = xmlReader.get().getAttributeValue(Util.W, "name");
		String chapNumAttr = xmlReader.get().getAttributeValue(Util.W, "chapNum");
		String headingAttr = xmlReader.get().getAttributeValue(Util.W, "heading");
		String noLabelAttr = xmlReader.get().getAttributeValue(Util.W, "noLabel");
		String numFmtAttr = xmlReader.get().getAttributeValue(Util.W, "numFmt");
		String posAttr = xmlReader.get().getAttributeValue(Util.W, "pos");
		String sepAttr = xmlReader.get().getAttributeValue(Util.W, "sep");

		// chapNum and noLabel map a present value to TRUE or OFF through parseOnOff, and a missing
		// one keeps FALSE.
		if (chapNumAttr != null)
		{
			if (EnumUtil.parseOnOff(chapNumAttr))
				this.includeChapterNumber = ExtendedBoolean.TRUE;
			else
				this.includeChapterNumber = ExtendedBoolean.OFF;
		}

		// A non-numeric heading throws NumberFormatException; an empty one keeps -1.
		if (headingAttr != null && headingAttr.length() > 0)
			this.chapterHeadingStyleID = Integer.parseInt(headingAttr);

		if (noLabelAttr != null)
		{
			if (EnumUtil.parseOnOff(noLabelAttr))
				this.doNotIncludeName = ExtendedBoolean.TRUE;
			else
				this.doNotIncludeName = ExtendedBoolean.OFF;
		}

		// Empty strings are skipped like missing ones, so these enum fields stay NONE.
		if (numFmtAttr != null && numFmtAttr.length() > 0)
			this.numberingFormat = WordEnumUtil.parseNumberingFormat(numFmtAttr);

		if (posAttr != null && posAttr.length() > 0)
			this.position = WordEnumUtil.parseCaptionPosition(posAttr);

		if (sepAttr != null && sepAttr.length() > 0)
			this.chapterSeparator = WordEnumUtil.parseChapterSeparator(sepAttr);

		// Skips events up to the w:caption end tag; with left-to-right evaluation, names are read
		// only on end events.
		while (!xmlReader.get().isEndElement() || xmlReader.get().getLocalName() == null || xmlReader.get().getNamespaceURI() == null || !xmlReader.get().getLocalName().equals("caption") || !xmlReader.get().getNamespaceURI().equals(Util.W))
		{
			xmlReader.get().next();
		}
	}

	@Override
	public Caption clone()
	{
		// Each field is assigned into a fresh Caption, and none of them is cloned.
		Caption c = new Caption();
		c.chapterHeadingStyleID = this.chapterHeadingStyleID;
		c.chapterSeparator = this.chapterSeparator;
		c.doNotIncludeName = this.doNotIncludeName;
		c.includeChapterNumber = this.includeChapterNumber;
		c.name = this.name;
		c.numberingFormat = this.numberingFormat;
		c.position = this.position;
		return c;
	}

	public int getChapterHeadingStyleID()
	{
		return this.chapterHeadingStyleID;
	}

	public ChapterSeparator getChapterSeparator()
	{
		return this.chapterSeparator;
	}

	public ExtendedBoolean getDoNotIncludeName()
	{
		return this.doNotIncludeName;
	}

	public ExtendedBoolean getIncludeChapterNumber()
	{
		return this.includeChapterNumber;
	}

	public String getName()
	{
		return this.name;
	}

	public NumberingFormat getNumberingFormat()
	{
		return this.numberingFormat;
	}

	public CaptionPosition getPosition()
	{
		return this.position;
	}

	public void setChapterHeadingStyleID(int value)
	{
		this.chapterHeadingStyleID = value;
	}

	public void setChapterSeparator(ChapterSeparator value)
	{
		this.chapterSeparator = value;
	}

	public void setDoNotIncludeName(ExtendedBoolean value)
	{
		this.doNotIncludeName = value;
	}

	public void setIncludeChapterNumber(ExtendedBoolean value)
	{
		this.includeChapterNumber = value;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public void setNumberingFormat(NumberingFormat value)
	{
		this.numberingFormat = value;
	}

	public void setPosition(CaptionPosition value)
	{
		this.position = value;
	}

	@Override
	public String toString()
	{
		String attributes = "";

		// Output order is name, pos, chapNum, heading, noLabel, numFmt, sep. For example, name
		// null, position NONE, includeChapterNumber TRUE and heading 1 give <w:caption
		// w:chapNum="1" w:heading="1"/>.
		if (this.name != null)
			attributes += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";

		if (this.position != CaptionPosition.NONE)
			attributes += " w:pos=\"" + WordEnumUtil.parseCaptionPosition(this.position) + "\"";

		if (this.includeChapterNumber != ExtendedBoolean.FALSE)
		{
			// TRUE writes "1" and OFF writes "0".
			if (this.includeChapterNumber == ExtendedBoolean.TRUE)
				attributes += " w:chapNum=\"1\"";
			else
				attributes += " w:chapNum=\"0\"";
		}

		if (this.chapterHeadingStyleID >= 0)
			attributes += " w:heading=\"" + this.chapterHeadingStyleID + "\"";

		if (this.doNotIncludeName != ExtendedBoolean.FALSE)
		{
			if (this.doNotIncludeName == ExtendedBoolean.TRUE)
				attributes += " w:noLabel=\"1\"";
			else
				attributes += " w:noLabel=\"0\"";
		}

		if (this.numberingFormat != NumberingFormat.NONE)
			attributes += " w:numFmt=\"" + WordEnumUtil.parseNumberingFormat(this.numberingFormat) + "\"";

		if (this.chapterSeparator != ChapterSeparator.NONE)
			attributes += " w:sep=\"" + WordEnumUtil.parseChapterSeparator(this.chapterSeparator) + "\"";

		return "<w:caption" + attributes + "/>";
	}

}
