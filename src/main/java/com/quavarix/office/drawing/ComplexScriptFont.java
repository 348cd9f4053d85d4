package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Complex script font.
 */
public class ComplexScriptFont {
	/**
	 * The complex script font Panose 1.
	 */
	private String panose;

	/**
	 * The character set of complex script font. The default value is
	 * Integer.MIN_VALUE.
	 */
	private int similarCharacterSet = Integer.MIN_VALUE;

	/**
	 * The font family of the complex script font. The default value is
	 * Integer.MIN_VALUE.
	 */
	private int similarFontFamily = Integer.MIN_VALUE;

	/**
	 * The complex script font name
	 */
	private String typeface;

	/**
	 * Default constructor.
	 */
	public ComplexScriptFont() {
		super();
	}

	/**
	 * Expects the reader on the cs start tag and leaves it on the matching end tag.
	 */
	public ComplexScriptFont(InternalXMLStreamReader reader) throws XMLStreamException {
		readComplexScriptFont(reader);
	}

	private void readComplexScriptFont(InternalXMLStreamReader reader) throws XMLStreamException {
		String namespace = null;
		// All attributes are read before the loop moves the reader off the start tag. A missing
		// typeface or panose stays null.
		panose = reader.get().getAttributeValue(namespace, "panose");
		typeface = reader.get().getAttributeValue(namespace, "typeface");
		String characterSetString = reader.get().getAttributeValue(namespace, "charset");
		String familyString = reader.get().getAttributeValue(namespace, "pitchFamily");
		// Integer.MIN_VALUE marks an absent charset or pitchFamily. A missing or empty attribute
		// keeps that marker, and a non-numeric value throws NumberFormatException.
		if (characterSetString != null && characterSetString.length() > 0) {
			similarCharacterSet = Integer.parseInt(characterSetString);
		}
		if (familyString != null && familyString.length() > 0) {
			similarFontFamily = Integer.parseInt(familyString);
		}
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cs")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ComplexScriptFont clone() {
		// Every field is a String or an int, so a field-by-field copy gives an independent object.
		ComplexScriptFont object = new ComplexScriptFont();
		object.similarCharacterSet = similarCharacterSet;
		object.panose = panose;
		object.similarFontFamily = similarFontFamily;
		object.typeface = typeface;
		return object;
	}

	/**
	 * Returns the complex script font Panose 1.
	 * 
	 * @return the complex script font Panose 1.
	 */
	public String getPanose() {
		return panose;
	}

	/**
	 * Returns the character set of complex script font.
	 * 
	 * @return the character set of complex script font.
	 */
	public int getSimilarCharacterSet() {
		return similarCharacterSet;
	}

	/**
	 * Returns the font family of the complex script font.
	 * 
	 * @return the font family of the complex script font.
	 */
	public int getSimilarFontFamily() {
		return similarFontFamily;
	}

	/**
	 * Returns the complex script font name.
	 * 
	 * @return the complex script font name.
	 */
	public String getTypeface() {
		return typeface;
	}

	/**
	 * Sets the complex script font Panose 1.
	 * 
	 * @param panose the complex script font Panose 1.
	 */
	public void setPanose(String panose) {
		this.panose = panose;
	}

	/**
	 * Sets the character set of complex script font.
	 * 
	 * @param similarCharacterSet the character set of complex script font.
	 */
	public void setSimilarCharacterSet(int similarCharacterSet) {
		this.similarCharacterSet = similarCharacterSet;
	}

	/**
	 * Sets the font family of the complex script font.
	 * 
	 * @param similarFontFamily the font family of the complex script font.
	 */
	public void setSimilarFontFamily(int similarFontFamily) {
		this.similarFontFamily = similarFontFamily;
	}

	/**
	 * Sets the complex script font name.
	 * 
	 * @param typeface the complex script font name.
	 */
	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}

	@Override
	public String toString() {
		String buffer = "";
		buffer += "<a:cs";
		// A null typeface or panose is left out. Non-null ones go through the escaping helper
		// before they are placed between quotes.
		buffer += typeface != null ? " typeface=\"" + Util.encodeEscapeCharacters(typeface) + "\"" : "";
		buffer += panose != null ? " panose=\"" + Util.encodeEscapeCharacters(panose) + "\"" : "";
		// Only values above Integer.MIN_VALUE are written. The default, or a setter call with
		// MIN_VALUE, leaves the attribute out, while 0 writes pitchFamily="0".
		buffer += similarFontFamily > Integer.MIN_VALUE ? " pitchFamily=\"" + similarFontFamily + "\"" : "";
		buffer += similarCharacterSet > Integer.MIN_VALUE ? " charset=\"" + similarCharacterSet + "\"" : "";
		buffer += "/>";
		return buffer;
	}
}
