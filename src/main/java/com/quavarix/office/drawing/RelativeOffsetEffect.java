/*
 * Holds the tx and ty offsets of a DrawingML relOff element, parsed from its attributes and
 * written back as a self-closing a:relOff tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class RelativeOffsetEffect {
	/**
	 * -1 marks an unset offset. toString writes an offset only when it is zero or more, so
	 * negative values, whether set or parsed, are left out.
	 */
	private int xOffset = -1;
	private int yOffset = -1;
	
	public RelativeOffsetEffect() {
		
	}
	
	RelativeOffsetEffect(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * Reads both attributes before moving the reader, since they are only available on the relOff
	 * start tag, then advances to its closing tag.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		String xOffsetString = reader.get().getAttributeValue(null, "tx");
		String yOffsetString = reader.get().getAttributeValue(null, "ty");
		if (xOffsetString != null && xOffsetString.length() > 0) {
			this.xOffset = Integer.parseInt(xOffsetString);
		}
		if (yOffsetString != null && yOffsetString.length() > 0) {
			this.yOffset = Integer.parseInt(yOffsetString);
		}
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("relOff") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}
			reader.get().next();
		}		
	}
	
	public RelativeOffsetEffect clone() {
		RelativeOffsetEffect value = new RelativeOffsetEffect();
		value.xOffset = this.xOffset;
		value.yOffset = this.yOffset;
		return value;
	}
	
	public int getXOffset() {
		return xOffset;
	}
	public int getYOffset() {
		return yOffset;
	}
	public void setXOffset(int xOffset) {
		this.xOffset = xOffset;
	}
	public void setYOffset(int yOffset) {
		this.yOffset = yOffset;
	}
	
	public String toString() {
		String s = "<a:relOff";
		// Example: xOffset 0 and yOffset -1 give <a:relOff tx="0"/>.
		if (this.xOffset >= 0) {
			s += " tx=\"" + this.xOffset + "\"";
		}
		if (this.yOffset >= 0) {
			s += " ty=\"" + this.yOffset + "\"";
		}
		s += "/>";
		return s;
	}
}
