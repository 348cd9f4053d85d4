/*
 * Holds an underline's pattern and colour settings, filled from a w:u element and turned back into
 * one by toString. The package-private constructor reads the attributes through readUnderline and
 * leaves the reader on the closing tag. Setters let callers change the settings before writing.
 * clone copies all five fields.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Underline {
	private Color color;
	private UnderlinePattern pattern = UnderlinePattern.NONE;
	private ThemeColor themeColor = ThemeColor.NONE;
	/**
	 * A value of -1 marks shade or tint as unset; toString writes them only when they lie between
	 * 0 and 255.
	 */
	private int themeShade = -1;
	private int themeTint = -1;
	
	public Underline () {
		
	}
	
	/**
	 * Callers in this package must pass a reader positioned on a w:u start element.
	 */
	Underline(final InternalXMLStreamReader input) throws XMLStreamException {
		readUnderline(input);
	}
	
	public Underline(final UnderlinePattern pattern) {
		this.pattern = pattern;
	}
	
	private void readUnderline(final InternalXMLStreamReader input) throws XMLStreamException {
		String xmlPattern = input.get().getAttributeValue(Util.W,"val");
		String xmlColor = input.get().getAttributeValue(Util.W,"color");
		String xmlThemeColor = input.get().getAttributeValue(Util.W,"themeColor");
		String xmlThemeShade = input.get().getAttributeValue(Util.W,"themeShade");
		String xmlThemeTint = input.get().getAttributeValue(Util.W,"themeTint");
		
		// An empty val is ignored, so a freshly built instance keeps pattern at NONE.
		if (xmlPattern != null && xmlPattern.length() > 0) {
			pattern = WordEnumUtil.parseUnderlinePattern(xmlPattern);
		}
		
		if (xmlColor != null && xmlColor.length() > 0) {
			color = new Color(xmlColor);
		}
		
		if (xmlThemeColor != null && xmlThemeColor.length() > 0) {
			themeColor = WordEnumUtil.parseThemeColor(xmlThemeColor);
		}
		
		// Only two hex digits are accepted: "80" gives 128, other lengths are skipped, and non-hex
		// text throws NumberFormatException.
		if (xmlThemeShade != null && xmlThemeShade.length() == 2) {
			themeShade = Integer.parseInt(xmlThemeShade, 16);
		}
		
		if (xmlThemeTint != null && xmlThemeTint.length() == 2) {
			themeTint = Integer.parseInt(xmlThemeTint, 16);
		}
		
		// Advances until the closing w:u tag, so the caller continues after this element.
		while (true) {
			if (input.get().isEndElement() && input.get().getLocalName() != null && input.get().getNamespaceURI() != null && input.get().getLocalName().equals("u") && input.get().getNamespaceURI().equals(Util.W))
				break;
			input.get().next();
		}
	}

	@Override
	public Underline clone() {		
		Underline result = new Underline();
		
		// Only color goes through clone(); the other fields are enums or ints assigned directly.
		if (color != null) result.color = color.clone();
		result.pattern = pattern;
		result.themeColor = themeColor;
		result.themeShade = themeShade;
		result.themeTint = themeTint;
		
		return result;
	}

	public Color getColor() {
		return color;
	}

	public UnderlinePattern getPattern() {
		return pattern;
	}

	public ThemeColor getThemeColor() {
		return themeColor;
	}

	public int getThemeShade() {
		return themeShade;
	}

	public int getThemeTint() {
		return themeTint;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setPattern(UnderlinePattern pattern) {
		this.pattern = pattern;
	}

	public void setThemeColor(ThemeColor themeColor) {
		this.themeColor = themeColor;
	}

	public void setThemeShade(int themeShade) {
		this.themeShade = themeShade;
	}

	public void setThemeTint(int themeTint) {
		this.themeTint = themeTint;
	}

	@Override
	public String toString() {
		// w:val is written even when the pattern is NONE; the remaining attributes appear only
		// when set.
		String result = "<w:u w:val=\"" + WordEnumUtil.parseUnderlinePattern(pattern) + "\"";
		
		if (color != null) {
			result += " w:color=\"" + color.toString() + "\"";
		}
		
		if (themeColor != ThemeColor.NONE) {
			result += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(themeColor) + "\"";
		}
		
		if (themeShade >= 0 && themeShade < 256) {
			result += " w:themeShade=\"" + String.format("%02x", themeShade) + "\"";
		}
		
		if (themeTint >= 0 && themeTint < 256) {
			result += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";
		}
		
		return result + " />";
	}
}
