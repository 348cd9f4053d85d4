/*
 * Represents one DrawingML text run: a text string plus a TextRunProperties object that holds all
 * of its formatting. A run is built empty, from a string, or by reading an a:r element from an
 * InternalXMLStreamReader. Almost every getter and setter forwards straight to the properties
 * object, so the run itself stores only the text. toString writes the run back out as a:r markup,
 * with the properties only when they are not empty and the a:t element only when there is text.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Text run, which represents a range of text within a paragraph that all have
 * the same properties.
 */
public class TextRun implements ITextParagraphContent
{

	/**
	 * Create an empty text run.
	 */
	public TextRun()
	{
	}

	/**
	 * Reads the run from the reader's current event. When it returns, the reader is left on the
	 * closing r element, so the caller decides how to move past it.
	 */
	TextRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.parseRun(reader);
	}

	/**
	 * Create an text run with the specified text.
	 * 
	 * @param text
	 *            String
	 */
	public TextRun(String text)
	{
		// The properties keep their default empty object, so a run made from text alone serialises
		// as bare a:r and a:t markup.
		this.text = text;
	}

	private void parseRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The current event is checked before the reader moves on. This means the start element
		// the reader is on at entry is also inspected. The loop ends only on an r end element in
		// the DrawingML main namespace.
		do
		{
			if (reader.get().isStartElement())
			{
				// In StAX an element with no namespace can report a null namespace URI. The guard
				// skips such elements so the equals calls below cannot throw on them.
				if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
				{
					if (reader.get().getLocalName().equals("rPr")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// The TextRunProperties constructor reads the rPr element from the same
						// reader. It replaces the default empty properties object, and a later rPr
						// would replace this one in turn.
						this.properties = new TextRunProperties(reader);
					}
					else if (reader.get().getLocalName().equals("t")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// Under StAX, getElementText leaves the reader on the t end element and
						// throws XMLStreamException if t holds child elements. If a run has more
						// than one t, only the last one's text is kept.
						this.text = reader.get().getElementText();
					}
				}
			}
			// This check runs on the same event as the start-element branch above. After
			// getElementText the current event is the t end element, which is checked here and
			// does not match r.
			if (reader.get().isEndElement())
			{
				if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("r")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					break;
				}
			}
			// The reader advances only after the end-of-run check fails, so the loop never moves
			// past the closing r element.
			reader.get().next();
		}
		while (true);
	}

	@Override
	public TextRun clone()
	{
		TextRun run = new TextRun();
		// The properties are cloned so that formatting changes on the copy do not reach the
		// original. The text is an immutable String, so sharing it is enough.
		run.properties = this.properties.clone();
		run.text = this.text;
		// The field starts as an empty object, and no shown code ever sets it to null. This lets
		// every delegating accessor below run on a run that had no rPr element.
		return run;
	}

	/**
	 * Direct formatting properties of the run.
	 */
	private TextRunProperties properties = new TextRunProperties();

	/**
	 * Text for the run.
	 */
	private String text;

	public String getAlternativeLanguage()
	{
		return this.properties.getAlternativeLanguage();
	}

	public int getBaseline()
	{
		return this.properties.getBaseline();
	}

	public String getBookmarkLinkTarget()
	{
		return this.properties.getBookmarkLinkTarget();
	}

	public TextCapsType getCap()
	{
		return this.properties.getCap();
	}

	public ComplexScriptFont getComplexScriptFont()
	{
		return this.properties.getComplexScriptFont();
	}

	public EastAsianFont getEastAsianFont()
	{
		return this.properties.getEastAsianFont();
	}

	public EffectDag getEffectDag()
	{
		return this.properties.getEffectDag();
	}

	public EffectList getEffectList()
	{
		return this.properties.getEffectList();
	}

	public double getFontSize()
	{
		return this.properties.getFontSize();
	}

	public GradientFill getGradientFill()
	{
		return this.properties.getGradientFill();
	}

	public GroupFill getGroupFill()
	{
		return this.properties.getGroupFill();
	}

	public HighlightColor getHighlightColor()
	{
		return this.properties.getHighlightColor();
	}

	public int getKerning()
	{
		return this.properties.getKerning();
	}

	public String getLanguage()
	{
		return this.properties.getLanguage();
	}

	public LatinFont getLatinFont()
	{
		return this.properties.getLatinFont();
	}

	public NoFill getNoFill()
	{
		return this.properties.getNoFill();
	}

	public Outline getOutline()
	{
		return this.properties.getOutline();
	}

	public PatternFill getPatternFill()
	{
		return this.properties.getPatternFill();
	}

	public PictureFill getPictureFill()
	{
		return this.properties.getPictureFill();
	}

	public int getSmartTagID()
	{
		return this.properties.getSmartTagID();
	}

	public SolidFill getSolidFill()
	{
		return this.properties.getSolidFill();
	}

	public int getSpacing()
	{
		return this.properties.getSpacing();
	}

	public TextStrikeType getStrike()
	{
		return this.properties.getStrike();
	}

	public SymbolFont getSymbolFont()
	{
		return this.properties.getSymbolFont();
	}

	/**
	 * Returns null when no t element was parsed and no text was ever set.
	 */
	public String getText()
	{
		return this.text;
	}

	public TextUnderlineType getUnderline()
	{
		return this.properties.getUnderline();
	}

	public UnderlineFill getUnderlineFill()
	{
		return this.properties.getUnderlineFill();
	}

	public UnderlineStroke getUnderlineStroke()
	{
		return this.properties.getUnderlineStroke();
	}

	public boolean isBold()
	{
		return this.properties.isBold();
	}

	public boolean isDirty()
	{
		return this.properties.isDirty();
	}

	public boolean isItalic()
	{
		return this.properties.isItalic();
	}

	public boolean isKumimoji()
	{
		return this.properties.isKumimoji();
	}

	public boolean isNoProofing()
	{
		return this.properties.isNoProofing();
	}

	public boolean isNormalizeHeights()
	{
		return this.properties.isNormalizeHeights();
	}

	public boolean isSmartTagClean()
	{
		return this.properties.isSmartTagClean();
	}

	public boolean isSpellingError()
	{
		return this.properties.isSpellingError();
	}

	public boolean isUnderlineFillPropertiesFollowText()
	{
		return this.properties.isUnderlineFillPropertiesFollowText();
	}

	public boolean isUnderlineFollowsText()
	{
		return this.properties.isUnderlineFollowsText();
	}

	public void setAlternativeLanguage(String alternativeLanguage)
	{
		this.properties.setAlternativeLanguage(alternativeLanguage);
	}

	public void setBaseline(int baseline)
	{
		this.properties.setBaseline(baseline);
	}

	public void setBold(boolean bold)
	{
		this.properties.setBold(bold);
	}

	public void setBookmarkLinkTarget(String bookmarkLinkTarget)
	{
		this.properties.setBookmarkLinkTarget(bookmarkLinkTarget);
	}

	public void setCap(TextCapsType cap)
	{
		this.properties.setCap(cap);
	}

	public void setComplexScriptFont(ComplexScriptFont complexScriptFont)
	{
		this.properties.setComplexScriptFont(complexScriptFont);
	}

	public void setDirty(boolean dirty)
	{
		this.properties.setDirty(dirty);
	}

	public void setEastAsianFont(EastAsianFont eastAsianFont)
	{
		this.properties.setEastAsianFont(eastAsianFont);
	}

	public void setEffectDag(EffectDag effectDag)
	{
		this.properties.setEffectDag(effectDag);
	}

	public void setEffectList(EffectList effectList)
	{
		this.properties.setEffectList(effectList);
	}

	public void setFontSize(double fontSize)
	{
		this.properties.setFontSize(fontSize);
	}

	public void setGradientFill(GradientFill gradientFill)
	{
		this.properties.setGradientFill(gradientFill);
	}

	public void setGroupFill(GroupFill groupFill)
	{
		this.properties.setGroupFill(groupFill);
	}

	public void setHighlightColor(HighlightColor highlightColor)
	{
		this.properties.setHighlightColor(highlightColor);
	}

	public void setItalic(boolean italic)
	{
		this.properties.setItalic(italic);
	}

	public void setKerning(int kerning)
	{
		this.properties.setKerning(kerning);
	}

	public void setKumimoji(boolean kumimoji)
	{
		this.properties.setKumimoji(kumimoji);
	}

	public void setLanguage(String language)
	{
		this.properties.setLanguage(language);
	}

	public void setLatinFont(LatinFont latinFont)
	{
		this.properties.setLatinFont(latinFont);
	}

	public void setNoFill(NoFill noFill)
	{
		this.properties.setNoFill(noFill);
	}

	public void setNoProofing(boolean noProofing)
	{
		this.properties.setNoProofing(noProofing);
	}

	public void setNormalizeHeights(boolean normalizeHeights)
	{
		this.properties.setNormalizeHeights(normalizeHeights);
	}

	public void setOutline(Outline outline)
	{
		this.properties.setOutline(outline);
	}

	public void setPatternFill(PatternFill patternFill)
	{
		this.properties.setPatternFill(patternFill);
	}

	public void setPictureFill(PictureFill pictureFill)
	{
		this.properties.setPictureFill(pictureFill);
	}

	public void setSmartTagClean(boolean smartTagClean)
	{
		this.properties.setSmartTagClean(smartTagClean);
	}

	public void setSmartTagID(int smartTagID)
	{
		this.properties.setSmartTagID(smartTagID);
	}

	public void setSolidFill(SolidFill solidFill)
	{
		this.properties.setSolidFill(solidFill);
	}

	public void setSpacing(int spacing)
	{
		this.properties.setSpacing(spacing);
	}

	public void setSpellingError(boolean spellingError)
	{
		this.properties.setSpellingError(spellingError);
	}

	public void setStrike(TextStrikeType strike)
	{
		this.properties.setStrike(strike);
	}

	public void setSymbolFont(SymbolFont symbolFont)
	{
		this.properties.setSymbolFont(symbolFont);
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setUnderline(TextUnderlineType underline)
	{
		this.properties.setUnderline(underline);
	}

	public void setUnderlineFill(UnderlineFill underlineFill)
	{
		this.properties.setUnderlineFill(underlineFill);
	}

	public void setUnderlineFillPropertiesFollowText(boolean underlineFillPropertiesFollowText)
	{
		this.properties.setUnderlineFillPropertiesFollowText(underlineFillPropertiesFollowText);
	}

	public void setUnderlineFollowsText(boolean underlineFollowsText)
	{
		this.properties.setUnderlineFollowsText(underlineFollowsText);
	}

	public void setUnderlineStroke(UnderlineStroke underlineStroke)
	{
		this.properties.setUnderlineStroke(underlineStroke);
	}

	@Override
	public String toString()
	{
		// Builds the run markup in this order: a:r, then optional properties, then optional a:t,
		// then the closing tag.
		String strReturn = "<a:r>";
		// This local variable hides the field of the same name. It holds the serialised form,
		// which isEmptyRunProperties uses to decide whether to leave the properties out.
		String properties = this.properties.toString();
		if (!TextRunProperties.isEmptyRunProperties(properties))
		{
			strReturn += properties;
		}
		// A null text leaves out the a:t element entirely. An empty string still writes an empty
		// a:t pair.
		if (this.text != null)
		{
			// The text is escaped with Util.encodeEscapeCharacters before it goes into the markup.
			// Without this, characters such as an ampersand or angle bracket in the text would
			// break the XML.
			strReturn += "<a:t>" + Util.encodeEscapeCharacters(this.text) + "</a:t>";
		}
		return strReturn + "</a:r>";
	}
}
