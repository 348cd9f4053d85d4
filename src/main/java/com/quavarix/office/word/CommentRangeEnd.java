package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the start of a commented range of content.
 */
public class CommentRangeEnd extends MarkupRange
{
	/**
	 * Initializes a new instance of CommentRangeEnd class.
	 */
	public CommentRangeEnd()
	{
	}
	/**
	 * Initializes a new instance of CommentRangeEnd class.
	 * @param id The ID of the comment range start.
	 */
	public CommentRangeEnd(long id)
	{
		this.setID(id);
	}
	/**
	 * Builds the range start from a reader positioned on a w:commentRangeEnd start element.
	 * Attributes are read first because they belong to that start event. The reader is then
	 * advanced and left on the matching end element.
	 */
	public CommentRangeEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String displacedByCustomXml = null;
		String ida = null;
		
		displacedByCustomXml = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		ida = reader.get().getAttributeValue(Util.W, "id");
		
		// A missing or empty attribute leaves the inherited default in place. Otherwise the text
		// is handed to WordEnumUtil for conversion.
		if (displacedByCustomXml != null && displacedByCustomXml.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml);
		
		// A non-numeric ID makes Long.parseLong throw NumberFormatException. A missing or empty ID
		// keeps the inherited default.
		if (ida != null && ida.length() > 0)
			this.id = Long.parseLong(ida);

		// Skips every event up to the first w:commentRangeEnd end element, so any child content
		// is dropped.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)))
			reader.get().next();
	}
	/**
	 * Copies this commentRangeEnd object
	 * @return Returns a deep copy of this commentRangeEnd object.
	 */
	@Override
	public CommentRangeEnd clone()
	{
		// Only displacedByCustomXml and id are carried over to the copy.
		CommentRangeEnd c = new CommentRangeEnd();
		c.displacedByCustomXml = this.displacedByCustomXml;
		c.id = this.id;
		return c;
	}
	/**
	 * Gets the set of IContentElement that make up this CommentRangeEnd object.
	 * @return A collection of IContentElement that make up this CommentRangeEnd object.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this CommentRangeEnd object.
	 * @return A Word 2007 WordprocessingML string for this CommentRangeEnd object.
	 */
	@Override
	public String toString()
	{
		String xml = "";
		// A negative ID is left out, and zero is written. For example, id 5 with NONE gives
		// <w:commentRangeEnd w:id="5"/>.
		if (this.id > -1)
			xml += " w:id=\"" + this.id + "\"";
		// NONE suppresses the attribute entirely.
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			xml += " w:displacedByCustomXml=\"";
			
			xml += WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml);
			
			xml += "\"";
		}
		return "<w:commentRangeEnd" + xml + "/>";
	}
}
