package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Box Object (Word)
 *
 * Represents an object used to display an expression in a box.
 */
public class Box implements IMathMathElement {

    //region Fields
    private Base base;
    /**
     * Properties start as a default instance so the delegating accessors, clone and toString never
     * see null.
     */
    private BoxProperties properties = new BoxProperties();
    //endregion

    //region Constructors

    public Box() {
    }

    public Box(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    //endregion

    //region Private Methods

    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        // The reader must be positioned inside a box element. The loop consumes events until the
        // matching box end tag, where the reader is left.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // A repeated e child replaces the earlier one, so the last one is kept.
                this.base = new Base(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("boxPr") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                this.properties = new BoxProperties(reader);
            }
            // A separate if so the end test also runs on the end tag a child parser stopped at.
            // That tag never matches box.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals(
                    "http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    //endregion

    //region Public Methods

    @Override
    public Box clone() {
        // A null base stays null in the copy. Properties are never null and are always cloned.
        Box result = new Box();
        if (this.base != null) {
            result.base = this.base.clone();
        }
        result.properties = this.properties.clone();
        return result;
    }


    //endregion

    //region Properties

    public ExtendedBoolean getAlignment() {
        return this.properties.getAlignment();
    }

    /**
     * Base object for the Box
     */
    public Base getBase() {
        return this.base;
    }

    public int getBreak() {
        return this.properties.getBreak();
    }

    @Override
    public List<IContentElement> getContentElements() {
        // Returns a new empty list on each call, so adding to it has no effect on this box.
        return new ArrayList<>();
    }

    /**
     * Returns the live object held by the properties, not a copy.
     */
    public ControlProperties getControlProperties() {
        return this.properties.getControlProperties();
    }

    public ExtendedBoolean getDifferential() {
        return this.properties.getDifferential();
    }

    /**
     * Specifies whether a line break can be inserted before the box in a display object when it falls inside the bounds of the object.
     */
    public ExtendedBoolean getNoBreak() {
        return this.properties.getNoBreak();
    }

    /**
     * Specifies if a single operand should be treated as an operator
     */
    public ExtendedBoolean getOperatorEmulator() {
        return this.properties.getOperatorEmulator();
    }

    public void setAlignment(ExtendedBoolean alignment) {
        this.properties.setAlignment(alignment);
    }

    /**
     * Base object for the Box
     */
    public void setBase(Base base) {
        this.base = base;
    }

    public void setBreak(int breakElement) {
        this.properties.setBreak(breakElement);
    }

    public void setDifferential(ExtendedBoolean differential) {
        this.properties.setDifferential(differential);
    }

    /**
     * Specifies whether a line break can be inserted before the box in a display object when it falls inside the bounds of the object.
     */
    public void setNoBreak(ExtendedBoolean noBreak) {
        this.properties.setNoBreak(noBreak);
    }

    /**
     * Specifies if a single operand should be treated as an operator
     */
    public void setOperatorEmulator(ExtendedBoolean operatorEmulator) {
        this.properties.setOperatorEmulator(operatorEmulator);
    }

    //endregion

    //region Methods

    public String toString() {
        String result = this.properties.toString();
        // When the properties report their serialized form as empty, the boxPr element is left out
        // and only the wrapper and base are written.
        if (BoxProperties.isEmptyBox(result))
            result = "<m:box>";
        else
            result = "<m:box>" + result;

        // With no base, only the wrapper and any non-empty properties are written.
        if (this.base != null)
            result = result + this.base.toString();

        result = result + "</m:box>";
        return result;
    }

    //endregion
}
