/*
 * Models one layout node of a diagram definition: a possibly nested element whose children of
 * several kinds are kept in one mixed list. The reader constructor takes the node's attributes
 * from the current start tag, then walks its content. It builds each recognised child with that
 * child's own constructor, recursing for nested layout nodes, until it meets a layoutNode end tag.
 * clone copies the whole subtree, and toString writes the attributes and then every child in list
 * order, so the original child order is kept.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

public class LayoutNode implements com.quavarix.office.diagrams.IElement, com.quavarix.office.diagrams.ILayoutNodeElement
{
	/**
	 * NONE is the default, and it means no chOrder attribute is written.
	 */
	private ChildOrder childOrder;
	/**
	 * Holds algorithms, choose blocks, constraint and rule lists, for-each elements, nested layout
	 * nodes, presOf elements, shapes and variable lists side by side, in the order they were read
	 * or added.
	 */
	private java.util.List<com.quavarix.office.diagrams.ILayoutNodeElement> elements;
	private String moveWith;
	private String name;
	private String styleLabel;

	public LayoutNode()
	{
		elements = new java.util.ArrayList<com.quavarix.office.diagrams.ILayoutNodeElement>();
		this.childOrder = ChildOrder.NONE;
	}

	/**
	 * Expects the reader to be on a layoutNode start tag, and returns with the current event on a
	 * layoutNode end tag, which the caller then advances past.
	 */
	LayoutNode(InternalXMLStreamReader xmlStreamReader) throws javax.xml.stream.XMLStreamException
	{
		this();
		parse(xmlStreamReader);
	}

	private void parse(InternalXMLStreamReader xmlStreamReader) throws javax.xml.stream.XMLStreamException
	{
		this.moveWith = xmlStreamReader.get().getAttributeValue(null, "moveWith");
		this.name = xmlStreamReader.get().getAttributeValue(null, "name");
		this.styleLabel = xmlStreamReader.get().getAttributeValue(null, "styleLbl");

		// Only b and t are recognised: chOrder="t" gives TOP, while any other non-empty value,
		// such as x, gives NONE. A missing or empty attribute keeps the NONE set by the
		// constructor.
		String childOrder = xmlStreamReader.get().getAttributeValue(null, "chOrder");

		if (childOrder != null && childOrder.length() > 0)
		{
			if (childOrder != null && childOrder.equals("b"))
				this.childOrder = ChildOrder.BOTTOM;
			else if (childOrder != null && childOrder.equals("t"))
				this.childOrder = ChildOrder.TOP;
			else
				this.childOrder = ChildOrder.NONE;
		}

		// Steps off the node's own start tag before the loop. Without this, the first pass would
		// see that start tag, match the layoutNode branch and recurse into the same element again.
		xmlStreamReader.get().next();

		while (true)
		{
			// Each pass dispatches on the current event. The check at the bottom then either ends
			// the node on a layoutNode end tag or advances one event.
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alg") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Algorithm childAlgorithm = new Algorithm(xmlStreamReader);
				this.elements.add(childAlgorithm);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("choose") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Choose childChoose = new Choose(xmlStreamReader);
				this.elements.add(childChoose);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("constrLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Constraint lists are filled inline rather than by their own constructor: the
				// inner loop adds each constr child and stops on the constrLst end tag, which the
				// bottom check then steps past.
				ConstraintList childConstraintList = new ConstraintList();

				while (true)
				{
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("constr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Constraint constraint = new Constraint(xmlStreamReader);
						childConstraintList.add(constraint);
					}
					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("constrLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						break;
					}
					else
					{
						xmlStreamReader.get().next();
					}
				}

				this.elements.add(childConstraintList);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("forEach") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				ForEachElement childForEach = new ForEachElement(xmlStreamReader);
				this.elements.add(childForEach);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("layoutNode") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				LayoutNode childLayoutNode = new LayoutNode(xmlStreamReader);
				this.elements.add(childLayoutNode);
				// The nested node stops on its own end element; step past it so this node goes on.
				xmlStreamReader.get().next();
				// Skipping the bottom check matters because the event just reached may be the next
				// child's start tag, which that check would advance past unread. If the event is
				// instead this node's own end tag, the next pass breaks there.
				continue;
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("presOf") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				PresentationOf childPresentationOf = new PresentationOf(xmlStreamReader);
				this.elements.add(childPresentationOf);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ruleLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Mirrors the constraint branch: rule children are added in order until the
				// ruleLst end tag is reached.
				RuleList childRuleList = new RuleList();

				while (true)
				{
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("rule") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Rule rule = new Rule(xmlStreamReader);
						childRuleList.add(rule);
					}
					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ruleLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						break;
					}
					else
					{
						xmlStreamReader.get().next();
					}
				}

				this.elements.add(childRuleList);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("shape") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Shape childShape = new Shape(xmlStreamReader);
				this.elements.add(childShape);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("varLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				VariableList childVariableList = new VariableList(xmlStreamReader);
				this.elements.add(childVariableList);
			}
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("layoutNode") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			else
				xmlStreamReader.get().next();
		}
	}

	/**
	 * Builds a new node and clones each element into it, so nested nodes are copied recursively.
	 * The string attributes and the child order value are shared.
	 */
	public LayoutNode clone()
	{
		LayoutNode clone = new LayoutNode();
		for (com.quavarix.office.diagrams.ILayoutNodeElement element : this.elements)
			clone.elements.add(element.clone());
		clone.childOrder = this.childOrder;
		clone.moveWith = this.moveWith;
		clone.name = this.name;
		clone.styleLabel = this.styleLabel;
		return clone;
	}

	public ChildOrder getChildOrder()
	{
		return this.childOrder;
	}

	/**
	 * Returns the live list, so changes made through it show up in toString and clone.
	 */
	public java.util.List<com.quavarix.office.diagrams.ILayoutNodeElement> getElements()
	{
		return this.elements;
	}

	public String getMoveWith()
	{
		return this.moveWith;
	}

	public String getName()
	{
		return this.name;
	}

	public String getStyleLabel()
	{
		return this.styleLabel;
	}

	public void setChildOrder(ChildOrder childOrder)
	{
		this.childOrder = childOrder;
	}

	public void setMoveWith(String moveWith)
	{
		this.moveWith = moveWith;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setStyleLabel(String styleLabel)
	{
		this.styleLabel = styleLabel;
	}

	/**
	 * Attributes are written in the order name, styleLbl, chOrder, moveWith, and null strings and
	 * a NONE child order are omitted. For example, BOTTOM writes chOrder="b", which parse maps
	 * back to BOTTOM, so the value survives a round trip.
	 */
	public String toString()
	{
		String serialized = "";
		String attributes = "";

		if (this.name != null)
			attributes += " name=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.name) + "\"";
		if (this.styleLabel != null)
			attributes += " styleLbl=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.styleLabel) + "\"";
		if (this.childOrder != ChildOrder.NONE)
			attributes += " chOrder=\"" + (this.childOrder == ChildOrder.BOTTOM ? "b" : (this.childOrder == ChildOrder.TOP ? "t" : "none")) + "\"";

		serialized += "<dgm:layoutNode";

		if (this.moveWith != null)
			attributes += " moveWith=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.moveWith) + "\"";

		serialized += attributes + ">";

		// Each child is written through its own toString in list order, so children of different
		// kinds keep their relative positions.
		for (int i = 0; i < this.elements.size(); i++)
			serialized += this.elements.get(i).toString();

		serialized += "</dgm:layoutNode>";

		return serialized;
	}
}
