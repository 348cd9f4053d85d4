/*
 * Reads and writes the numerator part of an Office Math fraction, the m:num element. The reading
 * constructor walks a shared StAX reader one event at a time. An m:argPr block sets the argument
 * size, m:ctrlPr becomes the control properties, and each recognized math child goes to its own
 * class's reader constructor and is appended in document order. The loop checks the current event
 * before it advances, so the trailing next() steps past whatever event a child constructor stopped
 * on. toString writes the size, children and non-empty control properties back as m:-prefixed XML,
 * and clone rebuilds the same state.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Numerator extends MathArgument {

	/**
	 * Leaves the inherited state as MathArgument sets it up; clone starts from this constructor
	 * and appends copies into its element list.
	 */
	public Numerator() {
	}

	/**
	 * Expects the reader at or before the opening m:num. It looks at the current event first,
	 * advances one event per pass, and returns with the reader still on the matching </m:num> for
	 * the caller to consume. Unrecognized elements are walked event by event rather than skipped
	 * whole, so a recognized math element nested inside an unknown wrapper is still added here as
	 * a direct child.
	 */
	Numerator(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Every test matches both the local name and the math namespace URI, so a same-named
			// element in another namespace matches no branch; the null checks keep equals from
			// running on a missing name or URI.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				while (true) {
					// This inner loop scans inside m:argPr on its own, so no math child is
					// collected there; it reacts only to m:argSz and stops on </m:argPr>.
					if (reader.get().isStartElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz")
							&& reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						// The val attribute is looked up in the math namespace, so an unprefixed
						// val attribute is not found and the size stays unchanged.
						String value = reader.get().getAttributeValue(
								"http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						// A missing or empty val leaves argumentSize as it was; a non-numeric one
						// makes Integer.parseInt throw NumberFormatException out of the
						// constructor.
						if (value != null && value.length() > 0) {
							this.argumentSize = Integer.parseInt(value);
						}
					}
					// Breaking here leaves the reader on </m:argPr>; the outer loop then sees it
					// is not </m:num> and its next() moves past it.
					if (reader.get().isEndElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr")
							&& reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
						break;
					reader.get().next();
				}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				this.controlProperties = new ControlProperties(reader);
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Children keep document order in mathElements, which toString relies on to write
				// them back in the same sequence.
				Accent element = new Accent(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Bar element = new Bar(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				BorderBox element = new BorderBox(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Box element = new Box(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Delimiter element = new Delimiter(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				EquationArray element = new EquationArray(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Fraction element = new Fraction(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Function element = new Function(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				GroupCharacter element = new GroupCharacter(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				LowerLimit element = new LowerLimit(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				UpperLimit element = new UpperLimit(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Matrix element = new Matrix(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Nary element = new Nary(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Phantom element = new Phantom(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				MathRun element = new MathRun(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Radical element = new Radical(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				PreSubSuperscript element = new PreSubSuperscript(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Subscript element = new Subscript(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				SubSuperscript element = new SubSuperscript(reader);
				this.mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Superscript element = new Superscript(reader);
				this.mathElements.add(element);
			}
			// Runs after every branch rather than as another else, and returning before next()
			// keeps the reader on </m:num>.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("num")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			// Steps exactly one event, whether text, an unknown tag or the closing tag a child
			// stopped on; the loop ends only on an end element named num in the math namespace.
			reader.get().next();
		}
	}
	
	/**
	 * Builds a fresh Numerator and fills it from each part's own clone(), so the copy holds cloned
	 * children and control properties, not this object's instances.
	 */
	@Override
	public Numerator clone() {
		Numerator n = new Numerator();
		n.argumentSize = this.argumentSize;
		n.controlProperties = this.controlProperties.clone();
		for(IMathElement element : this.mathElements) {
			n.mathElements.add(element.clone());
		}
		return n;
	}

	@Override
	public String toString() {
		String result;
		// Integer.MIN_VALUE marks an absent size, and any other value, including 0 and negatives,
		// writes an m:argPr block. For argumentSize 2 the prefix is <m:num><m:argPr><m:argSz
		// m:val="2"/></m:argPr>. A parsed val of -2147483648 equals the marker and is therefore
		// dropped on output.
		if (this.argumentSize > Integer.MIN_VALUE) {
			result = "<m:num><m:argPr>";
			result = result + "<m:argSz m:val=\"" + this.argumentSize + "\"/>";
			result = result + "</m:argPr>";
		} else {
			result = "<m:num>";
		}
		// Children are always written after argPr and before ctrlPr, whatever order those parts
		// had in the input.
		for (int i = 0; i < this.mathElements.size(); i++)
			result = result + this.mathElements.get(i).toString();
		// The serialized text decides inclusion: it is appended only when
		// ControlProperties.isEmptyControl does not report it empty, and it goes last before the
		// closing tag.
		String ctrlProp = this.controlProperties.toString();
		if (!ControlProperties.isEmptyControl(ctrlProp))
			result = result + ctrlProp;
		result = result + "</m:num>";
		return result;
	}
}
