package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a bar chart.
 */
public class BarChart extends Chart {


    /**
     * Axis identifiers use -1 to mean "not set". toString writes an axId only when the value is
     * above -1, so 0 is a valid identifier and is written.
     */
    private long firstAxisId = -1;
    private BarDirection direction = BarDirection.NONE;
    private DataLabels dataLabels;
    /**
     * -1 means there is no gapWidth. Only values of 0 or more are written.
     */
    private int gapWidth = -1;
    private BarGrouping grouping = BarGrouping.NONE;
    /**
     * Integer.MAX_VALUE means there is no overlap. Only values from -100 to 100 are written, so
     * any value read or set outside that range is left out of the output.
     */
    private int overlap = Integer.MAX_VALUE;
    private List<BarChartSerie> series = new ArrayList<BarChartSerie>();
    private long secondAxisId = -1;
    private SeriesLines seriesLines;
    private boolean varyColors;


    /**
     * A chart built here keeps every default, so its toString gives only the opening tag,
     * varyColors 0 and the closing tag.
     */
    public BarChart() {
    }


    /**
     * Creates the chart from the XML stream reader.
     *
     * @param xmlStreamReader XMLStreamReader object
     * @throws XMLStreamException error reading the xml stream
     */
    BarChart(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // The reader is expected on the barChart start element or inside it. Reading returns with
        // the reader on the barChart end element.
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
        // Each pass tests the current event once against the known children, then tests for the
        // barChart end, then advances. BarChartSerie returns with the reader on its ser end
        // element. That event is neither a start element nor the barChart end, so the next() below
        // moves on to the following sibling. Unknown elements are passed over one event at a time.
        while (true) {
                if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("axId") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // axId appears twice. The first usable value fills firstAxisId and the second
                // fills secondAxisId, and any further axId is ignored. A missing or empty val is
                // skipped, and a non-numeric one throws NumberFormatException out of the reader.
                String id = xmlStreamReader.get().getAttributeValue(null, "val");
                if (id!=null && id.length()>0) {
                    // A parsed id of -1 still looks like an empty slot, so the next axId lands in
                    // the same slot again.
                    if (firstAxisId==-1) {
                        firstAxisId = Long.parseLong(id);
                    }
                    else if (secondAxisId==-1) {
                        secondAxisId = Long.parseLong(id);
                    }
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("barDir") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    direction = ChartsEnumUtil.parseBarDirection(value);
                }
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
                    xmlStreamReader.get().getLocalName().equals("gapWidth") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    // Integer.parseInt throws on a non-numeric val. The value is not range-checked
                    // here, only when it is written.
                    gapWidth = Integer.parseInt(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("grouping") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    grouping = ChartsEnumUtil.parseBarGrouping(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("overlap") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    overlap = Integer.parseInt(value);
                }
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("ser") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                BarChartSerie serie = new BarChartSerie(xmlStreamReader);
                series.add(serie);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("serLines") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                seriesLines = new SeriesLines(xmlStreamReader);
            }
            else if (xmlStreamReader.get().isStartElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("varyColors") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value!=null && value.length()>0) {
                    varyColors = ChartsEnumUtil.parseBoolean(value);
                }
            }

            // This is checked after the start-element tests so the loop ends on the barChart end
            // element without advancing past it.
            if (xmlStreamReader.get().isEndElement() &&
                    xmlStreamReader.get().getLocalName()!=null &&
                    xmlStreamReader.get().getNamespaceURI()!=null &&
                    xmlStreamReader.get().getLocalName().equals("barChart") &&
                    xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            xmlStreamReader.get().next();
        }
    }


    /**
     * Clones the object.
     *
     * @return BarChart object
     */
    @Override
    public BarChart clone() {
        // The copy is deep: data labels, each series and the series lines are cloned, so editing
        // the copy leaves this chart unchanged. Null parts stay null in the copy.
        BarChart barChart = new BarChart();
        barChart.firstAxisId = firstAxisId;
        barChart.direction = direction;
        if (dataLabels!=null) {
            barChart.dataLabels=dataLabels.clone();
        }
        barChart.gapWidth = gapWidth;
        barChart.grouping = grouping;
        barChart.overlap = overlap;
        for (BarChartSerie serie : series) {
            barChart.series.add(serie.clone());
        }
        barChart.secondAxisId = secondAxisId;
        if (seriesLines!=null) {
            barChart.seriesLines = seriesLines.clone();
        }
        barChart.varyColors = varyColors;
        return barChart;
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
     * Returns the direction of the bar chart.
     *
     * @return BarDirection object
     */
    public BarDirection getDirection() {
        return direction;
    }


    /**
     * Returns the first axis identifier for this chart.
     *
     * @return long object
     */
    public long getFirstAxisID() {
        return firstAxisId;
    }


    /**
     * Returns the gap width.
     *
     * @return int object
     */
    public int getGapWidth() {
        return gapWidth;
    }


    /**
     * Returns the grouping for the charts.
     *
     * @return BarGrouping object
     */
    public BarGrouping getGrouping() {
        return grouping;
    }


    /**
     * Returns the overlap between two bars in percent.
     *
     * @return int object
     */
    public int getOverlap() {
        return overlap;
    }


    /**
     * Returns the second axis identifier for this chart.
     *
     * @return long object
     */
    public long getSecondAxisID() {
        return secondAxisId;
    }


    /**
     * Returns the details of the bar chart series.
     *
     * @return BarChartSerie objects
     */
    public List<BarChartSerie> getSeries() {
        // Returns the live list, not a copy. Series are added or removed through it, and the list
        // order is the order toString writes.
        return series;
    }


    /**
     * Returns the details of the series line in the bar graph.
     *
     * @return SeriesLines object
     */
    public SeriesLines getSeriesLines() {
        return seriesLines;
    }


    /**
     * Returns true if the colors vary by each point.
     *
     * @return boolean object
     */
    public boolean hasVaryColors() {
        return varyColors;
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
     * Sets the direction of the bar chart.
     *
     * @param direction BarDirection object
     * @return void
     */
    public void setDirection(BarDirection direction) {
        this.direction = direction;
    }


    /**
     * Sets the first axis identifier for this chart.
     *
     * @param firstAxisId long object
     * @return void
     */
    public void setFirstAxisID(long firstAxisId) {
        this.firstAxisId = firstAxisId;
    }


    /**
     * Sets the gap width.
     *
     * @param gapWidth int object
     * @return void
     */
    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
    }


    /**
     * Sets the grouping for the charts.
     *
     * @param grouping BarGrouping object
     * @return void
     */
    public void setGrouping(BarGrouping grouping) {
        this.grouping = grouping;
    }


    /**
     * Sets the overlap between two bars in percent.
     *
     * @param overlap int object
     * @return void
     */
    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }


    /**
     * Sets the second axis identifier for this chart.
     *
     * @param secondAxisId long object
     * @return void
     */
    public void setSecondAxisID(long secondAxisId) {
        this.secondAxisId = secondAxisId;
    }


    /**
     * Sets the details of the series line in the bar graph.
     *
     * @param seriesLines SeriesLines object
     * @return void
     */
    public void setSeriesLines(SeriesLines seriesLines) {
        this.seriesLines = seriesLines;
    }


    /**
     * Sets whether to vary the colors by each point.
     *
     * @param varyColors boolean object
     * @return void
     */
    public void setVaryColors(boolean varyColors) {
        this.varyColors = varyColors;
    }


    /**
     * Returns the XML string for this BarChart.
     *
     * @return String object
     */
    @Override
    public String toString() {
        // The element order below is fixed: barDir, grouping, varyColors, ser, dLbls, gapWidth,
        // overlap, serLines, then the two axId elements. This matches the sequence the chart
        // schema requires. The c: prefix is not declared here, so the enclosing document has to
        // bind it to the chart namespace.
        String buffer = "<c:barChart>";
        if (direction!=BarDirection.NONE) {
            // This replaces rather than appends, which gives the same result because buffer still
            // holds only the opening tag.
            buffer = "<c:barChart><c:barDir val=\"" + ChartsEnumUtil.barDirectionToString(direction) + "\" />";
        }
        if (grouping!=BarGrouping.NONE) {
            buffer = buffer + "<c:grouping val=\"" + ChartsEnumUtil.barGroupingToString(grouping) + "\" />";
        }
        // varyColors is always written, as 1 or 0, unlike the other optional settings.
        if (varyColors) {
            buffer = buffer + "<c:varyColors val=\"1\" />";
        }
        else {
            buffer = buffer + "<c:varyColors val=\"0\" />";
        }
        for (int i=0;i<series.size();i++) {
            buffer = buffer + series.get(i).toString();
        }
        if (dataLabels!=null) {
            buffer = buffer + dataLabels.toString();
        }
        if (gapWidth>=0) {
            buffer = buffer + "<c:gapWidth val=\"" + gapWidth + "\" />";
        }
        // For example, 100 and -100 are written, while 101 or the default Integer.MAX_VALUE
        // produce no overlap element.
        if (overlap>-101 && overlap<101) {
            buffer = buffer + "<c:overlap val=\"" + overlap + "\" />";
        }
        if (seriesLines!=null) {
            buffer = buffer + seriesLines.toString();
        }
        if (firstAxisId> -1) {
            buffer = buffer + "<c:axId val=\"" + firstAxisId + "\" />";
        }
        if (secondAxisId> -1) {
            buffer = buffer + "<c:axId val=\"" + secondAxisId + "\" />";
        }
        buffer = buffer + "</c:barChart>";
        return buffer;
    }

}
