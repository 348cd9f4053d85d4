/*
 * Reads and writes the DrawingML clrFrom element, which wraps one colour held in the colorChoice
 * field inherited from Color. The stream constructor maps each of six colour child elements to its
 * colour class. toString wraps the colour's own output in a:clrFrom tags, and clone makes a new
 * wrapper holding a clone of the colour.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ChangeColorFrom extends Color {
	public ChangeColorFrom() {
	}

	/**
	 * The constructor is package-private, so only this package builds one from a stream. clrFrom
	 * has no attributes, so parsing goes straight to the child loop. The reader must start on the
	 * clrFrom start tag and is left on its end tag.
	 */
	ChangeColorFrom(InternalXMLStreamReader reader)
			throws XMLStreamException {
		while (true) {
			// Each matching child replaces colorChoice, so if several colour elements appear, only
			// the last is kept. Unknown children and elements from other namespaces are skipped.
			if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("hslClr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new HslColor(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("prstClr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new PresetColor(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("schemeClr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new SchemeColor(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("scrgbClr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// The pairing matters here: scrgbClr is built as RgbColor, and srgbClr as
				// RgbHexColor.
				this.colorChoice = new RgbColor(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("srgbClr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new RgbHexColor(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("sysClr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new SystemColor(reader);
			}

			if ((reader.get().isEndElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("clrFrom"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				return;
			}
			reader.get().next();
		}
	}

	public ChangeColorFrom clone() {
		ChangeColorFrom clrFrom = new ChangeColorFrom();

		if (this.colorChoice != null) {
			clrFrom.colorChoice = this.colorChoice.clone();
		}
		return clrFrom;
	}

	/**
	 * With no colour set, the output is just the empty clrFrom wrapper.
	 */
	public String toString() {
		String strMe = "<a:clrFrom>";
		if (this.colorChoice != null) {
			strMe = strMe + this.colorChoice.toString();
		}

		strMe = strMe + "</a:clrFrom>";
		return strMe;
	}
}
