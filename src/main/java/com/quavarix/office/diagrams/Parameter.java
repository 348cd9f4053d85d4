/*
 * Holds one diagram layout parameter, a type drawn from ParameterType plus a free-form string
 * value, and moves it between XML and memory. The package-private constructor reads a param
 * element from an InternalXMLStreamReader positioned on its start tag. parse takes the val and
 * type attributes, maps the type token to an enum constant through a long conditional chain, then
 * advances the stream to the matching end tag. toString writes the same two attributes back as a
 * self-closing dgm:param element using the reverse mapping, and clone copies both fields into a
 * fresh instance.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Type and value are independent of each other: the setters accept any combination, and a NONE
 * type only means that no type attribute is emitted.
 */
public class Parameter {

  /**
   * Starts as NONE through the public constructor; parse replaces it only when a non-empty type
   * attribute is present.
   */
  private ParameterType type;

  /**
   * Attribute text as returned by getAttributeValue, kept unescaped; null means the val attribute
   * was absent, and toString then omits it.
   */
  private String value;

  /**
   * Every construction path runs this first, so type holds NONE rather than null unless setType is
   * later given null.
   */
  public Parameter() {
    type = ParameterType.NONE;
  }

  /* package */Parameter(final InternalXMLStreamReader reader) throws XMLStreamException {
    // Establishes the NONE default before parsing, so a param without a type attribute still ends
    // up with a defined type.
    this();
    // Reads attributes from the current event, so the reader must sit on the param start tag when
    // this runs.
    parse(reader);
  }

  /**
   * Order matters here: attributes can only be read while the current event is the start tag, so
   * both are fetched before the loop moves the stream forward.
   */
  private void parse(final InternalXMLStreamReader reader) throws XMLStreamException {
    // val attribute
    String value = null;
    // Passing a null namespace to getAttributeValue matches the attribute by local name alone,
    // without checking its namespace.
    value = reader.get().getAttributeValue(null, "val");

    // Stored even when null, so a param without val always ends up with a null value.
    setValue(value);

    // type attribute
    value = reader.get().getAttributeValue(null, "type");

    // An absent or empty type attribute leaves the NONE default untouched; only a non-empty token
    // goes through the mapping.
    if (value != null && value.length() > 0) {
      // The match is exact and case-sensitive: "ar" yields ASPECT_RATIO, while "AR" or any
      // unlisted token falls through to NONE. These tokens must stay in step with the strings
      // toString emits, or a parsed parameter will not be written back with the same type.
      final ParameterType type = value != null && value.equals("alignTx") ? ParameterType.TEXT_ALIGNMENT
                              : value != null && value.equals("ar") ? ParameterType.ASPECT_RATIO
                              : value != null && value.equals("autoTxRot") ? ParameterType.AUTO_TEXT_ROTATION
                              : value != null && value.equals("begPts") ? ParameterType.BEGINNING_POINTS
                              : value != null && value.equals("begSty") ? ParameterType.BEGINNING_ARROWHEAD_STYLE
                              : value != null && value.equals("bendPt") ? ParameterType.BEND_POINT
                              : value != null && value.equals("bkpt") ? ParameterType.BREAKPOINT
                              : value != null && value.equals("bkPtFixedVal") ? ParameterType.BREAKPOINT_FIXED_VALUE
                              : value != null && value.equals("chAlign") ? ParameterType.CHILD_ALIGNMENT
                              : value != null && value.equals("chDir") ? ParameterType.CHILD_DIRECTION
                              : value != null && value.equals("connRout") ? ParameterType.CONNECTION_ROUTE
                              : value != null && value.equals("contDir") ? ParameterType.CONTINUE_DIRECTION
                              : value != null && value.equals("ctrShpMap") ? ParameterType.CENTER_SHAPE_MAPPING
                              : value != null && value.equals("dim") ? ParameterType.CONNECTOR_DIMENSION
                              : value != null && value.equals("dstNode") ? ParameterType.DESTINATION_NODE
                              : value != null && value.equals("endPts") ? ParameterType.END_POINTS
                              : value != null && value.equals("endSty") ? ParameterType.END_STYLE
                              : value != null && value.equals("fallback") ? ParameterType.FALLBACK_SCALE
                              : value != null && value.equals("flowDir") ? ParameterType.FLOW_DIRECTION
                              : value != null && value.equals("grDir") ? ParameterType.GROW_DIRECTION
                              : value != null && value.equals("hierAlign") ? ParameterType.HIERARCHY_ALIGNMENT
                              : value != null && value.equals("horzAlign") ? ParameterType.HORIZONTAL_ALIGNMENT
                              : value != null && value.equals("linDir") ? ParameterType.LINEAR_DIRECTION
                              : value != null && value.equals("lnSpAfChP") ? ParameterType.LINE_SPACING_AFTER_CHILDREN_PARAGRAPH
                              : value != null && value.equals("lnSpAfParP") ? ParameterType.LINE_SPACING_AFTER_PARENT_PARAGRAPH
                              : value != null && value.equals("lnSpCh") ? ParameterType.LINE_SPACING_CHILDREN
                              : value != null && value.equals("lnSpPar") ? ParameterType.LINE_SPACING_PARENT
                              : value != null && value.equals("nodeHorzAlign") ? ParameterType.NODE_HORIZONTAL_ALIGNMENT
                              : value != null && value.equals("nodeVertAlign") ? ParameterType.NODE_VERTICAL_ALIGNMENT
                              : value != null && value.equals("off") ? ParameterType.OFFSET
                              : value != null && value.equals("parTxLTRAlign") ? ParameterType.PARENT_TEXT_LEFT_TO_RIGHT_ALIGNMENT
                              : value != null && value.equals("parTxRTLAlign") ? ParameterType.PARENT_TEXT_RIGHT_TO_LEFT_ALIGNMENT
                              : value != null && value.equals("pyraAcctBkgdNode") ? ParameterType.PYRAMID_ACCENT_BACKGROUND_NODE
                              : value != null && value.equals("pyraAcctPos") ? ParameterType.PYRAMID_ACCENT_POSITION
                              : value != null && value.equals("pyraAcctTxMar") ? ParameterType.PYRAMID_ACCENT_TEXT_MARGIN
                              : value != null && value.equals("pyraAcctTxNode") ? ParameterType.PYRAMID_ACCENT_TEXT_NODE
                              : value != null && value.equals("pyraLvlNode") ? ParameterType.PYRAMID_LEVEL_NODE
                              : value != null && value.equals("rotPath") ? ParameterType.ROTATION_PATH
                              : value != null && value.equals("rtShortDist") ? ParameterType.ROUTE_SHORTEST_DISTANCE
                              : value != null && value.equals("secChAlign") ? ParameterType.SECONDARY_CHILD_ALIGNMENT
                              : value != null && value.equals("secLinDir") ? ParameterType.SECONDARY_LINEAR_DIRECTION
                              : value != null && value.equals("shpTxLTRAlignCh") ? ParameterType.SHAPE_TEXT_LEFT_TO_RIGHT_ALIGNMENT
                              : value != null && value.equals("shpTxRTLAlignCh") ? ParameterType.SHAPE_TEXT_RIGHT_TO_LEFT_ALIGNMENT
                              : value != null && value.equals("spanAng") ? ParameterType.SPAN_ANGLE
                              : value != null && value.equals("srcNode") ? ParameterType.SOURCE_NODE
                              : value != null && value.equals("stAng") ? ParameterType.START_ANGLE
                              : value != null && value.equals("stBulletLvl") ? ParameterType.START_BULLETS_AT_LEVEL
                              : value != null && value.equals("stElem") ? ParameterType.START_ELEMENT
                              : value != null && value.equals("txAnchorHorz") ? ParameterType.TEXT_ANCHOR_HORIZONTAL
                              : value != null && value.equals("txAnchorHorzCh") ? ParameterType.TEXT_ANCHOR_HORIZONTAL_WITH_CHILDREN
                              : value != null && value.equals("txAnchorVert") ? ParameterType.TEXT_ANCHOR_VERTICAL
                              : value != null && value.equals("txAnchorVertCh") ? ParameterType.TEXT_ANCHOR_VERTICAL_WITH_CHILDREN
                              : value != null && value.equals("txBlDir") ? ParameterType.TEXT_BLOCK_DIRECTION
                              : value != null && value.equals("txDir") ? ParameterType.TEXT_DIRECTION
                              : value != null && value.equals("vertAlign") ? ParameterType.VERTICAL_ALIGNMENT
                              : ParameterType.NONE;

      // Unrecognised tokens arrive here as NONE, so they are accepted without error and later
      // produce no type attribute on output.
      setType(type);
    }

    // Skips every event, including nested child elements and text, until the current event is an
    // end tag named param in the diagram namespace; a param end tag in another namespace does not
    // stop it. Local name and namespace are null-checked first because equals is called on them,
    // and the reader is left positioned on that end tag when the constructor returns.
    while (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null
                            || !reader.get().getLocalName().equals("param")
                            || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
      // Advances one event per pass; the loop condition is then rechecked against the new current
      // event.
      reader.get().next();
    }
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  @Override
  public Parameter clone() {
    // Starts from the default constructor, so the copy's type is NONE until it is overwritten
    // below.
    final Parameter clone = new Parameter();

    clone.type = type;

    // Strings are immutable, so sharing the reference gives an independent value in effect; a null
    // value simply stays null in the clone.
    if (value != null)
      clone.value = value;

    return clone;
  }

  public ParameterType getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * No validation is done: with null, toString takes the non-NONE branch, matches no case and
   * writes type="none".
   */
  public void setType(final ParameterType type) {
    this.type = type;
  }

  /**
   * Passing null removes the val attribute from the output of toString.
   */
  public void setValue(final String value) {
    this.value = value;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Each attribute is prefixed with a space so that the list can be appended directly after the
    // element name.
    String content = "";

    // A NONE type writes no type attribute, and parse treats an absent attribute as NONE, so NONE
    // survives a round trip.
    if (type != ParameterType.NONE) {
      // Reverse of the mapping in parse; for example, ASPECT_RATIO becomes type="ar". The token is
      // written without escaping because each mapped token is a fixed identifier.
      content += " type=\"" + (type == ParameterType.TEXT_ALIGNMENT ? "alignTx"
                              : type == ParameterType.ASPECT_RATIO ? "ar"
                              : type == ParameterType.AUTO_TEXT_ROTATION ? "autoTxRot"
                              : type == ParameterType.BEGINNING_POINTS ? "begPts"
                              : type == ParameterType.BEGINNING_ARROWHEAD_STYLE ? "begSty"
                              : type == ParameterType.BEND_POINT ? "bendPt"
                              : type == ParameterType.BREAKPOINT ? "bkpt"
                              : type == ParameterType.BREAKPOINT_FIXED_VALUE ? "bkPtFixedVal"
                              : type == ParameterType.CHILD_ALIGNMENT ? "chAlign"
                              : type == ParameterType.CHILD_DIRECTION ? "chDir"
                              : type == ParameterType.CONNECTION_ROUTE ? "connRout"
                              : type == ParameterType.CONTINUE_DIRECTION ? "contDir"
                              : type == ParameterType.CENTER_SHAPE_MAPPING ? "ctrShpMap"
                              : type == ParameterType.CONNECTOR_DIMENSION ? "dim"
                              : type == ParameterType.DESTINATION_NODE ? "dstNode"
                              : type == ParameterType.END_POINTS ? "endPts"
                              : type == ParameterType.END_STYLE ? "endSty"
                              : type == ParameterType.FALLBACK_SCALE ? "fallback"
                              : type == ParameterType.FLOW_DIRECTION ? "flowDir"
                              : type == ParameterType.GROW_DIRECTION ? "grDir"
                              : type == ParameterType.HIERARCHY_ALIGNMENT ? "hierAlign"
                              : type == ParameterType.HORIZONTAL_ALIGNMENT ? "horzAlign"
                              : type == ParameterType.LINEAR_DIRECTION ? "linDir"
                              : type == ParameterType.LINE_SPACING_AFTER_CHILDREN_PARAGRAPH ? "lnSpAfChP"
                              : type == ParameterType.LINE_SPACING_AFTER_PARENT_PARAGRAPH ? "lnSpAfParP"
                              : type == ParameterType.LINE_SPACING_CHILDREN ? "lnSpCh"
                              : type == ParameterType.LINE_SPACING_PARENT ? "lnSpPar"
                              : type == ParameterType.NODE_HORIZONTAL_ALIGNMENT ? "nodeHorzAlign"
                              : type == ParameterType.NODE_VERTICAL_ALIGNMENT ? "nodeVertAlign"
                              : type == ParameterType.OFFSET ? "off"
                              : type == ParameterType.PARENT_TEXT_LEFT_TO_RIGHT_ALIGNMENT ? "parTxLTRAlign"
                              : type == ParameterType.PARENT_TEXT_RIGHT_TO_LEFT_ALIGNMENT ? "parTxRTLAlign"
                              : type == ParameterType.PYRAMID_ACCENT_BACKGROUND_NODE ? "pyraAcctBkgdNode"
                              : type == ParameterType.PYRAMID_ACCENT_POSITION ? "pyraAcctPos"
                              : type == ParameterType.PYRAMID_ACCENT_TEXT_MARGIN ? "pyraAcctTxMar"
                              : type == ParameterType.PYRAMID_ACCENT_TEXT_NODE ? "pyraAcctTxNode"
                              : type == ParameterType.PYRAMID_LEVEL_NODE ? "pyraLvlNode"
                              : type == ParameterType.ROTATION_PATH ? "rotPath"
                              : type == ParameterType.ROUTE_SHORTEST_DISTANCE ? "rtShortDist"
                              : type == ParameterType.SECONDARY_CHILD_ALIGNMENT ? "secChAlign"
                              : type == ParameterType.SECONDARY_LINEAR_DIRECTION ? "secLinDir"
                              : type == ParameterType.SHAPE_TEXT_LEFT_TO_RIGHT_ALIGNMENT ? "shpTxLTRAlignCh"
                              : type == ParameterType.SHAPE_TEXT_RIGHT_TO_LEFT_ALIGNMENT ? "shpTxRTLAlignCh"
                              : type == ParameterType.SPAN_ANGLE ? "spanAng"
                              : type == ParameterType.SOURCE_NODE ? "srcNode"
                              : type == ParameterType.START_ANGLE ? "stAng"
                              : type == ParameterType.START_BULLETS_AT_LEVEL ? "stBulletLvl"
                              : type == ParameterType.START_ELEMENT ? "stElem"
                              : type == ParameterType.TEXT_ANCHOR_HORIZONTAL ? "txAnchorHorz"
                              : type == ParameterType.TEXT_ANCHOR_HORIZONTAL_WITH_CHILDREN ? "txAnchorHorzCh"
                              : type == ParameterType.TEXT_ANCHOR_VERTICAL ? "txAnchorVert"
                              : type == ParameterType.TEXT_ANCHOR_VERTICAL_WITH_CHILDREN ? "txAnchorVertCh"
                              : type == ParameterType.TEXT_BLOCK_DIRECTION ? "txBlDir"
                              : type == ParameterType.TEXT_DIRECTION ? "txDir"
                              : type == ParameterType.VERTICAL_ALIGNMENT ? "vertAlign"
                              : "none") + "\"";
    }

    // Only the value goes through Util.encodeEscapeCharacters, because it is arbitrary text from
    // the document, unlike the fixed type token.
    if (value != null)
      content += " val=\"" + Util.encodeEscapeCharacters(value) + "\"";

    // The element is always self-closing and uses the dgm prefix, so an enclosing element must
    // declare that prefix for the diagram namespace. Example: type ASPECT_RATIO with value "1"
    // gives <dgm:param type="ar" val="1"/>, and type NONE with a null value gives <dgm:param/>.
    return "<dgm:param" + content + "/>";
  }
}
