package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Provides compatibility settings for earlier word processor versions.
 */
public class CompatibilitySettings
{
	/**
	 * Every flag defaults to false. Only the presence of its element in w:compat turns it on.
	 */
	private boolean spaceForUL;
	private boolean balanceSingleByteDoubleByteWidth;
	private boolean doNotLeaveBackslashAlone;
	private boolean ulTrailSpace;
	private boolean doNotExpandShiftReturn;
	private boolean adjustLineHeightInTable;
	private boolean applyBreakingRules;
	private List<CompatibilityEntry> entries;
	/**
	 * Whether specifies the compatibility setting of whether to use zero spacing value for underline separation either using underline trailing spaces value or a default fixed value of one point.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean isSpaceForUL()
	{
		return spaceForUL;
	}
	/**
	 * Whether specifies the compatibility setting for including the use of width for single byte characters (A-Z, a-z, 0-9) as the same value as double-byte character widths, and for using non-hanging character rules only for Japanese text.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean isBalanceSingleByteDoubleByteWidth()
	{
		return balanceSingleByteDoubleByteWidth;
	}
	/**
	 * Whether specifies the compatibility setting for using the backslash character found in a east asian font instead of the currency symbol 'Yen' character for this display string.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean doNotLeaveBackslashAlone()
	{
		return doNotLeaveBackslashAlone;
	}
	/**
	 * Whether specifies the compatibility setting for placing trailing white space before a leading tab for underlining purposes.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean isUlTrailSpace()
	{
		return ulTrailSpace;
	}
	/**
	 * Whether specifies compatibility setting for whether to do no expand tabs in shift return and later versions the behavior is correct.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean doNotExpandShiftReturn()
	{
		return doNotExpandShiftReturn;
	}
	/**
	 * Whether specifies compatibility setting for that the Word 6.x era bug related to spacing between lines in a table, application of hanging punctuation, and placement of text into table cells should be reintroduced into document processing behavior.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean isAdjustLineHeightInTable()
	{
		return adjustLineHeightInTable;
	}
	/**
	 * Whether specifies compatibility setting for breaking line rule application.
	 * @return True if the compatibility setting, otherwise false.
	 */
	public boolean isApplyBreakingRules()
	{
		return applyBreakingRules;
	}
	/**
	 * Get this compatibilityEntries objects
	 * @return This compatibilityEntries objects.
	 */
	public List<CompatibilityEntry> getEntries()
	{
		// This returns the live list, so adding or removing entries changes what toString writes
		// and what clone copies.
		return entries;
	}
	/**
	 * Initializes a new instance of CompatibilitySettings class.
	 */
	public CompatibilitySettings()
	{
		this.entries = new ArrayList<CompatibilityEntry>();
	}
	/**
	 * Expects the reader on the w:compat start element. The entries list is created before parsing
	 * because parseXml adds to it.
	 */
	CompatibilitySettings(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.entries = new ArrayList<CompatibilityEntry>();
		
		parseXml(reader);
	}
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Reads events until </w:compat>. Flag elements are recognised only on their start events,
		// and no val attribute is read, so presence alone means true. Unknown children are passed
		// over.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spaceForUL") && reader.get().getNamespaceURI().equals(Util.W))
				this.spaceForUL = true;
			
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("balanceSingleByteDoubleByteWidth") && reader.get().getNamespaceURI().equals(Util.W))
				this.balanceSingleByteDoubleByteWidth = true;
			
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("doNotLeaveBackslashAlone") && reader.get().getNamespaceURI().equals(Util.W))
				this.doNotLeaveBackslashAlone = true;

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ulTrailSpace") && reader.get().getNamespaceURI().equals(Util.W))
				this.ulTrailSpace = true;

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("doNotExpandShiftReturn") && reader.get().getNamespaceURI().equals(Util.W))
				this.doNotExpandShiftReturn = true;

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("adjustLineHeightInTable") && reader.get().getNamespaceURI().equals(Util.W))
				this.adjustLineHeightInTable = true;

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("applyBreakingRules") && reader.get().getNamespaceURI().equals(Util.W))
				this.applyBreakingRules = true;

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("compatSetting") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// The entry constructor consumes events up to </w:compatSetting>. The end check
				// below then sees that event rather than </w:compat>, and next() moves past it.
				CompatibilityEntry compatEntry = new CompatibilityEntry(reader);
				this.entries.add(compatEntry);
			}

			// This is tested after the start checks on the same event, and the loop breaks before
			// next(). The reader is therefore left on </w:compat> for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("compat") && reader.get().getNamespaceURI().equals(Util.W))
				break;

			reader.get().next();
		}
	}
	/**
	 * This is an exact string match against what toString produces when all flags are false and
	 * entries is empty. Any other spelling, including a self-closing <w:compat/>, returns false. A
	 * null argument throws NullPointerException.
	 */
	static boolean isEmptyCompat(String compat)
	{
		if (compat.equals("<w:compat></w:compat>"))
			return true;
		return false;
	}
	/**
	 * Copies this compatibilitySettings object
	 * @return Returns a deep copy of this compatibilitySettings object.
	 */
	@Override
	public CompatibilitySettings clone()
	{
		// Entries are cloned one by one, so the copy's list and its elements are independent of
		// this object.
		CompatibilitySettings c = new CompatibilitySettings();
		c.spaceForUL = this.spaceForUL;
		c.balanceSingleByteDoubleByteWidth = this.balanceSingleByteDoubleByteWidth;
		c.doNotLeaveBackslashAlone = this.doNotLeaveBackslashAlone;
		c.ulTrailSpace = this.ulTrailSpace;
		c.doNotExpandShiftReturn = this.doNotExpandShiftReturn;
		c.adjustLineHeightInTable = this.adjustLineHeightInTable;
		c.applyBreakingRules = this.applyBreakingRules;
		for (CompatibilityEntry ce : this.entries)
			c.entries.add(ce.clone());
		return c;
	}
	/**
	 * Sets the compatibility setting of whether to use zero spacing value for underline separation either using underline trailing spaces value or a default fixed value of one point.
	 * @param spaceForUL The compatibility setting of whether to use zero spacing value for underline separation either using underline trailing spaces value or a default fixed value of one point.
	 */
	public void setSpaceForUL(boolean spaceForUL)
	{
		this.spaceForUL = spaceForUL;
	}
	/**
	 * Sets the compatibility setting for including the use of width for single byte characters (A-Z, a-z, 0-9) as the same value as double-byte character widths, and for using non-hanging character rules only for Japanese text.
	 * @param balanceSingleByteDoubleByteWidth The compatibility setting for including the use of width for single byte characters (A-Z, a-z, 0-9) as the same value as double-byte character widths, and for using non-hanging character rules only for Japanese text.
	 */
	public void setBalanceSingleByteDoubleByteWidth(boolean balanceSingleByteDoubleByteWidth)
	{
		this.balanceSingleByteDoubleByteWidth = balanceSingleByteDoubleByteWidth;
	}
	/**
	 * Sets the compatibility setting for using the backslash character found in a east asian font instead of the currency symbol 'Yen' character for this display string.
	 * @param doNotLeaveBackslashAlone The compatibility setting for using the backslash character found in a east asian font instead of the currency symbol 'Yen' character for this display string.
	 */
	public void setDoNotLeaveBackslashAlone(boolean doNotLeaveBackslashAlone)
	{
		this.doNotLeaveBackslashAlone = doNotLeaveBackslashAlone;
	}
	/**
	 * Sets the compatibility setting for placing trailing white space before a leading tab for underlining purposes.
	 * @param ulTrailSpace The compatibility setting for placing trailing white space before a leading tab for underlining purposes.
	 */
	public void setUlTrailSpace(boolean ulTrailSpace)
	{
		this.ulTrailSpace = ulTrailSpace;
	}
	/**
	 * Sets the compatibility setting of whether to do no expand tabs in shift return and later versions the behavior is correct.
	 * @param doNotExpandShiftReturn The compatibility setting of whether to do no expand tabs in shift return and later versions the behavior is correct.
	 */
	public void setDoNotExpandShiftReturn(boolean doNotExpandShiftReturn)
	{
		this.doNotExpandShiftReturn = doNotExpandShiftReturn;
	}
	/**
	 * Sets the compatibility setting for that the Word 6.x era bug related to spacing between lines in a table, application of hanging punctuation, and placement of text into table cells should be reintroduced into document processing behavior.
	 * @param adjustLineHeightInTable The compatibility setting for that the Word 6.x era bug related to spacing between lines in a table, application of hanging punctuation, and placement of text into table cells should be reintroduced into document processing behavior.
	 */
	public void setAdjustLineHeightInTable(boolean adjustLineHeightInTable)
	{
		this.adjustLineHeightInTable = adjustLineHeightInTable;
	}
	/**
	 * Sets the compatibility setting for breaking line rule application.
	 * @param applyBreakingRules The compatibility setting for breaking line rule application.
	 */
	public void setApplyBreakingRules(boolean applyBreakingRules)
	{
		this.applyBreakingRules = applyBreakingRules;
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this compatibilitySettings object.
	 * @return A Word 2007 WordprocessingML string for this compatibilitySettings object.
	 */
	@Override
	public String toString()
	{
		// Flags are always written in this fixed order, followed by the entries in list order. For
		// example, spaceForUL plus applyBreakingRules gives
		// <w:compat><w:spaceForUL/><w:applyBreakingRules/></w:compat>.
		String xml;

		// The first flag is folded into the opening tag. With nothing set, the output is exactly
		// the string isEmptyCompat tests for.
		if (this.spaceForUL)
			xml = "<w:compat><w:spaceForUL/>";
		else
			xml = "<w:compat>";
		
		if (this.balanceSingleByteDoubleByteWidth)
			xml += "<w:balanceSingleByteDoubleByteWidth/>";
		
		if (this.doNotLeaveBackslashAlone)
			xml += "<w:doNotLeaveBackslashAlone/>";

		if (this.ulTrailSpace)
			xml += "<w:ulTrailSpace/>";

		if (this.doNotExpandShiftReturn)
			xml += "<w:doNotExpandShiftReturn/>";

		if (this.adjustLineHeightInTable)
			xml += "<w:adjustLineHeightInTable/>";

		if (this.applyBreakingRules)
			xml += "<w:applyBreakingRules/>";

		for(int x = 0; x < this.entries.size(); x++)
			xml += this.entries.get(x).toString();

		return xml + "</w:compat>";
	}
}
