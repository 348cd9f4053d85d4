/*
 * Parses a dgm:forEach element into its attribute values and an ordered list of child layout
 * elements, deep-copies it, and writes it back out as XML. The reading constructor hands the
 * reader to parseElement, which reads the attributes from the start tag and steps past it. It then
 * sends each recognized child start tag in the diagram namespace to the matching class, recursing
 * into nested forEach elements and gathering constraint and rule lists inline. Parsing ends with
 * the reader on this element's closing forEach tag. toString emits the attributes and then each
 * child's own toString, in list order.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Implements both element interfaces; the single clone, with its ForEachElement return type,
 * satisfies the clone of each.
 */
public class ForEachElement implements IElement, ILayoutNodeElement {
    /**
     * Each array field stays null until it is parsed from a non-empty attribute or set through its
     * setter; toString omits an attribute whose array is null or zero-length.
     */
    private AxisType[] axis;
    private int[] count;
    /**
     * Children in document order, mixing algorithm, choose, constraint list, nested forEach,
     * layout node, presOf, rule list and shape entries.
     */
    private List<IElement> elements = new ArrayList<IElement>();
    private boolean[] hideLastTransition;
    /**
     * Name and reference are kept as read, including null when the attribute is missing; escaping
     * happens only in toString.
     */
    private String name;
    private ElementType[] pointType;
    private String reference;
    private int[] start;
    private int[] step;

    /**
     * Requires the reader to be positioned on the forEach start tag, because the attributes are
     * read from the current event.
     */
    private void parseElement(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        String namespace = null;
        this.name = xmlReader.get().getAttributeValue(namespace, "name");
        this.reference = xmlReader.get().getAttributeValue(namespace, "ref");

        String strAxis = xmlReader.get().getAttributeValue(namespace, "axis");
        String strCnt = xmlReader.get().getAttributeValue(namespace, "cnt");
        String strHideLastTrans = xmlReader.get().getAttributeValue(namespace, "hideLastTrans");
        String strPtType = xmlReader.get().getAttributeValue(namespace, "ptType");
        String strSt = xmlReader.get().getAttributeValue(namespace, "st");
        String strStep = xmlReader.get().getAttributeValue(namespace, "step");

        // A null or empty attribute is skipped, leaving the field null instead of passing an empty
        // string to the Modifier parsers.
        if ((strAxis != null) && (strAxis.length() > 0)) {
            this.axis = Modifier.parseAxisTypes(strAxis);
        }
        if ((strCnt != null) && (strCnt.length() > 0)) {
            this.count = Modifier.parseIntArray(strCnt);
        }
        if ((strHideLastTrans != null) && (strHideLastTrans.length() > 0)) {
            this.hideLastTransition = Modifier.parseBooleanArray(strHideLastTrans);
        }
        if ((strPtType != null) && (strPtType.length() > 0)) {
            this.pointType = Modifier.parseElementTypes(strPtType);
        }
        if ((strSt != null) && (strSt.length() > 0)) {
            this.start = Modifier.parseIntArray(strSt);
        }
        if ((strStep != null) && (strStep.length() > 0)) {
            this.step= Modifier.parseIntArray(strStep);
        }
        
        // Stepping off the start tag is required. Otherwise the first pass would see this same
        // forEach start tag, match the nested forEach branch and build a new ForEachElement on it,
        // recursing without end.
        xmlReader.get().next();

        // Unrecognized children, and anything outside the diagram namespace, fall through every
        // branch and are skipped by the next() at the bottom.
        do {
            if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "alg" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                Algorithm item = new Algorithm(xmlReader);
                this.elements.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "choose" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                Choose item = new Choose(xmlReader);
                this.elements.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "constrLst" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                // The inner loop starts on the constrLst tag, adds a Constraint for each constr
                // start tag, and stops on the constrLst end tag. The outer end check does not
                // match that tag, so the outer next() then moves past it.
                ConstraintList cl = new ConstraintList();
                do {
                    if (xmlReader.get().isStartElement() &&
                            (xmlReader.get().getLocalName() != null) &&
                            (xmlReader.get().getNamespaceURI() != null) && 
                            xmlReader.get().getLocalName().equals( "constr" ) && 
                            xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                        
                        cl.add(new Constraint(xmlReader));
                    }
                    if (xmlReader.get().isEndElement() &&
                            (xmlReader.get().getLocalName() != null) &&
                            (xmlReader.get().getNamespaceURI() != null) && 
                            xmlReader.get().getLocalName().equals( "constrLst" ) && 
                            xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                        break;
                    }
                    xmlReader.get().next();
                } while ( true );
                this.elements.add(cl);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "forEach" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                // The nested element parses up to its own closing forEach tag and leaves the
                // reader there.
                ForEachElement item = new ForEachElement(xmlReader);
                this.elements.add(item);
                // Skipping the end check here matters. Left on the nested element's closing
                // forEach tag, the check below would match it and end the parent's parse early, so
                // the loop advances first and continues.
                xmlReader.get().next();
                continue;
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "layoutNode" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                LayoutNode item = new LayoutNode(xmlReader);
                this.elements.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "presOf" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                PresentationOf item = new PresentationOf(xmlReader);
                this.elements.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "ruleLst" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                
                // Uses the same pattern as constrLst: a Rule is added for each rule start tag
                // until the ruleLst end tag is reached.
                RuleList rl = new RuleList();
                do {
                    if (xmlReader.get().isStartElement() &&
                            (xmlReader.get().getLocalName() != null) &&
                            (xmlReader.get().getNamespaceURI() != null) && 
                            xmlReader.get().getLocalName().equals( "rule" ) && 
                            xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                        
                        rl.add(new Rule(xmlReader));
                    }
                    if (xmlReader.get().isEndElement() &&
                            (xmlReader.get().getLocalName() != null) &&
                            (xmlReader.get().getNamespaceURI() != null) && 
                            xmlReader.get().getLocalName().equals( "ruleLst" ) && 
                            xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                        break;
                    }
                    xmlReader.get().next();
                } while ( true );
                this.elements.add(rl);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "shape" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {

                Shape item = new Shape(xmlReader);
                this.elements.add(item);
            }

            // The first closing forEach tag this check sees belongs to this element, because each
            // nested one is passed over by the continue above.
            if (xmlReader.get().isEndElement() && 
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "forEach" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                break;
            }
            xmlReader.get().next();
        } while ( true );
    }

    public ForEachElement() {
    }

    /**
     * Package-private entry point for parsing; the public constructor builds an empty element
     * instead.
     */
    ForEachElement(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        parseElement(xmlReader);
    }

    @Override
    public ForEachElement clone() {
        ForEachElement clone = new ForEachElement();

        // Each array is copied into a new one, so the clone's arrays can change independently. The
        // entries are enum constants, ints or booleans, so copying them by value is enough.
        if (this.axis != null) {
            clone.axis = new AxisType[this.axis.length];
            System.arraycopy(this.axis, 0, clone.axis, 0, this.axis.length);
        }
        if (this.count != null) {
            clone.count = new int[this.count.length];
            System.arraycopy(this.count, 0, clone.count, 0, this.count.length);
        }
        if (this.hideLastTransition != null) {
            clone.hideLastTransition = new boolean[this.hideLastTransition.length];
            System.arraycopy(this.hideLastTransition, 0, clone.hideLastTransition, 0, this.hideLastTransition.length);
        }
        if (this.pointType != null) {
            clone.pointType = new ElementType[this.pointType.length];
            System.arraycopy(this.pointType, 0, clone.pointType, 0, this.pointType.length);
        }
        if (this.start != null) {
            clone.start = new int[this.start.length];
            System.arraycopy(this.start, 0, clone.start, 0, this.start.length);
        }
        if (this.step != null) {
            clone.step = new int[this.step.length];
            System.arraycopy(this.step, 0, clone.step, 0, this.step.length);
        }

        // Children are cloned through IElement.clone, so nested forEach elements are copied
        // recursively.
        for (IElement e : this.elements) {
            clone.elements.add(e.clone());
        }
        clone.name = this.name;
        clone.reference = this.reference;

        return clone;
    }
    
    /**
     * The getters return the stored array or list itself, not a copy, so changes made by a caller
     * alter this element.
     */
    public AxisType[] getAxis() {
        return this.axis;
    }
    public int[] getCount() {
        return this.count;
    }
    public List<IElement> getElements() {
        return this.elements;
    }
    public boolean[] getHideLastTransition() {
        return this.hideLastTransition;
    }
    public String getName() {
        return this.name;
    }
    public ElementType[] getPointType() {
        return this.pointType;
    }
    public String getReference() {
        return this.reference;
    }
    public int[] getStart() {
        return this.start;
    }
    public int[] getStep() {
        return this.step;
    }
    /**
     * The setters keep the caller's reference without copying, so later changes to the passed
     * array show up here.
     */
    public void setAxis(AxisType[] axis) {
        this.axis = axis;
    }
    public void setCount(int[] cnt) {
        this.count = cnt;
    }
    public void setHideLastTransition(boolean[] hideLastTrans) {
        this.hideLastTransition = hideLastTrans;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPointType(ElementType[] ptType) {
        this.pointType = ptType;
    }
    public void setReference(String ref) {
        this.reference = ref;
    }
    public void setStart(int[] st) {
        this.start = st;
    }
    public void setStep(int[] step) {
        this.step = step;
    }

    @Override
    public String toString() {
        String ret = "";

        // Name and reference are escaped through Util.encodeEscapeCharacters; the array attributes
        // go through the Modifier serializers instead.
        if (this.name != null) {
            ret += (" name=\"" + Util.encodeEscapeCharacters(this.name) + "\"");
        }
        if (this.reference != null) {
            ret += (" ref=\"" + Util.encodeEscapeCharacters(this.reference) + "\"");
        }
        // Attributes are written in the order name, ref, axis, ptType, hideLastTrans, st, cnt,
        // step, which differs from the order parseElement reads them; XML gives attribute order no
        // meaning.
        if ((this.axis != null) && (this.axis.length > 0)) {
            ret += (" axis=\"" + Modifier.serializeAxisTypes(this.axis) + "\"");
        }
        if ((this.pointType != null) && (this.pointType.length > 0)) {
            ret += (" ptType=\"" + Modifier.serializeElementTypes(this.pointType) + "\"");
        }
        if ((this.hideLastTransition != null) && (this.hideLastTransition.length > 0)) {
            ret += (" hideLastTrans=\"" + Modifier.serializeBooleanArray(this.hideLastTransition) + "\"");
        }
        if ((this.start != null) && (this.start.length > 0)) {
            ret += (" st=\"" + Modifier.serializeIntArray(this.start) + "\"");
        }
        if ((this.count != null) && (this.count.length > 0)) {
            ret += (" cnt=\"" + Modifier.serializeIntArray(this.count) + "\"");
        }
        if ((this.step != null) && (this.step.length > 0)) {
            ret += (" step=\"" + Modifier.serializeIntArray(this.step) + "\"");
        }

        // As with fillClrLst, the element is written as an open and close pair even when it has no
        // children.
        ret = "<dgm:forEach" + ret + ">";
        for (int i = 0; i < this.elements.size(); i++) {
            ret += this.elements.get(i).toString();
        }
        ret += ("</dgm:forEach>");

        return ret;
    }
}
