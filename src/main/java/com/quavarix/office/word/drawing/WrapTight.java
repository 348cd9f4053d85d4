package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Tight text wrapping for a drawing, read from and written back as a wp:wrapTight element.
 */
public class WrapTight extends WrapType {
    /**
     * Returns a WrapTight that was loaded from an XML stream.
     * 
     * @param reader The stream.
     */
    WrapTight(final InternalXMLStreamReader reader) throws XMLStreamException {
	// A null namespace looks up distL, distR and wrapText as unprefixed attributes.
	String ns = null;
	String distL = reader.get().getAttributeValue(ns, "distL");
	String distR = reader.get().getAttributeValue(ns, "distR");
	String wrapTextStr = reader.get().getAttributeValue(ns, "wrapText");

	// An absent or empty attribute leaves the distance null, and toString then leaves it out.
	if (distL != null && distL.length() > 0)
	    distanceBetweenTextAndLeftEdge = new Unit(distL);

	if (distR != null && distR.length() > 0)
	    distanceBetweenTextAndRightEdge = new Unit(distR);

	// If wrapText is absent or empty, the BOTH_SIDES default stays in place.
	if (wrapTextStr != null && wrapTextStr.length() > 0)
	    wrapText = WordEnumUtil.parseWrapText(wrapTextStr);

	// Entered on the wrapTight start element. The loop advances until the matching end element in
	// the wordprocessingDrawing namespace, so the caller resumes just past this element.
	while (true) {
	    if (reader.get().isStartElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		if (reader.get().getLocalName().equals("wrapPolygon") && reader.get().getNamespaceURI()
			.equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
		    wrapPolygon = new WrapPolygon(reader);
	    }

	    if (reader.get().isEndElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		if (reader.get().getLocalName().equals("wrapTight") && reader.get().getNamespaceURI()
			.equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
		    return;
	    }

	    // The reader advances only at the bottom of the loop, so the element the reader is on when
	    // the loop starts is examined first.
	    reader.get().next();
	}
    }

    public WrapTight() {
    }

    @SuppressWarnings("unused")
    public WrapTight(final WrapText wrapText) {
	this.wrapText = wrapText;
    }

    @Override
    public WrapTight clone() {
	// The distances and the polygon are cloned, so editing the copy never changes this object. The
	// WrapText enum value is shared.
	var wrapTight = new WrapTight();

	if (this.distanceBetweenTextAndLeftEdge != null)
	    wrapTight.distanceBetweenTextAndLeftEdge = this.distanceBetweenTextAndLeftEdge.clone();

	if (this.distanceBetweenTextAndRightEdge != null)
	    wrapTight.distanceBetweenTextAndRightEdge = this.distanceBetweenTextAndRightEdge.clone();

	if (this.wrapPolygon != null)
	    wrapTight.wrapPolygon = this.wrapPolygon.clone();

	wrapTight.wrapText = this.wrapText;

	return wrapTight;
    }

    /**
     * Returns the minimum distance from the text to the left edge.
     * 
     * @return The distance.
     */
    @SuppressWarnings("unused")
    public Unit getDistanceBetweenTextAndLeftEdge() {
	return distanceBetweenTextAndLeftEdge;
    }

    /**
     * Returns the minimum distance from the text to the right edge.
     * 
     * @return The distance.
     */
    @SuppressWarnings("unused")
    public Unit getDistanceBetweenTextAndRightEdge() {
	return distanceBetweenTextAndRightEdge;
    }

    /**
     * Returns the perimeter of the image that we are wrapping.
     * 
     * @return The polygon.
     */
    @SuppressWarnings("unused")
    public WrapPolygon getWrapPolygon() {
	return wrapPolygon;
    }

    /**
     * Returns the text wrapping setting.
     * 
     * @return The setting.
     */
    @SuppressWarnings("unused")
    public WrapText getWrapText() {
	return wrapText;
    }

    /**
     * Sets the minimum distance from the text to the left edge.
     * 
     * @param distance The distance.
     */
    public void setDistanceBetweenTextAndLeftEdge(final Unit distance) {
	distanceBetweenTextAndLeftEdge = distance;
    }

    /**
     * Sets the minimum distance from the text to the right edge.
     * 
     * @param distance The distance.
     */
    public void setDistanceBetweenTextAndRightEdge(final Unit distance) {
	distanceBetweenTextAndRightEdge = distance;
    }

    /**
     * Sets the perimeter of the image that we are wrapping.
     * 
     * @param polygon The polygon.
     */
    public void setWrapPolygon(final WrapPolygon polygon) {
	wrapPolygon = polygon;
    }

    /**
     * Sets the text wrapping setting.
     * 
     * @param wrapText The setting.
     */
    public void setWrapText(final WrapText wrapText) {
	this.wrapText = wrapText;
    }

    @Override
    public String toString() {
	var distL = "";
	var distR = "";
	// wrapText is always written, even when it still holds the BOTH_SIDES default. Distances are
	// written in EMU.
	var wrapText = " wrapText=\"" + WordEnumUtil.parseWrapText(this.wrapText) + "\"";

	if (distanceBetweenTextAndLeftEdge != null)
	    distL = " distL=\"" + distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";

	if (distanceBetweenTextAndRightEdge != null)
	    distR = " distR=\"" + distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";

	// Attributes are written in the order wrapText, distL, distR.
	var xml = "<wp:wrapTight" + wrapText + distL + distR + ">";

	if (wrapPolygon != null)
	    xml += wrapPolygon.toString();

	// The closing tag is written even when there is no polygon, so the element is never
	// self-closing.
	xml += "</wp:wrapTight>";
	return xml;
    }

    /**
     * The minimum distance from the text to the either side.
     */
    private Unit distanceBetweenTextAndLeftEdge;
    private Unit distanceBetweenTextAndRightEdge;

    /**
     * Specifies the shape of the boundary to use for text wrapping if Tight
     * wrapping is specified.
     */
    private WrapPolygon wrapPolygon;

    /**
     * Whether to wrap only one side or both.
     */
    private WrapText wrapText = WrapText.BOTH_SIDES;
}
