package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the location of a comment marker within the main document contents.
 */
public class CommentReference implements IRunContent
{
	/**
	 * -1 marks an unset ID, and toString omits w:id for any negative value.
	 */
	private long id = -1;
	/**
	 * Get the commentReference's ID
	 * @return The commentReference's ID.
	 */
	public long getID()
	{
		return id;
	}
	/**
	 * Set the commentReference's ID
	 * @param value The commentReference's ID.
	 */
	public void setID(long value)
	{
		id = value;
	}
	/**
	 * Initializes a new instance of CommentReference class.
	 */
	public CommentReference()
	{
	}
	/**
	 * Initializes a new instance of CommentReference class.
	 * @param id The ID of the comment reference.
	 */
	public CommentReference(long id)
	{
		this.id = id;
	}
	/**
	 * Expects the reader on a w:commentReference start element and leaves it on the matching end
	 * element.
	 */
	public CommentReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String ida = null;
		
		ida = reader.get().getAttributeValue(Util.W, "id");
		
		// A missing or empty ID keeps -1. A non-numeric ID makes Long.parseLong throw
		// NumberFormatException.
		if (ida != null && ida.length() > 0)
			this.id = Long.parseLong(ida);
		
		// Consumes events until the w:commentReference end element, discarding anything nested.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentReference") && reader.get().getNamespaceURI().equals(Util.W)))
			reader.get().next();
	}
	/**
	 * Copies this commentReference object
	 * @return Returns a deep copy of this commentReference object.
	 */
	@Override
	public CommentReference clone()
	{
		CommentReference c = new CommentReference();
		c.id = this.id;
		return c;
	}
	/**
	 * Gets the set of IContentElement that make up this CommentReference object.
	 * @return A collection of IContentElement that make up this CommentReference object.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this CommentReference object.
	 * @return A Word 2007 WordprocessingML string for this CommentReference object.
	 */
	@Override
	public String toString()
	{
		String xml = "";
		// For example, id 3 gives <w:commentReference w:id="3"/>, and id -1 gives
		// <w:commentReference/>.
		if (this.id > -1)
			xml += " w:id=\"" + this.id + "\"";
		return "<w:commentReference" + xml + "/>";
	}
}
