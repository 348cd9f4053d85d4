/*
 * Records a move-source paragraph revision with author, date and id, and writes it as an empty
 * w:moveFrom element. The author is escaped and the id is written only when it is zero or more.
 * The date comes last when it is non-null, and clone copies all three fields.
 */
package com.quavarix.office.word;

import com.quavarix.office.Util;

// moveFrom (Move Source Paragraph)
public class MoveFromParagraph extends TrackChange implements IParagraphMarkRunPropertiesTrackChange {

	public MoveFromParagraph () {
	}

	@Override
	public MoveFromParagraph clone () {
		var ret = new MoveFromParagraph();
		ret.author = this.author;
		ret.date = this.date;
		ret.id = this.id;
		return ret;
	}

	@Override
	public String toString () {
		String ret = "";
		if (author != null)
			ret += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		if (id > -1)
			ret += " w:id=\"" + id + "\"";
		ret = "<w:moveFrom" + (date != null ? ret + " w:date=\"" + Util.toLocalTime(date) + "\"" : ret) + ">";
		ret += "</w:moveFrom>";
		return ret;
	}
}
