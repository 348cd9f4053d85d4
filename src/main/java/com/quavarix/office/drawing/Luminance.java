/*
 * Holds a luminance color transform (lum) with one integer val. The constructor reads val from the
 * current start tag, then steps through events to the lum end tag. toString writes a self-closing
 * tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Luminance extends ColorTransform {
	Luminance(InternalXMLStreamReader parser) throws XMLStreamException {				
		String value = parser.get().getAttributeValue(null, "val");
		if (value != null && value.length() > 0) {
			this.value = Integer.parseInt(value);
		}
		while (true) {
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lum") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			} 
			parser.get().next();
		}
	}

	public Luminance() {
	}
	
	@Override
	public Luminance clone() {
		Luminance result = new Luminance();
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
		String result = "<a:lum";
		// Integer.MIN_VALUE marks val as unset, so a fresh Luminance writes <a:lum/>, while val
		// 50000 writes <a:lum val="50000"/>. A stored MIN_VALUE is dropped the same way.
		if (this.value > Integer.MIN_VALUE) {
			result += " val=\"" + value + "\"";
		}		
		result += "/>";
		return result;
	}
	
	private int value = Integer.MIN_VALUE;
}
