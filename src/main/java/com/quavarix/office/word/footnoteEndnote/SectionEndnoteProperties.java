package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.NumberingFormat;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the section endnotes properties of a Word document.
 */
public class SectionEndnoteProperties
{
	/**
	 * Holds four optional endnote numbering settings. Each field starts at a sentinel (NONE or -1)
	 * meaning "not present", and toString leaves out any field still at its sentinel.
	 */
	private NumberingFormat numberingFormat = NumberingFormat.NONE;
	private RestartNumber restartNumber = RestartNumber.NONE;
	/**
	 * -1 marks an unset start number. Any value of 0 or more is written by toString, so 0 is a
	 * real value.
	 */
	private long startNumber = -1;
	private EndnotePositioningLocation placement = EndnotePositioningLocation.NONE;

	/**
	* Initializes a default instance of the <see
	* cref="SectionEndnoteProperties"/> class.
	*/
	public SectionEndnoteProperties()
	{
	}

	/**
	* Initializes an instance of the <see cref="SectionEndnoteProperties"/>
	* class with the file reader.
	*
	* @param xmlReader
	*            The file reader to read the file.
	*/
	public SectionEndnoteProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.readProperties(xmlReader);
	}

	/**
	* Read the endnotes file and create the <see
	* cref="SectionEndnoteProperties"/> object.
	*
	* @param xmlReader
	*            The file reader to read the file.
	*/
	private void readProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Walks reader events until the closing w:endnotePr. Children are matched by local name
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
					// A non-numeric val makes Long.parseLong throw NumberFormatException out of
					// the constructor.
					if (value != null && value.length() > 0)
						this.startNumber = Long.parseLong(value);
				}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pos") && xmlReader.get().getNamespaceURI().equals(Util.W))
				{
					String value = xmlReader.get().getAttributeValue(Util.W, "val");
					if (value != null && value.length() > 0)
						this.placement = WordEnumUtil.parseEndnotePositioningLocation(value);
				}

			// Tested after the child checks and before next(), so the loop halts on the end
			// element itself.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("endnotePr") && xmlReader.get().getNamespaceURI().equals(Util.W))
				break;

			xmlReader.get().next();
		}
	}

	/**
	* The string to determine if it represents empty endnote properties
	*
	* @param string
	*            The string to check
	* @return True if the string represents empty endnote properties
	*/
	public static boolean isEmpty(String string)
	{
		// True only for the exact string toString produces when all four fields are unset. A null
		// argument throws NullPointerException.
		return string.equals("<w:endnotePr></w:endnotePr>");
	}

	 
	/**
	* Create a copy of the object
	*
	* @return A copy of the object
	*/
	public SectionEndnoteProperties clone()
	{
		// All fields are enums or a long, so the copy shares nothing mutable with the original.
		SectionEndnoteProperties end = new SectionEndnoteProperties();
		end.numberingFormat = this.numberingFormat;
		end.placement = this.placement;
		end.restartNumber = this.restartNumber;
		end.startNumber = this.startNumber;
		return end;
	}

	/**
	* Gets the way to format numbers.
	*/
	public NumberingFormat getNumberingFormat()
	{
		return this.numberingFormat;
	}

	/**
	* Gets the placement of endnotes on the pages they reference.
	*/
	public EndnotePositioningLocation getPlacement()
	{
		return this.placement;
	}

	/**
	* Gets how often endnote numbering should be restarted.
	*/
	public RestartNumber getRestartNumber()
	{
		return this.restartNumber;
	}

	/**
	* Gets the number that is used as the first value of endnote numbering.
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
	* Sets the placement of endnotes on the pages they reference.
	*
	* @param value
	*            The value to set
	*/
	public void setPlacement(EndnotePositioningLocation value)
	{
		this.placement = value;
	}

	/**
	* Sets how often endnote numbering should be restarted.
	*
	* @param value
	*            The value to set
	*/
	public void setRestartNumber(RestartNumber value)
	{
		this.restartNumber = value;
	}

	/**
	* Sets the number that is used as the first value of endnote numbering.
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
		String string = "<w:endnotePr>";
		if (this.numberingFormat != NumberingFormat.NONE)
			string += ("<w:numFmt w:val=\"" + WordEnumUtil.parseNumberingFormat(this.numberingFormat) + "\"/>");
		if (this.restartNumber != RestartNumber.NONE)
			string += ("<w:numRestart w:val=\"" + WordEnumUtil.parseRestartNumber(this.restartNumber) + "\"/>");
		// Example: startNumber 5 gives <w:numStart w:val="5"/>, while -1 or any other negative
		// value writes nothing.
		if (this.startNumber > -1)
			string += ("<w:numStart w:val=\"" + this.startNumber + "\"/>");
		if (this.placement != EndnotePositioningLocation.NONE)
			string += ("<w:pos w:val=\"" + WordEnumUtil.parseEndnotePositioningLocation(this.placement) + "\"/>");
		string += "</w:endnotePr>";
		return string;
	}
}
