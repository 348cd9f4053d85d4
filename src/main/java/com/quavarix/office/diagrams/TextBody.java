/*
 * Represents the text body of a diagram element, read from and written as a dgm:t element: body
 * properties, an optional list style, and paragraphs in document order. Parsing hands each
 * recognised child in the main drawing namespace to its class's constructor on the shared reader.
 * toString reassembles them inside dgm:t, and clone copies each part.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;
import com.quavarix.office.drawing.TextParagraph;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextBody {
  private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();
  /**
   * Always present: it starts as an empty TextBodyProperties and is replaced only by a parsed
   * bodyPr. clone and toString therefore call it without a null check, and a bodyPr is always
   * written.
   */
  private TextBodyProperties textBodyProperties = new TextBodyProperties();
  /**
   * Stays null without an lstStyle element or a call to setTextListStyle; clone and toString skip
   * it then.
   */
  private TextListStyle textListStyle;

  public TextBody() {
  }

  TextBody(InternalXMLStreamReader reader) throws XMLStreamException {
    parse(reader);
  }

  private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
    do
    {
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        textBodyProperties = new TextBodyProperties(reader);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        textListStyle = new TextListStyle(reader);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        TextParagraph para = new TextParagraph(reader);
        // Paragraphs keep input order, so three p children give three entries, written back in the
        // same order.
        paragraphs.add(para);
      }if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("t") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
      reader.get().next();
    }
    while (true);
  }

  @Override
  public TextBody clone() {
    TextBody clone = new TextBody();
    clone.textBodyProperties = textBodyProperties.clone();
    if (textListStyle != null)
      clone.textListStyle = textListStyle.clone();

    for (TextParagraph para : paragraphs)
      clone.paragraphs.add(para.clone());

    return clone;
  }

  public List<TextParagraph> getParagraphs() {
    return paragraphs;
  }

  public TextBodyProperties getTextBodyProperties() {
    return textBodyProperties;
  }

  public TextListStyle getTextListStyle() {
    return textListStyle;
  }

  public void setTextListStyle(TextListStyle text_list_style) {
    textListStyle = text_list_style;
  }

  @Override
  public String toString() {
    String ret = "";
    ret = ret + "<dgm:t>";
    ret = ret + textBodyProperties.toString();
    if (textListStyle != null)
      ret = ret + textListStyle.toString();

    for (int i = 0; i < paragraphs.size(); i++)
      ret = ret + paragraphs.get(i).toString();

    ret = ret + "</dgm:t>";
    return ret;
  }
}
