/*
 * Parses and writes back the subscript argument of an Office Math script structure. The reader
 * constructor walks the events of an m:sub element in the Office Open XML math namespace and fills
 * the inherited argumentSize, controlProperties and mathElements fields. toString turns those
 * fields back into m:sub markup. Each recognized child start tag is handed to the matching element
 * class, which reads its own subtree from the shared reader and returns on that subtree's end tag;
 * the loop then advances one event. SubSuperscript and Subscript both build this class for their
 * sub child and rely on its clone and toString.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Declares no fields of its own: the size, the control properties and the element list all come
 * from MathArgument, so code that copies or writes this object has to cover all three.
 */
public class SubPreSubSuperscript extends MathArgument {

	/**
	 * Leaves every inherited field at whatever MathArgument sets; clone starts from this and then
	 * copies fields across.
	 */
	public SubPreSubSuperscript() {
	}

	/**
	 * Expects the reader at or before the m:sub start tag and returns with it on the matching
	 * m:sub end tag, so the caller's own loop has to advance past that tag. The start tag matches
	 * no branch and is simply skipped. Sub arguments nested inside any child handled below are
	 * consumed by that child, so their end tags never reach the end check at the bottom of the
	 * loop.
	 */
	SubPreSubSuperscript(final InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// The null checks keep equals from being called on a null name or namespace, which
			// StAX reports for elements without a namespace. Every branch below repeats this same
			// test with a different tag.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Scans the argPr block up to its end tag; only argSz is read, and any other child
				// is passed over.
				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						final String attributeValue = reader.get()
								.getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						// A missing or empty val leaves argumentSize unchanged, while a
						// non-numeric one makes parseInt throw NumberFormatException out of the
						// constructor. For m:val="2" the size becomes 2, and a later argSz in the
						// same block overwrites an earlier one.
						if (attributeValue != null && attributeValue.length() > 0) {
							argumentSize = Integer.parseInt(attributeValue);
						}
					}
					if (reader.get().isEndElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						// Breaking here leaves the reader on the argPr end tag; the sub end test
						// below does not match it, so the outer next() moves past it.
						break;
					}
					reader.get().next();
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// ControlProperties reads up to its own end tag, and a later ctrlPr replaces an
				// earlier one.
				controlProperties = new ControlProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Recognized math objects are appended in document order, and toString writes
				// mathElements in that same order.
				final Accent accent = new Accent(reader);
				mathElements.add(accent);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Bar bar = new Bar(reader);
				mathElements.add(bar);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final BorderBox box = new BorderBox(reader);
				mathElements.add(box);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Box box = new Box(reader);
				mathElements.add(box);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Delimiter delimiter = new Delimiter(reader);
				mathElements.add(delimiter);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final EquationArray array = new EquationArray(reader);
				mathElements.add(array);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Fraction fraction = new Fraction(reader);
				mathElements.add(fraction);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Function function = new Function(reader);
				mathElements.add(function);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final GroupCharacter character = new GroupCharacter(reader);
				mathElements.add(character);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final LowerLimit limit = new LowerLimit(reader);
				mathElements.add(limit);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final UpperLimit limit = new UpperLimit(reader);
				mathElements.add(limit);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Matrix matrix = new Matrix(reader);
				mathElements.add(matrix);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Nary nary = new Nary(reader);
				mathElements.add(nary);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Phantom phantom = new Phantom(reader);
				mathElements.add(phantom);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final MathRun run = new MathRun(reader);
				mathElements.add(run);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Radical radical = new Radical(reader);
				mathElements.add(radical);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final PreSubSuperscript superscript = new PreSubSuperscript(reader);
				mathElements.add(superscript);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Script objects such as this one recurse back into this class when they reach
				// their own sub child.
				final Subscript subscript = new Subscript(reader);
				mathElements.add(subscript);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final SubSuperscript superscript = new SubSuperscript(reader);
				mathElements.add(superscript);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final Superscript superscript = new Superscript(reader);
				mathElements.add(superscript);
			}
			// Only an m:sub end tag in the math namespace ends the argument. Returning here,
			// before next(), leaves the reader on that tag for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sub")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				return;
			}
			// Advances past whatever event was examined, including a child's end tag and any text
			// or whitespace between children.
			reader.get().next();
		}
	}

	@Override
	public SubPreSubSuperscript clone() {
		final SubPreSubSuperscript subPreSubSuperscript = new SubPreSubSuperscript();
		subPreSubSuperscript.argumentSize = argumentSize;
		subPreSubSuperscript.controlProperties = controlProperties.clone();
		for (final IMathElement mathElement : mathElements) {
			subPreSubSuperscript.mathElements
					.add((mathElement).clone());
		}
		return subPreSubSuperscript;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Integer.MIN_VALUE counts as no size: argPr is then omitted and a plain <m:sub> is
		// written. For an argumentSize of 1 the output starts <m:sub><m:argPr><m:argSz
		// m:val="1"/></m:argPr>.
		if (argumentSize > java.lang.Integer.MIN_VALUE) {
			builder.append("<m:sub><m:argPr><m:argSz m:val=\"" + argumentSize + "\"/>");
			builder.append("</m:argPr>");
		} else {
			builder.append("<m:sub>");
		}
		for (int i = 0; i < mathElements.size(); i++) {
			builder.append(mathElements.get(i).toString());
		}
		// Control properties are written after the elements, wherever they stood in the input, and
		// are left out when ControlProperties.isEmptyControl judges the serialized form empty.
		final String tmp = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(tmp)) {
			builder.append(tmp);
		}
		builder.append("</m:sub>");
		return builder.toString();
	}

}
