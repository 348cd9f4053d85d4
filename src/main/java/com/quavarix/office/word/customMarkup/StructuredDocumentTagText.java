/*
 * Holds one three-valued multi-line flag, copies it in clone and turns it into a w:text element in
 * toString.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.ExtendedBoolean;

public class StructuredDocumentTagText {
	/** Whether the text may span multiple lines. */

	private ExtendedBoolean multiLine;

	public StructuredDocumentTagText() {
		multiLine = ExtendedBoolean.FALSE;
	}

	@Override
	public StructuredDocumentTagText clone() {
		StructuredDocumentTagText text = new StructuredDocumentTagText();
		text.multiLine = multiLine;
		return text;
	}

	public ExtendedBoolean getMultiLine() {
		return multiLine;
	}

	public void setMultiLine(ExtendedBoolean multiLine) {
		this.multiLine = multiLine;
	}

	@Override
	public String toString() {
		String tag = "";
		// FALSE, the default, yields no element at all; TRUE writes 1, and any other value, null
		// included, writes an explicit 0.
		if (multiLine == ExtendedBoolean.FALSE)
			return "";
		else if (multiLine == ExtendedBoolean.TRUE)
			tag += "<w:text w:multiLine=\"1\"/>";
		else
			tag += "<w:text w:multiLine=\"0\"/>";

		return tag;
	}
}
