package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Tracked run content (w:moveTo): the runs and marks inside it, with the author, date and id of the
 * revision.
 */
public class MoveToRunContent extends RunTrackChange {
	public MoveToRunContent() {
	}

	public MoveToRunContent(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader, "moveTo");
	}

	public void add(IRunTrackChangeContent item) {
		content.add(item);
	}

	@Override
	public MoveToRunContent clone() {
		return copyTo(new MoveToRunContent());
	}

	@Override
	public List<IContentElement> getContentElements() {
		return collectContentElements();
	}

	@Override
	public String toString() {
		return toXml("moveTo");
	}
}
