/*
 * Holds the val attribute of a DrawingML alphaOff color transform as an int and writes it back as
 * a self-closing a:alphaOff tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaOffset extends ColorTransform {

	/**
	 * Integer.MIN_VALUE is the unset marker and is never written. For example, a parsed
	 * val="-10000" is kept and written back unchanged.
	 */
	private int value = Integer.MIN_VALUE;
	
	public AlphaOffset() {}

	AlphaOffset(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String val = xmlStreamReader.get().getAttributeValue(null, "val");

		if(val!=null && val.length()>0) {
			value = Integer.parseInt(val);
		}

		while(true) {
			// Loops until the alphaOff end element; other events, child elements included, are
			// passed over.
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaOff") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AlphaOffset clone() {
		AlphaOffset o = new AlphaOffset();
		o.value = value;
		return o;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:alphaOff");
		
		if(value>Integer.MIN_VALUE) {
			sb.append(" val=\"").append(value).append("\"");
		}

		sb.append("/>");
		
		return sb.toString();
	}
	
}
