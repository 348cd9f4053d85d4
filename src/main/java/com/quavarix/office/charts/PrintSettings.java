/*
 * Groups the print options of a chart (header and footer, page margins, page setup) read from a
 * c:printSettings element, with a deep clone and XML output. Each part is optional and stays null
 * when its element is absent; isEmpty lets other code test the text toString produced and leave
 * out an element that has no children.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class PrintSettings {

	private HeaderFooter headerFooter;
	private PageMargins pageMargins;
	private PageSetup pageSetup;

	public PrintSettings() {
	}

	PrintSettings(InternalXMLStreamReader parser) throws XMLStreamException {
		readPrintSettingsElements(parser);
	}

	/**
	 * Reads from the opening printSettings tag to its closing tag, handing each of the three known
	 * children to its own parser; a repeated child overwrites the one read before.
	 */
	private void readPrintSettingsElements(InternalXMLStreamReader parser) throws XMLStreamException {
		do {
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("headerFooter") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				headerFooter = new HeaderFooter(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("pageMargins") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				pageMargins = new PageMargins(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("pageSetup") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				pageSetup = new PageSetup(parser);
			}

			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null
					&& parser.get().getLocalName().equals("printSettings") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			parser.get().next();
		} while (true);
	}

	// True when the serialized print settings have no child elements
	static boolean isEmpty(String sXML) {
		// The comparison is exact, which matches because toString emits no whitespace; with all
		// three parts null, toString returns precisely this string.
		return sXML.equals("<c:printSettings></c:printSettings>");
	}

	/**
	 * Only non-null parts are cloned; absent parts stay null in the copy.
	 */
	@Override
	public PrintSettings clone() {
		PrintSettings newPrintSettings = new PrintSettings();

		if (headerFooter != null) {
			newPrintSettings.headerFooter = headerFooter.clone();
		}
		if (pageMargins != null) {
			newPrintSettings.pageMargins = pageMargins.clone();
		}
		if (pageSetup != null) {
			newPrintSettings.pageSetup = pageSetup.clone();
		}

		return newPrintSettings;
	}

	public HeaderFooter getHeaderFooter() {
		return headerFooter;
	}

	public PageMargins getPageMargins() {
		return pageMargins;
	}

	public PageSetup getPageSetup() {
		return pageSetup;
	}

	public void setHeaderFooter(HeaderFooter headerFooter) {
		this.headerFooter = headerFooter;
	}

	public void setPageMargins(PageMargins pageMargins) {
		this.pageMargins = pageMargins;
	}

	public void setPageSetup(PageSetup pageSetup) {
		this.pageSetup = pageSetup;
	}

	@Override
	public String toString() {
		// Children are written in the order headerFooter, pageMargins, pageSetup, skipping any
		// that are null.
		String sXML = "<c:printSettings>";

		if (headerFooter != null) {
			sXML += headerFooter.toString();
		}
		if (pageMargins != null) {
			sXML += pageMargins.toString();
		}
		if (pageSetup != null) {
			sXML += pageSetup.toString();
		}
		sXML += "</c:printSettings>";

		return sXML;
	}

}
