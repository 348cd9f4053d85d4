/*
 * Holds the minus-side values of a chart element, read from a c:minus element in the chart
 * namespace, as a numeric literal, a numeric reference or both. The reader constructor walks the
 * stream and hands each numLit or numRef start tag to the matching child type, which reads its own
 * subtree. toString rebuilds the element as markup, and clone makes a deep copy through the
 * children's clone methods.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Minus {

	private NumberLiteral numberLiteral;
	private NumberReference numberReference;

	public Minus() {
	}

	/**
	 * The reader must be on the minus start tag, and it is left on the matching end tag.
	 */
	Minus(InternalXMLStreamReader reader) throws XMLStreamException {
		readMinusXml(reader);
	}

	private void readMinusXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// The current event is checked before next() is called, so the start tag the caller left
		// the reader on is examined first; the minus end tag is the loop's only exit.
		do {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("numLit"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				// A second numLit replaces the first rather than being kept alongside it.
				this.numberLiteral = new NumberLiteral(reader);
			} else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("numRef"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				this.numberReference = new NumberReference(reader);
			}
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("minus"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			}
			reader.get().next();
		} while (true);
	}

	public Minus clone() {
		Minus clonedMinus = new Minus();

		if (this.numberLiteral != null) {
			clonedMinus.numberLiteral = this.numberLiteral.clone();
		}
		if (this.numberReference != null) {
			clonedMinus.numberReference = this.numberReference.clone();
		}

		return clonedMinus;
	}

	public NumberLiteral getNumberLiteral() {
		return numberLiteral;
	}

	public NumberReference getNumberReference() {
		return numberReference;
	}

	public void setNumberLiteral(NumberLiteral numberLiteral) {
		this.numberLiteral = numberLiteral;
	}

	public void setNumberReference(NumberReference numberReference) {
		this.numberReference = numberReference;
	}

	public String toString() {
		String returnValue = "<c:minus>";
		// When both are set, only the reference is written; with neither set, the result is an
		// empty c:minus element.
		if (this.numberReference != null) {
			returnValue = returnValue + this.numberReference.toString();
		} else {
			if (this.numberLiteral != null) {
				returnValue = returnValue + this.numberLiteral.toString();
			}
		}
		returnValue = returnValue + "</c:minus>";
		return returnValue;
	}
}
