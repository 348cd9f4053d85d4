/*
 * Models a serLines element whose only content is shape properties. The reader constructor scans
 * events until the closing serLines tag and swaps in parsed properties when an spPr child appears.
 * toString writes the element back, including spPr only when it serializes to non-empty text.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SeriesLines {
//region Fields
private ChartShapeProperties chartShapeProperties;
//endregion

//region Constructors
public SeriesLines() {
        // Created here so that clone and toString can call it without a null check.
        chartShapeProperties = new ChartShapeProperties();
        }

SeriesLines(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        this();
        readLinesElements(xmlReader);
        }

private void readLinesElements(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        while(true) {
        if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("spPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        chartShapeProperties = new ChartShapeProperties(xmlReader);
        }
        // Checked on every event, not only after spPr, and is the only way out of the loop.
        if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("serLines") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        break;
        xmlReader.get().next();
        }
        }
//endregion

//region Clone()
@Override
public SeriesLines clone() {
        SeriesLines clone = new SeriesLines();
        // Deep copy, so changes to the clone's shape properties do not affect this instance.
        clone.chartShapeProperties = chartShapeProperties.clone();
        return clone;
        }
//endregion

//region Getters
public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
        }
//endregion

//region ToString()
@Override
public String toString() {
        String result = "<c:serLines>";
        String shapeProperties = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
            result += shapeProperties;
        result += "</c:serLines>";
        return result;
        }
//endregion
}
