/*
 * Holds the group-level shape properties of DrawingML and reads and writes them as an a:grpSpPr
 * element: a 2D group transform, six kinds of fill, an effect DAG or list, a 3D scene and a
 * black-and-white mode. The package-private constructor walks the stream from the grpSpPr start
 * tag to its end tag. It hands each recognised child to that child's own reader-based constructor
 * and stores the result in a field. toString rebuilds the element from whichever fields are
 * non-null, in a fixed order, and isEmpty lets a caller drop the bare element that results when
 * nothing is set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/* ***************************************************************
 * A container that specifies the visual shape properties that can be applied to a group shape.
 * It is read from and written as the a:grpSpPr element.
 * ***************************************************************
 * The following children
 * 
 * xfrm: the group transform
 * noFill, solidFill, gradFill, blipFill, pattFill, grpFill: the fill properties
 * effectDag, effectLst: the effect properties
 * scene3d: the 3D scene properties
 * extLst: skipped
 * ***************************************************************
 * The following attributes
 * 
 * bwMode (Black and White Mode) This attribute represents the
 * black and white mode for this group shape.
 * *************************************************************** */

public class GroupShapeProperties
{
	/**
	 * Each child field stays null until its element is read or a setter assigns it, and a null
	 * field is left out of toString's output.
	 */
	private PictureFill pictureFill;
	private EffectDag effectDag;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private Scene3D scene3D;
	private SolidFill solidFill;
	private TransformGroup2D transformGroup2D;
	/**
	 * NONE means the attribute is absent. It is kept when bwMode is absent or empty, and toString
	 * writes no bwMode attribute while it holds.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

	/**
	 * Expects the reader on the a:grpSpPr start tag, because readFrom reads bwMode from the
	 * current event; it returns with the reader on the matching end tag.
	 */
	GroupShapeProperties(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		this.readFrom(reader);
	}

	/**
	 * Every child is null and the mode is NONE, which toString writes as the bare
	 * "<a:grpSpPr></a:grpSpPr>".
	 */
	public GroupShapeProperties()
	{
		super();
	}

	private void readFrom(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// Read before the loop's first next(), while the current event is still the grpSpPr start
		// tag; once the reader moves to a child these attributes are out of reach.
		String blackWhiteModeString = reader.get().getAttributeValue(null,
				"bwMode");

		// A null or empty value leaves the mode at NONE instead of handing an empty string to the
		// parser.
		if (blackWhiteModeString != null && blackWhiteModeString.length() > 0)
		{
			this.blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(blackWhiteModeString);
		}

		// Each pass looks only at the current event. A recognised child goes to its own
		// constructor on the same reader, and anything else is stepped over by the next() at the
		// bottom. Children are accepted in any order, and one that appears twice overwrites the
		// earlier value.
		while (true)
		{
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blipFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("effectDag")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.effectDag = new EffectDag(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("effectLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("gradFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("grpFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// For grpFill and noFill only their presence is recorded; nothing is read from the
				// reader, and the bottom next() steps past their start tag.
				this.groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("noFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.noFill = new NoFill();
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pattFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("scene3d")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.scene3D = new Scene3D(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("solidFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("xfrm")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.transformGroup2D = new TransformGroup2D(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// skip the extension list up to its end tag
				while (!(reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					// Stops on the extLst end tag itself, and the outer next() then steps past it,
					// so no event inside the extension list is tested as a grpSpPr child.
					reader.get().next();
				}
			}

			// The loop ends here without calling next(), so the caller gets the reader back
			// positioned on </a:grpSpPr>.
			if (reader.get().isEndElement() 
				&& reader.get().getLocalName() != null 
				&& reader.get().getNamespaceURI() != null 
				&& reader.get().getLocalName().equals("grpSpPr")
				&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	/**
	 * Matches only the exact text toString writes when no child is set and the mode is NONE. For
	 * example, "<a:grpSpPr bwMode=...></a:grpSpPr>" counts as non-empty. buffer must not be null.
	 */
	static boolean isEmpty(String buffer)
	{
		return buffer.equals("<a:grpSpPr></a:grpSpPr>");
	}

	@Override
	public GroupShapeProperties clone()
	{
		// Starts from an all-null copy, so a child that is null here stays null there, and each
		// non-null child is replaced by that child's clone().
		GroupShapeProperties result = new GroupShapeProperties();
		result.blackWhiteMode = this.blackWhiteMode;

		if (this.pictureFill != null)
		{
			result.pictureFill = this.pictureFill.clone();
		}

		if (this.effectDag != null)
		{
			result.effectDag = this.effectDag.clone();
		}

		if (this.effectList != null)
		{
			result.effectList = this.effectList.clone();
		}

		if (this.gradientFill != null)
		{
			result.gradientFill = this.gradientFill.clone();
		}

		if (this.groupFill != null)
		{
			result.groupFill = this.groupFill.clone();
		}

		if (this.noFill != null)
		{
			result.noFill = this.noFill.clone();
		}

		if (this.patternFill != null)
		{
			result.patternFill = this.patternFill.clone();
		}

		if (this.scene3D != null)
		{
			result.scene3D = this.scene3D.clone();
		}

		if (this.solidFill != null)
		{
			result.solidFill = this.solidFill.clone();
		}

		if (this.transformGroup2D != null)
		{
			result.transformGroup2D = this.transformGroup2D.clone();
		}

		return result;
	}

	public BlackWhiteMode getBlackWhiteMode()
	{
		return blackWhiteMode;
	}

	public EffectDag getEffectDag()
	{
		return effectDag;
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

	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	public PictureFill getPictureFill()
	{
		return pictureFill;
	}

	public Scene3D getScene3D()
	{
		return scene3D;
	}

	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	public TransformGroup2D getTransformGroup2D()
	{
		return transformGroup2D;
	}

	public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode)
	{
		this.blackWhiteMode = blackWhiteMode;
	}

	/**
	 * Setters store the value as given; passing null removes that child from toString's output.
	 */
	public void setEffectDag(EffectDag effectDag)
	{
		this.effectDag = effectDag;
	}

	public void setEffectList(EffectList effectList)
	{
		this.effectList = effectList;
	}

	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}

	public void setGroupFill(GroupFill groupFill)
	{
		this.groupFill = groupFill;
	}

	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}

	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}

	public void setPictureFill(PictureFill pictureFill)
	{
		this.pictureFill = pictureFill;
	}

	public void setScene3D(Scene3D scene3d)
	{
		this.scene3D = scene3d;
	}

	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}

	public void setTransformGroup2D(TransformGroup2D transformGroup2D)
	{
		this.transformGroup2D = transformGroup2D;
	}

	@Override
	public String toString()
	{
		// Example: with mode NONE and only a solid fill set, the result is "<a:grpSpPr>" + the
		// solid fill's text + "</a:grpSpPr>". The bwMode value comes from the enum-to-string
		// overload of DrawingEnumUtil.parseBlackWhiteMode.
		String result = "<a:grpSpPr";

		result = (this.blackWhiteMode != BlackWhiteMode.NONE) 
		? (result + " bwMode=" + "\"" + DrawingEnumUtil.parseBlackWhiteMode(this.blackWhiteMode) + "\"") 
		: result;
		result += ">";

		// Children are written in a fixed order whatever order they were read in: transform, then
		// the fills, effect DAG, effect list and 3D scene. Each non-null fill field is written.
		if (this.transformGroup2D != null)
		{
			result += this.transformGroup2D.toString();
		}

		if (this.noFill != null)
		{
			result += this.noFill.toString();
		}

		if (this.solidFill != null)
		{
			result += this.solidFill.toString();
		}

		if (this.gradientFill != null)
		{
			result += this.gradientFill.toString();
		}

		if (this.pictureFill != null)
		{
			result += this.pictureFill.toString();
		}

		if (this.patternFill != null)
		{
			result += this.patternFill.toString();
		}

		if (this.groupFill != null)
		{
			result += this.groupFill.toString();
		}

		if (this.effectDag != null)
		{
			result += this.effectDag.toString();
		}

		if (this.effectList != null)
		{
			result += this.effectList.toString();
		}

		if (this.scene3D != null)
		{
			result += this.scene3D.toString();
		}

		result += "</a:grpSpPr>";

		return result;
	}
}
