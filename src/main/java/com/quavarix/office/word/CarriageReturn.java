package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A carriage return inside a run (w:cr): ends the line without ending the paragraph.
 */
public class CarriageReturn implements IRunContent {
	public CarriageReturn() {
	}

	@Override
	public CarriageReturn clone() {
		return new CarriageReturn();
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString() {
		return "<w:cr/>";
	}
}
