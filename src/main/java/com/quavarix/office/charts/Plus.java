/*
 * Holds one operand value for a c:plus element, given either as literal numbers or as a number
 * reference, read from the element and written back as XML text. Parsing fills whichever children
 * appear, clone deep-copies both, and toString writes at most one of them.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Plus {

	private NumberLiteral numberLiteral;
	private NumberReference numberReference;

	public Plus() {
	}

	Plus(InternalXMLStreamReader parser) throws XMLStreamException {
		readPlusElements(parser);
	}

	/**
	 * Reads from the opening plus tag until the matching closing tag; a repeated numLit or numRef
	 * replaces the one read before.
	 */
	private void readPlusElements(InternalXMLStreamReader parser) throws XMLStreamException {
		do {
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("numLit")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberLiteral = new NumberLiteral(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("numRef")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberReference = new NumberReference(parser);
			}

			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("plus")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			parser.get().next();
		} while (true);
	}

	/**
	 * Each present member is cloned, so the copy can be edited without changing the original.
	 */
	@Override
	public Plus clone() {
		Plus newPlus = new Plus();

		if (numberLiteral != null) {
			newPlus.numberLiteral = numberLiteral.clone();
		}
		if (numberReference != null) {
			newPlus.numberReference = numberReference.clone();
		}

		return newPlus;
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

	@Override
	public String toString() {
		String sXML = "<c:plus>";

		// When both are set, the reference wins and the literal is kept in the object but not
		// written; with neither set, the output is just <c:plus></c:plus>.
		if (numberReference != null) {
			sXML += numberReference.toString();
		} else if (numberLiteral != null) {
			sXML += numberLiteral.toString();
		}
		sXML += "</c:plus>";

		return sXML;
	}

}
