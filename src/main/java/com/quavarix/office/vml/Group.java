/*
 * Models one VML group element as a set of shape attributes plus an ordered list of child
 * elements, read from a StAX stream and written back out as markup. The reader-based constructor
 * first applies the no-argument defaults. It then calls readElement, which copies the start tag's
 * attributes, hands each recognised child start tag to that child's own reader-based constructor,
 * and stops at the group's closing tag. toString walks the same fields and the child list to
 * rebuild a prefixed v:group element, writing only values that differ from the constructor
 * defaults. clone makes a copy whose children and style are cloned one by one, and
 * getContentElements flattens the child tree.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The Group class contains the information for a shape group.
 */
public class Group implements IGroupElement, IVmlElement
{
	/**
	 * String attribute fields hold the raw attribute text exactly as read, with no parsing; null
	 * means the attribute was absent, and toString writes each non-null one back after escaping.
	 */
	private String alternateText;
	private String bottomBorderColor;
	private String leftBorderColor;
	private String rightBorderColor;
	private String topBorderColor;
	private String chromaKey;
	private String cssReference;
	private String coordinateSpaceOrigin;
	private String coordinateSpaceSize;
	private String fillColor;
	private String hyperlinkTarget;
	private String id;
	private String opacity;
	private String optionalStringId;
	private String strokeColor;
	private String strokeWeight;
	/**
	 * Parsed form of the style attribute; stays null when that attribute is absent or empty.
	 */
	private ShapeStyle style;
	private String target;
	private String title;
	private String boundingPolygon;
	
	/**
	 * Boolean and enum fields start at the values the constructor assigns. readElement overwrites
	 * one only when its attribute is present and non-empty, and toString writes one only when it
	 * differs from that starting value.
	 */
	private boolean allowInCell;
	private boolean allowOverlap;
	private boolean graphicalBullet;
	private boolean enableButtonPressBehavior;
	private BlackWhiteMode blackWhiteMode;
	private BlackWhiteMode normalBlackWhiteMode;
	private BlackWhiteMode pureBlackWhiteMode;
	private boolean enableClipping;
	private boolean clipToWrap;
	private ConnectorType connectorType;
	/**
	 * -1 stands for unset here and in the other two diagram fields; toString writes the matching
	 * attribute only for values >= 0.
	 */
	private int diagramNodeLayoutID;
	private int diagramNodeRecentLayoutID;
	private int diagramNodeID;
	private boolean enableDoubleClickNotification;
	private boolean filled;
	private boolean forceDash;
	private boolean horizontalRule;
	private HorizontalAlignmentType horizontalRuleAlignment;
	private boolean enableHorizontalRule3DShading;
	/**
	 * -1 is the unset marker; toString emits o:hrpct only for values strictly greater than -1. A
	 * parsed "50" is therefore written back as "50.0".
	 */
	private double horizontalRuleLengthPercentage;
	private boolean enableHorizontalRuleStandardDisplay;
	private InsetMode textInsetMode;
	private boolean insetBorderFromPath;
	private boolean embeddedObject;
	private boolean displayEmbeddedObjectAsIcon;
	private boolean hideShapeHandle;
	private boolean preferRelativeResize;
	private boolean print;
	/**
	 * -1 means unset; toString writes o:regroupid only when the value is >= 0.
	 */
	private int regroupId;
	/**
	 * Read from o:spt with Double.parseDouble, so "136" is stored as 136.0 and written back as
	 * "136.0"; -1 means unset.
	 */
	private double optionalNumberID;
	private boolean stroked;
	private boolean existsInMasterSlide;
	private boolean hideScriptAnchor;
	
	/**
	 * Children in document order: readElement appends to it, toString writes them in this order,
	 * and clone copies it entry by entry.
	 */
	private List<IGroupElement> elements;
	
	/**
	 * Sets every field to its absent value, so a fresh Group's toString gives a bare
	 * "<v:group></v:group>" with no attributes and no children.
	 */
	public Group()
	{
		alternateText = null;
		bottomBorderColor = null;
		leftBorderColor = null;
		rightBorderColor = null;
		topBorderColor = null;
		chromaKey = null;
		cssReference = null;
		coordinateSpaceOrigin = null;
		coordinateSpaceSize = null;
		fillColor = null;
		hyperlinkTarget = null;
		id = null;
		opacity = null;
		optionalStringId = null;
		strokeColor = null;
		strokeWeight = null;
		style = null;
		target = null;
		title = null;
		boundingPolygon = null;
		
		allowInCell = false;
		allowOverlap = false;
		graphicalBullet = false;
		enableButtonPressBehavior = false;
		blackWhiteMode = BlackWhiteMode.NONE;
		normalBlackWhiteMode = BlackWhiteMode.NONE;
		pureBlackWhiteMode = BlackWhiteMode.NONE;
		enableClipping = false;
		clipToWrap = false;
		connectorType = ConnectorType.NONE;
		// These -1 defaults match the toString tests (>= 0 for ints, > -1 for doubles), so an
		// untouched field never produces an attribute.
		diagramNodeLayoutID = -1;
		diagramNodeRecentLayoutID = -1;
		diagramNodeID = -1;
		enableDoubleClickNotification = false;
		// filled and stroked start true, unlike the other flags, so toString writes them only as
		// "f" when they have been turned off.
		filled = true;
		forceDash = false;
		horizontalRule = false;
		horizontalRuleAlignment = HorizontalAlignmentType.NONE;
		enableHorizontalRule3DShading = false;
		horizontalRuleLengthPercentage = -1;
		enableHorizontalRuleStandardDisplay = false;
		textInsetMode = InsetMode.NONE;
		insetBorderFromPath = false;
		embeddedObject = false;
		displayEmbeddedObjectAsIcon = false;
		hideShapeHandle = false;
		preferRelativeResize = false;
		print = false;
		regroupId = -1;
		optionalNumberID = -1;
		stroked = true;
		existsInMasterSlide = false;
		hideScriptAnchor = false;
		
		// The list is created only here and never reassigned, so clone can add into the copy's
		// list after calling this constructor.
		elements = new ArrayList<IGroupElement>();
	}
	
	/**
	 * The reader must be positioned on the v:group start tag, because readElement reads attributes
	 * from the current event before advancing. The constructor returns with the reader on this
	 * group's end tag.
	 */
	public Group(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// this() must run first so that attributes missing from the tag keep their defaults and
		// the elements list exists before children are appended.
		this();
		readElement(reader);
	}
	
	/**
	 * Collects every attribute as a string first, then converts and stores each present, non-empty
	 * value. It then advances into the content and gathers child elements until it reaches this
	 * group's end tag.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// A null namespace passed to StAX getAttributeValue turns off the namespace check, so
		// these unprefixed names match on local name alone.
		String emptyText = null;
		alternateText = reader.get().getAttributeValue(emptyText, "alt");
		// The border colours, spid and most flags are looked up in the office-namespace URN, so an
		// attribute with the same local name in another namespace is not picked up.
		bottomBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
		leftBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
		rightBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
		topBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
		chromaKey = reader.get().getAttributeValue(emptyText, "chromakey");
		cssReference = reader.get().getAttributeValue(emptyText, "class");
		coordinateSpaceOrigin = reader.get().getAttributeValue(emptyText, "coordorigin");
		coordinateSpaceSize = reader.get().getAttributeValue(emptyText, "coordsize");
		fillColor = reader.get().getAttributeValue(emptyText, "fillcolor");
		hyperlinkTarget = reader.get().getAttributeValue(emptyText, "href");
		id = reader.get().getAttributeValue(emptyText, "id");
		opacity = reader.get().getAttributeValue(emptyText, "opacity");
		optionalStringId = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
		strokeColor = reader.get().getAttributeValue(emptyText, "strokecolor");
		strokeWeight = reader.get().getAttributeValue(emptyText, "strokeweight");
		target = reader.get().getAttributeValue(emptyText, "target");
		title = reader.get().getAttributeValue(emptyText, "title");
		boundingPolygon = reader.get().getAttributeValue(emptyText, "wrapcoords");
		
		// These locals shadow the fields of the same name, so the assignments further down need
		// "this." to reach the fields.
		String allowInCell = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
		String allowOverlap = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		String graphicalBullet = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
		String enableButtonPressBehavior = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
		String blackWhiteMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
		String normalBlackWhiteMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		String pureBlackWhiteMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
		String enableClipping = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
		String clipToWrap = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		String connectorType = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
		String diagramNodeLayoutID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		String diagramNodeRecentLayoutID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		String diagramNodeID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		String enableDoubleClickNotification = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		// filled, print and stroked use the null namespace like the plain attributes above, while
		// their neighbours use the office URN. toString mirrors this by writing those three
		// without the o: prefix.
		String filled = reader.get().getAttributeValue(emptyText, "filled");

		String forceDash = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
		String horizontalRule = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
		String horizontalRuleAlignment = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
		String enableHorizontalRule3DShading = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		String horizontalRuleLengthPercentage = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
		String enableHorizontalRuleStandardDisplay = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
		String textInsetMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		// Read without a namespace, and toString writes it back unprefixed.
		String insetBorderFromPath = reader.get().getAttributeValue(emptyText, "insetpen");
		String embeddedObject = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
		String displayEmbeddedObjectAsIcon = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
		String hideShapeHandle = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
		String preferRelativeResize = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		String print = reader.get().getAttributeValue(emptyText, "print");
		String regroupID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
		String optionalNumberID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
		String stroked = reader.get().getAttributeValue(emptyText, "stroked");
		
		String existsInMasterSlide = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		String hideScriptAnchor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
		
		String style = reader.get().getAttributeValue(emptyText, "style");
		
		// A null (absent) or empty value leaves the constructor default in place; for example
		// o:allowincell="" keeps allowInCell false.
		if(allowInCell != null && allowInCell.length() > 0)
		{
			this.allowInCell = Modifier.parseBoolean(allowInCell);
		}
		if(allowOverlap != null && allowOverlap.length() > 0)
		{
			this.allowOverlap = Modifier.parseBoolean(allowOverlap);
		}
		if(graphicalBullet != null && graphicalBullet.length() > 0)
		{
			this.graphicalBullet = Modifier.parseBoolean(graphicalBullet);
		}
		if(enableButtonPressBehavior != null && enableButtonPressBehavior.length() > 0)
		{
			this.enableButtonPressBehavior = Modifier.parseBoolean(enableButtonPressBehavior);
		}
		if(blackWhiteMode != null && blackWhiteMode.length() > 0)
		{
			this.blackWhiteMode = Modifier.parseBlackWhiteMode(blackWhiteMode);
		}
		if(normalBlackWhiteMode != null && normalBlackWhiteMode.length() > 0)
		{
			this.normalBlackWhiteMode = Modifier.parseBlackWhiteMode(normalBlackWhiteMode);
		}
		if(pureBlackWhiteMode != null && pureBlackWhiteMode.length() > 0)
		{
			this.pureBlackWhiteMode = Modifier.parseBlackWhiteMode(pureBlackWhiteMode);
		}
		if(enableClipping != null && enableClipping.length() > 0)
		{
			this.enableClipping = Modifier.parseBoolean(enableClipping);
		}
		if(clipToWrap != null && clipToWrap.length() > 0)
		{
			this.clipToWrap = Modifier.parseBoolean(clipToWrap);
		}
		if(connectorType != null && connectorType.length() > 0)
		{
			this.connectorType = Modifier.parseConnectorType(connectorType);
		}
		// Integer.parseInt throws an unchecked NumberFormatException on text such as "1.5" or
		// "abc", and that exception leaves this constructor instead of the field falling back to
		// -1.
		if(diagramNodeLayoutID != null && diagramNodeLayoutID.length() > 0)
		{
			this.diagramNodeLayoutID = Integer.parseInt(diagramNodeLayoutID);
		}
		if(diagramNodeRecentLayoutID != null && diagramNodeRecentLayoutID.length() > 0)
		{
			this.diagramNodeRecentLayoutID = Integer.parseInt(diagramNodeRecentLayoutID);
		}
		if(diagramNodeID != null && diagramNodeID.length() > 0)
		{
			this.diagramNodeID = Integer.parseInt(diagramNodeID);
		}
		if(enableDoubleClickNotification != null && enableDoubleClickNotification.length() > 0)
		{
			this.enableDoubleClickNotification = Modifier.parseBoolean(enableDoubleClickNotification);
		}
		if(filled != null && filled.length() > 0)
		{
			this.filled = Modifier.parseBoolean(filled);
		}
		if(forceDash != null && forceDash.length() > 0)
		{
			this.forceDash = Modifier.parseBoolean(forceDash);
		}
		if(horizontalRule != null && horizontalRule.length() > 0)
		{
			this.horizontalRule = Modifier.parseBoolean(horizontalRule);
		}
		if(horizontalRuleAlignment != null && horizontalRuleAlignment.length() > 0)
		{
			this.horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(horizontalRuleAlignment);
		}
		if(enableHorizontalRule3DShading != null && enableHorizontalRule3DShading.length() > 0)
		{
			this.enableHorizontalRule3DShading = Modifier.parseBoolean(enableHorizontalRule3DShading);
		}
		// Double.parseDouble accepts text such as "50" or "75.5"; malformed text throws
		// NumberFormatException out of the constructor.
		if(horizontalRuleLengthPercentage != null && horizontalRuleLengthPercentage.length() > 0)
		{
			this.horizontalRuleLengthPercentage = Double.parseDouble(horizontalRuleLengthPercentage);
		}
		if(enableHorizontalRuleStandardDisplay != null && enableHorizontalRuleStandardDisplay.length() > 0)
		{
			this.enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(enableHorizontalRuleStandardDisplay);
		}
		if(textInsetMode != null && textInsetMode.length() > 0)
		{
			this.textInsetMode = Modifier.parseInsetMode(textInsetMode);
		}
		if(insetBorderFromPath != null && insetBorderFromPath.length() > 0)
		{
			this.insetBorderFromPath = Modifier.parseBoolean(insetBorderFromPath);
		}
		if(embeddedObject != null && embeddedObject.length() > 0)
		{
			this.embeddedObject = Modifier.parseBoolean(embeddedObject);
		}
		if(displayEmbeddedObjectAsIcon != null && displayEmbeddedObjectAsIcon.length() > 0)
		{
			this.displayEmbeddedObjectAsIcon = Modifier.parseBoolean(displayEmbeddedObjectAsIcon);
		}
		if(hideShapeHandle != null && hideShapeHandle.length() > 0)
		{
			this.hideShapeHandle = Modifier.parseBoolean(hideShapeHandle);
		}
		if(preferRelativeResize != null && preferRelativeResize.length() > 0)
		{
			this.preferRelativeResize = Modifier.parseBoolean(preferRelativeResize);
		}
		if(print != null && print.length() > 0)
		{
			this.print = Modifier.parseBoolean(print);
		}
		if(regroupID != null && regroupID.length() > 0)
		{
			this.regroupId = Integer.parseInt(regroupID);
		}
		// o:spt goes through Double.parseDouble while o:regroupid above uses Integer.parseInt, so
		// "2.5" is accepted here but would throw there.
		if(optionalNumberID != null && optionalNumberID.length() > 0)
		{
			this.optionalNumberID = Double.parseDouble(optionalNumberID);
		}
		if(stroked != null && stroked.length() > 0)
		{
			this.stroked = Modifier.parseBoolean(stroked);
		}
		if(existsInMasterSlide != null && existsInMasterSlide.length() > 0)
		{
			this.existsInMasterSlide = Modifier.parseBoolean(existsInMasterSlide);
		}
		if(hideScriptAnchor != null && hideScriptAnchor.length() > 0)
		{
			this.hideScriptAnchor = Modifier.parseBoolean(hideScriptAnchor);
		}
		if(style != null && style.length() > 0)
		{
			this.style = new ShapeStyle(style);
		}
		
		// Steps off the group's own start tag. Without this, the first pass would see that v:group
		// start tag, match the nested-group branch and re-enter this constructor on the same
		// event.
		reader.get().next();
		
		// Each pass looks at the current event. A start tag whose local name and namespace match a
		// known child is handed to that child's constructor; text, comments and unmatched elements
		// are stepped over one event at a time.
		do
		{
			// The null checks guard the equals calls, because StAX returns a null namespace URI
			// for an element without a namespace, and such an element matches no branch.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Fill fill = new Fill(reader);
				elements.add(fill);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("formulas") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				FormulaSet fulaSet = new FormulaSet(reader);
				elements.add(fulaSet);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				HandleSet handleSet = new HandleSet(reader);
				elements.add(handleSet);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				ShapePath shapePath = new ShapePath(reader);
				elements.add(shapePath);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stroke") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Stroke stroke = new Stroke(reader);
				elements.add(stroke);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shadow") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Shadow shadow = new Shadow(reader);
				elements.add(shadow);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				TextBox textBox = new TextBox(reader);
				elements.add(textBox);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textpath") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				TextPath textPath = new TextPath(reader);
				elements.add(textPath);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Image image = new Image(reader);
				elements.add(image);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("skew") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				Skew skew = new Skew(reader);
				elements.add(skew);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extrusion") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				Extrusion extrusion = new Extrusion(reader);
				elements.add(extrusion);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				Callout callout = new Callout(reader);
				elements.add(callout);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ClientData") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel"))
			{
				ClientData clientData = new ClientData(reader);
				elements.add(clientData);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				Lock lock = new Lock(reader);
				elements.add(lock);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrap") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				Wrap wrap = new Wrap(reader);
				elements.add(wrap);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bordertop") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				TopBorder wrap = new TopBorder(reader);
				elements.add(wrap);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				BottomBorder wrap = new BottomBorder(reader);
				elements.add(wrap);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderright") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				RightBorder wrap = new RightBorder(reader);
				elements.add(wrap);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderleft") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				LeftBorder wrap = new LeftBorder(reader);
				elements.add(wrap);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("anchorlock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				// AnchorLock is built without the reader, so it consumes no events; the loop then
				// steps past its start tag and later its end tag like any unmatched events.
				AnchorLock anchorLock = new AnchorLock();
				elements.add(anchorLock);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("group") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Group group = new Group(reader);
				elements.add(group);
				// The nested group returns on its own end tag, so step past it before the next pass.
				reader.get().next();
				// continue skips the bottom next(). Otherwise the event right after the nested
				// group would be skipped too, losing a sibling's start tag or this group's own end
				// tag.
				continue;
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Shape shape = new Shape(reader);
				elements.add(shape);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shapetype") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				ShapeTemplate shapeTemplate = new ShapeTemplate(reader);
				elements.add(shapeTemplate);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("arc") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Arc arc = new Arc(reader);
				elements.add(arc);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("curve") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Curve curve = new Curve(reader);
				elements.add(curve);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("image") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				// The name match is exact, so "image" builds an ImageFile here while "imagedata"
				// above builds an Image.
				ImageFile image = new ImageFile(reader);
				elements.add(image);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("line") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Line line = new Line(reader);
				elements.add(line);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oval") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Oval oval = new Oval(reader);
				elements.add(oval);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("polyline") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				PolyLine polyline = new PolyLine(reader);
				elements.add(polyline);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rect") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				Rectangle rectangle = new Rectangle(reader);
				elements.add(rectangle);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("roundrect") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				RoundedRectangle rectangle = new RoundedRectangle(reader);
				elements.add(rectangle);
			}
			
			// This runs after every dispatch and matches by name and namespace only, not depth. It
			// is correct because nested groups consume their own end tags, so the first v:group
			// end tag reached at this level belongs to this group.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("group") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				break;
			}
			// Advances one event. An unmatched element's whole subtree is walked this way, so a
			// recognised child inside an unrecognised wrapper is still added to this list.
			reader.get().next();
		}while(true);
	}

	/**
	 * Starts the copy from the no-argument constructor and then assigns the fields. Strings and
	 * enum values are shared, while each child and the style are replaced by the result of their
	 * own clone().
	 */
	@Override
	public Group clone()
	{
		Group clonedGroup = new Group();
		
		clonedGroup.allowInCell = allowInCell;
		clonedGroup.allowOverlap = allowOverlap;
		clonedGroup.alternateText = alternateText;
		clonedGroup.blackWhiteMode = blackWhiteMode;
		clonedGroup.bottomBorderColor = bottomBorderColor;
		clonedGroup.boundingPolygon = boundingPolygon;
		clonedGroup.chromaKey = chromaKey;
		clonedGroup.clipToWrap = clipToWrap;
		clonedGroup.connectorType = connectorType;
		// Children are cloned in order, so the copy's list matches the original index for index.
		for(IGroupElement element : elements)
		{
			clonedGroup.elements.add(element.clone());
		}
		clonedGroup.coordinateSpaceOrigin = coordinateSpaceOrigin;
		clonedGroup.coordinateSpaceSize = coordinateSpaceSize;
		clonedGroup.cssReference = cssReference;
		clonedGroup.diagramNodeID = diagramNodeID;
		clonedGroup.diagramNodeLayoutID = diagramNodeLayoutID;
		clonedGroup.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
		clonedGroup.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
		clonedGroup.enableButtonPressBehavior = enableButtonPressBehavior;
		clonedGroup.enableClipping = enableClipping;
		clonedGroup.enableDoubleClickNotification = enableDoubleClickNotification;
		clonedGroup.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
		clonedGroup.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
		clonedGroup.existsInMasterSlide = existsInMasterSlide;
		clonedGroup.fillColor = fillColor;
		clonedGroup.forceDash = forceDash;
		clonedGroup.hideScriptAnchor = hideScriptAnchor;
		clonedGroup.hideShapeHandle = hideShapeHandle;
		clonedGroup.horizontalRuleAlignment = horizontalRuleAlignment;
		clonedGroup.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
		clonedGroup.hyperlinkTarget = hyperlinkTarget;
		clonedGroup.id = id;
		clonedGroup.insetBorderFromPath = insetBorderFromPath;
		clonedGroup.embeddedObject = embeddedObject;
		clonedGroup.filled = filled;
		clonedGroup.graphicalBullet = graphicalBullet;
		clonedGroup.horizontalRule = horizontalRule;
		clonedGroup.stroked = stroked;
		clonedGroup.leftBorderColor = leftBorderColor;
		clonedGroup.normalBlackWhiteMode = normalBlackWhiteMode;
		clonedGroup.opacity = opacity;
		clonedGroup.optionalNumberID = optionalNumberID;
		clonedGroup.optionalStringId = optionalStringId;
		clonedGroup.preferRelativeResize = preferRelativeResize;
		clonedGroup.print = print;
		clonedGroup.pureBlackWhiteMode = pureBlackWhiteMode;
		clonedGroup.regroupId = regroupId;
		clonedGroup.rightBorderColor = rightBorderColor;
		clonedGroup.strokeColor = strokeColor;
		clonedGroup.strokeWeight = strokeWeight;
		// A null style stays null in the copy, matching the constructor default.
		if(style != null)
		{
			clonedGroup.style = style.clone();
		}
		clonedGroup.target = target;
		clonedGroup.textInsetMode = textInsetMode;
		clonedGroup.title = title;
		clonedGroup.topBorderColor = topBorderColor;
		
		return clonedGroup;
	}
	
	/**
	 * Backed by o:userdrawn and false unless readElement or setExistsInMasterSlide set it.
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
	 * Returns a new flat list in pre-order, and this group itself is not in it. Each direct child
	 * is added, followed at once by what its own getContentElements returns. For children [shape,
	 * fill] where shape yields [textbox], the result is [shape, textbox, fill]. The loop over
	 * IContentElement compiles only because IGroupElement is an IContentElement.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		for(IContentElement element : elements)
		{
			contentElements.add(element);
			contentElements.addAll(element.getContentElements());
		}
		return contentElements;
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
	 * Returns -1 when the value was neither read from o:dgmnodekind nor set.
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
	 * Returns -1 when unset; otherwise the value parsed from o:hrpct, for example 50.0.
	 */
	public double getHorizontalRuleLengthPercentage()
	{
		return horizontalRuleLengthPercentage;
	}
	
	public String getHyperlinkTarget()
	{
		return hyperlinkTarget;
	}
	
	public String getID()
	{
		return id;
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
	 * Returns -1 when o:spt was absent and nothing has been set.
	 */
	public double getOptionalNumberID()
	{
		return optionalNumberID;
	}
	
	public String getOptionalStringID()
	{
		return optionalStringId;
	}
	
	public BlackWhiteMode getPureBlackWhiteMode()
	{
		return pureBlackWhiteMode;
	}
	
	/**
	 * Returns -1 when no regroup id was read or set.
	 */
	public int getRegroupID()
	{
		return regroupId;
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
	 * May be null when no non-empty style attribute was read and none has been set.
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
	 * Defaults to true, so it is false only when the filled attribute was read as false or
	 * setFilled(false) was called.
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
	
	/**
	 * Defaults to true, like isFilled.
	 */
	public boolean isStroked()
	{
		return stroked;
	}
	
	public void setAllowInCell(boolean allowInCell)
	{
		this.allowInCell = allowInCell;
	}
	
	public void setAllowOverlap(boolean allowOverlap)
	{
		this.allowOverlap = allowOverlap;
	}
	
	/**
	 * Passing null makes toString omit alt. An empty string is not null, so it is still written as
	 * alt="".
	 */
	public void setAlternateText(String alternateText)
	{
		this.alternateText = alternateText;
	}
	
	/**
	 * BlackWhiteMode.NONE makes toString omit o:bwmode; any other value is written through
	 * Modifier.blackWhiteModeToString.
	 */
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
	 * ConnectorType.NONE makes toString omit o:connectortype.
	 */
	public void setConnectorType(ConnectorType connectorType)
	{
		this.connectorType = connectorType;
	}
	
	public void setCoordinateSpaceOrigin(String coordinateSpaceOrigin)
	{
		this.coordinateSpaceOrigin = coordinateSpaceOrigin;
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
	 * A negative value makes toString omit o:dgmnodekind, so passing -1 restores the unset state.
	 */
	public void setDiagramNodeID(int diagramNodeID)
	{
		this.diagramNodeID = diagramNodeID;
	}
	
	public void setDiagramNodeLayoutID(int diagramNodeLayoutID)
	{
		this.diagramNodeLayoutID = diagramNodeLayoutID;
	}
	
	public void setDiagramNodeRecentLayoutID(int diagramNodeRecentLayoutID)
	{
		this.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
	}
	
	public void setDisplayEmbeddedObjectAsIcon(boolean displayEmbeddedObjectAsIcon)
	{
		this.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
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
	
	public void setEnableDoubleClickNotification(boolean enableDoubleClickNotification)
	{
		this.enableDoubleClickNotification = enableDoubleClickNotification;
	}
	
	public void setEnableHorizontalRule3DShading(boolean enableHorizontalRule3DShading)
	{
		this.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
	}
	
	public void setEnableHorizontalRuleStandardDisplay(boolean enableHorizontalRuleStandardDisplay)
	{
		this.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
	}
	
	public void setExistsInMasterSlide(boolean existsInMasterSlide)
	{
		this.existsInMasterSlide = existsInMasterSlide;
	}
	
	public void setFillColor(String fillColor)
	{
		this.fillColor = fillColor;
	}
	
	/**
	 * Only false changes the output, adding filled="f"; true writes nothing because true is the
	 * default.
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
	
	public void setHideShapeHandle(boolean hideShapeHandle)
	{
		this.hideShapeHandle = hideShapeHandle;
	}
	
	public void setHorizontalRule(boolean horizontalRule)
	{
		this.horizontalRule = horizontalRule;
	}
	
	public void setHorizontalRuleAlignment(HorizontalAlignmentType horizontalRuleAlignment)
	{
		this.horizontalRuleAlignment = horizontalRuleAlignment;
	}
	
	/**
	 * Any value of -1 or lower makes toString omit o:hrpct.
	 */
	public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage)
	{
		this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
	}
	
	public void setHyperlinkTarget(String hyperlinkTarget)
	{
		this.hyperlinkTarget = hyperlinkTarget;
	}
	
	/**
	 * null makes toString omit id; any other value is escaped when written.
	 */
	public void setID(String id)
	{
		this.id = id;
	}
	
	public void setInsetBorderFromPath(boolean insetBorderFromPath)
	{
		this.insetBorderFromPath = insetBorderFromPath;
	}
	
	public void setLeftBorderColor(String leftBorderColor)
	{
		this.leftBorderColor = leftBorderColor;
	}
	
	public void setNormalBlackWhiteMode(BlackWhiteMode normalBlackWhiteMode)
	{
		this.normalBlackWhiteMode = normalBlackWhiteMode;
	}
	
	public void setOpacity(String opacity)
	{
		this.opacity = opacity;
	}
	
	/**
	 * Any value of -1 or lower makes toString omit o:spt.
	 */
	public void setOptionalNumberID(double optionalNumberID)
	{
		this.optionalNumberID = optionalNumberID;
	}
	
	public void setOptionalStringID(String optionalStringId)
	{
		this.optionalStringId = optionalStringId;
	}
	
	public void setPreferRelativeResize(boolean preferRelativeResize)
	{
		this.preferRelativeResize = preferRelativeResize;
	}
	
	public void setPrint(boolean print)
	{
		this.print = print;
	}
	
	public void setPureBlackWhiteMode(BlackWhiteMode pureBlackWhiteMode)
	{
		this.pureBlackWhiteMode = pureBlackWhiteMode;
	}
	
	/**
	 * A negative value makes toString omit o:regroupid.
	 */
	public void setRegroupID(int regroupId)
	{
		this.regroupId = regroupId;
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
	 * Only false changes the output, adding stroked="f".
	 */
	public void setStroked(boolean stroked)
	{
		this.stroked = stroked;
	}

	/**
	 * null, or a style whose own toString is empty, makes toString omit the style attribute.
	 */
	public void setStyle(ShapeStyle style)
	{
		this.style = style;
	}
	
	public void setTarget(String target)
	{
		this.target = target;
	}
	
	public void setTextInsetMode(InsetMode textInsetMode)
	{
		this.textInsetMode = textInsetMode;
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
	 * Builds the markup by string concatenation: attributes in a fixed order, then the open tag,
	 * each non-null child's toString output, and the close tag. The literal v: and o: prefixes
	 * make the result well-formed only inside a document that binds both prefixes.
	 */
	@Override
	public String toString()
	{
		String xml = "";
		String attrs = "";
		
		// Each string attribute goes through Util.encodeEscapeCharacters before being placed
		// between double quotes. A null value writes nothing, while an empty string still writes
		// the attribute with an empty value.
		if(alternateText != null)
		{
			attrs = attrs + " alt=\"" + Util.encodeEscapeCharacters(alternateText) + "\"";
		}
		if(bottomBorderColor != null)
		{
			attrs = attrs + " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(bottomBorderColor) + "\"";
		}
		if(leftBorderColor != null)
		{
			attrs = attrs + " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(leftBorderColor) + "\"";
		}
		if(rightBorderColor != null)
		{
			attrs = attrs + " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(rightBorderColor) + "\"";
		}
		if(topBorderColor != null)
		{
			attrs = attrs + " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(topBorderColor) + "\"";
		}
		if(chromaKey != null)
		{
			attrs = attrs + " chromakey=\"" + Util.encodeEscapeCharacters(chromaKey) + "\"";
		}
		if(cssReference != null)
		{
			attrs = attrs + " class=\"" + Util.encodeEscapeCharacters(cssReference) + "\"";
		}
		if(coordinateSpaceOrigin != null)
		{
			attrs = attrs + " coordorigin=\"" + Util.encodeEscapeCharacters(coordinateSpaceOrigin) + "\"";
		}
		if(coordinateSpaceSize != null)
		{
			attrs = attrs + " coordsize=\"" + Util.encodeEscapeCharacters(coordinateSpaceSize) + "\"";
		}
		if(fillColor != null)
		{
			attrs = attrs + " fillcolor=\"" + Util.encodeEscapeCharacters(fillColor) + "\"";
		}
		if(hyperlinkTarget != null)
		{
			attrs = attrs + " href=\"" + Util.encodeEscapeCharacters(hyperlinkTarget) + "\"";
		}
		if(id != null)
		{
			attrs = attrs + " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}
		if(opacity != null)
		{
			attrs = attrs + " opacity=\"" + Util.encodeEscapeCharacters(opacity) + "\"";
		}
		if(optionalStringId != null)
		{
			attrs = attrs + " o:spid=\"" + Util.encodeEscapeCharacters(optionalStringId) + "\"";
		}
		if(strokeColor != null)
		{
			attrs = attrs + " strokecolor=\"" + Util.encodeEscapeCharacters(strokeColor) + "\"";
		}
		if(strokeWeight != null)
		{
			attrs = attrs + " strokeweight=\"" + Util.encodeEscapeCharacters(strokeWeight) + "\"";
		}
		// The style text is inserted as ShapeStyle.toString returns it, without going through
		// Util.encodeEscapeCharacters, and an empty result leaves the attribute out.
		if(style != null && style.toString().length() > 0)
		{
			attrs = attrs + " style=\"" + style.toString() + "\"";
		}
		if(target != null)
		{
			attrs = attrs + " target=\"" + Util.encodeEscapeCharacters(target) + "\"";
		}
		if(title != null)
		{
			attrs = attrs + " title=\"" + Util.encodeEscapeCharacters(title) + "\"";
		}
		if(boundingPolygon != null)
		{
			attrs = attrs + " wrapcoords=\"" + Util.encodeEscapeCharacters(boundingPolygon) + "\"";
		}
		
		// Flags that default to false are written only when true, always as "t", so reading the
		// output back restores the same false default for every flag left out.
		if(allowInCell)
		{
			attrs = attrs + " o:allowincell=\"t\"";
		}
		if(allowOverlap)
		{
			attrs = attrs + " o:allowoverlap=\"t\"";
		}
		if(graphicalBullet)
		{
			attrs = attrs + " o:bullet=\"t\"";
		}
		if(enableButtonPressBehavior)
		{
			attrs = attrs + " o:button=\"t\"";
		}
		// Enum fields are written through the matching Modifier ...ToString helper only when they
		// are not NONE.
		if(blackWhiteMode != BlackWhiteMode.NONE)
		{
			attrs = attrs + " o:bwmode=\"" + Modifier.blackWhiteModeToString(blackWhiteMode) + "\"";
		}
		if(normalBlackWhiteMode != BlackWhiteMode.NONE)
		{
			attrs = attrs + " o:bwnormal=\"" + Modifier.blackWhiteModeToString(normalBlackWhiteMode) + "\"";
		}
		if(pureBlackWhiteMode != BlackWhiteMode.NONE)
		{
			attrs = attrs + " o:bwpure=\"" + Modifier.blackWhiteModeToString(pureBlackWhiteMode) + "\"";
		}
		if(enableClipping)
		{
			attrs = attrs + " o:clip=\"t\"";
		}
		if(clipToWrap)
		{
			attrs = attrs + " o:cliptowrap=\"t\"";
		}
		if(connectorType != ConnectorType.NONE)
		{
			attrs = attrs + " o:connectortype=\"" + Modifier.connectorTypeToString(connectorType) + "\"";
		}
		// Written in decimal when >= 0: a diagramNodeLayoutID of 3 gives o:dgmlayout="3", while -1
		// or any parsed negative number is dropped.
		if(diagramNodeLayoutID >= 0)
		{
			attrs = attrs + " o:dgmlayout=\"" + diagramNodeLayoutID + "\"";
		}
		if(diagramNodeRecentLayoutID >= 0)
		{
			attrs = attrs + " o:dgmlayoutmru=\"" + diagramNodeRecentLayoutID + "\"";
		}
		if(diagramNodeID >= 0)
		{
			attrs = attrs + " o:dgmnodekind=\"" + diagramNodeID + "\"";
		}
		if(enableDoubleClickNotification)
		{
			attrs = attrs + " o:doubleclicknotify=\"t\"";
		}
		// filled="t" read in leaves filled true, so nothing is written back for it; only
		// filled="f" survives a round trip as an attribute.
		if(!filled)
		{
			attrs = attrs + " filled=\"f\"";
		}
		if(forceDash)
		{
			attrs = attrs + " o:forcedash=\"t\"";
		}
		if(horizontalRule)
		{
			attrs = attrs + " o:hr=\"t\"";
		}
		if(horizontalRuleAlignment != HorizontalAlignmentType.NONE)
		{
			attrs = attrs + " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(horizontalRuleAlignment) + "\"";
		}
		if(enableHorizontalRule3DShading)
		{
			attrs = attrs + " o:hrnoshade=\"t\"";
		}
		
		// Double.toString formats 50 as "50.0" and very large values in exponent form, such as
		// "1.0E7".
		if(horizontalRuleLengthPercentage > -1)
		{
			attrs = attrs + " o:hrpct=\"" + Double.toString(horizontalRuleLengthPercentage) + "\"";
		}
		if(enableHorizontalRuleStandardDisplay)
		{
			attrs = attrs + " o:hrstd=\"t\"";
		}
		if(textInsetMode != InsetMode.NONE)
		{
			attrs = attrs + " o:insetmode=\"" + Modifier.insetModeToString(textInsetMode) + "\"";
		}
		if(insetBorderFromPath)
		{
			attrs = attrs + " insetpen=\"t\"";
		}
		if(embeddedObject)
		{
			attrs = attrs + " o:ole=\"t\"";
		}
		if(displayEmbeddedObjectAsIcon)
		{
			attrs = attrs + " o:oleicon=\"t\"";
		}
		if(hideShapeHandle)
		{
			attrs = attrs + " o:oned=\"t\"";
		}
		if(preferRelativeResize)
		{
			attrs = attrs + " o:preferrelative=\"t\"";
		}
		if(print)
		{
			attrs = attrs + " print=\"t\"";
		}
		// Same rule as the diagram ids: values below 0 are left out.
		if(regroupId >= 0)
		{
			attrs = attrs + " o:regroupid=\"" + regroupId + "\"";
		}
		
		// Uses the same > -1 test as o:hrpct; 136.0 is written as o:spt="136.0".
		if(optionalNumberID > -1)
		{
			attrs = attrs + " o:spt=\"" + Double.toString(optionalNumberID) + "\"";
		}
		if(!stroked)
		{
			attrs = attrs + " stroked=\"f\"";
		}

		if(existsInMasterSlide)
		{
			attrs = attrs + " o:userdrawn=\"t\"";
		}
		if(hideScriptAnchor)
		{
			attrs = attrs + " o:userhidden=\"t\"";
		}
		
		// The attribute string starts with a space whenever it is non-empty, so it joins the tag
		// name directly.
		xml = xml + "<v:group" + attrs + ">";
		for(int i = 0; i < elements.size(); i++)
		{
			// Null entries are skipped, so a null placed in the list produces no output.
			if(elements.get(i) != null)
			{
				xml = xml + elements.get(i).toString();
			}
		}
		// An explicit close tag is always written, even with no children, so the output never uses
		// the self-closing form.
		xml = xml + "</v:group>";
		
		return xml;
	}
}
