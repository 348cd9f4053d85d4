/*
 * Reads an a:duotone element from a streaming XML reader into up to two color choices and writes
 * them back out as markup. The package-level constructor hands the reader to parseColors, which
 * walks events until the matching duotone end tag and builds a color object for each recognised
 * DrawingML color child. The first color found fills colorChoice1, and any later one goes to
 * colorChoice2, so the source order is kept. clone copies each non-null color, and toString emits
 * the colors in slot order between a:duotone tags.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Parser model for a:duotone.
 *
 */
public class DuotoneEffect {

    /**
     * The first color element seen; null until parsing finds one or a setter assigns it, and it
     * decides which slot later colors go to.
     */
    private ColorChoice colorChoice1;
    private ColorChoice colorChoice2;

    /**
     * Builds an effect with both colors null; clone starts from it, and toString on it yields only
     * the open and close tags.
     */
    public DuotoneEffect() {
    }

    /**
     * Expects the reader at or inside the duotone element and returns with the reader on the
     * duotone end tag.
     */
    DuotoneEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        parseColors(xmlStreamReader);
    }

    /**
     * Parses XML and fills values.
     *
     * @param xmlStreamReader wrapper for a XMLStreamReader interface
     * @throws XMLStreamException if parsing of a fields fails
     */
    private void parseColors(InternalXMLStreamReader xmlStreamReader)
            throws XMLStreamException {

        // Labelled loop: each pass inspects the current event, dispatches on a color start tag,
        // then checks for the duotone end tag before advancing. The null checks on local name and
        // namespace guard the equals calls that follow them.
        fields:
        while (true) {

            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("hslClr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // Slot choice: once the first slot is set, every later color replaces the second,
                // so children hslClr, prstClr, sysClr in that order end as hslClr in slot 1 and
                // sysClr in slot 2.
                if (this.colorChoice1 == null) {
                    // The color constructor takes the shared reader and leaves it wherever its own
                    // parsing stops; the end-tag test below then runs on that position.
                    this.colorChoice1 = new HslColor(xmlStreamReader);
                } else {
                    this.colorChoice2 = new HslColor(xmlStreamReader);
                }

            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("prstClr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                if (this.colorChoice1 == null) {
                    this.colorChoice1 = new PresetColor(xmlStreamReader);
                } else {
                    this.colorChoice2 = new PresetColor(xmlStreamReader);
                }

            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("schemeClr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                if (this.colorChoice1 == null) {
                    this.colorChoice1 = new SchemeColor(xmlStreamReader);
                } else {
                    this.colorChoice2 = new SchemeColor(xmlStreamReader);
                }

            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("scrgbClr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                if (this.colorChoice1 == null) {
                    this.colorChoice1 = new RgbColor(xmlStreamReader);
                } else {
                    this.colorChoice2 = new RgbColor(xmlStreamReader);
                }

            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("srgbClr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                if (this.colorChoice1 == null) {
                    this.colorChoice1 = new RgbHexColor(xmlStreamReader);
                } else {
                    this.colorChoice2 = new RgbHexColor(xmlStreamReader);
                }

            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("sysClr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                if (this.colorChoice1 == null) {
                    this.colorChoice1 = new SystemColor(xmlStreamReader);
                } else {
                    this.colorChoice2 = new SystemColor(xmlStreamReader);
                }

            }

            // Runs after the dispatch on the same pass, and only an end tag named duotone in the
            // DrawingML namespace ends the loop, leaving the reader on that tag for the caller.
            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("duotone")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break fields;

            }
            // Advances one event; start tags matching no color, text and all other events are
            // passed over here.
            xmlStreamReader.get().next();
        }
    }

    /**
     * Each set color is replaced by its own clone rather than shared with the copy; null slots
     * stay null.
     */
    @Override
    public DuotoneEffect clone() {
        DuotoneEffect duotoneEffect = new DuotoneEffect();

        if (this.colorChoice1 != null) {
            duotoneEffect.colorChoice1 = this.colorChoice1.clone();
        }
        if (this.colorChoice2 != null) {
            duotoneEffect.colorChoice2 = this.colorChoice2.clone();
        }

        return duotoneEffect;
    }

    public ColorChoice getColorChoice1() {
        return colorChoice1;
    }

    public ColorChoice getColorChoice2() {
        return colorChoice2;
    }

    /**
     * Setting slot 1 to null while slot 2 is set makes toString emit only the second color, and a
     * later parse would then fill slot 1 first.
     */
    public void setColorChoice1(ColorChoice clr) {
        this.colorChoice1 = clr;
    }

    public void setColorChoice2(ColorChoice clr) {
        this.colorChoice2 = clr;
    }

    /**
     * Concatenates each color's own markup in slot order; an empty effect gives
     * "<a:duotone></a:duotone>", and no namespace declaration is added.
     */
    @Override
    public String toString() {
        String result = "<a:duotone>";

        if (this.colorChoice1 != null) {
            result += this.colorChoice1.toString();
        }
        if (this.colorChoice2 != null) {
            result += this.colorChoice2.toString();
        }

        result += "</a:duotone>";
        return result;
    }
}
