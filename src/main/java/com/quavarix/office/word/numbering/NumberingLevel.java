/*
 * Reads one w:lvl numbering level from a streaming XML reader into fields, exposes them through
 * getters and setters, deep-copies them in clone, and writes them back as a w:lvl XML string in
 * toString. The reading constructor takes its attributes from the reader's current event, so the
 * reader must sit on the w:lvl start element. Reading leaves the reader on the matching end
 * element. Unset values use -1 for integers, null for references, and FALSE or NONE for enums.
 * toString tests for exactly those values to decide what to omit, so the reader and writer share
 * one convention for absence.
 */
package com.quavarix.office.word.numbering;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.HorizontalAlignmentType;
import com.quavarix.office.word.NumberingFormat;
import com.quavarix.office.word.ParagraphProperties;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * A numbering level definition.
 */
public class NumberingLevel
{
    //
    // Fields.
    //
    private LegacyNumberingLevel legacyLevel;
    /**
     * Stays null until a w:lvlText child is read or setText is called; while null, clone skips it
     * and toString writes no w:lvlText.
     */
    private NumberingLevelText text;
    /**
     * Null means no w:pStyle; an empty w:val is never stored, so reading alone cannot produce an
     * empty name.
     */
    private String paragraphStyleName;
    /**
     * Stored straight from w:tplc with no length check, so an empty attribute is kept as an empty
     * string and toString writes it back as w:tplc="".
     */
    private String templateCode;
    /**
     * FALSE means no w:isLgl element was seen; reading sets only TRUE or OFF, which keeps an
     * explicit off distinct from absent.
     */
    private ExtendedBoolean useArabic = ExtendedBoolean.FALSE;
    /**
     * Same three-state rule as useArabic: FALSE is absent, TRUE and OFF come from a present
     * w:tentative attribute.
     */
    private ExtendedBoolean tentative = ExtendedBoolean.FALSE;
    /**
     * NONE suppresses w:lvlJc in toString.
     */
    private HorizontalAlignmentType justification = HorizontalAlignmentType.NONE;
    /**
     * Stays -1 until a w:lvlPicBulletId value is read; toString writes it only when it is zero or
     * more, so any negative value set through the setter is dropped from the output.
     */
    private int pictureID = -1;
    /**
     * Same sentinel rule as pictureID: only values of zero or more reach w:lvlRestart.
     */
    private int restart = -1;
    /**
     * NONE suppresses w:numFmt in toString.
     */
    private NumberingFormat format = NumberingFormat.NONE;
    /**
     * Never null. Both constructors leave a non-null instance, and no setter exists, so clone and
     * toString call into it without a null check.
     */
    private ParagraphProperties paragraphProperties = new ParagraphProperties();
    /**
     * Never null for the same reason as paragraphProperties.
     */
    private RunProperties runProperties = new RunProperties();
    /**
     * Only values of zero or more are written as w:start.
     */
    private int start = -1;
    /**
     * Holds w:ilvl; only values of zero or more are written back as the attribute.
     */
    private int level = -1;


    //
    // Constructors.
    //

    /**
     * Creates a new instance of the NumberingLevel class.
     */
    public NumberingLevel()
    {
    }


    /**
     * Creates a new instance of the NumberingLevel class.
     *
     * @param reader the XML reader.
     *
     * @throws XMLStreamException the xml reader was invalid.
     */
    NumberingLevel(InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        // The reader is assumed to be positioned on the w:lvl start element, because readXml reads
        // attributes before it advances.
        this.readXml(reader);
    }


    //
    // Private Methods.
    //

    private void readXml(
            InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        // This check runs only when assertions are enabled; otherwise a null reader fails at the
        // first reader.get() call.
        assert null != reader;

        // Read the attributes.
        this.templateCode = reader.get().getAttributeValue(Util.W, "tplc");
        // Attributes must be read here, before the loop calls next(), because they belong only to
        // the current start event.
        final String ilvl = reader.get().getAttributeValue(Util.W, "ilvl");
        final String tentative = reader.get().getAttributeValue(Util.W, "tentative");
        // An absent or empty w:ilvl keeps level at -1; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException out of the constructor.
        if (null != ilvl && ilvl.length() > 0)
        {
            this.level = Integer.parseInt(ilvl);
        }

        // An absent attribute leaves tentative at FALSE, so toString omits it; any present value
        // becomes TRUE or OFF depending on EnumUtil.parseOnOff.
        if (null != tentative)
        {
            // An empty value also reaches parseOnOff here, unlike the legacy and lvlText null
            // handling, which treat empty as on.
            if (EnumUtil.parseOnOff(tentative))
            {
                this.tentative = ExtendedBoolean.TRUE;
            }
            else
            {
                this.tentative = ExtendedBoolean.OFF;
            }
        }

        // Read the child elements.
        while (true)
        {
            // Process isLgl.
            if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("isLgl") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // An isLgl element with no w:val counts as on, so the bare <w:isLgl/> written by
                // toString reads back as TRUE.
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null == val ||
                        EnumUtil.parseOnOff(val))
                {
                    this.useArabic = ExtendedBoolean.TRUE;
                }
                else
                {
                    // toString writes OFF as w:val="0", so that value reads back as OFF only if
                    // parseOnOff reports it as off.
                    this.useArabic = ExtendedBoolean.OFF;
                }
            }

            // Process legacy.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("legacy") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // The three legacy attributes are read together because they all come from the
                // same start event.
                final String legacy = reader.get().getAttributeValue(Util.W, "legacy");
                final String legacyIndent = reader.get().getAttributeValue(Util.W, "legacyIndent");
                final String legacySpace = reader.get().getAttributeValue(Util.W, "legacySpace");

                // Each w:legacy element replaces any earlier legacyLevel, so when the element
                // repeats, the last occurrence wins.
                this.legacyLevel = new LegacyNumberingLevel();

                // An absent or empty w:legacy attribute counts as on; only a value that parseOnOff
                // rejects gives OFF.
                if (null == legacy ||
                        legacy.length() <= 0 ||
                        EnumUtil.parseOnOff(legacy))
                {
                    this.legacyLevel.setUseLegacy(ExtendedBoolean.TRUE);
                }
                else
                {
                    this.legacyLevel.setUseLegacy(ExtendedBoolean.OFF);
                }

                if (null != legacyIndent && legacyIndent.length() > 0)
                {
                    // Indent and space are set only when present and non-empty, so otherwise they
                    // keep whatever LegacyNumberingLevel defaults to.
                    this.legacyLevel.setIndent(Integer.parseInt(legacyIndent));
                }

                if (null != legacySpace && legacySpace.length() > 0)
                {
                    this.legacyLevel.setSpace(Integer.parseInt(legacySpace));
                }
            }

            // Process lvlJc.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvlJc") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    // An empty or absent w:val keeps justification at NONE rather than passing an
                    // empty string to the parser.
                    this.justification = WordEnumUtil.parseHorizontalAlignmentType(val);
                }
            }

            // Process lvlPicBulletId.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvlPicBulletId") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    // A non-numeric id throws NumberFormatException, which aborts the whole read.
                    this.pictureID = Integer.parseInt(val);
                }
            }

            // Process lvlRestart.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvlRestart") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    // Kept as a raw integer; nothing here checks it against the level number.
                    this.restart = Integer.parseInt(val);
                }
            }

            // Process start.
             else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("start") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    // For example, w:val="3" sets start to 3, which toString writes back as
                    // <w:start w:val="3"/>.
                    this.start = Integer.parseInt(val);
                }
            }

            // Process lvlText.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvlText") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // The attribute is literally named w:null; its value is read into a local because
                // "null" cannot be used as a Java identifier.
                final String nullI = reader.get().getAttributeValue(Util.W, "null");
                final String val = reader.get().getAttributeValue(Util.W, "val");

                // As with legacy, an empty w:null attribute is taken as on, while an absent one
                // leaves the flag unset. An empty
                // w:val leaves the text null rather than an empty string.
                this.text = new NumberingLevelText();

                if (null != nullI &&
                        (nullI.length() <= 0 ||
                        EnumUtil.parseOnOff(nullI)))
                {
                    this.text.setIsNull(ExtendedBoolean.TRUE);
                }
                else if (null != nullI)
                {
                    this.text.setIsNull(ExtendedBoolean.OFF);
                }

                if (null != val && val.length() > 0)
                {
                    this.text.setText(val);
                }
            }

            // Process numFmt.
             else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("numFmt") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    // The string is mapped through WordEnumUtil, and toString uses the matching
                    // overload to turn the enum back into text.
                    this.format = WordEnumUtil.parseNumberingFormat(val);
                }
            }

            // Process pPr.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("pPr") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // Hands the reader, positioned on w:pPr, to ParagraphProperties; this loop's end
                // check and next() then continue from wherever that constructor leaves the reader.
                this.paragraphProperties = new ParagraphProperties(reader);
            }

            // Process pStyle.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("pStyle") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    this.paragraphStyleName = val;
                }
            }

            // Process rPr.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("rPr") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // Same hand-off as pPr: RunProperties reads from the w:rPr start, and this loop
                // resumes from the position it leaves.
                this.runProperties = new RunProperties(reader);
            }

            // Check for the end of this section.
            if (reader.get().isEndElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvl") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // Breaks before next(), so the reader stays on the w:lvl end element for the
                // caller, for example the loop in NumberingLevelOverride.
                break;
            }

            // Move to the next element.
            reader.get().next();
        }
    }


    //
    // Public Methods.
    //

    /**
     * Clones this object.
     *
     * @return the clone.
     */
    @Override
    public NumberingLevel clone()
    {
        // Starts from the default constructor and then overwrites every field, so the fresh
        // property objects it creates are replaced by clones.
        final NumberingLevel clone = new NumberingLevel();
        // Enum, int and String fields are shared by value or reference; only the mutable holder
        // objects are cloned.
        clone.format = this.format;
        clone.justification = this.justification;

        // Null stays null in the copy, so a level with no legacy settings still writes no
        // w:legacy.
        if (null != this.legacyLevel)
        {
            clone.legacyLevel = this.legacyLevel.clone();
        }

        clone.level = this.level;
        // Cloned rather than shared, so editing the copy's properties through
        // getParagraphProperties cannot change this level.
        clone.paragraphProperties = this.paragraphProperties.clone();
        clone.paragraphStyleName = this.paragraphStyleName;
        clone.pictureID = this.pictureID;
        clone.restart = this.restart;
        clone.runProperties = this.runProperties.clone();
        clone.start = this.start;
        clone.templateCode = this.templateCode;
        clone.tentative = this.tentative;

        if (null != this.text)
        {
            clone.text = this.text.clone();
        }

        clone.useArabic = this.useArabic;

        return clone;
    }


    /**
     * Gets the format.
     *
     * @return the format.
     */
    public NumberingFormat getFormat()
    {
        return this.format;
    }


    /**
     * Gets the justification.
     *
     * @return the justification.
     */
    public HorizontalAlignmentType getJustification()
    {
        return this.justification;
    }


    /**
     * Gets the legacy settings.
     *
     * @return the legacy settings.
     */
    public LegacyNumberingLevel getLegacyLevel()
    {
        // May be null when no w:legacy was read and none was set.
        return this.legacyLevel;
    }


    /**
     * Gets the level ID.
     *
     * @return the level ID.
     */
    public int getLevel()
    {
        return this.level;
    }


    /**
     * Gets the paragraph properties.
     *
     * @return the paragraph properties.
     */
    public ParagraphProperties getParagraphProperties()
    {
        // Returns the live instance, so a caller that edits it changes what toString writes for
        // this level.
        return this.paragraphProperties;
    }


    /**
     * Gets the paragraph style name.
     *
     * @return the paragraph style name.
     */
    public String getParagraphStyleName()
    {
        return this.paragraphStyleName;
    }


    /**
     * Gets the picture ID.
     *
     * @return the picture ID.
     */
    public int getPictureID()
    {
        return this.pictureID;
    }


    /**
     * Gets the restart.
     *
     * @return the restart.
     */
    public int getRestart()
    {
        return this.restart;
    }


    /**
     * Gets the run properties.
     *
     * @return the run properties.
     */
    public RunProperties getRunProperties()
    {
        // Returns the live instance, so edits show up in toString as with getParagraphProperties.
        return this.runProperties;
    }


    /**
     * Gets the start.
     *
     * @return the start.
     */
    public int getStart()
    {
        return this.start;
    }


    /**
     * Gets the template code.
     *
     * @return the template code.
     */
    public String getTemplateCode()
    {
        return this.templateCode;
    }


    /**
     * Gets the tentative flag.
     *
     * @return the tentative flag.
     */
    public ExtendedBoolean getTentative()
    {
        return this.tentative;
    }


    /**
     * Gets the text.
     *
     * @return the text.
     */
    public NumberingLevelText getText()
    {
        // May be null; callers must check before reading the text or the null flag.
        return this.text;
    }


    /**
     * Gets the use arabic flag.
     *
     * @return the use arabic flag.
     */
    public ExtendedBoolean getUseArabic()
    {
        return this.useArabic;
    }


    /**
     * Sets the format.
     *
     * @param format the format.
     */
    public void setFormat(
            NumberingFormat format)
    {
        this.format = format;
    }


    /**
     * Sets the justification.
     *
     * @param justification the justification.
     */
    public void setJustification(
            HorizontalAlignmentType justification)
    {
        this.justification = justification;
    }


    /**
     * Sets the legacy level.
     *
     * @param legacyLevel the legacy level.
     */
    public void setLegacyLevel(
            LegacyNumberingLevel legacyLevel)
    {
        // Passing null removes the legacy element from toString output.
        this.legacyLevel = legacyLevel;
    }


    /**
     * Sets the level ID.
     *
     * @param level the level ID.
     */
    public void setLevel(
            int level)
    {
        // A negative value makes toString leave out w:ilvl.
        this.level = level;
    }


    /**
     * Sets the paragraph style name.
     *
     * @param paragraphStyleName the paragraph style name.
     */
    public void setParagraphStyleName(
            String paragraphStyleName)
    {
        this.paragraphStyleName = paragraphStyleName;
    }


    /**
     * Sets the picture ID.
     *
     * @param pictureID the picture ID.
     */
    public void setPictureID(
            int pictureID)
    {
        this.pictureID = pictureID;
    }


    /**
     * Sets the restart.
     *
     * @param restart the restart.
     */
    public void setRestart(
            int restart)
    {
        this.restart = restart;
    }


    /**
     * Sets the start.
     *
     * @param start the start.
     */
    public void setStart(
            int start)
    {
        this.start = start;
    }


    /**
     * Sets the template code.
     *
     * @param templateCode the template code.
     */
    public void setTemplateCode(
            String templateCode)
    {
        this.templateCode = templateCode;
    }


    /**
     * Sets the tentative flag.
     *
     * @param tentative the tentative flag.
     */
    public void setTentative(
            ExtendedBoolean tentative)
    {
        this.tentative = tentative;
    }


    /**
     * Sets the text.
     *
     * @param text the text.
     */
    public void setText(
            NumberingLevelText text)
    {
        // Passing null removes w:lvlText from the output.
        this.text = text;
    }


    /**
     * Sets the use arabic flag.
     *
     * @param useArabic the use arabic flag.
     */
    public void setUseArabic(
            ExtendedBoolean useArabic)
    {
        this.useArabic = useArabic;
    }


    /**
     * Gets a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString()
    {
        // Attributes are collected first and wrapped into the opening tag afterwards, because
        // their presence depends on which fields are set.
        String retVal = "";

        // Build the attributes.
        if (this.level >= 0)
        {
            retVal+= " w:ilvl=\"" + this.level + "\"";
        }

        if (null != this.templateCode)
        {
            retVal+= " w:tplc=\"" + Util.encodeEscapeCharacters(this.templateCode) + "\"";
        }

        // FALSE writes nothing, TRUE writes 1, and any other value, such as OFF, writes 0.
        if (this.tentative != ExtendedBoolean.FALSE)
        {
            if (this.tentative == ExtendedBoolean.TRUE)
            {
                retVal+= " w:tentative=\"1\"";
            }
            else
            {
                retVal+= " w:tentative=\"0\"";
            }
        }

        // For example, level 0 with tentative TRUE and no template code gives <w:lvl w:ilvl="0"
        // w:tentative="1">.
        retVal = "<w:lvl" + retVal + ">";

        // Children are appended in a fixed order (start, numFmt, lvlRestart, pStyle, isLgl,
        // lvlText, lvlPicBulletId, legacy, lvlJc, pPr, rPr) whatever order they were read in;
        // moving these blocks changes the element order in the output.
        if (this.start >= 0)
        {
            retVal+= "<w:start w:val=\"" + this.start + "\"/>";
        }

        if (this.format != NumberingFormat.NONE)
        {
            retVal+= "<w:numFmt w:val=\"" + WordEnumUtil.parseNumberingFormat(this.format) + "\"/>";
        }

        if (this.restart >= 0)
        {
            retVal+= "<w:lvlRestart w:val=\"" + this.restart + "\"/>";
        }

        if (null != this.paragraphStyleName)
        {
            retVal+= "<w:pStyle w:val=\"" + Util.encodeEscapeCharacters(this.paragraphStyleName) + "\"/>";
        }

        // TRUE is written as the bare element, which readXml treats as on; OFF needs an explicit
        // w:val="0".
        if (this.useArabic != ExtendedBoolean.FALSE)
        {
            if (this.useArabic == ExtendedBoolean.TRUE)
            {
                retVal+= "<w:isLgl/>";
            }
            else
            {
                retVal+= "<w:isLgl w:val=\"0\"/>";
            }
        }

        // Delegates to NumberingLevelText, which escapes the text and adds w:null only when that
        // flag is TRUE.
        if (null != this.text)
        {
            retVal+= this.text.toString();
        }

        if (this.pictureID >= 0)
        {
            retVal+= "<w:lvlPicBulletId w:val=\"" + this.pictureID + "\"/>";
        }

        if (null != this.legacyLevel)
        {
            retVal+= this.legacyLevel.toString();
        }

        if (this.justification != HorizontalAlignmentType.NONE)
        {
            retVal+= "<w:lvlJc w:val=\"" + WordEnumUtil.parseHorizontalAlignmentType(this.justification) + "\"/>";
        }

        // The properties are rendered first and then tested with ParagraphProperties.isEmpty, so
        // an empty w:pPr is never written.
        String xml = this.paragraphProperties.toString();
        if (!ParagraphProperties.isEmpty(xml))
        {
            retVal+= xml;
        }

        xml = this.runProperties.toString();
        // Same emptiness test as for pPr, using RunProperties.isEmpty.
        if (!RunProperties.isEmpty(xml))
        {
            retVal+= xml;
        }

        retVal+= "</w:lvl>";

        return retVal;
    }
}
