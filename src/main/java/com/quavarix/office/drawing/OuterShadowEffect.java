package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * outerShdw(Outer Shadow Effect)
 * This element defines a rectangular outer shadow effect. If a preset shadow type is desired, the prstShdw element could be used instead.
 */
public class OuterShadowEffect
{
    /**
     * algn (Alignment)
     * Specifies the alignment point for the outer shadow which appears.
     * <br/>[Note: The pivot point chosen for a shadow shall always be the center of the object to which the
     *      effect was added, and the shadow shape shall be equivalent to the shape of the source object
     *      when scaled to the source shape size. end note]
     * <br/>algn(Alignment)</br>
     */
    private RectangleAlignment alignment;
    /**
     * blurRad (Blur Radius)
     * Specifies the amount of blur applied to the shadow.</br>
     * <b>blurRad</b> (Blur Radius) Specifies the amount of blur applied to the shadow.
     * The attribute within this element has a valid range from 0 to positive range.
     * <br/>[Example: Consider the following DrawingML outer shadow element instance,
     * which specifies an outer shadow
     * which is blurred for a total diameter of 10pt:
     * <ns1:outerShdw blurRad="127000"/>
     * end example]</br>
     */
    private Unit blurRadius;
    /**
     * Specifies the color of the outer shadow effect.
     */
    private ColorChoice colorChoice;
    /**
     * dir (Direction)
     * Specifies the direction to offset the shadow.
     * <br/>[Note: A positive direction angle specifies a clockwise direction, and a negative value specifies
     * a counterclockwise direction. The direction of +90 degrees points directly down (from top to
     * bottom), and -90 degrees points directly up. The angle is specified in 60,000ths of a degree.
     * end note]
     * <br/>dir (Direction)</br>
     */
    private int direction;
    /**
     * dist (Distance)
     * Specifies the distance that the shadow is offset from the object.</br>
     * <br/>[Example: Consider the same shadow shown as above, but now specify a distance of 3pt:
     * <ns1:outerShdw blurRad="127000" dist="38100"/>
     * end example]</br>
     */
    private Unit distance;
    /**
     * kx (Horizontal Skew)
     * Specifies the horizontal skew angle. The attribute Has a valid range of [–90, 90] * 60000.
     * <br/>[Example: Consider the following shadow, which specifies a 20degree x skew:
     * <ns1:outerShdw blurRad="127000" dist="38100" kx="1080000"/>
     * end example]
     * <br/>kx (Horizontal Skew)
     * </br>
     */
    private int horizontalSkew;
    /**
     * ky (Vertical Skew)
     * Specifies the vertical skew angle. Has a valid Range of [–90, 90] * 60000.
     * <br/>[Example: Consider the following shadow, which specifies a 20degree y skew:
     * <ns1:outerShdw blurRad="127000" dist="38100" ky="1080000"/>
     * end example]
     * <br/>ky (Vertical Skew)</br>
     */
    private int verticalSkew;
    /**
     * rotWithShape (Rotate With Shape)
     * Specifies the shadow shall rotate with the shape. A value of 1 specifies the effect shall rotate with the
     * shape. A value of 0 specifies the effect shall be independent from the transform of the shape to which
     * it is applied.
     * <br/>[Example: Consider the same shadow shown as above, but now specify that it shall not rotate with
     * the shape:
     * <ns1:outerShdw blurRad="127000" dist="38100" dir="2700000" rotWithShape="0"/>
     * [Note that this shadow is now relative to the page, not to the object. The shape can now be moved
     * around the page, and its shadow shall stay in the same position. If the shape is rotated, that shape
     * shall turn, but its shadow shall remain the same.]
     * end example]</br>
     */
    private boolean rotateWithShape;
    /**
     * sx (Horizontal Ratio)
     * Specifies the horizontal scaling factor. The attribute has a valid range of [0, 100000].
     * <br/>sx (Horizontal Ratio)</br>
     */
    private int horizontalScalingFactor;
    /**
     * sy (Vertical Ratio)
     * Specifies the vertical scaling factor. The attribute has a valid range of [0, 100000].
     * <br/>[Example: Consider the same shadow as shown above, now scaled by 50percent in both the x
     * and y directions:
     * <ns1:outerShdw blurRad="127000" dist="38100" sx="50000" sy="50000"/>
     * end example]
     * <br/>sy (Vertical Ratio)</br>
     */
    private int verticalScalingFactor;

    /**
     * 导出一个 a:outerShdw(Outer Shadow Effect) 效果的字符串
     *
     * @return 对应一个 a:outerShdw(Outer Shadow Effect) 元素的字符串
     */
    @Override
    public String toString()
    {
        String result = "";
        if (blurRadius != null)
        {
            result = result + " blurRad=\"" + blurRadius.toEnglishMetricUnit() + "\"";
        }
        if (distance != null)
        {
            result = result + " dist=\"" + distance.toEnglishMetricUnit() + "\"";
        }
        // Only non-negative directions are written, so -1 and any other negative direction, read
        // or set, are dropped. Units are 60000ths of a degree: 2700000 is 45 degrees.
        if (direction >= 0)
        {
            result = result + " dir=\"" + direction + "\"";
        }
        // -1 marks an unset scale. Zero is a real value and is written as sx="0".
        if (horizontalScalingFactor >= 0)
        {
            result = result + " sx=\"" + horizontalScalingFactor + "\"";
        }
        if (verticalScalingFactor >= 0)
        {
            result = result + " sy=\"" + verticalScalingFactor + "\"";
        }
        // Any skew above Integer.MIN_VALUE is written, including negative ones such as
        // kx="-1080000".
        if (horizontalSkew > Integer.MIN_VALUE)
        {
            result = result + " kx=\"" + horizontalSkew + "\"";
        }
        if (verticalSkew > Integer.MIN_VALUE)
        {
            result = result + " ky=\"" + verticalSkew + "\"";
        }
        if (alignment != RectangleAlignment.NONE)
        {
            result = result + " algn=\"" + DrawingEnumUtil.formatRectangleAlignment(alignment) + "\"";
        }
        // Only false is written, as "0". True is the schema default and is omitted.
        if (!rotateWithShape)
        {
            result = result + " rotWithShape=\"0\"";
        }
        // An explicit closing tag is always emitted, so with no color the result is
        // "<a:outerShdw></a:outerShdw>".
        String xmlString = "<a:outerShdw" + result + ">";
        if (colorChoice != null)
        {
            xmlString = xmlString + colorChoice.toString();
        }
        xmlString = xmlString + "</a:outerShdw>";
        return xmlString;
    }

    /**
     * These values mean "not set", and toString relies on them to omit attributes. Skews may be
     * negative (down to -90 * 60000 = -5400000), so they use Integer.MIN_VALUE rather than -1.
     * Direction and scales use -1, and alignment uses NONE.
     */
    public OuterShadowEffect()
    {
        alignment = RectangleAlignment.NONE;
        direction = -1;
        horizontalSkew = Integer.MIN_VALUE;
        verticalSkew = Integer.MIN_VALUE;
        horizontalScalingFactor = -1;
        verticalScalingFactor = -1;
        rotateWithShape = true;
    }


    OuterShadowEffect(InternalXMLStreamReader streamreader)
            throws XMLStreamException
    {
        // this() must run before reading so that absent attributes keep the "not set" values.
        // Otherwise they would stay 0 and be written as dir="0", sx="0" and so on.
        this();
        readElement(streamreader);
    }

    private void readElement(InternalXMLStreamReader streamreader)
            throws XMLStreamException
    {
        String prefix = null;
        String alignmentString = streamreader.get().getAttributeValue(prefix, "algn");
        String blurRadString = streamreader.get().getAttributeValue(prefix, "blurRad");
        String dirString = streamreader.get().getAttributeValue(prefix, "dir");
        String distString = streamreader.get().getAttributeValue(prefix, "dist");
        String kxString = streamreader.get().getAttributeValue(prefix, "kx");
        String kyString = streamreader.get().getAttributeValue(prefix, "ky");
        String skewWithShapeString = streamreader.get().getAttributeValue(prefix, "rotWithShape");
        String sxString = streamreader.get().getAttributeValue(prefix, "sx");
        String syString = streamreader.get().getAttributeValue(prefix, "sy");

        if (alignmentString != null && alignmentString.length() > 0)
        {
            alignment = DrawingEnumUtil.parseRectangleAlignment(alignmentString);
        }
        if (blurRadString != null && blurRadString.length() > 0)
        {
            blurRadius = new Unit(blurRadString);
        }
        if (dirString != null && dirString.length() > 0)
        {
            // Integer.parseInt throws NumberFormatException on non-integer text such as "1.5".
            // Parsed values are not range-checked.
            direction = Integer.parseInt(dirString);
        }
        if (distString != null && distString.length() > 0)
        {
            distance = new Unit(distString);
        }
        if (kxString != null && kxString.length() > 0)
        {
            horizontalSkew = Integer.parseInt(kxString);
        }
        if (kyString != null && kyString.length() > 0)
        {
            verticalSkew = Integer.parseInt(kyString);
        }
        if (skewWithShapeString != null && skewWithShapeString.length() > 0)
        {
            rotateWithShape = DrawingEnumUtil.parseBoolean(skewWithShapeString);
        }
        if (sxString != null && sxString.length() > 0)
        {
            horizontalScalingFactor = Integer.parseInt(sxString);
        }

        if (syString != null && syString.length() > 0)
        {
            verticalScalingFactor = Integer.parseInt(syString);
        }


        while (true)
        {
            // Each color constructor receives the reader on its own start tag. If several color
            // children appear, the last one read replaces the earlier ones.
            if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("hslClr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                colorChoice = new HslColor(streamreader);
            } else if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("prstClr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                colorChoice = new PresetColor(streamreader);
            } else if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("schemeClr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                colorChoice = new SchemeColor(streamreader);
            } else if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("scrgbClr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                colorChoice = new RgbColor(streamreader);
            } else if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("srgbClr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                colorChoice = new RgbHexColor(streamreader);
            } else if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("sysClr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                colorChoice = new SystemColor(streamreader);
            }

            // The reader must be on the outerShdw start tag. This end tag is the only exit from
            // the loop.
            if (streamreader.get().isEndElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("outerShdw") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }
            streamreader.get().next();
        }
    }

    @Override
    public OuterShadowEffect clone()
    {
        // The new instance starts with the "not set" values, and then every field is overwritten.
        // Units and the color are cloned, while the enum value is shared.
        OuterShadowEffect result = new OuterShadowEffect();
        if (colorChoice != null)
        {
            result.colorChoice = colorChoice.clone();
        }
        result.alignment = alignment;
        if (blurRadius != null)
        {
            result.blurRadius = blurRadius.clone();
        }
        result.direction = direction;
        if (distance != null)
        {
            result.distance = distance.clone();
        }
        result.horizontalSkew = horizontalSkew;
        result.verticalSkew = verticalSkew;
        result.rotateWithShape = rotateWithShape;
        result.horizontalScalingFactor = horizontalScalingFactor;
        result.verticalScalingFactor = verticalScalingFactor;
        return result;
    }

    public RectangleAlignment getAlignment()
    {
        return alignment;
    }

    public Unit getBlurRadius()
    {
        return blurRadius;
    }

    public ColorChoice getColorChoice()
    {
        return colorChoice;
    }

    public int getDirection()
    {
        return direction;
    }

    public Unit getDistance()
    {
        return distance;
    }


    public int getHorizontalScalingFactor()
    {
        return horizontalScalingFactor;
    }

    public int getHorizontalSkew()
    {
        return horizontalSkew;
    }

    public int getVerticalScalingFactor()
    {
        return verticalScalingFactor;
    }

    public int getVerticalSkew()
    {
        return verticalSkew;
    }

    public boolean isRotateWithShape()
    {
        return rotateWithShape;
    }


    public void setAlignment(RectangleAlignment value)
    {
        // NONE omits algn.
        alignment = value;
    }

    public void setBlurRadius(Unit value)
    {
        blurRadius = value;
    }


    public void setColorChoice(ColorChoice value)
    {
        // Null leaves the element without color content.
        colorChoice = value;
    }


    public void setDirection(int value)
    {
        // Pass -1 to omit dir.
        direction = value;
    }

    public void setDistance(Unit value)
    {
        distance = value;
    }


    public void setHorizontalScalingFactor(int value)
    {
        // Pass -1 to omit sx.
        horizontalScalingFactor = value;
    }


    public void setHorizontalSkew(int value)
    {
        // Pass Integer.MIN_VALUE to omit kx.
        horizontalSkew = value;
    }


    public void setRotateWithShape(boolean value)
    {
        rotateWithShape = value;
    }


    public void setVerticalScalingFactor(int value)
    {
        // Pass -1 to omit sy.
        verticalScalingFactor = value;
    }


    public void setVerticalSkew(int value)
    {
        // Pass Integer.MIN_VALUE to omit ky.
        verticalSkew = value;
    }

}
