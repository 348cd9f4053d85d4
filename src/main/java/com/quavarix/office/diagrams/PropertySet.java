package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents the presentation property set used to determine the data points, connections, layout
 * shape, text, and other associated properties to be rendered within a given data diagram.
 * 
 * This class contains the contents of the "prSet" (Data Point Properties) complex type that is used
 * to represent all associated presentation properties of a data model point within a data diagram. The property
 * values should be used to determine all other associated resources with a given diagram, such as the layout used
 * (stored in the "loCatId" and "loTypeId" attributes), the style used (stored in the "qsCatId" and
 * "qsTypeId").
 * 
 */
public class PropertySet
{
    private String presentationStyleLabel;
    private String currentStyleCategory;
    private String currentStyleType;
    private PresentationLayoutVariables presentationLayoutVariables;
    private ShapeStyle style;
    /**
     * These flags default to false, and false is never written. An attribute given explicitly as
     * false reads back the same as a missing one. This field holds the parsed coherent3DOff
     * attribute as it stands: true is written back as coherent3DOff="1".
     */
    private boolean coherent3DBehavior;
    private String colorTransformCategory;
    private String colorTransformType;
    private boolean customHorizontalFlip;
    private boolean customVerticalFlip;
    private boolean textChanged;
    private String currentDiagramCategory;
    private String currentDiagramType;
    private boolean placeholder;
    private String placeholderText;
    private String presentationElementID;
    private String presentationName;
    /**
     * Integer.MIN_VALUE marks each int field below as not set. toString writes the matching
     * attribute only when the value is greater than it. A field holding exactly Integer.MIN_VALUE
     * is therefore never written out and reads back as absent.
     */
    private int customRotation = Integer.MIN_VALUE;
    private int neighborOffsetWidth = Integer.MIN_VALUE;
    private int neighborOffsetHeight = Integer.MIN_VALUE;
    private int customFactorWidth = Integer.MIN_VALUE;
    private int customFactorHeight = Integer.MIN_VALUE;
    private int includeAngleScale = Integer.MIN_VALUE;
    private int radiusScale = Integer.MIN_VALUE;
    private int widthScale = Integer.MIN_VALUE;
    private int heightScale = Integer.MIN_VALUE;
    private int fixedWidthOverride = Integer.MIN_VALUE;
    private int fixedHeightOverride = Integer.MIN_VALUE;
    private int presentationStyleCount = Integer.MIN_VALUE;
    private int presentationStyleIndex = Integer.MIN_VALUE;

    /** Instantiates a new instance of the {@code PropertySet} class. */
    public PropertySet()
    {
    }

    /**
     * Parses a prSet element. The reader must be positioned on its start element, because the
     * attributes are taken from the current event before the reader moves.
     */
    PropertySet(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        readFromXml(xmlReader);
    }

    /**
     * Reads the attributes, then walks forward to the matching prSet end element, picking up
     * presLayoutVars and style children on the way. The reader is left on that end element, not
     * past it.
     */
    private void readFromXml(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        // A null namespace makes getAttributeValue match on local name only, without checking the
        // attribute's namespace.
        String namespaceUrl = null;
        colorTransformCategory = xmlReader.get().getAttributeValue(namespaceUrl, "csCatId");
        colorTransformType = xmlReader.get().getAttributeValue(namespaceUrl, "csTypeId");
        currentDiagramCategory = xmlReader.get().getAttributeValue(namespaceUrl, "loCatId");
        currentDiagramType = xmlReader.get().getAttributeValue(namespaceUrl, "loTypeId");
        placeholderText = xmlReader.get().getAttributeValue(namespaceUrl, "phldrT");
        presentationElementID = xmlReader.get().getAttributeValue(namespaceUrl, "presAssocID");
        presentationName = xmlReader.get().getAttributeValue(namespaceUrl, "presName");
        presentationStyleLabel = xmlReader.get().getAttributeValue(namespaceUrl, "presStyleLbl");
        currentStyleCategory = xmlReader.get().getAttributeValue(namespaceUrl, "qsCatId");
        currentStyleType = xmlReader.get().getAttributeValue(namespaceUrl, "qsTypeId");
        String coherent3DOff = xmlReader.get().getAttributeValue(namespaceUrl, "coherent3DOff");
        String customAngle = xmlReader.get().getAttributeValue(namespaceUrl, "custAng");
        String customFlipHorizontal = xmlReader.get().getAttributeValue(namespaceUrl, "custFlipHor");
        String customFlipVertical = xmlReader.get().getAttributeValue(namespaceUrl, "custFlipVert");
        String customNeighborX = xmlReader.get().getAttributeValue(namespaceUrl, "custLinFactNeighborX");
        String customNeighborY = xmlReader.get().getAttributeValue(namespaceUrl, "custLinFactNeighborY");
        String customFactorX = xmlReader.get().getAttributeValue(namespaceUrl, "custLinFactX");
        String customFactorY = xmlReader.get().getAttributeValue(namespaceUrl, "custLinFactY");
        String includeAngleScaleValue = xmlReader.get().getAttributeValue(namespaceUrl, "includeAngleScale");
        String customRadiusScale = xmlReader.get().getAttributeValue(namespaceUrl, "custRadScaleRad");
        String customScaleX = xmlReader.get().getAttributeValue(namespaceUrl, "custScaleX");
        String customScaleY = xmlReader.get().getAttributeValue(namespaceUrl, "custScaleY");
        String customSizeX = xmlReader.get().getAttributeValue(namespaceUrl, "custSzX");
        String customSizeY = xmlReader.get().getAttributeValue(namespaceUrl, "custSzY");
        String customTextChanged = xmlReader.get().getAttributeValue(namespaceUrl, "custT");
        String placeholderValue = xmlReader.get().getAttributeValue(namespaceUrl, "phldr");
        String presentationStyleCountValue = xmlReader.get().getAttributeValue(namespaceUrl, "presStyleCnt");
        String presentationStyleIndexValue = xmlReader.get().getAttributeValue(namespaceUrl, "presStyleIdx");
        // Each attribute below is applied only when present and non-empty. Otherwise the field
        // keeps its default of false or Integer.MIN_VALUE.
        if (coherent3DOff != null && coherent3DOff.length() > 0)
        {
            coherent3DBehavior = Modifier.parseBoolean(coherent3DOff);
        }
        // Integer.parseInt takes only whole decimal numbers within int range. Text such as "1.5"
        // or "3000000000" throws NumberFormatException, and the constructor then returns no
        // object.
        if (customAngle != null && customAngle.length() > 0)
        {
            customRotation = Integer.parseInt(customAngle);
        }
        if (customFlipHorizontal != null && customFlipHorizontal.length() > 0)
        {
            customHorizontalFlip = Modifier.parseBoolean(customFlipHorizontal);
        }
        if (customFlipVertical != null && customFlipVertical.length() > 0)
        {
            customVerticalFlip = Modifier.parseBoolean(customFlipVertical);
        }
        if (customNeighborX != null && customNeighborX.length() > 0)
        {
            neighborOffsetWidth = Integer.parseInt(customNeighborX);
        }
        if (customNeighborY != null && customNeighborY.length() > 0)
        {
            neighborOffsetHeight = Integer.parseInt(customNeighborY);
        }
        if (customFactorX != null && customFactorX.length() > 0)
        {
            customFactorWidth = Integer.parseInt(customFactorX);
        }
        if (customFactorY != null && customFactorY.length() > 0)
        {
            customFactorHeight = Integer.parseInt(customFactorY);
        }
        if (includeAngleScaleValue != null && includeAngleScaleValue.length() > 0)
        {
            includeAngleScale = Integer.parseInt(includeAngleScaleValue);
        }
        if (customRadiusScale != null && customRadiusScale.length() > 0)
        {
            radiusScale = Integer.parseInt(customRadiusScale);
        }
        if (customScaleX != null && customScaleX.length() > 0)
        {
            widthScale = Integer.parseInt(customScaleX);
        }
        if (customScaleY != null && customScaleY.length() > 0)
        {
            heightScale = Integer.parseInt(customScaleY);
        }
        if (customSizeX != null && customSizeX.length() > 0)
        {
            fixedWidthOverride = Integer.parseInt(customSizeX);
        }
        if (customSizeY != null && customSizeY.length() > 0)
        {
            fixedHeightOverride = Integer.parseInt(customSizeY);
        }
        if (customTextChanged != null && customTextChanged.length() > 0)
        {
            textChanged = Modifier.parseBoolean(customTextChanged);
        }
        if (placeholderValue != null && placeholderValue.length() > 0)
        {
            placeholder = Modifier.parseBoolean(placeholderValue);
        }
        if (presentationStyleCountValue != null && presentationStyleCountValue.length() > 0)
        {
            presentationStyleCount = Integer.parseInt(presentationStyleCountValue);
        }
        if (presentationStyleIndexValue != null && presentationStyleIndexValue.length() > 0)
        {
            presentationStyleIndex = Integer.parseInt(presentationStyleIndexValue);
        }
        // The tests run on the current event before next(), so the first pass sees the prSet start
        // tag itself and matches nothing. A self-closing prSet still produces a separate end
        // event, so the loop ends on the following pass.
        while (true)
        {
            // Only children in the diagram namespace are taken. A second presLayoutVars or style
            // element replaces the first.
            if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
                    && xmlReader.get().getNamespaceURI() != null
                    && xmlReader.get().getLocalName().equals("presLayoutVars") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
            {
                presentationLayoutVariables = new PresentationLayoutVariables(xmlReader);
            }
            else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
                    && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("style") && xmlReader.get().getNamespaceURI()
                    .equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
            {
                style = new ShapeStyle(xmlReader);
            }
            // This test is not chained to the ones above, so it also runs on the event that is
            // current after a child was read.
            if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
                    && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("prSet") && xmlReader
                    .get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
            {
                break;
            }
            xmlReader.get().next();
        }
    }

    /**
     * Clones this instance of the {@code PropertySet} class.
     * @return A newly instantiated and cloned {@code PropertySet} object.
     */
    @Override
    public PropertySet clone()
    {
        // Child objects are cloned so the copy can be changed without affecting this instance. The
        // strings are immutable and are shared.
        PropertySet cloneProperty = new PropertySet();
        if (presentationLayoutVariables != null)
        {
            cloneProperty.presentationLayoutVariables = presentationLayoutVariables.clone();
        }
        if (style != null)
        {
            cloneProperty.style = style.clone();
        }
        cloneProperty.coherent3DBehavior = coherent3DBehavior;
        cloneProperty.colorTransformCategory = colorTransformCategory;
        cloneProperty.colorTransformType = colorTransformType;
        cloneProperty.customRotation = customRotation;
        cloneProperty.customHorizontalFlip = customHorizontalFlip;
        cloneProperty.customVerticalFlip = customVerticalFlip;
        cloneProperty.neighborOffsetWidth = neighborOffsetWidth;
        cloneProperty.neighborOffsetHeight = neighborOffsetHeight;
        cloneProperty.customFactorWidth = customFactorWidth;
        cloneProperty.customFactorHeight = customFactorHeight;
        cloneProperty.includeAngleScale = includeAngleScale;
        cloneProperty.radiusScale = radiusScale;
        cloneProperty.widthScale = widthScale;
        cloneProperty.heightScale = heightScale;
        cloneProperty.fixedWidthOverride = fixedWidthOverride;
        cloneProperty.fixedHeightOverride = fixedHeightOverride;
        cloneProperty.textChanged = textChanged;
        cloneProperty.currentDiagramCategory = currentDiagramCategory;
        cloneProperty.currentDiagramType = currentDiagramType;
        cloneProperty.placeholder = placeholder;
        cloneProperty.placeholderText = placeholderText;
        cloneProperty.presentationElementID = presentationElementID;
        cloneProperty.presentationName = presentationName;
        cloneProperty.presentationStyleCount = presentationStyleCount;
        cloneProperty.presentationStyleIndex = presentationStyleIndex;
        cloneProperty.presentationStyleLabel = presentationStyleLabel;
        cloneProperty.currentStyleCategory = currentStyleCategory;
        cloneProperty.currentStyleType = currentStyleType;
        return cloneProperty;
    }

    /**
     * Gets the current color transformation used for the present point within the overall diagram.
     * @return A {@code String} containing the current color transformation used for the given property set.
     */
    public String getColorTransformCategory()
    {
        return this.colorTransformCategory;
    }

    public String getColorTransformType()
    {
        return this.colorTransformType;
    }

    /**
     * Gets the current data diagram category in use for the associated data model point.
     * @return A {@code String} containing the data diagram category for the associated data model point.
     */
    public String getCurrentDiagramCategory()
    {
        return this.currentDiagramCategory;
    }

    public String getCurrentDiagramType()
    {
        return this.currentDiagramType;
    }

    /**
     * Gets the current shape style type and associated category used for the present point within the overall
     * diagram.
     * @return A {@code String} containing the current shape style used for the given property set.
     */
    public String getCurrentStyleCategory()
    {
        return this.currentStyleCategory;
    }

    public String getCurrentStyleType()
    {
        return this.currentStyleType;
    }

    /**
     * Gets the custom height scale factor used for this point within the file.
     * @return A {@code int} containing the custom height scale factor used for this point within the file.
     */
    public int getCustomFactorHeight()
    {
        return this.customFactorHeight;
    }

    /**
     * Gets the custom width scale factor used for this point within the file.
     * @return A {@code int} containing the custom width scale factor used for this point within the file.
     */
    public int getCustomFactorWidth()
    {
        return this.customFactorWidth;
    }

    /**
     * Gets the custom rotation, in degrees, used for this point within the file.
     * @return A {@code int} containing the custom rotation in degrees used for this point within the file.
     */
    public int getCustomRotation()
    {
        return this.customRotation;
    }

    /**
     * Gets the fixed value to use for the height of this point within the file.
     * @return The fixed value to use for the height of this point within the file.
     */
    public int getFixedHeightOverride()
    {
        return this.fixedHeightOverride;
    }

    /**
     * Gets the fixed value to use for the width of this point within the file.
     * @return The fixed value to use for the width of this point within the file.
     */
    public int getFixedWidthOverride()
    {
        return this.fixedWidthOverride;
    }

    /**
     * Returns Integer.MIN_VALUE when custScaleY was absent and no value has been set. The other
     * int getters follow the same rule for their own attributes.
     */
    public int getHeightScale()
    {
        return heightScale;
    }

    public int getIncludeAngleScale()
    {
        return includeAngleScale;
    }

    public int getNeighborOffsetHeight()
    {
        return neighborOffsetHeight;
    }

    public int getNeighborOffsetWidth()
    {
        return neighborOffsetWidth;
    }

    public String getPlaceholderText()
    {
        return placeholderText;
    }

    public String getPresentationElementID()
    {
        return presentationElementID;
    }

    /**
     * Returns null when no presLayoutVars child was read or set.
     */
    public PresentationLayoutVariables getPresentationLayoutVariables()
    {
        return presentationLayoutVariables;
    }

    public String getPresentationName()
    {
        return presentationName;
    }

    public int getPresentationStyleCount()
    {
        return this.presentationStyleCount;
    }

    public int getPresentationStyleIndex()
    {
        return this.presentationStyleIndex;
    }

    public String getPresentationStyleLabel()
    {
        return this.presentationStyleLabel;
    }

    public int getRadiusScale()
    {
        return radiusScale;
    }

    /**
     * Returns null when no style child was read or set.
     */
    public ShapeStyle getStyle()
    {
        return style;
    }

    public int getWidthScale()
    {
        return widthScale;
    }

    public boolean isCoherent3DBehavior()
    {
        return coherent3DBehavior;
    }

    public boolean isCustomHorizontalFlip()
    {
        return customHorizontalFlip;
    }

    public boolean isCustomVerticalFlip()
    {
        return customVerticalFlip;
    }

    public boolean isPlaceholder()
    {
        return placeholder;
    }

    public boolean isTextChanged()
    {
        return textChanged;
    }

    public void setCoherent3DBehavior(boolean coherent3DBehavior)
    {
        this.coherent3DBehavior = coherent3DBehavior;
    }

    /**
     * Sets the current color transformation used for the present point within the overall diagram.
     * @param colorTransformCategory A {@code String} containing the current color transformation used for the
     *                               present point within the overall diagram.
     */
    public void setColorTransformCategory(String colorTransformCategory)
    {
        this.colorTransformCategory = colorTransformCategory;
    }

    public void setColorTransformType(String colorTransformType)
    {
        this.colorTransformType = colorTransformType;
    }

    /**
     * Sets the current data diagram category in use for the associated data model point.
     * @param currentDiagramCategory A {@code String} containing the data diagram category for the associated
     *                               data model point.
     */
    public void setCurrentDiagramCategory(String currentDiagramCategory)
    {
        this.currentDiagramCategory = currentDiagramCategory;
    }

    public void setCurrentDiagramType(String currentDiagramType)
    {
        this.currentDiagramType = currentDiagramType;
    }

    /**
     * Sets the current shape style type and associated category used for the present point within the overall
     * diagram.
     * @param currentStyleCategory A {@code String} containing the current shape style used for the present
     *                             point within the overall diagram.
     */
    public void setCurrentStyleCategory(String currentStyleCategory)
    {
        this.currentStyleCategory = currentStyleCategory;
    }

    public void setCurrentStyleType(String currentStyleType)
    {
        this.currentStyleType = currentStyleType;
    }

    /**
     * Sets the custom height scale factor used for this point within the file.
     * @param customFactorHeight A {@code int} containing the custom height scale factor used for this point
     *                           within the file.
     */
    public void setCustomFactorHeight(int customFactorHeight)
    {
        this.customFactorHeight = customFactorHeight;
    }

    /**
     * Sets the custom width scale factor used for this point within the file.
     * @param customFactorWidth A {@code int} containing the custom width scale factor used for this point
     *                          within the file.
     */
    public void setCustomFactorWidth(int customFactorWidth)
    {
        this.customFactorWidth = customFactorWidth;
    }

    public void setCustomHorizontalFlip(boolean customHorizontalFlip)
    {
        this.customHorizontalFlip = customHorizontalFlip;
    }

    /**
     * Sets the custom rotation, in degrees, used for this point within the file.
     * @param customRotation A {@code int} containing the custom rotation in degrees used for this point
     *                       within the file.
     */
    public void setCustomRotation(int customRotation)
    {
        this.customRotation = customRotation;
    }

    public void setCustomVerticalFlip(boolean customVerticalFlip)
    {
        this.customVerticalFlip = customVerticalFlip;
    }

    /**
     * Sets the fixed value to use for the height of this point within the file.
     * @param fixedHeightOverride The fixed value to use for the height of this point within the file.
     */
    public void setFixedHeightOverride(int fixedHeightOverride)
    {
        this.fixedHeightOverride = fixedHeightOverride;
    }

    /**
     * Sets the fixed value to use for the width of this point within the file.
     * @param fixedWidthOverride The fixed value to use for the width of this point within the file.
     */
    public void setFixedWidthOverride(int fixedWidthOverride)
    {
        this.fixedWidthOverride = fixedWidthOverride;
    }

    public void setHeightScale(int heightScale)
    {
        this.heightScale = heightScale;
    }

    public void setIncludeAngleScale(int includeAngleScale)
    {
        this.includeAngleScale = includeAngleScale;
    }

    public void setNeighborOffsetHeight(int neighborOffsetHeight)
    {
        this.neighborOffsetHeight = neighborOffsetHeight;
    }

    public void setNeighborOffsetWidth(int neighborOffsetWidth)
    {
        this.neighborOffsetWidth = neighborOffsetWidth;
    }

    public void setPlaceholder(boolean placeholder)
    {
        this.placeholder = placeholder;
    }

    public void setPlaceholderText(String placeholderText)
    {
        this.placeholderText = placeholderText;
    }

    public void setPresentationElementID(String presentationElementID)
    {
        this.presentationElementID = presentationElementID;
    }

    /**
     * Stores the reference as given. Null leaves the presLayoutVars child out of the serialized
     * output.
     */
    public void setPresentationLayoutVariables(PresentationLayoutVariables presentationLayoutVariables)
    {
        this.presentationLayoutVariables = presentationLayoutVariables;
    }

    public void setPresentationName(String presentationName)
    {
        this.presentationName = presentationName;
    }

    public void setPresentationStyleCount(int presentationStyleCount)
    {
        this.presentationStyleCount = presentationStyleCount;
    }

    public void setPresentationStyleIndex(int presentationStyleIndex)
    {
        this.presentationStyleIndex = presentationStyleIndex;
    }

    public void setPresentationStyleLabel(String presentationStyleLabel)
    {
        this.presentationStyleLabel = presentationStyleLabel;
    }

    public void setRadiusScale(int radiusScale)
    {
        this.radiusScale = radiusScale;
    }

    /**
     * Stores the reference as given. Null leaves the style child out of the serialized output.
     */
    public void setStyle(ShapeStyle style)
    {
        this.style = style;
    }

    public void setTextChanged(boolean textChanged)
    {
        this.textChanged = textChanged;
    }

    public void setWidthScale(int widthScale)
    {
        this.widthScale = widthScale;
    }

    /**
     * Serializes this instance of the {@code PropertySet} class.
     * @return A {@code String} containing the serialized representation of this {@code PropertySet}
     *         instance.
     */
    @Override
    public String toString()
    {
        // Attributes are written in a fixed order that differs from the order they are read in.
        // includeAngleScale is appended after the prefix, last of all.
        String serializedProperty = "";
        if ((presentationElementID != null))
        {
            // String values go through Util.encodeEscapeCharacters because they are placed inside
            // double quotes. Int values contain only digits and a minus sign and need no escaping.
            serializedProperty += " presAssocID=" + "\"" + Util.encodeEscapeCharacters(presentationElementID) + "\"";
        }
        if ((presentationName != null))
        {
            serializedProperty += " presName=" + "\"" + Util.encodeEscapeCharacters(presentationName) + "\"";
        }
        if ((presentationStyleLabel != null))
        {
            serializedProperty += " presStyleLbl=" + "\"" + Util.encodeEscapeCharacters(presentationStyleLabel)
                    + "\"";
        }
        // Greater than Integer.MIN_VALUE means set. Every other value passes, including zero and
        // negatives: -5 gives presStyleIdx="-5".
        if (presentationStyleIndex > Integer.MIN_VALUE)
        {
            serializedProperty += " presStyleIdx=" + "\"" + presentationStyleIndex + "\"";
        }
        if (presentationStyleCount > Integer.MIN_VALUE)
        {
            serializedProperty += " presStyleCnt=" + "\"" + presentationStyleCount + "\"";
        }
        if ((currentDiagramType != null))
        {
            serializedProperty += " loTypeId=" + "\"" + Util.encodeEscapeCharacters(currentDiagramType) + "\"";
        }
        if ((currentDiagramCategory != null))
        {
            serializedProperty += " loCatId=" + "\"" + Util.encodeEscapeCharacters(currentDiagramCategory) + "\"";
        }
        if ((currentStyleType != null))
        {
            serializedProperty += " qsTypeId=" + "\"" + Util.encodeEscapeCharacters(currentStyleType) + "\"";
        }
        if ((currentStyleCategory != null))
        {
            serializedProperty += " qsCatId=" + "\"" + Util.encodeEscapeCharacters(currentStyleCategory) + "\"";
        }
        if ((colorTransformType != null))
        {
            serializedProperty += " csTypeId=" + "\"" + Util.encodeEscapeCharacters(colorTransformType) + "\"";
        }
        if ((colorTransformCategory != null))
        {
            serializedProperty += " csCatId=" + "\"" + Util.encodeEscapeCharacters(colorTransformCategory) + "\"";
        }
        // Flags are written only as "1" when true and are omitted when false.
        if (coherent3DBehavior == true)
        {
            serializedProperty += " coherent3DOff=\"1\"";
        }
        if ((placeholderText != null))
        {
            serializedProperty += " phldrT=" + "\"" + Util.encodeEscapeCharacters(placeholderText) + "\"";
        }
        if (placeholder == true)
        {
            serializedProperty += " phldr=\"1\"";
        }
        if (customRotation > Integer.MIN_VALUE)
        {
            serializedProperty += " custAng=" + "\"" + customRotation + "\"";
        }
        if (customVerticalFlip == true)
        {
            serializedProperty += " custFlipVert=\"1\"";
        }
        if (customHorizontalFlip == true)
        {
            serializedProperty += " custFlipHor=\"1\"";
        }
        if (fixedWidthOverride > Integer.MIN_VALUE)
        {
            serializedProperty += " custSzX=" + "\"" + fixedWidthOverride + "\"";
        }
        if (fixedHeightOverride > Integer.MIN_VALUE)
        {
            serializedProperty += " custSzY=" + "\"" + fixedHeightOverride + "\"";
        }
        if (widthScale > Integer.MIN_VALUE)
        {
            serializedProperty += " custScaleX=" + "\"" + widthScale + "\"";
        }
        if (heightScale > Integer.MIN_VALUE)
        {
            serializedProperty += " custScaleY=" + "\"" + heightScale + "\"";
        }
        if (textChanged == true)
        {
            serializedProperty += " custT=\"1\"";
        }
        if (customFactorWidth > Integer.MIN_VALUE)
        {
            serializedProperty += " custLinFactX=" + "\"" + customFactorWidth + "\"";
        }
        if (customFactorHeight > Integer.MIN_VALUE)
        {
            serializedProperty += " custLinFactY=" + "\"" + customFactorHeight + "\"";
        }
        if (neighborOffsetWidth > Integer.MIN_VALUE)
        {
            serializedProperty += " custLinFactNeighborX=" + "\"" + neighborOffsetWidth + "\"";
        }
        if (neighborOffsetHeight > Integer.MIN_VALUE)
        {
            serializedProperty += " custLinFactNeighborY=" + "\"" + neighborOffsetHeight + "\"";
        }
        if (radiusScale > Integer.MIN_VALUE)
        {
            serializedProperty += " custRadScaleRad=" + "\"" + radiusScale + "\"";
        }
        // The output uses the dgm prefix without declaring it. It is only well-formed XML inside
        // an element that binds that prefix.
        final String serializationPrefix = "<dgm:prSet";
        String initial = serializationPrefix + serializedProperty;
        if (includeAngleScale > Integer.MIN_VALUE)
        {
            initial += " includeAngleScale=" + "\"" + includeAngleScale + "\"";
        }
        // Start and end tags are always written separately, even with no children. An empty
        // instance gives <dgm:prSet></dgm:prSet>.
        initial += ">";
        if (presentationLayoutVariables != null)
        {
            // Children are written in a fixed order: presLayoutVars before style.
            initial += presentationLayoutVariables.toString();
        }
        if (style != null)
        {
            initial += style.toString();
        }
        initial += "</dgm:prSet>";
        return initial;
    }
}
