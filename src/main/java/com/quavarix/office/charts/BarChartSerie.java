package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A series for bar charts
 */
public class BarChartSerie {

    /**
     * A series holds the optional parts of one ser element. Null references, -1 and NONE mean a
     * part is absent, and toString leaves it out. chartShapeProperties is the exception: it is
     * never null.
     */
    private CategoryAxis categoryAxis;
    private ChartShapeProperties chartShapeProperties;
    private DataLabels dataLabels;
    private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
    private ErrorBars errorBars;
    /**
     * index and order use -1 for "not set". Only values of 0 or more are written.
     */
    private int index = -1;
    private boolean invertIfNegative;
    private int order = -1;
    private PictureOptions pictureOptions;
    private SeriesText seriesText;
    private ShapeType shapeType = ShapeType.NONE;
    private List<Trendline> trendlines = new ArrayList<Trendline>();
    private Values values;


    public BarChartSerie() {
        // Shape properties start as an empty object because clone and toString use them without a
        // null check. No setter exists that could replace them with null.
        chartShapeProperties = new ChartShapeProperties();
    }


    /**
     * Creates the series from the XML stream reader.
     *
     * @param xmlStreamReader XMLStreamReader object
     * @throws XMLStreamException error reading the xml stream
     */
    BarChartSerie(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // This is set before reading so a ser without spPr still has shape properties. An spPr
        // element replaces this default.
        chartShapeProperties = new ChartShapeProperties();
        // The reader is expected on the ser start element. On return it sits on the ser end
        // element, which the calling chart loop then steps past.
        readElements(xmlStreamReader);
    }


    /**
     * Reads the subelements required.
     *
     * @param xmlStreamReader XMLStreamReader object
     * @throws XMLStreamException error reading the xml stream
     * @return void
     */
    private void readElements(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Each pass tests the current event against the known children, then tests for the ser
        // end, then advances. Repeated dPt and trendline elements are appended in document order,
        // duplicates included. A repeated single child such as tx or dLbls overwrites the earlier
        // one.
        while (true) {
            if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("cat") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                categoryAxis = new CategoryAxis(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("dLbls") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                dataLabels = new DataLabels(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("dPt") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                DataPoint dataPoint = new DataPoint(xmlStreamReader);
                dataPoints.add(dataPoint);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("errBars") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                errorBars = new ErrorBars(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("idx") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A missing or empty val leaves index at -1, and a non-numeric one throws
                // NumberFormatException.
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    index = Integer.parseInt(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("invertIfNegative") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Without a usable val the field keeps its default of false.
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    invertIfNegative = ChartsEnumUtil.parseBoolean(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("order") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    order = Integer.parseInt(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("pictureOptions") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                pictureOptions = new PictureOptions(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("shape") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    shapeType = ChartsEnumUtil.parseShapeType(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("spPr") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartShapeProperties = new ChartShapeProperties(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("trendline") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                Trendline trendline = new Trendline(xmlStreamReader);
                trendlines.add(trendline);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("tx") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                seriesText = new SeriesText(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("val") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The local name val here is the values child element, not the val attribute read
                // by the other branches.
                values = new Values(xmlStreamReader);
            }

            // This is tested after the start checks so the loop stops on the ser end element
            // without moving past it. The calling chart loop relies on that position.
            if (xmlStreamReader.get().isEndElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("ser") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            xmlStreamReader.get().next();
        }
    }


    /**
     * Clones the object.
     *
     * @return BarChartSerie object
     */
    @Override
    public BarChartSerie clone() {
        // The new series brings its own default shape properties, which are replaced below by a
        // clone of this series' properties.
        BarChartSerie series = new BarChartSerie();
        if (categoryAxis!=null) {
            series.categoryAxis = categoryAxis.clone();
        }
        if (dataLabels!=null) {
            series.dataLabels = dataLabels.clone();
        }
        // Lists are copied item by item as clones, keeping their order, so the copy shares no list
        // or item with this series.
        for (DataPoint dataPoint : dataPoints) {
            series.dataPoints.add(dataPoint.clone());
        }
        if (errorBars!=null) {
            series.errorBars = errorBars.clone();
        }
        series.index = index;
        series.invertIfNegative = invertIfNegative;
        series.order = order;
        if (pictureOptions!=null) {
            series.pictureOptions = pictureOptions.clone();
        }
        series.shapeType = shapeType;
        // No null check is needed because chartShapeProperties is never null.
        series.chartShapeProperties = chartShapeProperties.clone();
        for (Trendline trendline : trendlines) {
            series.trendlines.add(trendline.clone());
        }
        if (seriesText!=null) {
            series.seriesText = seriesText.clone();
        }
        if (values!=null) {
            series.values = values.clone();
        }
        return series;
    }


    /**
     * Returns the details of the category axis.
     *
     * @return CategoryAxis object
     */
    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }


    /**
     * Returns the details of the shape properties for this object.
     *
     * @return ChartShapeProperties object
     */
    public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
    }


    /**
     * Returns the details of the data labels of the Bar Chart series.
     *
     * @return DataLabels object
     */
    public DataLabels getDataLabels() {
        return dataLabels;
    }


    /**
     * Returns details of the data points of the Bar Chart series.
     *
     * @return DataPoint object
     */
    public List<DataPoint> getDataPoints() {
        // Returns the live list. There is no setter, so data points are added through this list.
        return dataPoints;
    }


    /**
     * Returns the details of the error bars.
     *
     * @return ErrorBars object
     */
    public ErrorBars getErrorBars() {
        return errorBars;
    }


    /**
     * Returns the series index.
     *
     * @return int object
     */
    public int getIndex() {
        return index;
    }


    /**
     * Returns the order of the series in a chart.
     *
     * @return int object
     */
    public int getOrder() {
        return order;
    }


    /**
     * Returns the picture options for this chart.
     *
     * @return PictureOptions object
     */
    public PictureOptions getPictureOptions() {
        return pictureOptions;
    }


    /**
     * Returns the series text.
     *
     * @return SeriesText object
     */
    public SeriesText getSeriesText() {
        return seriesText;
    }


    /**
     * Returns the type of shape to use for this shape.
     *
     * @return ShapeType object
     */
    public ShapeType getShapeType() {
        return shapeType;
    }


    /**
     * Returns details of the trend lines.
     *
     * @return Trendline objects
     */
    public List<Trendline> getTrendlines() {
        // Returns the live list, which is how trend lines are added or removed.
        return trendlines;
    }


    /**
     * Returns the details of the chart values for the series.
     *
     * @return Values object
     */
    public Values getValues() {
        return values;
    }


    /**
     * Returns true if the negative points in the series have inverse fill.
     *
     * @return boolean object
     */
    public boolean isInvertIfNegative() {
        return invertIfNegative;
    }


    /**
     * Sets the details of the category axis.
     *
     * @param categoryAxis CategoryAxis object
     * @return void
     */
    public void setCategoryAxis(CategoryAxis categoryAxis) {
        this.categoryAxis = categoryAxis;
    }


    /**
     * Sets the details of the data labels of the Bar Chart series.
     *
     * @param dataLabels DataLabels object
     * @return void
     */
    public void setDataLabels(DataLabels dataLabels) {
        this.dataLabels = dataLabels;
    }


    /**
     * Sets the details of the error bars.
     *
     * @param errorBars ErrorBars object
     * @return void
     */
    public void setErrorBars(ErrorBars errorBars) {
        this.errorBars = errorBars;
    }


    /**
     * Sets the series index.
     *
     * @param index int object
     * @return void
     */
    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * Sets whether negative points in the series have inverse fill.
     *
     * @param invertIfNegative boolean object
     * @return void
     */
    public void setInvertIfNegative(boolean invertIfNegative) {
        this.invertIfNegative = invertIfNegative;
    }


    /**
     * Sets the order of the series in a chart.
     *
     * @param order int object
     * @return void
     */
    public void setOrder(int order) {
        this.order = order;
    }


    /**
     * Sets the picture options for this chart.
     *
     * @param pictureOptions PictureOptions object
     * @return void
     */
    public void setPictureOptions(PictureOptions pictureOptions) {
        this.pictureOptions = pictureOptions;
    }


    /**
     * Sets the series text.
     *
     * @param seriesText SeriesText object
     * @return void
     */
    public void setSeriesText(SeriesText seriesText) {
        this.seriesText = seriesText;
    }


    /**
     * Sets the type of shape to use for this shape.
     *
     * @param shapeType ShapeType object
     * @return void
     */
    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }


    /**
     * Sets the details of the chart values for the series.
     *
     * @param values Values object
     * @return void
     */
    public void setValues(Values values) {
        this.values = values;
    }


    /**
     * Returns the XML string for this BarChartSerie.
     *
     * @return String object
     */
    @Override
    public String toString() {
        // Elements are written in the fixed order idx, order, tx, spPr, invertIfNegative,
        // pictureOptions, dPt, dLbls, trendline, errBars, cat, val, shape. This matches the
        // sequence the chart schema requires for a bar series.
        String buffer = "<c:ser>";
        if (index>=0) {
            // This replaces rather than appends, which gives the same result because buffer still
            // holds only the opening tag.
            buffer = "<c:ser><c:idx val=\"" + index + "\" />";
        }
        if (order>=0) {
            buffer = buffer + "<c:order val=\"" + order + "\" />";
        }
        if (seriesText!=null) {
            buffer = buffer + seriesText.toString();
        }
        // Shape properties are serialized first and then tested with isEmptyShapeProperties, so an
        // unused default object adds nothing to the output.
        String shapeString = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeString)) {
            buffer = buffer + shapeString;
        }
        // Only true is written and false is left out, unlike varyColors on the chart, which always
        // writes 0 or 1.
        if (invertIfNegative) {
            buffer = buffer + "<c:invertIfNegative val=\"1\" />";
        }
        if (pictureOptions!=null) {
            buffer = buffer + pictureOptions.toString();
        }
        for (int i=0;i<dataPoints.size();i++) {
            buffer = buffer + dataPoints.get(i).toString();
        }
        if (dataLabels!=null) {
            buffer = buffer + dataLabels.toString();
        }
        for (int i=0;i<trendlines.size();i++) {
            buffer = buffer + trendlines.get(i).toString();
        }
        if (errorBars!=null) {
            buffer = buffer + errorBars.toString();
        }
        if (categoryAxis!=null) {
            buffer = buffer + categoryAxis.toString();
        }
        if (values!=null) {
            buffer = buffer + values.toString();
        }
        // NONE means no shape element is written.
        if (shapeType!=ShapeType.NONE) {
            buffer = buffer + "<c:shape val=\"" + ChartsEnumUtil.shapeTypeToString(shapeType) + "\" />";
        }
        buffer = buffer + "</c:ser>";
        return buffer;
    }

}
