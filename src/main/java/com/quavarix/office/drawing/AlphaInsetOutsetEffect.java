/*
 * Reads the rad attribute of a DrawingML element into a Unit and writes it back as a self-closing
 * a:alphaOutset tag, with the radius in English Metric Units. The reading constructor delegates to
 * read, which stops only at an alphaOutset end element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class AlphaInsetOutsetEffect {

	/**
	 * Null when no rad attribute was given; toString then emits no rad attribute.
	 */
	private Unit radius;
		
	public AlphaInsetOutsetEffect() {}

	AlphaInsetOutsetEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}

	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String radAttr = xmlStreamReader.get().getAttributeValue(null, "rad");

		if(radAttr!=null && radAttr.length()>0) {
			radius = new Unit(radAttr);
		}

		while(true) {
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaOutset") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AlphaInsetOutsetEffect clone() {
		AlphaInsetOutsetEffect o = new AlphaInsetOutsetEffect();
		if(radius!=null) {
			// The radius is cloned rather than shared.
			o.radius = radius.clone();	
		}
		return o;
	}

	public Unit getRadius() {
		return radius;
	}

	/**
	 * Keeps the caller's reference rather than a copy.
	 */
	public void setRadius(Unit radius) {
		this.radius = radius;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:alphaOutset");

		if(radius!=null) {
			sb.append(" rad=\"").append(radius.toEnglishMetricUnit()).append("\"");
		}

		sb.append("/>");

		return sb.toString();
	}

}
