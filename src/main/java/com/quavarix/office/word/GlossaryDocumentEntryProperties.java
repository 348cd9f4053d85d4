package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the properties of a glossary document entry.
 */
public class GlossaryDocumentEntryProperties {

	private GlossaryDocumentEntryCategory category;

	private String description;

	private String guid;

	private List<InsertionBehavior> insertionBehaviors = new ArrayList<InsertionBehavior>();

	private String name;

	private String style;

	private GlossaryDocumentEntryTypes types;

	/**
	 * Parses from a reader positioned on the "docPartPr" start element. On return the reader sits
	 * on the matching end element.
	 */
	GlossaryDocumentEntryProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		readFrom(xmlReader);
	}

	public GlossaryDocumentEntryProperties() {

	}

	/**
	 * Child elements may come in any order. A repeated element overwrites the earlier value,
	 * except behaviors, which accumulate across every "behaviors" element. The current event is
	 * checked before advancing, so the loop must start on the opening tag.
	 */
	private void readFrom(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("behaviors")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				// The inner loop stops on the closing "behaviors" tag without advancing. The outer
				// loop's next() then moves past it.
				while (true) {
					if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
							&& xmlReader.get().getNamespaceURI() != null
							&& xmlReader.get().getLocalName().equals("behavior")
							&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
						String val = xmlReader.get().getAttributeValue(Util.W, "val");
						// A behavior with a missing or empty val is skipped rather than added.
						if (val != null && val.length() > 0) {
							InsertionBehavior value = WordEnumUtil.parseInsertionBehavior(val);
							insertionBehaviors.add(value);
						}
					}
					if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
							&& xmlReader.get().getNamespaceURI() != null
							&& xmlReader.get().getLocalName().equals("behaviors")
							&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
						break;
					}
					xmlReader.get().next();
				}

			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("category")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				category = new GlossaryDocumentEntryCategory(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("description")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				// An absent val attribute leaves the field null, and toString then leaves the
				// element out.
				description = xmlReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("guid")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				guid = xmlReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("name")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				name = xmlReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("style")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				style = xmlReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("types")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				types = new GlossaryDocumentEntryTypes(xmlReader);
			}
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("docPartPr")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			xmlReader.get().next();
		}
	}

	@Override
	public GlossaryDocumentEntryProperties clone() {
		// Strings and enum values are shared. Category and types are cloned and the behavior list
		// is copied, so editing the clone's list does not affect this instance.
		GlossaryDocumentEntryProperties prop = new GlossaryDocumentEntryProperties();
		for (InsertionBehavior ib : insertionBehaviors) {
			prop.insertionBehaviors.add(ib);
		}
		if (category != null)
			prop.category = category.clone();
		prop.description = description;
		prop.guid = guid;
		prop.name = name;
		prop.style = style;
		if (types != null)
			prop.types = types.clone();
		return prop;
	}

	/**
	 * Checks whether "docPartPr" element is empty.
	 * 
	 * @param text
	 *            XML text.
	 * @return "true", if "docPartPr" element is empty; otherwise, "false".
	 */
	static boolean isDocPartPrEmpty(String text) {
		// This is an exact text match. It equals what toString produces when every field is null
		// and the behavior list is empty.
		return text.equals("<w:docPartPr></w:docPartPr>");
	}

	/**
	 * Gets the category of a glossary entry.
	 * 
	 * @return Category of the glossary entry.
	 */
	public GlossaryDocumentEntryCategory getCategory() {
		return category;
	}

	/**
	 * Gets the description.
	 * 
	 * @return Description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Gets the identifier (format is GUID) of the glossary document entry.
	 * 
	 * @return Identifier (format is GUID) of the glossary document entry.
	 */
	public String getID() {
		return guid;
	}

	/**
	 * Gets the insertion behaviors.
	 * 
	 * @return Insertion behaviors.
	 */
	public List<InsertionBehavior> getInsertionBehaviors() {
		// Returns the live list. There is no setter, so callers add and remove behaviors through
		// it.
		return insertionBehaviors;
	}

	/**
	 * Gets the name.
	 * 
	 * @return Name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the style associated with the glossary document entry.
	 * 
	 * @return Style associated with the glossary document entry.
	 */
	public String getStyle() {
		return style;
	}

	/**
	 * Gets the glossary document entry types.
	 * 
	 * @return Glossary document entry types.
	 */
	public GlossaryDocumentEntryTypes getTypes() {
		return types;
	}

	/**
	 * Sets the category of a glossary entry.
	 * 
	 * @param category
	 *            Category of the glossary entry.
	 */
	public void setCategory(GlossaryDocumentEntryCategory category) {
		this.category = category;
	}

	/**
	 * Sets the description.
	 * 
	 * @param description
	 *            Description.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets the identifier (format is GUID) of the glossary document entry.
	 * 
	 * @param id
	 *            Identifier (format is GUID) of the glossary document entry.
	 */
	public void setID(String id) {
		this.guid = id;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name
	 *            Name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the style associated with the glossary document entry.
	 * 
	 * @param style
	 *            Style associated with the glossary document entry.
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * Sets the glossary document entry types.
	 * 
	 * @param types
	 *            Glossary document entry types.
	 */
	public void setTypes(GlossaryDocumentEntryTypes types) {
		this.types = types;
	}

	@Override
	public String toString() {
		// Output order is fixed whatever the read order: name, style, category, types, behaviors,
		// description, guid. Null fields and an empty behavior list produce nothing.
		String xml = "<w:docPartPr>";
		if (name != null) {
			// Reassigning with the opening tag gives the same text as appending to it.
			xml = "<w:docPartPr><w:name w:val=\"" + Util.encodeEscapeCharacters(name) + "\"/>";
		}
		if (style != null) {
			xml += "<w:style w:val=\"" + Util.encodeEscapeCharacters(style) + "\"/>";
		}
		if (category != null) {
			xml += category.toString();
		}
		if (types != null) {
			xml += types.toString();
		}
		if (insertionBehaviors.size() > 0) {
			xml += "<w:behaviors>";
			for (int i = 0; i < insertionBehaviors.size(); i++) {
				xml += "<w:behavior w:val=\"" + WordEnumUtil.parseInsertionBehavior(insertionBehaviors.get(i)) + "\"/>";
			}
			xml += "</w:behaviors>";
		}
		if (description != null) {
			xml += "<w:description w:val=\"" + Util.encodeEscapeCharacters(description) + "\"/>";
		}
		if (guid != null) {
			xml += "<w:guid w:val=\"" + Util.encodeEscapeCharacters(guid) + "\"/>";
		}
		xml += "</w:docPartPr>";

		return xml;
	}
}
