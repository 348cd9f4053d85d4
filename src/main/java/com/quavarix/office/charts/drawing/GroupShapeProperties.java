/*
 * Holds the group shape properties of a chart drawing's cdr:grpSpPr element. The reading
 * constructor takes the bwMode attribute from the current start element, then walks the shared
 * reader and hands each recognized DrawingML child (fills, effects, 3D scene, transform) to that
 * child type's own reading constructor. extLst content is skipped and discarded. clone copies each
 * child through its own clone method. toString writes the element back in a fixed child order, and
 * isEmpty recognizes the output that has no attribute and no children.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.BlackWhiteMode;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.EffectDag;
import com.quavarix.office.drawing.EffectList;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.Scene3D;
import com.quavarix.office.drawing.SolidFill;
import com.quavarix.office.drawing.TransformGroup2D;

import javax.xml.stream.XMLStreamException;

public class GroupShapeProperties
{
    /**
     * Stays NONE when the attribute is absent or empty, and toString writes no bwMode attribute
     * for NONE.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
    /**
     * Neither parse nor the setters clear one field when another is set, so several fills can be
     * held at once, and toString writes every non-null one.
     */
    private EffectDag effectDag;
    private EffectList effectList;
    private GradientFill gradientFill;
    private GroupFill groupFill;
    private NoFill noFill;
    private PatternFill patternFill;
    private PictureFill pictureFill;
    private Scene3D scene3D;
    private SolidFill solidFill;
    private TransformGroup2D transformGroup2D;

    public GroupShapeProperties()
    {
    }

    /**
     * The reader must be on the grpSpPr start element, because the attribute is read from the
     * current event; parse returns with the reader still on the matching end tag.
     */
    GroupShapeProperties( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        parse( parser );
    }

    private void parse( InternalXMLStreamReader parser ) throws XMLStreamException
    {
        // StAX allows attribute reads only while the current event is a start element, so this has
        // to run before the loop advances.
        String attr_bwMode = parser.get().getAttributeValue( null, "bwMode" );
        if( attr_bwMode != null && attr_bwMode.length() > 0 )
        {
            blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode( attr_bwMode );
        }
        // Each pass tests the current event before calling next(), so the first pass sees the
        // grpSpPr start tag itself, which matches none of the child names. After a child
        // constructor returns, the end-tag test and next() run on whatever event that constructor
        // left current.
        do
        {
            // A child matches only when both its local name and the DrawingML main namespace
            // agree, so the same name in another namespace is ignored. The null checks keep the
            // equals calls from failing.
            if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "blipFill" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                pictureFill = new PictureFill( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "effectDag" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                effectDag = new EffectDag( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "effectLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                effectList = new EffectList( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "gradFill" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                gradientFill = new GradientFill( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "grpFill" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                // grpFill and noFill are built without the reader, so no content is taken from
                // them. Any children they have are walked by this loop and dropped unless a name
                // matches.
                groupFill = new GroupFill();
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "noFill" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                noFill = new NoFill();
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "pattFill" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                patternFill = new PatternFill( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "scene3d" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                scene3D = new Scene3D( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "solidFill" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                solidFill = new SolidFill( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "xfrm" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                transformGroup2D = new TransformGroup2D( parser );
            }
            else if( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "extLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
            {
                // Moves the reader to the end tag of extLst, which throws away everything inside
                // it. As a result, extensions never reappear in toString output.
                while( !( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "extLst" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) ) )
                {
                    parser.get().next();
                }
            }
            // This is the loop's only normal exit, and it expects the chartDrawing namespace
            // rather than the DrawingML main namespace used for the children.
            if( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals( "grpSpPr" ) && parser.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing" ) )
            {
                return;
            }
            parser.get().next();
        }
        while( true );
    }

    /**
     * Matches the exact text toString gives when bwMode is NONE and every child is null, so a new
     * GroupShapeProperties() returns true. A null argument throws NullPointerException.
     */
    static boolean isEmpty( String xml )
    {
        return xml.equals( "<cdr:grpSpPr></cdr:grpSpPr>" );
    }

    @Override
    public GroupShapeProperties clone()
    {
        // bwMode is copied as is. Each child is copied through its own clone, and null children
        // stay null, so the new object holds no references to this object's child instances.
        GroupShapeProperties clone = new GroupShapeProperties();
        clone.blackWhiteMode = blackWhiteMode;
        if( pictureFill != null )
        {
            clone.pictureFill = pictureFill.clone();
        }
        if( effectDag != null )
        {
            clone.effectDag = effectDag.clone();
        }
        if( effectList != null )
        {
            clone.effectList = effectList.clone();
        }
        if( gradientFill != null )
        {
            clone.gradientFill = gradientFill.clone();
        }
        if( groupFill != null )
        {
            clone.groupFill = groupFill.clone();
        }
        if( noFill != null )
        {
            clone.noFill = noFill.clone();
        }
        if( patternFill != null )
        {
            clone.patternFill = patternFill.clone();
        }
        if( scene3D != null )
        {
            clone.scene3D = scene3D.clone();
        }
        if( solidFill != null )
        {
            clone.solidFill = solidFill.clone();
        }
        if( transformGroup2D != null )
        {
            clone.transformGroup2D = transformGroup2D.clone();
        }
        return clone;
    }

    /**
     * The getters return the stored objects themselves, so changes made through them show up in
     * this object's toString.
     */
    public BlackWhiteMode getBlackWhiteMode()
    {
        return blackWhiteMode;
    }

    public EffectDag getEffectDag()
    {
        return effectDag;
    }

    public EffectList getEffectList()
    {
        return effectList;
    }

    public GradientFill getGradientFill()
    {
        return gradientFill;
    }

    public GroupFill getGroupFill()
    {
        return groupFill;
    }

    public NoFill getNoFill()
    {
        return noFill;
    }

    public PatternFill getPatternFill()
    {
        return patternFill;
    }

    public PictureFill getPictureFill()
    {
        return pictureFill;
    }

    public Scene3D getScene3D()
    {
        return scene3D;
    }

    public SolidFill getSolidFill()
    {
        return solidFill;
    }

    public TransformGroup2D getTransformGroup2D()
    {
        return transformGroup2D;
    }

    /**
     * Setting NONE removes the bwMode attribute from toString output. Setting any child to null
     * removes that element from the output.
     */
    public void setBlackWhiteMode( BlackWhiteMode value )
    {
        blackWhiteMode = value;
    }

    public void setEffectDag( EffectDag value )
    {
        effectDag = value;
    }

    public void setEffectList( EffectList value )
    {
        effectList = value;
    }

    public void setGradientFill( GradientFill value )
    {
        gradientFill = value;
    }

    public void setGroupFill( GroupFill value )
    {
        groupFill = value;
    }

    public void setNoFill( NoFill value )
    {
        noFill = value;
    }

    public void setPatternFill( PatternFill value )
    {
        patternFill = value;
    }

    public void setPictureFill( PictureFill value )
    {
        pictureFill = value;
    }

    public void setScene3D( Scene3D value )
    {
        scene3D = value;
    }

    public void setSolidFill( SolidFill value )
    {
        solidFill = value;
    }

    public void setTransformGroup2D( TransformGroup2D value )
    {
        transformGroup2D = value;
    }

    @Override
    public String toString()
    {
        // The parseBlackWhiteMode overload that takes the mode supplies the attribute text, in the
        // opposite direction to the string overload used in parse.
        String attr = blackWhiteMode != BlackWhiteMode.NONE ? " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode( blackWhiteMode ) + "\"" : "";
        String xml = "<cdr:grpSpPr" + attr + ">";
        // Children are written in a fixed order: xfrm, then the fills, then effectDag and
        // effectLst, then scene3d. This order does not depend on the input order. For example,
        // input with solidFill before xfrm is written with xfrm first.
        if( transformGroup2D != null )
        {
            xml += transformGroup2D.toString();
        }
        if( noFill != null )
        {
            xml += noFill.toString();
        }
        if( solidFill != null )
        {
            xml += solidFill.toString();
        }
        if( gradientFill != null )
        {
            xml += gradientFill.toString();
        }
        if( pictureFill != null )
        {
            xml += pictureFill.toString();
        }
        if( patternFill != null )
        {
            xml += patternFill.toString();
        }
        if( groupFill != null )
        {
            xml += groupFill.toString();
        }
        if( effectDag != null )
        {
            xml += effectDag.toString();
        }
        if( effectList != null )
        {
            xml += effectList.toString();
        }
        if( scene3D != null )
        {
            xml += scene3D.toString();
        }
        xml += "</cdr:grpSpPr>";
        return xml;
    }
}
