/*
 * Holds the three language tags of a run and maps them to and from a w:lang element. The
 * package-private reader constructor fills the fields from the current element's attributes.
 * toString writes the non-null fields back, escaped, under the same attribute names, so a parsed
 * element round-trips.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

// lang (Languages for Run Content)
public class Language {

	// Complex Script
	private String complexScript;

	// East Asian
	private String eastAsia;

	// Latin
	private String latin;

	public Language () {
	}

	Language (InternalXMLStreamReader reader) throws XMLStreamException {
		readElement(reader);
	}

	private void readElement (InternalXMLStreamReader reader) throws XMLStreamException {
		// The reader must sit on the w:lang start element. w:val goes to latin, w:eastAsia to
		// eastAsia and w:bidi to complexScript, and a missing attribute leaves its field null.
		this.latin = reader.get().getAttributeValue(Util.W, "val");
		this.eastAsia = reader.get().getAttributeValue(Util.W, "eastAsia");
		this.complexScript = reader.get().getAttributeValue(Util.W, "bidi");
		// Advances the stream to the matching w:lang end element so the caller resumes after it.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lang")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	@Override
	public Language clone () {
		var ret = new Language();
		ret.complexScript = this.complexScript;
		ret.eastAsia = this.eastAsia;
		ret.latin = this.latin;
		return ret;
	}

	public String getComplexScript () {
		return complexScript;
	}

	public String getEastAsia () {
		return eastAsia;
	}

	public String getLatin () {
		return latin;
	}

	public void setComplexScript (String complexScript) {
		this.complexScript = complexScript;
	}

	public void setEastAsia (String eastAsia) {
		this.eastAsia = eastAsia;
	}

	public void setLatin (String latin) {
		this.latin = latin;
	}

	@Override
	public String toString () {
		String ret = "";
		if (latin != null)
			ret += " w:val=\"" + Util.encodeEscapeCharacters(latin) + "\"";
		if (eastAsia != null)
			ret += " w:eastAsia=\"" + Util.encodeEscapeCharacters(eastAsia) + "\"";
		if (complexScript != null)
			ret += " w:bidi=\"" + Util.encodeEscapeCharacters(complexScript) + "\"";
		// The element is self-closing, so with all three fields null it is just <w:lang/>.
		ret = "<w:lang" + ret + "/>";
		return ret;
	}
}
