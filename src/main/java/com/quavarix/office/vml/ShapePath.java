package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies information about the shape and whether or not the shape can be
 * connected to other objects.
 */
public class ShapePath implements IShapeElement, IVmlElement
{
    /**
     * The trailing comments name the attribute each field mirrors. String fields keep raw
     * attribute text and are null when absent, which makes toString omit them.
     */
    private String connectionPoint; // connectlocs
    private String connectionPointConnectAngles; // connectangles
    /**
     * NONE is the default and the fallback for unrecognised values. toString never writes it.
     */
    private ConnectType connectionPointType = ConnectType.NONE; // connecttype
    private boolean displayArrowhead; // arrowok
    /**
     * This is the only flag that defaults to true. toString writes it only when false, as
     * o:extrusionok="f". Every other flag is written only when true.
     */
    private boolean displayExtrusion = true; // extrusionok
    private boolean displayFill; // fillok
    private boolean displayShadow; // shadowok
    private boolean displayStroke; // strokeok
    private boolean displayTextPath; // textpathok
    private boolean enableGradient; // gradientshapeok
    private String id; // id
    private boolean insetStrokeFromPath; // insetpenok
    private String limoStretchPoint; // limo
    private String textBoxBoundingBox; // textboxrect
    private String value; // v

    /**
     * Constructor
     */
    public ShapePath()
    {
    }

    /**
     * Constructor
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    public ShapePath(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // Expects the reader on the v:path start element. On return the reader sits on the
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
        // All attributes are read before the skip loop moves the reader, because StAX allows
        // attribute access only on the start element.
        String tempStr = null;

        // connectangles, connectlocs, connecttype and extrusionok are read in the Office namespace
        // and written with the o: prefix. The other attributes use a null namespace, so StAX
        // matches them by local name whatever their prefix.
        this.connectionPointConnectAngles = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "connectangles");
        this.connectionPoint = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "connectlocs");
        this.id = reader.get().getAttributeValue(null, "id");
        this.limoStretchPoint = reader.get().getAttributeValue(null, "limo");
        this.textBoxBoundingBox = reader.get().getAttributeValue(null, "textboxrect");
        this.value = reader.get().getAttributeValue(null, "v");
        tempStr = reader.get().getAttributeValue(null, "arrowok");

        String connecttype = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "connecttype");
        String extrusionok = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "extrusionok");

        String vFillok = reader.get().getAttributeValue(null, "fillok");
        String vGradientshapeok = reader.get().getAttributeValue(null,
                "gradientshapeok");
        String vInsetpenok = reader.get().getAttributeValue(null, "insetpenok");
        String vShadowok = reader.get().getAttributeValue(null, "shadowok");

        String vStrokeok = reader.get().getAttributeValue(null, "strokeok");
        String vTextpathok = reader.get().getAttributeValue(null, "textpathok");

        // Each flag changes only for a non-empty value. A missing or empty attribute keeps the
        // field default, which is true for displayExtrusion and false for the rest.
        if (tempStr != null && tempStr.length() > 0)
        {
            this.displayArrowhead = Modifier.parseBoolean(tempStr);
        }

        if (connecttype != null && connecttype.length() > 0)
        {
            // rect maps to FOUR and segments to EDIT_POINT. Matching is exact and case-sensitive,
            // and any other value, including "none", leaves NONE. toString reverses this mapping.
            this.connectionPointType = (connecttype != null && connecttype.equals("custom")) ? ConnectType.CUSTOM : (connecttype != null && connecttype.equals("rect")) ? ConnectType.FOUR : (connecttype != null && connecttype.equals("segments")) ? ConnectType.EDIT_POINT : ConnectType.NONE;
        }

        if (extrusionok != null && extrusionok.length() > 0)
        {
            // A value that parses as false here is the only way, short of the setter, that
            // toString comes to write o:extrusionok="f".
            this.displayExtrusion = Modifier.parseBoolean(extrusionok);
        }

        if (vFillok != null && vFillok.length() > 0)
        {
            this.displayFill = Modifier.parseBoolean(vFillok);
        }

        if (vGradientshapeok != null && vGradientshapeok.length() > 0)
        {
            this.enableGradient = Modifier.parseBoolean(vGradientshapeok);
        }

        if (vInsetpenok != null && vInsetpenok.length() > 0)
        {
            this.insetStrokeFromPath = Modifier.parseBoolean(vInsetpenok);
        }

        if (vShadowok != null && vShadowok.length() > 0)
        {
            this.displayShadow = Modifier.parseBoolean(vShadowok);
        }

        if (vStrokeok != null && vStrokeok.length() > 0)
        {
            this.displayStroke = Modifier.parseBoolean(vStrokeok);
        }

        if (vTextpathok != null && vTextpathok.length() > 0)
        {
            this.displayTextPath = Modifier.parseBoolean(vTextpathok);
        }

        // isEndElement is tested first, so names are read only on end tags. The loop stops on the
        // first path end tag in the VML namespace, and any child content before it is discarded.
        while (!reader.get().isEndElement() || reader.get().getLocalName() == null
                || reader.get().getNamespaceURI() == null
                || !reader.get().getLocalName().equals("path")
                || !reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
        {
            reader.get().next();
        }
    }

    /**
     * Deep copy
     */
    @Override
    public ShapePath clone()
    {
        // Every field is a string, an enum or a boolean, so copying references gives a copy that
        // changes independently. displayExtrusion is copied as well, keeping a false value instead
        // of the constructor's true.
        ShapePath temp = new ShapePath();

        temp.connectionPoint = this.connectionPoint;
        temp.connectionPointConnectAngles = this.connectionPointConnectAngles;
        temp.connectionPointType = this.connectionPointType;
        temp.displayArrowhead = this.displayArrowhead;
        temp.displayExtrusion = this.displayExtrusion;
        temp.displayFill = this.displayFill;
        temp.displayShadow = this.displayShadow;
        temp.displayStroke = this.displayStroke;
        temp.displayTextPath = this.displayTextPath;
        temp.enableGradient = this.enableGradient;
        temp.id = this.id;
        temp.insetStrokeFromPath = this.insetStrokeFromPath;
        temp.limoStretchPoint = this.limoStretchPoint;
        temp.textBoxBoundingBox = this.textBoxBoundingBox;
        temp.value = this.value;

        return temp;
    }

    /**
     * Returns the attributes that determine the constraints on how this shape can be connected. The specific connection
     * points are determined by the connectAngles and connectLocations attributes, and the values of the connect
     * type attribute determines how these attributes are utilized.
     * The string is formatted where each point is separated by a space, the x and y coordinate
     * is separated by a comma, all points are specified in internal units, and the points are not enclosed in parentheses.
     * For example, a four-point value for connectLocations would be "10,10 100,100 50,50 50,75".
     *
     * Anglular values for connect point directions are specified in degrees so the right direction
     * has a value of 0, the straight down direction has a value of 90, and the straight up direction
     * has a value of -90. The space separated values for this attribute have a one-to-one correspondence
     * with points specified in the connectLocations attribute, so the first connection angle corresponds
     * to the first connection point, the second corresponds to the second, and so on. The unit of measure
     * can be points ("pt"), inches ("in"), centimeters ("cm"), millimeters ("mm" ),or pixels ("px").
     * @return String
     */
    public String getConnectionPoint()
    {
        return this.connectionPoint;
    }

    /**
     * Returns the attributes that determine the constraints on how this shape can be connected. The specific connection
     * points are determined by the connectAngles and connectLocations attributes, and the values of the connect
     * type attribute determines how these attributes are utilized.
     * The string is formatted where each point is separated by a space, the x and y coordinate
     * is separated by a comma, all points are specified in internal units, and the points are not enclosed in parentheses.
     * For example, a four-point value for connectLocations would be "10,10 100,100 50,50 50,75".
     *
     * Anglular values for connect point directions are specified in degrees so the right direction
     * has a value of 0, the straight down direction has a value of 90, and the straight up direction
     * has a value of -90. The space separated values for this attribute have a one-to-one correspondence
     * with points specified in the connectLocations attribute, so the first connection angle corresponds
     * to the first connection point, the second corresponds to the second, and so on. The unit of measure
     * can be points ("pt"), inches ("in"), centimeters ("cm"), millimeters ("mm" ),or pixels ("px").
     * @return String
     */
    public String getConnectionPointConnectAngles()
    {
        return this.connectionPointConnectAngles;
    }

    /**
     * Returns the attributes that determine the constraints on how this shape can be connected. The specific connection
     * points are determined by the connectAngles and connectLocations attributes, and the values of the connect
     * type attribute determines how these attributes are utilized.
     * The type of connection points to be used for the shape. The default value is none.
     * @return ConnectType
     */
    public ConnectType getConnectionPointType()
    {
        return this.connectionPointType;
    }

    /**
     * Get Content Elements
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        // A path keeps no content elements. A new empty list is returned on each call, so callers
        // may modify it freely.
        return new ArrayList<IContentElement>();
    }

    /**
     * Returns the identifier of the shape path element.
     * @return String
     */
    public String getID()
    {
        return this.id;
    }

    /**
     * Returns the coordinate on which to perform the stretching operation. The limo attribute holds only one coordinate value,
     * and is specified as a single 'x' and 'y' coordinate. These values are not quoted, and are separated by a comma. The value
     * is expressed in internal units, not stretch-relative units, even those these may have the same effective range from
     * 0 to 65,535. Note that the limo attribute also specifies the maximum extents of the shape, so '(21600, 43200)' represents
     * the maximum x and y extents of the shape.
     * @return String
     */
    public String getLimoStretchPoint()
    {
        return this.limoStretchPoint;
    }

    /**
     * Returns a textBoxBoundingBox attribute that represents a region of the shape to which text should be bound.
     * The shape size is clipped at the specified extents, and has its text sized dynamically to the
     * values specified in textBoxBoundingBox. The value is a rectangle specified by two coordinates, similar to the
     * cordinates specified in the coordinate size attribute except using an x1, y1, x2, y2 format (or top left bottom right).
     * This rectangle specifies the upper-left ('x1 y1') and lower-right ('x2,y2') corners, in internal units. Note that these
     * coordinates do not contain decoration elements given the typography of the curve comprisng the text box. They are also
     * not affected by shape coordinate size like VML curve elements. For example, 'textboxrect="0,0,8000,3000"'.
     * @return String
     */
    public String getTextBoxBoundingBox()
    {
        return this.textBoxBoundingBox;
    }

    /**
     * Returns the points of the shape path. Note that the v format is a string and is specified using short values that represent
     * the command type that should be performed by the renderer to draw a approximation of the shape being defined.
     * @return String
     */
    public String getValue()
    {
        return this.value;
    }

    /**
     * Returns the gradientshaped attribute that specify whether the shape is filled using a gradient, texture, or image.
     * If true, the shape is filled as if it had been created from other shape types primitives therefore receiving its
     * geometry information. If false, the filling is performed by the generator using its filling algorithms.
     * Fill types of an empty container, or one that is set to off, is ignored and lower z-order containers are handled recursively
     * according to the preceding rules. The default value is false. This attribute is ignored under the following conditions:
     * <p>when the gradient property prevents a gradient, texture, or image
     * <p>when a shape is in a WordArt state and the preserve shape modifier itself is set to false
     *  @return boolean
     */
    public boolean hasEnableGradient()
    {
        return this.enableGradient;
    }

    /**
     * Returns whether the shape can be formatted with an arrowhead. The default value is false.
     * @return boolean
     */
    public boolean isDisplayArrowhead()
    {
        return this.displayArrowhead;
    }

    /**
     * Returns whether the shape can be formatted with an extrusion. The default value is true.
     * @return boolean
     */
    public boolean isDisplayExtrusion()
    {
        return this.displayExtrusion;
    }

    /**
     * Returns whether the shape can be formatted with a filled area. The default value is false.
     * @return boolean
     */
    public boolean isDisplayFill()
    {
        return this.displayFill;
    }

    /**
     * Returns the shadowok attribute that specifies whether the shape can be formatted with a shadow. The default value is false.
     * @return boolean
     */
    public boolean isDisplayShadow()
    {
        return this.displayShadow;
    }

    /**
     * Returns whether the shape can be formatted with lines using a weight and color. The default value is false.
     * @return boolean
     */
    public boolean isDisplayStroke()
    {
        return this.displayStroke;
    }

    /**
     * Returns whether the shape can be formatted with text. The default value is false.
     * @return boolean
     */
    public boolean isDisplayTextPath()
    {
        return this.displayTextPath;
    }

    /**
     * Returns whether this shape's stroke weight is inset based on the weight of the stroke or outset. The default valu is false.
     * @return boolean
     */
    public boolean isInsetStrokeFromPath()
    {
        return this.insetStrokeFromPath;
    }

    /**
     * Sets the attributes that determine the constraints on how this shape can be connected. The specific connection
     * points are determined by the connectAngles and connectLocations attributes, and the values of the connect
     * type attribute determines how these attributes are utilized.
     * The string is formatted where each point is separated by a space, the x and y coordinate
     * is separated by a comma, all points are specified in internal units, and the points are not enclosed in parentheses.
     * For example, a four-point value for connectLocations would be "10,10 100,100 50,50 50,75".
     * @param connectionPoint String
     */
    public void setConnectionPoint(String connectionPoint)
    {
        this.connectionPoint = connectionPoint;
    }

    /**
     * Sets the attributes that determine the constraints on how this shape can be connected. The specific connection
     * points are determined by the connectAngles and connectLocations attributes, and the values of the connect
     * type attribute determines how these attributes are utilized.
     * The string is formatted where each point is separated by a space, the x and y coordinate
     * is separated by a comma, all points are specified in internal units, and the points are not enclosed in parentheses.
     * For example, a four-point value for connectLocations would be "10,10 100,100 50,50 50,75".
     *
     * Anglular values for connect point directions are specified in degrees so the right direction
     * has a value of 0, the straight down direction has a value of 90, and the straight up direction
     * has a value of -90. The space separated values for this attribute have a one-to-one correspondence
     * with points specified in the connectLocations attribute, so the first connection angle corresponds
     * to the first connection point, the second corresponds to the second, and so on. The unit of measure
     * can be points ("pt"), inches ("in"), centimeters ("cm"), millimeters ("mm" ),or pixels ("px").
     * @param connectionPointConnectAngles String
     */
    public void setConnectionPointConnectAngles(String connectionPointConnectAngles)
    {
        this.connectionPointConnectAngles = connectionPointConnectAngles;
    }

    /**
     * Sets the attributes that determine the constraints on how this shape can be connected. The specific connection
     * points are determined by the connectAngles and connectLocations attributes, and the values of the connect
     * type attribute determines how these attributes are utilized.
     * The type of connection points to be used for the shape. The default value is none.
     * @param connectionPointType ConnectType
     */
    public void setConnectionPointType(ConnectType connectionPointType)
    {
        this.connectionPointType = connectionPointType;
    }

    /**
     * Sets the specified state of arrowhead formatting. The default value is false.
     * @param displayArrowhead boolean
     */
    public void setDisplayArrowhead(boolean displayArrowhead)
    {
        this.displayArrowhead = displayArrowhead;
    }

    /**
     * Sets the specified state of extrusion formatting for this shape. The default value is true.
     * @param displayExtrusion boolean
     */
    public void setDisplayExtrusion(boolean displayExtrusion)
    {
        this.displayExtrusion = displayExtrusion;
    }

    /**
     * Sets the specified state of fill for this shape. The default value is false.
     * @param displayFill boolean
     */
    public void setDisplayFill(boolean displayFill)
    {
        this.displayFill = displayFill;
    }

    /**
     * Sets the specified state of shadow formatting. The default value is false.
     * @param displayShadow boolean
     */
    public void setDisplayShadow(boolean displayShadow)
    {
        this.displayShadow = displayShadow;
    }

    /**
     * Sets the specified state of stroke formatting for this shape. The default value is false.
     * @param displayStroke boolean
     */
    public void setDisplayStroke(boolean displayStroke)
    {
        this.displayStroke = displayStroke;
    }

    /**
     * Sets the specified state of text formatting. The default value is false.
     * @param displayTextPath boolean
     */
    public void setDisplayTextPath(boolean displayTextPath)
    {
        this.displayTextPath = displayTextPath;
    }

    /**
     * Sets the specified state of gradient formatting. The default value is false.
     * @param enableGradient boolean
     */
    public void setEnableGradient(boolean enableGradient)
    {
        this.enableGradient = enableGradient;
    }

    /**
     * Sets the identifier of the shape path element.
     * @param id String
     */
    public void setID(String id)
    {
        this.id = id;
    }

    /**
     * Sets the specified state of formatting. The default value is false.
     * @param insetStrokeFromPath boolean
     */
    public void setInsetStrokeFromPath(boolean insetStrokeFromPath)
    {
        this.insetStrokeFromPath = insetStrokeFromPath;
    }

    /**
     * Sets the coordinate on which to perform the stretching operation. The limo attribute holds only one coordinate value,
     * and is specified as a single 'x' and 'y' coordinate. These values are not quoted, and are separated by a comma. The value
     * is expressed in internal units, not stretch-relative units, even those these may have the same effective range from
     * 0 to 65,535. Note that the limo attribute also specifies the maximum extents of the shape, so '(21600, 43200)' represents
     * the maximum x and y extents of the shape.
     * @param limoStretchPoint String
     */
    public void setLimoStretchPoint(String limoStretchPoint)
    {
        this.limoStretchPoint = limoStretchPoint;
    }

    /**
     * Sets a textBoxBoundingBox attribute that represents a region of the shape to which text should be bound.
     * The shape size is clipped at the specified extents, and has its text sized dynamically to the
     * values specified in textBoxBoundingBox. The value is a rectangle specified by two coordinates, similar to the
     * cordinates specified in the coordinate size attribute except using an x1, y1, x2, y2 format (or top left bottom right).
     * This rectangle specifies the upper-left ('x1 y1') and lower-right ('x2,y2') corners, in internal units. Note that these
     * coordinates do not contain decoration elements given the typography of the curve comprisng the text box. They are also
     * not affected by shape coordinate size like VML curve elements. For example, 'textboxrect="0,0,8000,3000"'.
     * @param textBoxBoundingBox String
     */
    public void setTextBoxBoundingBox(String textBoxBoundingBox)
    {
        this.textBoxBoundingBox = textBoxBoundingBox;
    }

    /**
     * Sets the points of the shape path. Note that the v format is a string and is specified using short values that represent
     * the command type that should be performed by the renderer to draw a approximation of the shape being defined.
     * @param value String
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Returns the string representation for the ShapePath instance.
     */
    @Override
    public String toString()
    {
        // Attribute order is fixed: id, v, limo, textboxrect, the unprefixed flags, then the o:
        // attributes, independent of input order. String values go through
        // Util.encodeEscapeCharacters before quoting.
        String id = this.id != null ? " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"" : "";
        String rtStr = id;

        rtStr += this.value != null ? " v=\"" + Util.encodeEscapeCharacters(this.value) + "\"" : "";
        rtStr += this.limoStretchPoint != null ? " limo=\"" + Util.encodeEscapeCharacters(this.limoStretchPoint) + "\"" : "";
        rtStr += this.textBoxBoundingBox != null ? " textboxrect=\"" + Util.encodeEscapeCharacters(this.textBoxBoundingBox) + "\"" : "";

        // False flags are omitted. The reader's default for each of these is also false, so
        // reading the output again gives the same values.
        if (this.displayFill)
        {
            rtStr += " fillok=\"t\"";
        }

        if (this.displayStroke)
        {
            rtStr += " strokeok=\"t\"";
        }

        if (this.displayShadow)
        {
            rtStr += " shadowok=\"t\"";
        }

        if (this.displayArrowhead)
        {
            rtStr += " arrowok=\"t\"";
        }

        if (this.enableGradient)
        {
            rtStr += " gradientshapeok=\"t\"";
        }

        if (this.displayTextPath)
        {
            rtStr += " textpathok=\"t\"";
        }

        if (this.insetStrokeFromPath)
        {
            rtStr += " insetpenok=\"t\"";
        }

        // Inverse of the connecttype mapping in readAttributes: FOUR goes back to rect and
        // EDIT_POINT to segments.
        rtStr += (this.connectionPointType != ConnectType.NONE) ? (" o:connecttype=\"" + (this.connectionPointType == ConnectType.CUSTOM ? "custom" : (this.connectionPointType == ConnectType.FOUR ? "rect" : (this.connectionPointType == ConnectType.EDIT_POINT ? "segments" : "none"))) + "\""
        ) : "";

        rtStr += this.connectionPoint != null ? " o:connectlocs=\"" + Util.encodeEscapeCharacters(this.connectionPoint) + "\"" : "";
        rtStr += this.connectionPointConnectAngles != null ? " o:connectangles=\"" + Util.encodeEscapeCharacters(this.connectionPointConnectAngles) + "\"" : "";

        // Written only when false, the opposite of its default. A path left at defaults emits no
        // extrusion attribute.
        if (!this.displayExtrusion)
        {
            rtStr += " o:extrusionok=\"f\"";
        }

        // Always self-closing, since no child content is kept.
        return "<v:path" + rtStr + "/>";
    }
}
