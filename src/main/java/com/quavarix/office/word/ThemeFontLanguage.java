package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * This element specifies the language locales which will have their own theme
 * font picked for them when they don't have explicit formatting specified at 
 * the run level
 *
 */
public class ThemeFontLanguage
{
	/**
	 * The complex script language locale which is used to determine which theme
	 * font should be used in complex script character ranges.  
	 */
	private String complexScriptLanguage;
	
	/**
	 * The east asian language locale which is used to determine which theme 
	 * font should be used in east asian character ranges.
	 */
	private String eastAsianLanguage;
	
	/**
	 * The latin language locale which is used to determine which theme font
	 * should be used in normal latin character ranges.  This element actually
	 * specifies attribute instead of element content
	 */
	private String latinLanguage;
	
	/**
	 * Constructor
	 */
	public ThemeFontLanguage()
	{
	}
	
	/**
	 * Builds the settings from the w:themeFontLang start element the reader is on and leaves the
	 * reader on its end tag.
	 */
	ThemeFontLanguage(InternalXMLStreamReader xr) throws XMLStreamException
	{
		read(xr);
	}

	private void read(InternalXMLStreamReader xr) throws XMLStreamException
	{
		// Values are stored as raw strings. Unlike ThemeColorMapping, an empty attribute is kept
		// as an empty string rather than ignored, and toString writes it back as an empty
		// attribute. A missing attribute stays null.
		complexScriptLanguage = xr.get().getAttributeValue(Util.W, "bidi");
		eastAsianLanguage     = xr.get().getAttributeValue(Util.W, "eastAsia");
		// The latin locale comes from w:val, not from an attribute of its own.
		latinLanguage         = xr.get().getAttributeValue(Util.W, "val");
		
		// Skips any content up to the matching w:themeFontLang end tag. isEndElement is tested
		// first because getLocalName throws on events that are not elements.
		while (!(xr.get().isEndElement() && xr.get().getLocalName() != null && xr.get().getNamespaceURI() != null && xr.get().getLocalName().equals("themeFontLang") && xr.get().getNamespaceURI().equals(Util.W)))
		{
			xr.get().next();
		}
	}
	
	public ThemeFontLanguage clone()
	{
		ThemeFontLanguage theme = new ThemeFontLanguage();
		// Strings are immutable, so sharing the references gives an independent copy.
		theme.complexScriptLanguage    = this.complexScriptLanguage;
		theme.eastAsianLanguage        = this.eastAsianLanguage;
		theme.latinLanguage            = this.latinLanguage;
		
		return theme;
	}
	
	/**
     * The complex script language locale which is used to determine which theme
	 * font should be used in complex script character ranges.
	 */
	public String getComplexScriptLanguage()
	{
		return complexScriptLanguage;
	}
	
	/**
     * The east asian language locale which is used to determine which theme 
	 * font should be used in east asian character ranges.
     */
    public String getEastAsianLanguage()
	{
		return eastAsianLanguage;
	}
	
	/**
     * The latin language locale which is used to determine which theme font
	 * should be used in normal latin character ranges.  This element actually
	 * specifies attribute instead of element content
	 */
	public String getLatinLanguage()
	{
		return latinLanguage;
	}
	
	/**
	 * The complex script language locale which is used to determine which theme
	 * font should be used in complex script character ranges.
	 */
	public void setComplexScriptLanguage(String complexScriptLanguage)
	{
		this.complexScriptLanguage = complexScriptLanguage;
	}
	
	/**
     * The east asian language locale which is used to determine which theme 
	 * font should be used in east asian character ranges.
     */
    public void setEastAsianLanguage(String eastAsianLanguage)
	{
		this.eastAsianLanguage = eastAsianLanguage;
	}
	
	/**
     * The latin language locale which is used to determine which theme font
	 * should be used in normal latin character ranges.  This element actually
	 * specifies attribute instead of element content
	 */
	public void setLatinLanguage(String latinLanguage)
	{
		this.latinLanguage = latinLanguage;
	}

	public String toString()
	{
		String str = "";

		// Null fields are omitted. Values pass through Util.encodeEscapeCharacters before being
		// quoted. The order is val, eastAsia, bidi.
		if (latinLanguage != null)
			str += " w:val=\"" + Util.encodeEscapeCharacters(latinLanguage) + "\"";
		if (eastAsianLanguage != null)
			str += " w:eastAsia=\"" + Util.encodeEscapeCharacters(eastAsianLanguage) + "\"";
		if (complexScriptLanguage != null)
			str += " w:bidi=\"" + Util.encodeEscapeCharacters(complexScriptLanguage) + "\"";

		return "<w:themeFontLang" + str + "/>";
	}

}
