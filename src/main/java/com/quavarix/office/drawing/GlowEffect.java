/*
 * Represents a DrawingML glow effect made of an optional radius and an optional color. The
 * package-private reading constructor takes rad from the current start tag as a Unit. It then
 * steps the reader to the glow end tag, building the color from whichever recognised color child
 * appears. toString writes the radius back in English Metric Units and nests the color XML inside
 * the glow tags; clone copies both parts.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class GlowEffect {

    /**
     * Null means there was no rad attribute. toString then omits rad entirely instead of writing a
     * zero.
     */
    private Unit radius;
    private ColorChoice colorChoice;

    public GlowEffect() {
    }

    GlowEffect(InternalXMLStreamReader glowEffectData) throws XMLStreamException {
        readGlowEffect(glowEffectData);
    }

    /**
     * Precondition: the reader sits on the glow start tag, so rad is read before any advance.
     */
    private void readGlowEffect(InternalXMLStreamReader glowEffectData) throws XMLStreamException {
        String radAttriVal = glowEffectData.get().getAttributeValue(null, "rad");
        // Unit parses the raw attribute text. An empty or missing rad leaves radius null.
        if (radAttriVal != null && radAttriVal.length() > 0) radius = new Unit(radAttriVal);
        
        while (true) {
            // Each color class consumes its element from the shared reader. If several color
            // children occur, the last one wins.
            if (glowEffectData.get().isStartElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("hslClr") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new HslColor(glowEffectData);
            } else if (glowEffectData.get().isStartElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("prstClr") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new PresetColor(glowEffectData);
            } else if (glowEffectData.get().isStartElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("schemeClr") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SchemeColor(glowEffectData);
            } else if (glowEffectData.get().isStartElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("scrgbClr") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbColor(glowEffectData);
            } else if (glowEffectData.get().isStartElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("srgbClr") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbHexColor(glowEffectData);
            } else if (glowEffectData.get().isStartElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("sysClr") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SystemColor(glowEffectData);
            }

            // Tested after the dispatch so the loop stops on the glow end tag without stepping
            // past it, leaving the reader there for the caller.
            if (glowEffectData.get().isEndElement() && glowEffectData.get().getLocalName() != null && glowEffectData.get().getNamespaceURI() != null && glowEffectData.get().getLocalName().equals("glow") && glowEffectData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            glowEffectData.get().next();
        }
    }

    public Unit getRadius() {
        return radius;
    }

    public void setRadius(Unit radius) {
        this.radius = radius;
    }

    public ColorChoice getColorChoice() {
        return colorChoice;
    }

    public void setColorChoice(ColorChoice colorChoice) {
        this.colorChoice = colorChoice;
    }

    @Override
    public String toString() {
        String strb = "";
        // The radius is written through toEnglishMetricUnit, so rad carries the EMU form. With
        // neither radius nor color the result is <a:glow></a:glow>.
        if (radius != null) strb += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
        return "<a:glow" + strb + ">" + (colorChoice != null ? colorChoice.toString() : "") + "</a:glow>";
    }

    @Override
    public GlowEffect clone() {
        GlowEffect glowEffect = new GlowEffect();
        if (colorChoice != null) glowEffect.setColorChoice(colorChoice.clone());
        // Radius and color are each copied through their own clone, and only when set, so null
        // fields stay null in the copy.
        if (radius != null) glowEffect.setRadius(radius.clone());
        return glowEffect;
    }
}
