/*
 * Represents a presOf element whose six optional attributes are each stored as an array, parsed
 * from the current start tag and written back as attributes. Parsing reads all attributes first,
 * then skips every event up to the matching presOf end tag, so any child content is ignored. clone
 * makes fresh arrays, while getters and setters hand out and keep the caller's arrays as they are.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class PresentationOf implements IElement, ILayoutNodeElement {
	/**
	 * Every array field stays null until parsed or set; toString treats null and zero-length
	 * arrays alike as absent.
	 */
	private AxisType[] axis;
	private int[] count;
	private boolean[] hideLastTransition;
	private ElementType[] pointType;
	private int[] start;
	private int[] step;
	
	public PresentationOf() {
		
	}
	
	/**
	 * The reader must already be on the presOf start tag, because the attributes are read from the
	 * current event before the reader advances.
	 */
	PresentationOf(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}
	
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		String axisString = reader.get().getAttributeValue(null, "axis");
		String countString = reader.get().getAttributeValue(null, "cnt");
		String hideLastTransString = reader.get().getAttributeValue(null, "hideLastTrans");
		String pointTypeString = reader.get().getAttributeValue(null, "ptType");
		String startString = reader.get().getAttributeValue(null, "st");
		String stepString = reader.get().getAttributeValue(null, "step");
		// Each attribute is converted only when present and non-empty, so cnt="" leaves count null
		// rather than an empty array.
		if (axisString != null && axisString.length() > 0) this.axis = Modifier.parseAxisTypes(axisString);
		if (countString != null && countString.length() > 0) this.count = Modifier.parseIntArray(countString);
		if (hideLastTransString != null && hideLastTransString.length() > 0) this.hideLastTransition = Modifier.parseBooleanArray(hideLastTransString);
		if (pointTypeString != null && pointTypeString.length() > 0) this.pointType = Modifier.parseElementTypes(pointTypeString);
		if (startString != null && startString.length() > 0) this.start = Modifier.parseIntArray(startString);
		if (stepString != null && stepString.length() > 0) this.step = Modifier.parseIntArray(stepString);
		// Stops on the presOf end tag without calling next(), leaving the reader there for the
		// caller; nested elements of any other name are passed over.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("presOf") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
			reader.get().next();			
		}
	}
	
	/**
	 * Copies each non-null array into a new one of the same length, so replacing an entry in the
	 * copy's arrays does not touch this object; the entries themselves are shared.
	 */
	@Override
	public PresentationOf clone() {
		PresentationOf copy = new PresentationOf();
		if (this.axis != null) {
			copy.axis = new AxisType[this.axis.length];
			System.arraycopy(this.axis, 0, copy.axis, 0, this.axis.length);
		}
		if (this.count != null) {
			copy.count = new int[this.count.length];
			System.arraycopy(this.count, 0, copy.count, 0, this.count.length);
		}
		if (this.hideLastTransition != null) {
			copy.hideLastTransition = new boolean[this.hideLastTransition.length];
			System.arraycopy(this.hideLastTransition, 0, copy.hideLastTransition, 0, this.hideLastTransition.length);
		}
		if (this.pointType != null) {
			copy.pointType = new ElementType[this.pointType.length];
			System.arraycopy(this.pointType, 0, copy.pointType, 0, this.pointType.length);
		}
		if (this.start != null) {
			copy.start = new int[this.start.length];
			System.arraycopy(this.start, 0, copy.start, 0, this.start.length);
		}
		if (this.step != null) {
			copy.step = new int[this.step.length];
			System.arraycopy(this.step, 0, copy.step, 0, this.step.length);
		}
		return copy;
	}
	
	/**
	 * Returns the internal array itself, so writes into it change this object's state and its
	 * toString output.
	 */
	public AxisType[] getAxis() {
		return axis;
	}

	public int[] getCount() {
		return count;
	}

	public boolean[] getHideLastTransition() {
		return hideLastTransition;
	}
	
	public ElementType[] getPointType() {
		return pointType;
	}
	
	public int[] getStart() {
		return start;
	}

	public int[] getStep() {
		return step;			
	}
	
	/**
	 * Stores the given array without copying, so the caller keeps a live reference to it.
	 */
	public void setAxis(AxisType[] axis) {
		this.axis = axis;
	}

	public void setCount(int[] count) {
		this.count = count;
	}
	
	public void setHideLastTransition(boolean[] hideLastTransition) {
		this.hideLastTransition = hideLastTransition;
	}
	
	public void setPointType(ElementType[] pointType) {
		this.pointType = pointType;
	}
	
	public void setStart(int[] start) {
		this.start = start;
	}

	public void setStep(int[] step) {
		this.step = step;
	}

	/**
	 * Emits attributes in the order axis, ptType, hideLastTrans, st, cnt, step and always
	 * self-closes; with no arrays set the result is <dgm:presOf/>.
	 */
	@Override
	public String toString() {
		String s = "<dgm:presOf";
		if (this.axis == null || this.axis.length <= 0) s += "";
		else s += " axis=\"" + Modifier.serializeAxisTypes(this.axis) + "\"";
		if (this.pointType == null || this.pointType.length <= 0) s += "";
		else s += " ptType=\"" + Modifier.serializeElementTypes(this.pointType) + "\"";			
		if (this.hideLastTransition == null || this.hideLastTransition.length <= 0) s += "";
		else s += " hideLastTrans=\"" + Modifier.serializeBooleanArray(this.hideLastTransition) + "\"";
		if (this.start == null || this.start.length <= 0) s += "";
		else s += " st=\"" + Modifier.serializeIntArray(this.start) + "\"";
		if (this.count == null || this.count.length <= 0) s += "";
		else s += " cnt=\"" + Modifier.serializeIntArray(this.count) + "\"";
		if (this.step == null || this.step.length <= 0) s += "";
		else s += " step=\"" + Modifier.serializeIntArray(this.step) + "\"";		
		s += "/>";		
		return s;
	}
	
}
