/*
 * Models a 2D pie chart as pie series, optional data labels, a vary-colors flag and the first
 * slice angle. readXml streams chart-namespace children up to the closing pieChart tag. It
 * delegates ser to PieChartSerie and dLbls to DataLabels, and takes the two simple values from val
 * attributes. toString writes everything back as a c:pieChart fragment, and clone deep-copies the
 * series and labels. The angle uses -1 as its unset marker, which toString treats as absent.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Pie Chart
 */
public class PieChart extends Chart {

    /**
     * Data labels
     */
    private DataLabels dataLabels;

    /**
     * First slice angle
     */
    private int firstSliceAngle = -1;

    /**
     * Chart series
     */
    private List<PieChartSerie> series = new ArrayList<PieChartSerie>();

    /**
     * Vary colors 
     */
    private boolean varyColors;

    /**
     * Defaults are no series, no labels, colours not varied and angle -1, so only varyColors
     * appears in the output.
     */
    public PieChart() {

    }

    /**
     * Reads from the current event until the closing pieChart tag in the chart namespace and
     * leaves the reader on that tag.
     */
    PieChart(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        readXml(xmlStreamReader);
    }

    private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        while (true) {
            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("ser")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Each ser is read to its closing tag by PieChartSerie and appended, so series
                // keep document order.
                PieChartSerie serie = new PieChartSerie(xmlStreamReader);
                series.add(serie);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("dLbls")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A repeated dLbls replaces the one read before it.
                dataLabels = new DataLabels(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("varyColors")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    varyColors = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("firstSliceAng")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // The angle is parsed as an int; non-numeric text throws NumberFormatException
                    // out of this constructor.
                    firstSliceAngle = Integer.parseInt(value);
                }
            }

            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("pieChart")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            // The reader moves on only after the end-tag check, so a return leaves it on
            // </c:pieChart>.
            xmlStreamReader.get().next();
        }
    }

    @Override
    public PieChart clone() {
        PieChart clone = new PieChart();
        if (dataLabels != null) {
            clone.dataLabels = dataLabels.clone();
        }
        // The angle is copied as is, including the -1 marker; series and labels are cloned so the
        // copy is independent.
        clone.firstSliceAngle = firstSliceAngle;
        for (PieChartSerie item : series) {
            clone.series.add(item.clone());
        }
        clone.varyColors = varyColors;

        return clone;
    }

    /**
     * Return data labels
     *
     * @return data labels
     */
    public DataLabels getDataLabels() {
        return dataLabels;
    }

    /**
     * First slice angle 
     *
     * @return first slice angle
     */
    public int getFirstSliceAngle() {
        return firstSliceAngle;
    }

    /**
     * Return chart series
     *
     * @return chart series
     */
    public List<PieChartSerie> getSeries() {
        // The live list is returned, so changes made through it alter this chart directly.
        return series;
    }

    /**
     * Indicate if colors are different for each serie
     *
     * @return ainsi si les series ont des couleurs differentes
     */
    public boolean hasVaryColors() {
        return varyColors;
    }

    /**
     * Change data labels
     *
     * @param value data labels
     */
    public void setDataLabels(DataLabels value) {
        dataLabels = value;
    }

    /**
     * Change angle for first slice
     *
     * @param value angle de depart 
     */
    public void setFirstSliceAngle(int value) {
        // Any int is stored, and only toString decides whether it is written: -1 clears the angle,
        // while values above 360 are kept but not written.
        firstSliceAngle = value;
    }

    /**
     * Change le fait que les series soient de couleur differentes
     *
     * @param value serie couleurs differentes ou non
     */
    public void setVaryColors(boolean value) {
        varyColors = value;
    }

    @Override
    public String toString() {
        String result;

        if (varyColors) {
            // varyColors is always emitted, with val 1 when true and 0 otherwise.
            result = "<c:pieChart><c:varyColors val=\"1\"/>";
        } else {
            result = "<c:pieChart><c:varyColors val=\"0\" />";
        }

        for (int i = 0; i < series.size(); i++) {
            result += series.get(i).toString();
        }

        if (dataLabels != null) {
            result += dataLabels.toString();
        }

        // Only angles from 0 through 360 are written: 90 gives <c:firstSliceAng val="90"/>, while
        // -1 or 400 emit nothing. The angle follows dLbls, completing the fixed order varyColors,
        // ser, dLbls, firstSliceAng.
        if (firstSliceAngle >= 0 && firstSliceAngle < 361) {
            result += "<c:firstSliceAng val=\"" + firstSliceAngle + "\"/>";
        }

        return result + "</c:pieChart>";
    }

}
