/*
 * Parses and writes an m:lim argument made of an optional size from m:argPr, control properties
 * from m:ctrlPr and an ordered list of math objects. The reader constructor hands each recognised
 * child start tag in the math namespace to that type's parser and appends the result, so the list
 * keeps document order. Parsing stops on the m:lim end tag. toString rebuilds the element in the
 * order argPr, children, ctrlPr, and clone copies the control properties and each child.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Limit extends MathArgument
{
	public Limit()
	{
	}

	/**
	 * Returns with the reader on the m:lim end tag and does not advance past it; the caller's loop
	 * does that.
	 */
	Limit(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The first pass sees the event the caller left current, normally the m:lim start tag,
		// which matches no branch.
		do
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// The inner loop reads only m:argSz and skips any other child of m:argPr. It ends
				// on the m:argPr end tag, and the outer loop's end check and next() then run on
				// that tag.
				do
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
					{
						String size = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

						if (size != null && size.length() > 0)
						{
							// A non-numeric val makes Integer.parseInt throw. A missing or empty
							// val keeps the previous size, which is Integer.MIN_VALUE by default.
							argumentSize = Integer.parseInt(size);
						}
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
					{
						break;
					}

					reader.get().next();
				}
				while (true);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// This replaces the current control properties, so a later m:ctrlPr overrides an
				// earlier one.
				controlProperties = new ControlProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// Each recognised child is built by its own parser, which reads its subtree, and
				// is appended in the order met. A child of an unlisted kind is stepped over event
				// by event instead, so an m:lim end tag inside it would also end this loop.
				Accent accent = new Accent(reader);

				mathElements.add(accent);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Bar bar = new Bar(reader);

				mathElements.add(bar);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				BorderBox box = new BorderBox(reader);

				mathElements.add(box);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Box box = new Box(reader);

				mathElements.add(box);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Delimiter d = new Delimiter(reader);

				mathElements.add(d);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				EquationArray eqArr = new EquationArray(reader);

				mathElements.add(eqArr);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Fraction f = new Fraction(reader);

				mathElements.add(f);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Function func = new Function(reader);

				mathElements.add(func);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				GroupCharacter groupChar = new GroupCharacter(reader);

				mathElements.add(groupChar);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				LowerLimit lim = new LowerLimit(reader);

				mathElements.add(lim);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				UpperLimit limUp = new UpperLimit(reader);

				mathElements.add(limUp);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Matrix m = new Matrix(reader);

				mathElements.add(m);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Nary n = new Nary(reader);

				mathElements.add(n);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Phantom phant = new Phantom(reader);

				mathElements.add(phant);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// An m:r child becomes a MathRun and goes into the same list as the other objects.
				MathRun r = new MathRun(reader);

				mathElements.add(r);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Radical rad = new Radical(reader);

				mathElements.add(rad);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				PreSubSuperscript sPre = new PreSubSuperscript(reader);

				mathElements.add(sPre);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Subscript sSub = new Subscript(reader);

				mathElements.add(sSub);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				SubSuperscript sSubSup = new SubSuperscript(reader);

				mathElements.add(sSubSup);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Superscript sSup = new Superscript(reader);

				mathElements.add(sSup);
			}

			// This is tested after every branch, including after a nested parser returns, so the
			// loop stops at this argument's own closing tag. A nested LowerLimit, for instance,
			// closes its inner m:lim inside its own parser first.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lim") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				return;
			}

			reader.get().next();
		}
		while (true);
	}

	/**
	 * The copy gets its own control properties and its own list holding a clone of each child, in
	 * the same order.
	 */
	public Limit clone()
	{
		Limit limit = new Limit();

		limit.argumentSize = argumentSize;
		limit.controlProperties = controlProperties.clone();

		for (IMathElement element : mathElements)
		{
			limit.mathElements.add(element.clone());
		}

		return limit;
	}

	public String toString()
	{
		String xml = "";

		// Integer.MIN_VALUE means no size was read or set, so m:argPr is written only for any
		// other value. argumentSize 1 gives <m:lim><m:argPr><m:argSz m:val="1"/></m:argPr>, while
		// the default gives just <m:lim>.
		if (argumentSize > Integer.MIN_VALUE)
		{
			xml = xml + "<m:lim><m:argPr><m:argSz m:val=\"" + argumentSize + "\"/>";
			xml = xml + "</m:argPr>";
		}
		else
		{
			// Assigning rather than appending gives the same result here, because xml is still
			// empty.
			xml = "<m:lim>";
		}

		for (int i = 0; i < mathElements.size(); i++)
		{
			xml = xml + mathElements.get(i).toString();
		}

		String control = controlProperties.toString();

		// Control properties go after the children and are dropped when ControlProperties reports
		// their markup as empty.
		if (!ControlProperties.isEmptyControl(control))
		{
			xml = xml + control;
		}

		return ( xml + "</m:lim>" );
	}
}
