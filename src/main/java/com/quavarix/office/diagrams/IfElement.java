/*
 * Models one conditional branch of a DrawingML diagram layout definition: the attributes of an
 * "if" element and the child layout elements nested in it. The package-private constructor reads
 * the attributes of the current start element, maps text tokens to enum constants, and passes
 * list-valued attributes to Modifier parsers. It then walks the shared stream, building a child
 * object for each recognised diagram-namespace element until it reaches the matching end tag.
 * clone builds a copy with new arrays and cloned children, and toString writes the state back as a
 * dgm:if element.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class IfElement {
	/**
	 * Child elements in document order; toString emits them in this same order.
	 */
	private List<IElement> elements;
	
	/**
	 * Array-valued attributes stay null when the attribute is absent or empty in parsed input, and
	 * toString skips any that are null or have length zero.
	 */
	private AxisType[]       axes;
	private int[]            counts;
	/**
	 * The three enum fields default to NONE, which toString treats as "attribute not present" and
	 * omits.
	 */
	private VariableType     argument;
	private FunctionType     function;
	private FunctionOperator functionOperator;
	private boolean[]        hideLastTransitions;
	private String           name;
	private ElementType[]    pointTypes;
	private int[]            starts;
	private int[]            steps;
	private String           value;
	
	/**
	 * Builds an empty condition with enum fields set to NONE and all arrays and strings null;
	 * clone starts from this state.
	 */
	public IfElement() {
		elements = new ArrayList<IElement>();
		
		argument = VariableType.NONE;
		function = FunctionType.NONE;
		functionOperator = FunctionOperator.NONE;
	}
	
	/**
	 * The reader must be positioned on the "if" start element, because parse reads attributes from
	 * the current event before moving on; it returns with the stream on the matching end element.
	 */
	IfElement(InternalXMLStreamReader reader) throws XMLStreamException {
		elements = new ArrayList<IElement>();
		
		argument = VariableType.NONE;
		function = FunctionType.NONE;
		functionOperator = FunctionOperator.NONE;
		
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		XMLStreamReader stream          = reader.get();
		// Passing a null namespace URI to getAttributeValue matches the attribute by local name
		// without checking its namespace, per the StAX contract.
		String          namespaceURI    = null;
		
		name                            = stream.getAttributeValue(namespaceURI, "name");
		value                           = reader.get().getAttributeValue(namespaceURI, "val");
		
		String            argument_str             = reader.get().getAttributeValue(namespaceURI, "arg");
		String            axis_str                 = reader.get().getAttributeValue(namespaceURI, "axis");
		String            count_str                = reader.get().getAttributeValue(namespaceURI, "cnt");
		String            function_str             = reader.get().getAttributeValue(namespaceURI, "func");
		String            hideLastTransitions_str  = reader.get().getAttributeValue(namespaceURI, "hideLastTrans");
		String            op_str                   = reader.get().getAttributeValue(namespaceURI, "op");
		String            pointTypes_str           = reader.get().getAttributeValue(namespaceURI, "ptType");
		String            start_str                = reader.get().getAttributeValue(namespaceURI, "st");
		String            step_str                 = reader.get().getAttributeValue(namespaceURI, "step");
		
		// The token "none" maps to UNKNOWN rather than NONE, so arg="none" survives a round trip
		// through toString, while an unrecognised token such as arg="foo" yields NONE and the
		// attribute is dropped on output.
		if (argument_str != null && argument_str.length() > 0) {
			argument = argument_str != null        && argument_str.equals("animLvl")    ? VariableType.ANIMATION_LEVEL : 
				       argument_str != null        && argument_str.equals("animOne")    ? VariableType.ANIMATE_ONE :
				       argument_str != null        && argument_str.equals("bulEnabled") ? VariableType.BULLETS_ENABLED :
				       argument_str != null        && argument_str.equals("chMax")      ? VariableType.CHILD_MAX :
				       argument_str != null        && argument_str.equals("chPref")     ? VariableType.CHILD_PREFERENCE :
				       argument_str != null        && argument_str.equals("dir")        ? VariableType.DIRECTION : 
				       argument_str != null        && argument_str.equals("hierBranch") ? VariableType.HIERARCHY_BRANCH : 
				       argument_str != null        && argument_str.equals("none")       ? VariableType.UNKNOWN : 
				       argument_str != null        && argument_str.equals("orgChart")   ? VariableType.ORGANIZATIONAL_CHART_ALGORITHM :
				       argument_str != null        && argument_str.equals("resizeHandles") ? VariableType.RESIZE_HANDLES :
				    		                                                                 VariableType.NONE;
		}
		// Modifier turns the attribute text into an array; the same pattern handles cnt,
		// hideLastTrans, ptType, st and step below.
		if (axis_str != null && axis_str.length() > 0) {
			axes = Modifier.parseAxisTypes(axis_str);
		}
		if (count_str != null && count_str.length() > 0) {
			counts = Modifier.parseIntArray(count_str);
		}
		// Any func token not in this list leaves function as NONE, so toString will not write a
		// func attribute for it.
		if (function_str != null && function_str.length() > 0) {
			function = function_str     != null && function_str.equals("cnt")      ? FunctionType.COUNT : 
				       function_str     != null && function_str.equals("depth")    ? FunctionType.DEPTH :
				       function_str     != null && function_str.equals("maxDepth") ? FunctionType.MAX_DEPTH :
				       function_str     != null && function_str.equals("pos")      ? FunctionType.POSITION :
				       function_str.equals("posEven")                               ? FunctionType.POSITION_EVEN : 
				       function_str     != null && function_str.equals("posOdd")   ? FunctionType.POSITION_ODD :
				       function_str     != null && function_str.equals("revPos")   ? FunctionType.REVERSE_POSITION :
				       function_str     != null && function_str.equals("var")      ? FunctionType.VARIABLE : FunctionType.NONE;
		}
		if(hideLastTransitions_str != null && hideLastTransitions_str.length() > 0)
		{
			hideLastTransitions = Modifier.parseBooleanArray(hideLastTransitions_str);
		}
		if (op_str != null && op_str.length() > 0) {
			// An unrecognised op token leaves functionOperator as NONE and is omitted on output.
			functionOperator = op_str != null && op_str.equals("equ") ? FunctionOperator.EQUAL : 
				               op_str != null && op_str.equals("gt")  ? FunctionOperator.GREATER_THAN :
				               op_str != null && op_str.equals("gte") ? FunctionOperator.GREATER_THAN_OR_EQUAL_TO :
				               op_str != null && op_str.equals("lt")  ? FunctionOperator.LESS_THAN :
				               op_str != null && op_str.equals("lte") ? FunctionOperator.LESS_THAN_OR_EQUAL_TO : 
				               op_str != null && op_str.equals("neq") ? FunctionOperator.NOT_EQUAL : FunctionOperator.NONE;
		}
		if(pointTypes_str != null && pointTypes_str.length() > 0)
		{
			pointTypes = Modifier.parseElementTypes(pointTypes_str);
		}
		if (start_str != null && start_str.length() > 0) {
			starts = Modifier.parseIntArray(start_str);
		}
		if (step_str != null && step_str.length() > 0) {
			steps = Modifier.parseIntArray(step_str);
		}

		// Each pass looks at the current event, builds a child if it is a recognised start
		// element, and then either stops at the closing "if" or advances one event. The first pass
		// sees the "if" start element itself, which matches no branch and is simply stepped over.
		for(;;) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("alg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// Child constructors take the same shared reader, so whatever position they leave
				// it in is where this loop resumes.
				Algorithm alg = new Algorithm(reader);
				elements.add(alg);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				     reader.get().getLocalName().equals("choose") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				Choose choose = new Choose(reader);
				elements.add(choose);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				     reader.get().getLocalName().equals("constrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// Constraint lists are collected inline rather than by a constructor: every constr
				// start element up to the constrLst end tag is added to the list.
				ConstraintList constr_lst = new ConstraintList();
				// The first inner pass sees the constrLst start event, which matches neither test
				// and is advanced past.
				for(;;) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
		                reader.get().getLocalName().equals("constr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) { 
						Constraint constraint = new Constraint(reader);
						constr_lst.add(constraint);
					}
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
		                reader.get().getLocalName().equals("constrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) { 
						// Breaking leaves the reader on the constrLst end tag; the outer end check
						// does not match it, so the outer loop advances past it.
						break;
					}
					reader.get().next();
				}
				elements.add(constr_lst);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				     reader.get().getLocalName().equals("forEach") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				ForEachElement forEach = new ForEachElement(reader);
				elements.add(forEach);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				     reader.get().getLocalName().equals("layoutNode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				LayoutNode layout_node = new LayoutNode(reader);
				elements.add(layout_node);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				     reader.get().getLocalName().equals("presOf") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				PresentationOf presOf = new PresentationOf(reader);
				elements.add(presOf);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
				     reader.get().getLocalName().equals("ruleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// Rule lists use the same inline collection as constraint lists, stopping at the
				// ruleLst end tag.
				RuleList ru_lst = new RuleList();
				for(;;) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
		                reader.get().getLocalName().equals("rule") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) { 
						Rule rule = new Rule(reader);
						ru_lst.add(rule);
					}
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
		                reader.get().getLocalName().equals("ruleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) { 
						break;
					}
					reader.get().next();
				}
				elements.add(ru_lst);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
	                 reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) { 
				Shape shape = new Shape(reader);
				elements.add(shape);
			}
			
			// Elements are identified by local name plus namespace URI, so the prefix used in the
			// source document does not matter. Breaking here leaves the stream on the end tag of
			// this element.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
	            reader.get().getLocalName().equals("if") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
		        	break;
		    }
			else {
				reader.get().next();
			}
		}
	}
	
	@Override
	public IfElement clone() {
		IfElement clone = new IfElement();

		// Each array is copied into a new array of the same length, so later edits to the clone's
		// arrays do not reach this object. The elements are enum constants or primitives, so a
		// shallow copy is enough.
		if (axes != null) {
			clone.axes = new AxisType[axes.length];
			System.arraycopy(axes, 0, clone.axes, 0, axes.length);
		}
		
		if (counts != null) {
			clone.counts = new int[counts.length];
			System.arraycopy(counts, 0, clone.counts, 0, counts.length);
		}
		
		if (hideLastTransitions != null) {
			clone.hideLastTransitions = new boolean[hideLastTransitions.length];
			System.arraycopy(hideLastTransitions, 0, clone.hideLastTransitions, 0, hideLastTransitions.length);
		}
		
		if (pointTypes != null) {
			clone.pointTypes = new ElementType[pointTypes.length];
			System.arraycopy(pointTypes, 0, clone.pointTypes, 0, pointTypes.length);
		}
		
		if (starts != null) {
			clone.starts = new int[starts.length];
			System.arraycopy(starts, 0, clone.starts, 0, starts.length);
		}
		
		if (steps != null) {
			clone.steps = new int[steps.length];
			System.arraycopy(steps, 0, clone.steps, 0, steps.length);
		}
	
		// Children are copied through their own clone, so the two element lists do not share child
		// objects.
		for(IElement elem : elements) {
			clone.elements.add(elem.clone());
		}
		
		// Strings and enum constants are immutable, so sharing these references is enough.
		clone.argument = argument;
		clone.function = function;
		clone.name = name;
		clone.functionOperator = functionOperator;
		clone.value = value;
		
		return clone;
	}
	
	public VariableType getArgument() {
		return argument;
	}
	
	/**
	 * Getters return the internal arrays and list themselves, so a caller's change to them changes
	 * this object.
	 */
	public AxisType[] getAxis() {
		return axes;
	}
	
	public int[] getCount() {
		return counts;
	}
	
	public List<IElement> getElements() {
		return elements;
	}
	
	public FunctionType getFunction() {
		return function;
	}
	
	public FunctionOperator getFunctionOperator() {
		return functionOperator;
	}
	
	public boolean[] getHideLastTransition() {
		return hideLastTransitions;
	}
	
	public String getName() {
		return name;
	}
	
	public ElementType[] getPointType() {
		return pointTypes;
	}
	
	public int[] getStart() {
		return starts;
	}
	
	public int[] getStep() {
		return steps;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setArgument(VariableType argument) {
		this.argument = argument;
	}
	
	/**
	 * Setters store the caller's array reference without copying it.
	 */
	public void setAxis(AxisType[] axes) {
		this.axes = axes;
	}

	public void setCount(int[] counts) {
		this.counts = counts;
	}
	
	public void setFunction(FunctionType function) {
		this.function = function;
	}
	
	public void setFunctionOperator(FunctionOperator functionOperator) {
		this.functionOperator = functionOperator;
	}
	
	public void setHideLastTransition(boolean[] hideLastTransitions) {
		this.hideLastTransitions = hideLastTransitions;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPointType(ElementType[] pointTypes) {
		this.pointTypes = pointTypes;
	}
	
	public void setStart(int[] starts) {
		this.starts = starts;
	}
	
	public void setStep(int[] steps) {
		this.steps = steps;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Attributes are written in a fixed order (name, axis, ptType, hideLastTrans, st, cnt,
		// step, func, arg, op, val) whatever order they had in the input.
		String attrs = "";
		
		if (name != null) {
			// Only the free-text attributes name and val go through Util.encodeEscapeCharacters;
			// the others come from Modifier serializers or fixed tokens.
			attrs += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}
		if (axes != null && axes.length > 0) {
			attrs += " axis=\"" + Modifier.serializeAxisTypes(axes) + "\"";
		}
		if (pointTypes != null && pointTypes.length > 0) {
			attrs += " ptType=\"" + Modifier.serializeElementTypes(pointTypes) + "\"";
		}
		if (hideLastTransitions != null && hideLastTransitions.length > 0) {
			attrs += " hideLastTrans=\"" + Modifier.serializeBooleanArray(hideLastTransitions) + "\"";
		}
		if (starts != null && starts.length > 0) {
			attrs += " st=\"" + Modifier.serializeIntArray(starts) + "\"";
		}
		if (counts != null && counts.length > 0) {
			attrs += " cnt=\"" + Modifier.serializeIntArray(counts) + "\"";
		}
		if (steps != null && steps.length > 0) {
			attrs += " step=\"" + Modifier.serializeIntArray(steps) + "\"";
		}
		if (function != FunctionType.NONE) {
			// Inverse of the func mapping in parse; a constant not listed here would be written as
			// "none".
			attrs += " func=\"" + (function == FunctionType.COUNT ? "cnt" : 
				                             function == FunctionType.DEPTH ? "depth" :
				                             function == FunctionType.MAX_DEPTH ? "maxDepth" :
				                             function == FunctionType.POSITION ? "pos" :
				                             function == FunctionType.POSITION_EVEN ? "posEven" :
				                             function == FunctionType.POSITION_ODD ? "posOdd" :
				                             function == FunctionType.REVERSE_POSITION ? "revPos" :
				                             function == FunctionType.VARIABLE ? "var" : "none") + "\""; 
		}
        if (argument != VariableType.NONE) {
			// UNKNOWN is written back as "none", matching how parse maps that token.
			attrs += " arg=\"" + (argument == VariableType.ANIMATION_LEVEL ? "animLvl" :
                       argument == VariableType.ANIMATE_ONE ?	"animOne" :
                       				  		   argument == VariableType.BULLETS_ENABLED ? "bulEnabled" :
                       				  		   argument == VariableType.CHILD_MAX ? "chMax" :
                                               argument == VariableType.CHILD_PREFERENCE ? "chPref" :
                                               argument == VariableType.DIRECTION ? "dir" :
                                               argument == VariableType.HIERARCHY_BRANCH ? "hierBranch" :
                                               argument == VariableType.UNKNOWN ? "none" :
                                               argument == VariableType.ORGANIZATIONAL_CHART_ALGORITHM ? "orgChart" :
                                               argument == VariableType.RESIZE_HANDLES ? "resizeHandles" : "none") + "\"";
		}
		if (functionOperator != FunctionOperator.NONE) {
			// Inverse of the op mapping in parse, using the same short tokens.
			attrs += " op=\"" + (functionOperator == FunctionOperator.EQUAL ? "equ" :
				                 functionOperator == FunctionOperator.GREATER_THAN  ? "gt" :
				                 functionOperator == FunctionOperator.GREATER_THAN_OR_EQUAL_TO  ? "gte" :
				                 functionOperator == FunctionOperator.LESS_THAN  ? "lt" :
				                 functionOperator == FunctionOperator.LESS_THAN_OR_EQUAL_TO  ? "lte" :
				                 functionOperator == FunctionOperator.NOT_EQUAL ? "neq" : "none") + "\"";
		}
		if (value != null) {
			attrs += " val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}
		
		// The dgm prefix is hard-coded and no xmlns declaration is written here, so an enclosing
		// element in the output must bind it.
		String s = "<dgm:if" + attrs + ">";
		// Each child contributes its own toString; an empty list yields an element with a start
		// tag and end tag and nothing between them.
		for(int i = 0; i < elements.size(); i++) {
			s += elements.get(i).toString();
		}
		s += "</dgm:if>";
		
		return s;
	}
}
