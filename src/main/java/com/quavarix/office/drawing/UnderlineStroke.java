package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class UnderlineStroke {

    private LineCap cap;
    private CompoundLineType compoundLineType;
    /**
     * Set only by a bevel element or the setter; it can be true together with roundLineJoin, and
     * then both join elements are written.
     */
    private boolean bevelLineJoin;
    private boolean roundLineJoin;
    /**
     * Stays -1 unless a miter element with a non-empty lim is read or the setter is used. toString
     * writes the miter element only for values of 0 or more, so any negative value means no miter
     * join is output.
     */
    private int miterJoinLimit;
    /**
     * Never null after construction, because both constructors start from the empty list the
     * no-argument constructor creates. readStroke only appends to it, in document order.
     */
    private List<DashStop> dashStops;
    private GradientFill gradientFill;
    private HeadEnd headEnd;
    private TailEnd tailEnd;
    private NoFill noFill;
    private PatternFill patternFill;
    private PresetLineDash presetLineDash;
    private SolidFill solidFill;
    /**
     * Null until a non-empty w attribute is read or setLineWidth is called; while null, the w
     * attribute is omitted.
     */
    private Unit lineWidth;
    private PenAlignmentType strokeAlignment;

    /**
     * The defaults are the "not given" markers that toString compares against. readStroke and
     * clone both rely on this constructor: without it, dashStops would be null and the first add
     * would throw a NullPointerException.
     */
    public UnderlineStroke() {
        this.dashStops = new ArrayList<DashStop>();
        this.miterJoinLimit = -1;
        this.presetLineDash = PresetLineDash.NONE;
        this.strokeAlignment = PenAlignmentType.NONE;
        this.cap = LineCap.NONE;
        this.compoundLineType = CompoundLineType.NONE;
    }

    /**
     * this() must run before readStroke so the list exists and unset attributes keep their
     * markers. The attributes are taken from the current event, so the reader must be on the uLn
     * start element.
     */
    UnderlineStroke(InternalXMLStreamReader reader) throws XMLStreamException {
        this();
        this.readStroke(reader);
    }

    private void readStroke(InternalXMLStreamReader reader) throws XMLStreamException {
        // A null namespace in getAttributeValue matches these attributes by local name only.
        String strokeAlignmentString = reader.get().getAttributeValue(null, "algn");
        String capString = reader.get().getAttributeValue(null, "cap");
        String compoundLineTypeString = reader.get().getAttributeValue(null, "cmpd");
        String lineWidthString = reader.get().getAttributeValue(null, "w");

        // Each attribute is applied only when present and non-empty; otherwise the constructor
        // default stays. The enum values are parsed through DrawingEnumUtil, and the width through
        // the Unit constructor.
        if (strokeAlignmentString != null && strokeAlignmentString.length() > 0) {
            this.strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(strokeAlignmentString);
        }
        if (capString != null && capString.length() > 0) {
            this.cap = DrawingEnumUtil.parseLineCap(capString);
        }
        if (compoundLineTypeString != null && compoundLineTypeString.length() > 0) {
            this.compoundLineType = DrawingEnumUtil.parseCompoundLineType(compoundLineTypeString);
        }
        if (lineWidthString != null && lineWidthString.length() > 0) {
            this.lineWidth = new Unit(lineWidthString);
        }

        // Each pass compares the current event with the known child names in the DrawingML main
        // namespace and reacts to at most one of them. It then checks for the closing uLn and
        // advances one event.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.bevelLineJoin = true;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Collects every ds start element into dashStops until the closing custDash, then
                // breaks back to the outer loop. That loop finds no uLn end there and steps past
                // the custDash end tag. For example, a custDash with three ds children adds three
                // DashStop entries in document order. The list is never cleared, so a second
                // custDash appends to the first one's stops.
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                        // Each DashStop receives the reader at its ds start element.
                        DashStop dashStop = new DashStop(reader);
                        this.dashStops.add(dashStop);
                    }
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash")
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
                // lim is read from the miter element itself. If it is absent or empty, the limit
                // keeps -1 and toString writes no miter element. A non-numeric lim throws
                // NumberFormatException out of the constructor.
                String miterJoinLimitString = reader.get().getAttributeValue(null, "lim");

                if (miterJoinLimitString != null && miterJoinLimitString.length() > 0) {
                    this.miterJoinLimit = Integer.parseInt(miterJoinLimitString);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.noFill = new NoFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // If val is missing or empty, presetLineDash keeps NONE and toString writes no
                // prstDash element.
                String presetLineDashString = reader.get().getAttributeValue(null, "val");

                if (presetLineDashString != null && presetLineDashString.length() > 0) {
                    this.presetLineDash = DrawingEnumUtil.parsePresetLineDash(presetLineDashString);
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
                // skip ahead to the extension list end element
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    // Nothing inside extLst is interpreted, so nested elements with names such as
                    // solidFill are not taken as this stroke's own. The loop stops on the extLst
                    // end tag, and the outer next then steps past it.
                    reader.get().next();
                }
            }
            // Returns only on the closing uLn in the DrawingML namespace; the end tags of child
            // elements are passed over.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uLn")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            reader.get().next();
        }
    }

    @Override
    public UnderlineStroke clone() {
        // Built through the no-argument constructor, so the copy has its own empty list before the
        // cloned stops are appended. Enum fields are copied as constants, and the width and each
        // object child are cloned only when non-null.
        UnderlineStroke my = new UnderlineStroke();

        my.strokeAlignment = this.strokeAlignment;
        my.cap = this.cap;
        my.compoundLineType = this.compoundLineType;

        if (this.lineWidth != null) {
            my.lineWidth = this.lineWidth.clone();
        }

        my.bevelLineJoin = this.bevelLineJoin;
        // The copy gets a clone of each stop in the same order, held in a list separate from this
        // one.
        for (DashStop dashStop : this.dashStops) {
            my.dashStops.add(dashStop.clone());
        }
        if (this.gradientFill != null) {
            my.gradientFill = this.gradientFill.clone();
        }
        if (this.headEnd != null) {
            my.headEnd = this.headEnd.clone();
        }
        my.miterJoinLimit = this.miterJoinLimit;
        if (this.noFill != null) {
            my.noFill = this.noFill.clone();
        }
        if (this.patternFill != null) {
            my.patternFill = this.patternFill.clone();
        }
        my.presetLineDash = this.presetLineDash;
        my.roundLineJoin = this.roundLineJoin;
        if (this.solidFill != null) {
            my.solidFill = this.solidFill.clone();
        }
        if (this.tailEnd != null) {
            my.tailEnd = this.tailEnd.clone();
        }
        return my;
    }

    /**
     * @return the cap
     */
    public LineCap getCap() {
        return this.cap;
    }

    /**
     * @return the compoundLineType
     */
    public CompoundLineType getCompoundLineType() {
        return this.compoundLineType;
    }

    /**
     * @return the dashStops
     */
    public List<DashStop> getDashStops() {
        // Returns the live list, not a copy, so adding or removing stops through it changes this
        // object and its toString output.
        return this.dashStops;
    }

    /**
     * @return the gradientFill
     */
    public GradientFill getGradientFill() {
        return this.gradientFill;
    }

    /**
     * @return the headEnd
     */
    public HeadEnd getHeadEnd() {
        return this.headEnd;
    }

    /**
     * @return the lineWidth
     */
    public Unit getLineWidth() {
        return this.lineWidth;
    }

    /**
     * @return the miterJoinLimit
     */
    public int getMiterJoinLimit() {
        return this.miterJoinLimit;
    }

    /**
     * @return the noFill
     */
    public NoFill getNoFill() {
        return this.noFill;
    }

    /**
     * @return the patternFill
     */
    public PatternFill getPatternFill() {
        return this.patternFill;
    }

    /**
     * @return the presetLineDash
     */
    public PresetLineDash getPresetLineDash() {
        return this.presetLineDash;
    }

    /**
     * @return the solidFill
     */
    public SolidFill getSolidFill() {
        return this.solidFill;
    }

    /**
     * @return the strokeAlignment
     */
    public PenAlignmentType getStrokeAlignment() {
        return this.strokeAlignment;
    }

    /**
     * @return the tailEnd
     */
    public TailEnd getTailEnd() {
        return this.tailEnd;
    }

    /**
     * @return the bevelLineJoin
     */
    public boolean isBevelLineJoin() {
        return this.bevelLineJoin;
    }

    /**
     * @return the roundLineJoin
     */
    public boolean isRoundLineJoin() {
        return this.roundLineJoin;
    }

    /**
     * @param bevelLineJoin the bevelLineJoin to set
     */
    public void setBevelLineJoin(boolean bevelLineJoin) {
        this.bevelLineJoin = bevelLineJoin;
    }

    /**
     * @param cap the cap to set
     */
    public void setCap(LineCap cap) {
        // Passing LineCap.NONE removes the cap attribute from toString's output.
        this.cap = cap;
    }

    /**
     * @param compoundLineType the compoundLineType to set
     */
    public void setCompoundLineType(CompoundLineType compoundLineType) {
        this.compoundLineType = compoundLineType;
    }

    /**
     * @param gradientFill the gradientFill to set
     */
    public void setGradientFill(GradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }

    /**
     * @param headEnd the headEnd to set
     */
    public void setHeadEnd(HeadEnd headEnd) {
        this.headEnd = headEnd;
    }

    /**
     * @param lineWidth the lineWidth to set
     */
    public void setLineWidth(Unit lineWidth) {
        // Passing null removes the w attribute from the output.
        this.lineWidth = lineWidth;
    }

    /**
     * @param miterJoinLimit the miterJoinLimit to set
     */
    public void setMiterJoinLimit(int miterJoinLimit) {
        // Any negative value suppresses the miter element, and 0 is still written as lim="0".
        this.miterJoinLimit = miterJoinLimit;
    }

    /**
     * @param noFill the noFill to set
     */
    public void setNoFill(NoFill noFill) {
        this.noFill = noFill;
    }

    /**
     * @param patternFill the patternFill to set
     */
    public void setPatternFill(PatternFill patternFill) {
        this.patternFill = patternFill;
    }

    /**
     * @param presetLineDash the presetLineDash to set
     */
    public void setPresetLineDash(PresetLineDash presetLineDash) {
        this.presetLineDash = presetLineDash;
    }

    /**
     * @param roundLineJoin the roundLineJoin to set
     */
    public void setRoundLineJoin(boolean roundLineJoin) {
        this.roundLineJoin = roundLineJoin;
    }

    /**
     * @param solidFill the solidFill to set
     */
    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }

    /**
     * @param strokeAlignment the strokeAlignment to set
     */
    public void setStrokeAlignment(PenAlignmentType strokeAlignment) {
        this.strokeAlignment = strokeAlignment;
    }

    /**
     * @param tailEnd the tailEnd to set
     */
    public void setTailEnd(TailEnd tailEnd) {
        this.tailEnd = tailEnd;
    }

    @Override
    public String toString() {
        // Attributes are gathered first, each with a leading space, in the order w, cap, cmpd,
        // algn. Each is omitted while its field is null or NONE, and the width is written through
        // Unit.toEnglishMetricUnit.
        String xml = "";

        if (this.lineWidth != null) {
            xml += " w=\"" + this.lineWidth.toEnglishMetricUnit() + "\"";
        }

        if (this.cap != LineCap.NONE) {
            xml += " cap=\"" + DrawingEnumUtil.formatLineCap(this.cap) + "\"";
        }

        if (this.compoundLineType != CompoundLineType.NONE) {
            xml += " cmpd=\"" + DrawingEnumUtil.formatCompoundLineType(this.compoundLineType) + "\"";
        }

        if (this.strokeAlignment != PenAlignmentType.NONE) {
            xml += " algn=\"" + DrawingEnumUtil.formatPenAlignmentType(this.strokeAlignment) + "\"";
        }

        xml = "<a:uLn" + xml + ">";

        // Fill children are written as none, solid, gradient, pattern, in that order, each when
        // non-null. More than one can appear because the fields are independent.
        if (this.noFill != null) {
            xml += this.noFill.toString();
        }
        if (this.solidFill != null) {
            xml += this.solidFill.toString();
        }
        if (this.gradientFill != null) {
            xml += this.gradientFill.toString();
        }
        if (this.patternFill != null) {
            xml += this.patternFill.toString();
        }

        if (this.presetLineDash != PresetLineDash.NONE) {
            xml += "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(this.presetLineDash) + "\"/>";
        }

        // The custDash wrapper is written only when there is at least one stop. For example, two
        // stops give <a:custDash>, then both stops' markup in list order, then </a:custDash>.
        if (this.dashStops.size() > 0) {
            xml += "<a:custDash>";
            for (int i = 0; i < this.dashStops.size(); i++) {
                xml += this.dashStops.get(i).toString();
            }
            xml += "</a:custDash>";
        }

        // Join settings follow the dashes: round, then bevel, then miter with its limit. For
        // example, miterJoinLimit 800000 gives <a:miter lim="800000"/>.
        if (this.roundLineJoin) {
            xml += "<a:round/>";
        }
        if (this.bevelLineJoin) {
            xml += "<a:bevel/>";
        }
        if (this.miterJoinLimit >= 0) {
            xml += "<a:miter lim=\"" + this.miterJoinLimit + "\"/>";
        }

        // Line ends come last, head before tail. With every field at its default, the whole output
        // is <a:uLn></a:uLn>.
        if (this.headEnd != null) {
            xml += this.headEnd.toString();
        }
        if (this.tailEnd != null) {
            xml += this.tailEnd.toString();
        }

        return xml + "</a:uLn>";
    }
}
