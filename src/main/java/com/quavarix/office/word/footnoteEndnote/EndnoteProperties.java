package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.NumberingFormat;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Represents document level endnote properties.
 *
 */
public class EndnoteProperties{
	/**
	 * Initializes a new instance of the {@link EndnoteProperties} class.
	 */
	public EndnoteProperties(){}
	/**
	 * Initializes a new instance of the {@link EndnoteProperties} class with a {@link InternalXMLStreamReader} instance.
	 * @param r A {@link InternalXMLStreamReader} instance.
	 * @throws XMLStreamException
	 */
	public EndnoteProperties(InternalXMLStreamReader r) throws XMLStreamException{
		parse(r);
	}
	private NumberingFormat numberingFormat = NumberingFormat.NONE;
	private RestartNumber restartNumber = RestartNumber.NONE;
	/**
	 * -1 marks an unset start number. toString writes w:numStart only above -1, so a start of 0 is
	 * still written.
	 */
	private long startNumber = -1L;
	private EndnotePositioningLocation placement = EndnotePositioningLocation.NONE;
	/**
	 * Reads the children of w:endnotePr in any order. A repeated child overwrites the earlier
	 * value, and unknown children are passed over. An absent or empty val keeps the current value.
	 */
	private void parse(InternalXMLStreamReader r) throws XMLStreamException{
		do{
			if(r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("numFmt") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				String val = r.get().getAttributeValue(Util.W, "val");
				if(val!=null&&val.length()>0)
				{
					numberingFormat = WordEnumUtil.parseNumberingFormat(val);
				}
			}
			else if(r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("numRestart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				String val = r.get().getAttributeValue(Util.W, "val");
				if(val!=null&&val.length()>0)
				{
					restartNumber = WordEnumUtil.parseRestartNumber(val);
				}
			}
			else if(r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("numStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				String val = r.get().getAttributeValue(Util.W, "val");
				if(val!=null&&val.length()>0)
				{
					// A non-numeric value makes Long.parseLong throw NumberFormatException.
					startNumber = Long.parseLong(val);
				}
			}
			else if(r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("pos") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				String val = r.get().getAttributeValue(Util.W, "val");
				if(val!=null&&val.length()>0)
				{
					placement = WordEnumUtil.parseEndnotePositioningLocation(val);
				}
			}
			// Checked before next() so the loop stops on the closing tag without reading past it.
			if(r.get().isEndElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("endnotePr") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
			r.get().next();
		}while(true);
	}
	/**
	 * Determines whether a input string is empty.
	 * @param value The input string.
	 * @return True if the input string is empty; otherwise, false.
	 */
	public static boolean isEmpty(String value)
	{
		// This string is exactly what toString returns when every field holds its default, so it
		// identifies properties that carry no setting. A null argument throws
		// NullPointerException.
		return value.equals("<w:endnotePr></w:endnotePr>");
	}
	/**
	 * Returns a copy of the current {@link EndnoteProperties}.
	 * @return a copy of the current {@link EndnoteProperties}.
	 */
	@Override
	public EndnoteProperties clone()
	{
		// Every field is an enum or a long, so copying the fields gives an independent object.
		EndnoteProperties result = new EndnoteProperties();
		result.numberingFormat = this.numberingFormat;
		result.placement = this.placement;
		result.restartNumber = this.restartNumber;
		result.startNumber = this.startNumber;
		return result;
	}
	/**
	 * Gets the numbering format used for the endnotes.
	 * @return The {@link NumberingFormat}.
	 */
	public NumberingFormat getNumberingFormat() {
		return numberingFormat;
	}
	/**
	 * Gets the location of all the endnotes in relation to the document.
	 * @return The {@link EndnotePositioningLocation}.
	 */
	public EndnotePositioningLocation getPlacement() {
		return placement;
	}
	/**
	 * Gets the restart numeration method used for the current section.
	 * @return The {@link RestartNumber}.
	 */
	public RestartNumber getRestartNumber() {
		return restartNumber;
	}
	/**
	 * Gets the starting value of the first endnote.
	 * @return The starting value of the first endnote.
	 */
	public long getStartNumber() {
		return startNumber;
	}
	/**
	 * Sets the numbering format used for endnotes.
	 * @param numberingFormat The specified {@link NumberingFormat}.
	 */
	public void setNumberingFormat(NumberingFormat numberingFormat) {
		this.numberingFormat = numberingFormat;
	}
	/**
	 * Sets the location of all endnotes in relation to the document.
	 * @param placement The specified {@link EndnotePositioningLocation}.
	 */
	public void setPlacement(EndnotePositioningLocation placement) {
		this.placement = placement;
	}
	/**
	 * Sets the restart numeration method to use for the current document.
	 * @param restartNumber The specified {@link RestartNumber}.
	 */
	public void setRestartNumber(RestartNumber restartNumber) {
		this.restartNumber = restartNumber;
	}
	/**
	 * Sets the starting value of the first endnote.
	 * @param startNumber The specified starting value.
	 */
	public void setStartNumber(long startNumber) {
		this.startNumber = startNumber;
	}
	/**
	 * Returns a string that represents the current {@link EndnoteProperties}.
	 * @return A string that represents the current {@link EndnoteProperties}.
	 */
	@Override
	public String toString()
	{
		// Children are always written in the order numFmt, numRestart, numStart, pos, whatever
		// order they were parsed in. Example: with only startNumber set to 1, the result is
		// <w:endnotePr><w:numStart w:val="1"/></w:endnotePr>.
		String result = "<w:endnotePr>";
		if(numberingFormat!=NumberingFormat.NONE)
		{
			result += "<w:numFmt w:val=\"" + WordEnumUtil.parseNumberingFormat(numberingFormat) + "\"/>";
		}
		if(restartNumber!=RestartNumber.NONE)
		{
			result += "<w:numRestart w:val=\"" + WordEnumUtil.parseRestartNumber(restartNumber) + "\"/>";
		}
		if(startNumber>-1)
		{
			result += "<w:numStart w:val=\"" + startNumber + "\"/>";
		}
		if(placement!=EndnotePositioningLocation.NONE)
		{
			result += "<w:pos w:val=\"" + WordEnumUtil.parseEndnotePositioningLocation(placement) + "\"/>";
		}
		result += "</w:endnotePr>";
		return result;
	}
}
