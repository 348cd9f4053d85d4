package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.NumberingFormat;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the section footnotes properties of a Word document.
 */
public class SectionFootnoteProperties
{
	/**
	 * Holds four optional section footnote settings. Each field starts at a sentinel (NONE or -1)
	 * meaning "not present", and toString leaves out any field still at its sentinel.
	 */
	private NumberingFormat numberingFormat = NumberingFormat.NONE;
	private RestartNumber restartNumber = RestartNumber.NONE;
	/**
	 * -1 marks an unset start number. Any value of 0 or more is written by toString, so 0 is a
	 * real value.
	 */
	private long startNumber = -1;
	private FootnotePositioningLocation placement = FootnotePositioningLocation.NONE;

	/**
	* Initializes a default instance of the <see
	* cref="SectionFootnoteProperties"/> class.
	*/
	public SectionFootnoteProperties()
	{
	}

	/**
	* Initializes an instance of the <see cref="SectionFootnoteProperties"/>
	* class with the file reader.
	*
	* @param xmlReader
	*            The file reader to read the file.
	 * @throws XMLStreamException 
	*/
	public SectionFootnoteProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.readProperties(xmlReader);
	}

	/**
	* Read the footnotes file and create the <see
	* cref="SectionFootnoteProperties"/> object.
	*
	* @param xmlReader
	*            The file reader to read the file.
	 * @throws XMLStreamException 
	*/
	private void readProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Walks reader events until the closing w:footnotePr. Children are matched by local name
		// plus the W namespace, and anything else is skipped. The reader is left on that end
		// element.
		while (true)
		{
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("numFmt") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				String value = xmlReader.get().getAttributeValue(Util.W, "val");
				// An absent or empty val keeps the field at its sentinel.
				if (value != null && value.length() > 0)
					this.numberingFormat = WordEnumUtil.parseNumberingFormat(value);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("numRestart") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				String value = xmlReader.get().getAttributeValue(Util.W, "val");
				if (value != null && value.length() > 0)
					this.restartNumber = WordEnumUtil.parseRestartNumber(value);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("numStart") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				String value = xmlReader.get().getAttributeValue(Util.W, "val");
				// A non-numeric val makes Long.parseLong throw NumberFormatException out of the
				// constructor.
				if (value != null && value.length() > 0)
					this.startNumber = Long.parseLong(value);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pos") && xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				String value = xmlReader.get().getAttributeValue(Util.W, "val");
				if (value != null && value.length() > 0)
					this.placement = WordEnumUtil.parseFootnotePositioningLocation(value);
			}

			// Tested after the child checks and before next(), so the loop halts on the end
			// element itself.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("footnotePr") && xmlReader.get().getNamespaceURI().equals(Util.W))
			break;

			xmlReader.get().next();
		}
	}

	/**
	* The string to determine if it represents empty footnote properties
	*
	* @param string
	*            The string to check
	* @return True if the string represents empty footnote properties
	*/
	public static boolean isEmpty(String string)
	{
		// Same tag names as FootnoteProperties, so this gives the same result for the same string.
		// A null argument throws NullPointerException.
		return string.equals("<w:footnotePr></w:footnotePr>");
	}

	/**
	* Create a copy of the object
	*
	* @return A copy of the object
	*/
	public SectionFootnoteProperties clone()
	{
		// All fields are enums or a long, so the copy shares nothing mutable with the original.
		SectionFootnoteProperties foot = new SectionFootnoteProperties();
		foot.numberingFormat = this.numberingFormat;
		foot.placement = this.placement;
		foot.restartNumber = this.restartNumber;
		foot.startNumber = this.startNumber;
		return foot;
	}

	/**
	* Gets the way to format numbers.
	*/
	public NumberingFormat getNumberingFormat()
	{
		return this.numberingFormat;
	}

	/**
	* Gets the placement of footnotes on the pages they reference.
	*/
	public FootnotePositioningLocation getPlacement()
	{
		return this.placement;
	}

	/**
	* Gets how often footnote numbering should be restarted.
	*/
	public RestartNumber getRestartNumber()
	{
		return this.restartNumber;
	}

	/**
	* Gets the number that is used as the first value of footnote numbering.
	*/
	public long getStartNumber()
	{
		return this.startNumber;
	}

	/**
	* Sets the way to format numbers.
	*
	* @param value
	*            The value to set
	*/
	public void setNumberingFormat(NumberingFormat value)
	{
		this.numberingFormat = value;
	}

	/**
	* Sets the placement of footnotes on the pages they reference.
	*
	* @param value
	*            The value to set
	*/
	public void setPlacement(FootnotePositioningLocation value)
	{
		this.placement = value;
	}

	/**
	* Sets how often footnote numbering should be restarted.
	*
	* @param value
	*            The value to set
	*/
	public void setRestartNumber(RestartNumber value)
	{
		this.restartNumber = value;
	}

	/**
	* Sets the number that is used as the first value of footnote numbering.
	*
	* @param value
	*            The value to set
	*/
	public void setStartNumber(long value)
	{
		this.startNumber = value;
	}

	/**
	* Return the file string for the object
	*
	* @return The file string
	*/
	public String toString()
	{
		// Children are always emitted in the order numFmt, numRestart, numStart, pos.
		String string = "<w:footnotePr>";
		if (this.numberingFormat != NumberingFormat.NONE)
			string += ("<w:numFmt w:val=\"" + WordEnumUtil.parseNumberingFormat(this.numberingFormat) + "\"/>");
		if (this.restartNumber != RestartNumber.NONE)
			string += ("<w:numRestart w:val=\"" + WordEnumUtil.parseRestartNumber(this.restartNumber) + "\"/>");
		// Example: startNumber 1 gives <w:numStart w:val="1"/>, while -1 or any other negative
		// value writes nothing.
		if (this.startNumber > -1)
			string += ("<w:numStart w:val=\"" + this.startNumber + "\"/>");
		if (this.placement != FootnotePositioningLocation.NONE)
			string += ("<w:pos w:val=\"" + WordEnumUtil.parseFootnotePositioningLocation(this.placement) + "\"/>");
		string += "</w:footnotePr>";
		return string;
	}
}
