package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * A trendline label in this library represents properties of a trendline label.
 */
public class TrendlineLabel {
    /**
     * chartShapeProperties and textProperties start as empty objects and are only ever replaced by
     * parsed ones, so they are never null. The other three fields stay null until they are set or
     * parsed.
     */
    private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
    private ChartText chartText;
    private Layout layout;
    private NumberFormat numberFormat;
    private TextProperties textProperties = new TextProperties();

    /**
     * Constructor.
     */
    public TrendlineLabel() {
    }

    /**
     * Constructor.
     * 
     * @param reader the contextual XMLStreamReader
     * @throws XMLStreamException
     */
    TrendlineLabel(InternalXMLStreamReader reader) throws XMLStreamException {
        parseTrendlineLabel(reader);
    }

    /**
     * Parses the trendline label.
     * 
     * @param reader the contextual XMLStreamReader
     * @throws XMLStreamException
     */
    private void parseTrendlineLabel(InternalXMLStreamReader reader) throws XMLStreamException {
        // This follows the same scheme as the trendline parser. The current event is tested before
        // advancing, only chart-namespace children are recognized, and the loop exits only at the
        // trendlineLbl end element. A repeated child element replaces the earlier one.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("layout")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                layout = new Layout(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("numFmt")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                numberFormat = new NumberFormat(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("spPr")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartShapeProperties = new ChartShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("tx")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartText = new ChartText(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("txPr")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                textProperties = new TextProperties(reader);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("trendlineLbl")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            reader.get().next();
        }
    }

    /**
     * Returns the clone of this object.
     * 
     * @return the clone of this object.
     */
    @Override
    public TrendlineLabel clone() {
        // Nullable parts are copied only when present. The two property objects that always exist
        // are cloned unconditionally, so the clone shares no mutable state with this label.
        TrendlineLabel clonedTrendlineLabel = new TrendlineLabel();

        if (layout != null) {
            clonedTrendlineLabel.layout = layout.clone();
        }

        if (numberFormat != null) {
            clonedTrendlineLabel.numberFormat = numberFormat.clone();
        }

        clonedTrendlineLabel.chartShapeProperties = chartShapeProperties.clone();

        if (chartText != null) {
            clonedTrendlineLabel.chartText = chartText.clone();
        }

        clonedTrendlineLabel.textProperties = textProperties.clone();

        return clonedTrendlineLabel;
    }

    /**
     * Returns visual properties of trendline label.
     *
     * @return visual properties of trendline label.
     */
    public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
    }

    /**
     * Returns the custom text and/or data values to be shown in trendline label. 
     * 
     * @return the custom text and/or data values to be shown in trendline label.
     */
    public ChartText getChartText() {
        return chartText;
    }

    /**
     * Returns manual layout of trendline label. If layout is not present, a center auto layout is implied.
     * 
     * @return the manual layout of trendline label.
     */
    public Layout getLayout() {
        return layout;
    }

    /**
     * Returns number format of trendline label. If not present, this will be inherited from parent chart object.
     * @return number format of trendline label.
     */
    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    /**
     * Returns visual properties of trendline text.
     * 
     * @return visual properties of trendline text.
     */
    public TextProperties getTextProperties() {
        return textProperties;
    }

    /**
     * Sets the custom text and/or data values to be shown in trendline label. 
     * 
     * @param chartText custom text and/or data values to be shown in trendline label.
     */
    public void setChartText(ChartText chartText) {
        this.chartText = chartText;
    }

    /**
     * Sets manual layout of trendline label. If layout is not present, a center auto layout is implied.
     * 
     * @param layout the manual layout of trendline label.
     */
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    /**
     * Sets number format of trendline label. If not present, this will be inherited from parent chart object.
     * @param numberFormat number format of trendline label.
     */
    public void setNumberFormat(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    @Override
    public String toString() {
        // Empty shape and text properties are omitted. For example, a new label with nothing set
        // serializes as <c:trendlineLbl></c:trendlineLbl>.
        String xml = "<c:trendlineLbl>";

        if (layout != null) {
            xml += layout.toString();
        }

        if (chartText != null) {
            xml += chartText.toString();
        }

        if (numberFormat != null) {
            xml += numberFormat.toString();
        }

        // tmpXml is reused for the text properties below, so each emptiness check must run before
        // the variable is reassigned.
        String tmpXml = chartShapeProperties.toString();

        if (!ChartShapeProperties.isEmptyShapeProperties(tmpXml)) {
            xml += tmpXml;
        }

        tmpXml = textProperties.toString();

        if (!TextProperties.isEmpty(tmpXml)) {
            xml += tmpXml;
        }

        xml += "</c:trendlineLbl>";

        return xml;
    }
}
