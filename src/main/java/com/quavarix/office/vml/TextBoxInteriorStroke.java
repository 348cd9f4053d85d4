/*
 * Reads one VML stroke element from a StAX stream into the properties inherited from StrokeChild,
 * and writes those properties back out as an o:column tag. The reading constructor stores plain
 * string attributes as found, converts typed attributes through Modifier only when they are
 * present and non-empty, and then consumes the stream up to the o:column end tag. clone rebuilds
 * an equal object property by property. toString writes a property only when it differs from its
 * unset marker, so an attribute absent on input stays absent on output.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Declares no fields, so parsing, cloning and writing all go through the inherited accessors.
 */
public class TextBoxInteriorStroke extends StrokeChild implements IVmlElement {
	/**
	 * Leaves every property at StrokeChild's default; clone starts from this and then copies each
	 * value across.
	 */
	public TextBoxInteriorStroke() {
		
	}
	
/**
 * The reader must be on the element's start tag, because StAX allows getAttributeValue only there.
 * On return the reader is on the o:column end tag, so the caller resumes after this element.
 */
public TextBoxInteriorStroke(InternalXMLStreamReader reader) throws XMLStreamException {
		
		// Passing a null namespace makes StAX match an attribute by local name alone, whatever its
		// prefix; only href and ext are looked up in a named namespace.
		String namespace = null;
		
		// These strings are stored exactly as read: null when the attribute is missing and empty
		// text when it is present but blank. toString writes any non-null one, so opacity="" comes
		// back out as opacity="".
		setAlternateImageReferenceLocation(reader.get().getAttributeValue(namespace, "althref"));
		setColor(reader.get().getAttributeValue(namespace, "color"));		
		setAlternatePatternColor(reader.get().getAttributeValue(namespace, "color2"));
		setDashPattern(reader.get().getAttributeValue(namespace, "dashstyle"));
		setImageUrl(reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href"));
		setImageSize(reader.get().getAttributeValue(namespace, "imagesize"));		
		setOpacity(reader.get().getAttributeValue(namespace, "opacity"));
		setSource(reader.get().getAttributeValue(namespace, "src"));
		setTitle(reader.get().getAttributeValue(namespace, "title"));
		setWeight(reader.get().getAttributeValue(namespace, "weight"));
		
		// Typed attributes are first held as raw text and converted below under a null-or-empty
		// guard, so endarrow="" leaves the end arrow at its default instead of reaching the
		// parser.
		String endArrow = reader.get().getAttributeValue(namespace, "endarrow");
		String endArrowLength = reader.get().getAttributeValue(namespace, "endarrowlength");
		String endArrowWidth = reader.get().getAttributeValue(namespace, "endarrowwidth");
		String endCap = reader.get().getAttributeValue(namespace, "endcap");
		String extensionHandling = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
		String fillType = reader.get().getAttributeValue(namespace, "filltype");
		String forceDash = reader.get().getAttributeValue(namespace, "forcedash");
		String imageAlignShape = reader.get().getAttributeValue(namespace, "imagealignshape");
		String imageAspect = reader.get().getAttributeValue(namespace, "imageaspect");
		String insetPen = reader.get().getAttributeValue(namespace, "insetpen");
		String joinStyle = reader.get().getAttributeValue(namespace, "joinstyle");
		String lineStyle = reader.get().getAttributeValue(namespace, "linestyle");
		String miterLimit = reader.get().getAttributeValue(namespace, "miterlimit");
		String display = reader.get().getAttributeValue(namespace, "on");
		String startArrow = reader.get().getAttributeValue(namespace, "startarrow");
		String startArrowLength = reader.get().getAttributeValue(namespace, "startarrowlength");
		String startArrowWidth = reader.get().getAttributeValue(namespace, "startarrowwidth");
		
		if (endArrow != null && endArrow.length() > 0) {
			setEndArrow(Modifier.parseStrokeArrowType(endArrow));
		}

		if (endArrowLength != null && endArrowLength.length() > 0) {
			setEndArrowLength(Modifier.parseStrokeArrowLength(endArrowLength));
		}

		if (endArrowWidth != null && endArrowWidth.length() > 0) {
			setEndArrowWidth(Modifier.parseStrokeArrowWidth(endArrowWidth));
		}

		if (endCap != null && endCap.length() > 0) {
			setEndCap(Modifier.parseStrokeEndCapType(endCap));
		}

		if (extensionHandling != null && extensionHandling.length() > 0) {
			setExtensionHandlingBehavior(Modifier.parseExtensionHandlingBehavior(extensionHandling));
		}

		if (fillType != null && fillType.length() > 0) {
			setFillType(Modifier.parseFillType(fillType));
		}

		// forcedash, imagealignshape, insetpen and on all go through Modifier.parseBoolean.
		// toString writes them back only as "t" when true, so a false value read here comes out as
		// no attribute.
		if (forceDash != null && forceDash.length() > 0) {
			setForceDash(Modifier.parseBoolean(forceDash));
		}

		if (imageAlignShape != null && imageAlignShape.length() > 0) {
			setImageAlignment(Modifier.parseBoolean(imageAlignShape));
		}

		if (imageAspect != null && imageAspect.length() > 0) {
			setImageAspectRatio(Modifier.parseImageAspect(imageAspect));
		}

		if (insetPen != null && insetPen.length() > 0) {
			setInsetBorderFromPath(Modifier.parseBoolean(insetPen));
		}

		if (joinStyle != null && joinStyle.length() > 0) {
			setJoinStyle(Modifier.parseStrokeJoinStyle(joinStyle));
		}

		if (lineStyle != null && lineStyle.length() > 0) {
			setLineStyle(Modifier.parseStrokeLineStyle(lineStyle));
		}

		// Double.parseDouble throws NumberFormatException on non-numeric text, which aborts
		// construction; "8" is stored as 8.0 and later written as "8.0".
		if (miterLimit != null && miterLimit.length() > 0) {
			setMiterLimit(Double.parseDouble(miterLimit));
		}

		if (display != null && display.length() > 0) {
			setDisplay(Modifier.parseBoolean(display));
		}

		if (startArrow != null && startArrow.length() > 0) {
			setStartArrow(Modifier.parseStrokeArrowType(startArrow));
		}

		if (startArrowLength != null && startArrowLength.length() > 0) {
			setStartArrowLength(Modifier.parseStrokeArrowLength(startArrowLength));
		}

		if (startArrowWidth != null && startArrowWidth.length() > 0) {
			setStartArrowWidth(Modifier.parseStrokeArrowWidth(startArrowWidth));
		}
		
		// Advances until an end tag with local name column in the office namespace. isEndElement
		// is tested first, so names are read only on end-element events. For a self-closing
		// <o:column weight="1pt"/> the start tag is followed directly by its end tag, so next runs
		// once.
		while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("column") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))) {
			reader.get().next();
		}
	}
	
	/**
	 * Builds a new instance through the no-argument constructor rather than Object.clone, and sets
	 * the same 27 properties the reading constructor fills. Strings and enum constants are shared,
	 * since neither can change.
	 */
	@Override
	public TextBoxInteriorStroke clone() {
		TextBoxInteriorStroke stroke = new TextBoxInteriorStroke();

		stroke.setAlternateImageReferenceLocation(getAlternateImageReferenceLocation());
		stroke.setAlternatePatternColor(getAlternatePatternColor());
		stroke.setColor(getColor());
		stroke.setDashPattern(getDashPattern());
		stroke.setDisplay(isDisplay());
		stroke.setEndArrow(getEndArrow());
		stroke.setEndArrowLength(getEndArrowLength());
		stroke.setEndArrowWidth(getEndArrowWidth());
		stroke.setEndCap(getEndCap());
		stroke.setExtensionHandlingBehavior(getExtensionHandlingBehavior());
		stroke.setFillType(getFillType());
		stroke.setForceDash(isForceDash());
		stroke.setImageAlignment(isImageAlignment());
		stroke.setImageAspectRatio(getImageAspectRatio());
		stroke.setImageSize(getImageSize());
		stroke.setImageUrl(getImageUrl());
		stroke.setInsetBorderFromPath(isInsetBorderFromPath());
		stroke.setJoinStyle(getJoinStyle());
		stroke.setLineStyle(getLineStyle());
		stroke.setMiterLimit(getMiterLimit());
		stroke.setOpacity(getOpacity());
		stroke.setSource(getSource());
		stroke.setStartArrow(getStartArrow());
		stroke.setStartArrowLength(getStartArrowLength());
		stroke.setStartArrowWidth(getStartArrowWidth());
		stroke.setTitle(getTitle());
		stroke.setWeight(getWeight());

		return stroke;
	}

	/**
	 * A new empty list is returned on each call, so a caller that adds to it does not alter this
	 * element.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * Emits a self-closing tag whose attribute order is fixed and differs from the reading order.
	 * Enum properties are skipped when NONE, strings when null, and booleans unless true. Strings
	 * pass through Util.encodeEscapeCharacters; enum values are written as Modifier renders them.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("<o:column");
		// The v: and o: prefixes are written literally, so the surrounding markup must bind them
		// for the output to parse again.
		if (getExtensionHandlingBehavior() != ExtensionHandlingBehavior.NONE) {
			sb.append(" v:ext=\"" + Modifier.extensionHandlingBehaviorToString(getExtensionHandlingBehavior()) + "\"");
		}
		if (isDisplay()) {
			sb.append(" on=\"t\"");
		}
		if (getWeight() != null) {
			sb.append(" weight=\"" + Util.encodeEscapeCharacters(getWeight()) + "\"");
		}
		if (getColor() != null) {
			sb.append(" color=\"" + Util.encodeEscapeCharacters(getColor()) + "\"");
		}
		if (getAlternatePatternColor() != null) {
			sb.append(" color2=\"" + Util.encodeEscapeCharacters(getAlternatePatternColor()) + "\"");
		}
		if (getOpacity() != null) {
			sb.append(" opacity=\"" + Util.encodeEscapeCharacters(getOpacity()) + "\"");
		}
		if (getLineStyle() != StrokeLineStyle.NONE) {
			sb.append(" linestyle=\"" + Modifier.strokeLineStyleToString(getLineStyle()) + "\"");
		}
		// A miter limit of -1.0 or lower counts as unset and is omitted; 4.0 is written as
		// miterlimit="4.0".
		if (getMiterLimit() > -1.0) {
			sb.append(" miterlimit=\"" + Double.toString(getMiterLimit()) + "\"");
		}
		if (getJoinStyle() != StrokeJoinStyle.NONE) {
			sb.append(" joinstyle=\"" + Modifier.strokeJoinStyleToString(getJoinStyle()) + "\"");
		}
		if (getEndCap() != StrokeEndCapType.NONE) {
			sb.append(" endcap=\"" + Modifier.strokeEndCapTypeToString(getEndCap()) + "\"");
		}
		if (getDashPattern() != null) {
			sb.append(" dashstyle=\"" + Util.encodeEscapeCharacters(getDashPattern()) + "\"");
		}
		if (isInsetBorderFromPath()) {
			sb.append(" insetpen=\"t\"");
		}
		if (getFillType() != FillType.NONE) {
			sb.append(" filltype=\"" + Modifier.fillTypeToString(getFillType()) + "\"");
		}
		if (getSource() != null) {
			sb.append(" src=\"" + Util.encodeEscapeCharacters(getSource()) + "\"");
		}
		if (getImageAspectRatio() != ImageAspect.NONE) {
			sb.append(" imageaspect=\"" + Modifier.imageAspectToString(getImageAspectRatio()) + "\"");
		}
		if (getImageSize() != null) {
			sb.append(" imagesize=\"" + Util.encodeEscapeCharacters(getImageSize()) + "\"");
		}
		if (isImageAlignment()) {
			sb.append(" imagealignshape=\"t\"");
		}
		if (getStartArrow() != StrokeArrowType.NONE) {
			sb.append(" startarrow=\"" + Modifier.strokeArrowTypeToString(getStartArrow()) + "\"");
		}
		if (getStartArrowWidth() != StrokeArrowWidth.NONE) {
			sb.append(" startarrowwidth=\"" + Modifier.strokeArrowWidthToString(getStartArrowWidth()) + "\"");
		}
		if (getStartArrowLength() != StrokeArrowLength.NONE) {
			sb.append(" startarrowlength=\"" + Modifier.strokeArrowLengthToString(getStartArrowLength()) + "\"");
		}
		if (getEndArrow() != StrokeArrowType.NONE) {
			sb.append(" endarrow=\"" + Modifier.strokeArrowTypeToString(getEndArrow()) + "\"");
		}
		if (getEndArrowWidth() != StrokeArrowWidth.NONE) {
			sb.append(" endarrowwidth=\"" + Modifier.strokeArrowWidthToString(getEndArrowWidth()) + "\"");
		}
		if (getEndArrowLength() != StrokeArrowLength.NONE) {
			sb.append(" endarrowlength=\"" + Modifier.strokeArrowLengthToString(getEndArrowLength()) + "\"");
		}
		if (getImageUrl() != null) {
			sb.append(" o:href=\"" + Util.encodeEscapeCharacters(getImageUrl()) + "\"");
		}
		if (getAlternateImageReferenceLocation() != null) {
			sb.append(" althref=\"" + Util.encodeEscapeCharacters(getAlternateImageReferenceLocation()) + "\"");
		}
		if (getTitle() != null) {
			sb.append(" title=\"" + Util.encodeEscapeCharacters(getTitle()) + "\"");
		}
		if (isForceDash()) {
			sb.append(" forcedash=\"t\"");
		}
		sb.append("/>");
		
		return sb.toString();
	}
}
