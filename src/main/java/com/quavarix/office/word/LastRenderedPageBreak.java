/*
 * Marks a run position as a w:lastRenderedPageBreak and carries no data. clone makes a new
 * instance, getContentElements returns a new empty list on each call, and toString yields a fixed
 * self-closing tag.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

// lastRenderedPageBreak (Position of Last Calculated Page Break)
public class LastRenderedPageBreak implements IRunContent {

	public LastRenderedPageBreak () {
	}

	@Override
	public LastRenderedPageBreak clone () {
		return new LastRenderedPageBreak();
	}

	@Override
	public List<IContentElement> getContentElements () {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString () {
		return "<w:lastRenderedPageBreak/>";
	}
}
