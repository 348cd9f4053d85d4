/*
 * Models a VML stroke element. The constructor reads the element's attributes and its nested side
 * strokes from a pull reader, and toString writes the same data back as v:stroke markup. Parsing
 * and writing share the fields. A null string, a NONE enum, a false flag or -1.0 all mean the
 * attribute was absent, and toString then leaves it out. The left, top, right, bottom and column
 * children are parsed by their own classes from the same reader and are written after the start
 * tag in a fixed order. clone copies the plain fields and clones each child that is present, so a
 * copy can be changed without touching the original's children.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class Stroke implements IShapeElement, IVmlElement
{
    /**
     * String fields hold attribute text exactly as read. An attribute that is present but empty
     * becomes an empty string and is still written back by toString; only null means absent.
     */
    private String alternateImageReferenceLocation;
    private String alternatePatternColor;
    /**
     * Each child stroke stays null unless its element appears inside the stroke. toString and
     * clone both skip null children.
     */
    private TextBoxBottomStroke bottom;
    private String color ;    
    private String dashPattern;
    private String weight;
    /**
     * Mirrors the on attribute. It is false both when the attribute says so and when it is
     * missing, and toString writes on only when it is true.
     */
    private boolean display;
    /**
     * Enum fields start at NONE, which toString treats as unset and does not write.
     */
    private StrokeEndCapType endCap = StrokeEndCapType.NONE;
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
    private FillType fillType = FillType.NONE;
    private StrokeJoinStyle joinStyle = StrokeJoinStyle.NONE;
    private StrokeLineStyle lineStyle = StrokeLineStyle.NONE;
    private TextBoxLeftStroke left;
    private String imageUrl ;
    private boolean imageAlignment ;
    private String imageSize;
    private ImageAspect imageAspectRatio = ImageAspect.NONE;
    private boolean insetBorderFromPath;
    /**
     * -1.0 marks an unset miter limit, and toString writes miterlimit only for values above -1.0.
     */
    private double miterLimit = -1.0;
    private String opacity;
    private TextBoxRightStroke right;
    private String source;
    private StrokeArrowType startArrow = StrokeArrowType.NONE;
    private StrokeArrowType endArrow = StrokeArrowType.NONE;
    private StrokeArrowLength startArrowLength = StrokeArrowLength.NONE;
    private StrokeArrowLength endArrowLength = StrokeArrowLength.NONE;
    private StrokeArrowWidth startArrowWidth = StrokeArrowWidth.NONE;
    private StrokeArrowWidth endArrowWidth = StrokeArrowWidth.NONE;    
    private String title;        
    private TextBoxTopStroke top;
    /**
     * When true, this is written as forcedash="t" at the very end of the start tag; false is never
     * written.
     */
    private boolean forceDash;
    /**
     * Holds the child parsed from the column element in the office namespace, not from an element
     * named interior.
     */
    private TextBoxInteriorStroke interior;
    
    /**
     * Creates a stroke with every attribute unset. clone starts from this and then copies fields
     * over.
     */
    public Stroke() { }
    
    /**
     * Parses from the reader's current event, which must be the stroke start element because
     * attributes are read from it. On return the reader sits on the matching end element, not past
     * it.
     */
    public Stroke(InternalXMLStreamReader reader) throws XMLStreamException
    {
        parseStrokeElement(reader);
    }    
    
    /**
     * Reads every attribute first, while the start element is still current, because StAX only
     * answers attribute queries on a start element. Only after that does it walk forward through
     * the child events.
     */
    private void parseStrokeElement(InternalXMLStreamReader reader) throws XMLStreamException
    {    
        XMLStreamReader currentReader = reader.get();
        // With a null namespace URI, StAX getAttributeValue matches on the local name alone and
        // does not check the namespace.
        String namespaceURI = null;
            
        alternateImageReferenceLocation = currentReader.getAttributeValue(namespaceURI, "althref");
        color  = reader.get().getAttributeValue(namespaceURI, "color");    
        alternatePatternColor  = reader.get().getAttributeValue(namespaceURI, "color2");   
        dashPattern  = reader.get().getAttributeValue(namespaceURI, "dashstyle");   
        // href is the only string attribute looked up in the office namespace, so an href outside
        // that namespace is not picked up here.
        imageUrl  = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href"); 
        imageSize  = reader.get().getAttributeValue(namespaceURI, "imagesize");    
        opacity  = reader.get().getAttributeValue(namespaceURI, "opacity");   
        source  = reader.get().getAttributeValue(namespaceURI, "src");   
        title  = reader.get().getAttributeValue(namespaceURI, "title"); 
        weight  = reader.get().getAttributeValue(namespaceURI, "weight");         
        
        // Typed attributes are read as raw text first and converted below only when non-empty. An
        // absent or empty attribute therefore keeps the field's initial default.
        String endArrowRaw  = reader.get().getAttributeValue(namespaceURI, "endarrow");
        String endArrowLengthRaw  = reader.get().getAttributeValue(namespaceURI, "endarrowlength");
        String endArrowWidthRaw  = reader.get().getAttributeValue(namespaceURI, "endarrowwidth");
        String endCapRaw  = reader.get().getAttributeValue(namespaceURI, "endcap");
        // ext is matched only in the VML namespace, unlike the attributes around it.
        String extensionHandlingBehaviorRaw  = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
        String fillTypeRaw  = reader.get().getAttributeValue(namespaceURI, "filltype");
        String forceDashRaw  = reader.get().getAttributeValue(namespaceURI, "forcedash");
        String imageAlignmentRaw  = reader.get().getAttributeValue(namespaceURI, "imagealignshape");
        String imageAspectRatioRaw  = reader.get().getAttributeValue(namespaceURI, "imageaspect");
        String insetBorderFromPathRaw  = reader.get().getAttributeValue(namespaceURI, "insetpen");
        String joinStyleRaw  = reader.get().getAttributeValue(namespaceURI, "joinstyle");
        String lineStyleRaw  = reader.get().getAttributeValue(namespaceURI, "linestyle");
        String miterLimitRaw  = reader.get().getAttributeValue(namespaceURI, "miterlimit");
        String onRaw  = reader.get().getAttributeValue(namespaceURI, "on");
        String startArrowRaw  = reader.get().getAttributeValue(namespaceURI, "startarrow");
        String startArrowLengthRaw  = reader.get().getAttributeValue(namespaceURI, "startarrowlength");
        String startArrowWidthRaw  = reader.get().getAttributeValue(namespaceURI, "startarrowwidth");
        
        // Each conversion below follows the same rule. Null or empty raw text leaves the default
        // in place; any other text goes to the Modifier parser for that type.
        if (endArrowRaw != null && endArrowRaw.length() > 0)
        {
            endArrow = Modifier.parseStrokeArrowType(endArrowRaw);
        }
        
        if (endArrowLengthRaw != null && endArrowLengthRaw.length() > 0)
        {
            endArrowLength = Modifier.parseStrokeArrowLength(endArrowLengthRaw);
        }
        
        if (endArrowWidthRaw != null && endArrowWidthRaw.length() > 0)
        {
            endArrowWidth = Modifier.parseStrokeArrowWidth(endArrowWidthRaw);
        }
        
        if (endCapRaw != null && endCapRaw.length() > 0)
        {
            endCap = Modifier.parseStrokeEndCapType(endCapRaw);
        }
        
        if (extensionHandlingBehaviorRaw != null && extensionHandlingBehaviorRaw.length() > 0)
        {
            extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(extensionHandlingBehaviorRaw);
        }
        
        if (fillTypeRaw != null && fillTypeRaw.length() > 0)
        {
            fillType = Modifier.parseFillType(fillTypeRaw);
        }
        
        if (forceDashRaw != null && forceDashRaw.length() > 0)
        {
            forceDash = Modifier.parseBoolean(forceDashRaw);
        }
        
        if (imageAlignmentRaw != null && imageAlignmentRaw.length() > 0)
        {
            imageAlignment = Modifier.parseBoolean(imageAlignmentRaw);
        }
        
        if (imageAspectRatioRaw != null && imageAspectRatioRaw.length() > 0)
        {
            imageAspectRatio = Modifier.parseImageAspect(imageAspectRatioRaw);
        }
        
        if (insetBorderFromPathRaw != null && insetBorderFromPathRaw.length() > 0) 
        {
            insetBorderFromPath = Modifier.parseBoolean(insetBorderFromPathRaw);
        }
        
        if (joinStyleRaw != null && joinStyleRaw.length() > 0)
        {
            joinStyle = Modifier.parseStrokeJoinStyle(joinStyleRaw);
        }
        
        if (lineStyleRaw != null && lineStyleRaw.length() > 0)
        {
            lineStyle = Modifier.parseStrokeLineStyle(lineStyleRaw);
        }
        
        // Parsed with Double.parseDouble, so a value of 8 becomes 8.0. Text that is not a number
        // throws NumberFormatException out of the constructor.
        if (miterLimitRaw != null && miterLimitRaw.length() > 0)
        {
            miterLimit = Double.parseDouble(miterLimitRaw);
        }
        
        // The on attribute fills display.
        if (onRaw != null && onRaw.length() > 0)
        {
            display = Modifier.parseBoolean(onRaw);
        }        
        
        if (startArrowRaw != null && startArrowRaw.length() > 0)
        {
            startArrow = Modifier.parseStrokeArrowType(startArrowRaw);
        }
        
        if (startArrowLengthRaw != null && startArrowLengthRaw.length() > 0)
        {
            startArrowLength = Modifier.parseStrokeArrowLength(startArrowLengthRaw);
        }
        
        if (startArrowWidthRaw != null && startArrowWidthRaw.length() > 0)
        {
            startArrowWidth = Modifier.parseStrokeArrowWidth(startArrowWidthRaw);
        }        
        
        // Read child elements until the closing v:stroke tag
        while (true)
        {
            // The first pass sees the stroke start element itself, which matches none of the
            // branches. Later passes see each event in document order, and a repeated child of the
            // same name replaces the earlier one.
            if (reader.get().isStartElement() 
                    && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("bottom") 
                            && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                // The child constructor receives the same reader and continues from the child's
                // start event. The end check below then runs on whichever event that constructor
                // leaves current.
                bottom = new TextBoxBottomStroke(reader);
            }
            else if (reader.get().isStartElement() 
                    && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("column") 
                            && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                // A column element fills interior.
                interior = new TextBoxInteriorStroke(reader);
            }
            else if (reader.get().isStartElement() 
                    && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("left") 
                            && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                left = new TextBoxLeftStroke(reader);
            }
            else if (reader.get().isStartElement() 
                    && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("right") 
                            && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                right = new TextBoxRightStroke(reader);
            }            
            else if (reader.get().isStartElement() 
                    && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("top") 
                            && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                top = new TextBoxTopStroke(reader);
            }
            
            // This check runs after the child branches, so the loop stops on the stroke's own end
            // tag. That also covers a self-closing stroke, which StAX reports as a start event
            // followed at once by an end event.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("stroke") 
                            && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
                // Returning without calling next() leaves the end element current for the caller
                // to step past.
                return;
            }
            
            // Every other event, including text and unrecognised elements, is skipped one step at
            // a time.
            reader.get().next();
        }
    }    
    
    /**
     * Builds the copy through the no-argument constructor rather than super.clone. Every plain
     * field is assigned directly and each non-null child stroke is cloned, so children are not
     * shared while immutable strings and enum constants are.
     */
    @Override
    public Stroke clone()
    {
        Stroke clone = new Stroke();
        
        clone.alternateImageReferenceLocation = alternateImageReferenceLocation;
        clone.alternatePatternColor = alternatePatternColor;
        
        // A null child needs no branch body, because the new instance already starts with null
        // children.
        if (bottom != null) 
        {    
            clone.bottom = bottom.clone();
        }
            
        clone.color = color;        
        clone.dashPattern = dashPattern;
        clone.display = display;      
        clone.endArrow = endArrow;        
        clone.endArrowLength = endArrowLength;        
        clone.endArrowWidth = endArrowWidth;        
        clone.endCap = endCap;        
        clone.extensionHandlingBehavior = extensionHandlingBehavior;        
        clone.fillType = fillType;        
        clone.forceDash = forceDash;        
        clone.imageAlignment = imageAlignment;        
        clone.imageAspectRatio = imageAspectRatio;        
        clone.imageSize = imageSize;        
        clone.imageUrl = imageUrl;        
        clone.insetBorderFromPath = insetBorderFromPath;    
        
        if (interior != null)
        {
            clone.interior = this.interior.clone();    
        }
            
        clone.joinStyle = joinStyle;        
        
        if (left != null)
        {
            clone.left = this.left.clone();    
        }
            
        clone.lineStyle = lineStyle;        
        clone.miterLimit = miterLimit;        
        clone.opacity = opacity;        
        
        if (right != null)
        {
            clone.right = this.right.clone();    
        }
            
        clone.source = source;        
        clone.startArrow = startArrow;        
        clone.startArrowLength = startArrowLength;        
        clone.startArrowWidth = startArrowWidth;        
        clone.title = title;        
        
        if (top != null)
        {
            clone.top = this.top.clone();    
        }
            
        clone.weight = weight;
        
        return clone;
    }
    
    public String getAlternateImageReferenceLocation() {
        return alternateImageReferenceLocation;
    }

    public String getAlternatePatternColor() {
        return alternatePatternColor;
    }

    /**
     * Returns the stored child itself, not a copy.
     */
    public TextBoxBottomStroke getBottom() {
        return bottom;
    }

    public String getColor() {
        return color;
    }
    
    /**
     * Returns a fresh empty list on every call. A stroke contributes no content elements, and
     * changes to the list never reach the stroke.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        return new ArrayList<IContentElement>();
    }

    public String getDashPattern() {
        return dashPattern;
    }

    public StrokeArrowType getEndArrow() {
        return endArrow;
    }

    public StrokeArrowLength getEndArrowLength() {
        return endArrowLength;
    }

    public StrokeArrowWidth getEndArrowWidth() {
        return endArrowWidth;
    }

    public StrokeEndCapType getEndCap() {
        return endCap;
    }

    public ExtensionHandlingBehavior getExtensionHandlingBehavior() {
        return extensionHandlingBehavior;
    }

    public FillType getFillType() {
        return fillType;
    }

    public ImageAspect getImageAspectRatio() {
        return imageAspectRatio;
    }

    public String getImageSize() {
        return imageSize;
    }

    /**
     * Value of href in the office namespace, which toString writes back as o:href.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Child read from the column element.
     */
    public TextBoxInteriorStroke getInterior() {
        return interior;
    }

    public StrokeJoinStyle getJoinStyle() {
        return joinStyle;
    }

    public TextBoxLeftStroke getLeft() {
        return left;
    }

    public StrokeLineStyle getLineStyle() {
        return lineStyle;
    }

    /**
     * Returns -1.0 when no miter limit was parsed or set.
     */
    public double getMiterLimit() {
        return miterLimit;
    }

    public String getOpacity() {
        return opacity;
    }

    public TextBoxRightStroke getRight() {
        return right;
    }

    public String getSource() {
        return source;
    }

    public StrokeArrowType getStartArrow() {
        return startArrow;
    }

    public StrokeArrowLength getStartArrowLength() {
        return startArrowLength;
    }

    public StrokeArrowWidth getStartArrowWidth() {
        return startArrowWidth;
    }

    public String getTitle() {
        return title;
    }

    public TextBoxTopStroke getTop() {
        return top;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Reflects the on attribute.
     */
    public boolean isDisplay() {
        return display;
    }

    public boolean isForceDash() {
        return forceDash;
    }

    public boolean isImageAlignment() {
        return imageAlignment;
    }

    public boolean isInsetBorderFromPath() {
        return insetBorderFromPath;
    }

    public void setAlternateImageReferenceLocation(
            String alternateImageReferenceLocation) {
        this.alternateImageReferenceLocation = alternateImageReferenceLocation;
    }

    public void setAlternatePatternColor(String alternatePatternColor) {
        this.alternatePatternColor = alternatePatternColor;
    }

    /**
     * Stores the given object without copying it, so the caller and this stroke share it until
     * clone is used.
     */
    public void setBottom(TextBoxBottomStroke bottom) {
        this.bottom = bottom;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDashPattern(String dashPattern) {
        this.dashPattern = dashPattern;
    }

    /**
     * toString writes on only when this is true; false produces no on attribute at all.
     */
    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setEndArrow(StrokeArrowType endArrow) {
        this.endArrow = endArrow;
    }

    public void setEndArrowLength(StrokeArrowLength endArrowLength) {
        this.endArrowLength = endArrowLength;
    }

    public void setEndArrowWidth(StrokeArrowWidth endArrowWidth) {
        this.endArrowWidth = endArrowWidth;
    }

    public void setEndCap(StrokeEndCapType endCap) {
        this.endCap = endCap;
    }

    public void setExtensionHandlingBehavior(
            ExtensionHandlingBehavior extensionHandlingBehavior) {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    public void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    public void setForceDash(boolean forceDash) {
        this.forceDash = forceDash;
    }

    public void setImageAlignment(boolean imageAlignment) {
        this.imageAlignment = imageAlignment;
    }

    public void setImageAspectRatio(ImageAspect imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInsetBorderFromPath(boolean insetBorderFromPath) {
        this.insetBorderFromPath = insetBorderFromPath;
    }

    /**
     * This child is written after the four side children in toString.
     */
    public void setInterior(TextBoxInteriorStroke interior) {
        this.interior = interior;
    }

    public void setJoinStyle(StrokeJoinStyle joinStyle) {
        this.joinStyle = joinStyle;
    }

    public void setLeft(TextBoxLeftStroke left) {
        this.left = left;
    }

    public void setLineStyle(StrokeLineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    /**
     * Values at or below -1.0 are kept here but are not written by toString.
     */
    public void setMiterLimit(double miterLimit) {
        this.miterLimit = miterLimit;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    public void setRight(TextBoxRightStroke right) {
        this.right = right;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartArrow(StrokeArrowType startArrow) {
        this.startArrow = startArrow;
    }

    public void setStartArrowLength(StrokeArrowLength startArrowLength) {
        this.startArrowLength = startArrowLength;
    }

    public void setStartArrowWidth(StrokeArrowWidth startArrowWidth) {
        this.startArrowWidth = startArrowWidth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(TextBoxTopStroke top) {
        this.top = top;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
    
    /**
     * Attributes are written in a fixed order that differs from the parse order, and each one only
     * when it is set. The child strokes follow, and an explicit closing tag is added even when
     * there are no children.
     */
    @Override
    public String toString()
    {
        // Attribute text is collected first, because the v:stroke start tag is only put in front
        // once every attribute is known.
        String markup = "";
        
        if (this.extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
        {
            // This uses the v prefix, and o:href appears further down. The output therefore
            // depends on an enclosing element declaring both the v and o prefixes.
            markup += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(this.extensionHandlingBehavior) + "\"";
        }
             
        if (display)
        {
            markup += " on=\"t\"";
        }
        
        // Free-text values pass through Util.encodeEscapeCharacters before quoting, while enum
        // values are rendered by the matching Modifier helper.
        if (weight != null)
        {
            markup += " weight=\"" + Util.encodeEscapeCharacters(weight) + "\"";
        }
        
        if (color != null)
        {
            markup += " color=\"" + Util.encodeEscapeCharacters(color) + "\"";
        }
        
        if (this.alternatePatternColor != null)
        {
            markup += " color2=\"" + Util.encodeEscapeCharacters(this.alternatePatternColor) + "\"";
        }
        
        if (opacity != null)
        {
            markup += " opacity=\"" + Util.encodeEscapeCharacters(opacity) + "\"";
        }
        
        if (this.lineStyle != StrokeLineStyle.NONE)
        {
            markup += " linestyle=\"" + Modifier.strokeLineStyleToString(this.lineStyle) + "\"";
        }
     
        // Double.toString keeps a decimal part, so a parsed miterlimit of 8 is written as 8.0. A
        // value of -1.0 or lower is left out.
        if (this.miterLimit > -1.0)
        {
            markup += " miterlimit=\"" + Double.toString(this.miterLimit) + "\"";
        }
        
        if (this.joinStyle != StrokeJoinStyle.NONE)
        {
            markup += " joinstyle=\"" + Modifier.strokeJoinStyleToString(this.joinStyle) + "\"";    
        }
        
        if (this.endCap != StrokeEndCapType.NONE)
        {
            markup += " endcap=\"" + Modifier.strokeEndCapTypeToString(this.endCap) + "\"";
        }
        
        if (dashPattern != null)
        {
            markup += " dashstyle=\"" + Util.encodeEscapeCharacters(dashPattern) + "\"";
        }
        
        // The flags insetpen, imagealignshape and forcedash are written only as "t"; false is
        // shown by omission.
        if (insetBorderFromPath)
        {
            markup += " insetpen=\"t\"";
        }
        
        if (fillType != FillType.NONE)
        {
            markup += " filltype=\"" + Modifier.fillTypeToString(this.fillType) + "\"";
        }
        
        if (source != null)
        {
            markup += " src=\"" + Util.encodeEscapeCharacters(source) + "\"";
        }
        
        if (imageAspectRatio != ImageAspect.NONE)
        {
            markup += " imageaspect=\"" + Modifier.imageAspectToString(this.imageAspectRatio) + "\"";    
        }
        
        if (imageSize != null)
        {
            markup += " imagesize=\"" + Util.encodeEscapeCharacters(imageSize) + "\"";
        }

        if (imageAlignment)
        {
            markup += " imagealignshape=\"t\"";
        }
        
        if (startArrow != StrokeArrowType.NONE)
        {
            markup += " startarrow=\"" + Modifier.strokeArrowTypeToString(startArrow) + "\"";
        }        
        
        if (startArrowWidth != StrokeArrowWidth.NONE)
        {
            markup += " startarrowwidth=\"" + Modifier.strokeArrowWidthToString(this.startArrowWidth) + "\"";
        }
        
        if (startArrowLength != StrokeArrowLength.NONE)
        {
            markup += " startarrowlength=\"" + Modifier.strokeArrowLengthToString(startArrowLength) + "\"";
        }
         
        if (endArrow != StrokeArrowType.NONE)
        {
            markup += " endarrow=\"" + Modifier.strokeArrowTypeToString(endArrow) + "\"";
        }              
        
        if (endArrowWidth != StrokeArrowWidth.NONE)
        {
            markup += " endarrowwidth=\"" + Modifier.strokeArrowWidthToString(endArrowWidth) + "\"";    
        }
        
        if (endArrowLength != StrokeArrowLength.NONE)
        {
            markup += " endarrowlength=\"" + Modifier.strokeArrowLengthToString(endArrowLength) + "\"";
        }
        
        // Written with the o prefix to match the namespace it was read from.
        if (imageUrl != null)
        {
            markup += " o:href=\"" + Util.encodeEscapeCharacters(imageUrl) + "\"";    
        }
        
        if (alternateImageReferenceLocation != null)
        {
            markup += " althref=\"" + Util.encodeEscapeCharacters(alternateImageReferenceLocation) + "\"";
        }
        
        if (title != null)
        {
            markup += " title=\"" + Util.encodeEscapeCharacters(title) + "\"";
        }
        
        // When forceDash is true, the inner compound assignment appends forcedash to markup and
        // yields that string, so it lands last inside the start tag. The outer assignment then
        // replaces markup with the whole start tag in both cases.
        markup = "<v:stroke" + (forceDash ? markup  += " forcedash=\"t\"" : markup) + ">";

        // Children are written in the order left, top, right, bottom, interior, whatever their
        // order was in the source.
        if (left != null)
        {            
            markup += left.toString();    
        }
        
        if (top != null)
        {            
            markup += top.toString();    
        }
        
        if (right != null)
        {            
            markup += right.toString();    
        }
        
        if (bottom != null)
        {            
            markup += bottom.toString();    
        }

        if (interior != null)
        {            
            markup += interior.toString();    
        }
 
        // The compound assignment's value is the completed string, and that is what gets returned.
        return  markup += "</v:stroke>";
    }    
}
