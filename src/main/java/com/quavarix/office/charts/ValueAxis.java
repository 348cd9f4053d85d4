/*
 * Holds the settings of a chart value axis, reads them from a valAx element in the DrawingML chart
 * namespace, and writes them back as an XML string. The package-private constructor walks a
 * streaming XML reader through the element's children. It stores each val attribute directly and
 * hands nested elements (title, display units, gridlines, number format, scaling, shape and text
 * properties) to their own reader-taking constructors. Unset fields keep sentinel defaults (-1,
 * Integer.MIN_VALUE, a NONE enum constant or null), and toString tests those sentinels to decide
 * which child elements to emit. clone builds a copy by cloning each nested object, while the
 * getters and setters hand out and store references as they are.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ValueAxis implements IAxis
{

    /**
     * -1 marks an absent axId; toString writes axId only when the ID is above -1, so an ID of 0 or
     * more is written back.
     */
    private long axisID = -1;
    /**
     * Set only from a delete element through ChartsEnumUtil.parseBoolean. toString writes this
     * flag as 0 or 1 every time, so an axis read without a delete element gains an explicit delete
     * val=0 on output.
     */
    private boolean delete;
    private AxisPosition position = AxisPosition.NONE;
    /**
     * Uses the same -1 sentinel as axisID; it holds the ID of the axis this one crosses and is
     * written as crossAx only when above -1.
     */
    private long crossingAxisID = -1;
    private CrossBetween crossBetween = CrossBetween.NONE;
    private Crosses crosses = Crosses.NONE;
    /**
     * Integer.MIN_VALUE, widened to double, marks that no crossesAt was read. Any parsed number
     * above it, including negatives such as -5.0, is written back.
     */
    private double crossesValue = Integer.MIN_VALUE;
    private Title title;
    private DisplayUnits displayUnits;
    private MajorGridlines majorGridlines;
    private TickMark majorTickMark = TickMark.NONE;
    /**
     * -1 marks an unset majorUnit; toString emits only values above -1, so 0.0 and 2.5 are written
     * but the default is not.
     */
    private double majorUnit = -1;
    private MinorGridlines minorGridlines;
    private TickMark minorTickMark = TickMark.NONE;
    /**
     * Uses the same -1 sentinel and the same output test as majorUnit.
     */
    private double minorUnit = -1;
    private NumberFormat numberFormat;
    private Scaling scaling;
    /**
     * Starts as an empty instance rather than null, and the parser only ever replaces it with a
     * newly constructed one, so clone and toString use it without a null check.
     */
    private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
    private TickLabelPosition tickLabelPosition = TickLabelPosition.NONE;
    /**
     * Non-null from the start, like chartShapeProperties, and handled the same way by clone and
     * toString.
     */
    private TextProperties textProperties = new TextProperties();

    /**
     * Leaves every field at its sentinel default; clone starts from such an instance and then
     * overwrites the fields.
     */
    public ValueAxis()
    {
    }

    /**
     * Parsing runs from the reader's current event and stops only at a valAx end tag in the chart
     * namespace. The caller therefore positions the reader at or inside the valAx element before
     * calling.
     */
    ValueAxis(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        readElements(reader);
    }

    /**
     * Each pass tests the current event against the known child names, runs at most one matching
     * branch, checks for the closing valAx tag, then advances one event. A repeated child
     * overwrites the earlier value. Elements with other names or namespaces are stepped over. A
     * malformed number in a val attribute makes Long.parseLong or Double.parseDouble throw
     * NumberFormatException out of the constructor.
     */
    private void readElements(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        while (true) {
            // The null checks on local name and namespace come before the equals calls they guard;
            // every branch below repeats this pattern with a different local name.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("axId")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A null namespace argument looks up val in any namespace. A missing or empty
                // attribute skips the assignment and keeps the sentinel default.
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    axisID = Long.parseLong(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("axPos")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // The text-to-enum mapping, including what an unrecognised value becomes, is
                    // decided by ChartsEnumUtil.parseAxisPosition.
                    position = ChartsEnumUtil.parseAxisPosition(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("crossAx")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    crossingAxisID = Long.parseLong(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("crossBetween")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    crossBetween = ChartsEnumUtil.parseCrossBetween(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("crosses")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    crosses = ChartsEnumUtil.parseCrosses(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("crossesAt")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // Double.parseDouble also accepts forms such as 1E3, which is stored as 1000.0
                    // and written back as 1000.0.
                    crossesValue = Double.parseDouble(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("delete")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    delete = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("title")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The reader is shared, so any events the Title constructor consumes are no longer
                // seen by this loop; the end-tag test below then runs on wherever that constructor
                // leaves the stream.
                title = new Title(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("dispUnits")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                displayUnits = new DisplayUnits(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("majorGridlines")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                majorGridlines = new MajorGridlines(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("majorTickMark")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    majorTickMark = ChartsEnumUtil.parseTickMark(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("majorUnit")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    majorUnit = Double.parseDouble(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("minorGridlines")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                minorGridlines = new MinorGridlines(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("minorTickMark")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    minorTickMark = ChartsEnumUtil.parseTickMark(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("minorUnit")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    minorUnit = Double.parseDouble(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("numFmt")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                numberFormat = new NumberFormat(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("scaling")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                scaling = new Scaling(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("spPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The parsed instance replaces the empty default outright rather than being merged
                // into it.
                chartShapeProperties = new ChartShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("tickLblPos")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("txPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                textProperties = new TextProperties(reader);
            }
            // This test sits outside the if-else chain, so it runs on every pass, whether or not a
            // child branch matched. Without the break the loop would read on past the axis into
            // the parent's content.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("valAx")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            // Exactly one event is consumed per pass, including after a nested constructor has
            // already moved the stream forward.
            reader.get().next();
        }
    }

    /**
     * Primitives and enums are copied by value and each non-null nested object is cloned. Optional
     * parts that are null stay null in the copy. chartShapeProperties and textProperties are
     * cloned unconditionally because they are never null.
     */
    @Override
    public ValueAxis clone()
    {
        final ValueAxis result = new ValueAxis();
        result.axisID = axisID;
        result.position = position;
        result.crossingAxisID = crossingAxisID;
        result.crossBetween = crossBetween;
        result.crosses = crosses;
        result.crossesValue = crossesValue;
        result.delete = delete;
        if (displayUnits != null) {
            result.displayUnits = displayUnits.clone();
        }
        if (majorGridlines != null) {
            result.majorGridlines = majorGridlines.clone();
        }
        result.majorTickMark = majorTickMark;
        result.majorUnit = majorUnit;
        if (minorGridlines != null) {
            result.minorGridlines = minorGridlines.clone();
        }
        result.minorTickMark = minorTickMark;
        result.minorUnit = minorUnit;
        if (numberFormat != null) {
            result.numberFormat = numberFormat.clone();
        }
        if (scaling != null) {
            result.scaling = scaling.clone();
        }
        result.chartShapeProperties = chartShapeProperties.clone();
        result.tickLabelPosition = tickLabelPosition;
        if (title != null) {
            result.title = title.clone();
        }
        result.textProperties = textProperties.clone();
        return result;
    }

    /**
     * Returns the live instance, so changes made through it appear in later toString output and
     * later clones.
     */
    public ChartShapeProperties getChartShapeProperties()
    {
        return chartShapeProperties;
    }

    public CrossBetween getCrossBetween()
    {
        return crossBetween;
    }

    public Crosses getCrosses()
    {
        return crosses;
    }

    /**
     * Returns Integer.MIN_VALUE as a double when no crossesAt value was read or set.
     */
    public double getCrossesValue()
    {
        return crossesValue;
    }

    public long getCrossingAxisID()
    {
        return crossingAxisID;
    }

    public DisplayUnits getDisplayUnits()
    {
        return displayUnits;
    }

    /**
     * Returns -1 when no axId has been read or set.
     */
    public long getID()
    {
        return axisID;
    }

    public MajorGridlines getMajorGridlines()
    {
        return majorGridlines;
    }

    public TickMark getMajorTickMark()
    {
        return majorTickMark;
    }

    /**
     * Returns -1 when no majorUnit has been read or set; getMinorUnit follows the same rule.
     */
    public double getMajorUnit()
    {
        return majorUnit;
    }

    public MinorGridlines getMinorGridlines()
    {
        return minorGridlines;
    }

    public TickMark getMinorTickMark()
    {
        return minorTickMark;
    }

    public double getMinorUnit()
    {
        return minorUnit;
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

    public Title getTitle()
    {
        return title;
    }

    public boolean isDelete()
    {
        return delete;
    }

    public void setCrossBetween(CrossBetween crossBetween)
    {
        this.crossBetween = crossBetween;
    }

    public void setCrosses(Crosses crosses)
    {
        this.crosses = crosses;
    }

    /**
     * A value at or below Integer.MIN_VALUE makes toString omit crossesAt.
     */
    public void setCrossesValue(double crossesValue)
    {
        this.crossesValue = crossesValue;
    }

    /**
     * A value of -1 or lower makes toString omit crossAx.
     */
    public void setCrossingAxisID(long crossingAxisID)
    {
        this.crossingAxisID = crossingAxisID;
    }

    public void setDelete(boolean delete)
    {
        this.delete = delete;
    }

    /**
     * Stores the reference as given; null removes dispUnits from output and from clones.
     */
    public void setDisplayUnits(DisplayUnits displayUnits)
    {
        this.displayUnits = displayUnits;
    }

    /**
     * An ID of -1 or lower makes toString omit axId.
     */
    public void setID(long axisID)
    {
        this.axisID = axisID;
    }

    public void setMajorGridlines(MajorGridlines majorGridlines)
    {
        this.majorGridlines = majorGridlines;
    }

    public void setMajorTickMark(TickMark majorTickMark)
    {
        this.majorTickMark = majorTickMark;
    }

    /**
     * Values at or below -1 are treated as unset by toString.
     */
    public void setMajorUnit(double majorUnit)
    {
        this.majorUnit = majorUnit;
    }

    public void setMinorGridlines(MinorGridlines minorGridlines)
    {
        this.minorGridlines = minorGridlines;
    }

    public void setMinorTickMark(TickMark minorTickMark)
    {
        this.minorTickMark = minorTickMark;
    }

    public void setMinorUnit(double minorUnit)
    {
        this.minorUnit = minorUnit;
    }

    public void setNumberFormat(NumberFormat numberFormat)
    {
        this.numberFormat = numberFormat;
    }

    /**
     * AxisPosition.NONE makes toString omit axPos.
     */
    public void setPosition(AxisPosition position)
    {
        this.position = position;
    }

    public void setScaling(Scaling scaling)
    {
        this.scaling = scaling;
    }

    /**
     * TickLabelPosition.NONE makes toString omit tickLblPos.
     */
    public void setTickLabelPosition(TickLabelPosition tickLabelPosition)
    {
        this.tickLabelPosition = tickLabelPosition;
    }

    /**
     * Stores the caller's object itself, so later changes to that Title show up in this axis's
     * output.
     */
    public void setTitle(Title title)
    {
        this.title = title;
    }

    /**
     * Children are emitted in a fixed order: axId, scaling, delete, axPos, gridlines, title,
     * numFmt, tick marks, tickLblPos, shape and text properties, crossAx, crosses, crossesAt,
     * crossBetween, units, and dispUnits. The parser accepts children in any order, so the output
     * order comes only from this method.
     */
    @Override
    public String toString()
    {
        String result = "<c:valAx>";
        // When axisID is -1 the result stays as the bare opening tag. Otherwise the tag is rebuilt
        // with axId appended: ID 7 gives <c:valAx><c:axId val="7" />.
        if (axisID > -1) {
            result = "<c:valAx>" + "<c:axId val=\"" + this.axisID + "\" />";
        }
        if (scaling != null) {
            result += scaling.toString();
        }
        // With the default false, a freshly constructed axis still outputs <c:delete val="0" />.
        if (delete) {
            result += "<c:delete val=\"1\" />";
        } else {
            result += "<c:delete val=\"0\" />";
        }
        if (position != AxisPosition.NONE) {
            result += "<c:axPos val=\"" + ChartsEnumUtil.axisPositionToString(position) + "\" />";
        }
        if (majorGridlines != null) {
            result += majorGridlines.toString();
        }
        if (minorGridlines != null) {
            result += minorGridlines.toString();
        }
        if (title != null) {
            result += title.toString();
        }
        if (numberFormat != null) {
            result += numberFormat.toString();
        }
        // Both tick mark elements are written whatever their value, including NONE; the text comes
        // from ChartsEnumUtil.tickMarkToString.
        result += "<c:majorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(majorTickMark) + "\" />";
        result += "<c:minorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(minorTickMark) + "\" />";
        if (tickLabelPosition != TickLabelPosition.NONE) {
            result += "<c:tickLblPos val=\"" + ChartsEnumUtil.tickLabelPositionToString(tickLabelPosition) + "\" />";
        }
        // The properties are serialized first and the resulting string is tested, so an instance
        // with nothing set adds no element.
        final String chartShapeProperties = this.chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(chartShapeProperties)) {
            result += chartShapeProperties;
        }
        // Same string test as the shape properties, using TextProperties.isEmpty.
        final String textProperties = this.textProperties.toString();
        if (!TextProperties.isEmpty(textProperties)) {
            result += textProperties;
        }
        if (crossingAxisID > -1) {
            result += "<c:crossAx val=\"" + crossingAxisID + "\" />";
        }
        if (crosses != Crosses.NONE) {
            result += "<c:crosses val=\"" + ChartsEnumUtil.crossesToString(crosses) + "\" />";
        }
        if (crossesValue > Integer.MIN_VALUE) {
            // Double.toString always includes a fractional part, so a crossesAt of 0 is written as
            // val="0.0".
            result += "<c:crossesAt val=\"" + Double.toString(crossesValue) + "\" />";
        }
        if (crossBetween != CrossBetween.NONE) {
            result += "<c:crossBetween val=\"" + ChartsEnumUtil.crossBetweenToString(crossBetween) + "\" />";
        }
        if (majorUnit > -1) {
            // A unit of 2 is written as 2.0, and values of 10 million or more come out in exponent
            // form, such as 1.0E7.
            result += "<c:majorUnit val=\"" + Double.toString(majorUnit) + "\" />";
        }
        if (minorUnit > -1) {
            result += "<c:minorUnit val=\"" + Double.toString(minorUnit) + "\" />";
        }
        if (displayUnits != null) {
            result += displayUnits.toString();
        }
        result += "</c:valAx>";
        return result;
    }

}
