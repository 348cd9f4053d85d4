/*
 * Holds a border's settings for the w:insideV element, with reading, copying and writing built on
 * the inherited Border fields. The reading constructor takes each attribute from the current start
 * element and then skips forward to the matching end tag. toString rebuilds the element and omits
 * any attribute whose field is unset. The constructor, clone and toString must each be kept in
 * step with the Border fields they touch.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class VerticalInsideBorder extends Border {
	public VerticalInsideBorder() {
		
	}
	
	/**
	 * Needs a reader positioned on the w:insideV start element; attributes missing there leave
	 * their inherited fields untouched.
	 */
	public VerticalInsideBorder(final InternalXMLStreamReader input) throws XMLStreamException {		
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
		
		// An empty space value is skipped like a missing one; non-numeric text throws
		// NumberFormatException from Integer.parseInt.
		if (xmlSpace != null && xmlSpace.length() > 0) {
			space = Integer.parseInt(xmlSpace);
		}
		
		if (xmlColor != null && xmlColor.length() > 0) {
			color = new Color(xmlColor);
		}
		
		if (xmlThemeColor != null && xmlThemeColor.length() > 0) {
			themeColor = WordEnumUtil.parseThemeColor(xmlThemeColor);
		}
		
		if (xmlThemeShade != null && xmlThemeShade.length() == 2) {
			themeShade = Integer.parseInt(xmlThemeShade, 16);
		}
		
		// Tint must be two hex digits, for example "40" becomes 64; other lengths are ignored.
		if (xmlThemeTint != null && xmlThemeTint.length() == 2) {
			themeTint = Integer.parseInt(xmlThemeTint, 16);
		}
		
		if (xmlFrame != null) {
			if (EnumUtil.parseOnOff(xmlFrame)) {
				frameEffect = ExtendedBoolean.TRUE;
			} else {
				frameEffect = ExtendedBoolean.OFF;
			}
		}
		
		// Any present shadow value is stored, with OFF kept apart from FALSE so an explicit off
		// survives into toString as shadow="0".
		if (xmlShadow != null) {
			if (EnumUtil.parseOnOff(xmlShadow)) {
				shadow = ExtendedBoolean.TRUE;
			} else {
				shadow = ExtendedBoolean.OFF;
			}
		}
		
		// Reads past nested events until the closing w:insideV tag, leaving the reader on that end
		// element for the caller.
		while (true) {
			if (input.get().isEndElement() && input.get().getLocalName() != null && input.get().getNamespaceURI() != null && input.get().getLocalName().equals("insideV") && input.get().getNamespaceURI().equals(Util.W))
				break;
			input.get().next();
		}
	}
	
	public VerticalInsideBorder(final StandardBorderStyle borderStyle) {
		style = borderStyle;
	}

	@Override
	public VerticalInsideBorder clone() {		
		VerticalInsideBorder result = new VerticalInsideBorder();
		
		// Color is the only field passed through clone(); the rest are enums or ints assigned
		// directly.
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
		// Attributes are emitted in a fixed order, and w:val appears whatever the style.
		String result = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(style) + "\"";
		
		// A negative width or space is left out.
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
		
		// Values from 0 to 255 become two lowercase hex digits, so 64 gives "40"; anything else is
		// omitted.
		if (themeShade >= 0 && themeShade < 256) {
			result += " w:themeShade=\"" + String.format("%02x", themeShade) + "\"";
		}
		
		if (themeTint >= 0 && themeTint < 256) {
			result += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";
		}
		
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
		
		return "<w:insideV" + result + "/>";
	}
}
