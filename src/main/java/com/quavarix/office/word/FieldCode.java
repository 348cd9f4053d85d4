package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The instruction text of a complex field (w:instrText), e.g. " PAGE ".
 */
public class FieldCode implements IRunContent {
	private boolean preserveSpace = true;
	private String value;

	public FieldCode() {
	}

	public FieldCode(String value, boolean preserveSpace) {
		this.value = value;
		this.preserveSpace = preserveSpace;
	}

	@Override
	public FieldCode clone() {
		return new FieldCode(value, preserveSpace);
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString() {
		if (value == null)
			return "<w:instrText/>";
		return (preserveSpace ? "<w:instrText xml:space=\"preserve\">" : "<w:instrText>")
				+ Util.encodeEscapeCharacters(value) + "</w:instrText>";
	}
}
