/*
 * Holds pivot formatting data: an index, shape and text properties, an optional marker and an
 * optional data label. readXml streams chart-namespace children up to the closing pivotFmt tag,
 * delegating each complex child to its own class and reading idx from its val attribute. toString
 * writes the data back as a c:pivotFmt fragment. Shape and text properties are created in both
 * constructors and have no setters, so they are never null, and clone and toString use them
 * without checks.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/** Pivot format
 */
public class PivotFormat {

    private ChartShapeProperties chartShapeProperties;
    private DataLabel dataLabel;
    /**
     * -1 marks an unset index; toString writes idx only for values of 0 or more.
     */
    private int index = -1;
    /**
     * Marker and data label stay null until they are read or set, and toString then leaves them
     * out.
     */
    private Marker marker;
    private TextProperties textProperties;

    /**
     * Shape and text properties start as new, unfilled objects; with no setters for them, callers
     * edit them through the getters.
     */
    public PivotFormat() {
        chartShapeProperties = new ChartShapeProperties();
        textProperties = new TextProperties();
    }

    /**
     * Creates the defaults before reading, so a pivotFmt without spPr or txPr still has both
     * objects. The reader is left on the closing pivotFmt tag.
     */
    PivotFormat(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        chartShapeProperties = new ChartShapeProperties();
        textProperties = new TextProperties();
        readXml(xmlStreamReader);
    }

    private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        while (true) {
            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("dLbl")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A repeated dLbl, marker, spPr or txPr replaces the object read before it, so
                // only the last one is kept.
                dataLabel = new DataLabel(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("idx")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // A non-numeric idx makes Integer.parseInt throw NumberFormatException out of
                    // this constructor.
                    index = Integer.parseInt(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("marker")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                marker = new Marker(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("spPr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartShapeProperties = new ChartShapeProperties(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("txPr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                textProperties = new TextProperties(xmlStreamReader);
            }

            // Only the closing pivotFmt tag in the chart namespace stops the loop, and the method
            // returns before advancing, so the reader stays on that tag.
            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("pivotFmt")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            xmlStreamReader.get().next();
        }
    }

    @Override
    public PivotFormat clone() {
        // The no-argument constructor creates property objects that are then overwritten by clones
        // of this instance's properties.
        PivotFormat clone = new PivotFormat();
        if (dataLabel != null) {
            clone.dataLabel = dataLabel.clone();
        }
        clone.index = index;
        if (marker != null) {
            clone.marker = marker.clone();
        }
        // No null checks are needed here, because every constructor sets both property fields and
        // nothing clears them.
        clone.chartShapeProperties = chartShapeProperties.clone();
        clone.textProperties = textProperties.clone();

        return clone;
    }

    /**
     * Return chart shape properties object
     *
     * @return chart shape properties object
     */
    public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
    }

    /**
     * Return data label
     *
     * @return dataLabel
     */
    public DataLabel getDataLabel() {
        return dataLabel;
    }

    /**
     * Return index
     *
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Return marker
     *
     * @return marker
     */
    public Marker getMarker() {
        return marker;
    }

    /**
     * Return text properties object
     *
     * @return text properties object
     */
    public TextProperties getTextProperties() {
        return textProperties;
    }

    /**
     * Replace data label
     *
     * @param value data label
     */
    public void setDataLabel(DataLabel value) {
        dataLabel = value;
    }

    /**
     * Replace index
     *
     * @param value index
     */
    public void setIndex(int value) {
        index = value;
    }

    /**
     * Replace marker
     *
     * @param value marker
     */
    public void setMarker(Marker value) {
        marker = value;
    }

    @Override
    public String toString() {
        String result;

        // Index 3 opens the output with <c:pivotFmt><c:idx val="3" />, while the -1 default opens
        // it with a bare <c:pivotFmt>.
        if (index >= 0) {
            result = "<c:pivotFmt><c:idx val=\"" + index + "\" />";
        } else {
            result = "<c:pivotFmt>";
        }

        // Each property set is rendered to text first and omitted when that text counts as empty.
        // Output order is idx, spPr, txPr, marker, dLbl.
        String shapeProperties = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties)) {
            result += shapeProperties;
        }

        // The local variable shadows the field, which is why the field is reached through this.
        String textProperties = this.textProperties.toString();
        if (!TextProperties.isEmpty(textProperties)) {
            result += textProperties;
        }

        // Marker and data label are written in full whenever they are non-null; no emptiness test
        // applies to them.
        if (marker != null) {
            result += marker.toString();
        }

        if (dataLabel != null) {
            result += dataLabel.toString();
        }

        return result + "</c:pivotFmt>";
    }

}
