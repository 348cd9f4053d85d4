/*
 * Models a VML line element: it reads the element's attributes and child elements from a StAX
 * stream, holds them as mutable properties, deep-copies them and writes them back out as markup.
 * The reader constructor takes every attribute from the current start tag and converts typed
 * values with Modifier helpers or Integer and Double parsing. It then walks the stream, building
 * one child object for each recognised vml, office, excel or word element, until the closing
 * v:line tag. Children are kept in order in a single list, which clone copies element by element,
 * getContentElements flattens and toString writes after the attributes. An unset value is a null
 * string, a -1 number or a NONE enum, and toString leaves each of these out, so only values that
 * differ from their initial defaults appear in the output.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A line that can be included in a grouped shape.
 */
public class Line implements IGroupElement, IVmlElement {
    /**
     * Each boolean field starts false, the Java default, except filled and stroked. toString
     * writes a false-default flag only when it is true, and then as the value t.
     */
    private boolean allowInCell;	
	private boolean allowOverlap;
	private String alternateText;
	/**
	 * The three black-and-white modes map to o:bwmode, o:bwnormal and o:bwpure. NONE means the
	 * attribute was absent, empty or never set, and toString skips it.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	private String bottomBorderColor;
	private String boundingPolygon; // wrapcoords
	private String chromaKey;
	private boolean clipToWrap;
	private ConnectorType connectorType = ConnectorType.NONE;
	/**
	 * Child elements in document order. parseElement appends to this list, clone fills the copy's
	 * own list, and toString writes the entries in this order after the opening tag. The list is
	 * created here and never reassigned by this class, so an element without children gives an
	 * empty list, not null.
	 */
	private List<IShapeElement> content = new ArrayList<IShapeElement>();
	private String coordinateSpaceOrigin; // coordorigin
	private String coordinateSpaceSize; // coordsize
	private String cssReference;
	/**
	 * Read from o:dgmnodekind. toString writes it, and the two layout IDs below, only when the
	 * value is zero or greater.
	 */
	private int diagramNodeID = -1; // -1 for none
	private int diagramNodeLayoutID = -1; // -1 for none
	private int diagramNodeRecentLayoutID = -1; // -1 for none
	private boolean displayEmbeddedObjectAsIcon;
	private boolean embeddedObject;
	private boolean enableButtonPressBehavior;
	private boolean enableClipping;
	private boolean enableDoubleClickNotification;
	/**
	 * Read from and written as o:hrnoshade.
	 */
	private boolean horizontalRule3DShading;
	private boolean horizontalRuleStandardDisplay;
	/**
	 * Read from and written as o:userdrawn.
	 */
	private boolean existsInMasterSlide;
	/**
	 * Holds the plain id attribute and is exposed through getID and setID.
	 */
	private String elementId;
	private String fillColor;
	/**
	 * Defaults to true, so an absent or empty filled attribute leaves the line filled. toString
	 * writes filled only when it is false, as f.
	 */
	private boolean filled = true;
	private boolean forceDash;
	private String from;
	private boolean graphicalBullet;
	/**
	 * Read from and written as o:userhidden.
	 */
	private boolean hideScriptAnchor;
	/**
	 * Read from and written as o:oned.
	 */
	private boolean hideShapeHandle;
	private boolean horizontalRule;
	private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
	/**
	 * Parsed with Double.parseDouble and written back with Double.toString, so hrpct="50" comes
	 * out as o:hrpct="50.0".
	 */
	private double horizontalRuleLengthPercentage = -1; // positive percentage or -1 for none
	private String hyperlinkTarget;
	private boolean insetBorderFromPath;
	private String leftBorderColor;
	private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
	private String opacity;
	/**
	 * Read from o:spt as a double. As with hrpct, an integer input such as 75 is written back as
	 * 75.0.
	 */
	private double optionalNumberID = -1; // positive number or -1 for none
	/**
	 * Read from and written as o:spid.
	 */
	private String optionalStringID;
	private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
	private boolean preferRelativeResize;
	private boolean print;
	/**
	 * Parsed with Integer.parseInt from o:regroupid and written only when zero or greater.
	 */
	private int regroupID = -1; // -1 for not used
	private String rightBorderColor;
	private String strokeColor;
	private String strokeWeight;
	/**
	 * Defaults to true like filled, so stroked="f" is the only form of this attribute that
	 * toString ever writes.
	 */
	private boolean stroked = true;
	/**
	 * Built from the style attribute by ShapeStyle. It stays null when that attribute is absent or
	 * empty, and no style attribute is then written.
	 */
	private ShapeStyle style;
	private String target;
	private InsetMode textInsetMode = InsetMode.NONE;
	private String title;
	private String topBorderColor;
	private String to;
	
	/**
	 * Builds a line with every property at its default and no children, ready to be filled through
	 * the setters. clone also starts from this constructor.
	 */
	public Line() {
		
	}
	
	/**
	 * Builds a line from a stream whose current event must be the v:line start tag, because
	 * attributes are read from that event. On return the reader rests on the matching v:line end
	 * tag, since the loop breaks before advancing past it.
	 */
	public Line(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElement(reader);
	}
	
	/**
	 * Attributes are read first, while the start tag is still the current event, and the content
	 * loop runs after them. In the other order the attributes would be read from whatever event
	 * the loop stopped on.
	 */
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		// A null namespace in getAttributeValue makes StAX skip the namespace check and match the
		// local name alone. Passing the office URN limits the lookup to the o-prefixed attributes.
		alternateText = reader.get().getAttributeValue(null, "alt");
		// The four border colours and spid use the office URN. The other plain string attributes
		// in this block use the null namespace.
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
		elementId = reader.get().getAttributeValue(null, "id");
		opacity = reader.get().getAttributeValue(null, "opacity");
		optionalStringID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
		strokeColor = reader.get().getAttributeValue(null, "strokecolor");
		strokeWeight = reader.get().getAttributeValue(null, "strokeweight");
		target = reader.get().getAttributeValue(null, "target");
		title = reader.get().getAttributeValue(null, "title");
		boundingPolygon = reader.get().getAttributeValue(null, "wrapcoords");
		// from and to are kept as raw strings; no coordinates are parsed here.
		from = reader.get().getAttributeValue(null, "from");
		to = reader.get().getAttributeValue(null, "to");
		// Typed attributes are first captured as strings so that each one can be tested for null
		// and emptiness before it is converted.
		String allowInCellValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
		String allowOverlapValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		String bulletValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
		String buttonValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
		String bwModeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
		String bwNormalValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		String bwPureValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
		String clipValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
		String clipToWrapValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		String connectorTypeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
		String diagramNodeLayoutValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		String diagramNodeMRULayoutValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		String diagramNodeKindValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		String doubleClickNotifyValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		// filled, insetpen, print, stroked and style are read with a null namespace. All other
		// typed attributes in this block need the office URN.
		String filledValue = reader.get().getAttributeValue(null, "filled");
		String forceDashValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
		String horizontalRuleValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
		String horizontalRuleAlignValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
		String horizontalRuleNoShadeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		String horizontalRulePercentageValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
		String horizontalRuleStandardValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
		String insetModeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		String insetPenValue = reader.get().getAttributeValue(null, "insetpen");
		String oleValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
		String oleIconValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
		String oneDValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
		String preferRelativeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		String printValue = reader.get().getAttributeValue(null, "print");
		String regroupIDValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
		String optionalNumberValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
		String strokedValue = reader.get().getAttributeValue(null, "stroked");
		String userDrawnValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		String userHiddenValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
		String styleValue = reader.get().getAttributeValue(null, "style");
		// A conversion runs only for a present, non-empty value, so an absent or empty attribute
		// keeps the field's initial default. For example, filled="" leaves filled true. The string
		// attributes above have no such test and keep an empty string exactly as read.
		if (allowInCellValue != null && allowInCellValue.length() > 0) { allowInCell = Modifier.parseBoolean(allowInCellValue); }
		if (allowOverlapValue != null && allowOverlapValue.length() > 0) { allowOverlap = Modifier.parseBoolean(allowOverlapValue); }
		if (bulletValue != null && bulletValue.length() > 0) { graphicalBullet = Modifier.parseBoolean(bulletValue); }
		if (buttonValue != null && buttonValue.length() > 0) { enableButtonPressBehavior = Modifier.parseBoolean(buttonValue); }
		// Enum attributes are converted by Modifier helpers, which decide the result for
		// unrecognised text.
		if (bwModeValue != null && bwModeValue.length() > 0) { blackWhiteMode = Modifier.parseBlackWhiteMode(bwModeValue); }
		if (bwNormalValue != null && bwNormalValue.length() > 0) { normalBlackWhiteMode = Modifier.parseBlackWhiteMode(bwNormalValue); }
		if (bwPureValue != null && bwPureValue.length() > 0) { pureBlackWhiteMode = Modifier.parseBlackWhiteMode(bwPureValue); }
		if (clipValue != null && clipValue.length() > 0) { enableClipping = Modifier.parseBoolean(clipValue); }
		if (clipToWrapValue != null && clipToWrapValue.length() > 0) { clipToWrap = Modifier.parseBoolean(clipToWrapValue); }
		if (connectorTypeValue != null && connectorTypeValue.length() > 0) { connectorType = Modifier.parseConnectorType(connectorTypeValue); }
		// Integer.parseInt throws NumberFormatException for text such as 2.5 or " 3", and that
		// ends the whole parse. A negative value such as -3 is stored, but toString later treats
		// it as unset.
		if (diagramNodeLayoutValue != null && diagramNodeLayoutValue.length() > 0) { diagramNodeLayoutID = Integer.parseInt(diagramNodeLayoutValue); }
		if (diagramNodeMRULayoutValue != null && diagramNodeMRULayoutValue.length() > 0) { diagramNodeRecentLayoutID = Integer.parseInt(diagramNodeMRULayoutValue); }
		if (diagramNodeKindValue != null && diagramNodeKindValue.length() > 0) { diagramNodeID = Integer.parseInt(diagramNodeKindValue); } 
		if (doubleClickNotifyValue != null && doubleClickNotifyValue.length() > 0) { enableDoubleClickNotification = Modifier.parseBoolean(doubleClickNotifyValue); }
		if (filledValue != null && filledValue.length() > 0) { filled = Modifier.parseBoolean(filledValue); }
		if (forceDashValue != null && forceDashValue.length() > 0) { forceDash = Modifier.parseBoolean(forceDashValue); }
		if (horizontalRuleValue != null && horizontalRuleValue.length() > 0) { horizontalRule = Modifier.parseBoolean(horizontalRuleValue); }
		if (horizontalRuleAlignValue != null && horizontalRuleAlignValue.length() > 0) { horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(horizontalRuleAlignValue); }
		if (horizontalRuleNoShadeValue != null && horizontalRuleNoShadeValue.length() > 0) { horizontalRule3DShading = Modifier.parseBoolean(horizontalRuleNoShadeValue); }
		// A value of -1 or lower parses, but toString then leaves it out, because its test is
		// greater than -1.
		if (horizontalRulePercentageValue != null && horizontalRulePercentageValue.length() > 0) { horizontalRuleLengthPercentage = Double.parseDouble(horizontalRulePercentageValue); }
		if (horizontalRuleStandardValue != null && horizontalRuleStandardValue.length() > 0) { horizontalRuleStandardDisplay = Modifier.parseBoolean(horizontalRuleStandardValue); }
		if (insetModeValue != null && insetModeValue.length() > 0) { textInsetMode = Modifier.parseInsetMode(insetModeValue); }
		if (insetPenValue != null && insetPenValue.length() > 0) { insetBorderFromPath = Modifier.parseBoolean(insetPenValue); }
		if (oleValue != null && oleValue.length() > 0) { embeddedObject = Modifier.parseBoolean(oleValue); }
		if (oleIconValue != null && oleIconValue.length() > 0) { displayEmbeddedObjectAsIcon = Modifier.parseBoolean(oleIconValue); }
		if (oneDValue != null && oneDValue.length() > 0) { hideShapeHandle = Modifier.parseBoolean(oneDValue); }
		if (preferRelativeValue != null && preferRelativeValue.length() > 0) { preferRelativeResize = Modifier.parseBoolean(preferRelativeValue); }
		if (printValue != null && printValue.length() > 0) { print = Modifier.parseBoolean(printValue); }
		if (regroupIDValue != null && regroupIDValue.length() > 0) { regroupID = Integer.parseInt(regroupIDValue); }
		// spt goes through Double.parseDouble, so unlike the integer IDs above it accepts decimal
		// text.
		if (optionalNumberValue != null && optionalNumberValue.length() > 0) { optionalNumberID = Double.parseDouble(optionalNumberValue); }
		if (strokedValue != null && strokedValue.length() > 0) { stroked = Modifier.parseBoolean(strokedValue); }
		if (userDrawnValue != null && userDrawnValue.length() > 0) { existsInMasterSlide = Modifier.parseBoolean(userDrawnValue); }
		if (userHiddenValue != null && userHiddenValue.length() > 0) { hideScriptAnchor = Modifier.parseBoolean(userHiddenValue); }
		// ShapeStyle receives the raw style text; no parsing of it happens here.
		if (styleValue != null && styleValue.length() > 0) { style = new ShapeStyle(styleValue); }
		
		// The loop starts on the v:line start tag itself, which matches none of the branches, and
		// advances one event per pass. It ends only at the break below or through an exception
		// from the reader.
		while (true) {
			// Each branch checks the event type, local name and namespace URI, and the null tests
			// guard the equals calls. The child's constructor is handed the shared reader, so the
			// stream position afterwards depends on that constructor.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Fill element = new Fill(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("formulas") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				FormulaSet element = new FormulaSet(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				HandleSet element = new HandleSet(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				ShapePath element = new ShapePath(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("stroke") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Stroke element = new Stroke(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("shadow") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Shadow element = new Shadow(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				TextBox element = new TextBox(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("textpath") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				TextPath element = new TextPath(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// An imagedata element is stored as an Image.
				Image element = new Image(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("skew") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Skew element = new Skew(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("extrusion") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Extrusion element = new Extrusion(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Callout element = new Callout(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("ClientData") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel")) {
				ClientData element = new ClientData(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Lock element = new Lock(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("wrap") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				Wrap element = new Wrap(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("bordertop") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				TopBorder element = new TopBorder(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				BottomBorder element = new BottomBorder(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("borderright") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				RightBorder element = new RightBorder(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("borderleft") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				LeftBorder element = new LeftBorder(reader);
				content.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("anchorlock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// AnchorLock is built without the reader, so this branch leaves the stream
				// position untouched, and the next() below moves past the anchorlock tag.
				AnchorLock element = new AnchorLock();
				content.add(element);
			}
			// This test is a separate if, not another else branch, so it also runs on the event a
			// child constructor left behind in the same pass. Only an end tag named line in the
			// vml namespace stops the loop; all other end tags are stepped over.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("line") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				break;
			}
			// An element not listed above is not skipped as a whole. The loop steps into it event
			// by event, so a recognised element nested inside it is still added to content.
			reader.get().next();
		}
	}

	/**
	 * Returns a deep copy. Primitives, strings and enum values are assigned directly, while each
	 * child and the style are copied with their own clone methods, so editing the copy's children
	 * or style leaves this line unchanged.
	 */
	public Line clone() {
		// Starting from the no-argument constructor gives the copy its own empty content list to
		// append to.
		Line copy = new Line();
		copy.allowInCell = allowInCell;
		copy.allowOverlap = allowOverlap;
		copy.alternateText = alternateText;
		copy.blackWhiteMode = blackWhiteMode;
		copy.bottomBorderColor = bottomBorderColor;
		copy.boundingPolygon = boundingPolygon;
		copy.chromaKey = chromaKey;
		copy.clipToWrap = clipToWrap;
		copy.connectorType = connectorType;
		
		Iterator<IShapeElement> i = content.iterator();
		while (i.hasNext()) {
			// Children are cloned in order, which keeps their document order. A null entry in
			// content would make this call throw.
			copy.content.add(i.next().clone());
		}
		
		copy.coordinateSpaceOrigin = coordinateSpaceOrigin;
		copy.coordinateSpaceSize = coordinateSpaceSize;
		copy.cssReference = cssReference;
		copy.diagramNodeID = diagramNodeID;
		copy.diagramNodeLayoutID = diagramNodeLayoutID;
		copy.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
		copy.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
		copy.enableButtonPressBehavior = enableButtonPressBehavior;
		copy.enableClipping = enableClipping;
		copy.enableDoubleClickNotification = enableDoubleClickNotification;
		copy.horizontalRule3DShading = horizontalRule3DShading;
		copy.horizontalRuleStandardDisplay = horizontalRuleStandardDisplay;
		copy.existsInMasterSlide = existsInMasterSlide;
		copy.fillColor = fillColor;
		copy.forceDash = forceDash;
		copy.hideScriptAnchor = hideScriptAnchor;
		copy.hideShapeHandle = hideShapeHandle;
		copy.horizontalRule = horizontalRule;
		copy.horizontalRuleAlignment = horizontalRuleAlignment;
		copy.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
		copy.hyperlinkTarget = hyperlinkTarget;
		copy.elementId = elementId;
		copy.insetBorderFromPath = insetBorderFromPath;
		copy.embeddedObject = embeddedObject;
		copy.filled = filled;
		copy.graphicalBullet = graphicalBullet;
		copy.stroked = stroked;
		copy.leftBorderColor = leftBorderColor;
		copy.normalBlackWhiteMode = normalBlackWhiteMode;
		copy.opacity = opacity;
		copy.optionalNumberID = optionalNumberID;
		copy.optionalStringID = optionalStringID;
		copy.preferRelativeResize = preferRelativeResize;
		copy.print = print;
		copy.pureBlackWhiteMode = pureBlackWhiteMode;
		copy.regroupID = regroupID;
		copy.rightBorderColor = rightBorderColor;
		copy.strokeColor = strokeColor;
		copy.strokeWeight = strokeWeight;
		
		// A null style stays null in the copy, because the copy's field starts out null.
		if (style != null) {
			copy.style = style.clone();
		}
		
		copy.target = target;
		copy.textInsetMode = textInsetMode;
		copy.title = title;
		copy.topBorderColor = topBorderColor;
		copy.from = from;
		copy.to = to;
		
		return copy;
	}
	
	/**
	 * Reports the flag read from o:userdrawn.
	 */
	public boolean existsInMasterSlide() {
		return existsInMasterSlide;
	}
	
	public String getAlternateText() {
		return alternateText;
	}
	
	public BlackWhiteMode getBlackWhiteMode() {
		return blackWhiteMode;
	}
	
	public String getBottomBorderColor() {
		return bottomBorderColor;
	}
	
	public String getBoundingPolygon() {
		return boundingPolygon;
	}
	
	public String getChromaKey() {
		return chromaKey;
	}
	
	public ConnectorType getConnectorType() {
		return connectorType;
	}
	
	/**
	 * Returns the live list, not a copy. Adding or removing entries changes what toString writes
	 * and what clone copies.
	 */
	public List<IShapeElement> getContent() {
		return content;
	}
	
	/**
	 * Flattens the tree in pre-order: each direct child is followed by everything its own
	 * getContentElements returns. For children [Fill, TextBox] where the TextBox yields [A], the
	 * result is [Fill, TextBox, A]. The list is new, but its elements are the same objects.
	 */
	public List<IContentElement> getContentElements() {
		// This local list shadows the field, which is why the iterator below names this.content.
		List<IContentElement> content = new ArrayList<IContentElement>();
		Iterator<IShapeElement> i = this.content.iterator();
		while(i.hasNext()) {
			IContentElement element = i.next();
			content.add(element);
			content.addAll(element.getContentElements());
		}
		return content;
	}
	
	public String getCoordinateSpaceOrigin() {
		return coordinateSpaceOrigin;
	}
	
	public String getCoordinateSpaceSize() {
		return coordinateSpaceSize;
	}
	
	public String getCssReference() {
		return cssReference;
	}

	/**
	 * Returns -1 when there is no o:dgmnodekind value.
	 */
	public int getDiagramNodeID() {
		return diagramNodeID;
	}

	public int getDiagramNodeLayoutID() {
		return diagramNodeLayoutID;
	}

	public int getDiagramNodeRecentLayoutID() {
		return diagramNodeRecentLayoutID;
	}
	
	public String getFillColor() {
		return fillColor;
	}
	
	public String getFrom() {
		return from;
	}

	public HorizontalAlignmentType getHorizontalRuleAlignment() {
		return horizontalRuleAlignment;
	}

	/**
	 * Returns -1 when unset; toString writes any value above -1.
	 */
	public double getHorizontalRuleLengthPercentage() {
		return horizontalRuleLengthPercentage;
	}

	public String getHyperlinkTarget() {
		return hyperlinkTarget;
	}
	
	/**
	 * Returns the value of the plain id attribute.
	 */
	public String getID() {
		return elementId;
	}
	
	public String getLeftBorderColor() {
		return leftBorderColor;
	}
	
	public BlackWhiteMode getNormalBlackWhiteMode() {
		return normalBlackWhiteMode;
	}
	
	public String getOpacity() {
		return opacity;
	}

	/**
	 * Returns the o:spt value as a double, or -1 when it is unset.
	 */
	public double getOptionalNumberID() {
		return optionalNumberID;
	}
	
	public String getOptionalStringID() {
		return optionalStringID;
	}
	
	public BlackWhiteMode getPureBlackWhiteMode() {
		return pureBlackWhiteMode;
	}
	
	public int getRegroupID() {
		return regroupID;
	}
	
	public String getRightBorderColor() {
		return rightBorderColor;
	}
	
	public String getStrokeColor() {
		return strokeColor;
	}
	
	public String getStrokeWeight() {
		return strokeWeight;
	}
	
	/**
	 * Returns the held ShapeStyle itself, so changes made to it show up in toString.
	 */
	public ShapeStyle getStyle() {
		return style;
	}
	
	public String getTarget() {
		return target;
	}
	
	public InsetMode getTextInsetMode() {
		return textInsetMode;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getTo() {
		return to;
	}
	
	public String getTopBorderColor() {
		return topBorderColor;
	}
	
	/**
	 * Reports the flag read from o:button.
	 */
	public boolean hasEnableButtonPressBehavior() {
		return enableButtonPressBehavior;
	}
	
	public boolean hasEnableClipping() {
		return enableClipping;
	}
	
	public boolean hasEnableDoubleClickNotification() {
		return enableDoubleClickNotification;
	}
	
	/**
	 * Reports the flag read from o:hrnoshade.
	 */
	public boolean hasEnableHorizontalRule3DShading() {
		return horizontalRule3DShading;
	}
	
	public boolean hasEnableHorizontalRuleStandardDisplay() {
		return horizontalRuleStandardDisplay;
	}
	
	public boolean isAllowInCell() {
		return allowInCell;
	}
	
	public boolean isAllowOverlap() {
		return allowOverlap;
	}
	
	public boolean isClipToWrap() {
		return clipToWrap;
	}
	
	public boolean isDisplayEmbeddedObjectAsIcon() {
		return displayEmbeddedObjectAsIcon;
	}
	
	public boolean isEmbeddedObject() {
		return embeddedObject;
	}
	
	public boolean isFilled() {
		return filled;
	}

	public boolean isForceDash() {
		return forceDash;
	}
	
	public boolean isGraphicalBullet() {
		return graphicalBullet;
	}
	
	/**
	 * Reports the flag read from o:userhidden.
	 */
	public boolean isHideScriptAnchor() {
		return hideScriptAnchor;
	}
	
	/**
	 * Reports the flag read from o:oned.
	 */
	public boolean isHideShapeHandle() {
		return hideShapeHandle;
	}
	
	public boolean isHorizontalRule() {
		return horizontalRule;
	}
	
	public boolean isInsetBorderFromPath() {
		return insetBorderFromPath;
	}
	
	public boolean isPreferRelativeResize() {
		return preferRelativeResize;
	}
	
	public boolean isPrint() {
		return print;
	}
	
	public boolean isStroked() {
		return stroked;
	}
	
	/**
	 * The setters store values as given, without checks. For the numeric fields, passing -1
	 * returns them to the unset state that toString omits.
	 */
	public void setAllowInCell(boolean allowInCell) {
		this.allowInCell = allowInCell;
	}
	
	public void setAllowOverlap(boolean allowOverlap) {
		this.allowOverlap = allowOverlap;
	}
	
	public void setAlternateText(String alternateText) {
		this.alternateText = alternateText;
	}
	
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
	 * Any negative value makes toString leave o:dgmnodekind out.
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

	public void setDisplayEmbeddedObjectAsIcon(
			boolean displayEmbeddedObjectAsIcon) {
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

	public void setEnableDoubleClickNotification(
			boolean enableDoubleClickNotification) {
		this.enableDoubleClickNotification = enableDoubleClickNotification;
	}

	public void setEnableHorizontalRule3DShading(boolean horizontalRule3DShading) {
		this.horizontalRule3DShading = horizontalRule3DShading;
	}

	public void setEnableHorizontalRuleStandardDisplay(
			boolean horizontalRuleStandardDisplay) {
		this.horizontalRuleStandardDisplay = horizontalRuleStandardDisplay;
	}

	public void setExistsInMasterSlide(boolean existsInMasterSlide) {
		this.existsInMasterSlide = existsInMasterSlide;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}
	
	/**
	 * Setting false is the only way filled appears in the output, as filled="f".
	 */
	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public void setForceDash(boolean forceDash) {
		this.forceDash = forceDash;
	}

	public void setFrom(String from) {
		this.from = from;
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

	public void setHorizontalRuleAlignment(
			HorizontalAlignmentType horizontalRuleAlignment) {
		this.horizontalRuleAlignment = horizontalRuleAlignment;
	}
	
	public void setHorizontalRuleLengthPercentage(
			double horizontalRuleLengthPercentage) {
		// toString writes this value whenever it is above -1, so -0.5 is written and -1 is not.
		this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
	}

	public void setHyperlinkTarget(String hyperlinkTarget) {
		this.hyperlinkTarget = hyperlinkTarget;
	}
	
	public void setID(String elementId) {
		this.elementId = elementId;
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
	
	public void setOptionalNumberID(double optionalNumberID) {
		// The same rule as hrpct applies: toString writes o:spt only for values above -1.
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
	
	public void setRegroupID(int regroupID) {
		// A negative value keeps o:regroupid out of the output.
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

	public void setStyle(ShapeStyle style) {
		// Passing null, or a style whose text is empty, drops the style attribute from toString.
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

	public void setTo(String to) {
		this.to = to;
	}

	public void setTopBorderColor(String topBorderColor) {
		this.topBorderColor = topBorderColor;
	}

	@Override
	public String toString() {
		// Builds the markup in two stages. First it collects the attribute text, then it wraps
		// that text as the v:line opening tag, followed by each child's own toString and the
		// closing tag. The v and o prefixes are fixed here and no namespace declarations are
		// written, so both prefixes must be bound by the enclosing markup.
		String result = "";
		// A string attribute is written whenever it is non-null, even when empty, after passing
		// through Util.encodeEscapeCharacters.
		if (alternateText != null) {
			result += " alt=\"" + Util.encodeEscapeCharacters(this.alternateText) + "\"";
		}
		if (bottomBorderColor != null) {
			result += " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(this.bottomBorderColor) + "\"";
		}
		if (leftBorderColor != null) {
			result += " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(this.leftBorderColor) + "\"";
		}
		if (rightBorderColor != null) {
			result += " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(this.rightBorderColor) + "\"";
		}
		if (topBorderColor != null) {
			result += " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(this.topBorderColor) + "\"";
		}
		if (chromaKey != null) {
			result += " chromakey=\"" + Util.encodeEscapeCharacters(this.chromaKey) + "\"";
		}
		if (cssReference != null) {
			result += " class=\"" + Util.encodeEscapeCharacters(this.cssReference) + "\"";
		}
		if (coordinateSpaceOrigin != null) {
			result += " coordorigin=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceOrigin) + "\"";
		}
		if (coordinateSpaceSize != null) {
			result += " coordsize=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceSize) + "\"";
		}
		if (fillColor != null) {
			result += " fillcolor=\"" + Util.encodeEscapeCharacters(this.fillColor) + "\"";
		}
		if (hyperlinkTarget != null) {
			result += " href=\"" + Util.encodeEscapeCharacters(this.hyperlinkTarget) + "\"";
		}
		if (elementId != null) {
			result += " id=\"" + Util.encodeEscapeCharacters(this.elementId) + "\"";
		}
		if (opacity != null) {
			result += " opacity=\"" + Util.encodeEscapeCharacters(this.opacity) + "\"";
		}
		if (optionalStringID != null) {
			result += " o:spid=\"" + Util.encodeEscapeCharacters(this.optionalStringID) + "\"";
		}
		if (strokeColor != null) {
			result += " strokecolor=\"" + Util.encodeEscapeCharacters(this.strokeColor) + "\"";
		}
		if (strokeWeight != null) {
			result += " strokeweight=\"" + Util.encodeEscapeCharacters(this.strokeWeight) + "\"";
		}
		// The style text comes from ShapeStyle.toString and is written only when it is non-empty.
		if (style != null && style.toString().length() > 0) {
			result += " style=\"" + this.style.toString() + "\"";
		}
		if (target != null) {
			result += " target=\"" + Util.encodeEscapeCharacters(this.target) + "\"";
		}
		if (title != null) {
			result += " title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";
		}
		if (boundingPolygon != null) {
			result += " wrapcoords=\"" + Util.encodeEscapeCharacters(this.boundingPolygon) + "\"";
		}
		// Flags that default to false are written only as t; a false flag leaves no attribute.
		if (allowInCell) {
			result += " o:allowincell=\"t\"";
		}
		if (allowOverlap) {
			result += " o:allowoverlap=\"t\"";
		}
		if (graphicalBullet) {
			result += " o:bullet=\"t\"";
		}
		if (enableButtonPressBehavior) {
			result += " o:button=\"t\"";
		}
		// Enum values go through the Modifier conversion helpers and are skipped while they are
		// NONE.
		if (blackWhiteMode != BlackWhiteMode.NONE) {
			result += " o:bwmode=\"" + Modifier.blackWhiteModeToString(blackWhiteMode) + "\"";
		}
		if (normalBlackWhiteMode != BlackWhiteMode.NONE) {
			result += " o:bwnormal=\"" + Modifier.blackWhiteModeToString(normalBlackWhiteMode) + "\"";
		}
		if (pureBlackWhiteMode != BlackWhiteMode.NONE) {
			result += " o:bwpure=\"" + Modifier.blackWhiteModeToString(pureBlackWhiteMode) + "\"";
		}
		if (enableClipping) {
			result += " o:clip=\"t\"";
		}
		if (clipToWrap) {
			result += " o:cliptowrap=\"t\"";
		}
		if (connectorType != ConnectorType.NONE) {
			result += " o:connectortype=\"" + Modifier.connectorTypeToString(connectorType) + "\"";
		}
		// The integer IDs use >= 0, so 0 is written and -1 is not.
		if (diagramNodeLayoutID >= 0) {
			result += " o:dgmlayout=\"" + this.diagramNodeLayoutID + "\"";
		}
		if (diagramNodeRecentLayoutID >= 0) {
			result += " o:dgmlayoutmru=\"" + this.diagramNodeRecentLayoutID + "\"";
		}
		if (diagramNodeID >= 0) {
			result += " o:dgmnodekind=\"" + this.diagramNodeID + "\"";
		}
		if (enableDoubleClickNotification) {
			result += " o:doubleclicknotify=\"t\"";
		}
		// filled and stroked reverse the pattern: they default to true, so only false is written,
		// as f.
		if (!filled) {
			result += " filled=\"f\"";
		}
		if (forceDash) {
			result += " o:forcedash=\"t\"";
		}
		if (horizontalRule) {
			result += " o:hr=\"t\"";
		}
		if (horizontalRuleAlignment != HorizontalAlignmentType.NONE) {
			result += " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(horizontalRuleAlignment) + "\"";
		}
		if (horizontalRule3DShading) {
			result += " o:hrnoshade=\"t\"";
		}
		// Double.toString renders 50 as 50.0 and very small values in exponent form, for example
		// 0.0001 as 1.0E-4.
		if (horizontalRuleLengthPercentage > -1) {
			result += " o:hrpct=\"" + Double.toString(horizontalRuleLengthPercentage) + "\"";
		}
		if (horizontalRuleStandardDisplay) {
			result += " o:hrstd=\"t\"";
		}
		if (textInsetMode != InsetMode.NONE) {
			result += " o:insetmode=\"" + Modifier.insetModeToString(textInsetMode) + "\"";
		}
		if (insetBorderFromPath) {
			result += " insetpen=\"t\"";
		}
		if (embeddedObject) {
			result += " o:ole=\"t\"";
		}
		if (displayEmbeddedObjectAsIcon) {
			result += " o:oleicon=\"t\"";
		}
		if (hideShapeHandle) {
			result += " o:oned=\"t\"";
		}
		if (preferRelativeResize) {
			result += " o:preferrelative=\"t\"";
		}
		if (print) {
			result += " print=\"t\"";
		}
		if (regroupID >= 0) {
			result += " o:regroupid=\"" + this.regroupID + "\"";
		}
		if (optionalNumberID > -1) {
			result += " o:spt=\"" + Double.toString(this.optionalNumberID) + "\"";
		}
		if (!stroked) {
			result += " stroked=\"f\"";
		}
		if (existsInMasterSlide) {
			result += " o:userdrawn=\"t\"";
		}
		if (hideScriptAnchor) {
			result += " o:userhidden=\"t\"";
		}
		// from and to come last in the attribute list.
		if (from != null) {
			result += " from=\"" + Util.encodeEscapeCharacters(this.from) + "\"";
		}
		if (to != null) {
			result += " to=\"" + Util.encodeEscapeCharacters(this.to) + "\"";
		}
		// The opening tag is assembled only after all attributes are known. An explicit closing
		// tag is written even when there are no children.
		result = "<v:line" + result + ">";
		for (int i = 0; i < content.size(); i++) {
			// Null entries in content are skipped rather than written.
			if (content.get(i) != null) {
				result += content.get(i).toString();
			}
		}
		result += "</v:line>";
		return result;
	}

}
