/*
 * Holds the integer val attribute of a DrawingML alpha element and writes it back as a
 * self-closing a:alpha tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Alpha extends ColorTransform {

	/**
	 * Integer.MIN_VALUE marks an absent attribute, and toString leaves val out while the field
	 * holds that value.
	 */
	private int value = Integer.MIN_VALUE;
	
	public Alpha() {}

	Alpha(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String val = xmlStreamReader.get().getAttributeValue(null, "val");

		if(val!=null && val.length()>0) {
			// Integer.parseInt throws NumberFormatException for non-numeric text, which aborts
			// construction.
			value = Integer.parseInt(val);
		}

		while(true) {
			// Skips everything up to the matching alpha end element, so any child content is
			// ignored.
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alpha") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public Alpha clone() {
		Alpha o = new Alpha();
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
		sb.append("<a:alpha");
		
		if(value>Integer.MIN_VALUE) {
			sb.append(" val=\"").append(value).append("\"");
		}

		sb.append("/>");
		
		return sb.toString();
	}
	
}
