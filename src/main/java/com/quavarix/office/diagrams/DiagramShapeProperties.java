/*
 * Reads, holds and writes back the shape properties of a diagram element, an XML element named
 * spPr in the diagram namespace. The stream constructor reads the bwMode attribute and then walks
 * the reader through the child events. Each known DrawingML child in the main namespace is handed
 * to its own type's constructor and kept in one field per child kind. Setters and the public
 * constructor let callers build or change the same state without XML. clone() deep-copies that
 * state, and toString() writes it back as a dgm:spPr string in a fixed child order; isEmpty()
 * compares such a string against the output for an instance with nothing set.
 */
package com.quavarix.office.diagrams;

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
import com.quavarix.office.drawing.Transform2D;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the way in which a shape in a data diagram of a DrawingML document shall be
 * displayed.
 */
public class DiagramShapeProperties
{

	// Child elements:
	private PictureFill pictureFill;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private Outline outline;
	private NoFill noFill;
	private PatternFill patternFill;
	private PresetGeometry presetGeometry;
	private Scene3D scene3D;
	private SolidFill solidFill;
	private Shape3D shape3D;
	private Transform2D transform2D;

	// Attributes:
	private BlackWhiteMode blackWhiteMode;


	/**
	 * The mode is set to NONE before parsing, so an absent or empty bwMode attribute leaves it at
	 * NONE. The reader must sit on the dgm:spPr start tag, because StAX only allows attribute
	 * reads on a START_ELEMENT event. Parsing returns with the reader on the matching end tag.
	 */
	DiagramShapeProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		blackWhiteMode = BlackWhiteMode.NONE;

		parseProperties(xmlReader);
	}


	/**
	 * With every child null and the mode NONE, toString() on this instance returns exactly
	 * "<dgm:spPr></dgm:spPr>", the string isEmpty() tests for.
	 */
	public DiagramShapeProperties()
	{
		blackWhiteMode = BlackWhiteMode.NONE;
	}


	/**
	 * A single pass over the events, with one field per child kind. If the same child appears
	 * twice, the later element replaces the earlier one. Start tags that match no branch, and the
	 * whitespace and text between them, only fall through to next().
	 */
	private void parseProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// Null and empty are both treated as absent, so bwMode="" keeps the NONE default.
		String sbwMode = xmlReader.get().getAttributeValue(null, "bwMode");
		if (sbwMode != null && sbwMode.length() > 0)
			blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(sbwMode);

		while (true)
		{
			// Both the local name and the main DrawingML namespace must match, so an element named
			// blipFill in another namespace is ignored. grpFill and noFill are built without the
			// reader and hold no parsed content; only their presence is kept.
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("blipFill")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				pictureFill = new PictureFill(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("effectLst")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				effectList = new EffectList(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("gradFill")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				gradientFill = new GradientFill(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpFill")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				groupFill = new GroupFill();
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("ln")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				outline = new Outline(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("noFill")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				noFill = new NoFill();
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pattFill")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				patternFill = new PatternFill(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("prstGeom")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				presetGeometry = new PresetGeometry(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("scene3d")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				scene3D = new Scene3D(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("solidFill")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				solidFill = new SolidFill(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("sp3d")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				shape3D = new Shape3D(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("xfrm")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				transform2D = new Transform2D(xmlReader);
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				// Skip the extension list up to its end tag
				while (!(xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst")
						&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					xmlReader.get().next();

			// This check also runs on the event where a child constructor left the reader. Only
			// the end tag in the diagram namespace stops the loop; a spPr end tag in another
			// namespace is stepped past. The extLst branch parks the reader on the extLst end tag,
			// which fails this test, so next() moves past it, and the extension content is not
			// kept.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("spPr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			xmlReader.get().next();
		}
	}


	/**
	 * This is an exact string match against the output of an instance with nothing set. Added
	 * whitespace, a bwMode attribute or another prefix gives false, and a null argument throws
	 * NullPointerException.
	 */
	public static boolean isEmpty(String sShapeProperties)
	{
		return sShapeProperties.equals("<dgm:spPr></dgm:spPr>");
	}


	/**
	 * Each non-null child is copied through its own clone(), and null children stay null. Later
	 * changes to the copy's children do not reach this instance through these fields. The mode is
	 * an enum constant, so it is shared.
	 */
	@Override
	public DiagramShapeProperties clone()
	{
		DiagramShapeProperties o = new DiagramShapeProperties();
		o.blackWhiteMode = blackWhiteMode;
		if (pictureFill != null)
			o.pictureFill = pictureFill.clone();
		if (effectList != null)
			o.effectList = effectList.clone();
		if (gradientFill != null)
			o.gradientFill = gradientFill.clone();
		if (groupFill != null)
			o.groupFill = groupFill.clone();
		if (outline != null)
			o.outline = outline.clone();
		if (noFill != null)
			o.noFill = noFill.clone();
		if (patternFill != null)
			o.patternFill = patternFill.clone();
		if (presetGeometry != null)
			o.presetGeometry = presetGeometry.clone();
		if (scene3D != null)
			o.scene3D = scene3D.clone();
		if (solidFill != null)
			o.solidFill = solidFill.clone();
		if (shape3D != null)
			o.shape3D = shape3D.clone();
		if (transform2D != null)
			o.transform2D = transform2D.clone();
		return o;
	}


	/**
	 * Each getter returns the stored object itself, so changing a returned child changes what this
	 * instance's toString() writes.
	 */
	public BlackWhiteMode getBlackWhiteMode()
	{
		return blackWhiteMode;
	}


	public EffectList getEffectList()
	{
		return effectList;
	}


	public GradientFill getGradientFill()
	{
		return gradientFill;
	}


	public GroupFill getGroupFill()
	{
		return groupFill;
	}


	public NoFill getNoFill()
	{
		return noFill;
	}


	public Outline getOutline()
	{
		return outline;
	}


	public PatternFill getPatternFill()
	{
		return patternFill;
	}


	public PictureFill getPictureFill()
	{
		return pictureFill;
	}


	public PresetGeometry getPresetGeometry()
	{
		return presetGeometry;
	}


	public Scene3D getScene3D()
	{
		return scene3D;
	}


	public Shape3D getShape3D()
	{
		return shape3D;
	}


	public SolidFill getSolidFill()
	{
		return solidFill;
	}


	public Transform2D getTransform2D()
	{
		return transform2D;
	}


	/**
	 * The setters do no checks. Setting a child to null removes it from toString() output, and
	 * setting the mode to NONE drops the bwMode attribute.
	 */
	public void setBlackWhiteMode(BlackWhiteMode value)
	{
		blackWhiteMode = value;
	}


	public void setEffectList(EffectList value)
	{
		effectList = value;
	}


	public void setGradientFill(GradientFill value)
	{
		gradientFill = value;
	}


	public void setGroupFill(GroupFill value)
	{
		groupFill = value;
	}


	public void setNoFill(NoFill value)
	{
		noFill = value;
	}


	public void setOutline(Outline value)
	{
		outline = value;
	}


	public void setPatternFill(PatternFill value)
	{
		patternFill = value;
	}


	public void setPictureFill(PictureFill value)
	{
		pictureFill = value;
	}


	public void setPresetGeometry(PresetGeometry value)
	{
		presetGeometry = value;
	}


	public void setScene3D(Scene3D value)
	{
		scene3D = value;
	}


	public void setShape3D(Shape3D value)
	{
		shape3D = value;
	}


	public void setSolidFill(SolidFill value)
	{
		solidFill = value;
	}


	public void setTransform2D(Transform2D value)
	{
		transform2D = value;
	}


	/**
	 * The children are written in a fixed order, xfrm, prstGeom, the fills, ln, effectLst, scene3d
	 * and sp3d, whatever their order in the source. Every non-null fill field is written, in the
	 * order shown. The bwMode attribute is written only when the mode is not NONE.
	 */
	public String toString()
	{
		String result = "";

		// <dgm:spPr>
		result += "<dgm:spPr" + (blackWhiteMode != BlackWhiteMode.NONE ? " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"" : "") + ">";

		// <a:xfrm>
		if (transform2D != null)
			result += transform2D.toString();
		// <a:prstGeom>
		if (presetGeometry != null)
			result += presetGeometry.toString();
		// <a:noFill>
		if (noFill != null)
			result += noFill.toString();
		// <a:solidFill>
		if (solidFill != null)
			result += solidFill.toString();
		// <a:gradFill>
		if (gradientFill != null)
			result += gradientFill.toString();
		// <a:blipFill>
		if (pictureFill != null)
			result += pictureFill.toString();
		// <a:pattFill>
		if (patternFill != null)
			result += patternFill.toString();
		// <a:grpFill>
		if (groupFill != null)
			result += groupFill.toString();
		// <a:ln>
		if (outline != null)
			result += outline.toString();
		// <a:effectLst>
		if (effectList != null)
			result += effectList.toString();
		// <a:scene3d>
		if (scene3D != null)
			result += scene3D.toString();
		// <a:sp3d>
		if (shape3D != null)
			result += shape3D.toString();

		// The closing tag is always added. With nothing set, the result is the literal that
		// isEmpty() checks for.
		result += "</dgm:spPr>";

		return result;
	}

}
