/*
 * Holds a luminance offset color transform (lumOff) with one integer val. The constructor reads
 * val from the current start tag and steps through events to the lumOff end tag. toString writes a
 * self-closing tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LuminanceOffset extends ColorTransform {
	LuminanceOffset(InternalXMLStreamReader parser) throws XMLStreamException {				
		String value = parser.get().getAttributeValue(null, "val");
		if (value != null && value.length() > 0) {
			this.value = Integer.parseInt(value);
		}
		while (true) {
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lumOff") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			} 
			parser.get().next();
		}
	}
	
	public LuminanceOffset() {		
	}
	
	@Override
	public LuminanceOffset clone() {
		LuminanceOffset result = new LuminanceOffset();
		result.value = this.value;	
		
		return result;
	}
	
	public int getValue() {
		return this.value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		String result = "<a:lumOff";
		// Integer.MIN_VALUE marks val as unset. A fresh instance writes <a:lumOff/>, while val
		// 25000 writes <a:lumOff val="25000"/>.
		if (this.value > Integer.MIN_VALUE) {
			result += " val=\"" + value + "\"";
		}		
		result += "/>";
		return result;
	}
	
	private int value = Integer.MIN_VALUE;
}
