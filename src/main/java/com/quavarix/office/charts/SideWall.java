/*
 * Models a sideWall element with a thickness, shape properties and optional picture options. The
 * reader constructor fills these until the closing sideWall tag, clone deep-copies the objects,
 * and toString writes thickness, spPr and pictureOptions in that order, skipping unset or empty
 * parts.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SideWall {
//region Fields
private ChartShapeProperties chartShapeProperties;
private PictureOptions pictureOptions;
/**
 * -1 means unset; toString writes the thickness for any value from 0 up.
 */
private int thickness;
//endregion

//region Constructors
public SideWall() {
        chartShapeProperties = new ChartShapeProperties();
        // Shape properties start non-null and thickness starts at the unset sentinel, so a wall
        // with no XML children serializes to an empty sideWall element.
        thickness = -1;
        }

SideWall(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        this();
        readWallElements(xmlReader);
        }

private void readWallElements(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        while(true) {
        // The val attribute is read with Integer.parseInt; a missing or empty val keeps -1, and
        // non-numeric text throws NumberFormatException.
        if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("thickness") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
        String value = xmlReader.get().getAttributeValue(null, "val");
        if (value != null && value.length() > 0)
        thickness = Integer.parseInt(value);
        } else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pictureOptions") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        pictureOptions = new PictureOptions(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("spPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        chartShapeProperties = new ChartShapeProperties(xmlReader);
        // Not chained to the branches above, so this is tested after every event, including after
        // a nested parse returns.
        if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("sideWall") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        break;
        xmlReader.get().next();
        }
        }
//endregion

//region Clone()
@Override
public SideWall clone() {
        // Picture options are cloned only when present, while shape properties are always cloned
        // since they are never null.
        SideWall clone = new SideWall();
        if (pictureOptions != null)
            clone.pictureOptions = pictureOptions.clone();
        clone.chartShapeProperties = chartShapeProperties.clone();
        clone.thickness = thickness;
        return clone;
        }
//endregion

//region Getters
public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
        }

public PictureOptions getPictureOptions() {
        return pictureOptions;
        }

public int getThickness() {
        return thickness;
        }
//endregion

//region Setters
public void setPictureOptions(PictureOptions value) {
        pictureOptions = value;
        }

public void setThickness(int value) {
        thickness = value;
        }
//endregion

//region ToString()
@Override
public String toString() {
        String result = "<c:sideWall>";
        // Zero counts as set, so thickness 0 produces val="0", while -1 emits nothing.
        if (thickness >= 0)
            result += "<c:thickness val=\"" + thickness + "\" />";
        String shapeProperties = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
            result += shapeProperties;
        if (pictureOptions != null)
            result += pictureOptions.toString();
        result += "</c:sideWall>";
        return result;
        }
//endregion
}
