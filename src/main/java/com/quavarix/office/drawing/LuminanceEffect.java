/*
 * Holds a luminance effect (lum) with optional brightness and contrast integers taken from the
 * bright and contrast attributes. Parsing reads both attributes from the current start tag, then
 * steps to the lum end tag. toString writes a self-closing tag with each attribute that is set.
 * The lum tag name is the same one Luminance uses.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LuminanceEffect {
	LuminanceEffect(InternalXMLStreamReader parser) throws XMLStreamException {			
		parseContent(parser);
	}
	
	private void parseContent(InternalXMLStreamReader parser) throws XMLStreamException {	
		String namespaceURI = null;
		String brightnessstr = parser.get().getAttributeValue(namespaceURI, "bright");
		String contraststr = parser.get().getAttributeValue(namespaceURI, "contrast");
		// Each attribute is parsed only when it is present and non-empty. A non-integer value
		// makes Integer.parseInt throw NumberFormatException, and the constructor fails.
		if (brightnessstr != null && brightnessstr.length() > 0) {
			brightness = Integer.parseInt(brightnessstr);
		}
		if (contraststr != null && contraststr.length() > 0) {
			contrast = Integer.parseInt(contraststr);
		}
		while (true) {
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lum") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			}
			parser.get().next();
		}
	}
	
	public LuminanceEffect() {
	}
	
	@Override
	public LuminanceEffect clone() {
		LuminanceEffect result = new LuminanceEffect();
		result.brightness = this.brightness;
		result.contrast = this.contrast;
		return result;
	}
	
	public int getBrightness() {
		return this.brightness;
	}
	
	public int getContrast() {
		return this.contrast;
	}

	public void setBrightness(int value) {
		this.brightness = value;
	}
	
	public void setContrast(int value) {
		this.contrast = value;
	}
	
	@Override
	public String toString() {
		String result = "<a:lum";
		// Integer.MIN_VALUE marks unset, so the two attributes are written independently. For
		// example, brightness 20000 with contrast unset gives <a:lum bright="20000"/>.
		if (this.brightness > Integer.MIN_VALUE) {
			result += " bright=\"" + this.brightness + "\"";
		}
		if (this.contrast > Integer.MIN_VALUE) {
			result += " contrast=\"" + this.contrast + "\"";
		}
		result += "/>";
		return result;
	}
	
	private int brightness = Integer.MIN_VALUE;
	private int contrast = Integer.MIN_VALUE;
}
