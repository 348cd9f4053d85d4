/*
 * Models a 3D pie chart as a list of pie series, optional data labels and a vary-colors flag.
 * readXml streams the chart-namespace children up to the closing pie3DChart tag. It hands each ser
 * element to PieChartSerie and each dLbls element to DataLabels, and reads varyColors from its val
 * attribute. toString emits the same structure as a c:pie3DChart fragment, and clone builds a deep
 * copy by cloning every series and the labels.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * 3D Pie chart
 */
public class Pie3DChart extends Chart {

    /**
     * Data labels
     */
    private DataLabels dataLabels;

    /**
     * Chart series
     */
    private List<PieChartSerie> series = new ArrayList<PieChartSerie>();

    /**
     * Vary colors 
     */
    private boolean varyColors;

    public Pie3DChart() {

    }

    /**
     * Reads from the current event until the closing pie3DChart tag and leaves the reader on that
     * tag.
     */
    Pie3DChart(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        readXml(xmlStreamReader);
    }

    private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        while (true) {
            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("ser")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // PieChartSerie reads the whole ser element and returns on its closing ser tag.
                // That tag is not pie3DChart, so this loop simply advances past it. Series are
                // appended in document order, and toString writes them back in that order.
                PieChartSerie serie = new PieChartSerie(xmlStreamReader);
                series.add(serie);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("dLbls")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A second dLbls element replaces the first; only the last one read is kept.
                dataLabels = new DataLabels(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("varyColors")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // An empty or missing val leaves varyColors at its previous value, false by
                    // default.
                    varyColors = ChartsEnumUtil.parseBoolean(value);
                }
            }

            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("pie3DChart")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            // Advancing only after the end-tag test keeps the reader on </c:pie3DChart> when the
            // method returns.
            xmlStreamReader.get().next();
        }
    }

    @Override
    public Pie3DChart clone() {
        Pie3DChart clone = new Pie3DChart();
        // Labels stay null in the copy when absent. Each series is cloned, so editing the copy's
        // list or its series leaves the original unchanged.
        if (dataLabels != null) {
            clone.dataLabels = dataLabels.clone();
        }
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
     * Return chart series
     *
     * @return chart series
     */
    public List<PieChartSerie> getSeries() {
        // The live list is returned, so callers add or remove series directly on this chart.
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

        // varyColors is always written, as 1 or 0, so a default chart serialises as
        // <c:pie3DChart><c:varyColors val="0" /></c:pie3DChart>.
        if (varyColors) {
            result = "<c:pie3DChart><c:varyColors val=\"1\"/>";
        } else {
            result = "<c:pie3DChart><c:varyColors val=\"0\" />";
        }

        // Children follow the fixed order varyColors, every ser, then dLbls.
        for (int i = 0; i < series.size(); i++) {
            result += series.get(i).toString();
        }

        if (dataLabels != null) {
            result += dataLabels.toString();
        }

        return result + "</c:pie3DChart>";
    }

}
