/*
 * Reads a DrawingML accent6 element from the stream into one color choice and writes it back as an
 * a:accent6 string. The streaming constructor scans forward one event at a time. Whenever a known
 * color child starts, it hands the reader to the matching color class, and it stops at the closing
 * accent6 tag. clone and toString then work only from the stored colorChoice field.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * 6th accent color 
 *
 */
public class Accent6 extends Color {

	public Accent6() {}
	
	/**
	 * Expects the reader on or before the accent6 start element and leaves it on the matching end
	 * element. The loop has no other exit, and any XMLStreamException from next() propagates to
	 * the caller.
	 */
	public Accent6(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while(true) {
			// Six child names are recognised, all in the DrawingML main namespace. If several
			// appear, each new one overwrites colorChoice, so only the last survives; unknown
			// children are stepped over and not kept.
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
			// Checked after the child branch, so the event left by a color constructor is tested
			// for the closing tag before next() moves past it.
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("accent6") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}
	
	@Override
	public Accent6 clone() {
		// Deep copy: the color choice is cloned rather than shared, and a null choice stays null.
		Accent6 o = new Accent6();
		if(colorChoice!=null) {
			o.colorChoice = colorChoice.clone();
		}
		return o;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:accent6>");
		if(colorChoice!=null) {
			sb.append(colorChoice.toString());
		}
		sb.append("</a:accent6>");
		return sb.toString();
	}
	
}
