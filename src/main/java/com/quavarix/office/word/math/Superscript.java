/*
 * Models an Office math superscript, which is a base plus its raised argument and optional
 * properties, parsed from and written back to m:sSup markup. The constructor walks the shared
 * reader from the m:sSup start tag to its end tag. It delegates e, sup and sSupPr to Base,
 * SupSuperscript and SuperscriptProperties, and toString writes those parts in a fixed order.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Superscript implements IMathMathElement {

	private Base base;
	/**
	 * Starts as an empty instance, so getControlProperties, clone and toString can use it without
	 * a null check when the source has no sSupPr.
	 */
	private SuperscriptProperties superscriptProperties = new SuperscriptProperties();
	private SupSuperscript supSuperscript;

	/**
	 * Stops on the sSup end tag without stepping past it and leaves the caller to advance. If e or
	 * sup appears twice, the later one replaces the earlier one, and a missing one stays null.
	 */
	public Superscript(InternalXMLStreamReader xmlReader) throws XMLStreamException {

		while (true) {
			if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("e") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				base = new Base(xmlReader);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sup") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				supSuperscript = new SupSuperscript(xmlReader);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sSupPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				superscriptProperties = new SuperscriptProperties(xmlReader);
			}
			if (xmlReader.get().isEndElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sSup") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			xmlReader.get().next();
		}
	}

	public Superscript() {
	}

	public Base getBase() {

		return base;
	}

	public void setBase(Base b) {

		base = b;
	}

	public SupSuperscript getSupSuperscript() {

		return supSuperscript;
	}

	public void setSupSuperscript(SupSuperscript ss) {

		supSuperscript = ss;
	}

	public ControlProperties getControlProperties() {

		return superscriptProperties.getControlProperties();
	}

	/**
	 * Returns a fresh empty list on every call.
	 */
	public List<IContentElement> getContentElements() {

		return new ArrayList<IContentElement>();
	}

	/**
	 * The base and the sup argument are cloned only when present, so a null carries over as null;
	 * properties are cloned unconditionally.
	 */
	public Superscript clone() {
		Superscript superscript = new Superscript();
		if (base != null) {
			superscript.setBase(base.clone());
		}
		superscript.superscriptProperties = superscriptProperties.clone();
		if (supSuperscript != null) {
			superscript.setSupSuperscript(supSuperscript.clone());
		}
		return superscript;
	}

	/**
	 * The output order is properties, base, then sup, whatever their order in the source.
	 * Properties are skipped when they render as the bare <m:sSupPr></m:sSupPr> pair.
	 */
	public String toString() {
		String output = "<m:sSup>";
		String superscriptPropertiesString = superscriptProperties.toString();
		if (!SuperscriptProperties.isEmptySuperscriptProperties(superscriptPropertiesString)) {
			output += superscriptPropertiesString;
		}
		if (base != null) {
			output += base.toString();
		}
		if (supSuperscript != null) {
			output += supSuperscript.toString();
		}
		output += "</m:sSup>";
		return output;
	}

}
