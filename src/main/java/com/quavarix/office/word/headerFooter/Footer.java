package com.quavarix.office.word.headerFooter;

import com.quavarix.office.Relationship;

import javax.xml.stream.XMLStreamException;

/**
 * A footer part (w:ftr).
 */
public class Footer extends HeaderFooter {
	public Footer() {
	}

	public Footer(byte[] data, Relationship relationship) throws XMLStreamException {
		super(data, relationship, "ftr");
	}

	@Override
	public Footer clone() {
		return copyTo(new Footer());
	}

	@Override
	public String toString() {
		return toXml("ftr");
	}
}
