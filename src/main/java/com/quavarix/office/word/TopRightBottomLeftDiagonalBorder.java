/*
 * Holds one diagonal border's settings, read from and written back as a w:tr2bl element. The
 * reading constructor copies each attribute of the current start element into the inherited Border
 * fields and then moves the reader to the matching end tag. toString does the reverse and writes
 * only attributes whose fields hold a set value. clone copies the same nine fields, so a field
 * added to Border needs handling in the constructor, clone and toString alike.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class TopRightBottomLeftDiagonalBorder extends Border {
	public TopRightBottomLeftDiagonalBorder() {
		
	}
	
	/**
	 * The reader must sit on the w:tr2bl start element, because every attribute comes from its
	 * current event; an absent attribute leaves its inherited field unchanged.
	 */
	public TopRightBottomLeftDiagonalBorder(final InternalXMLStreamReader input) throws XMLStreamException {		
		String xmlValue = input.get().getAttributeValue(Util.W,"val");
		String xmlSz = input.get().getAttributeValue(Util.W,"sz");
		String xmlSpace = input.get().getAttributeValue(Util.W,"space");
		String xmlColor = input.get().getAttributeValue(Util.W,"color");
		String xmlThemeColor = input.get().getAttributeValue(Util.W,"themeColor");
		String xmlThemeShade = input.get().getAttributeValue(Util.W,"themeShade");
		String xmlThemeTint = input.get().getAttributeValue(Util.W,"themeTint");
		String xmlFrame = input.get().getAttributeValue(Util.W,"frame");
		String xmlShadow = input.get().getAttributeValue(Util.W,"shadow");
		
		if (xmlValue != null) {
			style = WordEnumUtil.parseStandardBorderStyle(xmlValue);
		}
		
		if (xmlSz != null && xmlSz.length() > 0) {
			width = Integer.parseInt(xmlSz);
		}
		
		if (xmlSpace != null && xmlSpace.length() > 0) {
			space = Integer.parseInt(xmlSpace);
		}
		
		if (xmlColor != null && xmlColor.length() > 0) {
			color = new Color(xmlColor);
		}
		
		if (xmlThemeColor != null && xmlThemeColor.length() > 0) {
			themeColor = WordEnumUtil.parseThemeColor(xmlThemeColor);
		}
		
		// Shade needs exactly two hex digits, for example "BF" becomes 191; any other length is
		// skipped, and a non-hex pair throws NumberFormatException.
		if (xmlThemeShade != null && xmlThemeShade.length() == 2) {
			themeShade = Integer.parseInt(xmlThemeShade, 16);
		}
		
		if (xmlThemeTint != null && xmlThemeTint.length() == 2) {
			themeTint = Integer.parseInt(xmlThemeTint, 16);
		}
		
		// A present frame value, on or off, is always recorded; OFF marks an explicit off so
		// toString writes frame="0" instead of dropping it.
		if (xmlFrame != null) {
			if (EnumUtil.parseOnOff(xmlFrame)) {
				frameEffect = ExtendedBoolean.TRUE;
			} else {
				frameEffect = ExtendedBoolean.OFF;
			}
		}
		
		if (xmlShadow != null) {
			if (EnumUtil.parseOnOff(xmlShadow)) {
				shadow = ExtendedBoolean.TRUE;
			} else {
				shadow = ExtendedBoolean.OFF;
			}
		}
		
		// Skips child and text events until the closing w:tr2bl tag, leaving the reader on that
		// end element so the caller resumes after this border.
		while (true) {
			if (input.get().isEndElement() && input.get().getLocalName() != null && input.get().getNamespaceURI() != null && input.get().getLocalName().equals("tr2bl") && input.get().getNamespaceURI().equals(Util.W))
				break;
			input.get().next();
		}
	}
	
	public TopRightBottomLeftDiagonalBorder(final StandardBorderStyle borderStyle) {
		style = borderStyle;
	}

	@Override
	public TopRightBottomLeftDiagonalBorder clone() {		
		TopRightBottomLeftDiagonalBorder result = new TopRightBottomLeftDiagonalBorder();
		
		if (color != null) result.color = color.clone();
		result.shadow = shadow;
		result.space = space;
		result.style = style;
		result.themeColor = themeColor;
		result.themeShade = themeShade;
		result.themeTint = themeTint;
		result.width = width;
		result.frameEffect = frameEffect;
		
		return result;
	}

	@Override
	public String toString() {
		String result = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(style) + "\"";
		
		if (width >= 0) {
			result += " w:sz=\"" + width + "\"";
		}
		
		if (space >= 0) {
			result += " w:space=\"" + space + "\"";
		}
		
		if (color != null) {
			result += " w:color=\"" + color.toString() + "\"";
		}
		
		if (themeColor != ThemeColor.NONE) {
			result += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(themeColor) + "\"";
		}
		
		// Written as two lowercase hex digits, so 191 gives "bf"; values outside 0 to 255 count as
		// unset.
		if (themeShade >= 0 && themeShade < 256) {
			result += " w:themeShade=\"" + String.format("%02x", themeShade) + "\"";
		}
		
		if (themeTint >= 0 && themeTint < 256) {
			result += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";
		}
		
		// FALSE means unset and writes nothing; TRUE writes 1, and any other value, such as OFF,
		// writes 0.
		if (frameEffect != ExtendedBoolean.FALSE) {
			if (frameEffect == ExtendedBoolean.TRUE) {
				result += " w:frame=\"1\"";
			} else {
				result += " w:frame=\"0\"";
			}
		}
		
		if (shadow != ExtendedBoolean.FALSE) {
			if (shadow == ExtendedBoolean.TRUE) {
				result += " w:shadow=\"1\"";
			} else {
				result += " w:shadow=\"0\"";
			}
		}
		
		return "<w:tr2bl" + result + "/>";
	}
}
