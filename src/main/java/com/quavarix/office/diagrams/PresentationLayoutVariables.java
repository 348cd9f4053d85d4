/*
 * Holds the layout variables of one diagram presentation element, each read from and written as a
 * child element with a val attribute in the DrawingML diagram namespace. The package-private
 * constructor sets every field to its unset marker and then walks the XML stream until the closing
 * presLayoutVars tag, overwriting a field for each recognized child. toString turns the current
 * state back into markup and emits only the fields that differ from their unset marker, so values
 * left at defaults disappear on output. Setters and clone work on the same fields and leave those
 * markers in place.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class PresentationLayoutVariables {
	private AnimationLevel animationLevel;
	private OneByOneAnimation oneByOneAnimation;
	/**
	 * Booleans start false and have no separate unset state, so false and absent both produce no
	 * element on output.
	 */
	private boolean showInsertBullet;
	/**
	 * Integer.MIN_VALUE here and in preferredChildrenCount means not set, and toString omits the
	 * matching chMax or chPref element while the field holds it.
	 */
	private int maximumChildrenCount;
	private int preferredChildrenCount;
	private Direction direction;
	private HierarchyBranchStyle hierarchyBranchStyle;
	private boolean showOrganizationChartUserInterface;
	private ShapeResizeStyle shapeResizeStyle;

	/**
	 * Starts every enum at NONE and both counts at Integer.MIN_VALUE, the same markers toString
	 * checks, so a fresh instance serializes to an empty presLayoutVars element.
	 */
	public PresentationLayoutVariables() {
		this.animationLevel = AnimationLevel.NONE;
		this.oneByOneAnimation = OneByOneAnimation.NONE;
		this.maximumChildrenCount = Integer.MIN_VALUE;
		this.preferredChildrenCount = Integer.MIN_VALUE;
		this.direction = Direction.NONE;
		this.hierarchyBranchStyle = HierarchyBranchStyle.NONE;
		this.shapeResizeStyle = ShapeResizeStyle.NONE;		
	}
	
	/**
	 * Applies the same defaults as the public constructor before parsing, so any child missing
	 * from the XML keeps its unset marker; the reader is left positioned on the presLayoutVars end
	 * tag.
	 */
	PresentationLayoutVariables(InternalXMLStreamReader reader) throws XMLStreamException {
		this.animationLevel = AnimationLevel.NONE;
		this.oneByOneAnimation = OneByOneAnimation.NONE;
		this.maximumChildrenCount = Integer.MIN_VALUE;
		this.preferredChildrenCount = Integer.MIN_VALUE;
		this.direction = Direction.NONE;
		this.hierarchyBranchStyle = HierarchyBranchStyle.NONE;
		this.shapeResizeStyle = ShapeResizeStyle.NONE;		
		parseXml(reader);
	}
	
	/**
	 * Scans forward one event per iteration: it first tries to match the current event against the
	 * nine known child start tags, then stops if the event is the closing presLayoutVars tag, and
	 * otherwise advances. Unknown children and their contents are skipped without error, and a
	 * child repeated in the input overwrites the earlier value.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("animLvl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				// An absent or empty val leaves the field at its default; any other value is
				// mapped by Modifier.
				if (val != null && val.length() > 0) this.animationLevel = Modifier.parseAnimationLevel(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("animOne") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.oneByOneAnimation = Modifier.parseOneByOneAnimation(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bulletEnabled") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.showInsertBullet = Modifier.parseBoolean(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chMax") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				// Integer.parseInt throws NumberFormatException on a non-numeric val such as
				// "many", and that exception leaves this constructor; a val of "4" sets the field
				// to 4.
				if (val != null && val.length() > 0) this.maximumChildrenCount = Integer.parseInt(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chPref") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.preferredChildrenCount = Integer.parseInt(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dir") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.direction = Modifier.parseDirection(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hierBranch") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.hierarchyBranchStyle = Modifier.parseHierarchyBranchStyle(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("orgChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.showOrganizationChartUserInterface = Modifier.parseBoolean(val);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("resizeHandles") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				String val = reader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) this.shapeResizeStyle = Modifier.parseShapeResizeStyle(val);
			}
			// The end test runs after the start-tag checks on the same event, and an event cannot
			// be both kinds; breaking before next() leaves the reader on the end tag for the
			// caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("presLayoutVars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
			reader.get().next();								
		}		
	}
	
	/**
	 * Copies field by field; no field holds an array or collection, so later setter calls on
	 * either object do not affect the other.
	 */
	@Override
	public PresentationLayoutVariables clone() {
		PresentationLayoutVariables copy = new PresentationLayoutVariables();
		copy.animationLevel = this.animationLevel;
		copy.oneByOneAnimation = this.oneByOneAnimation;
		copy.showInsertBullet = this.showInsertBullet;
		copy.maximumChildrenCount = this.maximumChildrenCount;
		copy.preferredChildrenCount = this.preferredChildrenCount;
		copy.direction = this.direction;
		copy.hierarchyBranchStyle = this.hierarchyBranchStyle;
		copy.showOrganizationChartUserInterface = this.showOrganizationChartUserInterface;
		copy.shapeResizeStyle = this.shapeResizeStyle;
		return copy;		
	}

	public AnimationLevel getAnimationLevel() {
		return animationLevel;
	}

	public Direction getDirection() {
		return direction;
	}

	public HierarchyBranchStyle getHierarchyBranchStyle() {
		return hierarchyBranchStyle;
	}

	public int getMaximumChildrenCount() {
		return maximumChildrenCount;
	}
	
	public OneByOneAnimation getOneByOneAnimation() {
		return oneByOneAnimation;
	}

	public int getPreferredChildrenCount() {
		return preferredChildrenCount;
	}
	
	public ShapeResizeStyle getShapeResizeStyle() {
		return shapeResizeStyle;
	}

	public boolean isShowInsertBullet() {
		return showInsertBullet;
	}

	public boolean isShowOrganizationChartUserInterface() {
		return showOrganizationChartUserInterface;
	}

	public void setAnimationLevel(AnimationLevel animationLevel) {
		this.animationLevel = animationLevel;
	}
	
	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public void setHierarchyBranchStyle(HierarchyBranchStyle hierarchyBranchStyle) {
		this.hierarchyBranchStyle = hierarchyBranchStyle;
	}
	
	public void setMaximumChildrenCount(int maximumChildrenCount) {
		this.maximumChildrenCount = maximumChildrenCount;
	}

	public void setOneByOneAnimation(OneByOneAnimation oneByOneAnimation) {
		this.oneByOneAnimation = oneByOneAnimation;
	}

	public void setPreferredChildrenCount(int preferredChildrenCount) {
		this.preferredChildrenCount = preferredChildrenCount;
	}
	
	public void setShapeResizeStyle(ShapeResizeStyle shapeResizeStyle) {
		this.shapeResizeStyle = shapeResizeStyle;
	}

	public void setShowInsertBullet(boolean showInsertBullet) {
		this.showInsertBullet = showInsertBullet;
	}

	public void setShowOrganizationChartUserInterface(boolean showOrganizationChartUserInterface) {
		this.showOrganizationChartUserInterface = showOrganizationChartUserInterface;
	}

	/**
	 * Builds the markup with a hard-coded dgm prefix and no namespace declaration, writing
	 * children in a fixed order that differs from the parse order. Example: chMax 3 with
	 * everything else at defaults gives <dgm:presLayoutVars><dgm:chMax
	 * val="3"/></dgm:presLayoutVars>.
	 */
	@Override
	public String toString() {
		String s;
		// orgChart is only written when true, so a parsed val of false comes back out as no
		// element.
		if (this.showOrganizationChartUserInterface) s = "<dgm:presLayoutVars><dgm:orgChart val=\"true\"/>";
		else s = "<dgm:presLayoutVars>";
		// A count explicitly set to Integer.MIN_VALUE cannot be told apart from unset and is
		// dropped.
		if (this.maximumChildrenCount > Integer.MIN_VALUE) s += "<dgm:chMax val=\"" + this.maximumChildrenCount + "\"/>";
		if (this.preferredChildrenCount > Integer.MIN_VALUE) s += "<dgm:chPref val=\"" + this.preferredChildrenCount + "\"/>";
		// Written with val 1, while orgChart above is written with true.
		if (this.showInsertBullet) s += "<dgm:bulletEnabled val=\"1\"/>";
		if (this.direction != Direction.NONE) s += "<dgm:dir val=\"" + Modifier.serializeDirection(this.direction) + "\"/>";
		if (this.hierarchyBranchStyle != HierarchyBranchStyle.NONE) s += "<dgm:hierBranch val=\"" + Modifier.serializeHierarchyBranchStyle(this.hierarchyBranchStyle) + "\"/>";
		if (this.oneByOneAnimation != OneByOneAnimation.NONE) s += "<dgm:animOne val=\"" + Modifier.serializeOneByOneAnimation(this.oneByOneAnimation) + "\"/>";
		if (this.animationLevel != AnimationLevel.NONE) s += "<dgm:animLvl val=\"" + Modifier.serializeAnimationLevel(this.animationLevel) + "\"/>";		
		if (this.shapeResizeStyle != ShapeResizeStyle.NONE) s += "<dgm:resizeHandles val=\"" + Modifier.serializeShapeResizeStyle(this.shapeResizeStyle)+ "\"/>";
		s += "</dgm:presLayoutVars>";		
		return s;
	}
	
}
