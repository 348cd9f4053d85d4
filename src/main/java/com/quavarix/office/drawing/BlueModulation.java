/*
 * Holds one integer val for an a:blueMod color transform, parsed from a DrawingML reader and
 * written back as a self-closing element, with Integer.MIN_VALUE standing for no value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class BlueModulation extends ColorTransform {
	
	private int value = Integer.MIN_VALUE;
	
	public BlueModulation() {		
		super();		
	}
	
	BlueModulation(InternalXMLStreamReader reader) throws XMLStreamException {
		super();		
		String value = reader.get().getAttributeValue(null, "val");
		// A missing or empty val keeps the sentinel, and a non-integer val makes parseInt throw
		// NumberFormatException.
		if(value != null && value.length() > 0)
			this.value = Integer.parseInt(value);	
		
		while (true) {			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;			
			reader.get().next();
		}
	}
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		this.value = value;
	}
	
	public String toString() {		
		// Any value above MIN_VALUE is written, so a value of 0 still appears as val="0".
		return "<a:blueMod" + (value > Integer.MIN_VALUE ? " val=\"" + value + "\"" : "")  + "/>";
	}
	
	public BlueModulation clone() {
		BlueModulation result = new BlueModulation();
		result.value = value ;
		
		return result;
	}
}
