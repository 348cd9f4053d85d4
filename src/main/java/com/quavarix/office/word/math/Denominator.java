/*
 * Reads and writes the m:den element of an Office Math fraction. The stream constructor walks XML
 * events from the den start tag to its matching end tag. Along the way it stores an optional
 * argument size from argPr and control properties from ctrlPr, and it adds one child object for
 * each recognized math element in document order. Each child is built by its own class from the
 * same shared reader and consumes its element up to its own closing tag, so a den nested inside a
 * child fraction cannot end this loop early. toString serializes the stored state back into m:den
 * markup, and clone makes a deep copy that shares no children with the original.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * State lives in argumentSize, controlProperties and mathElements, which are inherited from
 * MathArgument. This class fills them from the reader and serializes them.
 */
public class Denominator extends MathArgument {

    /**
     * Creates an empty denominator. clone starts from this and then copies the fields over.
     */
    public Denominator() {}

    /**
     * Package-private parser. It expects the reader on the m:den start tag and returns with the
     * reader on the matching m:den end tag, so the caller's own loop can test for its end tag and
     * then advance. Tags are matched by local name plus the math namespace URI, so the prefix used
     * in the source does not matter.
     */
    Denominator(InternalXMLStreamReader reader) throws XMLStreamException {
        // Each pass inspects the current event, dispatches on it, checks for the closing den tag,
        // then advances one event. The only exits are that end tag or an exception thrown by the
        // reader or a child parser.
        while(true) {
            // Argument properties are read inline rather than by a separate class. The inner loop
            // scans to the argPr end tag and looks only at argSz inside it.
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("argPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Any other element inside argPr, ctrlPr included, is stepped over here, so it
                // never reaches ControlProperties.
                while(true) {
                    if (reader.get().isStartElement()
                            && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("argSz")
                            && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                        // The val attribute is looked up in the math namespace, so an unprefixed
                        // val attribute, which has no namespace, is not found.
                        String val =
                                reader
                                        .get()
                                        .getAttributeValue(
                                                "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                        // A missing or empty value leaves argumentSize unchanged. Non-numeric text
                        // such as "x" makes Integer.parseInt throw NumberFormatException, which
                        // aborts the whole parse. For val="2", argumentSize becomes 2, and
                        // toString later writes it back as <m:argSz m:val="2"/>.
                        if (val != null && val.length() > 0) {
                            argumentSize = Integer.parseInt(val);
                        }
                    }
                    // After this break, the outer loop still runs its den end check. That check
                    // fails on argPr's end tag, and the loop then advances past it.
                    if (reader.get().isEndElement()
                            && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("argPr")
                            && reader
                                    .get()
                                    .getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                        break;
                    }
                    reader.get().next();
                }
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ctrlPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // ControlProperties advances the shared reader itself. A second ctrlPr replaces
                // the first.
                controlProperties = new ControlProperties(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("acc")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // From here on, each branch passes the reader, positioned on the child's start
                // tag, to that element's constructor and appends the result, so mathElements keeps
                // source order. A start tag with any other name, or outside the math namespace,
                // falls through and is stepped over one event at a time. Recognized elements
                // nested inside such a tag are therefore still picked up as if they were direct
                // children.
                Accent accent = new Accent(reader);
                mathElements.add(accent);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("bar")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Bar bar = new Bar(reader);
                mathElements.add(bar);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderBox")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                BorderBox borderBox = new BorderBox(reader);
                mathElements.add(borderBox);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("box")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Box box = new Box(reader);
                mathElements.add(box);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("d")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Delimiter delimiter = new Delimiter(reader);
                mathElements.add(delimiter);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("eqArr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                EquationArray equationArray = new EquationArray(reader);
                mathElements.add(equationArray);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("f")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Fraction f = new Fraction(reader);
                mathElements.add(f);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("func")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Function func = new Function(reader);
                mathElements.add(func);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("groupChr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                GroupCharacter groupChar = new GroupCharacter(reader);
                mathElements.add(groupChar);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("limLow")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                LowerLimit lowerLimit = new LowerLimit(reader);
                mathElements.add(lowerLimit);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("limUpp")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                UpperLimit upperLimit = new UpperLimit(reader);
                mathElements.add(upperLimit);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("m")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Matrix matrix = new Matrix(reader);
                mathElements.add(matrix);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("nary")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Nary nary = new Nary(reader);
                mathElements.add(nary);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("phant")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Phantom phant = new Phantom(reader);
                mathElements.add(phant);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("r")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                MathRun run = new MathRun(reader);
                mathElements.add(run);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rad")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Radical rad = new Radical(reader);
                mathElements.add(rad);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sPre")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                PreSubSuperscript preSubSuper = new PreSubSuperscript(reader);
                mathElements.add(preSubSuper);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sSub")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Subscript sub = new Subscript(reader);
                mathElements.add(sub);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sSubSup")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                SubSuperscript subSuper = new SubSuperscript(reader);
                mathElements.add(subSuper);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sSup")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Superscript sup = new Superscript(reader);
                mathElements.add(sup);
            }
            // This test runs after the dispatch, on whatever event the branch left current. For a
            // child, that is the child's own end tag, which never matches, so the pass goes on to
            // advance. An empty <m:den/> ends on the second pass, once next() reaches its end
            // event.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("den")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            // Advancing here rather than inside the branches means each child constructor must
            // leave the reader on its own last event, not past it; otherwise the event after the
            // child would be skipped.
            reader.get().next();
        }
    }

    @Override
    public Denominator clone() {
        // This is a deep copy: each child element is cloned through its own clone, so edits to the
        // copy never reach this instance. controlProperties is cloned without a null check, so it
        // must be set before clone is called.
        Denominator denominator = new Denominator();
        denominator.argumentSize = argumentSize;
        denominator.controlProperties = controlProperties.clone();
        for (IMathElement element : mathElements) {
            denominator.mathElements.add(element.clone());
        }
        return (denominator);
    }

    @Override
    public String toString() {
        // Builds the markup by plain string concatenation, without escaping. The order is: the den
        // start tag, argPr when a size is set, every child's markup in list order, then ctrlPr
        // last.
        String str = "";
        // Integer.MIN_VALUE is treated as "no size". Any other value is written, zero and
        // negatives included. For example, -1 gives <m:den><m:argPr><m:argSz
        // m:val="-1"/></m:argPr>.
        if (argumentSize > Integer.MIN_VALUE) {
            str += "<m:den>";
            str += "<m:argPr>";
            str += "<m:argSz m:val=\"" + argumentSize + "\"/>";
            str += "</m:argPr>";
        } else {
            str += "<m:den>";
        }

        for (int i = 0; i < mathElements.size(); i++) {
            str += mathElements.get(i).toString();
        }

        // The control properties are rendered first, and isEmptyControl judges the rendered text.
        // A string it accepts as empty is left out of the output.
        String ctrl = controlProperties.toString();

        if (!ControlProperties.isEmptyControl(ctrl)) {
            str += ctrl;
        }

        str += "</m:den>";

        return str;
    }
}
