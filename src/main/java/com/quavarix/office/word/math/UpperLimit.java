/*
 * Models an Office math upper-limit construct, which is a base plus a limit and optional
 * properties, parsed from and written back to m:limUpp markup. The constructor walks the shared
 * reader from the m:limUpp start tag to its end tag. It delegates e, lim and limUppPr to Base,
 * Limit and UpperLimitProperties, and toString writes properties, base and limit in that order.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class UpperLimit implements IMathMathElement {

	private Base base;
	private Limit limit;
	/**
	 * Starts empty, so getControlProperties, clone and toString need no null check when no
	 * limUppPr is present.
	 */
	private UpperLimitProperties upperLimitProperties = new UpperLimitProperties();

	/**
	 * Breaks on the limUpp end tag without advancing, so the caller's loop steps past it. A
	 * repeated e or lim replaces the earlier one, and an absent one stays null.
	 */
	public UpperLimit(InternalXMLStreamReader xmlReader) throws XMLStreamException {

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
					xmlReader.get().getLocalName().equals("lim") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				limit = new Limit(xmlReader);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("limUppPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				upperLimitProperties = new UpperLimitProperties(xmlReader);
			}
			if (xmlReader.get().isEndElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("limUpp") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			xmlReader.get().next();
		}
	}

	public UpperLimit() {
	}

	public Base getBase() {

		return base;
	}

	public void setBase(Base b) {

		base = b;
	}

	public Limit getLimit() {

		return limit;
	}

	public void setLimit(Limit l) {

		limit = l;
	}

	public ControlProperties getControlProperties() {

		return upperLimitProperties.getControlProperties();
	}

	/**
	 * Returns a fresh empty list on every call.
	 */
	public List<IContentElement> getContentElements() {

		return new ArrayList<IContentElement>();
	}

	/**
	 * The base and the limit are cloned only when set, while the properties are cloned
	 * unconditionally.
	 */
	public UpperLimit clone() {
		UpperLimit upperLimit = new UpperLimit();
		if (base != null) {
			upperLimit.setBase(base.clone());
		}
		if (limit != null) {
			upperLimit.setLimit(limit.clone());
		}
		upperLimit.upperLimitProperties = upperLimitProperties.clone();
		return upperLimit;
	}

	/**
	 * Properties are omitted when they render as exactly <m:limUppPr></m:limUppPr>. The base and
	 * then the limit follow, each only if present.
	 */
	public String toString() {
		String output = "<m:limUpp>";
		String upperLimitPropertiesString = upperLimitProperties.toString();
		if (!UpperLimitProperties.isEmptyUpperLimitProperties(upperLimitPropertiesString)) {
			output += upperLimitPropertiesString;
		}
		if (base != null) {
			output += base.toString();
		}
		if (limit != null) {
			output += limit.toString();
		}
		output += "</m:limUpp>";
		return output;
	}

}
