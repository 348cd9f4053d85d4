/*
 * Models the <o:callout> element. A reader constructor delegates to parseElement, which turns each
 * non-empty attribute into a field. clone copies every field, and toString rebuilds a self-closing
 * tag from the fields that differ from their defaults. Enum fields start at NONE and boolean
 * fields start at false, and toString skips both, so values left at their defaults never appear in
 * the output. Unit fields stay null until a non-empty attribute or a setter supplies them, and
 * null likewise suppresses the attribute.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Callout implements IShapeElement, IVmlElement {
    /**
     * NONE marks the angle attribute as absent. parseElement also produces it for unrecognised
     * text.
     */
    private CalloutAngle angle = CalloutAngle.NONE;
    private boolean display;
    private Unit dropDistance;
    /**
     * Holds the raw drop attribute text exactly as read, with no validation or mapping to an enum.
     */
    private String dropPosition;
    /**
     * Read from the VML-namespaced ext attribute and written back with the v: prefix.
     */
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
    private Unit gap;
    private boolean accentBar;
    private boolean autoDrop;
    private boolean flipX;
    private boolean flipY;
    private boolean textBorder;
    /**
     * Kept separately from length, with no check that the two agree.
     */
    private boolean lengthSpecified;
    private Unit length;
    private CalloutType type = CalloutType.NONE;

    public Callout() {
    }

    /**
     * The reader must sit on the <o:callout> start tag. On return it sits on the matching end tag.
     */
    public Callout(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElement(reader);
    }

    /**
     * Parse <o:callout> element
     */
    private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
        // Every attribute except ext is looked up with a null namespace, so only unprefixed
        // attributes on the tag are found.
        String drop = reader.get().getAttributeValue(null, "drop");
        String accentBar = reader.get().getAttributeValue(null, "accentbar");
        String angle = reader.get().getAttributeValue(null, "angle");
        String dropAuto = reader.get().getAttributeValue(null, "dropauto");
        String ext = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
        String lengthSpecified = reader.get().getAttributeValue(null, "lengthspecified");
        String minusX = reader.get().getAttributeValue(null, "minusx");
        String minusY = reader.get().getAttributeValue(null, "minusy");
        String on = reader.get().getAttributeValue(null, "on");
        String textBorder = reader.get().getAttributeValue(null, "textborder");
        String type = reader.get().getAttributeValue(null, "type");
        String distance = reader.get().getAttributeValue(null, "distance");
        String gap = reader.get().getAttributeValue(null, "gap");
        String length = reader.get().getAttributeValue(null, "length");
        // Assigned even when null or empty. An empty string is still written by toString as
        // drop="", while null leaves the attribute out.
        this.dropPosition = drop;
        if (accentBar != null && accentBar.length() > 0) {
            this.accentBar = Modifier.parseBoolean(accentBar);
        }
        // Only the exact strings 30, 45, 60, 90, any and auto are recognised. For example,
        // angle="75" maps to NONE, and toString then drops the attribute entirely.
        if (angle != null && angle.length() > 0) {
            this.angle = angle != null && angle.equals("30") ? CalloutAngle.THIRTY_DEGREES
                    : angle != null && angle.equals("45") ? CalloutAngle.FOURTYFIVE_DEGREES
                            : angle != null && angle.equals("60") ? CalloutAngle.SIXTY_DEGREES
                                    : angle != null && angle.equals("90") ? CalloutAngle.NINETY_DEGREES
                                            : angle != null && angle.equals("any") ? CalloutAngle.ANY
                                                    : angle != null && angle.equals("auto") ? CalloutAngle.AUTO : CalloutAngle.NONE;
        }
        if (dropAuto != null && dropAuto.length() > 0) {
            this.autoDrop = Modifier.parseBoolean(dropAuto);
        }
        if (ext != null && ext.length() > 0) {
            this.extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(ext);
        }
        if (lengthSpecified != null && lengthSpecified.length() > 0) {
            this.lengthSpecified = Modifier.parseBoolean(lengthSpecified);
        }
        if (minusX != null && minusX.length() > 0) {
            this.flipX = Modifier.parseBoolean(minusX);
        }
        if (minusY != null && minusY.length() > 0) {
            this.flipY = Modifier.parseBoolean(minusY);
        }
        if (on != null && on.length() > 0) {
            this.display = Modifier.parseBoolean(on);
        }
        if (textBorder != null && textBorder.length() > 0) {
            this.textBorder = Modifier.parseBoolean(textBorder);
        }
        // Unknown shapes fall back to NONE, as with angle. For example, type="star" is not written
        // back.
        if (type != null && type.length() > 0) {
            this.type = type != null && type.equals("rectangle") ? CalloutType.RECTANGLE
                    : type != null && type.equals("roundedrectangle") ? CalloutType.ROUNDED_RECTANGLE
                            : type != null && type.equals("oval") ? CalloutType.OVAL : type != null && type.equals("cloud") ? CalloutType.CLOUD : CalloutType.NONE;
        }
        // The text is handed unchanged to the Unit constructor, which is responsible for
        // interpreting it.
        if (distance != null && distance.length() > 0) {
            this.dropDistance = new Unit(distance);
        }
        if (gap != null && gap.length() > 0) {
            this.gap = new Unit(gap);
        }
        if (length != null && length.length() > 0) {
            this.length = new Unit(length);
        }
        /*
         * Skip current element and the next elements such as characters, space, etc.
         */
        while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                && reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))) {
            reader.get().next();
        }
    }

    @Override
    public Callout clone() {
        Callout callout = new Callout();
        callout.setAngle(this.angle);
        callout.setDisplay(this.display);
        Unit distance = this.dropDistance;
        if (distance != null) {
            callout.setDropDistance(distance.clone());
        }
        callout.setDropPosition(this.dropPosition);
        callout.setExtensionHandlingBehavior(this.extensionHandlingBehavior);
        Unit gap = this.gap;
        if (gap != null) {
            callout.setGap(gap.clone());
        }
        callout.setAccentBar(this.accentBar);
        callout.setAutoDrop(this.autoDrop);
        callout.setFlipX(this.flipX);
        callout.setFlipY(this.flipY);
        callout.setTextBorder(this.textBorder);
        callout.setLengthSpecified(this.lengthSpecified);
        Unit length = this.length;
        if (length != null) {
            callout.setLength(length.clone());
        }
        callout.setType(this.type);
        return callout;
    }

    /**
     * @return the angle
     */
    public CalloutAngle getAngle() {
        return angle;
    }

    /**
     * A new empty list is returned on every call, because a callout carries only attributes and no
     * child content.
     */
    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<>();
    }

    /**
     * @return the dropDistance
     */
    public Unit getDropDistance() {
        // Null when the distance attribute was missing or empty.
        return dropDistance;
    }

    /**
     * @return the drop position
     */
    public String getDropPosition() {
        // May be null or empty; see parseElement.
        return dropPosition;
    }

    /**
     * @return the extensionHandlingBehavior
     */
    public ExtensionHandlingBehavior getExtensionHandlingBehavior() {
        return extensionHandlingBehavior;
    }

    /**
     * @return the gap
     */
    public Unit getGap() {
        return gap;
    }

    /**
     * @return the length
     */
    public Unit getLength() {
        return length;
    }

    /**
     * @return the type
     */
    public CalloutType getType() {
        return type;
    }

    /**
     * @return the accentBar
     */
    public boolean hasAccentBar() {
        return accentBar;
    }

    /**
     * @return the autoDrop
     */
    public boolean hasAutoDrop() {
        return autoDrop;
    }

    /**
     * @return the flipX
     */
    public boolean hasFlipX() {
        return flipX;
    }

    /**
     * @return the flipY
     */
    public boolean hasFlipY() {
        return flipY;
    }

    /**
     * @return the textBorder
     */
    public boolean hasTextBorder() {
        return textBorder;
    }

    /**
     * @return the display
     */
    public boolean isDisplay() {
        return display;
    }

    /**
     * @return the lengthSpecified
     */
    public boolean isLengthSpecified() {
        return lengthSpecified;
    }

    /**
     * Sets the accentBar.
     *
     * @param accentBar the accentBar to set
     */
    public void setAccentBar(boolean accentBar) {
        this.accentBar = accentBar;
    }

    /**
     * Sets the angle.
     *
     * @param angle the angle to set
     */
    public void setAngle(CalloutAngle angle) {
        this.angle = angle;
    }

    /**
     * Sets the autoDrop.
     *
     * @param autoDrop the autoDrop to set
     */
    public void setAutoDrop(boolean autoDrop) {
        this.autoDrop = autoDrop;
    }

    /**
     * Sets the display.
     *
     * @param display the display to set
     */
    public void setDisplay(boolean display) {
        this.display = display;
    }

    /**
     * Sets the dropDistance.
     *
     * @param dropDistance the dropDistance to set
     */
    public void setDropDistance(Unit dropDistance) {
        // Passing null removes the distance attribute from toString output.
        this.dropDistance = dropDistance;
    }

    /**
     * Sets the drop position.
     *
     * @param dropPosition the string position to set
     */
    public void setDropPosition(String dropPosition) {
        // Passing null removes the drop attribute; an empty string still writes drop="".
        this.dropPosition = dropPosition;
    }

    /**
     * Sets the extensionHandlingBehavior.
     *
     * @param extensionHandlingBehavior the extensionHandlingBehavior to set
     */
    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior) {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    /**
     * Sets the flipX.
     *
     * @param flipX the flipX to set
     */
    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    /**
     * Sets the flipY.
     *
     * @param flipY the flipY to set
     */
    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    /**
     * Sets the gap.
     *
     * @param gap the gap to set
     */
    public void setGap(Unit gap) {
        // Passing null removes the gap attribute from toString output.
        this.gap = gap;
    }

    /**
     * Sets the length.
     *
     * @param length the length to set
     */
    public void setLength(Unit length) {
        // Passing null removes the length attribute. lengthSpecified is not changed by this call.
        this.length = length;
    }

    /**
     * Sets the lengthSpecified.
     *
     * @param lengthSpecified the lengthSpecified to set
     */
    public void setLengthSpecified(boolean lengthSpecified) {
        this.lengthSpecified = lengthSpecified;
    }

    /**
     * Sets the textBorder.
     *
     * @param textBorder the textBorder to set
     */
    public void setTextBorder(boolean textBorder) {
        this.textBorder = textBorder;
    }

    /**
     * Sets the type.
     *
     * @param type the type to set
     */
    public void setType(CalloutType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Attributes are appended in a fixed order that is independent of their order in the
        // source tag. A parsed-then-written callout can therefore differ textually from its input
        // while carrying the same values.
        String out = "";
        if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE) {
            out = out + " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(this.extensionHandlingBehavior) + "\"";
        }
        // A boolean is written only as "t" when true. An explicit "f" in the input therefore
        // disappears on output, which leaves the same false value on the next parse.
        if (display == true) {
            out = out + " on=\"t\"";
        }
        if (type != CalloutType.NONE) {
            // Reverses the string-to-type mapping used in parseElement, so every recognised type
            // round-trips.
            out = out + " type=\""
                    + (type == CalloutType.RECTANGLE ? "rectangle" : type == CalloutType.ROUNDED_RECTANGLE ? "roundedrectangle" : type == CalloutType.OVAL ? "oval"
                            : type == CalloutType.CLOUD ? "cloud" : "none")
                    + "\"";
        }
        if (gap != null) {
            // Every Unit is written through toEnglishMetricUnit, whatever unit the source text
            // used.
            out = out + " gap=\"" + this.gap.toEnglishMetricUnit() + "\"";
        }
        if (angle != CalloutAngle.NONE) {
            out = out
                    + " angle=\""
                    + (angle == CalloutAngle.THIRTY_DEGREES ? "30" : angle == CalloutAngle.FOURTYFIVE_DEGREES ? "45" : angle == CalloutAngle.SIXTY_DEGREES ? "60"
                            : angle == CalloutAngle.NINETY_DEGREES ? "90" : angle == CalloutAngle.ANY ? "any" : angle == CalloutAngle.AUTO ? "auto" : "none")
                    + "\"";
        }
        if (this.autoDrop == true) {
            out = out + " dropauto=\"t\"";
        }
        if (this.dropPosition != null) {
            // Only dropPosition goes through Util.encodeEscapeCharacters. It is the one free-text
            // value here, while the others come from fixed strings or Unit.
            out = out + " drop=\"" + Util.encodeEscapeCharacters(this.dropPosition) + "\"";
        }
        if (this.dropDistance != null) {
            out = out + " distance=\"" + this.dropDistance.toEnglishMetricUnit() + "\"";
        }
        if (this.lengthSpecified == true) {
            out = out + " lengthspecified=\"t\"";
        }
        if (this.length != null) {
            out = out + " length=\"" + this.length.toEnglishMetricUnit() + "\"";
        }
        if (this.accentBar == true) {
            out = out + " accentbar=\"t\"";
        }
        if (this.textBorder == true) {
            out = out + " textborder=\"t\"";
        }
        if (this.flipX == true) {
            out = out + " minusx=\"t\"";
        }
        if (this.flipY == true) {
            out = out + " minusy=\"t\"";
        }
        // Always a self-closing tag, which matches getContentElements returning no children.
        return "<o:callout" + out + "/>";
    }
}
