/*
 * Reads a DrawingML alphaMod element that may contain an effect container and writes it back as an
 * a:alphaMod string wrapping the container's own output. read walks the stream, passes the reader
 * to EffectContainer when a cont element starts, and stops at the alphaMod end element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AlphaModulateEffect {

	private EffectContainer effectContainer;
		
	public AlphaModulateEffect() {}

	AlphaModulateEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		read(xmlStreamReader);
	}

	private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while(true) {
			if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("cont") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// If more than one cont element appears, each replaces the previous container, so
				// only the last is kept.
				effectContainer = new EffectContainer(xmlStreamReader);
			}
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("alphaMod") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AlphaModulateEffect clone() {
		AlphaModulateEffect o = new AlphaModulateEffect();
		// The container is cloned rather than shared, so the copy holds its own EffectContainer.
		if(effectContainer!=null) {
			o.effectContainer = effectContainer.clone();
		}
		return o;
	}

	public EffectContainer getEffectContainer() {
		return effectContainer;
	}

	public void setEffectContainer(EffectContainer effectContainer) {
		this.effectContainer = effectContainer;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("<a:alphaMod>");

		// A null container yields <a:alphaMod></a:alphaMod>.
		if(effectContainer!=null) {
			sb.append(effectContainer.toString());
		}

		sb.append("</a:alphaMod>");

		return sb.toString();
	}
	
}
