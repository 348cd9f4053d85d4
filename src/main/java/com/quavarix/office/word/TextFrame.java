/*
 * Holds frame position and size settings and writes them as a self-closing w:framePr element.
 * Every field starts at a sentinel that toString treats as unset: -1 for height, width, spacing
 * and lines, Integer.MIN_VALUE for the two absolute positions, NONE for the enum fields, and FALSE
 * for anchorLock. Setters store values without checks, and toString emits an attribute only when
 * its field differs from the sentinel, converting enum values through WordEnumUtil. clone copies
 * every field into a fresh instance.
 */
package com.quavarix.office.word;

import com.quavarix.office.ExtendedBoolean;

public class TextFrame {

    /**
     * Defaults to FALSE, which is also the value toString treats as absent.
     */
    private ExtendedBoolean anchorLock;
    private DropCap dropCap;
    /**
     * -1 marks the height as unset. toString writes w:h for any value of 0 or more, so 0 is
     * emitted as a real height.
     */
    private int height;
    private AnchorLocation horizontalAnchor;
    private AnchorLocation verticalAnchor;
    private HeightRule heightRule;
    /**
     * The spacing fields and lines share the -1 sentinel, so any negative value passed to their
     * setters is dropped from the output just like an unset one.
     */
    private int horizontalSpace;
    private int verticalSpace;
    private int lines;
    private int width;
    private FrameWrap wrap;
    /**
     * The absolute positions use Integer.MIN_VALUE as unset because toString writes negative
     * positions. Any value above it, -720 for example, is written as w:x="-720".
     */
    private int absoluteHorizontalPosition;
    private HorizontalAlignmentLocation relativeHorizontalPosition;
    private int absoluteVerticalPosition;
    private VerticalAlignmentLocation relativeVerticalPosition;

    /**
     * Puts every field at its unset sentinel, so toString on a new frame returns the bare
     * w:framePr element with no attributes.
     */
    public TextFrame() {
        this.anchorLock = ExtendedBoolean.FALSE;
        this.dropCap = DropCap.NONE;
        this.height = -1;
        this.horizontalAnchor = AnchorLocation.NONE;
        this.verticalAnchor = AnchorLocation.NONE;
        this.heightRule = HeightRule.NONE;
        this.horizontalSpace = -1;
        this.verticalSpace = -1;
        this.lines = -1;
        this.width = -1;
        this.wrap = FrameWrap.NONE;
        this.absoluteHorizontalPosition = Integer.MIN_VALUE;
        this.relativeHorizontalPosition = HorizontalAlignmentLocation.NONE;
        this.absoluteVerticalPosition = Integer.MIN_VALUE;
        this.relativeVerticalPosition = VerticalAlignmentLocation.NONE;
    }

    /**
     * Copies all fifteen fields one by one, and the sentinels carry over, so an unset field stays
     * unset in the copy. A field added to the class must also be copied here, or the copy keeps
     * the constructor default.
     */
    @Override
    public TextFrame clone() {
        TextFrame frame = new TextFrame();
        frame.absoluteHorizontalPosition = this.absoluteHorizontalPosition;
        frame.absoluteVerticalPosition = this.absoluteVerticalPosition;
        frame.anchorLock = this.anchorLock;
        frame.dropCap = this.dropCap;
        frame.height = this.height;
        frame.heightRule = this.heightRule;
        frame.horizontalAnchor = this.horizontalAnchor;
        frame.horizontalSpace = this.horizontalSpace;
        frame.lines = this.lines;
        frame.relativeHorizontalPosition = this.relativeHorizontalPosition;
        frame.relativeVerticalPosition = this.relativeVerticalPosition;
        frame.verticalAnchor = this.verticalAnchor;
        frame.verticalSpace = this.verticalSpace;
        frame.width = this.width;
        frame.wrap = this.wrap;
        return frame;
    }

    /**
     * Returns Integer.MIN_VALUE while no absolute horizontal position has been set.
     */
    public int getAbsoluteHorizontalPosition() {
        return this.absoluteHorizontalPosition;
    }

    public int getAbsoluteVerticalPosition() {
        return this.absoluteVerticalPosition;
    }

    public ExtendedBoolean getAnchorLock() {
        return this.anchorLock;
    }

    public DropCap getDropCap() {
        return this.dropCap;
    }

    /**
     * Returns -1 while no height has been set.
     */
    public int getHeight() {
        return this.height;
    }

    public HeightRule getHeightRule() {
        return this.heightRule;
    }

    public AnchorLocation getHorizontalAnchor() {
        return this.horizontalAnchor;
    }

    public int getHorizontalSpace() {
        return this.horizontalSpace;
    }

    public int getLines() {
        return this.lines;
    }

    public HorizontalAlignmentLocation getRelativeHorizontalPosition() {
        return this.relativeHorizontalPosition;
    }

    public VerticalAlignmentLocation getRelativeVerticalPosition() {
        return this.relativeVerticalPosition;
    }

    public AnchorLocation getVerticalAnchor() {
        return this.verticalAnchor;
    }

    public int getVerticalSpace() {
        return this.verticalSpace;
    }

    public int getWidth() {
        return this.width;
    }

    public FrameWrap getWrap() {
        return this.wrap;
    }

    /**
     * Passing Integer.MIN_VALUE clears the position, since toString then leaves out w:x.
     */
    public void setAbsoluteHorizontalPosition(int absoluteHorizontalPosition) {
        this.absoluteHorizontalPosition = absoluteHorizontalPosition;
    }

    public void setAbsoluteVerticalPosition(int absoluteVerticalPosition) {
        this.absoluteVerticalPosition = absoluteVerticalPosition;
    }

    public void setAnchorLock(ExtendedBoolean anchorLock) {
        this.anchorLock = anchorLock;
    }

    public void setDropCap(DropCap dropCap) {
        this.dropCap = dropCap;
    }

    /**
     * There is no range check: a negative height behaves as unset in toString.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightRule(HeightRule heightRule) {
        this.heightRule = heightRule;
    }

    public void setHorizontalAnchor(AnchorLocation horizontalAnchor) {
        this.horizontalAnchor = horizontalAnchor;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setRelativeHorizontalPosition(HorizontalAlignmentLocation relativeHorizontalPosition) {
        this.relativeHorizontalPosition = relativeHorizontalPosition;
    }

    public void setRelativeVerticalPosition(VerticalAlignmentLocation relativeVerticalPosition) {
        this.relativeVerticalPosition = relativeVerticalPosition;
    }

    public void setVerticalAnchor(AnchorLocation verticalAnchor) {
        this.verticalAnchor = verticalAnchor;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWrap(FrameWrap wrap) {
        this.wrap = wrap;
    }

    /**
     * Builds the attributes in a fixed order: anchorLock, dropCap, h, hAnchor, vAnchor, hRule,
     * hSpace, vSpace, lines, w, wrap, x, xAlign, y, yAlign. Each field still at its sentinel is
     * skipped. Example: width 2000 and height 0 with everything else unset gives w:framePr with
     * w:h="0" followed by w:w="2000".
     */
    @Override
    public String toString() {
        String s = "";
        // FALSE writes nothing, TRUE writes 1, and any other value, null included, writes 0.
        if (this.anchorLock == ExtendedBoolean.FALSE) {
            s += "";
        } else {
            if (this.anchorLock == ExtendedBoolean.TRUE) {
                s += " w:anchorLock=\"1\"";
            } else {
                s += " w:anchorLock=\"0\"";
            }
        }
        if (this.dropCap != DropCap.NONE) {
            s += " w:dropCap=\"" + WordEnumUtil.parseDropCap(this.dropCap) + "\"";
        }
        if (this.height >= 0) {
            s += " w:h=\"" + this.height + "\"";
        }
        if (this.horizontalAnchor != AnchorLocation.NONE) {
            s += " w:hAnchor=\"" + WordEnumUtil.parseAnchorLocation(this.horizontalAnchor) + "\"";
        }
        if (this.verticalAnchor != AnchorLocation.NONE) {
            s += " w:vAnchor=\"" + WordEnumUtil.parseAnchorLocation(this.verticalAnchor) + "\"";
        }
        if (this.heightRule != HeightRule.NONE) {
            s += " w:hRule=\"" + WordEnumUtil.parseHeightRule(this.heightRule) + "\"";
        }
        if (this.horizontalSpace >= 0) {
            s += " w:hSpace=\"" + this.horizontalSpace + "\"";
        }
        if (this.verticalSpace >= 0) {
            s += " w:vSpace=\"" + this.verticalSpace + "\"";
        }
        if (this.lines >= 0) {
            s += " w:lines=\"" + this.lines + "\"";
        }
        if (this.width >= 0) {
            s += " w:w=\"" + this.width + "\"";
        }
        if (this.wrap != FrameWrap.NONE) {
            s += " w:wrap=\"" + WordEnumUtil.parseFrameWrap(this.wrap) + "\"";
        }
        // The comparison is strictly greater than MIN_VALUE, so only the sentinel itself is left
        // out, and every negative position is written.
        if (this.absoluteHorizontalPosition > Integer.MIN_VALUE) {
            s += " w:x=\"" + this.absoluteHorizontalPosition + "\"";
        }
        if (this.relativeHorizontalPosition != HorizontalAlignmentLocation.NONE) {
            s += " w:xAlign=\"" + WordEnumUtil.parseHorizontalAlignmentLocation(this.relativeHorizontalPosition) + "\"";
        }
        if (this.absoluteVerticalPosition > Integer.MIN_VALUE) {
            s += " w:y=\"" + this.absoluteVerticalPosition + "\"";
        }
        if (this.relativeVerticalPosition != VerticalAlignmentLocation.NONE) {
            s += " w:yAlign=\"" + WordEnumUtil.parseVerticalAlignmentLocation(this.relativeVerticalPosition) + "\"";
        }
        // Each attribute carries its own leading space, so an empty string gives the bare
        // self-closing element.
        return "<w:framePr" + s + "/>";
    }
}
