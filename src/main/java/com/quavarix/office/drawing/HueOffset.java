package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * An a:hueOff colour transform: shifts the hue by val (60000ths of a degree). A non-numeric val throws
 * NumberFormatException.
 */
public class HueOffset extends ColorTransform {
	HueOffset(InternalXMLStreamReader parser) throws XMLStreamException {				
		String value = parser.get().getAttributeValue(null, "val");
		if (value != null && value.length() > 0) {
			this.value = Integer.parseInt(value);
		}
		while (true) {
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("hueOff") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			} 
			parser.get().next();
		}
	}
	
	public HueOffset() {		
	}
	
	@Override
	public HueOffset clone() {
		HueOffset result = new HueOffset();
		result.value = this.value;	
		
		return result;
	}
	

	@Override
	public String toString() {
		String result = "<a:hueOff";
		// Integer.MIN_VALUE marks an unset value and leaves out the attribute. An actual
		// Integer.MIN_VALUE is never written.
		if (this.value > Integer.MIN_VALUE) {
			result += " val=\"" + value + "\"";
		}		
		result += "/>";
		return result;
	}
	
	private int value = Integer.MIN_VALUE;
}
