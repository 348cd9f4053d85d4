package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Line3DChart extends Chart {
    private DataLabels dataLabels;
    private DropLines dropLines;
    /**
     * -1 marks an unset axis slot both while parsing and in toString, which writes an ID only when
     * it is above -1, so 0 is kept and written.
     */
    private long firstAxisID = -1L;
    /**
     * -1 means no gap depth; toString writes the value only when it is 0 or more.
     */
    private int gapDepth = -1;
    /**
     * NONE keeps the grouping element out of the output.
     */
    private Grouping grouping = Grouping.NONE;
    /**
     * Series are kept in the order they were read or added, and toString writes them in that
     * order.
     */
    private List<LineChartSerie> series = new ArrayList<>();
    private long secondAxisID = -1L;
    private long thirdAxisID = -1L;
    /**
     * Unlike the other fields, this one is always written, as 1 or 0.
     */
    private boolean varyColors;

    public Line3DChart() {
    }

    /**
     * Package-private; the chart-level parser hands over its reader, which this leaves positioned
     * on the closing line3DChart event.
     */
    Line3DChart(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    /**
     * Elements are matched by local name and namespace URI only, so any prefix works and elements
     * from other namespaces fall through to next() and are skipped. The current event is handled
     * before the end check, so the loop starts from wherever the reader already is.
     */
    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                // Long.parseLong throws NumberFormatException on a non-numeric value or one
                // outside long range. A parsed -1 leaves its slot
                // looking unset, so the next axId fills that same slot. A fourth axId is ignored.
                if (val != null && val.length() > 0) {
                    // axis IDs fill the first, second and third slot in order
                    if (this.firstAxisID == -1) {
                        this.firstAxisID = Long.parseLong(val);
                    } else if (this.secondAxisID == -1) {
                        this.secondAxisID = Long.parseLong(val);
                    } else if (this.thirdAxisID == -1) {
                        this.thirdAxisID = Long.parseLong(val);
                    }
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The DataLabels constructor takes over the shared reader and moves it forward; a
                // second dLbls would replace the first.
                this.dataLabels = new DataLabels(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.dropLines = new DropLines(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gapDepth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    // Integer.parseInt throws NumberFormatException on bad text. A negative value
                    // is stored but then dropped by toString, because toString writes only values
                    // of 0 or more.
                    this.gapDepth = Integer.parseInt(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grouping") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    this.grouping = ChartsEnumUtil.parseGrouping(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Every ser element adds a new series, so repeated elements accumulate rather than
                // replace.
                this.series.add(new LineChartSerie(reader));
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    this.varyColors = ChartsEnumUtil.parseBoolean(val);
                }
            }
            // Only the closing line3DChart in the chart namespace ends parsing. It is tested after
            // dispatch, so an end event is never mistaken for a start element.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("line3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            // Moves to the next event when nothing ended the loop, including after a child
            // constructor returned.
            reader.get().next();
        }
    }

    @Override
    public Line3DChart clone() {
        // Child objects and each series are cloned, so the copy gets its own series list and does
        // not share those objects with this chart.
        Line3DChart copy = new Line3DChart();
        copy.firstAxisID = this.firstAxisID;
        copy.secondAxisID = this.secondAxisID;
        copy.thirdAxisID = this.thirdAxisID;
        if (this.dataLabels != null) {
            copy.dataLabels = this.dataLabels.clone();
        }
        if (this.dropLines != null) {
            copy.dropLines = this.dropLines.clone();
        }
        copy.gapDepth = this.gapDepth;
        copy.grouping = this.grouping;
        for (LineChartSerie serie : this.series) {
            copy.series.add(serie.clone());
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

    public int getGapDepth() {
        return this.gapDepth;
    }

    public Grouping getGrouping() {
        return this.grouping;
    }

    public long getSecondAxisID() {
        return this.secondAxisID;
    }

    public List<LineChartSerie> getSeries() {
        // Returns the live list, so adding or removing through it changes what toString writes.
        return this.series;
    }

    public long getThirdAxisID() {
        return this.thirdAxisID;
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

    public void setThirdAxisID(long thirdAxisID) {
        this.thirdAxisID = thirdAxisID;
    }

    public void setVaryColors(boolean varyColors) {
        this.varyColors = varyColors;
    }

    @Override
    public String toString() {
        String ret;
        // Grouping, when present, goes straight after the opening tag, before varyColors and the
        // series.
        if (this.grouping != Grouping.NONE) {
            ret = "<c:line3DChart><c:grouping val=\"" + ChartsEnumUtil.groupingToString(this.grouping) + "\" />";
        } else {
            ret = "<c:line3DChart>";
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
        // With gapDepth 150 this appends gapDepth val="150"; with -1 nothing is appended.
        if (this.gapDepth >= 0) {
            ret = (ret + "<c:gapDepth val=\"") + this.gapDepth + "\" />";
        }
        // Each slot is checked on its own, so first 5, second -1 and third 7 give two axId
        // elements, 5 then 7.
        if (this.firstAxisID > -1) {
            ret = (ret + "<c:axId val=\"") + this.firstAxisID + "\" />";
        }
        if (this.secondAxisID > -1) {
            ret = (ret + "<c:axId val=\"") + this.secondAxisID + "\" />";
        }
        if (this.thirdAxisID > -1) {
            ret = (ret + "<c:axId val=\"") + this.thirdAxisID + "\" />";
        }
        return ret + "</c:line3DChart>";
    }
}
