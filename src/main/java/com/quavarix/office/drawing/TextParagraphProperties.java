/*
 * Holds the paragraph-level properties of a DrawingML text paragraph, and can read them from an
 * XML stream, deep-copy them and write them back as an XML string. The reader constructor calls
 * parseProperties. That method first reads the attributes of the current start element, then walks
 * forward through the child elements until the end element named localName, handing each
 * recognised child to its own class's reader constructor. Unset integers hold Integer.MIN_VALUE
 * and unset enums hold NONE, and toXml checks for these to decide which attributes to emit.
 * Object-valued properties stay null when absent and are skipped on output.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextParagraphProperties {
	
	private TextAlignmentType alignment;
	/**
	 * Like indent, leftMargin and rightMargin, this uses Integer.MIN_VALUE to mean "not set", and
	 * toXml writes it only when it is greater than that, so a parsed value of exactly -2147483648
	 * is treated as absent.
	 */
	private int defaultTabSize;
	/**
	 * The booleans default to false and toXml writes them only when true, so an attribute parsed
	 * as false, or never present, produces no attribute on output.
	 */
	private boolean rightToLeft;
	private boolean eastAsianLineBreak;
	private TextFontAlignmentType fontAlignment;
	private boolean latinLineBreak;
	private boolean hangingPunctuation;
	private TextIndentLevelType level;
	private TextSpacing lineSpacing;
	private TextSpacing spaceBefore;
	private TextSpacing spaceAfter;
	/**
	 * Bullet color, size, typeface and bullet are null until parsed or set; which subclass is
	 * stored depends on which child element was read.
	 */
	private TextBulletColor bulletColor;
	private TextBulletSize bulletSize;
	private TextBulletTypeface bulletTypeface;
	private TextBullet bullet;
	/**
	 * Created once by the default constructor and never replaced, so it is never null; parsing and
	 * clone only append to it.
	 */
	private List<TabStop> tabStops;
	private int leftMargin;
	private int rightMargin;
	private int indent;
	/**
	 * Always non-null: the constructor creates an empty instance, and it is replaced only when a
	 * defRPr child is parsed.
	 */
	private DefaultTextRunProperties defaultRunProperties;

	/**
	 * Sets every integer and enum field to its "not set" marker so that a fresh instance
	 * serialises as a bare element with no attributes.
	 */
	public TextParagraphProperties() {
		tabStops = new ArrayList<TabStop>();
		defaultRunProperties = new DefaultTextRunProperties();
		alignment = TextAlignmentType.NONE;
		defaultTabSize = Integer.MIN_VALUE;
		fontAlignment = TextFontAlignmentType.NONE;
		indent = Integer.MIN_VALUE;
		level = TextIndentLevelType.NONE;
		leftMargin = Integer.MIN_VALUE;
		rightMargin = Integer.MIN_VALUE;
	}
	
	/**
	 * The reader must be positioned on the opening element named localName; on return it is
	 * positioned on the matching end element in the DrawingML main namespace.
	 */
	public TextParagraphProperties(InternalXMLStreamReader rx, String localName) throws XMLStreamException {
		this();
		parseProperties(rx, localName);
	}
	
	private void parseProperties(InternalXMLStreamReader rx, String localName) throws XMLStreamException {
		String algn = null;
		String defTabSz = null;
		String eaLnBrk = null;
		String fontAlign = null;
		String hangingPunct = null;
		String indent = null;
		String latinLnBrk = null;
		String lvl = null;
		String marL = null;
		String marR = null;
		String rtl = null;
		// All attributes are read from the current event before the reader is advanced, which is
		// why this must happen before the child loop below.
		algn = rx.get().getAttributeValue(null, "algn");
		defTabSz = rx.get().getAttributeValue(null, "defTabSz");
		eaLnBrk = rx.get().getAttributeValue(null, "eaLnBrk");
		fontAlign = rx.get().getAttributeValue(null, "fontAlgn");
		hangingPunct = rx.get().getAttributeValue(null, "hangingPunct");
		indent = rx.get().getAttributeValue(null, "indent");
		latinLnBrk = rx.get().getAttributeValue(null, "latinLnBrk");
		lvl = rx.get().getAttributeValue(null, "lvl");
		marL = rx.get().getAttributeValue(null, "marL");
		marR = rx.get().getAttributeValue(null, "marR");
		rtl = rx.get().getAttributeValue(null, "rtl");

		// A missing or empty attribute leaves the constructor default in place.
		if (algn != null && algn.length() > 0) {
			this.alignment = DrawingEnumUtil.parseTextAlignmentType(algn);
		}
		if (defTabSz != null && defTabSz.length() > 0) {
			// Integer.parseInt throws NumberFormatException for a non-numeric value such as
			// "12pt", which aborts the whole parse; the same holds for indent, marL and marR.
			this.defaultTabSize = Integer.parseInt(defTabSz);
		}
		if (eaLnBrk != null && eaLnBrk.length() > 0) {
			this.eastAsianLineBreak = DrawingEnumUtil.parseBoolean(eaLnBrk);
		}
		if (fontAlign != null && fontAlign.length() > 0) {
			this.fontAlignment = DrawingEnumUtil.parseTextFontAlignmentType(fontAlign);
		}
		if (hangingPunct != null && hangingPunct.length() > 0) {
			this.hangingPunctuation = DrawingEnumUtil.parseBoolean(hangingPunct);
		}
		if (indent != null && indent.length() > 0) {
			this.indent = Integer.parseInt(indent);
		}
		if (latinLnBrk != null && latinLnBrk.length() > 0) {
			this.latinLineBreak = DrawingEnumUtil.parseBoolean(latinLnBrk);
		}
		if (lvl != null && lvl.length() > 0) {
			this.level = DrawingEnumUtil.parseTextIndentLevelType(lvl);
		}
		if (marL != null && marL.length() > 0) {
			this.leftMargin = Integer.parseInt(marL);
		}
		if (marR != null && marR.length() > 0) {
			this.rightMargin = Integer.parseInt(marR);
		}
		if (rtl != null && rtl.length() > 0) {
			this.rightToLeft = DrawingEnumUtil.parseBoolean(rtl);
		}		

		// The first pass sees the opening element itself, which matches none of the child names,
		// so it falls through to the end check and advances. Each later start element is tested
		// against the known child names, and unrecognised children are simply stepped over event
		// by event.
		while (true) {
			if(rx.get().isStartElement() && rx.get().getLocalName() != null 
					&& rx.get().getNamespaceURI() != null) {
				// line spacing
				if(rx.get().getLocalName().equals("lnSpc") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					// When a later alternative fills the same slot it replaces an earlier one; for
					// example, buClrTx followed by buClr leaves a specified color in bulletColor.
					this.lineSpacing = new TextSpacing(rx, "lnSpc");
				} else if(rx.get().getLocalName().equals("spcBef") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.spaceBefore = new TextSpacing(rx, "spcBef");
				} else if(rx.get().getLocalName().equals("spcAft") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.spaceAfter = new TextSpacing(rx, "spcAft");
				} else if(rx.get().getLocalName().equals("buClrTx") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					// The follow-text variants are created without the reader because those
					// elements carry no data to read.
					this.bulletColor = new TextBulletColorFollowText();
				} else if(rx.get().getLocalName().equals("buClr") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bulletColor = new TextBulletColorSpecified(rx);
				} else if(rx.get().getLocalName().equals("buSzTx") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bulletSize = new TextBulletSizeFollowText();
				} else if(rx.get().getLocalName().equals("buSzPct") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bulletSize = new TextBulletSizePercent(rx);
				} else if(rx.get().getLocalName().equals("buSzPts") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bulletSize = new TextBulletSizePoint(rx);
				} else if(rx.get().getLocalName().equals("buFontTx") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bulletTypeface = new TextBulletTypefaceFollowText();
				} else if(rx.get().getLocalName().equals("buFont") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bulletTypeface = new TextFont(rx);
				} else if(rx.get().getLocalName().equals("buNone") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bullet = new NoBullet();
				} else if(rx.get().getLocalName().equals("buAutoNum") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bullet = new AutoNumberedBullet(rx);
				} else if(rx.get().getLocalName().equals("buChar") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bullet = new CharacterBullet(rx);
				} else if(rx.get().getLocalName().equals("buBlip") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					this.bullet = new PictureBullet(rx);
				} else if(rx.get().getLocalName().equals("tabLst") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					// Collects every a:tab start element until the tabLst end element. After the
					// break, the outer end check does not match, because tabLst differs from
					// localName, and the outer loop advances past it.
					while(true) {
						if(rx.get().isStartElement() && rx.get().getLocalName() != null 
								&& rx.get().getNamespaceURI() != null && rx.get().getLocalName().equals("tab") 
								&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
							TabStop tabStop = new TabStop(rx);
							// Tab stops are appended, not reset, so a second tabLst in the same
							// element adds to the first.
							this.tabStops.add(tabStop);
						}
						
						if(rx.get().isEndElement() && rx.get().getLocalName() != null 
								&& rx.get().getNamespaceURI() != null && rx.get().getLocalName().equals("tabLst") 
								&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
							break;
						}
						rx.get().next();
					}
				} else if(rx.get().getLocalName().equals("defRPr") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					// Replaces the empty instance created by the default constructor.
					this.defaultRunProperties = new DefaultTextRunProperties(rx);
				} else if(rx.get().getLocalName().equals("extLst") 
						&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					// skip the extension list up to its end element
					while(!(rx.get().isEndElement() && rx.get().getLocalName() != null 
							&& rx.get().getNamespaceURI() != null && rx.get().getLocalName().equals("extLst") 
							&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						// Anything inside extLst, including elements whose names match the cases
						// above, is skipped and not interpreted.
						rx.get().next();
					}
				}
			}
			
			// Checked on every event, including right after a child reader has returned, so
			// parsing stops as soon as the closing element named localName in the DrawingML
			// namespace is reached.
			if(rx.get().isEndElement() && rx.get().getLocalName() != null 
					&& rx.get().getNamespaceURI() != null && rx.get().getLocalName().equals(localName) 
					&& rx.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}
			rx.get().next();
		}
	}
	
	/**
	 * Matches only the exact string "<a:" + element + "></a:" + element + ">"; for element "pPr"
	 * that is "<a:pPr></a:pPr>". A self-closing form or extra whitespace does not match. toXml on
	 * a fresh instance with nothing set produces exactly this form.
	 */
	public static boolean isEmpty(String xml, String element) {
		boolean result = false;
		String emptyXml = "<" + "a:" + element + ">" + "</" + "a:" + element + ">";
		result = xml.equals(emptyXml);
		return result;
	}
	
	@Override
	public TextParagraphProperties clone() {
		// The new instance starts with its own empty tab list and default run properties, so
		// copied values never share those containers with the source.
		TextParagraphProperties result = new TextParagraphProperties();
		if(lineSpacing != null) {
			result.lineSpacing = lineSpacing.clone();
		}
		if(spaceBefore != null) {
			result.spaceBefore = spaceBefore.clone();
		}
		if(spaceAfter != null) {
			result.spaceAfter = spaceAfter.clone();
		}
		if(bulletColor != null) {
			result.bulletColor = bulletColor.clone();
		}
		if(bulletSize != null) {
			result.bulletSize = bulletSize.clone();
		}
		if(bulletTypeface != null) {
			result.bulletTypeface = bulletTypeface.clone();
		}
		if(bullet != null) {
			result.bullet = bullet.clone();
		}
		// Each tab stop is cloned into the new list, so edits to the copy's tab stops do not reach
		// the original.
		for(TabStop tabStop : tabStops) {
			result.tabStops.add(tabStop.clone());
		}
		// No null check is needed because defaultRunProperties is never null in an instance built
		// by this class.
		result.defaultRunProperties = defaultRunProperties.clone();
		result.alignment = alignment;
		result.defaultTabSize = defaultTabSize;
		result.eastAsianLineBreak = eastAsianLineBreak;
		result.fontAlignment = fontAlignment;
		result.hangingPunctuation = hangingPunctuation;
		result.indent = indent;
		result.latinLineBreak = latinLineBreak;
		result.level = level;
		result.leftMargin = leftMargin;
		result.rightMargin = rightMargin;
		result.rightToLeft = rightToLeft;
		return result;
	}

	/**
	 * @return the alignment
	 */
	public TextAlignmentType getAlignment() {
		return alignment;
	}

	/**
	 * @return the defaultTabSize
	 */
	public int getDefaultTabSize() {
		return defaultTabSize;
	}

	/**
	 * @return the defaultTextRunProperties
	 */
	public DefaultTextRunProperties getDefaultTextRunProperties() {
		// Returns the stored instance, so changes made through it show up in later toXml and clone
		// calls.
		return defaultRunProperties;
	}

	/**
	 * @return the fontAlignment
	 */
	public TextFontAlignmentType getFontAlignment() {
		return fontAlignment;
	}

	/**
	 * @return the indent
	 */
	public int getIndent() {
		return indent;
	}

	/**
	 * @return the leftMargin
	 */
	public int getLeftMargin() {
		return leftMargin;
	}

	/**
	 * @return the level
	 */
	public TextIndentLevelType getLevel() {
		return level;
	}

	/**
	 * @return the lineSpacing
	 */
	public TextSpacing getLineSpacing() {
		return lineSpacing;
	}

	/**
	 * @return the rightMargin
	 */
	public int getRightMargin() {
		return rightMargin;
	}

	/**
	 * @return the spaceAfter
	 */
	public TextSpacing getSpaceAfter() {
		return spaceAfter;
	}

	/**
	 * @return the spaceBefore
	 */
	public TextSpacing getSpaceBefore() {
		return spaceBefore;
	}

	/**
	 * @return the tabStops
	 */
	public List<TabStop> getTabStops() {
		// Returns the live list: adding or removing tab stops here changes what toXml writes and
		// what clone copies.
		return tabStops;
	}

	/**
	 * @return the textBullet
	 */
	public TextBullet getTextBullet() {
		return bullet;
	}

	/**
	 * @return the textBulletColor
	 */
	public TextBulletColor getTextBulletColor() {
		return bulletColor;
	}

	/**
	 * @return the textBulletSize
	 */
	public TextBulletSize getTextBulletSize() {
		return bulletSize;
	}

	/**
	 * Returns null when no buFontTx or buFont child was parsed and nothing was set.
	 */
	public TextBulletTypeface getTextBulletTypeface() {
		return bulletTypeface;
	}
	
	/**
	 * @return the eastAsianLineBreak
	 */
	public boolean isEastAsianLineBreak() {
		return eastAsianLineBreak;
	}
	
	
	
	/**
	 * @return the hangingPunctuation
	 */
	public boolean isHangingPunctuation() {
		return hangingPunctuation;
	}

	/**
	 * @return the latinLineBreak
	 */
	public boolean isLatinLineBreak() {
		return latinLineBreak;
	}

	/**
	 * @return the rightToLeft
	 */
	public boolean isRightToLeft() {
		return rightToLeft;
	}

	/**
	 * @param alignment the alignment to set
	 */
	public void setAlignment(TextAlignmentType alignment) {
		this.alignment = alignment;
	}

	/**
	 * @param defaultTabSize the defaultTabSize to set
	 */
	public void setDefaultTabSize(int defaultTabSize) {
		// Passing Integer.MIN_VALUE makes toXml omit defTabSz again; the same applies to
		// setIndent, setLeftMargin and setRightMargin.
		this.defaultTabSize = defaultTabSize;
	}

	/**
	 * @param eastAsianLineBreak the eastAsianLineBreak to set
	 */
	public void setEastAsianLineBreak(boolean eastAsianLineBreak) {
		this.eastAsianLineBreak = eastAsianLineBreak;
	}

	/**
	 * @param fontAlignment the fontAlignment to set
	 */
	public void setFontAlignment(TextFontAlignmentType fontAlignment) {
		this.fontAlignment = fontAlignment;
	}

	/**
	 * @param hangingPunctuation the hangingPunctuation to set
	 */
	public void setHangingPunctuation(boolean hangingPunctuation) {
		this.hangingPunctuation = hangingPunctuation;
	}

	/**
	 * @param indent the indent to set
	 */
	public void setIndent(int indent) {
		// Negative values other than Integer.MIN_VALUE are written as they are; for example,
		// -342900 becomes indent="-342900".
		this.indent = indent;
	}

	/**
	 * @param latinLineBreak the latinLineBreak to set
	 */
	public void setLatinLineBreak(boolean latinLineBreak) {
		this.latinLineBreak = latinLineBreak;
	}

	/**
	 * @param leftMargin the leftMargin to set
	 */
	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}

	/**
	 * @param level the level to set
	 */
	public void setLevel(TextIndentLevelType level) {
		this.level = level;
	}

	/**
	 * @param lineSpacing the lineSpacing to set
	 */
	public void setLineSpacing(TextSpacing lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	/**
	 * @param rightMargin the rightMargin to set
	 */
	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	/**
	 * @param rightToLeft the rightToLeft to set
	 */
	public void setRightToLeft(boolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}

	/**
	 * @param spaceAfter the spaceAfter to set
	 */
	public void setSpaceAfter(TextSpacing spaceAfter) {
		this.spaceAfter = spaceAfter;
	}

	/**
	 * @param spaceBefore the spaceBefore to set
	 */
	public void setSpaceBefore(TextSpacing spaceBefore) {
		this.spaceBefore = spaceBefore;
	}
	
	/**
	 * @param textBullet the textBullet to set
	 */
	public void setTextBullet(TextBullet textBullet) {
		// Passing null removes the bullet element from toXml output.
		this.bullet = textBullet;
	}

	/**
	 * @param textBulletColor the textBulletColor to set
	 */
	public void setTextBulletColor(TextBulletColor textBulletColor) {
		this.bulletColor = textBulletColor;
	}

	/**
	 * @param textBulletSize the textBulletSize to set
	 */
	public void setTextBulletSize(TextBulletSize textBulletSize) {
		this.bulletSize = textBulletSize;
	}

	/**
	 * Passing null removes the bullet typeface element from toXml output.
	 */
	public void setTextBulletTypeface(TextBulletTypeface textBulletTypeface) {
		this.bulletTypeface = textBulletTypeface;
	}
	
	/**
	 * Builds the element as a string with the "a:" prefix and no namespace declaration, so the
	 * result is a fragment that relies on an enclosing element binding that prefix. For example,
	 * toXml("pPr") with leftMargin 342900 and indent -342900 gives <a:pPr marL="342900"
	 * indent="-342900"></a:pPr>.
	 */
	public String toXml(String element) {
		String result = "";
		String properties = "";
		String default_run_properties = "";
		// Attributes are appended in a fixed order: marL, marR, lvl, indent, algn, defTabSz, rtl,
		// eaLnBrk, fontAlgn, latinLnBrk, hangingPunct. Each is emitted only when it differs from
		// its "not set" marker.
		if(leftMargin > Integer.MIN_VALUE) {
			properties += " marL=\"" + leftMargin + "\"";
		}
		if(rightMargin > Integer.MIN_VALUE) {
			properties += " marR=\"" + rightMargin + "\"";
		}
		if(level != TextIndentLevelType.NONE) {
			properties += " lvl=\"" + DrawingEnumUtil.formatTextIndentLevelType(level) + "\"";
		}
		if(indent > Integer.MIN_VALUE) {
			properties += " indent=\"" + indent + "\"";
		}
		if(alignment != TextAlignmentType.NONE) {
			properties += " algn=\"" + DrawingEnumUtil.formatTextAlignmentType(alignment) + "\"";
		}
		if(defaultTabSize > Integer.MIN_VALUE) {
			properties += " defTabSz=\"" + defaultTabSize + "\"";
		}
		// Booleans are written as "1" only when true; a false value is never written as "0".
		if(rightToLeft) {
			properties += " rtl=\"1\"";
		}
		if(eastAsianLineBreak) {
			properties += " eaLnBrk=\"1\"";
		}
		if(fontAlignment != TextFontAlignmentType.NONE) {
			properties += " fontAlgn=\"" + DrawingEnumUtil.formatTextFontAlignmentType(fontAlignment) + "\"";
		}
		if(latinLineBreak) {
			properties += " latinLnBrk=\"1\"";
		}
		if(hangingPunctuation) {
			properties += " hangingPunct=\"1\"";
		}
		result += "<" + "a:" + element + properties + ">";
		// Child elements are written in a fixed order: spacing, then bullet color, size, typeface
		// and bullet, then tabLst, then defRPr.
		if(lineSpacing != null) {
			result += lineSpacing.toXml("lnSpc");
		}
		if(spaceBefore != null) {
			result += spaceBefore.toXml("spcBef");
		}
		if(spaceAfter != null) {
			result += spaceAfter.toXml("spcAft");
		}
		// The bullet objects are serialised through their toString, unlike the spacings, which
		// take an element name through toXml.
		if(bulletColor != null) {
			result += bulletColor.toString();
		}
		if(bulletSize != null) {
			result += bulletSize.toString();
		}
		if(bulletTypeface != null) {
			result += bulletTypeface.toString();
		}
		if(bullet != null) {
			result += bullet.toString();
		}
		// An empty tab list produces no tabLst element at all.
		if(tabStops.size() > 0) {
			result += "<a:tabLst>";
			for(int i = 0; i < tabStops.size(); i++) {
				result += tabStops.get(i).toString();
			}
			result += "</a:tabLst>";
		}
		default_run_properties = defaultRunProperties.toString();
		// The default run properties are written only when isEmptyDefRPr reports that they carry
		// content, so an empty defRPr is dropped.
		if(!DefaultTextRunProperties.isEmptyDefRPr(default_run_properties)) {
			result += default_run_properties;
		}
		result += "</" + "a:" + element + ">";
		return result;
	}
}
