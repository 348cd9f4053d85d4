/*
 * Parses and re-emits a DrawingML nvGrpSpPr element made of two parts: a cNvPr child held as
 * NonVisualDrawingProperties and a cNvGrpSpPr child held as F1ParseHandle. Both fields start as
 * empty instances, so a missing child still leaves an object that toString and copy can use.
 * toString writes cNvPr first and drops it when it renders as an empty tag. isEmptyElement lets
 * callers detect output with nothing inside.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class NonVisualGroupShapeParseHandle {

    private F1ParseHandle groupShapeLocks = new F1ParseHandle();
    private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();

    NonVisualGroupShapeParseHandle() {
    }

    NonVisualGroupShapeParseHandle(InternalXMLStreamReader nonVisualGroupShapePropertiesData) throws XMLStreamException {
        parseElement(nonVisualGroupShapePropertiesData);
    }

    /**
     * The two children may appear in either order, and each is rebuilt from the shared reader. The
     * loop ends on the nvGrpSpPr end tag and leaves it as the current event.
     */
    private void parseElement(InternalXMLStreamReader nonVisualGroupShapePropertiesData) throws XMLStreamException {
        while (true) {
            if (nonVisualGroupShapePropertiesData.get().isStartElement() && nonVisualGroupShapePropertiesData.get().getLocalName() != null && nonVisualGroupShapePropertiesData.get().getNamespaceURI() != null && nonVisualGroupShapePropertiesData.get().getLocalName().equals("cNvGrpSpPr") && nonVisualGroupShapePropertiesData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                groupShapeLocks = new F1ParseHandle(nonVisualGroupShapePropertiesData);
            } else if (nonVisualGroupShapePropertiesData.get().isStartElement() && nonVisualGroupShapePropertiesData.get().getLocalName() != null && nonVisualGroupShapePropertiesData.get().getNamespaceURI() != null && nonVisualGroupShapePropertiesData.get().getLocalName().equals("cNvPr") && nonVisualGroupShapePropertiesData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                nonVisualProperties = new NonVisualDrawingProperties(nonVisualGroupShapePropertiesData);
            }
            if (nonVisualGroupShapePropertiesData.get().isEndElement() && nonVisualGroupShapePropertiesData.get().getLocalName() != null && nonVisualGroupShapePropertiesData.get().getNamespaceURI() != null && nonVisualGroupShapePropertiesData.get().getLocalName().equals("nvGrpSpPr") && nonVisualGroupShapePropertiesData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            nonVisualGroupShapePropertiesData.get().next();
        }
    }

    final F1ParseHandle getGroupShapeLocks() {
        return groupShapeLocks;
    }

    final NonVisualDrawingProperties getNonVisualProperties() {
        return nonVisualProperties;
    }

    @Override
    public final String toString() {
        String strBundle = nonVisualProperties.toString();
        // isEmptyTag decides whether the cNvPr text is kept. When it is not kept, only the opening
        // tag precedes the locks part.
        if (!NonVisualDrawingProperties.isEmptyTag(strBundle)) strBundle = "<a:nvGrpSpPr>" + strBundle;
        else strBundle = "<a:nvGrpSpPr>";
        strBundle += groupShapeLocks.toString();
        strBundle += "</a:nvGrpSpPr>";
        return strBundle;
    }

    /**
     * This is an exact string match. It is true only when both parts rendered to nothing, for
     * example an empty cNvPr together with a locks part whose toString returns an empty string.
     */
    static boolean isEmptyElement(String groupShapeProperties) {
        return groupShapeProperties.equals("<a:nvGrpSpPr></a:nvGrpSpPr>");
    }

    public final NonVisualGroupShapeParseHandle copy() {
        NonVisualGroupShapeParseHandle gpr = new NonVisualGroupShapeParseHandle();
        gpr.groupShapeLocks = groupShapeLocks.copy();
        // Each part is duplicated through its own copy or clone method instead of being assigned
        // by reference to the new handle.
        gpr.nonVisualProperties = nonVisualProperties.clone();
        return gpr;
    }
}
