package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Specifies the text that has been deleted from the document when change tracking is enabled.
 */
public class DeletedText implements IRunContent
{
	private boolean preserveSpace;
	private String value;
	/**
	 * Returns true if the whitespace shall be preserved, otherwise false.
	 * @return True if the whitespace shall be preserved, otherwise false.
	 */
	public boolean getPreserveSpace()
	{
		return this.preserveSpace;
	}
	/**
	 * Gets the text of this deletedText object.
	 * @return The text of this deletedText object.
	 */
	public String getValue()
	{
		return this.value;
	}
	/**
	 * Initializes a new instance of DeletedText class.
	 */
	public DeletedText()
	{
		// Whitespace preservation is on by default, so output carries xml:space="preserve" unless
		// it is turned off.
		this.preserveSpace = true;
	}
	/**
	 * Initializes a new instance of DeletedText class.
	 * @param value The value of the deleted text object.
	 */
	public DeletedText(String value)
	{
		this.preserveSpace = true;
		this.value = value;
	}
	/**
	 * Initializes a new instance of DeletedText class.
	 * @param value The value of the deleted text object.
	 * @param preserveSpace If true the whitespace shall be preserved, otherwise false.
	 */
	public DeletedText(String value, boolean preserveSpace)
	{
		// This is the only constructor that can start with preserveSpace false.
		this.value = value;
		this.preserveSpace = preserveSpace;
	}
	/**
	 * Copies this deletedText object
	 * @return Returns a deep copy of this deletedText object.
	 */
	@Override
	public DeletedText clone()
	{
		// The no-arg constructor sets preserveSpace to true, and the next line overwrites it with
		// this object's value.
		DeletedText c = new DeletedText();
		c.preserveSpace = this.preserveSpace;
		c.value = this.value;
		return c;
	}
	/**
	 * Gets the set of IContentElement that make up this DeletedText object.
	 * @return A collection of IContentElement that make up this DeletedText object.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	/**
	 * Sets true if the whitespace shall be preserved, otherwise false.
	 * @param preserveSpace True if the whitespace shall be preserved, otherwise false.
	 */
	public void setPreserveSpace(boolean preserveSpace)
	{
		this.preserveSpace = preserveSpace;
	}
	/**
	 * Sets the text of this deletedText object.
	 * @param value The text of this deletedText object.
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this deletedText object.
	 * @return A Word 2007 WordprocessingML string for this deletedText object.
	 */
	@Override
	public String toString()
	{
		// A null value gives <w:delText/> with no xml:space, even when preserveSpace is true. An
		// empty string gives <w:delText xml:space="preserve"></w:delText>.
		if (this.value != null)
		{
			String xml = "<w:delText";
			if (this.preserveSpace)
				xml += " xml:space=\"preserve\"";
			// For example, "a b" with preserveSpace true gives <w:delText xml:space="preserve">a
			// b</w:delText>.
			return xml + ">" + Util.encodeEscapeCharacters(this.getValue()) + "</w:delText>";
		}
		else
			return "<w:delText/>";
	}
}
