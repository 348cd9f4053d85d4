/*
 * Models an Office Math sub-superscript object (m:sSubSup). The reader constructor dispatches the
 * e, sub, sup and sSubSupPr children to Base, SubPreSubSuperscript, SupSuperscript and
 * SubSuperscriptProperties, and each of these consumes its own subtree from the shared reader.
 * clone and toString walk the same four parts. The properties start as an empty instance, while
 * the three arguments stay null until they are parsed or set.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class SubSuperscript implements IMathMathElement {

	private Base base;
	private SubPreSubSuperscript subPreSubSuperscript;
	/**
	 * Starts as an empty instance so that toString, clone and getControlProperties work when no
	 * sSubSupPr element was read.
	 */
	private SubSuperscriptProperties subSuperscriptProperties = new SubSuperscriptProperties();
	private SupSuperscript superscript;

	public SubSuperscript() {
	}

	/**
	 * Expects the reader at or before the sSubSup start tag and returns with it on the sSubSup end
	 * tag.
	 */
	public SubSuperscript(final InternalXMLStreamReader reader) throws XMLStreamException {
		parseElements(reader);
	}

	/**
	 * A repeated child tag replaces the part parsed before it, and unknown children are skipped
	 * one event at a time. The children consume their own subtrees, so a sub or sup end tag inside
	 * them never ends this loop.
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
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				superscript = new SupSuperscript(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSupPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				subSuperscriptProperties = new SubSuperscriptProperties(reader);
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				return;
			}
			reader.get().next();
		}
	}

	@Override
	public SubSuperscript clone() {
		final SubSuperscript subSuperscript = new SubSuperscript();
		// Parts that are null stay null in the copy; the properties are cloned unconditionally.
		if (base != null) {
			subSuperscript.base = base.clone();
		}
		if (subPreSubSuperscript != null) {
			subSuperscript.subPreSubSuperscript = subPreSubSuperscript.clone();
		}
		subSuperscript.subSuperscriptProperties = subSuperscriptProperties.clone();
		if (superscript != null) {
			subSuperscript.superscript = superscript.clone();
		}
		return subSuperscript;
	}

	public Base getBase() {
		return base;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Returns a new empty list on each call, so the script parts are not exposed as content
		// elements.
		return new ArrayList<IContentElement>();
	}

	public ControlProperties getControlProperties() {
		return subSuperscriptProperties.getControlProperties();
	}

	public SubSuperscriptProperties getSubSuperscriptProperties() {
		return subSuperscriptProperties;
	}

	public SupSuperscript getSuperscript() {
		return superscript;
	}

	public void setBase(final Base base) {
		this.base = base;
	}

	public void setSubSuperscriptProperties(final SubSuperscriptProperties subSuperscriptProperties) {
		this.subSuperscriptProperties = subSuperscriptProperties;
	}

	public void setSuperscript(final SupSuperscript superscript) {
		this.superscript = superscript;
	}

	@Override
	public String toString() {
		String result;
		final String tmp = subSuperscriptProperties.toString();
		// The properties tag is written only when it holds more than the empty pair
		// <m:sSubSupPr></m:sSubSupPr>.
		if (!SubSuperscriptProperties.isEmptyProperties(tmp)) {
			result = "<m:sSubSup>" + tmp;
		} else {
			result = "<m:sSubSup>";
		}
		// Output order is properties, e, sub, then sup, regardless of the order they were parsed
		// in.
		if (base != null) {
			result += base.toString();
		}
		if (subPreSubSuperscript != null) {
			result += subPreSubSuperscript.toString();
		}
		if (superscript != null) {
			result += superscript.toString();
		}
		result += "</m:sSubSup>";
		return result;
	}

}
