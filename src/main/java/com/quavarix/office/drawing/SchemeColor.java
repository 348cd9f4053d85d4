/*
 * Represents a DrawingML schemeClr color: a theme color slot chosen from SchemeColorValue plus an
 * ordered list of color transforms that adjust it. The stream constructor reads the val attribute,
 * then walks every event until the schemeClr end tag, turning each recognised transform start tag
 * into an object appended to the colorTransforms list inherited from ColorChoice. toString writes
 * the slot as a val attribute, followed by each transform's own tag in list order, so the
 * transforms keep the order they had in the source. clone copies the slot and clones every
 * transform.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SchemeColor extends ColorChoice {
    /**
     * NONE marks that no slot is chosen; toString then writes no val attribute.
     */
    private SchemeColorValue value = SchemeColorValue.NONE;
    
    /** Constructs SchemeColor. */
    public SchemeColor() {
        
    }
    
    /**
     * The reader must be on the schemeClr start tag, because the val attribute is read from the
     * current event before the loop moves forward.
     */
    public SchemeColor(InternalXMLStreamReader stream) throws XMLStreamException {
        String valString = null;
        valString = stream.get().getAttributeValue(null, "val");
        // Mapping the text to an enum constant is left to DrawingEnumUtil.parseSchemeColorValue;
        // an empty or missing attribute keeps NONE.
        if (valString != null && valString.length() > 0) {
            value = DrawingEnumUtil.parseSchemeColorValue(valString);
        }
        
        // Each pass dispatches on a start tag, then tests for the schemeClr end tag, then advances
        // one event. Transform constructors given the reader return on their own end tag, so
        // advancing once lands on the next sibling rather than skipping it.
        while (true) {
            if (stream.get().isStartElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                // Only elements in the DrawingML main namespace match; a tag with one of these
                // local names in another namespace is passed over like any unrecognised event.
                if (stream.get().getLocalName().equals("alpha") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Alpha a = new Alpha(stream);
                    colorTransforms.add(a);
                }
                else if (stream.get().getLocalName().equals("alphaMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    AlphaModulation a = new AlphaModulation(stream);
                    colorTransforms.add(a);
                }
                else if (stream.get().getLocalName().equals("alphaOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    AlphaOffset a = new AlphaOffset(stream);
                    colorTransforms.add(a);
                }
                else if (stream.get().getLocalName().equals("blue") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Blue b = new Blue(stream);
                    colorTransforms.add(b);
                }
                else if (stream.get().getLocalName().equals("blueMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    BlueModulation b = new BlueModulation(stream);
                    colorTransforms.add(b);
                }
                else if (stream.get().getLocalName().equals("blueOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    BlueOffset b = new BlueOffset(stream);
                    colorTransforms.add(b);
                }
                else if (stream.get().getLocalName().equals("comp") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // comp, gamma, gray, inv and invGamma are built with no-argument constructors,
                    // so no attributes are read and the reader stays on the start tag; the loop
                    // then walks past their end tag event by event.
                    Complement comp = new Complement();
                    colorTransforms.add(comp);
                }
                else if (stream.get().getLocalName().equals("gamma") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Gamma gamma = new Gamma();
                    colorTransforms.add(gamma);
                }
                else if (stream.get().getLocalName().equals("gray") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Gray gray = new Gray();
                    colorTransforms.add(gray);
                }
                else if (stream.get().getLocalName().equals("green") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Green g = new Green(stream);
                    colorTransforms.add(g);
                }
                else if (stream.get().getLocalName().equals("greenMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    GreenModulation g = new GreenModulation(stream);
                    colorTransforms.add(g);
                }
                else if (stream.get().getLocalName().equals("greenOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    GreenOffset g = new GreenOffset(stream);
                    colorTransforms.add(g);
                }
                else if (stream.get().getLocalName().equals("hue") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Hue h = new Hue(stream);
                    colorTransforms.add(h);
                }
                else if (stream.get().getLocalName().equals("hueMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    HueModulation h = new HueModulation(stream);
                    colorTransforms.add(h);
                }
                else if (stream.get().getLocalName().equals("hueOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    HueOffset h = new HueOffset(stream);
                    colorTransforms.add(h);
                }
                else if (stream.get().getLocalName().equals("inv") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Inverse inv = new Inverse();
                    colorTransforms.add(inv);
                }
                else if (stream.get().getLocalName().equals("invGamma") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    InverseGamma g = new InverseGamma();
                    colorTransforms.add(g);
                }
                else if (stream.get().getLocalName().equals("lum") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Luminance l = new Luminance(stream);
                    colorTransforms.add(l);
                }
                else if (stream.get().getLocalName().equals("lumMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    LuminanceModulation l = new LuminanceModulation(stream);
                    colorTransforms.add(l);
                }
                else if (stream.get().getLocalName().equals("lumOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    LuminanceOffset l = new LuminanceOffset(stream);
                    colorTransforms.add(l);
                }
                else if (stream.get().getLocalName().equals("red") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Red r = new Red(stream);
                    colorTransforms.add(r);
                }
                else if (stream.get().getLocalName().equals("redMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    RedModulation r = new RedModulation(stream);
                    colorTransforms.add(r);
                }
                else if (stream.get().getLocalName().equals("redOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    RedOffset r = new RedOffset(stream);
                    colorTransforms.add(r);
                }
                else if (stream.get().getLocalName().equals("sat") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // sat, satMod and satOff each map to their own class, and each of these
                    // constructors stops only on the end tag with its exact local name.
                    Saturation s = new Saturation(stream);
                    colorTransforms.add(s);
                }
                else if (stream.get().getLocalName().equals("satMod") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    SaturationModulation s = new SaturationModulation(stream);
                    colorTransforms.add(s);
                }
                else if (stream.get().getLocalName().equals("satOff") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    SaturationOffset s = new SaturationOffset(stream);
                    colorTransforms.add(s);
                }
                else if (stream.get().getLocalName().equals("shade") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Shade s = new Shade(stream);
                    colorTransforms.add(s);
                }
                else if (stream.get().getLocalName().equals("tint") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    Tint t = new Tint(stream);
                    colorTransforms.add(t);
                }
            }
            // Ends with the reader on the schemeClr end tag, leaving the caller's loop to advance
            // past it.
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("schemeClr") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            // Any event not matched above, including text, comments and unrecognised tags, is
            // simply stepped over.
            stream.get().next();
        }
    }
    
    /**
     * This constructor adds no transforms; passing NONE yields a tag without a val attribute.
     */
    public SchemeColor(SchemeColorValue value) {
        this.value = value;
    }
    
    @Override
    public SchemeColor clone() {
        // The copy's list receives the object returned by each transform's own clone, in the same
        // order, rather than the original transform objects.
        SchemeColor c = new SchemeColor();
        for (ColorTransform ct : colorTransforms) {
            c.colorTransforms.add(ct.clone());
        }
        c.value = value;
        return c;
    }

    /**
     * Returns value.
     * @return SchemeColorValue
     */
    public SchemeColorValue getValue() {
        return value;
    }

    /**
     * Sets value.
     * @param value SchemeColorValue
     */
    public void setValue(SchemeColorValue value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
        String result = "";
        String val = "";

        // Conversion back to attribute text is done by DrawingEnumUtil.formatSchemeColorValue.
        if (value != SchemeColorValue.NONE) {
            val = " val=\"" + DrawingEnumUtil.formatSchemeColorValue(value) + "\"";
        }
        // Always written as an open and a close tag, even with no transforms: a NONE color with an
        // empty list gives <a:schemeClr></a:schemeClr>.
        result = "<a:schemeClr" + val + ">";
        // Example: with a non-NONE slot and one Saturation of value 50000 in the list, the output
        // is the opening tag with its val attribute, then <a:sat val="50000"/>, then
        // </a:schemeClr>.
        for (int i = 0; i < colorTransforms.size(); i++) {
            result = result + colorTransforms.get(i).toString();
        }
        result = result + "</a:schemeClr>";
        return result;
    }
}
