/*
 * Holds the category data of a series from a cat element. It keeps up to five kinds of data
 * source, each in its own field: multi-level string reference, number reference, number literal,
 * string reference and string literal. The reader-based constructor fills whichever appear,
 * delegating each subtree to that type's constructor on the shared stream reader. clone
 * deep-copies the non-null fields, and toString writes every non-null one back between cat tags.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class CategoryAxis {
	private MultiLevelStringReference multiLevelStringReference = null;
	private NumberLiteral numberLiteral = null;
	private NumberReference numberReference = null;
	private StringLiteral stringLiteral = null;
	private StringReference stringReference = null;

	public CategoryAxis() {

	}

	/**
	 * Parsing starts at the reader's current event and stops with the reader on the closing cat
	 * tag.
	 */
	CategoryAxis(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		readCategoryAxis(xmlStreamReader);
	}

	/**
	 * Each recognised start tag is handed to its own class, and a repeated kind replaces the
	 * earlier one. Nothing stops several kinds from being set together; all of them are kept and
	 * later written.
	 */
	private void readCategoryAxis(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("multiLvlStrRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				multiLevelStringReference = new MultiLevelStringReference(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberLiteral = new NumberLiteral(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberReference = new NumberReference(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("strLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				stringLiteral = new StringLiteral(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("strRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				stringReference = new StringReference(xmlStreamReader);
			}

			// Tested after the child branches on the same event, so the event current after a
			// nested constructor returns is checked before next() advances.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cat") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public CategoryAxis clone() {
		// Fields left null stay null in the copy; set ones are cloned so the copy shares no
		// children with this axis.
		CategoryAxis ca = new CategoryAxis();
		if (multiLevelStringReference != null)
			ca.multiLevelStringReference = multiLevelStringReference.clone();
		if (numberLiteral != null)
			ca.numberLiteral = numberLiteral.clone();
		if (numberReference != null)
			ca.numberReference = numberReference.clone();
		if (stringLiteral != null)
			ca.stringLiteral = stringLiteral.clone();
		if (stringReference != null)
			ca.stringReference = stringReference.clone();
		return ca;
	}

	public MultiLevelStringReference getMultiLevelStringReference() {
		return multiLevelStringReference;
	}

	public NumberLiteral getNumberLiteral() {
		return numberLiteral;
	}

	public NumberReference getNumberReference() {
		return numberReference;
	}

	public StringLiteral getStringLiteral() {
		return stringLiteral;
	}

	public StringReference getStringReference() {
		return stringReference;
	}

	public void setMultiLevelStringReference(MultiLevelStringReference multiLevelStringReference) {
		this.multiLevelStringReference = multiLevelStringReference;
	}

	public void setNumberLiteral(NumberLiteral numberLiteral) {
		this.numberLiteral = numberLiteral;
	}

	public void setNumberReference(NumberReference numberReference) {
		this.numberReference = numberReference;
	}

	public void setStringLiteral(StringLiteral stringLiteral) {
		this.stringLiteral = stringLiteral;
	}

	public void setStringReference(StringReference stringReference) {
		this.stringReference = stringReference;
	}

	@Override
	public String toString() {
		// Output order is multiLvlStrRef, numRef, numLit, strRef, strLit, independent of the order
		// they were parsed in. With all five null, the result is an empty `<c:cat></c:cat>`.
		String ca = (multiLevelStringReference != null) ? "<c:cat>" + multiLevelStringReference.toString() : "<c:cat>";
		if (numberReference != null) {
			ca += numberReference.toString();
		}
		if (numberLiteral != null) {
			ca += numberLiteral.toString();
		}
		if (stringReference != null) {
			ca += stringReference.toString();
		}
		if (stringLiteral != null) {
			ca += stringLiteral.toString();
		}
		ca += "</c:cat>";
		return ca;
	}
}
