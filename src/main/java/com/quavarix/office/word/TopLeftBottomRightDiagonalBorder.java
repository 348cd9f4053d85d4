/*
 * Reads a w:tl2br element's attributes from an XML stream into the fields inherited from Border,
 * copies them with clone, and writes them back as a self-closing w:tl2br element in toString. The
 * reader must be positioned on the w:tl2br start element when the reading constructor runs, since
 * attributes are taken from the current event. The constructor then moves the reader to the
 * matching end element. Attributes that are absent leave their field unchanged from Border's
 * value.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class TopLeftBottomRightDiagonalBorder extends Border
{
	public TopLeftBottomRightDiagonalBorder()
	{
	}
	
	public TopLeftBottomRightDiagonalBorder(InternalXMLStreamReader xr) throws XMLStreamException
	{
		String style = xr.get().getAttributeValue(Util.W, "val");
		String width = xr.get().getAttributeValue(Util.W, "sz");
		String space = xr.get().getAttributeValue(Util.W, "space");
		String color = xr.get().getAttributeValue(Util.W, "color");
		String themeColor = xr.get().getAttributeValue(Util.W, "themeColor");
		String themeShade = xr.get().getAttributeValue(Util.W, "themeShade");
		String themeTint = xr.get().getAttributeValue(Util.W, "themeTint");
		String frame = xr.get().getAttributeValue(Util.W, "frame");
		String shadow = xr.get().getAttributeValue(Util.W, "shadow");
		
		if (style != null)
			this.style = WordEnumUtil.parseStandardBorderStyle(style);
		
		// Empty strings are skipped here, but a non-numeric sz or space makes Integer.parseInt
		// throw NumberFormatException.
		if (width != null && width.length() > 0)
			this.width = Integer.parseInt(width);
		
		if (space != null && space.length() > 0)
			this.space = Integer.parseInt(space);
		
		if (color != null && color.length() > 0)
			this.color = new Color(color);

		if (themeColor != null && themeColor.length() > 0)
			this.themeColor = WordEnumUtil.parseThemeColor(themeColor);

		// Only a two-character value is parsed as hexadecimal: "0A" gives 10, and a one- or
		// three-character value is ignored.
		if (themeShade != null && themeShade.length() == 2)
			this.themeShade = Integer.parseInt(themeShade, 16);

		if (themeTint != null && themeTint.length() == 2)
			this.themeTint = Integer.parseInt(themeTint, 16);

		if (frame != null)
		{
			if (EnumUtil.parseOnOff(frame))
				frameEffect = ExtendedBoolean.TRUE;
			else
				frameEffect = ExtendedBoolean.OFF;
		}
		
		if (shadow != null)
		{
			// A shadow value that parseOnOff rejects becomes OFF, not FALSE, so the attribute
			// survives a round trip as w:shadow="0".
			if (EnumUtil.parseOnOff(shadow))
				this.shadow = ExtendedBoolean.TRUE;
			else
				this.shadow = ExtendedBoolean.OFF;
		}

		// Moves past any nested content so that parsing continues after this element's own end
		// tag.
		while (!(xr.get().isEndElement() && xr.get().getLocalName() != null && xr.get().getNamespaceURI() != null && xr.get().getLocalName().equals("tl2br") && xr.get().getNamespaceURI().equals(Util.W)))
		{
			xr.get().next();
		}
	}
	
	public TopLeftBottomRightDiagonalBorder(StandardBorderStyle style)
	{
		this.style = style;
	}

	public TopLeftBottomRightDiagonalBorder clone()
	{
		TopLeftBottomRightDiagonalBorder b = new TopLeftBottomRightDiagonalBorder();
		
		// A null color stays null in the copy; otherwise the copy gets its own Color, so the two
		// borders do not share one.
		if (color != null)
			b.color = color.clone();
		
		b.shadow          = this.shadow;
		b.space           = this.space;
		b.style           = this.style;
		b.themeColor      = this.themeColor;
		b.themeShade      = this.themeShade;
		b.themeTint       = this.themeTint;
		b.width           = this.width;
		b.frameEffect     = this.frameEffect;
		
		return b;
	}
	
	public String toString()
	{
		String str = "";

		// w:val is written unconditionally, unlike every other attribute here.
		str += " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(style) + "\"";
		if (width >= 0)
			str += " w:sz=\"" + width + "\"";
		if (space >= 0)
			str += " w:space=\"" + space + "\"";
		if (color != null)
			str += " w:color=\"" + color.toString() + "\"";
		
		if (themeColor != ThemeColor.NONE)
			str += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(themeColor) + "\"";
		
		// Values outside 0 to 255 are dropped; 10 is written as "0a" through the %02x format.
		if (themeShade >= 0 && themeShade < 256)
			str += " w:themeShade=\"" + String.format("%02x", themeShade) + "\"";

		if (themeTint >= 0 && themeTint < 256)
			str += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";

		if (frameEffect != ExtendedBoolean.FALSE)
		{
			if (frameEffect == ExtendedBoolean.TRUE)
				str += " w:frame=\"1\"";
			else
				str += " w:frame=\"0\"";
		}
		
		// Three-way output: FALSE leaves shadow out, TRUE writes "1" and OFF or any other value
		// writes "0".
		if (shadow != ExtendedBoolean.FALSE)
		{
			if (shadow == ExtendedBoolean.TRUE)
				str += " w:shadow=\"1\"";
			else
				str += " w:shadow=\"0\"";
		}

		return "<w:tl2br" + str + "/>";
	}
}
