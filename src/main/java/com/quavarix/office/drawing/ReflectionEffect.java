/*
 * Models a DrawingML reflection effect as fourteen optional attributes, each kept in its own
 * field, with most fields starting at a marker value that means unset. The reader constructor
 * reads every attribute off the reflection start tag, converts the non-empty ones and then skips
 * ahead to the closing tag. toString writes only the fields that differ from their marker, in a
 * fixed order that is not the reading order. clone copies every field and clones the two Unit
 * values.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class ReflectionEffect {
	/**
	 * NONE marks that no algn was read or set, and toString then omits algn.
	 */
	private RectangleAlignment alignment = RectangleAlignment.NONE;
	/**
	 * Null means unset for both Unit fields, blurRadius and distance, and toString skips a null
	 * Unit.
	 */
	private Unit blurRadius;
	/**
	 * Fields starting at -1 (direction, both opacities, both positions and fadeDirection) are
	 * written by toString only when their value is zero or more.
	 */
	private int direction = -1;
	private Unit distance;
	/**
	 * Fields starting at Integer.MIN_VALUE (both skews and both ratios) are written for any other
	 * value, negatives included.
	 */
	private int horizontalSkew = Integer.MIN_VALUE;
	private int verticalSkew = Integer.MIN_VALUE;
	/**
	 * False by default. toString writes only true, as rotWithShape="1", so false and unset look
	 * the same in the output.
	 */
	private boolean rotateWithShape;
	private int horizontalRation = Integer.MIN_VALUE;
	private int verticalRation = Integer.MIN_VALUE;
	private int endOpacity = -1;
	private int endPosition = -1;
	private int fadeDirection = -1;
	private int startOpacity = -1;
	private int startPosition = -1;
	
	public ReflectionEffect() {
		
	}
	
	/**
	 * Expects the reader on a reflection start tag and leaves it on the matching end tag.
	 */
	ReflectionEffect(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * All attributes are fetched first, while the reader still sits on the reflection start tag. A
	 * StAX reader only answers getAttributeValue on a start element, so reading them after next()
	 * would fail.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		String alignmentString = reader.get().getAttributeValue(null, "algn");
		String blurRadiusString = reader.get().getAttributeValue(null, "blurRad");
		String directionString = reader.get().getAttributeValue(null, "dir");
		String distanceString = reader.get().getAttributeValue(null, "dist");
		String horizontalSkewString = reader.get().getAttributeValue(null, "kx");
		String verticalSkewString = reader.get().getAttributeValue(null, "ky");
		String rotateWithShapeString = reader.get().getAttributeValue(null, "rotWithShape");
		String horizontalRationString = reader.get().getAttributeValue(null, "sx");
		String verticalRationString = reader.get().getAttributeValue(null, "sy");
		String endOpacityString = reader.get().getAttributeValue(null, "endA");
		String endPositionString = reader.get().getAttributeValue(null, "endPos");
		String fadeDirectionString = reader.get().getAttributeValue(null, "fadeDir");
		String startOpacityString = reader.get().getAttributeValue(null, "stA");
		String startPositionString = reader.get().getAttributeValue(null, "stPos");
		// A missing or empty attribute leaves its field at the default. A non-numeric value in any
		// integer attribute makes Integer.parseInt throw NumberFormatException, which stops the
		// parse partway with some fields already set.
		if (alignmentString != null && alignmentString.length() > 0) {
			this.alignment = DrawingEnumUtil.parseRectangleAlignment(alignmentString);
		}
		if (blurRadiusString != null && blurRadiusString.length() > 0) {
			this.blurRadius = new Unit(blurRadiusString);
		}
		if (directionString != null && directionString.length() > 0) {
			this.direction = Integer.parseInt(directionString);
		}
		if (distanceString != null && distanceString.length() > 0) {
			this.distance = new Unit(distanceString);
		}
		if (horizontalSkewString != null && horizontalSkewString.length() > 0) {
			this.horizontalSkew = Integer.parseInt(horizontalSkewString);
		}
		if (verticalSkewString != null && verticalSkewString.length() > 0) {
			this.verticalSkew = Integer.parseInt(verticalSkewString);
		}
		if (rotateWithShapeString != null && rotateWithShapeString.length() > 0) {
			this.rotateWithShape = DrawingEnumUtil.parseBoolean(rotateWithShapeString);
		}
		if (horizontalRationString != null && horizontalRationString.length() > 0) {
			this.horizontalRation = Integer.parseInt(horizontalRationString);
		}
		if (verticalRationString != null && verticalRationString.length() > 0) {
			this.verticalRation = Integer.parseInt(verticalRationString);
		}
		if (endOpacityString != null && endOpacityString.length() > 0) {
			this.endOpacity = Integer.parseInt(endOpacityString);
		}
		if (endPositionString != null && endPositionString.length() > 0) {
			this.endPosition = Integer.parseInt(endPositionString);
		}
		if (fadeDirectionString != null && fadeDirectionString.length() > 0) {
			this.fadeDirection = Integer.parseInt(fadeDirectionString);
		}
		if (startOpacityString != null && startOpacityString.length() > 0) {
			this.startOpacity = Integer.parseInt(startOpacityString);
		}
		if (startPositionString != null && startPositionString.length() > 0) {
			this.startPosition = Integer.parseInt(startPositionString);
		}
		// Skips any child events up to the closing reflection tag, so the caller resumes just
		// after this element.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("reflection") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}
			reader.get().next();
		}		
	}
	
	/**
	 * Unit values are cloned, so the copy and the original can later be changed apart. The other
	 * fields are primitives or enum constants and are copied by value.
	 */
	public ReflectionEffect clone() {
		ReflectionEffect value = new ReflectionEffect();

		value.alignment = this.alignment;
		if (this.blurRadius != null) {
			value.blurRadius = this.blurRadius.clone();
		}
		value.direction = this.direction;
		if (this.distance != null) {
			value.distance = this.distance.clone();
		}
		value.horizontalSkew = this.horizontalSkew;
		value.verticalSkew = this.verticalSkew;
		value.rotateWithShape = this.rotateWithShape;
		value.horizontalRation = this.horizontalRation;
		value.verticalRation = this.verticalRation;
		value.endOpacity = this.endOpacity;
		value.endPosition = this.endPosition;
		value.fadeDirection = this.fadeDirection;
		value.startOpacity = this.startOpacity;
		value.startPosition = this.startPosition;

		return value;
	}
	
	public RectangleAlignment getAlignment() {
		return alignment;
	}
	public Unit getBlurRadius() {
		return blurRadius;
	}
	public int getDirection() {
		return direction;
	}
	public Unit getDistance() {
		return distance;
	}
	public int getEndOpacity() {
		return endOpacity;
	}
	public int getEndPosition() {
		return endPosition;
	}
	public int getFadeDirection() {
		return fadeDirection;
	}
	public int getHorizontalRation() {
		return horizontalRation;
	}
	public int getHorizontalSkew() {
		return horizontalSkew;
	}
	public int getStartOpacity() {
		return startOpacity;
	}
	public int getStartPosition() {
		return startPosition;
	}
	public int getVerticalRation() {
		return verticalRation;
	}
	public int getVerticalSkew() {
		return verticalSkew;
	}
	public boolean isRotateWithShape() {
		return rotateWithShape;
	}
	public void setAlignment(RectangleAlignment alignment) {
		this.alignment = alignment;
	}
	/**
	 * Stores the given Unit itself, without a copy, so later changes to that Unit show here.
	 * Passing null unsets blurRadius.
	 */
	public void setBlurRadius(Unit blurRadius) {
		this.blurRadius = blurRadius;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	/**
	 * Like setBlurRadius, this keeps the caller's Unit reference, and null unsets distance.
	 */
	public void setDistance(Unit distance) {
		this.distance = distance;
	}
	public void setEndOpacity(int endOpacity) {
		this.endOpacity = endOpacity;
	}
	public void setEndPosition(int endPosition) {
		this.endPosition = endPosition;
	}
	public void setFadeDirection(int fadeDirection) {
		this.fadeDirection = fadeDirection;
	}
	public void setHorizontalRation(int horizontalRation) {
		this.horizontalRation = horizontalRation;
	}
	public void setHorizontalSkew(int horizontalSkew) {
		this.horizontalSkew = horizontalSkew;
	}
	public void setRotateWithShape(boolean rotateWithShape) {
		this.rotateWithShape = rotateWithShape;
	}
	public void setStartOpacity(int startOpacity) {
		this.startOpacity = startOpacity;
	}
	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}
	public void setVerticalRation(int verticalRation) {
		this.verticalRation = verticalRation;
	}
	public void setVerticalSkew(int verticalSkew) {
		this.verticalSkew = verticalSkew;
	}
	
	/**
	 * Example: with only startOpacity 0, direction 100 and rotateWithShape set, the result is
	 * <a:reflection stA="0" dir="100" rotWithShape="1"/>, and a fresh instance gives
	 * <a:reflection/>.
	 */
	public String toString() {
		String s = "<a:reflection";
		
		if (this.blurRadius != null) {
			// Unit values are written through toEnglishMetricUnit.
			s += " blurRad=\"" + this.blurRadius.toEnglishMetricUnit() + "\"";
		}
		if (this.startOpacity >= 0) {
			s += " stA=\"" + this.startOpacity + "\"";
		}
		if (this.startPosition >= 0) {
			s += " stPos=\"" + this.startPosition + "\"";
		}
		if (this.endOpacity >= 0) {
			s += " endA=\"" + this.endOpacity + "\"";
		}
		if (this.endPosition >= 0) {
			s += " endPos=\"" + this.endPosition + "\"";
		}
		if (this.distance != null) {
			s += " dist=\"" + this.distance.toEnglishMetricUnit() + "\"";
		}
		if (this.direction >= 0) {
			s += " dir=\"" + this.direction + "\"";
		}
		if (this.fadeDirection >= 0) {
			s += " fadeDir=\"" + this.fadeDirection + "\"";
		}
		if (this.horizontalRation > Integer.MIN_VALUE) {
			s += " sx=\"" + this.horizontalRation + "\"";
		}
		if (this.verticalRation > Integer.MIN_VALUE) {
			s += " sy=\"" + this.verticalRation + "\"";
		}
		if (this.horizontalSkew > Integer.MIN_VALUE) {
			s += " kx=\"" + this.horizontalSkew + "\"";
		}
		if (this.verticalSkew > Integer.MIN_VALUE) {
			s += " ky=\"" + this.verticalSkew + "\"";
		}
		// Alignment text comes from DrawingEnumUtil.formatRectangleAlignment, the counterpart of
		// the parse call used on read.
		if (this.alignment != RectangleAlignment.NONE) {
			s += " algn=\"" + DrawingEnumUtil.formatRectangleAlignment(this.alignment) + "\"";
		}
		if (this.rotateWithShape) {
			s += " rotWithShape=\"1\"";
		}
		s += "/>";
		return s;
	}
}
