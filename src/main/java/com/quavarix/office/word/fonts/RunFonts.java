/*
 * Reads the font attributes of a WordprocessingML rFonts element from an XML stream and writes
 * them back out as a self-closing tag. Each of four script ranges (ascii, complex script, east
 * Asia, high ANSI) keeps an explicit font name plus an optional theme font reference, and a font
 * type hint applies to the whole element. The stream constructor parses the attributes of the
 * current start element and then consumes the stream up to the matching end element. Setters and
 * clone let callers build or copy instances, isEmpty reports whether anything is set, and toString
 * serializes only the attributes that are set.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class RunFonts {
	/**
	 * A null name means the attribute was absent, so toString omits it and isEmpty treats it as
	 * unset.
	 */
	private String asciiFont;
	/**
	 * NONE stands for no theme reference and is the value toString and isEmpty test against.
	 */
	private ThemeFont asciiThemeFont = ThemeFont.NONE;

	private String complexScriptFont;
	private ThemeFont complexScriptThemeFont = ThemeFont.NONE;

	private String eastAsiaFont;
	private ThemeFont eastAsiaThemeFont = ThemeFont.NONE;

	private String highAnsiFont;
	private ThemeFont highAnsiThemeFont = ThemeFont.NONE;

	private FontTypeHint fontTypeHint = FontTypeHint.NONE;

	public RunFonts() {
		super();
	}

	/**
	 * The reader must be on the rFonts start element, because attributes are read from the current
	 * event; on return it sits on that element's end tag.
	 */
	public RunFonts(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		readFromStream(reader);
	}

	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException {
		// Names are stored exactly as read, so an empty attribute value is kept as "" rather than
		// null and is written back as an empty attribute.
		asciiFont = reader.get().getAttributeValue(Util.W, "ascii");
		complexScriptFont = reader.get().getAttributeValue(Util.W, "cs");
		eastAsiaFont = reader.get().getAttributeValue(Util.W, "eastAsia");
		highAnsiFont = reader.get().getAttributeValue(Util.W, "hAnsi");

		String asciiTheme = reader.get().getAttributeValue(Util.W, "asciiTheme");
		String complexScriptTheme = reader.get().getAttributeValue(Util.W, "cstheme");
		String eastAsiaTheme = reader.get().getAttributeValue(Util.W, "eastAsiaTheme");
		String hAnsiTheme = reader.get().getAttributeValue(Util.W, "hAnsiTheme");
		String hint = reader.get().getAttributeValue(Util.W, "hint");

		// A missing or empty theme attribute leaves the field at NONE, so only non-empty text
		// reaches the parser.
		if ((asciiTheme != null) && (asciiTheme.length() > 0)) {
			asciiThemeFont = WordEnumUtil.parseThemeFont(asciiTheme);
		}

		if ((complexScriptTheme != null) && (complexScriptTheme.length() > 0)) {
			complexScriptThemeFont = WordEnumUtil.parseThemeFont(complexScriptTheme);
		}

		if ((eastAsiaTheme != null) && (eastAsiaTheme.length() > 0)) {
			eastAsiaThemeFont = WordEnumUtil.parseThemeFont(eastAsiaTheme);
		}

		if ((hAnsiTheme != null) && (hAnsiTheme.length() > 0)) {
			highAnsiThemeFont = WordEnumUtil.parseThemeFont(hAnsiTheme);
		}

		if ((hint != null) && (hint.length() > 0)) {
			fontTypeHint = WordEnumUtil.parseFontTypeHint(hint);
		}

		// Skip forward to the closing rFonts element
		while (true) {
			// Any child elements are passed over, and the loop stops only on an end tag whose
			// local name is rFonts in the W namespace.
			if (reader.get().isEndElement()) {
				if (reader.get().getLocalName() != null) {
					if (reader.get().getNamespaceURI() != null) {
						if (reader.get().getLocalName().equals("rFonts") && reader.get().getNamespaceURI().equals(Util.W)) {
							break;
						}
					}
				}
			}
			// The check runs before each advance, so the reader stays on the closing tag instead
			// of moving past it.
			reader.get().next();
		}
	}

	@Override
	public RunFonts clone() {
		// A field-by-field copy is enough because every field is a String or an enum constant, and
		// both are immutable.
		RunFonts clone = new RunFonts();
		clone.asciiFont = this.asciiFont;
		clone.asciiThemeFont = this.asciiThemeFont;
		clone.complexScriptFont = this.complexScriptFont;
		clone.complexScriptThemeFont = this.complexScriptThemeFont;
		clone.eastAsiaFont = this.eastAsiaFont;
		clone.eastAsiaThemeFont = this.eastAsiaThemeFont;
		clone.fontTypeHint = this.fontTypeHint;
		clone.highAnsiFont = this.highAnsiFont;
		clone.highAnsiThemeFont = this.highAnsiThemeFont;
		return clone;
	}

	public String getAsciiFont() {
		return asciiFont;
	}

	public ThemeFont getAsciiThemeFont() {
		return asciiThemeFont;
	}

	public String getComplexScriptFont() {
		return complexScriptFont;
	}

	public ThemeFont getComplexScriptThemeFont() {
		return complexScriptThemeFont;
	}

	public String getEastAsiaFont() {
		return eastAsiaFont;
	}

	public ThemeFont getEastAsiaThemeFont() {
		return eastAsiaThemeFont;
	}

	public FontTypeHint getFontTypeHint() {
		return fontTypeHint;
	}

	public String getHighAnsiFont() {
		return highAnsiFont;
	}

	public ThemeFont getHighAnsiThemeFont() {
		return highAnsiThemeFont;
	}

	/**
	 * True only when all nine fields still hold their defaults, in which case toString yields a
	 * bare <w:rFonts/>.
	 */
	public boolean isEmpty() {
		return ((asciiFont == null) && (complexScriptFont == null) && (eastAsiaFont == null) && (highAnsiFont == null) && (asciiThemeFont == ThemeFont.NONE) && (complexScriptThemeFont == ThemeFont.NONE)
			&& (eastAsiaThemeFont == ThemeFont.NONE) && (highAnsiThemeFont == ThemeFont.NONE) && (fontTypeHint == FontTypeHint.NONE));
	}

	public void setAsciiFont(String asciiFont) {
		this.asciiFont = asciiFont;
	}

	public void setAsciiThemeFont(ThemeFont asciiThemeFont) {
		this.asciiThemeFont = asciiThemeFont;
	}

	public void setComplexScriptFont(String complexScriptFont) {
		this.complexScriptFont = complexScriptFont;
	}

	public void setComplexScriptThemeFont(ThemeFont complexScriptThemeFont) {
		this.complexScriptThemeFont = complexScriptThemeFont;
	}

	public void setEastAsiaFont(String eastAsiaFont) {
		this.eastAsiaFont = eastAsiaFont;
	}

	public void setEastAsiaThemeFont(ThemeFont eastAsiaThemeFont) {
		this.eastAsiaThemeFont = eastAsiaThemeFont;
	}

	public void setFontTypeHint(FontTypeHint fontTypeHint) {
		this.fontTypeHint = fontTypeHint;
	}

	public void setHighAnsiFont(String highAnsiFont) {
		this.highAnsiFont = highAnsiFont;
	}

	public void setHighAnsiThemeFont(ThemeFont highAnsiThemeFont) {
		this.highAnsiThemeFont = highAnsiThemeFont;
	}

	@Override
	public String toString() {
		// Each set attribute is appended with a leading space in a fixed order, so with only
		// asciiFont set to Arial the result is <w:rFonts w:ascii="Arial"/>.
		String xml = "";

		if (asciiFont != null) {
			// Font names pass through the escape helper so that characters such as quotes cannot
			// break the attribute, while theme and hint values come from the enum mapping.
			xml += (" w:ascii=\"" + Util.encodeEscapeCharacters(asciiFont) + "\"");
		}

		if (asciiThemeFont != ThemeFont.NONE) {
			xml += (" w:asciiTheme=\"" + WordEnumUtil.parseThemeFont(asciiThemeFont) + "\"");
		}

		if (complexScriptFont != null) {
			xml += (" w:cs=\"" + Util.encodeEscapeCharacters(complexScriptFont) + "\"");
		}

		if (complexScriptThemeFont != ThemeFont.NONE) {
			xml += (" w:cstheme=\"" + WordEnumUtil.parseThemeFont(complexScriptThemeFont) + "\"");
		}

		if (eastAsiaFont != null) {
			xml += (" w:eastAsia=\"" + Util.encodeEscapeCharacters(eastAsiaFont) + "\"");
		}

		if (eastAsiaThemeFont != ThemeFont.NONE) {
			xml += (" w:eastAsiaTheme=\"" + WordEnumUtil.parseThemeFont(eastAsiaThemeFont) + "\"");
		}

		if (highAnsiFont != null) {
			xml += (" w:hAnsi=\"" + Util.encodeEscapeCharacters(highAnsiFont) + "\"");
		}

		if (highAnsiThemeFont != ThemeFont.NONE) {
			xml += (" w:hAnsiTheme=\"" + WordEnumUtil.parseThemeFont(highAnsiThemeFont) + "\"");
		}

		if (fontTypeHint != FontTypeHint.NONE) {
			xml += (" w:hint=\"" + WordEnumUtil.parseFontTypeHint(fontTypeHint) + "\"");
		}

		return "<w:rFonts" + xml + "/>";
	}
}
