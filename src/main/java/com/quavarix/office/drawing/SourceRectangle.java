/*
 * Reads and writes a DrawingML srcRect element. It stores the l, t, r and b attributes in the
 * offset fields inherited from RelativeRectangle and writes back those that are set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SourceRectangle extends RelativeRectangle {
	
	public SourceRectangle()
	{

	}
	public SourceRectangle(InternalXMLStreamReader reader)throws XMLStreamException
	{
		String b = reader.get().getAttributeValue(null,"b");
		String l = reader.get().getAttributeValue(null,"l");
		String r = reader.get().getAttributeValue(null,"r");
		String t = reader.get().getAttributeValue(null,"t");
		// Only present, non-empty attributes are parsed, and missing ones keep the inherited field
		// values. Integer.parseInt throws NumberFormatException for text such as "12.5".
		if(b!=null&&b.length()>0)
		{
			bottomOffset = Integer.parseInt(b);
		}
		if(l!=null&&l.length()>0)
		{
			leftOffset = Integer.parseInt(l);
		}
		if(r!=null&&r.length()>0)
		{
			rightOffset = Integer.parseInt(r);
		}
		if(t!=null&&t.length()>0)
		{
			topOffset = Integer.parseInt(t);
		}
		while(true)
		{
			if(reader.get().isEndElement()&&"srcRect".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
	}
	public SourceRectangle clone()
	{
		// A plain copy of the four int offsets into a fresh object.
		SourceRectangle srcRect = new SourceRectangle();
		srcRect.bottomOffset = bottomOffset;
		srcRect.leftOffset = leftOffset;
		srcRect.rightOffset = rightOffset;
		srcRect.topOffset = topOffset;
		return srcRect;
	}
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a:srcRect");
		// Integer.MIN_VALUE counts as unset. For example, leftOffset 25000 with the other three at
		// MIN_VALUE gives <a:srcRect l="25000"/>.
		if(leftOffset>Integer.MIN_VALUE) buffer.append(" l=\""+leftOffset+"\"");
		if(topOffset>Integer.MIN_VALUE) buffer.append(" t=\""+topOffset+"\"");
		if(rightOffset>Integer.MIN_VALUE) buffer.append(" r=\""+rightOffset+"\"");
		if(bottomOffset>Integer.MIN_VALUE) buffer.append(" b=\""+bottomOffset+"\"");
		buffer.append("/>");
		return buffer.toString();
	}
}
