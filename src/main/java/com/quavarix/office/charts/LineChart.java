/*
 * Reads a 2-D line chart group from a streaming XML reader into fields, lets callers read and
 * replace them, copies them in clone, and writes them back as chart markup in toString. The reader
 * constructor loops over events until the closing lineChart element. It fills two axis IDs,
 * grouping, marker, smoothing and vary-colors flags, data labels, drop lines, high-low lines,
 * up-down bars and the series list. toString writes them in a fixed order. It omits axis IDs at
 * -1, a grouping of NONE, null child objects and a false marker flag.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class LineChart extends Chart {
    private DataLabels dataLabels;
    private DropLines dropLines;
    /**
     * -1 marks an empty axis slot for both the parser and toString; only IDs above -1 are written.
     */
    private long firstAxisID = -1L;
    /**
     * NONE means toString writes no grouping element.
     */
    private Grouping grouping = Grouping.NONE;
    private HiLowLines hiLowLines;
    /**
     * Series keep the order they were parsed or added, and toString writes them in that order.
     */
    private List<LineChartSerie> series = new ArrayList<>();
    private long secondAxisID = -1L;
    /**
     * Set from the marker element; toString writes it only when true, so a parsed marker val of 0
     * is not written back.
     */
    private boolean showMarker;
    /**
     * Set from the smooth element and always written, as 1 or 0.
     */
    private boolean smoothing;
    private UpDownBars upDownBars;
    private boolean varyColors;

    public LineChart() {
    }

    /**
     * Package-private constructor used while parsing; it returns with the shared reader on the
     * closing lineChart end event.
     */
    LineChart(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    /**
     * Dispatch compares local name and namespace URI, so the prefix does not matter. Unrecognised
     * elements and elements from other namespaces are skipped by the next() call at the bottom of
     * the loop.
     */
    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                // Long.parseLong throws NumberFormatException on a non-numeric value or one
                // outside long range. A parsed -1 leaves its slot
                // looking unset, so the next axId fills that same slot. A third or later axId is
                // ignored.
                if (val != null && val.length() > 0) {
                    // axis IDs fill the first and second slot in order
                    if (this.firstAxisID == -1) {
                        this.firstAxisID = Long.parseLong(val);
                    } else if (this.secondAxisID == -1) {
                        this.secondAxisID = Long.parseLong(val);
                    }
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The DataLabels constructor consumes events from the same reader; a later dLbls
                // replaces an earlier one.
                this.dataLabels = new DataLabels(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.dropLines = new DropLines(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grouping") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    this.grouping = ChartsEnumUtil.parseGrouping(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hiLowLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Like the other child objects, a repeated hiLowLines keeps only the last one
                // parsed.
                this.hiLowLines = new HiLowLines(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    // ChartsEnumUtil.parseBoolean turns the attribute text into the flag; an empty
                    // or missing val leaves the previous value.
                    this.showMarker = ChartsEnumUtil.parseBoolean(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Each ser element appends a new series, so several ser elements yield several
                // entries.
                this.series.add(new LineChartSerie(reader));
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("smooth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    this.smoothing = ChartsEnumUtil.parseBoolean(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("upDownBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The UpDownBars constructor advances the shared reader through its own element
                // before control returns here.
                this.upDownBars = new UpDownBars(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    this.varyColors = ChartsEnumUtil.parseBoolean(val);
                }
            }
            // The end check runs after dispatch, and only the closing lineChart in the chart
            // namespace stops the loop.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lineChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            // Advances past the current event, whether it was handled, skipped or left by a child
            // constructor.
            reader.get().next();
        }
    }

    @Override
    public LineChart clone() {
        // Child objects and each series are cloned, so edits to the copy's series list or children
        // do not reach this chart's objects.
        LineChart copy = new LineChart();
        copy.firstAxisID = this.firstAxisID;
        copy.secondAxisID = this.secondAxisID;
        if (this.dataLabels != null) {
            copy.dataLabels = this.dataLabels.clone();
        }
        if (this.dropLines != null) {
            copy.dropLines = this.dropLines.clone();
        }
        copy.grouping = this.grouping;
        if (this.hiLowLines != null) {
            copy.hiLowLines = this.hiLowLines.clone();
        }
        copy.showMarker = this.showMarker;
        for (LineChartSerie serie : this.series) {
            copy.series.add(serie.clone());
        }
        copy.smoothing = this.smoothing;
        if (this.upDownBars != null) {
            copy.upDownBars = this.upDownBars.clone();
        }
        copy.varyColors = this.varyColors;
        return copy;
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

    public Grouping getGrouping() {
        return this.grouping;
    }

    public HiLowLines getHiLowLines() {
        return this.hiLowLines;
    }

    public long getSecondAxisID() {
        return this.secondAxisID;
    }

    public List<LineChartSerie> getSeries() {
        // Returns the live list, so callers can add or remove series and toString reflects it.
        return this.series;
    }

    public UpDownBars getUpDownBars() {
        return this.upDownBars;
    }

    public boolean hasVaryColors() {
        return this.varyColors;
    }

    public boolean isShowMarker() {
        return this.showMarker;
    }

    public boolean isSmoothing() {
        return this.smoothing;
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

    public void setGrouping(Grouping grouping) {
        this.grouping = grouping;
    }

    public void setHiLowLines(HiLowLines hiLowLines) {
        this.hiLowLines = hiLowLines;
    }

    public void setSecondAxisID(long secondAxisID) {
        this.secondAxisID = secondAxisID;
    }

    public void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
    }

    public void setSmoothing(boolean smoothing) {
        this.smoothing = smoothing;
    }

    public void setUpDownBars(UpDownBars upDownBars) {
        this.upDownBars = upDownBars;
    }

    public void setVaryColors(boolean varyColors) {
        this.varyColors = varyColors;
    }

    @Override
    public String toString() {
        String ret;
        if (this.grouping != Grouping.NONE) {
            // Grouping goes right after the opening tag, before varyColors, only when it is not
            // NONE.
            ret = "<c:lineChart><c:grouping val=\"" + ChartsEnumUtil.groupingToString(this.grouping) + "\" />";
        } else {
            ret = "<c:lineChart>";
        }
        if (this.varyColors) {
            ret = ret + "<c:varyColors val=\"1\" />";
        } else {
            ret = ret + "<c:varyColors val=\"0\" />";
        }
        for (int i = 0; i < this.series.size(); i++) {
            ret = ret + this.series.get(i).toString();
        }
        if (this.dataLabels != null) {
            ret = ret + this.dataLabels.toString();
        }
        if (this.dropLines != null) {
            ret = ret + this.dropLines.toString();
        }
        if (this.hiLowLines != null) {
            ret = ret + this.hiLowLines.toString();
        }
        if (this.upDownBars != null) {
            ret = ret + this.upDownBars.toString();
        }
        // Marker sits after the child objects and before smooth; false writes nothing rather than
        // val 0.
        if (this.showMarker) {
            ret = ret + "<c:marker val=\"1\" />";
        }
        if (this.smoothing) {
            ret = ret + "<c:smooth val=\"1\" />";
        } else {
            ret = ret + "<c:smooth val=\"0\" />";
        }
        // Each slot is checked on its own: first 3 and second 9 give two axId elements in that
        // order, first 0 and second -1 give only axId val 0.
        if (this.firstAxisID > -1) {
            ret = (ret + "<c:axId val=\"") + this.firstAxisID + "\" />";
        }
        if (this.secondAxisID > -1) {
            ret = (ret + "<c:axId val=\"") + this.secondAxisID + "\" />";
        }
        return ret + "</c:lineChart>";
    }
}
