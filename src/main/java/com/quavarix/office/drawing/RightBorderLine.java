package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Line properties of a right border, read from and written back as an a:lnR element. The enum
 * fields use NONE, and miterJoinLimit uses -1, to mean "absent", so toString leaves those
 * attributes and children out.
 */
public class RightBorderLine {

    private boolean bevelLineJoin;

    /**
     * Never null: both constructors create the list, and clone fills a fresh one.
     */
    private List<DashStop> dashStops;

    private GradientFill gradientFill;

    private HeadEnd headEnd;

    /**
     * -1 means there is no miter element. Any value of 0 or more is written as lim.
     */
    private int miterJoinLimit;

    private NoFill noFill;

    private PatternFill patternFill;

    private PresetLineDash presetLineDash;

    private boolean roundLineJoin;

    private SolidFill solidFill;

    private TailEnd tailEnd;

    private PenAlignmentType strokeAlignment;

    private LineCap cap;

    private CompoundLineType compoundLineType;
    
    private Unit lineWidth;

    /**
     * Starts with every enum at NONE, no dash stops, no fills and a miter limit of -1, so toString
     * emits a bare <a:lnR></a:lnR>.
     */
    public RightBorderLine() {
        dashStops = new ArrayList<DashStop>();
        miterJoinLimit = -1;
        presetLineDash = PresetLineDash.NONE;
        strokeAlignment = PenAlignmentType.NONE;
        cap = LineCap.NONE;
        compoundLineType = CompoundLineType.NONE;
    }

    /**
     * Expects the reader on the lnR start element, because attributes are read before any advance.
     * Returns with the reader on the matching lnR end tag.
     */
    public RightBorderLine(final InternalXMLStreamReader reader) throws XMLStreamException {
        dashStops = new ArrayList<DashStop>();
        miterJoinLimit = -1;
        presetLineDash = PresetLineDash.NONE;
        strokeAlignment = PenAlignmentType.NONE;
        cap = LineCap.NONE;
        compoundLineType = CompoundLineType.NONE;

        parse(reader);
    }

    
    /**
     * Attributes must be read first: once the loop calls next(), the reader has left the start tag
     * and they can no longer be fetched.
     */
    private void parse(final InternalXMLStreamReader reader) throws XMLStreamException {
        final String algn = reader.get().getAttributeValue(null, "algn");
        final String cap = reader.get().getAttributeValue(null, "cap");
        final String cmpd = reader.get().getAttributeValue(null, "cmpd");
        final String w = reader.get().getAttributeValue(null, "w");

        // An absent or empty attribute keeps the NONE default set by the constructor.
        if (algn != null && algn.length() > 0) {
            this.strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(algn);
        }

        if (cap != null && cap.length() > 0) {
            this.cap = DrawingEnumUtil.parseLineCap(cap);
        }

        if (cmpd != null && cmpd.length() > 0) {
            this.compoundLineType = DrawingEnumUtil.parseCompoundLineType(cmpd);
        }
        
        if(w != null && w.length() > 0) {
            // With no w attribute, lineWidth stays null and toString omits w.
            this.lineWidth = new Unit(w);
        }

        // Walks events until the lnR end tag. Only elements in the DrawingML main namespace match;
        // others are stepped over. Child parsers get the same reader and may leave it on a later
        // event.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Presence alone sets the flag; no attributes are read from the element.
                this.bevelLineJoin = true;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Collects every ds child in document order until the custDash end tag. A repeated
                // custDash appends to the same list rather than replacing it.
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                        final DashStop dashStop = new DashStop(reader);
                        this.dashStops.add(dashStop);
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("custDash")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                        break;
                    }

                    reader.get().next();
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.gradientFill = new GradientFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.headEnd = new HeadEnd(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("miter")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final String lim = reader.get().getAttributeValue(null, "lim");
                if (lim != null && lim.length() > 0) {
                    // Integer.parseInt throws NumberFormatException on a non-integer lim, such as
                    // "1.5", which aborts the whole parse.
                    this.miterJoinLimit = Integer.parseInt(lim);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Only the element's presence is recorded; the reader is not passed on.
                this.noFill = new NoFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    this.presetLineDash = DrawingEnumUtil.parsePresetLineDash(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("round")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.roundLineJoin = true;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.solidFill = new SolidFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.tailEnd = new TailEnd(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("extLst")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }

            // Runs after every branch rather than in an else, so it also tests the event a child
            // parser left the reader on.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnR")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }

    }

    @Override
    public RightBorderLine clone() {
        // Built through the no-arg constructor so dashStops is a fresh list and the defaults hold
        // before fields are copied across.
        RightBorderLine cloned = new RightBorderLine();
        cloned.strokeAlignment = this.strokeAlignment;
        cloned.cap = this.cap;
        cloned.compoundLineType = this.compoundLineType;
        if (lineWidth != null) {
            cloned.lineWidth = this.lineWidth.clone();
        }
        cloned.bevelLineJoin = this.bevelLineJoin;
        // Each stop is cloned, so edits to the copy's list or stops never reach this instance.
        for (DashStop stop : dashStops) {
            cloned.dashStops.add(stop.clone());
        }
        if (gradientFill != null) {
            cloned.gradientFill = gradientFill.clone();
        }
        if (headEnd != null) {
            cloned.headEnd = headEnd.clone();
        }
        cloned.miterJoinLimit = miterJoinLimit;
        if (noFill != null) {
            cloned.noFill = noFill.clone();
        }
        if (patternFill != null) {
            cloned.patternFill = patternFill.clone();
        }
        cloned.presetLineDash = presetLineDash;
        cloned.roundLineJoin = roundLineJoin;
        if (solidFill != null) {
            cloned.solidFill = solidFill.clone();
        }
        if (tailEnd != null) {
            cloned.tailEnd = tailEnd.clone();
        }
        return cloned;
    }

    /**
     * Child order is fixed (fills, prstDash, custDash, round, bevel, miter, headEnd, tailEnd),
     * whatever order they were parsed in. If several fills or both join flags are set, all of them
     * are written.
     */
    @Override
    public String toString() {
        String w = "";
        if(this.lineWidth != null) {
            // The w value comes from toEnglishMetricUnit(), not from the text originally parsed.
            w = " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
        }
        
        String cap = "";
        if (this.cap != LineCap.NONE) {
            cap = " cap=\"" + DrawingEnumUtil.formatLineCap(this.cap) + "\"";
        }

        String cmpd = "";
        if (this.compoundLineType != CompoundLineType.NONE) {
            cmpd = " cmpd=\"" + DrawingEnumUtil.formatCompoundLineType(this.compoundLineType) + "\"";
        }

        String algn = "";
        if (this.strokeAlignment != PenAlignmentType.NONE) {
            algn = " algn=\"" + DrawingEnumUtil.formatPenAlignmentType(this.strokeAlignment) + "\"";
        }

        String tag = "<a:lnR";
        tag = tag + w + cap + cmpd + algn;
        tag = tag + ">";

        if (noFill != null) {
            tag = tag + noFill.toString();
        }

        if (solidFill != null) {
            tag = tag + solidFill.toString();
        }

        if (gradientFill != null) {
            tag = tag + gradientFill.toString();
        }

        if (patternFill != null) {
            tag = tag + patternFill.toString();
        }

        if (presetLineDash != PresetLineDash.NONE) {
            tag = tag + "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(this.presetLineDash) + "\"/>";
        }

        // An empty stop list writes no custDash element at all.
        if (dashStops.size() > 0) {
            tag = tag + "<a:custDash>";
            for (int i = 0; i < dashStops.size(); i++) {
                tag = tag + dashStops.get(i).toString();
            }
            tag = tag + "</a:custDash>";
        }

        if (roundLineJoin) {
            tag = tag + "<a:round/>";
        }

        if (bevelLineJoin) {
            tag = tag + "<a:bevel/>";
        }

        if (miterJoinLimit >= 0) {
            tag = tag + "<a:miter lim=\"" + miterJoinLimit + "\"/>";
        }

        if (headEnd != null) {
            tag = tag + headEnd.toString();
        }

        if (tailEnd != null) {
            tag = tag + tailEnd.toString();
        }

        tag = tag + "</a:lnR>";

        return tag;
    }
}
