/*
 * Marks the end of a move-source range by its id, with an optional displacedByCustomXml setting.
 * The reader constructor parses both from the current w:moveFromRangeEnd element and skips to its
 * end. toString writes them back, and clone copies them.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

// moveFromRangeEnd (Move Source Location Container - End)
public class MoveFromRangeEnd extends MarkupRange {

	public MoveFromRangeEnd () {
	}

	public MoveFromRangeEnd (InternalXMLStreamReader reader) throws XMLStreamException {
		String displacedByCustomXml = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String id = reader.get().getAttributeValue(Util.W, "id");
		// Empty or missing attributes leave displacedByCustomXml at NONE and id at -1. The id is
		// parsed as a long, so non-numeric text throws NumberFormatException.
		if (displacedByCustomXml != null && displacedByCustomXml.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml);
		if (id != null && id.length() > 0)
			this.id = Long.parseLong(id);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeEnd")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	@Override
	public MoveFromRangeEnd clone () {
		var ret = new MoveFromRangeEnd();
		ret.displacedByCustomXml = this.displacedByCustomXml;
		ret.id = this.id;
		return ret;
	}

	@Override
	public List<IContentElement> getContentElements () {
		// A new empty list is built on every call, so changing it affects nothing else.
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString () {
		String ret = "";
		if (id > -1)
			ret += " w:id=\"" + id + "\"";
		// An id of 3 with NONE gives <w:moveFromRangeEnd w:id="3"/>, and when displacedByCustomXml
		// is set it follows the id.
		ret = "<w:moveFromRangeEnd" + (displacedByCustomXml != DisplacedByCustomXml.NONE ? ret + " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml) + "\"" : ret)
				+ "/>";
		return ret;
	}
}
