package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Border Box Object (Word)
 *
 * Represents an object used to display an arbitrary element inside an enclosing border.
 */
public class BorderBox implements IMathMathElement {

    //region Fields
    private Base base;
    /**
     * Properties start as a default instance so the delegating getters, clone and toString never
     * see null, even when the parsed XML has no borderBoxPr.
     */
    private BorderBoxProperties properties = new BorderBoxProperties();
    //endregion

    //region Constructors

    public BorderBox() {
    }

    public BorderBox(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    //endregion

    //region Private Methods

    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        // The reader must be positioned inside a borderBox element. The loop consumes events until
        // the matching borderBox end tag, leaving the reader on that end tag for the caller to
        // advance past.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // If more than one e child appears, each replaces the previous one, so the last
                // one is kept.
                this.base = new Base(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderBoxPr") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // The nested parser reads up to its own borderBoxPr end tag. A repeated
                // borderBoxPr replaces the earlier one.
                this.properties = new BorderBoxProperties(reader);
            }
            // This is a separate if, not an else-if, so the end test also runs on the event a
            // child parser stopped at. That event is the child's own end tag, which never matches
            // borderBox.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    //endregion

    //region Public Methods

    @Override
    public BorderBox clone() {
        // A null base stays null in the copy. Properties are always non-null, so they are cloned
        // without a check.
        BorderBox result = new BorderBox();
        if (this.base != null) {
            result.base = this.base.clone();
        }
        result.properties = this.properties.clone();
        return result;
    }


    //endregion

    //region Properties

    /**
     * Expression Representing the Base of the Border Box
     */
    public Base getBase() {
        return this.base;
    }

    @Override
    public List<IContentElement> getContentElements() {
        // Returns a fresh empty list on every call, so adding to it changes nothing on this box.
        return new ArrayList<>();
    }

    public ControlProperties getControlProperties() {
        // Returns the live object held by the properties, so changes to it show up in this box's
        // output.
        return this.properties.getControlProperties();
    }

    /**
     * Visibility of the Bottom Edge of the Border Box
     */
    public ExtendedBoolean getHideBottomEdge() {
        return this.properties.getHideBottomEdge();
    }

    /**
     * Visibility of the Left Edge of the Border Box
     */
    public ExtendedBoolean getHideLeftEdge() {
        return this.properties.getHideLeftEdge();
    }

    /**
     * Visibility of the Right Edge of the Border Box
     */
    public ExtendedBoolean getHideRightEdge() {
        return this.properties.getHideRightEdge();
    }

    /**
     * Visibility of the Top Edge of the Border Box
     */
    public ExtendedBoolean getHideTopEdge() {
        return this.properties.getHideTopEdge();
    }

    /**
     * Visibility of the Line from the Bottom-Left to the Top-Right of the Border Box
     */
    public ExtendedBoolean getStrikethroughBottomLeftToTopRight() {
        return this.properties.getStrikethroughBottomLeftToTopRight();
    }

    /**
     * Visibility of the Horizontal Line through the Border Box
     */
    public ExtendedBoolean getStrikethroughHorizontal() {
        return this.properties.getStrikethroughHorizontal();
    }

    /**
     * Visibility of the Line from the Top-Left to the Bottom-Right of the Border Box
     */
    public ExtendedBoolean getStrikethroughTopLeftToBottomRight() {
        return this.properties.getStrikethroughTopLeftToBottomRight();
    }

    /**
     * Visibility of the Vertical Line through the Border Box
     */
    public ExtendedBoolean getStrikethroughVertical() {
        return this.properties.getStrikethroughVertical();
    }

    /**
     * Expression Representing the Base of the Border Box
     */
    public void setBase(Base base) {
        this.base = base;
    }

    /**
     * Visibility of the Bottom Edge of the Border Box
     */
    public void setHideBottomEdge(ExtendedBoolean hideBottomEdge) {
        this.properties.setHideBottomEdge(hideBottomEdge);
    }

    /**
     * Visibility of the Left Edge of the Border Box
     */
    public void setHideLeftEdge(ExtendedBoolean hideLeftEdge) {
        this.properties.setHideLeftEdge(hideLeftEdge);
    }

    /**
     * Visibility of the Right Edge of the Border Box
     */
    public void setHideRightEdge(ExtendedBoolean hideRightEdge) {
        this.properties.setHideRightEdge(hideRightEdge);
    }

    /**
     * Visibility of the Top Edge of the Border Box
     */
    public void setHideTopEdge(ExtendedBoolean hideTopEdge) {
        this.properties.setHideTopEdge(hideTopEdge);
    }

    /**
     * Visibility of the Line from the Bottom-Left to the Top-Right of the Border Box
     */
    public void setStrikethroughBottomLeftToTopRight(ExtendedBoolean strikethroughBottomLeftToTopRight) {
        this.properties.setStrikethroughBottomLeftToTopRight(strikethroughBottomLeftToTopRight);
    }

    /**
     * Visibility of the Horizontal Line through the Border Box
     */
    public void setStrikethroughHorizontal(ExtendedBoolean strikethroughHorizontal) {
        this.properties.setStrikethroughHorizontal(strikethroughHorizontal);
    }

    /**
     * Visibility of the Line from the Top-Left to the Bottom-Right of the Border Box
     */
    public void setStrikethroughTopLeftToBottomRight(ExtendedBoolean strikethroughTopLeftToBottomRight) {
        this.properties.setStrikethroughTopLeftToBottomRight(strikethroughTopLeftToBottomRight);
    }

    /**
     * Visibility of the Vertical Line through the Border Box
     */
    public void setStrikethroughVertical(ExtendedBoolean strikethroughVertical) {
        this.properties.setStrikethroughVertical(strikethroughVertical);
    }


    //endregion

    //region Methods
    public String toString() {
        // An all-default property set serializes to the bare open/close pair. It is left out so
        // the output carries no empty borderBoxPr element.
        String result = this.properties.toString();
        if (BorderBoxProperties.isEmpty(result))
            result = "<m:borderBox>";
        else
            result = "<m:borderBox>" + result;

        // With no base, only the wrapper and any non-empty properties are written.
        if (this.base != null)
            result = result + this.base.toString();

        result = result + "</m:borderBox>";
        return result;
    }
    //endregion
}
