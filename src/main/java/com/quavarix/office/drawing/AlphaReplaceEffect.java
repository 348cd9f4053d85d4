/*
 * Holds the a attribute of a DrawingML alphaRepl element as an int and writes it back as a
 * self-closing a:alphaRepl tag. read fills the field from the stream, and clone copies it.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaReplaceEffect {
	
	/**
	 * -1 marks an absent value. toString writes a only when it is zero or above, so a negative
	 * value parsed from input is dropped on output.
	 */
	private int alpha = -1;
	
	public AlphaReplaceEffect() {}
	
	AlphaReplaceEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}
	
	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		// Read before the loop, because attribute values are only available while the start
		// element is current.
		String aAttr = xmlStreamReader.get().getAttributeValue(null, "a");

		if (aAttr!=null && aAttr.length() > 0) {
			alpha = Integer.parseInt(aAttr);
		}

		while(true) {
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaRepl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}
	
	@Override
	public AlphaReplaceEffect clone() {
		AlphaReplaceEffect o = new AlphaReplaceEffect();
		o.alpha = alpha;
		return o;
	}
	
	public int getAlpha() {
		return alpha;
	}
	
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("<a:alphaRepl");
		
		if(alpha>=0) {
			sb.append(" a=\"").append(alpha).append("\"");	
		}
		
		sb.append("/>");
		
		return sb.toString();
	}
	
}
