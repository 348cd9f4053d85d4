/*
 * Reads and writes the stroke attributes of the VML o:right element. The second constructor fills
 * the inherited StrokeChild properties from the attributes of the reader's current start element.
 * It then advances that reader to the matching o:right end tag, so the caller resumes after the
 * element. toString writes the same properties back as a self-closing o:right tag. clone copies
 * them into a fresh instance built by the no-argument constructor, and the element has no child
 * content, so getContentElements always yields an empty list.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextBoxRightStroke extends StrokeChild implements IVmlElement
{

	/**
	 * Leaves every property at whatever StrokeChild sets by default; clone starts from this
	 * constructor and then overwrites each property.
	 */
	public TextBoxRightStroke()
	{
		super();
	}

	/**
	 * Precondition: parentReader.get() must be on the o:right START_ELEMENT event, because StAX
	 * getAttributeValue throws IllegalStateException on other event types. On return the reader
	 * sits on the matching END_ELEMENT, not past it.
	 */
	public TextBoxRightStroke(InternalXMLStreamReader parentReader) throws XMLStreamException
	{
            // A null namespace URI tells StAX getAttributeValue to match on local name only, so
            // these attributes are found whatever namespace they carry.
            String v = null;
            
            // Free-text attributes are stored as read: an absent attribute gives null, which
            // toString then omits, while an empty value is kept and written back as an empty
            // attribute.
            setAlternateImageReferenceLocation(parentReader.get().getAttributeValue(v, "althref"));
            setColor(parentReader.get().getAttributeValue(v, "color"));
            setAlternatePatternColor(parentReader.get().getAttributeValue(v, "color2"));
            setDashPattern(parentReader.get().getAttributeValue(v, "dashstyle"));
            // Unlike its neighbours, href is looked up only in the office namespace, matching the
            // o:href that toString emits.
            setImageUrl(parentReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href"));
            setImageSize(parentReader.get().getAttributeValue(v, "imagesize"));
            setOpacity(parentReader.get().getAttributeValue(v, "opacity"));
            setSource(parentReader.get().getAttributeValue(v, "src"));
            setTitle(parentReader.get().getAttributeValue(v, "title"));
            setWeight(parentReader.get().getAttributeValue(v, "weight"));
            
            // Typed attributes are fetched as raw strings first so that each one is parsed only
            // when it actually has a value.
            String endarrowtype = parentReader.get().getAttributeValue(v, "endarrow");
            String endarrowlengthtype = parentReader.get().getAttributeValue(v, "endarrowlength");
            String endarrowwidthtype = parentReader.get().getAttributeValue(v, "endarrowwidth");
            String endcaptype = parentReader.get().getAttributeValue(v, "endcap");
            // ext is matched only in the vml namespace; an ext attribute in any other namespace is
            // ignored.
            String extensionhandlingbehaviortype = parentReader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
            String filltype = parentReader.get().getAttributeValue(v, "filltype");
            String forcedash = parentReader.get().getAttributeValue(v, "forcedash");
            String imagealignshape = parentReader.get().getAttributeValue(v, "imagealignshape");
            String imageaspectratio = parentReader.get().getAttributeValue(v, "imageaspect");
            String insetpen = parentReader.get().getAttributeValue(v, "insetpen");
            String joinstyletype = parentReader.get().getAttributeValue(v, "joinstyle");
            String linestyletype = parentReader.get().getAttributeValue(v, "linestyle");
            String miterlimitstring = parentReader.get().getAttributeValue(v, "miterlimit");
            String on = parentReader.get().getAttributeValue(v, "on");
            String startarrowtype = parentReader.get().getAttributeValue(v, "startarrow");
            String startarrowlengthtype = parentReader.get().getAttributeValue(v, "startarrowlength");
            String startarrowwidthtype = parentReader.get().getAttributeValue(v, "startarrowwidth");
            
            // Each setter below runs only for a non-null, non-empty value, so a missing or blank
            // attribute leaves the property at its constructor default and never hands empty input
            // to a Modifier parser.
            if(endarrowtype != null && endarrowtype.length() > 0) { setEndArrow(Modifier.parseStrokeArrowType(endarrowtype)); }
            if(endarrowlengthtype != null && endarrowlengthtype.length() > 0) { setEndArrowLength(Modifier.parseStrokeArrowLength(endarrowlengthtype)); }
            if(endarrowwidthtype != null && endarrowwidthtype.length() > 0) { setEndArrowWidth(Modifier.parseStrokeArrowWidth(endarrowwidthtype)); }
            if(endcaptype != null && endcaptype.length() > 0) { setEndCap(Modifier.parseStrokeEndCapType(endcaptype)); }
            if(extensionhandlingbehaviortype != null && extensionhandlingbehaviortype.length() > 0) { setExtensionHandlingBehavior(Modifier.parseExtensionHandlingBehavior(extensionhandlingbehaviortype)); }
            if(filltype != null && filltype.length() > 0) { setFillType(Modifier.parseFillType(filltype)); }
            if(forcedash != null && forcedash.length() > 0) { setForceDash(Modifier.parseBoolean(forcedash)); }
            if(imagealignshape != null && imagealignshape.length() > 0) { setImageAlignment(Modifier.parseBoolean(imagealignshape)); }
            if(imageaspectratio != null && imageaspectratio.length() > 0) { setImageAspectRatio(Modifier.parseImageAspect(imageaspectratio)); }
            if(insetpen != null && insetpen.length() > 0) { setInsetBorderFromPath(Modifier.parseBoolean(insetpen)); }
            if(joinstyletype != null && joinstyletype.length() > 0) { setJoinStyle(Modifier.parseStrokeJoinStyle(joinstyletype)); }
            if(linestyletype != null && linestyletype.length() > 0) { setLineStyle(Modifier.parseStrokeLineStyle(linestyletype)); }
            // miterlimit goes through Double.parseDouble, so a non-numeric value such as "4pt"
            // throws NumberFormatException out of the constructor, while "8" is stored as 8.0.
            if(miterlimitstring != null && miterlimitstring.length() > 0) { setMiterLimit(Double.parseDouble(miterlimitstring)); }
            // on sets the display flag through Modifier.parseBoolean, and toString writes it back
            // only when that flag is true.
            if(on != null && on.length() > 0) { setDisplay(Modifier.parseBoolean(on)); }
            if(startarrowtype != null && startarrowtype.length() > 0) { setStartArrow(Modifier.parseStrokeArrowType(startarrowtype)); }
            if(startarrowlengthtype != null && startarrowlengthtype.length() > 0) { setStartArrowLength(Modifier.parseStrokeArrowLength(startarrowlengthtype)); }
            if(startarrowwidthtype != null && startarrowwidthtype.length() > 0) { setStartArrowWidth(Modifier.parseStrokeArrowWidth(startarrowwidthtype)); }
            
                    // skip forward to the closing o:right element
                    while(!parentReader.get().isEndElement() || parentReader.get().getLocalName() == null || parentReader.get().getNamespaceURI() == null || !parentReader.get().getLocalName().equals("right") || !parentReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
                    {
                        // The loop condition tests isEndElement first, so getLocalName and
                        // getNamespaceURI are only reached on end events, where StAX allows them.
                        // The loop stops at the first o:right end tag. A self-closing element also
                        // works, because StAX reports its start and end as two events.
                        parentReader.get().next();
                    }

	}
        
        /**
         * Builds a new instance through the no-argument constructor and copies each property with
         * its getter and setter instead of calling Object.clone, so the result is independent of
         * any reader.
         */
        public TextBoxRightStroke clone()
        {
            TextBoxRightStroke x = new TextBoxRightStroke();
            
            x.setAlternateImageReferenceLocation(this.getAlternateImageReferenceLocation());
            x.setAlternatePatternColor(this.getAlternatePatternColor());
            x.setColor(this.getColor());
            x.setDashPattern(this.getDashPattern());
            x.setDisplay(this.isDisplay());
            x.setEndArrow(this.getEndArrow());
            x.setEndArrowLength(this.getEndArrowLength());
            x.setEndArrowWidth(this.getEndArrowWidth());
            x.setEndCap(this.getEndCap());
            x.setExtensionHandlingBehavior(this.getExtensionHandlingBehavior());
            x.setFillType(this.getFillType());
            x.setForceDash(this.isForceDash());
            x.setImageAlignment(this.isImageAlignment());
            x.setImageAspectRatio(this.getImageAspectRatio());
            x.setImageSize(this.getImageSize());
            x.setImageUrl(this.getImageUrl());
            x.setInsetBorderFromPath(this.isInsetBorderFromPath());
            x.setJoinStyle(this.getJoinStyle());
            x.setLineStyle(this.getLineStyle());
            x.setMiterLimit(this.getMiterLimit());
            x.setOpacity(this.getOpacity());
            x.setSource(this.getSource());
            x.setStartArrow(this.getStartArrow());
            x.setStartArrowLength(this.getStartArrowLength());
            x.setStartArrowWidth(this.getStartArrowWidth());
            x.setTitle(this.getTitle());
            x.setWeight(this.getWeight());
            
            return x;
        }
        
        @Override
        public List<IContentElement> getContentElements()
	{
            // A new empty list is returned on every call, so a caller that adds to it changes
            // nothing in this element.
            return new ArrayList<IContentElement>();
        }
        /**
         * Serialises the properties as one self-closing o:right tag with attributes in a fixed
         * order, from v:ext first to forcedash last. A property is written only when it is set:
         * non-null for strings, anything other than NONE for enums, and true for flags.
         */
        @Override
	public String toString()
	{
		String ret = "";
                
                // Enum values go through the Modifier ToString helpers, while free-text values
                // pass through Util.encodeEscapeCharacters before they are placed inside double
                // quotes.
                if(getExtensionHandlingBehavior() != ExtensionHandlingBehavior.NONE) { ret += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(getExtensionHandlingBehavior()) + "\""; }
                // A flag is written only as "t" when true; a false flag is left out, so after a
                // round trip it cannot be told apart from an absent attribute.
                if(isDisplay()) { ret += " on=\"t\""; }
                if(getWeight() != null) { ret += " weight=\"" + Util.encodeEscapeCharacters(getWeight()) + "\""; }
                if(getColor() != null) { ret += " color=\"" + Util.encodeEscapeCharacters(getColor()) + "\""; }
                if(getAlternatePatternColor() != null) { ret += " color2=\"" + Util.encodeEscapeCharacters(getAlternatePatternColor()) + "\""; }
                if(getOpacity() != null) { ret += " opacity=\"" + Util.encodeEscapeCharacters(getOpacity()) + "\""; }
                if(getLineStyle() != StrokeLineStyle.NONE) { ret += " linestyle=\"" + Modifier.strokeLineStyleToString(getLineStyle()) + "\""; }
                // Any miter limit above -1 is written, so -1 serves as the unset marker. A limit
                // of 8 comes out through Double.toString as miterlimit="8.0", and 0 comes out as
                // "0.0".
                if(getMiterLimit() > -1) { ret += " miterlimit=\"" + java.lang.Double.toString(getMiterLimit()) + "\""; }
                if(getJoinStyle() != StrokeJoinStyle.NONE) { ret += " joinstyle=\"" + Modifier.strokeJoinStyleToString(getJoinStyle()) + "\""; }
                if(getEndCap() != StrokeEndCapType.NONE) { ret += " endcap=\"" + Modifier.strokeEndCapTypeToString(getEndCap()) + "\""; }
                if(getDashPattern() != null) { ret += " dashstyle=\"" + Util.encodeEscapeCharacters(getDashPattern()) + "\""; }
                if(isInsetBorderFromPath()) { ret += " insetpen=\"t\""; }
                if(getFillType() != FillType.NONE) { ret += " filltype=\"" + Modifier.fillTypeToString(getFillType()) + "\""; }
                if(getSource() != null) { ret += " src=\"" + Util.encodeEscapeCharacters(getSource()) + "\""; }
                if(getImageAspectRatio() != ImageAspect.NONE) { ret += " imageaspect=\"" + Modifier.imageAspectToString(getImageAspectRatio()) + "\""; }
                if(getImageSize() != null) { ret += " imagesize=\"" + Util.encodeEscapeCharacters(getImageSize()) + "\""; }
                if(isImageAlignment()) { ret += " imagealignshape=\"t\""; }
                if(getStartArrow() != StrokeArrowType.NONE) { ret += " startarrow=\"" + Modifier.strokeArrowTypeToString(getStartArrow()) + "\""; }
                if(getStartArrowWidth() != StrokeArrowWidth.NONE) { ret += " startarrowwidth=\"" + Modifier.strokeArrowWidthToString(getStartArrowWidth()) + "\""; }
                if(getStartArrowLength() != StrokeArrowLength.NONE) { ret += " startarrowlength=\"" + Modifier.strokeArrowLengthToString(getStartArrowLength()) + "\""; }
                if(getEndArrow() != StrokeArrowType.NONE) { ret += " endarrow=\"" + Modifier.strokeArrowTypeToString(getEndArrow()) + "\""; }
                if(getEndArrowWidth() != StrokeArrowWidth.NONE) { ret += " endarrowwidth=\"" + Modifier.strokeArrowWidthToString(getEndArrowWidth()) + "\""; }
                if(getEndArrowLength() != StrokeArrowLength.NONE) { ret += " endarrowlength=\"" + Modifier.strokeArrowLengthToString(getEndArrowLength()) + "\""; }
                // o:href is written with a literal o: prefix, as v:ext above is with v:; no
                // namespace declarations are produced here.
                if(getImageUrl() != null) { ret += " o:href=\"" + Util.encodeEscapeCharacters(getImageUrl()) + "\""; }
                if(getAlternateImageReferenceLocation() != null) { ret += " althref=\"" + Util.encodeEscapeCharacters(getAlternateImageReferenceLocation()) + "\""; }
                if(getTitle() != null) { ret += " title=\"" + Util.encodeEscapeCharacters(getTitle()) + "\""; }
                
                if(isForceDash()) { ret += " forcedash=\"t\""; }

                
                // Each attribute was appended with a leading space, so wrapping here gives, for
                // example, <o:right color="red"/>, or <o:right/> when nothing is set.
                ret = "<o:right" + ret + "/>";

		return(ret);
	} 

}
