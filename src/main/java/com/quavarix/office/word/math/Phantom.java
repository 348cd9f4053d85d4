/*
 * Models a phantom math element, m:phant: an optional base argument plus phantom properties, read
 * from and written back as m:-prefixed XML. Both constructors create a default PhantomProperties
 * before anything else, so the property getters and setters, which forward to it, work even when
 * no m:phantPr was read. The base stays null until an m:e is read or setBase is called.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Phantom implements IMathMathElement {
	private Base base;
	private PhantomProperties properties;

	public Phantom() {
		this.properties = new PhantomProperties();
	}

	public Phantom(InternalXMLStreamReader reader) throws XMLStreamException {
		this.properties = new PhantomProperties();
		readPhantom(reader);
	}
	
	/**
	 * Stops with the reader on </m:phant>; a later m:e or m:phantPr replaces one read earlier.
	 */
	private void readPhantom(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))

				this.base = new Base(reader);
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phantPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				this.properties = new PhantomProperties(reader);
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			reader.get().next();
		}
	}
	
	/**
	 * The base is cloned only when present, while properties needs no check because every
	 * constructor sets it and no setter replaces it.
	 */
	@Override
	public Phantom clone() {
		Phantom p = new Phantom();
		if (this.base != null) {
			p.base = this.base.clone();
		}
		p.properties = this.properties.clone();
		return p;
	}

	public Base getBase() {
		return this.base;
	}

	/**
	 * Returns a new empty list on each call, so the base's content is not reported through this
	 * method.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<>();
	}

	public ControlProperties getControlProperties() {
		return this.properties.getControlProperties();
	}

	public ExtendedBoolean getShow() {
		return this.properties.getShow();
	}

	public ExtendedBoolean getTransparent() {
		return this.properties.getTransparent();
	}

	public ExtendedBoolean getZeroAscent() {
		return this.properties.getZeroAscent();
	}

	public ExtendedBoolean getZeroDescent() {
		return this.properties.getZeroDescent();
	}

	public ExtendedBoolean getZeroWidth() {
		return this.properties.getZeroWidth();
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public void setShow(ExtendedBoolean value) {
		this.properties.setShow(value);
	}

	public void setTransparent(ExtendedBoolean value) {
		this.properties.setTransparent(value);
	}

	public void setZeroAscent(ExtendedBoolean value) {
		this.properties.setZeroAscent(value);
	}

	public void setZeroDescent(ExtendedBoolean value) {
		this.properties.setZeroDescent(value);
	}

	public void setZeroWidth(ExtendedBoolean value) {
		this.properties.setZeroWidth(value);
	}

	/**
	 * Properties come first, and only when PhantomProperties.isEmptyElement does not judge their
	 * text empty; a null base is left out, giving <m:phant></m:phant> when both are omitted.
	 */
	@Override
	public String toString() {
		String ctrlProp = this.properties.toString();
		String result;
		if (!PhantomProperties.isEmptyElement(ctrlProp)) {
			result = "<m:phant>" + ctrlProp;
		} else {
			result = "<m:phant>";
		}
		if (this.base != null)
			result = result + this.base.toString();
		result = result + "</m:phant>";
		return result;
	}
}
