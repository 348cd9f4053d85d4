/*
 * Models a DrawingML sp element: the stream constructor walks the element's children and hands
 * each recognised one (spPr, nvSpPr, txSp, style) to that part's own reader constructor, while
 * clone and toString copy and rebuild the same four parts. The non-visual part is the shared store
 * behind the name, ID, description, hidden, text-box and locking accessors, which all delegate to
 * it. Shape properties and non-visual properties start non-null and are only ever replaced, never
 * cleared; text shape and style stay null unless read or set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Default shape type for autoshapes.
 * Defines non visual properties, shape properties, style, and text properties for a shape.
 */
public class Shape implements IGroupElement {

    /**
     * Null unless a txSp child was read or setTextShape was called; clone and toString skip it
     * when null.
     */
    private TextShape textShape;

    private ShapeStyle style;

    /**
     * Never null: it starts as an empty instance and is only replaced in readFrom, and there is no
     * setter, so clone and toString use it without a check.
     */
    private ShapeProperties shapeProperties = new ShapeProperties();

    /**
     * Follows the same never-null rule as shapeProperties; every name, ID, description, hidden,
     * text-box and locking accessor reaches its data through this object.
     */
    private N1ParseHandle nonVisualProperties = new N1ParseHandle();


    public Shape() {
    }

    /**
     * The reader should be at or inside the sp element, because parsing runs until the sp end tag.
     */
    Shape(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        readFrom(streamReader);
    }

    /**
     * Read XML input and load into Shape instance members.
     */
    private void readFrom(
            InternalXMLStreamReader streamReader
    ) throws XMLStreamException {
        // Each pass tests the current event against the known children, then against the sp end
        // tag, then advances one event, so unrecognised elements are passed over event by event.
        while (true) {
            if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("spPr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shapeProperties = new ShapeProperties(streamReader);
            }

            else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("nvSpPr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                nonVisualProperties = new N1ParseHandle(streamReader);
            }

            else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("txSp") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textShape = new TextShape(streamReader);
            }

            else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("style") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                style = new ShapeStyle(streamReader);
            }

            else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Extension list content is stepped over up to its end tag and not kept, so
                // toString never writes it back.
                while (!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    streamReader.get().next();
                }
            }
            // Tested after the child dispatch and before next(), so the loop stops with the reader
            // left on the sp end tag for the caller.
            if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("sp") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            streamReader.get().next();
        }
    }

    @Override
    public Shape clone() {
        Shape shape = new Shape();
        // No null check is needed because both fields are never null; the non-visual part is
        // duplicated through copy rather than clone.
        shape.shapeProperties = shapeProperties.clone();
        shape.nonVisualProperties = nonVisualProperties.copy();
        if (textShape != null) {
            shape.textShape = textShape.clone();
        }
        if (style != null) {
            shape.style = style.clone();
        }
        return shape;
    }

    public String getDescription() {
        // Alternative text used to describe shape contents.
        return nonVisualProperties.getDrawingProperties().getDescription();
    }

    public String getID() {
        return nonVisualProperties.getDrawingProperties().getShapeId();
    }

    public ShapeLocking getLocking() {
        return nonVisualProperties.getShapeNonVisual().getShapeLocking();
    }

    public String getName() {
        // Name of the shape.
        return nonVisualProperties.getDrawingProperties().getShapeName();
    }

    /**
     * Returns the held instance, not a copy, so changes made through it show up in later toString
     * and clone calls.
     */
    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public ShapeStyle getStyle() {
        return style;
    }

    public TextShape getTextShape() {
        return textShape;
    }

    /**
     * Whether the shape is hidden.
     */
    public boolean isHidden() {
        return nonVisualProperties.getDrawingProperties().isHidden();
    }

    public boolean isTextBox() {
        return nonVisualProperties.getShapeNonVisual().isTextBox();
    }


    /**
     * Alternative text used to describe shape contents.
     */
    public void setDescription(String s) {
        nonVisualProperties.getDrawingProperties().setDescription(s);
    }

    /**
     * Sets whether the shape is hidden.
     */
    public void setHidden(boolean b) {
        nonVisualProperties.getDrawingProperties().setHidden(b);
    }

    public void setID(String s) {
        nonVisualProperties.getDrawingProperties().setShapeId(s);
    }

    public void setLocking(ShapeLocking shapeLocking) {
        nonVisualProperties.getShapeNonVisual().setShapeLocking(shapeLocking);
    }

    /**
     * Name of the shape.
     */
    public void setName(String s) {
        nonVisualProperties.getDrawingProperties().setShapeName(s);
    }

    /**
     * Passing null drops the style element from toString output.
     */
    public void setStyle(ShapeStyle shapeStyle) {
        style = shapeStyle;
    }

    public void setTextBox(boolean b) {
        nonVisualProperties.getShapeNonVisual().setTextBox(b);
    }

    public void setTextShape(TextShape textShape) {
        this.textShape = textShape;
    }

    /**
     * Returns the XML of this element.
     */
    @Override
    public String toString() {
        // Children are written in the fixed order nvSpPr, spPr, txSp, style, whatever order they
        // were read in; a new Shape with no text or style and both property parts rendering empty
        // gives <a:sp></a:sp>.
        String nvSpPr = nonVisualProperties.toString();
        String _sp;
        String elementText;
        // A non-visual part that renders exactly as an empty nvSpPr pair is left out rather than
        // written.
        if (!nvSpPr.equals("<a:nvSpPr></a:nvSpPr>")) {
            _sp = "<a:sp>" + nvSpPr;
        } else {
            _sp = "<a:sp>";
        }
        String spPr = shapeProperties.toString();
        // ShapeProperties.isEmpty decides from the rendered text whether spPr is written at all.
        if (!ShapeProperties.isEmpty(spPr)) {
            _sp += spPr;
        }
        if (textShape != null) {
            _sp += textShape.toString();
        }
        if (style != null) {
            _sp += style.toString();
        }
        elementText = "</a:sp>";
        _sp += elementText;
        return _sp;
    }
}
