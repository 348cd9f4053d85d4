/*
 * Reads and writes the a:extrusionClr element, which wraps one DrawingML color choice held in the
 * inherited colorChoice field. The reader constructor walks the stream event by event and hands
 * each recognised color start element to the matching color class's reader constructor. It stops
 * on the a:extrusionClr end element. toString wraps the stored color's own XML back in that
 * element, and clone deep-copies it.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ExtrusionColor extends Color {
	
	public ExtrusionColor() {
		
	}
	
	public ExtrusionColor(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// Every pass checks for a color start element first and for the closing tag second, in the
		// same pass. The loop therefore leaves with the reader on the a:extrusionClr end element,
		// not past it.
		while (true) {
			// If several color children appear, each assignment replaces the previous one, so only
			// the last one read is kept.
			if ( xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("hslClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(xmlReader);
			}

			else if ( xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("prstClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(xmlReader);
			}

			else if ( xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("schemeClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(xmlReader);
			}

			else if ( xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("scrgbClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(xmlReader);
			}

			else if ( xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("srgbClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(xmlReader);
			}

			else if ( xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("sysClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(xmlReader);
			}
			
			// Start elements other than the six color names are stepped over without being parsed.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extrusionClr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			xmlReader.get().next();
		}
	}
	
	@Override
	public ExtrusionColor clone() {
		ExtrusionColor extrusionColor;
		
		extrusionColor = new ExtrusionColor();
		
		if (colorChoice != null) {
			extrusionColor.colorChoice = colorChoice.clone();
		}
		
		return extrusionColor;
	}
	
	@Override
	public String toString() {
		String xml;
		
		xml = "";
		
		if (colorChoice != null) {
			xml += colorChoice.toString();
		}

		// With no color set, the result is an empty a:extrusionClr pair.
		return "<a:extrusionClr>" + xml + "</a:extrusionClr>";
	}
}
