/*
 * Reads and writes the non-visual group shape properties element cNvGrpSpPr in chart drawings,
 * which carries at most one group lock object. Parsing advances the shared reader to the
 * chartDrawing cNvGrpSpPr end element, building the lock from a drawingml/main grpSpLocks child
 * and stepping over any extension list. copy clones the lock if present, and toString wraps it in
 * cdr:cNvGrpSpPr tags.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.GroupShapeLocking;

import javax.xml.stream.XMLStreamException;

final class GroupShapePropertiesParseHandle
{
    private GroupShapeLocking groupShapeLocking;

    public GroupShapePropertiesParseHandle()
    {

    }

    GroupShapePropertiesParseHandle(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        parse(xmlStreamReader);
    }

    private void parse(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // A repeated grpSpLocks replaces the earlier lock; unmatched events, including the extLst
        // end element left by the skip, fall through to next.
        while(true)
        {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("grpSpLocks") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                this.groupShapeLocking = new GroupShapeLocking(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // extension lists are not read
                while(!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
                    xmlStreamReader.get().next();
            }
            // The loop has no exit but this chartDrawing end element, while children are matched
            // in the drawingml/main namespace instead.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cNvGrpSpPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                break;
            xmlStreamReader.get().next();
        }
    }

    public final GroupShapePropertiesParseHandle copy() 
    {
        // An absent lock stays null in the copy.
        GroupShapePropertiesParseHandle result = new GroupShapePropertiesParseHandle();
        if(groupShapeLocking != null)
            result.groupShapeLocking = groupShapeLocking.clone();
        return result;
    }

    final void setGroupShapeLocking(GroupShapeLocking groupShapeLocking) {
        this.groupShapeLocking = groupShapeLocking;
    }

    final GroupShapeLocking getGroupShapeLocking() {
        return groupShapeLocking;
    }
    @Override
    public final String toString()
    {
        // With no lock the result is just the open and close tags.
        String result = "<cdr:cNvGrpSpPr>";
        if(groupShapeLocking != null)
            result += groupShapeLocking.toString();
        return result + "</cdr:cNvGrpSpPr>";
    }
}
