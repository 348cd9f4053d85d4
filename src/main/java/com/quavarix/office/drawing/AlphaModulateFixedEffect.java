/*
 * Holds the amt attribute of a DrawingML alphaModFix element as an int and writes it back as a
 * self-closing a:alphaModFix tag. The reading constructor delegates to read, and clone copies the
 * one field.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaModulateFixedEffect {
	
	/**
	 * Integer.MIN_VALUE stands for no amount. Every other int, including zero and negatives, is
	 * written by toString.
	 */
	private int amount = Integer.MIN_VALUE;
	
	public AlphaModulateFixedEffect() {}
	
	AlphaModulateFixedEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}
	
	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String amountAttr = xmlStreamReader.get().getAttributeValue(null, "amt");

		if (amountAttr!=null && amountAttr.length() > 0) {
			// A non-numeric amt makes Integer.parseInt throw NumberFormatException out of the
			// constructor.
			amount = Integer.parseInt(amountAttr);
		}

		while(true) {
			// Skips any content up to the alphaModFix end element and leaves the reader there.
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaModFix") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}
	
	@Override
	public AlphaModulateFixedEffect clone() {
		AlphaModulateFixedEffect o = new AlphaModulateFixedEffect();
		o.amount = amount;
		return o;
	}
	
	public int getAmount() {
		return amount;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("<a:alphaModFix");
		
		if(amount>Integer.MIN_VALUE) {
			sb.append(" amt=\"").append(amount).append("\"");	
		}
		
		sb.append("/>");
		
		return sb.toString();
	}
	
}
