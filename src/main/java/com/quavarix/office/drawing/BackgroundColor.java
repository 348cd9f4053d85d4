/*
 * Parses and writes a DrawingML bgClr element that holds one color choice. The reader constructor
 * scans events up to the closing bgClr tag, building the matching color object for each hslClr,
 * prstClr, schemeClr, scrgbClr, srgbClr or sysClr start tag it meets and storing it in the
 * inherited colorChoice field. clone deep-copies that choice, and toString wraps its text back in
 * an a:bgClr element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class BackgroundColor extends Color {

	public BackgroundColor() {

	}

	/**
	 * The reader is expected at or inside bgClr and is left on the bgClr end tag. If several color
	 * elements appear, each one overwrites colorChoice, so the last one wins; if none appear,
	 * colorChoice keeps its inherited starting value.
	 */
	BackgroundColor(InternalXMLStreamReader xmlReader) throws XMLStreamException {

		while (true) {

			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("hslClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new HslColor(xmlReader);
			} else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("prstClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new PresetColor(xmlReader);

			} else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("schemeClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new SchemeColor(xmlReader);

			} else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("scrgbClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// scrgbClr is built as RgbColor, while srgbClr below is built as RgbHexColor; the
				// two must not be swapped.
				this.colorChoice = new RgbColor(xmlReader);

			} else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("srgbClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new RgbHexColor(xmlReader);

			} else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("sysClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.colorChoice = new SystemColor(xmlReader);
			}

			// This end check runs on every event, including one just handled by a color parser,
			// before next() advances the reader.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& (xmlReader.get().getLocalName().equals("bgClr"))
					&& (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				break;
			}

			// 移动到下一个位置；
			xmlReader.get().next();
		}

	}

	@Override
	public BackgroundColor clone() {
		BackgroundColor color = new BackgroundColor();
		// A null choice stays null in the copy instead of failing on clone.
		if (colorChoice != null)
			color.colorChoice = colorChoice.clone();

		return color;
	}

	@Override
	public String toString() {
		String colorText = "";
		String TagText = "<a:bgClr>";

		// Without a color choice, the output is the empty pair of bgClr tags.
		if (colorChoice != null) {
			TagText = "<a:bgClr>" + this.colorChoice.toString();
		}

		colorText = TagText + "</a:bgClr>";
		return colorText;
	}
}
