package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Single label on the data point element.
 */
public class DataLabel {

    private boolean deleted;
    private DataLabelPosition dataLabelPosition = DataLabelPosition.NONE;
    /**
     * -1 marks an unset index. toString writes c:idx only when index >= 0, so 0 is a valid first
     * index.
     */
    private int index = -1;
    /**
     * layout, numberFormat, separator and chartText stay null until they are set or read. A null
     * value means the element is left out of toString.
     */
    private Layout layout;
    private NumberFormat numberFormat;
    private String separator;
    private boolean showBubbleSize;
    private boolean showCategoryName;
    private boolean showLegendKey;
    private boolean showPercent;
    private boolean showSeriesName;
    private boolean showValue;

    /**
     * Never null: it is created here and only replaced by a parsed instance in readXml. clone and
     * toString call it without a null check.
     */
    private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

    private ChartText chartText;

    /**
     * Same non-null rule as chartShapeProperties.
     */
    private TextProperties textProperties = new TextProperties();

    /**
     * Creates an empty DataLabel object
     */
    public DataLabel() {
    }

    /**
     * Read in xml of DataLabel
     * @param internalXMLStreamReader
     * @throws XMLStreamException
     */
    DataLabel(final InternalXMLStreamReader internalXMLStreamReader)
            throws XMLStreamException {
        // The reader is expected to be inside a dLbl element. Parsing stops on that element's end
        // tag in the chart namespace.
        readXml(internalXMLStreamReader);
    }

    /**
     * Read in xml of DataLabel
     *
     * @param internalXMLStreamReader
     * @throws XMLStreamException
     */
    private void readXml(final InternalXMLStreamReader internalXMLStreamReader)
            throws XMLStreamException {
        // These hold raw attribute text only long enough to parse it. An attribute that is missing
        // or empty leaves its field at the default (false, NONE or -1).
        String deletedStr = null;
        String dataLabelPositionStr = null;
        String idxStr = null;

        String showBubbleSizeStr = null;
        String showCategoryNameStr = null;
        String showLegendKeyStr = null;
        String showPercentStr = null;
        String showSeriesNameStr = null;
        String showValueStr = null;

        // Each pass inspects the current event once. A repeated child element overwrites the
        // earlier value, so the last one wins. Child elements and the closing dLbl are matched in
        // the chart namespace.
        while (true) {

            if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("delete")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                deletedStr = internalXMLStreamReader.get().getAttributeValue(
                        null, "val");
                if (deletedStr != null && deletedStr.length() > 0)
                    deleted = ChartsEnumUtil.parseBoolean(deletedStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("dLblPos")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                dataLabelPositionStr = internalXMLStreamReader.get()
                        .getAttributeValue(null, "val");
                if (dataLabelPositionStr != null
                        && dataLabelPositionStr.length() > 0)
                    dataLabelPosition = ChartsEnumUtil
                            .parseDataLabelPosition(dataLabelPositionStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName().equals("idx")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                idxStr = internalXMLStreamReader.get().getAttributeValue(null,
                        "val");
                // Integer.parseInt throws NumberFormatException for text such as "1.5" or "x".
                // That exception is not an XMLStreamException and passes straight out of the
                // constructor. A negative value such as "-2" is kept but is then written like an
                // unset index.
                if (idxStr != null && idxStr.length() > 0)
                    index = Integer.parseInt(idxStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("layout")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                layout = new Layout(internalXMLStreamReader);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("numFmt")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                numberFormat = new NumberFormat(internalXMLStreamReader);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("separator")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // getElementText reads to the element's end tag and leaves the reader there, so
                // the next() at the bottom of the loop moves past it. An empty <separator/> yields
                // "", not null, and is written back as an empty separator element.
                separator = internalXMLStreamReader.get().getElementText();
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("showBubbleSize")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                showBubbleSizeStr = internalXMLStreamReader.get()
                        .getAttributeValue(null, "val");
                if (showBubbleSizeStr != null && showBubbleSizeStr.length() > 0)
                    showBubbleSize = ChartsEnumUtil
                            .parseBoolean(showBubbleSizeStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("showCatName")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                showCategoryNameStr = internalXMLStreamReader.get()
                        .getAttributeValue(null, "val");
                if (showCategoryNameStr != null
                        && showCategoryNameStr.length() > 0)
                    showCategoryName = ChartsEnumUtil
                            .parseBoolean(showCategoryNameStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("showLegendKey")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                showLegendKeyStr = internalXMLStreamReader.get()
                        .getAttributeValue(null, "val");
                if (showLegendKeyStr != null && showLegendKeyStr.length() > 0)
                    showLegendKey = ChartsEnumUtil
                            .parseBoolean(showLegendKeyStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("showPercent")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                showPercentStr = internalXMLStreamReader.get().getAttributeValue(
                        null, "val");
                if (showPercentStr != null && showPercentStr.length() > 0)
                    showPercent = ChartsEnumUtil.parseBoolean(showPercentStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("showSerName")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                showSeriesNameStr = internalXMLStreamReader.get()
                        .getAttributeValue(null, "val");
                if (showSeriesNameStr != null && showSeriesNameStr.length() > 0)
                    showSeriesName = ChartsEnumUtil
                            .parseBoolean(showSeriesNameStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("showVal")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                showValueStr = internalXMLStreamReader.get().getAttributeValue(
                        null, "val");
                if (showValueStr != null && showValueStr.length() > 0)
                    showValue = ChartsEnumUtil.parseBoolean(showValueStr);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName().equals("spPr")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartShapeProperties = new ChartShapeProperties(
                        internalXMLStreamReader);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName().equals("tx")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartText = new ChartText(internalXMLStreamReader);
            } else if (internalXMLStreamReader.get().isStartElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName()
                    .equals("txPr")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                textProperties = new TextProperties(internalXMLStreamReader);
            }

            // Returns on the closing dLbl without advancing, so the caller continues from that end
            // element.
            if (internalXMLStreamReader.get().isEndElement()
                    && internalXMLStreamReader.get().getLocalName() != null
                    && internalXMLStreamReader.get().getNamespaceURI() != null
                    && internalXMLStreamReader.get().getLocalName().equals("dLbl")
                    && internalXMLStreamReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                return;

            internalXMLStreamReader.get().next();
        }
    }

    /**
     * Returns a deep copy of the DataLabel.
     *
     * @return the cloned DataLabel data
     */
    public DataLabel clone() {
        // Nested objects are cloned so that edits to the copy do not reach this label. separator
        // is a String and is shared. chartShapeProperties and textProperties are cloned without a
        // null check, which relies on them never being null.
        final DataLabel dataLabel = new DataLabel();
        dataLabel.deleted = deleted;
        dataLabel.dataLabelPosition = dataLabelPosition;
        dataLabel.index = index;
        if (layout != null)
            dataLabel.layout = layout.clone();
        if (numberFormat != null)
            dataLabel.numberFormat = numberFormat.clone();
        dataLabel.separator = separator;
        dataLabel.showBubbleSize = showBubbleSize;
        dataLabel.showCategoryName = showCategoryName;
        dataLabel.showLegendKey = showLegendKey;
        dataLabel.showPercent = showPercent;
        dataLabel.showSeriesName = showSeriesName;
        dataLabel.showValue = showValue;

        dataLabel.chartShapeProperties = chartShapeProperties.clone();

        if (chartText != null)
            dataLabel.chartText = chartText.clone();

        dataLabel.textProperties = textProperties.clone();

        return dataLabel;
    }

    /**
     * Returns the shape properties of the DataLabel.
     *
     * @return the shape properties
     */
    public ChartShapeProperties getChartShapeProperties() {
        // Returns the live object, not a copy. Changes made through it appear in later toString
        // output.
        return chartShapeProperties;
    }

    /**
     * Returns the chart text of the DataLabel.
     *
     * @return the chart text
     */
    public ChartText getChartText() {
        return chartText;
    }

    /**
     * Returns the zero-based index of the label.
     *
     * @return the zero-based index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the layout of the DataLabel.
     *
     * @return the layout of the data label.
     */
    public Layout getLayout() {
        return layout;
    }

    /**
     * Returns number format of the DataLabel.
     *
     * @return the number format of the data label.
     */
    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    /**
     * Returns the position of the DataLabel.
     *
     *@return the position of the data label.
     */
    public DataLabelPosition getPosition() {
        return dataLabelPosition;
    }

    /**
     * Returns the separator used for the data label.
     *
     * @return the separator used for the data label.
     */
    public String getSeparator() {
        return separator;
    }

    /**
     * Returns the text properties of the DataLabel.
     *
     * @return the text properties of the DataLabel
     */
    public TextProperties getTextProperties() {
        // Returns the live object, not a copy. Changes made through it appear in later toString
        // output.
        return textProperties;
    }

    /**
     * Returns the value that flag if the data label is deleted.
     *
     * @return the value that flag if the data label is deleted.
     */
    public boolean isDelete() {
        return deleted;
    }

    /**
     * Returns the value that flag if  the data label is displayed with
     * bubble size.
     *
     * @return the value that flag if the data label is displayed
     * with bubble size.
     */
    public boolean isShowBubbleSize() {
        return showBubbleSize;
    }

    /**
     * Returns the value that flag if  the data label is displayed with
     * the category name.
     *
     * @return the value that flag if the data label is displayed
     * with the category name.
     */
    public boolean isShowCategoryName() {
        return showCategoryName;
    }

    /**
     * Returns the value that flag if  the data label is displayed with
     * the legend key.
     *
     * @return the value that flag if the data label is displayed
     * with the legend key.
     */
    public boolean isShowLegendKey() {
        return showLegendKey;
    }

    /**
     * Returns the value that flag if  the data label is displayed with
     * the percent.
     *
     * @return the value that flag if the data label is displayed
     * with the percent.
     */
    public boolean isShowPercent() {
        return showPercent;
    }

    /**
     * Returns the value that flag if  the data label is displayed with
     * the series name.
     *
     * @return the value that flag if the data label is displayed
     * with the series name.
     */
    public boolean isShowSeriesName() {
        return showSeriesName;
    }

    /**
     * Returns the value that flag if  the data label is displayed with
     * the numeric value.
     *
     * @return the value that flag if the data label is displayed
     * with the numeric value.
     */
    public boolean isShowValue() {
        return showValue;
    }

    /**
     * Sets chartText of the DataLabel.
     *
     * @param chartText the chartText of the DataLabel
     */
    public void setChartText(final ChartText chartText) {
        this.chartText = chartText;
    }

    /**
     * Sets the value that flag if the data label is deleted.
     *
     * @param deleted
     */
    public void setDelete(final boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Sets the zero-based index of the label.
     *
     * @param index the zero-based index
     */
    public void setIndex(final int index) {
        // Any negative value drops the c:idx element from toString.
        this.index = index;
    }

    /**
     * Sets the layout of the DataLabel.
     *
     * @param layout the layout of the data label.
     */
    public void setLayout(final Layout layout) {
        this.layout = layout;
    }

    /**
     * Sets number format of the DataLabel.
     *
     * @param numberFormat the number format of the data label.
     */
    public void setNumberFormat(final NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    /**
     * Sets the position of the DataLabel.
     *
     * @param dataLabelPosition the position of the data label.
     */
    public void setPosition(final DataLabelPosition dataLabelPosition) {
        // NONE omits dLblPos. null is not equal to NONE and would be passed to ChartsEnumUtil in
        // toString.
        this.dataLabelPosition = dataLabelPosition;
    }

    /**
     * Sets the separator used for the data label.
     *
     * @param separator the separator used for the data label.
     */
    public void setSeparator(final String separator) {
        // null omits the separator element. Any other text, including "", is written escaped.
        this.separator = separator;
    }

    /**
     * Sets the value that flag if  the data label is displayed with
     * bubble size.
     *
     * @param showBubbleSize the value that flag if the data label is displayed
     * with bubble size.
     */
    public void setShowBubbleSize(final boolean showBubbleSize) {
        this.showBubbleSize = showBubbleSize;
    }

    /**
     * Sets the value that flag if  the data label is displayed with
     * the category name.
     *
     * @param showCatName the value that flag if the data label is displayed
     * with the category name.
     */
    public void setShowCategoryName(final boolean showCatName) {
        showCategoryName = showCatName;
    }

    /**
     * Sets the value that flag if  the data label is displayed with
     * the legend key.
     *
     * @param showLegendKey the value that flag if the data label is displayed
     * with the legend key.
     */
    public void setShowLegendKey(final boolean showLegendKey) {
        this.showLegendKey = showLegendKey;
    }

    /**
     * Sets the value that flag if  the data label is displayed with
     * the percent.
     *
     * @param showPercent the value that flag if the data label is displayed
     * with the percent.
     */
    public void setShowPercent(final boolean showPercent) {
        this.showPercent = showPercent;
    }

    /**
     * Sets the value that flag if  the data label is displayed with
     * the series name.
     *
     * @param showSeriesName the value that flag if the data label
     * is displayed with the series name.
     */
    public void setShowSeriesName(final boolean showSeriesName) {
        this.showSeriesName = showSeriesName;
    }

    /**
     * Sets the value that flag if  the data label is displayed with
     * the numeric value.
     *
     * @param showValue the value that flag if the data label is displayed
     * with the numeric value.
     */
    public void setShowValue(final boolean showValue) {
        this.showValue = showValue;
    }

    /**
     * Returns string representation of the DataLabel object.
     *
     * @return string representation of the object
     */
    public String toString() {
        // Writes c:-prefixed elements in the schema's order: idx, then either delete alone or
        // layout, tx, numFmt, spPr, txPr, dLblPos, the six show flags and separator. Moving these
        // blocks changes the output order. For example, index 2 with showValue true gives
        // <c:dLbl><c:idx val="2" />…<c:showVal val="1" />…</c:dLbl>.
        String dataLabelStr = null;
        if (index >= 0)
            dataLabelStr = "<c:dLbl><c:idx " + "val=\"" + index + "\" />";
        else
            dataLabelStr = "<c:dLbl>";

        // delete is written only when true, and then in place of every other child, as the schema
        // allows nothing else beside it. Otherwise the show flags below are always written, with 0
        // or 1.
        if (deleted)
            return dataLabelStr + "<c:delete val=\"1\" /></c:dLbl>";
        if (layout != null)
            dataLabelStr += layout.toString();
        if (chartText != null)
            dataLabelStr += chartText.toString();
        if (numberFormat != null)
            dataLabelStr += numberFormat.toString();

        // These fields are never null, so the shape properties are rendered first and dropped only
        // when their string form counts as empty.
        String chartShapePropertiesStr = chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(
                chartShapePropertiesStr))
            dataLabelStr += chartShapePropertiesStr;

        // Same rule as the shape properties: the text is rendered first and kept only when it is
        // not empty.
        String textPropertiesStr = textProperties.toString();
        if (!TextProperties.isEmpty(textPropertiesStr))
            dataLabelStr += textPropertiesStr;

        if (dataLabelPosition != DataLabelPosition.NONE)
            dataLabelStr += "<c:dLblPos " + "val=\""
                    + ChartsEnumUtil.dataLabelPositionToString(dataLabelPosition)
                    + "\" />";
        // Each show flag is written even when false, so the output states 0 explicitly instead of
        // leaving the value to a reader's default.
        if (showLegendKey)
            dataLabelStr += "<c:showLegendKey val=\"1\" />";
        else
            dataLabelStr += "<c:showLegendKey val=\"0\" />";
        if (showValue)
            dataLabelStr += "<c:showVal val=\"1\" />";
        else
            dataLabelStr += "<c:showVal val=\"0\" />";
        if (showCategoryName)
            dataLabelStr += "<c:showCatName val=\"1\" />";
        else
            dataLabelStr += "<c:showCatName val=\"0\" />";
        if (showSeriesName)
            dataLabelStr += "<c:showSerName val=\"1\" />";
        else
            dataLabelStr += "<c:showSerName val=\"0\" />";
        if (showPercent)
            dataLabelStr += "<c:showPercent val=\"1\" />";
        else
            dataLabelStr += "<c:showPercent val=\"0\" />";
        if (showBubbleSize)
            dataLabelStr += "<c:showBubbleSize val=\"1\" />";
        else
            dataLabelStr += "<c:showBubbleSize val=\"0\" />";
        // Escaped because the separator is free text inside element content. The other values
        // written here are numbers, fixed flags or enum strings.
        if (separator != null)
            dataLabelStr += "<c:separator>" + Util.encodeEscapeCharacters(separator)
                    + "</c:separator>";

        dataLabelStr += "</c:dLbl>";

        return dataLabelStr;
    }
}
