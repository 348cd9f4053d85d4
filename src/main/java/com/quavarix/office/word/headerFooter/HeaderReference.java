package com.quavarix.office.word.headerFooter;

import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

/**
 * Reference from a section to a header part (w:headerReference): the relationship id of the part and
 * the pages it applies to.
 */
public class HeaderReference {
	private String relationshipID;
	private HeaderFooterType type = HeaderFooterType.DEFAULT;

	public HeaderReference() {
	}

	@Override
	public HeaderReference clone() {
		HeaderReference copy = new HeaderReference();
		copy.relationshipID = relationshipID;
		copy.type = type;
		return copy;
	}

	public void setRelationshipID(String relationshipID) {
		this.relationshipID = relationshipID;
	}

	public void setType(HeaderFooterType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "<w:headerReference w:type=\"" + WordEnumUtil.parseHeaderFooterType(type) + "\""
				+ (relationshipID != null ? " r:id=\"" + Util.encodeEscapeCharacters(relationshipID) + "\"" : "") + "/>";
	}
}
