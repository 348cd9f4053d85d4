package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.drawing.Anchor;
import com.quavarix.office.word.drawing.Inline;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * DrawingObject是<w:drawing>元素的封装，包含一个DrawingML锚点绘图对象（anchor）或一个内联绘图对象（inline）。
 */
public class DrawingObject implements IRunContent {

    private Anchor anchor;
    private Inline inline;

    public DrawingObject() {}

    /**
     * Initializes a new instance of the <see cref="DrawingObject"/> class
     * based on a <w:drawing> element.
     *
     * @param reader the pre-loaded XML content of a document.
     * @throws XMLStreamException
     */
    DrawingObject(
            InternalXMLStreamReader reader) throws XMLStreamException {
        readElement(reader);
    }

    /**
     * Each of these constructors sets one child and leaves the other null.
     */
    public DrawingObject(Anchor anchor) {
        this.anchor = anchor;
    }

    public DrawingObject(Inline inline) {
        this.inline = inline;
    }

    /**
     * Initializes the object from a <w:drawing> XML element.
     *
     * @param reader an XML reader with its current node at a <w:drawing> element.
     * @throws XMLStreamException
     */
    private void readElement(
            InternalXMLStreamReader reader) throws XMLStreamException {

        // Runs until </w:drawing>. The Anchor and Inline constructors advance the reader
        // themselves, so the end check tests whatever node they leave current.
        while (true) {

            if (reader.get().isStartElement()) {
                if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
                    if (reader.get().getLocalName().equals("anchor")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                        // If both anchor and inline appear, both are kept, but toString writes
                        // only the anchor.
                        anchor = new Anchor(reader);
                    }
                    else if (reader.get().getLocalName().equals("inline")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                        inline = new Inline(reader);
                    }
                }
            }

            if (reader.get().isEndElement()) {
                if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
                    if (reader.get().getLocalName().equals("drawing")
                            && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                }
            }

            reader.get().next();
        }
    }

    @Override
    public DrawingObject clone() {
        DrawingObject newElement = new DrawingObject();
        // Children are cloned so the copy shares no mutable drawing objects. A null child stays
        // null.
        if (anchor != null) {
            newElement.anchor = anchor.clone();
        }
        if (inline != null) {
            newElement.inline = inline.clone();
        }
        return newElement;
    }

    /**
     * Gets the anchor DrawingML drawing object.
     */
    public Anchor getAnchor() {
        return anchor;
    }

    /**
     * Gets the content elements used as an abstracted interface to the
     * child elements.
     */
    @Override
    public List<IContentElement> getContentElements() {

        List<IContentElement> contents = new ArrayList<IContentElement>();

        // The inline and its descendants come first, then the anchor and its descendants. toString
        // prefers the anchor instead.
        if (inline != null) {
            contents.add(inline);
            contents.addAll(inline.getContentElements());
        }

        if (anchor != null) {
            contents.add(anchor);
            contents.addAll(anchor.getContentElements());
        }

        return contents;
    }

    /**
     * Gets the inline DrawingML object.
     */
    public Inline getInline() {
        return inline;
    }

    /**
     * Sets the anchor DrawingML drawing object.
     */
    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    /**
     * Sets the inline DrawingML object.
     */
    public void setInline(Inline inline) {
        this.inline = inline;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<w:drawing>");

        // Only one child is written, and the anchor wins when both are set. With neither set, the
        // output is <w:drawing></w:drawing>.
        if (anchor != null) {
            sb.append(anchor);
        }
        else if (inline != null) {
            sb.append(inline);
        }

        sb.append("</w:drawing>");

        return sb.toString();
    }


}
