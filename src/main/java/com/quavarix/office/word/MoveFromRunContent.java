package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Tracked run content (w:moveFrom): the runs and marks inside it, with the author, date and id of the
 * revision.
 */
public class MoveFromRunContent extends RunTrackChange {
	public MoveFromRunContent() {
	}

	public MoveFromRunContent(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader, "moveFrom");
	}

	public void add(IRunTrackChangeContent item) {
		content.add(item);
	}

	@Override
	public MoveFromRunContent clone() {
		return copyTo(new MoveFromRunContent());
	}

	@Override
	public List<IContentElement> getContentElements() {
		return collectContentElements();
	}

	@Override
	public String toString() {
		return toXml("moveFrom");
	}
}
