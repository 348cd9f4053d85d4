/*
 * Models one DrawingML paragraph as three parts: its paragraph properties, its end-of-paragraph
 * run properties and an ordered list of inline content (runs, line breaks and fields). The reading
 * constructor parses an a:p element from the stream into these parts, and toString writes them
 * back as a:p in a fixed child order. Nearly all getters and setters forward to the paragraph
 * properties object, so they read and change the same state that is written as pPr. Every
 * constructor sets all three fields and nothing here sets them to null, which clone depends on.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextParagraph 
{
	/**
	 * Replaced by an endParaRPr element when parsing; toString writes it last, and only when it is
	 * not judged an empty element.
	 */
	private EndParagraphTextRunProperties endParagraphRunProperties;
	private TextParagraphProperties paragraphProperties;
	/**
	 * Runs, breaks and fields in document order; this order is kept through parsing, cloning and
	 * writing.
	 */
	private List<ITextParagraphContent> content;
	
	public TextParagraph()
	{
		endParagraphRunProperties = new EndParagraphTextRunProperties();
		paragraphProperties = new TextParagraphProperties();
		content = new ArrayList<ITextParagraphContent>();
	}
	
	/**
	 * Expects the reader at or inside an a:p element, and leaves the current event on that
	 * element's end tag.
	 */
	public TextParagraph(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		endParagraphRunProperties = new EndParagraphTextRunProperties();
		paragraphProperties = new TextParagraphProperties();		
		content = new ArrayList<ITextParagraphContent>();
		
		parseFrom(reader);
	}
	
	/**
	 * A matching start tag hands the reader to the child's constructor; every other event is
	 * stepped over with next(), and the loop stops on the DrawingML p end tag. br, fld and r are
	 * appended to content as they are met, so <a:r/><a:br/><a:r/> gives a list of run, break, run.
	 * A repeated pPr or endParaRPr replaces the earlier value.
	 */
	private void parseFrom(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("br")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				TextLineBreak tlb = new TextLineBreak(reader);
				content.add(tlb);
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("endParaRPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				endParagraphRunProperties = new EndParagraphTextRunProperties(reader);
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fld")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				TextField field = new TextField(reader);
				content.add(field);
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				paragraphProperties = new TextParagraphProperties(reader, "pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("r")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				TextRun run = new TextRun(reader);
				content.add(run);
			}
			
			// Checked right after any child constructor returns, without advancing first, so a
			// child that leaves the reader on its own end tag is stepped past by the next() below.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("p")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}
	}
	
	/**
	 * Deep copy that relies on both property fields being non-null; content items are cloned one
	 * by one into the new list, keeping their order.
	 */
	@Override
	public TextParagraph clone()
	{
		TextParagraph newParagraph = new TextParagraph();
		
		newParagraph.endParagraphRunProperties = endParagraphRunProperties.clone();
		newParagraph.paragraphProperties = paragraphProperties.clone();
		
		for (ITextParagraphContent iTextParagraphContent : content)
			newParagraph.content.add(iTextParagraphContent.clone());
		 
		return newParagraph;
	}
	
	public TextAlignmentType getAlignment()
	{
		return paragraphProperties.getAlignment();
	}
	
	/**
	 * Returns the live list, not a copy: items added or removed here change what toString writes
	 * and what clone copies.
	 */
	public List<ITextParagraphContent> getContent()
	{
		return content;
	}
	
	public int getDefaultTabSize ()
	{
		return paragraphProperties.getDefaultTabSize();
	}
	
	public DefaultTextRunProperties getDefaultTextRunProperties()
	{
		return paragraphProperties.getDefaultTextRunProperties();
	}
	
	public EndParagraphTextRunProperties getEndParagraphTextRunProperties()
	{
		return endParagraphRunProperties;
	}
	
	public TextFontAlignmentType getFontAlignment()
	{
		return paragraphProperties.getFontAlignment();
	}
	
	public int getIndent()
	{
		return paragraphProperties.getIndent();
	}
	
	public int getLeftMargin()
	{
		return paragraphProperties.getLeftMargin();
	}
	
	public TextIndentLevelType getLevel()
	{
		return paragraphProperties.getLevel();
	}
	
	public TextSpacing getLineSpacing()
	{
		return paragraphProperties.getLineSpacing();
	}
	
	public int getRightMargin()
	{
		return paragraphProperties.getRightMargin();
	}
	
	public TextSpacing getSpaceAfter()
	{
		return paragraphProperties.getSpaceAfter();
	}
	
	public TextSpacing getSpaceBefore()
	{
		return paragraphProperties.getSpaceBefore();
	}
	
	public List<TabStop> getTabStops()
	{
		return paragraphProperties.getTabStops();
	}
	
	public TextBullet getTextBullet()
	{ 
		return paragraphProperties.getTextBullet();
	}
	
	public TextBulletColor getTextBulletColor()
	{
		 return paragraphProperties.getTextBulletColor();		
	}

	public TextBulletSize getTextBulletSize()
	{
		 return paragraphProperties.getTextBulletSize();		
	}
	
	public TextBulletTypeface getTextBulletTypeface()
	{
		 return paragraphProperties.getTextBulletTypeface();		
	}
	
	public boolean isEastAsianLineBreak()	
	{
		return paragraphProperties.isEastAsianLineBreak();
	}
	
	public boolean isHangingPunctuation () 
	{
		return paragraphProperties.isHangingPunctuation();
	}
	
	public boolean isLatinLineBreak ()
	{
		return paragraphProperties.isLatinLineBreak();
	}
	
	public boolean isRightToLeft () 
	{
		return paragraphProperties.isRightToLeft();
	}
	
	/**
	 * Setters like this one change the shared paragraphProperties in place. The value is written
	 * out in pPr the next time toString runs, provided the result is not judged empty.
	 */
	public void setAlignment( TextAlignmentType alignment)
	{
		paragraphProperties.setAlignment(alignment);
	}
	
	public void setDefaultTabSize(int defaultTabSize)
	{
		paragraphProperties.setDefaultTabSize(defaultTabSize);
	}
	
	public void setEastAsianLineBreak (boolean eastAsianLineBreak)
	{
		paragraphProperties.setEastAsianLineBreak(eastAsianLineBreak);
	}
	
	public void setFontAlignment( TextFontAlignmentType fontAlignment)
	{
		paragraphProperties.setFontAlignment(fontAlignment);
	}
	
	public void setHangingPunctuation (boolean hangingPunctuation)
	{
		paragraphProperties.setHangingPunctuation(hangingPunctuation);
	}

	public void setIndent (int indent) 
	{
		paragraphProperties.setIndent(indent);
	}
	
	public void setLatinLineBreak (boolean latinLineBreak) 
	{
		paragraphProperties.setLatinLineBreak(latinLineBreak);
	}
	
	public void setLeftMargin (int leftMargin) 
	{
		paragraphProperties.setLeftMargin(leftMargin);
	}
	
	public void setLevel ( TextIndentLevelType level) 
	{
		paragraphProperties.setLevel(level);
	}
	
	public void setLineSpacing ( TextSpacing lineSpacing) 
	{
		paragraphProperties.setLineSpacing(lineSpacing);
	}
	
	public void setRightMargin (int rightMargin) 
	{
		paragraphProperties.setRightMargin(rightMargin);
	}
	
	public void setRightToLeft (boolean rightToLeft) 
	{
		paragraphProperties.setRightToLeft(rightToLeft);
	}
	
	public void setSpaceAfter ( TextSpacing spaceAfter)
	{
		paragraphProperties.setSpaceAfter(spaceAfter);
	}
	
	public void setSpaceBefore ( TextSpacing spaceBefore) 
	{
		paragraphProperties.setSpaceBefore(spaceBefore);
	}
	
	public void setTextBullet ( TextBullet textBullet)
	{
		paragraphProperties.setTextBullet(textBullet);
	}
	
	public void setTextBulletColor ( TextBulletColor textBulletColor) 
	{
		paragraphProperties.setTextBulletColor(textBulletColor);
	}
	
	public void setTextBulletSize ( TextBulletSize textBulletSize) 
	{
		paragraphProperties.setTextBulletSize(textBulletSize);
	}
	
	public void setTextBulletTypeface ( TextBulletTypeface textBulletTypeface) 
	{
		paragraphProperties.setTextBulletTypeface(textBulletTypeface);
	}
	
	/**
	 * Writes a:p with pPr first, then each content item's own toString in list order, then
	 * endParaRPr, following DrawingML's child order. Either property part is dropped when judged
	 * empty, so if both are, a paragraph with no content prints as <a:p></a:p>.
	 */
	@Override
	public String toString()
	{
		String paragraphPropertiesXml = paragraphProperties.toXml("pPr");
		String paragraphXml = "<a:p>";
		if (!TextParagraphProperties.isEmpty(paragraphPropertiesXml, "pPr"))
			paragraphXml += paragraphPropertiesXml;
		
		for (int i = 0; i < content.size(); i++)
			paragraphXml += content.get(i).toString();
		
		String endParagraphXml = endParagraphRunProperties.toString();
		if (!EndParagraphTextRunProperties.isEmptyElement(endParagraphXml))
			paragraphXml += endParagraphXml;
		
		paragraphXml += "</a:p>";		
		
		return paragraphXml;
	}
}
