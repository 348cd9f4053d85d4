package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Text shape.
 *
 */
public class TextShape implements IGroupElement {

    private ShapeTextBody shapeTextBody;
    private boolean shapeTextRectangle;
    private Transform2D transform2D;

    /**
     * Initialize a new instance of the TextShape class.
     */
    public TextShape() {

    }

    /**
     * Initialize a new instance of the TextShape class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the text shape element "txSp".
     * @throws XMLStreamException XML stream exception.
     */
    TextShape(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        this.parseXml(xmlStreamReader);
    }

    /**
     * Parses from the "txSp" start tag until the matching end tag. Each child parser consumes its
     * own element, so on return the reader rests on the "</txSp>" end tag, not after it.
     */
    private void parseXml(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        while (true) {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("txBody") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The body, flag and transform are independent, and a later element of the same
                // kind replaces an earlier one.
                this.shapeTextBody = new ShapeTextBody(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("useSpRect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The "useSpRect" element carries no attributes; its presence alone sets the flag.
                this.shapeTextRectangle = true;
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("xfrm") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.transform2D = new Transform2D(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }
            // This check runs after the child branches. A child parser that stops on its own end
            // tag is not mistaken for the end of "txSp", and the advance below steps past it.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("txSp") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            xmlStreamReader.get().next();
        }
    }

    @Override
    public TextShape clone() {
        // The text body and transform are deep-copied so that edits to the copy do not reach this
        // shape.
        var textShape = new TextShape();

        if (this.shapeTextBody != null) {
            textShape.shapeTextBody = this.shapeTextBody.clone();
        }

        textShape.shapeTextRectangle = this.shapeTextRectangle;

        if (this.transform2D != null) {
            textShape.transform2D = this.transform2D.clone();
        }

        return textShape;
    }

    /**
     * Gets the shape text body.
     *
     * @return Shape text body.
     */
    public ShapeTextBody getShapeTextBody() {
        return this.shapeTextBody;
    }

    /**
     * Gets the 2D transform for a shape.
     *
     * @return The 2D transform for a shape.
     */
    public Transform2D getTransform2D() {
        return this.transform2D;
    }

    /**
     * Gets a value indicating whether this shape text is of form shape.
     *
     * @return true if shape text is of form shape; otherwise, false.
     */
    public boolean isShapeTextRectangle() {
        return this.shapeTextRectangle;
    }

    /**
     * Sets the shape text body.
     *
     * @param shapeTextBody Shape text body.
     */
    public void setShapeTextBody(final ShapeTextBody shapeTextBody) {
        this.shapeTextBody = shapeTextBody;
    }

    /**
     * Sets a value indicating whether this shape text is of form shape.
     *
     * @param shapeTextRectangle true if shape text is of form shape; otherwise, false.
     */
    public void setShapeTextRectangle(final boolean shapeTextRectangle) {
        this.shapeTextRectangle = shapeTextRectangle;
    }

    /**
     * Sets the 2D transform for a shape.
     *
     * @param transform2D The 2D transform for a shape.
     */
    public void setTransform2D(final Transform2D transform2D) {
        this.transform2D = transform2D;
    }

    @Override
    public String toString() {
        // The body is always written before "useSpRect" or "xfrm".
        var xml = "<a:txSp>";

        if (this.shapeTextBody != null) {
            xml += this.shapeTextBody.toString();
        }

        // "useSpRect" and "xfrm" are written as alternatives. While the flag is true, a set
        // transform is left out of the output.
        if (this.shapeTextRectangle) {
            xml += "<a:useSpRect/>";
        } else if (this.transform2D != null) {
            xml += this.transform2D.toString();
        }

        return xml += "</a:txSp>";
    }
}
