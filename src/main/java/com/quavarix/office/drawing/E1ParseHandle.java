/*
 * Holds the non-visual properties of a graphic frame, the cNvPr drawing properties and the
 * cNvGraphicFramePr frame properties, read from and written back as a:nvGraphicFramePr. Both
 * fields start as empty objects and parsing only replaces them with newly built ones, so copy and
 * toString call them without null checks. toString writes the cNvPr markup first, left out when
 * NonVisualDrawingProperties reports it as an empty tag, then the frame properties.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Non-visual properties of a graphic frame (a:nvGraphicFramePr).
 *
 */
final class E1ParseHandle {

    private NonVisualGraphicFrameDrawingProperties frameLocks = new NonVisualGraphicFrameDrawingProperties();
    private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();

    public E1ParseHandle() {
    }

    E1ParseHandle(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        parseXml(xmlStreamReader);
    }

    /**
     * Walks events until the nvGraphicFramePr end tag; a repeated child overwrites the earlier
     * object, so the last occurrence wins, and other children are passed over by the next() call
     * at the loop end.
     */
    private void parseXml(InternalXMLStreamReader xmlStreamReader)
            throws XMLStreamException {

        fields:
        while (true) {

            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("cNvGraphicFramePr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                this.frameLocks = new NonVisualGraphicFrameDrawingProperties(xmlStreamReader);

            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("cNvPr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                this.nonVisualProperties= new NonVisualDrawingProperties(xmlStreamReader);

            }

            // Checked after the dispatch so the loop stops on the nvGraphicFramePr end tag without
            // advancing past it.
            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("nvGraphicFramePr")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break fields;

            }
            xmlStreamReader.get().next();
        }
    }

    /**
     * Copies the frame properties through their copy method and the drawing properties through
     * clone, so the new handle shares neither object with this one.
     */
    public final E1ParseHandle copy() {
         E1ParseHandle e1ParseHandle = new E1ParseHandle();
        e1ParseHandle.frameLocks = this.frameLocks.copy();
        e1ParseHandle.nonVisualProperties = this.nonVisualProperties.clone();

        return e1ParseHandle;
    }

    final NonVisualGraphicFrameDrawingProperties getFrameLocks() {
        return this.frameLocks;
    }

    final NonVisualDrawingProperties getNonVisualProperties() {
        return this.nonVisualProperties;
    }

    @Override
    public final String toString() {

        String nonVisualPropertyStr = this.nonVisualProperties.toString();
        // The opening tag is always written; the cNvPr markup follows it only when isEmptyTag
        // returns false for that text, so an empty cNvPr is dropped.
        String nonVisualDrawingPropertiesStr =
                (!NonVisualDrawingProperties.isEmptyTag(nonVisualPropertyStr)) ? ("<a:nvGraphicFramePr>" + nonVisualPropertyStr) : "<a:nvGraphicFramePr>";

        // The frame properties are appended whatever their content, then the element is closed.
        nonVisualDrawingPropertiesStr += this.frameLocks.toString();
        nonVisualDrawingPropertiesStr += "</a:nvGraphicFramePr>";

        return nonVisualDrawingPropertiesStr;
    }
}
