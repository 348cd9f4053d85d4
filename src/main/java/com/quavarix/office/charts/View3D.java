/*
 * Holds a chart's 3-D view settings (rotations, height and depth percentages, perspective,
 * right-angle axes), parsed from a view3D element and written back as XML. Integer fields start at
 * Integer.MIN_VALUE to mean unset. toString writes each one only when it falls inside a fixed
 * range, which the sentinel never does. clone copies every field.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class View3D
{

    /**
     * Written by toString only for 20 through 2000.
     */
    private int depthPercent = Integer.MIN_VALUE;
    /**
     * Holds hPercent; written only for 5 through 500.
     */
    private int heightPercent = Integer.MIN_VALUE;
    /**
     * Written only for 0 through 100.
     */
    private int perspective = Integer.MIN_VALUE;
    /**
     * Written only when true, as rAngAx val=1; false leaves the element out entirely.
     */
    private boolean rightAngleAxes;
    /**
     * Written only for -90 through 90.
     */
    private int xRotation = Integer.MIN_VALUE;
    /**
     * Written only for 0 through 360.
     */
    private int yRotation = Integer.MIN_VALUE;

    public View3D()
    {
    }

    /**
     * Parses from the current event until the closing view3D tag in the chart namespace, advancing
     * one event per pass.
     */
    View3D(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        readElements(reader);
    }

    /**
     * Each integer val goes through Integer.parseInt, so a non-integer value throws
     * NumberFormatException out of the constructor. A missing or empty value keeps the sentinel.
     * Values are stored even when they fall outside the ranges toString accepts.
     */
    private void readElements(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("depthPercent")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    depthPercent = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("hPercent")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    heightPercent = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("perspective")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    perspective = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rAngAx")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    rightAngleAxes = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rotX")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    xRotation = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rotY")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                final String value = reader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    yRotation = Integer.parseInt(value);
                }
            }
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("view3D")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Every field is a primitive, so copying them gives a fully independent instance.
     */
    @Override
    public View3D clone()
    {
        final View3D result = new View3D();
        result.depthPercent = depthPercent;
        result.heightPercent = heightPercent;
        result.perspective = perspective;
        result.rightAngleAxes = rightAngleAxes;
        result.xRotation = xRotation;
        result.yRotation = yRotation;
        return result;
    }

    public int getDepthPercent()
    {
        return depthPercent;
    }

    public int getHeightPercent()
    {
        return heightPercent;
    }

    public int getPerspective()
    {
        return perspective;
    }

    public int getYRotation()
    {
        return yRotation;
    }

    public boolean isRightAngleAxes()
    {
        return rightAngleAxes;
    }

    public void setDepthPercent(int depthPercent)
    {
        this.depthPercent = depthPercent;
    }

    public void setHeightPercent(int heightPercent)
    {
        this.heightPercent = heightPercent;
    }

    /**
     * Values outside 0 through 100 are stored but not written by toString.
     */
    public void setPerspective(int perspective)
    {
        this.perspective = perspective;
    }

    public void setRightAngleAxes(boolean rightAngleAxes)
    {
        this.rightAngleAxes = rightAngleAxes;
    }

    /**
     * Values outside 0 through 360 are stored but not written by toString.
     */
    public void setYRotation(int yRotation)
    {
        this.yRotation = yRotation;
    }

    /**
     * Out-of-range values are dropped here, so reading rotX val=120 and writing it back yields no
     * rotX element. The output order is rotX, hPercent, rotY, depthPercent, rAngAx, perspective,
     * regardless of input order.
     */
    @Override
    public String toString()
    {
        String result = "<c:view3D>";
        // The test -91 < x < 91 admits -90 through 90; the Integer.MIN_VALUE default fails the
        // lower bound.
        if (xRotation > -91 && xRotation < 91) {
            result += "<c:rotX val=\"" + this.xRotation + "\" />";
        }
        if (heightPercent > 4 && heightPercent < 501) {
            result += "<c:hPercent val=\"" + this.heightPercent + "\" />";
        }
        // 0 and 360 are both accepted, so a rotation of 360 is written rather than reduced to 0.
        if (yRotation >= 0 && yRotation < 361) {
            result += "<c:rotY val=\"" + this.yRotation + "\" />";
        }
        if (depthPercent > 19 && depthPercent < 2001) {
            result += "<c:depthPercent val=\"" + depthPercent + "\" />";
        }
        if (rightAngleAxes) {
            result += "<c:rAngAx val=\"1\" />";
        }
        // A perspective of 0 is written. Only negative values, including the sentinel, and values
        // over 100 are left out.
        if (perspective >= 0 && perspective < 101) {
            result += "<c:perspective val=\"" + this.perspective + "\" />";
        }
        result += "</c:view3D>";
        return result;
    }

}
