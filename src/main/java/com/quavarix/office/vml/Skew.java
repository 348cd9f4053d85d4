package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the attributes and behavior of the skew transformation to be applied to the parent shape or image.
 */
public class Skew implements IShapeElement, IVmlElement
{
    /**
     * Strings keep raw attribute text with no parsing. Null means absent and makes toString leave
     * the attribute out.
     */
    private String id;
    private String matrix;
    /**
     * Mirrors the on attribute. It stays false when on is missing or empty, and is written only
     * when true.
     */
    private boolean display;
    private String offset;

    /**
     * Specifies the origin of the skew transformation. The values are measured in fixed-point, fractions of the
     * shape's size as coordinate size. If unspecified, the skew's origin is the origin of the shape's
     * coordinate system as specified by the coordsize attribute.
     */
    private String origin;

    /**
     * Mirrors the ext attribute. NONE is the default and is not written.
     */
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;

    /**
     * Constructor
     */
    public Skew()
    {
    }

    /**
     * Constructor
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    public Skew(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // Expects the reader on the skew start element. On return the reader sits on the first
        // skew end tag in the office namespace.
        this.readAttributes(reader);
    }

    /**
     * Read attributes
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    private void readAttributes(InternalXMLStreamReader reader) throws XMLStreamException
    {
        String tempStr = null;
        // These attributes use a null namespace, so StAX matches them by local name in any
        // namespace. All are read before the loop below moves the reader off the start element.
        this.id = reader.get().getAttributeValue(null, "id");
        this.matrix = reader.get().getAttributeValue(null, "matrix");
        this.offset = reader.get().getAttributeValue(null, "offset");
        this.origin = reader.get().getAttributeValue(null, "origin");
        // ext is the only attribute read with an explicit namespace, so it is found only when it
        // carries the VML namespace.
        tempStr = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml",
                "ext");
        String on = reader.get().getAttributeValue(null, "on");

        // An empty value counts as absent and keeps NONE. Only a non-empty value reaches
        // Modifier.parseExtensionHandlingBehavior.
        if (tempStr != null && tempStr.length() > 0)
        {
            this.extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(tempStr);
        }

        if (on != null && on.length() > 0)
        {
            this.display = Modifier.parseBoolean(on);
        }

        // isEndElement is tested first, so names are read only on end tags. An end tag named skew
        // without a namespace has a null URI and does not stop the loop. Child content is
        // discarded.
        while (!reader.get().isEndElement() || reader.get().getLocalName() == null
                || reader.get().getNamespaceURI() == null
                || !reader.get().getLocalName().equals("skew")
                || !reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
        {
            reader.get().next();
        }
    }

    /**
     * Returns a deep copy of the Skew instance.
     * @return Skew
     */
    @Override
    public Skew clone()
    {
        // Fields are strings, an enum and a boolean, all immutable or primitive, so copying them
        // gives a copy that changes independently of this one.
        Skew temp = new Skew();

        temp.display = this.display;
        temp.extensionHandlingBehavior = this.extensionHandlingBehavior;
        temp.id = this.id;
        temp.matrix = this.matrix;
        temp.offset = this.offset;
        temp.origin = this.origin;

        return temp;
    }

    /**
     * Get content elements
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        // A skew keeps no content elements. A new empty list is returned on each call.
        return new ArrayList<IContentElement>();
    }

    /**
     * Returns how extensions that are not understood are to be handled.
     * @return ExtensionHandlingBehavior
     */
    public ExtensionHandlingBehavior getExtensionHandlingBehavior()
    {
        return this.extensionHandlingBehavior;
    }

    /**
     * Returns the identifier of the skew element.
     * @return String
     */
    public String getID()
    {
        return this.id;
    }

    /**
     * Returns the storage of the skew transformations in matrix form.
     * Only six floating point values of the eight are required, because the final row is presumed to be [1 0 1].
     * The matrix space is as follows:
     * <p>[tx]=[M11 M21 dx][tx]
     * <p>[ty]=[M12 M22 dy][ty]
     * <p>[ 1]=[0 0 1][ 1]
     * @return String
     */
    public String getMatrix()
    {
        return this.matrix;
    }

    /**
     * Returns the offset of the skew transformation from the origin. For example, the values specify an offset of
     * the transformation dx units to the right of, and dy units below, the origin. dx and dy are measured in points,
     * inches, centimeters, millimeters, or pixels depending on the unit of measure you use. If unspecified, the default is no offset.
     * @return String
     */
    public String getOffset()
    {
        return this.offset;
    }

    /**
     * Returns the origin of the skew transformation. The values are measured in fixed-point, fractions of the
     * shape's size as coordinate size. If unspecified, the skew's origin is the origin of the shape's
     * coordinate system as specified by the coordsize attribute.
     * @return String
     */
    public String getOrigin()
    {
        return this.origin;
    }

    /**
     * Returns the specified state of the skew as to whether the skew should be applied to the parent shape or image. The
     * default value is false. If unspecified, the skew state and properties are either determined by the shape
     * template or defined elsewhere within the container of the VML shape.
     * @return boolean
     */
    public boolean isDisplay()
    {
        return this.display;
    }

    /**
     * Sets the specified state of the skew as to whether the skew should be applied to the parent shape or image. The
     * default value is false. If unspecified, the skew state and properties are either determined by the shape
     * template or defined elsewhere within the container of the VML shape.
     * @param display boolean
     */
    public void setDisplay(boolean display)
    {
        this.display = display;
    }

    /**
     * Sets how extensions that are not understood are to be handled.
     * @param extensionHandlingBehavior ExtensionHandlingBehavior
     */
    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
    {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    /**
     * Sets the identifier of the skew element.
     * @param id String
     */
    public void setID(String id)
    {
        this.id = id;
    }

    /**
     * Sets the storage of the skew transformations in matrix form.
     * Only six floating point values of the eight are required, because the final row is presumed to be [1 0 1].
     * The matrix space is as follows:
     * <p>[tx]=[M11 M21 dx][tx]
     * <p>[ty]=[M12 M22 dy][ty]
     * <p>[ 1]=[0 0 1][ 1]
     * @param matrix String
     */
    public void setMatrix(String matrix)
    {
        this.matrix = matrix;
    }

    /**
     * Sets the offset of the skew transformation from the origin. For example, the values specify an offset of
     * the transformation dx units to the right of, and dy units below, the origin. dx and dy are measured in points,
     * inches, centimeters, millimeters, or pixels depending on the unit of measure you use. If unspecified, the default is no offset.
     * @param offset String
     */
    public void setOffset(String offset)
    {
        this.offset = offset;
    }

    /**
     * Sets the origin of the skew transformation. The values are measured in fixed-point, fractions of the
     * shape's size as coordinate size. If unspecified, the skew's origin is the origin of the shape's
     * coordinate system as specified by the coordsize attribute.
     * @param origin String
     */
    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    /**
     * Returns the string representation for the Skew instance.
     */
    @Override
    public String toString()
    {
        // Attributes are emitted in a fixed order: v:ext, id, matrix, offset, on, origin,
        // independent of input order. String values go through Util.encodeEscapeCharacters before
        // quoting.
        String rtStr = "";

        if (this.extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
        {
            rtStr += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(this.extensionHandlingBehavior) + "\"";
        }

        rtStr += this.id != null ? " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"" : "";
        rtStr += this.matrix != null ? " matrix=\"" + Util.encodeEscapeCharacters(this.matrix) + "\"" : "";
        rtStr += this.offset != null ? " offset=\"" + Util.encodeEscapeCharacters(this.offset) + "\"" : "";

        // false and absent both produce no on attribute, matching the reader's default.
        if (this.display)
        {
            rtStr += " on=\"t\"";
        }

        rtStr += this.origin != null ? " origin=\"" + Util.encodeEscapeCharacters(this.origin) + "\"" : "";

        // Always self-closing, since no child content is kept.
        return "<o:skew" + rtStr + "/>";
    }
}
