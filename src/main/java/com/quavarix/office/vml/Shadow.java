package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the attributes and behavior of the shadow applied to the parent shape or image.
 */
public class Shadow implements IShapeElement, IVmlElement
{
    /**
     * Every string field keeps the raw attribute text as read or set, with no parsing or
     * validation. Null means the attribute was absent. toString writes the color, offset, opacity,
     * origin and matrix fields only when they are non-null.
     */
    private String primaryColor;
    private String secondaryColor;
    private String id;
    private String matrix;
    /**
     * Mirrors the obscured attribute. toString writes it back as obscured="t" only when true.
     */
    private boolean transparent;
    private String primaryOffset;
    private String secondaryOffset;
    /**
     * Mirrors the on attribute. It stays false when on is missing or empty, and toString writes it
     * only when true.
     */
    private boolean display;

    /**
     * Specifies the opacity of the shadow. If unspecified, the shadow's opacity is as specified in the parent VML shape element
     * of the shadow.
     * An opacity of 0.0 causes the parent shape to behave as if its shadow were off and 1.0 causes the shadow to obscure the parent
     * shape.
     */
    private String opacity;

    private String origin;
    /**
     * NONE is the default and also the result of a missing, empty or unrecognised type value.
     * toString omits the attribute for NONE, so an explicit type="none" is not written back.
     */
    private ShadowType type = ShadowType.NONE;

    /**
     * Constructor
     */
    public Shadow()
    {
        super();
    }

    /**
     * Constructor
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    public Shadow(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // Expects the reader on the shadow start element. On return the reader sits on the
        // matching VML end tag.
        this.readAttributes(reader);
    }

    /**
     * Read attributes
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    private void readAttributes(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // All attributes are read before the loop below moves the reader, because StAX allows
        // attribute access only while the reader is on the start element.
        String tempStr = null;

        // A null namespace makes StAX match the attribute by local name in any namespace.
        this.primaryColor = reader.get().getAttributeValue(null, "color");
        this.secondaryColor = reader.get().getAttributeValue(null, "color2");
        this.id = reader.get().getAttributeValue(null, "id");
        this.matrix = reader.get().getAttributeValue(null, "matrix");
        this.primaryOffset = reader.get().getAttributeValue(null, "offset");
        this.secondaryOffset = reader.get().getAttributeValue(null, "offset2");
        this.opacity = reader.get().getAttributeValue(null, "opacity");
        this.origin = reader.get().getAttributeValue(null, "origin");
        tempStr = reader.get().getAttributeValue(null, "obscured");
        String on = reader.get().getAttributeValue(null, "on");
        String type = reader.get().getAttributeValue(null, "type");

        // Empty values count as absent, so the field defaults survive. Only a non-empty value
        // reaches Modifier.parseBoolean.
        if (tempStr != null && tempStr.length() > 0)
        {
            this.transparent = Modifier.parseBoolean(tempStr);
        }

        if (on != null && on.length() > 0)
        {
            this.display = Modifier.parseBoolean(on);
        }

        if (type != null && type.length() > 0)
        {
            // Matching is exact and case-sensitive, and shaperelative maps to SHARE_RELATIVE. Any
            // value outside these six strings leaves NONE. toString maps each constant back to the
            // same string.
            this.type = (type != null && type.equals("single")) ? ShadowType.SINGLE : (type != null && type.equals("double")) ? ShadowType.DOUBLE : (type != null && type.equals("perspective")) ? ShadowType.PERSPECTIVE : (type != null && type.equals("shaperelative")) ? ShadowType.SHARE_RELATIVE : (type != null && type.equals("drawingrelative")) ? ShadowType.DRAWING_RELATIVE : (type != null && type.equals("emboss")) ? ShadowType.EMBOSS : ShadowType.NONE;
        }

        // isEndElement is tested first, so names are read only on end tags. A shadow end tag with
        // no namespace has a null URI and does not stop the loop. Child content is stepped over
        // and discarded, not parsed.
        while (!reader.get().isEndElement()
                || reader.get().getLocalName() == null
                || reader.get().getNamespaceURI() == null
                || !reader.get().getLocalName().equals("shadow")
                || !reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
        {
            reader.get().next();
        }
    }

    /**
     * Returns a deep copy of the Shadow instance.
     * @return Shadow
     */
    @Override
    public Shadow clone()
    {
        // All fields are strings, enums or booleans. Strings and enum constants are immutable, so
        // copying the references gives a copy that changes independently of this one.
        Shadow temp = new Shadow();

        temp.display = this.display;
        temp.id = this.id;
        temp.transparent = this.transparent;
        temp.matrix = this.matrix;
        temp.opacity = this.opacity;
        temp.origin = this.origin;
        temp.primaryColor = this.primaryColor;
        temp.primaryOffset = this.primaryOffset;
        temp.secondaryColor = this.secondaryColor;
        temp.secondaryOffset = this.secondaryOffset;
        temp.type = this.type;

        return temp;
    }

    /**
     * Get content elements
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        // A shadow keeps no content elements. A new empty list is returned on each call, so a
        // caller that modifies it does not affect this object.
        return new ArrayList<IContentElement>();
    }

    /**
     * Returns the identifier of the shadow element.
     * @return String
     */
    public String getID()
    {
        return this.id;
    }

    /**
     * Returns the 3x3 transformation matrix that scales and skews the shadow.
     * @return String
     */
    public String getMatrix()
    {
        return this.matrix;
    }

    /**
     * Returns the opacity of the shadow. If unspecified, the shadow's opacity is as specified in the parent VML shape element
     * of the shadow.
     * An opacity of 0.0 causes the parent shape to behave as if its shadow were off and 1.0 causes the shadow to obscure the parent
     * shape.
     * @return String
     */
    public String getOpacity()
    {
        return this.opacity;
    }

    /**
     * Returns the shadow's origin of the shape. If unspecified, the default is the origin of the shape at the origin
     * of the curve command.
     * The shadow origin specifies the origin of all shape transformations prior to shadow generation.
     * For rotated shapes, the shaped is rotated before shadow generation.
     * The default origin however is at the first point of the curve element of the VML path (0, 0), not at the
     * center of shape, although the default shape rotation is at the center of the shape.
     * @return String
     */
    public String getOrigin()
    {
        return this.origin;
    }

    /**
     * Returns the color of the shadow. If unspecified, the color is obtained by multiplying the color of the parent
     * shape by 0.5.
     * @return String
     */
    public String getPrimaryColor()
    {
        return this.primaryColor;
    }

    /**
     * Returns the x and y offset of the first shadow from the parent VML shape.
     * The values are measured in points, inches, centimeters, millimeters, or pixels depending on the unit of measure
     * you use. If unspecified, the offset is '(0.7071in, 0.7071in)'.
     * @return String
     */
    public String getPrimaryOffset()
    {
        return this.primaryOffset;
    }

    /**
     * Returns the color of the second shadow. If unspecified, the color is obtained by multiplying the color of the parent
     * shape by 0.5.
     * @return String
     */
    public String getSecondaryColor()
    {
        return this.secondaryColor;
    }

    /**
     * Returns the x and y offset of the second shadow from the parent VML shape as well as whether or not the second shadow
     * should be generated. If unspecified, the first shadow is turned off and the offset of the second shadow is '(0.7071in, 0.7071in)'
     * for the primary offset.
     * @return String
     */
    public String getSecondaryOffset()
    {
        return this.secondaryOffset;
    }

    /**
     * Returns the type of shadow. The default value is none.
     * @return ShadowType
     */
    public ShadowType getType()
    {
        return this.type;
    }

    /**
     * Returns true if the shadow is displayed, false otherwise.
     * The default value is false. If unspecified, the shadow state and properties are either determined by the shape
     * template or defined elsewhere within the VML shape.
     * @return boolean
     */
    public boolean isDisplay()
    {
        return this.display;
    }

    /**
     * Returns true if this shadow is transparent, false otherwise.
     * @return boolean
     */
    public boolean isTransparent()
    {
        return this.transparent;
    }

    /**
     * Sets the specified state of the shadow.
     * The default value is false.  If unspecified, the shadow state and properties are either determined by the shape
     * template or defined elsewhere within the shape.
     * @param display boolean
     */
    public void setDisplay(boolean display)
    {
        this.display = display;
    }

    /**
     * Sets the identifier of the shadow element.
     * @param id String
     */
    public void setID(String id)
    {
        this.id = id;
    }

    /**
     * Sets the 3x3 transformation matrix that scales and skews the shadow.
     * @param matrix String
     */
    public void setMatrix(String matrix)
    {
        this.matrix = matrix;
    }

    /**
     * Sets the opacity of the shadow. If unspecified, the shadow's opacity is as specified in the parent VML shape element
     * of the shadow.
     * An opacity of 0.0 causes the parent shape to behave as if its shadow were off and 1.0 causes the shadow to obscure the parent
     * shape.
     * @param opacity String
     */
    public void setOpacity(String opacity)
    {
        this.opacity = opacity;
    }

    /**
     * Sets the shadow's origin of the shape. If unspecified, the default is the origin of the shape at the origin
     * of the curve command.
     * The shadow origin specifies the origin of all shape transformations prior to shadow generation.
     * For rotated shapes, the shaped is rotated before shadow generation.
     * The default origin however is at the first point of the curve element of the VML path (0, 0), not at the
     * center of shape, although the default shape rotation is at the center of the shape.
     * @param origin String
     */
    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    /**
     * Sets the color of the shadow. If unspecified, the color is obtained by multiplying the color of the parent
     * shape by 0.5.
     * @param primaryColor String
     */
    public void setPrimaryColor(String primaryColor)
    {
        this.primaryColor = primaryColor;
    }

    /**
     * Sets the x and y offset of the first shadow from the parent VML shape.
     * The values are measured in points, inches, centimeters, millimeters, or pixels depending on the unit of measure
     * you use. If unspecified, the offset is '(0.7071in, 0.7071in)'.
     * @param primaryOffset String
     */
    public void setPrimaryOffset(String primaryOffset)
    {
        this.primaryOffset = primaryOffset;
    }

    /**
     * Sets the color of the second shadow. If unspecified, the color is obtained by multiplying the color of the parent
     * shape by 0.5.
     * @param secondaryColor String
     */
    public void setSecondaryColor(String secondaryColor)
    {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Sets the x and y offset of the second shadow from the parent VML shape as well as whether or not the second shadow
     * should be generated. If unspecified, the first shadow is turned off and the offset of the second shadow is '(0.7071in, 0.7071in)'
     * for the primary offset.
     * @param secondaryOffset String
     */
    public void setSecondaryOffset(String secondaryOffset)
    {
        this.secondaryOffset = secondaryOffset;
    }

    /**
     * Sets the specified state of this shadow.
     * @param transparent boolean
     */
    public void setTransparent(boolean transparent)
    {
        this.transparent = transparent;
    }

    /**
     * Sets the type of shadow.
     * The default value is none.
     * @param type ShadowType
     */
    public void setType(ShadowType type)
    {
        this.type = type;
    }

    /**
     * Returns the string representation for the Shadow instance.
     */
    @Override
    public String toString()
    {
        // Attributes are emitted in a fixed order, independent of input order. Booleans are
        // written only when true, as "t", so false and absent produce the same output.
        String rtStr = "";

        if (this.display)
        {
            rtStr += " on=\"t\"";
        }

        // Inverse of the type mapping in readAttributes, so each recognised value is written back
        // as the same string.
        rtStr += (this.type != ShadowType.NONE) ? (" type=\"" + (this.type == ShadowType.SINGLE ? "single" : (this.type == ShadowType.DOUBLE ? "double" : (this.type == ShadowType.PERSPECTIVE ? "perspective" : (this.type == ShadowType.SHARE_RELATIVE ? "shaperelative" : (this.type == ShadowType.DRAWING_RELATIVE ? "drawingrelative" : (this.type == ShadowType.EMBOSS ? "emboss" : "none")))))) + "\""
        ) : "";

        if (this.transparent)
        {
            rtStr += " obscured=\"t\"";
        }

        if (this.primaryColor != null)
        {
            // Raw text from the document or a setter goes through Util.encodeEscapeCharacters
            // before it is placed inside quotes. The same applies to every string attribute below.
            rtStr += " color=\"" + Util.encodeEscapeCharacters(this.primaryColor) + "\"";
        }

        if (this.opacity != null)
        {
            rtStr += " opacity=\"" + Util.encodeEscapeCharacters(this.opacity) + "\"";
        }

        if (this.primaryOffset != null)
        {
            rtStr += " offset=\"" + Util.encodeEscapeCharacters(this.primaryOffset) + "\"";
        }

        if (this.secondaryColor != null)
        {
            rtStr += " color2=\"" + Util.encodeEscapeCharacters(this.secondaryColor) + "\"";
        }

        if (this.secondaryOffset != null)
        {
            rtStr += " offset2=\"" + Util.encodeEscapeCharacters(this.secondaryOffset) + "\"";
        }

        if (this.origin != null)
        {
            rtStr += " origin=\"" + Util.encodeEscapeCharacters(this.origin) + "\"";
        }

        if (this.matrix != null)
        {
            rtStr += " matrix=\"" + Util.encodeEscapeCharacters(this.matrix) + "\"";
        }

        if (this.id != null)
        {
            rtStr += " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";
        }

        // Always self-closing, since no child content is kept.
        return "<v:shadow" + rtStr + "/>";
    }
}
