/*
 * Holds the txBox flag and the optional a:spLocks child of a chart drawing's cdr:cNvSpPr element.
 * The reading constructor takes txBox from the current start element, hands spLocks to
 * ShapeLocking on the shared reader, skips extLst, and stops on the cNvSpPr end tag. toString
 * writes the element back with the locking nested inside.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.charts.ChartsEnumUtil;
import com.quavarix.office.drawing.ShapeLocking;

import javax.xml.stream.XMLStreamException;

final class NonVisualShapeDrawingParseHandle
{
    /**
     * Defaults to false and is written only when true, as txBox="1".
     */
    private boolean txBox;
    /**
     * This field is null until spLocks is read or set, and toString then writes no locking child.
     */
    private ShapeLocking shapeLocking;

    public NonVisualShapeDrawingParseHandle()
    {
    }

    /**
     * The reader must be on the cNvSpPr start element; parse returns with it on the matching end
     * tag.
     */
    NonVisualShapeDrawingParseHandle( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        parse( parser );
    }

    private void parse( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        String attr_txBox = parser.get().getAttributeValue( null, "txBox" );
        // If the attribute is absent or empty, txBox keeps its default of false.
        if( attr_txBox != null && attr_txBox.length() > 0 )
        {
            txBox = ChartsEnumUtil.parseBoolean( attr_txBox );
        }
        do
        {
            if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "spLocks" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                // ShapeLocking reads from the same reader, so the loop continues from wherever
                // that constructor leaves it.
                shapeLocking = new ShapeLocking( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "extLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                // Moves the reader to the extLst end tag and discards its content.
                while( !( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "extLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) ) )
                {
                    parser.get().next();
                }
            }
            // This is the loop's only normal exit. It matches cNvSpPr in the chartDrawing
            // namespace.
            if( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "cNvSpPr" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing" ) )
            {
                return;
            }
            parser.get().next();
        }
        while( true );
    }

    /**
     * Copies txBox by value, clones shapeLocking only when it is present, and otherwise leaves it
     * null.
     */
    public final NonVisualShapeDrawingParseHandle clone()
    {
        NonVisualShapeDrawingParseHandle m_ = new NonVisualShapeDrawingParseHandle();
        m_.txBox = txBox;
        if( shapeLocking != null )
        {
            m_.shapeLocking = shapeLocking.clone();
        }
        return m_;
    }

    final void setShapeLocking( ShapeLocking value )
    {
        shapeLocking = value;
    }

    final void setTxBox( boolean value )
    {
        txBox = value;
    }

    final ShapeLocking getShapeLocking()
    {
        return shapeLocking;
    }

    final boolean isTxBox()
    {
        return txBox;
    }

    @Override
    public final String toString()
    {
        // The element is always written with separate open and close tags. With no data, the
        // output is <cdr:cNvSpPr></cdr:cNvSpPr>.
        String attr = txBox ? " txBox=\"1\"" : "";
        String xml = "<cdr:cNvSpPr" + attr + ">";
        if( shapeLocking != null )
        {
            xml += shapeLocking.toString();
        }
        xml += "</cdr:cNvSpPr>";
        return xml;
    }
}
