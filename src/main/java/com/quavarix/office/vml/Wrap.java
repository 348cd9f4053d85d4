/*
 * Holds the four text-wrapping settings of a VML wrap element: horizontal anchor, vertical anchor,
 * wrap type and side, each an enum that starts as NONE. The package-private constructor reads them
 * from the attributes of the current start element and then moves the reader to the matching end
 * element. toString writes the settings back as a self-closing w10:wrap tag and leaves out any
 * setting still at NONE, so an unrecognized attribute value is dropped when the element is read
 * and printed again. clone copies all four fields into a new instance.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Wrap implements IShapeElement {
    private HorizontalAnchorType horizontalAnchor = HorizontalAnchorType.NONE;
    private VerticalAnchorType verticalAnchor = VerticalAnchorType.NONE;
    private WrapType type = WrapType.NONE;
    private WrapSide side = WrapSide.NONE;

    public Wrap() {

    }

    /**
     * The reader must be on the wrap start element. On return it sits on the matching end element,
     * so the caller's next read continues after the wrap.
     */
    Wrap(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        parseElement(xmlStreamReader);
    }

    private void parseElement(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // A null namespace makes getAttributeValue match on local name only, so these attributes
        // are found whatever namespace they carry.
        final String namespaceURI = null;
        String anchorx = xmlStreamReader.get().getAttributeValue(namespaceURI, "anchorx");
        String anchory = xmlStreamReader.get().getAttributeValue(namespaceURI, "anchory");
        String type = xmlStreamReader.get().getAttributeValue(namespaceURI, "type");
        String side = xmlStreamReader.get().getAttributeValue(namespaceURI, "side");
        // A missing or empty attribute keeps the NONE default. Matching is exact and
        // case-sensitive: "char" gives CHARACTER, while "Char" or "column" gives NONE.
        if (anchorx != null && anchorx.length() > 0) {
            this.horizontalAnchor = anchorx != null && anchorx.equals("char") ? HorizontalAnchorType.CHARACTER
                    : (anchorx != null && anchorx.equals("margin") ? HorizontalAnchorType.MARGIN
                    : (anchorx != null && anchorx.equals("page") ? HorizontalAnchorType.PAGE
                    : (anchorx != null && anchorx.equals("text") ? HorizontalAnchorType.TEXT
                    : HorizontalAnchorType.NONE)));
        }
        if (anchory != null && anchory.length() > 0) {
            // The vertical set uses "line" where the horizontal set uses "char". The other three
            // words are shared, but they map to the vertical enum.
            this.verticalAnchor = anchory != null && anchory.equals("line") ? VerticalAnchorType.LINE
                    : (anchory != null && anchory.equals("margin") ? VerticalAnchorType.MARGIN
                    : (anchory != null && anchory.equals("page") ? VerticalAnchorType.PAGE
                    : (anchory != null && anchory.equals("text") ? VerticalAnchorType.TEXT
                    : VerticalAnchorType.NONE)));
        }
        if (type != null && type.length() > 0) {
            // "topAndBottom" must match in camel case to give TOP_AND_BOTTOM. Any other non-empty
            // text resets the type to NONE.
            this.type = type != null && type.equals("square") ? WrapType.SQUARE
                    : (type != null && type.equals("through") ? WrapType.THROUGH
                    : (type != null && type.equals("tight") ? WrapType.TIGHT
                    : (type != null && type.equals("topAndBottom") ? WrapType.TOP_AND_BOTTOM
                    : WrapType.NONE)));
        }
        if (side != null && side.length() > 0) {
            // The accepted values are both, largest, left and right. Anything else becomes NONE
            // and is not written by toString.
            this.side = side != null && side.equals("both") ? WrapSide.BOTH
                    : (side != null && side.equals("largest") ? WrapSide.LARGEST
                    : (side != null && side.equals("left") ? WrapSide.LEFT
                    : side != null && side.equals("right") ? WrapSide.RIGHT
                    : WrapSide.NONE));
        }

        // Skip ahead to the closing wrap element
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("wrap") && xmlStreamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))) {
            // Child events are stepped over and discarded one at a time. The loop stops only at a
            // wrap end element in the Word VML namespace. If the reader already sits on that end
            // element, nothing is consumed.
            xmlStreamReader.get().next();
        }
    }

    @Override
    public Wrap clone() {
        // All four fields are enum constants, so the copy shares nothing that either object can
        // change.
        Wrap result = new Wrap();
        result.horizontalAnchor = this.horizontalAnchor;
        result.side = this.side;
        result.type = this.type;
        result.verticalAnchor = this.verticalAnchor;
        return result;
    }

    @Override
    public List<IContentElement> getContentElements() {
        // A wrap has no nested content elements. Each call returns a new empty list, so callers
        // may add to it without affecting this object.
        return new ArrayList<>();
    }

    public HorizontalAnchorType getHorizontalAnchor() {
        return horizontalAnchor;
    }

    public WrapSide getSide() {
        return side;
    }

    public WrapType getType() {
        return type;
    }

    public VerticalAnchorType getVerticalAnchor() {
        return verticalAnchor;
    }

    public void setHorizontalAnchor(HorizontalAnchorType horizontalAnchor) {
        this.horizontalAnchor = horizontalAnchor;
    }

    public void setSide(WrapSide side) {
        this.side = side;
    }

    public void setType(WrapType type) {
        this.type = type;
    }

    public void setVerticalAnchor(VerticalAnchorType verticalAnchor) {
        this.verticalAnchor = verticalAnchor;
    }

    @Override
    public String toString() {
        String strObj = "";

        // Attributes are written in the order type, side, anchorx, anchory. For example, type
        // SQUARE and side BOTH with both anchors at NONE give <w10:wrap type="square"
        // side="both"/>.
        if (this.type != WrapType.NONE) {
            strObj += " type=\"" + (
                    this.type == WrapType.SQUARE ? "square"
                            : this.type == WrapType.THROUGH ? "through"
                            : this.type == WrapType.TIGHT ? "tight"
                            : this.type == WrapType.TOP_AND_BOTTOM ? "topAndBottom" : "none"
            ) + "\"";
        }
        if (this.side != WrapSide.NONE) {
            strObj += " side=\"" + (
                    this.side == WrapSide.BOTH ? "both"
                            : this.side == WrapSide.LARGEST ? "largest"
                            : this.side == WrapSide.LEFT ? "left"
                            : this.side == WrapSide.RIGHT ? "right" : "none"
            ) + "\"";
        }
        if (this.horizontalAnchor != HorizontalAnchorType.NONE) {
            strObj += " anchorx=\"" + (
                    this.horizontalAnchor == HorizontalAnchorType.CHARACTER ? "char"
                            : this.horizontalAnchor == HorizontalAnchorType.MARGIN ? "margin"
                            : this.horizontalAnchor == HorizontalAnchorType.PAGE ? "page"
                            : this.horizontalAnchor == HorizontalAnchorType.TEXT ? "text" : "none"
            ) + "\"";
        }
        if (this.verticalAnchor != VerticalAnchorType.NONE) {
            strObj += " anchory=\"" + (
                    this.verticalAnchor == VerticalAnchorType.LINE ? "line"
                            : this.verticalAnchor == VerticalAnchorType.MARGIN ? "margin"
                            : this.verticalAnchor == VerticalAnchorType.PAGE ? "page"
                            : this.verticalAnchor == VerticalAnchorType.TEXT ? "text" : "none"
            ) + "\"";
        }

        // When every setting is NONE this gives the bare <w10:wrap/>.
        return "<w10:wrap" + strObj + "/>";
    }
}
