/*
 * Models a left border and converts it between XML and objects. The reader constructor parses the
 * current w:left element's attributes into the fields inherited from Border, then skips to the
 * element's end. toString writes the values back and leaves out those that are unset. clone copies
 * each field and gives the copy its own Color.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

// left (Left Border)
public class LeftBorder extends Border {

	public LeftBorder () {
	}

	public LeftBorder (InternalXMLStreamReader reader) throws XMLStreamException {
		String val = reader.get().getAttributeValue(Util.W, "val");
		String sz = reader.get().getAttributeValue(Util.W, "sz");
		String space = reader.get().getAttributeValue(Util.W, "space");
		String color = reader.get().getAttributeValue(Util.W, "color");
		String themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		String themeShade = reader.get().getAttributeValue(Util.W, "themeShade");
		String themeTint = reader.get().getAttributeValue(Util.W, "themeTint");
		String frame = reader.get().getAttributeValue(Util.W, "frame");
		String shadow = reader.get().getAttributeValue(Util.W, "shadow");
		if (val != null)
			this.style = WordEnumUtil.parseStandardBorderStyle(val);
		// Numeric attributes are parsed only when non-empty, and non-numeric text makes
		// Integer.parseInt throw NumberFormatException.
		if (sz != null && sz.length() > 0)
			this.width = Integer.parseInt(sz);
		if (space != null && space.length() > 0)
			this.space = Integer.parseInt(space);
		if (color != null && color.length() > 0)
			this.color = new Color(color);
		if (themeColor != null && themeColor.length() > 0)
			this.themeColor = WordEnumUtil.parseThemeColor(themeColor);
		// Theme shade and tint are read as hex only when exactly two characters long. For example,
		// "BF" gives 191, which toString writes back as "bf". Any other length leaves the field
		// unchanged.
		if (themeShade != null && themeShade.length() == 2)
			this.themeShade = Integer.parseInt(themeShade, 16);
		if (themeTint != null && themeTint.length() == 2)
			this.themeTint = Integer.parseInt(themeTint, 16);
		// A present frame or shadow value becomes TRUE when EnumUtil.parseOnOff reports it as on,
		// and OFF otherwise. An absent attribute keeps the inherited value.
		if (frame != null) {
			if (EnumUtil.parseOnOff(frame))
				this.frameEffect = ExtendedBoolean.TRUE;
			else this.frameEffect = ExtendedBoolean.OFF;
		}
		if (shadow != null) {
			if (EnumUtil.parseOnOff(shadow))
				this.shadow = ExtendedBoolean.TRUE;
			else this.shadow = ExtendedBoolean.OFF;
		}
		// Moves the reader to the matching w:left end element so the caller continues past it.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	public LeftBorder (StandardBorderStyle style) {
		this.style = style;
	}

	@Override
	public LeftBorder clone () {
		// Color is cloned instead of shared. The other fields are enums or ints and are assigned
		// directly.
		var ret = new LeftBorder();
		if (this.color != null)
			ret.color = this.color.clone();
		ret.shadow = this.shadow;
		ret.space = this.space;
		ret.style = this.style;
		ret.themeColor = this.themeColor;
		ret.themeShade = this.themeShade;
		ret.themeTint = this.themeTint;
		ret.width = this.width;
		ret.frameEffect = this.frameEffect;
		return ret;
	}

	@Override
	public String toString () {
		// w:val is always written, while width and space appear only when they are zero or more.
		String ret = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(style) + "\"";
		if (width >= 0)
			ret += " w:sz=\"" + width + "\"";
		if (space >= 0)
			ret += " w:space=\"" + space + "\"";
		if (color != null)
			ret += " w:color=\"" + color.toString() + "\"";
		if (themeColor != ThemeColor.NONE)
			ret += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(themeColor) + "\"";
		// Only 0 to 255 is written, as two-digit lowercase hex.
		if (themeShade >= 0 && themeShade < 256)
			ret += " w:themeShade=\"" + String.format("%02x", themeShade) + "\"";
		if (themeTint >= 0 && themeTint < 256)
			ret += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";
		// FALSE writes nothing and TRUE writes "1". Any other value, such as the OFF set by the
		// parser, writes "0". The shadow value below follows the same rule.
		if (frameEffect != ExtendedBoolean.FALSE)
			if (frameEffect == ExtendedBoolean.TRUE)
				ret += " w:frame=\"1\"";
			else ret += " w:frame=\"0\"";
		if (shadow != ExtendedBoolean.FALSE)
			if (shadow == ExtendedBoolean.TRUE)
				ret += " w:shadow=\"1\"";
			else ret += " w:shadow=\"0\"";
		ret = "<w:left" + ret + "/>";
		return ret;
	}
}
