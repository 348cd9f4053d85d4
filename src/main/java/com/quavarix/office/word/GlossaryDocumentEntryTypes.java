package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the type of content contained within a glossary document entry.
 */
public class GlossaryDocumentEntryTypes {

	/**
	 * FALSE means the "all" attribute is absent. OFF records an explicit false so that toString
	 * can write it back as "0".
	 */
	private ExtendedBoolean all = ExtendedBoolean.FALSE;

	private List<GlossaryDocumentEntryType> types = new ArrayList<GlossaryDocumentEntryType>();

	GlossaryDocumentEntryTypes(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		readFrom(xmlReader);
	}

	public GlossaryDocumentEntryTypes() {
	}

	private void readFrom(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// The attribute is read while the reader is still on the "types" start element, before the
		// loop advances.
		String val = xmlReader.get().getAttributeValue(Util.W, "all");
		if (val != null) {
			if (EnumUtil.parseOnOff(val))
				all = ExtendedBoolean.TRUE;
			else
				all = ExtendedBoolean.OFF;
		}
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("type")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				String typeString = xmlReader.get().getAttributeValue(Util.W, "val");
				// A type with a missing or empty val is skipped.
				if (typeString != null && typeString.length() > 0) {
					GlossaryDocumentEntryType type = WordEnumUtil.parseGlossaryDocumentEntryType(typeString);
					types.add(type);
				}
			}
			// Stops on the closing "types" tag without advancing past it.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("types")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			xmlReader.get().next();
		}
	}

	@Override
	public GlossaryDocumentEntryTypes clone() {
		GlossaryDocumentEntryTypes types2 = new GlossaryDocumentEntryTypes();
		for (GlossaryDocumentEntryType t : types) {
			types2.types.add(t);
		}
		types2.all = all;
		return types2;
	}

	/**
	 * Determines whether all types of "DocPart" specifiers are contained within this document part.
	 * 
	 * @return Determines whether all types of "DocPart" specifiers are contained within this document part.
	 */
	public ExtendedBoolean getAll() {
		return all;
	}

	/**
	 * Gets the glossary document entry types.
	 * 
	 * @return List of glossary document entry types.
	 */
	public List<GlossaryDocumentEntryType> getTypes() {
		// Returns the live list. Callers add and remove types through it.
		return types;
	}

	/**
	 * Sets whether all types of "DocPart" specifiers are contained within this document part.
	 * 
	 * @param all
	 *            true, if all types of "DocPart" specifiers are contained within this document part; otherwise, false.
	 */
	public void setAll(ExtendedBoolean all) {
		this.all = all;
	}

	@Override
	public String toString() {
		String xml = "<w:types";
		// FALSE leaves the attribute out, TRUE writes "1", and any other value writes "0".
		if (all != ExtendedBoolean.FALSE) {
			if (all == ExtendedBoolean.TRUE)
				xml += " w:all=\"1\"";
			else
				xml += " w:all=\"0\"";
		}
		xml += ">";
		if (types.size() > 0) {
			for (int i = 0; i < types.size(); i++) {
				xml += "<w:type w:val=\"" + WordEnumUtil.parseGlossaryDocumentEntryType(types.get(i)) + "\"/>";
			}
		}
		xml += "</w:types>";
		return xml;
	}

}
