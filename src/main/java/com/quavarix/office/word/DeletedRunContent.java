package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Tracked run content (w:del): the runs and marks inside it, with the author, date and id of the
 * revision.
 */
public class DeletedRunContent extends RunTrackChange {
	public DeletedRunContent() {
	}

	public DeletedRunContent(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader, "del");
	}

	public void add(IRunTrackChangeContent item) {
		content.add(item);
	}

	@Override
	public DeletedRunContent clone() {
		return copyTo(new DeletedRunContent());
	}

	@Override
	public List<IContentElement> getContentElements() {
		return collectContentElements();
	}

	@Override
	public String toString() {
		return toXml("del");
	}
}
