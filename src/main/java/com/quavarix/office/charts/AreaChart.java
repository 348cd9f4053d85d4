/*
 * Models a two-axis area chart group. It parses an areaChart element from a shared streaming
 * reader, exposes its parts through getters and setters, deep-copies itself, and writes itself
 * back as markup. Axis IDs and gapDepth start at -1 as the unset marker, and grouping starts at
 * NONE. parse replaces these only for elements carrying a non-empty val, and toString omits any
 * value still at its marker. Up to two axId elements fill the slots in order, and each ser element
 * appends a series.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class AreaChart extends Chart {
    private DataLabels dataLabels;
    private DropLines dropLines;
    /**
     * -1 means unset. toString writes only values above -1, so a negative ID passed to
     * setFirstAxisID is also omitted.
     */
    private long firstAxisID;
    /**
     * -1 means unset. toString writes values of 0 and above.
     */
    private int gapDepth;
    private Grouping grouping;
    /**
     * Created by both constructors, so clone and toString iterate it without null checks.
     */
    private List<AreaChartSerie> series;
    private long secondAxisID;
    private boolean varyColors;

    /**
     * Blank state, with both IDs and gapDepth at -1, grouping NONE and no series. clone copies
     * fields into it.
     */
    public AreaChart() {
        this.firstAxisID = -1L;
        this.secondAxisID = -1L;
        this.gapDepth = -1;
        this.grouping = Grouping.NONE;
        this.series = new ArrayList<>();
    }

    /**
     * Precondition: the reader is at or inside an areaChart element. Parsing ends on the areaChart
     * end tag in the chart namespace.
     */
    AreaChart(InternalXMLStreamReader r) throws XMLStreamException {
        this.firstAxisID = -1L;
        this.secondAxisID = -1L;
        this.gapDepth = -1;
        this.grouping = Grouping.NONE;
        this.series = new ArrayList<>();
        this.parse(r);
    }

    /**
     * Each pass checks the current event against the known children in the chart namespace, then
     * stops on the areaChart end tag or steps one event. Unknown elements or other namespaces are
     * skipped. A repeated single element overwrites the earlier value.
     */
    private void parse(InternalXMLStreamReader r) throws XMLStreamException {
        while (true) {
            AreaChartSerie areaChartSerie;
            if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("axId")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String axIdVal = r.get().getAttributeValue(null, "val");
                if (axIdVal != null && axIdVal.length() > 0) {
                    // axId elements fill the first unset axis ID in order
                    if (this.firstAxisID == -1L) {
                        // The val is parsed as a long, so a val outside long range throws
                        // NumberFormatException. An explicit -1 leaves the slot open
                        // for the next axId. A third axId is ignored.
                        this.firstAxisID = Long.parseLong(axIdVal);
                    } else if (this.secondAxisID == -1L) {
                        // For example, axId values -1, 7 and 8 give a first ID of 7 and a second
                        // of 8, because the -1 left the first slot open.
                        this.secondAxisID = Long.parseLong(axIdVal);
                    }
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("dLbls")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.dataLabels = new DataLabels(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("dropLines")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.dropLines = new DropLines(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("gapDepth")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String gapDepthVal = r.get().getAttributeValue(null, "val");
                if (gapDepthVal != null && gapDepthVal.length() > 0) {
                    // Integer.parseInt throws NumberFormatException for non-integer text. For
                    // example, val "40" stores 40.
                    this.gapDepth = Integer.parseInt(gapDepthVal);
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("grouping")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String groupingVal = r.get().getAttributeValue(null, "val");
                if (groupingVal != null && groupingVal.length() > 0) {
                    // Only non-empty text reaches the parser. A missing or empty val keeps
                    // grouping at NONE.
                    this.grouping = ChartsEnumUtil.parseGrouping(groupingVal);
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("ser")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                areaChartSerie = new AreaChartSerie(r);
                // Series are appended in document order and written back in that order.
                this.series.add(areaChartSerie);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("varyColors")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String varyColorsVal = r.get().getAttributeValue(null, "val");
                if (varyColorsVal != null && varyColorsVal.length() > 0) {
                    this.varyColors = ChartsEnumUtil.parseBoolean(varyColorsVal);
                }
            }

            if (r.get().isEndElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("areaChart")
                    && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            r.get().next();
        }
    }

    @Override
    public AreaChart clone() {
        // The copy gets its own series list from the no-argument constructor. Data labels, drop
        // lines and each series are cloned, and a null part stays null. IDs, gapDepth, grouping
        // and varyColors are copied by value.
        var other = new AreaChart();
        other.firstAxisID = this.firstAxisID;
        other.secondAxisID = this.secondAxisID;
        if (this.dataLabels != null) {
            other.dataLabels = this.dataLabels.clone();
        }

        if (this.dropLines != null) {
            other.dropLines = this.dropLines.clone();
        }

        other.gapDepth = this.gapDepth;
        other.grouping = this.grouping;
        for (var areaChartSerie : this.series) {
            other.series.add(areaChartSerie.clone());
        }

        other.varyColors = this.varyColors;
        return other;
    }

    public DataLabels getDataLabels() {
        return this.dataLabels;
    }

    public DropLines getDropLines() {
        return this.dropLines;
    }

    public long getFirstAxisID() {
        return this.firstAxisID;
    }

    public int getGapDepth() {
        return this.gapDepth;
    }

    public Grouping getGrouping() {
        return this.grouping;
    }

    public long getSecondAxisID() {
        return this.secondAxisID;
    }

    /**
     * Returns the live list, so changes made through it affect this chart.
     */
    public List<AreaChartSerie> getSeries() {
        return this.series;
    }

    public boolean hasVaryColors() {
        return this.varyColors;
    }

    public void setDataLabels(DataLabels dataLabels) {
        this.dataLabels = dataLabels;
    }

    public void setDropLines(DropLines dropLines) {
        this.dropLines = dropLines;
    }

    public void setFirstAxisID(long firstAxisID) {
        this.firstAxisID = firstAxisID;
    }

    public void setGapDepth(int gapDepth) {
        this.gapDepth = gapDepth;
    }

    public void setGrouping(Grouping grouping) {
        this.grouping = grouping;
    }

    public void setSecondAxisID(long secondAxisID) {
        this.secondAxisID = secondAxisID;
    }

    public void setVaryColors(boolean varyColors) {
        this.varyColors = varyColors;
    }

    @Override
    public String toString() {
        // Writes children in this order: grouping, varyColors, series, dLbls, dropLines, gapDepth,
        // then the two axis IDs. For example, grouping NONE with nothing else set yields
        // <c:areaChart><c:varyColors val="0" /></c:areaChart>.
        String s = "<c:areaChart>";
        if (this.grouping != Grouping.NONE) {
            s = "<c:areaChart><c:grouping val=\"" + ChartsEnumUtil.groupingToString(this.grouping) + "\" />";
        }

        // varyColors is always written, as 1 or 0, even when no varyColors element was read.
        if (this.varyColors) {
            s = s + "<c:varyColors val=\"1\" />";
        } else {
            s = s + "<c:varyColors val=\"0\" />";
        }

        int i;
        for (i = 0; i < this.series.size(); ++i) {
            s = s + this.series.get(i).toString();
        }

        if (this.dataLabels != null) {
            s = s + this.dataLabels.toString();
        }

        if (this.dropLines != null) {
            s = s + this.dropLines.toString();
        }

        if (this.gapDepth >= 0) {
            s = s + "<c:gapDepth val=\"" + this.gapDepth + "\" />";
        }

        // Each ID appears only if it is above -1. For example, a first ID of 3 and a second of -1
        // writes only <c:axId val="3" />.
        if (this.firstAxisID > -1L) {
            s = s + "<c:axId val=\"" + this.firstAxisID + "\" />";
        }

        if (this.secondAxisID > -1L) {
            s = s + "<c:axId val=\"" + this.secondAxisID + "\" />";
        }

        s = s + "</c:areaChart>";
        return s;
    }
}
