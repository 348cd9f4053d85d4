/*
 * Reads and writes the DrawingML lnBlToTr line element. The stream constructor copies four
 * attributes from the current start tag into fields. It then walks events up to the matching end
 * tag and maps each recognised child onto a flag, a number or a nested object built from the same
 * reader. The enum fields start at NONE, the miter limit at -1 and the fills and line ends at
 * null, and each of these means "absent" both when parsing and when toString writes the element
 * back with the a prefix. clone builds a separate instance by cloning each nested object and each
 * dash stop, while the getters and setters pass references straight through.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * An instance from the no-argument constructor serialises to just the opening and closing lnBlToTr
 * tags, because every field starts at its absent value.
 */
public class BottomLeftToTopRightBorderLine {

	public BottomLeftToTopRightBorderLine() {
	}

	/**
	 * The reader must be positioned on the lnBlToTr start tag. When the constructor returns, the
	 * reader is left on the matching end tag, not past it.
	 */
	public BottomLeftToTopRightBorderLine(InternalXMLStreamReader reader)
			throws XMLStreamException {
		this.parseContent(reader);
	}

	private void parseContent(InternalXMLStreamReader reader)
			throws XMLStreamException {
		// Attributes are read while the reader is still on the start tag, before any next() call
		// moves it. A missing or empty attribute leaves its field at the default.
		String strAlgn = null;
		String strAlgnAttribute = "algn";
		strAlgn = reader.get().getAttributeValue(null, strAlgnAttribute);

		String strCap = null;
		String strCapAttribute = "cap";
		strCap = reader.get().getAttributeValue(null, strCapAttribute);

		String strCmpd = null;
		String strCmpdAttribute = "cmpd";
		strCmpd = reader.get().getAttributeValue(null, strCmpdAttribute);

		String strW = null;
		String strWNameSpace = "w";
		// The w attribute is the line width and is kept as a Unit built from the raw text.
		strW = reader.get().getAttributeValue(null, strWNameSpace);

		if ((strAlgn != null) && (strAlgn.length() > 0)) {
			this.strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(strAlgn);
		}

		if ((strCap != null) && (strCap.length() > 0)) {
			this.cap = DrawingEnumUtil.parseLineCap(strCap);
		}

		if ((strCmpd != null) && (strCmpd.length() > 0)) {
			this.compoundLineType = DrawingEnumUtil.parseCompoundLineType(strCmpd);
		}

		if ((strW != null) && (strW.length() > 0)) {
			this.lineWidth = new Unit(strW);
		}

		// Each pass tests the current event against the known children, then checks for the
		// closing lnBlToTr tag, then advances one event. On the first pass the current event is
		// the lnBlToTr start tag itself, which matches no branch. Elements are recognised only in
		// the DrawingML main namespace, so unknown children and same-named elements from other
		// namespaces are stepped over.
		while (true) {
			if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("bevel"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// bevel and round are independent flags, and nothing here clears one when the
				// other is seen.
				this.bevelLineJoin = true;
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("custDash"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// Collect dash stops until the end of custDash
				while (true) {
					if ((reader.get().isStartElement())
							&& (reader.get().getLocalName() != null)
							&& (reader.get().getNamespaceURI() != null)
							&& (reader.get().getLocalName().equals("ds"))
							&& (reader
									.get()
									.getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						// Stops are appended in document order, and toString writes them back in
						// that order.
						DashStop dsXML = new DashStop(reader);
						this.dashStops.add(dsXML);
					}
					if ((reader.get().isEndElement())
							&& (reader.get().getLocalName() != null)
							&& (reader.get().getNamespaceURI() != null)
							&& (reader.get().getLocalName().equals("custDash"))
							&& (reader
									.get()
									.getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						// Breaking here leaves the reader on the custDash end tag. The closing-tag
						// check below ignores it, and the outer next() then steps past it.
						break;
					}
					reader.get().next();
				}
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("gradFill"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.gradientFill = new GradientFill(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("headEnd"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.headEnd = new HeadEnd(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("miter"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				String strLim = null;
				String strLimAttribute = "lim";
				strLim = reader.get().getAttributeValue(null, strLimAttribute);

				if ((strLim != null) && (strLim.length() > 0)) {
					// A lim that is not a decimal integer makes Integer.parseInt throw
					// NumberFormatException, which aborts the whole parse. A miter without lim
					// leaves the limit at -1, so toString writes no miter element.
					this.miterJoinLimit = Integer.parseInt(strLim);
				}
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("noFill"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// noFill has no content to read, so it is built without the reader.
				this.noFill = new NoFill();
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("pattFill"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.patternFill = new PatternFill(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("prstDash"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				String strVal = null;
				String strValAttribute = "val";
				strVal = reader.get().getAttributeValue(null, strValAttribute);

				if ((strVal != null) && (strVal.length() > 0)) {
					this.presetLineDash = DrawingEnumUtil.parsePresetLineDash(strVal);
				}

			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("round"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.roundLineJoin = true;
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("solidFill"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.solidFill = new SolidFill(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("tailEnd"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.tailEnd = new TailEnd(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("extLst"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// Everything up to the extLst end tag is skipped. Extension content, including any
				// nested element that shares a child's name, is neither stored nor written back.
				while (!((reader.get().isEndElement())
						&& (reader.get().getLocalName() != null)
						&& (reader.get().getNamespaceURI() != null)
						&& (reader.get().getLocalName().equals("extLst"))
						&& (reader
								.get()
								.getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
					reader.get().next();
				}
			}

			// The only normal exit is this end tag. Returning before next() leaves the reader on
			// it.
			if ((reader.get().isEndElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("lnBlToTr"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				return;
			}
			reader.get().next();
		}
	}

	/**
	 * Enums, booleans and the miter limit are copied by value, and each non-null nested object and
	 * each dash stop goes through its own clone. The copy gets its own dash-stop list rather than
	 * sharing this one.
	 */
	public BottomLeftToTopRightBorderLine clone() {
		BottomLeftToTopRightBorderLine btl = new BottomLeftToTopRightBorderLine();

		btl.strokeAlignment = this.strokeAlignment;
		btl.cap = this.cap;
		btl.compoundLineType = this.compoundLineType;

		if (this.lineWidth != null) {
			btl.lineWidth = this.lineWidth.clone();
		}
		btl.bevelLineJoin = this.bevelLineJoin;

		for (int i = 0; i < this.dashStops.size(); i++) {
			btl.dashStops.add(this.dashStops.get(i).clone());
		}

		if (this.gradientFill != null) {
			btl.gradientFill = this.gradientFill.clone();
		}

		if (this.headEnd != null) {
			btl.headEnd = this.headEnd.clone();
		}

		btl.miterJoinLimit = this.miterJoinLimit;

		if (this.noFill != null) {
			btl.noFill = this.noFill.clone();
		}

		if (this.patternFill != null) {
			btl.patternFill = this.patternFill.clone();
		}

		btl.presetLineDash = this.presetLineDash;

		btl.roundLineJoin = this.roundLineJoin;

		if (this.solidFill != null) {
			btl.solidFill = this.solidFill.clone();
		}

		if (this.tailEnd != null) {
			btl.tailEnd = this.tailEnd.clone();
		}

		return btl;
	}

	public LineCap getCap() {
		return cap;
	}

	public CompoundLineType getCompoundLineType() {
		return compoundLineType;
	}

	/**
	 * Returns the live list, so adding or removing stops through it changes this line. There is no
	 * setter for the list.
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
	 * Any value of 0 or more makes toString emit a miter element with that lim, and a negative
	 * value suppresses it.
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

	/**
	 * Attributes are written in the order w, cap, cmpd, algn. Children follow in a fixed order
	 * (fills, prstDash, custDash, round, bevel, miter, head end, tail end), whatever order they
	 * were parsed in. For example, a line with only miterJoinLimit 800000 and roundLineJoin true
	 * gives the opening tag, an empty round element, a miter element with lim 800000, and then the
	 * closing tag.
	 */
	public String toString() {
		String strMe = "";
		String strTemp = "";

		if (this.lineWidth != null) {
			// The width is written through toEnglishMetricUnit, not as the raw attribute text that
			// was parsed.
			strTemp = strTemp + " w=\""
					+ this.lineWidth.toEnglishMetricUnit() + "\"";
		}

		if (this.cap != LineCap.NONE) {
			strTemp = strTemp + " cap=\"" + DrawingEnumUtil.formatLineCap(this.cap)
					+ "\"";
		}

		if (this.compoundLineType != CompoundLineType.NONE) {
			strTemp = strTemp + " cmpd=\""
					+ DrawingEnumUtil.formatCompoundLineType(this.compoundLineType) + "\"";
		}

		if (this.strokeAlignment != PenAlignmentType.NONE) {
			strTemp = strTemp + " algn=\""
					+ DrawingEnumUtil.formatPenAlignmentType(this.strokeAlignment) + "\"";
		}

		strMe = "<a:lnBlToTr" + strTemp + ">";

		// Each fill that is set is written. If more than one fill object is held, all of them are
		// emitted in the order noFill, solidFill, gradFill, pattFill.
		if (this.noFill != null) {
			strMe = strMe + this.noFill.toString();
		}

		if (this.solidFill != null) {
			strMe = strMe + this.solidFill.toString();
		}

		if (this.gradientFill != null) {
			strMe = strMe + this.gradientFill.toString();
		}

		if (this.patternFill != null) {
			strMe = strMe + this.patternFill.toString();
		}

		if (this.presetLineDash != PresetLineDash.NONE) {
			strMe = strMe + "<a:prstDash val=\""
					+ DrawingEnumUtil.formatPresetLineDash(this.presetLineDash) + "\"/>";
		}

		// custDash is written only when at least one stop exists, so an input custDash with no ds
		// children is not reproduced.
		if (this.dashStops.size() > 0) {
			strMe = strMe + "<a:custDash>";
			for (int i = 0; i < this.dashStops.size(); i++) {
				strMe = strMe + this.dashStops.get(i).toString();
			}
			strMe = strMe + "</a:custDash>";
		}

		if (this.roundLineJoin) {
			strMe = strMe + "<a:round/>";
		}

		if (this.bevelLineJoin) {
			strMe = strMe + "<a:bevel/>";
		}

		if (this.miterJoinLimit >= 0) {
			strMe = strMe + "<a:miter lim=\"" + this.miterJoinLimit + "\"/>";
		}

		if (this.headEnd != null) {
			strMe = strMe + this.headEnd.toString();
		}

		if (this.tailEnd != null) {
			strMe = strMe + this.tailEnd.toString();
		}

		strMe = strMe + "</a:lnBlToTr>";
		return strMe;
	}

	private GradientFill gradientFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	private HeadEnd headEnd;
	private TailEnd tailEnd;
	private boolean bevelLineJoin;
	private boolean roundLineJoin;
	private Unit lineWidth;
	/**
	 * NONE is the absent marker for each enum field, and toString omits the matching attribute or
	 * prstDash element.
	 */
	private PenAlignmentType strokeAlignment = PenAlignmentType.NONE;
	private LineCap cap = LineCap.NONE;
	private CompoundLineType compoundLineType = CompoundLineType.NONE;
	private List<DashStop> dashStops = new ArrayList<DashStop>();
	/**
	 * -1 marks "no miter". Parsing stores whatever integer lim holds.
	 */
	private int miterJoinLimit = -1;
	private PresetLineDash presetLineDash = PresetLineDash.NONE;
}
