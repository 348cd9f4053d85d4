/*
 * Holds the settings of one date axis in a chart, read from and written back to XML as a c:dateAx
 * element in the DrawingML chart namespace. The package-private constructor walks an
 * InternalXMLStreamReader until the element's matching end tag. It fills fields from each known
 * child and hands nested children such as title, gridlines, numFmt, scaling, spPr and txPr to
 * their own reader-based constructors. toString rebuilds the element, and most children are
 * emitted only when their field differs from its unset marker. clone produces a copy whose nested
 * objects are copied through their own clone methods.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class DateAxis implements IAxis {

	/**
	 * Both flags default to false and toString writes them only when true, so a parsed val of
	 * false and an absent element give the same output.
	 */
	private boolean auto, delete;
	private AxisPosition position = AxisPosition.NONE;
	private CrossBetween crossBetween = CrossBetween.NONE;
	private Crosses crosses = Crosses.NONE;
	/**
	 * -1 marks the two units as unset and -0x80000000 marks crossesValue as unset. toString writes
	 * a unit only above -1 and crossesAt only above that marker, so a unit of 0 is still written
	 * but the marker values never are.
	 */
	private double majorUnit = -1, minorUnit = -1, crossesValue = -0x80000000;
	/**
	 * A negative value means unset; toString writes lblOffset for 0 and above.
	 */
	private int labelOffset = -1;
	/**
	 * -1 marks both IDs as unset, and toString skips axId and crossAx unless the ID is 0 or more.
	 * Example: axisID 3 makes the output begin with <c:dateAx><c:axId val="3" />.
	 */
	private long axisID = -1, crossingAxisID = -1;
	private MajorGridlines majorGridlines;
	private MinorGridlines minorGridlines;
	private NumberFormat numberFormat;
	private Scaling scaling;
	/**
	 * Unlike the other enum fields, both tick marks are written by toString whatever their value,
	 * NONE included.
	 */
	private TickMark majorTickMark = TickMark.NONE, minorTickMark = TickMark.NONE;

	/**
	 * NONE keeps each time unit out of the output.
	 */
	private TimeUnit baseTimeUnit = TimeUnit.NONE, majorTimeUnit = TimeUnit.NONE, minorTimeUnit = TimeUnit.NONE;;

	public TimeUnit getBaseTimeUnit() {
		return baseTimeUnit;
	}

	/**
	 * Starts as an empty object rather than null, so toString and clone use it without a null
	 * check. Only parsing replaces it, and only with a newly constructed instance.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	/**
	 * Returns the live object, so changes the caller makes show up in later toString and clone
	 * results.
	 */
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	/**
	 * Builds the element by string concatenation in a fixed sequence, so the child order of the
	 * output does not depend on the order the input used. Each optional part is appended only when
	 * its field passes its unset test.
	 */
	public java.lang.String toString() {
		String sRet = "<c:dateAx>";
		// The axId child replaces the opening string instead of being appended, which keeps it
		// directly after <c:dateAx>.
		if (axisID > -1)
			sRet = "<c:dateAx><c:axId val=\"" + axisID + "\" />";
		if (scaling != null)
			sRet += scaling.toString();
		if (delete)
			sRet += "<c:delete val=\"1\" />";
		if (position != AxisPosition.NONE)
			sRet += "<c:axPos val=\"" + ChartsEnumUtil.axisPositionToString(position) + "\" />";
		if (majorGridlines != null)
			sRet += majorGridlines.toString();
		if (minorGridlines != null)
			sRet += minorGridlines.toString();
		if (title != null)
			sRet += title.toString();
		if (numberFormat != null)
			sRet += numberFormat.toString();
		// Always written, even while the tick mark is still NONE.
		sRet += "<c:majorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(majorTickMark) + "\" />";
		sRet += "<c:minorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(minorTickMark) + "\" />";
		if (tickLabelPosition != TickLabelPosition.NONE)
			sRet += "<c:tickLblPos val=\"" + ChartsEnumUtil.tickLabelPositionToString(tickLabelPosition)
					+ "\" />";
		// Serializes first and then tests the resulting text, so a default or emptied
		// shape-properties object adds nothing.
		String shapeStr = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(shapeStr))
			sRet += shapeStr;
		// Follows the same pattern as the shape properties: textProperties is never null, and its
		// text is dropped when TextProperties.isEmpty reports it empty.
		String textPropStr = textProperties.toString();
		if (!TextProperties.isEmpty(textPropStr))
			sRet += textPropStr;
		if (crossingAxisID > -1)
			sRet += "<c:crossAx val=\"" + crossingAxisID + "\" />";
		if (crosses != Crosses.NONE)
			sRet += "<c:crosses val=\"" + ChartsEnumUtil.crossesToString(crosses) + "\" />";
		// A crossesAt exactly equal to the marker counts as unset and is not written.
		if (crossesValue > -0x80000000)
			sRet += "<c:crossesAt val=\"" + Double.toString(crossesValue) + "\" />";
		if (crossBetween != CrossBetween.NONE)
			sRet += "<c:crossBetween val=\"" + ChartsEnumUtil.crossBetweenToString(crossBetween) + "\" />";
		if (auto)
			sRet += "<c:auto val=\"1\" />";
		if (labelOffset >= 0)
			sRet += "<c:lblOffset val=\"" + labelOffset + "\" />";
		if (baseTimeUnit != TimeUnit.NONE)
			sRet += "<c:baseTimeUnit val=\"" + ChartsEnumUtil.timeUnitToString(baseTimeUnit) + "\" />";
		// Example: majorUnit 7.0 yields <c:majorUnit val="7.0" /> through Double.toString, while
		// the default -1 or anything lower yields nothing.
		if (majorUnit > -1)
			sRet += "<c:majorUnit val=\"" + Double.toString(majorUnit) + "\" />";
		if (majorTimeUnit != TimeUnit.NONE)
			sRet += "<c:majorTimeUnit val=\"" + ChartsEnumUtil.timeUnitToString(majorTimeUnit) + "\" />";
		if (minorUnit > -1)
			sRet += "<c:minorUnit val=\"" + Double.toString(minorUnit) + "\" />";
		if (minorTimeUnit != TimeUnit.NONE)
			sRet += "<c:minorTimeUnit val=\"" + ChartsEnumUtil.timeUnitToString(minorTimeUnit) + "\" />";
		sRet += "</c:dateAx>";
		return sRet;
	}

	public DateAxis() {
	}

	/**
	 * Parsing returns with the reader still on the dateAx end tag, so the caller decides whether
	 * to advance past it.
	 */
	DateAxis(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElements(reader);
	}

	/**
	 * Loops over reader events and dispatches each chart-namespace start tag on its local name.
	 * Simple children have their val attribute read, and nested children are delegated to their
	 * constructors. Elements with other names, or with the same names in other namespaces, are
	 * skipped, and a repeated child overwrites the earlier value.
	 */
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
		String sTemp = null;
		// Only the dateAx end tag in the chart namespace ends this loop.
		while (true) {
			if (reader.get().isStartElement()) {
				// Start tags lacking a local name or a namespace are ignored rather than compared.
				if (((reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null))) {
					if (reader.get().getLocalName().equals("auto") && (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						// A missing or empty val leaves the field at its default; the same rule
						// holds for every attribute read below.
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							auto = ChartsEnumUtil.parseBoolean(sTemp);
						}
					} else if (reader.get().getLocalName().equals("axId")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							// A val that is not an integer makes Long.parseLong throw
							// NumberFormatException, which propagates out of the constructor.
							axisID = Long.parseLong(sTemp);
						}
					} else if (reader.get().getLocalName().equals("axPos")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							position = ChartsEnumUtil.parseAxisPosition(sTemp);
						}
					} else if (reader.get().getLocalName().equals("baseTimeUnit")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							baseTimeUnit = ChartsEnumUtil.parseTimeUnit(sTemp);
						}
					} else if (reader.get().getLocalName().equals("crossAx")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							crossingAxisID = Long.parseLong(sTemp);
						}
					} else if (reader.get().getLocalName().equals("crossBetween")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							crossBetween = ChartsEnumUtil.parseCrossBetween(sTemp);
						}
					} else if (reader.get().getLocalName().equals("crosses")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							crosses = ChartsEnumUtil.parseCrosses(sTemp);
						}
					} else if (reader.get().getLocalName().equals("crossesAt")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							// Double.parseDouble accepts forms such as 1.5 or 1E3. The result is
							// the crossesAt point that toString writes back.
							crossesValue = Double.parseDouble(sTemp);
						}
					} else if (reader.get().getLocalName().equals("delete")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							delete = ChartsEnumUtil.parseBoolean(sTemp);
						}
					} else if (reader.get().getLocalName().equals("lblOffset")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							labelOffset = Integer.parseInt(sTemp);
						}
					} else if (reader.get().getLocalName().equals("title")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						// The nested constructor receives the same reader and moves it. After it
						// returns, the end-tag check below runs on whatever event it left current,
						// before any next call.
						title = new Title(reader);
					} else if (reader.get().getLocalName().equals("majorGridlines")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						majorGridlines = new MajorGridlines(reader);
					} else if (reader.get().getLocalName().equals("majorTickMark")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							majorTickMark = ChartsEnumUtil.parseTickMark(sTemp);
						}
					} else if (reader.get().getLocalName().equals("majorUnit")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							majorUnit = Double.parseDouble(sTemp);
						}
					} else if (reader.get().getLocalName().equals("majorTimeUnit")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							majorTimeUnit = ChartsEnumUtil.parseTimeUnit(sTemp);
						}
					} else if (reader.get().getLocalName().equals("minorGridlines")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						minorGridlines = new MinorGridlines(reader);
					} else if (reader.get().getLocalName().equals("minorTickMark")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							minorTickMark = ChartsEnumUtil.parseTickMark(sTemp);
						}
					} else if (reader.get().getLocalName().equals("minorUnit")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							minorUnit = Double.parseDouble(sTemp);
						}
					} else if (reader.get().getLocalName().equals("minorTimeUnit")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							minorTimeUnit = ChartsEnumUtil.parseTimeUnit(sTemp);
						}
					} else if (reader.get().getLocalName().equals("numFmt")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						numberFormat = new NumberFormat(reader);
					} else if (reader.get().getLocalName().equals("scaling")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						scaling = new Scaling(reader);
					} else if (reader.get().getLocalName().equals("spPr")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						// Replaces the empty default object created at field initialization.
						chartShapeProperties = new ChartShapeProperties(reader);
					} else if (reader.get().getLocalName().equals("tickLblPos")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						if ((sTemp = reader.get().getAttributeValue(null, "val")) != null && sTemp.length() > 0) {
							tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(sTemp);
						}
					} else if (reader.get().getLocalName().equals("txPr")
							&& (reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
						textProperties = new TextProperties(reader);
					}
				}
			}

			// Runs after the start-tag handling in the same pass, so an end tag left current by a
			// nested constructor is examined before the reader advances.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("dateAx") && (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			} else {
				// Advances only when not on the dateAx end tag, which leaves that tag current for
				// the caller.
				reader.get().next();
			}
		}
	}

	public long getCrossingAxisID() {
		return crossingAxisID;
	}

	public long getID() {
		return axisID;
	}

	public MajorGridlines getMajorGridlines() {
		return majorGridlines;
	}

	public MinorGridlines getMinorGridlines() {
		return minorGridlines;
	}

	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	public AxisPosition getPosition() {
		return position;
	}

	public Scaling getScaling() {
		return scaling;
	}

	public void setCrossingAxisID(long nCrossingAxisID) {
		crossingAxisID = nCrossingAxisID;
	}

	public void setID(long nID) {
		axisID = nID;
	}

	public void setMajorGridlines(MajorGridlines majorGridlines) {
		this.majorGridlines = majorGridlines;
	}

	public void setMinorGridlines(MinorGridlines minorGridlines) {
		this.minorGridlines = minorGridlines;
	}

	public void setNumberFormat(NumberFormat numberFormat) {
		this.numberFormat = numberFormat;
	}

	public void setPosition(AxisPosition position) {
		this.position = position;
	}

	public void setScaling(Scaling scaling) {
		this.scaling = scaling;
	}

	/**
	 * NONE keeps tickLblPos out of the output.
	 */
	private TickLabelPosition tickLabelPosition = TickLabelPosition.NONE;

	public TickLabelPosition getTickLabelPosition() {
		return tickLabelPosition;
	}

	public void setTickLabelPosition(TickLabelPosition tickLabelPosition) {
		this.tickLabelPosition = tickLabelPosition;
	}

	public boolean isAuto() {
		return auto;
	}

	public void setAuto(boolean auto) {
		this.auto = auto;
	}

	public CrossBetween getCrossBetween() {
		return crossBetween;
	}

	public void setCrossBetween(CrossBetween crossBetween) {
		this.crossBetween = crossBetween;
	}

	public Crosses getCrosses() {
		return crosses;
	}

	public void setCrosses(Crosses crosses) {
		this.crosses = crosses;
	}

	public double getCrossesValue() {
		return crossesValue;
	}

	public void setCrossesValue(double crossesValue) {
		this.crossesValue = crossesValue;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public int getLabelOffset() {
		return labelOffset;
	}

	public void setLabelOffset(int labelOffset) {
		this.labelOffset = labelOffset;
	}

	public void setBaseTimeUnit(TimeUnit baseTimeUnit) {
		this.baseTimeUnit = baseTimeUnit;
	}

	private Title title;
	/**
	 * Non-null from construction, like chartShapeProperties, so toString serializes it without a
	 * null check.
	 */
	private TextProperties textProperties = new TextProperties();

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	/**
	 * Returns the live object. There is no setter, so edits go through this reference.
	 */
	public TextProperties getTextProperties() {
		return textProperties;
	}

	public TickMark getMajorTickMark() {
		return majorTickMark;
	}

	public void setMajorTickMark(TickMark majorTickMark) {
		this.majorTickMark = majorTickMark;
	}

	public TickMark getMinorTickMark() {
		return minorTickMark;
	}

	public void setMinorTickMark(TickMark minorTickMark) {
		this.minorTickMark = minorTickMark;
	}

	public TimeUnit getMajorTimeUnit() {
		return majorTimeUnit;
	}

	public void setMajorTimeUnit(TimeUnit majorTimeUnit) {
		this.majorTimeUnit = majorTimeUnit;
	}

	public TimeUnit getMinorTimeUnit() {
		return minorTimeUnit;
	}

	public void setMinorTimeUnit(TimeUnit minorTimeUnit) {
		this.minorTimeUnit = minorTimeUnit;
	}

	public double getMajorUnit() {
		return majorUnit;
	}

	public void setMajorUnit(double majorUnit) {
		this.majorUnit = majorUnit;
	}

	public double getMinorUnit() {
		return minorUnit;
	}

	public void setMinorUnit(double minorUnit) {
		this.minorUnit = minorUnit;
	}

	/**
	 * Primitives and enum values are copied directly, and each nested object is copied through its
	 * own clone instead of sharing the reference. Nullable children are cloned only when present,
	 * while shape and text properties are always cloned because they are never null.
	 */
	@Override
	public DateAxis clone() {
		DateAxis dateAxis = new DateAxis();
		dateAxis.auto = this.auto;
		dateAxis.axisID = this.axisID;
		dateAxis.position = this.position;
		dateAxis.baseTimeUnit = this.baseTimeUnit;
		dateAxis.crossingAxisID = this.crossingAxisID;
		dateAxis.crossBetween = crossBetween;
		dateAxis.crosses = crosses;
		dateAxis.crossesValue = crossesValue;
		dateAxis.delete = this.delete;
		dateAxis.labelOffset = this.labelOffset;
		if (this.majorGridlines != null) {
			dateAxis.majorGridlines = this.majorGridlines.clone();
		}
		dateAxis.majorTickMark = this.majorTickMark;
		dateAxis.majorUnit = this.majorUnit;
		dateAxis.majorTimeUnit = this.majorTimeUnit;
		if (this.minorGridlines != null) {
			dateAxis.minorGridlines = this.minorGridlines.clone();
		}
		dateAxis.minorTickMark = this.minorTickMark;
		dateAxis.minorUnit = this.minorUnit;
		dateAxis.minorTimeUnit = this.minorTimeUnit;
		if (this.numberFormat != null) {
			dateAxis.numberFormat = this.numberFormat.clone();
		}
		if (this.scaling != null) {
			dateAxis.scaling = this.scaling.clone();
		}
		dateAxis.chartShapeProperties = this.chartShapeProperties.clone();

		dateAxis.tickLabelPosition = this.tickLabelPosition;
		if (this.title != null) {
			dateAxis.title = this.title.clone();
		}
		dateAxis.textProperties = this.textProperties.clone();
		return dateAxis;
	}

}
