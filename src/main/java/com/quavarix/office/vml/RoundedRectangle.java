/*
 * Holds the attributes and child elements of a v:roundrect element read from a StAX stream, and
 * writes them back out as markup text. The reader constructor first applies the no-argument
 * constructor's defaults. parseElement then overwrites each field whose attribute is present and
 * non-empty, and walks the stream collecting recognised child elements into the content list until
 * the matching closing tag. Unset numbers hold -1 and unset enums hold NONE, and toString writes
 * an attribute only when its field differs from those defaults, so a default value and an absent
 * attribute give the same output. clone copies every field, cloning the children and the style,
 * and getContentElements flattens the child tree for callers that walk all content.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Each instance owns its content list and, once set, a style object; clone gives a copy that
 * shares neither with the original.
 */
public class RoundedRectangle implements IGroupElement, IVmlElement
{
	/**
	 * Children in document order, as parsed or added through getContent. toString writes them in
	 * this order and skips null entries. getContent hands out this same list, so changes made
	 * through it show in later output and in clone.
	 */
	private ArrayList<IShapeElement> content;
	private boolean allowInCell;
	/**
	 * Kept as the raw arcsize text, never parsed; toString writes it back after passing it through
	 * Util.encodeEscapeCharacters.
	 */
	private String roundedCornerArcSize;
	private boolean allowOverlap;
	private String alternateText;
	private BlackWhiteMode blackWhiteMode;
	private String bottomBorderColor;
	private String boundingPolygon;
	private String chromaKey;
	private String cssReference;
	private String coordinateSpaceOrigin;
	private String coordinateSpaceSize;
	/**
	 * The three diagram values use -1 for unset. toString writes them only when zero or greater,
	 * so a parsed "0" is written back as "0" while -1 is never written.
	 */
	private int diagramNodeID;
	private int diagramNodeLayoutID;
	private int diagramNodeRecentLayoutID;
	private String fillColor;
	private String hyperlinkTarget;
	private String id;
	private String leftBorderColor;
	private BlackWhiteMode normalBlackWhiteMode;
	private String opacity;
	/**
	 * Read from o:spt as a double, so "202" is stored as 202.0 and written back by Double.toString
	 * as "202.0"; -1.0 marks it unset.
	 */
	private double optionalNumberID;
	private String optionalStringID;
	private BlackWhiteMode pureBlackWhiteMode;
	/**
	 * -1 marks unset; toString writes o:regroupid only when the value is zero or greater.
	 */
	private int regroupID;
	private String rightBorderColor;
	private String strokeColor;
	private String strokeWeight;
	/**
	 * Stays null until a non-empty style attribute is parsed or setStyle is called; toString
	 * writes style only when this object's text is non-empty.
	 */
	private ShapeStyle style;
	private String target;
	private String title;
	private String topBorderColor;
	private boolean clipToWrap;
	private ConnectorType connectorType;
	private boolean enableDoubleClickNotification;
	/**
	 * Defaults to true in the constructor, so toString writes filled only when it is false;
	 * stroked follows the same inverted rule.
	 */
	private boolean filled;
	private boolean forceDash;
	private boolean graphicalBullet;
	private boolean horizontalRule;
	private HorizontalAlignmentType horizontalRuleAlignment;
	private boolean horizontalRule3DShading;
	/**
	 * -1.0 marks unset; toString writes o:hrpct for any value strictly greater than -1.0.
	 */
	private double horizontalRuleLengthPercentage;
	private boolean horizontalRuleStandardDisplay;
	private boolean existsInMasterSlide;
	private boolean hideScriptAnchor;
	private boolean insetBorderFromPath;
	private boolean embeddedObject;
	private boolean displayEmbeddedObjectAsIcon;
	private boolean hideShapeHandle;
	private boolean preferRelativeResize;
	private boolean print;
	private boolean enableButtonPressBehavior;
	private boolean enableClipping;
	private boolean stroked;
	private InsetMode textInsetMode;
	
	/**
	 * Sets the values toString treats as not written: false flags, NONE enums, -1 numbers, and
	 * true for filled and stroked. String fields and style are left null so their attributes are
	 * omitted. The content list is created here, and both parsing and clone add to it without a
	 * null check.
	 */
	public RoundedRectangle()
	{
		this.allowInCell = false;
		this.allowOverlap = false;
		this.blackWhiteMode = BlackWhiteMode.NONE;
		this.clipToWrap = false;
		this.connectorType = ConnectorType.NONE;
		this.content = new ArrayList<IShapeElement>();
		this.diagramNodeID = -1;
		this.diagramNodeLayoutID = -1;
		this.diagramNodeRecentLayoutID = -1;
		this.enableDoubleClickNotification = false;
		this.filled = true;
		this.forceDash = false;
		this.graphicalBullet = false;
		this.horizontalRule = false;
		this.horizontalRuleAlignment = HorizontalAlignmentType.NONE;
		this.horizontalRule3DShading = false;
		this.horizontalRuleLengthPercentage = -1.0;
		this.horizontalRuleStandardDisplay = false;
		this.existsInMasterSlide = false;
		this.hideScriptAnchor = false;
		this.insetBorderFromPath = false;
		this.embeddedObject = false;
		this.displayEmbeddedObjectAsIcon = false;
		this.hideShapeHandle = false;
		this.preferRelativeResize = false;
		this.print = false;
		this.enableButtonPressBehavior = false;
		this.enableClipping = false;
		this.normalBlackWhiteMode = BlackWhiteMode.NONE;
		this.optionalNumberID = -1.0;
		this.pureBlackWhiteMode = BlackWhiteMode.NONE;
		this.regroupID = -1;
		this.stroked = true;
		this.textInsetMode = InsetMode.NONE;
	}
	
	/**
	 * Calls this() first so any attribute missing from the element keeps its default, then parses.
	 * The attribute reads apply to the reader's current event, which StAX permits only on a start
	 * element, so the reader must sit on the roundrect start tag.
	 */
	public RoundedRectangle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		parseElement(reader);
	}
	
	//<v:roundrect>
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// get all of the roundrect attributes out of the reader.
		String namespaceURI = null;
		// namespaceURI is null, so under the StAX contract these lookups match the local name in
		// any namespace, while the o-prefixed attributes are matched only in the office namespace.
		// String attributes are stored as read: an absent one gives null and is omitted on output,
		// but an empty one stays "" and is written back as an empty attribute.
		this.alternateText = reader.get().getAttributeValue(namespaceURI, "alt");
		this.bottomBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
		this.leftBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
		this.rightBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
		this.topBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
		this.chromaKey = reader.get().getAttributeValue(namespaceURI, "chromakey");
		this.cssReference = reader.get().getAttributeValue(namespaceURI, "class");
		this.coordinateSpaceOrigin = reader.get().getAttributeValue(namespaceURI, "coordorigin");
		this.coordinateSpaceSize = reader.get().getAttributeValue(namespaceURI, "coordsize");
		this.fillColor = reader.get().getAttributeValue(namespaceURI, "fillcolor");
		this.hyperlinkTarget = reader.get().getAttributeValue(namespaceURI, "href");
		this.id = reader.get().getAttributeValue(namespaceURI, "id");
		this.opacity = reader.get().getAttributeValue(namespaceURI, "opacity");
		this.optionalStringID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
		this.strokeColor = reader.get().getAttributeValue(namespaceURI, "strokecolor");
		this.strokeWeight = reader.get().getAttributeValue(namespaceURI, "strokeweight");
		this.target = reader.get().getAttributeValue(namespaceURI, "target");
		this.title = reader.get().getAttributeValue(namespaceURI, "title");
		this.boundingPolygon = reader.get().getAttributeValue(namespaceURI, "wrapcoords");
		this.roundedCornerArcSize = reader.get().getAttributeValue(namespaceURI, "arcsize");
		
		// Typed attributes are first fetched as text and converted below only when present and
		// non-empty, so an absent or empty value leaves the constructor default in place; for
		// example filled="" keeps filled true.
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
		String filled = reader.get().getAttributeValue(namespaceURI, "filled");
		String forceDash = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
		String horizontalRule = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
		String horizontalRuleAlignment = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
		String horizontalRule3DShading = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		String horizontalRuleLengthPercentage = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
		String horizontalRuleStandardDisplay = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
		String textInsetMode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		String insetBorderFromPath = reader.get().getAttributeValue(namespaceURI, "insetpen");
		String embeddedObject = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
		String displayEmbeddedObjectAsIcon = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
		String hideShapeHandle = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
		String preferRelativeResize = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		String print = reader.get().getAttributeValue(namespaceURI, "print");
		String regroupID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
		String optionalNumberID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
		String stroked = reader.get().getAttributeValue(namespaceURI, "stroked");
		String existsInMasterSlide = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		String hideScriptAnchor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
		String style = reader.get().getAttributeValue(namespaceURI, "style");
		
		// Conversion is delegated to Modifier.parseBoolean, and its result replaces the default
		// false; the same pattern repeats for every flag below.
		if (allowInCell != null && allowInCell.length() > 0)
		{
			this.allowInCell = Modifier.parseBoolean(allowInCell);
		}
		
		if (allowOverlap != null && allowOverlap.length() > 0)
		{
			this.allowOverlap = Modifier.parseBoolean(allowOverlap);
		}
		
		if (graphicalBullet != null && graphicalBullet.length() > 0)
		{
			this.graphicalBullet = Modifier.parseBoolean(graphicalBullet);
		}
		
		if (enableButtonPressBehavior != null && enableButtonPressBehavior.length() > 0)
		{
			this.enableButtonPressBehavior = Modifier.parseBoolean(enableButtonPressBehavior);
		}
		
		// The three black-and-white modes are converted by Modifier.parseBlackWhiteMode and
		// replace NONE; toString later writes them back through Modifier.blackWhiteModeToString.
		if (blackWhiteMode != null && blackWhiteMode.length() > 0)
		{
			this.blackWhiteMode = Modifier.parseBlackWhiteMode(blackWhiteMode);
		}
		
		if (normalBlackWhiteMode != null && normalBlackWhiteMode.length() > 0)
		{
			this.normalBlackWhiteMode = Modifier.parseBlackWhiteMode(normalBlackWhiteMode);
		}

		if (pureBlackWhiteMode != null && pureBlackWhiteMode.length() > 0)
		{
			this.pureBlackWhiteMode = Modifier.parseBlackWhiteMode(pureBlackWhiteMode);
		}

		if (enableClipping != null && enableClipping.length() > 0)
		{
			this.enableClipping = Modifier.parseBoolean(enableClipping);
		}
		
		if (clipToWrap != null && clipToWrap.length() > 0)
		{
			this.clipToWrap = Modifier.parseBoolean(clipToWrap);
		}
		
		if (connectorType != null && connectorType.length() > 0)
		{
			this.connectorType = Modifier.parseConnectorType(connectorType);
		}

		// Integer.parseInt throws NumberFormatException on text such as "1.5" or "abc", which
		// escapes the constructor so no object is produced; the same holds for the other integer
		// and double attributes.
		if (diagramNodeLayoutID != null && diagramNodeLayoutID.length() > 0)
		{
			this.diagramNodeLayoutID = Integer.parseInt(diagramNodeLayoutID);
		}
		
		if (diagramNodeRecentLayoutID != null && diagramNodeRecentLayoutID.length() > 0)
		{
			this.diagramNodeRecentLayoutID = Integer.parseInt(diagramNodeRecentLayoutID);
		}

		if (diagramNodeID != null && diagramNodeID.length() > 0)
		{
			this.diagramNodeID = Integer.parseInt(diagramNodeID);
		}
		
		if (enableDoubleClickNotification != null && enableDoubleClickNotification.length() > 0)
		{
			this.enableDoubleClickNotification = Modifier.parseBoolean(enableDoubleClickNotification);
		}
		
		// filled starts true, so only a value that Modifier.parseBoolean turns into false changes
		// what toString writes.
		if (filled != null && filled.length() > 0)
		{
			this.filled = Modifier.parseBoolean(filled);
		}
		
		if (forceDash != null && forceDash.length() > 0)
		{
			this.forceDash = Modifier.parseBoolean(forceDash);
		}
		
		if (horizontalRule != null && horizontalRule.length() > 0)
		{
			this.horizontalRule = Modifier.parseBoolean(horizontalRule);
		}
		
		if (horizontalRuleAlignment != null && horizontalRuleAlignment.length() > 0)
		{
			this.horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(horizontalRuleAlignment);
		}

		if (horizontalRule3DShading != null && horizontalRule3DShading.length() > 0)
		{
			this.horizontalRule3DShading = Modifier.parseBoolean(horizontalRule3DShading);
		}

		// Double.parseDouble accepts whole numbers, so "50" is stored as 50.0 and later written as
		// "50.0".
		if (horizontalRuleLengthPercentage != null && horizontalRuleLengthPercentage.length() > 0)
		{
			this.horizontalRuleLengthPercentage = Double.parseDouble(horizontalRuleLengthPercentage);
		}
		
		if (horizontalRuleStandardDisplay != null && horizontalRuleStandardDisplay.length() > 0)
		{
			this.horizontalRuleStandardDisplay = Modifier.parseBoolean(horizontalRuleStandardDisplay);
		}
		
		if (textInsetMode != null && textInsetMode.length() > 0)
		{
			this.textInsetMode = Modifier.parseInsetMode(textInsetMode);
		}
		
		if (insetBorderFromPath != null && insetBorderFromPath.length() > 0)
		{
			this.insetBorderFromPath = Modifier.parseBoolean(insetBorderFromPath);
		}
		
		if (embeddedObject != null && embeddedObject.length() > 0)
		{
			this.embeddedObject = Modifier.parseBoolean(embeddedObject);
		}
		
		if (displayEmbeddedObjectAsIcon != null && displayEmbeddedObjectAsIcon.length() > 0)
		{
			this.displayEmbeddedObjectAsIcon = Modifier.parseBoolean(displayEmbeddedObjectAsIcon);
		}
		
		if (hideShapeHandle != null && hideShapeHandle.length() > 0)
		{
			this.hideShapeHandle = Modifier.parseBoolean(hideShapeHandle);
		}
		
		if (preferRelativeResize != null && preferRelativeResize.length() > 0)
		{
			this.preferRelativeResize = Modifier.parseBoolean(preferRelativeResize);
		}
				
		if (print != null && print.length() > 0)
		{
			this.print = Modifier.parseBoolean(print);
		}
		
		if (regroupID != null && regroupID.length() > 0)
		{
			this.regroupID = Integer.parseInt(regroupID);
		}
		
		// o:spt is parsed as a double rather than an integer, which is why toString writes it back
		// with a fractional part.
		if (optionalNumberID != null && optionalNumberID.length() > 0)
		{
			this.optionalNumberID = Double.parseDouble(optionalNumberID);
		}
		
		if (stroked != null && stroked.length() > 0)
		{
			this.stroked = Modifier.parseBoolean(stroked);
		}
		
		if (existsInMasterSlide != null && existsInMasterSlide.length() > 0)
		{
			this.existsInMasterSlide = Modifier.parseBoolean(existsInMasterSlide);
		}
		
		if (hideScriptAnchor != null && hideScriptAnchor.length() > 0)
		{
			this.hideScriptAnchor = Modifier.parseBoolean(hideScriptAnchor);
		}
		
		// The raw style text is handed to the ShapeStyle constructor; with no or empty style text,
		// style stays null and toString omits it.
		if (style != null && style.length() > 0)
		{
			this.style = new ShapeStyle(style);
		}
		
		// Starting on the roundrect start tag itself, each pass tests the current event against
		// the known child tags, then checks for the closing roundrect tag, then advances one
		// event. Events that match nothing, such as unknown elements, text or whitespace, are
		// stepped over without being recorded.
		while(true)
		{
			// isStartElement is tested first so the name getters, which StAX allows only on
			// element events, are never reached on text. The null checks come next because an
			// element in no namespace reports a null namespace URI, and equals would fail on it.
			if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:fill>
				Fill fill = new Fill(reader);
				// The child constructor receives the shared reader and may advance it. The loop
				// then tests whatever event it left current against the closing tag before calling
				// next(), so children are added in the order their tags appear.
				this.content.add(fill);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("formulas") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:formulas>
				FormulaSet formulas = new FormulaSet(reader);
				this.content.add(formulas);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:handles>
				HandleSet handles = new HandleSet(reader);
				this.content.add(handles);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:path>
				ShapePath path = new ShapePath(reader);
				this.content.add(path);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("stroke") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:stroke>
				Stroke stroke = new Stroke(reader);
				this.content.add(stroke);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("shadow") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:shadow>
				Shadow shadow = new Shadow(reader);
				this.content.add(shadow);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:textbox>
				TextBox textBox = new TextBox(reader);
				this.content.add(textBox);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("textpath") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:textpath>
				TextPath textPath = new TextPath(reader);
				this.content.add(textPath);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				//<v:imagedata>
				Image image = new Image(reader);
				// v:imagedata is stored as an Image. The branches after this one match elements
				// from the office, excel and word namespaces rather than the vml namespace.
				this.content.add(image);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("skew") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				//<o:skew>
				Skew skew = new Skew(reader);
				this.content.add(skew);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("extrusion") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				//<o:extrusion>
				Extrusion extrusion = new Extrusion(reader);
				this.content.add(extrusion);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				//<o:callout>
				Callout callout = new Callout(reader);
				this.content.add(callout);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("ClientData") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel"))
			{
				//<x:ClientData>
				ClientData clientData = new ClientData(reader);
				this.content.add(clientData);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				//<o:lock>
				Lock lock = new Lock(reader);
				this.content.add(lock);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("wrap") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				//<w10:wrap>
				Wrap wrap = new Wrap(reader);
				this.content.add(wrap);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("bordertop") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				//<w10:bordertop>
				TopBorder bordertop = new TopBorder(reader);
				this.content.add(bordertop);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				//<w10:borderbottom>
				BottomBorder borderbottom = new BottomBorder(reader);
				this.content.add(borderbottom);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("borderright") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				//<w10:borderright>
				RightBorder borderright = new RightBorder(reader);
				this.content.add(borderright);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("borderleft") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				//<w10:borderleft>
				LeftBorder borderleft = new LeftBorder(reader);
				this.content.add(borderleft);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("anchorlock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				//<w10:anchorlock>
				AnchorLock anchorlock = new AnchorLock();
				// AnchorLock is built without the reader, so it reads nothing from the stream; the
				// loop's next() steps past its tags. It is the only child constructed this way.
				this.content.add(anchorlock);
			}
            
			// This check runs after the child checks in the same pass, so parsing returns with the
			// reader still on the roundrect end tag. Only an end tag named roundrect in the vml
			// namespace ends the loop; end tags of children or of unknown elements do not.
			if (reader.get().isEndElement() && 
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("roundrect") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				break;
			}
            
            // Advances exactly one event per pass. The loop ends only on the closing tag or when
            // the reader throws, for example on malformed XML.
            reader.get().next();
		}
	}

	/**
	 * Starts from a fresh default instance and then copies every field. Strings are shared, being
	 * immutable, while the content entries and the style get their own clones, so changing the
	 * copy's children or style leaves the original unchanged.
	 */
	@Override
	public RoundedRectangle clone()
	{
		RoundedRectangle clone = new RoundedRectangle();
		
		clone.allowInCell = this.allowInCell;
		clone.allowOverlap = this.allowOverlap;
		clone.alternateText = this.alternateText;
		clone.blackWhiteMode = this.blackWhiteMode;
		clone.bottomBorderColor = this.bottomBorderColor;
		clone.boundingPolygon = this.boundingPolygon;
		clone.chromaKey = this.chromaKey;
		clone.clipToWrap = this.clipToWrap;
		clone.connectorType = this.connectorType;
		
		// Children are cloned in their original order, so the copy's toString lists them exactly
		// as the original does.
		for (IShapeElement element : this.content)
		{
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
		clone.horizontalRule3DShading = this.horizontalRule3DShading;
		clone.horizontalRuleStandardDisplay = this.horizontalRuleStandardDisplay;
		clone.existsInMasterSlide = this.existsInMasterSlide;
		clone.fillColor = this.fillColor;
		clone.forceDash = this.forceDash;
		clone.hideScriptAnchor = this.hideScriptAnchor;
		clone.hideShapeHandle = this.hideShapeHandle;
		clone.horizontalRuleAlignment = this.horizontalRuleAlignment;
		clone.horizontalRuleLengthPercentage = this.horizontalRuleLengthPercentage;
		clone.hyperlinkTarget = this.hyperlinkTarget;
		clone.id = this.id;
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
		
		// The check avoids calling clone on a null style; a copy of a shape without style keeps
		// style null and omits the attribute on output.
		if (this.style != null)
		{
			clone.style = this.style.clone();
		}
		
		clone.target = this.target;
		clone.textInsetMode = this.textInsetMode;
		clone.title = this.title;
		clone.topBorderColor = this.topBorderColor;
		clone.roundedCornerArcSize = this.roundedCornerArcSize;

        return clone;
	}

	/**
	 * Reports the value read from o:userdrawn and written back under that name.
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
	 * Returns the live list rather than a copy; adding or removing entries changes this shape's
	 * output and its later clones.
	 */
	public List<IShapeElement> getContent()
	{
		return content;
	}
	
	/**
	 * Flattens the child tree in pre-order: each direct child is followed by whatever that child's
	 * own getContentElements reports. For children [fill, textbox] where textbox reports [a, b],
	 * the result is [fill, textbox, a, b], assuming fill reports nothing.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		ArrayList<IContentElement> contentElements = new ArrayList<IContentElement>();

		// Iterating the IShapeElement list as IContentElement compiles only because IShapeElement
		// is a subtype of IContentElement.
		for (IContentElement element : this.content)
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
	 * Returns -1 when o:dgmnodekind was absent, empty, or never set.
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
	 * Returns -1.0 when o:hrpct was absent or never set.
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
	 * Returns -1.0 when o:spt was absent or never set; a present value always has the double form,
	 * such as 202.0.
	 */
	public double getOptionalNumberID()
	{
		return optionalNumberID;
	}
	
	public String getOptionalStringID()
	{
		return optionalStringID;
	}
	
	public BlackWhiteMode getPureBlackWhiteMode()
	{
		return pureBlackWhiteMode;
	}
	
	/**
	 * Returns -1 when o:regroupid was absent or never set.
	 */
	public int getRegroupID()
	{
		return regroupID;
	}
	
	public String getRightBorderColor()
	{
		return rightBorderColor;
	}
	
	public String getRoundedCornerArcSize()
	{
		return roundedCornerArcSize;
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
	 * May return null when no non-empty style attribute was parsed and setStyle was not called
	 * with an object.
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
	 * Reports the value read from and written as o:hrnoshade.
	 */
	public boolean hasEnableHorizontalRule3DShading()
	{
		return horizontalRule3DShading;
	}
	
	public boolean hasEnableHorizontalRuleStandardDisplay()
	{
		return horizontalRuleStandardDisplay;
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
	 * Reports the value read from and written as o:oned.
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
	 * Any negative value suppresses o:dgmnodekind on output, while 0 is written; the two other
	 * diagram setters follow the same rule.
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
	
	public void setEnableHorizontalRule3DShading(boolean horizontalRule3DShading)
	{
		this.horizontalRule3DShading = horizontalRule3DShading;
	}
	
	public void setEnableHorizontalRuleStandardDisplay(boolean horizontalRuleStandardDisplay)
	{
		this.horizontalRuleStandardDisplay = horizontalRuleStandardDisplay;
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
	 * Passing false makes toString write filled="f"; passing true writes nothing, matching the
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
	 * Any value above -1.0 is written, so 0.0 appears as o:hrpct="0.0"; passing -1.0 or less hides
	 * the attribute.
	 */
	public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage)
	{
		this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
	}
	
	public void setHyperlinkTarget(String hyperlinkTarget)
	{
		this.hyperlinkTarget = hyperlinkTarget;
	}
	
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
	 * Values above -1.0 are written through Double.toString, so 75 appears as "75.0"; -1.0 or less
	 * hides o:spt.
	 */
	public void setOptionalNumberID(double optionalNumberID)
	{
		this.optionalNumberID = optionalNumberID;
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
	
	public void setPureBlackWhiteMode(BlackWhiteMode pureBlackWhiteMode)
	{
		this.pureBlackWhiteMode = pureBlackWhiteMode;
	}
	
	/**
	 * A negative value hides o:regroupid on output; 0 and above are written.
	 */
	public void setRegroupID(int regroupID)
	{
		this.regroupID = regroupID;
	}
	
	public void setRightBorderColor(String rightBorderColor)
	{
		this.rightBorderColor = rightBorderColor;
	}
	
	/**
	 * The text is stored as given and only escaped when toString writes arcsize; null omits the
	 * attribute.
	 */
	public void setRoundedCornerArcSize(String roundedCornerArcSize)
	{
		this.roundedCornerArcSize = roundedCornerArcSize;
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
	 * Passing false makes toString write stroked="f"; true writes nothing, matching the default.
	 */
	public void setStroked(boolean stroked)
	{
		this.stroked = stroked;
	}
	
	/**
	 * Stores the given object itself, so later changes to it show in this shape's output; null
	 * omits the style attribute.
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
	 * Builds the attribute text first and wraps it in the start tag afterwards, then appends each
	 * child's text and the closing tag. Attributes appear in a fixed order: strings first, then
	 * flags, enums and numbers. A default instance with only allowOverlap set gives <v:roundrect
	 * o:allowoverlap="t"></v:roundrect>. The v: and o: prefixes are written as literal text and
	 * are not declared here.
	 */
	@Override
	public String toString()
	{
		// Every attribute added below begins with its own space, so wrapping this text after the
		// element name needs no separator logic.
		String element = "";
		String closeElement = "</v:roundrect>";

		// append attributes
		if (this.roundedCornerArcSize != null)
		{
			// Each string field passes through Util.encodeEscapeCharacters before quoting. A field
			// holding "" is still written, as an empty attribute.
			element += " arcsize=\"" + Util.encodeEscapeCharacters(this.roundedCornerArcSize) + "\"";
		}
		
		if (this.alternateText != null)
		{
			element += " alt=\"" + Util.encodeEscapeCharacters(this.alternateText) + "\"";
		}
		
		if (this.bottomBorderColor != null)
		{
			element += " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(this.bottomBorderColor) + "\"";
		}
		
		if (this.leftBorderColor != null)
		{
			element += " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(this.leftBorderColor) + "\"";
		}
		
		if (this.rightBorderColor != null)
		{
			element += " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(this.rightBorderColor) + "\"";
		}
		
		if (this.topBorderColor != null)
		{
			element += " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(this.topBorderColor) + "\"";
		}
		
		if (this.chromaKey != null)
		{
			element += " chromakey=\"" + Util.encodeEscapeCharacters(this.chromaKey) + "\"";
		}

		if (this.cssReference != null)
		{
			element += " class=\"" + Util.encodeEscapeCharacters(this.cssReference) + "\"";
		}
		
		if (this.coordinateSpaceOrigin != null)
		{
			element += " coordorigin=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceOrigin) + "\"";
		}
		
		if (this.coordinateSpaceSize != null)
		{
			element += " coordsize=\"" + Util.encodeEscapeCharacters(this.coordinateSpaceSize) + "\"";
		}
		
		if (this.fillColor != null)
		{
			element += " fillcolor=\"" + Util.encodeEscapeCharacters(this.fillColor) + "\"";
		}
		
		if (this.hyperlinkTarget != null)
		{
			element += " href=\"" + Util.encodeEscapeCharacters(this.hyperlinkTarget) + "\"";
		}
		
		if (this.id != null)
		{
			element += " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";
		}
		
		if (this.opacity != null)
		{
			element += " opacity=\"" + Util.encodeEscapeCharacters(this.opacity) + "\"";
		}

		if (this.optionalStringID != null)
		{
			element += " o:spid=\"" + Util.encodeEscapeCharacters(this.optionalStringID) + "\"";
		}

		if (this.strokeColor != null)
		{
			element += " strokecolor=\"" + Util.encodeEscapeCharacters(this.strokeColor) + "\"";
		}
		
		if (this.strokeWeight != null)
		{
			element += " strokeweight=\"" + Util.encodeEscapeCharacters(this.strokeWeight) + "\"";
		}
		
		// Style text is emitted only when its toString is non-empty, and unlike the other strings
		// it is not passed through Util.encodeEscapeCharacters.
		if (this.style != null && this.style.toString().length() > 0)
		{
			element += " style=\"" + this.style.toString() + "\"";
		}
		
		if (this.target != null)
		{
			element += " target=\"" + Util.encodeEscapeCharacters(this.target) + "\"";
		}
		
		if (this.title != null)
		{
			element += " title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";
		}
		
		if (this.boundingPolygon != null)
		{
			element += " wrapcoords=\"" + Util.encodeEscapeCharacters(this.boundingPolygon) + "\"";
		}
		
		// Flags whose default is false are written as "t" only when true; a false flag leaves no
		// attribute, the same as an absent one.
		if (this.allowInCell)
		{
			element += " o:allowincell=\"t\"";
		}
		
		if (this.allowOverlap)
		{
			element += " o:allowoverlap=\"t\"";
		}

		if (this.graphicalBullet)
		{
			element += " o:bullet=\"t\"";
		}

		if (this.enableButtonPressBehavior)
		{
			element += " o:button=\"t\"";
		}

		// Enum attributes are written through the matching Modifier ...ToString method only when
		// the field is not NONE.
		if (this.blackWhiteMode != BlackWhiteMode.NONE)
		{
			element += " o:bwmode=\"" + Modifier.blackWhiteModeToString(this.blackWhiteMode) + "\"";
		}
		
		if (this.normalBlackWhiteMode != BlackWhiteMode.NONE)
		{
			element += " o:bwnormal=\"" + Modifier.blackWhiteModeToString(this.normalBlackWhiteMode) + "\"";
		}

		if (this.pureBlackWhiteMode != BlackWhiteMode.NONE)
		{
			element += " o:bwpure=\"" + Modifier.blackWhiteModeToString(this.pureBlackWhiteMode) + "\"";
		}

		if (this.enableClipping)
		{
			element += " o:clip=\"t\"";
		}
		
		if (this.clipToWrap)
		{
			element += " o:cliptowrap=\"t\"";
		}

		if (this.connectorType != ConnectorType.NONE)
		{
			element += " o:connectortype=\"" + Modifier.connectorTypeToString(this.connectorType) + "\"";
		}

		// The zero-or-greater test treats -1 as unset, so diagramNodeLayoutID 3 gives
		// o:dgmlayout="3" and -1 gives nothing.
		if (this.diagramNodeLayoutID >= 0)
		{
			element += " o:dgmlayout=\"" + this.diagramNodeLayoutID + "\"";
		}
		
		if (this.diagramNodeRecentLayoutID >= 0)
		{
			element += " o:dgmlayoutmru=\"" + this.diagramNodeRecentLayoutID + "\"";
		}
		
		if (this.diagramNodeID >= 0)
		{
			element += " o:dgmnodekind=\"" + this.diagramNodeID + "\"";
		}
		
		if (this.enableDoubleClickNotification)
		{
			element += " o:doubleclicknotify=\"t\"";
		}
		
		// The test is inverted because filled defaults to true, so only the non-default false is
		// written.
		if (!this.filled)
		{
			element += " filled=\"f\"";
		}
		
		if (this.forceDash)
		{
			element += " o:forcedash=\"t\"";
		}

		if (this.horizontalRule)
		{
			element += " o:hr=\"t\"";
		}

		if (this.horizontalRuleAlignment != HorizontalAlignmentType.NONE)
		{
			element += " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(this.horizontalRuleAlignment) + "\"";
		}
		
		if (this.horizontalRule3DShading)
		{
			element += " o:hrnoshade=\"t\"";
		}
		
		// The comparison is strict, so exactly -1.0 is hidden; 25 gives o:hrpct="25.0" through
		// Double.toString.
		if (this.horizontalRuleLengthPercentage > -1.0)
		{
			element += " o:hrpct=\"" + Double.toString(this.horizontalRuleLengthPercentage) + "\"";
		}
		
		if (this.horizontalRuleStandardDisplay)
		{
			element += " o:hrstd=\"t\"";
		}

		if (this.textInsetMode != InsetMode.NONE)
		{
			element += " o:insetmode=\"" + Modifier.insetModeToString(this.textInsetMode) + "\"";
		}

		if (this.insetBorderFromPath)
		{
			element += " insetpen=\"t\"";
		}

		if (this.embeddedObject)
		{
			element += " o:ole=\"t\"";
		}
		
		if (this.displayEmbeddedObjectAsIcon)
		{
			element += " o:oleicon=\"t\"";
		}
		
		if (this.hideShapeHandle)
		{
			element += " o:oned=\"t\"";
		}
		
		if (this.preferRelativeResize)
		{
			element += " o:preferrelative=\"t\"";
		}
		
		if (this.print)
		{
			element += " print=\"t\"";
		}
		
		// The same zero-or-greater rule as the diagram values applies, so regroupID 0 is written.
		if (this.regroupID >= 0)
		{
			element += " o:regroupid=\"" + this.regroupID + "\"";
		}
		
		// The same strict -1.0 rule as o:hrpct applies; 202.0 gives o:spt="202.0".
		if (this.optionalNumberID > -1.0)
		{
			element += " o:spt=\"" + Double.toString(this.optionalNumberID) + "\"";
		}		
		
		// Inverted like filled: only stroked false is written, as "f".
		if (!this.stroked)
		{
			element += " stroked=\"f\"";
		}

		if (this.existsInMasterSlide)
		{
			element += " o:userdrawn=\"t\"";
		}

		if (this.hideScriptAnchor)
		{
			element += " o:userhidden=\"t\"";
		}		

		// start element with the namespace prefix
		element = "<v:roundrect" + element + ">";

		// append all of the children
		for (int i = 0; i < this.content.size(); i++)
		{
			// Null entries in the content list are skipped; every other child's toString is
			// appended unchanged, in list order.
			if (this.content.get(i) != null)
			{
				element += this.content.get(i).toString();
			}
		}

		// close the element
		element += closeElement;

		// An instance with no children and only default fields returns
		// <v:roundrect></v:roundrect>.
		return element;
	}

}
