/*
 * Holds the eight border-box flags plus control properties, fills them by reading a borderBoxPr
 * element from the shared XML reader, and writes them back out as borderBoxPr markup. After
 * parsing, each flag is in one of three states: FALSE when its child element never appeared, TRUE
 * when it appeared with no val attribute or with a value EnumUtil.parseOnOff accepts, and OFF when
 * parseOnOff rejects the value. toString maps those states back to nothing, a bare element, or a
 * val 0 element. isEmpty lets the owning element drop the whole wrapper when nothing would be
 * written. Control properties are parsed, cloned and written through ControlProperties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The getters and setters read and write the fields directly with no checks, so any
 * ExtendedBoolean value, or null, can be stored and will reach toString.
 */
public class BorderBoxProperties {

    //region Fields

    private ExtendedBoolean hideBottomEdge = ExtendedBoolean.FALSE;
    /**
     * Every flag starts at FALSE, and the parser never assigns FALSE, so after parsing FALSE means
     * the child element was absent; toString relies on that by writing nothing for FALSE, so new
     * flags should keep the same default.
     */
    private ExtendedBoolean hideLeftEdge = ExtendedBoolean.FALSE;
    private ExtendedBoolean hideRightEdge = ExtendedBoolean.FALSE;
    private ExtendedBoolean hideTopEdge = ExtendedBoolean.FALSE;
    private ExtendedBoolean strikethroughBottomLeftToTopRight = ExtendedBoolean.FALSE;
    private ExtendedBoolean strikethroughHorizontal = ExtendedBoolean.FALSE;
    private ExtendedBoolean strikethroughTopLeftToBottomRight = ExtendedBoolean.FALSE;
    private ExtendedBoolean strikethroughVertical = ExtendedBoolean.FALSE;
    /**
     * Starts as an empty ControlProperties so toString, clone and getControlProperties can use it
     * without a null check; a parsed ctrlPr child replaces it.
     */
    private ControlProperties controlProperties = new ControlProperties();
    //endregion

    //region Constructors

    public BorderBoxProperties() {
    }

    /**
     * Package-private; the caller passes a reader whose current event is the borderBoxPr start
     * tag. The constructor returns with the reader still on the matching end tag, so the caller is
     * the one that advances past it.
     */
    BorderBoxProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    //endregion

    //region Private Methods

    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        // Walks events one at a time until the borderBoxPr end tag in the math namespace. Start
        // tags are matched by local name and namespace URI, so the prefix used in the source does
        // not matter and children may come in any order. A repeated child overwrites the earlier
        // result. Events that match nothing, including the opening borderBoxPr tag itself, are
        // passed over by the next call at the bottom of the loop.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("hideBot") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // The val attribute is looked up by the math namespace URI and the local name val;
                // when the attribute is missing the value is null.
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                // Example: <m:hideBot/> has no val, so value is null and the flag becomes TRUE.
                // For <m:hideBot m:val="0"/>, when parseOnOff returns false the flag becomes OFF
                // rather than FALSE, which keeps an explicit off distinct from an absent element
                // so toString can write it back.
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.hideBottomEdge = ExtendedBoolean.TRUE;
                } else {
                    this.hideBottomEdge = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("hideLeft") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.hideLeftEdge = ExtendedBoolean.TRUE;
                } else {
                    this.hideLeftEdge = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("hideRight") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.hideRightEdge = ExtendedBoolean.TRUE;
                } else {
                    this.hideRightEdge = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("hideTop") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.hideTopEdge = ExtendedBoolean.TRUE;
                } else {
                    this.hideTopEdge = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("strikeBLTR") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.strikethroughBottomLeftToTopRight = ExtendedBoolean.TRUE;
                } else {
                    this.strikethroughBottomLeftToTopRight = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("strikeH") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.strikethroughHorizontal = ExtendedBoolean.TRUE;
                } else {
                    this.strikethroughHorizontal = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("strikeTLBR") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.strikethroughTopLeftToBottomRight = ExtendedBoolean.TRUE;
                } else {
                    this.strikethroughTopLeftToBottomRight = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("strikeV") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.strikethroughVertical = ExtendedBoolean.TRUE;
                } else {
                    this.strikethroughVertical = ExtendedBoolean.OFF;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // The ControlProperties constructor reads the ctrlPr subtree from the same reader,
                // so the end-tag check below sees whichever event that constructor leaves current
                // before the next call advances.
                this.controlProperties = new ControlProperties(reader);
            }
            // Runs after the start-tag branches rather than as another else branch. On the
            // borderBoxPr end tag the loop exits without calling next, leaving that end tag
            // current for the caller.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderBoxPr") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    //endregion

    static boolean isEmpty(String s) {
        // True only for the exact string toString produces when every flag is FALSE and the
        // control properties count as empty. Setting any single flag to TRUE or OFF adds a child
        // element, so the comparison fails. A null argument throws NullPointerException.
        return s.equals("<m:borderBoxPr></m:borderBoxPr>");
    }

    //region Public Methods

    @Override
    public BorderBoxProperties clone() {
        // The new instance starts with its own ControlProperties, which is replaced at once by a
        // clone of this one so the copy and the original do not share it.
        BorderBoxProperties result = new BorderBoxProperties();
        result.controlProperties = this.controlProperties.clone();
        // The flag values are assigned by reference, not cloned.
        result.hideBottomEdge = this.hideBottomEdge;
        result.hideLeftEdge = this.hideLeftEdge;
        result.hideRightEdge = this.hideRightEdge;
        result.hideTopEdge = this.hideTopEdge;
        result.strikethroughBottomLeftToTopRight = this.strikethroughBottomLeftToTopRight;
        result.strikethroughHorizontal = this.strikethroughHorizontal;
        result.strikethroughTopLeftToBottomRight = this.strikethroughTopLeftToBottomRight;
        result.strikethroughVertical = this.strikethroughVertical;
        return result;
    }


    //endregion

    //region Properties

    public ControlProperties getControlProperties() {
        // Returns the held object itself, so changes made through it show up in this instance's
        // toString and in any clone made afterwards.
        return this.controlProperties;
    }

    /**
     * Visibility of the Bottom Edge of the Border Box
     */
    public ExtendedBoolean getHideBottomEdge() {
        return this.hideBottomEdge;
    }

    /**
     * Visibility of the Left Edge of the Border Box
     */
    public ExtendedBoolean getHideLeftEdge() {
        return this.hideLeftEdge;
    }

    /**
     * Visibility of the Right Edge of the Border Box
     */
    public ExtendedBoolean getHideRightEdge() {
        return this.hideRightEdge;
    }

    /**
     * Visibility of the Top Edge of the Border Box
     */
    public ExtendedBoolean getHideTopEdge() {
        return this.hideTopEdge;
    }

    /**
     * Visibility of the Line from the Bottom-Left to the Top-Right of the Border Box
     */
    public ExtendedBoolean getStrikethroughBottomLeftToTopRight() {
        return this.strikethroughBottomLeftToTopRight;
    }

    /**
     * Visibility of the Horizontal Line through the Border Box
     */
    public ExtendedBoolean getStrikethroughHorizontal() {
        return this.strikethroughHorizontal;
    }

    /**
     * Visibility of the Line from the Top-Left to the Bottom-Right of the Border Box
     */
    public ExtendedBoolean getStrikethroughTopLeftToBottomRight() {
        return this.strikethroughTopLeftToBottomRight;
    }

    /**
     * Visibility of the Vertical Line through the Border Box
     */
    public ExtendedBoolean getStrikethroughVertical() {
        return this.strikethroughVertical;
    }

    /**
     * Visibility of the Bottom Edge of the Border Box
     */
    public void setHideBottomEdge(ExtendedBoolean hideBottomEdge) {
        // Stores whatever is passed. Passing FALSE makes toString omit the element, the same as if
        // it had never been parsed.
        this.hideBottomEdge = hideBottomEdge;
    }

    /**
     * Visibility of the Left Edge of the Border Box
     */
    public void setHideLeftEdge(ExtendedBoolean hideLeftEdge) {
        this.hideLeftEdge = hideLeftEdge;
    }

    /**
     * Visibility of the Right Edge of the Border Box
     */
    public void setHideRightEdge(ExtendedBoolean hideRightEdge) {
        this.hideRightEdge = hideRightEdge;
    }

    /**
     * Visibility of the Top Edge of the Border Box
     */
    public void setHideTopEdge(ExtendedBoolean hideTopEdge) {
        this.hideTopEdge = hideTopEdge;
    }

    /**
     * Visibility of the Line from the Bottom-Left to the Top-Right of the Border Box
     */
    public void setStrikethroughBottomLeftToTopRight(ExtendedBoolean strikethroughBottomLeftToTopRight) {
        this.strikethroughBottomLeftToTopRight = strikethroughBottomLeftToTopRight;
    }

    /**
     * Visibility of the Horizontal Line through the Border Box
     */
    public void setStrikethroughHorizontal(ExtendedBoolean strikethroughHorizontal) {
        this.strikethroughHorizontal = strikethroughHorizontal;
    }

    /**
     * Visibility of the Line from the Top-Left to the Bottom-Right of the Border Box
     */
    public void setStrikethroughTopLeftToBottomRight(ExtendedBoolean strikethroughTopLeftToBottomRight) {
        this.strikethroughTopLeftToBottomRight = strikethroughTopLeftToBottomRight;
    }

    /**
     * Visibility of the Vertical Line through the Border Box
     */
    public void setStrikethroughVertical(ExtendedBoolean strikethroughVertical) {
        this.strikethroughVertical = strikethroughVertical;
    }


    //endregion

    //region Methods

    public String toString() {
        // Appends children in a fixed order: hideTop, hideBot, hideLeft, hideRight, strikeH,
        // strikeV, strikeBLTR, strikeTLBR, then ctrlPr. This order does not depend on the order
        // they were parsed in. Example: with hideLeftEdge TRUE, strikethroughVertical OFF and
        // everything else at its default, the result is <m:borderBoxPr><m:hideLeft/><m:strikeV
        // m:val="0"/></m:borderBoxPr>.
        String result = "<m:borderBoxPr>";

        // FALSE writes nothing and TRUE writes a bare element. Any other value, including null set
        // through a setter, writes the val 0 form. For example, hideTopEdge set to OFF appends
        // <m:hideTop m:val="0"/>.
        if (this.hideTopEdge != ExtendedBoolean.FALSE) {
            result = (this.hideTopEdge == ExtendedBoolean.TRUE) ? (result + "<m:hideTop/>") : (result + "<m:hideTop m:val=\"0\"/>");
        }

        if (this.hideBottomEdge != ExtendedBoolean.FALSE) {
            result = (this.hideBottomEdge == ExtendedBoolean.TRUE) ? (result + "<m:hideBot/>") : (result + "<m:hideBot m:val=\"0\"/>");
        }

        if (this.hideLeftEdge != ExtendedBoolean.FALSE) {
            result = (this.hideLeftEdge == ExtendedBoolean.TRUE) ? (result + "<m:hideLeft/>") : (result + "<m:hideLeft m:val=\"0\"/>");
        }

        if (this.hideRightEdge != ExtendedBoolean.FALSE) {
            result = (this.hideRightEdge == ExtendedBoolean.TRUE) ? (result + "<m:hideRight/>") : (result + "<m:hideRight m:val=\"0\"/>");
        }

        if (this.strikethroughHorizontal != ExtendedBoolean.FALSE) {
            result = (this.strikethroughHorizontal == ExtendedBoolean.TRUE) ? (result + "<m:strikeH/>") : (result + "<m:strikeH m:val=\"0\"/>");
        }

        if (this.strikethroughVertical != ExtendedBoolean.FALSE) {
            result = (this.strikethroughVertical == ExtendedBoolean.TRUE) ? (result + "<m:strikeV/>") : (result + "<m:strikeV m:val=\"0\"/>");
        }

        if (this.strikethroughBottomLeftToTopRight != ExtendedBoolean.FALSE) {
            result = (this.strikethroughBottomLeftToTopRight == ExtendedBoolean.TRUE) ? (result + "<m:strikeBLTR/>") :
                    (result + "<m:strikeBLTR m:val=\"0\"/>");
        }

        if (this.strikethroughTopLeftToBottomRight != ExtendedBoolean.FALSE) {
            result = (this.strikethroughTopLeftToBottomRight == ExtendedBoolean.TRUE) ? (result + "<m:strikeTLBR/>") :
                    (result + "<m:strikeTLBR m:val=\"0\"/>");
        }

        // ControlProperties.isEmptyControl decides whether the ctrlPr markup is written. When it
        // reports empty, nothing is appended, which is what lets isEmpty match a default instance.
        String controlPropertiesValue = this.controlProperties.toString();
        if (!ControlProperties.isEmptyControl(controlPropertiesValue))
            result = result + controlPropertiesValue;

        // The closing tag is always written, so a default instance yields exactly the string
        // isEmpty tests for, and BorderBox then writes no borderBoxPr element at all.
        result = result + "</m:borderBoxPr>";
        return result;
    }

    //endregion
}
