/*
 * Holds the settings of one category axis of a chart, read from and written back as a catAx
 * element in the chart XML namespace. The package-private constructor walks a stream through
 * readAxis. Simple child elements fill fields from their val attribute, and nested ones such as
 * gridlines, number format, scaling, title, shape and text properties are passed to their own
 * classes. Fields that are never found keep sentinel defaults (-1, Integer.MIN_VALUE or a NONE
 * constant), and toString uses those sentinels to decide which child elements to emit. clone
 * copies every field and clones nested objects, except scaling, which stays shared.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ChartCategoryAxis implements IAxis
{
	private boolean			auto;
	/**
	 * -1 means no axis id was read or set; toString writes axId only for values above -1.
	 */
	private long			axisId 				= -1;
	/**
	 * NONE means no axPos was read or set, and toString then leaves axPos out.
	 */
	private AxisPosition	position			= AxisPosition.NONE;
	private boolean			delete;
	/**
	 * Null until a majorGridlines element is read or the setter is called; toString and clone skip
	 * it while it is null, and the same holds for minorGridlines, title and numberFormat.
	 */
	private MajorGridlines	majorGridlines;
	private MinorGridlines	minorGridlines;
	private Title			title;
	private NumberFormat	numberFormat;
	/**
	 * Unlike the other NONE defaults, both tick marks are written by toString on every call,
	 * whatever their value.
	 */
	private TickMark		major_tick_mark		= TickMark.NONE;
	private TickMark		minor_tick_mark		= TickMark.NONE;
	private boolean			noMultiLevelLabels;
	/**
	 * Null unless read or set; clone copies this reference instead of cloning it, so a clone and
	 * its source share one Scaling.
	 */
	private Scaling				scaling;
	/**
	 * Starts as an empty instance and has no setter, so it is never null; clone and toString call
	 * it without a null check, and textProperties below is kept the same way.
	 */
	private ChartShapeProperties chartShapeProperties	= new ChartShapeProperties();
	private TickLabelPosition	tickLabelPosition	= TickLabelPosition.NONE;
	private long			crossingAxisId		= -1;
	private Crosses			crosses				= Crosses.NONE;
	/**
	 * Integer.MIN_VALUE, widened to double, marks an unset crossing value; toString writes
	 * crossesAt only for values strictly above it, so a stored value equal to that sentinel is
	 * dropped as well.
	 */
	private double			crossesValue		= Integer.MIN_VALUE;
	private LabelAlignment	labelAlignment		= LabelAlignment.NONE;
	/**
	 * -1 marks this and the two skip counts as unset; toString writes each one only when it is
	 * zero or more, so any negative value is left out.
	 */
	private int				labelOffset			= -1;
	private int				tickLabelSkip		= -1;
	private int				tickMarkSkip		= -1;
	private TextProperties textProperties 	= new TextProperties();
	
	/**
	 * Leaves every field at its default; clone starts from this instance and then overwrites each
	 * field.
	 */
	public ChartCategoryAxis()
	{
	}
	
	/**
	 * Only code in this package builds an axis from XML; the reader must already be on or inside
	 * the catAx element, because readAxis returns only after it sees that element's end tag.
	 */
	ChartCategoryAxis(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		readAxis(streamReader);
	}
	
	/**
	 * Examines one event per pass. For a start element in the chart namespace with a known local
	 * name, a simple child stores its val attribute, converted by ChartsEnumUtil or by Long,
	 * Integer or Double parsing, and a missing or empty val leaves the field unchanged. Unknown
	 * elements are passed over. When a child repeats, the later one wins.
	 */
	private void readAxis(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		// The loop ends only through the break on the catAx end tag.
		while (true)
		{
			if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("auto") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// With a null namespace argument, getAttributeValue matches val by local name
				// alone.
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					auto = ChartsEnumUtil.parseBoolean(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("axId") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					// Long.parseLong throws NumberFormatException for non-numeric text, and that
					// exception propagates out of readAxis and the constructor.
					axisId = Long.parseLong(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("axPos") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					position = ChartsEnumUtil.parseAxisPosition(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("crossAx") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					crossingAxisId = Long.parseLong(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("crosses") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					crosses = ChartsEnumUtil.parseCrosses(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("crossesAt") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					// Double.parseDouble accepts forms such as 1.5 or 1e3; toString later compares
					// the result against the Integer.MIN_VALUE sentinel.
					crossesValue = Double.parseDouble(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("delete") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					delete = ChartsEnumUtil.parseBoolean(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("lblAlgn") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					labelAlignment = ChartsEnumUtil.parseLabelAlignment(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("lblOffset") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					// Integer.parseInt throws for non-numeric text and also for values outside the
					// int range.
					labelOffset = Integer.parseInt(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("majorGridlines") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Nested children receive the reader itself so their constructors can read their
				// own content; the event left current when they return is then tested for the
				// catAx end tag before next() is called.
				majorGridlines = new MajorGridlines(streamReader);
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("majorTickMark") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					major_tick_mark = ChartsEnumUtil.parseTickMark(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("minorGridlines") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				minorGridlines = new MinorGridlines(streamReader);
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("minorTickMark") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					minor_tick_mark = ChartsEnumUtil.parseTickMark(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("noMultiLvlLbl") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					noMultiLevelLabels = ChartsEnumUtil.parseBoolean(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("numFmt") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberFormat = new NumberFormat(streamReader);
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("scaling") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				scaling = new Scaling(streamReader);
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("spPr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Replaces the default empty instance, so chartShapeProperties stays non-null
				// after parsing.
				chartShapeProperties = new ChartShapeProperties(streamReader);
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("tickLblPos") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("tickLblSkip") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					tickLabelSkip = Integer.parseInt(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("tickMarkSkip") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String v = streamReader.get().getAttributeValue(null, "val");
				if (v != null && v.length() > 0)
				{
					tickMarkSkip = Integer.parseInt(v);
				}
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("title") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				title = new Title(streamReader);
			}
			else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("txPr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(streamReader);
			}
			
			
			
			// Runs on every event, including the one left current by a nested child's constructor,
			// and matches by namespace and local name only.
			if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null
					&& streamReader.get().getLocalName().equals("catAx") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			// Because the reader advances only at the end of a pass, the first event examined is
			// the one the reader was on when readAxis was called.
			streamReader.get().next();
		}
	}
	
	@Override
	public ChartCategoryAxis clone()
	{
		// Scalars and enum values are copied directly, and nested objects are cloned so that edits
		// to the copy do not reach the source.
		ChartCategoryAxis clone = new ChartCategoryAxis();
		clone.auto = this.auto;
		clone.axisId = this.axisId;
		clone.crossingAxisId = this.crossingAxisId;
		clone.crosses = this.crosses;
		clone.crossesValue = this.crossesValue;
		clone.delete = this.delete;
		clone.labelAlignment = this.labelAlignment;
		clone.labelOffset = this.labelOffset;
		clone.position = this.position;
		// Nested objects are cloned only when present, so a null stays null in the copy.
		if(this.majorGridlines != null)
		{
			clone.majorGridlines = this.majorGridlines.clone();
		}
		clone.major_tick_mark = this.major_tick_mark;
		if(this.minorGridlines != null)
		{
			clone.minorGridlines = this.minorGridlines.clone();
		}
		clone.minor_tick_mark = this.minor_tick_mark;
		clone.noMultiLevelLabels = this.noMultiLevelLabels;
		if(this.numberFormat != null)
		{
			clone.numberFormat = this.numberFormat.clone();
		}
		// Reference copy: a change made through getScaling() on either axis shows in both.
		clone.scaling = this.scaling;
		if(this.title != null)
		{
			clone.title = this.title.clone();
		}
		// No null check is needed here, because the field is never null.
		clone.chartShapeProperties = this.chartShapeProperties.clone();
		clone.tickLabelPosition = this.tickLabelPosition;
		clone.tickLabelSkip = this.tickLabelSkip;
		clone.tickMarkSkip = this.tickMarkSkip;
		clone.textProperties = this.textProperties.clone();
		return clone;
	}
	
	
	public ChartShapeProperties getChartShapeProperties()
	{
		return chartShapeProperties;
	}

	public Crosses getCrosses()
	{
		return crosses;
	}
	
	/**
	 * Returns Integer.MIN_VALUE as a double when no crossing value was read or set.
	 */
	public double getCrossesValue()
	{
		return crossesValue;
	}
	
	public long getCrossingAxisID()
	{
		return crossingAxisId;
	}

	/**
	 * Returns -1 when no id was read or set.
	 */
	public long getID()
	{
		return axisId;
	}
	
	public LabelAlignment getLabelAlignment()
	{
		return labelAlignment;
	}

	public int getLabelOffset()
	{
		return labelOffset;
	}
	
	public MajorGridlines getMajorGridlines()
	{
		return majorGridlines;
	}
	
	public TickMark getMajorTickMark()
	{
		return major_tick_mark;
	}
	
	public MinorGridlines getMinorGridlines()
	{
		return minorGridlines;
	}

	public TickMark getMinorTickMark()
	{
		return minor_tick_mark;
	}

	public NumberFormat getNumberFormat()
	{
		return numberFormat;
	}

	public AxisPosition getPosition()
	{
		return position;
	}

	public Scaling getScaling()
	{
		return scaling;
	}

	public TextProperties getTextProperties()
	{
		return textProperties;
	}

	public TickLabelPosition getTickLabelPosition()
	{
		return tickLabelPosition;
	}

	public int getTickLabelSkip()
	{
		return tickLabelSkip;
	}

	public int getTickMarkSkip()
	{
		return tickMarkSkip;
	}

	public Title getTitle()
	{
		return title;
	}

	public boolean isAuto()
	{
		return auto;
	}

	public boolean isDelete()
	{
		return delete;
	}

	public boolean isNoMultiLevelLabels()
	{
		return noMultiLevelLabels;
	}

	public void setAuto(boolean auto)
	{
		this.auto = auto;
	}

	public void setCrosses(Crosses crosses)
	{
		this.crosses = crosses;
	}
	
	/**
	 * Passing Integer.MIN_VALUE or anything lower removes crossesAt from the toString output.
	 */
	public void setCrossesValue(double crossesValue)
	{
		this.crossesValue = crossesValue;
	}

	public void setCrossingAxisID(long crossingAxisId)
	{
		this.crossingAxisId = crossingAxisId;
	}

	public void setDelete(boolean delete)
	{
		this.delete = delete;
	}
	
	/**
	 * An id of -1 or lower makes toString omit axId.
	 */
	public void setID(long id)
	{
		this.axisId = id;
	}

	public void setLabelAlignment(LabelAlignment labelAlignment)
	{
		this.labelAlignment = labelAlignment;
	}
	
	/**
	 * A negative offset hides lblOffset in toString, and the two skip setters below work the same
	 * way.
	 */
	public void setLabelOffset(int labelOffset)
	{
		this.labelOffset = labelOffset;
	}

	public void setMajorGridlines(MajorGridlines majorGridlines)
	{
		this.majorGridlines = majorGridlines;
	}

	public void setMajorTickMark(TickMark major_tick_mark)
	{
		this.major_tick_mark = major_tick_mark;
	}

	public void setMinorGridlines(MinorGridlines minorGridlines)
	{
		this.minorGridlines = minorGridlines;
	}

	public void setMinorTickMark(TickMark minor_tick_mark)
	{
		this.minor_tick_mark = minor_tick_mark;
	}

	public void setNoMultiLevelLabels(boolean noMultiLevelLabels)
	{
		this.noMultiLevelLabels = noMultiLevelLabels;
	}

	public void setNumberFormat(NumberFormat numberFormat)
	{
		this.numberFormat = numberFormat;
	}

	public void setPosition(AxisPosition position)
	{
		this.position = position;
	}

	/**
	 * The axis keeps this reference, and its clones share it too.
	 */
	public void setScaling(Scaling scaling)
	{
		this.scaling = scaling;
	}

	public void setTickLabelPosition(TickLabelPosition tickLabelPosition)
	{
		this.tickLabelPosition = tickLabelPosition;
	}

	public void setTickLabelSkip(int tickLabelSkip)
	{
		this.tickLabelSkip = tickLabelSkip;
	}

	public void setTickMarkSkip(int tickMarkSkip)
	{
		this.tickMarkSkip = tickMarkSkip;
	}

	/**
	 * Passing null removes the title from the toString output.
	 */
	public void setTitle(Title title)
	{
		this.title = title;
	}
	
	@Override
	public String toString()
	{
		// Builds the element by string concatenation with the c: prefix and emits children in a
		// fixed order, leaving out fields still at their sentinel. For example, axisId 5 with
		// crossingAxisId -1 writes an axId with val 5 near the start and no crossAx element at
		// all.
		String a = "<c:catAx>";
		
		if (axisId > -1)
		{
			a = a + "<c:axId val=\"" + axisId + "\" />";
		}
		if (scaling != null)
		{
			a = a + scaling.toString();
		}
		// delete is written in both states, as 1 or 0, unlike auto and noMultiLvlLbl, which appear
		// only when true.
		if (delete)
		{
			a = a + "<c:delete val=\"1\" />";
		}
		else
		{
			a = a + "<c:delete val=\"0\" />";
		}
		if (position != AxisPosition.NONE)
		{
			a = a + "<c:axPos val=\"" + ChartsEnumUtil.axisPositionToString(position) + "\" />";
		}
		if (majorGridlines != null)
		{
			a = a + majorGridlines.toString();
		}
		if (minorGridlines != null)
		{
			a = a + minorGridlines.toString();
		}
		if (title != null)
		{
			a = a + title.toString();
		}
		if (numberFormat != null)
		{
			a = a + numberFormat.toString();
		}
		// The text of both tick marks comes from ChartsEnumUtil.tickMarkToString, including for
		// NONE.
		a = a + "<c:majorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(major_tick_mark) + "\" />";
		a = a + "<c:minorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(minor_tick_mark) + "\" />";
		
		if (tickLabelPosition != TickLabelPosition.NONE)
		{
			a = a + "<c:tickLblPos val=\"" + ChartsEnumUtil.tickLabelPositionToString(tickLabelPosition) + "\" />";
		}
		// Shape and text properties are rendered first and then tested with their class's static
		// emptiness check, so an instance with nothing set adds nothing.
		String shapeProperties = chartShapeProperties.toString();
		if(!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
			a = a + shapeProperties;
		String textProperties = this.textProperties.toString();
		if(!TextProperties.isEmpty(textProperties))
			a = a + textProperties;
		if (crossingAxisId > -1)
		{
			a = a + "<c:crossAx val=\"" + crossingAxisId + "\" />";
		}
		if (crosses != Crosses.NONE)
		{
			a = a + "<c:crosses val=\"" + ChartsEnumUtil.crossesToString(crosses) + "\" />";
		}
		// With crossesValue 0.0 this writes crossesAt with val 0.0, because Double.toString always
		// keeps a decimal point.
		if (crossesValue > Integer.MIN_VALUE)
		{
			a = a + "<c:crossesAt val=\"" + Double.toString(crossesValue) + "\" />";
		}
		if (auto)
		{
			a = a + "<c:auto val=\"1\" />";
		}
		if(labelAlignment != LabelAlignment.NONE)
		{
			a = a + "<c:lblAlgn val=\"" + ChartsEnumUtil.labelAlignmentToString(labelAlignment) + "\" />";
		}
		// An offset of 0 is written; only negative values are skipped.
		if(labelOffset >= 0)
		{
			a = a + "<c:lblOffset val=\"" + labelOffset + "\" />";
		}
		if (tickLabelSkip >= 0)
		{
			a = a + "<c:tickLblSkip val=\"" + tickLabelSkip + "\" />";
		}
		if (tickMarkSkip >= 0)
		{
			a = a + "<c:tickMarkSkip val=\"" + tickMarkSkip + "\" />";
		}
		if (noMultiLevelLabels)
		{
			a = a + "<c:noMultiLvlLbl val=\"1\" />";
		}
		a = a + "</c:catAx>";
		return a;
	}
}
