package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.IContentElement;
import com.quavarix.office.word.IRunContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no state, so clone only needs a new instance.
 */
public class FootnoteEndnoteSeparator implements IRunContent {
	public FootnoteEndnoteSeparator() {
		super();
	}

	@Override
	public FootnoteEndnoteSeparator clone() {
		return new FootnoteEndnoteSeparator();
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Returns a fresh empty list on each call, so one caller's changes never reach another.
		return (new ArrayList<IContentElement>());
	}

	@Override
	public String toString() {
		return ("<w:separator/>");
	}
}
