/*
 * Keeps the six attributes of a w:sig element as raw strings, two code page fields and four
 * Unicode subset fields. It writes them back as one self-closing w:sig. Values are not parsed or
 * validated; whatever text was read or set is stored and, after escaping, emitted.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Glyph {

	/**
	 * Null means the attribute was absent on input and is omitted on output; the same holds for
	 * the five fields below.
	 */
	private String codePage0;
	private String codePage1;
	private String unicodeSubset0;
	private String unicodeSubset1;
	private String unicodeSubset2;
	private String unicodeSubset3;

	/**
	 * Expects the reader on the w:sig start element and returns with it on the matching end
	 * element, which Font's loop then steps past.
	 */
	Glyph(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		readSignature(reader);
	}

	public Glyph() {

	}

	/**
	 * Arguments map in order to csb0, csb1, usb0, usb1, usb2 and usb3.
	 */
	public Glyph(String codePage0, String codePage1, String unicodeSubset0, String unicodeSubset1, String unicodeSubset2,
			String unicodeSubset3) {
		super();
		this.codePage0 = codePage0;
		this.codePage1 = codePage1;
		this.unicodeSubset0 = unicodeSubset0;
		this.unicodeSubset1 = unicodeSubset1;
		this.unicodeSubset2 = unicodeSubset2;
		this.unicodeSubset3 = unicodeSubset3;
	}

	/**
	 * Attributes are read before the loop because a stream reader offers them only while
	 * positioned on the start element.
	 */
	private void readSignature(InternalXMLStreamReader reader) throws XMLStreamException {
		this.codePage0 = reader.get().getAttributeValue(Util.W, "csb0");
		this.codePage1 = reader.get().getAttributeValue(Util.W, "csb1");
		this.unicodeSubset0 = reader.get().getAttributeValue(Util.W, "usb0");
		this.unicodeSubset1 = reader.get().getAttributeValue(Util.W, "usb1");
		this.unicodeSubset2 = reader.get().getAttributeValue(Util.W, "usb2");
		this.unicodeSubset3 = reader.get().getAttributeValue(Util.W, "usb3");
		do {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sig") && reader.get().getNamespaceURI().equals(Util.W))
				break;

			reader.get().next();
		} while (true);
	}

	@Override
	public Glyph clone() {
		// A field-by-field copy; since every field is an immutable String, the clone shares
		// nothing either object can change.
		Glyph value = new Glyph();
		value.codePage0 = codePage0;
		value.codePage1 = codePage1;
		value.unicodeSubset0 = unicodeSubset0;
		value.unicodeSubset1 = unicodeSubset1;
		value.unicodeSubset2 = unicodeSubset2;
		value.unicodeSubset3 = unicodeSubset3;
		return value;
	}

	public String getCodePage0() {
		return codePage0;
	}

	public String getCodePage1() {
		return codePage1;
	}

	public String getUnicodeSubset0() {
		return unicodeSubset0;
	}

	public String getUnicodeSubset1() {
		return unicodeSubset1;
	}

	public String getUnicodeSubset2() {
		return unicodeSubset2;
	}

	public String getUnicodeSubset3() {
		return unicodeSubset3;
	}

	public void setCodePage0(String codePage0) {
		this.codePage0 = codePage0;
	}

	public void setCodePage1(String codePage1) {
		this.codePage1 = codePage1;
	}

	public void setUnicodeSubset0(String unicodeSubset0) {
		this.unicodeSubset0 = unicodeSubset0;
	}

	public void setUnicodeSubset1(String unicodeSubset1) {
		this.unicodeSubset1 = unicodeSubset1;
	}

	public void setUnicodeSubset2(String unicodeSubset2) {
		this.unicodeSubset2 = unicodeSubset2;
	}

	public void setUnicodeSubset3(String unicodeSubset3) {
		this.unicodeSubset3 = unicodeSubset3;
	}

	@Override
	public String toString() {
		// Example: with only codePage0 "A" and unicodeSubset0 "B" set, the result is <w:sig
		// w:csb0="A" w:usb0="B"/>; attributes always follow csb0, csb1, usb0 to usb3 order, and
		// with nothing set the result is <w:sig/>.
		String options = "";
		if (codePage0 != null) {
			options += " w:csb0=\"" + Util.encodeEscapeCharacters(codePage0) + "\"";
		}
		if (codePage1 != null) {
			options += " w:csb1=\"" + Util.encodeEscapeCharacters(codePage1) + "\"";
		}
		if (unicodeSubset0 != null) {
			options += " w:usb0=\"" + Util.encodeEscapeCharacters(unicodeSubset0) + "\"";
		}
		if (unicodeSubset1 != null) {
			options += " w:usb1=\"" + Util.encodeEscapeCharacters(unicodeSubset1) + "\"";
		}
		if (unicodeSubset2 != null) {
			options += " w:usb2=\"" + Util.encodeEscapeCharacters(unicodeSubset2) + "\"";
		}
		if (unicodeSubset3 != null) {
			options += " w:usb3=\"" + Util.encodeEscapeCharacters(unicodeSubset3) + "\"";
		}
		return "<w:sig" + options + "/>";
	}

}
