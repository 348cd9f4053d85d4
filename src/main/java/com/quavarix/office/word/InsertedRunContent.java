package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Tracked run content (w:ins): the runs and marks inside it, with the author, date and id of the
 * revision.
 */
public class InsertedRunContent extends RunTrackChange {
	public InsertedRunContent() {
	}

	public InsertedRunContent(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader, "ins");
	}

	public void add(IRunTrackChangeContent item) {
		content.add(item);
	}

	@Override
	public InsertedRunContent clone() {
		return copyTo(new InsertedRunContent());
	}

	@Override
	public List<IContentElement> getContentElements() {
		return collectContentElements();
	}

	@Override
	public String toString() {
		return toXml("ins");
	}
}
