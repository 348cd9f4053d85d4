/*
 * Models a w10:borderright element, whose border type, width and shadow flag are kept in the
 * inherited Border state. The reader constructor copies the attributes that are present and skips
 * to the element's end tag. toString writes a value back only when it differs from its unset
 * marker, and the element never reports child content.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class RightBorder extends Border implements IShapeElement
{
	public RightBorder()
	{
	}
	
	/**
	 * Shadow is parsed whenever the attribute is present, while type and width must also be
	 * non-empty. A non-numeric width makes Integer.parseInt throw NumberFormatException.
	 */
	RightBorder(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		String strShadow = streamReader.get().getAttributeValue(null, "shadow");
		String strType = streamReader.get().getAttributeValue(null, "type");
		String strWidth = streamReader.get().getAttributeValue(null, "width");

		if (strShadow != null)
			setShadow(Modifier.parseBoolean(strShadow));

		if ((strType != null) && (strType.length() > 0)) 
			setType(Modifier.parseBorderType(strType));

		if ((strWidth != null) && (strWidth.length() > 0))
			setWidth(Integer.parseInt(strWidth));

		// Stops on the borderright end tag in the Word namespace and leaves the reader there for
		// the caller.
		while (!(streamReader.get().isEndElement()) || 
				!(streamReader.get().getLocalName() != null && 
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("borderright") && 
						streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")))
			streamReader.get().next();
	}

	@Override
	public RightBorder clone()
	{
		RightBorder target = new RightBorder();
		
		target.setShadow(hasShadow());
		target.setType(getType());
		target.setWidth(getWidth());
		
		return target;
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on each call, so anything a caller adds to it does not affect
		// the border.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public String toString()
	{
		String ret = "<w10:borderright";
		
		if (getType() != BorderType.NONE) 
			ret += " type=\"" + Modifier.borderTypeToString(getType()) + "\"";
		
		// A width of 0 is written; only a negative width is left out.
		if (getWidth() >= 0) 
			ret += " width=\"" + getWidth() + "\"";
		
		if (hasShadow()) 
			ret += " shadow=\"t\"";
		
		ret += "/>";
		
		return ret;
	}
}
