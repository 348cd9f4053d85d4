/*
 * Holds the placement settings of a floating table and writes them out as a self-closing w:tblpPr
 * XML element. Integer fields use -1 and enum fields use NONE to mean "not set". toString emits an
 * attribute only for a value that is set, in a fixed order, so a new instance renders as
 * "<w:tblpPr/>". The getters and setters read and write the fields with no validation. clone
 * copies every field into a fresh instance.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.word.AnchorLocation;
import com.quavarix.office.word.HorizontalAlignmentLocation;
import com.quavarix.office.word.VerticalAlignmentLocation;
import com.quavarix.office.word.WordEnumUtil;

public class FloatingTablePositioning {
    /**
     * Each distance and offset starts at -1, meaning unset; toString writes it only when it is 0
     * or more, so 0 is still emitted.
     */
    private int bottomFromText = -1;
    private int topFromText = -1;
    private int leftFromText = -1;
    private int rightFromText = -1;
    private int absoluteHorizontalPosition = -1;
    /**
     * Enum settings start at NONE and are left out of the XML until set to something else.
     */
    private HorizontalAlignmentLocation relativeHorizontalPosition = HorizontalAlignmentLocation.NONE;
    private int absoluteVerticalPosition = -1;
    private VerticalAlignmentLocation relativeVerticalPosition = VerticalAlignmentLocation.NONE;
    private AnchorLocation horizontalAnchor = AnchorLocation.NONE;
    private AnchorLocation verticalAnchor = AnchorLocation.NONE;

    @Override
    public FloatingTablePositioning clone() {
        // All ten fields are copied; enum constants are singletons, so sharing them between the
        // copies is fine.
        FloatingTablePositioning clone = new FloatingTablePositioning();
        clone.absoluteHorizontalPosition = absoluteHorizontalPosition;
        clone.absoluteVerticalPosition = absoluteVerticalPosition;
        clone.bottomFromText = bottomFromText;
        clone.horizontalAnchor = horizontalAnchor;
        clone.leftFromText = leftFromText;
        clone.relativeHorizontalPosition = relativeHorizontalPosition;
        clone.relativeVerticalPosition = relativeVerticalPosition;
        clone.rightFromText = rightFromText;
        clone.topFromText = topFromText;
        clone.verticalAnchor = verticalAnchor;

        return clone;
    }

    public int getAbsoluteHorizontalPosition() {
        return absoluteHorizontalPosition;
    }

    public int getAbsoluteVerticalPosition() {
        return absoluteVerticalPosition;
    }

    public int getBottomFromText() {
        return bottomFromText;
    }

    public AnchorLocation getHorizontalAnchor() {
        return horizontalAnchor;
    }

    public int getLeftFromText() {
        return leftFromText;
    }

    public HorizontalAlignmentLocation getRelativeHorizontalPosition() {
        return relativeHorizontalPosition;
    }

    public VerticalAlignmentLocation getRelativeVerticalPosition() {
        return relativeVerticalPosition;
    }

    public int getRightFromText() {
        return rightFromText;
    }

    public int getTopFromText() {
        return topFromText;
    }

    public AnchorLocation getVerticalAnchor() {
        return verticalAnchor;
    }

    /**
     * No range check here: storing any negative number makes toString skip the tblpX attribute,
     * the same as never setting it.
     */
    public void setAbsoluteHorizontalPosition(int absoluteHorizontalPosition) {
        this.absoluteHorizontalPosition = absoluteHorizontalPosition;
    }

    public void setAbsoluteVerticalPosition(int absoluteVerticalPosition) {
        this.absoluteVerticalPosition = absoluteVerticalPosition;
    }

    public void setBottomFromText(int bottomFromText) {
        this.bottomFromText = bottomFromText;
    }

    public void setHorizontalAnchor(AnchorLocation horizontalAnchor) {
        this.horizontalAnchor = horizontalAnchor;
    }

    public void setLeftFromText(int leftFromText) {
        this.leftFromText = leftFromText;
    }

    public void setRelativeHorizontalPosition(HorizontalAlignmentLocation relativeHorizontalPosition) {
        this.relativeHorizontalPosition = relativeHorizontalPosition;
    }

    public void setRelativeVerticalPosition(VerticalAlignmentLocation relativeVerticalPosition) {
        this.relativeVerticalPosition = relativeVerticalPosition;
    }

    public void setRightFromText(int rightFromText) {
        this.rightFromText = rightFromText;
    }

    public void setTopFromText(int topFromText) {
        this.topFromText = topFromText;
    }

    public void setVerticalAnchor(AnchorLocation verticalAnchor) {
        this.verticalAnchor = verticalAnchor;
    }

    @Override
    public String toString() {
        // Opening tag with no attributes; if nothing below is set the result is just <w:tblpPr/>.
        String value = "<w:tblpPr";

        if (bottomFromText >= 0) {
            // Rebuilds the prefix instead of appending, which gives the same text because value is
            // still "<w:tblpPr" here. For example, bottomFromText=0 and topFromText=180 give
            // <w:tblpPr w:bottomFromText="0" w:topFromText="180"/>.
            value = "<w:tblpPr w:bottomFromText=\"" + bottomFromText + "\"";
        }

        if (topFromText >= 0) {
            value += " w:topFromText=\"" + topFromText + "\"";
        }

        if (leftFromText >= 0) {
            value += " w:leftFromText=\"" + leftFromText + "\"";
        }

        if (rightFromText >= 0) {
            value += " w:rightFromText=\"" + rightFromText + "\"";
        }

        // The absolute offset (tblpX) and the relative alignment (tblpXSpec) are independent
        // checks, so both can appear together.
        if (absoluteHorizontalPosition >= 0) {
            value += " w:tblpX=\"" + absoluteHorizontalPosition + "\"";
        }

        if (relativeHorizontalPosition != HorizontalAlignmentLocation.NONE) {
            // WordEnumUtil turns the enum into its attribute text; its mapping decides the exact
            // string written.
            value += " w:tblpXSpec=\"" + WordEnumUtil.parseHorizontalAlignmentLocation(relativeHorizontalPosition) + "\"";
        }

        if (absoluteVerticalPosition >= 0) {
            value += " w:tblpY=\"" + absoluteVerticalPosition + "\"";
        }

        if (relativeVerticalPosition != VerticalAlignmentLocation.NONE) {
            value += " w:tblpYSpec=\"" + WordEnumUtil.parseVerticalAlignmentLocation(relativeVerticalPosition) + "\"";
        }

        if (horizontalAnchor != AnchorLocation.NONE) {
            value += " w:horzAnchor=\"" + WordEnumUtil.parseAnchorLocation(horizontalAnchor) + "\"";
        }

        if (verticalAnchor != AnchorLocation.NONE) {
            value += " w:vertAnchor=\"" + WordEnumUtil.parseAnchorLocation(verticalAnchor) + "\"";
        }

        // Closed as an empty element; it never has child content.
        value += "/>";

        return value;
    }
}
