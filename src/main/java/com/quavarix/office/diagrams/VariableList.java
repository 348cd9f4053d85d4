/*
 * Carries the layout variables of a diagram varLst element: nine settings covering animation,
 * bullets, child counts, direction, hierarchy branching, the organization-chart UI and resize
 * handles. The reader constructor first applies the default constructor's unset markers. It then
 * overwrites each setting whose child element has a non-empty val, and stops on the closing varLst
 * tag. toString emits only the settings that differ from those markers, and clone copies all nine
 * through the setters, so the markers also decide what gets serialized.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class VariableList implements ILayoutNodeElement
{
	private AnimationLevel animationLevel;
	private Direction direction;
	private HierarchyBranchStyle hierarchyBranchStyle;
	private ShapeResizeStyle shapeResizeStyle;
	/**
	 * Integer.MIN_VALUE marks an unset count; toString omits the child while the field holds it,
	 * so that exact value can never be written out.
	 */
	private int maximumChildrenCount;
	private int preferredChildrenCount;
	private OneByOneAnimation oneByOneAnimation;
	/**
	 * Both booleans default to false and are written only when true, as val="1"; a parsed false
	 * therefore serializes as if the element were absent.
	 */
	private boolean showInsertBullet;
	private boolean showOrganizationChartUserInterface;
	
	public VariableList()
	{
		// Enums start at NONE and counts at Integer.MIN_VALUE; toString treats these as not set
		// and skips the matching child elements.
		animationLevel = AnimationLevel.NONE;
		oneByOneAnimation = OneByOneAnimation.NONE;
		maximumChildrenCount = Integer.MIN_VALUE;
		preferredChildrenCount = Integer.MIN_VALUE;
		direction = Direction.NONE;
		hierarchyBranchStyle = HierarchyBranchStyle.NONE;
		shapeResizeStyle = ShapeResizeStyle.NONE;
	}

	VariableList(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		// this() must run before reading so that settings absent from the stream keep their unset
		// markers rather than Java's null and 0, which toString would not recognise as unset.
		this();
		readVariables(reader);
	}

	private void readVariables(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		while(true)
		{
			// Unrecognised children and elements outside the diagram namespace are ignored; a
			// known child with a missing or empty val keeps the previous value, and a repeated
			// child overwrites an earlier one.
			if(reader.get().isStartElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null))
			{
				if(reader.get().getLocalName().equals("animLvl") &&
				   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Animation Level
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) animationLevel = Modifier.parseAnimationLevel(string);
				}
				else if(reader.get().getLocalName().equals("animOne") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// One by One Animation
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) oneByOneAnimation = Modifier.parseOneByOneAnimation(string);
				}
				else if(reader.get().getLocalName().equals("bulletEnabled") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Show Insert Bullet
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) showInsertBullet = Modifier.parseBoolean(string);
				}
				else if(reader.get().getLocalName().equals("chMax") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Maximum Children
					String string = reader.get().getAttributeValue(null, "val");
					// Integer.parseInt takes signed decimal only, so val="4" gives 4 and val="-1"
					// gives -1, which is later written back; text such as "3.5" or a number
					// outside the int range throws NumberFormatException out of the constructor.
					if((string != null) && string.length() > 0) maximumChildrenCount = Integer.parseInt(string);
				}
				else if(reader.get().getLocalName().equals("chPref") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Preferred Children
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) preferredChildrenCount = Integer.parseInt(string);
				}
				else if(reader.get().getLocalName().equals("dir") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Direction
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) direction = Modifier.parseDirection(string);
				}
				else if(reader.get().getLocalName().equals("hierBranch") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Hierarchy Branch Style
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) hierarchyBranchStyle = Modifier.parseHierarchyBranchStyle(string);
				}
				else if(reader.get().getLocalName().equals("orgChart") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Is Org Chart UI
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) showOrganizationChartUserInterface = Modifier.parseBoolean(string);
				}
				else if(reader.get().getLocalName().equals("resizeHandles") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				{
					// Resize Handles
					String string = reader.get().getAttributeValue(null, "val");
					if((string != null) && string.length() > 0) shapeResizeStyle = Modifier.parseShapeResizeStyle(string);
				}
			}

			// The scan ends on the varLst end tag without advancing, leaving the reader there for
			// the caller.
			if(reader.get().isEndElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null) &&
			   reader.get().getLocalName().equals("varLst") &&
			   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public VariableList clone() 
	{
		// A fresh instance already holds every marker, and setting all nine fields afterwards
		// makes the copy match this one exactly, unset markers included.
		VariableList newList = new VariableList();
		
		newList.setAnimationLevel(animationLevel);
		newList.setOneByOneAnimation(oneByOneAnimation);
		newList.setShowInsertBullet(showInsertBullet);
		newList.setMaximumChildrenCount(maximumChildrenCount);
		newList.setPreferredChildrenCount(preferredChildrenCount);
		newList.setDirection(direction);
		newList.setHierarchyBranchStyle(hierarchyBranchStyle);
		newList.setShowOrganizationChartUserInterface(showOrganizationChartUserInterface);
		newList.setShapeResizeStyle(shapeResizeStyle);
		
		return newList;
	}
	
	public AnimationLevel getAnimationLevel()
	{
		return animationLevel;
	}

	public Direction getDirection()
	{
		return direction;
	}

	public HierarchyBranchStyle getHierarchyBranchStyle()
	{
		return hierarchyBranchStyle;
	}

	/**
	 * Returns Integer.MIN_VALUE when no chMax was read or set.
	 */
	public int getMaximumChildrenCount()
	{
		return maximumChildrenCount;
	}

	public OneByOneAnimation getOneByOneAnimation()
	{
		return oneByOneAnimation;
	}

	public int getPreferredChildrenCount()
	{
		return preferredChildrenCount;
	}

	public ShapeResizeStyle getShapeResizeStyle()
	{
		return shapeResizeStyle;
	}

	public boolean isShowInsertBullet()
	{
		return showInsertBullet;
	}

	public boolean isShowOrganizationChartUserInterface()
	{
		return showOrganizationChartUserInterface;
	}

	public void setAnimationLevel(AnimationLevel animationLevel)
	{
		this.animationLevel = animationLevel;
	}

	public void setDirection(Direction direction)
	{
		this.direction = direction;
	}

	public void setHierarchyBranchStyle(HierarchyBranchStyle style)
	{
		this.hierarchyBranchStyle = style;
	}

	/**
	 * Passing Integer.MIN_VALUE clears the count so toString omits chMax; any other value,
	 * including a negative one, is written as is.
	 */
	public void setMaximumChildrenCount(int maximumChildrenCount)
	{
		this.maximumChildrenCount = maximumChildrenCount;
	}

	public void setOneByOneAnimation(OneByOneAnimation oneByOneAnimation)
	{
		this.oneByOneAnimation = oneByOneAnimation;
	}

	public void setPreferredChildrenCount(int preferredChildrenCount)
	{
		this.preferredChildrenCount = preferredChildrenCount;
	}

	public void setShapeResizeStyle(ShapeResizeStyle style)
	{
		this.shapeResizeStyle = style;
	}

	public void setShowInsertBullet(boolean showInsertBullet)
	{
		this.showInsertBullet = showInsertBullet;
	}

	public void setShowOrganizationChartUserInterface(boolean showOrganizationChartUserInterface)
	{
		this.showOrganizationChartUserInterface = showOrganizationChartUserInterface;
	}
	
	@Override
	public String toString()
	{
		// Children are written in a fixed order, orgChart first and resizeHandles last, whatever
		// order they were read in; an all-default list yields only the empty varLst pair, and
		// maximumChildrenCount 4 with everything else unset gives the varLst tags around a single
		// chMax val="4" element.
		String serializedObject = "<dgm:varLst>";
		
		if(showOrganizationChartUserInterface) serializedObject = serializedObject + "<dgm:orgChart val=\"1\"/>";
		// Comparing with MIN_VALUE is the unset test; every other int passes it.
		if(maximumChildrenCount > Integer.MIN_VALUE) serializedObject = serializedObject + "<dgm:chMax val=\"" + maximumChildrenCount + "\"/>";
		if(preferredChildrenCount > Integer.MIN_VALUE) serializedObject = serializedObject + "<dgm:chPref val=\"" + preferredChildrenCount + "\"/>";
		if(showInsertBullet) serializedObject = serializedObject + "<dgm:bulletEnabled val=\"1\"/>";
		if(direction != Direction.NONE) serializedObject = serializedObject + "<dgm:dir val=\"" + Modifier.serializeDirection(direction) + "\"/>";
		if(hierarchyBranchStyle != HierarchyBranchStyle.NONE) serializedObject = serializedObject + "<dgm:hierBranch val=\"" + Modifier.serializeHierarchyBranchStyle(hierarchyBranchStyle) + "\"/>";
		if(oneByOneAnimation != OneByOneAnimation.NONE) serializedObject = serializedObject + "<dgm:animOne val=\"" + Modifier.serializeOneByOneAnimation(oneByOneAnimation) + "\"/>";
		if(animationLevel != AnimationLevel.NONE) serializedObject = serializedObject + "<dgm:animLvl val=\"" + Modifier.serializeAnimationLevel(animationLevel) + "\"/>";
		if(shapeResizeStyle != ShapeResizeStyle.NONE) serializedObject = serializedObject + "<dgm:resizeHandles val=\"" + Modifier.serializeShapeResizeStyle(shapeResizeStyle) + "\"/>";
		
		serializedObject = serializedObject + "</dgm:varLst>";
		
		return serializedObject;
	}
}
