/*
 * Parses a whole font table part into an ordered list of Font objects and writes it back as a
 * complete XML document. readFonts walks the events and hands each w:font start to Font, which
 * consumes through its end tag. toString prepends the XML declaration and a root element declaring
 * the w and r prefixes.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class FontTable {

	/**
	 * getFonts returns this list directly, so callers add, remove or reorder fonts in place.
	 */
	private List<Font> fonts = new ArrayList<Font>();

	public FontTable(byte[] buffer, Relationship relation) throws XMLStreamException {
		super();
		readFonts(buffer, relation);
	}

	public FontTable() {

	}

	private void readFonts(byte[] buffer, Relationship relation) throws XMLStreamException {
		ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(bis, relation);
		while (reader.get().hasNext()) {
			int event = reader.get().next();
			if (event <= 0)
				break;

			// Matching only w:font starts means any other element at this level is passed over.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/wordprocessingml/2006/main")) {
				Font font = new Font(reader);
				fonts.add(font);
			}
		}
	}

	@Override
	public FontTable clone() {
		FontTable value = new FontTable();
		for (Font item : fonts) {
			value.fonts.add(item.clone());
		}
		return value;
	}

	public List<Font> getFonts() {
		return fonts;
	}

	@Override
	public String toString() {
		String options = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		options += "<w:fonts xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">";
		for (int i = 0; i < fonts.size(); i++) {
			options += fonts.get(i).toString();
		}
		return options + "</w:fonts>";
	}

}
