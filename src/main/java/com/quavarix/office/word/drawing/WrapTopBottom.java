package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * Top-and-bottom wrapping for a drawing, read from and written back as a wp:wrapTopAndBottom
 * element.
 */
public class WrapTopBottom extends WrapType {
    /**
     * Returns a WrapTopBottom that was loaded from an XML stream.
     * 
     * @param reader The stream.
     */
    WrapTopBottom(final InternalXMLStreamReader reader) throws XMLStreamException {
	// A null namespace looks up distB and distT as unprefixed attributes.
	String ns = null;
	String distB = reader.get().getAttributeValue(ns, "distB");
	String distT = reader.get().getAttributeValue(ns, "distT");

	// An absent or empty attribute leaves the distance null, and toString then omits it.
	if (distB != null && distB.length() > 0)
	    distanceBetweenTextAndBottomEdge = new Unit(distB);

	if (distT != null && distT.length() > 0)
	    distanceBetweenTextAndTopEdge = new Unit(distT);

	// The loop reads until the closing wrapTopAndBottom in the wordprocessingDrawing namespace.
	// Only effectExtent children are kept; any other child is passed over.
	while (true) {
	    if (reader.get().isStartElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		if (reader.get().getLocalName().equals("effectExtent") && reader.get().getNamespaceURI()
			.equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
		    effectExtent = new EffectExtent(reader);
	    }

	    if (reader.get().isEndElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		if (reader.get().getLocalName().equals("wrapTopAndBottom") && reader.get().getNamespaceURI()
			.equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
		    return;
	    }

	    reader.get().next();
	}
    }

    public WrapTopBottom() {
    }

    @Override
    public WrapTopBottom clone() {
	// Distances and effectExtent are cloned, so the copy is independent of this object.
	var wrapTopBottom = new WrapTopBottom();

	if (this.distanceBetweenTextAndBottomEdge != null)
	    wrapTopBottom.distanceBetweenTextAndBottomEdge = this.distanceBetweenTextAndBottomEdge.clone();

	if (this.distanceBetweenTextAndTopEdge != null)
	    wrapTopBottom.distanceBetweenTextAndTopEdge = this.distanceBetweenTextAndTopEdge.clone();

	if (this.effectExtent != null)
	    wrapTopBottom.effectExtent = this.effectExtent.clone();

	return wrapTopBottom;
    }

    /**
     * Returns the minimum distance from the text to the bottom edge.
     * 
     * @return The distance.
     */
    @SuppressWarnings("unused")
    public Unit getDistanceBetweenTextAndBottomEdge() {
	return distanceBetweenTextAndBottomEdge;
    }

    /**
     * Returns the minimum distance from the text to the top edge.
     * 
     * @return The distance.
     */
    @SuppressWarnings("unused")
    public Unit getDistanceBetweenTextAndTopEdge() {
	return distanceBetweenTextAndTopEdge;
    }

    /**
     * Returns the extent to which the effect of a shape extends beyond its
     * bounding box.
     * 
     * @return The effect extent.
     */
    @SuppressWarnings("unused")
    public EffectExtent getEffectExtent() {
	return effectExtent;
    }

    /**
     * Sets the minimum distance from the text to the bottom edge.
     * 
     * @param distance The distance.
     */
    public void setDistanceBetweenTextAndBottomEdge(final Unit distance) {
	distanceBetweenTextAndBottomEdge = distance;
    }

    /**
     * Sets the minimum distance from the text to the top edge.
     * 
     * @param distance The distance.
     */
    public void setDistanceBetweenTextAndTopEdge(final Unit distance) {
	distanceBetweenTextAndTopEdge = distance;
    }

    /**
     * Sets the extent to which the effect of a shape extends beyond its bounding
     * box.
     * 
     * @param effectExtent The effect extent.
     */
    public void setEffectExtent(final EffectExtent effectExtent) {
	this.effectExtent = effectExtent;
    }

    @Override
    public String toString() {
	var distB = "";
	var distT = "";

	if (distanceBetweenTextAndBottomEdge != null)
	    distB = " distB=\"" + distanceBetweenTextAndBottomEdge.toEnglishMetricUnit() + "\"";

	if (distanceBetweenTextAndTopEdge != null)
	    distT = " distT=\"" + distanceBetweenTextAndTopEdge.toEnglishMetricUnit() + "\"";

	// Attributes are written in the order distB, distT, with values in EMU. When neither distance
	// is set the tag has no attributes.
	var xml = "<wp:wrapTopAndBottom" + distB + distT + ">";

	if (effectExtent != null)
	    xml += effectExtent.toString();

	// The closing tag is always written, even without an effectExtent child.
	xml += "</wp:wrapTopAndBottom>";
	return xml;
    }

    /**
     * The minimum distance from the text.
     */
    private Unit distanceBetweenTextAndBottomEdge;

    private Unit distanceBetweenTextAndTopEdge;

    /**
     * The extent to which the effect of the shape extends beyond its bounding box.
     */
    private EffectExtent effectExtent;
}
