/*
 * Reads a DrawingML alphaInv element, which may carry one color child, and writes it back as an
 * a:alphaInv string. Parsing runs through read, which walks the stream and passes each recognised
 * color start element to the matching color class. The resulting colorChoice is the only state and
 * is shared by the accessors, clone and toString.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaInverseEffect {

	/**
	 * Null until a color child is read or set; toString then writes an empty element pair.
	 */
	private ColorChoice colorChoice = null;
		
	public AlphaInverseEffect() {}

	AlphaInverseEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}

	/**
	 * Expects the reader at or inside the alphaInv start element and returns with it on the
	 * alphaInv end element. There is no other way out of the loop.
	 */
	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while(true) {
			// hslClr, prstClr, schemeClr, scrgbClr, srgbClr and sysClr map to six color classes. A
			// later match replaces an earlier one, so two color children leave only the second.
			if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("hslClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(xmlStreamReader);
			} else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("prstClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(xmlStreamReader);
			} else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("schemeClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(xmlStreamReader);
			} else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("scrgbClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(xmlStreamReader);
			} else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("srgbClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(xmlStreamReader);
			} else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("sysClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(xmlStreamReader);
			}
			// Tested after the branch above so that, once a color constructor returns, the current
			// event is checked for the closing alphaInv tag before next() advances.
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaInv") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AlphaInverseEffect clone() {
		AlphaInverseEffect o = new AlphaInverseEffect();
		// Deep copy: the color is cloned, so the two effects do not share a ColorChoice.
		if(colorChoice!=null) {
			o.colorChoice = colorChoice.clone();
		}
		return o;
	}

	public ColorChoice getColorChoice() {
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("<a:alphaInv>");

		// With a null color the output is <a:alphaInv></a:alphaInv> rather than a self-closing
		// tag.
		if(colorChoice!=null) {
			sb.append(colorChoice.toString());
		}

		sb.append("</a:alphaInv>");

		return sb.toString();
	}
	
}
