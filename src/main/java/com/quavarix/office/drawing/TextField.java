package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A text field within a paragraph, written as an a:fld element.
 */
public class TextField implements ITextParagraphContent {

	/** Unique Identifier for Field */
	private String id;

	private String type;

	/** Run Properties Associated with Field Text */
	private TextRunProperties runProperties;

	private TextParagraphProperties paragraphProperties;

	/** Field Text */
	private String text;

	/**
	 * Both property objects start as empty defaults, so clone and toString never meet a null
	 * property object.
	 */
	public TextField() {
		runProperties = new TextRunProperties();
		paragraphProperties = new TextParagraphProperties();
	}

	/**
	 * Expects the reader on the fld start element. On return it sits on the matching fld end
	 * element.
	 */
	TextField(InternalXMLStreamReader reader) throws XMLStreamException {
		this.runProperties = new TextRunProperties();
		this.paragraphProperties = new TextParagraphProperties();
		parseFieldElement(reader);
	}

	/**
	 * Attributes must be read first, while the reader is still on the start element. Children
	 * other than rPr, pPr and t are stepped over. A repeated child replaces the earlier one.
	 */
	private void parseFieldElement(InternalXMLStreamReader reader) throws XMLStreamException {
		String ns = null;
		// A null namespace matches the attribute by local name only.
		id = reader.get().getAttributeValue(ns, "id");
		type = reader.get().getAttributeValue(ns, "type");
		for(;;) {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {

				if(reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					runProperties = new TextRunProperties(reader);
				else if(reader.get().getLocalName().equals("pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					paragraphProperties = new TextParagraphProperties(reader, "pPr");
				else if(reader.get().getLocalName().equals("t") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					text = reader.get().getElementText();

			}
			// This check comes after the child parsers in the same pass. Those parsers end on
			// their own end tag, so only the fld end tag stops the loop.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
				if(reader.get().getLocalName().equals("fld") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					break;
			reader.get().next();
		}
	}

	@Override
	public TextField clone() {
		TextField clone = new TextField();
		// The property objects are cloned so that editing the copy leaves this field unchanged.
		// The strings are immutable and can be shared.
		clone.runProperties = runProperties.clone();
		clone.paragraphProperties = paragraphProperties.clone();
		clone.text = text;
		clone.id = id;
		clone.type = type;
		return clone;
	}

	/**
	 * Unique Identifier for Field
	 */
	public String getID() {
		return id;
	}

	/**
	 * Field Text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Returns the paragraph properties
	 */
	public TextParagraphProperties getTextParagraphProperties() {
		return paragraphProperties;
	}

	/**
	 * Returns the run properties
	 */
	public TextRunProperties getTextRunProperties() {
		return runProperties;
	}

	/**
	 * Specifies the type of field, which determines what data
	 * is displayed based on field calculation.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Unique Identifier for Field
	 */
	public void setID(String id) {
		this.id = id;
	}

	/**
	 * Field Text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Specifies the type of field, which determines what data
	 * is displayed based on field calculation.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Output order is rPr, pPr, t. The rPr is left out when it holds nothing. The pPr is always
	 * handed to toXml. A null id, type or text drops that attribute or element.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:fld");
		if(id != null)
			sb.append(" id=\"").append(Util.encodeEscapeCharacters(id)).append("\"");
		if(type != null)
			sb.append(" type=\"").append(Util.encodeEscapeCharacters(type)).append("\"");
		sb.append(">");
		String xml = runProperties.toString();
		if(!TextRunProperties.isEmptyRunProperties(xml))
			sb.append(xml);
		sb.append(paragraphProperties.toXml("pPr"));
		if(text != null)
			sb.append("<a:t>").append(Util.encodeEscapeCharacters(text)).append("</a:t>");
		sb.append("</a:fld>");
		return sb.toString();
	}

}
