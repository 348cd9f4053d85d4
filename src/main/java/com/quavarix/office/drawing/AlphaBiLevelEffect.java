/*
 * Parses the thresh attribute of a DrawingML alphaBiLevel element into an int and writes it back
 * as a self-closing a:alphaBiLevel tag. The reading constructor delegates to read, and clone
 * copies the single field.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaBiLevelEffect {

	/**
	 * -1 means no threshold. Any negative value, whether read or set, is treated the same way and
	 * omitted by toString.
	 */
	private int threshold = -1;
		
	public AlphaBiLevelEffect() {}

	AlphaBiLevelEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}

	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String threshAttr = xmlStreamReader.get().getAttributeValue(null, "thresh");

		if(threshAttr!=null && threshAttr.length()>0) {
			threshold = Integer.parseInt(threshAttr);
		}

		while(true) {
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaBiLevel") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AlphaBiLevelEffect clone() {
		AlphaBiLevelEffect o = new AlphaBiLevelEffect();
		o.threshold = threshold;
		return o;
	}

	public int getThreshold() {
		return threshold;
	}

	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:alphaBiLevel");

		// Zero is written as thresh="0", while the default -1 produces just <a:alphaBiLevel/>.
		if(threshold>=0) {
			sb.append(" thresh=\"").append(threshold).append("\"");
		}

		sb.append("/>");

		return sb.toString();
	}

}
