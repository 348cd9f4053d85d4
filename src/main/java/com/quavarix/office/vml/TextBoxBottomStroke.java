/*
 * Reads the attributes of an o:bottom stroke element into the properties inherited from
 * StrokeChild, then moves the reader past the element's matching end tag. The class keeps no state
 * of its own: the parsing constructor, clone and toString all go through the inherited getters and
 * setters. Plain strings are stored as read, while enum, boolean and numeric attributes are
 * converted through Modifier or Double. toString turns the properties back into a self-closing
 * o:bottom element, and getContentElements reports no nested content.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A text box bottom-edge stroke that has no child content of its own, so its parsing and
 * serialization deal only with attributes.
 */
public class TextBoxBottomStroke extends StrokeChild implements IVmlElement {
    /**
     * Leaves every property at the StrokeChild defaults; clone starts from this and then copies
     * each value across.
     */
    public TextBoxBottomStroke() {
    }

    /**
     * The reader must be positioned on the start tag of an o:bottom element; when the constructor
     * returns, the reader is on the matching end tag. Besides XMLStreamException from the reader,
     * a non-numeric miterlimit makes Double.parseDouble throw NumberFormatException partway
     * through.
     */
    public TextBoxBottomStroke(InternalXMLStreamReader reader) throws XMLStreamException {
        String value;

        // get URL of alternate image
        value = reader.get().getAttributeValue(null, "althref");
        // String-valued attributes go straight to their setters with no empty check, so an absent
        // attribute passes on the null from getAttributeValue and an empty one passes on an empty
        // string.
        setAlternateImageReferenceLocation(value);

        // get color of stroke
        value = reader.get().getAttributeValue(null, "color");
        setColor(value);

        // get pattern color
        value = reader.get().getAttributeValue(null, "color2");
        setAlternatePatternColor(value);

        // get dash pattern
        value = reader.get().getAttributeValue(null, "dashstyle");
        setDashPattern(value);

        // get URL of image to be used
        value = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href");
        // href is looked up in the office namespace, not with a null namespace like its
        // neighbours, which matches the o:href prefix that toString writes.
        setImageUrl(value);

        // get size of image in points
        value = reader.get().getAttributeValue(null, "imagesize");
        setImageSize(value);

        // get opacity of stroke
        value = reader.get().getAttributeValue(null, "opacity");
        setOpacity(value);

        // get URL of image to use as a pattern
        value = reader.get().getAttributeValue(null, "src");
        setSource(value);

        // get description of the stroke
        value = reader.get().getAttributeValue(null, "title");
        setTitle(value);

        // get line width of stroke
        value = reader.get().getAttributeValue(null, "weight");
        setWeight(value);

        // Typed attributes are all read first and converted afterwards; each one is applied only
        // when present and non-empty, so a missing or empty attribute keeps the inherited default.
        String arrowType;
        String arrowLength;
        String arrowWidth;
        String capType;
        String extension;
        String fillType;
        String displayForceDash;
        String insetImage;
        String imageRatio;
        String insetPen;
        String joinStyle;
        String lineStyle;
        String miterLimit;
        String isDisplayed;
        String startAType;
        String startALength;
        String startAWidth;

        // get end arrow type
        arrowType = reader.get().getAttributeValue(null, "endarrow");

        // get end arrow length
        arrowLength = reader.get().getAttributeValue(null, "endarrowlength");

        // get end arrow width
        arrowWidth = reader.get().getAttributeValue(null, "endarrowwidth");

        // get stroke end cap type
        capType = reader.get().getAttributeValue(null, "endcap");

        // get extension handling behavior
        extension = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");

        // get image fill type
        fillType = reader.get().getAttributeValue(null, "filltype");

        // get whether to force dash
        displayForceDash = reader.get().getAttributeValue(null, "forcedash");

        // get whether to use shape aspect ratio
        insetImage = reader.get().getAttributeValue(null, "imagealignshape");

        // get image aspect ratio
        imageRatio = reader.get().getAttributeValue(null, "imageaspect");

        // get whether the border is inset from the path
        insetPen = reader.get().getAttributeValue(null, "insetpen");

        // get stroke join style
        joinStyle = reader.get().getAttributeValue(null, "joinstyle");

        // get stroke line style
        lineStyle = reader.get().getAttributeValue(null, "linestyle");

        // get miter limit
        miterLimit = reader.get().getAttributeValue(null, "miterlimit");

        // get whether to display stroke
        isDisplayed = reader.get().getAttributeValue(null, "on");

        // get start arrow type
        startAType = reader.get().getAttributeValue(null, "startarrow");

        // get start arrow length
        startALength = reader.get().getAttributeValue(null, "startarrowlength");

        // get start arrow width
        startAWidth = reader.get().getAttributeValue(null, "startarrowwidth");

        // Start and end arrows share the same Modifier parsers for type, length and width; only
        // the source attribute names differ.
        if (arrowType != null && arrowType.length() > 0)
            setEndArrow(Modifier.parseStrokeArrowType(arrowType));

        if (arrowLength != null && arrowLength.length() > 0)
            setEndArrowLength(Modifier.parseStrokeArrowLength(arrowLength));

        if (arrowWidth != null && arrowWidth.length() > 0)
            setEndArrowWidth(Modifier.parseStrokeArrowWidth(arrowWidth));

        if (capType != null && capType.length() > 0)
            setEndCap(Modifier.parseStrokeEndCapType(capType));

        // ext is read from the VML namespace, and toString writes it back as v:ext.
        if (extension != null && extension.length() > 0)
            setExtensionHandlingBehavior(Modifier.parseExtensionHandlingBehavior(extension));

        if (fillType != null && fillType.length() > 0)
            setFillType(Modifier.parseFillType(fillType));

        // Boolean attributes such as forcedash, imagealignshape, insetpen and on are all converted
        // through Modifier.parseBoolean.
        if (displayForceDash != null && displayForceDash.length() > 0)
            setForceDash(Modifier.parseBoolean(displayForceDash));

        if (insetImage != null && insetImage.length() > 0)
            setImageAlignment(Modifier.parseBoolean(insetImage));

        if (imageRatio != null && imageRatio.length() > 0)
            setImageAspectRatio(Modifier.parseImageAspect(imageRatio));

        if (insetPen != null && insetPen.length() > 0)
            setInsetBorderFromPath(Modifier.parseBoolean(insetPen));

        if (joinStyle != null && joinStyle.length() > 0)
            setJoinStyle(Modifier.parseStrokeJoinStyle(joinStyle));

        if (lineStyle != null && lineStyle.length() > 0)
            setLineStyle(Modifier.parseStrokeLineStyle(lineStyle));

        // The miter limit is the only attribute parsed as a number here, for example "8" becomes
        // 8.0. toString writes it only when it is above -1.
        if (miterLimit != null && miterLimit.length() > 0)
            setMiterLimit(Double.parseDouble(miterLimit));

        if (isDisplayed != null && isDisplayed.length() > 0)
            setDisplay(Modifier.parseBoolean(isDisplayed));

        if (startAType != null && startAType.length() > 0)
            setStartArrow(Modifier.parseStrokeArrowType(startAType));

        if (startALength != null && startALength.length() > 0)
            setStartArrowLength(Modifier.parseStrokeArrowLength(startALength));

        if (startAWidth != null && startAWidth.length() > 0)
            setStartArrowWidth(Modifier.parseStrokeArrowWidth(startAWidth));

        // Skips forward until the closing o:bottom tag, ignoring any child elements without
        // reading them. The first pass checks the current start tag, so next() is called at least
        // once.
        do {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null) {
                switch (reader.get().getLocalName()) {
                case "bottom":
                    // A bottom end tag in any other namespace does not stop the scan; the loop
                    // moves on to the next event.
                    if (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
                        return;

                    break;
                }
            }

            reader.get().next();
        } while (true);
    }

    @Override
    public TextBoxBottomStroke clone() {
        // Copies each inherited property through its getter and setter onto a fresh instance.
        // String values are immutable, so sharing the same references between the original and the
        // clone is harmless.
        TextBoxBottomStroke clone = new TextBoxBottomStroke();
        clone.setAlternateImageReferenceLocation(getAlternateImageReferenceLocation());
        clone.setAlternatePatternColor(getAlternatePatternColor());
        clone.setColor(getColor());
        clone.setDashPattern(getDashPattern());
        clone.setDisplay(isDisplay());
        clone.setEndArrow(getEndArrow());
        clone.setEndArrowLength(getEndArrowLength());
        clone.setEndArrowWidth(getEndArrowWidth());
        clone.setEndCap(getEndCap());
        clone.setExtensionHandlingBehavior(getExtensionHandlingBehavior());
        clone.setFillType(getFillType());
        clone.setForceDash(isForceDash());
        clone.setImageAlignment(isImageAlignment());
        clone.setImageAspectRatio(getImageAspectRatio());
        clone.setImageSize(getImageSize());
        clone.setImageUrl(getImageUrl());
        clone.setInsetBorderFromPath(isInsetBorderFromPath());
        clone.setJoinStyle(getJoinStyle());
        clone.setLineStyle(getLineStyle());
        clone.setMiterLimit(getMiterLimit());
        clone.setOpacity(getOpacity());
        clone.setSource(getSource());
        clone.setStartArrow(getStartArrow());
        clone.setStartArrowLength(getStartArrowLength());
        clone.setStartArrowWidth(getStartArrowWidth());
        clone.setTitle(getTitle());
        clone.setWeight(getWeight());
        return clone;
    }

    @Override
    public List<IContentElement> getContentElements() {
        // A stroke holds no nested elements, so each call returns a new empty list.
        return new ArrayList<IContentElement>();
    }

    @Override
    public String toString() {
        // Attributes are appended in a fixed order that differs from the parse order. Enum
        // properties equal to NONE, false booleans and null strings are left out. As a result, a
        // parsed on="f" or insetpen="f" is not written back.
        String result = "";

        // define extension handling behavior
        if (getExtensionHandlingBehavior() != ExtensionHandlingBehavior.NONE)
            result += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(getExtensionHandlingBehavior()) + "\"";

        // display stroke
        if (isDisplay())
            result += " on=\"t\"";

        // Free-text values such as weight, colors and URLs pass through
        // Util.encodeEscapeCharacters before being quoted. Enum values come from Modifier's
        // ToString helpers and are written without escaping.
        if (getWeight() != null)
            result += " weight=\"" + Util.encodeEscapeCharacters(getWeight()) + "\"";

        // add color property
        if (getColor() != null)
            result += " color=\"" + Util.encodeEscapeCharacters(getColor()) + "\"";

        // add alternate pattern color property
        if (getAlternatePatternColor() != null)
            result += " color2=\"" + Util.encodeEscapeCharacters(getAlternatePatternColor()) + "\"";

        // add opacity property of stroke
        if (getOpacity() != null)
            result += " opacity=\"" + Util.encodeEscapeCharacters(getOpacity()) + "\"";

        // add stroke line style
        if (getLineStyle() != StrokeLineStyle.NONE)
            result += " linestyle=\"" + Modifier.strokeLineStyleToString(getLineStyle()) + "\"";

        // add miter limit value
        if (getMiterLimit() > -1)
            result += " miterlimit=\"" + Double.toString(getMiterLimit()) + "\"";

        // add stroke join style
        if (getJoinStyle() != StrokeJoinStyle.NONE)
            result += " joinstyle=\"" + Modifier.strokeJoinStyleToString(getJoinStyle()) + "\"";

        // add stroke end cap type
        if (getEndCap() != StrokeEndCapType.NONE)
            result += " endcap=\"" + Modifier.strokeEndCapTypeToString(getEndCap()) + "\"";

        // add dash pattern
        if (getDashPattern() != null)
            result += " dashstyle=\"" + Util.encodeEscapeCharacters(getDashPattern()) + "\"";

        // display inset border
        if (isInsetBorderFromPath())
            result += " insetpen=\"t\"";

        // add image fill type
        if (getFillType() != FillType.NONE)
            result += " filltype=\"" + Modifier.fillTypeToString(getFillType()) + "\"";

        // add image source
        if (getSource() != null)
            result += " src=\"" + Util.encodeEscapeCharacters(getSource()) + "\"";

        // add image aspect ratio
        if (getImageAspectRatio() != ImageAspect.NONE)
            result += " imageaspect=\"" + Modifier.imageAspectToString(getImageAspectRatio()) + "\"";

        // add size of image in points
        if (getImageSize() != null)
            result += " imagesize=\"" + Util.encodeEscapeCharacters(getImageSize()) + "\"";

        // define whether to use shape aspect ratio
        if (isImageAlignment())
            result += " imagealignshape=\"t\"";

        // add start arrow type
        if (getStartArrow() != StrokeArrowType.NONE)
            result += " startarrow=\"" + Modifier.strokeArrowTypeToString(getStartArrow()) + "\"";

        // add start arrow width
        if (getStartArrowWidth() != StrokeArrowWidth.NONE)
            result += " startarrowwidth=\"" + Modifier.strokeArrowWidthToString(getStartArrowWidth()) + "\"";

        // add start arrow length
        if (getStartArrowLength() != StrokeArrowLength.NONE)
            result += " startarrowlength=\"" + Modifier.strokeArrowLengthToString(getStartArrowLength()) + "\"";

        // add end arrow type
        if (getEndArrow() != StrokeArrowType.NONE)
            result += " endarrow=\"" + Modifier.strokeArrowTypeToString(getEndArrow()) + "\"";

        // add end arrow width
        if (getEndArrowWidth() != StrokeArrowWidth.NONE)
            result += " endarrowwidth=\"" + Modifier.strokeArrowWidthToString(getEndArrowWidth()) + "\"";

        // add end arrow length
        if (getEndArrowLength() != StrokeArrowLength.NONE)
            result += " endarrowlength=\"" + Modifier.strokeArrowLengthToString(getEndArrowLength()) + "\"";

        // add URL of image
        if (getImageUrl() != null)
            result += " o:href=\"" + Util.encodeEscapeCharacters(getImageUrl()) + "\"";

        // add URL of alternate image
        if (getAlternateImageReferenceLocation() != null)
            result += " althref=\"" + Util.encodeEscapeCharacters(getAlternateImageReferenceLocation()) + "\"";

        // add title of stroke
        if (getTitle() != null)
            result += " title=\"" + Util.encodeEscapeCharacters(getTitle()) + "\"";

        // forcedash is appended after all other attributes and only when true. For example, a
        // stroke with only weight "2pt" set and forcedash true serializes to <o:bottom
        // weight="2pt" forcedash="t"/>.
        String output = "<o:bottom" + (isForceDash() ? result + " forcedash=\"t\"" : result) + "/>";

        return output;
    }
}
