/*
 * Holds twelve theme color slots that override a color mapping: six accents, two backgrounds, two
 * text colors, hyperlink and followed hyperlink. The package-private constructor fills them from
 * the attributes of the reader's current element. It then advances the reader to the closing
 * clrMapOvr element in the chart namespace, skipping over any extLst block. clone copies every
 * slot into a new instance, and toString writes the slots back as attributes of one self-closing
 * c:clrMapOvr element, leaving out every slot that still holds NONE.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.ThemeColorReference;

import javax.xml.stream.XMLStreamException;

/**
 * Master color mapping override information.
 */
public class ColorMapOverride {

    /**
     * NONE marks a slot as not overridden. readXml leaves a slot at NONE unless its attribute has
     * text, and toString omits any slot equal to NONE, so NONE round-trips as an absent attribute.
     */
    private ThemeColorReference accent1 = ThemeColorReference.NONE;
    private ThemeColorReference accent2 = ThemeColorReference.NONE;
    private ThemeColorReference accent3 = ThemeColorReference.NONE;

    private ThemeColorReference accent4 = ThemeColorReference.NONE;
    private ThemeColorReference accent5 = ThemeColorReference.NONE;
    private ThemeColorReference accent6 = ThemeColorReference.NONE;
    private ThemeColorReference background1 = ThemeColorReference.NONE;
    private ThemeColorReference background2 = ThemeColorReference.NONE;
    private ThemeColorReference followedHyperlink = ThemeColorReference.NONE;
    private ThemeColorReference hyperlink = ThemeColorReference.NONE;
    private ThemeColorReference text1 = ThemeColorReference.NONE;

    private ThemeColorReference text2 = ThemeColorReference.NONE;

    /**
     * Leaves all twelve slots at NONE, so toString on a fresh instance gives the element with no
     * attributes.
     */
    public ColorMapOverride() {
    }

    /**
     * Precondition: the reader must already sit on the clrMapOvr start element, because readXml
     * reads attributes from the current event before it calls next. On return the reader rests on
     * the matching end element, not past it.
     */
    ColorMapOverride(final InternalXMLStreamReader internalXMLStreamReader)
            throws XMLStreamException {
        readXml(internalXMLStreamReader);
    }

    /**
     * Read in xml of ColorMapOverride
     *
     * @param internalXMLStreamReader
     * @throws XMLStreamException
     */
    private void readXml(final InternalXMLStreamReader internalXMLStreamReader)
            throws XMLStreamException {

        // Holds the raw attribute text. A missing attribute comes back as null from
        // getAttributeValue.
        String accent1Str = null;
        String accent2Str = null;
        String accent3Str = null;

        String accent4Str = null;
        String accent5Str = null;
        String accent6Str = null;
        String background1Str = null;
        String background2Str = null;
        String followedHyperlinkStr = null;
        String hyperlinkStr = null;
        String text1Str = null;

        String text2Str = null;

        // Attributes are looked up with a null namespace, so only unqualified names match. The XML
        // names differ from the field names: bg1, bg2, folHlink, hlink, tx1 and tx2 feed
        // background1, background2, followedHyperlink, hyperlink, text1 and text2.
        accent1Str = internalXMLStreamReader.get().getAttributeValue(null,
                "accent1");
        accent2Str = internalXMLStreamReader.get().getAttributeValue(null,
                "accent2");
        accent3Str = internalXMLStreamReader.get().getAttributeValue(null,
                "accent3");
        accent4Str = internalXMLStreamReader.get().getAttributeValue(null,
                "accent4");
        accent5Str = internalXMLStreamReader.get().getAttributeValue(null,
                "accent5");
        accent6Str = internalXMLStreamReader.get().getAttributeValue(null,
                "accent6");
        background1Str = internalXMLStreamReader.get().getAttributeValue(null,
                "bg1");
        background2Str = internalXMLStreamReader.get().getAttributeValue(null,
                "bg2");
        followedHyperlinkStr = internalXMLStreamReader.get()
                .getAttributeValue(null, "folHlink");
        hyperlinkStr = internalXMLStreamReader.get().getAttributeValue(null,
                "hlink");
        text1Str = internalXMLStreamReader.get().getAttributeValue(null, "tx1");
        text2Str = internalXMLStreamReader.get().getAttributeValue(null, "tx2");

        // An absent or empty attribute keeps the slot at NONE. For example, accent1="" leaves
        // accent1 as NONE, while a non-empty value is converted by parseThemeColorReference. All
        // attributes are read first, before the loop below moves the reader off the start element.
        if (accent1Str != null && accent1Str.length() > 0)
            accent1 = DrawingEnumUtil.parseThemeColorReference(accent1Str);
        if (accent2Str != null && accent2Str.length() > 0)
            accent2 = DrawingEnumUtil.parseThemeColorReference(accent2Str);
        if (accent3Str != null && accent3Str.length() > 0)
            accent3 = DrawingEnumUtil.parseThemeColorReference(accent3Str);
        if (accent4Str != null && accent4Str.length() > 0)
            accent4 = DrawingEnumUtil.parseThemeColorReference(accent4Str);
        if (accent5Str != null && accent5Str.length() > 0)
            accent5 = DrawingEnumUtil.parseThemeColorReference(accent5Str);
        if (accent6Str != null && accent6Str.length() > 0)
            accent6 = DrawingEnumUtil.parseThemeColorReference(accent6Str);
        if (background1Str != null && background1Str.length() > 0)
            background1 = DrawingEnumUtil
                    .parseThemeColorReference(background1Str);
        if (background2Str != null && background2Str.length() > 0)
            background2 = DrawingEnumUtil
                    .parseThemeColorReference(background2Str);
        if (followedHyperlinkStr != null && followedHyperlinkStr.length() > 0)
            followedHyperlink = DrawingEnumUtil
                    .parseThemeColorReference(followedHyperlinkStr);
        if (hyperlinkStr != null && hyperlinkStr.length() > 0)
            hyperlink = DrawingEnumUtil.parseThemeColorReference(hyperlinkStr);
        if (text1Str != null && text1Str.length() > 0)
            text1 = DrawingEnumUtil.parseThemeColorReference(text1Str);
        if (text2Str != null && text2Str.length() > 0)
            text2 = DrawingEnumUtil.parseThemeColorReference(text2Str);

        // Scans events until the closing clrMapOvr in the chart namespace. The loop has no other
        // exit, so the closing tag must follow in the stream.
        while (true) {
            // The inner while is the body of this if. On an extLst start in the drawingml main
            // namespace, it advances the reader until the first extLst end element in that
            // namespace. The end check below then sees that extLst end, which does not match, and
            // next moves past it.
            if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("extLst")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))

                while (!(internalXMLStreamReader.get().isEndElement()
                        && internalXMLStreamReader.get().getLocalName() != null
                        && internalXMLStreamReader.get().getNamespaceURI() != null
                        && internalXMLStreamReader.get().getLocalName()
                        .equals("extLst")
                        && internalXMLStreamReader.get().getNamespaceURI()
                        .equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
                    internalXMLStreamReader.get().next();

            // This runs on every event, including the start element itself. For a self-closing
            // clrMapOvr, the first pass sees the start, next moves to its end event, and the
            // second pass returns. Both the local name and the chart namespace must match.
            if (internalXMLStreamReader.get().isEndElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("clrMapOvr")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                return;

            // Advances one event per pass. A nested element is simply stepped through, since no
            // child other than extLst is recognised.
            internalXMLStreamReader.get().next();
        }
    }

    /**
     * Returns a copy of the ColorMapOverride.
     *
     * @return the cloned ColorMapOverride data
     */
    public ColorMapOverride clone() {
        // Starts from the public constructor, where every slot is NONE, and then overwrites all
        // twelve. A new slot must be added here, in readXml and in toString, or it is silently
        // lost on copy or output. The references are assigned as they are, not duplicated.
        final ColorMapOverride mapOverride = new ColorMapOverride();

        mapOverride.accent1 = accent1;
        mapOverride.accent2 = accent2;
        mapOverride.accent3 = accent3;
        mapOverride.accent4 = accent4;
        mapOverride.accent5 = accent5;
        mapOverride.accent6 = accent6;
        mapOverride.background1 = background1;
        mapOverride.background2 = background2;
        mapOverride.followedHyperlink = followedHyperlink;
        mapOverride.hyperlink = hyperlink;
        mapOverride.text1 = text1;
        mapOverride.text2 = text2;

        return mapOverride;
    }

    /**
     * Returns NONE when the slot was not overridden.
     */
    public ThemeColorReference getAccent1() {
        return accent1;
    }

    public ThemeColorReference getAccent2() {
        return accent2;
    }

    public ThemeColorReference getAccent3() {
        return accent3;
    }

    public ThemeColorReference getAccent4() {
        return accent4;
    }

    public ThemeColorReference getAccent5() {
        return accent5;
    }

    public ThemeColorReference getAccent6() {
        return accent6;
    }

    public ThemeColorReference getBackground1() {
        return background1;
    }

    public ThemeColorReference getBackground2() {
        return background2;
    }

    public ThemeColorReference getFollowedHyperlink() {
        return followedHyperlink;
    }

    public ThemeColorReference getHyperlink() {
        return hyperlink;
    }

    public ThemeColorReference getText1() {
        return text1;
    }

    public ThemeColorReference getText2() {
        return text2;
    }

    /**
     * Setters store the given value without checks. Setting NONE removes that attribute from
     * toString's output.
     */
    public void setAccent1(final ThemeColorReference accent1) {
        this.accent1 = accent1;
    }

    public void setAccent2(final ThemeColorReference accent2) {
        this.accent2 = accent2;
    }

    public void setAccent3(final ThemeColorReference accent3) {
        this.accent3 = accent3;
    }

    public void setAccent4(final ThemeColorReference accent4) {
        this.accent4 = accent4;
    }

    public void setAccent5(final ThemeColorReference accent5) {
        this.accent5 = accent5;
    }

    public void setAccent6(final ThemeColorReference accent6) {
        this.accent6 = accent6;
    }

    public void setBackground1(final ThemeColorReference background1) {
        this.background1 = background1;
    }

    public void setBackground2(final ThemeColorReference background2) {
        this.background2 = background2;
    }

    public void setFollowedHyperlink(final ThemeColorReference followedHyperlink) {
        this.followedHyperlink = followedHyperlink;
    }

    public void setHyperlink(final ThemeColorReference hyperlink) {
        this.hyperlink = hyperlink;
    }

    public void setText1(final ThemeColorReference text1) {
        this.text1 = text1;
    }

    public void setText2(final ThemeColorReference text2) {
        this.text2 = text2;
    }

    /**
     * Returns string representation of the ColorMapOverride object.
     *
     * @return string representation of the object
     */
    public String toString() {
        // Appends attributes in the order bg1, tx1, bg2, tx2, accent1 to accent6, hlink, folHlink.
        // This order differs from the field order and from the order readXml reads them in. Each
        // value is turned back into text by the parseThemeColorReference overload that takes a
        // ThemeColorReference. For example, with only text1 and accent2 set, the result is a
        // c:clrMapOvr element whose tx1 attribute comes before accent2.
        String colorMapOverrideStrParas = "";

        if (background1 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " bg1=\""
                    + DrawingEnumUtil.parseThemeColorReference(background1)
                    + "\"";
        if (text1 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " tx1=\""
                    + DrawingEnumUtil.parseThemeColorReference(text1) + "\"";
        if (background2 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " bg2=\""
                    + DrawingEnumUtil.parseThemeColorReference(background2)
                    + "\"";
        if (text2 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " tx2=\""
                    + DrawingEnumUtil.parseThemeColorReference(text2) + "\"";
        if (accent1 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " accent1=\""
                    + DrawingEnumUtil.parseThemeColorReference(accent1) + "\"";
        if (accent2 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " accent2=\""
                    + DrawingEnumUtil.parseThemeColorReference(accent2) + "\"";
        if (accent3 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " accent3=\""
                    + DrawingEnumUtil.parseThemeColorReference(accent3) + "\"";
        if (accent4 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " accent4=\""
                    + DrawingEnumUtil.parseThemeColorReference(accent4) + "\"";
        if (accent5 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " accent5=\""
                    + DrawingEnumUtil.parseThemeColorReference(accent5) + "\"";
        if (accent6 != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " accent6=\""
                    + DrawingEnumUtil.parseThemeColorReference(accent6) + "\"";
        if (hyperlink != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " hlink=\""
                    + DrawingEnumUtil.parseThemeColorReference(hyperlink)
                    + "\"";
        if (followedHyperlink != ThemeColorReference.NONE)
            colorMapOverrideStrParas += " folHlink=\""
                    + DrawingEnumUtil.parseThemeColorReference(followedHyperlink)
                    + "\"";

        // The element is always produced. With every slot at NONE the parameter string stays
        // empty, giving "<c:clrMapOvr/>".
        final String str = "<c:clrMapOvr" + colorMapOverrideStrParas + "/>";

        return str;
    }
}
