package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.ThemeColorReference;

import javax.xml.stream.XMLStreamException;

/**
 * Holds the twelve colour-slot mappings of a clrMap element, each a ThemeColorReference. A slot
 * left at NONE counts as absent: reading leaves it NONE when the attribute is missing or empty,
 * and toString omits it.
 */
public class ColorMap {
	private ThemeColorReference accent1 		= ThemeColorReference.NONE;
	private ThemeColorReference accent2			= ThemeColorReference.NONE;
	private ThemeColorReference accent3			= ThemeColorReference.NONE;
	private ThemeColorReference accent4 		= ThemeColorReference.NONE;
	private ThemeColorReference accent5			= ThemeColorReference.NONE;
	private ThemeColorReference accent6			= ThemeColorReference.NONE;
	private ThemeColorReference background1		= ThemeColorReference.NONE;
	private ThemeColorReference background2 	= ThemeColorReference.NONE;
	private ThemeColorReference followedHyperlink = ThemeColorReference.NONE;
	private ThemeColorReference hyperlink		= ThemeColorReference.NONE;
	private ThemeColorReference text1 			= ThemeColorReference.NONE;
	private ThemeColorReference text2			= ThemeColorReference.NONE;
	
	/**
	 * Creates a map with every slot NONE, which toString renders as an empty clrMap element.
	 */
	public ColorMap() {
		
	}
	
	/**
	 * Expects the reader on the clrMap start element, because the attributes are read from the
	 * current event before the reader moves. Returns with the reader on the matching clrMap end
	 * element in the DrawingML main namespace.
	 */
	ColorMap(final InternalXMLStreamReader reader) throws XMLStreamException {
		readColorMap(reader);
	}
	
	/**
	 * All twelve attributes must be fetched before the loop below calls next(). After that the
	 * reader no longer sits on the start element, and the values would be lost.
	 */
	private void readColorMap(final InternalXMLStreamReader reader) throws XMLStreamException {
	    final String accent1 = reader.get().getAttributeValue(null, "accent1");
	    final String accent2 = reader.get().getAttributeValue(null, "accent2");
	    final String accent3 = reader.get().getAttributeValue(null, "accent3");
	    final String accent4 = reader.get().getAttributeValue(null, "accent4");
	    final String accent5 = reader.get().getAttributeValue(null, "accent5");
	    final String accent6 = reader.get().getAttributeValue(null, "accent6");
	    final String background1 = reader.get().getAttributeValue(null, "bg1");
	    final String background2 = reader.get().getAttributeValue(null, "bg2");
	    final String followedHyperlink = reader.get().getAttributeValue(null, "folHlink");
	    final String hyperlink = reader.get().getAttributeValue(null, "hlink");
	    final String text1 = reader.get().getAttributeValue(null, "tx1");
	    final String text2 = reader.get().getAttributeValue(null, "tx2");
	    // A null (missing) or empty attribute keeps the NONE default. Only a non-empty value goes
	    // through parseThemeColorReference. The same rule applies to each attribute below.
	    if (accent1 != null && accent1.length() > 0) {
	    	this.accent1 = DrawingEnumUtil.parseThemeColorReference(accent1);
	    }
	    if (accent2 != null && accent2.length() > 0) {
	    	this.accent2 = DrawingEnumUtil.parseThemeColorReference(accent2);
	    }
	    if (accent3 != null && accent3.length() > 0) {
	    	this.accent3 = DrawingEnumUtil.parseThemeColorReference(accent3);
	    }
	    if (accent4 != null && accent4.length() > 0) {
	    	this.accent4 = DrawingEnumUtil.parseThemeColorReference(accent4);
	    }
	    if (accent5 != null && accent5.length() > 0) {
	    	this.accent5 = DrawingEnumUtil.parseThemeColorReference(accent5);
	    }
	    if (accent6 != null && accent6.length() > 0) {
	    	this.accent6 = DrawingEnumUtil.parseThemeColorReference(accent6);
	    }
	    if (background1 != null && background1.length() > 0) {
	    	this.background1 = DrawingEnumUtil.parseThemeColorReference(background1);
	    }
	    if (background2 != null && background2.length() > 0) {
	    	this.background2 = DrawingEnumUtil.parseThemeColorReference(background2);
	    }
	    if (followedHyperlink != null && followedHyperlink.length() > 0) {
	    	this.followedHyperlink = DrawingEnumUtil.parseThemeColorReference(followedHyperlink);
	    }
	    if (hyperlink != null && hyperlink.length() > 0) {
	    	this.hyperlink = DrawingEnumUtil.parseThemeColorReference(hyperlink);
	    }
	    if (text1 != null && text1.length() > 0) {
	    	this.text1 = DrawingEnumUtil.parseThemeColorReference(text1);
	    }
	    if (text2 != null && text2.length() > 0) {
	    	this.text2 = DrawingEnumUtil.parseThemeColorReference(text2);
	    }
		
		// Walks forward until the clrMap end element. The test runs before next(), so a
		// self-closing clrMap ends after one step. Nothing met here is stored, so an extLst in the
		// input is not kept and toString does not write it back.
		while (true) {
			// The null checks must stay ahead of equals, and isStartElement must stay first, so
			// that name lookups happen only on start-element events.
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))))) {
				final String localName = reader.get().getLocalName();
				final String namespace = reader.get().getNamespaceURI();
				while (true) {
					if (reader.get().isEndElement() &&
						(reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
						((reader.get().getLocalName().equals(localName) && reader.get().getNamespaceURI().equals(namespace))))))
						break;
					reader.get().next();
				}
			}
			// Matches on both local name and namespace, so a clrMap end element from another
			// namespace does not stop the loop.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("clrMap") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				break;
			reader.get().next();
		}
	}
	
	/**
	 * Returns a new ColorMap that is assigned the same twelve ThemeColorReference values. No slot
	 * object is duplicated, so the copy shares them with the original.
	 */
	@Override
	public ColorMap clone() {
		final ColorMap colorMap = new ColorMap();
		colorMap.accent1 = this.accent1;
		colorMap.accent2 = this.accent2;
		colorMap.accent3 = this.accent3;
		colorMap.accent4 = this.accent4;
		colorMap.accent5 = this.accent5;
		colorMap.accent6 = this.accent6;
		colorMap.background1 = this.background1;
		colorMap.background2 = this.background2;
		colorMap.followedHyperlink = this.followedHyperlink;
		colorMap.hyperlink = this.hyperlink;
		colorMap.text1 = this.text1;
		colorMap.text2 = this.text2;
		return colorMap;
	}
	
	/**
	 * Return the value of the accent1 attribute.
	 * 
	 * @return the accent1 attribute.
	 */
	public ThemeColorReference getAccent1() {
		return this.accent1;
	}
	
	/**
	 * Return the value of the accent2 attribute.
	 * 
	 * @return the accent2 attribute.
	 */
	public ThemeColorReference getAccent2() {
		return this.accent2;
	}
	
	/**
	 * Return the value of the accent3 attribute.
	 * 
	 * @return the accent3 attribute.
	 */
	public ThemeColorReference getAccent3() {
		return this.accent3;
	}
	
	/**
	 * Return the value of the accent4 attribute.
	 * 
	 * @return the accent4 attribute.
	 */
	public ThemeColorReference getAccent4() {
		return this.accent4;
	}
	
	/**
	 * Return the value of the accent5 attribute.
	 * 
	 * @return the accent5 attribute.
	 */
	public ThemeColorReference getAccent5() {
		return this.accent5;
	}
	
	/**
	 * Return the value of the accent6 attribute.
	 * 
	 * @return the accent6 attribute.
	 */
	public ThemeColorReference getAccent6() {
		return this.accent6;
	}
	
	/**
	 * Return the value of the background1 attribute.
	 * 
	 * @return the background1 attribute.
	 */
	public ThemeColorReference getBackground1() {
		return this.background1;
	}
	
	/**
	 * Return the value of the background2 attribute.
	 * 
	 * @return the background2 attribute.
	 */
	public ThemeColorReference getBackground2() {
		return this.background2;
	}
	
	/**
	 * Return the value of the followedHyperlink attribute.
	 * 
	 * @return the followedHyperlink attribute.
	 */
	public ThemeColorReference getFollowedHyperlink() {
		return this.followedHyperlink;
	}
	
	/**
	 * Return the value of the hyperlink attribute.
	 * 
	 * @return the hyperlink attribute.
	 */
	public ThemeColorReference getHyperlink() {
		return this.hyperlink;
	}
	
	/**
	 * Return the value of the text1 attribute.
	 * 
	 * @return the text1 attribute.
	 */
	public ThemeColorReference getText1() {
		return this.text1;
	}
	
	/**
	 * Return the value of the text2 attribute.
	 * 
	 * @return the text2 attribute.
	 */
	public ThemeColorReference getText2() {
		return this.text2;
	}
	
	/**
	 * Set the value of the accent1 attribute to the given value.
	 * 
	 * @param accent1 the value used to set the attribute.
	 */
	public void setAccent1(final ThemeColorReference accent1) {
		this.accent1 = accent1;
	}
	
	/**
	 * Set the value of the accent2 attribute to the given value.
	 * 
	 * @param accent2 the value used to set the attribute.
	 */
	public void setAccent2(final ThemeColorReference accent2) {
		this.accent2 = accent2;
	}
	
	/**
	 * Set the value of the accent3 attribute to the given value.
	 * 
	 * @param accent3 the value used to set the attribute.
	 */
	public void setAccent3(final ThemeColorReference accent3) {
		this.accent3 = accent3;
	}
	
	/**
	 * Set the value of the accent4 attribute to the given value.
	 * 
	 * @param accent4 the value used to set the attribute.
	 */
	public void setAccent4(final ThemeColorReference accent4) {
		this.accent4 = accent4;
	}
	
	/**
	 * Set the value of the accent5 attribute to the given value.
	 * 
	 * @param accent5 the value used to set the attribute.
	 */
	public void setAccent5(final ThemeColorReference accent5) {
		this.accent5 = accent5;
	}
	
	/**
	 * Set the value of the accent6 attribute to the given value.
	 * 
	 * @param accent6 the value used to set the attribute.
	 */
	public void setAccent6(final ThemeColorReference accent6) {
		this.accent6 = accent6;
	}
	
	/**
	 * Set the value of the background1 attribute to the given value.
	 * 
	 * @param background1 the value used to set the attribute.
	 */
	public void setBackground1(final ThemeColorReference background1) {
		this.background1 = background1;
	}
	
	/**
	 * Set the value of the background2 attribute to the given value.
	 * 
	 * @param background2 the value used to set the attribute.
	 */
	public void setBackground2(final ThemeColorReference background2) {
		this.background2 = background2;
	}
	
	/**
	 * Set the value of the followedHyperlink attribute to the given value.
	 * 
	 * @param followedHyperlink the value used to set the attribute.
	 */
	public void setFollowedHyperlink(final ThemeColorReference followedHyperlink) {
		this.followedHyperlink = followedHyperlink;
	}
	
	/**
	 * Set the value of the hyperlink attribute to the given value.
	 * 
	 * @param hyperlink the value used to set the attribute.
	 */
	public void setHyperlink(final ThemeColorReference hyperlink) {
		this.hyperlink = hyperlink;
	}
	
	/**
	 * Set the value of the text1 attribute to the given value.
	 * 
	 * @param text1 the value used to set the attribute.
	 */
	public void setText1(final ThemeColorReference text1) {
		this.text1 = text1;
	}
	
	/**
	 * Set the value of the text2 attribute to the given value.
	 * 
	 * @param text2 the value used to set the attribute.
	 */
	public void setText2(final ThemeColorReference text2) {
		this.text2 = text2;
	}
	
	/**
	 * Writes only slots that are not NONE, as attributes in the fixed order bg1, tx1, bg2, tx2,
	 * accent1 to accent6, hlink, folHlink. This differs from field order and from parse order.
	 * With every slot NONE the result is "<a:clrMap/>". The a prefix is not declared here, so the
	 * surrounding markup must bind it.
	 */
	@Override
	public String toString() {
		String of = "";
		
		if (this.background1 != ThemeColorReference.NONE) {
			of += " bg1=\"" + DrawingEnumUtil.parseThemeColorReference(this.background1) + "\"";
		}
		
		if (this.text1 != ThemeColorReference.NONE) {
			of += " tx1=\"" + DrawingEnumUtil.parseThemeColorReference(this.text1) + "\"";
		}
		
		if (this.background2 != ThemeColorReference.NONE) {
			of += " bg2=\"" + DrawingEnumUtil.parseThemeColorReference(this.background2) + "\"";
		}
		
		if (this.text2 != ThemeColorReference.NONE) {
			of += " tx2=\"" + DrawingEnumUtil.parseThemeColorReference(this.text2) + "\"";
		}
		
		if (this.accent1 != ThemeColorReference.NONE) {
			of += " accent1=\"" + DrawingEnumUtil.parseThemeColorReference(this.accent1) + "\"";
		}
		
		if (this.accent2 != ThemeColorReference.NONE) {
			of += " accent2=\"" + DrawingEnumUtil.parseThemeColorReference(this.accent2) + "\"";
		}
		
		if (this.accent3 != ThemeColorReference.NONE) {
			of += " accent3=\"" + DrawingEnumUtil.parseThemeColorReference(this.accent3) + "\"";
		}
		
		if (this.accent4 != ThemeColorReference.NONE) {
			of += " accent4=\"" + DrawingEnumUtil.parseThemeColorReference(this.accent4) + "\"";
		}
		
		if (this.accent5 != ThemeColorReference.NONE) {
			of += " accent5=\"" + DrawingEnumUtil.parseThemeColorReference(this.accent5) + "\"";
		}
		
		if (this.accent6 != ThemeColorReference.NONE) {
			of += " accent6=\"" + DrawingEnumUtil.parseThemeColorReference(this.accent6) + "\"";
		}
		
		if (this.hyperlink != ThemeColorReference.NONE) {
			of += " hlink=\"" + DrawingEnumUtil.parseThemeColorReference(this.hyperlink) + "\"";
		}
		
		if (this.followedHyperlink != ThemeColorReference.NONE) {
			of += " folHlink=\"" + DrawingEnumUtil.parseThemeColorReference(this.followedHyperlink) + "\"";
		}
		
		return "<a:clrMap" + of + "/>";
	}
}
