/*
 * Maps the math radical element m:rad, made of a base, an optional degree and an m:radPr
 * properties block. The reader constructor collects these children until the closing m:rad. The
 * hide-degree flag and control properties are reached through the RadicalProperties instance
 * rather than stored here. toString writes the properties only when they are not empty, then
 * degree and base, skipping null parts. clone deep-copies each part.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Radical implements IMathMathElement {
	private Base base;
	private Degree degree;
	/**
	 * Never null, which the hide-degree and control-property accessors depend on since they
	 * delegate to it unchecked.
	 */
	private RadicalProperties properties = new RadicalProperties();

	public Radical() {
	}

	public Radical(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Children may come in any order and a repeated one replaces the earlier; the reader
			// must start at or inside m:rad and is left on its end tag.
			if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				base = new Base(reader);
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("deg")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				degree = new Degree(reader);
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("radPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				properties = new RadicalProperties(reader);
			}
			if ((reader.get().isEndElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("rad")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	@Override
	public Radical clone() {
		// Null base or degree stays null in the copy; properties are always cloned.
		Radical clone = new Radical();
		if (this.base != null) {
			clone.base = this.base.clone();
		}
		if (this.degree != null) {
			clone.degree = degree.clone();
		}
		clone.properties = properties.clone();
		return clone;
	}

	public Base getBase() {
		return base;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// A new empty list each call; it does not reflect the base or degree.
		return new ArrayList<IContentElement>();
	}

	public ControlProperties getControlProperties() {
		return properties.getControlProperties();
	}

	public Degree getDegree() {
		return this.degree;
	}

	/**
	 * Delegates to the properties, so the value set here appears as degHide in the m:radPr output.
	 */
	public ExtendedBoolean getHideDegree() {
		return this.properties.getHideDegree();
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public void setDegree(Degree degree) {
		this.degree = degree;
	}

	public void setHideDegree(ExtendedBoolean eb) {
		this.properties.setHideDegree(eb);
	}

	@Override
	public String toString() {
		// Degree is always written before base, so a radical with degree and base serialises as
		// "<m:rad>" followed by the degree XML, the base XML and "</m:rad>" when its properties
		// are empty.
		String value = "";
		String properties1 = properties.toString();
		if (!RadicalProperties.isEmptyElement(properties1)) {
			value = "<m:rad>" + properties1;
		} else {
			value = "<m:rad>";
		}
		if (degree != null) {
			value += degree.toString();
		}
		if (base != null) {
			value += base.toString();
		}
		value += "</m:rad>";
		return value;
	}

}
