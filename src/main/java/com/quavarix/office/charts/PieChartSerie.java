/*
 * Represents one series of a pie chart: its index and order, series text, shape properties,
 * explosion distance, per-point overrides, data labels, categories and values. readXml consumes
 * one c:ser element, delegating each complex child to its own class and reading idx, order and
 * explosion from val attributes. It stops on the closing ser tag, so an enclosing chart reader can
 * continue from there. toString writes the fields back as a c:ser fragment in a fixed child order,
 * leaving out anything unset. Both constructors create a ChartShapeProperties and there is no
 * setter for it, so that field is never null, which clone and toString rely on.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Pie chart serie
 */
public class PieChartSerie {

    /**
     * Filled from the cat child; it stays null when the child is absent, and toString then omits
     * it.
     */
    private CategoryAxis categoryAxis;
    private ChartShapeProperties chartShapeProperties;
    private DataLabels dataLabels;
    /**
     * One entry per dPt child, in document order.
     */
    private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
    /**
     * explosion is the flag toString checks before writing anything; explosionValue holds the
     * distance parsed from val.
     */
    private boolean explosion;
    /**
     * Stays 0 unless a numeric explosion value is read.
     */
    private int explosionValue;
    /**
     * -1 marks index as unset, and toString writes idx only when the value is zero or greater.
     */
    private int index = -1;
    /**
     * Same -1 convention as index; order is written only when zero or greater.
     */
    private int order = -1;
    private SeriesText seriesText;
    private Values values;

    /**
     * Only the shape properties are created. Everything else starts null, empty, false, 0 or -1,
     * so toString writes just <c:ser></c:ser> plus whatever the shape properties produce.
     */
    public PieChartSerie() {
        chartShapeProperties = new ChartShapeProperties();
    }

    /**
     * Reads one ser element starting from the current event and returns with the reader on the
     * closing ser tag.
     */
    PieChartSerie(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        readXml(xmlStreamReader);
    }

    private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Created before parsing so that a series without spPr still has shape properties for
        // clone and toString to use.
        chartShapeProperties = new ChartShapeProperties();

        while (true) {
            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("cat")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                categoryAxis = new CategoryAxis(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("dLbls")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                dataLabels = new DataLabels(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("dPt")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Each dPt becomes its own DataPoint appended to the list. A repeated cat, dLbls,
                // tx or val child instead replaces the object read before it.
                DataPoint dataPoint = new DataPoint(xmlStreamReader);
                dataPoints.add(dataPoint);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("explosion")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // explosion is kept as a flag together with the parsed percentage distance.
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    try {
                        // A numeric val sets both fields: 25 gives explosionValue 25 and explosion
                        // true, while 0 gives explosion false, so nothing is written later.
                        explosionValue = Integer.parseInt(value);
                        explosion = explosionValue > 0;
                    } catch (NumberFormatException e) {
                        // Non-numeric text falls back to boolean parsing and leaves explosionValue
                        // as it was, which is 0 unless an earlier explosion element was numeric.
                        explosion = ChartsEnumUtil.parseBoolean(value);
                    }
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("idx")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // Non-numeric text makes Integer.parseInt throw NumberFormatException, which
                    // is not caught and leaves readXml.
                    index = Integer.parseInt(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("order")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    order = Integer.parseInt(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("spPr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A parsed spPr replaces the default shape properties created at the top of
                // readXml.
                chartShapeProperties = new ChartShapeProperties(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("tx")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                seriesText = new SeriesText(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("val")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                values = new Values(xmlStreamReader);
            }

            // The end check follows the dispatch and returns before next(), so the caller finds
            // the reader still on </c:ser>.
            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("ser")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            xmlStreamReader.get().next();
        }
    }

    @Override
    public PieChartSerie clone() {
        // The no-argument constructor supplies fresh shape properties, which are then replaced by
        // a clone of this series' own.
        PieChartSerie clone = new PieChartSerie();
        if (categoryAxis != null) {
            clone.categoryAxis = categoryAxis.clone();
        }
        if (dataLabels != null) {
            clone.dataLabels = dataLabels.clone();
        }

        // Each data point is cloned one by one, so the copy's list and its entries are independent
        // of the original.
        for (DataPoint item : dataPoints) {
            clone.dataPoints.add(item.clone());
        }

        clone.explosion = explosion;
        clone.explosionValue = explosionValue;
        clone.index = index;
        clone.order = order;
        // Cloned without a null check, which relies on both constructors having set this field.
        clone.chartShapeProperties = chartShapeProperties.clone();
        if (seriesText != null) {
            clone.seriesText = seriesText.clone();
        }
        if (values != null) {
            clone.values = values.clone();
        }

        return clone;
    }

    /**
     * Return category axis
     *
     * @return category axis
     */
    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    /**
     * Return graphic properties of chart serie
     *
     * @return graphic properties of chart serie
     */
    public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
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
     * Return data points
     *
     * @return data points
     */
    public List<DataPoint> getDataPoints() {
        // The live list is returned, so points added through it are written by toString.
        return dataPoints;
    }

    /**
     * Indicate if it has explosion
     *
     * @return explosion
     */
    public boolean isExplosion() {
        return explosion;
    }

    /**
     * Return chart serie index
     *
     * @return chart serie index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Return chart serie order
     *
     * @return chart serie order
     */
    public int getOrder() {
        return order;
    }

    /**
     * Return series text object
     *
     * @return series text object
     */
    public SeriesText getSeriesText() {
        return seriesText;
    }

    /**
     * Return values
     *
     * @return values
     */
    public Values getValues() {
        return values;
    }

    /**
     * Change category axis
     *
     * @param value category axis
     */
    public void setCategoryAxis(CategoryAxis value) {
        categoryAxis = value;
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
     * Change explosion
     *
     * @param value explosion
     */
    public void setExplosion(boolean value) {
        // Only the flag changes and explosionValue keeps any parsed distance. Setting true after
        // reading val 25 writes 25 again, while on a new series it writes 1.
        explosion = value;
    }

    /**
     * Change chart serie index
     *
     * @param value chart serie index
     */
    public void setIndex(int value) {
        // Negative values, including the -1 default, make toString omit idx.
        index = value;
    }

    /**
     * Change chart serie order
     *
     * @param value chart serie order
     */
    public void setOrder(int value) {
        order = value;
    }

    /**
     * Change series text object
     *
     * @param value series text object
     */
    public void setSeriesText(SeriesText value) {
        seriesText = value;
    }

    /**
     * Change values
     *
     * @param value values
     */
    public void setValues(Values value) {
        values = value;
    }

    @Override
    public String toString() {
        String result;

        // The series opens with idx when index is 0 or more; for example, index 2 gives
        // <c:ser><c:idx val="2" />.
        if (index >= 0) {
            result = "<c:ser><c:idx val=\"" + index + "\" />";
        } else {
            result = "<c:ser>";
        }

        if (order >= 0) {
            result += "<c:order val=\"" + order + "\" />";
        }

        if (seriesText != null) {
            result += seriesText.toString();
        }

        // The shape properties are rendered first and appended only when ChartShapeProperties
        // judges the resulting text non-empty.
        String shapeProperties = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties)) {
            result += shapeProperties;
        }

        // Only a true flag is written, with the parsed percentage or val="1" when none was read.
        if (explosion) {
            result += "<c:explosion val=\"" + (explosionValue > 0 ? explosionValue : 1) + "\" />";
        }

        // Data points follow explosion, completing the output order idx, order, tx, spPr,
        // explosion, each dPt, dLbls, cat, val.
        for (int i = 0; i < dataPoints.size(); i++) {
            result += dataPoints.get(i).toString();
        }

        if (dataLabels != null) {
            result += dataLabels.toString();
        }

        if (categoryAxis != null) {
            result += categoryAxis.toString();
        }

        if (values != null) {
            result += values.toString();
        }

        return result + "</c:ser>";
    }
}
