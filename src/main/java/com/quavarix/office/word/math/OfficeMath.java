/*
 * Holds one Office Math zone, the m:oMath element, as an ordered list of math elements and
 * converts it between StAX input and m:-prefixed XML text. Reading hands each recognized child
 * start tag to the matching element class, which reads from the same reader, and stops on
 * </m:oMath>. getContentElements flattens the elements for callers that want every content
 * element, toString writes the list back in order, and clone copies it element by element.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class OfficeMath implements IMathContent {
	/**
	 * Used by reading, cloning, serialization and the live view from getMathElements; its order is
	 * document order.
	 */
	private List<IMathElement> elements = new ArrayList<>();

	/**
	 * Starts with an empty element list; clone uses this and then appends copies.
	 */
	public OfficeMath() {
	}

	/**
	 * The reader should be at or inside the opening m:oMath; construction returns with the reader
	 * on </m:oMath>, leaving the caller to advance past it.
	 */
	public OfficeMath(InternalXMLStreamReader reader) throws XMLStreamException {
		readElements(reader);
	}

	/**
	 * Unlike Numerator, there is no branch for property blocks such as m:argPr or m:ctrlPr, so
	 * their contents are just stepped through. Unknown tags are also walked event by event, so a
	 * recognized element nested inside one is added at top level.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Both the local name and the math namespace URI must match; the null checks guard the
			// equals calls.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Each branch passes the shared reader to the element's constructor and appends
				// the result, keeping document order.
				Accent element = new Accent(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Bar element = new Bar(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				BorderBox element = new BorderBox(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Box element = new Box(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Delimiter element = new Delimiter(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				EquationArray element = new EquationArray(reader);

				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Fraction element = new Fraction(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Function element = new Function(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				GroupCharacter element = new GroupCharacter(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				LowerLimit element = new LowerLimit(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				UpperLimit element = new UpperLimit(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Matrix element = new Matrix(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Nary element = new Nary(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Phantom element = new Phantom(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				MathRun element = new MathRun(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Radical element = new Radical(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				PreSubSuperscript element = new PreSubSuperscript(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Subscript element = new Subscript(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				SubSuperscript element = new SubSuperscript(reader);
				this.elements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Superscript element = new Superscript(reader);
				this.elements.add(element);
			}
			// Checked after the dispatch so the loop can return on the same pass; returning before
			// next() leaves the reader on </m:oMath>. Without a matching end tag in the math
			// namespace the loop keeps advancing.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMath")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			// Advances exactly one event per pass, including past a closing tag that a child
			// constructor stopped on.
			reader.get().next();
		}
	}

	/**
	 * Copies each element through its own clone(), so the new list holds those clones rather than
	 * this object's elements.
	 */
	@Override
	public OfficeMath clone() {
		OfficeMath m = new OfficeMath();
		for (IMathElement element : this.elements) {
			m.elements.add(element.clone());
		}
		return m;
	}

	/**
	 * Flattens the elements: each top-level element is added, followed right away by whatever its
	 * own getContentElements returns. With elements [f, r] the result is f, then f's content
	 * elements, then r, then r's content elements. A new list is built on each call, so changing
	 * it does not alter this object.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> result = new ArrayList<>();
		for (IMathElement element : this.elements) {
			result.add(element);
			result.addAll(element.getContentElements());
		}
		return result;
	}

	/**
	 * Returns the backing list itself, so adding or removing through it changes what toString,
	 * clone and getContentElements see.
	 */
	public List<IMathElement> getMathElements() {
		return this.elements;
	}

	@Override
	public String toString() {
		// An empty zone serializes as <m:oMath></m:oMath>; otherwise each element's toString is
		// appended in list order.
		String result = "<m:oMath>";
		for (int i = 0; i < this.elements.size(); i++)
			result = result + this.elements.get(i).toString();
		result = result + "</m:oMath>";
		return result;
	}
}
