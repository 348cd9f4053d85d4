/*
 * Reads a txBody element in the DrawingML main namespace into body properties, an optional list
 * style and the paragraphs in the order they are met, and writes it back out. The reading
 * constructor hands the reader to the TextBodyProperties, TextListStyle and TextParagraph
 * constructors as their start tags appear, and it returns on the closing txBody tag. clone
 * deep-copies every part, and toString rebuilds the element from the same parts.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents text body of shape.
 * This class corresponds a {@code CT_TextBody} in OOXML.
 */
public class ShapeTextBody {
    /**
     * The field starts as a default instance and is only ever replaced by a new one, so it is
     * never null; clone and toString rely on this when they use it without a check.
     */
    private TextBodyProperties textBodyProperties = new TextBodyProperties();
    private TextListStyle textListStyle;
    /**
     * Each parsed p element is appended here, so the list keeps document order and keeps every
     * entry.
     */
    private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();

    public ShapeTextBody() {}

    public ShapeTextBody(InternalXMLStreamReader reader) throws XMLStreamException {
        parseTextBody(reader);
    }

    /**
     * If no bodyPr is found, the default properties from the field initializer remain in place.
     */
    private void parseTextBody(InternalXMLStreamReader reader) throws XMLStreamException {
        // Parse children.
        while (true) {
            if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("bodyPr") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textBodyProperties = new TextBodyProperties(reader);
            } else if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("lstStyle") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textListStyle = new TextListStyle(reader);
            } else if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("p") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                TextParagraph paragraph = new TextParagraph(reader);
                paragraphs.add(paragraph);
            }
            // Check ending check.
            if (reader.get().isEndElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("txBody") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            // Move to next tag.
            reader.get().next();
        }
    }

    @Override
    public ShapeTextBody clone() {
        ShapeTextBody clone = new ShapeTextBody();
        // Every paragraph is cloned one by one, so changes to the copy's list or to its paragraphs
        // do not reach this object.
        clone.textBodyProperties = textBodyProperties.clone();
        if (textListStyle != null) {
            clone.textListStyle = textListStyle.clone();
        }
        for (TextParagraph paragraph : paragraphs) {
            clone.paragraphs.add(paragraph.clone());
        }
        return clone;
    }

    /**
     * @return A list of the {@code TextParagraph} from {@code Paragraph} of this shape.
     */
    public List<TextParagraph> getParagraphs() {
        // The live list is returned, so adding or removing items through it changes what toString
        // and clone produce.
        return paragraphs;
    }
    
    /**
     * @return A text body properties of this shape.
     */
    public TextBodyProperties getTextBodyProperties() {
        return textBodyProperties;
    }
    
    /**
     * @return A list style of this shape.
     */
    public TextListStyle getTextListStyle() {
        return textListStyle;
    }

    /**
     * @param textListStyle Set to {@code null} if you don't use this list style.
     */
    public void setTextListStyle(TextListStyle textListStyle) {
        // A null value leaves the lstStyle element out of toString.
        this.textListStyle = textListStyle;
    }
    
    public String toString() {
        // The body properties always come first, then the list style if it is set. For example,
        // with two paragraphs the result is "<a:txBody>" + bodyPr + p1 + p2 + "</a:txBody>".
        String code = "<a:txBody>" + textBodyProperties.toString();
        if (textListStyle != null) {
            code += textListStyle.toString();
        }
        for (int i=0; i<paragraphs.size(); i++) {
            code += paragraphs.get(i).toString();
        }
        code += "</a:txBody>";
        return code;
    }
}
