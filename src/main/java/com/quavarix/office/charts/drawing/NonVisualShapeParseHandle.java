/*
 * Reads a chart drawing's cdr:nvSpPr element by passing its cNvPr and cNvSpPr children to their
 * own parsers on the shared reader, stopping on the nvSpPr end tag. clone copies both parts, and
 * toString writes cNvPr first, then cNvSpPr.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class NonVisualShapeParseHandle
{
    /**
     * Both fields start as empty objects and are only ever replaced by parsed ones, so they are
     * never null. clone and toString rely on this because they call the fields without null
     * checks.
     */
    private NonVisualShapeDrawingParseHandle shapeHandle = new NonVisualShapeDrawingParseHandle();
    private NonVisualProperties nonVisualProperties = new NonVisualProperties();

    NonVisualShapeParseHandle()
    {
    }

    /**
     * The reader must be inside nvSpPr before its children begin; parse returns with the reader on
     * the nvSpPr end tag.
     */
    NonVisualShapeParseHandle( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        parse( parser );
    }

    private void parse( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        do
        {
            if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "cNvSpPr" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing" ) )
            {
                shapeHandle = new NonVisualShapeDrawingParseHandle( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "cNvPr" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing" ) )
            {
                nonVisualProperties = new NonVisualProperties( parser );
            }
            // This is the loop's only normal exit. Children other than cNvPr and cNvSpPr are
            // passed over without being stored.
            if( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "nvSpPr" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing" ) )
            {
                return;
            }
            parser.get().next();
        }
        while( true );
    }

    public final NonVisualShapeParseHandle clone()
    {
        NonVisualShapeParseHandle m_ = new NonVisualShapeParseHandle();
        m_.shapeHandle = shapeHandle.clone();
        m_.nonVisualProperties = nonVisualProperties.clone();
        return m_;
    }

    /**
     * Returns the live child object, so changes made through it affect this object's output.
     */
    final NonVisualShapeDrawingParseHandle getShapeHandle()
    {
        return shapeHandle;
    }

    final NonVisualProperties getNonVisualProperties()
    {
        return nonVisualProperties;
    }

    @Override
    public final String toString()
    {
        String xml = nonVisualProperties.toString();
        // An empty cNvPr is dropped from the output. For example, a fresh handle produces
        // <cdr:nvSpPr><cdr:cNvSpPr></cdr:cNvSpPr></cdr:nvSpPr>.
        xml = NonVisualProperties.isEmpty( xml ) ? "<cdr:nvSpPr>" : "<cdr:nvSpPr>" + xml;
        xml += shapeHandle.toString();
        xml += "</cdr:nvSpPr>";
        return xml;
    }
}
