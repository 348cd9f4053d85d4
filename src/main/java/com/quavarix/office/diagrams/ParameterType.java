package com.quavarix.office.diagrams;

/**
 * The trailing comment on each constant gives the XML token that Parameter maps it to and from. A
 * new constant must be added to both tables in Parameter: otherwise reading never yields it, and
 * writing falls through to "none".
 */
public enum ParameterType {
  TEXT_ALIGNMENT, // "alignTx" (Text Alignment)

  ASPECT_RATIO, // "ar" (Aspect Ratio)

  AUTO_TEXT_ROTATION, // "autoTxRot" (Auto Text Rotation)

  BEGINNING_POINTS, // "begPts" (Beginning Points)
  
  BEGINNING_ARROWHEAD_STYLE, // "begSty" (Beginning Arrowhead Style)

  BEND_POINT, // "bendPt" (Bend Points)

  BREAKPOINT, // "bkpt" (Breakpoint)

  BREAKPOINT_FIXED_VALUE, // "bkPtFixedVal" (Breakpoint Fixed Value)

  CHILD_ALIGNMENT, // "chAlign" (Child Alignment)

  CHILD_DIRECTION, // "chDir" (Child Direction)

  CONNECTION_ROUTE, // "connRout" (Connection Route)

  CONTINUE_DIRECTION, // "contDir" (Continue Direction)  
  
  CENTER_SHAPE_MAPPING, // "ctrShpMap" (Center Shape Mapping)

  CONNECTOR_DIMENSION, // "dim" (Connector Dimension)

  DESTINATION_NODE, // "dstNode" (Destination Node)

  END_POINTS, // "endPts" (Endpoints)

  END_STYLE, // "endSty" (End Style)

  FALLBACK_SCALE, // "fallback" (Fall Back Scale)

  FLOW_DIRECTION, // "flowDir" (Flow Direction)

  GROW_DIRECTION, // "grDir" (Grow Direction)

  HIERARCHY_ALIGNMENT, // "hierAlign" (Hierarchy Alignment)

  HORIZONTAL_ALIGNMENT, // "horzAlign" (Horizontal Alignment)

  LINEAR_DIRECTION, // "linDir" (Linear Direction)

  LINE_SPACING_AFTER_CHILDREN_PARAGRAPH, // "lnSpAfChP" (Line Spacing After
                                         // Children Paragraph)

  LINE_SPACING_AFTER_PARENT_PARAGRAPH, // "lnSpAfParP" (Line Spacing After
                                       // Parent Paragraph)

  LINE_SPACING_CHILDREN, // "lnSpCh" (Line Spacing Between Children)

  LINE_SPACING_PARENT, // "lnSpPar" (Line Spacing Between Parent)

  NODE_HORIZONTAL_ALIGNMENT, // "nodeHorzAlign" (Node Horizontal Alignment)

  NODE_VERTICAL_ALIGNMENT, // "nodeVertAlign" (Node Vertical Alignment)

  OFFSET, // "off" (Offset)

  PARENT_TEXT_LEFT_TO_RIGHT_ALIGNMENT, // "parTxLTRAlign" (Parent Text
                                       // Horizontal Alignment (Left to Right))

  PARENT_TEXT_RIGHT_TO_LEFT_ALIGNMENT, // "parTxRTLAlign" (Parent Text
                                       // Horizontal Alignment (Right to Left))

  PYRAMID_ACCENT_BACKGROUND_NODE, // "pyraAcctBkgdNode" (Pyramid Accent
                                  // Background Node)

  PYRAMID_ACCENT_POSITION, // "pyraAcctPos" (Pyramid Accent Position)

  PYRAMID_ACCENT_TEXT_MARGIN, // "pyraAcctTxMar" (Pyramid Accent Text Margin)

  PYRAMID_ACCENT_TEXT_NODE, // "pyraAcctTxNode" (Pyramid Accent Text Node)

  PYRAMID_LEVEL_NODE, // "pyraLvlNode" (Pyramid Level Node)

  ROTATION_PATH, // "rotPath" (Rotation Path)

  ROUTE_SHORTEST_DISTANCE, // "rtShortDist" (Route Shortest Distance)

  SECONDARY_CHILD_ALIGNMENT, // "secChAlign" (Secondary Child Alignment)

  SECONDARY_LINEAR_DIRECTION, // "secLinDir" (Secondary Linear Direction)

  SHAPE_TEXT_LEFT_TO_RIGHT_ALIGNMENT, // "shpTxLTRAlignCh" (Child Shape Text
                                      // Horizontal Alignment (Left to Right))

  SHAPE_TEXT_RIGHT_TO_LEFT_ALIGNMENT, // "shpTxRTLAlignCh" (Child Shape Text
                                      // Horizontal Alignment (Right to Left))

  SPAN_ANGLE, // "spanAng" (Span Angle)

  SOURCE_NODE, // "srcNode" (Source Node)

  START_ANGLE, // "stAng" (Start Angle)

  START_BULLETS_AT_LEVEL, // "stBulletLvl" (Start Bullets at Level)

  START_ELEMENT, // "stElem" (Start Element)

  TEXT_ANCHOR_HORIZONTAL, // "txAnchorHorz" (Attached Text Horizontal)

  TEXT_ANCHOR_HORIZONTAL_WITH_CHILDREN, // "txAnchorHorzCh" (Attached Text
                                        // Horizontal Direction with Children)

  TEXT_ANCHOR_VERTICAL, // "txAnchorVert" (Attached Text Vertical)

  TEXT_ANCHOR_VERTICAL_WITH_CHILDREN, // "txAnchorVertCh" (Attached Text
                                      // Vertical Direction with Children)

  TEXT_BLOCK_DIRECTION, // "txBlDir" (Text Block Direction)

  TEXT_DIRECTION, // "txDir" (Text Direction)

  VERTICAL_ALIGNMENT, // "vertAlign" (Vertical Alignment)
  
  /**
   * NONE has no token. Parameter gives it for a missing, empty or unknown type attribute, and
   * never writes a type attribute for it.
   */
  NONE;
}
