/*
 * Models one w:font entry of a font table: name, alternate name, panose, character set, family,
 * pitch, a TrueType flag, a Glyph signature and four embedded font variants. Parsing runs a single
 * loop over the reader. Simple fields are filled from each child's w:val. The sig and embed
 * children are handed to their own constructors, which consume up to their end elements. toString
 * rebuilds the element in a fixed child order whatever the input order was. clone copies Glyph and
 * the embedded fonts deeply and shares strings and enum values.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class Font {

	/**
	 * Written as the w:name attribute of w:font; null omits the attribute.
	 */
	private String name;
	private String alternateName;
	/**
	 * Raw w:val text, stored and written back unchanged apart from escaping.
	 */
	private String panose;
	private String characterSet;
	/**
	 * NONE means no w:family was read or set, and toString then omits the element.
	 */
	private FontFamily family = FontFamily.NONE;
	/**
	 * FALSE means the element is absent, TRUE that it is present and on, and OFF that it is
	 * present with a false value; toString writes each differently.
	 */
	private ExtendedBoolean notTrueType = ExtendedBoolean.FALSE;
	private Pitch pitch = Pitch.NONE;
	private Glyph glyph;
	private EmbeddedFontRegular embeddedFontRegular;
	private EmbeddedFontBold embeddedFontBold;
	private EmbeddedFontItalic embeddedFontItalic;
	private EmbeddedFontBoldItalic embeddedFontBoldItalic;

	/**
	 * Expects the reader on the w:font start element and returns with it on the matching end
	 * element.
	 */
	Font(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		readFont(reader);
	}

	/**
	 * Leaves all strings null, family and pitch NONE and notTrueType FALSE, so toString yields
	 * just <w:font></w:font>.
	 */
	public Font() {
	}

	/**
	 * Each pass checks the current event against the recognised children, then tests for the
	 * closing w:font before advancing, so the loop ends on that end element. A child constructor
	 * leaves the reader on its own end element, which no branch matches, and next() then moves
	 * past it. Unlisted children are stepped over without effect.
	 */
	private void readFont(InternalXMLStreamReader reader) throws XMLStreamException {
		this.name = reader.get().getAttributeValue(Util.W, "name");
		do {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("altName") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");
				// Empty or missing w:val values are ignored here and in the other string and enum
				// branches, keeping the earlier value.
				if (value != null && value.length() > 0) {
					this.alternateName = value;
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("charset") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");
				if (value != null && value.length() > 0) {
					this.characterSet = value;
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("panose1") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");
				if (value != null && value.length() > 0) {
					this.panose = value;
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("family") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");
				if (value != null && value.length() > 0) {
					this.family = WordEnumUtil.parseFontFamily(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("notTrueType") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");
				// A w:notTrueType with no w:val counts as on; a w:val that parses as off yields
				// OFF rather than FALSE, so the element survives a round trip.
				if (value != null) {
					if (!EnumUtil.parseOnOff(value))
						this.notTrueType = ExtendedBoolean.OFF;
					else
						this.notTrueType = ExtendedBoolean.TRUE;
				} else {
					this.notTrueType = ExtendedBoolean.TRUE;
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pitch") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");
				if (value != null && value.length() > 0) {
					this.pitch = WordEnumUtil.parsePitch(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sig") && reader.get().getNamespaceURI().equals(Util.W)) {
				// Glyph keeps the sig attributes; a second sig in the same font replaces the
				// first.
				this.glyph = new Glyph(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("embedBold") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.embeddedFontBold = new EmbeddedFontBold(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("embedBoldItalic") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.embeddedFontBoldItalic = new EmbeddedFontBoldItalic(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("embedItalic") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.embeddedFontItalic = new EmbeddedFontItalic(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("embedRegular") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.embeddedFontRegular = new EmbeddedFontRegular(reader);
			}
			// This test runs after the child branches, so a w:font end tag is noticed on the same
			// pass instead of being stepped over.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals(Util.W))
				break;

			reader.get().next();
		} while (true);

	}

	@Override
	public Font clone() {
		// Strings and enum constants are immutable and shared; Glyph and the embedded fonts are
		// cloned so that changes to their fields in the copy stay in the copy.
		Font value = new Font();
		value.alternateName = alternateName;
		value.characterSet = characterSet;
		if (embeddedFontBold != null)
			value.embeddedFontBold = embeddedFontBold.clone();
		if (embeddedFontBoldItalic != null)
			value.embeddedFontBoldItalic = embeddedFontBoldItalic.clone();
		if (embeddedFontItalic != null)
			value.embeddedFontItalic = embeddedFontItalic.clone();
		if (embeddedFontRegular != null)
			value.embeddedFontRegular = embeddedFontRegular.clone();
		value.family = family;
		if (glyph != null)
			value.glyph = glyph.clone();
		value.name = name;
		value.notTrueType = notTrueType;
		value.panose = panose;
		value.pitch = pitch;
		return value;
	}

	public String getAlternateName() {
		return alternateName;
	}

	public String getCharacterSet() {
		return characterSet;
	}

	public EmbeddedFontBold getEmbeddedFontBold() {
		return embeddedFontBold;
	}

	public EmbeddedFontBoldItalic getEmbeddedFontBoldItalic() {
		return embeddedFontBoldItalic;
	}

	public EmbeddedFontItalic getEmbeddedFontItalic() {
		return embeddedFontItalic;
	}

	public EmbeddedFontRegular getEmbeddedFontRegular() {
		return embeddedFontRegular;
	}

	public FontFamily getFamily() {
		return family;
	}

	public Glyph getGlyph() {
		return glyph;
	}

	public String getName() {
		return name;
	}

	public ExtendedBoolean getNotTrueType() {
		return notTrueType;
	}

	public String getPanose() {
		return panose;
	}

	public Pitch getPitch() {
		return pitch;
	}

	public void setAlternateName(String alternateName) {
		this.alternateName = alternateName;
	}

	public void setCharacterSet(String characterSet) {
		this.characterSet = characterSet;
	}

	public void setEmbeddedFontBold(EmbeddedFontBold embeddedFontBold) {
		this.embeddedFontBold = embeddedFontBold;
	}

	public void setEmbeddedFontBoldItalic(EmbeddedFontBoldItalic embeddedFontBoldItalic) {
		this.embeddedFontBoldItalic = embeddedFontBoldItalic;
	}

	public void setEmbeddedFontItalic(EmbeddedFontItalic embeddedFontItalic) {
		this.embeddedFontItalic = embeddedFontItalic;
	}

	public void setEmbeddedFontRegular(EmbeddedFontRegular embeddedFontRegular) {
		this.embeddedFontRegular = embeddedFontRegular;
	}

	public void setFamily(FontFamily family) {
		this.family = family;
	}

	public void setGlyph(Glyph glyph) {
		this.glyph = glyph;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotTrueType(ExtendedBoolean notTrueType) {
		this.notTrueType = notTrueType;
	}

	public void setPanose(String panose) {
		this.panose = panose;
	}

	public void setPitch(Pitch pitch) {
		this.pitch = pitch;
	}

	@Override
	public String toString() {
		// Name, alternate name, panose and character set go through Util.encodeEscapeCharacters,
		// while family and pitch text comes from WordEnumUtil.
		String options = "<w:font" + (name != null ? (" w:name=\"" + Util.encodeEscapeCharacters(name) + "\"") : "") + ">";
		if (alternateName != null) {
			options += "<w:altName w:val=\"" + Util.encodeEscapeCharacters(alternateName) + "\" />";
		}
		if (panose != null) {
			options += "<w:panose1 w:val=\"" + Util.encodeEscapeCharacters(panose) + "\" />";
		}
		if (characterSet != null) {
			options += "<w:charset w:val=\"" + Util.encodeEscapeCharacters(characterSet) + "\" />";
		}
		if (family != FontFamily.NONE) {
			options += "<w:family w:val=\"" + WordEnumUtil.parseFontFamily(family) + "\" />";
		}
		// TRUE writes a bare <w:notTrueType/>, and any other non-FALSE value writes w:val="0".
		if (notTrueType != ExtendedBoolean.FALSE) {
			if (notTrueType == ExtendedBoolean.TRUE)
				options += "<w:notTrueType/>";
			else
				options += "<w:notTrueType w:val=\"0\"/>";
		}
		if (pitch != Pitch.NONE) {
			options += "<w:pitch w:val=\"" + WordEnumUtil.parsePitch(pitch) + "\" />";
		}
		if (glyph != null) {
			options += glyph.toString();
		}
		// The regular font's toString registers its bytes with SharedObjects, so serialising this
		// Font twice registers them twice.
		if (embeddedFontRegular != null) {
			options += embeddedFontRegular.toString();
		}
		if (embeddedFontBold != null) {
			options += embeddedFontBold.toString();
		}
		if (embeddedFontItalic != null) {
			options += embeddedFontItalic.toString();
		}
		if (embeddedFontBoldItalic != null) {
			options += embeddedFontBoldItalic.toString();
		}
		return options + "</w:font>";
	}

}
