package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * Top bevel.
 *
 */
public class TopBevel {

    /**
     * A null size or a NONE preset means unset, and each unset field is left out of the output.
     */
    private Unit height;
    private BevelPresetType presetType = BevelPresetType.NONE;
    private Unit width;

    /**
     * Initialize a new instance of the TopBevel class.
     */
    public TopBevel() {

    }

    /**
     * Initialize a new instance of the TopBevel class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the top bevel element "bevelT".
     * @throws XMLStreamException XML stream exception.
     */
    public TopBevel(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        this.parseXml(xmlStreamReader);
    }

    /**
     * Attributes are read on the start tag before the reader advances. The size strings are turned
     * into Unit objects by the Unit constructor.
     */
    private void parseXml(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        final var h = xmlStreamReader.get().getAttributeValue(null, "h");
        final var w = xmlStreamReader.get().getAttributeValue(null, "w");
        final var prst = xmlStreamReader.get().getAttributeValue(null, "prst");

        if (h != null && h.length() > 0) {
            this.height = new Unit(h);
        }
        if (w != null && w.length() > 0) {
            this.width = new Unit(w);
        }
        if (prst != null && prst.length() > 0) {
            // An empty "prst" attribute keeps the preset at NONE, so nothing is written back.
            this.presetType = DrawingEnumUtil.parseBevelPresetType(prst);
        }

        // Children are skipped up to the "</bevelT>" end tag, where the reader is left.
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bevelT") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            xmlStreamReader.get().next();
        }
    }

    @Override
    public TopBevel clone() {
        // Width and height are cloned so the copy and this bevel never share a Unit instance.
        var topBevel = new TopBevel();

        if (this.height != null) {
            topBevel.height = this.height.clone();
        }

        if (this.width != null) {
            topBevel.width = this.width.clone();
        }

        topBevel.presetType = this.presetType;

        return topBevel;
    }

    /**
     * Gets the height of the bevel.
     *
     * @return The height of the bevel.
     */
    public Unit getHeight() {
        return this.height;
    }

    /**
     * Gets the bevel preset type.
     *
     * @return The bevel preset type.
     */
    public BevelPresetType getPresetType() {
        return this.presetType;
    }

    /**
     * Gets the width of the bevel.
     *
     * @return The width of the bevel.
     */
    public Unit getWidth() {
        return this.width;
    }

    /**
     * Sets the height of the bevel.
     *
     * @param height The height of the bevel.
     */
    public void setHeight(Unit height) {
        this.height = height;
    }

    /**
     * Sets the bevel preset type.
     *
     * @param presetType The bevel preset type.
     */
    public void setPresetType(final BevelPresetType presetType) {
        this.presetType = presetType;
    }

    /**
     * Sets the width of the bevel.
     *
     * @param width The width of the bevel.
     */
    public void setWidth(final Unit width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Attributes are written in the order w, h, prst, with sizes converted to English Metric
        // Units. The element is always self-closing.
        var xml = "<a:bevelT";

        if (this.width != null) {
            xml += " w=\"" + this.width.toEnglishMetricUnit() + "\"";
        }
        if (this.height != null) {
            xml += " h=\"" + this.height.toEnglishMetricUnit() + "\"";
        }
        if (this.presetType != BevelPresetType.NONE) {
            xml += " prst=\"" + DrawingEnumUtil.formatBevelPresetType(this.presetType) + "\"";
        }
        return xml += "/>";
    }
}
