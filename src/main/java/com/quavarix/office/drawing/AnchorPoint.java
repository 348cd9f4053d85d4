/*
 * Reads the x, y and z attributes of a DrawingML anchor element into three optional Unit fields
 * and writes them back as a self-closing a:anchor tag in English Metric Units. read fills the
 * fields, then skips to the anchor end element. clone, the accessors and toString all share the
 * same three fields.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class AnchorPoint {

	private Unit x;
	private Unit y;
	private Unit z;
	
	public AnchorPoint() {}
	
	AnchorPoint(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}

	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		// All three attributes are fetched before the loop moves the reader, since they belong to
		// the start element.
		String xAttr = xmlStreamReader.get().getAttributeValue(null, "x");
		String yAttr = xmlStreamReader.get().getAttributeValue(null, "y");
		String zAttr = xmlStreamReader.get().getAttributeValue(null, "z");

		if(xAttr!=null && xAttr.length()>0) {
			x = new Unit(xAttr);
		}

		if(yAttr!=null && yAttr.length()>0) {
			y = new Unit(yAttr);
		}

		if(zAttr!=null && zAttr.length()>0) {
			z = new Unit(zAttr);
		}

		while(true) {
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("anchor") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}


	@Override
	public AnchorPoint clone() {
		// Each present coordinate is cloned separately; a null one stays null in the copy.
		AnchorPoint o = new AnchorPoint();
		if(x!=null) {
			o.x = x.clone();
		}
		if(y!=null) {
			o.y = y.clone();
		}
		if(z!=null) {
			o.z = z.clone();
		}
		return o;
	}

	public Unit getX() {
		return x;
	}

	public Unit getY() {
		return y;
	}

	public Unit getZ() {
		return z;
	}

	public void setX(Unit x) {
		this.x = x;
	}

	public void setY(Unit y) {
		this.y = y;
	}

	public void setZ(Unit z) {
		this.z = z;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:anchor");

		// Each coordinate is written only when non-null, so an anchor with only x set prints a
		// single x attribute.
		if(x!=null) {
			sb.append(" x=\"").append(x.toEnglishMetricUnit()).append("\"");
		}
		if(y!=null) {
			sb.append(" y=\"").append(y.toEnglishMetricUnit()).append("\"");
		}
		if(z!=null) {
			sb.append(" z=\"").append(z.toEnglishMetricUnit()).append("\"");
		}

		sb.append("/>");

		return sb.toString();
	}
		
}
