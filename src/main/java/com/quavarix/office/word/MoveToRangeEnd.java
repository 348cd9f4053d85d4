/*
 * Marks the end of a move-destination range with an id and an optional displacedByCustomXml
 * setting, parsed from a w:moveToRangeEnd element and written back by toString. It works like
 * MoveFromRangeEnd under a different element name.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

// moveToRangeEnd (Move Destination Location Container - End)
public class MoveToRangeEnd extends MarkupRange {

	public MoveToRangeEnd () {
	}

	public MoveToRangeEnd (InternalXMLStreamReader reader) throws XMLStreamException {
		String displacedByCustomXml = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String id = reader.get().getAttributeValue(Util.W, "id");
		// Empty or missing attributes leave displacedByCustomXml at NONE and id at -1. The loop
		// below then skips to the w:moveToRangeEnd end element.
		if (displacedByCustomXml != null && displacedByCustomXml.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml);
		if (id != null && id.length() > 0)
			this.id = Long.parseLong(id);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeEnd")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	@Override
	public MoveToRangeEnd clone () {
		var ret = new MoveToRangeEnd();
		ret.displacedByCustomXml = this.displacedByCustomXml;
		ret.id = this.id;
		return ret;
	}

	@Override
	public List<IContentElement> getContentElements () {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString () {
		String ret = "";
		// getID() returns the same id field, which is written only when it is zero or more and
		// always before displacedByCustomXml.
		if (getID() > -1)
			ret += " w:id=\"" + getID() + "\"";
		ret = "<w:moveToRangeEnd" + (displacedByCustomXml != DisplacedByCustomXml.NONE ? ret + " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml) + "\"" : ret) + "/>";
		return ret;
	}
}
