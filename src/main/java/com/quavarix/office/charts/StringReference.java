/*
 * Models a chart string reference (strRef): a formula from the f child and an optional StringCache
 * of its values. The reader constructor reads both until the strRef end tag, and toString writes
 * the formula first, then the cache.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class StringReference {

	private String formula;
	private StringCache stringCache;

	public StringReference() {
	}

	StringReference(InternalXMLStreamReader reader) throws XMLStreamException {
		this.readStringReferenceElements(reader);
	}

	private void readStringReferenceElements(InternalXMLStreamReader reader) throws XMLStreamException {

		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// getElementText leaves the reader on the f end element, so the loop's next()
				// moves past it.
				this.formula = reader.get().getElementText();
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// StringCache reads from the same reader up to its own strCache end tag before
				// control returns here.
				this.stringCache = new StringCache(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StringReference clone() {

		StringReference stringReference = new StringReference();

		// The formula String is immutable, so sharing it is enough; the cache is cloned so the
		// copies do not share a points list.
		stringReference.formula = this.formula;

		if (this.stringCache != null) {
			stringReference.stringCache = this.stringCache.clone();
		}

		return stringReference;
	}

	public String getFormula() {
		return this.formula;
	}

	public StringCache getStringCache() {
		return this.stringCache;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setStringCache(StringCache stringCache) {
		this.stringCache = stringCache;
	}

	@Override
	public String toString() {

		// Null parts are left out, so a new StringReference() serialises to an empty strRef pair.
		String chartXMLStr = "<c:strRef>";

		if (this.formula != null) {
			chartXMLStr += "<c:f>" + Util.encodeEscapeCharacters(this.formula) + "</c:f>";
		}

		if (this.stringCache != null) {
			chartXMLStr += this.stringCache.toString();
		}

		chartXMLStr += "</c:strRef>";

		return chartXMLStr;
	}
}
