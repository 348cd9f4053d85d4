package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Holds one v:shape element: its attributes as fields, and its child elements, in document order,
 * in content. toString writes it back as markup. Strings use null for "absent". Numbers use -1 for
 * "absent", and enums use NONE. Flags use their default value, so only values that differ from the
 * defaults are written out.
 */
public class Shape implements IGroupElement, IVmlElement {

	private String alternateText;

	private String bottomBorderColor;

	private String leftBorderColor;

	private String rightBorderColor;

	private String topBorderColor;

	private boolean allowInCell;

	private boolean allowOverlap;

	private boolean graphicalBullet;

	private boolean enableButtonPressBehavior;

	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

	private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;

	private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;

	private boolean enableClipping;

	private boolean clipToWrap;

	private ConnectorType connectorType = ConnectorType.NONE;

	/**
	 * The three diagram IDs and regroupID start at -1, meaning unset. toString writes them only
	 * when they are zero or more, so any negative value, parsed or set, is dropped on output.
	 */
	private int diagramNodeLayoutID = -1;

	private int diagramNodeRecentLayoutID = -1;

	private int diagramNodeID = -1;

	private boolean enableDoubleClickNotification;

	/**
	 * filled and stroked default to true, unlike the other flags. An absent or empty attribute
	 * leaves them true, and toString writes them only when false, as "f".
	 */
	private boolean filled = true;

	private boolean forceDash;

	private boolean horizontalRule;

	private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;

	private boolean enableHorizontalRule3DShading;

	/**
	 * A value of -1 means unset. toString writes the percentage when it is greater than -1, so
	 * -0.5 is still written but -1 or below is not.
	 */
	private double horizontalRuleLengthPercentage = -1;

	private boolean enableHorizontalRuleStandardDisplay;

	private InsetMode textInsetMode = InsetMode.NONE;

	private boolean insetBorderFromPath;

	private boolean embeddedObject;

	private boolean displayEmbeddedObjectAsIcon;

	private boolean hideShapeHandle;

	private boolean preferRelativeResize;

	private boolean print;

	private int regroupID = -1;

	/**
	 * Uses the same -1 convention as horizontalRuleLengthPercentage. It is held as a double, so an
	 * integral value gains a fractional part when written, for example "75" becomes "75.0".
	 */
	private double optionalNumberID = -1;

	private boolean stroked = true;

	private boolean existsInMasterSlide;

	private boolean hideScriptAnchor;

	/**
	 * Children are kept in the order they were read or added, and toString writes them in that
	 * same order.
	 */
	private List<IShapeElement> content = new ArrayList<IShapeElement>();

	private String chromaKey;

	private String cssReference;

	private String coordinateSpaceOrigin;

	private String coordinateSpaceSize;

	private String fillColor;

	private String hyperlinkTarget;

	private String shapeID;

	private String typeReference;

	private String opacity;

	private String optionalStringID;

	private String strokeColor;

	private String strokeWeight;

	private ShapeStyle style;

	private String target;

	private String title;

	private String boundingPolygon;

	private String edgePath;

	private String adjustmentParameters;

	/**
	 * Constructor.
	 */
	public Shape() {

	}

	/**
	 * Constructor.
	 * 
	 * @param shapeStyle
	 *        The style.
	 */
	public Shape(ShapeStyle shapeStyle) {
		// The style is stored as given, not copied, so later changes to that ShapeStyle object
		// show up in this shape.
		style = shapeStyle;
	}

	/**
	 * Parses the Shape.
	 * 
	 * @param reader
	 *        Reader
	 * @throws XMLStreamException
	 *         Thrown if there is a problem with the reader.
	 */
	private void parseShape(InternalXMLStreamReader reader) throws XMLStreamException {
		// Pull the attributes out of the element.
		String attributeValue = null;

		// Grab adjustment parameters.
		attributeValue = reader.get().getAttributeValue(null, "adj");

		// Precondition: the reader's current event is the v:shape start element. String attributes
		// are stored exactly as read. An absent attribute gives null and is not written back. A
		// present but empty attribute gives "" and is written back as an empty value.
		this.adjustmentParameters = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "type");

		// Grab type reference.
		this.typeReference = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "path");

		// Grab edge path.
		this.edgePath = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "alt");

		// Grab alternate text.
		this.alternateText = attributeValue;
		attributeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");

		// Grab bottom color.
		this.bottomBorderColor = attributeValue;
		attributeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");

		// Grab left color.
		this.leftBorderColor = attributeValue;
		attributeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");

		// Grab right color.
		this.rightBorderColor = attributeValue;
		attributeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");

		// Grab top color.
		this.topBorderColor = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "chromakey");

		// Grab chroma key.
		this.chromaKey = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "class");

		// Grab CSS reference.
		this.cssReference = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "coordorigin");

		// Grab coordinate origin.
		this.coordinateSpaceOrigin = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "coordsize");

		// Grab coordinate size.
		this.coordinateSpaceSize = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "fillcolor");

		// Grab fill color.
		this.fillColor = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "href");

		// Grab hyperlink target.
		this.hyperlinkTarget = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "id");

		// Grab ID.
		this.shapeID = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "opacity");

		// Grab opacity.
		this.opacity = attributeValue;
		attributeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");

		// Grab optional ID.
		this.optionalStringID = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "strokecolor");

		// Grab stroke color.
		this.strokeColor = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "strokeweight");

		// Grab stroke weight.
		this.strokeWeight = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "target");

		// Grab target.
		this.target = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "title");

		// Grab title.
		this.title = attributeValue;
		attributeValue = reader.get().getAttributeValue(null, "wrapcoords");

		// Grab bounding polygon.
		this.boundingPolygon = attributeValue;
		// All remaining attributes are read here, before the loop below moves the reader off the
		// start element. StAX only allows attribute access while the current event is a start
		// element.
		String allowCellInValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
		String allowOverlapValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		String graphicalBulletValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
		String buttonValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
		String blackWhiteModeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
		String normalBlackWhiteModelValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		String pureBlackWhiteModeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
		String enableClippingValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
		String clipToWrapValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		String connectorTypeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
		String recentDiagramNodeLayoutValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		String diagramNodeLayoutValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		String diagramNodeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		String doubleClickNotificationValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		String filledValue = reader.get().getAttributeValue(null, "filled");
		String forceDashValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
		String horizontalRuleValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
		String horizontalRuleAlignmentValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
		String horizontalRuleNoShadowValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		String horizontalRulePercentValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
		String horizontalRuleStandardValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
		String insetModeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		String insetPenValue = reader.get().getAttributeValue(null, "insetpen");
		String embeddedObjectValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
		String displayEmbeddedObjectAsIconValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
		String hideShapeHandleValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
		String preferRelativeResizeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		String printValue = reader.get().getAttributeValue(null, "print");
		String regroupIdValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
		String optionalIdValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
		String strokedValue = reader.get().getAttributeValue(null, "stroked");
		String userDrawnValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		String userHiddenValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
		String cssValue = reader.get().getAttributeValue(null, "style");

		// Each typed attribute is applied only when it is present and non-empty. Otherwise the
		// field keeps its default, so for example filled="" leaves filled true.
		if (allowCellInValue != null && allowCellInValue.length() > 0) {
			allowInCell = Modifier.parseBoolean(allowCellInValue);
		}

		if (allowOverlapValue != null && allowOverlapValue.length() > 0) {
			allowOverlap = Modifier.parseBoolean(allowOverlapValue);
		}

		if (graphicalBulletValue != null && graphicalBulletValue.length() > 0) {
			graphicalBullet = Modifier.parseBoolean(graphicalBulletValue);
		}

		if (buttonValue != null && buttonValue.length() > 0) {
			enableButtonPressBehavior = Modifier.parseBoolean(buttonValue);
		}

		if (blackWhiteModeValue != null && blackWhiteModeValue.length() > 0) {
			blackWhiteMode = Modifier.parseBlackWhiteMode(blackWhiteModeValue);
		}

		if (normalBlackWhiteModelValue != null && normalBlackWhiteModelValue.length() > 0) {
			normalBlackWhiteMode = Modifier.parseBlackWhiteMode(normalBlackWhiteModelValue);
		}

		if (pureBlackWhiteModeValue != null && pureBlackWhiteModeValue.length() > 0) {
			pureBlackWhiteMode = Modifier.parseBlackWhiteMode(pureBlackWhiteModeValue);
		}

		if (enableClippingValue != null && enableClippingValue.length() > 0) {
			enableClipping = Modifier.parseBoolean(enableClippingValue);
		}

		if (clipToWrapValue != null && clipToWrapValue.length() > 0) {
			clipToWrap = Modifier.parseBoolean(clipToWrapValue);
		}

		if (connectorTypeValue != null && connectorTypeValue.length() > 0) {
			connectorType = Modifier.parseConnectorType(connectorTypeValue);
		}

		if (recentDiagramNodeLayoutValue != null && recentDiagramNodeLayoutValue.length() > 0) {
			// o:dgmlayout goes into diagramNodeLayoutID and o:dgmlayoutmru into
			// diagramNodeRecentLayoutID, matching the names toString writes them under. A
			// non-numeric value throws NumberFormatException out of the constructor.
			diagramNodeLayoutID = Integer.parseInt(recentDiagramNodeLayoutValue);
		}

		if (diagramNodeLayoutValue != null && diagramNodeLayoutValue.length() > 0) {
			diagramNodeRecentLayoutID = Integer.parseInt(diagramNodeLayoutValue);
		}

		if (diagramNodeValue != null && diagramNodeValue.length() > 0) {
			diagramNodeID = Integer.parseInt(diagramNodeValue);
		}

		if (doubleClickNotificationValue != null && doubleClickNotificationValue.length() > 0) {
			enableDoubleClickNotification = Modifier.parseBoolean(doubleClickNotificationValue);
		}

		if (filledValue != null && filledValue.length() > 0) {
			filled = Modifier.parseBoolean(filledValue);
		}

		if (forceDashValue != null && forceDashValue.length() > 0) {
			forceDash = Modifier.parseBoolean(forceDashValue);
		}

		if (horizontalRuleValue != null && horizontalRuleValue.length() > 0) {
			horizontalRule = Modifier.parseBoolean(horizontalRuleValue);
		}

		if (horizontalRuleAlignmentValue != null && horizontalRuleAlignmentValue.length() > 0) {
			horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(horizontalRuleAlignmentValue);
		}

		if (horizontalRuleNoShadowValue != null && horizontalRuleNoShadowValue.length() > 0) {
			// The o:hrnoshade value is stored here and written back under the same attribute name,
			// so it round-trips as read.
			enableHorizontalRule3DShading = Modifier.parseBoolean(horizontalRuleNoShadowValue);
		}

		if (horizontalRulePercentValue != null && horizontalRulePercentValue.length() > 0) {
			// Parsed as a double, so "50" is held as 50.0 and written back as "50.0". A
			// non-numeric value throws NumberFormatException.
			horizontalRuleLengthPercentage = Double.parseDouble(horizontalRulePercentValue);
		}

		if (horizontalRuleStandardValue != null && horizontalRuleStandardValue.length() > 0) {
			enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(horizontalRuleStandardValue);
		}

		if (insetModeValue != null && insetModeValue.length() > 0) {
			textInsetMode = Modifier.parseInsetMode(insetModeValue);
		}

		if (insetPenValue != null && insetPenValue.length() > 0) {
			insetBorderFromPath = Modifier.parseBoolean(insetPenValue);
		}

		if (embeddedObjectValue != null && embeddedObjectValue.length() > 0) {
			embeddedObject = Modifier.parseBoolean(embeddedObjectValue);
		}

		if (displayEmbeddedObjectAsIconValue != null && displayEmbeddedObjectAsIconValue.length() > 0) {
			displayEmbeddedObjectAsIcon = Modifier.parseBoolean(displayEmbeddedObjectAsIconValue);
		}

		if (hideShapeHandleValue != null && hideShapeHandleValue.length() > 0) {
			hideShapeHandle = Modifier.parseBoolean(hideShapeHandleValue);
		}

		if (preferRelativeResizeValue != null && preferRelativeResizeValue.length() > 0) {
			preferRelativeResize = Modifier.parseBoolean(preferRelativeResizeValue);
		}

		if (printValue != null && printValue.length() > 0) {
			print = Modifier.parseBoolean(printValue);
		}

		if (regroupIdValue != null && regroupIdValue.length() > 0) {
			regroupID = Integer.parseInt(regroupIdValue);
		}

		if (optionalIdValue != null && optionalIdValue.length() > 0) {
			// o:spt is parsed as a double, not an int. A non-numeric value throws
			// NumberFormatException.
			optionalNumberID = Double.parseDouble(optionalIdValue);
		}

		if (strokedValue != null && strokedValue.length() > 0) {
			stroked = Modifier.parseBoolean(strokedValue);
		}

		if (userDrawnValue != null && userDrawnValue.length() > 0) {
			existsInMasterSlide = Modifier.parseBoolean(userDrawnValue);
		}

		if (userHiddenValue != null && userHiddenValue.length() > 0) {
			hideScriptAnchor = Modifier.parseBoolean(userHiddenValue);
		}

		if (cssValue != null && cssValue.length() > 0) {
			// A non-empty style attribute replaces any style already held. An absent or empty one
			// leaves it unchanged, which is null when built from a reader.
			style = new ShapeStyle(cssValue);
		}

		// Starts on the shape's own start element and walks every later event. Any event that
		// matches no known child, including unrecognized elements and text, is simply passed over
		// by next().
		while (true) {
			// Children are matched by local name plus namespace URI, never by prefix. The null
			// checks come first because non-element events may have no name or namespace.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the fill.
				Fill e = new Fill(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("formulas") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the formulas.
				FormulaSet e = new FormulaSet(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the handles.
				HandleSet e = new HandleSet(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the path.
				ShapePath e = new ShapePath(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stroke") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the stroke.
				Stroke e = new Stroke(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shadow") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the shadow.
				Shadow e = new Shadow(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the text box.
				TextBox e = new TextBox(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textpath") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the text path.
				TextPath e = new TextPath(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				// Parse the image.
				Image e = new Image(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("skew") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				// Parse the skew.
				Skew e = new Skew(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extrusion") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				// Parse the extrusion.
				Extrusion e = new Extrusion(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				// Parse the callout.
				Callout e = new Callout(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ClientData") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel")) {
				// Parse the client data.
				ClientData e = new ClientData(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				// Parse the lock.
				Lock e = new Lock(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrap") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// Parse the wrap.
				Wrap e = new Wrap(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bordertop") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// Parse the top border.
				TopBorder e = new TopBorder(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// Parse the bottom border.
				BottomBorder e = new BottomBorder(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderright") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// Parse the right border.
				RightBorder e = new RightBorder(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderleft") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// Parse the left border.
				LeftBorder e = new LeftBorder(reader);
				this.content.add(e);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("anchorlock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// Parse the anchor lock.
				AnchorLock e = new AnchorLock();
				this.content.add(e);
			}

			// Keep going until you find the end of this shape
			// element.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				return;
			}

			// Reaching here means this event was neither a known child nor the closing tag, so
			// move on to the next one.
			reader.get().next();
		}

	}

	/**
	 * Constructor.
	 * 
	 * @param reader
	 *        Reader
	 * @throws XMLStreamException
	 *         Thrown if there is a problem with the reader.
	 */
	public Shape(InternalXMLStreamReader reader) throws XMLStreamException {
		// Builds the shape from the stream. See parseShape for where the reader must be positioned
		// on entry and where it is left on return.
		this.parseShape(reader);
	}

	@Override
	public Shape clone() {
		// Starts from the no-argument defaults, so any field not copied below silently takes its
		// default in the clone. For example filled would be true and the IDs -1. A new field must
		// be added here.
		Shape shape = new Shape();
		shape.allowInCell = allowInCell;
		shape.allowOverlap = allowOverlap;
		shape.alternateText = alternateText;
		shape.blackWhiteMode = blackWhiteMode;
		shape.bottomBorderColor = bottomBorderColor;
		shape.boundingPolygon = boundingPolygon;
		shape.chromaKey = chromaKey;
		shape.clipToWrap = clipToWrap;
		shape.connectorType = connectorType;
		// Children are copied deeply through each element's own clone, in the same order. Every
		// entry must be non-null here, since clone is called on each one.
		for (int i = 0; i < content.size(); i++) {
			IShapeElement shapeEle = content.get(i);
			shape.content.add(shapeEle.clone());
		}
		shape.coordinateSpaceOrigin = coordinateSpaceOrigin;
		shape.coordinateSpaceSize = coordinateSpaceSize;
		shape.cssReference = cssReference;
		shape.diagramNodeID = diagramNodeID;
		shape.diagramNodeLayoutID = diagramNodeLayoutID;
		shape.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
		shape.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
		shape.enableButtonPressBehavior = enableButtonPressBehavior;
		shape.enableClipping = enableClipping;
		shape.enableDoubleClickNotification = enableDoubleClickNotification;
		shape.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
		shape.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
		shape.existsInMasterSlide = existsInMasterSlide;
		shape.fillColor = fillColor;
		shape.forceDash = forceDash;
		shape.hideScriptAnchor = hideScriptAnchor;
		shape.hideShapeHandle = hideShapeHandle;
		shape.horizontalRuleAlignment = horizontalRuleAlignment;
		shape.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
		shape.hyperlinkTarget = hyperlinkTarget;
		shape.shapeID = shapeID;
		shape.insetBorderFromPath = insetBorderFromPath;
		shape.embeddedObject = embeddedObject;
		shape.filled = filled;
		shape.graphicalBullet = graphicalBullet;
		shape.horizontalRule = horizontalRule;
		shape.stroked = stroked;
		shape.leftBorderColor = leftBorderColor;
		shape.normalBlackWhiteMode = normalBlackWhiteMode;
		shape.opacity = opacity;
		shape.optionalNumberID = optionalNumberID;
		shape.optionalStringID = optionalStringID;
		shape.preferRelativeResize = preferRelativeResize;
		shape.print = print;
		shape.pureBlackWhiteMode = pureBlackWhiteMode;
		shape.regroupID = regroupID;
		shape.rightBorderColor = rightBorderColor;
		shape.strokeColor = strokeColor;
		shape.strokeWeight = strokeWeight;
		// The style is deep-copied only when present, so a null style stays null in the clone.
		// Strings and enum values are shared as they are.
		if (style != null)
			shape.style = style.clone();
		shape.target = target;
		shape.textInsetMode = textInsetMode;
		shape.title = title;
		shape.topBorderColor = topBorderColor;
		shape.edgePath = edgePath;
		shape.typeReference = typeReference;
		shape.adjustmentParameters = adjustmentParameters;
		return shape;
	}

	/**
	 * Determines if the corresponding props exist in the master slide.
	 * 
	 * @return True if it exists in master slide; otherwise false.
	 */
	public boolean existsInMasterSlide() {
		return this.existsInMasterSlide;
	}

	/**
	 * Returns the adjustment parameters for the shape just like the "adj" value.
	 * 
	 * @return The adjustment parameters for the shape just like the "adj" value.
	 */
	public String getAdjustmentParameters() {
		return this.adjustmentParameters;
	}

	/**
	 * Returns the alternate text.
	 * 
	 * @return The alternate text.
	 */
	public String getAlternateText() {
		return this.alternateText;
	}

	/**
	 * Returns the black and white mode.
	 * 
	 * @return The black and white mode.
	 */
	public BlackWhiteMode getBlackWhiteMode() {
		return this.blackWhiteMode;
	}

	/**
	 * Returns the bottom border color.
	 * 
	 * @return The bottom border color.
	 */
	public String getBottomBorderColor() {
		return this.bottomBorderColor;
	}

	/**
	 * Returns the bounding polygon.
	 * 
	 * @return The bounding polygon.
	 */
	public String getBoundingPolygon() {
		return this.boundingPolygon;
	}

	/**
	 * Returns the chroma key.
	 * 
	 * @return The chroma key.
	 */
	public String getChromaKey() {
		return this.chromaKey;
	}

	/**
	 * Returns the connector type.
	 * 
	 * @return The connector type.
	 */
	public ConnectorType getConnectorType() {
		return this.connectorType;
	}

	/**
	 * Returns the content.
	 * 
	 * @return The content.
	 */
	public List<IShapeElement> getContent() {
		// Returns the live list, not a copy. Adding or removing through it changes this shape and
		// its output.
		return this.content;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Builds a new flat list: each child followed by whatever that child's getContentElements
		// returns. For example, children [A, B], where A reports [A1], give [A, A1, B].
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		for (IContentElement element : this.content) {
			contentElements.add(element);
			contentElements.addAll(element.getContentElements());
		}

		return contentElements;
	}

	/**
	 * Returns the coordinate system origin.
	 * 
	 * @return The coordinate system origin.
	 */
	public String getCoordinateSpaceOrigin() {
		return this.coordinateSpaceOrigin;
	}

	/**
	 * Returns the coordinate system size.
	 * 
	 * @return The coordinate system size.
	 */
	public String getCoordinateSpaceSize() {
		return this.coordinateSpaceSize;
	}

	/**
	 * Returns the CSS reference.
	 * 
	 * @return The CSS reference.
	 */
	public String getCssReference() {
		return this.cssReference;
	}

	/**
	 * Returns the Diagram node ID.
	 * 
	 * @return The Diagram node ID.
	 */
	public int getDiagramNodeID() {
		return this.diagramNodeID;
	}

	/**
	 * Returns the diagram node layout.
	 * 
	 * @return The diagram node layout.
	 */
	public int getDiagramNodeLayoutID() {
		return this.diagramNodeLayoutID;
	}

	/**
	 * Returns the most recent diagram node layout.
	 * 
	 * @return The most recent diagram node layout.
	 */
	public int getDiagramNodeRecentLayoutID() {
		return this.diagramNodeRecentLayoutID;
	}

	/**
	 * Returns the edge path.
	 * 
	 * @return The edge path.
	 */
	public String getEdgePath() {
		return this.edgePath;
	}

	/**
	 * Returns the fill color.
	 * 
	 * @return The fill color.
	 */
	public String getFillColor() {
		return this.fillColor;
	}

	/**
	 * Returns the horizontal rule alignment.
	 * 
	 * @return The horizontal rule alignment.
	 */
	public HorizontalAlignmentType getHorizontalRuleAlignment() {
		return this.horizontalRuleAlignment;
	}

	/**
	 * Returns the horizontal rule length percentage.
	 * 
	 * @return The horizontal rule length percentage.
	 */
	public double getHorizontalRuleLengthPercentage() {
		return this.horizontalRuleLengthPercentage;
	}

	/**
	 * Returns the hyperlink target.
	 * 
	 * @return The hyperlink target.
	 */
	public String getHyperlinkTarget() {
		return this.hyperlinkTarget;
	}

	/**
	 * Returns the ID.
	 * 
	 * @return The ID.
	 */
	public String getID() {
		return this.shapeID;
	}

	/**
	 * Returns the left border color.
	 * 
	 * @return The left border color.
	 */
	public String getLeftBorderColor() {
		return this.leftBorderColor;
	}

	/**
	 * Returns the normal black and white mode.
	 * 
	 * @return The normal black and white mode.
	 */
	public BlackWhiteMode getNormalBlackWhiteMode() {
		return this.normalBlackWhiteMode;
	}

	/**
	 * Returns the opacity.
	 * 
	 * @return The opacity.
	 */
	public String getOpacity() {
		return this.opacity;
	}

	/**
	 * Returns an optional number ID.
	 * 
	 * @return An optional number ID.
	 */
	public double getOptionalNumberID() {
		return this.optionalNumberID;
	}

	/**
	 * Returns an optional string ID.
	 * 
	 * @return An optional string ID.
	 */
	public String getOptionalStringID() {
		return this.optionalStringID;
	}

	/**
	 * Returns the pure black and white mode.
	 * 
	 * @return The pure black and white mode.
	 */
	public BlackWhiteMode getPureBlackWhiteMode() {
		return this.pureBlackWhiteMode;
	}

	/**
	 * Returns the regroup ID.
	 * 
	 * @return The regroup ID.
	 */
	public int getRegroupID() {
		return this.regroupID;
	}

	/**
	 * Returns the right border color.
	 * 
	 * @return The right border color.
	 */
	public String getRightBorderColor() {
		return this.rightBorderColor;
	}

	/**
	 * Returns the stroke color.
	 * 
	 * @return The stroke color.
	 */
	public String getStrokeColor() {
		return this.strokeColor;
	}

	/**
	 * Returns the stroke weight.
	 * 
	 * @return The stroke weight.
	 */
	public String getStrokeWeight() {
		return this.strokeWeight;
	}

	/**
	 * Returns the style.
	 * 
	 * @return The style.
	 */
	public ShapeStyle getStyle() {
		return this.style;
	}

	/**
	 * Returns the target.
	 * 
	 * @return The target.
	 */
	public String getTarget() {
		return this.target;
	}

	/**
	 * Returns the text inset mode.
	 * 
	 * @return The text inset mode.
	 */
	public InsetMode getTextInsetMode() {
		return this.textInsetMode;
	}

	/**
	 * Returns the title of the shape.
	 * 
	 * @return The title of the shape.
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Returns the top border color.
	 * 
	 * @return The top border color.
	 */
	public String getTopBorderColor() {
		return this.topBorderColor;
	}

	/**
	 * Returns the preset shape type reference.
	 * 
	 * @return The preset shape type reference.
	 */
	public String getTypeReference() {
		return this.typeReference;
	}

	/**
	 * Determines if button press behavior is enabled.
	 * 
	 * @return True if button press behavior is enabled; otherwise false.
	 */
	public boolean hasEnableButtonPressBehavior() {
		return this.enableButtonPressBehavior;
	}

	/**
	 * Determines if clipping is enabled.
	 * 
	 * @return True if clipping is enabled; otherwise false.
	 */
	public boolean hasEnableClipping() {
		return this.enableClipping;
	}

	/**
	 * Determines if double click notification is enabled.
	 * 
	 * @return True if double click notification is enabled; otherwise false.
	 */
	public boolean hasEnableDoubleClickNotification() {
		return this.enableDoubleClickNotification;
	}

	/**
	 * Determines if the horizontal rule shaded look is enabled.
	 * 
	 * @return True if the horizontal rule shaded look is enabled; otherwise false.
	 */
	public boolean hasEnableHorizontalRule3DShading() {
		return this.enableHorizontalRule3DShading;
	}

	/**
	 * Determines if the horizontal rule standard display is enabled.
	 * 
	 * @return True if the horizontal rule standard display is enabled; otherwise false.
	 */
	public boolean hasEnableHorizontalRuleStandardDisplay() {
		return this.enableHorizontalRuleStandardDisplay;
	}

	/**
	 * Determines if the shape is allowed in a table cell.
	 * 
	 * @return True if the shape is allowed in a table cell; otherwise false.
	 */
	public boolean isAllowInCell() {
		return this.allowInCell;
	}

	/**
	 * Determines if overlap of shapes is allowed.
	 * 
	 * @return True if overlap of shapes is allowed; otherwise false.
	 */
	public boolean isAllowOverlap() {
		return this.allowOverlap;
	}

	/**
	 * Determines if the shape juts out of the margins of a wrapping word document.
	 * 
	 * @return True if the shape juts out of the margins of a wrapping word document; otherwise false.
	 */
	public boolean isClipToWrap() {
		return this.clipToWrap;
	}

	/**
	 * Determines if the embedded object should be displayed as an icon.
	 * 
	 * @return True if the embedded object should be displayed as an icon; otherwise false.
	 */
	public boolean isDisplayEmbeddedObjectAsIcon() {
		return this.displayEmbeddedObjectAsIcon;
	}

	/**
	 * Determines if it has an embedded object.
	 * 
	 * @return True if it has embedded object; otherwise false.
	 */
	public boolean isEmbeddedObject() {
		return this.embeddedObject;
	}

	/**
	 * Determines if it is filled.
	 * 
	 * @return True if it is filled; otherwise false.
	 */
	public boolean isFilled() {
		return this.filled;
	}

	/**
	 * Determines if line is force dashed.
	 * 
	 * @return True if the line is forced dashed; otherwise false.
	 */
	public boolean isForceDash() {
		return this.forceDash;
	}

	/**
	 * Determines if the shape is a bullet.
	 * 
	 * @return True if the shape is a bullet; otherwise false.
	 */
	public boolean isGraphicalBullet() {
		return this.graphicalBullet;
	}

	/**
	 * Determines if the script anchor is hidden.
	 * 
	 * @return True if the script anchor is hidden; otherwise false.
	 */
	public boolean isHideScriptAnchor() {
		return this.hideScriptAnchor;
	}

	/**
	 * Determines if the shape handle is hidden.
	 * 
	 * @return True if the shape handle is hidden; otherwise false.
	 */
	public boolean isHideShapeHandle() {
		return this.hideShapeHandle;
	}

	/**
	 * Determines if there is a horizontal rule.
	 * 
	 * @return True if there is a horizontal rule; otherwise false.
	 */
	public boolean isHorizontalRule() {
		return this.horizontalRule;
	}

	/**
	 * Determines if the border is inset from the path.
	 * 
	 * @return True if the border is inset from the path; otherwise false.
	 */
	public boolean isInsetBorderFromPath() {
		return this.insetBorderFromPath;
	}

	/**
	 * Determines if they prefer relative re-sizing.
	 * 
	 * @return True if they prefer relative re-sizing; otherwise false.
	 */
	public boolean isPreferRelativeResize() {
		return this.preferRelativeResize;
	}

	/**
	 * Determines whether the shape should be printed.
	 * 
	 * @return True if the shape should be printed; otherwise false.
	 */
	public boolean isPrint() {
		return this.print;
	}

	/**
	 * Determines if it is stroked.
	 * 
	 * @return True if it is stroked; otherwise false.
	 */
	public boolean isStroked() {
		return this.stroked;
	}

	/**
	 * Sets the adjustment parameters for the shape just like the "adj" value.
	 * 
	 * @param adjustmentParameters
	 *        The adjustment parameters for the shape just like the "adj" value.
	 */
	public void setAdjustmentParameters(String adjustmentParameters) {
		this.adjustmentParameters = adjustmentParameters;
	}

	/**
	 * Sets whether the shape is allowed in a table cell.
	 * 
	 * @param allowInCell
	 *        True if the shape is allowed in a table cell; otherwise false.
	 */
	public void setAllowInCell(boolean allowInCell) {
		this.allowInCell = allowInCell;
	}

	/**
	 * Sets whether overlap of shapes is allowed.
	 * 
	 * @param allowOverlap
	 *        True if overlap of shapes is allowed; otherwise false.
	 */
	public void setAllowOverlap(boolean allowOverlap) {
		this.allowOverlap = allowOverlap;
	}

	/**
	 * Sets the alternate text.
	 * 
	 * @param alternateText
	 *        The alternate text.
	 */
	public void setAlternateText(String alternateText) {
		this.alternateText = alternateText;
	}

	/**
	 * Sets the black and white mode.
	 * 
	 * @param blackWhiteMode
	 *        The black and white mode.
	 */
	public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {
		this.blackWhiteMode = blackWhiteMode;
	}

	/**
	 * Sets the bottom border color.
	 * 
	 * @param bottomBorderColor
	 *        The bottom border color.
	 */
	public void setBottomBorderColor(String bottomBorderColor) {
		this.bottomBorderColor = bottomBorderColor;
	}

	/**
	 * Sets the bounding polygon.
	 * 
	 * @param boundingPolygon
	 *        The bounding polygon.
	 */
	public void setBoundingPolygon(String boundingPolygon) {
		this.boundingPolygon = boundingPolygon;
	}

	/**
	 * Sets the chroma key.
	 * 
	 * @param chromaKey
	 *        The chroma key.
	 */
	public void setChromaKey(String chromaKey) {
		this.chromaKey = chromaKey;
	}

	/**
	 * Sets whether the shape juts out of the margins of a wrapping word document.
	 * 
	 * @param clipToWrap
	 *        True if the shape juts out of the margins of a wrapping word document; otherwise false.
	 */
	public void setClipToWrap(boolean clipToWrap) {
		this.clipToWrap = clipToWrap;
	}

	/**
	 * Sets the connector type.
	 * 
	 * @param connectorType
	 *        The connector type.
	 */
	public void setConnectorType(ConnectorType connectorType) {
		this.connectorType = connectorType;
	}

	/**
	 * Sets the coordinate system origin.
	 * 
	 * @param coordinateSpaceOrigin
	 *        The coordinate system origin.
	 */
	public void setCoordinateSpaceOrigin(String coordinateSpaceOrigin) {
		this.coordinateSpaceOrigin = coordinateSpaceOrigin;
	}

	/**
	 * Sets the coordinate system size.
	 * 
	 * @param coordinateSpaceSize
	 *        The coordinate system size.
	 */
	public void setCoordinateSpaceSize(String coordinateSpaceSize) {
		this.coordinateSpaceSize = coordinateSpaceSize;
	}

	/**
	 * Sets the CSS reference.
	 * 
	 * @param cssReference
	 *        The CSS reference.
	 */
	public void setCssReference(String cssReference) {
		this.cssReference = cssReference;
	}

	/**
	 * Sets the Diagram node ID.
	 * 
	 * @param diagramNodeID
	 *        The Diagram node ID.
	 */
	public void setDiagramNodeID(int diagramNodeID) {
		this.diagramNodeID = diagramNodeID;
	}

	/**
	 * Sets the diagram node layout.
	 * 
	 * @param diagramNodeLayoutID
	 *        The diagram node layout.
	 */
	public void setDiagramNodeLayoutID(int diagramNodeLayoutID) {
		this.diagramNodeLayoutID = diagramNodeLayoutID;
	}

	/**
	 * Sets the most recent diagram node layout.
	 * 
	 * @param diagramNodeRecentLayoutID
	 *        The most recent diagram node layout.
	 */
	public void setDiagramNodeRecentLayoutID(int diagramNodeRecentLayoutID) {
		this.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
	}

	/**
	 * Sets whether the embedded object should be displayed as an icon.
	 * 
	 * @param isDisplayEmbeddedObjectAsIcon
	 *        True if the embedded object should be displayed as an icon; otherwise false.
	 */
	public void setDisplayEmbeddedObjectAsIcon(boolean isDisplayEmbeddedObjectAsIcon) {
		this.displayEmbeddedObjectAsIcon = isDisplayEmbeddedObjectAsIcon;
	}

	/**
	 * Sets the edge path.
	 * 
	 * @param edgePath
	 *        The edge path.
	 */
	public void setEdgePath(String edgePath) {
		this.edgePath = edgePath;
	}

	/**
	 * Sets whether it has an embedded object.
	 * 
	 * @param hasEmbeddedObject
	 *        True if it has an embedded object; otherwise false.
	 */
	public void setEmbeddedObject(boolean hasEmbeddedObject) {
		this.embeddedObject = hasEmbeddedObject;
	}

	/**
	 * Sets whether button press behavior is enabled.
	 * 
	 * @param enableButtonPressBehavior
	 *        Whether button press behavior is enabled.
	 */
	public void setEnableButtonPressBehavior(boolean enableButtonPressBehavior) {
		this.enableButtonPressBehavior = enableButtonPressBehavior;
	}

	/**
	 * Sets whether clipping is enabled.
	 * 
	 * @param enableClipping
	 *        Whether clipping is enabled.
	 */
	public void setEnableClipping(boolean enableClipping) {
		this.enableClipping = enableClipping;
	}

	/**
	 * Sets whether double click notification is enabled.
	 * 
	 * @param enableDoubleClickNotification
	 *        Whether double click notification is enabled.
	 */
	public void setEnableDoubleClickNotification(boolean enableDoubleClickNotification) {
		this.enableDoubleClickNotification = enableDoubleClickNotification;
	}

	/**
	 * Sets whether the horizontal rule shaded look is enabled.
	 * 
	 * @param enableHorizontalRule3DShading
	 *        True if the horizontal rule shaded look is enabled; otherwise false.
	 */
	public void setEnableHorizontalRule3DShading(boolean enableHorizontalRule3DShading) {
		this.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
	}

	/**
	 * Sets whether the horizontal rule standard display is enabled.
	 * 
	 * @param enableHorizontalRuleStandardDisplay
	 *        True if the horizontal rule standard display is enabled; otherwise false.
	 */
	public void setEnableHorizontalRuleStandardDisplay(boolean enableHorizontalRuleStandardDisplay) {
		this.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
	}

	/**
	 * Sets whether it exists in the master slide.
	 * 
	 * @param existsInMasterSlide
	 *        Whether it exists in the master slide.
	 */
	public void setExistsInMasterSlide(boolean existsInMasterSlide) {
		this.existsInMasterSlide = existsInMasterSlide;
	}

	/**
	 * Sets the fill color.
	 * 
	 * @param fillColor
	 *        The fill color.
	 */
	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * Sets whether it is filled.
	 * 
	 * @param filled
	 *        Whether it is filled.
	 */
	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	/**
	 * Sets whether line is forced dashed.
	 * 
	 * @param forceDash
	 *        True if line is forced dashed; otherwise false.
	 */
	public void setForceDash(boolean forceDash) {
		this.forceDash = forceDash;
	}

	/**
	 * Sets whether the shape is a bullet.
	 * 
	 * @param graphicalBullet
	 *        True if the shape is a bullet; otherwise false.
	 */
	public void setGraphicalBullet(boolean graphicalBullet) {
		this.graphicalBullet = graphicalBullet;
	}

	/**
	 * Sets whether the script anchor is hidden.
	 * 
	 * @param hideScriptAnchor
	 *        True if the script anchor is hidden; otherwise false.
	 */
	public void setHideScriptAnchor(boolean hideScriptAnchor) {
		this.hideScriptAnchor = hideScriptAnchor;
	}

	/**
	 * Sets whether the shape handle is hidden.
	 * 
	 * @param hideShapeHandle
	 *        True if the shape handle is hidden; otherwise false.
	 */
	public void setHideShapeHandle(boolean hideShapeHandle) {
		this.hideShapeHandle = hideShapeHandle;
	}

	/**
	 * Sets whether there is a horizontal rule.
	 * 
	 * @param horizontalRule
	 *        True if there is a horizontal rule; otherwise false.
	 */
	public void setHorizontalRule(boolean horizontalRule) {
		this.horizontalRule = horizontalRule;
	}

	/**
	 * Sets the horizontal rule alignment.
	 * 
	 * @param horizontalRuleAlignment
	 *        The horizontal rule alignment.
	 */
	public void setHorizontalRuleAlignment(HorizontalAlignmentType horizontalRuleAlignment) {
		this.horizontalRuleAlignment = horizontalRuleAlignment;
	}

	/**
	 * Sets the horizontal rule length percentage.
	 * 
	 * @param horizontalRuleLengthPercentage
	 *        The horizontal rule length percentage.
	 */
	public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage) {
		this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
	}

	/**
	 * Sets the hyperlink target.
	 * 
	 * @param hyperlinkTarget
	 *        The hyperlink target.
	 */
	public void setHyperlinkTarget(String hyperlinkTarget) {
		this.hyperlinkTarget = hyperlinkTarget;
	}

	/**
	 * Sets the ID.
	 * 
	 * @param shapeID
	 *        The ID.
	 */
	public void setID(String shapeID) {
		this.shapeID = shapeID;
	}

	/**
	 * Sets whether the border is inset from the path.
	 * 
	 * @param isInsetBorderFromPath
	 *        True if the border is inset from the path; otherwise false.
	 */
	public void setInsetBorderFromPath(boolean isInsetBorderFromPath) {
		this.insetBorderFromPath = isInsetBorderFromPath;
	}

	/**
	 * Sets the left border color.
	 * 
	 * @param leftBorderColor
	 *        The left border color.
	 */
	public void setLeftBorderColor(String leftBorderColor) {
		this.leftBorderColor = leftBorderColor;
	}

	/**
	 * Sets the normal black and white mode.
	 * 
	 * @param normalBlackWhiteMode
	 *        The normal black and white mode.
	 */
	public void setNormalBlackWhiteMode(BlackWhiteMode normalBlackWhiteMode) {
		this.normalBlackWhiteMode = normalBlackWhiteMode;
	}

	/**
	 * Sets the opacity.
	 * 
	 * @param opacity
	 *        The opacity.
	 */
	public void setOpacity(String opacity) {
		this.opacity = opacity;
	}

	/**
	 * Sets an optional number ID.
	 * 
	 * @param optionalNumberID
	 *        An optional number ID.
	 */
	public void setOptionalNumberID(double optionalNumberID) {
		this.optionalNumberID = optionalNumberID;
	}

	/**
	 * Sets an optional string ID.
	 * 
	 * @param optionalStringID
	 *        An optional string ID.
	 */
	public void setOptionalStringID(String optionalStringID) {
		this.optionalStringID = optionalStringID;
	}

	/**
	 * Sets whether they prefer relative re-sizing.
	 * 
	 * @param preferRelativeResize
	 *        True if they prefer relative re-sizing; otherwise false.
	 */
	public void setPreferRelativeResize(boolean preferRelativeResize) {
		this.preferRelativeResize = preferRelativeResize;
	}

	/**
	 * Sets whether the shape should be printed.
	 * 
	 * @param print
	 *        True if the shape should be printed; otherwise false.
	 */
	public void setPrint(boolean print) {
		this.print = print;
	}

	/**
	 * Sets the pure black and white mode.
	 * 
	 * @param pureBlackWhiteMode
	 *        The pure black and white mode.
	 */
	public void setPureBlackWhiteMode(BlackWhiteMode pureBlackWhiteMode) {
		this.pureBlackWhiteMode = pureBlackWhiteMode;
	}

	/**
	 * Sets the regroup ID.
	 * 
	 * @param regroupID
	 *        The regroup ID.
	 */
	public void setRegroupID(int regroupID) {
		this.regroupID = regroupID;
	}

	/**
	 * Sets the right border color.
	 * 
	 * @param rightBorderColor
	 *        The right border color.
	 */
	public void setRightBorderColor(String rightBorderColor) {
		this.rightBorderColor = rightBorderColor;
	}

	/**
	 * Sets the stroke color.
	 * 
	 * @param strokeColor
	 *        The stroke color.
	 */
	public void setStrokeColor(String strokeColor) {
		this.strokeColor = strokeColor;
	}

	/**
	 * Sets the stroke weight.
	 * 
	 * @param strokeWeight
	 *        The stroke weight.
	 */
	public void setStrokeWeight(String strokeWeight) {
		this.strokeWeight = strokeWeight;
	}

	/**
	 * Sets whether it is stroked.
	 * 
	 * @param stroked
	 *        Whether it is stroked.
	 */
	public void setStroked(boolean stroked) {
		this.stroked = stroked;
	}

	/**
	 * Sets the style.
	 * 
	 * @param style
	 *        The style.
	 */
	public void setStyle(ShapeStyle style) {
		this.style = style;
	}

	/**
	 * Sets the target.
	 * 
	 * @param target
	 *        The target.
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * Sets the text inset mode.
	 * 
	 * @param textInsetMode
	 *        The text inset mode.
	 */
	public void setTextInsetMode(InsetMode textInsetMode) {
		this.textInsetMode = textInsetMode;
	}

	/**
	 * Sets the title of the shape.
	 * 
	 * @param title
	 *        The title of the shape.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the top border color.
	 * 
	 * @param topBorderColor
	 *        The top border color.
	 */
	public void setTopBorderColor(String topBorderColor) {
		this.topBorderColor = topBorderColor;
	}

	/**
	 * Sets the preset shape type reference.
	 * 
	 * @param typeReference
	 *        The preset shape type reference.
	 */
	public void setTypeReference(String typeReference) {
		this.typeReference = typeReference;
	}

	/**
	 * Attribute order is fixed by the sequence below, not by the order in which the attributes
	 * were read. adj always comes last.
	 */
	@Override
	public String toString() {
		// Gather up all the attributes.
		String attributes = "";

		if (this.alternateText != null) {
			// Every string attribute goes through Util.encodeEscapeCharacters before it is placed
			// between quotes.
			attributes = attributes + " alt=\"" + Util.encodeEscapeCharacters(this.alternateText) + "\"";
		}

		if (this.bottomBorderColor != null) {
			attributes = attributes + " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(this.bottomBorderColor) + "\"";
		}

		if (this.leftBorderColor != null) {
			attributes = attributes + " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(this.leftBorderColor) + "\"";
		}

		if (this.rightBorderColor != null) {
			attributes = attributes + " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(this.rightBorderColor) + "\"";
		}

		if (this.topBorderColor != null) {
			attributes = attributes + " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(this.topBorderColor) + "\"";
		}

		if (this.chromaKey != null) {
			attributes = attributes + " chromakey=\"" + Util.encodeEscapeCharacters(this.chromaKey) + "\"";
		}

		if (this.cssReference != null) {
			attributes = attributes + " class=\"" + Util.encodeEscapeCharacters(this.cssReference) + "\"";
		}

		if (this.coordinateSpaceOrigin != null) {
			attributes = attributes + " coordorigin=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceOrigin) + "\"";
		}

		if (this.coordinateSpaceSize != null) {
			attributes = attributes + " coordsize=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceSize) + "\"";
		}

		if (this.fillColor != null) {
			attributes = attributes + " fillcolor=\"" + Util.encodeEscapeCharacters(this.fillColor) + "\"";
		}

		if (this.hyperlinkTarget != null) {
			attributes = attributes + " href=\"" + Util.encodeEscapeCharacters(this.hyperlinkTarget) + "\"";
		}

		if (this.shapeID != null) {
			attributes = attributes + " id=\"" + Util.encodeEscapeCharacters(this.shapeID) + "\"";
		}

		if (this.typeReference != null) {
			attributes = attributes + " type=\"" + Util.encodeEscapeCharacters(this.typeReference) + "\"";
		}

		if (this.opacity != null) {
			attributes = attributes + " opacity=\"" + Util.encodeEscapeCharacters(this.opacity) + "\"";
		}

		if (this.optionalStringID != null) {
			attributes = attributes + " o:spid=\"" + Util.encodeEscapeCharacters(this.optionalStringID) + "\"";
		}

		if (this.strokeColor != null) {
			attributes = attributes + " strokecolor=\"" + Util.encodeEscapeCharacters(this.strokeColor) + "\"";
		}

		if (this.strokeWeight != null) {
			attributes = attributes + " strokeweight=\"" + Util.encodeEscapeCharacters(this.strokeWeight) + "\"";
		}

		// Omitted when the style renders as empty text. It is written exactly as
		// ShapeStyle.toString returns it.
		if (this.style != null && this.style.toString().length() > 0) {
			attributes = attributes + " style=\"" + this.style.toString() + "\"";
		}

		if (this.target != null) {
			attributes = attributes + " target=\"" + Util.encodeEscapeCharacters(this.target) + "\"";
		}

		if (this.title != null) {
			attributes = attributes + " title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";
		}

		if (this.boundingPolygon != null) {
			attributes = attributes + " wrapcoords=\"" + Util.encodeEscapeCharacters(this.boundingPolygon) + "\"";
		}

		// Flags that default to false are written only when true, as "t". Their absence therefore
		// reads back as false.
		if (this.allowInCell) {
			attributes = attributes + " o:allowincell=\"t\"";
		}

		if (this.allowOverlap) {
			attributes = attributes + " o:allowoverlap=\"t\"";
		}

		if (this.graphicalBullet) {
			attributes = attributes + " o:bullet=\"t\"";
		}

		if (this.enableButtonPressBehavior) {
			attributes = attributes + " o:button=\"t\"";
		}

		// An enum that is NONE is left out, and parsing an absent attribute yields NONE again.
		if (this.blackWhiteMode != BlackWhiteMode.NONE) {
			attributes = attributes + " o:bwmode=\"" + Modifier.blackWhiteModeToString(this.blackWhiteMode) + "\"";
		}

		if (this.normalBlackWhiteMode != BlackWhiteMode.NONE) {
			attributes = attributes + " o:bwnormal=\"" + Modifier.blackWhiteModeToString(this.normalBlackWhiteMode) + "\"";
		}

		if (this.pureBlackWhiteMode != BlackWhiteMode.NONE) {
			attributes = attributes + " o:bwpure=\"" + Modifier.blackWhiteModeToString(this.pureBlackWhiteMode) + "\"";
		}

		if (this.enableClipping) {
			attributes = attributes + " o:clip=\"t\"";
		}

		if (this.clipToWrap) {
			attributes = attributes + " o:cliptowrap=\"t\"";
		}

		if (this.connectorType != ConnectorType.NONE) {
			attributes = attributes + " o:connectortype=\"" + Modifier.connectorTypeToString(this.connectorType) + "\"";
		}

		// Only zero or more is written, per the -1 unset convention. An ID of 0 is written.
		if (this.diagramNodeLayoutID >= 0) {
			attributes = attributes + " o:dgmlayout=\"" + this.diagramNodeLayoutID + "\"";
		}

		if (this.diagramNodeRecentLayoutID >= 0) {
			attributes = attributes + " o:dgmlayoutmru=\"" + this.diagramNodeRecentLayoutID + "\"";
		}

		if (this.diagramNodeID >= 0) {
			attributes = attributes + " o:dgmnodekind=\"" + this.diagramNodeID + "\"";
		}

		if (this.enableDoubleClickNotification) {
			attributes = attributes + " o:doubleclicknotify=\"t\"";
		}

		// Written only when false, since an absent attribute reads back as true.
		if (!this.filled) {
			attributes = attributes + " filled=\"f\"";
		}

		if (this.forceDash) {
			attributes = attributes + " o:forcedash=\"t\"";
		}

		if (this.horizontalRule) {
			attributes = attributes + " o:hr=\"t\"";
		}

		if (this.horizontalRuleAlignment != HorizontalAlignmentType.NONE) {
			attributes = attributes + " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(this.horizontalRuleAlignment) + "\"";
		}

		if (this.enableHorizontalRule3DShading) {
			attributes = attributes + " o:hrnoshade=\"t\"";
		}

		// Double.toString writes 50.0 as "50.0" and 0.5 as "0.5".
		if (this.horizontalRuleLengthPercentage > -1) {
			attributes = attributes + " o:hrpct=\"" + Double.toString(this.horizontalRuleLengthPercentage) + "\"";
		}

		if (this.enableHorizontalRuleStandardDisplay) {
			attributes = attributes + " o:hrstd=\"t\"";
		}

		if (this.textInsetMode != InsetMode.NONE) {
			attributes = attributes + " o:insetmode=\"" + Modifier.insetModeToString(this.textInsetMode) + "\"";
		}

		if (this.insetBorderFromPath) {
			attributes = attributes + " insetpen=\"t\"";
		}

		if (this.embeddedObject) {
			attributes = attributes + " o:ole=\"t\"";
		}

		if (this.displayEmbeddedObjectAsIcon) {
			attributes = attributes + " o:oleicon=\"t\"";
		}

		if (this.hideShapeHandle) {
			attributes = attributes + " o:oned=\"t\"";
		}

		if (this.preferRelativeResize) {
			attributes = attributes + " o:preferrelative=\"t\"";
		}

		if (this.print) {
			attributes = attributes + " print=\"t\"";
		}

		if (this.regroupID >= 0) {
			attributes = attributes + " o:regroupid=\"" + this.regroupID + "\"";
		}

		if (this.optionalNumberID > -1) {
			attributes = attributes + " o:spt=\"" + Double.toString(this.optionalNumberID) + "\"";
		}

		if (!this.stroked) {
			attributes = attributes + " stroked=\"f\"";
		}

		if (this.existsInMasterSlide) {
			attributes = attributes + " o:userdrawn=\"t\"";
		}

		if (this.hideScriptAnchor) {
			attributes = attributes + " o:userhidden=\"t\"";
		}

		if (this.edgePath != null) {
			attributes = attributes + " path=\"" + Util.encodeEscapeCharacters(this.edgePath) + "\"";
		}

		// adj is appended after every other attribute, including path.
		String ret = "<v:shape" + (this.adjustmentParameters != null ? attributes + " adj=\"" + Util.encodeEscapeCharacters(this.adjustmentParameters) + "\"" : attributes) + ">";

		// Append all of the content.
		for (int i = 0; i < content.size(); i++) {
			// Null entries are skipped instead of being written as the text "null".
			if (content.get(i) != null) {
				ret = ret + content.get(i).toString();
			}
		}

		// Always written as an open and close tag pair. With no attributes or children the output
		// is "<v:shape></v:shape>".
		return ret + "</v:shape>";
	}
}
