/*
 * Models one v:oval shape that is read from a StAX event stream and turned back into markup text.
 * The reading constructor copies the attributes of the current start tag into fields. A typed
 * field keeps its default when its attribute is missing or empty. The constructor then walks
 * events up to the matching v:oval end tag and turns each recognized child start tag into an
 * IShapeElement in content. clone builds a new Oval field by field and clones each child and the
 * style. toString writes the fields back as attributes, leaves out those still at their defaults,
 * and then appends each child's own text.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * VML oval shape element (v:oval) with its attributes and child elements.
 */
public class Oval
    implements IGroupElement, IVmlElement
{

    /**
     * Boolean fields start false and change only when their attribute is present and non-empty.
     * toString writes each of them only when it is true, as "t". A parsed false and a missing
     * attribute therefore produce the same output.
     */
    private boolean horizontalRule;
    private String hyperlinkTarget;
    private boolean enableHorizontalRule3DShading;
    private boolean enableHorizontalRuleStandardDisplay;
    /**
     * Read from the unprefixed id attribute and written back under that name. It is exposed
     * through getID and setID rather than through accessors named after the field.
     */
    private String shapeId;
    private boolean insetBorderFromPath;
    private boolean embeddedObject;
    private boolean displayEmbeddedObjectAsIcon;
    private boolean hideShapeHandle;
    private String opacity;
    private boolean preferRelativeResize;
    private boolean print;
    private String optionalStringID;
    private String strokeColor;
    private String strokeWeight;
    /**
     * Stays null until a non-empty style attribute is read or setStyle is called. clone copies it
     * with ShapeStyle.clone. toString leaves it out when it is null or when its text is empty.
     */
    private ShapeStyle style;
    private String target;
    private String title;
    /**
     * Holds the parsed value of o:userdrawn. toString writes it back under that attribute name.
     */
    private boolean existsInMasterSlide;
    private boolean hideScriptAnchor;
    private boolean allowInCell;
    private String boundingPolygon;
    private boolean allowOverlap;
    private String alternateText;
    private String bottomBorderColor;
    private String leftBorderColor;
    private String rightBorderColor;
    private String topBorderColor;
    private boolean graphicalBullet;
    private boolean enableButtonPressBehavior;
    private String chromaKey;
    private String cssReference;
    private boolean enableClipping;
    private boolean clipToWrap;
    private String coordinateSpaceOrigin;
    private String coordinateSpaceSize;
    private boolean enableDoubleClickNotification;
    private String fillColor;
    private boolean forceDash;
    /**
     * Enum fields start at NONE, which toString treats as unset and does not write. A parsed value
     * replaces NONE only when the attribute is non-empty.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
    private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
    private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
    private ConnectorType connectorType = ConnectorType.NONE;
    /**
     * -1 marks these integer fields as unset. toString writes them only when they are 0 or more. A
     * parsed negative such as dgmlayout="-2" is kept in the field but left out of the output.
     */
    private int diagramNodeLayoutID = -1;
    private int diagramNodeRecentLayoutID = -1;
    private int diagramNodeID = -1;
    /**
     * filled and stroked default to true, unlike the other booleans. toString writes them only
     * when they are false, as "f".
     */
    private boolean filled = true;
    private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
    /**
     * The double fields use -1 as unset and are written only when strictly greater than -1. For
     * example, hrpct="50" parses to 50.0 and is written back as o:hrpct="50.0".
     */
    private double horizontalRuleLengthPercentage = -1;
    private InsetMode textInsetMode = InsetMode.NONE;
    private int regroupID = -1;
    /**
     * Holds o:spt as a double under the same -1 rule as the other doubles, so spt="3" is stored as
     * 3.0.
     */
    private double optionalNumberID = -1;
    private boolean stroked = true;

    /**
     * Holds the child elements in document order. readElement fills the list, clone deep-copies
     * it, getContentElements flattens it and toString writes it. getContent hands out this same
     * list, so a caller that adds or removes entries changes what clone and toString see.
     */
    private List<IShapeElement> content = new ArrayList<IShapeElement>();

	/**
	 * Creates an oval with every field at its declared default and no children. clone starts from
	 * this constructor and then overwrites the fields.
	 */
	public Oval() {
		super();
	}

	/**
	 * The reader returned by xmlr.get() must be positioned on the v:oval start tag, because the
	 * attributes are read from the current event. On return it sits on the matching v:oval end
	 * tag, not past it. A NumberFormatException from a numeric attribute propagates out of this
	 * constructor, and no Oval is returned.
	 */
	public Oval(InternalXMLStreamReader xmlr) throws XMLStreamException {
        this.readElement(xmlr);
	}

	/**
	 * Runs in two phases, and their order matters. All attributes are read first, while the reader
	 * is still on the start tag. The child loop then advances the reader, and after that the start
	 * tag's attributes are no longer available from the stream.
	 */
	private void readElement(InternalXMLStreamReader xmlr) throws XMLStreamException {
        // One variable serves every attribute lookup, and each lookup overwrites it. The null and
        // length test before each parse therefore always checks the attribute that was just read.
        String attributeValue = null;
        
        // attributeValue is still null at this point, so alt is looked up with a null namespace
        // URI, like the other unprefixed attributes. StAX then matches the local name without
        // checking the namespace. String attributes are stored exactly as read: a missing one
        // gives null, and an empty one is kept as an empty string.
        attributeValue = xmlr.get().getAttributeValue(attributeValue, "alt");
        
        // v:alt
        this.alternateText = attributeValue;
        
        // Attributes written with the o: prefix are matched by the full office namespace URI, not
        // by the prefix. A document that binds another prefix to that URI still matches.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        
        // o:borderbottomcolor
        this.bottomBorderColor = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        
        // o:borderleftcolor
        this.leftBorderColor = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        
        // o:borderrightcolor
        this.rightBorderColor = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        
        // o:bordertopcolor
        this.topBorderColor = attributeValue;
        
        // chromakey is looked up without a namespace, so a prefixed attribute with the same local
        // name would also match. The value is kept as raw text, with no color parsing.
        attributeValue = xmlr.get().getAttributeValue(null, "chromakey");
        
        // v:chromakey
        this.chromaKey = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "class");
        
        // v:class
        this.cssReference = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "coordorigin");
        
        // v:coordorigin
        this.coordinateSpaceOrigin = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "coordsize");
        
        // v:coordsize
        this.coordinateSpaceSize = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "fillcolor");
        
        // v:fillcolor
        this.fillColor = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "href");
        
        // v:href
        this.hyperlinkTarget = attributeValue;
        
        // The id value is kept as is, and toString writes it back as the unprefixed id attribute.
        attributeValue = xmlr.get().getAttributeValue(null, "id");
        
        // v:id
        this.shapeId = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "opacity");
        
        // v:opacity
        this.opacity = attributeValue;
        
        // o:spid is stored in optionalStringID as text. It is unrelated to the numeric o:spt,
        // which is parsed further down.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
        
        // o:spid
        this.optionalStringID = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "strokecolor");
        
        // v:strokecolor
        this.strokeColor = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "strokeweight");
        
        // v:strokeweight
        this.strokeWeight = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "target");
        
        // v:target
        this.target = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "title");
        
        // v:title
        this.title = attributeValue;
        
        attributeValue = xmlr.get().getAttributeValue(null, "wrapcoords");
        
        // v:wrapcoords
        this.boundingPolygon = attributeValue;
        
        // From here on, each typed attribute is converted only when it is present and non-empty. A
        // missing or empty value keeps the field's declared default instead of reaching a parser.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
        
        // o:allowincell
        if (attributeValue != null && attributeValue.length() > 0) {
            this.allowInCell = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        
        // o:allowoverlap
        if (attributeValue != null && attributeValue.length() > 0) {
            this.allowOverlap = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
        
        // o:bullet
        if (attributeValue != null && attributeValue.length() > 0) {
            this.graphicalBullet = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
        
        // o:button
        if (attributeValue != null && attributeValue.length() > 0) {
            this.enableButtonPressBehavior = Modifier.parseBoolean(attributeValue);
        }
        
        // The three black-and-white modes are converted by Modifier.parseBlackWhiteMode, and its
        // result is stored unchanged. toString writes each mode back through
        // Modifier.blackWhiteModeToString unless it equals NONE.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
        
        // o:bwmode
        if (attributeValue != null && attributeValue.length() > 0) {
            this.blackWhiteMode = Modifier.parseBlackWhiteMode(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        
        // o:bwnormal
        if (attributeValue != null && attributeValue.length() > 0) {
            this.normalBlackWhiteMode = Modifier.parseBlackWhiteMode(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
        
        // o:bwpure
        if (attributeValue != null && attributeValue.length() > 0) {
            this.pureBlackWhiteMode = Modifier.parseBlackWhiteMode(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
        
        // o:clip
        if (attributeValue != null && attributeValue.length() > 0) {
            this.enableClipping = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        
        // o:cliptowrap
        if (attributeValue != null && attributeValue.length() > 0) {
            this.clipToWrap = Modifier.parseBoolean(attributeValue);
        }
        
        // Converted with Modifier.parseConnectorType. As with the other enums, a result equal to
        // NONE is later treated as unset and not written.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
        
        // o:connectortype
        if (attributeValue != null && attributeValue.length() > 0) {
            this.connectorType = Modifier.parseConnectorType(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        
        // o:dgmlayout
        if (attributeValue != null && attributeValue.length() > 0) {
            // Integer.parseInt accepts only an optionally signed decimal integer. A value such as
            // "1.5" or "abc" throws NumberFormatException out of the constructor.
            this.diagramNodeLayoutID = Integer.parseInt(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        
        // o:dgmlayoutmru
        if (attributeValue != null && attributeValue.length() > 0) {
            this.diagramNodeRecentLayoutID = Integer.parseInt(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        
        // o:dgmnodekind
        if (attributeValue != null && attributeValue.length() > 0) {
            this.diagramNodeID = Integer.parseInt(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        
        // o:doubleclicknotify
        if (attributeValue != null && attributeValue.length() > 0) {
            this.enableDoubleClickNotification = Modifier.parseBoolean(attributeValue);
        }
        
        // filled is an unprefixed boolean, read with a null namespace. A parsed false is the only
        // way for it to leave its true default during parsing.
        attributeValue = xmlr.get().getAttributeValue(null, "filled");
        
        // v:filled
        if (attributeValue != null && attributeValue.length() > 0) {
            this.filled = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
        
        // o:forcedash
        if (attributeValue != null && attributeValue.length() > 0) {
            this.forceDash = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
        
        // o:hr
        if (attributeValue != null && attributeValue.length() > 0) {
            this.horizontalRule = Modifier.parseBoolean(attributeValue);
        }
        
        // Converted with Modifier.parseHorizontalAlignmentType and written back only when the
        // result differs from NONE.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
        
        // o:hralign
        if (attributeValue != null && attributeValue.length() > 0) {
            this.horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        
        // o:hrnoshade
        if (attributeValue != null && attributeValue.length() > 0) {
            // The field holds the parsed value of o:hrnoshade directly. toString writes
            // o:hrnoshade="t" when it is true, so the value round-trips under the same attribute
            // name.
            this.enableHorizontalRule3DShading = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
        
        // o:hrpct
        if (attributeValue != null && attributeValue.length() > 0) {
            // Double.parseDouble accepts forms such as "50", "50.5" or "5e1". Anything else throws
            // NumberFormatException out of the constructor.
            this.horizontalRuleLengthPercentage = Double.parseDouble(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
        
        // o:hrstd
        if (attributeValue != null && attributeValue.length() > 0) {
            this.enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(attributeValue);
        }
        
        // Converted with Modifier.parseInsetMode and written back only when the result differs
        // from NONE.
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
        
        // o:insetmode
        if (attributeValue != null && attributeValue.length() > 0) {
            this.textInsetMode = Modifier.parseInsetMode(attributeValue);
        }
        
        // insetpen is unprefixed, so it is looked up with a null namespace, like filled, print and
        // stroked.
        attributeValue = xmlr.get().getAttributeValue(null, "insetpen");
        
        // v:insetpen
        if (attributeValue != null && attributeValue.length() > 0) {
            this.insetBorderFromPath = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
        
        // o:ole
        if (attributeValue != null && attributeValue.length() > 0) {
            this.embeddedObject = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
        
        // o:oleicon
        if (attributeValue != null && attributeValue.length() > 0) {
            this.displayEmbeddedObjectAsIcon = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
        
        // o:oned
        if (attributeValue != null && attributeValue.length() > 0) {
            this.hideShapeHandle = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        
        // o:preferrelative
        if (attributeValue != null && attributeValue.length() > 0) {
            this.preferRelativeResize = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue(null, "print");
        
        // v:print
        if (attributeValue != null && attributeValue.length() > 0) {
            this.print = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
        
        // o:regroupid
        if (attributeValue != null && attributeValue.length() > 0) {
            this.regroupID = Integer.parseInt(attributeValue);
        }
        
        // o:spt is parsed as a double rather than an int, so spt="3" is held as 3.0 and written
        // back by toString as o:spt="3.0".
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
        
        // o:spt
        if (attributeValue != null && attributeValue.length() > 0) {
            this.optionalNumberID = Double.parseDouble(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue(null, "stroked");
        
        // v:stroked
        if (attributeValue != null && attributeValue.length() > 0) {
            this.stroked = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        
        // o:userdrawn
        if (attributeValue != null && attributeValue.length() > 0) {
            // userdrawn is stored in existsInMasterSlide, and the matching getter carries that
            // name instead of an is or get prefix.
            this.existsInMasterSlide = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
        
        // o:userhidden
        if (attributeValue != null && attributeValue.length() > 0) {
            this.hideScriptAnchor = Modifier.parseBoolean(attributeValue);
        }
        
        attributeValue = xmlr.get().getAttributeValue(null, "style");
        
        // v:style
        if (attributeValue != null && attributeValue.length() > 0) {
            // The style text goes to ShapeStyle's constructor unchanged. An empty style attribute
            // leaves style null.
            this.style = new ShapeStyle(attributeValue);
        }

        // The label lets the end-tag test leave the while loop directly. On the first pass the
        // reader is still on the v:oval start tag, which matches no branch because its local name
        // is oval.
        childloop:
        while (true) {
          // Each branch needs a start tag with both a local name and a namespace URI. The null
          // checks keep equals from being called on null. A match requires the exact local name
          // and namespace URI, so the same name under another namespace is ignored. Each child
          // constructor receives the shared reader and advances it while it parses.
          if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("fill") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              Fill fill = new Fill(xmlr);
        
            // v:fill
            content.add(fill);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("formulas") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              FormulaSet set = new FormulaSet(xmlr);
            
            // v:formulas
            content.add(set);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("handles") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              HandleSet set = new HandleSet(xmlr);
            
            // v:handles
            content.add(set);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("path") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              ShapePath path = new ShapePath(xmlr);
            
            // v:path
            content.add(path);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("stroke") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              Stroke stroke = new Stroke(xmlr);
            
            // v:stroke
            content.add(stroke);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("shadow") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              Shadow shadow = new Shadow(xmlr);
            
            // v:shadow
            content.add(shadow);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("textbox") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              TextBox box = new TextBox(xmlr);
        
            // v:textbox
            content.add(box);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("textpath") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              TextPath path = new TextPath(xmlr);
            
            // v:textpath
            content.add(path);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("imagedata") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
              Image image = new Image(xmlr);
        
            // v:imagedata
            content.add(image);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("skew") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
              Skew skew = new Skew(xmlr);
        
            // o:skew
            content.add(skew);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("extrusion") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
              Extrusion extrusion = new Extrusion(xmlr);
            
            // o:extrusion
            content.add(extrusion);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("callout") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
              Callout callout = new Callout(xmlr);
        
            // o:callout
            content.add(callout);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("ClientData") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel")){
              ClientData data = new ClientData(xmlr);
        
            // x:ClientData
            content.add(data);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("lock") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
              Lock lock = new Lock(xmlr);
        
            // o:lock
            content.add(lock);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("wrap") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
              Wrap wrap = new Wrap(xmlr);
        
            // w10:wrap
            content.add(wrap);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("bordertop") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
              TopBorder border = new TopBorder(xmlr);
            
            // w10:bordertop
            content.add(border);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("borderbottom") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
              BottomBorder border = new BottomBorder(xmlr);
            
            // w10:borderbottom
            content.add(border);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("borderright") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
              RightBorder border = new RightBorder(xmlr);
            
            // w10:borderright
            content.add(border);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("borderleft") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
              LeftBorder border = new LeftBorder(xmlr);
            
            // w10:borderleft
            content.add(border);
          } else if (xmlr.get().isStartElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("anchorlock") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
              // AnchorLock is built without the reader, so the stream stays on its start tag. The
              // loop's next() then moves on to whatever follows, including its end tag.
              AnchorLock lock = new AnchorLock();

            // w10:anchorlock
            content.add(lock);
          }
          // The end test runs after the dispatch in the same pass and before next(). An
          // unrecognized element is not skipped as a whole: the loop steps through its inner
          // events one by one, so a recognized tag nested inside it is still added to content.
          if (xmlr.get().isEndElement() && xmlr.get().getLocalName() != null && xmlr.get().getNamespaceURI() != null && xmlr.get().getLocalName().equals("oval") && xmlr.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
                break childloop;
          }
          // Advances exactly one event per pass. Text, comments, unknown tags and end tags other
          // than the oval's are passed over here.
          xmlr.get().next();
        }


	}

	/**
	 * Builds the copy through the no-argument constructor and field assignments, and does not call
	 * super.clone. Strings and enum constants are shared because they cannot change. The content
	 * entries and the style get new objects from their own clone methods.
	 */
	@Override
	public Oval clone() {
		Oval clone = new Oval();
		clone.allowInCell = this.allowInCell;
		clone.allowOverlap = this.allowOverlap;
		clone.alternateText = this.alternateText;
		clone.blackWhiteMode = this.blackWhiteMode;
		clone.bottomBorderColor = this.bottomBorderColor;
		clone.boundingPolygon = this.boundingPolygon;
		clone.chromaKey = this.chromaKey;
		clone.clipToWrap = this.clipToWrap;
		clone.connectorType = this.connectorType;
		// Children are cloned in order into the copy's list, which starts empty from its field
		// initializer, so the copy keeps the original child order.
		for(IShapeElement element : this.content){
			clone.content.add(element.clone());
		}
		clone.coordinateSpaceOrigin = this.coordinateSpaceOrigin;
		clone.coordinateSpaceSize = this.coordinateSpaceSize;
		clone.cssReference = this.cssReference;
		clone.diagramNodeID = this.diagramNodeID;
		clone.diagramNodeLayoutID = this.diagramNodeLayoutID;
		clone.diagramNodeRecentLayoutID = this.diagramNodeRecentLayoutID;
		clone.displayEmbeddedObjectAsIcon = this.displayEmbeddedObjectAsIcon;
		clone.enableButtonPressBehavior = this.enableButtonPressBehavior;
		clone.enableClipping = this.enableClipping;
		clone.enableDoubleClickNotification = this.enableDoubleClickNotification;
		clone.enableHorizontalRule3DShading = this.enableHorizontalRule3DShading;
		clone.enableHorizontalRuleStandardDisplay = this.enableHorizontalRuleStandardDisplay;
		clone.existsInMasterSlide = this.existsInMasterSlide;
		clone.fillColor = this.fillColor;
		clone.forceDash = this.forceDash;
		clone.hideScriptAnchor = this.hideScriptAnchor;
		clone.hideShapeHandle = this.hideShapeHandle;
		clone.horizontalRuleAlignment = this.horizontalRuleAlignment;
		clone.horizontalRuleLengthPercentage = this.horizontalRuleLengthPercentage;
		clone.hyperlinkTarget = this.hyperlinkTarget;
		clone.shapeId = this.shapeId;
		clone.insetBorderFromPath = this.insetBorderFromPath;
		clone.embeddedObject = this.embeddedObject;
		clone.filled = this.filled;
		clone.graphicalBullet = this.graphicalBullet;
		clone.horizontalRule = this.horizontalRule;
		clone.stroked = this.stroked;
		clone.leftBorderColor = this.leftBorderColor;
		clone.normalBlackWhiteMode = this.normalBlackWhiteMode;
		clone.opacity = this.opacity;
		clone.optionalNumberID = this.optionalNumberID;
		clone.optionalStringID = this.optionalStringID;
		clone.preferRelativeResize = this.preferRelativeResize;
		clone.print = this.print;
		clone.pureBlackWhiteMode = this.pureBlackWhiteMode;
		clone.regroupID = this.regroupID;
		clone.rightBorderColor = this.rightBorderColor;
		clone.strokeColor = this.strokeColor;
		clone.strokeWeight = this.strokeWeight;
		// The copy keeps a null style when this oval has none.
		if(this.style != null){
			clone.style = this.style.clone();
		}
		clone.target = this.target;
		clone.textInsetMode = this.textInsetMode;
		clone.title = this.title;
		clone.topBorderColor = this.topBorderColor;
		return clone;
	}

    /**
     * Reports the parsed or set o:userdrawn flag.
     */
    public boolean existsInMasterSlide() {
        return this.existsInMasterSlide;
    }

    public String getAlternateText() {
        return this.alternateText;
    }

    public BlackWhiteMode getBlackWhiteMode() {
        return this.blackWhiteMode;
    }

    public String getBottomBorderColor() {
        return this.bottomBorderColor;
    }

    public String getBoundingPolygon() {
        return this.boundingPolygon;
    }

    public String getChromaKey() {
		return this.chromaKey;
	}

    public ConnectorType getConnectorType() {
        return this.connectorType;
    }

	/**
	 * Returns the live list, not a copy. Changes made through it show up in toString, clone and
	 * getContentElements.
	 */
	public List<IShapeElement> getContent() {
		return this.content;
	}

	/**
	 * Flattens the child tree into a new list on each call. Each direct child is followed
	 * immediately by everything its own getContentElements returns. For content [fill, textbox],
	 * where the textbox reports [a, b], the result is [fill, then fill's elements, textbox, a, b].
	 * If every child builds its result the same way, the list is a depth-first pre-order walk.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> elements = new ArrayList<IContentElement>();
		for (IContentElement element : this.content) {
			elements.add(element);
			elements.addAll(element.getContentElements());
		}
		return elements;
	}

	public String getCoordinateSpaceOrigin() {
		return this.coordinateSpaceOrigin;
	}

    public String getCoordinateSpaceSize() {
        return this.coordinateSpaceSize;
    }

    public String getCssReference() {
        return this.cssReference;
    }

    /**
     * Returns -1 when o:dgmnodekind was missing or empty and has not been set since.
     */
    public int getDiagramNodeID() {
        return this.diagramNodeID;
    }

	public int getDiagramNodeLayoutID() {
		return this.diagramNodeLayoutID;
	}

    public int getDiagramNodeRecentLayoutID() {
        return this.diagramNodeRecentLayoutID;
    }

	public String getFillColor() {
		return this.fillColor;
	}

    public HorizontalAlignmentType getHorizontalRuleAlignment() {
        return this.horizontalRuleAlignment;
    }

    /**
     * Returns -1 when o:hrpct was not given. toString writes any value above -1.
     */
    public double getHorizontalRuleLengthPercentage() {
        return this.horizontalRuleLengthPercentage;
    }

    public String getHyperlinkTarget() {
        return this.hyperlinkTarget;
    }

    /**
     * Returns the value of the unprefixed id attribute, held in shapeId.
     */
    public String getID() {
        return this.shapeId;
    }

    public String getLeftBorderColor() {
        return this.leftBorderColor;
    }

    public BlackWhiteMode getNormalBlackWhiteMode() {
        return this.normalBlackWhiteMode;
    }

    public String getOpacity() {
        return this.opacity;
    }

    /**
     * Returns o:spt as a double, or -1 when it is unset.
     */
    public double getOptionalNumberID() {
        return this.optionalNumberID;
    }

    public String getOptionalStringID() {
        return this.optionalStringID;
    }

    public BlackWhiteMode getPureBlackWhiteMode() {
        return this.pureBlackWhiteMode;
    }

    /**
     * Returns -1 when o:regroupid was not given. Zero counts as set and is written.
     */
    public int getRegroupID() {
        return this.regroupID;
    }

    public String getRightBorderColor() {
        return this.rightBorderColor;
    }

	public String getStrokeColor() {
		return this.strokeColor;
	}

    public String getStrokeWeight() {
        return this.strokeWeight;
    }

    public ShapeStyle getStyle() {
        return this.style;
    }

    public String getTarget() {
        return this.target;
    }

    public InsetMode getTextInsetMode() {
        return this.textInsetMode;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopBorderColor() {
        return this.topBorderColor;
    }

    public boolean hasEnableButtonPressBehavior() {
        return this.enableButtonPressBehavior;
    }

    public boolean hasEnableClipping() {
        return this.enableClipping;
    }

    public boolean hasEnableDoubleClickNotification() {
        return this.enableDoubleClickNotification;
    }

    /**
     * True when o:hrnoshade was parsed or set as true.
     */
    public boolean hasEnableHorizontalRule3DShading() {
        return this.enableHorizontalRule3DShading;
    }

    public boolean hasEnableHorizontalRuleStandardDisplay() {
        return this.enableHorizontalRuleStandardDisplay;
    }

    public boolean isAllowInCell() {
        return this.allowInCell;
    }

    public boolean isAllowOverlap() {
        return this.allowOverlap;
    }

    public boolean isClipToWrap() {
        return this.clipToWrap;
    }

    public boolean isDisplayEmbeddedObjectAsIcon() {
        return this.displayEmbeddedObjectAsIcon;
    }

    public boolean isEmbeddedObject() {
        return this.embeddedObject;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public boolean isForceDash() {
        return this.forceDash;
    }

    public boolean isGraphicalBullet() {
        return this.graphicalBullet;
    }

    public boolean isHideScriptAnchor() {
        return this.hideScriptAnchor;
    }

    public boolean isHideShapeHandle() {
        return this.hideShapeHandle;
    }

    public boolean isHorizontalRule() {
        return this.horizontalRule;
    }

    public boolean isInsetBorderFromPath() {
        return this.insetBorderFromPath;
    }

    public boolean isPreferRelativeResize() {
        return this.preferRelativeResize;
    }

    public boolean isPrint() {
        return this.print;
    }

	public boolean isStroked() {
		return this.stroked;
	}

    public void setAllowInCell(boolean allowInCell) {
        this.allowInCell = allowInCell;
    }

    public void setAllowOverlap(boolean allowOverlap) {
        this.allowOverlap = allowOverlap;
    }

    public void setAlternateText(String alternateText) {
        this.alternateText = alternateText;
    }

    /**
     * NONE keeps o:bwmode out of toString's output. A null is not equal to NONE, so toString would
     * pass it to Modifier.blackWhiteModeToString.
     */
    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {
        this.blackWhiteMode = blackWhiteMode;
    }

    public void setBottomBorderColor(String bottomBorderColor) {
        this.bottomBorderColor = bottomBorderColor;
    }

    public void setBoundingPolygon(String boundingPolygon) {
        this.boundingPolygon = boundingPolygon;
    }

    public void setChromaKey(String chromaKey) {
		this.chromaKey = chromaKey;

	}

    public void setClipToWrap(boolean clipToWrap) {
        this.clipToWrap = clipToWrap;
    }

    public void setConnectorType(ConnectorType connectorType) {
        this.connectorType = connectorType;
    }

	public void setCoordinateSpaceOrigin(String coordinateSpaceOrigin) {
		this.coordinateSpaceOrigin = coordinateSpaceOrigin;
	}

    public void setCoordinateSpaceSize(String coordinateSpaceSize) {
        this.coordinateSpaceSize = coordinateSpaceSize;
    }

	public void setCssReference(String cssReference) {
		this.cssReference = cssReference;
	}

    /**
     * A negative value keeps o:dgmnodekind out of toString's output, while 0 and above are
     * written.
     */
    public void setDiagramNodeID(int diagramNodeID) {
        this.diagramNodeID = diagramNodeID;
    }

    public void setDiagramNodeLayoutID(int diagramNodeLayoutID) {
		this.diagramNodeLayoutID = diagramNodeLayoutID;
	}

    public void setDiagramNodeRecentLayoutID(int diagramNodeRecentLayoutID) {
        this.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
    }

    public void setDisplayEmbeddedObjectAsIcon(boolean displayEmbeddedObjectAsIcon) {
        this.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
    }

    public void setEmbeddedObject(boolean embeddedObject) {
        this.embeddedObject = embeddedObject;
    }

    public void setEnableButtonPressBehavior(boolean enableButtonPressBehavior) {
        this.enableButtonPressBehavior = enableButtonPressBehavior;
    }

    public void setEnableClipping(boolean enableClipping) {
        this.enableClipping = enableClipping;
    }

    public void setEnableDoubleClickNotification(boolean enableDoubleClickNotification) {
        this.enableDoubleClickNotification = enableDoubleClickNotification;
    }

    public void setEnableHorizontalRule3DShading(boolean enableHorizontalRule3DShading) {
        this.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
    }

    public void setEnableHorizontalRuleStandardDisplay(boolean enableHorizontalRuleStandardDisplay) {
        this.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
    }

    public void setExistsInMasterSlide(boolean existsInMasterSlide) {
        this.existsInMasterSlide = existsInMasterSlide;
    }

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

    /**
     * false makes toString write filled="f". true writes nothing and relies on the default.
     */
    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setForceDash(boolean forceDash) {
        this.forceDash = forceDash;
    }

    public void setGraphicalBullet(boolean graphicalBullet) {
        this.graphicalBullet = graphicalBullet;
    }

    public void setHideScriptAnchor(boolean hideScriptAnchor) {
        this.hideScriptAnchor = hideScriptAnchor;
    }

    public void setHideShapeHandle(boolean hideShapeHandle) {
        this.hideShapeHandle = hideShapeHandle;
    }

    public void setHorizontalRule(boolean horizontalRule) {
        this.horizontalRule = horizontalRule;
    }

    public void setHorizontalRuleAlignment(HorizontalAlignmentType horizontalRuleAlignment) {
        this.horizontalRuleAlignment = horizontalRuleAlignment;
    }

    /**
     * Values of -1 or below suppress o:hrpct. A value such as -0.5 is still written, because the
     * test is strictly greater than -1.
     */
    public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage) {
        this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
    }

    public void setHyperlinkTarget(String hyperlinkTarget) {
        this.hyperlinkTarget = hyperlinkTarget;
    }

    /**
     * Sets the value that toString writes as the unprefixed id attribute. null leaves the
     * attribute out.
     */
    public void setID(String shapeId) {
        this.shapeId = shapeId;
    }

    public void setInsetBorderFromPath(boolean insetBorderFromPath) {
        this.insetBorderFromPath = insetBorderFromPath;
    }

    public void setLeftBorderColor(String leftBorderColor) {
        this.leftBorderColor = leftBorderColor;
    }

    public void setNormalBlackWhiteMode(BlackWhiteMode normalBlackWhiteMode) {
        this.normalBlackWhiteMode = normalBlackWhiteMode;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    /**
     * The -1 rule of the other doubles applies, so -1 removes o:spt from the output and 0 keeps
     * it.
     */
    public void setOptionalNumberID(double optionalNumberID) {
        this.optionalNumberID = optionalNumberID;
    }

    public void setOptionalStringID(String optionalStringID) {
        this.optionalStringID = optionalStringID;
    }

    public void setPreferRelativeResize(boolean preferRelativeResize) {
        this.preferRelativeResize = preferRelativeResize;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public void setPureBlackWhiteMode(BlackWhiteMode pureBlackWhiteMode) {
        this.pureBlackWhiteMode = pureBlackWhiteMode;
    }

    /**
     * Any negative value suppresses o:regroupid in toString.
     */
    public void setRegroupID(int regroupID) {
        this.regroupID = regroupID;
    }

    public void setRightBorderColor(String rightBorderColor) {
        this.rightBorderColor = rightBorderColor;
    }

	public void setStrokeColor(String strokeColor) {
		this.strokeColor = strokeColor;
	}

    public void setStrokeWeight(String strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

	public void setStroked(boolean stroked) {
		this.stroked = stroked;
	}

    /**
     * A null style, or one whose text is empty, leaves the style attribute out of toString's
     * output.
     */
    public void setStyle(ShapeStyle style) {
        this.style = style;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTextInsetMode(InsetMode textInsetMode) {
        this.textInsetMode = textInsetMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopBorderColor(String topBorderColor) {
        this.topBorderColor = topBorderColor;
    }

	/**
	 * Serializes by appending to one buffer in a fixed order: the opening v:oval tag, the string
	 * attributes, the typed attributes, then each non-null child's text and the closing tag. No
	 * namespace declarations are written, so the v: and o: prefixes must be bound by the markup
	 * this text is placed into. The separate closing tag is written even when there are no
	 * children.
	 */
	@Override
	public String toString() {
		StringBuffer xml = new StringBuffer();

        /* Open oval element */
        xml.append("<v:oval");

        // String attributes are written whenever they are non-null, even when empty. Their text
        // passes through Util.encodeEscapeCharacters before it is placed between the quotes.
        if (this.alternateText != null) {
          xml.append(" alt=\"");
          xml.append(Util.encodeEscapeCharacters(this.alternateText));
          xml.append("\"");
        }

        if (this.bottomBorderColor != null) {
          xml.append(" o:borderbottomcolor=\"");
          xml.append(Util.encodeEscapeCharacters(this.bottomBorderColor));
          xml.append("\"");
        }

        if (this.leftBorderColor != null) {
          xml.append(" o:borderleftcolor=\"");
          xml.append(Util.encodeEscapeCharacters(this.leftBorderColor));
          xml.append("\"");
        }

        if (this.rightBorderColor != null) {
          xml.append(" o:borderrightcolor=\"");
          xml.append(Util.encodeEscapeCharacters(this.rightBorderColor));
          xml.append("\"");
        }

        if (this.topBorderColor != null) {
          xml.append(" o:bordertopcolor=\"");
          xml.append(Util.encodeEscapeCharacters(this.topBorderColor));
          xml.append("\"");
        }

        if (this.chromaKey != null) {
          xml.append(" chromakey=\"");
          xml.append(Util.encodeEscapeCharacters(this.chromaKey));
          xml.append("\"");
        }

        if (this.cssReference != null) {
          xml.append(" class=\"");
          xml.append(Util.encodeEscapeCharacters(this.cssReference));
          xml.append("\"");
        }

        if (this.coordinateSpaceOrigin != null) {
          xml.append(" coordorigin=\"");
          xml.append(Util.encodeEscapeCharacters(this.coordinateSpaceOrigin));
          xml.append("\"");
        }

        if (this.coordinateSpaceSize != null) {
          xml.append(" coordsize=\"");
          xml.append(Util.encodeEscapeCharacters(this.coordinateSpaceSize));
          xml.append("\"");
        }

        if (this.fillColor != null) {
          xml.append(" fillcolor=\"");
          xml.append(Util.encodeEscapeCharacters(this.fillColor));
          xml.append("\"");
        }

        if (this.hyperlinkTarget != null) {
          xml.append(" href=\"");
          xml.append(Util.encodeEscapeCharacters(this.hyperlinkTarget));
          xml.append("\"");
        }

        // shapeId goes out as the unprefixed id attribute, matching how readElement reads it.
        if (this.shapeId != null) {
          xml.append(" id=\"");
          xml.append(Util.encodeEscapeCharacters(this.shapeId));
          xml.append("\"");
        }

        if (this.opacity != null) {
          xml.append(" opacity=\"");
          xml.append(Util.encodeEscapeCharacters(this.opacity));
          xml.append("\"");
        }

        if (this.optionalStringID != null) {
          xml.append(" o:spid=\"");
          xml.append(Util.encodeEscapeCharacters(this.optionalStringID));
          xml.append("\"");
        }

        if (this.strokeColor != null) {
          xml.append(" strokecolor=\"");
          xml.append(Util.encodeEscapeCharacters(this.strokeColor));
          xml.append("\"");
        }

        if (this.strokeWeight != null) {
          xml.append(" strokeweight=\"");
          xml.append(Util.encodeEscapeCharacters(this.strokeWeight));
          xml.append("\"");
        }

        // style is written only when its text is non-empty, and that text is taken from
        // ShapeStyle.toString.
        if (this.style != null && this.style.toString().length() > 0) {
          xml.append(" style=\"");
          xml.append(this.style.toString());
          xml.append("\"");
        }

        if (this.target != null) {
          xml.append(" target=\"");
          xml.append(Util.encodeEscapeCharacters(this.target));
          xml.append("\"");
        }

        if (this.title != null) {
          xml.append(" title=\"");
          xml.append(Util.encodeEscapeCharacters(this.title));
          xml.append("\"");
        }

        if (this.boundingPolygon != null) {
          xml.append(" wrapcoords=\"");
          xml.append(Util.encodeEscapeCharacters(this.boundingPolygon));
          xml.append("\"");
        }

        // Booleans are written only as "t" and only when true. After a round trip, an explicit
        // o:allowincell="f" from the source is therefore left out.
        if (this.allowInCell) {
          xml.append(" o:allowincell=\"t\"");
        }

        if (this.allowOverlap) {
          xml.append(" o:allowoverlap=\"t\"");
        }

        if (this.graphicalBullet) {
          xml.append(" o:bullet=\"t\"");
        }

        if (this.enableButtonPressBehavior) {
          xml.append(" o:button=\"t\"");
        }

        // Enum attributes are written through Modifier's string conversion only when they differ
        // from NONE.
        if (this.blackWhiteMode != BlackWhiteMode.NONE) {
          xml.append(" o:bwmode=\"");
          xml.append(Modifier.blackWhiteModeToString(this.blackWhiteMode));
          xml.append("\"");
        }

        if (this.normalBlackWhiteMode != BlackWhiteMode.NONE) {
          xml.append(" o:bwnormal=\"");
          xml.append(Modifier.blackWhiteModeToString(this.normalBlackWhiteMode));
          xml.append("\"");
        }

        if (this.pureBlackWhiteMode != BlackWhiteMode.NONE) {
          xml.append(" o:bwpure=\"");
          xml.append(Modifier.blackWhiteModeToString(this.pureBlackWhiteMode));
          xml.append("\"");
        }

        if (this.enableClipping) {
          xml.append(" o:clip=\"t\"");
        }

        if (this.clipToWrap) {
          xml.append(" o:cliptowrap=\"t\"");
        }

        if (this.connectorType != ConnectorType.NONE) {
          xml.append(" o:connectortype=\"");
          xml.append(Modifier.connectorTypeToString(this.connectorType));
          xml.append("\"");
        }

        // Integers are appended with StringBuffer.append(int), which gives plain decimal text. For
        // example, diagramNodeLayoutID 3 becomes o:dgmlayout="3", while -1 or any other negative
        // is left out.
        if (this.diagramNodeLayoutID >= 0) {
            xml.append(" o:dgmlayout=\"");
            xml.append(this.diagramNodeLayoutID);
            xml.append("\"");
        }

        if (this.diagramNodeRecentLayoutID >= 0) {
          xml.append(" o:dgmlayoutmru=\"");
          xml.append(this.diagramNodeRecentLayoutID);
          xml.append("\"");
        }

        if (this.diagramNodeID >= 0) {
            xml.append(" o:dgmnodekind=\"");
            xml.append(this.diagramNodeID);
            xml.append("\"");
        }

        if (this.enableDoubleClickNotification) {
          xml.append(" o:doubleclicknotify=\"t\"");
        }

        // filled and stroked are the inverse case: they are written only when false, as "f",
        // because true is their default.
        if (!this.filled) {
          xml.append(" filled=\"f\"");
        }

        if (this.forceDash) {
          xml.append(" o:forcedash=\"t\"");
        }

        if (this.horizontalRule) {
          xml.append(" o:hr=\"t\"");
        }

        if (this.horizontalRuleAlignment != HorizontalAlignmentType.NONE) {
          xml.append(" o:hralign=\"");
          xml.append(Modifier.horizontalAlignmentTypeToString(this.horizontalRuleAlignment));
          xml.append("\"");
        }

        if (this.enableHorizontalRule3DShading) {
          xml.append(" o:hrnoshade=\"t\"");
        }

        // Double.toString always includes a fraction or an exponent. 50 comes out as "50.0", and
        // values below 0.001 use E notation, such as 0.0001 becoming "1.0E-4".
        if (this.horizontalRuleLengthPercentage > -1) {
            xml.append(" o:hrpct=\"");
            xml.append(Double.toString(this.horizontalRuleLengthPercentage));
            xml.append("\"");
        }

        if (this.enableHorizontalRuleStandardDisplay) {
          xml.append(" o:hrstd=\"t\"");
        }

        if (this.textInsetMode != InsetMode.NONE) {
          xml.append(" o:insetmode=\"");
          xml.append(Modifier.insetModeToString(this.textInsetMode));
          xml.append("\"");
        }

        if (this.insetBorderFromPath) {
          xml.append(" insetpen=\"t\"");
        }

        if (this.embeddedObject) {
          xml.append(" o:ole=\"t\"");
        }

        if (this.displayEmbeddedObjectAsIcon) {
          xml.append(" o:oleicon=\"t\"");
        }

        if (this.hideShapeHandle) {
          xml.append(" o:oned=\"t\"");
        }

        if (this.preferRelativeResize) {
          xml.append(" o:preferrelative=\"t\"");
        }

        if (this.print) {
          xml.append(" print=\"t\"");
        }

        // Zero is a valid regroup id here, because the test is 0 or more.
        if (this.regroupID >= 0) {
            xml.append(" o:regroupid=\"");
            xml.append(this.regroupID);
            xml.append("\"");
        }

        // Follows the same strictly-greater-than -1 rule and Double.toString format as o:hrpct.
        if (this.optionalNumberID > -1) {
            xml.append(" o:spt=\"");
            xml.append(Double.toString(this.optionalNumberID));
            xml.append("\"");
        }

        // Only a false value is written, because a missing stroked attribute already leaves the
        // field at its true default when read.
        if (!this.stroked) {
          xml.append(" stroked=\"f\"");
        }

        if (this.existsInMasterSlide) {
          xml.append(" o:userdrawn=\"t\"");
        }

        if (this.hideScriptAnchor) {
          xml.append(" o:userhidden=\"t\"");
        }

        /* Close the opening tag */
        xml.append(">");

        /* Child elements */
        for (int i = 0; i < this.content.size(); i++) {
            // Null entries in content are skipped, so a null added through getContent does not
            // reach a toString call.
            if (this.content.get(i) != null) {
                xml.append(this.content.get(i).toString());
            }
        }

		/* Close oval element */
		xml.append("</v:oval>");

		// The result is the element fragment only, with no XML declaration.
		return xml.toString();
	}

}
