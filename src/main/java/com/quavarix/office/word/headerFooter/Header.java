package com.quavarix.office.word.headerFooter;

import com.quavarix.office.Relationship;

import javax.xml.stream.XMLStreamException;

/**
 * A header part (w:hdr).
 */
public class Header extends HeaderFooter {
	public Header() {
	}

	public Header(byte[] data, Relationship relationship) throws XMLStreamException {
		super(data, relationship, "hdr");
	}

	@Override
	public Header clone() {
		return copyTo(new Header());
	}

	@Override
	public String toString() {
		return toXml("hdr");
	}
}
