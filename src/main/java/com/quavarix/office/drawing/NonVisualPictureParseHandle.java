/*
 * Holds the two parts of a picture's nvPicPr element: cNvPr with the shape id, name, description
 * and hidden flag, and cNvPicPr with the locking. GvmlPicture's identity and locking accessors are
 * forwarded through it to the matching part. It reads both children from a stream up to the
 * nvPicPr end tag and writes them back in cNvPr, cNvPicPr order, and isEmpty detects output that
 * carries neither.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class NonVisualPictureParseHandle
{
	private NonVisualDrawingProperties cNvPrHandle;
	private GvmlPictureNonVisualDrawingProperties picProperties;

	NonVisualPictureParseHandle(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// Defaults are set before reading, so a stream without cNvPr or cNvPicPr still leaves both
		// parts set for the forwarding methods.
		this.cNvPrHandle = new NonVisualDrawingProperties();
		this.picProperties = new GvmlPictureNonVisualDrawingProperties();

		this.readFrom(reader);
	}

	NonVisualPictureParseHandle()
	{
		this.cNvPrHandle = new NonVisualDrawingProperties();
		this.picProperties = new GvmlPictureNonVisualDrawingProperties();
	}

	/**
	 * Walks from the current event to the nvPicPr end tag and stops on it. This loop has no extLst
	 * branch, so any other child, extLst included, is stepped over event by event.
	 */
	private void readFrom(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() 
				&& reader.get().getLocalName() != null 
				&& reader.get().getNamespaceURI() != null 
				&& reader.get().getLocalName().equals("cNvPr")
				&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.cNvPrHandle = new NonVisualDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() 
				&& reader.get().getLocalName() != null 
				&& reader.get().getNamespaceURI() != null 
				&& reader.get().getLocalName().equals("cNvPicPr")
				&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.picProperties = new GvmlPictureNonVisualDrawingProperties(reader);
			}

			if (reader.get().isEndElement() 
				&& reader.get().getLocalName() != null 
				&& reader.get().getNamespaceURI() != null 
				&& reader.get().getLocalName().equals("nvPicPr")
				&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	protected final NonVisualPictureParseHandle copy()
	{
		// The defaults made by the no-argument constructor are overwritten at once by clones of
		// both parts.
		NonVisualPictureParseHandle result = new NonVisualPictureParseHandle();
		result.cNvPrHandle = this.cNvPrHandle.clone();
		result.picProperties = this.picProperties.clone();
		return result;
	}

	final void setLocking(PictureLocking locking)
	{
		this.picProperties.setLocking(locking);
	}

	final void setId(String ID)
	{
		this.cNvPrHandle.setShapeId(ID);
	}

	final void setHidden(boolean hidden)
	{
		this.cNvPrHandle.setHidden(hidden);
	}

	final String getId()
	{
		return this.cNvPrHandle.getShapeId();
	}

	final void setName(String name)
	{
		this.cNvPrHandle.setShapeName(name);
	}

	final String getName()
	{
		return this.cNvPrHandle.getShapeName();
	}

	final void setDescription(String description)
	{
		this.cNvPrHandle.setDescription(description);
	}

	final String getDescription()
	{
		return this.cNvPrHandle.getDescription();
	}

	final boolean isHidden()
	{
		return this.cNvPrHandle.isHidden();
	}

	final PictureLocking getLocking()
	{
		return this.picProperties.getLocking();
	}

	@Override
	public final String toString()
	{
		String result;

		// Example: when cNvPr reports an empty tag and no locking is set, the result is
		// "<a:nvPicPr><a:cNvPicPr></a:cNvPicPr></a:nvPicPr>", exactly what isEmpty matches.
		// cNvPicPr is always written, but an empty cNvPr is dropped.
		String cNvPrHandleBuffer = this.cNvPrHandle.toString();
		boolean isnvPrEmpty = NonVisualDrawingProperties.isEmptyTag(cNvPrHandleBuffer);

		result = !isnvPrEmpty 
		? "<a:nvPicPr>" + cNvPrHandleBuffer 
		: "<a:nvPicPr>";

		result += picProperties.toString();

		result += "</a:nvPicPr>";

		return result;
	}

	/**
	 * True when the written element holds neither drawing properties nor locks.
	 */
	static boolean isEmpty(String xml)
	{
		// Exact text match, so any attribute, whitespace or cNvPr content counts as non-empty; xml
		// must not be null.
		return xml.equals("<a:nvPicPr><a:cNvPicPr></a:cNvPicPr></a:nvPicPr>");
	}
}
