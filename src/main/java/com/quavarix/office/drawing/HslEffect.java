/*
 * Holds the hue, luminance and saturation values of a DrawingML hsl effect, parsed from the
 * attributes of an hsl element and written back as a self-closing tag. Hue uses -1 for unset,
 * while luminance and saturation use Integer.MIN_VALUE. As a result, negative luminance and
 * saturation values survive a parse and toString, but a negative hue does not.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This element defines a hue/saturation/luminance effect.
 */
public class HslEffect {
    private int hue;
    private int luminance;
    private int saturation;

    public HslEffect() {
        this.hue = -1;
        // Integer.MIN_VALUE marks these two components as unset and toString writes any larger
        // value. So lum="-20000" round-trips, while a parsed -2147483648 is dropped as if unset.
        this.luminance = Integer.MIN_VALUE;
        this.saturation = Integer.MIN_VALUE;
    }

    HslEffect(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        this.hue = -1;
        this.luminance = Integer.MIN_VALUE;
        this.saturation = Integer.MIN_VALUE;
        this.parseXml(inputSream);
    }

    private void parseXml(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        String text = null;
        final String attbStr_hue = inputSream.get().getAttributeValue(text, "hue");
        final String attbStr_lum = inputSream.get().getAttributeValue(text, "lum");
        final String attbStr_sat = inputSream.get().getAttributeValue(text, "sat");
        if (attbStr_hue != null && attbStr_hue.length() > 0) {
            this.hue = Integer.parseInt(attbStr_hue);
        }
        if (attbStr_lum != null && attbStr_lum.length() > 0) {
            this.luminance = Integer.parseInt(attbStr_lum);
        }
        if (attbStr_sat != null && attbStr_sat.length() > 0) {
            this.saturation = Integer.parseInt(attbStr_sat);
        }
        // Skips everything after the attributes up to the hsl end tag in the DrawingML namespace,
        // and leaves the reader there for the caller.
        while (!inputSream.get().isEndElement() || inputSream.get().getLocalName() == null || inputSream.get().getNamespaceURI() == null || !inputSream.get().getLocalName().equals("hsl") || !inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
            inputSream.get().next();
        }
    }

    @Override
    public HslEffect clone() {
        final HslEffect copy = new HslEffect();
        copy.hue = this.hue;
        copy.luminance = this.luminance;
        copy.saturation = this.saturation;
        return copy;
    }

    public int getHue() {
        return this.hue;
    }

    public int getLuminance() {
        return this.luminance;
    }

    public int getSaturation() {
        return this.saturation;
    }

    public void setHue(final int hue) {
        this.hue = hue;
    }

    public void setLuminance(final int luminance) {
        this.luminance = luminance;
    }

    public void setSaturation(final int saturation) {
        this.saturation = saturation;
    }

    @Override
    public String toString() {
        String paramListStr = "";
        // With hue 0, sat unset and lum -10 the result is <a:hsl hue="0" lum="-10"/>; attributes
        // are written as hue, sat, lum.
        if (this.hue >= 0) {
            paramListStr = paramListStr + " hue=\"" + this.hue + "\"";
        }
        if (this.saturation > Integer.MIN_VALUE) {
            paramListStr = paramListStr + " sat=\"" + this.saturation + "\"";
        }
        if (this.luminance > Integer.MIN_VALUE) {
            paramListStr = paramListStr + " lum=\"" + this.luminance + "\"";
        }
        return "<a:hsl" + paramListStr + "/>";
    }
}
