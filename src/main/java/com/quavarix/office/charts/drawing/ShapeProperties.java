/*
 * Holds the shape properties of a chart drawing shape: fills, outline, effects, preset geometry,
 * 3-D settings, a 2-D transform and a black-and-white mode. The reader constructor hands off to
 * readXml, which first takes the bwMode attribute from the current event and then walks the
 * stream. It passes each recognised DrawingML child to that type's own reader constructor, and
 * stops at the spPr end tag in the chartDrawing namespace. toString writes the members back as a
 * cdr:spPr element in a fixed order, and clone builds a deep copy through each member's clone.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.BlackWhiteMode;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.EffectList;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.Outline;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.PresetGeometry;
import com.quavarix.office.drawing.Scene3D;
import com.quavarix.office.drawing.Shape3D;
import com.quavarix.office.drawing.SolidFill;

import javax.xml.stream.XMLStreamException;

public class ShapeProperties {

	/**
	 * Every drawing member below starts null, and null means the element was not present; toString
	 * and clone skip null members.
	 */
	private PictureFill pictureFill;

	private EffectList effectList;

	private GradientFill gradientFill;

	/**
	 * Filled from a:grpFill with a no-argument GroupFill, so the reader is not handed to it and
	 * nothing inside that element is read.
	 */
	private GroupFill groupFill;

	private Outline outline;

	/**
	 * Filled from a:noFill in the same way as groupFill, with no reader passed and no content
	 * read.
	 */
	private NoFill noFill;

	private PatternFill patternFill;

	private PresetGeometry presetGeometry;

	private Scene3D scene3D;

	private SolidFill solidFill;

	private Shape3D shape3D;

	private com.quavarix.office.drawing.Transform2D transform2D;

	/**
	 * NONE means no bwMode attribute was read or set, and toString leaves the attribute out in
	 * that case.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

	/**
	 * Leaves every member null and the mode NONE; clone starts from this state.
	 */
	public ShapeProperties() {
	}

	/**
	 * The reader must be positioned on the spPr start element, because bwMode is read from the
	 * current event before the loop advances. On return the reader sits on the cdr:spPr end
	 * element.
	 */
	public ShapeProperties(InternalXMLStreamReader reader)
			throws XMLStreamException {
		readXml(reader);
	}

	private void readXml(InternalXMLStreamReader reader)
			throws XMLStreamException {
		String attributeValue;
		// A null namespace argument makes StAX match the attribute by local name only. An empty
		// value is ignored, so the mode stays NONE.
		attributeValue = reader.get().getAttributeValue(null, "bwMode");
		if (attributeValue != null && attributeValue.length() > 0)
			blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(attributeValue);

		// Each pass tests the current event against the known children and then advances one
		// event. If a child appears twice, the later one replaces the earlier. Different fills can
		// all be set at once, because nothing here clears the others.
		while (true) {
			// Every branch matches only start elements in the DrawingML main namespace. Unknown
			// names, and elements in other namespaces, are stepped over one event at a time by the
			// next() call at the bottom of the loop. An a:extLst start is skipped by advancing
			// until its matching end tag, so none of its contents reach the other branches.
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blipFill")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				pictureFill = new PictureFill(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("effectLst")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				effectList = new EffectList(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("gradFill")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				gradientFill = new GradientFill(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("grpFill")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				groupFill = new GroupFill();
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ln")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				outline = new Outline(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("noFill")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				noFill = new NoFill();
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pattFill")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				patternFill = new PatternFill(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstGeom")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				presetGeometry = new PresetGeometry(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("scene3d")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				scene3D = new Scene3D(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("solidFill")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				solidFill = new SolidFill(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sp3d")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				shape3D = new Shape3D(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("xfrm")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				transform2D = new com.quavarix.office.drawing.Transform2D(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Currently this element is ignored.
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader
								.get()
								.getNamespaceURI()
								.equals(
										"http://schemas.openxmlformats.org/drawingml/2006/main")))
					reader.get().next();
			}
			// This test is not in the else chain, so it runs on whatever event is current after a
			// child constructor returns. It breaks without advancing, which leaves the cdr:spPr
			// end tag current for the caller. An a:spPr end tag in the main namespace does not
			// stop the loop.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("spPr")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
				break;
			// Advances past the event just examined, including any end tag that a child
			// constructor stopped on.
			reader.get().next();
		}
	}

	/**
	 * Compares a serialised string with the exact text that toString produces when the mode is
	 * NONE and no member is set. For example, isEmpty(new ShapeProperties().toString()) is true.
	 * Any bwMode attribute or child element makes it false, and a null argument throws
	 * NullPointerException.
	 */
	public static boolean isEmpty(String str) {
		return str.equals("<cdr:spPr></cdr:spPr>");
	}

	/**
	 * Creates a deep copy of this instance
	 * 
	 * @return a new instance of this object
	 */
	@Override
	public ShapeProperties clone() {
		// Starts from the no-argument state, so members that are null in this instance stay null
		// in the copy.
		ShapeProperties clone = new ShapeProperties();

		// Enum constants are shared singletons, so the mode is assigned rather than copied.
		clone.blackWhiteMode = blackWhiteMode;

		// Each member is cloned only when set; the same pattern repeats for every member below.
		if (pictureFill != null)
			clone.pictureFill = pictureFill.clone();

		if (effectList != null)
			clone.effectList = effectList.clone();

		if (gradientFill != null)
			clone.gradientFill = gradientFill.clone();

		if (groupFill != null)
			clone.groupFill = groupFill.clone();

		if (outline != null)
			clone.outline = outline.clone();

		if (noFill != null)
			clone.noFill = noFill.clone();

		if (patternFill != null)
			clone.patternFill = patternFill.clone();

		if (presetGeometry != null)
			clone.presetGeometry = presetGeometry.clone();

		if (scene3D != null)
			clone.scene3D = scene3D.clone();

		if (solidFill != null)
			clone.solidFill = solidFill.clone();

		if (shape3D != null)
			clone.shape3D = shape3D.clone();

		if (transform2D != null)
			clone.transform2D = transform2D.clone();

		return clone;
	}
	
	/**
	 * @return	A Black &amp; White Mode value
	 */
	public BlackWhiteMode getBlackWhiteMode() {
		// This getter and the ones below return the stored objects themselves, so changing a
		// returned object changes what this instance serialises.
		return blackWhiteMode;
	}

	/**
	 * @return	An object that represents the various types of effect that can
	 *			shape the edges of a shape
	 */	
	public EffectList getEffectList() {
		return effectList;
	}

	/**
	 * @return	An object that specifies a gradient fill for the shape
	 */	
	public GradientFill getGradientFill() {
		return gradientFill;
	}

	/**
	 * @return	the object that specifies a group fill
	 */
	public GroupFill getGroupFill() {
		return groupFill;
	}

	/**
	 * @return	the object that specifies that no fill is applied to the shape
	 */
	public NoFill getNoFill() {
		return noFill;
	}

	/**
	 * @return  the outline of the shape
	 */
	public Outline getOutline() {
		return outline;
	}

	/**
	 * @return	the pattern fill specification for the shape
	 */
	public PatternFill getPatternFill() {
		return patternFill;
	}

	/**
	 * @return	the object that specifies picture fill
	 */
	public PictureFill getPictureFill() {
		return pictureFill;
	}

	/**
	 * @return	the object that specifies the geometric properties of a shape
	 */
	public PresetGeometry getPresetGeometry() {
		return presetGeometry;
	}

	/**
	 * @return	a 3-D scene representation of a shape
	 */
	public Scene3D getScene3D() {
		return scene3D;
	}

	/**
	 * @return	a container element for 3-D shape properties
	 */
	public Shape3D getShape3D() {
		return shape3D;
	}

	/**
	 * @return	a container for a solid color fill of the shape
	 */
	public SolidFill getSolidFill() {
		return solidFill;
	}

	/**
	 * @return	an object that specifies the position of the shape
	 */
	public com.quavarix.office.drawing.Transform2D getTransform2D() {
		return transform2D;
	}

	/**
	 * Sets a Black &amp; White Mode value
	 */
	public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {
		// The setters store the given reference without copying it, so the caller and this
		// instance share the object afterwards.
		this.blackWhiteMode = blackWhiteMode;
	}

	/**
	 * Sets the effects applied to the shape
	 */
	public void setEffectList(EffectList effectList) {
		this.effectList = effectList;
	}

	public void setGradientFill(GradientFill gradientFill) {
		this.gradientFill = gradientFill;
	}

	public void setGroupFill(GroupFill groupFill) {
		this.groupFill = groupFill;
	}

	public void setNoFill(NoFill noFill) {
		this.noFill = noFill;
	}

	/**
	 * Sets the outline of the shape
	 */
	public void setOutline(Outline outline) {
		this.outline = outline;
	}

	public void setPatternFill(PatternFill patternFill) {
		this.patternFill = patternFill;
	}

	public void setPictureFill(PictureFill pictureFill) {
		this.pictureFill = pictureFill;
	}

	public void setPresetGeometry(PresetGeometry presetGeometry) {
		this.presetGeometry = presetGeometry;
	}

	public void setScene3D(Scene3D scene3D) {
		this.scene3D = scene3D;
	}

	public void setShape3D(Shape3D shape3D) {
		this.shape3D = shape3D;
	}

	public void setSolidFill(SolidFill solidFill) {
		this.solidFill = solidFill;
	}
	/**
	 * Sets the position of the shape
	 */
	public void setTransform2D(com.quavarix.office.drawing.Transform2D transform2D) {
		this.transform2D = transform2D;
	}

	/**
     * Returns the xml string representation of this object.
     * 
     * @return Returns xml string like
     * <p>&lt;cdr:spPr bwMode=\"auto\"&gt; 
     * <p>&lt;/cdr:spPr&gt;
	 */	
	public String toString() {

		// Builds the element in a fixed child order: transform, geometry, the fills, outline,
		// effect list, scene and 3-D shape. That order does not depend on the order in which the
		// children were read.
		StringBuffer buffer = new StringBuffer();

		buffer.append("<cdr:spPr");
		// For example, with mode NONE and only an outline set, the result is "<cdr:spPr>", then
		// the outline's XML, then "</cdr:spPr>".
		if (blackWhiteMode != BlackWhiteMode.NONE) {
			buffer.append(" bwMode=\"");
			// This is the enum-to-string overload of the helper that readXml uses in the
			// string-to-enum direction.
			buffer.append(DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode));
			buffer.append("\"");
		}
		buffer.append(">");

		if (transform2D != null)
			buffer.append(transform2D.toString());
		if (presetGeometry != null)
			buffer.append(presetGeometry.toString());
		// Every fill that is set is written, one after another; nothing here limits the output to
		// a single fill.
		if (noFill != null)
			buffer.append(noFill.toString());
		if (solidFill != null)
			buffer.append(solidFill.toString());
		if (gradientFill != null)
			buffer.append(gradientFill.toString());
		if (pictureFill != null)
			buffer.append(pictureFill.toString());
		if (patternFill != null)
			buffer.append(patternFill.toString());
		if (groupFill != null)
			buffer.append(groupFill.toString());
		if (outline != null)
			buffer.append(outline.toString());
		if (effectList != null)
			buffer.append(effectList.toString());
		if (scene3D != null)
			buffer.append(scene3D.toString());
		if (shape3D != null)
			buffer.append(shape3D.toString());
		
		// The closing tag is always written as a separate end tag, never as a self-closing
		// element. This is what lets an instance with nothing set match the string that isEmpty
		// checks for.
		buffer.append("</cdr:spPr>");

		return buffer.toString();
	}

}
