/*
 * Border subclass for the w:bottom element. Its reader constructor repeats Border's attribute
 * parsing inline, because Border.readXml is private and stops at w:bdr, and it advances the stream
 * to the w:bottom end tag instead. clone returns a BottomBorder rather than a plain Border.
 * toString writes the same attributes under w:bottom, with the on/off flags written as "1" and
 * "0".
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class BottomBorder extends Border
{
	public BottomBorder()
	{
	}

	/**
	 * There is no explicit super call, so Border() runs first and sets the -1, NONE and FALSE
	 * defaults that missing attributes keep.
	 */
	public BottomBorder(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		String valAttr = xmlReader.get().getAttributeValue(Util.W, "val");
		String szAttr = xmlReader.get().getAttributeValue(Util.W, "sz");
		String spaceAttr = xmlReader.get().getAttributeValue(Util.W, "space");
		String colorAttr = xmlReader.get().getAttributeValue(Util.W, "color");
		String themeColorAttr = xmlReader.get().getAttributeValue(Util.W, "themeColor");
		String themeShadeAttr = xmlReader.get().getAttributeValue(Util.W, "themeShade");
		String themeTintAttr = xmlReader.get().getAttributeValue(Util.W, "themeTint");
		String frameAttr = xmlReader.get().getAttributeValue(Util.W, "frame");
		String shadowAttr = xmlReader.get().getAttributeValue(Util.W, "shadow");

		if (valAttr != null)
			this.style = WordEnumUtil.parseStandardBorderStyle(valAttr);

		if (szAttr != null && szAttr.length() > 0)
			this.width = Integer.parseInt(szAttr);

		if (spaceAttr != null && spaceAttr.length() > 0)
			this.space = Integer.parseInt(spaceAttr);

		if (colorAttr != null && colorAttr.length() > 0)
			this.color = new Color(colorAttr);

		if (themeColorAttr != null && themeColorAttr.length() > 0)
			this.themeColor = WordEnumUtil.parseThemeColor(themeColorAttr);

		// Follows the same two-character hexadecimal rule as Border: "40" gives 64, and any other
		// length is ignored.
		if (themeShadeAttr != null && themeShadeAttr.length() == 2)
			this.themeShade = Integer.parseInt(themeShadeAttr, 16);

		if (themeTintAttr != null && themeTintAttr.length() == 2)
			this.themeTint = Integer.parseInt(themeTintAttr, 16);

		// A present attribute yields TRUE or OFF through parseOnOff, and an absent one stays
		// FALSE, which preserves whether it was written.
		if (frameAttr != null)
		{
			if (EnumUtil.parseOnOff(frameAttr))
				this.frameEffect = ExtendedBoolean.TRUE;
			else
				this.frameEffect = ExtendedBoolean.OFF;
		}

		if (shadowAttr != null)
		{
			if (EnumUtil.parseOnOff(shadowAttr))
				this.shadow = ExtendedBoolean.TRUE;
			else
				this.shadow = ExtendedBoolean.OFF;
		}

		// Stops on the w:bottom end tag, so the caller's stream continues after this element.
		while (!xmlReader.get().isEndElement() || xmlReader.get().getLocalName() == null || xmlReader.get().getNamespaceURI() == null || !xmlReader.get().getLocalName().equals("bottom") || !xmlReader.get().getNamespaceURI().equals(Util.W))
		{
			xmlReader.get().next();
		}
	}

	/**
	 * The Border() defaults apply first; only style is replaced.
	 */
	public BottomBorder(StandardBorderStyle style)
	{
		this.style = style;
	}

	@Override
	public BottomBorder clone()
	{
		// Returns the subclass type so copies keep the w:bottom tag. The color is cloned and the
		// other fields are assigned directly.
		BottomBorder b = new BottomBorder();

		if (this.color != null)
			b.color = this.color.clone();

		b.shadow = this.shadow;
		b.space = this.space;
		b.style = this.style;
		b.themeColor = this.themeColor;
		b.themeShade = this.themeShade;
		b.themeTint = this.themeTint;
		b.width = this.width;
		b.frameEffect = this.frameEffect;

		return b;
	}

	@Override
	public String toString()
	{
		String attributes = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(this.style) + "\"";

		if (this.width >= 0)
			attributes += " w:sz=\"" + this.width + "\"";

		if (this.space >= 0)
			attributes += " w:space=\"" + this.space + "\"";

		if (this.color != null)
			attributes += " w:color=\"" + this.color.toString() + "\"";

		if (this.themeColor != ThemeColor.NONE)
			attributes += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(this.themeColor) + "\"";

		if (this.themeShade >= 0 && this.themeShade < 256)
			attributes += " w:themeShade=\"" + String.format("%02x", this.themeShade) + "\"";

		if (this.themeTint >= 0 && this.themeTint < 256)
			attributes += " w:themeTint=\"" + String.format("%02x", this.themeTint) + "\"";

		// Frame TRUE gives w:frame="1", OFF gives "0", and FALSE writes nothing.
		if (this.frameEffect != ExtendedBoolean.FALSE)
		{
			if (this.frameEffect == ExtendedBoolean.TRUE)
				attributes += " w:frame=\"1\"";
			else
				attributes += " w:frame=\"0\"";
		}

		if (this.shadow != ExtendedBoolean.FALSE)
		{
			if (this.shadow == ExtendedBoolean.TRUE)
				attributes += " w:shadow=\"1\"";
			else
				attributes += " w:shadow=\"0\"";
		}

		return "<w:bottom" + attributes + "/>";
	}

}
