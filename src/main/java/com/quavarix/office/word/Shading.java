package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the pattern used to lay one color behind another using shading.
 */
public class Shading
{
	/**
	 * Initializes a new default instance of the Shading class.
	 */
	public Shading()
	{
		
	}
	
	/**
	 * Initializes a new instance of the Shading class from XML.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	public Shading(InternalXMLStreamReader reader)
	        throws XMLStreamException
	{
		// The reader must be on the start element of w:shd, because readXml takes the attributes
		// from the current event.
		this.readXml(reader);
	}
	
	/**
	 * Initializes a new instance of the Shading class with the specified pattern.
	 * @param pattern A ShadingPattern value.
	 */
	public Shading(ShadingPattern pattern)
	{
		this.pattern = pattern;
	}
	
	/**
	 * Reads XML to initialize members.
	 * @param reader The XML stream reader to read from.
	 * @throws XMLStreamException
	 */
	private void readXml(InternalXMLStreamReader reader)
	        throws XMLStreamException
	{
		// Attributes do not map to fields by name. Here color is the pattern color and fill the
		// background color. themeFill is the background theme color, and themeFillShade and
		// themeFillTint are its shade and tint. themeShade and themeTint belong to themeColor.
		String val = reader.get().getAttributeValue(Util.W, "val");
		String color = reader.get().getAttributeValue(Util.W, "color");
		String fill = reader.get().getAttributeValue(Util.W, "fill");
		String themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		String themeFill = reader.get().getAttributeValue(Util.W, "themeFill");
		
		String themeFillShade = reader.get()
		                              .getAttributeValue(Util.W, "themeFillShade");
		
		String themeFillTint = reader.get()
		                             .getAttributeValue(Util.W, "themeFillTint");
		
		String themeShade = reader.get()
		                          .getAttributeValue(Util.W, "themeShade");
		
		String themeTint = reader.get()
		                         .getAttributeValue(Util.W, "themeTint");
		
		// An empty or missing attribute leaves the default: pattern NONE, both colors null, both
		// theme colors NONE, and all shades and tints -1.
		if ((val != null) && (val.length() > 0))
		{
			this.pattern = WordEnumUtil.parseShadingPattern(val);
		}
		
		if ((color != null) && (color.length() > 0))
		{
			this.patternColor = new Color(color);
		}
		
		if ((fill != null) && (fill.length() > 0))
		{
			this.backgroundColor = new Color(fill);
		}
		
		if ((themeColor != null) && (themeColor.length() > 0))
		{
			this.themeColor = WordEnumUtil.parseThemeColor(themeColor);
		}
		
		if ((themeFill != null) && (themeFill.length() > 0))
		{
			this.backgroundThemeColor = WordEnumUtil.parseThemeColor(themeFill);
		}
		
		// All four shade and tint attributes are taken only at exactly two characters and are read
		// as hexadecimal, so "40" gives 64. Other lengths leave -1, and non-hex characters make
		// parseInt throw NumberFormatException.
		if ((themeFillShade != null) && (themeFillShade.length() == 2))
		{
			this.backgroundThemeColorShade = Integer.parseInt(themeFillShade, 16);
		}
		
		if ((themeFillTint != null) && (themeFillTint.length() == 2))
		{
			this.backgroundThemeColorTint = Integer.parseInt(themeFillTint, 16);
		}
		
		if ((themeShade != null) && (themeShade.length() == 2))
		{
			this.themeColorShade = Integer.parseInt(themeShade, 16);
		}
		
		if ((themeTint != null) && (themeTint.length() == 2))
		{
			this.themeColorTint = Integer.parseInt(themeTint, 16);
		}
		
		// This runs after every attribute has been read. It skips any children up to the w:shd end
		// tag, so the caller resumes after this element.
		while (!(reader.get().isEndElement() &&
		         (reader.get().getLocalName() != null) &&
		         (reader.get().getNamespaceURI() != null) &&
		         reader.get().getLocalName().equals("shd") &&
		         reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}
	
	/**
	 * Creates a new Shading object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public Shading clone()
	{
		Shading clone = new Shading();
		
		// Both Color fields go through Color.clone() when set; the enum and int fields are
		// assigned directly.
		if (this.backgroundColor != null)
		{
			clone.backgroundColor = this.backgroundColor.clone();
		}
		
		clone.backgroundThemeColor = this.backgroundThemeColor;
		clone.backgroundThemeColorShade = this.backgroundThemeColorShade;
		clone.backgroundThemeColorTint = this.backgroundThemeColorTint;
		clone.pattern = this.pattern;
		
		if (this.patternColor != null)
		{
			clone.patternColor = this.patternColor.clone();
		}
		
		clone.themeColor = this.themeColor;
		clone.themeColorShade = this.themeColorShade;
		clone.themeColorTint = this.themeColorTint;
		
		return clone;
	}
	
	/**
	 * Gets the background color of the shaded area. This color value is only used
	 * if the value of the Pattern property is something other than None.
	 * @return Gets the background color of the shaded area.
	 */
	public Color getBackgroundColor()
	{
		return this.backgroundColor;
	}
	
	/**
	 * Gets the theme color to be used for the page color when a theme is applied
	 * to the document.
	 * @return The theme color to be used for the page color when a theme is
	 * applied to the document.
	 */
	public ThemeColor getBackgroundThemeColor()
	{
		return this.backgroundThemeColor;
	}
	
	/**
	 * Gets the value which specifies how much darkening is applied to the fill
	 * color when the document background is used as the fill color using the
	 * specified background theme color. This value takes the form of an HTML-
	 * compatible alpha value specified as a hexadecimal number from 00h to FFh.
	 * @return The value which specifies how much darkening is applied to the fill
	 * color when the document background is used as the fill color using the
	 * specified background theme color. This value is set to -1 if not present.
	 */
	public int getBackgroundThemeColorShade()
	{
		return this.backgroundThemeColorShade;
	}
	
	/**
	 * Gets the value which specifies how much opacity is applied to the original
	 * fill color and how much white is applied to create a lighter version of
	 * the fill color when the document background is used as the fill color using
	 * the specified background theme color. This value takes the form of an HTML-
	 * compatible alpha value specified as a hexadecimal number from 00h to FFh.
	 * @return The value which specifies how much opacity is applied to the
	 * original fill color when the document background is used as the fill color
	 * using the specified background theme color. This value is set to -1 if not
	 * present.
	 */
	public int getBackgroundThemeColorTint()
	{
		return this.backgroundThemeColorTint;
	}
	
	/**
	 * Gets the pattern used to shade the contents of the element. The values used
	 * determine how the contents of the element are shaded.
	 * @return Gets the pattern used to shade the contents of the element.
	 */
	public ShadingPattern getPattern()
	{
		return this.pattern;
	}
	
	/**
	 * Gets the color that is used to apply the pattern to the contents of the
	 * element. This color value is only used if the value of the Pattern property
	 * is something other than Clear.
	 * @return The color that is used to apply the pattern to the contents of
	 * the element.
	 */
	public Color getPatternColor()
	{
		return this.patternColor;
	}
	
	/**
	 * Gets the color to be used for the text color when a theme is applied
	 * to the document.
	 * @return The color to be used for the text color when a theme is applied
	 * to the document.
	 */
	public ThemeColor getThemeColor()
	{
		return this.themeColor;
	}
	
	/**
	 * Gets a value which specifies how much darkening is applied to the fill
	 * color when the specify theme color is used as the fill color. This value
	 * takes the form of an HTML-compatible alpha value specified as a hexadecimal
	 * number from 00h to FFh.
	 * @return The value which specifies how much darkening is applied to the fill
	 * color when the fill color is specified using a theme color. This value is
	 * set to -1 if not present.
	 */
	public int getThemeColorShade()
	{
		return this.themeColorShade;
	}
	
	/**
	 * Gets a value which specifies how much white is applied to the fill color
	 * when the specify theme color is used as the fill color. This value takes
	 * the form of an HTML-compatible alpha value specified as a hexadecimal number
	 * from 00h to FFh.
	 * @return The value which specifies how much white is applied to the fill
	 * color when the specify theme color is used as the fill color. This value is
	 * set to -1 if not present.
	 */
	public int getThemeColorTint()
	{
		return this.themeColorTint;
	}
	
	/**
	 * Sets the background color of the shaded area. This color value is only used
	 * if the value of the Pattern property is something other than None.
	 * @param value The background color of the shaded area.
	 */
	public void setBackgroundColor(Color value)
	{
		this.backgroundColor = value;
	}
	
	/**
	 * Sets the theme color to be used for the page color when a theme is applied
	 * to the document.
	 * @param value The theme color to be used for the page color when a theme is
	 * applied to the document.
	 */
	public void setBackgroundThemeColor(ThemeColor value)
	{
		this.backgroundThemeColor = value;
	}
	
	/**
	 * Sets the value which specifies how much darkening is applied to the fill
	 * color when the document background is used as the fill color using the
	 * specified background theme color. This value takes the form of an HTML-
	 * compatible alpha value specified as a hexadecimal number from 00h to FFh.
	 * @param value The value which specifies how much darkening is applied to
	 * the fill color when the document background is used as the fill color using
	 * the specified background theme color. This value is set to -1 if not present.
	 */
	public void setBackgroundThemeColorShade(int value)
	{
		this.backgroundThemeColorShade = value;
	}
	
	/**
	 * Sets the value which specifies how much opacity is applied to the original
	 * fill color and how much white is applied to create a lighter version of
	 * the fill color when the document background is used as the fill color using
	 * the specified background theme color. This value takes the form of an HTML-
	 * compatible alpha value specified as a hexadecimal number from 00h to FFh.
	 * @param value The value which specifies how much opacity is applied to the
	 * original fill color when the document background is used as the fill color
	 * using the specified background theme color. This value is set to -1 if not
	 * present.
	 */
	public void setBackgroundThemeColorTint(int value)
	{
		this.backgroundThemeColorTint = value;
	}
	
	/**
	 * Sets the pattern used to shade the contents of the element. The values used
	 * determine how the contents of the element are shaded.
	 * @param value The pattern used to shade the contents of the element.
	 */
	public void setPattern(ShadingPattern value)
	{
		this.pattern = value;
	}
	
	/**
	 * Sets the color that is used to apply the pattern to the contents of the
	 * element. This color value is only used if the value of the Pattern property
	 * is something other than Clear.
	 * @param value The color that is used to apply the pattern to the contents of
	 * the element.
	 */
	public void setPatternColor(Color value)
	{
		this.patternColor = value;
	}
	
	/**
	 * Sets the color to be used for the text color when a theme is applied
	 * to the document.
	 * @param value The color to be used for the text color when a theme is applied
	 * to the document.
	 */
	public void setThemeColor(ThemeColor value)
	{
		this.themeColor = value;
	}
	
	/**
	 * Sets the value which specifies how much darkening is applied to the fill
	 * color when the specify theme color is used as the fill color. This value
	 * takes the form of an HTML-compatible alpha value specified as a hexadecimal
	 * number from 00h to FFh.
	 * @param value The value which specifies how much darkening is applied to
	 * the fill color when the fill color is specified using a theme color. This
	 * value is set to -1 if not present.
	 */
	public void setThemeColorShade(int value)
	{
		this.themeColorShade = value;
	}
	
	/**
	 * Sets a value which specifies how much white is applied to the fill color
	 * when the specify theme color is used as the fill color. This value takes
	 * the form of an HTML-compatible alpha value specified as a hexadecimal number
	 * from 00h to FFh.
	 * @param value The value which specifies how much white is applied to the
	 * fill color when the specify theme color is used as the fill color. This
	 * value is set to -1 if not present.
	 */
	public void setThemeColorTint(int value)
	{
		this.themeColorTint = value;
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// w:val is always written, even for the default NONE pattern, whereas every other
		// attribute is left out when unset.
		String s = "<w:shd w:val=\"" +
		           WordEnumUtil.parseShadingPattern(this.pattern) + "\"";
		
		if (this.patternColor != null)
		{
			s += " w:color=\"" + this.patternColor.toString() + "\"";
		}
		
		if (this.backgroundColor != null)
		{
			s += " w:fill=\"" + this.backgroundColor.toString() + "\"";
		}
		
		// A ThemeColor of NONE means no theme color, so the attribute is omitted.
		if (this.themeColor != ThemeColor.NONE)
		{
			s += " w:themeColor=\"" +
			     WordEnumUtil.parseThemeColor(this.themeColor) + "\"";
		}
		
		if (this.backgroundThemeColor != ThemeColor.NONE)
		{
			s += " w:themeFill=\"" +
			     WordEnumUtil.parseThemeColor(this.backgroundThemeColor) + "\"";
		}
		
		// Shades and tints are written only within 0 to 255, so the -1 default omits them. Output
		// is lowercase hex, so 64 becomes "40".
		if ((this.backgroundThemeColorShade >= 0) &&
		    (this.backgroundThemeColorShade < 256))
		{
			s += " w:themeFillShade=\"" +
			     String.format("%02x", this.backgroundThemeColorShade) + "\"";
		}
		
		if ((this.backgroundThemeColorTint >= 0) &&
		    (this.backgroundThemeColorTint < 256))
		{
			s += " w:themeFillTint=\"" +
			     String.format("%02x", this.backgroundThemeColorTint) + "\"";
		}
		
		if ((this.themeColorShade >= 0) && (this.themeColorShade < 256))
		{
			s += " w:themeShade=\"" + String.format("%02x", this.themeColorShade) + "\"";
		}
		
		if ((this.themeColorTint >= 0) && (this.themeColorTint < 256))
		{
			s += " w:themeTint=\"" + String.format("%02x", this.themeColorTint) + "\"";
		}
		
		return s + "/>";
	}
	
	private Color backgroundColor;
	
	private Color patternColor;
	
	/**
	 * NONE and -1 are the unset markers that toString checks, and readXml keeps them when an
	 * attribute is absent.
	 */
	private ShadingPattern pattern = ShadingPattern.NONE;
	
	private ThemeColor themeColor = ThemeColor.NONE;
	
	private ThemeColor backgroundThemeColor = ThemeColor.NONE;
	
	private int backgroundThemeColorShade = -1;
	
	private int backgroundThemeColorTint = -1;
	
	private int themeColorShade = -1;
	
	private int themeColorTint = -1;
}
