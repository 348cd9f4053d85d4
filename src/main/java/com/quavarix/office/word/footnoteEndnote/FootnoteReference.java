package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.IRunContent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This is the class that represents a footnote reference, it is the mark that
 * appears in the main text of the document, called a footnote reference mark or
 * call-out.
 */
public class FootnoteReference implements IRunContent
{
	/**
	 * Stays null unless read from a file or set. Both the no-argument and id constructors leave it
	 * null.
	 */
	private ExtendedBoolean suppressReferenceMark;
	/**
	 * -1 means no id, and toString then leaves out w:id.
	 */
	private long id = -1;

	/**
	* Initializes a default instance of the <see
	* cref="FootnoteReference"/> class,
	*/
	public FootnoteReference()
	{
	}

	/**
	* Initializes a default instance of the <see
	* cref="FootnoteReference"/> class.
	*
	* @param id
	*            The ID of the referenced footnote defined in the footnotes
	*            file.
	*/
	public FootnoteReference(long id)
	{
		this.id = id;
	}

	/**
	* Initializes an instance of the <see cref="FootnoteReference"/> class
	* with the file reader.
	*
	* @param xmlReader
	*            The file reader to read the file.
	 * @throws XMLStreamException 
	*/
	public FootnoteReference(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.readReference(xmlReader);
	}

	/**
	* Read the footnotes file and create the <see
	* cref="FootnoteReference"/> object.
	*
	* @param xmlReader
	*            The file reader to read the file.
	 * @throws XMLStreamException 
	*/
	private void readReference(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Attributes are read before the loop advances, so the reader must be positioned on the
		// start element.
		String value = xmlReader.get().getAttributeValue(Util.W, "id");
		String value2 = xmlReader.get().getAttributeValue(Util.W, "customMarkFollows");
		// A non-numeric id makes Long.parseLong throw NumberFormatException.
		if(value != null && value.length() > 0)
			this.id = Long.parseLong(value);
		// Only a present customMarkFollows that parseOnOff reads as true gives TRUE. A missing
		// attribute gives OFF.
		if(value2 != null && EnumUtil.parseOnOff(value2) == true)
			this.suppressReferenceMark = ExtendedBoolean.TRUE;
		else
			this.suppressReferenceMark = ExtendedBoolean.OFF;
		
		// Skips any content up to the closing w:footnoteReference, leaving the reader on it.
		while (true)
		{
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("footnoteReference") && xmlReader.get().getNamespaceURI().equals(Util.W))
				break;

			xmlReader.get().next();
		}
	}

	/**
	* Create a copy of the object
	*
	* @return A copy of the object
	*/
	public FootnoteReference clone()
	{
		FootnoteReference ref = new FootnoteReference();
		ref.id = this.id;
		ref.suppressReferenceMark = this.suppressReferenceMark;
		return ref;
	}

	 
	/**
	* Returns a list containing all the elements of the reference. The list
	* does not include properties.
	*
	* @return The list of the elements.
	*/
	public List<IContentElement> getContentElements()
	{
		// A new empty list on each call, since the reference holds no child elements.
		return new ArrayList<IContentElement>();
	}

	/**
	* Gets the ID of the referenced footnote defined in the footnotes file.
	*/
	public long getID()
	{
		return this.id;
	}

	/**
	* Gets whether the footnote reference mark (call-out) is suppressed; and
	* application shall generate the mark if this is false.
	*/
	public ExtendedBoolean getSuppressReferenceMark()
	{
		return this.suppressReferenceMark;
	}

	/**
	* Sets the ID of the referenced footnote defined in the footnotes file.
	*
	* @param value
	*            The value to set
	*/
	public void setID(long value)
	{
		this.id = value;
	}

	/**
	* Sets whether the footnote reference mark (call-out) is suppressed; and
	* application shall generate the mark if this is false.
	*
	* @param value
	*            The value to set
	*/
	public void setSuppressReferenceMark(ExtendedBoolean value)
	{
		this.suppressReferenceMark = value;
	}

	/**
	* Return the file string for the object
	*
	* @return The file string
	*/
	public String toString()
	{
		// Example: id 2 gives <w:footnoteReference w:id="2"/>, and id -1 gives
		// <w:footnoteReference/>.
		String string = "<w:footnoteReference";
		if (this.id > -1)
			string += (" w:id=\"" + this.id + "\"");
		if (this.suppressReferenceMark == ExtendedBoolean.TRUE)
			string += " w:customMarkFollows=\"true\"";
		string += "/>";
		return string;
	}
}
