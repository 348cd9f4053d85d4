/*
 * Models a linear gradient direction element (lin) with an integer angle and a scaled flag.
 * Parsing reads both attributes from the current start tag and then skips events up to the lin end
 * tag. toString writes a self-closing tag carrying only the attributes that are set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LinearGradientFill {
	LinearGradientFill(InternalXMLStreamReader parser) throws XMLStreamException {		         				
		parseContent(parser);
	}
	
	private void parseContent(InternalXMLStreamReader parser) throws XMLStreamException {	
		String namespaceURI = null;
		String anglestr = parser.get().getAttributeValue(namespaceURI, "ang");
		String scaledstr = parser.get().getAttributeValue(namespaceURI, "scaled");
		if (anglestr != null && anglestr.length() > 0) {
			angle = Integer.parseInt(anglestr);
		}
		if (scaledstr != null && scaledstr.length() > 0) {
			// scaled is parsed through DrawingEnumUtil.parseBoolean. toString writes it back only
			// as "1" when true, so a false value disappears from the output.
			scaled = DrawingEnumUtil.parseBoolean(scaledstr);
		}
		while (true) {
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lin") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			}
			parser.get().next();
		}
	}

	public LinearGradientFill() {
	}
	
	@Override
	public LinearGradientFill clone() {
		LinearGradientFill result = new LinearGradientFill();
		result.angle = this.angle;
		result.scaled = this.scaled;
		return result;
	}
	
	public int getAngle() {
		return this.angle;
	}
	
	public boolean isScaled() {
		return this.scaled;
	}

	public void setAngle(int value) {
		this.angle = value;
	}
	
	public void setScaled(boolean value) {
		this.scaled = value;
	}
	
	@Override
	public String toString() {
		String result = "<a:lin";
		// angle starts at -1 as the unset marker. For example, angle 90 writes ang="90", while -1
		// or any other negative value leaves ang out.
		if (angle >=0) {
			result += " ang=\"" + angle + "\"";
		}
		if (scaled == true) {
			result += " scaled=\"1\"";
		}
		result += "/>";
		return result;
	}
	
	private int angle = -1;
	private boolean scaled;
}
