/*
 * Pairs a formula string with an optional multi-level string cache, read from a c:multiLvlStrRef
 * element. The reader constructor takes the formula text from the f child and hands
 * multiLvlStrCache to MultiLevelStringCache. That type reads up to its own end tag, so this loop
 * only stops at the reference's closing tag. clone shares the formula string and deep-copies the
 * cache, and toString writes the formula before the cache.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class MultiLevelStringReference {
	/* Instance constructors */
	public MultiLevelStringReference() {

	}

	/**
	 * The reader must be on the multiLvlStrRef start tag, and it is left on the matching end tag.
	 */
	MultiLevelStringReference(InternalXMLStreamReader reader) throws XMLStreamException {
		readMultiLevelStringReferenceXml(reader);
	}

	/* Reader */
	private void readMultiLevelStringReferenceXml(InternalXMLStreamReader reader) throws XMLStreamException {
		do {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("multiLvlStrCache"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				this.cache = new MultiLevelStringCache(reader);
			} else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("f"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				// getElementText reads the text and leaves the reader on the f end tag, which the
				// next() below steps past.
				this.formula = reader.get().getElementText();
			}

			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("multiLvlStrRef"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			}
			reader.get().next();
		} while (true);
	}

	/* Clone */
	public MultiLevelStringReference clone() {
		MultiLevelStringReference clonedMultiLevelStringReference = new MultiLevelStringReference();
		// Strings are immutable, so sharing the formula still gives an independent copy.
		clonedMultiLevelStringReference.formula = this.formula;
		if (this.cache != null) {
			clonedMultiLevelStringReference.cache = this.cache.clone();
		}

		return clonedMultiLevelStringReference;
	}

	/* Getters and setters */
	public MultiLevelStringCache getCache() {
		return cache;
	}
	public String getFormula() {
		return formula;
	}

	public void setCache(MultiLevelStringCache cache) {
		this.cache = cache;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	@Override
	public String toString() {
		String returnValue = "<c:multiLvlStrRef>";
		if (formula != null) {
			// The formula goes through Util.encodeEscapeCharacters before it is placed between the
			// f tags, and a null formula or cache is simply left out.
			returnValue = returnValue + "<c:f>" + Util.encodeEscapeCharacters(this.formula) + "</c:f>";
		}
		if (cache != null) {
			returnValue = returnValue + cache.toString();
		}
		returnValue = returnValue + "</c:multiLvlStrRef>";
		return returnValue;
	}
	
	private String formula;
	private MultiLevelStringCache cache ;

}
