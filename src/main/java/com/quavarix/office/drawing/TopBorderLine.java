/*
 * Reads a DrawingML line element named lnT from a StAX stream into a mutable model, and can write
 * it back as XML text. The constructor that takes a reader first copies four attributes from the
 * current event. It then walks the following events, filling fills, dash, join, cap and arrowhead
 * fields until the matching lnT end element. clone() makes an independent copy, and toString()
 * builds a string in a fixed element order. Defaults such as NONE, null, an empty list and -1
 * stand for "absent", and toString leaves all of these out.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TopBorderLine {

	private Unit lineWidth;
	/**
	 * Each flag is set by the mere presence of a round or bevel child. Parsing never clears either
	 * one, so both can be true, and toString then writes both elements.
	 */
	private boolean roundLineJoin,bevelLineJoin;
	/**
	 * Holds ds entries in document order. An empty list means no custDash, so toString writes no
	 * custDash wrapper.
	 */
	private List<DashStop> dashStops=new ArrayList<DashStop>();
	/**
	 * -1 means no limit was read or set; toString writes a miter element only when the value is 0
	 * or more.
	 */
	private int miterJoinLimit=-1;
	
	/**
	 * The four fills are kept independently: neither parsing nor the setters clear the others, so
	 * toString writes every one that is non-null, in the order none, solid, gradient, pattern.
	 */
	private NoFill noFill;
	private SolidFill solidFill;
	private PatternFill patternFill;
	private GradientFill gradientFill;
	/**
	 * The NONE defaults here and below mean the attribute or element was absent, and toString
	 * compares against NONE to decide what to omit.
	 */
	private PresetLineDash presetLineDash=PresetLineDash.NONE;
	
	private HeadEnd headEnd;
	private TailEnd tailEnd;
	
	private PenAlignmentType strokeAlignment=PenAlignmentType.NONE;
	
	private LineCap cap=LineCap.NONE;
	
	private CompoundLineType compoundLineType=CompoundLineType.NONE;
	
	public TopBorderLine() {
		
	}
	
	/**
	 * The current event must be the lnT start element, because its attributes are read before any
	 * advancing. StAX getAttributeValue throws IllegalStateException on any other event type.
	 */
	public TopBorderLine(InternalXMLStreamReader reader) throws XMLStreamException {
		this.parseXml(reader);
	}
	
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// A null namespace tells StAX to match the attributes by local name only, whatever their
		// prefix.
		String namespace=null;
		String attrAlgn=reader.get().getAttributeValue(namespace, "algn");
		String attrCap=reader.get().getAttributeValue(namespace, "cap");
		String attrCmpd=reader.get().getAttributeValue(namespace, "cmpd");
		String attrW=reader.get().getAttributeValue(namespace, "w");
		// An empty attribute value is treated like a missing one, so the field keeps its default
		// instead of going to a parser.
		if (attrAlgn!=null&&attrAlgn.length()>0) {
			strokeAlignment=DrawingEnumUtil.parsePenAlignmentType(attrAlgn);
		}
		if (attrCap!=null&&attrCap.length()>0) {
			cap=DrawingEnumUtil.parseLineCap(attrCap);
		}
		if (attrCmpd!=null&&attrCmpd.length()>0) {
			this.compoundLineType=DrawingEnumUtil.parseCompoundLineType(attrCmpd);
		}
		if (attrW!=null&&attrW.length()>0) {
			// The raw w text goes to Unit, and toString writes it back through
			// toEnglishMetricUnit.
			this.lineWidth=new Unit(attrW);
		}
		// On each pass the current event is matched against the known child start elements, then
		// checked for the lnT end, then advanced. On the first pass the current event is the lnT
		// start itself, which matches no branch and is simply stepped over.
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("bevel")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// A bevel element has no content worth reading; seeing its start event is enough.
				this.bevelLineJoin=true;
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("custDash")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { 
				//custom dash
				while (true) {
					// This inner loop keeps collecting ds entries until the custDash end element.
					// It leaves the reader on that end event, which the outer end check ignores
					// before advancing.
					if (reader.get().isStartElement()
							&& reader.get().getLocalName()!=null
							&& reader.get().getNamespaceURI()!=null
							&& reader.get().getLocalName().equals("ds")
							&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						//dash stop item
						DashStop dashStop=new DashStop(reader);
						// Entries are appended, so a second custDash in the same element adds to
						// the stops from the first one.
						this.dashStops.add(dashStop);
					}
					if (reader.get().isEndElement()
							&& reader.get().getLocalName()!=null
							&& reader.get().getNamespaceURI()!=null
							&& reader.get().getLocalName().equals("custDash")
							&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						break;
					}
					reader.get().next();
				}
				//finish custom dash
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("gradFill")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { 
				//gradient fill
				this.gradientFill=new GradientFill(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("headEnd")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.headEnd=new HeadEnd(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("miter")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				String attrLim=reader.get().getAttributeValue(namespace, "lim");
				if (attrLim!=null&&attrLim.length()>0) {
					// A non-numeric lim makes Integer.parseInt throw NumberFormatException, which
					// escapes the constructor. A miter without lim leaves the field at -1, so
					// toString drops the miter entirely.
					this.miterJoinLimit=Integer.parseInt(attrLim);
				}
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("noFill")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// NoFill is built without the reader, so nothing inside noFill is consumed here.
				// Its end event passes through the outer loop unmatched.
				this.noFill=new NoFill();
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("pattFill")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.patternFill=new PatternFill(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("prstDash")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				String attrVal=reader.get().getAttributeValue(namespace, "val");
				if (attrVal!=null&&attrVal.length()>0) {
					// Example: a prstDash with val present replaces the NONE default. A prstDash
					// without val leaves presetLineDash at NONE, so toString writes no prstDash.
					this.presetLineDash=DrawingEnumUtil.parsePresetLineDash(attrVal);
				}
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("round")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// As with bevel, the start event alone sets the flag.
				this.roundLineJoin=true;
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("solidFill")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.solidFill=new SolidFill(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("tailEnd")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.tailEnd=new TailEnd(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("extLst")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				//skip ahead to the extension list end element
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName()!=null
						&& reader.get().getNamespaceURI()!=null
						&& reader.get().getLocalName().equals("extLst")
						&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
					// Everything inside extLst is discarded, including nested elements. The loop
					// stops on the extLst end element, so the end check and next() below move on
					// past it.
					reader.get().next();
				}
			}
			// Only an lnT end in the DrawingML main namespace stops the loop, so lnT end elements
			// in other namespaces are skipped.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName()!=null
					&& reader.get().getNamespaceURI()!=null
					&& reader.get().getLocalName().equals("lnT")
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				break;
			}
			reader.get().next();
		}
	}
	
	/**
	 * Builds the copy on a default instance, so it gets its own fresh dashStops list. Enums and
	 * primitives are copied by value, and each non-null object field is copied through its own
	 * clone().
	 */
	@Override
	public TopBorderLine clone() {
		TopBorderLine line=new TopBorderLine();
		line.strokeAlignment=this.strokeAlignment;
		line.cap=this.cap;
		line.compoundLineType=this.compoundLineType;
		if (this.lineWidth!=null) {
			line.lineWidth=this.lineWidth.clone();
		}
		line.bevelLineJoin=this.bevelLineJoin;
		// Each stop is cloned into the new list, so later changes to one object's stops don't
		// reach the other's list.
		for (DashStop dashStop:this.dashStops) {
			line.dashStops.add(dashStop.clone());
		}
		if (this.gradientFill!=null) {
			line.gradientFill=this.gradientFill.clone();
		}
		if (this.headEnd!=null) {
			line.headEnd=this.headEnd.clone();
		}
		line.miterJoinLimit=this.miterJoinLimit;
		if (this.noFill!=null) {
			line.noFill=this.noFill.clone();
		}
		if (this.patternFill!=null) {
			line.patternFill=this.patternFill.clone();
		}
		line.presetLineDash=this.presetLineDash;
		line.roundLineJoin=this.roundLineJoin;
		if (this.solidFill!=null) {
			line.solidFill=this.solidFill.clone();
		}
		if (this.tailEnd!=null) {
			line.tailEnd=this.tailEnd.clone();
		}
		return line;
	}
	
	public LineCap getCap() {
		return this.cap;
	}

	public CompoundLineType getCompoundLineType() {
		return this.compoundLineType;
	}

	/**
	 * Returns the live list, not a copy: adding or removing entries changes this object and what
	 * toString writes.
	 */
	public List<DashStop> getDashStops() {
		return this.dashStops;
	}


	public GradientFill getGradientFill() {
		return this.gradientFill;
	}
	
	public HeadEnd getHeadEnd() {
		return this.headEnd;
	}
	
	public Unit getLineWidth() {
		return this.lineWidth;
	}

	/**
	 * Returns -1 when no limit is present, which is the same test toString uses to skip the miter
	 * element.
	 */
	public int getMiterJoinLimit() {
		return this.miterJoinLimit;
	}

	public NoFill getNoFill() {
		return this.noFill;
	}

	public PatternFill getPatternFill() {
		return this.patternFill;
	}
	public PresetLineDash getPresetLineDash() {
		return this.presetLineDash;
	}

	public SolidFill getSolidFill() {
		return this.solidFill;
	}

	public PenAlignmentType getStrokeAlignment() {
		return this.strokeAlignment;
	}
	
	public TailEnd getTailEnd() {
		return this.tailEnd;
	}
	
	public boolean isBevelLineJoin() {
		return this.bevelLineJoin;
	}
	
	public boolean isRoundLineJoin() {
		return this.roundLineJoin;
	}
	
	public void setBevelLineJoin(boolean bevelLineJoin) {
		this.bevelLineJoin=bevelLineJoin;
	}

	public void setCap(LineCap cap) {
		this.cap=cap;
	}
	
	public void setCompoundLineType(CompoundLineType cmpd) {
		this.compoundLineType=cmpd;
	}

	public void setGradientFill(GradientFill gradFill) {
		this.gradientFill=gradFill;
	}
	
	public void setHeadEnd(HeadEnd headEnd) {
		this.headEnd=headEnd;
	}
	
	public void setLineWidth(Unit lineWidth) {
		this.lineWidth=lineWidth;
	}

	public void setMiterJoinLimit(int miterJoinLimit) {
		// Any negative value suppresses the miter element in toString, just as -1 does.
		this.miterJoinLimit=miterJoinLimit;
	}

	public void setNoFill(NoFill noFill) {
		this.noFill=noFill;
	}

	public void setPatternFill(PatternFill patternFill) {
		this.patternFill=patternFill;
	}

	public void setPresetLineDash(PresetLineDash presetLineDash) {
		this.presetLineDash=presetLineDash;
	}

	public void setRoundLineJoin(boolean roundLineJoin) {
		this.roundLineJoin=roundLineJoin;
	}
	public void setSolidFill(SolidFill solidFill) {
		this.solidFill=solidFill;
	}
	
	public void setStrokeAlignment(PenAlignmentType strokeAlignment) {
		this.strokeAlignment=strokeAlignment;
	}
	
	public void setTailEnd(TailEnd tailEnd) {
		this.tailEnd=tailEnd;
	}
	
	/**
	 * A default-constructed instance yields just an empty lnT element: every attribute and child
	 * test below fails. Attributes come out in the order w, cap, cmpd, algn, whatever order they
	 * had when read.
	 */
	@Override
	public String toString() {
		String v="";
		if (this.lineWidth!=null) {
			v+=" w=\""+this.lineWidth.toEnglishMetricUnit()+"\"";
		}
		if (this.cap!=LineCap.NONE) {
			v+=" cap=\""+DrawingEnumUtil.formatLineCap(cap)+"\"";
		}
		if (this.compoundLineType!=CompoundLineType.NONE) {
			v+=" cmpd=\""+DrawingEnumUtil.formatCompoundLineType(compoundLineType)+"\"";
		}
		if (this.strokeAlignment!=PenAlignmentType.NONE) {
			v+=" algn=\""+DrawingEnumUtil.formatPenAlignmentType(strokeAlignment)+"\"";
		}
		// The attribute string gathered so far is wrapped into the opening tag. The element always
		// uses the a prefix.
		v="<a:lnT"+v+">";
		if (this.noFill!=null) {
			v+=this.noFill.toString();
		}
		if (this.solidFill!=null) {
			v+=this.solidFill.toString();
		}
		if (this.gradientFill!=null) {
			v+=this.gradientFill.toString();
		}
		if (this.patternFill!=null) {
			v+=this.patternFill.toString();
		}
		if (this.presetLineDash!=PresetLineDash.NONE) {
			v+="<a:prstDash val=\""+DrawingEnumUtil.formatPresetLineDash(this.presetLineDash)+"\"/>";
		}
		// The custDash wrapper is written only when at least one stop exists, and the stops are
		// concatenated in list order.
		if (this.dashStops.size()>0) {
			v+="<a:custDash>";
			for (int i=0;i<this.dashStops.size();i++) {
				v+=this.dashStops.get(i).toString();
			}
			v+="</a:custDash>";	
		}
		if (this.roundLineJoin) {
			v+="<a:round/>";
		}
		if (this.bevelLineJoin) {
			v+="<a:bevel/>";
		}
		
		// Example: a limit of 800000 produces a miter element with lim set to 800000, while -1
		// produces nothing.
		if (this.miterJoinLimit>=0) {
			v+="<a:miter lim=\""+miterJoinLimit+"\"/>";
		}
		
		// The head end comes before the tail end. Like the fills above, each is written through
		// its own toString.
		if (this.headEnd!=null) {
			v+=this.headEnd.toString();
		}
		
		if (this.tailEnd!=null) {
			v+=this.tailEnd.toString();
		}
		
		v+="</a:lnT>";
		return v;
	}
}
