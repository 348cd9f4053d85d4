/*
 * Holds the radius of a DrawingML softEdge element. The reader constructor takes the radius from
 * the rad attribute and skips ahead to the element's end, and toString writes it back as a
 * self-closing a:softEdge tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class SoftEdgeEffect  {
	/**
	 * Stays null when rad is absent or empty, and toString then leaves out the rad attribute.
	 */
	private Unit radius;

	public SoftEdgeEffect()
	{

	}
	SoftEdgeEffect(InternalXMLStreamReader reader)throws XMLStreamException
	{
		readSoftEdge(reader);
	}
	private void readSoftEdge(InternalXMLStreamReader reader)throws XMLStreamException
	{
		String rad = null;
		rad = reader.get().getAttributeValue(null,"rad");
		if(rad!=null&&rad.length()>0)
		{
			radius = new Unit(rad);
		}
		// Stops with the reader on the closing softEdge tag, so the caller carries on from there.
		while(true)
		{
			if(reader.get().isEndElement()&&"softEdge".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
	}
	public SoftEdgeEffect clone()
	{
		SoftEdgeEffect softEdgeEffect = new SoftEdgeEffect();
		if(radius!=null) softEdgeEffect.radius = radius.clone();

		return softEdgeEffect;
	}

	public Unit getRadius() {
		return radius;
	}

	public void setRadius(Unit radius) {
		this.radius = radius;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a:softEdge");
		if(radius!=null)
		{
			buffer.append(" rad=\""+radius.toEnglishMetricUnit()+"\"");
		}
		buffer.append("/>");
		return buffer.toString();
	}
}
