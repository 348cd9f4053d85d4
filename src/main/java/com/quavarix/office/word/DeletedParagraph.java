package com.quavarix.office.word;

import com.quavarix.office.Util;

/**
 * Specifies any run properties associated with the paragraph mark shall be treated as deleted and reviewed by the user.
 */
public class DeletedParagraph extends TrackChange implements IParagraphMarkRunPropertiesTrackChange
{
	/**
	 * Copies this deletedParagraph object
	 * @return Returns a deep copy of this deletedParagraph object.
	 */
	@Override
	public DeletedParagraph clone()
	{
		// Only the inherited author, date and id are copied.
		DeletedParagraph c = new DeletedParagraph();
		c.author = this.author;
		c.date = this.date;
		c.id = this.id;
		return c;
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this deletedParagraph object.
	 * @return A Word 2007 WordprocessingML string for this deletedParagraph object.
	 */
	@Override
	public String toString()
	{
		// Attributes are written in the order author, id, date. A null author or date, or a
		// negative id, is omitted. For example, author "A" with id 2 and no date gives <w:del
		// w:author="A" w:id="2"></w:del>.
		String xml = "";
		if (this.author != null)
			xml += " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
		if (this.id > -1)
			xml += " w:id=\"" + this.id + "\"";
		if (this.date != null)
		{
			xml += " w:date=\"";
			xml += Util.toLocalTime(this.date);
			xml += "\"";
		}
		// The element is always written as an open and close pair with no content, never as a
		// self-closing tag.
		String prop = "<w:del" + xml + ">";
		return prop + "</w:del>";
	}
}
