/*
 * Reads the l, t, r and b offsets of a DrawingML fillToRect element into the inherited
 * RelativeRectangle fields. toString writes them back as a self-closing tag, and clone copies all
 * four.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * This simple type is used to specify a rectangle relative to the shape bounding box.
 *
 */
public class FillToRectangle extends RelativeRectangle {

    public FillToRectangle() {
    }

    /**
     * Precondition: the reader is on the fillToRect start tag. A missing or empty attribute leaves
     * the inherited value untouched, and non-numeric text throws NumberFormatException.
     */
    FillToRectangle(InternalXMLStreamReader fillToRectangleData) throws XMLStreamException {
        String bottomAttriVal = fillToRectangleData.get().getAttributeValue(null, "b");
        String leftAttriVal = fillToRectangleData.get().getAttributeValue(null, "l");
        String rightAttriVal = fillToRectangleData.get().getAttributeValue(null, "r");
        String topAttriVal = fillToRectangleData.get().getAttributeValue(null, "t");
        if (bottomAttriVal != null && bottomAttriVal.length() > 0) this.bottomOffset = Integer.parseInt(bottomAttriVal);
        if (leftAttriVal != null && leftAttriVal.length() > 0) this.leftOffset = Integer.parseInt(leftAttriVal);
        if (rightAttriVal != null && rightAttriVal.length() > 0) this.rightOffset = Integer.parseInt(rightAttriVal);
        if (topAttriVal != null && topAttriVal.length() > 0) this.topOffset = Integer.parseInt(topAttriVal);

        // No child elements are read here, so the loop only skips events until the fillToRect end
        // tag and leaves the reader on it.
        while (true) {
            if (fillToRectangleData.get().isEndElement() && fillToRectangleData.get().getLocalName() != null && fillToRectangleData.get().getNamespaceURI() != null && fillToRectangleData.get().getLocalName().equals("fillToRect") && fillToRectangleData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            fillToRectangleData.get().next();
        }
    }

    @Override
    public String toString() {
        String strbLocal = "";
        // An offset equal to Integer.MIN_VALUE is treated as unset and left out. Example: l=5000
        // and t=0, with r and b at that value, give <a:fillToRect l="5000" t="0"/>.
        if (leftOffset > Integer.MIN_VALUE) strbLocal += " l=\"" + leftOffset + "\"";
        if (topOffset > Integer.MIN_VALUE) strbLocal += " t=\"" + topOffset + "\"";
        if (rightOffset > Integer.MIN_VALUE) strbLocal += " r=\"" + rightOffset + "\"";
        if (bottomOffset > Integer.MIN_VALUE) strbLocal += " b=\"" + bottomOffset + "\"";
        return "<a:fillToRect" + strbLocal + "/>";
    }

    @Override
    public FillToRectangle clone() {
        FillToRectangle fillToRectangle = new FillToRectangle();
        fillToRectangle.bottomOffset = bottomOffset;
        fillToRectangle.leftOffset = leftOffset;
        fillToRectangle.rightOffset = rightOffset;
        fillToRectangle.topOffset = topOffset;
        return fillToRectangle;
    }
}
