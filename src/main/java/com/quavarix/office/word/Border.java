/*
 * Holds the attributes of a w:bdr border element and converts them in both directions: style,
 * width, spacing, explicit or theme colour with shade and tint, and the frame and shadow flags.
 * The package-private reader constructor sets defaults and then calls readXml, which overwrites
 * only the attributes present and moves the stream to the closing w:bdr tag. Integers use -1 for
 * unset and the flags use FALSE for absent, so toString writes back only the attributes that were
 * set, plus w:val, which it always writes. clone gives a copy with its own Color.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Border
{
	protected Color color;
	/**
	 * FALSE means the attribute was absent; TRUE and OFF record an explicit on or off value so
	 * toString can write it back.
	 */
	protected ExtendedBoolean frameEffect;
	protected ExtendedBoolean shadow;
	protected int space;
	protected int width;
	protected ThemeColor themeColor;
	/**
	 * Holds 0 to 255, parsed from a two-digit hexadecimal attribute; -1 means unset.
	 */
	protected int themeShade;
	protected int themeTint;
	protected StandardBorderStyle style;

	public Border()
	{
		this.frameEffect = ExtendedBoolean.FALSE;
		this.shadow = ExtendedBoolean.FALSE;
		this.space = -1;
		this.width = -1;
		this.themeColor = ThemeColor.NONE;
		this.themeShade = -1;
		this.themeTint = -1;
		this.style = StandardBorderStyle.NONE;
	}

	/**
	 * Sets the same defaults as the no-argument constructor before readXml, so attributes missing
	 * from the element keep their unset values.
	 */
	Border(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.frameEffect = ExtendedBoolean.FALSE;
		this.shadow = ExtendedBoolean.FALSE;
		this.space = -1;
		this.width = -1;
		this.themeColor = ThemeColor.NONE;
		this.themeShade = -1;
		this.themeTint = -1;
		this.style = StandardBorderStyle.NONE;

		this.readXml(xmlReader);
	}

	/**
	 * Differs from the no-argument defaults only in style; color stays null.
	 */
	public Border(StandardBorderStyle style)
	{
		this.frameEffect = ExtendedBoolean.FALSE;
		this.shadow = ExtendedBoolean.FALSE;
		this.space = -1;
		this.width = -1;
		this.themeColor = ThemeColor.NONE;
		this.themeShade = -1;
		this.themeTint = -1;

		this.style = style;
	}

	private void readXml(InternalXMLStreamReader xmlReader) throws XMLStreamException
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

		// Unlike the other attributes, an empty val is still passed to parseStandardBorderStyle.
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

		// Accepts exactly two characters, read as hexadecimal: "BF" gives 191, while "B" or "0BF"
		// leave the shade at -1. Two non-hex characters throw NumberFormatException.
		if (themeShadeAttr != null && themeShadeAttr.length() == 2)
			this.themeShade = Integer.parseInt(themeShadeAttr, 16);

		if (themeTintAttr != null && themeTintAttr.length() == 2)
			this.themeTint = Integer.parseInt(themeTintAttr, 16);

		if (frameAttr != null)
		{
			// A present frame attribute becomes TRUE or OFF according to parseOnOff. When it is
			// absent the field stays FALSE, which toString does not write.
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

		// Reads past any events up to the w:bdr end tag, so the caller resumes after this element.
		while (!xmlReader.get().isEndElement() || xmlReader.get().getLocalName() == null || xmlReader.get().getNamespaceURI() == null || !xmlReader.get().getLocalName().equals("bdr") || !xmlReader.get().getNamespaceURI().equals(Util.W))
		{
			xmlReader.get().next();
		}
	}

	@Override
	public Border clone()
	{
		// new Border() supplies the defaults, which are then overwritten. The Color is copied
		// through its clone, while the other fields are assigned directly.
		Border b = new Border();

		if (this.color != null)
			b.color = this.color.clone();

		b.frameEffect = this.frameEffect;
		b.shadow = this.shadow;
		b.space = this.space;
		b.style = this.style;
		b.themeColor = this.themeColor;
		b.themeShade = this.themeShade;
		b.themeTint = this.themeTint;
		b.width = this.width;

		return b;
	}

	public Color getColor()
	{
		return this.color;
	}

	public ExtendedBoolean getFrameEffect()
	{
		return this.frameEffect;
	}

	public ExtendedBoolean getShadow()
	{
		return this.shadow;
	}

	public int getSpace()
	{
		return this.space;
	}

	public StandardBorderStyle getStyle()
	{
		return this.style;
	}

	public ThemeColor getThemeColor()
	{
		return this.themeColor;
	}

	public int getThemeShade()
	{
		return this.themeShade;
	}

	public int getThemeTint()
	{
		return this.themeTint;
	}

	public int getWidth()
	{
		return this.width;
	}

	public void setColor(Color value)
	{
		this.color = value;
	}

	public void setFrameEffect(ExtendedBoolean value)
	{
		this.frameEffect = value;
	}

	public void setShadow(ExtendedBoolean value)
	{
		this.shadow = value;
	}

	public void setSpace(int value)
	{
		this.space = value;
	}

	public void setStyle(StandardBorderStyle value)
	{
		this.style = value;
	}

	public void setThemeColor(ThemeColor value)
	{
		this.themeColor = value;
	}

	public void setThemeShade(int value)
	{
		this.themeShade = value;
	}

	public void setThemeTint(int value)
	{
		this.themeTint = value;
	}

	public void setWidth(int value)
	{
		this.width = value;
	}

	@Override
	public String toString()
	{
		// w:val is written even when style is NONE; every other attribute appears only when set.
		String attributes = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(this.style) + "\"";

		if (this.width >= 0)
			attributes += " w:sz=\"" + this.width + "\"";

		if (this.space >= 0)
			attributes += " w:space=\"" + this.space + "\"";

		if (this.color != null)
			attributes += " w:color=\"" + this.color.toString() + "\"";

		if (this.themeColor != ThemeColor.NONE)
			attributes += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(this.themeColor) + "\"";

		// Values outside 0..255 are left out; 191 is written as lowercase "bf" and 5 as "05".
		if (this.themeShade >= 0 && this.themeShade < 256)
			attributes += " w:themeShade=\"" + String.format("%02x", this.themeShade) + "\"";

		if (this.themeTint >= 0 && this.themeTint < 256)
			attributes += " w:themeTint=\"" + String.format("%02x", this.themeTint) + "\"";

		// TRUE is written as "true" and OFF as "false", whereas BottomBorder writes the same flags
		// as "1" and "0".
		if (this.frameEffect != ExtendedBoolean.FALSE)
		{
			if (this.frameEffect == ExtendedBoolean.TRUE)
				attributes += " w:frame=\"true\"";
			else
				attributes += " w:frame=\"false\"";
		}

		if (this.shadow != ExtendedBoolean.FALSE)
		{
			if (this.shadow == ExtendedBoolean.TRUE)
				attributes += " w:shadow=\"true\"";
			else
				attributes += " w:shadow=\"false\"";
		}

		return "<w:bdr" + attributes + "/>";
	}

}
