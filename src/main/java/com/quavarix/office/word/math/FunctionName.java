/*
 * Parses the function-name argument of a math function (m:fName) and writes it back as markup. The
 * reading constructor walks events from the m:fName start tag to its end tag. An m:argPr block
 * sets the inherited argumentSize, m:ctrlPr sets the control properties, and each recognized math
 * element is built by its own reader constructor and appended to the inherited mathElements list
 * in document order. clone copies these parts, and toString emits argPr, then the elements, then
 * ctrlPr.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FunctionName extends MathArgument {

	public FunctionName() {
	}

	FunctionName(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// The branches form one else-if chain on the current event, so at most one child is
			// built per step, and the end test below runs on every step.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("argPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// This inner scan of the argument properties reads only m:argSz and ignores other
				// children. It stops on the end of m:argPr and leaves the outer loop to step past
				// that tag.
				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("argSz")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						String valTmp = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						if (valTmp != null && valTmp.length() > 0) {
							// Integer.parseInt throws NumberFormatException for non-numeric text
							// such as "2.5", and that exception propagates out of this
							// constructor; an absent or empty m:val leaves argumentSize unchanged.
							this.argumentSize = Integer.parseInt(valTmp);
						}
					}
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("argPr")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

						break;
					}
					reader.get().next();
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.controlProperties = new ControlProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("acc")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Each branch below builds the child from the reader through that element's own
				// constructor and appends it. The list therefore keeps document order: for m:r
				// followed by m:d, it holds a MathRun and then a Delimiter.
				Accent accent = new Accent(reader);
				this.mathElements.add(accent);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("bar")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Bar bar = new Bar(reader);
				this.mathElements.add(bar);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("borderBox")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				BorderBox borderBox = new BorderBox(reader);
				this.mathElements.add(borderBox);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("box")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Box box = new Box(reader);
				this.mathElements.add(box);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("d")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Delimiter delimiter = new Delimiter(reader);
				this.mathElements.add(delimiter);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("eqArr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				EquationArray equationArray = new EquationArray(reader);
				this.mathElements.add(equationArray);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("f")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Fraction fraction = new Fraction(reader);
				this.mathElements.add(fraction);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("func")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// A nested m:func brings its own m:fName, but the nested Function reads up to its
				// own end tag. The inner fName's end tag is therefore consumed there and never
				// reaches the end test of this loop.
				Function function = new Function(reader);
				this.mathElements.add(function);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("groupChr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				GroupCharacter groupCharacter = new GroupCharacter(reader);
				this.mathElements.add(groupCharacter);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("limLow")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				LowerLimit lowerLimit = new LowerLimit(reader);
				this.mathElements.add(lowerLimit);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("limUpp")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				UpperLimit upperLimit = new UpperLimit(reader);
				this.mathElements.add(upperLimit);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("m")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// The one-letter local name m here is the matrix element, matched only in the math
				// namespace like every other tag.
				Matrix matrix = new Matrix(reader);
				this.mathElements.add(matrix);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("nary")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Nary nary = new Nary(reader);
				this.mathElements.add(nary);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("phant")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Phantom phantom = new Phantom(reader);
				this.mathElements.add(phantom);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("r")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				MathRun run = new MathRun(reader);
				this.mathElements.add(run);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("rad")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Radical radical = new Radical(reader);
				this.mathElements.add(radical);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sPre")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// sPre, sSub, sSubSup and sSup each map to their own class. The match is on exact,
				// case-sensitive local names, so a name that differs only in case falls through
				// unrecognized.
				PreSubSuperscript preSubSuperscript = new PreSubSuperscript(reader);
				this.mathElements.add(preSubSuperscript);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sSub")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Subscript subscript = new Subscript(reader);
				this.mathElements.add(subscript);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sSubSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				SubSuperscript subSuperscript = new SubSuperscript(reader);
				this.mathElements.add(subSuperscript);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Superscript superscript = new Superscript(reader);
				this.mathElements.add(superscript);
			}
			// A start tag that no branch matches is not skipped as a subtree: the loop steps into
			// it. A recognized element nested inside an unknown one is still appended here as if
			// it were a direct child.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fName")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

				break;
			}
			// Advancing only after the end test means the loop exits while still on the m:fName
			// end tag, which the caller's own loop then steps past.
			reader.get().next();
		}
	}

	@Override
	public FunctionName clone() {
		FunctionName result = new FunctionName();
		// The size is a primitive int and copies directly. The control properties and each child
		// element are cloned one by one into the new list, so edits to the copy's list do not
		// change this one's list.
		result.argumentSize = this.argumentSize;
		result.controlProperties = this.controlProperties.clone();
		for (IMathElement mathElement : this.mathElements) {
			result.mathElements.add(mathElement.clone());
		}

		return result;

	}

	@Override
	public String toString() {
		String result;
		// Integer.MIN_VALUE acts as the unset marker. Any larger value, for example 1, adds
		// <m:argPr><m:argSz m:val="1"/></m:argPr> right after the opening tag; at MIN_VALUE no
		// argPr block is written at all.
		if (this.argumentSize > Integer.MIN_VALUE) {
			result = "<m:fName>";
			result = result + "<m:argPr>";
			result = result + "<m:argSz m:val=\"" + this.argumentSize + "\"/>";
			result = result + "</m:argPr>";
		} else {
			result = "<m:fName>";
		}
		// Each element is written through its own toString in list order, so reordering the list
		// changes the output order.
		for (int i = 0; i < this.mathElements.size(); ++i) {
			result = result + this.mathElements.get(i).toString();
		}
		// Control properties go last, after the elements, wherever m:ctrlPr appeared in the input,
		// and are left out when ControlProperties.isEmptyControl judges them empty.
		String control = this.controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control))
			result = result + control;
		result = result + "</m:fName>";
		return result;
	}
}
