/*
 * Holds the text body of a chart drawing shape: body properties, an optional list style and an
 * ordered list of paragraphs. readXml walks the stream and delegates a:bodyPr, a:lstStyle and each
 * a:p to their reader constructors until the cdr:txBody end tag is current. toString writes the
 * body back in the order body properties, list style, then paragraphs, and clone deep-copies all
 * three.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;
import com.quavarix.office.drawing.TextParagraph;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class ShapeTextBody {

	private TextListStyle listStyle;

	/**
	 * Starts as a default instance and is only ever replaced by a parsed one, so it is never null.
	 * toString and clone rely on this and call it without a null check.
	 */
	private TextBodyProperties bodyProperties = new TextBodyProperties();

	/**
	 * Keeps paragraphs in the order they were read.
	 */
	private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();

	public ShapeTextBody() {
	}

	public ShapeTextBody(InternalXMLStreamReader reader)
			throws XMLStreamException {
		readXml(reader);
	}

	private void readXml(InternalXMLStreamReader reader)
			throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("bodyPr")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				bodyProperties = new TextBodyProperties(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lstStyle")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				listStyle = new TextListStyle(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("p")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Each a:p becomes a new entry at the end of the list, so repeated paragraphs are
				// all kept.
				TextParagraph para = new TextParagraph(reader);
				paragraphs.add(para);
			}
			// This test runs after the dispatch on the same event and breaks without advancing,
			// which leaves the cdr:txBody end tag current.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("txBody")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
				break;
			reader.get().next();
		}
	}

	/**
	 * Creates a deep copy of this instance
	 * 
	 * @return a new instance of this object
	 */
	@Override
	public ShapeTextBody clone() {
		ShapeTextBody clone = new ShapeTextBody();

		// No null check is needed here, because bodyProperties always holds an object.
		clone.bodyProperties = bodyProperties.clone();

		if (listStyle != null)
			clone.listStyle = listStyle.clone();

		// Clones each paragraph into the copy's own new list, so the two lists share no elements.
		for (TextParagraph para : paragraphs) {
			clone.paragraphs.add(para.clone());
		}
		return clone;
	}
	
	/**
	 * The paragraphs of this object
	 */
	public List<TextParagraph> getParagraphs() {
		// Returns the live list, so adding or removing paragraphs through it changes what toString
		// writes.
		return paragraphs;
	}

	/**
	 * The text body properties for this object
	 */
	public TextBodyProperties getTextBodyProperties() {
		return bodyProperties;
	}

	/**
	 * The listStyle element for this object
	 */
	public TextListStyle getTextListStyle() {
		return listStyle;
	}

	/**
	 * Sets the listStyle element for this object
	 */
	public void setTextListStyle(TextListStyle listStyle) {
		this.listStyle = listStyle;
	}

	/**
     * Returns the xml string representation of this object
     * 
     * @return Returns xml string like
     * <p>&lt;cdr:txBody&gt; &lt;/cdr:txBody&gt;
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("<cdr:txBody>");

		// Always written, even when no bodyPr was read, in which case the default
		// TextBodyProperties is serialised.
		buffer.append(bodyProperties.toString());

		if (listStyle != null)
			buffer.append(listStyle.toString());

		for(int i = 0; i < paragraphs.size(); i++) {
			buffer.append(paragraphs.get(i).toString());
		}

		buffer.append("</cdr:txBody>");

		return buffer.toString();
	}
}
