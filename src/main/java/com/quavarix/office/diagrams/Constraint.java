/*
 * Holds one diagram layout constraint. The reader constructor copies the attributes of a
 * dgm:constr element into typed fields and then advances past the element, and toString writes the
 * fields back as a self-closing dgm:constr element. Each field has its own unset marker: null for
 * the two names, NONE for the enums, and Integer.MIN_VALUE as a double for the two numbers.
 * toString emits an attribute only when its field differs from that marker. Enum text is converted
 * in both directions by Modifier, except the operator, whose mapping is written out here.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Constraint {

	private String forName;
	private String referenceForName;
	/**
	 * The marker is -2147483648.0, and toString writes fact only when factor is strictly greater,
	 * so a parsed value at or below it, such as -3000000000, is read but not written back.
	 */
	private double factor = (double)Integer.MIN_VALUE;
	/**
	 * NONE means the attribute was absent or empty, and toString skips any enum field still at
	 * NONE.
	 */
	private ConstraintRelationship forConstraint = ConstraintRelationship.NONE;
	private BooleanOperator booleanOperator = BooleanOperator.NONE;
	private ElementType pointType = ElementType.NONE;
	private ConstraintRelationship referenceFor = ConstraintRelationship.NONE;
	private ElementType referencePointType = ElementType.NONE;
	private ConstraintType referenceType = ConstraintType.NONE;
	private ConstraintType type = ConstraintType.NONE;
	private double value = (double)Integer.MIN_VALUE;
	
	public Constraint() {}
	/**
	 * The reader must sit on the start tag of the constr element, because the attributes are taken
	 * from the current event.
	 */
	Constraint(InternalXMLStreamReader reader)	throws XMLStreamException {
		readElement(reader);
	}
	
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException {
		
		String factString = null;
		String forConstraintString = null;
		String opString = null;
		String pointTypeString = null;
		String referenceForString = null;
		String referencePointTypeString = null;
		String referenceTypeString = null;
		String typeString = null;
		String valueString = null;
		
		// The two names are stored as read, with no empty-string check, so an empty forName or
		// refForName is kept and written back as an empty attribute, unlike every other attribute
		// here.
		forName = reader.get().getAttributeValue(null, "forName");
		referenceForName = reader.get().getAttributeValue(null, "refForName");
		factString = reader.get().getAttributeValue(null, "fact");
		forConstraintString = reader.get().getAttributeValue(null, "for");
		opString = reader.get().getAttributeValue(null, "op");
		pointTypeString = reader.get().getAttributeValue(null, "ptType");
		referenceForString = reader.get().getAttributeValue(null, "refFor");
		referencePointTypeString = reader.get().getAttributeValue(null, "refPtType");
		referenceTypeString = reader.get().getAttributeValue(null, "refType");
		typeString = reader.get().getAttributeValue(null, "type");
		valueString = reader.get().getAttributeValue(null, "val");
		
		// A missing or empty attribute keeps the default. "INF" becomes positive infinity and is
		// written back as "INF". "NaN" becomes NaN, and NaN compares false against the marker, so
		// toString omits it just like an unset value.
		if (factString != null && factString.length()>0) {
			if (factString.equals("NaN") || factString.equals("INF"))
				factor = factString.equals("INF") ? Double.POSITIVE_INFINITY : Double.NaN;
			else {		
				// Any other text goes to Double.parseDouble, which throws NumberFormatException on
				// non-numeric input and ends the read.
				factor = Double.parseDouble(factString); 
			}
		}
		if (forConstraintString != null && forConstraintString.length()>0)
			forConstraint = Modifier.parseConstraintRelationship(forConstraintString);
		// Only equ, gte and lte select an operator; none and any unrecognized text leave NONE, so
		// such an op is dropped on output.
		if (opString != null && opString.length()>0)
			booleanOperator = opString!=null && opString.equals("equ") ? BooleanOperator.EQUAL :
				opString!=null &&  opString.equals("gte") ? BooleanOperator.GREATER_THAN_OR_EQUAL_TO :
					opString!=null && opString.equals("lte") ? BooleanOperator.LESS_THAN_OR_EQUAL_TO :
						opString!=null && opString.equals("none") ? BooleanOperator.NONE : BooleanOperator.NONE;
		if (pointTypeString != null && pointTypeString.length()>0)
			pointType = Modifier.parseElementType(pointTypeString);
		if (referenceForString != null && referenceForString.length()>0)
			referenceFor = Modifier.parseConstraintRelationship(referenceForString);
		if (referencePointTypeString != null && referencePointTypeString.length()>0)
			referencePointType = Modifier.parseElementType(referencePointTypeString);
		if (referenceTypeString != null && referenceTypeString.length()>0)
			referenceType = Modifier.parseConstraintType(referenceTypeString);
		if (typeString != null && typeString.length()>0)
			type = Modifier.parseConstraintType(typeString);
		if (valueString != null && valueString.length()>0){
			if (valueString.equals("NaN") || valueString.equals("INF"))
				value = valueString.equals("INF") ? Double.POSITIVE_INFINITY : Double.NaN;
			else {		
				value = Double.parseDouble(valueString);
			}
		}
		
		// Steps event by event until the closing constr tag in the diagram namespace, discarding
		// any child content, so the caller's next call to next() moves past this element.
		while(!(reader.get().isEndElement() && 
				reader.get().getLocalName()!=null &&
				reader.get().getNamespaceURI()!=null &&
				reader.get().getLocalName().equals("constr") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")
				))
		{
			reader.get().next();
	}
		
	}
	@Override
	public Constraint clone() {
		Constraint t = new Constraint();
		t.factor = this.factor;
		t.forConstraint = this.forConstraint;
		t.forName = this.forName;
		t.pointType = this.pointType;
		t.booleanOperator = this.booleanOperator;
		t.referenceFor = this.referenceFor;
		t.referenceForName = this.referenceForName;
		t.referencePointType = this.referencePointType;
		t.referenceType = this.referenceType;
		t.type = this.type;
		t.value = this.value;
		return t;
	}
	public BooleanOperator getBooleanOperator() {
		return booleanOperator;
	}
	
	public double getFactor() {
		return factor;
	}
	
	public ConstraintRelationship getForConstraint() {
		return forConstraint;
	}
	public String getForName() {
		return forName;
	}
	public ElementType getPointType() {
		return pointType;
	}
	public ConstraintRelationship getReferenceFor() {
		return referenceFor;
	}
	public String getReferenceForName() {
		return referenceForName;
	}
	public ElementType getReferencePointType() {
		return referencePointType;
	}
	public ConstraintType getReferenceType() {
		return referenceType;
	}
	public ConstraintType getType() {
		return type;
	}
	public double getValue() {
		return value;
	}
	public void setBooleanOperator(BooleanOperator booleanOperator) {
		this.booleanOperator = booleanOperator;
	}
	/**
	 * There is no range check; passing Integer.MIN_VALUE, or anything lower, makes toString omit
	 * fact again.
	 */
	public void setFactor(double factor) {
		this.factor = factor;
	}
	public void setForConstraint(ConstraintRelationship forConstraint) {
		this.forConstraint = forConstraint;
	}
	public void setForName(String forName) {
		this.forName = forName;
	}
	public void setPointType(ElementType pointType) {
		this.pointType = pointType;
	}
	public void setReferenceFor(ConstraintRelationship referenceFor) {
		this.referenceFor = referenceFor;
	}
	public void setReferenceForName(String referenceForName) {
		this.referenceForName = referenceForName;
	}
	public void setReferencePointType(ElementType referencePointType) {
		this.referencePointType = referencePointType;
	}
	public void setReferenceType(ConstraintType referenceType) {
		this.referenceType = referenceType;
	}
	public void setType(ConstraintType type) {
		this.type = type;
	}
	public void setValue(double value) {
		this.value = value;
	}
	
	@Override
	public String toString() 
	{
		String r="";
		
		r = type!=ConstraintType.NONE ? " type=\""+Modifier.serializeConstraintType(type)+"\"" : r;
		r =	forConstraint!=ConstraintRelationship.NONE ? r+" for=\""+ Modifier.serializeConstraintRelationship(forConstraint)+"\"" : r;
		r = forName!=null ? r+" forName=\""+Util.encodeEscapeCharacters(forName)+"\"" : r;
		r = pointType!=ElementType.NONE ? r+" ptType=\""+Modifier.serializeElementType(pointType)+"\"" : r;
		r = referenceType!=ConstraintType.NONE ? r + " refType=\""+Modifier.serializeConstraintType(referenceType)+"\"" : r;
		r =	referenceFor!=ConstraintRelationship.NONE ? r+" refFor=\""+ Modifier.serializeConstraintRelationship(referenceFor)+"\"" : r;
		r = referenceForName!=null ? r+" refForName=\""+Util.encodeEscapeCharacters(referenceForName)+"\"" : r;
		r = referencePointType!=ElementType.NONE ? r+" refPtType=\""+Modifier.serializeElementType(referencePointType)+"\"" : r;
		r = booleanOperator!=BooleanOperator.NONE ? r+" op=\""+(booleanOperator == BooleanOperator.EQUAL ? "equ" : booleanOperator == BooleanOperator.GREATER_THAN_OR_EQUAL_TO ? "gte" : booleanOperator == BooleanOperator.LESS_THAN_OR_EQUAL_TO ? "lte" : "none" )+"\"" : r;
		// Positive infinity is written as INF, and negative infinity is below the marker and is
		// omitted. Other values use Double.toString, which switches to exponent form, such as
		// 1.0E8, for large magnitudes.
		r = value > (double)Integer.MIN_VALUE ? r+" val=\""+(value == Double.POSITIVE_INFINITY ? "INF" : Double.toString(value))+"\"" : r;
		r = factor > (double)Integer.MIN_VALUE ? r+" fact=\""+(factor == Double.POSITIVE_INFINITY ? "INF" : Double.toString(factor))+"\"" : r;
		
		r = "<dgm:constr"+r+"/>";

		return r;
}

}
