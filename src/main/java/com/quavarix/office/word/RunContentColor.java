package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the font color and theme color for a run.
 */
public class RunContentColor
{
	/**
	 * Initializes a new default instance of the RunContentColor type.
	 */
	public RunContentColor()
	{
		
	}
	
	/**
	 * Initializes a new instance of the RunContentColor type with the specified color.
	 * @param color A Color value.
	 */
	public RunContentColor(Color color)
	{
		// Only color is set; themeColor stays NONE and shade and tint stay -1, so toString writes
		// only w:val.
		this.color = color;
	}
	
	/**
	 * Initializes a new instance of the RunContentColor type with the specified color
	 * and theme color.
	 * @param color A Color value.
	 * @param themeColor A ThemeColor value.
	 */
	public RunContentColor(Color color,
	                    ThemeColor themeColor)
	{
		this.color = color;
		this.themeColor = themeColor;
	}
	
	/**
	 * Initializes a new instance of the RunContentColor type with the specified color,
	 * theme color, and theme color shade.
	 * @param color A Color value.
	 * @param themeColor A ThemeColor value.
	 * @param themeShade A value that specifies how much darkening is applied
	 * to the fill color as this theme color is applied.
	 */
	public RunContentColor(Color color,
	                    ThemeColor themeColor,
	                    int themeShade)
	{
		this.color = color;
		this.themeColor = themeColor;
		this.themeShade = themeShade;
	}
	
	/**
	 * Initializes a new instance of the RunContentColor type with the specified color,
	 * theme color, theme color shade, and theme color tint.
	 * @param color A Color value.
	 * @param themeColor A ThemeColor value.
	 * @param themeShade A value that specifies how much darkening is applied
	 * to the fill color as this theme color is applied.
	 * @param themeTint A value that specifies how much opacity is applied to
	 * the original fill color and how much white is applied to create a
	 * lighter version of the fill color when a theme color is applied.
	 */
	public RunContentColor(Color color,
	                    ThemeColor themeColor,
	                    int themeShade,
	                    int themeTint)
	{
		this.color = color;
		this.themeColor = themeColor;
		this.themeShade = themeShade;
		this.themeTint = themeTint;
	}
	
	/**
	 * Initializes a new instance of the RunContentColor type from XML.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	RunContentColor(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// The reader must be on the start element of w:color, because readXml takes the attributes
		// from the current event before it moves on.
		this.readXml(reader);
	}
	
	/**
	 * Reads XML to initialize members.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	private void readXml(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// A missing or empty attribute leaves the field default in place: color null, themeColor
		// NONE, shade and tint -1.
		String val = reader.get().getAttributeValue(Util.W, "val");
		String themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		
		String themeShade = reader.get()
		                          .getAttributeValue(Util.W, "themeShade");
		
		String themeTint = reader.get()
		                         .getAttributeValue(Util.W, "themeTint");
		
		if ((val != null) && (val.length() > 0))
		{
			this.color = new Color(val);
		}
		
		if ((themeColor != null) && (themeColor.length() > 0))
		{
			this.themeColor = WordEnumUtil.parseThemeColor(themeColor);
		}
		
		// Shade and tint are kept only when exactly two characters long and are read as
		// hexadecimal, so "BF" becomes 191; any other length leaves -1. Two characters that are
		// not hex make parseInt throw NumberFormatException.
		if ((themeShade != null) && (themeShade.length() == 2))
		{
			this.themeShade = Integer.parseInt(themeShade, 16);
		}
		
		if ((themeTint != null) && (themeTint.length() == 2))
		{
			this.themeTint = Integer.parseInt(themeTint, 16);
		}
		
		// Attributes must be read before this loop, since it advances the reader and skips any
		// children up to the matching w:color end tag. The caller resumes from that end event.
		while (!(reader.get().isEndElement() &&
		         (reader.get().getLocalName() != null) &&
		         (reader.get().getNamespaceURI() != null) &&
		         reader.get().getLocalName().equals("color") &&
		         reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}
	
	/**
	 * Creates a new RunContentColor object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public RunContentColor clone()
	{
		RunContentColor clone = new RunContentColor();
		
		// Color goes through its own clone(); the enum and int fields are assigned directly.
		if (this.color != null)
		{
			clone.color = this.color.clone();
		}
		
		clone.themeColor = this.themeColor;
		clone.themeShade = this.themeShade;
		clone.themeTint = this.themeTint;
		
		return clone;
	}
	
	/**
	 * Gets the color for the text.
	 * @return A Color value.
	 */
	public Color getColor()
	{
		return this.color;
	}
	
	/**
	 * Gets the theme color for the text when a theme is applied to the document.
	 * @return A ThemeColor value.
	 */
	public ThemeColor getThemeColor()
	{
		return this.themeColor;
	}
	
	/**
	 * Gets the value which specifies how much darkening is applied to the fill
	 * color as the theme color is applied to the text. This value takes the form
	 * of an (HTML-compatible) alpha value specified as a hexadecimal number from
	 * 00h to FFh.
	 * @return A value which specifies how much darkening is applied to the
	 * fill color as the theme color is applied to the text. The value is set to
	 * -1 if a theme color shade value has not been set.
	 */
	public int getThemeShade()
	{
		return this.themeShade;
	}
	
	/**
	 * Gets the value which specifies how much white is applied to the fill
	 * color as the theme color is applied to the text. This value takes the form
	 * of an (HTML-compatible) alpha value specified as a hexadecimal number from
	 * 00h to FFh.
	 * @return A value which specifies how much white is applied to the fill
	 * color as the theme color is applied to the text. The value is set to -1
	 * if a theme color tint value has not been set.
	 */
	public int getThemeTint()
	{
		return this.themeTint;
	}
	
	/**
	 * Sets the color for the text.
	 * @param value A Color value.
	 */
	public void setColor(Color value)
	{
		this.color = value;
	}
	
	/**
	 * Sets the theme color for the text when a theme is applied to the document.
	 * @param value A ThemeColor value.
	 */
	public void setThemeColor(ThemeColor value)
	{
		this.themeColor = value;
	}
	
	/**
	 * Sets the value which specifies how much darkening is applied to the fill
	 * color as the theme color is applied to the text. This value takes the form
	 * of an (HTML-compatible) alpha value specified as a hexadecimal number from
	 * 00h to FFh.
	 * @param value The value which specifies how much darkening is applied to
	 * the fill color as the theme color is applied to the text. Specify -1 to
	 * indicate that a theme color shade value has not been set.
	 */
	public void setThemeShade(int value)
	{
		this.themeShade = value;
	}
	
	/**
	 * Sets the value which specifies how much white is applied to the fill color
	 * as the theme color is applied to the text. This value takes the form of an
	 * (HTML-compatible) alpha value specified as a hexadecimal number from 00h
	 * to FFh.
	 * @param value A value which specifies how much white is applied to the
	 * fill color as the theme color is applied to the text. Specify -1 to indicate
	 * that a theme color tint value has not been set.
	 */
	public void setThemeTint(int value)
	{
		this.themeTint = value;
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		String s = "";
		
		if (this.color != null)
		{
			s += " w:val=\"" + this.color.toString() + "\"";
		}
		
		// NONE marks an unset theme color, so no attribute is written for it.
		if (this.themeColor != ThemeColor.NONE)
		{
			s += " w:themeColor=\"" +
			     WordEnumUtil.parseThemeColor(this.themeColor) + "\"";
		}
		
		// Only values within 0 to 255 are written, so the -1 default drops the attribute. Output
		// is lowercase hex, so 191 becomes "bf".
		if ((this.themeShade >= 0) && (this.themeShade < 256))
		{
			s += " w:themeShade=\"" + String.format("%02x", this.themeShade) + "\"";
		}
		
		if ((this.themeTint >= 0) && (this.themeTint < 256))
		{
			s += " w:themeTint=\"" + String.format("%02x", this.themeTint) + "\"";
		}
		
		return "<w:color" + s + "/>";
	}
	
	private Color color;
	
	/**
	 * NONE and -1 are the unset markers that toString checks before writing each attribute, and
	 * readXml keeps them when an attribute is absent.
	 */
	private ThemeColor themeColor = ThemeColor.NONE;
	
	private int themeShade = -1;
	
	private int themeTint = -1;
}
