/*
 * Reads and writes the non-visual connector properties element cNvCxnSpPr for chart-drawing
 * connection shapes. Parsing walks the shared reader from the current event to the chartDrawing
 * cNvCxnSpPr end element. Along the way it creates lock, start-connection and end-connection
 * objects from their drawingml/main child elements and steps over any extension list. copy
 * deep-copies whichever of the three parts is present, and toString writes them in lock, start,
 * end order. With all three null, toString gives the bare open and close tags, which the enclosing
 * non-visual connection properties class compares against to drop the element.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ConnectionEnd;
import com.quavarix.office.drawing.ConnectionShapeLocking;
import com.quavarix.office.drawing.ConnectionStart;

import javax.xml.stream.XMLStreamException;

final class ConnectionPropertiesParseHandle
{
    /**
     * All three parts are optional and stay null until parsed or set.
     */
    private ConnectionEnd connectionEnd;
    private ConnectionShapeLocking connectionShapeLocking;
    private ConnectionStart connectionStart;

    ConnectionPropertiesParseHandle()
    {

    }

    ConnectionPropertiesParseHandle(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        parse(xmlStreamReader);
    }

    private void parse(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        while(true)
        {
            // Child elements are matched in the drawingml/main namespace while the terminating
            // element is matched in the chartDrawing namespace, so both namespace strings must
            // stay as they are for parsing to stop in the right place.
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cxnSpLocks") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                this.connectionShapeLocking = new ConnectionShapeLocking(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("endCxn") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                this.connectionEnd = new ConnectionEnd(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("stCxn") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                this.connectionStart = new ConnectionStart(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // extension lists are not read
                while(!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
                    xmlStreamReader.get().next();
            }
            // When an extension list was skipped, the reader sits on the extLst end element here,
            // which fails this test, so next moves past it; the loop ends only on the cNvCxnSpPr
            // end element.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cNvCxnSpPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                break;
            xmlStreamReader.get().next();
        }
    }

    public final ConnectionPropertiesParseHandle copy() 
    {
        // Builds a fresh instance with each present part cloned; absent parts stay null, so an
        // empty handle copies to an empty handle.
        ConnectionPropertiesParseHandle result = new ConnectionPropertiesParseHandle();
        if(connectionShapeLocking != null)
            result.connectionShapeLocking = connectionShapeLocking.clone();
        if(connectionEnd != null)
            result.connectionEnd = connectionEnd.clone();
        if(connectionStart != null)
            result.connectionStart = connectionStart.clone();
        return result;
    }

    final void setConnectionEnd(ConnectionEnd connectionEnd) {
        this.connectionEnd = connectionEnd;
    }
    final void setConnectionShapeLocking(ConnectionShapeLocking connectionShapeLocking) {
        this.connectionShapeLocking = connectionShapeLocking;
    }
    final void setConnectionStart(ConnectionStart connectionStart) {
        this.connectionStart = connectionStart;
    }
    final ConnectionShapeLocking getConnectionShapeLocking() {
        return connectionShapeLocking;
    }
    final ConnectionStart getConnectionStart() {
        return connectionStart;
    }
    final ConnectionEnd getConnectionEnd() {
        return connectionEnd;
    }
    @Override
    public final String toString()
    {
        // Changing the tag text here also changes what the containing class treats as empty, since
        // it compares against this exact string.
        String result = "<cdr:cNvCxnSpPr>";
        if(connectionShapeLocking != null)
            result += connectionShapeLocking.toString();
        if(connectionStart != null)
            result += connectionStart.toString();
        if(connectionEnd != null)
            result += connectionEnd.toString();
        return result + "</cdr:cNvCxnSpPr>";
    }
}
