/*
 * Holds one VML curve shape read from an XML stream and writes it back out as markup. The reader
 * constructor calls parseElement, which copies the current start tag's attributes into fields,
 * converting flags, enums and numbers, then steps through the stream, building a typed object for
 * each recognised child element and appending it to content until the curve's closing tag. Absent
 * attributes keep the declared defaults: null strings, NONE enums, -1 numbers, and true for filled
 * and stroked. toString uses those same defaults to decide which attributes to write. clone and
 * getContentElements both recurse into the children, and toString places the children's own markup
 * between the curve tags.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Attribute values live in the fields, and child elements live in content in the order they were
 * met. Fields with no matching child element keep their defaults until a setter changes them.
 */
public class Curve implements IGroupElement, IVmlElement {
	private boolean horizontalRule;
	private String hyperlinkTarget; // href
	/**
	 * Read from o:hrnoshade and written back under that same attribute name when true.
	 */
	private boolean horizontalRule3DShading;
	private boolean horizontalRuleStandardDisplay;
	private String id;
	private boolean insetBorderFromPath;
	private boolean embeddedObject;
	private boolean displayEmbeddedObjectAsIcon;
	/**
	 * Read from o:oned and written back as o:oned="t" when true.
	 */
	private boolean hideShapeHandle;
	private String opacity;
	private boolean preferRelativeResize;
	private boolean print;
	/**
	 * Read from o:spid and kept as raw text, separate from the numeric o:spt value held in
	 * optionalNumberId.
	 */
	private String optionalStringId;
	private String strokeColor;
	private String strokeWeight;
	/**
	 * Null when the style attribute is absent or empty; toString then leaves the attribute out.
	 */
	private ShapeStyle style;
	private String target;
	private String title;

	/**
	 * Read from o:userdrawn.
	 */
	private boolean existsInMasterSlide;
	/**
	 * Read from o:userhidden.
	 */
	private boolean hideScriptAnchor;
	private boolean allowInCell;
	/**
	 * Raw wrapcoords text, stored and written back without being split into points.
	 */
	private String boundingPolygon;
	/**
	 * control1 and control2 are kept as the unparsed attribute text.
	 */
	private String firstControlPoint;
	private String secondControlPoint;
	/**
	 * from and to are stored verbatim and written back at the end of the attribute list.
	 */
	private String from;
	private String to;
	private boolean allowOverlap;

	private String alternateText;
	private String bottomBorderColor;
	private String leftBorderColor;
	private String rightBorderColor;
	private String topBorderColor;
	private boolean graphicalBullet;
	private boolean enableButtonPressBehavior;
	/**
	 * NONE marks an absent o:bwmode. toString writes the attribute only when the mode differs from
	 * NONE, and the same holds for the two fields below.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
	private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
	private String chromaKey;
	private String cssReference;
	private boolean enableClipping;
	private boolean clipToWrap;
	/**
	 * NONE marks an absent o:connectortype and suppresses it on output.
	 */
	private ConnectorType connectorType = ConnectorType.NONE;
	private String coordinateSpaceOrigin;
	private String coordinateSpaceSize;
	/**
	 * -1 marks an absent value, here and in the next two fields. toString writes these only for
	 * values of zero or more, so a parsed negative number is dropped on output.
	 */
	private int diagramNodeLayoutId = -1;
	private int diagramNodeRecentLayoutId = -1;
	private int diagramNodeId = -1;
	private boolean enableDoubleClickNotification;
	private String fillColor;
	/**
	 * Defaults to true, so only an explicit attribute or setter changes it. toString writes
	 * filled="f" only when it is false.
	 */
	private boolean filled = true;
	private boolean forceDash;
	/**
	 * NONE marks an absent o:hralign and suppresses it on output.
	 */
	private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
	/**
	 * -1 marks an absent o:hrpct. toString writes the value only when it is greater than -1.
	 */
	private double horizontalRuleLengthPercentage = -1;
	/**
	 * NONE marks an absent o:insetmode and suppresses it on output.
	 */
	private InsetMode textInsetMode = InsetMode.NONE;
	/**
	 * -1 marks an absent o:regroupid. Only values of zero or more are written back.
	 */
	private int regroupId = -1;
	/**
	 * -1 marks an absent o:spt. Any value greater than -1 is written back through Double.toString.
	 */
	private double optionalNumberId = -1;
	/**
	 * Defaults to true like filled. toString writes stroked="f" only when it is false.
	 */
	private boolean stroked = true;

	/**
	 * Child elements in the order they were encountered. toString writes them in this order, and
	 * clone copies each one into a fresh list.
	 */
	private List<IShapeElement> content = new ArrayList<IShapeElement>();

	/**
	 * Leaves every field at its declared default with empty content, for building a curve in code
	 * rather than from a stream.
	 */
	public Curve() {
		// Default constructor
	}

	/**
	 * The reader must sit on the curve start element, because parseElement reads attributes from
	 * the current event. On return the reader sits on the matching curve end tag, since the loop
	 * breaks there without advancing.
	 */
	public Curve(InternalXMLStreamReader streamReader) throws XMLStreamException {
		parseElement(streamReader);
	}

	/**
	 * Runs in two phases: it first reads all attributes from the current start tag, then walks
	 * forward event by event collecting children. The attribute phase must come first, because
	 * StAX only exposes attributes while the reader is on a start element.
	 */
	private void parseElement(InternalXMLStreamReader streamReader) throws XMLStreamException {
		// Parse attributes
		String namespace = null;
		// A null namespace matches unprefixed attributes such as alt, and the office namespace URI
		// selects the o:-prefixed ones. A missing attribute comes back as null and leaves the
		// field null, which toString later treats as absent.
		alternateText = streamReader.get().getAttributeValue(namespace, "alt");
		bottomBorderColor = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
		leftBorderColor = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
		rightBorderColor = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
		topBorderColor = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
		chromaKey = streamReader.get().getAttributeValue(namespace, "chromakey");
		cssReference = streamReader.get().getAttributeValue(namespace, "class");
		coordinateSpaceOrigin = streamReader.get().getAttributeValue(namespace, "coordorigin");
		coordinateSpaceSize = streamReader.get().getAttributeValue(namespace, "coordsize");
		fillColor = streamReader.get().getAttributeValue(namespace, "fillcolor");
		hyperlinkTarget = streamReader.get().getAttributeValue(namespace, "href");
		id = streamReader.get().getAttributeValue(namespace, "id");
		opacity = streamReader.get().getAttributeValue(namespace, "opacity");
		optionalStringId = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
		strokeColor = streamReader.get().getAttributeValue(namespace, "strokecolor");
		strokeWeight = streamReader.get().getAttributeValue(namespace, "strokeweight");
		target = streamReader.get().getAttributeValue(namespace, "target");
		title = streamReader.get().getAttributeValue(namespace, "title");
		boundingPolygon = streamReader.get().getAttributeValue(namespace, "wrapcoords");
		firstControlPoint = streamReader.get().getAttributeValue(namespace, "control1");
		secondControlPoint = streamReader.get().getAttributeValue(namespace, "control2");
		from = streamReader.get().getAttributeValue(namespace, "from");
		to = streamReader.get().getAttributeValue(namespace, "to");

		// Attributes that need conversion are fetched first as raw strings. Each is converted
		// below only when it is non-null and non-empty, so an empty value such as filled="" keeps
		// the default instead of reaching a parser.
		String oAllowInCell = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
		String oAllowOverlap = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		String oBullet = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
		String oButton = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
		String oBlackWhiteMode = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
		String oBlackWhiteModeNormal = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		String oBlackWhiteModePure = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
		String oClip = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
		String oClipToWrap = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		String oConnectorType = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
		String oDiagramNodeLayoutId = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		String oDiagramNodeRecentLayoutId = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		String oDiagramNodeId = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		String oEnableDoubleClickNotification = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		String oFilled = streamReader.get().getAttributeValue(namespace, "filled");
		String oForceDash = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
		String oHorizontalRule = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
		String oHorizontalRuleAlignment = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
		String oEnableHorizontalRule3DShading = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		String oHorizontalRuleLengthPercentage = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
		String oHorizontalRuleStandardDisplay = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
		String oTextInsetMode = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		String oInsetBorderFromPath = streamReader.get().getAttributeValue(namespace, "insetpen");
		String oEmbeddedObject = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
		String oDisplayEmbeddedObjectAsIcon = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
		String oHideShapeAttribute = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
		String oPreferRelativeResize = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		String oPrint = streamReader.get().getAttributeValue(namespace, "print");
		String oRegroupId = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
		String oSptId = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
		String oStroked = streamReader.get().getAttributeValue(namespace, "stroked");
		String oExistsInMasterSlide = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		String oHideShapeAnchor = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
		String sStyle = streamReader.get().getAttributeValue(namespace, "style");

		// Each flag is set only when its attribute is present, so a missing attribute keeps the
		// field's default rather than forcing it to false.
		if (oAllowInCell != null && oAllowInCell.length() > 0) {
			allowInCell = Modifier.parseBoolean(oAllowInCell);
		}

		if (oAllowOverlap != null && oAllowOverlap.length() > 0) {
			allowOverlap = Modifier.parseBoolean(oAllowOverlap);
		}

		if (oBullet != null && oBullet.length() > 0) {
			graphicalBullet = Modifier.parseBoolean(oBullet);
		}

		if (oButton != null && oButton.length() > 0) {
			enableButtonPressBehavior = Modifier.parseBoolean(oButton);
		}

		// Each of the three black-and-white modes is converted separately, so any of them can stay
		// NONE while the others are set.
		if (oBlackWhiteMode != null && oBlackWhiteMode.length() > 0) {
			blackWhiteMode = Modifier.parseBlackWhiteMode(oBlackWhiteMode);
		}

		if (oBlackWhiteModeNormal != null && oBlackWhiteModeNormal.length() > 0) {
			normalBlackWhiteMode = Modifier.parseBlackWhiteMode(oBlackWhiteModeNormal);
		}

		if (oBlackWhiteModePure != null && oBlackWhiteModePure.length() > 0) {
			pureBlackWhiteMode = Modifier.parseBlackWhiteMode(oBlackWhiteModePure);
		}

		if (oClip != null && oClip.length() > 0) {
			enableClipping = Modifier.parseBoolean(oClip);
		}

		if (oClipToWrap != null && oClipToWrap.length() > 0) {
			clipToWrap = Modifier.parseBoolean(oClipToWrap);
		}

		if (oConnectorType != null && oConnectorType.length() > 0) {
			connectorType = Modifier.parseConnectorType(oConnectorType);
		}

		// Integer.parseInt throws NumberFormatException on text such as "2.5" or "abc". That
		// unchecked exception escapes the constructor and abandons the parse partway through.
		if (oDiagramNodeLayoutId != null && oDiagramNodeLayoutId.length() > 0) {
			diagramNodeLayoutId = Integer.parseInt(oDiagramNodeLayoutId);
		}

		if (oDiagramNodeRecentLayoutId != null && oDiagramNodeRecentLayoutId.length() > 0) {
			diagramNodeRecentLayoutId = Integer.parseInt(oDiagramNodeRecentLayoutId);
		}

		if (oDiagramNodeId != null && oDiagramNodeId.length() > 0) {
			diagramNodeId = Integer.parseInt(oDiagramNodeId);
		}

		if (oEnableDoubleClickNotification != null && oEnableDoubleClickNotification.length() > 0) {
			enableDoubleClickNotification = Modifier.parseBoolean(oEnableDoubleClickNotification);
		}

		// filled starts true, so during parsing this branch is the only way a curve becomes
		// unfilled.
		if (oFilled != null && oFilled.length() > 0) {
			filled = Modifier.parseBoolean(oFilled);
		}

		if (oForceDash != null && oForceDash.length() > 0) {
			forceDash = Modifier.parseBoolean(oForceDash);
		}

		if (oHorizontalRule != null && oHorizontalRule.length() > 0) {
			horizontalRule = Modifier.parseBoolean(oHorizontalRule);
		}

		if (oHorizontalRuleAlignment != null && oHorizontalRuleAlignment.length() > 0) {
			horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(oHorizontalRuleAlignment);
		}

		if (oEnableHorizontalRule3DShading != null && oEnableHorizontalRule3DShading.length() > 0) {
			horizontalRule3DShading = Modifier.parseBoolean(oEnableHorizontalRule3DShading);
		}

		// Parsed as a double, so "75" is stored as 75.0 and later written back as "75.0".
		// Non-numeric text throws NumberFormatException out of the constructor.
		if (oHorizontalRuleLengthPercentage != null && oHorizontalRuleLengthPercentage.length() > 0) {
			horizontalRuleLengthPercentage = Double.parseDouble(oHorizontalRuleLengthPercentage);
		}

		if (oHorizontalRuleStandardDisplay != null && oHorizontalRuleStandardDisplay.length() > 0) {
			horizontalRuleStandardDisplay = Modifier.parseBoolean(oHorizontalRuleStandardDisplay);
		}

		if (oTextInsetMode != null && oTextInsetMode.length() > 0) {
			textInsetMode = Modifier.parseInsetMode(oTextInsetMode);
		}

		if (oInsetBorderFromPath != null && oInsetBorderFromPath.length() > 0) {
			insetBorderFromPath = Modifier.parseBoolean(oInsetBorderFromPath);
		}

		if (oEmbeddedObject != null && oEmbeddedObject.length() > 0) {
			embeddedObject = Modifier.parseBoolean(oEmbeddedObject);
		}

		if (oDisplayEmbeddedObjectAsIcon != null && oDisplayEmbeddedObjectAsIcon.length() > 0) {
			displayEmbeddedObjectAsIcon = Modifier.parseBoolean(oDisplayEmbeddedObjectAsIcon);
		}

		if (oHideShapeAttribute != null && oHideShapeAttribute.length() > 0) {
			hideShapeHandle = Modifier.parseBoolean(oHideShapeAttribute);
		}

		if (oPreferRelativeResize != null && oPreferRelativeResize.length() > 0) {
			preferRelativeResize = Modifier.parseBoolean(oPreferRelativeResize);
		}

		if (oPrint != null && oPrint.length() > 0) {
			print = Modifier.parseBoolean(oPrint);
		}

		if (oRegroupId != null && oRegroupId.length() > 0) {
			regroupId = Integer.parseInt(oRegroupId);
		}

		// Also parsed as a double: "202" is stored as 202.0 and written back as "202.0", not
		// "202".
		if (oSptId != null && oSptId.length() > 0) {
			optionalNumberId = Double.parseDouble(oSptId);
		}

		// Like filled, stroked starts true and only an explicit value can clear it.
		if (oStroked != null && oStroked.length() > 0) {
			stroked = Modifier.parseBoolean(oStroked);
		}

		if (oExistsInMasterSlide != null && oExistsInMasterSlide.length() > 0) {
			existsInMasterSlide = Modifier.parseBoolean(oExistsInMasterSlide);
		}

		if (oHideShapeAnchor != null && oHideShapeAnchor.length() > 0) {
			hideScriptAnchor = Modifier.parseBoolean(oHideShapeAnchor);
		}

		// ShapeStyle is built from the raw style text. An absent or empty style attribute leaves
		// style null rather than holding an empty object.
		if (sStyle != null && sStyle.length() > 0) {
			style = new ShapeStyle(sStyle);
		}

		// The loop starts on the curve start tag itself, which matches none of the child branches,
		// so the first next() moves into the body. Unrecognised elements, text and whitespace are
		// stepped over by next() without being stored.
		while (true) {
			// Every branch requires both the local name and the namespace URI to match, so a fill
			// element in another namespace is ignored. Each recognised start tag is handed to its
			// class's constructor together with the shared reader, and the end-tag test and next()
			// then continue from wherever that constructor left the reader.
			if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("fill") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Fill element = new Fill(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("formulas") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				FormulaSet element = new FormulaSet(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("handles") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				HandleSet element = new HandleSet(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("path") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				ShapePath element = new ShapePath(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("stroke") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Stroke element = new Stroke(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("shadow") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Shadow element = new Shadow(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("textbox") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				TextBox element = new TextBox(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("textpath") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				TextPath element = new TextPath(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("imagedata") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				Image element = new Image(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("skew") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Skew element = new Skew(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extrusion") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Extrusion element = new Extrusion(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("callout") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Callout element = new Callout(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("ClientData") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel")) {
				ClientData element = new ClientData(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("lock") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Lock element = new Lock(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("wrap") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				Wrap element = new Wrap(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("bordertop") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				TopBorder element = new TopBorder(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("borderbottom") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				BottomBorder element = new BottomBorder(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("borderright") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				RightBorder element = new RightBorder(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("borderleft") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				LeftBorder element = new LeftBorder(streamReader);
				content.add(element);
			} else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("anchorlock") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
				// AnchorLock is built without the reader, so it consumes nothing. The anchorlock
				// end tag is passed over by the loop's own next() calls.
				AnchorLock element = new AnchorLock();
				content.add(element);
			}
			// This check runs after the child dispatch and stops at a VML curve end tag, leaving
			// the reader on it. There is no depth count, so the first such end tag the loop
			// reaches ends it.
			if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("curve") && streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
				break;
			}
			// Advances one event per pass. The loop's only exits are the break above or an
			// exception thrown while reading, so a stream without a closing curve tag does not end
			// quietly.
			streamReader.get().next();
		}
	}
	/**
	 * Copies every attribute field into a new curve built with the no-argument constructor.
	 * Strings and enum values are shared, which is harmless because both are immutable. Children
	 * and style are copied by calling their own clone methods.
	 */
	@Override
	public Curve clone() {
		Curve newInstance = new Curve();
		newInstance.horizontalRule = horizontalRule;
		newInstance.allowOverlap = allowOverlap;
		newInstance.alternateText = alternateText; 
		newInstance.blackWhiteMode = blackWhiteMode;
		newInstance.bottomBorderColor = bottomBorderColor;
		newInstance.boundingPolygon = boundingPolygon;
		newInstance.chromaKey = chromaKey;
		newInstance.clipToWrap = clipToWrap;
		newInstance.connectorType = connectorType;
		// Each child's clone is appended in the same order, so the copy gets its own list and
		// changes to one curve's content do not appear in the other.
		for (IShapeElement element : content) {
			newInstance.content.add(element.clone());
		}
		newInstance.coordinateSpaceOrigin = coordinateSpaceOrigin;
		newInstance.coordinateSpaceSize = coordinateSpaceSize;
		newInstance.cssReference = cssReference;
		newInstance.diagramNodeId = diagramNodeId;
		newInstance.diagramNodeLayoutId = diagramNodeLayoutId;
		newInstance.diagramNodeRecentLayoutId = diagramNodeRecentLayoutId;
		newInstance.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
		newInstance.enableButtonPressBehavior = enableButtonPressBehavior;
		newInstance.enableClipping = enableClipping;
		newInstance.enableDoubleClickNotification = enableDoubleClickNotification;

		newInstance.horizontalRule3DShading = horizontalRule3DShading;
		newInstance.horizontalRuleStandardDisplay = horizontalRuleStandardDisplay;
		newInstance.existsInMasterSlide = existsInMasterSlide;
		newInstance.fillColor = fillColor;
		newInstance.forceDash = forceDash;
		newInstance.hideScriptAnchor = hideScriptAnchor;
		newInstance.hideShapeHandle = hideShapeHandle;
		newInstance.horizontalRuleAlignment = horizontalRuleAlignment;
		newInstance.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
		newInstance.hyperlinkTarget = hyperlinkTarget;
		newInstance.id = id;
		newInstance.insetBorderFromPath = insetBorderFromPath;
		newInstance.embeddedObject = embeddedObject;
		newInstance.filled = filled;
		newInstance.graphicalBullet = graphicalBullet;
		newInstance.allowInCell = allowInCell;
		newInstance.stroked = stroked;
		newInstance.leftBorderColor = leftBorderColor;
		newInstance.normalBlackWhiteMode = normalBlackWhiteMode;
		newInstance.opacity = opacity;
		newInstance.optionalNumberId = optionalNumberId;
		newInstance.optionalStringId = optionalStringId;
		newInstance.preferRelativeResize = preferRelativeResize;
		newInstance.print = print;
		newInstance.pureBlackWhiteMode = pureBlackWhiteMode;
		newInstance.regroupId = regroupId;
		newInstance.rightBorderColor = rightBorderColor;
		newInstance.strokeColor = strokeColor;
		newInstance.strokeWeight = strokeWeight;
		// A null style stays null in the copy instead of being cloned.
		if (style != null) {
			newInstance.style = style.clone();
		}
		newInstance.target = target;
		newInstance.textInsetMode = textInsetMode;
		newInstance.title = title;
		newInstance.topBorderColor = topBorderColor;
		newInstance.firstControlPoint = firstControlPoint;
		newInstance.secondControlPoint = secondControlPoint;
		newInstance.from = from;
		newInstance.to = to;
		return newInstance;
	}
	/**
	 * Reflects o:userdrawn.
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
	 * Returns the live list, not a copy. Adding or removing entries changes what toString writes,
	 * what clone copies and what getContentElements reports.
	 */
	public List<IShapeElement> getContent() {
		return content;
	}
	/**
	 * Builds a new flat list, depth first: each direct child is followed immediately by whatever
	 * its own getContentElements returns. For content holding a Fill and a TextBox, where the
	 * TextBox reports one nested element, the result has three entries: the Fill, the TextBox,
	 * then that nested element.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		for (IContentElement element : content) {
			contentElements.add(element);
			contentElements.addAll(element.getContentElements());
		}
		return contentElements;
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
	 * Returns -1 when o:dgmnodekind was absent and never set.
	 */
	public int getDiagramNodeID() {
		return diagramNodeId;
	}
	/**
	 * Returns -1 when o:dgmlayout was absent.
	 */
	public int getDiagramNodeLayoutID() {
		return diagramNodeLayoutId;
	}
	public int getDiagramNodeRecentLayoutID() {
		return diagramNodeRecentLayoutId;
	}

	public String getFillColor() {
		return fillColor;
	}
	public String getFirstControlPoint() {
		return firstControlPoint;
	}
	public String getFrom() {
		return from;
	}
	public HorizontalAlignmentType getHorizontalRuleAlignment() {
		return horizontalRuleAlignment;
	}
	/**
	 * Returns -1 when o:hrpct was absent. A parsed value is a double, for example 75.0.
	 */
	public double getHorizontalRuleLengthPercentage() {
		return horizontalRuleLengthPercentage;
	}
	public String getHyperlinkTarget() {
		return hyperlinkTarget;
	}
	public String getID() {
		return id;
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
	 * Returns -1 when o:spt was absent. A parsed "202" comes back as 202.0.
	 */
	public double getOptionalNumberID() {
		return optionalNumberId;
	}
	public String getOptionalStringID() {
		return optionalStringId;
	}
	public BlackWhiteMode getPureBlackWhiteMode() {
		return pureBlackWhiteMode;
	}
	/**
	 * Returns -1 when o:regroupid was absent.
	 */
	public int getRegroupID() {
		return regroupId;
	}
	public String getRightBorderColor() {
		return rightBorderColor;
	}
	public String getSecondControlPoint() {
		return secondControlPoint;
	}
	public String getStrokeColor() {
		return strokeColor;
	}
	public String getStrokeWeight() {
		return strokeWeight;
	}
	/**
	 * Null when no non-empty style attribute was read and none was set. The returned object is the
	 * stored one, so changing it changes this curve's output.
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
	 * Reflects o:hrnoshade.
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
	/**
	 * True unless a filled attribute or setFilled turned it off.
	 */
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
	 * Reflects o:userhidden.
	 */
	public boolean isHideScriptAnchor() {
		return hideScriptAnchor;
	}
	/**
	 * Reflects o:oned.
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
	/**
	 * True unless a stroked attribute or setStroked turned it off.
	 */
	public boolean isStroked() {
		return stroked;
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
	 * Passing NONE removes o:bwmode from toString output.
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
	/**
	 * Passing NONE removes o:connectortype from toString output.
	 */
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
	 * Any negative value removes o:dgmnodekind from toString output. Zero is still written.
	 */
	public void setDiagramNodeID(int diagramNodeId) {
		this.diagramNodeId = diagramNodeId;
	}
	public void setDiagramNodeLayoutID(int diagramNodeLayoutId) {
		this.diagramNodeLayoutId = diagramNodeLayoutId;
	}
	public void setDiagramNodeRecentLayoutID(int diagramNodeRecentLayoutId) {
		this.diagramNodeRecentLayoutId = diagramNodeRecentLayoutId;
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

	/**
	 * A true value is written as o:doubleclicknotify="true", unlike the other flags, which use
	 * "t".
	 */
	public void setEnableDoubleClickNotification(boolean enableDoubleClickNotification) {
		this.enableDoubleClickNotification = enableDoubleClickNotification;
	}

	public void setEnableHorizontalRule3DShading(boolean horizontalRule3DShading) {
		this.horizontalRule3DShading = horizontalRule3DShading;
	}

	public void setEnableHorizontalRuleStandardDisplay(boolean horizontalRuleStandardDisplay) {
		this.horizontalRuleStandardDisplay = horizontalRuleStandardDisplay;
	}

	public void setExistsInMasterSlide(boolean existsInMasterSlide) {
		this.existsInMasterSlide = existsInMasterSlide;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * Passing false makes toString write filled="f". True writes nothing, since true is the
	 * default.
	 */
	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public void setFirstControlPoint(String firstControlPoint) {
		this.firstControlPoint = firstControlPoint;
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

	/**
	 * Passing NONE removes o:hralign from toString output.
	 */
	public void setHorizontalRuleAlignment(HorizontalAlignmentType horizontalRuleAlignment) {
		this.horizontalRuleAlignment = horizontalRuleAlignment;
	}

	/**
	 * Values of -1 or less remove o:hrpct from toString output.
	 */
	public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage) {
		this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
	}

	public void setHyperlinkTarget(String hyperlinkTarget) {
		this.hyperlinkTarget = hyperlinkTarget;
	}

	public void setID(String id) {
		this.id = id;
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
	 * Values of -1 or less remove o:spt from toString output. Other values are written through
	 * Double.toString, for example 3 becomes "3.0".
	 */
	public void setOptionalNumberID(double optionalNumberId) {
		this.optionalNumberId = optionalNumberId;
	}

	public void setOptionalStringID(String optionalStringId) {
		this.optionalStringId = optionalStringId;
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
	 * Negative values remove o:regroupid from toString output.
	 */
	public void setRegroupID(int regroupId) {
		this.regroupId = regroupId;
	}

	public void setRightBorderColor(String rightBorderColor) {
		this.rightBorderColor = rightBorderColor;
	}

	public void setSecondControlPoint(String secondControlPoint) {
		this.secondControlPoint = secondControlPoint;
	}

	public void setStrokeColor(String strokeColor) {
		this.strokeColor = strokeColor;
	}

	public void setStrokeWeight(String strokeWeight) {
		this.strokeWeight = strokeWeight;
	}

	/**
	 * Passing false makes toString write stroked="f". True writes nothing.
	 */
	public void setStroked(boolean stroked) {
		this.stroked = stroked;
	}

	/**
	 * Passing null drops the style attribute from output. The object is stored as given, so later
	 * changes to it show up in this curve.
	 */
	public void setStyle(ShapeStyle style) {
		this.style = style;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * Passing NONE removes o:insetmode from toString output.
	 */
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

	/**
	 * Builds the opening tag by appending each attribute whose value differs from its default,
	 * then the children's markup, then a closing tag. String values pass through
	 * Util.encodeEscapeCharacters before quoting. The v: and o: prefixes are written without
	 * namespace declarations, so the output relies on an enclosing element to declare them. For
	 * example, a curve whose only change from the defaults is stroked set to false yields <v:curve
	 * stroked="f"></v:curve>.
	 */
	@Override
	public String toString() {
		String result = "";

		if (alternateText != null) {
			result += " alt=\"" + Util.encodeEscapeCharacters(alternateText) + "\"";
		}
		if (bottomBorderColor != null) {
			result += " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(bottomBorderColor) + "\"";
		}
		if (leftBorderColor != null) {
			result += " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(leftBorderColor) + "\"";
		}
		if (rightBorderColor != null) {
			result += " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(rightBorderColor) + "\"";
		}
		if (topBorderColor != null) {
			result += " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(topBorderColor) + "\"";
		}
		if (chromaKey != null) {
			result += " chromakey=\"" + Util.encodeEscapeCharacters(chromaKey) + "\"";
		}
		if (cssReference != null) {
			result += " class=\"" + Util.encodeEscapeCharacters(cssReference) + "\"";
		}
		if (coordinateSpaceOrigin != null) {
			result += " coordorigin=\"" + Util.encodeEscapeCharacters(coordinateSpaceOrigin) + "\"";
		}
		if (coordinateSpaceSize != null) {
			result += " coordsize=\"" + Util.encodeEscapeCharacters(coordinateSpaceSize) + "\"";
		}
		if (fillColor != null) {
			result += " fillcolor=\"" + Util.encodeEscapeCharacters(fillColor) + "\"";
		}
		if (hyperlinkTarget != null) {
			result += " href=\"" + Util.encodeEscapeCharacters(hyperlinkTarget) + "\"";
		}
		if (id != null) {
			result += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}
		if (opacity != null) {
			result += " opacity=\"" + Util.encodeEscapeCharacters(opacity) + "\"";
		}
		if (optionalStringId != null) {
			result += " o:spid=\"" + Util.encodeEscapeCharacters(optionalStringId) + "\"";
		}
		if (strokeColor != null) {
			result += " strokecolor=\"" + Util.encodeEscapeCharacters(strokeColor) + "\"";
		}
		if (strokeWeight != null) {
			result += " strokeweight=\"" + Util.encodeEscapeCharacters(strokeWeight) + "\"";
		}
		// The style text is inserted as ShapeStyle renders it, without escaping. An empty
		// rendering leaves the attribute out.
		if (style != null && style.toString().length() > 0) {
			result += " style=\"" + style.toString() + "\"";
		}
		if (target != null) {
			result += " target=\"" + Util.encodeEscapeCharacters(target) + "\"";
		}
		if (title != null) {
			result += " title=\"" + Util.encodeEscapeCharacters(title) + "\"";
		}
		if (boundingPolygon != null) {
			result += " wrapcoords=\"" + Util.encodeEscapeCharacters(boundingPolygon) + "\"";
		}

		// Flags that default to false are written as "t" only when true. False values are left
		// out, so an input o:allowincell="f" is not echoed back.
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
		// Enum attributes are written only when they differ from NONE, using Modifier's string
		// form of the value.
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
		// The -1 default keeps these out, but zero is written, for example o:dgmlayout="0".
		if (diagramNodeLayoutId >= 0) {
			result += " o:dgmlayout=\"" + diagramNodeLayoutId + "\"";
		}
		if (diagramNodeRecentLayoutId >= 0) {
			result += " o:dgmlayoutmru=\"" + diagramNodeRecentLayoutId + "\"";
		}
		if (diagramNodeId >= 0) {
			result += " o:dgmnodekind=\"" + diagramNodeId + "\"";
		}
		// Written as "true", not "t".
		if (enableDoubleClickNotification) {
			result += " o:doubleclicknotify=\"true\"";
		}
		// filled and stroked default to true, so they appear only when false, written as "f".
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
		// Any value above -1 is written through Double.toString, so 50 becomes "50.0" and -0.5 is
		// also written.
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
		// Zero and above are written as plain integers, for example o:regroupid="4".
		if (regroupId >= 0) {
			result += " o:regroupid=\"" + regroupId + "\"";
		}
		// Same rule as o:hrpct: 202.0 is written as "202.0".
		if (optionalNumberId > -1) {
			result += " o:spt=\"" + Double.toString(optionalNumberId) + "\"";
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
		// The control points and endpoints are appended last, after the flags, whatever order they
		// had in the input.
		if (firstControlPoint != null) {
			result += " control1=\"" + Util.encodeEscapeCharacters(firstControlPoint) + "\"";
		}
		if (secondControlPoint != null) {
			result += " control2=\"" + Util.encodeEscapeCharacters(secondControlPoint) + "\"";
		}
		if (from != null) {
			result += " from=\"" + Util.encodeEscapeCharacters(from) + "\"";
		}
		if (to != null) {
			result += " to=\"" + Util.encodeEscapeCharacters(to) + "\"";
		}

		// The attributes are collected first so the prefix and closing bracket can wrap them in
		// one step. The element always gets a separate end tag, even with no children.
		String prefix = "<v:curve";

		result = prefix + result + ">";
		for (int i = 0; i < content.size(); i++) {
			// Null entries are skipped, because calling toString on them would throw.
			if (content.get(i) != null) {
				result += content.get(i).toString();
			}
		}
		result += "</v:curve>";
		return result;
	}
}
