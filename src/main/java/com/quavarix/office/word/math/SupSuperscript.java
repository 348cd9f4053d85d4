/*
 * Parses the superscript argument of an Office math superscript from a streaming XML reader and
 * writes it back as m:sup markup. The package-private constructor starts with the reader on the
 * m:sup start tag and walks events until the matching end tag. It hands each recognized child
 * element to that element's own parsing constructor, which reads from the same shared reader, and
 * the parsed children go into the inherited element list in document order. The optional argument
 * size and control properties land in inherited fields, and toString writes them around the
 * children in a fixed order, while clone builds a copy from each part's clone.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SupSuperscript extends MathArgument {

	public SupSuperscript() {
	}

	/**
	 * Superscript calls this with the reader on the m:sup start tag; that tag matches no branch
	 * and is simply stepped over by the next() at the bottom of the loop.
	 */
	SupSuperscript(InternalXMLStreamReader xmlReader) throws XMLStreamException {

		while (true) {
			// Branches are tested in order and at most one fires per event. A start tag that
			// matches none of them is passed over, and because the loop keeps stepping through
			// that tag's content, a recognized element nested inside an unknown element is still
			// added here as if it were a direct child. The null checks come before equals because
			// an element with no namespace reports a null URI.
			if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("argPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Inner scan over argPr: it steps until the argPr end tag and breaks there without
				// advancing. The outer loop's sup-end test then sees that end tag, fails, and the
				// outer next() moves on. An argSz is picked up anywhere inside argPr, and a
				// repeated argSz overwrites the earlier value.
				while (true) {
					if (xmlReader.get().isStartElement() &&
							xmlReader.get().getLocalName() != null &&
							xmlReader.get().getNamespaceURI() != null &&
							xmlReader.get().getLocalName().equals("argSz") &&
							xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						// The val attribute is looked up in the math namespace only, so a val with
						// no namespace returns null and leaves argumentSize untouched.
						String valString = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						// A missing or empty value keeps the current size. A non-numeric one such
						// as "big" makes parseInt throw NumberFormatException, which is unchecked
						// and escapes the constructor.
						if (valString != null && valString.length() > 0) {
							argumentSize = Integer.parseInt(valString);
						}
					}
					if (xmlReader.get().isEndElement() &&
							xmlReader.get().getLocalName() != null &&
							xmlReader.get().getNamespaceURI() != null &&
							xmlReader.get().getLocalName().equals("argPr") &&
							xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						break;
					}
					xmlReader.get().next();
				}
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("ctrlPr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// A later ctrlPr replaces an earlier one, so only the last parsed control
				// properties are kept.
				controlProperties = new ControlProperties(xmlReader);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("acc") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// From here on, each recognized math element is built by its own constructor from
				// the shared reader and appended to mathElements, so the output order follows the
				// source order.
				Accent accent = new Accent(xmlReader);
				mathElements.add(accent);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("bar") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Bar bar = new Bar(xmlReader);
				mathElements.add(bar);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("borderBox") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				BorderBox borderBox = new BorderBox(xmlReader);
				mathElements.add(borderBox);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("box") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Box box = new Box(xmlReader);
				mathElements.add(box);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("d") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Delimiter delimiter = new Delimiter(xmlReader);
				mathElements.add(delimiter);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("eqArr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				EquationArray equationArray = new EquationArray(xmlReader);
				mathElements.add(equationArray);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("f") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Fraction fraction = new Fraction(xmlReader);
				mathElements.add(fraction);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("func") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Function function = new Function(xmlReader);
				mathElements.add(function);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("groupChr") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				GroupCharacter groupCharacter = new GroupCharacter(xmlReader);
				mathElements.add(groupCharacter);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("limLow") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				LowerLimit lowerLimit = new LowerLimit(xmlReader);
				mathElements.add(lowerLimit);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("limUpp") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				UpperLimit upperLimit = new UpperLimit(xmlReader);
				mathElements.add(upperLimit);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("m") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Matrix matrix = new Matrix(xmlReader);
				mathElements.add(matrix);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("nary") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Nary nary = new Nary(xmlReader);
				mathElements.add(nary);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("phant") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Phantom phantom = new Phantom(xmlReader);
				mathElements.add(phantom);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("r") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				MathRun mathRun = new MathRun(xmlReader);
				mathElements.add(mathRun);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("rad") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Radical radical = new Radical(xmlReader);
				mathElements.add(radical);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sPre") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				PreSubSuperscript preSubSuperscript = new PreSubSuperscript(xmlReader);
				mathElements.add(preSubSuperscript);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sSub") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Subscript subscript = new Subscript(xmlReader);
				mathElements.add(subscript);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sSubSup") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				SubSuperscript subSuperscript = new SubSuperscript(xmlReader);
				mathElements.add(subSuperscript);
			} else if (xmlReader.get().isStartElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sSup") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// A nested sSup recurses: Superscript parses its own m:sup through this class and
				// stops on its sSup end tag. That inner end tag is therefore consumed before
				// control returns and cannot end this loop early.
				Superscript superscript = new Superscript(xmlReader);
				mathElements.add(superscript);
			}
			// The end test runs after the branches, on whatever event the reader is on once a
			// child constructor has returned. Only the m:sup end tag stops the loop, and it breaks
			// without calling next(), which leaves the caller positioned on that end tag.
			if (xmlReader.get().isEndElement() &&
					xmlReader.get().getLocalName() != null &&
					xmlReader.get().getNamespaceURI() != null &&
					xmlReader.get().getLocalName().equals("sup") &&
					xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			xmlReader.get().next();
		}

	}

	/**
	 * Deep copy: the size is copied by value, and the control properties and every element are
	 * cloned. The clones are appended in the same order, so the copy holds its own cloned children
	 * rather than references to these.
	 */
	@Override
	public SupSuperscript clone() {
		SupSuperscript supSuperscript =  new SupSuperscript();
		supSuperscript.argumentSize = argumentSize;
		supSuperscript.controlProperties = controlProperties.clone();
		for (IMathElement mathElement : mathElements) {
			supSuperscript.mathElements.add(mathElement.clone());
		}
		return supSuperscript;
	}

	public String toString() {
		String output = "<m:sup>";
		// Integer.MIN_VALUE is the one size for which argPr is left out, so it serves as the
		// not-set marker. For example, a size of 2 writes <m:argPr><m:argSz m:val="2"/></m:argPr>.
		if (argumentSize > Integer.MIN_VALUE) {
			output += "<m:argPr><m:argSz m:val=\"" +  argumentSize + "\"/></m:argPr>";
		}
		// Children are written in list order by their own toString, between argPr and ctrlPr.
		for (int i=0; i<mathElements.size(); i++) {
			output += mathElements.get(i).toString();
		}
		// Control properties come after the children and are dropped when isEmptyControl reports
		// the rendered string as empty, so an empty ctrlPr adds nothing to the output.
		String control = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control)) {
			output += control;
		}
		output +="</m:sup>";
		return output;
	}

}
