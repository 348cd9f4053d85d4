package com.quavarix.office.drawing.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.BottomBorderLine;
import com.quavarix.office.drawing.BottomLeftToTopRightBorderLine;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.LeftBorderLine;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.RightBorderLine;
import com.quavarix.office.drawing.SolidFill;
import com.quavarix.office.drawing.TextAnchoringType;
import com.quavarix.office.drawing.TextHorizontalOverflowType;
import com.quavarix.office.drawing.TopBorderLine;
import com.quavarix.office.drawing.TopLeftToBottomRightBorderLine;
import com.quavarix.office.drawing.VerticalTextType;

import javax.xml.stream.XMLStreamException;

/**
 * It specifies a set of common DrawingML shape properties that shall be used
 * by the generating application to format the visual shape properties for a
 * single shape table cell.
 */
public class CellProperties
{
	private int					bottomMargin;					// [OPTIONAL]
	private boolean				centerAnchor;					// [OPTIONAL]
	private TextAnchoringType	anchor;							// anchor,
	// [OPTIONAL]
	private GradientFill		gradientFill;					// a:gradFill,
	// [OPTIONAL]
	private GroupFill			groupFill;						// a:grpFill,
	// [OPTIONAL]
	private int					leftMargin;						// [OPTIONAL]
	private NoFill				noFill;							// a:noFill,
	// [OPTIONAL]
	private PatternFill			patternFill;					// a:pattFill,
	// [OPTIONAL]
	private PictureFill			pictureFill;					// a:blipFill,
	// [OPTIONAL]
	private int					rightMargin;					// [OPTIONAL]
	private SolidFill			solidFill;						// a:solidFill,
	// [OPTIONAL]
	private int					topMargin;						// [OPTIONAL]
	private VerticalTextType	verticalText;					// vert,
	// [OPTIONAL]
	private TextHorizontalOverflowType	horizontalOverflow;	// horzOverflow,
	// [OPTIONAL]
	private BottomBorderLine	bottomBorderLine;				// a:lnB,
	// [OPTIONAL]
	private BottomLeftToTopRightBorderLine	bottomLeftToTopRightBorderLine;	// a:lnBlToTr,
	// [OPTIONAL]
	private LeftBorderLine		leftBorderLine;					// a:lnL,
	// [OPTIONAL]
	private RightBorderLine		rightBorderLine;				// a:lnR,
	// [OPTIONAL]
	private TopBorderLine		topBorderLine;					// a:lnT,
	// [OPTIONAL]
	private TopLeftToBottomRightBorderLine	topLeftToBottomRightBorderLine;	// a:lnTlToBr,
	// [OPTIONAL]

	/**
	 * Creates a set of shape properties.
	 */
	public CellProperties()
	{
		// NONE stands for an absent anchor, horzOverflow or vert attribute. toString skips each of
		// these while it still holds NONE.
		anchor = TextAnchoringType.NONE;
		horizontalOverflow = TextHorizontalOverflowType.NONE;
		// Integer.MIN_VALUE marks a margin as unset. toString writes a margin only when it is
		// greater than this value, so a margin of -5 is written back, but one set to
		// Integer.MIN_VALUE is dropped from the output.
		bottomMargin = Integer.MIN_VALUE;
		leftMargin = Integer.MIN_VALUE;
		rightMargin = Integer.MIN_VALUE;
		topMargin = Integer.MIN_VALUE;
		verticalText = VerticalTextType.NONE;
	}

	/**
	 * Expects the reader to sit on the a:tcPr start element, because the attributes are read from
	 * the current event before the loop moves on. It returns with the reader on the matching end
	 * tag, and the caller's own next() then steps past it.
	 */
	CellProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Sets the defaults first so that any attribute missing from the element keeps its unset
		// marker rather than Java's zero. Without this, an absent marL would be written back as
		// marL="0".
		this();

		readProperties(reader);
	}

	/**
	 * Reads the attributes of the current tcPr element and then its child elements, writing over
	 * the constructor defaults.
	 */
	private void readProperties(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// attributes
		String anchorValue = reader.get().getAttributeValue(null, "anchor");
		String anchorCtrValue = reader.get().getAttributeValue(null, "anchorCtr");
		String horzOverflowValue = reader.get().getAttributeValue(null, "horzOverflow");
		String marBValue = reader.get().getAttributeValue(null, "marB");
		String marLValue = reader.get().getAttributeValue(null, "marL");
		String marRValue = reader.get().getAttributeValue(null, "marR");
		String marTValue = reader.get().getAttributeValue(null, "marT");
		String vertValue = reader.get().getAttributeValue(null, "vert");

		// A null value means the attribute is absent. An empty value is treated the same way, so
		// either case leaves the constructor default in place.
		if (anchorValue != null && anchorValue.length() > 0)
		{
			anchor = DrawingEnumUtil.parseTextAnchoringType(anchorValue);
		}

		if (anchorCtrValue != null && anchorCtrValue.length() > 0)
		{
			centerAnchor = DrawingEnumUtil.parseBoolean(anchorCtrValue);
		}

		if (horzOverflowValue != null && horzOverflowValue.length() > 0)
		{
			horizontalOverflow = DrawingEnumUtil
					.parseTextHorizontalOverflowType(horzOverflowValue);
		}

		if (marBValue != null && marBValue.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for a value that is not a whole
			// number, such as "1.5". That stops the reading of the whole cell.
			bottomMargin = Integer.parseInt(marBValue);
		}

		if (marLValue != null && marLValue.length() > 0)
		{
			leftMargin = Integer.parseInt(marLValue);
		}

		if (marRValue != null && marRValue.length() > 0)
		{
			rightMargin = Integer.parseInt(marRValue);
		}

		if (marTValue != null && marTValue.length() > 0)
		{
			topMargin = Integer.parseInt(marTValue);
		}

		if (vertValue != null && vertValue.length() > 0)
		{
			verticalText = DrawingEnumUtil.parseVerticalTextType(vertValue);
		}

		// Moves forward one event at a time until the a:tcPr end tag. The first pass sees the tcPr
		// start element itself, which matches no branch and is stepped over. Children that match
		// no branch are passed over the same way by the plain next() below.
		while (true)
		{
			// a:blipFill
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blipFill")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Child constructors consume their element and leave the reader on its end tag.
				// The tcPr end check does not match that tag, so next() moves on. A second element
				// of the same kind replaces the earlier one, while different fill kinds can all be
				// set at once.
				pictureFill = new PictureFill(reader);
			}
			// a:gradFill
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("gradFill")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			// a:grpFill
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("grpFill")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// grpFill and noFill are built without the reader because nothing inside them is
				// read. Their elements are then passed over by next().
				groupFill = new GroupFill();
			}
			// a:noFill
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("noFill")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			// a:pattFill
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pattFill")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			// a:solidFill
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("solidFill")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			// a:lnB
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnB")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bottomBorderLine = new BottomBorderLine(reader);
			}
			// a:lnBlToTr
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnBlToTr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bottomLeftToTopRightBorderLine = new BottomLeftToTopRightBorderLine(
						reader);
			}
			// a:lnL
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnL")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				leftBorderLine = new LeftBorderLine(reader);
			}
			// a:lnR
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnR")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				rightBorderLine = new RightBorderLine(reader);
			}
			// a:lnT
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnT")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				topBorderLine = new TopBorderLine(reader);
			}
			// a:lnTlToBr
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnTlToBr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				topLeftToBottomRightBorderLine = new TopLeftToBottomRightBorderLine(
						reader);
			}
			// a:extLst
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader
								.get()
								.getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// The tcPr end tag is the only normal exit. If it never comes, the loop ends only when
			// the reader throws.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tcPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Clones existing shape properties.
	 * 
	 * @return The new clone of this cell properties.
	 */
	@Override
	public CellProperties clone()
	{
		// The copy starts from the constructor defaults. Every non-null part is then replaced by
		// its own clone() instead of being shared, and null parts stay null in the copy.
		CellProperties clone = new CellProperties();

		if (pictureFill != null)
		{
			clone.pictureFill = pictureFill.clone();
		}

		if (gradientFill != null)
		{
			clone.gradientFill = gradientFill.clone();
		}

		if (groupFill != null)
		{
			clone.groupFill = groupFill.clone();
		}

		if (noFill != null)
		{
			clone.noFill = noFill.clone();
		}

		if (patternFill != null)
		{
			clone.patternFill = patternFill.clone();
		}

		if (solidFill != null)
		{
			clone.solidFill = solidFill.clone();
		}

		if (bottomBorderLine != null)
		{
			clone.bottomBorderLine = bottomBorderLine.clone();
		}

		if (bottomLeftToTopRightBorderLine != null)
		{
			clone.bottomLeftToTopRightBorderLine = bottomLeftToTopRightBorderLine
					.clone();
		}

		if (leftBorderLine != null)
		{
			clone.leftBorderLine = leftBorderLine.clone();
		}

		if (rightBorderLine != null)
		{
			clone.rightBorderLine = rightBorderLine.clone();
		}

		if (topBorderLine != null)
		{
			clone.topBorderLine = topBorderLine.clone();
		}

		if (topLeftToBottomRightBorderLine != null)
		{
			clone.topLeftToBottomRightBorderLine = topLeftToBottomRightBorderLine
					.clone();
		}

		// Enum constants and primitives are assigned directly, since they need no copy.
		clone.anchor = anchor;
		clone.centerAnchor = centerAnchor;
		clone.horizontalOverflow = horizontalOverflow;
		clone.bottomMargin = bottomMargin;
		clone.leftMargin = leftMargin;
		clone.rightMargin = rightMargin;
		clone.topMargin = topMargin;
		clone.verticalText = verticalText;

		return clone;
	}

	/**
	 * It specifies the vertical alignment that is to be applied to the text
	 * within a shape.
	 * 
	 * @return The possible text anchoring type.
	 */
	public TextAnchoringType getAnchor()
	{
		return anchor;
	}

	public BottomBorderLine getBottomBorderLine()
	{
		return bottomBorderLine;
	}

	public BottomLeftToTopRightBorderLine getBottomLeftToTopRightBorderLine()
	{
		return bottomLeftToTopRightBorderLine;
	}

	/**
	 * It specifies the bottom inset that is to be used for the bounding box of
	 * the shape.
	 * 
	 * @return The bottom side inset compared to the text layout bounding box.
	 */
	public int getBottomMargin()
	{
		return bottomMargin;
	}

	/**
	 * It specifies the gradient fill which is most recently applied to this
	 * shape.
	 * 
	 * @return The gradient fill which is most recently applied to this shape.
	 */
	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	/**
	 * It specifies that the parent group shall be filled.
	 * 
	 * @return The parent group filled.
	 */
	public GroupFill getGroupFill()
	{
		return groupFill;
	}

	/**
	 * It specifies the horizontal overflow behavior to be used when a piece of
	 * text cannot fit inside of the text bounds.
	 * 
	 * @return The horizontal overflow behavior.
	 */
	public TextHorizontalOverflowType getHorizontalOverflow()
	{
		return horizontalOverflow;
	}

	public LeftBorderLine getLeftBorderLine()
	{
		return leftBorderLine;
	}

	/**
	 * It specifies the left inset that is to be used for the bounding box of
	 * the shape.
	 * 
	 * @return The left side inset compared to the text layout bounding box.
	 */
	public int getLeftMargin()
	{
		return leftMargin;
	}

	/**
	 * It specifies that the referenced shape shall not be filled.
	 * 
	 * @return The referenced shape filled.
	 */
	public NoFill getNoFill()
	{
		return noFill;
	}

	/**
	 * It specifies the pattern fill which is most recently applied to this
	 * shape.
	 * 
	 * @return The pattern fill which is most recently applied to this shape.
	 */
	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	/**
	 * It specifies the picture fill which is most recently applied to this
	 * shape.
	 * 
	 * @return The picture fill which is most recently applied to this shape.
	 */
	public PictureFill getPictureFill()
	{
		return pictureFill;
	}

	public RightBorderLine getRightBorderLine()
	{
		return rightBorderLine;
	}

	/**
	 * It specifies the right inset that is to be used for the bounding box of
	 * the shape.
	 * 
	 * @return The right side inset compared to the text layout bounding box.
	 */
	public int getRightMargin()
	{
		return rightMargin;
	}

	/**
	 * It specifies the solid fill which is most recently applied to this shape.
	 * 
	 * @return The solid fill which is most recently applied to this shape.
	 */
	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	public TopBorderLine getTopBorderLine()
	{
		return topBorderLine;
	}

	public TopLeftToBottomRightBorderLine getTopLeftToBottomRightBorderLine()
	{
		return topLeftToBottomRightBorderLine;
	}

	/**
	 * It specifies the top inset that is to be used for the bounding box of the
	 * shape.
	 * 
	 * @return The top side inset compared to the text layout bounding box.
	 */
	public int getTopMargin()
	{
		return topMargin;
	}

	/**
	 * It specifies which type of vertical text is used within the bounding box
	 * of the shape.
	 * 
	 * @return The vertical text type used.
	 */
	public VerticalTextType getVerticalText()
	{
		return verticalText;
	}

	/**
	 * Determines whether the center of the text in a shape is to be anchored at
	 * the center of a shape as opposed to being anchored at the middle of the
	 * shape's text bounds rectangle.
	 * 
	 * @return True if the center of the text in a shape is to be anchored at
	 * the center of a shape; otherwise, false.
	 */
	public boolean isCenterAnchor()
	{
		return centerAnchor;
	}

	/**
	 * It specifies the vertical alignment that is to be applied to the text
	 * within a shape.
	 * 
	 * @param anchor
	 *            The possible text anchoring type to be set.
	 */
	public void setAnchor(TextAnchoringType anchor)
	{
		this.anchor = anchor;
	}

	public void setBottomBorderLine(BottomBorderLine bottomBorderLine)
	{
		this.bottomBorderLine = bottomBorderLine;
	}

	public void setBottomLeftToTopRightBorderLine(
			BottomLeftToTopRightBorderLine bottomLeftToTopRightBorderLine)
	{
		this.bottomLeftToTopRightBorderLine = bottomLeftToTopRightBorderLine;
	}

	/**
	 * It specifies the bottom inset that is to be used for the bounding box of
	 * the shape.
	 * 
	 * @param bottomMargin
	 *            The bottom side inset compared to the text layout bounding box
	 * to be set.
	 */
	public void setBottomMargin(int bottomMargin)
	{
		this.bottomMargin = bottomMargin;
	}

	/**
	 * Determines whether the center of the text in a shape is to be anchored at
	 * the center of a shape as opposed to being anchored at the middle of the
	 * shape's text bounds rectangle.
	 * 
	 * @param centerAnchor
	 *            True if the center of the text in a shape is to be anchored at
	 * the center of a shape; otherwise, false to be set.
	 */
	public void setCenterAnchor(boolean centerAnchor)
	{
		this.centerAnchor = centerAnchor;
	}

	/**
	 * It specifies the gradient fill which is most recently applied to this
	 * shape.
	 * 
	 * @param gradientFill
	 *            The gradient fill which is most recently applied to this shape
	 * to be set.
	 */
	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}

	/**
	 * It specifies that the parent group shall be filled.
	 * 
	 * @param groupFill
	 *            The parent group filled to be set.
	 */
	public void setGroupFill(GroupFill groupFill)
	{
		this.groupFill = groupFill;
	}

	/**
	 * It specifies the horizontal overflow behavior to be used when a piece of
	 * text cannot fit inside of the text bounds.
	 * 
	 * @param horizontalOverflow
	 *            The horizontal overflow behavior to be set.
	 */
	public void setHorizontalOverflow(
			TextHorizontalOverflowType horizontalOverflow)
	{
		this.horizontalOverflow = horizontalOverflow;
	}

	public void setLeftBorderLine(LeftBorderLine leftBorderLine)
	{
		this.leftBorderLine = leftBorderLine;
	}

	/**
	 * It specifies the left inset that is to be used for the bounding box of
	 * the shape.
	 * 
	 * @param leftMargin
	 *            The left side inset compared to the text layout bounding box
	 * to be set.
	 */
	public void setLeftMargin(int leftMargin)
	{
		this.leftMargin = leftMargin;
	}

	/**
	 * It specifies that the referenced shape shall not be filled.
	 * 
	 * @param noFill
	 *            The referenced shape filled to be set.
	 */
	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}

	/**
	 * It specifies the pattern fill which is most recently applied to this
	 * shape.
	 * 
	 * @param patternFill
	 *            The pattern fill which is most recently applied to this shape
	 * to be set.
	 */
	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}

	/**
	 * It specifies the picture fill which is most recently applied to this
	 * shape.
	 * 
	 * @param pictureFill
	 *            The picture fill which is most recently applied to this shape
	 * to be set.
	 */
	public void setPictureFill(PictureFill pictureFill)
	{
		this.pictureFill = pictureFill;
	}

	public void setRightBorderLine(RightBorderLine rightBorderLine)
	{
		this.rightBorderLine = rightBorderLine;
	}

	/**
	 * It specifies the right inset that is to be used for the bounding box of
	 * the shape.
	 * 
	 * @param rightMargin
	 *            The right side inset compared to the text layout bounding box
	 * to be set.
	 */
	public void setRightMargin(int rightMargin)
	{
		this.rightMargin = rightMargin;
	}

	/**
	 * It specifies the solid fill which is most recently applied to this shape.
	 * 
	 * @param solidFill
	 *            The solid fill which is most recently applied to this shape to
	 * be set.
	 */
	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}

	public void setTopBorderLine(TopBorderLine topBorderLine)
	{
		this.topBorderLine = topBorderLine;
	}

	public void setTopLeftToBottomRightBorderLine(
			TopLeftToBottomRightBorderLine topLeftToBottomRightBorderLine)
	{
		this.topLeftToBottomRightBorderLine = topLeftToBottomRightBorderLine;
	}

	/**
	 * It specifies the top inset that is to be used for the bounding box of the
	 * shape.
	 * 
	 * @param topMargin
	 *            The top side inset compared to the text layout bounding box to
	 * be set.
	 */
	public void setTopMargin(int topMargin)
	{
		this.topMargin = topMargin;
	}

	/**
	 * It specifies which type of vertical text is used within the bounding box
	 * of the shape.
	 * 
	 * @param verticalText
	 *            The vertical text type used to be set.
	 */
	public void setVerticalText(VerticalTextType verticalText)
	{
		this.verticalText = verticalText;
	}

	/**
	 * Returns the string representation of this shape properties.
	 * 
	 * @return The string representation of this shape properties.
	 */
	@Override
	public String toString()
	{
		// Attributes are collected first and then wrapped into the start tag. An instance with
		// everything unset therefore gives "<a:tcPr></a:tcPr>".
		String cp = "";

		if (leftMargin > Integer.MIN_VALUE)
		{
			cp += " marL=\"" + leftMargin + "\"";
		}

		if (rightMargin > Integer.MIN_VALUE)
		{
			cp += " marR=\"" + rightMargin + "\"";
		}

		if (topMargin > Integer.MIN_VALUE)
		{
			cp += " marT=\"" + topMargin + "\"";
		}

		if (bottomMargin > Integer.MIN_VALUE)
		{
			cp += " marB=\"" + bottomMargin + "\"";
		}

		if (verticalText != VerticalTextType.NONE)
		{
			// Turns the enum back into its attribute string, the reverse of the parse call used
			// when reading.
			cp += " vert=\"" + DrawingEnumUtil.parseVerticalTextType(verticalText)
					+ "\"";
		}

		if (anchor != TextAnchoringType.NONE)
		{
			cp += " anchor=\"" + DrawingEnumUtil.parseTextAnchoringType(anchor)
					+ "\"";
		}

		// Only true is written. False produces no anchorCtr attribute.
		if (centerAnchor)
		{
			cp += " anchorCtr=\"1\"";
		}

		if (horizontalOverflow != TextHorizontalOverflowType.NONE)
		{
			cp += " horzOverflow=\""
					+ DrawingEnumUtil
							.parseTextHorizontalOverflowType(horizontalOverflow)
					+ "\"";
		}

		cp = "<a:tcPr" + cp + ">";

		// Children are written in a fixed order, whatever order they were read or set in: the four
		// edge borders, then both diagonals, then the fills. Keep this order; it follows the child
		// sequence the DrawingML tcPr element defines.
		if (leftBorderLine != null)
		{
			cp += leftBorderLine.toString();
		}

		if (rightBorderLine != null)
		{
			cp += rightBorderLine.toString();
		}

		if (topBorderLine != null)
		{
			cp += topBorderLine.toString();
		}

		if (bottomBorderLine != null)
		{
			cp += bottomBorderLine.toString();
		}

		if (topLeftToBottomRightBorderLine != null)
		{
			cp += topLeftToBottomRightBorderLine.toString();
		}

		if (bottomLeftToTopRightBorderLine != null)
		{
			cp += bottomLeftToTopRightBorderLine.toString();
		}

		// Every non-null fill is written one after another. Nothing here prevents more than one
		// fill kind being emitted when several fields are set.
		if (noFill != null)
		{
			cp += noFill.toString();
		}

		if (solidFill != null)
		{
			cp += solidFill.toString();
		}

		if (gradientFill != null)
		{
			cp += gradientFill.toString();
		}

		if (pictureFill != null)
		{
			cp += pictureFill.toString();
		}

		if (patternFill != null)
		{
			cp += patternFill.toString();
		}

		if (groupFill != null)
		{
			cp += groupFill.toString();
		}

		cp += "</a:tcPr>";

		return cp;
	}
}
