/*
 * Models an Office Math subscript object (m:sSub). The reader constructor routes the e, sub and
 * sSubPr children to Base, SubPreSubSuperscript and SubscriptProperties, each of which reads its
 * own subtree from the shared reader, and toString rebuilds the markup from those parts. The
 * properties begin as an empty instance, so a missing sSubPr still serializes and clones. The base
 * and the sub argument remain null until they are parsed or set.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Subscript implements IMathMathElement {

	private Base base;
	private SubPreSubSuperscript subPreSubSuperscript;
	private SubscriptProperties properties = new SubscriptProperties();

	public Subscript() {
	}

	/**
	 * Expects the reader at or before the sSub start tag and leaves it on the sSub end tag.
	 */
	public Subscript(final InternalXMLStreamReader reader) throws XMLStreamException {
		parseElements(reader);
	}

	/**
	 * A repeated e, sub or sSubPr replaces the earlier one, and other tags are passed over.
	 * SubPreSubSuperscript consumes the end tag of the sub argument, so the loop ends only on the
	 * sSub end tag.
	 */
	private void parseElements(final InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sub")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				subPreSubSuperscript = new SubPreSubSuperscript(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				properties = new SubscriptProperties(reader);
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				return;
			}
			reader.get().next();
		}
	}

	@Override
	public Subscript clone() {
		final Subscript subscript = new Subscript();
		// The base and sub argument are copied only when present; the properties are cloned
		// unconditionally.
		if (base != null) {
			subscript.base = base.clone();
		}
		if (subPreSubSuperscript != null) {
			subscript.subPreSubSuperscript = subPreSubSuperscript.clone();
		}
		subscript.properties = properties.clone();
		return subscript;
	}

	public Base getBase() {
		return base;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Returns a fresh empty list on each call.
		return new ArrayList<IContentElement>();
	}

	public ControlProperties getControlProperties() {
		return properties.getControlProperties();
	}

	public SubPreSubSuperscript getSubPreSubSuperscript() {
		return subPreSubSuperscript;
	}

	public void setBase(final Base base) {
		this.base = base;
	}

	public void setSubPreSubSuperscript(final SubPreSubSuperscript subPreSubSuperscript) {
		this.subPreSubSuperscript = subPreSubSuperscript;
	}

	@Override
	public String toString() {
		String result;
		final String tmp = properties.toString();
		// The empty pair <m:sSubPr></m:sSubPr>, which SubscriptProperties writes when it has no
		// control properties, is left out.
		if (!SubscriptProperties.isEmptyProperties(tmp)) {
			result = "<m:sSub>" + tmp;
		} else {
			result = "<m:sSub>";
		}
		// The base is written before the sub argument, whatever order the input had.
		if (base != null) {
			result += base.toString();
		}
		if (subPreSubSuperscript != null) {
			result += subPreSubSuperscript.toString();
		}
		result += "</m:sSub>";
		return result;
	}

}
