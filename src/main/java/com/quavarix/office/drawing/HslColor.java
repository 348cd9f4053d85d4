/*
 * Models a color given by hue, saturation and luminance plus an ordered list of color transforms,
 * read from and written back to a DrawingML hslClr element. The reader constructor takes the three
 * numeric attributes from the current start element. It then walks the following events, builds
 * one transform object for each recognized child element and appends it to the inherited
 * colorTransforms list, until it reaches the hslClr end tag. toString rebuilds the element from
 * the stored numbers and that list in order, and clone builds a copy by cloning each transform. A
 * component value of -1 marks it as absent throughout.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Fills and reads the inherited colorTransforms list; toString writes each entry as a child
 * element inside hslClr.
 */
public class HslColor extends ColorChoice {
    /**
     * Both constructors start these three components at -1 as the unset value. toString omits any
     * component that is negative, so a negative value set through a setter is dropped from the XML
     * just like an unset one.
     */
    private int hueValue;
    private int luminanceValue;
    private int saturationValue;

    /**
     * Creates a color with all three components unset; clone starts from this.
     */
    public HslColor() {
        this.hueValue = -1;
        this.luminanceValue = -1;
        this.saturationValue = -1;
    }

    /**
     * Expects the reader on the hslClr start element, and leaves it on the matching hslClr end tag
     * for the caller.
     */
    public HslColor(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        this.hueValue = -1;
        this.luminanceValue = -1;
        this.saturationValue = -1;
        // A null namespace argument lets the lookup match hue, lum and sat by local name alone.
        final String attbStr = inputSream.get().getAttributeValue(null, "hue");
        final String attbStr2 = inputSream.get().getAttributeValue(null, "lum");
        final String attbStr3 = inputSream.get().getAttributeValue(null, "sat");
        // An absent or empty attribute keeps -1. Non-empty text goes through Integer.parseInt, so
        // a value such as "12.5" throws NumberFormatException and the constructor fails.
        if (attbStr != null && attbStr.length() > 0) {
            this.hueValue = Integer.parseInt(attbStr);
        }
        if (attbStr2 != null && attbStr2.length() > 0) {
            this.luminanceValue = Integer.parseInt(attbStr2);
        }
        if (attbStr3 != null && attbStr3.length() > 0) {
            this.saturationValue = Integer.parseInt(attbStr3);
        }
        // Each pass compares the current event with the known transform names, then checks for the
        // closing hslClr tag, then advances one event. The first pass sees the hslClr start
        // element itself, which matches none of the names.
        while (true) {
            // Transforms are appended in document order. For children alpha then lumMod, the list
            // holds an Alpha at index 0 and a LuminanceModulation at index 1, and toString writes
            // them back in that order.
            if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("alpha") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Alpha clrTransform = new Alpha(inputSream);
                this.colorTransforms.add(clrTransform);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("alphaMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final AlphaModulation clrTransform2 = new AlphaModulation(inputSream);
                this.colorTransforms.add(clrTransform2);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("alphaOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final AlphaOffset clrTransform3 = new AlphaOffset(inputSream);
                this.colorTransforms.add(clrTransform3);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("blue") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Blue clrTransform4 = new Blue(inputSream);
                this.colorTransforms.add(clrTransform4);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("blueMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final BlueModulation clrTransform5 = new BlueModulation(inputSream);
                this.colorTransforms.add(clrTransform5);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("blueOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final BlueOffset clrTransform6 = new BlueOffset(inputSream);
                this.colorTransforms.add(clrTransform6);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("comp") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Complement is built without the reader, so the comp element is not consumed
                // here. The loop's next() moves on to its contents or end tag, which match no
                // branch and are skipped. Gamma, Gray, Inverse and InverseGamma below are handled
                // the same way, and attributes on these elements are not read.
                final Complement clrTransform7 = new Complement();
                this.colorTransforms.add(clrTransform7);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("gamma") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Gamma clrTransform8 = new Gamma();
                this.colorTransforms.add(clrTransform8);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("gray") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Gray clrTransform9 = new Gray();
                this.colorTransforms.add(clrTransform9);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("green") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Green clrTransform10 = new Green(inputSream);
                this.colorTransforms.add(clrTransform10);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("greenMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final GreenModulation clrTransform11 = new GreenModulation(inputSream);
                this.colorTransforms.add(clrTransform11);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("greenOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final GreenOffset clrTransform12 = new GreenOffset(inputSream);
                this.colorTransforms.add(clrTransform12);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("hue") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Hue's constructor advances the reader to the </hue> end tag; that event matches
                // no branch here, so next() below moves past it.
                final Hue clrTransform13 = new Hue(inputSream);
                this.colorTransforms.add(clrTransform13);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("hueMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final HueModulation clrTransform14 = new HueModulation(inputSream);
                this.colorTransforms.add(clrTransform14);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("hueOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final HueOffset clrTransform15 = new HueOffset(inputSream);
                this.colorTransforms.add(clrTransform15);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("inv") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Inverse clrTransform16 = new Inverse();
                this.colorTransforms.add(clrTransform16);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("invGamma") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final InverseGamma clrTransform17 = new InverseGamma();
                this.colorTransforms.add(clrTransform17);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("lum") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Luminance clrTransform18 = new Luminance(inputSream);
                this.colorTransforms.add(clrTransform18);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("lumMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final LuminanceModulation clrTransform19 = new LuminanceModulation(inputSream);
                this.colorTransforms.add(clrTransform19);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("lumOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final LuminanceOffset clrTransform20 = new LuminanceOffset(inputSream);
                this.colorTransforms.add(clrTransform20);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("red") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Red clrTransform21 = new Red(inputSream);
                this.colorTransforms.add(clrTransform21);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("redMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final RedModulation clrTransform22 = new RedModulation(inputSream);
                this.colorTransforms.add(clrTransform22);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("redOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final RedOffset clrTransform23 = new RedOffset(inputSream);
                this.colorTransforms.add(clrTransform23);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("sat") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Saturation clrTransform24 = new Saturation(inputSream);
                this.colorTransforms.add(clrTransform24);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("satMod") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final SaturationModulation clrTransform25 = new SaturationModulation(inputSream);
                this.colorTransforms.add(clrTransform25);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("satOff") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final SaturationOffset clrTransform26 = new SaturationOffset(inputSream);
                this.colorTransforms.add(clrTransform26);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("shade") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Shade clrTransform27 = new Shade(inputSream);
                this.colorTransforms.add(clrTransform27);
            } else if (inputSream.get().isStartElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("tint") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                final Tint clrTransform28 = new Tint(inputSream);
                this.colorTransforms.add(clrTransform28);
            }
            // Only an end element named hslClr in the DrawingML namespace ends the loop; an hslClr
            // end tag in another namespace is passed over.
            if (inputSream.get().isEndElement() && inputSream.get().getLocalName() != null && inputSream.get().getNamespaceURI() != null && inputSream.get().getLocalName().equals("hslClr") && inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            inputSream.get().next();
        }
    }

    @Override
    public HslColor clone() {
        // Starts from the no-argument constructor, so all three components begin at -1 and are
        // then overwritten with this color's values.
        final HslColor copy = new HslColor();
        // Each transform goes through its own clone() before being added, in the same order, so
        // the copy's toString lists the same children.
        for (final ColorTransform trans : this.colorTransforms) {
            copy.colorTransforms.add(trans.clone());
        }
        copy.hueValue = this.hueValue;
        copy.luminanceValue = this.luminanceValue;
        copy.saturationValue = this.saturationValue;
        return copy;
    }

    /**
     * Returns -1 when the hue attribute was absent or empty and no setter has run since.
     */
    public int getHueValue() {
        return this.hueValue;
    }

    public int getLuminanceValue() {
        return this.luminanceValue;
    }

    public int getSaturationValue() {
        return this.saturationValue;
    }

    public void setHueValue(final int hueValue) {
        this.hueValue = hueValue;
    }

    public void setLuminanceValue(final int luminanceValue) {
        this.luminanceValue = luminanceValue;
    }

    public void setSaturationValue(final int saturationValue) {
        this.saturationValue = saturationValue;
    }

    @Override
    public String toString() {
        // Builds the opening tag from the set components in the fixed order hue, sat, lum. For hue
        // 120, sat unset and lum 50, the tag is <a:hslClr hue="120" lum="50">.
        String paramListStr = "";
        if (this.hueValue >= 0) {
            paramListStr = paramListStr + " hue=\"" + this.hueValue + "\"";
        }
        if (this.saturationValue >= 0) {
            paramListStr = paramListStr + " sat=\"" + this.saturationValue + "\"";
        }
        if (this.luminanceValue >= 0) {
            paramListStr = paramListStr + " lum=\"" + this.luminanceValue + "\"";
        }
        String colorStr = "<a:hslClr" + paramListStr + ">";
        // The opening tag is never self-closed, so an hslClr with no transforms becomes an empty
        // element pair.
        for (int i = 0; i < this.colorTransforms.size(); ++i) {
            colorStr += this.colorTransforms.get(i).toString();
        }
        colorStr += "</a:hslClr>";
        return colorStr;
    }
}
