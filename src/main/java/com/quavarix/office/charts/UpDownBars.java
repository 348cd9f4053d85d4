package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * An up-down bars in this library represents properties of up and down bars.
 */
public class UpDownBars {
    private ChartShapeProperties downBars = new ChartShapeProperties();
    /**
     * -1 marks gapWidth as unset. toString writes any value of 0 or more, so a gap of 0 is kept.
     */
    private int gapWidth = -1;
    private ChartShapeProperties upBars = new ChartShapeProperties();

    /**
     * Constructor.
     */
    public UpDownBars() {
    }

    /**
     * Constructor.
     * 
     * @param reader the contextual XMLStreamReader
     * @throws XMLStreamException
     */
    UpDownBars(InternalXMLStreamReader reader) throws XMLStreamException {
        parseUpDownBars(reader);
    }

    /**
     * Parses the up-down bars.
     * 
     * @param reader the contextual XMLStreamReader
     * @throws XMLStreamException
     */
    private void parseUpDownBars(InternalXMLStreamReader reader) throws XMLStreamException {
        // The current event is tested before advancing. The loop ends only at the upDownBars end
        // element in the chart namespace.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("downBars")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The inner loop stays inside downBars until its end element and picks up its spPr
                // child. After the break the reader is still on that end element. The outer end
                // test does not match it, so the outer loop advances.
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                                    && reader.get().getLocalName().equals("spPr")
                                    && reader.get().getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                        downBars = new ChartShapeProperties(reader);
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                                    && reader.get().getLocalName().equals("downBars")
                                    && reader.get().getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                        break;
                    }
                    reader.get().next();
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("gapWidth")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    gapWidth = Integer.parseInt(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("upBars")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                                    && reader.get().getLocalName().equals("spPr")
                                    && reader.get().getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                        upBars = new ChartShapeProperties(reader);
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                                    && reader.get().getLocalName().equals("upBars")
                                    && reader.get().getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                        break;
                    }
                    reader.get().next();
                }
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("upDownBars")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            reader.get().next();
        }
    }

    /**
     * Returns a clone of the object.
     * 
     * @return a clone of the object.
     */
    @Override
    public UpDownBars clone() {
        // Both shape property objects are cloned, so editing the copy's bars leaves this object
        // unchanged.
        UpDownBars clonedUpDownBars = new UpDownBars();

        clonedUpDownBars.downBars = downBars.clone();
        clonedUpDownBars.gapWidth = gapWidth;
        clonedUpDownBars.upBars = upBars.clone();

        return clonedUpDownBars;
    }

    /**
     * Returns visual properties of down bars. If downBars element is not present then down bars are not visible.
     *
     * @return visual properties of down bars.
     */
    public ChartShapeProperties getDownBars() {
        return downBars;
    }

    /**
     * Returns the distance between up-down bars (measured as percentage of their width).
     * 
     * @return the distance between up-down bars.
     */
    public int getGapWidth() {
        return gapWidth;
    }

    /**
     * Returns visual properties of up bars. If upBars element is not present then up bars are not visible.
     *
     * @return visual properties of up bars.
     */
    public ChartShapeProperties getUpBars() {
        return upBars;
    }

    /**
     * Sets the distance between up-down bars (measured as percentage of their width).
     * 
     * @param gapWidth the distance between up-down bars.
     */
    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
    }

    @Override
    public String toString() {
        String xml = "<c:upDownBars>";

        if (gapWidth >= 0) {
            xml = "<c:upDownBars><c:gapWidth val=\"" + gapWidth + "\" />";
        }

        String tmpXml = downBars.toString();

        // The downBars and upBars wrappers are written only around non-empty shape properties.
        // Example: a new object with gapWidth 150 serializes as <c:upDownBars><c:gapWidth
        // val="150" /></c:upDownBars>.
        if (!ChartShapeProperties.isEmptyShapeProperties(tmpXml)) {
            xml += "<c:downBars>";
            xml += tmpXml;
            xml += "</c:downBars>";
        }

        tmpXml = upBars.toString();

        if (!ChartShapeProperties.isEmptyShapeProperties(tmpXml)) {
            xml += "<c:upBars>";
            xml += tmpXml;
            xml += "</c:upBars>";
        }

        xml += "</c:upDownBars>";

        return xml;
    }
}
