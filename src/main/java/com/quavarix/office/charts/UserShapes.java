/*
 * Reads a chart-drawing XML part from raw bytes into a list of anchors and writes them back out as
 * a c:userShapes element. The byte constructor streams the whole document and, for each
 * absSizeAnchor or relSizeAnchor start element in the chartDrawing namespace, builds the matching
 * anchor type and appends it in document order; other elements are skipped. clone copies the list
 * anchor by anchor, and toString joins each anchor's own serialized text.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.charts.drawing.AbsoluteSizeAnchor;
import com.quavarix.office.charts.drawing.Anchor;
import com.quavarix.office.charts.drawing.RelativeSizeAnchor;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A user shapes in this library represents a user-defined shape.
 */
public class UserShapes {
    private List<Anchor> anchors = new ArrayList<Anchor>();

    /**
     * Constructor.
     */
    public UserShapes() {
    }

    /**
     * Constructor.
     * 
     * @param bytes the byte data
     * @throws XMLStreamException
     */
    UserShapes(byte[] bytes) throws XMLStreamException {
        parseUserShapes(bytes);
    }

    /**
     * Parses the user-defined shape.
     * 
     * @param bytes the byte data
     * @throws XMLStreamException
     */
    private void parseUserShapes(byte[] bytes) throws XMLStreamException {
        ByteArrayInputStream xmlInputStream = new ByteArrayInputStream(bytes);
        InternalXMLStreamReader xmlStreamReader = new InternalXMLStreamReader(xmlInputStream);

        // hasNext is tested first so next is only called while events remain; the loop ends at the
        // end of the document.
        while (xmlStreamReader.get().hasNext() && xmlStreamReader.get().next() > 0) {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null
                            && xmlStreamReader.get().getNamespaceURI() != null
                            && xmlStreamReader.get().getLocalName().equals("absSizeAnchor") 
                            && xmlStreamReader.get().getNamespaceURI().equals(
                                            "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                // The anchor constructor receives the same shared reader, so it reads from the
                // current element, and this loop resumes from wherever the anchor leaves the
                // stream.
                AbsoluteSizeAnchor anchor = new AbsoluteSizeAnchor(xmlStreamReader);
                anchors.add(anchor);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null
                            && xmlStreamReader.get().getNamespaceURI() != null
                            && xmlStreamReader.get().getLocalName().equals("relSizeAnchor") 
                            && xmlStreamReader.get().getNamespaceURI().equals(
                                            "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                RelativeSizeAnchor anchor = new RelativeSizeAnchor(xmlStreamReader);
                anchors.add(anchor);
            } 
        }
    }

    /**
     * Returns a clone of the object.
     * 
     * @return a clone of the object.
     */
    @Override
    public UserShapes clone() {
        UserShapes clonedUserShapes = new UserShapes();

        for (Anchor a : anchors) {
            // The copy gets a new list filled with each anchor's clone rather than the same anchor
            // references.
            clonedUserShapes.anchors.add(a.clone());
        }

        return clonedUserShapes;
    }

    /**
     * Returns the user-defined shape anchors.
     * 
     * @return the user-defined shape anchors.
     */
    public List<Anchor> getAnchors() {
        // This is the live list, so adding or removing anchors through it changes what toString
        // writes.
        return anchors;
    }

    @Override
    public String toString() {
        // The root declares the a and c prefixes; with no anchors the result is just the opening
        // and closing tags.
        String xml = "<c:userShapes xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"" 
                        + " xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\">";

        for (int i = 0; i < anchors.size(); i++) {
            xml += anchors.get(i).toString();
        }

        xml += "</c:userShapes>";

        return xml;
    }
}
