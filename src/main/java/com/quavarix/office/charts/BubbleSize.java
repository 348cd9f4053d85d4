/*
 * Holds the bubble-size data of a series as a number reference, a number literal, or both. Parsing
 * reads them from a bubbleSize subtree via the shared stream reader. clone deep-copies whichever
 * are set, and toString writes them back between bubbleSize tags.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class BubbleSize {
	private NumberLiteral numberLiteral = null;
	private NumberReference numberReference = null;

	public BubbleSize() {

	}

	BubbleSize(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		readBubbleSize(xmlStreamReader);
	}

	/**
	 * Loops from the reader's current event until the closing bubbleSize tag, stepping over
	 * anything else. A repeated numLit or numRef replaces the earlier one.
	 */
	private void readBubbleSize(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberLiteral = new NumberLiteral(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberReference = new NumberReference(xmlStreamReader);
			}
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bubbleSize") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public BubbleSize clone() {
		// Only non-null children are cloned; unset ones stay null in the copy.
		BubbleSize bs = new BubbleSize();
		if (numberLiteral != null)
			bs.numberLiteral = numberLiteral.clone();
		if (numberReference != null)
			bs.numberReference = numberReference.clone();
		return bs;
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
		// The reference is written before the literal, and both are written if both are set. With
		// neither set, the result is an empty `<c:bubbleSize></c:bubbleSize>`.
		String bs = (numberReference != null) ? "<c:bubbleSize>" + numberReference.toString() : "<c:bubbleSize>";
		if (numberLiteral != null) {
			bs += numberLiteral.toString();
		}
		bs += "</c:bubbleSize>";
		return bs;
	}
}
