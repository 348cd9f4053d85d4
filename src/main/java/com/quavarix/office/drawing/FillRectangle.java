/*
 * Reads and writes the DrawingML a:fillRect element, whose l, t, r and b attributes become the
 * offsets inherited from RelativeRectangle. The reader constructor parses each attribute that is
 * present as an int, then advances to the a:fillRect end element. toString writes back only the
 * offsets above Integer.MIN_VALUE, and clone copies all four.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FillRectangle extends RelativeRectangle {
	
	public FillRectangle() {
		
	}
	
	FillRectangle(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		String bottomValue;
		
		bottomValue = xmlReader.get().getAttributeValue(null, "b");
		String leftValue = xmlReader.get().getAttributeValue(null, "l");
		String rightValue = xmlReader.get().getAttributeValue(null, "r");
		String topValue = xmlReader.get().getAttributeValue(null, "t");
		
		if (bottomValue != null && bottomValue.length() > 0) {
			// Integer.parseInt throws NumberFormatException on a non-integer value, which ends
			// this constructor before the reader is advanced.
			bottomOffset = Integer.parseInt(bottomValue);
		}
		
		if (leftValue != null && leftValue.length() > 0) {
			leftOffset = Integer.parseInt(leftValue);
		}
		
		if (rightValue != null && rightValue.length() > 0) {
			rightOffset = Integer.parseInt(rightValue);
		}
		
		if (topValue != null && topValue.length() > 0) {
			topOffset = Integer.parseInt(topValue);
		}

		while (true) {
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("fillRect") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			xmlReader.get().next();
		}
	}
	
	@Override
	public FillRectangle clone() {
		FillRectangle fillRectangle;
		
		fillRectangle = new FillRectangle();
		fillRectangle.bottomOffset = bottomOffset;
		fillRectangle.leftOffset = leftOffset;
		fillRectangle.rightOffset = rightOffset;
		fillRectangle.topOffset = topOffset;
		
		return fillRectangle;
	}
	
	@Override
	public String toString() {
		String xml;
		
		xml = "";
		
		// Integer.MIN_VALUE serves as the unset marker. For example, with leftOffset 5000 and the
		// other three at Integer.MIN_VALUE, the result is an a:fillRect element carrying only
		// l="5000". Attributes are always written in the order l, t, r, b.
		if (leftOffset > Integer.MIN_VALUE) {
			xml += " l=\"" + leftOffset + "\"";
		}
		
		if (topOffset > Integer.MIN_VALUE) {
			xml += " t=\"" + topOffset + "\"";
		}
		
		if (rightOffset > Integer.MIN_VALUE) {
			xml += " r=\"" + rightOffset + "\"";
		}
		
		if (bottomOffset > Integer.MIN_VALUE) {
			xml += " b=\"" + bottomOffset + "\"";
		}
		
		return "<a:fillRect" + xml + "/>";
	}
}
