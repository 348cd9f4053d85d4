package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A trendline in this library represents a trend in measured data.
 */
public class Trendline {
    /**
     * Integer.MIN_VALUE marks backward, forward and intercept as unset. toString writes these only
     * when greater than -1, so the marker is never serialized, and neither is any value of -1 or
     * below.
     */
    private double backward = Integer.MIN_VALUE;
    private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
    private boolean displayEquation;
    private boolean displayRSquaredValue;
    private double forward = Integer.MIN_VALUE;
    private double intercept = Integer.MIN_VALUE;
    private TrendlineLabel label;
    private String name;
    /**
     * -1 marks order and period as unset. Only an order of 2 to 6 and a period of 2 to 255 are
     * written back out.
     */
    private int order = -1;
    private int period = -1;
    /**
     * NONE means no trendlineType element is written.
     */
    private TrendlineType type = TrendlineType.NONE;

    /**
     * Constructor.
     */
    public Trendline() {
    }

    /**
     * Constructor.
     * 
     * @param reader the contextual XMLStreamReader
     * @throws XMLStreamException
     */
    Trendline(InternalXMLStreamReader reader) throws XMLStreamException {
        parseTrendline(reader);
    }

    /**
     * Parses the trendline.
     * 
     * @param reader the contextual XMLStreamReader
     * @throws XMLStreamException
     */
    private void parseTrendline(InternalXMLStreamReader reader) throws XMLStreamException {
        // The reader's current event, normally the trendline start element, is tested before the
        // first advance. Children are recognized only in the chart namespace, and anything else is
        // passed over. The only exit is the matching trendline end element. A repeated child
        // overwrites the value from the earlier one.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("backward")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A missing or empty val attribute leaves the field at its default. A malformed
                // number throws NumberFormatException out of the parse.
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    backward = Double.parseDouble(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("dispEq")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    displayEquation = ChartsEnumUtil.parseBoolean(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("dispRSqr")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    displayRSquaredValue = ChartsEnumUtil.parseBoolean(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("forward")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    forward = Double.parseDouble(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("intercept")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    intercept = Double.parseDouble(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("name")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // getElementText reads the text and leaves the reader on the name end element. The
                // end test below does not match that element, so the loop just advances.
                name = reader.get().getElementText();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("order")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    order = Integer.parseInt(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("period")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    period = Integer.parseInt(val);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("spPr")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A parsed spPr replaces the default empty properties, so chartShapeProperties is
                // never null. clone and toString rely on that.
                chartShapeProperties = new ChartShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("trendlineLbl")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // label stays null unless a trendlineLbl element is present.
                label = new TrendlineLabel(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("trendlineType")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0) {
                    type = ChartsEnumUtil.parseTrendlineType(val);
                }
            }

            // This end test runs on every pass, after any branch including a nested parse, and
            // before the reader is advanced.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("trendline")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            reader.get().next();
        }
    }

    @Override
    public Trendline clone() {
        // Shape properties and the label are deep-copied. The other fields are primitives, a
        // String or an enum value, which the copy can share.
        Trendline clonedTrendline = new Trendline();
        clonedTrendline.backward = backward;
        clonedTrendline.displayEquation = displayEquation;
        clonedTrendline.displayRSquaredValue = displayRSquaredValue;
        clonedTrendline.forward = forward;
        clonedTrendline.intercept = intercept;
        clonedTrendline.name = name;
        clonedTrendline.order = order;
        clonedTrendline.period = period;
        clonedTrendline.chartShapeProperties = chartShapeProperties.clone();

        if (label != null) {
            clonedTrendline.label = label.clone();
        }

        clonedTrendline.type = type;

        return clonedTrendline;
    }

    /**
     * Returns the number periods (in the bottom axis) that trendline should be extrapolated backward.
     * 
     * @return the number periods (in the bottom axis) that trendline should be extrapolated backward.
     */
    public double getBackward() {
        return backward;
    }

    /**
     * Returns visual properties of trendline.
     * 
     * @return visual properties of trendline.
     */
    public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
    }

    /**
     * Returns the number periods (in the bottom axis) that trendline should be extrapolated forward.
     * 
     * @return the number periods (in the bottom axis) that trendline should be extrapolated forward.
     */
    public double getForward() {
        return forward;
    }

    /**
     * Returns the point (value) where the trendline begins. If unspecified will begin at the first data point value.
     * 
     * @return the point (value) where the trendline begins.
     */
    public double getIntercept() {
        return intercept;
    }

    /**
     * Returns visual properties of trendline label. If a label is not present in a parent trendline object, then
     * one must be created and inserted.
     *
     * @return visual properties of trendline label.
     */
    public TrendlineLabel getLabel() {
        return label;
    }

    /**
     * Returns the name of trendline (used in legend). If not specified, then this is determined by trendline type.
     * 
     * @return the name of trendline.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the order of polynomial trendline. This is only applicable for polynomial trendline.
     * <li/>
     * Maximum value is 6.
     * 
     * @return the order of polynomial trendline.
     */
    public int getOrder() {
        return order;
    }

    /**
     * Returns the period of moving average trendline. Value must be greater than 1 and less than 256.
     * 
     * @return the period of moving average trendline.
     */
    public int getPeriod() {
        return period;
    }

    /**
     * Returns the type of trendline.
     * 
     * @return the type of trendline.
     */
    public TrendlineType getType() {
        return type;
    }

    /**
     * Returns whether the equation of trendline is displayed. Default value is false.
     * 
     * @return true if the equation of trendline is displayed; otherwise false.
     */
    public boolean isDisplayEquation() {
        return displayEquation;
    }

    /**
     * Returns whether the R^2 value of trendline is displayed. Default value is false.
     * 
     * @return true if the R^2 value of trendline is displayed; otherwise false.
     */
    public boolean isDisplayRSquaredValue() {
        return displayRSquaredValue;
    }

    /**
     * Sets the number periods (in the bottom axis) that trendline should be extrapolated backward.
     * 
     * @param backward the number periods (in the bottom axis) that trendline should be extrapolated backward.
     */
    public void setBackward(double backward) {
        this.backward = backward;
    }

    /**
     * Sets whether the equation of trendline is displayed. Default value is false.
     * 
     * @param displayEquation true if the equation of trendline is displayed; otherwise false.
     */
    public void setDisplayEquation(boolean displayEquation) {
        this.displayEquation = displayEquation;
    }

    /**
     * Sets whether the R^2 value of trendline is displayed. Default value is false.
     * 
     * @param displayRSquaredValue true if the R^2 value of trendline is displayed; otherwise false.
     */
    public void setDisplayRSquaredValue(boolean displayRSquaredValue) {
        this.displayRSquaredValue = displayRSquaredValue;
    }

    /**
     * Sets the number periods (in the bottom axis) that trendline should be extrapolated forward.
     * 
     * @param forward the number periods (in the bottom axis) that trendline should be extrapolated forward.
     */
    public void setForward(double forward) {
        this.forward = forward;
    }

    /**
     * Sets the point (value) where the trendline begins. If unspecified will begin at the first data point value.
     * 
     * @param intercept the point (value) where the trendline begins.
     */
    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    /**
     * Sets visual properties of trendline label.
     * 
     * @param label the visual properties of trendline label.
     */
    public void setLabel(TrendlineLabel label) {
        this.label = label;
    }

    /**
     * Sets the name of trendline (used in legend). If not specified, then this is determined by trendline type.
     * 
     * @param name the name of trendline.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the order of polynomial trendline. This is only applicable for polynomial trendline.
     * <li/>
     * Maximum value is 6.
     * 
     * @param order the order of polynomial trendline.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Sets the period of moving average trendline. Value must be greater than 1 and less than 256.
     * 
     * @param period the period of moving average trendline.
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Sets the type of trendline.
     * 
     * @param type the type of trendline.
     */
    public void setType(TrendlineType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Children are appended in the sequence the chart schema defines for a trendline: name,
        // spPr, trendlineType, order, period, forward, backward, intercept, dispRSqr, dispEq,
        // trendlineLbl. Moving a block changes that order in the output.
        String xml = "<c:trendline>";

        if (name != null) {
            // The name passes through Util.encodeEscapeCharacters before it is embedded as element
            // text.
            xml = "<c:trendline>" + "<c:name>" + Util.encodeEscapeCharacters(name) + "</c:name>";
        }

        String tmpXml = chartShapeProperties.toString();

        // Shape properties that isEmptyShapeProperties reports as empty are left out instead of
        // being written as an element.
        if (!ChartShapeProperties.isEmptyShapeProperties(tmpXml)) {
            xml += tmpXml;
        }

        if (type != TrendlineType.NONE) {
            xml += "<c:trendlineType val=\"" + ChartsEnumUtil.trendlineTypeToString(type) + "\" />";
        }

        // Example: order 2 writes <c:order val="2" />. Order 7 or the unset -1 writes nothing.
        if (order > 1 && order < 7) {
            xml += "<c:order val=\"" + order + "\" />";
        }

        if (period > 1 && period < 256) {
            xml += "<c:period val=\"" + period + "\" />";
        }

        // Example: forward 1.5 writes val="1.5", and forward 0 writes val="0.0" because
        // Double.toString keeps a decimal part.
        if (forward > -1) {
            xml += "<c:forward val=\"" + Double.toString(forward) + "\" />";
        }

        if (backward > -1) {
            xml += "<c:backward val=\"" + Double.toString(backward) + "\" />";
        }

        if (intercept > -1) {
            xml += "<c:intercept val=\"" + Double.toString(intercept) + "\" />";
        }

        // False flags are omitted rather than written as val="0".
        if (displayRSquaredValue) {
            xml += "<c:dispRSqr val=\"1\" />";
        }

        if (displayEquation) {
            xml += "<c:dispEq val=\"1\" />";
        }

        if (label != null) {
            xml += label.toString();
        }

        xml += "</c:trendline>";

        return xml;
    }
}
