/*
 * Holds the val attribute of a DrawingML alphaMod color transform as an int and writes it back as
 * a self-closing a:alphaMod tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaModulation extends ColorTransform {

	/**
	 * Integer.MIN_VALUE means the attribute was absent. toString omits val only in that case, so
	 * setValue(0) yields val="0".
	 */
	private int value = Integer.MIN_VALUE;
	
	public AlphaModulation() {}

	AlphaModulation(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		// Read before the reader moves, since attribute values are only available while the start
		// element is the current event.
		String val = xmlStreamReader.get().getAttributeValue(null, "val");

		if(val!=null && val.length()>0) {
			value = Integer.parseInt(val);
		}

		while(true) {
			// Advances the reader to the alphaMod end element, ignoring any content in between.
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaMod") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AlphaModulation clone() {
		AlphaModulation o = new AlphaModulation();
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
		sb.append("<a:alphaMod");
		
		if(value>Integer.MIN_VALUE) {
			sb.append(" val=\"").append(value).append("\"");
		}

		sb.append("/>");
		
		return sb.toString();
	}
	
}
