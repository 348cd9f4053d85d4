/*
 * Reads an accent2 element from the XML reader and stores the colour definition found inside it in
 * the colorChoice field inherited from Color. It can also write that colour back as markup. The
 * parsing constructor maps six colour child tags to their colour classes, clone copies the chosen
 * colour through its clone, and toString wraps the colour's text in accent2 tags.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Accent2 extends Color {

	/**
	 * Leaves colorChoice unset; clone builds on this and fills it in.
	 */
	public Accent2() {
	}
	
	/**
	 * Parsing runs inside this constructor until an accent2 end tag in the DrawingML main
	 * namespace, so the reader should be at or inside that element.
	 */
	public Accent2(final InternalXMLStreamReader streamReader) throws XMLStreamException {
		while (true) {
			if (streamReader.get().isStartElement()) {
				if (streamReader.get().getLocalName() != null) {
					if (streamReader.get().getNamespaceURI() != null) {
						// Each tag picks its colour class; for example, sysClr gives SystemColor
						// and prstClr gives PresetColor. When more than one colour tag appears,
						// the last one read is kept.
						if (streamReader.get().getLocalName().equals("hslClr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.colorChoice = new HslColor(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("prstClr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.colorChoice = new PresetColor(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("schemeClr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.colorChoice = new SchemeColor(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("scrgbClr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.colorChoice = new RgbColor(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("srgbClr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.colorChoice = new RgbHexColor(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("sysClr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.colorChoice = new SystemColor(streamReader);
							}
						}
					}
				}
			}
			// Checked on the event the colour constructor left the reader on, before the advance
			// at the loop end.
			if (streamReader.get().isEndElement()) {
				if (streamReader.get().getLocalName() != null) {
					if (streamReader.get().getNamespaceURI() != null) {
						if (streamReader.get().getLocalName().equals("accent2")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								return;
							}
						}
					}
				}
			}
			streamReader.get().next();
		}
	}

	/**
	 * A null colour stays null in the copy.
	 */
	public Accent2 clone() {
		final Accent2 accent2 = new Accent2();
		if (this.colorChoice != null) {
			accent2.colorChoice = this.colorChoice.clone();
		}
		return accent2;
	}
	
	public String toString() {
		// With no colour set, the output is just the empty accent2 tag pair.
		String s = "<a:accent2>";
		if (this.colorChoice != null) {
			s += this.colorChoice.toString();
		}
		return s + "</a:accent2>";
	}
	
}
