package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Tint effect.
 *
 */
public class TintEffect {

    /**
     * The two fields use different unset markers. Any amount above Integer.MIN_VALUE is written,
     * including negatives, but the hue is written only when it is 0 or more.
     */
    private int amount = Integer.MIN_VALUE;
    private int hue = -1;

    /**
     * Initialize a new instance of the TintEffect class.
     */
    public TintEffect() {

    }

    /**
     * Initialize a new instance of the TintEffect class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the tint effect element "tint".
     * @throws XMLStreamException XML stream exception.
     */
    TintEffect(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        this.parseXml(xmlStreamReader);
    }

    /**
     * This reads the same "tint" element name as Tint, but takes the "hue" and "amt" attributes
     * rather than "val".
     */
    private void parseXml(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        final var hue = xmlStreamReader.get().getAttributeValue(null, "hue");
        final var amount = xmlStreamReader.get().getAttributeValue(null, "amt");

        if (hue != null && hue.length() > 0) {
            // Integer.parseInt throws NumberFormatException on a non-integer. A negative hue
            // parses but is dropped on output.
            this.hue = Integer.parseInt(hue);
        }
        if (amount != null && amount.length() > 0) {
            this.amount = Integer.parseInt(amount);
        }
        // Children are skipped up to the first "</tint>" end tag in the DrawingML namespace, where
        // the reader is left.
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tint") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            xmlStreamReader.get().next();
        }
    }

    @Override
    public TintEffect clone() {
        var tintEffect = new TintEffect();
        tintEffect.hue = this.hue;
        tintEffect.amount = this.amount;
        return tintEffect;
    }

    /**
     * Gets the tint amount.
     *
     * @return The tint amount.
     */
    public int getAmount() {
        return this.amount;
    }

    /**
     * Gets the tint hue.
     *
     * @return The tint hue.
     */
    public int getHue() {
        return this.hue;
    }

    /**
     * Sets the tint amount.
     *
     * @param amount The tint amount.
     */
    public void setAmount(final int amount) {
        this.amount = amount;
    }

    /**
     * Sets the tint hue.
     *
     * @param hue The tint hue.
     */
    public void setHue(final int hue) {
        this.hue = hue;
    }

    @Override
    public String toString() {
        // Output is self-closing, with hue written before amt.
        var xml = "<a:tint";

        if (this.hue >= 0) {
            xml += " hue=\"" + this.hue + "\"";
        }
        if (this.amount > Integer.MIN_VALUE) {
            xml += " amt=\"" + this.amount + "\"";
        }
        return xml += "/>";
    }
}
