/*
 * Reads one VML shapetype element from an XML stream into typed fields plus a list of child shape
 * elements, and writes it back out as markup. The reader constructor takes every attribute from
 * the current start tag first. It converts the non-string ones only when they are present and
 * non-empty, then walks forward event by event, building a child object for each recognized child
 * tag until it reaches the closing shapetype tag. Sentinel defaults (-1 for numbers, NONE for
 * enums, true for filled and stroked) stand for "not given", and toString uses those same
 * sentinels to decide which attributes to emit. clone copies every field and deep-copies the
 * children, style and complex part, while getContentElements flattens the child tree.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Wrapper for v:shapetype.
 */
public class ShapeTemplate implements IGroupElement, IVmlElement
{
    /**
     * Boolean flags default to false, and toString writes each one only when it is true, so a
     * false value and an absent attribute produce the same output.
     */
    private boolean                    allowInCell;
    private boolean                    allowOverlap;

    private String                     alternateText;

    /**
     * NONE marks an absent attribute, and toString skips o:bwmode for it. normalBlackWhiteMode and
     * pureBlackWhiteMode follow the same rule for o:bwnormal and o:bwpure.
     */
    private BlackWhiteMode             blackWhiteMode              = BlackWhiteMode.NONE;
    private String                     bottomBorderColor;
    private String                     boundingPolygon;

    private String                     chromaKey;
    private boolean                    clipToWrap;

    /**
     * The reader constructor never assigns this field. It is set through setComplex, copied by
     * clone, and its markup goes after all children in toString.
     */
    private Complex                    complex;
    private ConnectorType              connectorType               = ConnectorType.NONE;
    /**
     * Child elements in the order they were read or added. Both constructors create this list, and
     * no method replaces it, so getContent hands out this live list.
     */
    private List<IShapeElement>        content;
    private String                     coordinateSpaceOrigin;
    private String                     coordinateSpaceSize;
    private String                     cssReference;

    /**
     * The three diagram IDs use -1 for an absent attribute. toString writes any value of zero or
     * more, so 0 is a real value and is written as "0".
     */
    private int                        diagramNodeID               = -1;
    private int                        diagramNodeLayoutID         = -1;
    private int                        diagramNodeRecentLayoutID   = -1;
    private boolean                    displayEmbeddedObjectAsIcon;

    private String                     edgePath;
    private boolean                    embeddedObject;
    private boolean                    enableButtonPressBehavior;
    private boolean                    enableClipping;
    private boolean                    enableDoubleClickNotification;
    private boolean                    enableHorizontalRule3DShading;
    private boolean                    enableHorizontalRuleStandardDisplay;

    private boolean                    existsInMasterSlide;

    private String                     fillColor;
    /**
     * Defaults to true so that an absent filled attribute means filled. toString writes filled="f"
     * only when this is false, and writes nothing when it is true.
     */
    private boolean                    filled                      = true;
    private boolean                    forceDash;

    private boolean                    graphicalBullet;

    private boolean                    hideScriptAnchor;
    private boolean                    hideShapeHandle;
    private HorizontalAlignmentType    horizontalRuleAlignment     = HorizontalAlignmentType.NONE;
    /**
     * -1 marks an absent attribute. toString writes the value when it is greater than -1 using
     * Double.toString, so a stored 50 comes out as o:hrpct="50.0".
     */
    private double                     horizontalRuleLengthPercentage = -1;
    private boolean                    horizontalRule;
    private String                     hyperlinkTarget;

    private String                     id;
    private boolean                    insetBorderFromPath;
    /**
     * NONE marks an absent o:insetmode, and toString omits the attribute in that case.
     */
    private InsetMode                  textInsetMode               = InsetMode.NONE;

    private String                     leftBorderColor;

    private BlackWhiteMode             normalBlackWhiteMode        = BlackWhiteMode.NONE;

    private String                     opacity;
    /**
     * Holds the o:spt value, parsed as a double. -1 marks an absent attribute, and output goes
     * through Double.toString, so an input of 202 is written back as 202.0.
     */
    private double                     optionalNumberID            = -1;
    /**
     * Holds the raw o:spid text, unrelated to optionalNumberID, which comes from o:spt.
     */
    private String                     optionalStringID;

    private boolean                    preferRelativeResize;
    private boolean                    print;
    private BlackWhiteMode             pureBlackWhiteMode          = BlackWhiteMode.NONE;

    /**
     * -1 marks an absent attribute. Any value of zero or above is written as o:regroupid.
     */
    private int                        regroupID                   = -1;
    private String                     rightBorderColor;

    private String                     strokeColor;
    private String                     strokeWeight;
    /**
     * Same rule as filled: defaults to true and is only ever written as stroked="f".
     */
    private boolean                    stroked                     = true;
    /**
     * Built from the raw style attribute text. It stays null when the attribute is absent or
     * empty, and toString then omits style.
     */
    private ShapeStyle                 style;

    private String                     target;
    private String                     title;
    private String                     topBorderColor;
    private String                     adjustmentParameters;

    /**
     * Creates an empty template for building in code. Every field keeps its sentinel default until
     * a setter changes it, so toString on a fresh instance gives just the bare open and close
     * tags.
     */
    public ShapeTemplate()
    {
        content = new ArrayList<IShapeElement>();
    }

    /**
     * The reader must sit on the shapetype start tag, because readElement takes all attributes
     * from the current event before it moves. content is created before readElement runs because
     * the child loop adds to it.
     */
    public ShapeTemplate(InternalXMLStreamReader reader) throws XMLStreamException
    {
        content = new ArrayList<IShapeElement>();
        readElement(reader);
    }

    /**
     * Works in two stages on the shared reader: first all attributes of the current start tag,
     * then a forward scan over child events. It returns with the reader left on the closing
     * shapetype tag, so the caller continues from that event.
     */
    private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // A null namespace selects attributes written without a prefix. Office attributes are
        // looked up by full namespace URI below, so whatever prefix the source file binds to that
        // URI is accepted.
        String namespace = null;

        // String-valued attributes are stored verbatim. An absent attribute leaves the field null,
        // which makes toString leave it out.
        this.edgePath = reader.get().getAttributeValue(namespace, "path");
        this.adjustmentParameters = reader.get().getAttributeValue(namespace, "adj");
        this.alternateText = reader.get().getAttributeValue(namespace, "alt");

        // The four border colours live in the office namespace and are written back with the o:
        // prefix.
        this.bottomBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        this.leftBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        this.rightBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        this.topBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");

        this.chromaKey = reader.get().getAttributeValue(namespace, "chromakey");
        this.cssReference = reader.get().getAttributeValue(namespace, "class");
        this.coordinateSpaceOrigin = reader.get().getAttributeValue(namespace, "coordorigin");
        this.coordinateSpaceSize = reader.get().getAttributeValue(namespace, "coordsize");

        this.fillColor = reader.get().getAttributeValue(namespace, "fillcolor");
        this.hyperlinkTarget = reader.get().getAttributeValue(namespace, "href");
        this.id = reader.get().getAttributeValue(namespace, "id");

        this.opacity = reader.get().getAttributeValue(namespace, "opacity");
        // spid is kept as text here, unlike spt further down, which is parsed to a number.
        this.optionalStringID = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "spid");

        this.strokeColor = reader.get().getAttributeValue(namespace, "strokecolor");
        this.strokeWeight = reader.get().getAttributeValue(namespace, "strokeweight");

        this.target = reader.get().getAttributeValue(namespace, "target");
        this.title = reader.get().getAttributeValue(namespace, "title");

        // The wrapcoords attribute is stored as one unparsed string.
        this.boundingPolygon = reader.get().getAttributeValue(namespace, "wrapcoords");

        // Typed attributes are first captured as strings so that each one can be checked for null
        // and empty before conversion. Nothing is converted until all attributes have been read.
        String allowInCell = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "allowincell");
        String allowOverlap = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "allowoverlap");
        String bullet = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "bullet");
        String button = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "button");
        String bwMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "bwmode");
        String bwNormal = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "bwnormal");
        String bwPure = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "bwpure");
        String clip = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "clip");
        String clipToWrap = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "cliptowrap");
        String connectorType = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "connectortype");
        String dgmLayout = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "dgmlayout");
        String dgmLayoutMru = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        String dgmNodeKind = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "dgmnodekind");
        String doubleClickNotify = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        String filled = reader.get().getAttributeValue(namespace, "filled");
        String forceDash = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "forcedash");
        String hr = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
        String hrAlign = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "hralign");
        String hrNoShade = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "hrnoshade");
        String hrPct = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "hrpct");
        String hrStd = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "hrstd");
        String insetMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "insetmode");
        // insetpen, print and filled are read with the null namespace and written without a
        // prefix.
        String insetPen = reader.get().getAttributeValue(namespace, "insetpen");
        String ole = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "ole");
        String oleIcon = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "oleicon");
        String oned = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "oned");
        String preferRelative = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "preferrelative");
        String print = reader.get().getAttributeValue(namespace, "print");
        String regroupId = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "regroupid");
        String spt = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "spt");
        String stroked = reader.get().getAttributeValue(namespace, "stroked");
        String userDrawn = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office",
                "userdrawn");
        String userHidden = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "userhidden");

        // The style text is only wrapped in a ShapeStyle after the null and empty check further
        // down.
        String style = reader.get().getAttributeValue(namespace, "style");

        // Each typed attribute follows this pattern: null (absent) or an empty string leaves the
        // field at its default. For example, o:allowincell="" keeps allowInCell false.
        if (allowInCell != null && allowInCell.length() > 0)
        {
            this.allowInCell = Modifier.parseBoolean(allowInCell);
        }

        if (allowOverlap != null && allowOverlap.length() > 0)
        {
            this.allowOverlap = Modifier.parseBoolean(allowOverlap);
        }

        if (bullet != null && bullet.length() > 0)
        {
            this.graphicalBullet = Modifier.parseBoolean(bullet);
        }

        if (button != null && button.length() > 0)
        {
            this.enableButtonPressBehavior = Modifier.parseBoolean(button);
        }

        // Enum attributes are converted by Modifier. The field keeps NONE unless a non-empty value
        // is present.
        if (bwMode != null && bwMode.length() > 0)
        {
            this.blackWhiteMode = Modifier.parseBlackWhiteMode(bwMode);
        }

        if (bwNormal != null && bwNormal.length() > 0)
        {
            this.normalBlackWhiteMode = Modifier.parseBlackWhiteMode(bwNormal);
        }

        if (bwPure != null && bwPure.length() > 0)
        {
            this.pureBlackWhiteMode = Modifier.parseBlackWhiteMode(bwPure);
        }

        if (clip != null && clip.length() > 0)
        {
            this.enableClipping = Modifier.parseBoolean(clip);
        }

        if (clipToWrap != null && clipToWrap.length() > 0)
        {
            this.clipToWrap = Modifier.parseBoolean(clipToWrap);
        }

        if (connectorType != null && connectorType.length() > 0)
        {
            this.connectorType = Modifier.parseConnectorType(connectorType);
        }

        // Integer.parseInt throws NumberFormatException for text such as "1.5" or "abc". That
        // exception leaves the constructor, so no ShapeTemplate is produced for such input.
        if (dgmLayout != null && dgmLayout.length() > 0)
        {
            this.diagramNodeLayoutID = Integer.parseInt(dgmLayout);
        }

        if (dgmLayoutMru != null && dgmLayoutMru.length() > 0)
        {
            this.diagramNodeRecentLayoutID = Integer.parseInt(dgmLayoutMru);
        }

        if (dgmNodeKind != null && dgmNodeKind.length() > 0)
        {
            this.diagramNodeID = Integer.parseInt(dgmNodeKind);
        }

        if (doubleClickNotify != null && doubleClickNotify.length() > 0)
        {
            this.enableDoubleClickNotification = Modifier.parseBoolean(doubleClickNotify);
        }

        // filled starts as true, so only a non-empty filled attribute can change it.
        if (filled != null && filled.length() > 0)
        {
            this.filled = Modifier.parseBoolean(filled);
        }

        if (forceDash != null && forceDash.length() > 0)
        {
            this.forceDash = Modifier.parseBoolean(forceDash);
        }

        if (hr != null && hr.length() > 0)
        {
            this.horizontalRule = Modifier.parseBoolean(hr);
        }

        if (hrAlign != null && hrAlign.length() > 0)
        {
            this.horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(hrAlign);
        }

        if (hrNoShade != null && hrNoShade.length() > 0)
        {
            this.enableHorizontalRule3DShading = Modifier.parseBoolean(hrNoShade);
        }

        // Double.parseDouble accepts values such as "50" or "50.5". Non-numeric text throws
        // NumberFormatException out of the constructor.
        if (hrPct != null && hrPct.length() > 0)
        {
            this.horizontalRuleLengthPercentage = Double.parseDouble(hrPct);
        }

        if (hrStd != null && hrStd.length() > 0)
        {
            this.enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(hrStd);
        }

        if (insetMode != null && insetMode.length() > 0)
        {
            this.textInsetMode = Modifier.parseInsetMode(insetMode);
        }

        if (insetPen != null && insetPen.length() > 0)
        {
            this.insetBorderFromPath = Modifier.parseBoolean(insetPen);
        }

        if (ole != null && ole.length() > 0)
        {
            this.embeddedObject = Modifier.parseBoolean(ole);
        }

        if (oleIcon != null && oleIcon.length() > 0)
        {
            this.displayEmbeddedObjectAsIcon = Modifier.parseBoolean(oleIcon);
        }

        if (oned != null && oned.length() > 0)
        {
            this.hideShapeHandle = Modifier.parseBoolean(oned);
        }

        if (preferRelative != null && preferRelative.length() > 0)
        {
            this.preferRelativeResize = Modifier.parseBoolean(preferRelative);
        }

        if (print != null && print.length() > 0)
        {
            this.print = Modifier.parseBoolean(print);
        }

        // Same integer rule as the diagram IDs: malformed text throws, and an absent or empty
        // value keeps -1.
        if (regroupId != null && regroupId.length() > 0)
        {
            this.regroupID = Integer.parseInt(regroupId);
        }

        // spt is parsed as a double even though it is an identifier, which is why toString later
        // prints it with a decimal point.
        if (spt != null && spt.length() > 0)
        {
            this.optionalNumberID = Double.parseDouble(spt);
        }

        // Like filled, stroked starts as true, so only a non-empty stroked attribute changes it.
        if (stroked != null && stroked.length() > 0)
        {
            this.stroked = Modifier.parseBoolean(stroked);
        }

        if (userDrawn != null && userDrawn.length() > 0)
        {
            this.existsInMasterSlide = Modifier.parseBoolean(userDrawn);
        }

        if (userHidden != null && userHidden.length() > 0)
        {
            this.hideScriptAnchor = Modifier.parseBoolean(userHidden);
        }

        if (style != null && style.length() > 0)
        {
            // ShapeStyle receives the whole raw style string. The style field is only non-null
            // when that string had text.
            this.style = new ShapeStyle(style);
        }

        // The first pass sees the shapetype start tag itself, which matches no branch, so it only
        // advances. Each branch hands the shared reader to a child constructor that reads from the
        // current position. The same event is then tested for the closing tag before the reader
        // advances one event. Text, comments and unknown tags match nothing and are stepped over
        // one event at a time, so a recognized tag nested inside an unknown element is still
        // collected as a direct child.
        while (true)
        {
            // Both the local name and the namespace must match exactly. A fill tag in any
            // namespace other than the VML one falls through every branch and is skipped.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("fill")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                Fill fill = new Fill(reader);
                this.content.add(fill);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("formulas")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                // The formulas tag produces a FormulaSet, even though the local variable is named
                // path.
                FormulaSet path = new FormulaSet(reader);
                this.content.add(path);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("handles")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                HandleSet handleSet = new HandleSet(reader);
                this.content.add(handleSet);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("path")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                ShapePath path = new ShapePath(reader);
                this.content.add(path);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("stroke")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                Stroke stroke = new Stroke(reader);
                this.content.add(stroke);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("shadow")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                Shadow shadow = new Shadow(reader);
                this.content.add(shadow);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("textbox")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                TextBox textBox = new TextBox(reader);
                this.content.add(textBox);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("textpath")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                TextPath textPath = new TextPath(reader);
                this.content.add(textPath);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("imagedata")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                // The VML imagedata tag maps to the Image class.
                Image image = new Image(reader);
                this.content.add(image);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("skew")
                    && reader.get().getNamespaceURI()
                            .equals("urn:schemas-microsoft-com:office:office"))
            {
                // skew, extrusion, callout and lock are matched in the office namespace, not the
                // VML one.
                Skew skew = new Skew(reader);
                this.content.add(skew);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("extrusion")
                    && reader.get().getNamespaceURI()
                            .equals("urn:schemas-microsoft-com:office:office"))
            {
                Extrusion extrusion = new Extrusion(reader);
                this.content.add(extrusion);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("callout")
                    && reader.get().getNamespaceURI()
                            .equals("urn:schemas-microsoft-com:office:office"))
            {
                Callout callout = new Callout(reader);
                this.content.add(callout);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ClientData")
                    && reader.get().getNamespaceURI()
                            .equals("urn:schemas-microsoft-com:office:excel"))
            {
                // ClientData is matched case-sensitively in the excel namespace, so a lowercase
                // clientdata tag is skipped.
                ClientData clientData = new ClientData(reader);
                this.content.add(clientData);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("lock")
                    && reader.get().getNamespaceURI()
                            .equals("urn:schemas-microsoft-com:office:office"))
            {
                Lock lock = new Lock(reader);
                this.content.add(lock);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("wrap")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
            {
                // wrap, the four border tags and anchorlock are matched in the word namespace.
                Wrap wrap = new Wrap(reader);
                this.content.add(wrap);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("bordertop")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
            {
                TopBorder border = new TopBorder(reader);
                this.content.add(border);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderbottom")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
            {
                BottomBorder border = new BottomBorder(reader);
                this.content.add(border);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderright")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
            {
                RightBorder border = new RightBorder(reader);
                this.content.add(border);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderleft")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
            {
                LeftBorder border = new LeftBorder(reader);
                this.content.add(border);
            }
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("anchorlock")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
            {
                // AnchorLock is built without the reader, so no attribute or child of anchorlock
                // is read. The list only records that the tag was present.
                AnchorLock anchorLock = new AnchorLock();
                this.content.add(anchorLock);
            }

            // This check runs on the same event even after a child branch has run. Breaking before
            // next() leaves the reader on the closing shapetype tag for the caller.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("shapetype")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                break;
            }
            // Advances one event per pass. This is the only place the loop itself moves the reader
            // forward.
            reader.get().next();
        }
    }

    /**
     * Copies every field into a fresh instance. Strings, primitives and enum values are assigned
     * directly, while children, style and complex are copied through their own clone methods.
     * Adding to or removing from the copy's content list does not change the original's list.
     */
    @Override
    public ShapeTemplate clone()
    {
        ShapeTemplate shapeTemplate = new ShapeTemplate();
        shapeTemplate.allowInCell = this.allowInCell;
        shapeTemplate.allowOverlap = this.allowOverlap;
        shapeTemplate.alternateText = this.alternateText;
        shapeTemplate.blackWhiteMode = this.blackWhiteMode;
        shapeTemplate.bottomBorderColor = this.bottomBorderColor;
        shapeTemplate.boundingPolygon = this.boundingPolygon;
        shapeTemplate.chromaKey = this.chromaKey;
        shapeTemplate.clipToWrap = this.clipToWrap;
        shapeTemplate.connectorType = this.connectorType;
        // Appends into the empty list that the no-arg constructor created, keeping the original
        // order. A null entry in content makes the clone() call here throw NullPointerException.
        for (IShapeElement iShapeElement : this.content)
        {
            shapeTemplate.content.add(iShapeElement.clone());
        }
        shapeTemplate.coordinateSpaceOrigin = this.coordinateSpaceOrigin;
        shapeTemplate.coordinateSpaceSize = this.coordinateSpaceSize;

        shapeTemplate.cssReference = this.cssReference;
        shapeTemplate.diagramNodeID = this.diagramNodeID;
        shapeTemplate.diagramNodeLayoutID = this.diagramNodeLayoutID;
        shapeTemplate.diagramNodeRecentLayoutID = this.diagramNodeRecentLayoutID;
        shapeTemplate.displayEmbeddedObjectAsIcon = this.displayEmbeddedObjectAsIcon;

        shapeTemplate.enableButtonPressBehavior = this.enableButtonPressBehavior;
        shapeTemplate.enableClipping = this.enableClipping;
        shapeTemplate.enableDoubleClickNotification = this.enableDoubleClickNotification;
        shapeTemplate.enableHorizontalRule3DShading = this.enableHorizontalRule3DShading;
        shapeTemplate.enableHorizontalRuleStandardDisplay = this.enableHorizontalRuleStandardDisplay;
        shapeTemplate.existsInMasterSlide = this.existsInMasterSlide;
        shapeTemplate.fillColor = this.fillColor;
        shapeTemplate.forceDash = this.forceDash;
        shapeTemplate.hideScriptAnchor = this.hideScriptAnchor;
        shapeTemplate.hideShapeHandle = this.hideShapeHandle;
        shapeTemplate.horizontalRuleAlignment = this.horizontalRuleAlignment;
        shapeTemplate.horizontalRuleLengthPercentage = this.horizontalRuleLengthPercentage;
        shapeTemplate.hyperlinkTarget = this.hyperlinkTarget;
        shapeTemplate.id = this.id;
        shapeTemplate.insetBorderFromPath = this.insetBorderFromPath;
        shapeTemplate.embeddedObject = this.embeddedObject;
        shapeTemplate.filled = this.filled;
        shapeTemplate.graphicalBullet = this.graphicalBullet;
        shapeTemplate.horizontalRule = this.horizontalRule;

        shapeTemplate.stroked = this.stroked;
        shapeTemplate.leftBorderColor = this.leftBorderColor;
        shapeTemplate.rightBorderColor = this.rightBorderColor;
        shapeTemplate.normalBlackWhiteMode = this.normalBlackWhiteMode;

        shapeTemplate.opacity = this.opacity;
        shapeTemplate.optionalNumberID = this.optionalNumberID;
        shapeTemplate.optionalStringID = this.optionalStringID;

        shapeTemplate.preferRelativeResize = this.preferRelativeResize;
        shapeTemplate.print = this.print;
        shapeTemplate.pureBlackWhiteMode = this.pureBlackWhiteMode;

        shapeTemplate.regroupID = this.regroupID;
        shapeTemplate.strokeColor = this.strokeColor;
        shapeTemplate.strokeWeight = this.strokeWeight;
        // A null style stays null in the copy, because the no-arg constructor leaves the field
        // unset.
        if (this.style != null)
        {
            shapeTemplate.style = this.style.clone();
        }
        shapeTemplate.target = this.target;
        shapeTemplate.textInsetMode = this.textInsetMode;
        shapeTemplate.title = this.title;
        shapeTemplate.topBorderColor = this.topBorderColor;
        shapeTemplate.adjustmentParameters = this.adjustmentParameters;

        shapeTemplate.edgePath = this.edgePath;
        // Same null guard as style. The copy keeps a null complex when this one has none.
        if (this.complex != null)
        {
            shapeTemplate.complex = this.complex.clone();
        }
        return shapeTemplate;
    }

    /**
     * Reflects the o:userdrawn attribute.
     */
    public boolean existsInMasterSlide()
    {
        return this.existsInMasterSlide;
    }

    /**
     * Raw adj text, or null when absent.
     */
    public String getAdjustmentParameters()
    {
        return this.adjustmentParameters;
    }

    public String getAlternateText()
    {
        return this.alternateText;
    }

    /**
     * Returns NONE when o:bwmode was absent or empty.
     */
    public BlackWhiteMode getBlackWhiteMode()
    {
        return this.blackWhiteMode;
    }

    public String getBottomBorderColor()
    {
        return this.bottomBorderColor;
    }

    /**
     * Raw wrapcoords text.
     */
    public String getBoundingPolygon()
    {
        return this.boundingPolygon;
    }

    public String getChromaKey()
    {
        return this.chromaKey;
    }

    /**
     * Null unless setComplex was called on this instance or on the instance it was cloned from.
     */
    public Complex getComplex()
    {
        return this.complex;
    }

    public ConnectorType getConnectorType()
    {
        return this.connectorType;
    }

    /**
     * Returns the live list itself, not a copy. Items added here appear in toString and clone, and
     * null items are skipped by toString.
     */
    public List<IShapeElement> getContent()
    {
        return this.content;
    }

    /**
     * Flattens the child tree in pre-order: each child comes first, then whatever that child's own
     * getContentElements returns. For example, content [Fill, TextBox] where TextBox returns [a,
     * b] gives [Fill, TextBox, a, b]. A new list is built on every call.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        List<IContentElement> contentElements = new ArrayList<IContentElement>();
        for (IContentElement ce : this.content)
        {
            contentElements.add(ce);
            // Descendants go directly after their parent, before the next sibling, so the nesting
            // order is preserved.
            contentElements.addAll(ce.getContentElements());
        }
        return contentElements;
    }

    public String getCoordinateSpaceOrigin()
    {
        return this.coordinateSpaceOrigin;
    }

    public String getCoordinateSpaceSize()
    {
        return this.coordinateSpaceSize;
    }

    public String getCssReference()
    {
        return this.cssReference;
    }

    /**
     * -1 when o:dgmnodekind was absent or empty.
     */
    public int getDiagramNodeID()
    {
        return this.diagramNodeID;
    }

    public int getDiagramNodeLayoutID()
    {
        return this.diagramNodeLayoutID;
    }

    public int getDiagramNodeRecentLayoutID()
    {
        return this.diagramNodeRecentLayoutID;
    }

    /**
     * Raw text of the unprefixed path attribute.
     */
    public String getEdgePath()
    {
        return this.edgePath;
    }

    public String getFillColor()
    {
        return this.fillColor;
    }

    public HorizontalAlignmentType getHorizontalRuleAlignment()
    {
        return this.horizontalRuleAlignment;
    }

    /**
     * -1 when o:hrpct was absent or empty.
     */
    public double getHorizontalRuleLengthPercentage()
    {
        return this.horizontalRuleLengthPercentage;
    }

    public String getHyperlinkTarget()
    {
        return this.hyperlinkTarget;
    }

    public String getID()
    {
        return this.id;
    }

    public String getLeftBorderColor()
    {
        return this.leftBorderColor;
    }

    public BlackWhiteMode getNormalBlackWhiteMode()
    {
        return this.normalBlackWhiteMode;
    }

    public String getOpacity()
    {
        return this.opacity;
    }

    /**
     * -1 when o:spt was absent or empty, otherwise the parsed double.
     */
    public double getOptionalNumberID()
    {
        return this.optionalNumberID;
    }

    /**
     * Raw o:spid text.
     */
    public String getOptionalStringID()
    {
        return this.optionalStringID;
    }

    public BlackWhiteMode getPureBlackWhiteMode()
    {
        return this.pureBlackWhiteMode;
    }

    /**
     * -1 when o:regroupid was absent or empty.
     */
    public int getRegroupID()
    {
        return this.regroupID;
    }

    public String getRightBorderColor()
    {
        return this.rightBorderColor;
    }

    public String getStrokeColor()
    {
        return this.strokeColor;
    }

    public String getStrokeWeight()
    {
        return this.strokeWeight;
    }

    /**
     * May be null. toString also omits a style whose string form is empty.
     */
    public ShapeStyle getStyle()
    {
        return this.style;
    }

    public String getTarget()
    {
        return this.target;
    }

    public InsetMode getTextInsetMode()
    {
        return this.textInsetMode;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getTopBorderColor()
    {
        return this.topBorderColor;
    }

    public boolean hasEnableButtonPressBehavior()
    {
        return this.enableButtonPressBehavior;
    }

    public boolean hasEnableClipping()
    {
        return this.enableClipping;
    }

    public boolean hasEnableDoubleClickNotification()
    {
        return this.enableDoubleClickNotification;
    }

    /**
     * Reflects the o:hrnoshade attribute.
     */
    public boolean hasEnableHorizontalRule3DShading()
    {
        return this.enableHorizontalRule3DShading;
    }

    public boolean hasEnableHorizontalRuleStandardDisplay()
    {
        return this.enableHorizontalRuleStandardDisplay;
    }

    public boolean isAllowInCell()
    {
        return this.allowInCell;
    }

    public boolean isAllowOverlap()
    {
        return this.allowOverlap;
    }

    public boolean isClipToWrap()
    {
        return this.clipToWrap;
    }

    public boolean isDisplayEmbeddedObjectAsIcon()
    {
        return this.displayEmbeddedObjectAsIcon;
    }

    public boolean isEmbeddedObject()
    {
        return this.embeddedObject;
    }

    /**
     * True unless a filled attribute or setFilled turned it off.
     */
    public boolean isFilled()
    {
        return this.filled;
    }

    public boolean isForceDash()
    {
        return this.forceDash;
    }

    public boolean isGraphicalBullet()
    {
        return this.graphicalBullet;
    }

    public boolean isHideScriptAnchor()
    {
        return this.hideScriptAnchor;
    }

    /**
     * Reflects the o:oned attribute.
     */
    public boolean isHideShapeHandle()
    {
        return this.hideShapeHandle;
    }

    public boolean isHorizontalRule()
    {
        return this.horizontalRule;
    }

    public boolean isInsetBorderFromPath()
    {
        return this.insetBorderFromPath;
    }

    public boolean isPreferRelativeResize()
    {
        return this.preferRelativeResize;
    }

    public boolean isPrint()
    {
        return this.print;
    }

    public boolean isStroked()
    {
        return this.stroked;
    }

    public void setAdjustmentParameters(String adj)
    {
        this.adjustmentParameters = adj;
    }

    public void setAllowInCell(boolean allowInCell)
    {
        this.allowInCell = allowInCell;
    }

    public void setAllowOverlap(boolean allowOverlap)
    {
        this.allowOverlap = allowOverlap;
    }

    public void setAlternateText(String alternateText)
    {
        this.alternateText = alternateText;
    }

    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode)
    {
        this.blackWhiteMode = blackWhiteMode;
    }

    public void setBottomBorderColor(String bottomBorderColor)
    {
        this.bottomBorderColor = bottomBorderColor;
    }

    public void setBoundingPolygon(String boundingPolygon)
    {
        this.boundingPolygon = boundingPolygon;
    }

    public void setChromaKey(String chromaKey)
    {
        this.chromaKey = chromaKey;
    }

    public void setClipToWrap(boolean clipToWrap)
    {
        this.clipToWrap = clipToWrap;
    }

    /**
     * Stores the given reference as is. clone copies it, but this setter does not.
     */
    public void setComplex(Complex complex)
    {
        this.complex = complex;
    }

    public void setConnectorType(ConnectorType type)
    {
        this.connectorType = type;
    }

    public void setCoordinateSpaceOrigin(String coordOrigin)
    {
        this.coordinateSpaceOrigin = coordOrigin;
    }

    public void setCoordinateSpaceSize(String coordinateSpaceSize)
    {
        this.coordinateSpaceSize = coordinateSpaceSize;
    }

    public void setCssReference(String cssReference)
    {
        this.cssReference = cssReference;
    }

    /**
     * Any negative value suppresses o:dgmnodekind in toString.
     */
    public void setDiagramNodeID(int nodeID)
    {
        this.diagramNodeID = nodeID;
    }

    public void setDiagramNodeLayoutID(int nodeLayoutID)
    {
        this.diagramNodeLayoutID = nodeLayoutID;
    }

    public void setDiagramNodeRecentLayoutID(int nodeLayoutId)
    {
        this.diagramNodeRecentLayoutID = nodeLayoutId;
    }

    public void setDisplayEmbeddedObjectAsIcon(boolean displayEmbeddedObjectAsIcon)
    {
        this.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
    }

    public void setEdgePath(String edgePath)
    {
        this.edgePath = edgePath;
    }

    public void setEmbeddedObject(boolean embeddedObject)
    {
        this.embeddedObject = embeddedObject;
    }

    public void setEnableButtonPressBehavior(boolean enableButtonPressBehavior)
    {
        this.enableButtonPressBehavior = enableButtonPressBehavior;
    }

    public void setEnableClipping(boolean enableClipping)
    {
        this.enableClipping = enableClipping;
    }

    public void setEnableDoubleClickNotification(boolean doubleClickNotification)
    {
        this.enableDoubleClickNotification = doubleClickNotification;
    }

    public void setEnableHorizontalRule3DShading(boolean hrNoShade)
    {
        this.enableHorizontalRule3DShading = hrNoShade;
    }

    public void setEnableHorizontalRuleStandardDisplay(boolean hrStandardDisplay)
    {
        this.enableHorizontalRuleStandardDisplay = hrStandardDisplay;
    }

    public void setExistsInMasterSlide(boolean userdrawn)
    {
        this.existsInMasterSlide = userdrawn;
    }

    public void setFillColor(String fillColor)
    {
        this.fillColor = fillColor;
    }

    /**
     * Passing false makes toString emit filled="f". Passing true removes the attribute from the
     * output.
     */
    public void setFilled(boolean filled)
    {
        this.filled = filled;
    }

    public void setForceDash(boolean forceDash)
    {
        this.forceDash = forceDash;
    }

    public void setGraphicalBullet(boolean graphicalBullet)
    {
        this.graphicalBullet = graphicalBullet;
    }

    public void setHideScriptAnchor(boolean hideScriptAnchor)
    {
        this.hideScriptAnchor = hideScriptAnchor;
    }

    public void setHideShapeHandle(boolean hideHandle)
    {
        this.hideShapeHandle = hideHandle;
    }

    public void setHorizontalRule(boolean hr)
    {
        this.horizontalRule = hr;
    }

    public void setHorizontalRuleAlignment(HorizontalAlignmentType hrAlignType)
    {
        this.horizontalRuleAlignment = hrAlignType;
    }

    /**
     * Any value of -1 or below suppresses o:hrpct in toString, because output needs a value
     * greater than -1.
     */
    public void setHorizontalRuleLengthPercentage(double hrLengthPct)
    {
        this.horizontalRuleLengthPercentage = hrLengthPct;
    }

    public void setHyperlinkTarget(String hyperLinkTarget)
    {
        this.hyperlinkTarget = hyperLinkTarget;
    }

    /**
     * Passing null removes the id attribute from toString. The same holds for every String setter
     * in this class.
     */
    public void setID(String id)
    {
        this.id = id;
    }

    /**
     * true is written as insetpen="t".
     */
    public void setInsetBorderFromPath(boolean insetPen)
    {
        this.insetBorderFromPath = insetPen;
    }

    public void setLeftBorderColor(String leftBorderColor)
    {
        this.leftBorderColor = leftBorderColor;
    }

    public void setNormalBlackWhiteMode(BlackWhiteMode bwNormal)
    {
        this.normalBlackWhiteMode = bwNormal;
    }

    public void setOpacity(String opacity)
    {
        this.opacity = opacity;
    }

    /**
     * Same sentinel rule as setHorizontalRuleLengthPercentage: -1 or below removes o:spt from the
     * output.
     */
    public void setOptionalNumberID(double shapeTypeID)
    {
        this.optionalNumberID = shapeTypeID;
    }

    public void setOptionalStringID(String optionalStringID)
    {
        this.optionalStringID = optionalStringID;
    }

    public void setPreferRelativeResize(boolean preferRelativeResize)
    {
        this.preferRelativeResize = preferRelativeResize;
    }

    public void setPrint(boolean print)
    {
        this.print = print;
    }

    public void setPureBlackWhiteMode(BlackWhiteMode bwPure)
    {
        this.pureBlackWhiteMode = bwPure;
    }

    /**
     * Any negative value suppresses o:regroupid.
     */
    public void setRegroupID(int regroupId)
    {
        this.regroupID = regroupId;
    }

    public void setRightBorderColor(String rightBorderColor)
    {
        this.rightBorderColor = rightBorderColor;
    }

    public void setStrokeColor(String strokeColor)
    {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWeight(String strokeWeight)
    {
        this.strokeWeight = strokeWeight;
    }

    /**
     * Passing false makes toString emit stroked="f".
     */
    public void setStroked(boolean stroked)
    {
        this.stroked = stroked;
    }

    /**
     * Null, or a style whose toString is empty, leaves the style attribute out of the output.
     */
    public void setStyle(ShapeStyle style)
    {
        this.style = style;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public void setTextInsetMode(InsetMode insetMode)
    {
        this.textInsetMode = insetMode;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTopBorderColor(String topBorderColor)
    {
        this.topBorderColor = topBorderColor;
    }

    /**
     * Builds the start tag by appending attributes in a fixed order, then the children, then
     * complex, then the end tag. The v: and o: prefixes are used without declaring them, so the
     * result is namespace-correct only inside an element that binds both.
     */
    @Override
    public String toString()
    {
        // Each attribute carries its own leading space, so with no attributes set the result
        // starts with the bare tag "<v:shapetype>".
        String header = "";

        if (this.alternateText != null)
        {
            // String values pass through Util.encodeEscapeCharacters before they are placed
            // between double quotes.
            header += " alt=\"" + Util.encodeEscapeCharacters(this.alternateText) + "\"";
        }
        if (this.bottomBorderColor != null)
        {
            header += " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(this.bottomBorderColor) + "\"";
        }
        if (this.leftBorderColor != null)
        {
            header += " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(this.leftBorderColor) + "\"";
        }
        if (this.rightBorderColor != null)
        {
            header += " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(this.rightBorderColor) + "\"";
        }
        if (this.topBorderColor != null)
        {
            header += " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(this.topBorderColor) + "\"";
        }
        if (this.chromaKey != null)
        {
            header += " chromakey=\"" + Util.encodeEscapeCharacters(this.chromaKey) + "\"";
        }
        if (this.cssReference != null)
        {
            header += " class=\"" + Util.encodeEscapeCharacters(this.cssReference) + "\"";
        }
        if (this.coordinateSpaceOrigin != null)
        {
            header += " coordorigin=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceOrigin) + "\"";
        }
        if (this.coordinateSpaceSize != null)
        {
            header += " coordsize=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceSize) + "\"";
        }
        if (this.fillColor != null)
        {
            header += " fillcolor=\"" + Util.encodeEscapeCharacters(this.fillColor) + "\"";
        }
        if (this.hyperlinkTarget != null)
        {
            header += " href=\"" + Util.encodeEscapeCharacters(this.hyperlinkTarget) + "\"";
        }
        if (this.id != null)
        {
            header += " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";
        }
        if (this.opacity != null)
        {
            header += " opacity=\"" + Util.encodeEscapeCharacters(this.opacity) + "\"";
        }
        if (this.optionalStringID != null)
        {
            header += " o:spid=\"" + Util.encodeEscapeCharacters(this.optionalStringID) + "\"";
        }
        if (this.strokeColor != null)
        {
            header += " strokecolor=\"" + Util.encodeEscapeCharacters(this.strokeColor) + "\"";
        }
        if (this.strokeWeight != null)
        {
            header += " strokeweight=\"" + Util.encodeEscapeCharacters(this.strokeWeight) + "\"";
        }
        // The style text is inserted without encodeEscapeCharacters, and an empty rendering is
        // left out entirely.
        if (this.style != null && this.style.toString().length() > 0)
        {
            header += " style=\"" + this.style.toString() + "\"";
        }
        if (this.target != null)
        {
            header += " target=\"" + Util.encodeEscapeCharacters(this.target) + "\"";
        }
        if (this.title != null)
        {
            header += " title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";
        }
        if (this.boundingPolygon != null)
        {
            header += " wrapcoords=\"" + Util.encodeEscapeCharacters(this.boundingPolygon) + "\"";
        }
        // Flags are emitted as "t" only when true, so an explicit false read from input does not
        // reappear in the output.
        if (this.allowInCell)
        {
            header += " o:allowincell=\"t\"";
        }
        if (this.allowOverlap)
        {
            header += " o:allowoverlap=\"t\"";
        }
        if (this.graphicalBullet)
        {
            header += " o:bullet=\"t\"";
        }
        if (this.enableButtonPressBehavior)
        {
            header += " o:button=\"t\"";
        }
        // An enum value of NONE means unset and is skipped.
        if (this.blackWhiteMode != BlackWhiteMode.NONE)
        {
            header += " o:bwmode=\"" + Modifier.blackWhiteModeToString(this.blackWhiteMode) + "\"";
        }
        if (this.normalBlackWhiteMode != BlackWhiteMode.NONE)
        {
            header += " o:bwnormal=\"" + Modifier.blackWhiteModeToString(this.normalBlackWhiteMode) + "\"";
        }
        if (this.pureBlackWhiteMode != BlackWhiteMode.NONE)
        {
            header += " o:bwpure=\"" + Modifier.blackWhiteModeToString(this.pureBlackWhiteMode) + "\"";
        }
        if (this.enableClipping)
        {
            header += " o:clip=\"t\"";
        }
        if (this.clipToWrap)
        {
            header += " o:cliptowrap=\"t\"";
        }
        if (this.connectorType != ConnectorType.NONE)
        {
            header += " o:connectortype=\"" + Modifier.connectorTypeToString(this.connectorType) + "\"";
        }
        // Integer fields are written for any value of zero or more. For example, a layout ID of 0
        // yields o:dgmlayout="0", and -1 yields nothing.
        if (this.diagramNodeLayoutID >= 0)
        {
            header += " o:dgmlayout=\"" + this.diagramNodeLayoutID + "\"";
        }
        if (this.diagramNodeRecentLayoutID >= 0)
        {
            header += " o:dgmlayoutmru=\"" + this.diagramNodeRecentLayoutID + "\"";
        }
        if (this.diagramNodeID >= 0)
        {
            header += " o:dgmnodekind=\"" + this.diagramNodeID + "\"";
        }
        if (this.enableDoubleClickNotification)
        {
            header += " o:doubleclicknotify=\"t\"";
        }
        if (this.forceDash)
        {
            header += " o:forcedash=\"t\"";
        }
        if (this.horizontalRule)
        {
            header += " o:hr=\"t\"";
        }
        if (this.horizontalRuleAlignment != HorizontalAlignmentType.NONE)
        {
            header += " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(this.horizontalRuleAlignment) + "\"";
        }
        if (this.enableHorizontalRule3DShading)
        {
            header += " o:hrnoshade=\"t\"";
        }
        // The float literal -1.0f widens to the double -1.0 for this comparison. A stored 100 is
        // written as "100.0", and -1 is omitted.
        if (this.horizontalRuleLengthPercentage > -1.0f)
        {
            header += " o:hrpct=\"" + Double.toString(this.horizontalRuleLengthPercentage) + "\"";
        }
        if (this.enableHorizontalRuleStandardDisplay)
        {
            header += " o:hrstd=\"t\"";
        }
        if (this.textInsetMode != InsetMode.NONE)
        {
            header += " o:insetmode=\"" + Modifier.insetModeToString(this.textInsetMode) + "\"";
        }
        if (this.insetBorderFromPath)
        {
            header += " insetpen=\"t\"";
        }
        if (this.embeddedObject)
        {
            header += " o:ole=\"t\"";
        }
        if (this.displayEmbeddedObjectAsIcon)
        {
            header += " o:oleicon=\"t\"";
        }
        if (this.hideShapeHandle)
        {
            header += " o:oned=\"t\"";
        }
        if (this.preferRelativeResize)
        {
            header += " o:preferrelative=\"t\"";
        }
        if (this.print)
        {
            header += " print=\"t\"";
        }
        if (this.regroupID >= 0)
        {
            header += " o:regroupid=\"" + this.regroupID + "\"";
        }
        // Same comparison as hrpct. An spt of 0 is written as o:spt="0.0".
        if (this.optionalNumberID > -1.0f)
        {
            header += " o:spt=\"" + Double.toString(this.optionalNumberID) + "\"";
        }
        if (this.existsInMasterSlide)
        {
            header += " o:userdrawn=\"t\"";
        }
        if (this.hideScriptAnchor)
        {
            header += " o:userhidden=\"t\"";
        }
        // adj and path are read first but written last. This changes their position relative to
        // the input, although attribute order has no meaning in XML.
        if (this.adjustmentParameters != null)
        {
            header += " adj=\"" + Util.encodeEscapeCharacters(this.adjustmentParameters) + "\"";
        }
        if (this.edgePath != null)
        {
            header += " path=\"" + Util.encodeEscapeCharacters(this.edgePath) + "\"";
        }
        // Only the non-default false value is emitted, because an absent filled attribute is read
        // back as true.
        if (this.filled == false)
        {
            header += " filled=\"f\"";
        }
        if (this.stroked == false)
        {
            header += " stroked=\"f\"";
        }

        // The start tag is closed with ">" even when there are no children, so the output never
        // uses the self-closing form.
        String body = "<v:shapetype" + header + ">";
        for (int i = 0; i < this.content.size(); i++)
        {
            // Null entries in content are skipped rather than written as text.
            if (this.content.get(i) != null)
            {
                body += this.content.get(i).toString();
            }
        }

        // The complex part is appended after every child element.
        if (this.complex != null)
        {
            body += this.complex.toString();
        }

        String footer = "</v:shapetype>";

        return body + footer;
    }
}
