/*
 * Holds a luminance modulation color transform (lumMod) with one integer val. The constructor
 * reads val from the current start tag and steps through events to the lumMod end tag. toString
 * writes a self-closing tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LuminanceModulation extends ColorTransform {
	LuminanceModulation(InternalXMLStreamReader parser) throws XMLStreamException {				
		String value = parser.get().getAttributeValue(null, "val");
		if (value != null && value.length() > 0) {
			this.value = Integer.parseInt(value);
		}
		while (true) {
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lumMod") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			} 
			parser.get().next();
		}		
	}

	public LuminanceModulation() {
	}
	
	@Override
	public LuminanceModulation clone() {
		LuminanceModulation result = new LuminanceModulation();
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
		String result = "<a:lumMod";
		// Integer.MIN_VALUE marks val as unset. A fresh instance writes <a:lumMod/>, while val
		// 75000 writes <a:lumMod val="75000"/>.
		if (this.value > Integer.MIN_VALUE) {
			result += " val=\"" + value + "\"";
		}		
		result += "/>";
		return result;
	}
	
	private int value = Integer.MIN_VALUE;
}
