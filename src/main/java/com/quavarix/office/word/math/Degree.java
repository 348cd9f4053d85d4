/*
 * Reads an m:deg element from a shared streaming XML reader into an argument size, control
 * properties and an ordered list of nested math elements, and writes the same data back out as
 * m:deg markup. The parsing constructor walks events one at a time and hands each recognised child
 * element, with the same reader, to the matching element class. It stops on the closing deg tag.
 * The argumentSize, controlProperties and mathElements fields are inherited from MathArgument and
 * shared by the constructor, clone and toString. toString writes argPr first, then the elements in
 * parse order, then the control properties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The degree for the n-th root
 */
public class Degree extends MathArgument {
    /**
     * Empty instance; clone starts from this and then fills in the inherited fields.
     */
    public Degree() {
    }

    /**
     * Reads from the current position and returns with the reader still on the closing deg tag,
     * leaving the caller to advance past it.
     */
    Degree(InternalXMLStreamReader reader) throws XMLStreamException {
        // Each pass looks at the current event once: at most one branch of the chain below handles
        // it. The end check then runs on whatever event the reader is on after that branch, and
        // next() advances by one.
        while (true) {
            //Find the starting element for argument control information
            if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Scans forward inside argPr; only argSz is read, and any other children are
                // stepped over without being stored.
                while (true) {
                    // Within the argument information, find the starting element for the argument size
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                            reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") &&
                            reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                        // val is looked up in the math namespace, so a val attribute without that
                        // namespace is not found and argumentSize stays unchanged.
                        String val = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                        if (val != null && val.length() > 0) {
                            // Integer.parseInt throws NumberFormatException for non-numeric text,
                            // which propagates out of the constructor; val="3", for example, gives
                            // argumentSize 3, which is later written back as <m:argSz m:val="3"/>.
                            argumentSize = Integer.parseInt(val);
                        }
                    }

                    //Find the ending element for argument control information
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null &&
                            reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") &&
                            reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                        // Leaves the inner loop while still on the argPr end tag; the outer end
                        // check fails for it and the outer next() steps past it.
                        break;
                    }

                    // Advances inside argPr; the argSz element's own end event passes through here
                    // without effect.
                    reader.get().next();
                }
            }
            //Find the starting element for the control properties
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // ControlProperties reads ctrlPr from the same reader; a second ctrlPr in one
                // degree replaces the first rather than merging with it.
                controlProperties = new ControlProperties(reader);
            }//Find the starting element for the accent
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Each nested construct takes the shared reader and consumes its own element, then
                // is appended, so mathElements keeps document order and toString reproduces it.
                Accent accent = new Accent(reader);
                mathElements.add(accent);
            }
            // Find the starting element for the bar
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Bar bar = new Bar(reader);
                mathElements.add(bar);
            }
            //Find the starting element for the border box
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                BorderBox borderBox = new BorderBox(reader);
                mathElements.add(borderBox);
            }
            //Find the starting element for the box
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Box box = new Box(reader);
                mathElements.add(box);
            }
            // Find the starting element for a delimiter
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Delimiter delimiter = new Delimiter(reader);
                mathElements.add(delimiter);
            }// Find the starting element for an equation array
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                EquationArray equationArray = new EquationArray(reader);
                mathElements.add(equationArray);
            }// Find the starting element for a fraction
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Fraction fraction = new Fraction(reader);
                mathElements.add(fraction);
            }//Find the starting element for a function
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Function function = new Function(reader);
                mathElements.add(function);
            }//Find the starting element for a group character
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                GroupCharacter groupChar = new GroupCharacter(reader);
                mathElements.add(groupChar);
            }//Find the starting element for a lower limit
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                LowerLimit lowerLimit = new LowerLimit(reader);
                mathElements.add(lowerLimit);
            }//Find the starting element for an upper limit
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                UpperLimit upperLimit = new UpperLimit(reader);
                mathElements.add(upperLimit);
            }//Find the starting element for a matrix
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Matrix matrix = new Matrix(reader);
                mathElements.add(matrix);
            }//Find the starting element for n-ary operator
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Nary nary = new Nary(reader);
                mathElements.add(nary);
            }//Find the starting element for a phantom
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Phantom phantom = new Phantom(reader);
                mathElements.add(phantom);
            }//Find the starting element for a run of math text
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // m:r maps to a MathRun. An element whose name or namespace matches no branch is
                // skipped event by event without being stored, but its nested children are still
                // examined and can match.
                MathRun mathRun = new MathRun(reader);
                mathElements.add(mathRun);
            }//Find the starting element for a radical
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Radical radical = new Radical(reader);
                mathElements.add(radical);
            }//Find the starting element for a pre-subscript-superscript
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                PreSubSuperscript preSubSuperscript = new PreSubSuperscript(reader);
                mathElements.add(preSubSuperscript);
            }//Find the starting element for a subscript
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Subscript subscript = new Subscript(reader);
                mathElements.add(subscript);
            }//Find the starting element for a subscript-superscript
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                SubSuperscript subSuperscript = new SubSuperscript(reader);
                mathElements.add(subSuperscript);
            }//Find the starting element for a superscript
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                Superscript superscript = new Superscript(reader);
                mathElements.add(superscript);
            }

            //Find the ending element for the degree
            if (reader.get().isEndElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("deg") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Stops on the deg end tag without advancing past it.
                break;
            }

            // Advances one event; after a child parser returns, this moves past whatever event
            // that parser stopped on.
            reader.get().next();
        }
    }

    /**
     * Deep copy: the control properties and every nested math element are cloned, so edits to the
     * copy do not reach this degree's children; argumentSize is copied as a primitive.
     */
    @Override
    public Degree clone() {
        Degree degree = new Degree();
        degree.argumentSize = argumentSize;
        degree.controlProperties = controlProperties.clone();

        // Clones in list order, so the copy's toString output matches the original's.
        for (IMathElement mathElement : mathElements) {
            degree.mathElements.add(mathElement.clone());
        }

        return degree;
    }

    /**
     * Builds the XML by string concatenation in a fixed order: the opening deg with an optional
     * argPr, each nested element's own toString, then the control properties, then the closing
     * tag.
     */
    @Override
    public String toString() {
        String returnString;

        //Convert the starting element of the degree into XML
        if (argumentSize > Integer.MIN_VALUE) {
            // Integer.MIN_VALUE acts as the marker for no argument size. Any larger value,
            // including 0 or a negative, produces an argPr block; a size of -1, for example, gives
            // <m:deg><m:argPr><m:argSz m:val="-1"/></m:argPr>.
            returnString = "<m:deg><m:argPr><m:argSz m:val=\"" + argumentSize + "\"/>";
            returnString += "</m:argPr>";
        } else {
            // Without a size, no argPr is written at all.
            returnString = "<m:deg>";
        }

        // Nested elements are appended in list order; an empty list yields only the deg tags plus
        // any argPr or ctrlPr.
        for (int i = 0; i < mathElements.size(); ++i) {
            returnString += mathElements.get(i).toString();
        }
        //Convert the degree's control properties into XML
        String controlString = controlProperties.toString();
        // When ControlProperties.isEmptyControl reports the rendered text as empty, ctrlPr is left
        // out, so a default degree gains no empty child. ctrlPr comes after the elements here,
        // while argPr comes before them.
        if (!ControlProperties.isEmptyControl(controlString)) {
            returnString += controlString;
        }

        //Convert the ending element of the degree into XML
        returnString += "</m:deg>";
        // Example: size 2, one run and empty controls give <m:deg><m:argPr><m:argSz
        // m:val="2"/></m:argPr>, then the run's markup, then </m:deg>.
        return returnString;
    }
}
