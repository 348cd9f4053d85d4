/*
 * Reads a chart rich element, whose bodyPr, lstStyle and p children come from the DrawingML main
 * namespace, into body properties, an optional list style and a paragraph list, and writes it back
 * as c:rich. Parsing hands each child to its own constructor on the shared reader and stops on the
 * closing rich element in the chart namespace. Body properties always exist, defaulting to a fresh
 * instance, so clone and toString use them without a null check.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;
import com.quavarix.office.drawing.TextParagraph;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class RichText
{

	/**
	 * Paragraphs in read order; getParagraphs returns this live list, and toString writes them in
	 * list order.
	 */
	private List<TextParagraph> paragraphs;
	/**
	 * The initialiser runs before either constructor body, so a rich element without bodyPr still
	 * gets default body properties.
	 */
	private TextBodyProperties textBodyProperties = new TextBodyProperties();
	/**
	 * Null unless lstStyle is read or set, in which case toString omits it.
	 */
	private TextListStyle textListStyle;

	public RichText()
	{
		this.paragraphs = new ArrayList<TextParagraph>();
	}

	RichText(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.paragraphs = new ArrayList<TextParagraph>();
		parseRichText(xmlReader);
	}

	private void parseRichText(InternalXMLStreamReader xmlReader)
			throws XMLStreamException
	{
		while (true)
		{
			// Children are matched in the main namespace, while the end test below uses the chart
			// namespace because rich itself is a chart element.
			if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("bodyPr"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
			{
				this.textBodyProperties = new TextBodyProperties(xmlReader);
			}
			else if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("lstStyle"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
			{
				this.textListStyle = new TextListStyle(xmlReader);
			}
			else if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("p"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
			{
				TextParagraph textParagraph = new TextParagraph(xmlReader);
				this.paragraphs.add(textParagraph);
			}
			if ((xmlReader.get().isEndElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("rich"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				break;
			}
			xmlReader.get().next();
		}
	}

	@Override
	public RichText clone()
	{
		RichText richText = new RichText();

		for (TextParagraph textParagraph : this.paragraphs) {
			richText.paragraphs.add(textParagraph.clone());
		}

		richText.textBodyProperties = this.textBodyProperties.clone();
		if (this.textListStyle != null) {
			richText.textListStyle = this.textListStyle.clone();
		}
		return richText;
	}

	public List<TextParagraph> getParagraphs()
	{
		return this.paragraphs;
	}

	public TextBodyProperties getTextBodyProperties()
	{
		return this.textBodyProperties;
	}

	public TextListStyle getTextListStyle()
	{
		return this.textListStyle;
	}

	public void setTextListStyle(TextListStyle textListStyle)
	{
		this.textListStyle = textListStyle;
	}

	/**
	 * Always writes body properties before the list style and paragraphs, regardless of the order
	 * they were read in.
	 */
	@Override
	public String toString()
	{
		String result = "<c:rich>";
		result = result + this.textBodyProperties.toString();
		if (this.textListStyle != null) {
			result = result + this.textListStyle.toString();
		}

		for (int i = 0; i < this.paragraphs.size(); ++i) {
			result = result + this.paragraphs.get(i).toString();
		}

		return result + "</c:rich>";
	}
}
