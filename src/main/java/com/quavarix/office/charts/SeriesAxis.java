/*
 * Models one series axis of a chart and converts it to and from a serAx element in the DrawingML
 * chart namespace. The reader constructor starts from the defaults and then walks the stream until
 * the closing serAx tag. Scalar children are parsed from their val attribute, and nested children
 * such as gridlines, scaling, title and shape or text properties are built by their own classes
 * from the same reader. clone deep-copies the nested objects, and toString rebuilds the XML,
 * leaving out most fields that still hold their sentinel default (-1, NONE, Integer.MIN_VALUE,
 * false or null).
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SeriesAxis implements IAxis {
//region Fields
private long id;
private AxisPosition position;
/**
 * ID of the axis this one crosses, with -1 meaning unset; crossAx is emitted only for values above
 * -1.
 */
private long crossingAxisID;
private Crosses crosses;
/**
 * Crossing point as a number; Integer.MIN_VALUE, widened to double, marks it as unset, and
 * toString emits crossesAt only for larger values.
 */
private double crossesValue;
/**
 * Written only when true, as val="1"; false produces no delete element at all.
 */
private boolean delete;
private MajorGridlines majorGridlines;
private TickMark majorTickMark;
private MinorGridlines minorGridlines;
private TickMark minorTickMark;
private NumberFormat numberFormat;
private Scaling scaling;
private ChartShapeProperties chartShapeProperties;
private TickLabelPosition tickLabelPosition;
/**
 * Skip counts use -1 for unset; any value from 0 up is written.
 */
private int tickLabelSkip;
private int tickMarkSkip;
private Title title;
private TextProperties textProperties;

//endregion

//region Constructors
public SeriesAxis() {
    // The sentinels set here are the values toString tests against, so changing one means changing
    // the matching check in toString.
    id = -1;
    position = AxisPosition.NONE;
    crossingAxisID = -1;
    crosses = Crosses.NONE;
    crossesValue = Integer.MIN_VALUE;
    majorTickMark = TickMark.NONE;
    minorTickMark = TickMark.NONE;
    // Shape and text properties always start as empty objects, never null, because clone and
    // toString call methods on them without a null check.
    chartShapeProperties = new ChartShapeProperties();
    tickLabelPosition = TickLabelPosition.NONE;
    tickLabelSkip = -1;
    tickMarkSkip = -1;
    textProperties = new TextProperties();
}

/**
 * Runs this() first so that any element missing from the XML keeps its default; the reader is
 * expected to sit at or inside the serAx element.
 */
SeriesAxis(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        this();
        readAxisElements(xmlReader);
        }

/**
 * Tests each event against the known child names, handles at most one match per pass, then checks
 * for the closing serAx tag and advances with next(); the loop ends only on that closing tag.
 */
private void readAxisElements(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        while(true) {
        // The ID is parsed with Long.parseLong, so a non-numeric val throws NumberFormatException,
        // while an absent or empty val leaves the -1 default in place.
        if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("axId") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        // A null namespace argument makes StAX match the attribute by local name only.
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0) {
        id = Long.parseLong(value);
        }
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("axPos") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        position = ChartsEnumUtil.parseAxisPosition(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("crossAx") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        crossingAxisID = Long.parseLong(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("crosses") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        crosses = ChartsEnumUtil.parseCrosses(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("crossesAt") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        // Parsed as a double, for example val="2.5" gives 2.5, which is above the
        // Integer.MIN_VALUE sentinel and so will be written back.
        if (value != null && value.length() > 0)
        crossesValue = Double.parseDouble(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("delete") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        delete = ChartsEnumUtil.parseBoolean(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("majorGridlines") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        majorGridlines = new MajorGridlines(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("majorTickMark") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        majorTickMark = ChartsEnumUtil.parseTickMark(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("minorGridlines") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        minorGridlines = new MinorGridlines(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("minorTickMark") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        minorTickMark = ChartsEnumUtil.parseTickMark(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("numFmt") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        numberFormat = new NumberFormat(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("scaling") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        scaling = new Scaling(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("spPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        chartShapeProperties = new ChartShapeProperties(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("tickLblPos") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("tickLblSkip") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        tickLabelSkip = Integer.parseInt(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("tickMarkSkip") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        tickMarkSkip = Integer.parseInt(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("title") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        title = new Title(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("txPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        textProperties = new TextProperties(xmlReader);
        // This test is not chained to the else-if branches, so it is checked on every event,
        // including the one current after a nested constructor returns.
        if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("serAx") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        break;
        // Advances to the next event; without this the loop would keep examining the same event.
        xmlReader.get().next();
        }
        }
//endregion

//region Clone()
@Override
public SeriesAxis clone() {
        // Starts from a default instance, then copies primitives and enum values directly and
        // clones each nullable nested object only when it is present.
        SeriesAxis clone = new SeriesAxis();
        clone.id = id;
        clone.position = position;
        clone.crossingAxisID = crossingAxisID;
        clone.crosses = crosses;
        clone.crossesValue = crossesValue;
        clone.delete = delete;
        if (majorGridlines != null)
            clone.majorGridlines = majorGridlines.clone();
        clone.majorTickMark = majorTickMark;
        if (minorGridlines != null)
            clone.minorGridlines = minorGridlines.clone();
        clone.minorTickMark = minorTickMark;
        if (numberFormat != null)
            clone.numberFormat = numberFormat.clone();
        if (scaling != null)
            clone.scaling = scaling.clone();
        // These two are cloned unconditionally, relying on the constructors never leaving them
        // null.
        clone.chartShapeProperties = chartShapeProperties.clone();
        clone.tickLabelPosition = tickLabelPosition;
        clone.tickLabelSkip = tickLabelSkip;
        clone.tickMarkSkip = tickMarkSkip;
        if (title != null)
            clone.title = title.clone();
        clone.textProperties = textProperties.clone();
        return clone;
        }
//endregion

//region Getters
public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
        }

public Crosses getCrosses() {
        return crosses;
        }

/**
 * Returns Integer.MIN_VALUE when no crossing value was set.
 */
public double getCrossesValue() {
        return crossesValue;
        }

public long getCrossingAxisID() {
        return crossingAxisID;
        }

/**
 * Returns -1 when no axis ID was read or set.
 */
public long getID() {
        return id;
        }

/**
 * Returns null when no majorGridlines element was read or set; the same holds for the other
 * nested-object getters.
 */
public MajorGridlines getMajorGridlines() {
        return majorGridlines;
        }

public TickMark getMajorTickMark() {
        return majorTickMark;
        }

public MinorGridlines getMinorGridlines() {
        return minorGridlines;
        }

public TickMark getMinorTickMark() {
        return minorTickMark;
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

public TextProperties getTextProperties() {
        return textProperties;
        }

public TickLabelPosition getTickLabelPosition() {
        return tickLabelPosition;
        }

public int getTickLabelSkip() {
        return tickLabelSkip;
        }

public int getTickMarkSkip() {
        return tickMarkSkip;
        }

public Title getTitle() {
        return title;
        }

public boolean isDelete() {
        return delete;
        }
//endregion

//region Setters
public void setCrosses(Crosses value) {
        crosses = value;
        }

/**
 * Passing Integer.MIN_VALUE or anything smaller makes toString omit crossesAt.
 */
public void setCrossesValue(double value) {
        crossesValue = value;
        }

public void setCrossingAxisID(long value) {
        crossingAxisID = value;
        }

public void setDelete(boolean value) {
        delete = value;
        }

/**
 * A value of -1 or below removes axId from the output.
 */
public void setID(long value) {
        id = value;
        }

public void setMajorGridlines(MajorGridlines value) {
        majorGridlines = value;
        }

public void setMajorTickMark(TickMark value) {
        majorTickMark = value;
        }

public void setMinorGridlines(MinorGridlines value) {
        minorGridlines = value;
        }

public void setMinorTickMark(TickMark value) {
        minorTickMark = value;
        }

public void setNumberFormat(NumberFormat value) {
        numberFormat = value;
        }

public void setPosition(AxisPosition value) {
        position = value;
        }

public void setScaling(Scaling value) {
        scaling = value;
        }

public void setTickLabelPosition(TickLabelPosition value) {
        tickLabelPosition = value;
        }

/**
 * A negative value removes tickLblSkip from the output; 0 is still written.
 */
public void setTickLabelSkip(int value) {
        tickLabelSkip = value;
        }

public void setTickMarkSkip(int value) {
        tickMarkSkip = value;
        }

public void setTitle(Title value) {
        title = value;
        }
//endregion

//region ToString()
@Override
public String toString() {
        // Children are appended in the element sequence the chart schema defines for a series
        // axis, so reordering these steps changes the element order in the output.
        String result = "<c:serAx>";
        if (id > -1)
            result += "<c:axId val=\"" + id + "\" />";
        if (scaling != null)
            result += scaling.toString();
        if (delete)
            result += "<c:delete val=\"1\" />";
        if (position != AxisPosition.NONE)
            result += "<c:axPos val=\"" + ChartsEnumUtil.axisPositionToString(position) + "" + "\" />";
        if (majorGridlines != null)
            result += majorGridlines.toString();
        if (minorGridlines != null)
            result += minorGridlines.toString();
        if (title != null)
            result += title.toString();
        if (numberFormat != null)
            result += numberFormat.toString();
        // Both tick marks are written even when they are NONE, so the emitted text depends on what
        // tickMarkToString returns for NONE.
        result += "<c:majorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(majorTickMark) + "" + "\" />";
        result += "<c:minorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(minorTickMark) + "" + "\" />";
        if (tickLabelPosition != TickLabelPosition.NONE)
            result += "<c:tickLblPos val=\"" + ChartsEnumUtil.tickLabelPositionToString(tickLabelPosition) + "" +
                    "\" />";
        // The properties are serialized first and the resulting text is tested, so an empty spPr
        // is dropped rather than written.
        String shapeProperties = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
            result += shapeProperties;
        String textpr = textProperties.toString();
        if (!TextProperties.isEmpty(textpr))
            result += textpr;
        // Crossing settings follow the shape and text properties; crosses and crossesAt are each
        // tested on their own.
        if (crossingAxisID > -1)
            result += "<c:crossAx val=\"" + crossingAxisID + "\" />";
        if (crosses != Crosses.NONE)
            result += "<c:crosses val=\"" + ChartsEnumUtil.crossesToString(crosses) + "" + "\" />";
        // Double.toString formats the value, so 3.0 is written as val="3.0".
        if (crossesValue > Integer.MIN_VALUE)
            result += "<c:crossesAt val=\"" + Double.toString(crossesValue) + "" + "\" />";
        if (tickLabelSkip >= 0)
            result += "<c:tickLblSkip val=\"" + tickLabelSkip + "\" />";
        if (tickMarkSkip >= 0)
            result += "<c:tickMarkSkip val=\"" + tickMarkSkip + "\" />";
        result += "</c:serAx>";
        return result;
        }
//endregion
}
