/*
 * Keeps the picture locking of a cNvPicPr element. The stream constructor reads an optional
 * picLocks child, passing over extLst, up to the cNvPicPr end tag. toString writes the element
 * back with the locking inside when one is set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/* ***************************************************************
 * The non-visual picture properties (a:cNvPicPr) of a picture.
 * Only the picture locking (picLocks) is kept; extLst is skipped.
 * *************************************************************** */

public class GvmlPictureNonVisualDrawingProperties
{
	/**
	 * Null when no picLocks was read or set; toString then writes an empty element.
	 */
	private PictureLocking pictureLocking;

	GvmlPictureNonVisualDrawingProperties()
	{
		super();
	}

	/**
	 * Starts from the reader's current event and stops on the cNvPicPr end tag without stepping
	 * past it. A repeated picLocks overwrites the earlier one, and no attributes of cNvPicPr are
	 * read.
	 */
	GvmlPictureNonVisualDrawingProperties(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		this.readFrom(reader);
	}

	private void readFrom(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("picLocks")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.pictureLocking = new PictureLocking(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// skip the extension list up to its end element
				while (!(reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() 
				&& reader.get().getLocalName() != null 
				&& reader.get().getNamespaceURI() != null 
				&& reader.get().getLocalName().equals("cNvPicPr")
				&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	protected GvmlPictureNonVisualDrawingProperties clone()
	{
		// The locking is copied through its clone, and a null locking stays null.
		GvmlPictureNonVisualDrawingProperties result = new GvmlPictureNonVisualDrawingProperties();
		if (this.pictureLocking != null)
		{
			result.pictureLocking = this.pictureLocking.clone();
		}

		return result;
	}

	public PictureLocking getLocking()
	{
		return this.pictureLocking;
	}

	public void setLocking(PictureLocking locking)
	{
		this.pictureLocking = locking;
	}

	@Override
	public String toString()
	{
		String result;

		// With no locking the result is exactly "<a:cNvPicPr></a:cNvPicPr>", the form
		// NonVisualPictureParseHandle.isEmpty expects inside an otherwise empty nvPicPr.
		result = this.pictureLocking != null 
		? "<a:cNvPicPr>" + this.pictureLocking.toString() 
		: "<a:cNvPicPr>";

		result += "</a:cNvPicPr>";

		return result;
	}
}
