/*
 * Models a VML polyline shape. The reader-based constructor copies the attributes of the current
 * start element into fields. It then walks the following XML events, turning recognised child
 * elements into IShapeElement objects kept in content, until it reaches the polyline end element
 * in the VML namespace. Plain getters and setters expose the fields, clone builds a copy whose
 * children and style are cloned in turn, and toString writes the state back out as a v:polyline
 * element. Absent attributes leave fields at their defaults: null, false, NONE, -1, or true for
 * filled and stroked. toString leaves out every field still at such a default, so parsing and
 * writing agree on what "unset" means.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * All of a polyline's state lives in the fields below. content and style are the only fields
 * holding objects that clone copies by calling their own clone rather than sharing the reference.
 */
public class PolyLine implements IGroupElement, IVmlElement
{
    /**
     * Boolean flags default to false, and toString writes each one only when it is true, always as
     * "t". A false value therefore produces no attribute at all, whether it was parsed or left at
     * its default.
     */
    private boolean allowInCell;
    private boolean allowOverlap;
    private String alternateText;
    /**
     * NONE marks the attribute as absent. toString skips the three black-and-white modes, the
     * connector type, the rule alignment and the inset mode while they equal NONE.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
    private String bottomBorderColor;
    private String boundingPolygon;
    private String chromaKey;
    private boolean clipToWrap;
    private ConnectorType connectorType = ConnectorType.NONE;
    /**
     * Child elements in document order. Both constructors create the list, so it is never null for
     * an instance built here, and getContent hands out this same list.
     */
    private List<IShapeElement> content;
    private String coordinateSpaceOrigin;
    private String coordinateSpaceSize;
    private String cssReference;
    /**
     * -1 marks the attribute as absent. toString writes the three diagram IDs and regroupID only
     * when they are zero or greater, so any negative value, parsed or set, is dropped on output.
     */
    private int diagramNodeID = -1;
    private int diagramNodeLayoutID = -1;
    private int diagramNodeRecentLayoutID = -1;
    private boolean displayEmbeddedObjectAsIcon;
    private boolean enableButtonPressBehavior;
    private boolean enableClipping;
    private boolean enableDoubleClickNotification;
    private boolean enableHorizontalRule3DShading;
    private boolean enableHorizontalRuleStandardDisplay;
    private boolean existsInMasterSlide;
    private String fillColor;
    /**
     * Unlike the other flags this defaults to true. toString writes filled="f" only when it is
     * false, and stroked below follows the same rule.
     */
    private boolean filled = true;
    private boolean forceDash;
    private boolean graphicalBullet;
    private boolean hideScriptAnchor;
    private boolean hideShapeHandle;
    private boolean horizontalRule;
    private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
    /**
     * -1 marks absent, and toString writes the value only when it is greater than -1. So -0.5 is
     * still written while -1 or lower is not. Output goes through Double.toString, so a parsed
     * "50" comes back as "50.0".
     */
    private double horizontalRuleLengthPercentage = -1;
    private String hyperlinkTarget;
    private String elementID;
    private boolean insetBorderFromPath;
    private boolean embeddedObject;
    private String leftBorderColor;
    private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
    private String opacity;
    /**
     * Read from o:spt with Double.parseDouble and written back with Double.toString, so "75"
     * round-trips as "75.0". Like the percentage above, it is omitted only while it is -1 or
     * lower.
     */
    private double optionalNumberID = -1;
    private String optionalStringID;
    /**
     * Kept as the raw text of the unqualified points attribute. Nothing in this class splits it
     * into coordinates.
     */
    private String points = null;
    private boolean preferRelativeResize;
    private boolean print;
    private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
    private int regroupID = -1;
    private String rightBorderColor;
    private String strokeColor;
    private String strokeWeight;
    private boolean stroked = true;
    /**
     * Null unless a non-empty style attribute was parsed or setStyle was called. toString writes
     * only its string form.
     */
    private ShapeStyle style;
    private String target;
    private InsetMode textInsetMode = InsetMode.NONE;
    private String title;
    private String topBorderColor;

    /**
     * Builds an empty polyline with every default in place. clone uses it as the base before
     * copying fields across.
     */
    public PolyLine()
    {
        content = new ArrayList<IShapeElement>();
    }

    /**
     * The reader must sit on the polyline start element, because parseElement reads attributes
     * from the current event before advancing. On return the reader rests on the matching end
     * element, not past it.
     */
    public PolyLine(InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        content = new ArrayList<IShapeElement>();
        parseElement(reader);
    }

    /**
     * Works in two phases: first every attribute of the current start element is read, then the
     * reader is advanced event by event to collect children. The order is required because
     * attribute values are only available while the reader is on the start element.
     */
    private void parseElement(InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        // Lookups with a null namespace follow the StAX rule that the namespace is not checked, so
        // only the local name must match. The office-namespace lookups match only attributes in
        // that namespace. Strings are stored as read, so an attribute that is present but empty is
        // kept as "" and later written back as name="".
        alternateText = reader.get().getAttributeValue(null, "alt");
        bottomBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        leftBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        rightBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        topBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        chromaKey = reader.get().getAttributeValue(null, "chromakey");
        cssReference = reader.get().getAttributeValue(null, "class");
        coordinateSpaceOrigin = reader.get().getAttributeValue(null, "coordorigin");
        coordinateSpaceSize = reader.get().getAttributeValue(null, "coordsize");
        fillColor = reader.get().getAttributeValue(null, "fillcolor");
        hyperlinkTarget = reader.get().getAttributeValue(null, "href");
        elementID = reader.get().getAttributeValue(null, "id");
        opacity = reader.get().getAttributeValue(null, "opacity");
        optionalStringID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
        strokeColor = reader.get().getAttributeValue(null, "strokecolor");
        strokeWeight = reader.get().getAttributeValue(null, "strokeweight");
        target = reader.get().getAttributeValue(null, "target");
        title = reader.get().getAttributeValue(null, "title");
        boundingPolygon = reader.get().getAttributeValue(null, "wrapcoords");
        points = reader.get().getAttributeValue(null, "points");

        // Typed attributes are first gathered as raw strings so that each can be converted only
        // when it is present and non-empty. A null or empty string leaves the field's default
        // untouched.
        String stringToParseAllowInCell = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
        String stringToParseAllowOverlap = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        String stringToParseBullet = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
        String stringToParseButton = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
        String stringToParseBlackWhiteMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
        String stringToParseBlackWhiteModeNormal = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        String stringToParseBlackWhiteModePure = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
        String stringToParseClip = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
        String stringToParseClipToWrap = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        String stringToParseConnectorType = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
        String stringToParseDgmLayout = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        String stringToParseDgmLayoutMru = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        String stringToParseDgmNodeKind = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        String stringToParseDoubleClickNotify = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        String stringToParseFilled = reader.get().getAttributeValue(null, "filled");
        String stringToParseForceDash = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
        String stringToParseHr = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
        String stringToParseHrAlign = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
        String stringToParseHrNoShade = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        String stringToParseHrPct = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
        String stringToParseHrStd = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
        String stringToParseInsetMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
        String stringToParseInsetPen = reader.get().getAttributeValue(null, "insetpen");
        String stringToParseOle = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
        String stringToParseOleIcon = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
        String stringToParseOned = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
        String stringToParsePreferRelative = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        String stringToParsePrint = reader.get().getAttributeValue(null, "print");
        String stringToParseRegroupId = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
        String stringToParseSpt = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
        String stringToParseStroked = reader.get().getAttributeValue(null, "stroked");
        String stringToParseUserDrawn = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        String stringToParseUserHidden = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");

        // style is captured here with the other raw strings, but it is turned into a ShapeStyle
        // only after every other attribute has been converted.
        String stringToParseStyle = reader.get().getAttributeValue(null, "style");

        // Each guard treats a missing attribute and an empty one alike. For example,
        // o:allowincell="" keeps allowInCell false instead of passing an empty string to Modifier.
        if ((stringToParseAllowInCell != null) && (stringToParseAllowInCell.length() > 0)) allowInCell = Modifier.parseBoolean(stringToParseAllowInCell);
        if ((stringToParseAllowOverlap != null) && (stringToParseAllowOverlap.length() > 0)) allowOverlap = Modifier.parseBoolean(stringToParseAllowOverlap);
        if ((stringToParseBullet != null) && (stringToParseBullet.length() > 0)) graphicalBullet = Modifier.parseBoolean(stringToParseBullet);
        if ((stringToParseButton != null) && (stringToParseButton.length() > 0)) enableButtonPressBehavior = Modifier.parseBoolean(stringToParseButton);
        // The bwmode, bwnormal and bwpure attributes go through the same Modifier conversion but
        // land in three independent fields. Setting one never affects the others.
        if ((stringToParseBlackWhiteMode != null) && (stringToParseBlackWhiteMode.length() > 0))
        {
            blackWhiteMode = Modifier.parseBlackWhiteMode(stringToParseBlackWhiteMode);
        }
        if ((stringToParseBlackWhiteModeNormal != null) && (stringToParseBlackWhiteModeNormal.length() > 0))
        {
            normalBlackWhiteMode = Modifier.parseBlackWhiteMode(stringToParseBlackWhiteModeNormal);
        }
        if ((stringToParseBlackWhiteModePure != null) && (stringToParseBlackWhiteModePure.length() > 0))
        {
            pureBlackWhiteMode = Modifier.parseBlackWhiteMode(stringToParseBlackWhiteModePure);
        }
        if ((stringToParseClip != null) && (stringToParseClip.length() > 0)) enableClipping = Modifier.parseBoolean(stringToParseClip);
        if ((stringToParseClipToWrap != null) && (stringToParseClipToWrap.length() > 0)) clipToWrap = Modifier.parseBoolean(stringToParseClipToWrap);
        if ((stringToParseConnectorType != null) && (stringToParseConnectorType.length() > 0))
        {
            connectorType = Modifier.parseConnectorType(stringToParseConnectorType);
        }
        // Integer.parseInt throws NumberFormatException for text such as "2.5" or "abc". Nothing
        // here catches it, so such an attribute aborts construction of the whole polyline.
        if ((stringToParseDgmLayout != null) && (stringToParseDgmLayout.length() > 0))
            diagramNodeLayoutID = Integer.parseInt(stringToParseDgmLayout);
        if ((stringToParseDgmLayoutMru != null) && (stringToParseDgmLayoutMru.length() > 0))
            diagramNodeRecentLayoutID = Integer.parseInt(stringToParseDgmLayoutMru);
        if ((stringToParseDgmNodeKind != null) && (stringToParseDgmNodeKind.length() > 0))
            diagramNodeID = Integer.parseInt(stringToParseDgmNodeKind);
        if ((stringToParseDoubleClickNotify != null) && (stringToParseDoubleClickNotify.length() > 0))
        {
            enableDoubleClickNotification = Modifier.parseBoolean(stringToParseDoubleClickNotify);
        }
        // filled starts true, so only an explicit value can turn it off. An empty filled attribute
        // leaves it true.
        if ((stringToParseFilled != null) && (stringToParseFilled.length() > 0)) filled = Modifier.parseBoolean(stringToParseFilled);
        if ((stringToParseForceDash != null) && (stringToParseForceDash.length() > 0))
        {
            forceDash = Modifier.parseBoolean(stringToParseForceDash);
        }
        if ((stringToParseHr != null) && (stringToParseHr.length() > 0)) horizontalRule = Modifier.parseBoolean(stringToParseHr);
        if ((stringToParseHrAlign != null) && (stringToParseHrAlign.length() > 0))
        {
            horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(stringToParseHrAlign);
        }
        // The hrnoshade attribute is stored in enableHorizontalRule3DShading, and toString writes
        // that field back under o:hrnoshade. A true value therefore returns as o:hrnoshade="t".
        if ((stringToParseHrNoShade != null) && (stringToParseHrNoShade.length() > 0))
        {
            enableHorizontalRule3DShading = Modifier.parseBoolean(stringToParseHrNoShade);
        }
        // Double.parseDouble accepts fractional text such as "33.5". Unparsable text throws
        // NumberFormatException, which is not caught here.
        if ((stringToParseHrPct != null) && (stringToParseHrPct.length() > 0))
        {
            horizontalRuleLengthPercentage = Double.parseDouble(stringToParseHrPct);
        }
        if ((stringToParseHrStd != null) && (stringToParseHrStd.length() > 0))
        {
            enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(stringToParseHrStd);
        }
        if ((stringToParseInsetMode != null) && (stringToParseInsetMode.length() > 0))
        {
            textInsetMode = Modifier.parseInsetMode(stringToParseInsetMode);
        }
        if ((stringToParseInsetPen != null) && (stringToParseInsetPen.length() > 0))
        {
            insetBorderFromPath = Modifier.parseBoolean(stringToParseInsetPen);
        }
        if ((stringToParseOle != null) && (stringToParseOle.length() > 0)) embeddedObject = Modifier.parseBoolean(stringToParseOle);
        if ((stringToParseOleIcon != null) && (stringToParseOleIcon.length() > 0))
        {
            displayEmbeddedObjectAsIcon = Modifier.parseBoolean(stringToParseOleIcon);
        }
        // The office attribute oned is stored as hideShapeHandle, and toString writes that field
        // back as o:oned.
        if ((stringToParseOned != null) && (stringToParseOned.length() > 0)) hideShapeHandle = Modifier.parseBoolean(stringToParseOned);
        if ((stringToParsePreferRelative != null) && (stringToParsePreferRelative.length() > 0))
        {
            preferRelativeResize = Modifier.parseBoolean(stringToParsePreferRelative);
        }
        if ((stringToParsePrint != null) && (stringToParsePrint.length() > 0)) print = Modifier.parseBoolean(stringToParsePrint);
        if ((stringToParseRegroupId != null) && (stringToParseRegroupId.length() > 0))
            regroupID = Integer.parseInt(stringToParseRegroupId);
        // Parsed as a double even though it is an identifier. "202" is stored as 202.0 and later
        // written as "202.0".
        if ((stringToParseSpt != null) && (stringToParseSpt.length() > 0))
            optionalNumberID = Double.parseDouble(stringToParseSpt);
        if ((stringToParseStroked != null) && (stringToParseStroked.length() > 0))
        {
            stroked = Modifier.parseBoolean(stringToParseStroked);
        }
        // userdrawn feeds existsInMasterSlide and userhidden feeds hideScriptAnchor. Each is
        // written back under its original attribute name.
        if ((stringToParseUserDrawn != null) && (stringToParseUserDrawn.length() > 0))
        {
            existsInMasterSlide = Modifier.parseBoolean(stringToParseUserDrawn);
        }
        if ((stringToParseUserHidden != null) && (stringToParseUserHidden.length() > 0))
        {
            hideScriptAnchor = Modifier.parseBoolean(stringToParseUserHidden);
        }
        // Parsing of the declaration text is left entirely to ShapeStyle. A missing or empty style
        // attribute leaves style null.
        if ((stringToParseStyle != null) && (stringToParseStyle.length() > 0))
        {
            style = new ShapeStyle(stringToParseStyle);
        }

        // The loop inspects the current event first and advances only at the bottom. Its first
        // pass therefore sees the polyline start element itself, which matches no branch and is
        // simply stepped over. The loop has no end-of-input check and ends only at a polyline end
        // element in the VML namespace. With truncated input, next() is reached after the stream
        // is exhausted, where StAX throws NoSuchElementException.
        while (true)
        {
            // Every branch requires a start element whose local name and namespace URI are both
            // non-null before comparing them. The namespace must match exactly, so a fill element
            // in another namespace falls through and is skipped like any unknown element.
            if (
                (reader.get().isStartElement()) &&
                (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                (reader.get().getLocalName().equals("fill")) &&
                (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
               )
            {
                // The child constructor receives the same reader, starting from this start
                // element. Whatever event it leaves the reader on is what the end-element check
                // below and the next() call then see.
                Fill element = new Fill(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("formulas")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                FormulaSet element = new FormulaSet(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("handles")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                HandleSet element = new HandleSet(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("path")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                ShapePath element = new ShapePath(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("stroke")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                Stroke element = new Stroke(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("shadow")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                Shadow element = new Shadow(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("textbox")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                TextBox element = new TextBox(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("textpath")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                TextPath element = new TextPath(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("imagedata")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                    )
            {
                // The VML imagedata element becomes an Image child. The class name and element
                // name differ, so searches for one will not find the other.
                Image element = new Image(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("skew")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
                    )
            {
                // Skew, extrusion, callout and lock are matched in the office namespace,
                // ClientData in the excel namespace, and wrap, the four border elements and
                // anchorlock in the word namespace. Every earlier branch uses the VML namespace.
                Skew element = new Skew(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("extrusion")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
                    )
            {
                Extrusion element = new Extrusion(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("callout")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
                    )
            {
                Callout element = new Callout(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("ClientData")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel"))
                    )
            {
                // String.equals is case-sensitive, so only the exact spelling ClientData matches.
                // Any other casing is skipped as unknown.
                ClientData element = new ClientData(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("lock")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
                    )
            {
                Lock element = new Lock(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("wrap")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
                    )
            {
                Wrap element = new Wrap(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("bordertop")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
                    )
            {
                // Each of the four border elements in the word namespace gets its own class:
                // bordertop, borderbottom, borderright and borderleft map to TopBorder,
                // BottomBorder, RightBorder and LeftBorder.
                TopBorder element = new TopBorder(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("borderbottom")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
                    )
            {
                BottomBorder element = new BottomBorder(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("borderright")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
                    )
            {
                RightBorder element = new RightBorder(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("borderleft")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
                    )
            {
                LeftBorder element = new LeftBorder(reader);
                content.add(element);
            }
            else if (
                     (reader.get().isStartElement()) &&
                     (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                     (reader.get().getLocalName().equals("anchorlock")) &&
                     (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
                    )
            {
                // AnchorLock is built without the reader. No attributes of the anchorlock element
                // are read, and this branch does not move the reader.
                AnchorLock element = new AnchorLock();
                content.add(element);
            }
            // This check is a separate if, not part of the chain above, so it also runs right
            // after a child has been built. If a child constructor left the reader on the polyline
            // end element, the loop stops there without advancing.
            if (
                (reader.get().isEndElement()) &&
                (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) &&
                (reader.get().getLocalName().equals("polyline")) &&
                (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
               )
            {
                // Leaves the reader on the end element, so the caller resumes from that event.
                break;
            }
            // Moves past the current event. Unknown elements, text and comments are passed over
            // one event at a time, and their descendants are visited too. A recognised child name
            // nested inside an unknown element is therefore still collected into content.
            reader.get().next();
        }
    }

    /**
     * Copies every field onto a fresh instance. Strings and enum constants are shared as
     * references, since both are immutable. Children and style are replaced by the results of
     * their own clone calls, and the copy owns a new list, so adding or removing entries in it
     * does not change this object's list.
     */
    @Override
    public PolyLine clone()
    {
        PolyLine instance = new PolyLine();
        instance.allowInCell = allowInCell;
        instance.allowOverlap = allowOverlap;
        instance.alternateText = alternateText;
        instance.blackWhiteMode = blackWhiteMode;
        instance.bottomBorderColor = bottomBorderColor;
        instance.boundingPolygon = boundingPolygon;
        instance.chromaKey = chromaKey;
        instance.clipToWrap = clipToWrap;
        instance.connectorType = connectorType;
        // Children are cloned in list order, so the copy serialises them in the same sequence as
        // the original.
        for (IShapeElement item : content) instance.content.add(item.clone());
        instance.coordinateSpaceOrigin = coordinateSpaceOrigin;
        instance.coordinateSpaceSize = coordinateSpaceSize;
        instance.cssReference = cssReference;
        instance.diagramNodeID = diagramNodeID;
        instance.diagramNodeLayoutID = diagramNodeLayoutID;
        instance.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
        instance.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
        instance.enableButtonPressBehavior = enableButtonPressBehavior;
        instance.enableClipping = enableClipping;
        instance.enableDoubleClickNotification = enableDoubleClickNotification;
        instance.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
        instance.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
        instance.existsInMasterSlide = existsInMasterSlide;
        instance.fillColor = fillColor;
        instance.forceDash = forceDash;
        instance.hideScriptAnchor = hideScriptAnchor;
        instance.hideShapeHandle = hideShapeHandle;
        instance.horizontalRuleAlignment = horizontalRuleAlignment;
        instance.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
        instance.hyperlinkTarget = hyperlinkTarget;
        instance.elementID = elementID;
        instance.insetBorderFromPath = insetBorderFromPath;
        instance.embeddedObject = embeddedObject;
        instance.filled = filled;
        instance.graphicalBullet = graphicalBullet;
        instance.horizontalRule = horizontalRule;
        instance.stroked = stroked;
        instance.leftBorderColor = leftBorderColor;
        instance.normalBlackWhiteMode = normalBlackWhiteMode;
        instance.opacity = opacity;
        instance.optionalNumberID = optionalNumberID;
        instance.optionalStringID = optionalStringID;
        instance.preferRelativeResize = preferRelativeResize;
        instance.print = print;
        instance.pureBlackWhiteMode = pureBlackWhiteMode;
        instance.regroupID = regroupID;
        instance.rightBorderColor = rightBorderColor;
        instance.strokeColor = strokeColor;
        instance.strokeWeight = strokeWeight;
        // A null style stays null in the copy, because the no-argument constructor leaves style
        // unset.
        if (style != null) instance.style = style.clone();
        instance.target = target;
        instance.textInsetMode = textInsetMode;
        instance.title = title;
        instance.topBorderColor = topBorderColor;
        instance.points = points;
        return instance;
    }

    /**
     * Reflects the office userdrawn attribute, the name toString writes this flag under.
     */
    public boolean existsInMasterSlide()
    {
        return existsInMasterSlide;
    }

    public String getAlternateText()
    {
        return alternateText;
    }

    public BlackWhiteMode getBlackWhiteMode()
    {
        return blackWhiteMode;
    }

    public String getBottomBorderColor()
    {
        return bottomBorderColor;
    }

    public String getBoundingPolygon()
    {
        return boundingPolygon;
    }

    public String getChromaKey()
    {
        return chromaKey;
    }

    public ConnectorType getConnectorType()
    {
        return connectorType;
    }

    /**
     * Returns the live list rather than a copy. Adding or removing children through it changes
     * what toString writes, what clone copies and what getContentElements reports.
     */
    public List<IShapeElement> getContent()
    {
        return content;
    }

    /**
     * Flattens the children depth-first: each child is followed immediately by everything its own
     * getContentElements returns. For content [a, b], where a returns [a1] and b returns nothing,
     * the result is [a, a1, b]. The polyline itself is not included.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        List<IContentElement> result = new ArrayList<IContentElement>();
        for (IShapeElement item : content)
        {
            result.add(item);
            result.addAll(item.getContentElements());
        }
        return result;
    }

    public String getCoordinateSpaceOrigin()
    {
        return coordinateSpaceOrigin;
    }

    public String getCoordinateSpaceSize()
    {
        return coordinateSpaceSize;
    }

    public String getCssReference()
    {
        return cssReference;
    }

    /**
     * Holds the value of o:dgmnodekind, or -1 when that attribute was absent or empty.
     */
    public int getDiagramNodeID()
    {
        return diagramNodeID;
    }

    public int getDiagramNodeLayoutID()
    {
        return diagramNodeLayoutID;
    }

    public int getDiagramNodeRecentLayoutID()
    {
        return diagramNodeRecentLayoutID;
    }

    public String getFillColor()
    {
        return fillColor;
    }

    public HorizontalAlignmentType getHorizontalRuleAlignment()
    {
        return horizontalRuleAlignment;
    }

    /**
     * Returns -1 when o:hrpct was absent, otherwise the parsed double, for example 50.0 for "50".
     */
    public double getHorizontalRuleLengthPercentage()
    {
        return horizontalRuleLengthPercentage;
    }

    public String getHyperlinkTarget()
    {
        return hyperlinkTarget;
    }

    /**
     * Returns the value of the unqualified id attribute, or null when it was absent.
     */
    public String getID()
    {
        return elementID;
    }

    public String getLeftBorderColor()
    {
        return leftBorderColor;
    }

    public BlackWhiteMode getNormalBlackWhiteMode()
    {
        return normalBlackWhiteMode;
    }

    public String getOpacity()
    {
        return opacity;
    }

    /**
     * Returns the parsed o:spt value, or -1 when absent. It is always a double, even for
     * whole-number input.
     */
    public double getOptionalNumberID()
    {
        return optionalNumberID;
    }

    public String getOptionalStringID()
    {
        return optionalStringID;
    }

    /**
     * The raw points text is returned unchanged, with no parsing or validation.
     */
    public String getPoints()
    {
        return points;
    }

    public BlackWhiteMode getPureBlackWhiteMode()
    {
        return pureBlackWhiteMode;
    }

    public int getRegroupID()
    {
        return regroupID;
    }

    public String getRightBorderColor()
    {
        return rightBorderColor;
    }

    public String getStrokeColor()
    {
        return strokeColor;
    }

    public String getStrokeWeight()
    {
        return strokeWeight;
    }

    /**
     * May return null, which means no non-empty style attribute was parsed and none was set.
     */
    public ShapeStyle getStyle()
    {
        return style;
    }

    public String getTarget()
    {
        return target;
    }

    public InsetMode getTextInsetMode()
    {
        return textInsetMode;
    }

    public String getTitle()
    {
        return title;
    }

    public String getTopBorderColor()
    {
        return topBorderColor;
    }

    public boolean hasEnableButtonPressBehavior()
    {
        return enableButtonPressBehavior;
    }

    public boolean hasEnableClipping()
    {
        return enableClipping;
    }

    public boolean hasEnableDoubleClickNotification()
    {
        return enableDoubleClickNotification;
    }

    /**
     * Reflects the o:hrnoshade attribute. That is the name under which toString writes this flag.
     */
    public boolean hasEnableHorizontalRule3DShading()
    {
        return enableHorizontalRule3DShading;
    }

    public boolean hasEnableHorizontalRuleStandardDisplay()
    {
        return enableHorizontalRuleStandardDisplay;
    }

    public boolean isAllowInCell()
    {
        return allowInCell;
    }

    public boolean isAllowOverlap()
    {
        return allowOverlap;
    }

    public boolean isClipToWrap()
    {
        return clipToWrap;
    }

    public boolean isDisplayEmbeddedObjectAsIcon()
    {
        return displayEmbeddedObjectAsIcon;
    }

    public boolean isEmbeddedObject()
    {
        return embeddedObject;
    }

    /**
     * True unless a filled attribute gave a false value or setFilled(false) was called.
     */
    public boolean isFilled()
    {
        return filled;
    }

    public boolean isForceDash()
    {
        return forceDash;
    }

    public boolean isGraphicalBullet()
    {
        return graphicalBullet;
    }

    public boolean isHideScriptAnchor()
    {
        return hideScriptAnchor;
    }

    /**
     * Reflects the o:oned attribute, which toString writes back when this flag is true.
     */
    public boolean isHideShapeHandle()
    {
        return hideShapeHandle;
    }

    public boolean isHorizontalRule()
    {
        return horizontalRule;
    }

    public boolean isInsetBorderFromPath()
    {
        return insetBorderFromPath;
    }

    public boolean isPreferRelativeResize()
    {
        return preferRelativeResize;
    }

    public boolean isPrint()
    {
        return print;
    }

    public boolean isStroked()
    {
        return stroked;
    }

    public void setAllowInCell(boolean value)
    {
        allowInCell = value;
    }

    public void setAllowOverlap(boolean value)
    {
        allowOverlap = value;
    }

    public void setAlternateText(String value)
    {
        alternateText = value;
    }

    public void setBlackWhiteMode(BlackWhiteMode value)
    {
        blackWhiteMode = value;
    }

    public void setBottomBorderColor(String value)
    {
        bottomBorderColor = value;
    }

    public void setBoundingPolygon(String value)
    {
        boundingPolygon = value;
    }

    public void setChromaKey(String value)
    {
        chromaKey = value;
    }

    public void setClipToWrap(boolean value)
    {
        clipToWrap = value;
    }

    public void setConnectorType(ConnectorType value)
    {
        connectorType = value;
    }

    public void setCoordinateSpaceOrigin(String value)
    {
        coordinateSpaceOrigin = value;
    }

    public void setCoordinateSpaceSize(String value)
    {
        coordinateSpaceSize = value;
    }

    public void setCssReference(String value)
    {
        cssReference = value;
    }

    /**
     * Any negative value suppresses o:dgmnodekind in toString. Zero is still written.
     */
    public void setDiagramNodeID(int value)
    {
        diagramNodeID = value;
    }

    public void setDiagramNodeLayoutID(int value)
    {
        diagramNodeLayoutID = value;
    }

    public void setDiagramNodeRecentLayoutID(int value)
    {
        diagramNodeRecentLayoutID = value;
    }

    public void setDisplayEmbeddedObjectAsIcon(boolean value)
    {
        displayEmbeddedObjectAsIcon = value;
    }

    public void setEmbeddedObject(boolean value)
    {
        embeddedObject = value;
    }

    public void setEnableButtonPressBehavior(boolean value)
    {
        enableButtonPressBehavior = value;
    }

    public void setEnableClipping(boolean value)
    {
        enableClipping = value;
    }

    public void setEnableDoubleClickNotification(boolean enable)
    {
        enableDoubleClickNotification = enable;
    }

    public void setEnableHorizontalRule3DShading(boolean value)
    {
        enableHorizontalRule3DShading = value;
    }

    public void setEnableHorizontalRuleStandardDisplay(boolean value)
    {
        enableHorizontalRuleStandardDisplay = value;
    }

    /**
     * Controls whether toString emits o:userdrawn="t".
     */
    public void setExistsInMasterSlide(boolean exists)
    {
        existsInMasterSlide = exists;
    }

    public void setFillColor(String value)
    {
        fillColor = value;
    }

    public void setFilled(boolean value)
    {
        filled = value;
    }

    public void setForceDash(boolean value)
    {
        forceDash = value;
    }

    public void setGraphicalBullet(boolean value)
    {
        graphicalBullet = value;
    }

    public void setHideScriptAnchor(boolean hide)
    {
        hideScriptAnchor = hide;
    }

    public void setHideShapeHandle(boolean hide)
    {
        hideShapeHandle = hide;
    }

    public void setHorizontalRule(boolean value)
    {
        horizontalRule = value;
    }

    public void setHorizontalRuleAlignment(HorizontalAlignmentType value)
    {
        horizontalRuleAlignment = value;
    }

    /**
     * Values of -1 or lower suppress o:hrpct in toString. Anything above -1, including fractions,
     * is written through Double.toString.
     */
    public void setHorizontalRuleLengthPercentage(double value)
    {
        horizontalRuleLengthPercentage = value;
    }

    public void setHyperlinkTarget(String value)
    {
        hyperlinkTarget = value;
    }

    public void setID(String value)
    {
        elementID = value;
    }

    public void setInsetBorderFromPath(boolean value)
    {
        insetBorderFromPath = value;
    }

    public void setLeftBorderColor(String value)
    {
        leftBorderColor = value;
    }

    public void setNormalBlackWhiteMode(BlackWhiteMode value)
    {
        normalBlackWhiteMode = value;
    }

    public void setOpacity(String value)
    {
        opacity = value;
    }

    /**
     * Values of -1 or lower suppress o:spt in toString. For example, 3 is written as "3.0".
     */
    public void setOptionalNumberID(double value)
    {
        optionalNumberID = value;
    }

    public void setOptionalStringID(String value)
    {
        optionalStringID = value;
    }

    /**
     * null omits the points attribute. Any other value is passed through
     * Util.encodeEscapeCharacters when written.
     */
    public void setPoints(String value)
    {
        points = value;
    }

    public void setPreferRelativeResize(boolean value)
    {
        preferRelativeResize = value;
    }

    public void setPrint(boolean value)
    {
        print = value;
    }

    public void setPureBlackWhiteMode(BlackWhiteMode value)
    {
        pureBlackWhiteMode = value;
    }

    /**
     * A negative value suppresses o:regroupid in toString. Zero is written as "0".
     */
    public void setRegroupID(int value)
    {
        regroupID = value;
    }

    public void setRightBorderColor(String value)
    {
        rightBorderColor = value;
    }

    public void setStrokeColor(String value)
    {
        strokeColor = value;
    }

    public void setStrokeWeight(String value)
    {
        strokeWeight = value;
    }

    /**
     * Passing false is the only way to get stroked="f" in the output. True writes nothing, because
     * true is the default.
     */
    public void setStroked(boolean value)
    {
        stroked = value;
    }

    /**
     * Passing null, or a style whose toString is empty, omits the style attribute from the output.
     */
    public void setStyle(ShapeStyle value)
    {
        style = value;
    }

    public void setTarget(String value)
    {
        target = value;
    }

    /**
     * Passing InsetMode.NONE omits o:insetmode from the output.
     */
    public void setTextInsetMode(InsetMode value)
    {
        textInsetMode = value;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    public void setTopBorderColor(String value)
    {
        topBorderColor = value;
    }

    /**
     * Builds the element as one string. The opening tag carries its attributes in a fixed order,
     * which differs from the parse order. After it come each non-null child's toString and the
     * closing tag. The prefixes v: and o: are written literally and no xmlns declarations are
     * emitted, so the result relies on an enclosing document binding them. The tag is never
     * self-closing: an empty content list gives <v:polyline ...></v:polyline>.
     */
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append("<v:polyline");
        if (alternateText != null)
        {
            // Each string attribute is run through Util.encodeEscapeCharacters before it is placed
            // between double quotes.
            result.append(" alt=\"").append(Util.encodeEscapeCharacters(alternateText)).append("\"");
        }
        if (bottomBorderColor != null)
        {
            result.append(" o:borderbottomcolor=\"").append(Util.encodeEscapeCharacters(bottomBorderColor)).append("\"");
        }
        if (leftBorderColor != null)
        {
            result.append(" o:borderleftcolor=\"").append(Util.encodeEscapeCharacters(leftBorderColor)).append("\"");
        }
        if (rightBorderColor != null)
        {
            result.append(" o:borderrightcolor=\"").append(Util.encodeEscapeCharacters(rightBorderColor)).append("\"");
        }
        if (topBorderColor != null)
        {
            result.append(" o:bordertopcolor=\"").append(Util.encodeEscapeCharacters(topBorderColor)).append("\"");
        }
        if (chromaKey != null)
        {
            result.append(" chromakey=\"").append(Util.encodeEscapeCharacters(chromaKey)).append("\"");
        }
        if (cssReference != null)
        {
            result.append(" class=\"").append(Util.encodeEscapeCharacters(cssReference)).append("\"");
        }
        if (coordinateSpaceOrigin != null)
        {
            result.append(" coordorigin=\"").append(Util.encodeEscapeCharacters(coordinateSpaceOrigin)).append("\"");
        }
        if (coordinateSpaceSize != null)
        {
            result.append(" coordsize=\"").append(Util.encodeEscapeCharacters(coordinateSpaceSize)).append("\"");
        }
        if (fillColor != null)
        {
            result.append(" fillcolor=\"").append(Util.encodeEscapeCharacters(fillColor)).append("\"");
        }
        if (hyperlinkTarget != null)
        {
            result.append(" href=\"").append(Util.encodeEscapeCharacters(hyperlinkTarget)).append("\"");
        }
        if (elementID != null)
        {
            result.append(" id=\"").append(Util.encodeEscapeCharacters(elementID)).append("\"");
        }
        if (opacity != null)
        {
            result.append(" opacity=\"").append(Util.encodeEscapeCharacters(opacity)).append("\"");
        }
        if (optionalStringID != null)
        {
            result.append(" o:spid=\"").append(Util.encodeEscapeCharacters(optionalStringID)).append("\"");
        }
        if (strokeColor != null)
        {
            result.append(" strokecolor=\"").append(Util.encodeEscapeCharacters(strokeColor)).append("\"");
        }
        if (strokeWeight != null)
        {
            result.append(" strokeweight=\"").append(Util.encodeEscapeCharacters(strokeWeight)).append("\"");
        }
        // style is appended exactly as ShapeStyle.toString returns it, without
        // Util.encodeEscapeCharacters. A style whose string form is empty produces no attribute.
        if ((style != null) && (style.toString().length() > 0))
        {
            result.append(" style=\"").append(style.toString()).append("\"");
        }
        if (target != null)
        {
            result.append(" target=\"").append(Util.encodeEscapeCharacters(target)).append("\"");
        }
        if (title != null)
        {
            result.append(" title=\"").append(Util.encodeEscapeCharacters(title)).append("\"");
        }
        if (boundingPolygon != null)
        {
            result.append(" wrapcoords=\"").append(Util.encodeEscapeCharacters(boundingPolygon)).append("\"");
        }
        // Flags are written as "t" only when true. A flag parsed from a false value cannot be told
        // apart on output from one that was never set.
        if (allowInCell)
        {
            result.append(" o:allowincell=\"").append("t").append("\"");
        }
        if (allowOverlap)
        {
            result.append(" o:allowoverlap=\"").append("t").append("\"");
        }
        if (graphicalBullet)
        {
            result.append(" o:bullet=\"").append("t").append("\"");
        }
        if (enableButtonPressBehavior)
        {
            result.append(" o:button=\"").append("t").append("\"");
        }
        // Enum fields are turned back into attribute text by the matching Modifier converter, and
        // only when they differ from NONE.
        if (blackWhiteMode != BlackWhiteMode.NONE)
        {
            result.append(" o:bwmode=\"").append(Modifier.blackWhiteModeToString(blackWhiteMode)).append("\"");
        }
        if (normalBlackWhiteMode != BlackWhiteMode.NONE)
        {
            result.append(" o:bwnormal=\"").append(Modifier.blackWhiteModeToString(normalBlackWhiteMode)).append("\"");
        }
        if (pureBlackWhiteMode != BlackWhiteMode.NONE)
        {
            result.append(" o:bwpure=\"").append(Modifier.blackWhiteModeToString(pureBlackWhiteMode)).append("\"");
        }
        if (enableClipping)
        {
            result.append(" o:clip=\"").append("t").append("\"");
        }
        if (clipToWrap)
        {
            result.append(" o:cliptowrap=\"").append("t").append("\"");
        }
        if (connectorType != ConnectorType.NONE)
        {
            result.append(" o:connectortype=\"").append(Modifier.connectorTypeToString(connectorType)).append("\"");
        }
        // Zero counts as present here, so dgmlayout="0" round-trips while -1 does not.
        if (diagramNodeLayoutID >= 0)
        {
            result.append(" o:dgmlayout=\"").append(diagramNodeLayoutID).append("\"");
        }
        if (diagramNodeRecentLayoutID >= 0)
        {
            result.append(" o:dgmlayoutmru=\"").append(diagramNodeRecentLayoutID).append("\"");
        }
        if (diagramNodeID >= 0)
        {
            result.append(" o:dgmnodekind=\"").append(diagramNodeID).append("\"");
        }
        if (enableDoubleClickNotification)
        {
            result.append(" o:doubleclicknotify=\"").append("t").append("\"");
        }
        // filled and stroked are written inversely to the other flags: only a false value is
        // emitted, always as "f".
        if (!filled)
        {
            result.append(" filled=\"").append("f").append("\"");
        }
        if (forceDash)
        {
            result.append(" o:forcedash=\"").append("t").append("\"");
        }
        if (horizontalRule)
        {
            result.append(" o:hr=\"").append("t").append("\"");
        }
        if (horizontalRuleAlignment != HorizontalAlignmentType.NONE)
        {
            result.append(" o:hralign=\"").append(Modifier.horizontalAlignmentTypeToString(horizontalRuleAlignment)).append("\"");
        }
        if (enableHorizontalRule3DShading)
        {
            result.append(" o:hrnoshade=\"").append("t").append("\"");
        }
        // Uses > -1 rather than >= 0, so a fractional negative such as -0.5 is still emitted. A
        // value of 50 is written as "50.0".
        if (horizontalRuleLengthPercentage > -1)
        {
            result.append(" o:hrpct=\"").append(Double.toString(horizontalRuleLengthPercentage)).append("\"");
        }
        if (enableHorizontalRuleStandardDisplay)
        {
            result.append(" o:hrstd=\"").append("t").append("\"");
        }
        if (textInsetMode != InsetMode.NONE)
        {
            result.append(" o:insetmode=\"").append(Modifier.insetModeToString(textInsetMode)).append("\"");
        }
        if (insetBorderFromPath)
        {
            result.append(" insetpen=\"").append("t").append("\"");
        }
        if (embeddedObject)
        {
            result.append(" o:ole=\"").append("t").append("\"");
        }
        if (displayEmbeddedObjectAsIcon)
        {
            result.append(" o:oleicon=\"").append("t").append("\"");
        }
        if (hideShapeHandle)
        {
            result.append(" o:oned=\"").append("t").append("\"");
        }
        if (preferRelativeResize)
        {
            result.append(" o:preferrelative=\"").append("t").append("\"");
        }
        if (print)
        {
            result.append(" print=\"").append("t").append("\"");
        }
        // The same >= 0 rule as the diagram IDs applies: o:regroupid="0" is written and -1 is not.
        if (regroupID >= 0)
        {
            result.append(" o:regroupid=\"").append(regroupID).append("\"");
        }
        // Like hrpct, o:spt is written when greater than -1, through Double.toString.
        if (optionalNumberID > -1)
        {
            result.append(" o:spt=\"").append(Double.toString(optionalNumberID)).append("\"");
        }
        if (!stroked)
        {
            result.append(" stroked=\"").append("f").append("\"");
        }
        if (existsInMasterSlide)
        {
            result.append(" o:userdrawn=\"").append("t").append("\"");
        }
        if (hideScriptAnchor)
        {
            result.append(" o:userhidden=\"").append("t").append("\"");
        }
        // points is written last even though it is read among the first strings. Attribute order
        // carries no meaning in XML, so the round trip is unaffected.
        if (points != null)
        {
            result.append(" points=\"").append(Util.encodeEscapeCharacters(points)).append("\"");
        }
        result.append(">");
        // Children are written in list order. Null entries, which can be added through the list
        // returned by getContent, are skipped.
        for (int i = 0; i < content.size(); i++)
        {
            if (content.get(i) != null)
            {
                result.append(content.get(i).toString());
            }
        }
        result.append("</v:polyline>");
        return result.toString();
    }
}
