package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * It is a element (of type w:CT_ColorSchemeMapping) that contains XML data
 * mapping the theme colors to the corresponding color as specified
 *
 */
public class ThemeColorMapping
{
	/**
	 * The indicator that accent color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference accent1;

	/**
	 * The indicator that accent color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference accent2;

	/**
	 * The indicator that accent color 3 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference accent3;

	/**
	 * The indicator that accent color 4 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference accent4;

	/**
	 * The indicator that accent color 5 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference accent5;
	
	/**
	 * The indicator that accent color 6 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference accent6;
	
	/**
	 * The indicator that background color 1 maps to is the same color as
	 * specified by the current theme.
	 */
	private ThemeColorReference background1;
	
	/**
	 * The indicator that background color 2 maps to is the same color as
	 * specified by the current theme.
	 */
	private ThemeColorReference background2;

	/**
	 * The indicator that a followed hyperlink maps to is the same color as
	 * specified by the current theme.
	 */
	private ThemeColorReference followedHyperlink;
    
	/**
	 * The indicator that the hyperlink maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference hyperlink;
	
	/**
	 * The indicator that text color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference text1;
	
	/**
	 * The indicator that text color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	private ThemeColorReference text2;
	
	/**
	 * Constructor
	 */
	public ThemeColorMapping()
	{
	}
	
	/**
	 * Builds the mapping from the w:clrSchemeMapping start element the reader is on. On return the
	 * reader sits on that element's end tag.
	 */
	ThemeColorMapping(InternalXMLStreamReader xr) throws XMLStreamException
	{
		read(xr);
	}

	/**
	 * All attributes are captured first because they can only be read while the reader is still on
	 * the start element, and the skip loop below moves it off.
	 */
	private void read(InternalXMLStreamReader xr) throws XMLStreamException
	{
		// Only attributes in the Util.W namespace match, so an attribute without that namespace
		// reads as null and its field stays unset.
		String accent1 = xr.get().getAttributeValue(Util.W, "accent1");
		String accent2 = xr.get().getAttributeValue(Util.W, "accent2");
		String accent3 = xr.get().getAttributeValue(Util.W, "accent3");
		String accent4 = xr.get().getAttributeValue(Util.W, "accent4");
		String accent5 = xr.get().getAttributeValue(Util.W, "accent5");
		String accent6 = xr.get().getAttributeValue(Util.W, "accent6");
		String background1 = xr.get().getAttributeValue(Util.W, "bg1");
		String background2 = xr.get().getAttributeValue(Util.W, "bg2");
		String followedHyperlink = xr.get().getAttributeValue(Util.W, "followedHyperlink");
		String hyperlink = xr.get().getAttributeValue(Util.W, "hyperlink");
		String text1 = xr.get().getAttributeValue(Util.W, "t1");
		String text2 = xr.get().getAttributeValue(Util.W, "t2");
		
		// A missing or empty attribute leaves the field at its previous value, which is null on a
		// freshly built instance. Only non-empty text reaches the parser.
		if (accent1 != null && accent1.length() > 0)
			this.accent1 = WordEnumUtil.parseThemeColorReference(accent1);
		
		if (accent2 != null && accent2.length() > 0)
			this.accent2 = WordEnumUtil.parseThemeColorReference(accent2);
		
		if (accent3 != null && accent3.length() > 0)
			this.accent3 = WordEnumUtil.parseThemeColorReference(accent3);
		
		if (accent4 != null && accent4.length() > 0)
			this.accent4 = WordEnumUtil.parseThemeColorReference(accent4);
		
		if (accent5 != null && accent5.length() > 0)
			this.accent5 = WordEnumUtil.parseThemeColorReference(accent5);
		
		if (accent6 != null && accent6.length() > 0)
			this.accent6 = WordEnumUtil.parseThemeColorReference(accent6);
		
		if (background1 != null && background1.length() > 0)
			this.background1 = WordEnumUtil.parseThemeColorReference(background1);
		
		if (background2 != null && background2.length() > 0)
			this.background2 = WordEnumUtil.parseThemeColorReference(background2);
		
		if (followedHyperlink != null && followedHyperlink.length() > 0)
			this.followedHyperlink = WordEnumUtil.parseThemeColorReference(followedHyperlink);
		
		if (hyperlink != null && hyperlink.length() > 0)
			this.hyperlink = WordEnumUtil.parseThemeColorReference(hyperlink);
		
		if (text1 != null && text1.length() > 0)
			this.text1 = WordEnumUtil.parseThemeColorReference(text1);
		
		if (text2 != null && text2.length() > 0)
			this.text2 = WordEnumUtil.parseThemeColorReference(text2);

		// Advances to the matching w:clrSchemeMapping end tag so the caller resumes after this
		// element, and any child content is skipped. isEndElement is tested first because
		// getLocalName throws IllegalStateException on events that are not elements.
		while (!(xr.get().isEndElement() && xr.get().getLocalName() != null && xr.get().getNamespaceURI() != null && xr.get().getLocalName().equals("clrSchemeMapping") && xr.get().getNamespaceURI().equals(Util.W)))
		{
			xr.get().next();
		}
	}

	/**
	 * Builds a new instance instead of calling super.clone. Enum values are shared constants, so
	 * copying the references gives a fully independent mapping.
	 */
	public ThemeColorMapping clone()
	{
		ThemeColorMapping theme = new ThemeColorMapping();
		theme.accent1                   = this.accent1;
		theme.accent2                   = this.accent2;
		theme.accent3                   = this.accent3;
		theme.accent4                   = this.accent4;
		theme.accent5                   = this.accent5;
		theme.accent6                   = this.accent6;
		theme.background1               = this.background1;
		theme.background2               = this.background2;
		theme.followedHyperlink         = this.followedHyperlink;
		theme.hyperlink                 = this.hyperlink;
		theme.text1                     = this.text1;
		theme.text2                     = this.text2;
		
		return theme;
	}
	
	/**
	 * The indicator that accent color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getAccent1()
	{
		// Returns null when the attribute was absent or empty on read and no setter has run since.
		return accent1;
	}

	/**
	 * The indicator that accent color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getAccent2()
	{
		return accent2;
	}

	/**
	 * The indicator that accent color 3 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getAccent3()
	{
		return accent3;
	}

	/**
	 * The indicator that accent color 4 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getAccent4()
	{
		return accent4;
	}

	/**
	 * The indicator that accent color 5 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getAccent5()
	{
		return accent5;
	}
	
	/**
	 * The indicator that accent color 6 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getAccent6()
	{
		return accent6;
	}
	
	/**
	 * The indicator that background color 1 maps to is the same color as
	 * specified by the current theme.
	 */
	public ThemeColorReference getBackground1()
	{
		return background1;
	}
	
	/**
	 * The indicator that background color 2 maps to is the same color as
	 * specified by the current theme.
	 */
	public ThemeColorReference getBackground2()
	{
		return background2;
	}

	/**
	 * The indicator that a followed hyperlink maps to is the same color as
	 * specified by the current theme.
	 */
	public ThemeColorReference getFollowedHyperlink()
	{
		return followedHyperlink;
	}
    
	/**
	 * The indicator that the hyperlink maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getHyperlink()
	{
		return hyperlink;
	}
	
	/**
	 * The indicator that text color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getText1()
	{
		return text1;
	}
	
	/**
	 * The indicator that text color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	public ThemeColorReference getText2()
	{
		return text2;
	}
	
	/**
	 * The indicator that accent color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setAccent1(ThemeColorReference accent1)
	{
		// Assigning NONE makes toString leave out the w:accent1 attribute. The same holds for
		// every other setter here.
		this.accent1 = accent1;
	}

	/**
	 * The indicator that accent color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setAccent2(ThemeColorReference accent2)
	{
		this.accent2 = accent2;
	}

	/**
	 * The indicator that accent color 3 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setAccent3(ThemeColorReference accent3)
	{
		this.accent3 = accent3;
	}

	/**
	 * The indicator that accent color 4 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setAccent4(ThemeColorReference accent4)
	{
		this.accent4 = accent4;
	}

	/**
	 * The indicator that accent color 5 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setAccent5(ThemeColorReference accent5)
	{
		this.accent5 = accent5;
	}
	
	/**
	 * The indicator that accent color 6 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setAccent6(ThemeColorReference accent6)
	{
		this.accent6 = accent6;
	}
	
	/**
	 * The indicator that background color 1 maps to is the same color as
	 * specified by the current theme.
	 */
	public void setBackground1(ThemeColorReference background1)
	{
		this.background1 = background1;
	}
	
	/**
	 * The indicator that background color 2 maps to is the same color as
	 * specified by the current theme.
	 */
	public void setBackground2(ThemeColorReference background2)
	{
		this.background2 = background2;
	}

	/**
	 * The indicator that a followed hyperlink maps to is the same color as
	 * specified by the current theme.
	 */
	public void setFollowedHyperlink(ThemeColorReference followedHyperlink)
	{
		this.followedHyperlink = followedHyperlink;
	}
    
	/**
	 * The indicator that the hyperlink maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setHyperlink(ThemeColorReference hyperlink)
	{
		this.hyperlink = hyperlink;
	}
	
	/**
	 * The indicator that text color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setText1(ThemeColorReference text1)
	{
		this.text1 = text1;
	}
	
	/**
	 * The indicator that text color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	public void setText2(ThemeColorReference text2)
	{
		this.text2 = text2;
	}

	/**
	 * Serializes as a self-closing w:clrSchemeMapping element. Attributes appear in a fixed order:
	 * bg1, t1, bg2, t2, accent1 to accent6, hyperlink, followedHyperlink. This differs from the
	 * read order. A mapping whose fields are all NONE or null gives "<w:clrSchemeMapping/>".
	 */
	public String toString()
	{
		String str = "";

		// Each value is turned back into attribute text through the WordEnumUtil overload that
		// takes a ThemeColorReference.
		if (background1 != null && background1 != ThemeColorReference.NONE)
			str += " w:bg1=\"" + WordEnumUtil.parseThemeColorReference(background1) + "\"";
		
		if (text1 != null && text1 != ThemeColorReference.NONE)
			str += " w:t1=\"" + WordEnumUtil.parseThemeColorReference(text1) + "\"";
		
		if (background2 != null && background2 != ThemeColorReference.NONE)
			str += " w:bg2=\"" + WordEnumUtil.parseThemeColorReference(background2) + "\"";
		
		if (text2 != null && text2 != ThemeColorReference.NONE)
			str += " w:t2=\"" + WordEnumUtil.parseThemeColorReference(text2) + "\"";
		
		if (accent1 != null && accent1 != ThemeColorReference.NONE)
			str += " w:accent1=\"" + WordEnumUtil.parseThemeColorReference(accent1) + "\"";
		
		if (accent2 != null && accent2 != ThemeColorReference.NONE)
			str += " w:accent2=\"" + WordEnumUtil.parseThemeColorReference(accent2) + "\"";
		
		if (accent3 != null && accent3 != ThemeColorReference.NONE)
			str += " w:accent3=\"" + WordEnumUtil.parseThemeColorReference(accent3) + "\"";
		
		if (accent4 != null && accent4 != ThemeColorReference.NONE)
			str += " w:accent4=\"" + WordEnumUtil.parseThemeColorReference(accent4) + "\"";
		
		if (accent5 != null && accent5 != ThemeColorReference.NONE)
			str += " w:accent5=\"" + WordEnumUtil.parseThemeColorReference(accent5) + "\"";
		
		if (accent6 != null && accent6 != ThemeColorReference.NONE)
			str += " w:accent6=\"" + WordEnumUtil.parseThemeColorReference(accent6) + "\"";
		
		if (hyperlink != null && hyperlink != ThemeColorReference.NONE)
			str += " w:hyperlink=\"" + WordEnumUtil.parseThemeColorReference(hyperlink) + "\"";
		
		if (followedHyperlink != null && followedHyperlink != ThemeColorReference.NONE)
			str += " w:followedHyperlink=\"" + WordEnumUtil.parseThemeColorReference(followedHyperlink) + "\"";

		// Each attribute fragment starts with its own space, so the string is appended directly
		// after the tag name.
		return "<w:clrSchemeMapping" + str + "/>";
	}
}
