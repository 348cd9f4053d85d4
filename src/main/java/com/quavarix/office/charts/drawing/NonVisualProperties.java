/*
 * Holds the id, name, descr and hidden attributes of a chart drawing's cdr:cNvPr element. The
 * reading constructor takes the attributes from the current start element, then advances the
 * shared reader to the cNvPr end tag without storing any children. toString writes a self-closing
 * element with escaped values, and isEmpty recognizes the output that has no attributes.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.DrawingEnumUtil;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class NonVisualProperties
{
    /**
     * These fields are null when the attribute is absent, and toString omits a null attribute
     * entirely.
     */
    private String description;
    private String id;
    /**
     * Defaults to false and is written only when true, as hidden="1".
     */
    private boolean hidden;
    private String name;

    NonVisualProperties()
    {
    }

    /**
     * The reader must be on the cNvPr start element; parse leaves it on the matching end tag.
     */
    NonVisualProperties( InternalXMLStreamReader parser ) throws XMLStreamException    {
        parse( parser );}

    private void parse( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        XMLStreamReader reader = parser.get();
        id = reader.getAttributeValue( null, "id" );
        name = parser.get().getAttributeValue( null, "name" );
        description = parser.get().getAttributeValue( null, "descr" );
        String attr_hidden = parser.get().getAttributeValue( null, "hidden" );
        // If the attribute is absent or empty, hidden keeps its default of false.
        if( attr_hidden != null && attr_hidden.length() > 0 )
        {
            hidden = DrawingEnumUtil.parseBoolean( attr_hidden );
        }
        do
        {
            // extLst is not stored. The reader is moved to its end tag.
            if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "extLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                while( !( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "extLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) ) )
                {
                    parser.get().next();
                }
            }
            // This is the loop's only normal exit. It matches cNvPr in the chartDrawing namespace.
            if( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "cNvPr" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing" ) )
            {
                return;
            }
            parser.get().next();
        }
        while( true );
    }

    /**
     * True only for output with all three strings null and hidden false. An empty string still
     * produces an attribute, such as name="", so it does not count as empty.
     */
    static boolean isEmpty( String xml )
    {

        return xml.equals( "<cdr:cNvPr/>" );

    }

    @Override
    public NonVisualProperties clone()
    {
        // Strings are immutable, so copying the references gives a copy that is independent of
        // later setter calls on either object.
        NonVisualProperties newObj = new NonVisualProperties();
        newObj.description = description;
        newObj.id = id;
        newObj.hidden = hidden;
        newObj.name = name;
        return newObj;
    }

    public String getDescription()
    {
        return description;
    }

    public String getID()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setDescription( String value )
    {
        description = value;
    }

    public void setHidden( boolean value )
    {
        hidden = value;
    }

    public void setID( String value )
    {
        id = value;
    }

    public void setName( String value )
    {
        name = value;
    }

    @Override
    public String toString()
    {
        String attribute = "";
        if( id != null )
        {
            // Each value is escaped through Util.encodeEscapeCharacters before being placed inside
            // the quotes. Only null is skipped.
            attribute += " id=\"" + Util.encodeEscapeCharacters( id ) + "\"";
        }
        if( name != null )
        {
            attribute += " name=\"" + Util.encodeEscapeCharacters( name ) + "\"";
        }
        if( description != null )
        {
            attribute += " descr=\"" + Util.encodeEscapeCharacters( description ) + "\"";
        }
        attribute += hidden ? " hidden=\"1\"" : "";
        return "<cdr:cNvPr" + attribute + "/>";
    }
}
