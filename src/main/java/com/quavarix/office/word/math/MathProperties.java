/*
 * Models the math settings of an m:mathPr element: read from a shared XML stream reader, changed
 * through getters and setters, copied by clone and written back by toString. Each setting has an
 * unset marker that keeps it out of the output: null for the font, NONE for enum settings, any
 * negative number for integer settings, and ExtendedBoolean.FALSE for the three on/off settings.
 * parse and toString each name every child element, so a new setting needs a field, a parse
 * branch, a clone line and a toString block.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class MathProperties
{
    /**
     * Math font name, where null means absent. parse stores any val it finds, the empty string
     * included, because it checks only for null.
     */
    private String font;
    /**
     * NONE means no brkBin element. toString writes the element only for other values, and the
     * same holds for brkBinSub.
     */
    private BinaryOperatorBreak binaryOperatorBreak = BinaryOperatorBreak.NONE;
    private BinarySubtractionBreak binarySubtractionBreak = BinarySubtractionBreak.NONE;
    private Justification defaultJustification = Justification.NONE;
    /**
     * Tri-state: FALSE means the element is absent, TRUE that it is present and on, OFF that it is
     * present with an off value. smallFraction and wrapRight use the same scheme.
     */
    private ExtendedBoolean displayDefaults = ExtendedBoolean.FALSE;
    /**
     * Integer settings start at -1 for unset. toString writes a value only when it is zero or
     * more, so 0 is a real value and is written.
     */
    private int interEquationSpacing = -1;
    /**
     * NONE leaves intLim out of the output. naryLimitLocation below uses the same marker.
     */
    private LimitLocation integralLimitLocations = LimitLocation.NONE;
    private int intraEquationSpacing = -1;
    private int leftMargin = -1;
    private LimitLocation naryLimitLocation = LimitLocation.NONE;
    private int postEquationSpacing = -1;
    private int preEquationSpacing = -1;
    private int rightMargin = -1;
    private ExtendedBoolean smallFraction = ExtendedBoolean.FALSE;
    private int wrapIndent = -1;
    private ExtendedBoolean wrapRight = ExtendedBoolean.FALSE;

    public MathProperties()
    {
    	
    }

    /**
     * Expects the reader at or inside an m:mathPr element, and returns with its end tag as the
     * current event. A non-numeric integer val makes Integer.parseInt throw NumberFormatException
     * out of this constructor.
     */
    public MathProperties(InternalXMLStreamReader iReader)
            throws XMLStreamException
    {
        parse(iReader);
    }

    private void parse(InternalXMLStreamReader iReader) throws XMLStreamException
    {
        // Each pass looks at the current event: first for a known child start tag, then for the
        // closing mathPr tag, and only then advances. Children may arrive in any order, unknown
        // elements are passed over, and a repeated element overwrites the earlier value.
        while (true)
        {
            if (iReader.get().isStartElement())
            {
                if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("brkBin")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    // Every value comes from the val attribute in the math namespace. A val with
                    // no namespace, or in another namespace, is not matched, and getAttributeValue
                    // returns null.
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // A missing or empty val leaves the NONE default, so a bare <m:brkBin/>
                    // changes nothing.
                    if (value != null && value.length() > 0)
                    {
                        this.binaryOperatorBreak = WordEnumUtil.parseBinaryOperatorBreak(value);
                    }

                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("brkBinSub")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    if (value != null && value.length() > 0)
                    {
                        // Same rule as brkBin: a missing or empty val keeps the current value.
                        this.binarySubtractionBreak = WordEnumUtil
                                .parseBinarySubtractionBreak(value);
                    }
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("defJc")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // defJc uses the same Justification conversion as the paragraph-level jc, but
                    // fills its own field.
                    if (value != null && value.length() > 0)
                        this.defaultJustification = WordEnumUtil
                                .parseJustification(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("dispDef")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // A missing val means on, so <m:dispDef/> gives TRUE. A val that
                    // EnumUtil.parseOnOff reads as false gives OFF, which toString writes back as
                    // m:val="0". Any other val gives TRUE.
                    if (value != null && !EnumUtil.parseOnOff(value))
                        this.displayDefaults = ExtendedBoolean.OFF;
                    else
                        this.displayDefaults = ExtendedBoolean.TRUE;

                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("interSp")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Parsed as a plain decimal int. A negative number parses without error but
                    // counts as unset when written: val="-2" stores -2, and toString then omits
                    // interSp.
                    if (value != null && value.length() > 0)
                        this.interEquationSpacing = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("intLim")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // intLim and naryLim share LimitLocation and WordEnumUtil.parseLimitLocation,
                    // but each fills a separate field.
                    if (value != null && value.length() > 0)
                        this.integralLimitLocations = WordEnumUtil
                                .parseLimitLocation(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("intraSp")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Same rule as interSp: an empty or missing val keeps -1.
                    if (value != null && value.length() > 0)
                        this.intraEquationSpacing = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("lMargin")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // A left margin of 0 is stored and written back as <m:lMargin m:val="0"/>,
                    // since only negatives are skipped.
                    if (value != null && value.length() > 0)
                        this.leftMargin = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("mathFont")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Only null is rejected, so m:val="" sets the font to the empty string, which
                    // toString then writes as an empty val.
                    if (value != null)
                        this.font = value;
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("naryLim")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // A missing or empty val keeps naryLimitLocation at NONE.
                    if (value != null && value.length() > 0)
                        this.naryLimitLocation = WordEnumUtil
                                .parseLimitLocation(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("postSp")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Post- and pre-equation spacing follow the integer rule, each in its own
                    // field.
                    if (value != null && value.length() > 0)
                        this.postEquationSpacing = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("preSp")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    if (value != null && value.length() > 0)
                        this.preEquationSpacing = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("rMargin")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Same rule as lMargin: 0 is kept, and an empty val keeps -1.
                    if (value != null && value.length() > 0)
                        this.rightMargin = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("smallFrac")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Same tri-state reading as dispDef: a bare <m:smallFrac/> gives TRUE, a val
                    // parseOnOff reads as false gives OFF, and anything else gives TRUE.
                    if (value != null && !EnumUtil.parseOnOff(value))
                        this.smallFraction = ExtendedBoolean.OFF;
                    else
                        this.smallFraction = ExtendedBoolean.TRUE;
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("wrapIndent")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // wrapIndent follows the integer rule: parsed when non-empty and written only
                    // when zero or more.
                    if (value != null && value.length() > 0)
                        this.wrapIndent = Integer.parseInt(value);
                } else if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("wrapRight")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    String value = iReader
                            .get()
                            .getAttributeValue(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                    "val");
                    // Same tri-state reading as dispDef and smallFrac.
                    if (value != null && !EnumUtil.parseOnOff(value))
                        this.wrapRight = ExtendedBoolean.OFF;
                    else
                        this.wrapRight = ExtendedBoolean.TRUE;
                }
            }
            // Only the math-namespace mathPr end tag stops the loop. Child end tags such as
            // </m:brkBin> fall through to next().
            if (iReader.get().isEndElement())
                if (iReader.get().getLocalName() != null
                        && iReader.get().getNamespaceURI() != null
                        && iReader.get().getLocalName().equals("mathPr")
                        && iReader.get().getNamespaceURI().equals(
                                "http://schemas.openxmlformats.org/officeDocument/2006/math"))
                {
                    break;
                }
            // The child branches only read attributes and never move the reader, so this is the
            // one place the loop advances.
            iReader.get().next();
        }
    }

    /**
     * Public and static so callers can test toString output. True only for the exact text of an
     * all-unset object, <m:mathPr></m:mathPr>.
     */
    public static boolean isEmpty(String xmlString)
    {
        return xmlString.equals("<m:mathPr></m:mathPr>");
    }

    /**
     * Assigns each of the sixteen fields directly. Setters only replace field values, so setting a
     * field on either object afterwards does not affect the other.
     */
    @Override
    public MathProperties clone()
    {
        MathProperties properties = new MathProperties();
        properties.binaryOperatorBreak = binaryOperatorBreak;
        properties.binarySubtractionBreak = binarySubtractionBreak;
        properties.defaultJustification = defaultJustification;
        properties.displayDefaults = displayDefaults;
        properties.font = font;
        properties.integralLimitLocations = integralLimitLocations;
        properties.interEquationSpacing = interEquationSpacing;
        properties.intraEquationSpacing = intraEquationSpacing;
        properties.leftMargin = leftMargin;
        properties.naryLimitLocation = naryLimitLocation;
        properties.postEquationSpacing = postEquationSpacing;
        properties.preEquationSpacing = preEquationSpacing;
        properties.rightMargin = rightMargin;
        properties.smallFraction = smallFraction;
        properties.wrapIndent = wrapIndent;
        properties.wrapRight = wrapRight;
        return properties;
    }

    public BinaryOperatorBreak getBinaryOperatorBreak()
    {
        return this.binaryOperatorBreak;
    }

    public BinarySubtractionBreak getBinarySubtractionBreak()
    {
        return this.binarySubtractionBreak;
    }

    public Justification getDefaultJustification()
    {
        return this.defaultJustification;
    }

    public ExtendedBoolean getDisplayDefaults()
    {
        return this.displayDefaults;
    }

    /**
     * Null when no mathFont was read or set.
     */
    public String getFont()
    {
        return this.font;
    }

    public LimitLocation getIntegralLimitLocations()
    {
        return this.integralLimitLocations;
    }

    /**
     * -1 when unset. toString treats any negative result here, or from the other integer getters,
     * as absent.
     */
    public int getInterEquationSpacing()
    {
        return this.interEquationSpacing;
    }

    public int getIntraEquationSpacing()
    {
        return this.intraEquationSpacing;
    }

    public int getLeftMargin()
    {
        return this.leftMargin;
    }

    public LimitLocation getNaryLimitLocation()
    {
        return this.naryLimitLocation;
    }

    public int getPostEquationSpacing()
    {
        return this.postEquationSpacing;
    }

    public int getPreEquationSpacing()
    {
        return this.preEquationSpacing;
    }

    public int getRightMargin()
    {
        return this.rightMargin;
    }

    public ExtendedBoolean getSmallFraction()
    {
        return this.smallFraction;
    }

    public int getWrapIndent()
    {
        return this.wrapIndent;
    }

    public ExtendedBoolean getWrapRight()
    {
        return this.wrapRight;
    }

    public void setBinaryOperatorBreak(BinaryOperatorBreak binaryOperatorBreak)
    {
        this.binaryOperatorBreak = binaryOperatorBreak;
    }

    public void setBinarySubtractionBreak(BinarySubtractionBreak binarySubtractionBreak)
    {
        this.binarySubtractionBreak = binarySubtractionBreak;
    }

    public void setDefaultJustification(Justification defaultJustification)
    {
        this.defaultJustification = defaultJustification;
    }

    /**
     * FALSE drops dispDef from the output, and OFF keeps it with m:val="0".
     */
    public void setDisplayDefaults(ExtendedBoolean displayDefaults)
    {
        this.displayDefaults = displayDefaults;
    }

    public void setFont(String font)
    {
        this.font = font;
    }

    public void setIntegralLimitLocations(LimitLocation integralLimitLocations)
    {
        this.integralLimitLocations = integralLimitLocations;
    }

    /**
     * Passing -1 or any negative number drops interSp from the output. The other integer setters
     * behave the same way.
     */
    public void setInterEquationSpacing(int interEquationSpacing)
    {
        this.interEquationSpacing = interEquationSpacing;
    }

    public void setIntraEquationSpacing(int intraEquationSpacing)
    {
        this.intraEquationSpacing = intraEquationSpacing;
    }

    public void setLeftMargin(int leftMargin)
    {
        this.leftMargin = leftMargin;
    }

    public void setNaryLimitLocation(LimitLocation naryLimitLocation)
    {
        this.naryLimitLocation = naryLimitLocation;
    }

    public void setPostEquationSpacing(int postEquationSpacing)
    {
        this.postEquationSpacing = postEquationSpacing;
    }

    public void setPreEquationSpacing(int preEquationSpacing)
    {
        this.preEquationSpacing = preEquationSpacing;
    }

    public void setRightMargin(int rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    public void setSmallFraction(ExtendedBoolean smallFraction)
    {
        this.smallFraction = smallFraction;
    }

    public void setWrapIndent(int wrapIndent)
    {
        this.wrapIndent = wrapIndent;
    }

    public void setWrapRight(ExtendedBoolean wrapRight)
    {
        this.wrapRight = wrapRight;
    }

    /**
     * Writes children in a fixed order set by the if-chain below, not the order they were read:
     * mathFont, brkBin, brkBinSub, smallFrac, dispDef, lMargin, rMargin, defJc, preSp, postSp,
     * interSp, intraSp, wrapIndent, wrapRight, intLim, naryLim. Each enum value is turned back
     * into text by the WordEnumUtil overload that takes its type.
     */
    @Override
    public String toString()
    {
        String xmlString = "<m:mathPr>";
        // Builds from the literal start tag instead of appending; mathFont is the first child, so
        // nothing is lost. The font passes through Util.encodeEscapeCharacters before it goes into
        // the quoted attribute.
        if (this.font != null)
            xmlString = "<m:mathPr>" + "<m:mathFont m:val=\""
                    + Util.encodeEscapeCharacters(this.font) + "\"/>";
        if (this.binaryOperatorBreak != BinaryOperatorBreak.NONE)
            xmlString = xmlString
                    + "<m:brkBin m:val=\""
                    + WordEnumUtil
                            .parseBinaryOperatorBreak(this.binaryOperatorBreak)
                    + "\"/>";
        if (this.binarySubtractionBreak != BinarySubtractionBreak.NONE)
            xmlString = xmlString
                    + "<m:brkBinSub m:val=\""
                    + WordEnumUtil
                            .parseBinarySubtractionBreak(this.binarySubtractionBreak)
                    + "\"/>";
        // TRUE gives <m:smallFrac/>, OFF gives <m:smallFrac m:val="0"/>, and FALSE writes nothing.
        if (this.smallFraction != ExtendedBoolean.FALSE)
        {
            if (this.smallFraction == ExtendedBoolean.TRUE)
                xmlString = xmlString + "<m:smallFrac/>";
            else
                xmlString = xmlString + "<m:smallFrac m:val=\"0\"/>";
        }
        // The inner if-else is the whole body of the outer if, so FALSE writes nothing, TRUE
        // writes <m:dispDef/> and OFF writes m:val="0".
        if (this.displayDefaults != ExtendedBoolean.FALSE)
            if (this.displayDefaults == ExtendedBoolean.TRUE)
                xmlString = xmlString + "<m:dispDef/>";
            else
                xmlString = xmlString + "<m:dispDef m:val=\"0\"/>";
        // Example: leftMargin 0 with rightMargin -1 adds only <m:lMargin m:val="0"/>.
        if (this.leftMargin >= 0)
            xmlString = xmlString + "<m:lMargin m:val=\"" + this.leftMargin
                    + "\"/>";
        if (this.rightMargin >= 0)
            xmlString = xmlString + "<m:rMargin m:val=\"" + this.rightMargin
                    + "\"/>";
        // Written only when not NONE, with the same text conversion the paragraph properties use.
        if (this.defaultJustification != Justification.NONE)
            xmlString = xmlString + "<m:defJc m:val=\""
                    + WordEnumUtil.parseJustification(this.defaultJustification)
                    + "\"/>";
        // Each spacing value is written only when zero or more: preEquationSpacing 120 adds
        // <m:preSp m:val="120"/>, while -1 adds nothing.
        if (this.preEquationSpacing >= 0)
            xmlString = xmlString + "<m:preSp m:val=\""
                    + this.preEquationSpacing + "\"/>";
        if (this.postEquationSpacing >= 0)
            xmlString = xmlString + "<m:postSp m:val=\""
                    + this.postEquationSpacing + "\"/>";
        if (this.interEquationSpacing >= 0)
            xmlString = xmlString + "<m:interSp m:val=\""
                    + this.interEquationSpacing + "\"/>";
        if (this.intraEquationSpacing >= 0)
            xmlString = xmlString + "<m:intraSp m:val=\""
                    + this.intraEquationSpacing + "\"/>";
        if (this.wrapIndent >= 0)
            xmlString = xmlString + "<m:wrapIndent m:val=\"" + this.wrapIndent
                    + "\"/>";
        // Same tri-state output as smallFrac: a bare element for TRUE and m:val="0" for OFF.
        if (this.wrapRight != ExtendedBoolean.FALSE)
        {
            if (this.wrapRight == ExtendedBoolean.TRUE)
                xmlString = xmlString + "<m:wrapRight/>";
            else
                xmlString = xmlString + "<m:wrapRight m:val=\"0\"/>";
        }
        // Limit locations come last, intLim before naryLim, each only when not NONE.
        if (this.integralLimitLocations != LimitLocation.NONE)
            xmlString = xmlString
                    + "<m:intLim m:val=\""
                    + WordEnumUtil
                            .parseLimitLocation(this.integralLimitLocations)
                    + "\"/>";
        if (this.naryLimitLocation != LimitLocation.NONE)
            xmlString = xmlString
                    + "<m:naryLim m:val=\""
                    + WordEnumUtil.parseLimitLocation(this.naryLimitLocation)
                    + "\"/>";
        // With every setting unset this returns <m:mathPr></m:mathPr>, the string that isEmpty
        // looks for.
        return xmlString + "</m:mathPr>";
    }
}
