/*
 * Represents a DrawingML stretch element whose only kept content is an optional fillRect child.
 * The reader constructor passes that child to FillRectangle and stops on the closing stretch tag.
 * toString wraps the child's markup in a:stretch.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Stretch {
	private FillRectangle fillRectangle;

	public Stretch()
	{

	}
	public Stretch(InternalXMLStreamReader reader)throws XMLStreamException
	{
		readStretch(reader);
	}
	private void readStretch(InternalXMLStreamReader reader)throws XMLStreamException
	{
		while(true)
		{
			// Any other child is stepped over. If fillRect occurs twice, the second one replaces
			// the first.
			if(reader.get().isStartElement()&&"fillRect".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				fillRectangle = new FillRectangle(reader);
			}
			if(reader.get().isEndElement()&&"stretch".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
	}
	public Stretch clone()
	{
		Stretch stretch = new Stretch();
		// Without a fillRect, the copy keeps a null fillRectangle as well.
		if(fillRectangle!=null) stretch.fillRectangle = fillRectangle.clone();
		return stretch;
	}
	

	public FillRectangle getFillRectangle() {
		return fillRectangle;
	}

	public void setFillRectangle(FillRectangle fillRectangle) {
		this.fillRectangle = fillRectangle;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a:stretch>");
		if(fillRectangle!=null) buffer.append(fillRectangle.toString());
		buffer.append("</a:stretch>");
		return buffer.toString();
	}
}
