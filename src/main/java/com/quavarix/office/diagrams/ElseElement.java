/*
 * Reads, copies and writes a dgm:else element: an optional name attribute and an ordered list of
 * layout children. Each child is stored as an IElement, whichever of the eight supported kinds it
 * is. Algorithm, Choose, ForEachElement, LayoutNode, PresentationOf and Shape build themselves
 * from the reader. Constraint and rule lists are gathered here into ConstraintList and RuleList
 * objects. toString() writes the children back in the order they were parsed.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a dgm:else element and the layout elements it contains.
 */
public class ElseElement
{

	// Attributes:
	private String name;

	// Elements:
	private List<IElement> elements;


	/**
	 * The list is created before parsing, because parse() appends to it. The reader must be on the
	 * else start tag, because name is read from the current event.
	 */
	ElseElement(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		elements = new ArrayList<IElement>();

		parse(xmlReader);
	}


	public ElseElement()
	{
		elements = new ArrayList<IElement>();
	}


	/**
	 * The name attribute is stored as read, so it is null when absent and is then left out by
	 * toString(). The loop stops only on the end tag for else in the diagram namespace.
	 */
	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Attributes:
		name = xmlReader.get().getAttributeValue(null, "name");
		// Child elements:
		while (true)
		{
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("alg")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Algorithm algorithm = new Algorithm(xmlReader);
				elements.add(algorithm);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("choose")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Choose choose = new Choose(xmlReader);
				elements.add(choose);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("constrLst")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// The constraint list is filled right here rather than by a constructor. The inner
				// loop starts on the constrLst start tag, passes over non-constr events, and stops
				// on its end tag. Then the outer loop's end check fails and next() moves on.
				ConstraintList constraints = new ConstraintList();
				while (true)
				{
					if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("constr")
							&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Constraint constraint = new Constraint(xmlReader);
						constraints.add(constraint);
					}

					if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("constrLst")
							&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
						break;
					xmlReader.get().next();
				}
				// The list is added even when it holds no constr children, so an empty constrLst
				// survives as its own element.
				elements.add(constraints);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("forEach")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				ForEachElement foreach = new ForEachElement(xmlReader);
				elements.add(foreach);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("layoutNode")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				LayoutNode layoutnode = new LayoutNode(xmlReader);
				elements.add(layoutnode);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("presOf")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				PresentationOf presentationOf = new PresentationOf(xmlReader);
				elements.add(presentationOf);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("ruleLst")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// This follows the same inline pattern as constrLst: rule children are collected
				// until the ruleLst end tag, and the list is added even if it is empty.
				RuleList rules = new RuleList();
				while (true)
				{
					if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("rule")
							&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Rule rule = new Rule(xmlReader);
						rules.add(rule);
					}

					if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("ruleLst")
							&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
						break;
					xmlReader.get().next();
				}
				elements.add(rules);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("shape")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Shape shape = new Shape(xmlReader);
				elements.add(shape);
			}

			// Children of unmatched names are not stored; the loop only steps past their events.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("else")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			xmlReader.get().next();
		}
	}


	@Override
	public ElseElement clone()
	{
		// Each child is deep-copied through IElement.clone(). The name String is shared, since
		// strings are immutable.
		ElseElement o = new ElseElement();

		// Child elements:
		for (int i = 0; i < elements.size(); i++)
			o.elements.add(elements.get(i).clone());

		// Attributes:
		o.name = name;
		return o;
	}


	/**
	 * The live list is returned, so callers can add, remove or reorder children, and toString()
	 * reflects those changes.
	 */
	public List<IElement> getElements()
	{
		return elements;
	}


	public String getName()
	{
		return name;
	}


	public void setName(String value)
	{
		name = value;
	}


	/**
	 * The name is passed through Util.encodeEscapeCharacters before it is written inside quotes.
	 * The children are written in list order, each through its own toString().
	 */
	public String toString()
	{
		String result = "";

		// <dgm:else>
		result += "<dgm:else" + (name != null ? " name=\"" + Util.encodeEscapeCharacters(name) + "\"" : "") + ">";

		for (int i = 0; i < elements.size(); i++)
			result += elements.get(i).toString();

		// </dgm:else>
		result += "</dgm:else>";

		return result;
	}

}
