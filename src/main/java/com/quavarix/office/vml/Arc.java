package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * VML arc shape. It is read from a v:arc element's attributes and child elements, and toString
 * writes it back as a v:arc element. Members left unset keep sentinel defaults: null for strings,
 * NONE for enums, -1 for numbers, and true for filled and stroked. toString relies on these
 * defaults to decide which attributes to omit.
 */
public class Arc implements IGroupElement, IVmlElement {
	/**
	 * Read from o:hr. It is written back as o:hr="t" only when true.
	 */
	private boolean horizontalRule;
	// specifies hyperlink address
	private String hyperlinkTarget;
	// specifies 3D shading. If value is false, horizontal rule displays with shading
	private boolean enableHorizontalRule3DShading;
	// specifies standard or simplified display of horizontal rule
	private boolean enableHorizontalRuleStandardDisplay;
	// specifies arc id
	private String shapeID;
	// specifies whether path defines inside or outside of stroke
	private boolean insetBorderFromPath;
	// specifies whether shape is OLE object
	private boolean embeddedObject;
	// specifies whether to display OLE shape as icon
	private boolean displayEmbeddedObjectAsIcon;
	// specifies whether to hide shape connection point
	private boolean hideShapeHandle;
	// specifies opacity
	private String opacity;
	// specifies whether to prefer relative resize
	private boolean preferRelativeResize;
	// specifies print state (on/off)
	private boolean print;
	// specifies optional string identifier of shape
	private String optionalStringID;
	// specifies line color
	private String strokeColor;
	// specifies line width
	private String strokeWeight;
	// specifies style
	private ShapeStyle style;
	// specifies target
	private String target;
	// specifies title
	private String title;
	// specifies whether shape is master shape
	private boolean existsInMasterSlide;
	// specifies whether to hide script anchor
	private boolean hideScriptAnchor;
	// specifies whether to allow object in table cell
	private boolean allowInCell;
	// specifies object wrap points
	private String boundingPolygon;
	// specifies whether to allow overlap
	private boolean allowOverlap;
	// specifies text to display when mouse hovers over shape
	private String alternateText;
	// specify color of bottom border
	private String bottomBorderColor;
	// specifies color of left border
	private String leftBorderColor;
	// specifies color of right border
	private String rightBorderColor;
	// specifies color of top border
	private String topBorderColor;
	// specifies whether to use graphic bullet
	private boolean graphicalBullet;
	// specifies button press behavior
	private boolean enableButtonPressBehavior;
	// specifies color for transparent area
	private String chromaKey;
	// specifies formatting
	private String cssReference;
	// specifies whether to enable clipping
	private boolean enableClipping;
	// specifies whether to clip to text-wrap path
	private boolean clipToWrap;
	// specifies coordinate system for path for current part
	private String coordinateSpaceOrigin;
	// specifies coordinate system for path for current part
	private String coordinateSpaceSize;
	// specifies whether to send double click notification
	private boolean enableDoubleClickNotification;
	// specifies fill color
	private String fillColor;
	// specifies whether to automatically add dash for large line width
	private boolean forceDash;
	// specifies black-and-white mode art data used to display the art
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	// specifies black-and-white mode for images
	private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
	// specifies black-and-white mode for bitmaps
	private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
	// specifies how the connectors are drawn
	private ConnectorType connectorType = ConnectorType.NONE;
	// specifies calculated layout mode
	private int diagramNodeLayoutID = -1;
	// specifies most recently used layout
	private int diagramNodeRecentLayoutID = -1;
	// specifies node ID
	private int diagramNodeID = -1;
	// specifies whether path has a filled interior
	private boolean filled = true;
	// specifies horizontal ruler alignment
	private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
	// specifies relative width for horizontal ruler
	private double horizontalRuleLengthPercentage = -1;
	// specifies how text is positioned in the object
	private InsetMode textInsetMode = InsetMode.NONE;
	// specifies ID of ungrouped shape before grouping
	private int regroupID = -1;
	// specifies optional number identifier of shape
	private double optionalNumberID = -1;
	// specifies whether object is stroked
	private boolean stroked = true;
	// specifies starting angle for arc
	private double startAngle = -1;
	// specifies ending angle for arc
	private double endAngle = -1;
	// specifies child elements
	private List<IShapeElement> content = new ArrayList<IShapeElement>();
	
	/**
	 * Creates an arc with every field at its default and an empty content list, so toString on it
	 * gives "<v:arc></v:arc>".
	 */
	public Arc() {}
	/**
	 * constructor
	 * 
	 * @param reader: XML stream reader to parse
	 * @throws XMLStreamException 
	 * */
	public Arc(InternalXMLStreamReader reader) throws XMLStreamException{
		// The reader must already be positioned on the v:arc start element. Attributes are read
		// from the current event before the reader advances, and parsing stops on the matching
		// v:arc end element.
		parseElement(reader);
	}
	/**
	 * parses XML stream into arc
	 * 
	 * @param reader: XML stream reader to parse
	 * @throws XMLStreamException 
	 * */
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {		
		// A null namespace selects attributes that carry no prefix, such as alt, fillcolor and
		// style. Prefixed attributes are looked up under the office namespace URI instead, and
		// toString writes those back with an "o:" prefix.
		String namespace = null;
		alternateText = reader.get().getAttributeValue(namespace, "alt");
		bottomBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
		leftBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
		rightBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
		topBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
		chromaKey = reader.get().getAttributeValue(namespace, "chromakey");
		cssReference = reader.get().getAttributeValue(namespace, "class");
		coordinateSpaceOrigin = reader.get().getAttributeValue(namespace, "coordorigin");
		coordinateSpaceSize = reader.get().getAttributeValue(namespace, "coordsize");
		fillColor = reader.get().getAttributeValue(namespace, "fillcolor");
		hyperlinkTarget = reader.get().getAttributeValue(namespace, "href");
		shapeID = reader.get().getAttributeValue(namespace, "id");
		opacity = reader.get().getAttributeValue(namespace, "opacity");
		optionalStringID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
		strokeColor = reader.get().getAttributeValue(namespace, "strokecolor");
		strokeWeight = reader.get().getAttributeValue(namespace, "strokeweight");
		target = reader.get().getAttributeValue(namespace, "target");
		title = reader.get().getAttributeValue(namespace, "title");
		boundingPolygon = reader.get().getAttributeValue(namespace, "wrapcoords");
		// The raw attribute strings are held in locals named after the XML attributes. Several of
		// them (filled, print, stroked, style, endAngle, startAngle) shadow fields of the same
		// name, which is why the assignments below must use "this.".
		String allowincell = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
		String allowoverlap = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		String bullet = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
		String button = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "button");
		String bwmode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
		String bwnormal = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		String bwpure = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
		String clip = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
		String cliptowrap = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		String connectortype = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
		String dgmlayout = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		String dgmlayoutmru = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		String dgmnodekind = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		String doubleclicknotify = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		String filled = reader.get().getAttributeValue(namespace, "filled");
		String forcedash = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
		String hr = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
		String hralign = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hralign");
		String hrnoshade = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		String hrpct = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrpct");
		String hrstd = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hrstd");
		String insetmode = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		String insetpen = reader.get().getAttributeValue(namespace, "insetpen");
		String ole = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
		String oleicon = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleicon");
		String oned = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
		String preferrelative = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		String print = reader.get().getAttributeValue(namespace, "print");
		String regroupid = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
		String spt = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
		String stroked = reader.get().getAttributeValue(namespace, "stroked");
		String userdrawn = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		String userhidden = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
		String style = reader.get().getAttributeValue(namespace, "style");
		String endAngle = reader.get().getAttributeValue(namespace, "endAngle");
		String startAngle = reader.get().getAttributeValue(namespace, "startAngle");
		// A field changes only when its attribute is present and non-empty. A missing or empty
		// attribute leaves the default in place, so filled and stroked stay true and the numeric
		// fields stay -1.
		if(allowincell!=null && allowincell.length()>0){this.allowInCell = Modifier.parseBoolean(allowincell);}
		if(allowoverlap!=null && allowoverlap.length()>0){this.allowOverlap = Modifier.parseBoolean(allowoverlap);}
		if(bullet!=null &&  bullet.length()>0){this.graphicalBullet = Modifier.parseBoolean(bullet);}
		if(button!=null && button.length()>0){this.enableButtonPressBehavior = Modifier.parseBoolean(button);}
		if(bwmode!=null && bwmode.length()>0){this.blackWhiteMode = Modifier.parseBlackWhiteMode(bwmode);}
		if(bwnormal!=null && bwnormal.length()>0){this.normalBlackWhiteMode = Modifier.parseBlackWhiteMode(bwnormal);}
		if(bwpure!=null && bwpure.length()>0){this.pureBlackWhiteMode = Modifier.parseBlackWhiteMode(bwpure);}
		if(clip!=null && clip.length()>0){this.enableClipping = Modifier.parseBoolean(clip);}
		if(cliptowrap!=null && cliptowrap.length()>0){this.clipToWrap = Modifier.parseBoolean(cliptowrap);}
		if(connectortype!=null && connectortype.length()>0){this.connectorType = Modifier.parseConnectorType(connectortype);}
		// Integer.parseInt throws NumberFormatException for text that is not a whole number, for
		// example "2.5". That exception ends parsing of the whole arc.
		if(dgmlayout!=null && dgmlayout.length()>0){this.diagramNodeLayoutID = Integer.parseInt(dgmlayout);}
		if(dgmlayoutmru!=null && dgmlayoutmru.length()>0){this.diagramNodeRecentLayoutID = Integer.parseInt(dgmlayoutmru);}
		if(dgmnodekind!=null && dgmnodekind.length()>0){this.diagramNodeID = Integer.parseInt(dgmnodekind);}
		if(doubleclicknotify!=null && doubleclicknotify.length()>0){this.enableDoubleClickNotification = Modifier.parseBoolean(doubleclicknotify);}
		// Must write this.filled, because the bare name is the local String. Without the prefix
		// this would assign to the local, which does not compile.
		if(filled!=null && filled.length()>0){this.filled = Modifier.parseBoolean(filled);}
		if(forcedash!=null && forcedash.length()>0){this.forceDash = Modifier.parseBoolean(forcedash);}
		if(hr!=null && hr.length()>0){this.horizontalRule = Modifier.parseBoolean(hr);}
		if(hralign!=null && hralign.length()>0){this.horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(hralign);}
		// The value of o:hrnoshade is stored as it is read, and toString writes o:hrnoshade="t"
		// whenever this field is true, so the attribute round-trips unchanged.
		if(hrnoshade!=null && hrnoshade.length()>0){this.enableHorizontalRule3DShading = Modifier.parseBoolean(hrnoshade);}
		// Parsed as a double, so toString writes it back in Double.toString form. For example,
		// o:hrpct="50" comes back out as o:hrpct="50.0".
		if(hrpct!=null && hrpct.length()>0){this.horizontalRuleLengthPercentage = Double.parseDouble(hrpct);}
		if(hrstd!=null && hrstd.length()>0){this.enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(hrstd);}		
		if(insetmode!=null && insetmode.length()>0){this.textInsetMode= Modifier.parseInsetMode(insetmode);}
		if(insetpen!=null && insetpen.length()>0){this.insetBorderFromPath = Modifier.parseBoolean(insetpen);}
		if(ole!=null && ole.length()>0){this.embeddedObject = Modifier.parseBoolean(ole);}
		if(oleicon!=null && oleicon.length()>0){this.displayEmbeddedObjectAsIcon = Modifier.parseBoolean(oleicon);}
		if(oned!=null && oned.length()>0){this.hideShapeHandle = Modifier.parseBoolean(oned);}
		if(preferrelative!=null && preferrelative.length()>0){this.preferRelativeResize = Modifier.parseBoolean(preferrelative);}
		if(print!=null && print.length()>0){this.print = Modifier.parseBoolean(print);}
		if(regroupid!=null && regroupid.length()>0){this.regroupID = Integer.parseInt(regroupid);}
		// o:spt is parsed as a double, so "75" is written back as "75.0". A value of -1 or lower
		// is never written, because toString treats it the same as absent.
		if(spt!=null && spt.length()>0){this.optionalNumberID = Double.parseDouble(spt);}
		if(stroked!=null && stroked.length()>0){this.stroked = Modifier.parseBoolean(stroked);}
		if(userdrawn!=null && userdrawn.length()>0){this.existsInMasterSlide = Modifier.parseBoolean(userdrawn);}
		if(userhidden!=null && userhidden.length()>0){this.hideScriptAnchor = Modifier.parseBoolean(userhidden);}
		// The style text is handed to ShapeStyle as a whole. An empty style attribute leaves style
		// null instead of creating an empty ShapeStyle.
		if(style!=null && style.length()>0){this.style = new ShapeStyle(style);}
		// The angles use -1 as "not set". toString writes an angle only when it is greater than
		// -1. So a parsed startAngle of -1, or anything lower such as -90, produces the same
		// output as no attribute at all, while -0.5 is still written.
		if(endAngle!=null && endAngle.length()>0){this.endAngle = Double.parseDouble(endAngle);}
		if(startAngle!=null && startAngle.length()>0){this.startAngle = Double.parseDouble(startAngle);}
		// Walks the event stream from the arc's own start element up to its end element. The first
		// event is the arc start element, which matches none of the child names, so it is simply
		// stepped over by next(). Events that match no branch, such as text, comments and
		// unrecognised elements, are also just stepped over.
		do{				
			// A child is recognised only when both the local name and the namespace URI match. A
			// fill element in any namespace other than VML falls through and is skipped. Because
			// unrecognised elements are walked event by event rather than skipped as a block, a
			// recognised element nested inside an unrecognised one is still added here as a direct
			// child.
			if(reader.get().isStartElement() && reader.get().getLocalName()!=null && reader.get().getNamespaceURI()!=null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				// The child constructor receives the same reader and reads from its current
				// position. The loop then continues from wherever that constructor leaves the
				// reader.
				Fill fill = new Fill(reader);
				content.add(fill);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&  reader.get().getLocalName().equals("formulas") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				FormulaSet formulaset = new FormulaSet(reader);
				content.add(formulaset);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&  reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				HandleSet handleset = new HandleSet(reader);
				content.add(handleset);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&  reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				ShapePath shapepath = new ShapePath(reader);
				content.add(shapepath);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&  reader.get().getLocalName().equals("stroke") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				Stroke stroke = new Stroke(reader);
				content.add(stroke);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("shadow") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				Shadow shadow = new Shadow(reader);
				content.add(shadow);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				TextBox textbox = new TextBox(reader);
				content.add(textbox);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("textpath") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				TextPath textpath = new TextPath(reader);
				content.add(textpath);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){
				Image image = new Image(reader);
				content.add(image);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("skew") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
				Skew skew = new Skew(reader);
				content.add(skew);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("extrusion") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
				Extrusion extrusion = new Extrusion(reader);
				content.add(extrusion);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
				Callout callout = new Callout(reader);
				content.add(callout);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("ClientData") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel")){
				ClientData clientdata = new ClientData(reader);
				content.add(clientdata);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")){
				Lock lock = new Lock(reader);
				content.add(lock);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("wrap") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
				Wrap wrap = new Wrap(reader);
				content.add(wrap);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("bordertop") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
				TopBorder bordertop = new TopBorder(reader);
				content.add(bordertop);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
				BottomBorder borderbottom = new BottomBorder(reader);
				content.add(borderbottom);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("borderright") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
				RightBorder borderright = new RightBorder(reader);
				content.add(borderright);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("borderleft") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){	
				LeftBorder borderleft = new LeftBorder(reader);
				content.add(borderleft);
			}else if(reader.get().isStartElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null &&reader.get().getLocalName().equals("anchorlock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")){
				// AnchorLock is built without the reader, so nothing inside or on the anchorlock
				// element is read. Any content it has is walked by this loop like unrecognised
				// events.
				AnchorLock anchorlock = new AnchorLock();
				this.content.add(anchorlock);
			}
			// The end check runs after the child checks on the same event, and only the VML arc
			// end element stops the loop. End elements of children or of other namespaces fall
			// through to next().
			if(reader.get().isEndElement() && reader.get().getLocalName()!=null &&reader.get().getNamespaceURI()!=null && reader.get().getLocalName().equals("arc")  && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")){break;};
			// Advances exactly one event per iteration. This is also what moves past the event a
			// child constructor stopped on.
			reader.get().next();
		}while(true);	
	}
	/**
	 * creates deep clone of arc
	 * */
	@Override
	public Arc clone(){
		// The copy starts from the no-arg constructor, so every field is overwritten below. That
		// includes filled and stroked, which would otherwise keep their default of true.
		Arc element = new Arc();
		element.allowInCell = allowInCell;
		element.allowOverlap = allowOverlap;
		element.alternateText = alternateText;
		element.blackWhiteMode = blackWhiteMode;
		element.bottomBorderColor = bottomBorderColor;
		element.boundingPolygon = boundingPolygon;
		element.chromaKey = chromaKey;
		element.clipToWrap = clipToWrap;
		element.connectorType = connectorType;
		// Each child is cloned in list order, so the copy's children are independent of this arc's
		// children and appear in the same order. A null entry in content would throw
		// NullPointerException here.
		for(IShapeElement child: content){element.content.add(child.clone());}
		element.coordinateSpaceOrigin = coordinateSpaceOrigin;
		element.coordinateSpaceSize = coordinateSpaceSize;
		element.cssReference = cssReference;
		element.diagramNodeID = diagramNodeID;
		element.diagramNodeLayoutID = diagramNodeLayoutID;
		element.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
		element.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
		element.enableButtonPressBehavior = enableButtonPressBehavior;
		element.enableClipping = enableClipping;
		element.enableDoubleClickNotification = enableDoubleClickNotification;
		element.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
		element.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
		element.existsInMasterSlide = existsInMasterSlide;
		element.fillColor = fillColor;
		element.forceDash = forceDash;
		element.hideScriptAnchor = hideScriptAnchor;
		element.hideShapeHandle = hideShapeHandle;
		element.horizontalRuleAlignment = horizontalRuleAlignment;
		element.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
		element.hyperlinkTarget = hyperlinkTarget;
		element.shapeID = shapeID;
		element.insetBorderFromPath = insetBorderFromPath;
		element.embeddedObject = embeddedObject;
		element.filled = filled;
		element.graphicalBullet = graphicalBullet;
		element.horizontalRule = horizontalRule;
		element.stroked = stroked;
		element.leftBorderColor = leftBorderColor;
		element.normalBlackWhiteMode = normalBlackWhiteMode;
		element.opacity = opacity;
		element.optionalNumberID = optionalNumberID;
		element.optionalStringID = optionalStringID;
		element.preferRelativeResize = preferRelativeResize;
		element.print = print;
		element.pureBlackWhiteMode = pureBlackWhiteMode;
		element.regroupID = regroupID;
		element.rightBorderColor = rightBorderColor;
		element.strokeColor = strokeColor;
		element.strokeWeight = strokeWeight;
		// A null style stays null in the copy. Otherwise the copy gets its own ShapeStyle, so
		// editing one arc's style leaves the other's alone. String and enum fields are shared,
		// since both are immutable.
		if(style!=null){element.style = style.clone();}
		element.target = target;
		element.textInsetMode = textInsetMode;
		element.title = title;
		element.topBorderColor = topBorderColor;
		element.startAngle = startAngle;
		element.endAngle = endAngle;
		return element;
	}
	/**
	 * return exists in master slide
	 * @return exists in master slide
	 */
	public boolean existsInMasterSlide() {return this.existsInMasterSlide;}
	/**
	 * return alternate text
	 * @return alternate text
	 */
	public String getAlternateText() {return this.alternateText;}
	/**
	 * return black white mode
	 * @return black white mode
	 */
	public BlackWhiteMode getBlackWhiteMode() {return this.blackWhiteMode;}
	/**
	 * return bottom border color
	 * @return bottom border color
	 */
	public String getBottomBorderColor() {return this.bottomBorderColor;}
	/**
	 * return bounding polygon
	 * @return bounding polygon
	 */
	public String getBoundingPolygon() {return this.boundingPolygon;}
	/**
	 * return chroma key
	 * @return chroma key
	 */
	public String getChromaKey() {return this.chromaKey;}
	/**
	 * return connector type
	 * @return connector type
	 */
	public ConnectorType getConnectorType() {return this.connectorType;}
	/**
	 * return content
	 * @return content
	 */
	public List<IShapeElement> getContent(){return content;}
	/**
	 * return content elements
	 * @return content elements
	 */
	@Override
	public List<IContentElement> getContentElements(){
		// Builds a new flat list in depth-first pre-order: each direct child comes first, followed
		// by everything it reports. For example, content [fill, textbox], where textbox reports
		// [p], yields [fill, textbox, p].
		List<IContentElement> elements = new ArrayList<IContentElement>();
		// Iterates the live content list returned by getContent, so children added through that
		// list are included. The list built here is new on each call, and changing it does not
		// affect this arc.
		for(IContentElement element: content){
			elements.add(element);
			elements.addAll(element.getContentElements());
		}
		return elements;
	}
	/**
	 * return coordinate space origin
	 * @return coordinate space origin
	 */
	public String getCoordinateSpaceOrigin(){return this.coordinateSpaceOrigin;}
	/**
	 * return coordinate space size
	 * @return coordinate space size
	 */
	public String getCoordinateSpaceSize(){return this.coordinateSpaceSize;}
	/**
	 * return css reference
	 * @return css reference
	 */
	public String getCssReference(){return this.cssReference;}
	/**
	 * return diagram node id
	 * @return diagram node id
	 */
	public int getDiagramNodeID(){return this.diagramNodeID;}
	/**
	 * return diagram node layout id
	 * @return diagram node layout id
	 */
	public int getDiagramNodeLayoutID(){return this.diagramNodeLayoutID;}
	/**
	 * return diagram node recent layout id
	 * @return diagram node recent layout id
	 */
	public int getDiagramNodeRecentLayoutID(){return this.diagramNodeRecentLayoutID;}
	/**
	 * return end angle
	 * @return end angle
	 */
	public double getEndAngle(){return this.endAngle;}
	/**
	 * return fill color
	 * @return fill color
	 */
	public String getFillColor(){return this.fillColor;}
	/**
	 * return horizontal ruler alignment
	 * @return horizontal ruler alignment
	 */
	public HorizontalAlignmentType getHorizontalRuleAlignment(){return this.horizontalRuleAlignment;}
	/**
	 * return horizontal ruler length percentage
	 * @return horizontal ruler length percentage
	 */
	public double getHorizontalRuleLengthPercentage(){return this.horizontalRuleLengthPercentage;}
	/**
	 * return hyperlink target
	 * @return hyperlink target
	 */
	public String getHyperlinkTarget(){return this.hyperlinkTarget;}
	/**
	 * return id
	 * @return id
	 */
	public String getID(){return this.shapeID;}
	/**
	 * return left border color
	 * @return left border color
	 */
	public String getLeftBorderColor(){return this.leftBorderColor;}
	/**
	 * return normal black white mode
	 * @return normal black white mode
	 */
	public BlackWhiteMode getNormalBlackWhiteMode(){return this.normalBlackWhiteMode;}
	/**
	 * return opacity
	 * @return opacity
	 */
	public String getOpacity(){return this.opacity;}
	/**
	 * return optional number id
	 * @return optional number id
	 */
	public double getOptionalNumberID(){return this.optionalNumberID;}
	/**
	 * return optional string id
	 * @return optional string id
	 */
	public String getOptionalStringID(){return this.optionalStringID;}
	/**
	 * return pure black white mode
	 * @return pure black white mode
	 */
	public BlackWhiteMode getPureBlackWhiteMode(){return this.pureBlackWhiteMode;}
	/**
	 * return regroup id
	 * @return regroup id
	 */
	public int getRegroupID(){return this.regroupID;}
	/**
	 * return right border color
	 * @return right border color
	 */
	public String getRightBorderColor(){return this.rightBorderColor;}
	/**
	 * return start angle
	 * @return start angle
	 */
	public double getStartAngle(){return this.startAngle;}	
	/**
	 * return stroke color
	 * @return stroke color
	 */
	public String getStrokeColor(){return this.strokeColor;}
	/**
	 * return stroke weight
	 * @return stroke weight
	 */
	public String getStrokeWeight(){return this.strokeWeight;}
	/**
	 * return style
	 * @return style
	 */
	public ShapeStyle getStyle(){return this.style;}
	/**
	 * return target
	 * @return target
	 */
	public String getTarget(){return this.target;}
	/**
	 * return inset mode
	 * @return inset mode
	 */
	public InsetMode getTextInsetMode(){return this.textInsetMode;}
	/**
	 * return title
	 * @return title
	 */
	public String getTitle(){return this.title;}
	/**
	 * return top border color
	 * @return top border color
	 */
	public String getTopBorderColor(){return this.topBorderColor;}
	/**
	 * has enable button press behavior
	 * @return true if has enable button press behavior
	 */
	public boolean hasEnableButtonPressBehavior() {return this.enableButtonPressBehavior;}
	/**
	 * has enable clipping
	 * @return true if has enable clipping
	 */
	public boolean hasEnableClipping() {return this.enableClipping;}
	/**
	 * has enable double click notification
	 * @return true if has enable double click notification
	 */
	public boolean hasEnableDoubleClickNotification() {return this.enableDoubleClickNotification;}
	/**
	 * has enable horizontal rule 3d shading
	 * @return true if has enable horizontal rule 3d shading
	 */
	public boolean hasEnableHorizontalRule3DShading() {return this.enableHorizontalRule3DShading;}
	/**
	 * has enable horizontal rule standard display
	 * @return true if has enable horizontal rule standard display
	 */
	public boolean hasEnableHorizontalRuleStandardDisplay() {return this.enableHorizontalRuleStandardDisplay;}
	/**
	 * is allow in cell
	 * @return true if is allow in cell
	 */
	public boolean isAllowInCell() {return this.allowInCell;}
	/**
	 * is allow overlap
	 * @return true if is allow overlap
	 */
	public boolean isAllowOverlap() {return this.allowOverlap;}
	/**
	 * is clip to wrap
	 * @return true if is clip to wrap
	 */
	public boolean isClipToWrap() {return this.clipToWrap;}
	/**
	 * is display embedded object as icon
	 * @return true if is display embedded object as icon
	 */
	public boolean isDisplayEmbeddedObjectAsIcon() {
		return this.displayEmbeddedObjectAsIcon;
	}
	/**
	 * is embedded object
	 * @return true if is embedded object
	 */
	public boolean isEmbeddedObject() {return this.embeddedObject;}
	/**
	 * is filled
	 * @return true if is filled
	 */
	public boolean isFilled() {return this.filled;}
	/**
	 * is force dash
	 * @return true if is force dash
	 */
	public boolean isForceDash() {return this.forceDash;}
	/**
	 * is graphical bullet
	 * @return true if is graphical bullet
	 */
	public boolean isGraphicalBullet() {return this.graphicalBullet;}
	/**
	 * is hide script anchor
	 * @return true if is hide script anchor
	 */
	public boolean isHideScriptAnchor() {return this.hideScriptAnchor;}
	/**
	 * is hide shape handle
	 * @return true if is hide shape handle
	 */
	public boolean isHideShapeHandle() {return this.hideShapeHandle;}
	/**
	 * is horizontal rule
	 * @return true if is horizontal rule
	 */
	public boolean isHorizontalRule() {return this.horizontalRule;}
	/**
	 * is inset border from path
	 * @return true is inset border from path
	 */
	public boolean isInsetBorderFromPath() {return this.insetBorderFromPath;}
	/**
	 * is prefer relative resize
	 * @return true is prefer relative resize
	 */
	public boolean isPreferRelativeResize() {return this.preferRelativeResize;}
	/**
	 * is print
	 * @return true if is print
	 */
	public boolean isPrint() {return this.print;}
	/**
	 * is stroke
	 * @return true if is stroke
	 */
	public boolean isStroked() {return this.stroked;}
	/**
	 * set allow in cell
	 * @param allowInCell: allow in cell to set
	 */
	public void setAllowInCell(boolean allowInCell) {this.allowInCell = allowInCell;}
	/**
	 * set allow overlap
	 * @param allowOverlap: allow overlap to set
	 */
	public void setAllowOverlap(boolean allowOverlap) {this.allowOverlap = allowOverlap;}
	/**
	 * set alternate text
	 * @param alternateText: alternate text to set
	 */
	public void setAlternateText(String alternateText) {this.alternateText = alternateText;}
	/**
	 * set black white mode
	 * @param blackWhiteMode: black white mode to set
	 */
	public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {this.blackWhiteMode = blackWhiteMode;}
	/**
	 * set bottom border color
	 * @param bottomBorderColor: bottom border color to set
	 */
	public void setBottomBorderColor(String bottomBorderColor) {this.bottomBorderColor = bottomBorderColor;}
	/**
	 * set bounding polygon
	 * @param boundingPolygon: bounding polygon to set
	 */
	public void setBoundingPolygon(String boundingPolygon) {this.boundingPolygon = boundingPolygon;}
	/**
	 * set chroma key
	 * @param chromaKey: chroma key to set
	 */
	public void setChromaKey(String chromaKey) {this.chromaKey = chromaKey;}
	/**
	 * set clip to wrap
	 * @param clipToWrap: clip to wrap to set
	 */
	public void setClipToWrap(boolean clipToWrap) {this.clipToWrap = clipToWrap;}
	/**
	 * set connector type
	 * @param connectorType: connector type to set
	 */
	public void setConnectorType(ConnectorType connectorType) {this.connectorType = connectorType;}
	/**
	 * set coordinate space origin
	 * @param coordinateSpaceOrigin: coordinate space origin to set
	 */
	public void setCoordinateSpaceOrigin(String coordinateSpaceOrigin) {this.coordinateSpaceOrigin = coordinateSpaceOrigin;}
	/**
	 * set coordinate space size
	 * @param coordinateSpaceSize: coordinate space size to set
	 */
	public void setCoordinateSpaceSize(String coordinateSpaceSize) {this.coordinateSpaceSize = coordinateSpaceSize;}
	/**
	 * set css reference
	 * @param cssReference: css reference to set
	 */
	public void setCssReference(String cssReference) {this.cssReference = cssReference;}
	/**
	 * set diagram node id
	 * @param nodeID: diagram node id to set
	 */
	public void setDiagramNodeID(int nodeID) {this.diagramNodeID = nodeID;}
	/**
	 * set diagram node layout id
	 * @param diagramNodeLayoutID: diagram node layout id to set
	 */
	public void setDiagramNodeLayoutID(int diagramNodeLayoutID) {this.diagramNodeLayoutID = diagramNodeLayoutID;}
	/**
	 * set diagram node recent layout id
	 * @param diagramNodeRecentLayoutID: diagram node recent layout id to set
	 */
	public void setDiagramNodeRecentLayoutID(int diagramNodeRecentLayoutID) {this.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;}
	/**
	 * set display embedded object as icon
	 * @param displayEmbeddedObjectAsIcon: display embedded object as icon to set
	 */
	public void setDisplayEmbeddedObjectAsIcon(boolean displayEmbeddedObjectAsIcon) {this.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;}
	/**
	 * set embedded object
	 * @param embeddedObject: embedded object to set
	 */
	public void setEmbeddedObject(boolean embeddedObject) {this.embeddedObject = embeddedObject;}
	/**
	 * set enable button press behavior
	 * @param enableButtonPressBehavior: button press behavior to set
	 */
	public void setEnableButtonPressBehavior(boolean enableButtonPressBehavior) {this.enableButtonPressBehavior = enableButtonPressBehavior;}
	/**
	 * set enable clipping
	 * @param enableClipping: clipping to set
	 */
	public void setEnableClipping(boolean enableClipping) {this.enableClipping = enableClipping;}
	/**
	 * set enable double click notification
	 * @param enableDoubleClickNotification: enable double click notification to set
	 */
	public void setEnableDoubleClickNotification(boolean enableDoubleClickNotification) {this.enableDoubleClickNotification = enableDoubleClickNotification;}
	/**
	 * set enable horizontal rule 3D shading
	 * @param enableHorizontalRule3DShading: enable horizontal rule 3D shading to set
	 */
	public void setEnableHorizontalRule3DShading(boolean enableHorizontalRule3DShading) {this.enableHorizontalRule3DShading = enableHorizontalRule3DShading;}
	/**
	 * set enable horizontal rule standard display
	 * @param enableHorizontalRuleStandardDisplay: enable horizontal rule standard display to set
	 */
	public void setEnableHorizontalRuleStandardDisplay(boolean enableHorizontalRuleStandardDisplay) {this.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;}
	/**
	 * set end angle
	 * @param endAngle: end angle to set
	 */
	public void setEndAngle(double endAngle){this.endAngle = endAngle;}
	/**
	 * set exist in master slide
	 * @param existsInMasterSlide: exists in master slide to set
	 */
	public void setExistsInMasterSlide(boolean existsInMasterSlide) {this.existsInMasterSlide = existsInMasterSlide;}
	/**
	 * set fill color
	 * @param fillColor: fill color to set
	 */
	public void setFillColor(String fillColor){this.fillColor = fillColor;}
	/**
	 * set filled
	 * @param filled: filled to set
	 */
	public void setFilled(boolean filled) {this.filled = filled;}
	/**
	 * set force dash
	 * @param forceDash: force dash to set
	 */
	public void setForceDash(boolean forceDash) {this.forceDash = forceDash;}
	/**
	 * set graphical bullet
	 * @param graphicalBullet: graphical bullet to set
	 */
	public void setGraphicalBullet(boolean graphicalBullet) {this.graphicalBullet = graphicalBullet;}
	/**
	 * set hide script anchor
	 * @param hideScriptAnchor: hide script anchor to set
	 */
	public void setHideScriptAnchor(boolean hideScriptAnchor) {this.hideScriptAnchor = hideScriptAnchor;}
	/**
	 * set hide shape handle
	 * @param hideShapeHandle: hide shape handle to set
	 */
	public void setHideShapeHandle(boolean hideShapeHandle) {this.hideShapeHandle = hideShapeHandle;}
	/**
	 * set horizontal rule
	 * @param horizontalRule: horizontal rule to set
	 */
	public void setHorizontalRule(boolean horizontalRule) {this.horizontalRule = horizontalRule;}
	/**
	 * set horizontal rule alignment
	 * @param horizontalRuleAlignment: horizontal rule alignment to set
	 */
	public void setHorizontalRuleAlignment(HorizontalAlignmentType horizontalRuleAlignment){this.horizontalRuleAlignment = horizontalRuleAlignment;}
	/**
	 * set horizontal rule length percentage
	 * @param horizontalRuleLengthPercentage: horizontal rule length percentage to set
	 */
	public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage){this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;}
	/**
	 * set hyperlink target
	 * @param hyperlinkTarget: hyperlink target to set
	 */
	public void setHyperlinkTarget(String hyperlinkTarget){this.hyperlinkTarget = hyperlinkTarget;}
	/**
	 * set id
	 * @param id: id to set
	 */
	public void setID(String id){this.shapeID = id;}
	/**
	 * set inset border from path
	 * @param insetBorderFromPath: inset border from path to set
	 */
	public void setInsetBorderFromPath(boolean insetBorderFromPath) {this.insetBorderFromPath = insetBorderFromPath;}
	/**
	 * set left border color
	 * @param leftBorderColor: left border color to set
	 */
	public void setLeftBorderColor(String leftBorderColor) {this.leftBorderColor = leftBorderColor;}
	/**
	 * set normal black white mode
	 * @param normalBlackWhiteMode: normal black white mode to set
	 */
	public void setNormalBlackWhiteMode(BlackWhiteMode normalBlackWhiteMode) {this.normalBlackWhiteMode = normalBlackWhiteMode;}
	/**
	 * set opacity
	 * @param opacity: opacity to set
	 */
	public void setOpacity(String opacity){this.opacity = opacity;}
	/**
	 * set optional number id
	 * @param optionalNumberID: optional number id to set
	 */
	public void setOptionalNumberID(double optionalNumberID) {this.optionalNumberID = optionalNumberID;}
	/**
	 * set optional string id
	 * @param optionalStringID: optional string id to set
	 */
	public void setOptionalStringID(String optionalStringID){this.optionalStringID = optionalStringID ;}
	/**
	 * set prefer relative resize
	 * @param preferRelativeResize: prefer relative resize to set
	 */
	public void setPreferRelativeResize(boolean preferRelativeResize) {this.preferRelativeResize = preferRelativeResize;}
	/**
	 * set print
	 * @param print: print to set
	 */
	public void setPrint(boolean print){this.print = print;}
	/**
	 * set pure black white mode
	 * @param pureBlackWhiteMode: pure black white mode to set
	 */
	public void setPureBlackWhiteMode(BlackWhiteMode pureBlackWhiteMode) {this.pureBlackWhiteMode = pureBlackWhiteMode;}
	/**
	 * set regroup id
	 * @param regroupID: regroup id to set
	 */
	public void setRegroupID(int regroupID) {this.regroupID = regroupID;}
	/**
	 * set right border color
	 * @param rightBorderColor: right border color to set
	 */
	public void setRightBorderColor(String rightBorderColor) {this.rightBorderColor = rightBorderColor;}
	/**
	 * set start angle
	 * @param startAngle: start angle to set
	 */
	public void setStartAngle(double startAngle){this.startAngle = startAngle;}
	/**
	 * set stroke color
	 * @param strokeColor: stroke color to set
	 */
	public void setStrokeColor(String strokeColor){this.strokeColor = strokeColor;}
	/**
	 * set stroke weight
	 * @param strokeWeight: stroke weight to set
	 */
	public void setStrokeWeight(String strokeWeight){this.strokeWeight = strokeWeight;}
	/**
	 * set stroked
	 * @param stroked: stroked to set
	 */
	public void setStroked(boolean stroked) {this.stroked = stroked;}
	/**
	 * set style
	 * @param style: style to set
	 */
	public void setStyle(ShapeStyle style){this.style = style;}
	/**
	 * set target
	 * @param target: target to set
	 */
	public void setTarget(String target){this.target = target;}
	/**
	 * set inset mode
	 * @param mode: inset mode to set
	 */
	public void setTextInsetMode(InsetMode mode){this.textInsetMode = mode;}
	/**
	 * set title 
	 * @param title: title to set
	 */
	public void setTitle(String title){this.title = title;}
	/**
	 * set top border color
	 * @param topBorderColor: top border color to set
	 */
	public void setTopBorderColor(String topBorderColor) {this.topBorderColor = topBorderColor;}
	/**
	 * returns arc in string format
	 * @return arc in string format
	 */
	@Override
	public String toString() {
		// Attributes are appended in a fixed order, each with a leading space, and the opening tag
		// is built only at the end. An arc with nothing set gives "<v:arc></v:arc>".
		String out = "";
		// Each string attribute is written only when it is non-null, and it is passed through
		// Util.encodeEscapeCharacters because it sits inside double quotes. An empty string that
		// is not null is still written, for example alt="".
		if(this.alternateText!=null){out += " alt=\"" + Util.encodeEscapeCharacters(this.alternateText) + "\"";}
		if(this.bottomBorderColor!=null){out += " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(bottomBorderColor) + "\"";}
		if(this.leftBorderColor!=null){out += " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(leftBorderColor) + "\"";}
		if(this.rightBorderColor!=null){out += " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(rightBorderColor) + "\"";}
		if(this.topBorderColor!=null){out += " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(topBorderColor) + "\"";}
		if(this.chromaKey!=null){out += " chromakey=\"" + Util.encodeEscapeCharacters(chromaKey) + "\"";}
		if(this.cssReference!=null){out += " class=\"" + Util.encodeEscapeCharacters(cssReference) + "\"";}
		if(this.coordinateSpaceOrigin!=null){out += " coordorigin=\"" + Util.encodeEscapeCharacters(coordinateSpaceOrigin) + "\"";}
		if(this.coordinateSpaceSize!=null){out += " coordsize=\"" + Util.encodeEscapeCharacters(coordinateSpaceSize) + "\"";}
		if(this.fillColor!=null){out += " fillcolor=\"" + Util.encodeEscapeCharacters(this.fillColor) + "\"";}
		if(this.hyperlinkTarget!=null){out += " href=\"" + Util.encodeEscapeCharacters(hyperlinkTarget) + "\"";}
		if(this.shapeID!=null){out += " id=\"" + Util.encodeEscapeCharacters(shapeID) + "\"";}
		if(this.opacity!=null){out += " opacity=\"" + Util.encodeEscapeCharacters(opacity) + "\"";} 
		if(this.optionalStringID!=null){out += " o:spid=\"" + Util.encodeEscapeCharacters(this.optionalStringID) + "\"";}
		if(this.strokeColor!=null){out += " strokecolor=\"" + Util.encodeEscapeCharacters(strokeColor) + "\"";}
		if(this.strokeWeight!=null){out += " strokeweight=\"" + Util.encodeEscapeCharacters(strokeWeight) + "\"";}
		// Unlike the other string attributes, the style text is inserted without
		// encodeEscapeCharacters. It is omitted when ShapeStyle renders to an empty string, even
		// if the style object exists.
		if(this.style!=null && this.style.toString().length() > 0){out += " style=\"" + style.toString() + "\"";}
		if(this.target!=null){out += " target=\"" + Util.encodeEscapeCharacters(target) + "\"";}
		if(this.title!=null){out += " title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";}
		if(this.boundingPolygon!=null){out += " wrapcoords=\"" + Util.encodeEscapeCharacters(boundingPolygon) + "\"";}
		// Booleans are written only when they differ from their field default. Fields that default
		// to false appear only as "t", and filled and stroked appear only as "f". An explicit
		// o:allowincell="f" in the source is therefore dropped on output, since false is already
		// the default.
		if(this.allowInCell == true){out += " o:allowincell=\"t\"";}
		if(this.allowOverlap == true){out += " o:allowoverlap=\"t\"";}
		if(this.graphicalBullet == true){out += " o:bullet=\"t\"";}
		if(this.enableButtonPressBehavior == true){out += " o:button=\"t\"";}
		// Enum attributes are omitted while they hold NONE. Any other value is converted back to
		// attribute text by the matching Modifier method.
		if(this.blackWhiteMode!=BlackWhiteMode.NONE){out += " o:bwmode=\"" + Modifier.blackWhiteModeToString(this.blackWhiteMode) + "\"";}
		if(this.normalBlackWhiteMode!=BlackWhiteMode.NONE){out += " o:bwnormal=\"" + Modifier.blackWhiteModeToString(this.normalBlackWhiteMode) + "\"";}
		if(this.pureBlackWhiteMode!=BlackWhiteMode.NONE){out += " o:bwpure=\"" + Modifier.blackWhiteModeToString(this.pureBlackWhiteMode) + "\"";}
		if(this.enableClipping == true){out += " o:clip=\"t\"";}
		if(this.clipToWrap == true){out += " o:cliptowrap=\"t\"";}
		if(this.connectorType!=ConnectorType.NONE){out += " o:connectortype=\"" + Modifier.connectorTypeToString(this.connectorType) + "\"";}
		// Integer IDs use -1 as "not set" and are written when they are 0 or greater. So 0 appears
		// as o:dgmlayout="0", while -1 and any other negative value are omitted.
		if(this.diagramNodeLayoutID>=0){out += " o:dgmlayout=\"" + this.diagramNodeLayoutID + "\"";}
		if(this.diagramNodeRecentLayoutID>=0){out += " o:dgmlayoutmru=\"" + this.diagramNodeRecentLayoutID + "\"";}
		if(this.diagramNodeID>=0){out += " o:dgmnodekind=\"" + this.diagramNodeID + "\"";}
		if(this.enableDoubleClickNotification == true){out += " o:doubleclicknotify=\"t\"";}
		// filled defaults to true, so only the false case needs writing. A parsed filled="t" is
		// therefore not repeated in the output.
		if(this.filled == false){out += " filled=\"f\"";}
		if(this.forceDash == true){out += " o:forcedash=\"t\"";}
		if(this.horizontalRule == true){out += " o:hr=\"t\"";}
		if(this.horizontalRuleAlignment!=HorizontalAlignmentType.NONE){out += " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(this.horizontalRuleAlignment) + "\"";}
		if(this.enableHorizontalRule3DShading == true){out += " o:hrnoshade=\"t\"";}
		// The double fields test > -1 rather than >= 0, so a fractional value such as -0.5 is
		// still written. Exactly -1, the default, is not.
		if(this.horizontalRuleLengthPercentage > -1){out += " o:hrpct=\"" + Double.toString(this.horizontalRuleLengthPercentage) + "\"";}
		if(this.enableHorizontalRuleStandardDisplay == true){out += " o:hrstd=\"t\"";}
		if(this.textInsetMode!=InsetMode.NONE){out += " o:insetmode=\"" + Modifier.insetModeToString(this.textInsetMode) + "\"";}	
		if(this.insetBorderFromPath == true){out += " insetpen=\"t\"";}
		if(this.embeddedObject == true){out += " o:ole=\"t\"";}
		if(this.displayEmbeddedObjectAsIcon == true){out += " o:oleicon=\"t\"";}
		if(this.hideShapeHandle == true){out += " o:oned=\"t\"";}
		if(this.preferRelativeResize == true){out += " o:preferrelative=\"t\"";}
		// print is written without a prefix, like filled and stroked, matching the unprefixed
		// attribute read in parseElement.
		if(this.print == true){out += " print=\"t\"";}
		if(this.regroupID>=0){out += " o:regroupid=\"" + this.regroupID + "\"";}
		if(this.optionalNumberID > -1){out += " o:spt=\"" + Double.toString(this.optionalNumberID) + "\"";}
		if(this.stroked == false){out += " stroked=\"f\"";}
		if(this.existsInMasterSlide == true){out += " o:userdrawn=\"t\"";}
		if(this.hideScriptAnchor == true){out += " o:userhidden=\"t\"";}
		// startAngle and endAngle are written with this exact camel case, which matches the
		// attribute names read in parseElement.
		if(this.startAngle > -1){out += " startAngle=\"" + Double.toString(this.startAngle) + "\"";}
		if(this.endAngle > -1){out += " endAngle=\"" + Double.toString(this.endAngle) + "\"";}
		// The output uses the v: and o: prefixes without declaring them. Those prefixes must be
		// bound by an enclosing element for the result to be well-formed XML.
		out = "<v:arc" + out + ">";
		// Children are written in list order, and null entries are skipped, since the content list
		// returned by getContent can be modified by callers.
		for(int i=0; i<this.content.size(); i++){if(content.get(i)!=null){out += this.content.get(i).toString();}}
		out += "</v:arc>";
		return out;	
	}
}
