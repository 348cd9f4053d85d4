/*
 * Serializes a w:rPrChange revision record that carries only author, id and date, each written
 * only when set; clone copies those three fields.
 */
package com.quavarix.office.word;

import com.quavarix.office.Util;

public class ParagraphMarkRunPropertiesRevision extends TrackChange
{
	public ParagraphMarkRunPropertiesRevision()
	{
		super();
	}



	@Override
	public ParagraphMarkRunPropertiesRevision clone()
	{
		ParagraphMarkRunPropertiesRevision clone = new ParagraphMarkRunPropertiesRevision();
		clone.author = this.author;
		clone.date = this.date;
		clone.id = this.id;
		return clone;
	}



	@Override
	public String toString()
	{
		String val = "<w:rPrChange";
		if (this.author != null)
			val += " w:author=\"" + Util.encodeEscapeCharacters(this.author)  + "\"";
		if (this.id > -1)
			val += " w:id=\"" + this.id + "\"";
		if (this.date != null)
			val += " w:date=\"" + Util.toLocalTime(this.date)  + "\"";
		// Writes an explicit open and close pair with nothing between them, since this class keeps
		// no inner properties.
		val += ">";
		val += "</w:rPrChange>";
		return val;
	}
}
