/*
 * Reads and writes a Word "insideH" border element. The stream constructor copies the attributes
 * of the current start element into the fields inherited from Border, then moves the reader to the
 * matching end tag. clone copies those fields one by one, and toString rebuilds a self-closing
 * element that holds only the attributes that are set.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the horizontal inside border ("insideH" element) of the word processing document.
 */
public class HorizontalInsideBorder extends Border {

	public HorizontalInsideBorder(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// All attributes are read before the loop below calls next(), because they are only
		// available while the reader sits on the insideH start element.
		String style = xmlReader.get().getAttributeValue(Util.W, "val");
		String width = xmlReader.get().getAttributeValue(Util.W, "sz");
		String space = xmlReader.get().getAttributeValue(Util.W, "space");
		String color = xmlReader.get().getAttributeValue(Util.W, "color");
		String themeColor = xmlReader.get().getAttributeValue(Util.W, "themeColor");
		String themeShade = xmlReader.get().getAttributeValue(Util.W, "themeShade");
		String themeTint = xmlReader.get().getAttributeValue(Util.W, "themeTint");
		String frame = xmlReader.get().getAttributeValue(Util.W, "frame");
		String shadow = xmlReader.get().getAttributeValue(Util.W, "shadow");
		if (style != null) {
			this.style = WordEnumUtil.parseStandardBorderStyle(style);
		}
		if (width != null && width.length() > 0) {
			this.width = Integer.parseInt(width);
		}
		if (space != null && space.length() > 0) {
			this.space = Integer.parseInt(space);
		}
		if (color != null && color.length() > 0) {
			this.color = new Color(color);
		}
		if (themeColor != null && themeColor.length() > 0) {
			this.themeColor = WordEnumUtil.parseThemeColor(themeColor);
		}
		// Shade and tint are taken only when they are exactly two characters long and are parsed
		// as hex, so "BF" becomes 191; any other length leaves the field as it was.
		if (themeShade != null && themeShade.length() == 2) {
			this.themeShade = Integer.parseInt(themeShade, 16);
		}
		if (themeTint != null && themeTint.length() == 2) {
			this.themeTint = Integer.parseInt(themeTint, 16);
		}
		// An absent attribute leaves the field as it was, and a present one becomes TRUE or OFF,
		// so toString can tell an explicit off from an unset value.
		if (frame != null) {
			if (EnumUtil.parseOnOff(frame))
				frameEffect = ExtendedBoolean.TRUE;
			else
				frameEffect = ExtendedBoolean.OFF;
		}
		if (shadow != null) {
			if (EnumUtil.parseOnOff(shadow))
				this.shadow = ExtendedBoolean.TRUE;
			else
				this.shadow = ExtendedBoolean.OFF;
		}

		// Consumes events up to the closing insideH tag so the caller resumes after this element.
		while (true) {
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("insideH")
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			xmlReader.get().next();
		}
	}

	/**
	 * Initializes a new instance of the HorizontalInsideBorder class with the specified style.
	 * 
	 * @param style
	 *            Border style.
	 */
	public HorizontalInsideBorder(StandardBorderStyle style) {
		this.style = style;
	}

	public HorizontalInsideBorder() {
	}

	@Override
	public HorizontalInsideBorder clone() {
		HorizontalInsideBorder b = new HorizontalInsideBorder();
		// Color is the only field cloned in depth; the rest are enum or int values.
		if (color != null)
			b.color = color.clone();
		b.shadow = shadow;
		b.space = space;
		b.style = style;
		b.themeColor = themeColor;
		b.themeShade = themeShade;
		b.themeTint = themeTint;
		b.width = width;
		b.frameEffect = frameEffect;
		return b;
	}

	@Override
	public String toString() {
		String xml = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(style) + "\"";
		// Only non-negative sizes and spacing are written.
		if (width >= 0)
			xml += " w:sz=\"" + width + "\"";
		if (space >= 0)
			xml += " w:space=\"" + space + "\"";
		if (color != null)
			xml += " w:color=\"" + color.toString() + "\"";
		if (themeColor != ThemeColor.NONE)
			xml += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(themeColor) + "\"";
		// Written as two lowercase hex digits only when in 0..255, so 191 becomes "bf".
		if (themeShade >= 0 && themeShade < 256)
			xml += " w:themeShade=\"" + String.format("%02x", themeShade) + "\"";
		if (themeTint >= 0 && themeTint < 256)
			xml += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";
		// FALSE writes nothing, TRUE writes "1" and OFF writes "0".
		if (frameEffect != ExtendedBoolean.FALSE) {
			if (frameEffect == ExtendedBoolean.TRUE)
				xml += " w:frame=\"1\"";
			else
				xml += " w:frame=\"0\"";
		}
		if (shadow != ExtendedBoolean.FALSE) {
			if (shadow == ExtendedBoolean.TRUE)
				xml += " w:shadow=\"1\"";
			else
				xml += " w:shadow=\"0\"";
		}
		xml = "<w:insideH" + xml + "/>";
		return xml;
	}
}
