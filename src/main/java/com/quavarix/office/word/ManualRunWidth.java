/*
 * Holds a run's fit-text width and an optional id, and converts them to and from a w:fitText
 * element. Both fields start at Integer.MIN_VALUE, meaning unset. toString writes only the fields
 * above that value, with id before val.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

// fitText (Manual Run Width)
public class ManualRunWidth {

	// ID
	private int id = Integer.MIN_VALUE;

	// Width
	private int value = Integer.MIN_VALUE;

	public ManualRunWidth () {
	}

	public ManualRunWidth (int value) {
		this.value = value;
	}

	/**
	 * The arguments come in this order: value first, then id.
	 */
	public ManualRunWidth (int value, int id) {
		this.id = id;
		this.value = value;
	}

	ManualRunWidth (InternalXMLStreamReader reader) throws XMLStreamException {
		readElement(reader);
	}

	private void readElement (InternalXMLStreamReader reader) throws XMLStreamException {
		String id = reader.get().getAttributeValue(Util.W, "id");
		String val = reader.get().getAttributeValue(Util.W, "val");
		// Empty or missing attributes keep the sentinel, and non-numeric text makes
		// Integer.parseInt throw. The loop below then skips to the w:fitText end element.
		if (id != null && id.length() > 0)
			this.id = Integer.parseInt(id);
		if (val != null && val.length() > 0)
			this.value = Integer.parseInt(val);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fitText")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	@Override
	public ManualRunWidth clone () {
		var ret = new ManualRunWidth();
		ret.id = this.id;
		ret.value = this.value;
		return ret;
	}

	public int getID () {
		return id;
	}

	public int getValue () {
		return value;
	}

	public void setID (int id) {
		this.id = id;
	}

	public void setValue (int value) {
		this.value = value;
	}

	@Override
	public String toString () {
		String ret = "";
		if (id > Integer.MIN_VALUE)
			ret += " w:id=\"" + id + "\"";
		if (value > Integer.MIN_VALUE)
			ret += " w:val=\"" + value + "\"";
		// With only a value of 500 set, the result is <w:fitText w:val="500"/>.
		ret = "<w:fitText" + ret + "/>";
		return ret;
	}
}
