/*
 * Carries the val of a DrawingML redOff color transform, which is read from the start tag, copied
 * by clone and written back as a self-closing a:redOff element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class RedOffset  extends ColorTransform  {

	/**
	 * Integer.MIN_VALUE means no val, and any other value, negatives included, is written.
	 */
	private int value = Integer.MIN_VALUE;
	
	public RedOffset() {
		super();
	}
	
	/**
	 * A non-integer val makes Integer.parseInt throw NumberFormatException before the reader
	 * moves. Otherwise events are skipped up to the closing redOff tag.
	 */
	RedOffset(InternalXMLStreamReader reader) throws XMLStreamException {
		String valueString = reader.get().getAttributeValue(null, "val");
		if (valueString != null && valueString.length() > 0) {
			this.value = Integer.parseInt(valueString);
		}
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("redOff") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}
			reader.get().next();
		}
	}
	
	public RedOffset clone() {
		RedOffset value = new RedOffset();
		value.value = this.value;
		return value;
	}
	
	public int getValue() {
		return this.value;
	}
	
	public void setValue(int v) {
		this.value = v;
	}
	
	public String toString() {
		String s = "<a:redOff";
		// Example: -20000 gives <a:redOff val="-20000"/>.
		if (this.value > Integer.MIN_VALUE) {
			s += " val=\"" + this.value + "\"";
		}
		s += "/>";
		return s;
	}
}
