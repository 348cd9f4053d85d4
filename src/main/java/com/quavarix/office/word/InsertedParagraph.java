/*
 * Records an inserted-paragraph revision with author, date and id, and writes it as an empty w:ins
 * element. The author is escaped, the id appears only when it is zero or more, and the date comes
 * last when it is non-null.
 */
package com.quavarix.office.word;

import com.quavarix.office.Util;

// ins (Inserted Paragraph)
public class InsertedParagraph extends TrackChange implements IParagraphMarkRunPropertiesTrackChange {

	@Override
	public InsertedParagraph clone () {
		var ret = new InsertedParagraph();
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
		ret = "<w:ins" + (date != null ? ret + " w:date=\"" + Util.toLocalTime(date) + "\"" : ret) + ">";
		ret += "</w:ins>";
		return ret;
	}
}
