package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Binds a structured document tag to a node of a custom XML part (w:dataBinding): the XPath of the
 * node, the namespace prefixes it uses and the id of the part.
 */
public class DataBinding {
	private String prefixMappings;
	private String xpath;
	private String storeItemID;

	public DataBinding() {
	}

	DataBinding(InternalXMLStreamReader reader) throws XMLStreamException {
		prefixMappings = reader.get().getAttributeValue(Util.W, "prefixMappings");
		xpath = reader.get().getAttributeValue(Util.W, "xpath");
		storeItemID = reader.get().getAttributeValue(Util.W, "storeItemID");
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("dataBinding") && reader.get().getNamespaceURI().equals(Util.W)))
			reader.get().next();
	}

	@Override
	public DataBinding clone() {
		DataBinding copy = new DataBinding();
		copy.prefixMappings = prefixMappings;
		copy.xpath = xpath;
		copy.storeItemID = storeItemID;
		return copy;
	}

	@Override
	public String toString() {
		String attributes = "";
		if (prefixMappings != null) attributes += " w:prefixMappings=\"" + Util.encodeEscapeCharacters(prefixMappings) + "\"";
		if (xpath != null) attributes += " w:xpath=\"" + Util.encodeEscapeCharacters(xpath) + "\"";
		if (storeItemID != null) attributes += " w:storeItemID=\"" + Util.encodeEscapeCharacters(storeItemID) + "\"";
		return "<w:dataBinding" + attributes + "/>";
	}
}
