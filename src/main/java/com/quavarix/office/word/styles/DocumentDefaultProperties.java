/*
 * Reads the docDefaults element into one paragraph-property default and one run-property default,
 * then writes them back out as XML. The reading loop walks the stream and hands the reader to the
 * ParagraphProperties or RunProperties constructor whenever a pPr or rPr start element in the W
 * namespace appears. A later pPr or rPr replaces the object read earlier. Both fields start as
 * fresh objects, so getters and clone never see null.
 */
package com.quavarix.office.word.styles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.ParagraphProperties;
import com.quavarix.office.word.RunProperties;

import javax.xml.stream.XMLStreamException;

/** Word/style : docDefaults element */
public class DocumentDefaultProperties {

	private ParagraphProperties paragraphProperties = new ParagraphProperties();
	private RunProperties runProperties = new RunProperties();

	public DocumentDefaultProperties() {
	}

	/**
	 * Consumes events up to the matching docDefaults end element and leaves it current for the
	 * caller.
	 */
	DocumentDefaultProperties(InternalXMLStreamReader reader)
			throws XMLStreamException {
		readDefaults(reader);
	}

	private void readDefaults(InternalXMLStreamReader reader)
			throws XMLStreamException {

		// read element

		while (true) {

			if (reader.get().isStartElement()) {
				if (reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("pPr")
						&& reader.get().getNamespaceURI().equals(Util.W)) {
					// The nested constructor takes over the reader; the loop then re-examines
					// whatever event it leaves current before advancing.
					paragraphProperties = new ParagraphProperties(reader);
				} else if (reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("rPr")
						&& reader.get().getNamespaceURI().equals(Util.W)) {
					runProperties = new RunProperties(reader);
				}
			}
			if (reader.get().isEndElement()) {
				if (reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("docDefaults")
						&& reader.get().getNamespaceURI().equals(Util.W)) {
					// Breaking before next() keeps the end element as the current event.
					break;
				}
			}
			reader.get().next();

		}

	}

	/**
	 * Deep copy: both property objects are cloned, so edits to the copy do not reach this
	 * instance.
	 */
	@Override
	public DocumentDefaultProperties clone() {

		DocumentDefaultProperties clone = new DocumentDefaultProperties();
		clone.paragraphProperties = paragraphProperties.clone();
		clone.runProperties = runProperties.clone();
		return clone;

	}

	// properties

	public ParagraphProperties getParagraphProperties() {
		// Returns the live object, so changes made through it show up in toString and clone.
		return paragraphProperties;
	}

	public RunProperties getRunProperties() {
		return runProperties;
	}

	// other methods

	/** serialization */
	public String toString() {

		String strResult = "";

		// The wrappers are written whatever the content; when both isEmpty checks succeed the
		// result is
		// <w:docDefaults><w:rPrDefault></w:rPrDefault><w:pPrDefault></w:pPrDefault></w:docDefaults>.
		String strRpr = runProperties.toString();
		if (!RunProperties.isEmpty(strRpr)) {
			strResult += "<w:docDefaults>";
			strResult += "<w:rPrDefault>";
			strResult += strRpr;
		} else {
			strResult += "<w:docDefaults>";
			strResult += "<w:rPrDefault>";
		}
		strResult += "</w:rPrDefault>";
		strResult += "<w:pPrDefault>";
		String strPpr = paragraphProperties.toString();
		if (!ParagraphProperties.isEmpty(strPpr)) {
			strResult += strPpr;
		}
		strResult += "</w:pPrDefault>";
		strResult += "</w:docDefaults>";

		return strResult;
	}
}
