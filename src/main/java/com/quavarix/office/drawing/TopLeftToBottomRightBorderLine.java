/*
 * Models a DrawingML top-left to bottom-right border line, read from and written back to an
 * a:lnTlToBr element. The reader constructor pulls the algn, cap, cmpd and w attributes off the
 * start event and then walks the child events until the matching end element. Along the way it
 * delegates fills, dash stops and line ends to their own classes, which take the same reader.
 * Absent values stay at sentinels (null, NONE, -1, false), and toString checks those sentinels to
 * decide what to write. clone produces a deep copy, and the getters and setters expose each field
 * directly.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Border line from top left to bottom right (a:lnTlToBr).
 */
public class TopLeftToBottomRightBorderLine {

  /**
   * Set to true when an a:bevel child is met and never reset while reading; toString writes it as
   * an empty a:bevel element.
   */
  private boolean bevelLineJoin;

  private GradientFill gradientFill;

  private HeadEnd headEnd;

  /**
   * Only marks that a:noFill was present; its content is never read.
   */
  private NoFill noFill;

  private PatternFill patternFill;

  private boolean roundLineJoin;

  private SolidFill solidFill;

  private TailEnd tailEnd;

  /**
   * Line width (a:lnTlToBr/@w)
   */
  private Unit lineWidth;

  /**
   * Dash stops (a:lnTlToBr/a:custDash/a:ds)
   */
  private List<DashStop> dashStops = new ArrayList<DashStop>();

  /**
   * Miter line join limit (a:lnTlToBr/a:miter/@lim)
   */
  private int miterJoinLimit = -1;

  /**
   * Stays NONE unless an a:prstDash child has a non-empty val, and NONE suppresses the a:prstDash
   * element on output.
   */
  private PresetLineDash presetLineDash = PresetLineDash.NONE;

  /**
   * Taken from the algn attribute; NONE leaves algn out of toString.
   */
  private PenAlignmentType strokeAlignment = PenAlignmentType.NONE;

  /**
   * Line end cap (a:lnTlToBr/@cap)
   */
  private LineCap cap = LineCap.NONE;

  /**
   * Compound line type (a:lnTlToBr/@cmpd)
   */
  private CompoundLineType compoundLineType = CompoundLineType.NONE;

  /**
   * Every field starts at its sentinel, so toString on a fresh instance yields just
   * <a:lnTlToBr></a:lnTlToBr>.
   */
  public TopLeftToBottomRightBorderLine() {
    // nop
  }

  /**
   * The reader must be positioned on the a:lnTlToBr start element, because the attributes are read
   * from the current event; on return it sits on the matching end event.
   */
  public TopLeftToBottomRightBorderLine(InternalXMLStreamReader reader)
      throws XMLStreamException {
    readXml(reader);
  }

  /**
   * Read xml into object.
   * 
   * @param reader source reader
   * 
   * @throws XMLStreamException
   */
  private void readXml(InternalXMLStreamReader reader)
      throws XMLStreamException {
    String attributeValue = null;

    // All four attributes are fetched before the loop below calls next(), since they belong only
    // to the start event and are gone once the reader moves.
    attributeValue = reader.get().getAttributeValue(null, "algn"); //$NON-NLS-1$
    String capValue = reader.get().getAttributeValue(null, "cap"); //$NON-NLS-1$
    String cmpdValue = reader.get().getAttributeValue(null, "cmpd"); //$NON-NLS-1$
    String wValue = reader.get().getAttributeValue(null, "w"); //$NON-NLS-1$

    // An empty attribute is treated like a missing one, so the field keeps its NONE or null
    // default instead of being parsed.
    if ((attributeValue != null) && (attributeValue.length() > 0)) {
      strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(attributeValue);
    }

    if ((capValue != null) && (capValue.length() > 0)) {
      cap = DrawingEnumUtil.parseLineCap(capValue);
    }

    if ((cmpdValue != null) && (cmpdValue.length() > 0)) {
      compoundLineType = DrawingEnumUtil.parseCompoundLineType(cmpdValue);
    }

    if ((wValue != null) && (wValue.length() > 0)) {
      // The raw w string is handed unchanged to Unit, which does its own parsing.
      lineWidth = new Unit(wValue);
    }

    // Each pass looks at the current event, handles it if it is a known DrawingML start element,
    // then tests for the closing a:lnTlToBr before advancing. Start elements with other names or
    // namespaces, text and other end events are simply stepped over.
    while (true) {
      if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("bevel")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        bevelLineJoin = true;
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("custDash")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // Collects every a:ds until the a:custDash end event. That end event does not match the
        // outer end test, so the outer next() moves past it.
        while (true) {
          if ((reader.get().isStartElement())
              && (reader.get().getLocalName() != null)
              && (reader.get().getNamespaceURI() != null)
              && (reader.get().getLocalName().equals("ds")) //$NON-NLS-1$
              && (reader.get().getNamespaceURI()
                  .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
            // DashStop reads from the same reader at the a:ds start event, and this loop resumes
            // from wherever it leaves the reader.
            DashStop dashStop = new DashStop(reader);
            dashStops.add(dashStop);
          }

          if ((reader.get().isEndElement())
              && (reader.get().getLocalName() != null)
              && (reader.get().getNamespaceURI() != null)
              && (reader.get().getLocalName().equals("custDash")) //$NON-NLS-1$
              && (reader.get().getNamespaceURI()
                  .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
            break;
          }

          reader.get().next();
        }
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("gradFill")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // Parsing is delegated with the shared reader, and the outer loop continues from the event
        // the nested class stops on. A second a:gradFill would replace the first.
        gradientFill = new GradientFill(reader);
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("headEnd")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        headEnd = new HeadEnd(reader);
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("miter")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // A lim that is not a plain integer, for example "1.5", makes Integer.parseInt throw
        // NumberFormatException out of the constructor.
        String limValue = reader.get().getAttributeValue(null, "lim"); //$NON-NLS-1$

        if ((limValue != null) && (limValue.length() > 0)) {
          miterJoinLimit = Integer.parseInt(limValue);
        }
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("noFill")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // Built without the reader, so nothing inside the a:noFill element is consumed here; the
        // loop steps over any children.
        noFill = new NoFill();
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("pattFill")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        patternFill = new PatternFill(reader);
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("prstDash")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        String valValue = reader.get().getAttributeValue(null, "val"); //$NON-NLS-1$

        if ((valValue != null) && (valValue.length() > 0)) {
          presetLineDash = DrawingEnumUtil.parsePresetLineDash(valValue);
        }
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("round")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // Both a:round and a:bevel may be present, and each sets its own flag independently.
        roundLineJoin = true;
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("solidFill")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        solidFill = new SolidFill(reader);
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("tailEnd")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        tailEnd = new TailEnd(reader);
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("extLst")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // advance until positioned on the a:extLst end event
        while (!((reader.get().isEndElement())
            && (reader.get().getLocalName() != null)
            && (reader.get().getNamespaceURI() != null)
            && (reader.get().getLocalName().equals("extLst")) //$NON-NLS-1$
            && (reader.get().getNamespaceURI()
                .equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) { //$NON-NLS-1$
          reader.get().next();
        }
      }

      // The end test runs after the dispatch and before next(). This lets the method return with
      // the reader still on the a:lnTlToBr end event, leaving the caller to advance past it.
      if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("lnTlToBr")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        break;
      }

      reader.get().next();
    }
  }

  /**
   * Produces a deep copy. Enums, booleans and the miter limit are copied by value, nested objects
   * are copied through their own clone, and null members stay null in the copy.
   */
  @Override
  public TopLeftToBottomRightBorderLine clone() {
    TopLeftToBottomRightBorderLine result = new TopLeftToBottomRightBorderLine();

    result.strokeAlignment = strokeAlignment;
    result.cap = cap;
    result.compoundLineType = compoundLineType;

    if (lineWidth != null) {
      result.lineWidth = lineWidth.clone();
    }

    result.bevelLineJoin = bevelLineJoin;

    // Each stop is cloned into the copy's own list, so adding to or editing either list later does
    // not affect the other.
    for (DashStop dashStop : dashStops) {
      result.dashStops.add(dashStop.clone());
    }

    if (gradientFill != null) {
      result.gradientFill = gradientFill.clone();
    }

    if (headEnd != null) {
      result.headEnd = headEnd.clone();
    }

    result.miterJoinLimit = miterJoinLimit;

    if (noFill != null) {
      result.noFill = noFill.clone();
    }

    if (patternFill != null) {
      result.patternFill = patternFill.clone();
    }

    result.presetLineDash = presetLineDash;
    result.roundLineJoin = roundLineJoin;

    if (solidFill != null) {
      result.solidFill = solidFill.clone();
    }

    if (tailEnd != null) {
      result.tailEnd = tailEnd.clone();
    }

    return result;
  }

  public LineCap getCap() {
    return cap;
  }

  public CompoundLineType getCompoundLineType() {
    return compoundLineType;
  }

  /**
   * Returns the live list rather than a copy, and there is no setter for it. Callers add or remove
   * dash stops by changing this list, and toString reflects those changes.
   */
  public List<DashStop> getDashStops() {
    return dashStops;
  }

  public GradientFill getGradientFill() {
    return gradientFill;
  }

  public HeadEnd getHeadEnd() {
    return headEnd;
  }

  public Unit getLineWidth() {
    return lineWidth;
  }

  /**
   * -1 means no a:miter element was read or set.
   */
  public int getMiterJoinLimit() {
    return miterJoinLimit;
  }

  public NoFill getNoFill() {
    return noFill;
  }

  public PatternFill getPatternFill() {
    return patternFill;
  }

  public PresetLineDash getPresetLineDash() {
    return presetLineDash;
  }

  public SolidFill getSolidFill() {
    return solidFill;
  }

  public PenAlignmentType getStrokeAlignment() {
    return strokeAlignment;
  }

  public TailEnd getTailEnd() {
    return tailEnd;
  }

  public boolean isBevelLineJoin() {
    return bevelLineJoin;
  }

  public boolean isRoundLineJoin() {
    return roundLineJoin;
  }

  public void setBevelLineJoin(boolean bevelLineJoin) {
    this.bevelLineJoin = bevelLineJoin;
  }

  public void setCap(LineCap cap) {
    this.cap = cap;
  }

  public void setCompoundLineType(CompoundLineType compoundLineType) {
    this.compoundLineType = compoundLineType;
  }

  public void setGradientFill(GradientFill gradientFill) {
    this.gradientFill = gradientFill;
  }

  public void setHeadEnd(HeadEnd headEnd) {
    this.headEnd = headEnd;
  }

  public void setLineWidth(Unit lineWidth) {
    this.lineWidth = lineWidth;
  }

  /**
   * Any negative value suppresses the a:miter element in toString, while 0 still writes lim="0".
   */
  public void setMiterJoinLimit(int miterJoinLimit) {
    this.miterJoinLimit = miterJoinLimit;
  }

  public void setNoFill(NoFill noFill) {
    this.noFill = noFill;
  }

  public void setPatternFill(PatternFill patternFill) {
    this.patternFill = patternFill;
  }

  public void setPresetLineDash(PresetLineDash presetLineDash) {
    this.presetLineDash = presetLineDash;
  }

  public void setRoundLineJoin(boolean roundLineJoin) {
    this.roundLineJoin = roundLineJoin;
  }

  public void setSolidFill(SolidFill solidFill) {
    this.solidFill = solidFill;
  }

  public void setStrokeAlignment(PenAlignmentType strokeAlignment) {
    this.strokeAlignment = strokeAlignment;
  }

  public void setTailEnd(TailEnd tailEnd) {
    this.tailEnd = tailEnd;
  }

  @Override
  public String toString() {
    // Collects the w, cap and cmpd attributes first; the element name is wrapped around them
    // below.
    String result = ""; //$NON-NLS-1$

    if (lineWidth != null) {
      result += " w=\"" + lineWidth.toEnglishMetricUnit() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    if (cap != LineCap.NONE) {
      result += " cap=\"" + DrawingEnumUtil.formatLineCap(cap) + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    if (compoundLineType != CompoundLineType.NONE) {
      result += " cmpd=\"" + DrawingEnumUtil.formatCompoundLineType(compoundLineType) //$NON-NLS-1$
          + "\""; //$NON-NLS-1$
    }

    // Prefixes the element name and adds algn after the others, so attributes come out in the
    // order w, cap, cmpd, algn. For example, a width plus an alignment gives <a:lnTlToBr w="…"
    // algn="…">.
    result = "<a:lnTlToBr" //$NON-NLS-1$
        + (strokeAlignment != PenAlignmentType.NONE ? result = result
            + " algn=\"" + DrawingEnumUtil.formatPenAlignmentType(strokeAlignment) + "\"" : result) //$NON-NLS-1$ //$NON-NLS-2$
        + ">"; //$NON-NLS-1$

    // Children are written in a fixed order regardless of the input order: fills, then prstDash,
    // custDash, the join elements, miter, headEnd and tailEnd. Each fill that is non-null is
    // written.
    if (noFill != null) {
      result += noFill.toString();
    }

    if (solidFill != null) {
      result += solidFill.toString();
    }

    if (gradientFill != null) {
      result += gradientFill.toString();
    }

    if (patternFill != null) {
      result += patternFill.toString();
    }

    if (presetLineDash != PresetLineDash.NONE) {
      result += "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(presetLineDash) //$NON-NLS-1$
          + "\"/>"; //$NON-NLS-1$
    }

    // An empty list writes no a:custDash at all rather than an empty element.
    if (dashStops.size() > 0) {
      result += "<a:custDash>"; //$NON-NLS-1$

      for (int idx = 0; idx < dashStops.size(); idx++) {
        result += dashStops.get(idx).toString();
      }

      result += "</a:custDash>"; //$NON-NLS-1$
    }

    if (roundLineJoin) {
      result += "<a:round/>"; //$NON-NLS-1$
    }

    if (bevelLineJoin) {
      result += "<a:bevel/>"; //$NON-NLS-1$
    }

    // Uses >= 0 so that only the -1 sentinel and other negatives are skipped.
    if (miterJoinLimit >= 0) {
      result += "<a:miter lim=\"" + miterJoinLimit + "\"/>"; //$NON-NLS-1$//$NON-NLS-2$
    }

    if (headEnd != null) {
      result += headEnd.toString();
    }

    if (tailEnd != null) {
      result += tailEnd.toString();
    }

    result += "</a:lnTlToBr>"; //$NON-NLS-1$
    return result;
  }
}
