/*
 * Models a VML rect element as a Java object. The reader constructor first copies the attributes
 * of the current start element into fields, turning flag, enum and number attributes into typed
 * values. It then walks the events that follow and builds one child object for each recognized
 * sub-element, in order, until it reaches the closing rect tag. toString writes the same data back
 * as a v:rect element, skipping any attribute whose field still holds its default, so an attribute
 * that parses to the default value is not written back. clone copies every field and gives the
 * copy its own child and style objects, and getContentElements flattens the child tree.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Rectangle implements IGroupElement, IVmlElement {

  /**
   * Flags from here on default to false; toString writes each one only when true, as "t". The
   * exceptions are filled and stroked, which default to true.
   */
  private boolean allowInCell;
  private boolean allowOverlap;
  private String alternateText;
  /**
   * The three black-and-white modes, connectorType, horizontalRuleAlignment and textInsetMode
   * start at NONE, which toString treats as unset and omits.
   */
  private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
  private String bottomBorderColor;
  private String boundingPolygon;
  private String chromaKey;
  private boolean clipToWrap;
  private ConnectorType connectorType = ConnectorType.NONE;
  /**
   * Holds the child elements in the order the parser met them. Both constructors create it and
   * nothing reassigns it, so it is never null. clone fills the copy's own list, and toString emits
   * the children in this order.
   */
  private List<IShapeElement> content;
  private String coordinateSpaceOrigin;
  private String coordinateSpaceSize;
  private String cssReference;
  /**
   * The value -1 marks the three diagram integers and regroupID as unset. toString writes them
   * only when they are zero or more, so a negative value that was parsed from input is also left
   * out of the output.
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
   * filled and stroked start as true, so an element without these attributes reads as filled and
   * stroked; toString writes them only when false, as "f".
   */
  private boolean filled = true;
  private boolean forceDash;
  private boolean hideScriptAnchor;
  private boolean hideShapeHandle;
  private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
  /**
   * The value -1 means unset; toString writes the percentage only when it is strictly above -1, so
   * 0 is written as "0.0".
   */
  private double horizontalRuleLengthPercentage = -1;
  private String hyperlinkTarget;
  private String identifier;
  private boolean insetBorderFromPath;
  private boolean embeddedObject;
  private boolean graphicalBullet;
  private boolean horizontalRule;
  private String leftBorderColor;
  private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
  private String opacity;
  /**
   * Stored as a double, so spt="75" is read as 75.0 and later written as "75.0". The value -1
   * again means unset.
   */
  private double optionalNumberID = -1;
  private String optionalStringID;
  private boolean preferRelativeResize;
  private boolean print;
  private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
  private int regroupID = -1;
  private String rightBorderColor;
  private String strokeColor;
  private String strokeWeight;
  private boolean stroked = true;
  /**
   * Stays null when the style attribute is absent or empty; otherwise ShapeStyle builds it from
   * the raw attribute text.
   */
  private ShapeStyle style;
  private String target;
  private InsetMode textInsetMode = InsetMode.NONE;
  private String title;
  private String topBorderColor;

  /**
   * Creates a shape with every field at its default and an empty child list; clone starts from
   * this constructor.
   */
  public Rectangle() {
    content = new ArrayList<>();
  }

  /**
   * Attributes are read from the reader's current event before any advancing, so the reader must
   * sit on the rect start element. The constructor returns with the reader on the matching end
   * element. Malformed numeric attributes raise NumberFormatException, and stream errors raise
   * XMLStreamException.
   */
  public Rectangle(InternalXMLStreamReader reader) throws XMLStreamException {
    // The list must exist before parseElement runs, because the child loop adds to it.
    content = new ArrayList<>();

    parseElement(reader);
  }

  /**
   * Works in two phases: it first takes every attribute from the start element, then scans forward
   * through child events. The attribute phase must come first, because the attributes are only
   * available while the reader is still on the start element.
   */
  private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
    // Parse attributes
    alternateText = reader.get().getAttributeValue(null, "alt");
    // A null namespace selects attributes without a prefix; the others are looked up in the office
    // namespace URI. getAttributeValue returns null for an absent attribute. These text fields
    // keep whatever string is present, even an empty one, and toString writes an empty one back,
    // for example as alt="".
    bottomBorderColor = reader.get()
                              .getAttributeValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
    leftBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
    rightBorderColor = reader.get()
                              .getAttributeValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
    topBorderColor = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
    chromaKey = reader.get().getAttributeValue(null, "chromakey");
    cssReference = reader.get().getAttributeValue(null, "class");
    coordinateSpaceOrigin = reader.get().getAttributeValue(null, "coordorigin");
    coordinateSpaceSize = reader.get().getAttributeValue(null, "coordsize");
    fillColor = reader.get().getAttributeValue(null, "fillcolor");
    hyperlinkTarget = reader.get().getAttributeValue(null, "href");
    identifier = reader.get().getAttributeValue(null, "id");
    opacity = reader.get().getAttributeValue(null, "opacity");
    optionalStringID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spid");
    strokeColor = reader.get().getAttributeValue(null, "strokecolor");
    strokeWeight = reader.get().getAttributeValue(null, "strokeweight");
    target = reader.get().getAttributeValue(null, "target");
    title = reader.get().getAttributeValue(null, "title");
    boundingPolygon = reader.get().getAttributeValue(null, "wrapcoords");

    // The typed attributes are collected here as raw strings and converted in the block that
    // follows, each only when present.
    String allowInCellString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "allowincell");
    String allowOverlapString = reader.get()
                                      .getAttributeValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
    String graphicalBulletString = reader.get()
                                         .getAttributeValue("urn:schemas-microsoft-com:office:office", "bullet");
    String enableButtonPressBehaviorString = reader.get()
                                                   .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                      "button");
    String blackWhiteModeString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
    String normalBlackWhiteModeString = reader.get()
                                              .getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
    String pureBlackWhiteModeString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
    String enableClippingString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "clip");
    String clipToWrapString = reader.get()
                                    .getAttributeValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
    String connectorTypeString = reader.get()
                                       .getAttributeValue("urn:schemas-microsoft-com:office:office", "connectortype");
    String diagramNodeLayoutIDString = reader.get()
                                             .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                "dgmlayout");
    String diagramNodeRecentLayoutIDString = reader.get()
                                                   .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                      "dgmlayoutmru");
    String diagramNodeIDString = reader.get()
                                       .getAttributeValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
    String enableDoubleClickNotificationString = reader.get()
                                                       .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                          "doubleclicknotify");
    String filledString = reader.get().getAttributeValue(null, "filled");
    String forceDashString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "forcedash");
    String horizontalRuleString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "hr");
    String horizontalRuleAlignmentString = reader.get()
                                                 .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                    "hralign");
    String enableHorizontalRule3DShadingString = reader.get()
                                                       .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                          "hrnoshade");
    String horizontalRuleLengthPercentageString = reader.get()
                                                        .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                           "hrpct");
    String enableHorizontalRuleStandardDisplayString = reader.get()
                                                             .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                                "hrstd");
    String textInsetModeString = reader.get()
                                       .getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
    String insetBorderFromPathString = reader.get().getAttributeValue(null, "insetpen");
    String embeddedObjectString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "ole");
    String displayEmbeddedObjectAsIconString = reader.get()
                                                     .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                        "oleicon");
    String hideShapeHandleString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oned");
    String preferRelativeResizeString = reader.get()
                                              .getAttributeValue("urn:schemas-microsoft-com:office:office",
                                                                 "preferrelative");
    String printString = reader.get().getAttributeValue(null, "print");
    String regroupIDString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "regroupid");
    String optionalNumberIDString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "spt");
    String strokedString = reader.get().getAttributeValue(null, "stroked");
    String existsInMasterSlideString = reader.get()
                                             .getAttributeValue("urn:schemas-microsoft-com:office:office", "userdrawn");
    String hideScriptAnchorString = reader.get()
                                          .getAttributeValue("urn:schemas-microsoft-com:office:office", "userhidden");
    String styleString = reader.get().getAttributeValue(null, "style");

    // Each conversion runs only for a non-null, non-empty string, so an absent attribute and an
    // empty one both leave the field at its default. The text-to-value mapping itself is done by
    // Modifier.
    if (allowInCellString != null && allowInCellString.length() > 0) {
      allowInCell = Modifier.parseBoolean(allowInCellString);
    }
    if (allowOverlapString != null && allowOverlapString.length() > 0) {
      allowOverlap = Modifier.parseBoolean(allowOverlapString);
    }
    if (graphicalBulletString != null && graphicalBulletString.length() > 0) {
      graphicalBullet = Modifier.parseBoolean(graphicalBulletString);
    }
    if (enableButtonPressBehaviorString != null && enableButtonPressBehaviorString.length() > 0) {
      enableButtonPressBehavior = Modifier.parseBoolean(enableButtonPressBehaviorString);
    }
    // The enum-typed modes, connector type, alignment and inset mode are mapped by Modifier;
    // without the attribute they stay NONE, and toString then leaves them out.
    if (blackWhiteModeString != null && blackWhiteModeString.length() > 0) {
      blackWhiteMode = Modifier.parseBlackWhiteMode(blackWhiteModeString);
    }
    if (normalBlackWhiteModeString != null && normalBlackWhiteModeString.length() > 0) {
      normalBlackWhiteMode = Modifier.parseBlackWhiteMode(normalBlackWhiteModeString);
    }
    if (pureBlackWhiteModeString != null && pureBlackWhiteModeString.length() > 0) {
      pureBlackWhiteMode = Modifier.parseBlackWhiteMode(pureBlackWhiteModeString);
    }
    if (enableClippingString != null && enableClippingString.length() > 0) {
      enableClipping = Modifier.parseBoolean(enableClippingString);
    }
    if (clipToWrapString != null && clipToWrapString.length() > 0) {
      clipToWrap = Modifier.parseBoolean(clipToWrapString);
    }
    if (connectorTypeString != null && connectorTypeString.length() > 0) {
      connectorType = Modifier.parseConnectorType(connectorTypeString);
    }
    // Integer.parseInt accepts only whole decimal numbers. Text such as "2.5" or "x" throws
    // NumberFormatException, which nothing here catches, so it propagates out of the constructor.
    if (diagramNodeLayoutIDString != null && diagramNodeLayoutIDString.length() > 0) {
      diagramNodeLayoutID = Integer.parseInt(diagramNodeLayoutIDString);
    }
    if (diagramNodeRecentLayoutIDString != null && diagramNodeRecentLayoutIDString.length() > 0) {
      diagramNodeRecentLayoutID = Integer.parseInt(diagramNodeRecentLayoutIDString);
    }
    if (diagramNodeIDString != null && diagramNodeIDString.length() > 0) {
      diagramNodeID = Integer.parseInt(diagramNodeIDString);
    }
    if (enableDoubleClickNotificationString != null && enableDoubleClickNotificationString.length() > 0) {
      enableDoubleClickNotification = Modifier.parseBoolean(enableDoubleClickNotificationString);
    }
    // Only an explicit attribute can turn filling off; when filled is absent, the field keeps its
    // default of true.
    if (filledString != null && filledString.length() > 0) {
      filled = Modifier.parseBoolean(filledString);
    }
    if (forceDashString != null && forceDashString.length() > 0) {
      forceDash = Modifier.parseBoolean(forceDashString);
    }
    if (horizontalRuleString != null && horizontalRuleString.length() > 0) {
      horizontalRule = Modifier.parseBoolean(horizontalRuleString);
    }
    if (horizontalRuleAlignmentString != null && horizontalRuleAlignmentString.length() > 0) {
      horizontalRuleAlignment = Modifier.parseHorizontalAlignmentType(horizontalRuleAlignmentString);
    }
    if (enableHorizontalRule3DShadingString != null && enableHorizontalRule3DShadingString.length() > 0) {
      enableHorizontalRule3DShading = Modifier.parseBoolean(enableHorizontalRule3DShadingString);
    }
    // Double.parseDouble turns hrpct="50" into 50.0. Non-numeric text throws NumberFormatException
    // out of the constructor.
    if (horizontalRuleLengthPercentageString != null && horizontalRuleLengthPercentageString.length() > 0) {
      horizontalRuleLengthPercentage = Double.parseDouble(horizontalRuleLengthPercentageString);
    }
    if (enableHorizontalRuleStandardDisplayString != null && enableHorizontalRuleStandardDisplayString.length() > 0) {
      enableHorizontalRuleStandardDisplay = Modifier.parseBoolean(enableHorizontalRuleStandardDisplayString);
    }
    if (textInsetModeString != null && textInsetModeString.length() > 0) {
      textInsetMode = Modifier.parseInsetMode(textInsetModeString);
    }
    if (insetBorderFromPathString != null && insetBorderFromPathString.length() > 0) {
      insetBorderFromPath = Modifier.parseBoolean(insetBorderFromPathString);
    }
    if (embeddedObjectString != null && embeddedObjectString.length() > 0) {
      embeddedObject = Modifier.parseBoolean(embeddedObjectString);
    }
    if (displayEmbeddedObjectAsIconString != null && displayEmbeddedObjectAsIconString.length() > 0) {
      displayEmbeddedObjectAsIcon = Modifier.parseBoolean(displayEmbeddedObjectAsIconString);
    }
    if (hideShapeHandleString != null && hideShapeHandleString.length() > 0) {
      hideShapeHandle = Modifier.parseBoolean(hideShapeHandleString);
    }
    if (preferRelativeResizeString != null && preferRelativeResizeString.length() > 0) {
      preferRelativeResize = Modifier.parseBoolean(preferRelativeResizeString);
    }
    if (printString != null && printString.length() > 0) {
      print = Modifier.parseBoolean(printString);
    }
    // regroupid goes through Integer.parseInt in the same way as the diagram ids, so regroupid="4"
    // stores 4.
    if (regroupIDString != null && regroupIDString.length() > 0) {
      regroupID = Integer.parseInt(regroupIDString);
    }
    // spt is parsed as a double rather than an int, so decimal text such as "75.5" is accepted.
    if (optionalNumberIDString != null && optionalNumberIDString.length() > 0) {
      optionalNumberID = Double.parseDouble(optionalNumberIDString);
    }
    // As with filled, stroked stays true unless the attribute is explicitly present.
    if (strokedString != null && strokedString.length() > 0) {
      stroked = Modifier.parseBoolean(strokedString);
    }
    if (existsInMasterSlideString != null && existsInMasterSlideString.length() > 0) {
      existsInMasterSlide = Modifier.parseBoolean(existsInMasterSlideString);
    }
    if (hideScriptAnchorString != null && hideScriptAnchorString.length() > 0) {
      hideScriptAnchor = Modifier.parseBoolean(hideScriptAnchorString);
    }
    // The raw style text is handed to ShapeStyle as is; on output, toString inserts the style's
    // own string without escaping it.
    if (styleString != null && styleString.length() > 0) {
      style = new ShapeStyle(styleString);
    }

    // Parse elements
    while (true) {
      // Each pass looks at the current event. isStartElement is tested first, so getLocalName and
      // getNamespaceURI are only queried on element events, where StAX defines them. A match needs
      // both the local name and the namespace URI, so an element with the same name in another
      // namespace is not picked up.
      if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("fill") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        // The child constructor reads from the same reader. When it returns, this pass still runs
        // the end-tag check and the next() call below, so wherever the child leaves the reader
        // decides what the following pass sees.
        final Fill fill = new Fill(reader);
        content.add(fill);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("formulas") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final FormulaSet formulaSet = new FormulaSet(reader);
        content.add(formulaSet);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("handles") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final HandleSet handleSet = new HandleSet(reader);
        content.add(handleSet);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("path") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final ShapePath shapePath = new ShapePath(reader);
        content.add(shapePath);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("stroke") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final Stroke stroke = new Stroke(reader);
        content.add(stroke);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("shadow") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final Shadow shadow = new Shadow(reader);
        content.add(shadow);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("textbox") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final TextBox textBox = new TextBox(reader);
        content.add(textBox);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("textpath") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        final TextPath textPath = new TextPath(reader);
        content.add(textPath);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("imagedata") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) {
        // The imagedata element becomes an Image child.
        final Image image = new Image(reader);
        content.add(image);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("skew") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
        // Skew, Extrusion, Callout and Lock below are matched in the office namespace rather than
        // the VML one.
        final Skew skew = new Skew(reader);
        content.add(skew);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("extrusion") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
        final Extrusion extrusion = new Extrusion(reader);
        content.add(extrusion);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("callout") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
        final Callout callout = new Callout(reader);
        content.add(callout);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("ClientData") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:excel")) {
        // ClientData is matched case-sensitively, with a capital C and D, in the excel namespace.
        final ClientData clientData = new ClientData(reader);
        content.add(clientData);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("lock") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
        final Lock lock = new Lock(reader);
        content.add(lock);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("wrap") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
        // Wrap, the four border elements and anchorlock are matched in the word namespace.
        final Wrap wrap = new Wrap(reader);
        content.add(wrap);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("bordertop") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
        final TopBorder topBorder = new TopBorder(reader);
        content.add(topBorder);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("borderbottom") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
        final BottomBorder bottomBorder = new BottomBorder(reader);
        content.add(bottomBorder);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("borderright") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
        final RightBorder rightBorder = new RightBorder(reader);
        content.add(rightBorder);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("borderleft") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
        final LeftBorder leftBorder = new LeftBorder(reader);
        content.add(leftBorder);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("anchorlock") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) {
        // AnchorLock is built without the reader, so nothing inside anchorlock is read. The loop
        // then steps through that element's events like any other.
        final AnchorLock anchorLock = new AnchorLock();
        content.add(anchorLock);
      }

      // The scan stops only at the end event of a rect in the VML namespace. It breaks before
      // next(), so the reader stays on that closing tag for the caller. This check runs after the
      // dispatch on every pass.
      if (reader.get().isEndElement() && reader.get().getLocalName() != null &&
          reader.get().getNamespaceURI() != null &&
          reader.get().getLocalName().equals("rect") &&
          reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
        break;

      // Start elements not listed above are not consumed as a unit. This call steps through their
      // events one at a time, so a listed element nested inside one of them is still added to this
      // shape's content.
      reader.get().next();
    }
  }

  /**
   * Scalar, string and enum-typed fields are assigned directly. Each child and the style are
   * cloned, so the copy gets its own child and style objects. Because the copy starts from the
   * no-argument constructor, it has a separate content list.
   */
  @Override
  public Rectangle clone() {
    final Rectangle clone = new Rectangle();

    clone.allowInCell = allowInCell;
    clone.allowOverlap = allowOverlap;
    clone.alternateText = alternateText;
    clone.blackWhiteMode = blackWhiteMode;
    clone.bottomBorderColor = bottomBorderColor;
    clone.boundingPolygon = boundingPolygon;
    clone.chromaKey = chromaKey;
    clone.clipToWrap = clipToWrap;
    clone.connectorType = connectorType;

    // Children are cloned in list order, so the copy keeps the same document order for toString.
    for (IShapeElement element : content) {
      clone.content.add(element.clone());
    }

    clone.coordinateSpaceOrigin = coordinateSpaceOrigin;
    clone.coordinateSpaceSize = coordinateSpaceSize;
    clone.cssReference = cssReference;
    clone.diagramNodeID = diagramNodeID;
    clone.diagramNodeLayoutID = diagramNodeLayoutID;
    clone.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
    clone.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
    clone.enableButtonPressBehavior = enableButtonPressBehavior;
    clone.enableClipping = enableClipping;
    clone.enableDoubleClickNotification = enableDoubleClickNotification;
    clone.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
    clone.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
    clone.existsInMasterSlide = existsInMasterSlide;
    clone.fillColor = fillColor;
    clone.forceDash = forceDash;
    clone.hideScriptAnchor = hideScriptAnchor;
    clone.hideShapeHandle = hideShapeHandle;
    clone.horizontalRuleAlignment = horizontalRuleAlignment;
    clone.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
    clone.hyperlinkTarget = hyperlinkTarget;
    clone.identifier = identifier;
    clone.insetBorderFromPath = insetBorderFromPath;
    clone.embeddedObject = embeddedObject;
    clone.filled = filled;
    clone.graphicalBullet = graphicalBullet;
    clone.horizontalRule = horizontalRule;
    clone.stroked = stroked;
    clone.leftBorderColor = leftBorderColor;
    clone.normalBlackWhiteMode = normalBlackWhiteMode;
    clone.opacity = opacity;
    clone.optionalNumberID = optionalNumberID;
    clone.optionalStringID = optionalStringID;
    clone.preferRelativeResize = preferRelativeResize;
    clone.print = print;
    clone.pureBlackWhiteMode = pureBlackWhiteMode;
    clone.regroupID = regroupID;
    clone.rightBorderColor = rightBorderColor;
    clone.strokeColor = strokeColor;
    clone.strokeWeight = strokeWeight;

    // A null style stays null in the copy, because the new instance starts with no style.
    if (style != null) {
      clone.style = style.clone();
    }

    clone.target = target;
    clone.textInsetMode = textInsetMode;
    clone.title = title;
    clone.topBorderColor = topBorderColor;

    return clone;
  }

  /**
   * Holds the parsed userdrawn flag, or false when the attribute was absent.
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
   * Returns the live list rather than a copy. Adding or removing entries changes this shape and
   * what toString emits.
   */
  public List<IShapeElement> getContent() {
    return content;
  }

  /**
   * Builds a pre-order flattening: each direct child, followed by everything that child reports
   * from its own getContentElements. For example, content [Fill, TextBox], where TextBox reports
   * [X], gives [Fill, TextBox, X]. A new list is built on every call.
   */
  @Override
  public List<IContentElement> getContentElements() {
    final List<IContentElement> contentElements = new ArrayList<>();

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
   * Returns -1 when dgmnodekind was absent or empty.
   */
  public int getDiagramNodeID() {
    return diagramNodeID;
  }

  /**
   * Returns -1 when dgmlayout was absent or empty.
   */
  public int getDiagramNodeLayoutID() {
    return diagramNodeLayoutID;
  }

  /**
   * Returns -1 when dgmlayoutmru was absent or empty.
   */
  public int getDiagramNodeRecentLayoutID() {
    return diagramNodeRecentLayoutID;
  }

  public String getFillColor() {
    return fillColor;
  }

  public HorizontalAlignmentType getHorizontalRuleAlignment() {
    return horizontalRuleAlignment;
  }

  /**
   * Returns -1 when no non-empty hrpct attribute was parsed.
   */
  public double getHorizontalRuleLengthPercentage() {
    return horizontalRuleLengthPercentage;
  }

  public String getHyperlinkTarget() {
    return hyperlinkTarget;
  }

  /**
   * Returns the id attribute text, or null when it was absent.
   */
  public String getID() {
    return identifier;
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
   * Returns -1 when no non-empty spt attribute was parsed.
   */
  public double getOptionalNumberID() {
    return optionalNumberID;
  }

  /**
   * Holds the spid attribute text from the office namespace, or null when it was absent.
   */
  public String getOptionalStringID() {
    return optionalStringID;
  }

  public BlackWhiteMode getPureBlackWhiteMode() {
    return pureBlackWhiteMode;
  }

  /**
   * Returns -1 when regroupid was absent or empty.
   */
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
   * Returns null when no non-empty style attribute was parsed. The object is shared, not copied.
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

  public String getTopBorderColor() {
    return topBorderColor;
  }

  /**
   * Holds the parsed button attribute, or false when it was absent.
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
   * Holds the parsed hrnoshade attribute, or false when it was absent.
   */
  public boolean hasEnableHorizontalRule3DShading() {
    return enableHorizontalRule3DShading;
  }

  public boolean hasEnableHorizontalRuleStandardDisplay() {
    return enableHorizontalRuleStandardDisplay;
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

  public boolean isHideScriptAnchor() {
    return hideScriptAnchor;
  }

  /**
   * Holds the parsed oned attribute, or false when it was absent.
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
   * Setting NONE makes toString omit o:bwmode.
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
   * A negative value makes toString omit o:dgmnodekind; 0 is still written.
   */
  public void setDiagramNodeID(int diagramNodeID) {
    this.diagramNodeID = diagramNodeID;
  }

  /**
   * A negative value makes toString omit o:dgmlayout.
   */
  public void setDiagramNodeLayoutID(int diagramNodeLayoutID) {
    this.diagramNodeLayoutID = diagramNodeLayoutID;
  }

  /**
   * A negative value makes toString omit o:dgmlayoutmru.
   */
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
   * Only false changes the output, adding filled="f"; true writes nothing because it matches the
   * parser's default.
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
   * Any value at or below -1 suppresses o:hrpct in toString; -0.5 is still written.
   */
  public void setHorizontalRuleLengthPercentage(double horizontalRuleLengthPercentage) {
    this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
  }

  public void setHyperlinkTarget(String hyperlinkTarget) {
    this.hyperlinkTarget = hyperlinkTarget;
  }

  public void setID(String identifier) {
    this.identifier = identifier;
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
   * Any value at or below -1 suppresses o:spt in toString.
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
   * A negative value makes toString omit o:regroupid.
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

  /**
   * Only false is serialized, as stroked="f".
   */
  public void setStroked(boolean stroked) {
    this.stroked = stroked;
  }

  /**
   * Stores the given object without copying it. A null style, or one whose toString is empty,
   * omits the style attribute.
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
   * Builds the attribute text first, each piece with a leading space, then wraps it in the rect
   * start tag, so the tag stays well formed with no attributes at all: a shape with every field at
   * its default yields "<v:rect></v:rect>". Attributes appear in this fixed order, whatever order
   * the input had. The v: and o: prefixes are written without namespace declarations, so the
   * surrounding XML must declare them.
   */
  @Override
  public String toString() {
    String rectString = "";

    // Begin rect tag
    // Handle attributes
    if (alternateText != null) {
      // Text fields are passed through Util.encodeEscapeCharacters before quoting. A non-null but
      // empty value is still written, for example as alt="".
      rectString += " alt=\"" + Util.encodeEscapeCharacters(alternateText) + "\"";
    }
    if (bottomBorderColor != null) {
      rectString += " o:borderbottomcolor=\"" + Util.encodeEscapeCharacters(bottomBorderColor) + "\"";
    }
    if (leftBorderColor != null) {
      rectString += " o:borderleftcolor=\"" + Util.encodeEscapeCharacters(leftBorderColor) + "\"";
    }
    if (rightBorderColor != null) {
      rectString += " o:borderrightcolor=\"" + Util.encodeEscapeCharacters(rightBorderColor) + "\"";
    }
    if (topBorderColor != null) {
      rectString += " o:bordertopcolor=\"" + Util.encodeEscapeCharacters(topBorderColor) + "\"";
    }
    if (chromaKey != null) {
      rectString += " chromakey=\"" + Util.encodeEscapeCharacters(chromaKey) + "\"";
    }
    if (cssReference != null) {
      rectString += " class=\"" + Util.encodeEscapeCharacters(cssReference) + "\"";
    }
    if (coordinateSpaceOrigin != null) {
      rectString += " coordorigin=\"" + Util.encodeEscapeCharacters(coordinateSpaceOrigin) + "\"";
    }
    if (coordinateSpaceSize != null) {
      rectString += " coordsize=\"" + Util.encodeEscapeCharacters(coordinateSpaceSize) + "\"";
    }
    if (fillColor != null) {
      rectString += " fillcolor=\"" + Util.encodeEscapeCharacters(fillColor) + "\"";
    }
    if (hyperlinkTarget != null) {
      rectString += " href=\"" + Util.encodeEscapeCharacters(hyperlinkTarget) + "\"";
    }
    if (identifier != null) {
      rectString += " id=\"" + Util.encodeEscapeCharacters(identifier) + "\"";
    }
    if (opacity != null) {
      rectString += " opacity=\"" + Util.encodeEscapeCharacters(opacity) + "\"";
    }
    if (optionalStringID != null) {
      rectString += " o:spid=\"" + Util.encodeEscapeCharacters(optionalStringID) + "\"";
    }
    if (strokeColor != null) {
      rectString += " strokecolor=\"" + Util.encodeEscapeCharacters(strokeColor) + "\"";
    }
    if (strokeWeight != null) {
      rectString += " strokeweight=\"" + Util.encodeEscapeCharacters(strokeWeight) + "\"";
    }
    // Style is written without Util.encodeEscapeCharacters, and only when its string form is
    // non-empty. ShapeStyle's toString is called twice here.
    if (style != null && style.toString().length() > 0) {
      rectString += " style=\"" + style.toString() + "\"";
    }
    if (target != null) {
      rectString += " target=\"" + Util.encodeEscapeCharacters(target) + "\"";
    }
    if (title != null) {
      rectString += " title=\"" + Util.encodeEscapeCharacters(title) + "\"";
    }
    if (boundingPolygon != null) {
      rectString += " wrapcoords=\"" + Util.encodeEscapeCharacters(boundingPolygon) + "\"";
    }

    // Flags that default to false are written only when true, always as "t"; a false flag produces
    // no attribute.
    if (allowInCell) {
      rectString += " o:allowincell=\"t\"";
    }
    if (allowOverlap) {
      rectString += " o:allowoverlap=\"t\"";
    }
    if (graphicalBullet) {
      rectString += " o:bullet=\"t\"";
    }
    if (enableButtonPressBehavior) {
      rectString += " o:button=\"t\"";
    }
    // Enum-typed values are turned into text by Modifier and written only when they differ from
    // NONE.
    if (blackWhiteMode != BlackWhiteMode.NONE) {
      rectString += " o:bwmode=\"" + Modifier.blackWhiteModeToString(blackWhiteMode) + "\"";
    }
    if (normalBlackWhiteMode != BlackWhiteMode.NONE) {
      rectString += " o:bwnormal=\"" + Modifier.blackWhiteModeToString(normalBlackWhiteMode) + "\"";
    }
    if (pureBlackWhiteMode != BlackWhiteMode.NONE) {
      rectString += " o:bwpure=\"" + Modifier.blackWhiteModeToString(pureBlackWhiteMode) + "\"";
    }
    if (enableClipping) {
      rectString += " o:clip=\"t\"";
    }
    if (clipToWrap) {
      rectString += " o:cliptowrap=\"t\"";
    }
    if (connectorType != ConnectorType.NONE) {
      rectString += " o:connectortype=\"" + Modifier.connectorTypeToString(connectorType) + "\"";
    }
    // A layout id of 0 or more is written in decimal, so 3 becomes o:dgmlayout="3". A value of -1
    // or any other negative value is skipped.
    if (diagramNodeLayoutID >= 0) {
      rectString += " o:dgmlayout=\"" + diagramNodeLayoutID + "\"";
    }
    if (diagramNodeRecentLayoutID >= 0) {
      rectString += " o:dgmlayoutmru=\"" + diagramNodeRecentLayoutID + "\"";
    }
    if (diagramNodeID >= 0) {
      rectString += " o:dgmnodekind=\"" + diagramNodeID + "\"";
    }
    if (enableDoubleClickNotification) {
      rectString += " o:doubleclicknotify=\"t\"";
    }
    // filled defaults to true, so only the false case is written, as "f".
    if (!filled) {
      rectString += " filled=\"f\"";
    }
    if (forceDash) {
      rectString += " o:forcedash=\"t\"";
    }
    if (horizontalRule) {
      rectString += " o:hr=\"t\"";
    }
    if (horizontalRuleAlignment != HorizontalAlignmentType.NONE) {
      rectString += " o:hralign=\"" + Modifier.horizontalAlignmentTypeToString(horizontalRuleAlignment) + "\"";
    }
    if (enableHorizontalRule3DShading) {
      rectString += " o:hrnoshade=\"t\"";
    }
    // Double.toString renders 50 as "50.0", so hrpct="50" round-trips as o:hrpct="50.0".
    if (horizontalRuleLengthPercentage > -1) {
      rectString += " o:hrpct=\"" + Double.toString(horizontalRuleLengthPercentage) + "\"";
    }
    if (enableHorizontalRuleStandardDisplay) {
      rectString += " o:hrstd=\"t\"";
    }
    if (textInsetMode != InsetMode.NONE) {
      rectString += " o:insetmode=\"" + Modifier.insetModeToString(textInsetMode) + "\"";
    }
    if (insetBorderFromPath) {
      rectString += " insetpen=\"t\"";
    }
    if (embeddedObject) {
      rectString += " o:ole=\"t\"";
    }
    if (displayEmbeddedObjectAsIcon) {
      rectString += " o:oleicon=\"t\"";
    }
    if (hideShapeHandle) {
      rectString += " o:oned=\"t\"";
    }
    if (preferRelativeResize) {
      rectString += " o:preferrelative=\"t\"";
    }
    if (print) {
      rectString += " print=\"t\"";
    }
    // Written only for values of 0 or more, the same rule as the diagram ids.
    if (regroupID >= 0) {
      rectString += " o:regroupid=\"" + regroupID + "\"";
    }
    // The same rule as hrpct applies: a value strictly above -1 is written, so an spt parsed from
    // "75" comes out as "75.0".
    if (optionalNumberID > -1) {
      rectString += " o:spt=\"" + Double.toString(optionalNumberID) + "\"";
    }
    // stroked defaults to true, so only the false case is written, as "f".
    if (!stroked) {
      rectString += " stroked=\"f\"";
    }
    if (existsInMasterSlide) {
      rectString += " o:userdrawn=\"t\"";
    }
    if (hideScriptAnchor) {
      rectString += " o:userhidden=\"t\"";
    }

    // Close rect tag
    rectString = "<v:rect" + rectString + ">";

    // Handle subelements
    for (int i = 0; i < content.size(); i++) {
      // Null entries are skipped; every other child's toString is appended in list order between
      // the start tag and the closing tag.
      if (content.get(i) != null) {
        rectString += content.get(i).toString();
      }
    }

    // End rect tag
    rectString += "</v:rect>";

    // A separate closing tag is always written, even when the content list is empty.
    return rectString;
  }
}
