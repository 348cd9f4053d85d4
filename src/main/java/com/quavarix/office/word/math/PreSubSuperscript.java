/*
 * Maps the math pre-sub-superscript element m:sPre, whose children are a base, a subscript, a
 * superscript and an m:sPrePr properties block. The reader constructor scans the stream and hands
 * each recognised child to that child's own constructor. It stops on the closing m:sPre. toString
 * writes the properties only when they are not empty, then subscript, superscript and base,
 * skipping any that are null. clone deep-copies each non-null part.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class PreSubSuperscript implements IMathMathElement {
	private Base base;
	private SubPreSubSuperscript subscript;
	private SupSuperscript superscript;
	/**
	 * Never null, so toString, clone and getControlProperties can call it without a check; the
	 * three children stay null until parsed or set.
	 */
	private PreSubSuperscriptProperties properties = new PreSubSuperscriptProperties();

	public PreSubSuperscript() {
	}

	/**
	 * The reader must be at or inside an m:sPre element; parsing leaves it on the closing m:sPre
	 * tag.
	 */
	public PreSubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Children are accepted in any order, and a repeated child simply replaces the earlier
			// one.
			if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				base = new Base(reader);
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("sub")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				subscript = new SubPreSubSuperscript(reader);
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("sup")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				superscript = new SupSuperscript(reader);
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("sPrePr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				properties = new PreSubSuperscriptProperties(reader);
			}
			if ((reader.get().isEndElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("sPre")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	@Override
	public PreSubSuperscript clone() {
		PreSubSuperscript clone = new PreSubSuperscript();
		if (base != null) {
			clone.base = base.clone();
		}
		clone.properties = properties.clone();
		if (subscript != null) {
			clone.subscript = subscript.clone();
		}
		if (superscript != null) {
			clone.superscript = superscript.clone();
		}
		return clone;
	}

	public Base getBase() {
		return base;
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * Returns the live object held by the properties, so changes to it show up in this element's
	 * toString output.
	 */
	public ControlProperties getControlProperties() {
		return properties.getControlProperties();
	}

	public SubPreSubSuperscript getSubscript() {
		return subscript;
	}

	public SupSuperscript getSuperscript() {
		return superscript;
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public void setSubscript(SubPreSubSuperscript subscript) {
		this.subscript = subscript;
	}

	public void setSuperscript(SupSuperscript superscript) {
		this.superscript = superscript;
	}

	@Override
	public String toString() {
		// Output order is fixed as properties, sub, sup, e, whatever order the children were
		// parsed in; with only a base set the result is "<m:sPre>" followed by the base XML and
		// "</m:sPre>".
		String value = "";
		String properties1 = properties.toString();
		if (!PreSubSuperscriptProperties.isEmptyElement(properties1)) {
			value = "<m:sPre>" + properties1;
		} else {
			value = "<m:sPre>";
		}
		if (subscript != null) {
			value += subscript.toString();
		}
		if (superscript != null) {
			value += superscript.toString();
		}
		if (base != null) {
			value += base.toString();
		}
		value += "</m:sPre>";
		return value;
	}

}
