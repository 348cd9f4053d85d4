package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * A tracked vertical merge or split of a table cell (w:cellMerge): the new (w:vMerge) and the
 * original (w:vMergeOrig) merge state, with the revision's author, date and id.
 */
public class CellMerge extends TrackChange {
	private VerticalMergeRevisionType verticalMerge = VerticalMergeRevisionType.NONE;
	private VerticalMergeRevisionType originalVerticalMerge = VerticalMergeRevisionType.NONE;

	public CellMerge() {
	}

	CellMerge(InternalXMLStreamReader reader) throws XMLStreamException {
		String authorValue = reader.get().getAttributeValue(Util.W, "author");
		String dateValue = reader.get().getAttributeValue(Util.W, "date");
		String idValue = reader.get().getAttributeValue(Util.W, "id");
		String vMerge = reader.get().getAttributeValue(Util.W, "vMerge");
		String vMergeOrig = reader.get().getAttributeValue(Util.W, "vMergeOrig");
		author = authorValue;
		if (dateValue != null && dateValue.length() > 0) date = Util.parseDate(dateValue);
		if (idValue != null && idValue.length() > 0) id = Long.parseLong(idValue);
		if (vMerge != null && vMerge.length() > 0) verticalMerge = WordEnumUtil.parseVerticalMergeRevisionType(vMerge);
		if (vMergeOrig != null && vMergeOrig.length() > 0) originalVerticalMerge = WordEnumUtil.parseVerticalMergeRevisionType(vMergeOrig);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("cellMerge") && reader.get().getNamespaceURI().equals(Util.W)))
			reader.get().next();
	}

	@Override
	public CellMerge clone() {
		CellMerge copy = new CellMerge();
		copy.author = author;
		copy.date = date;
		copy.id = id;
		copy.verticalMerge = verticalMerge;
		copy.originalVerticalMerge = originalVerticalMerge;
		return copy;
	}

	@Override
	public String toString() {
		String attributes = "";
		if (id > -1) attributes += " w:id=\"" + id + "\"";
		if (author != null) attributes += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		if (date != null) attributes += " w:date=\"" + Util.toLocalTime(date) + "\"";
		if (verticalMerge != VerticalMergeRevisionType.NONE)
			attributes += " w:vMerge=\"" + WordEnumUtil.parseVerticalMergeRevisionType(verticalMerge) + "\"";
		if (originalVerticalMerge != VerticalMergeRevisionType.NONE)
			attributes += " w:vMergeOrig=\"" + WordEnumUtil.parseVerticalMergeRevisionType(originalVerticalMerge) + "\"";
		return "<w:cellMerge" + attributes + "/>";
	}
}
