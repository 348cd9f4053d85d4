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
public class CommentRangeStart extends MarkupRange
{
	/**
	 * Initializes a new instance of CommentRangeStart class.
	 */
	public CommentRangeStart()
	{
	}
	/**
	 * Initializes a new instance of CommentRangeStart class.
	 * @param id The ID of the comment range start.
	 */
	public CommentRangeStart(long id)
	{
		this.setID(id);
	}
	/**
	 * Builds the range start from a reader positioned on a w:commentRangeStart start element.
	 * Attributes are read first because they belong to that start event. The reader is then
	 * advanced and left on the matching end element.
	 */
	public CommentRangeStart(InternalXMLStreamReader reader) throws XMLStreamException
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

		// Skips every event up to the first w:commentRangeStart end element, so any child content
		// is dropped.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeStart") && reader.get().getNamespaceURI().equals(Util.W)))
			reader.get().next();
	}
	/**
	 * Copies this commentRangeStart object
	 * @return Returns a deep copy of this commentRangeStart object.
	 */
	@Override
	public CommentRangeStart clone()
	{
		// Only displacedByCustomXml and id are carried over to the copy.
		CommentRangeStart c = new CommentRangeStart();
		c.displacedByCustomXml = this.displacedByCustomXml;
		c.id = this.id;
		return c;
	}
	/**
	 * Gets the set of IContentElement that make up this CommentRangeStart object.
	 * @return A collection of IContentElement that make up this CommentRangeStart object.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this CommentRangeStart object.
	 * @return A Word 2007 WordprocessingML string for this CommentRangeStart object.
	 */
	@Override
	public String toString()
	{
		String xml = "";
		// A negative ID is left out, and zero is written. For example, id 5 with NONE gives
		// <w:commentRangeStart w:id="5"/>.
		if (this.id > -1)
			xml += " w:id=\"" + this.id + "\"";
		// NONE suppresses the attribute entirely.
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			xml += " w:displacedByCustomXml=\"";
			
			xml += WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml);
			
			xml += "\"";
		}
		return "<w:commentRangeStart" + xml + "/>";
	}
}
