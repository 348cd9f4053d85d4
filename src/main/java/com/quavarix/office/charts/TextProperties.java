/*
 * Holds the text formatting of a chart part, read from and written to c:txPr: body properties, an
 * optional list style and a list of paragraphs. The child elements are matched in the DrawingML
 * main namespace, while the enclosing txPr is matched in the chart namespace. The reader
 * constructor passes bodyPr, lstStyle and p start tags to the drawing classes until the closing
 * txPr tag. toString always writes the body properties. isEmpty lets callers such as Title drop a
 * txPr whose serialized form is only an empty bodyPr.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;
import com.quavarix.office.drawing.TextParagraph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextProperties
{
  private TextListStyle textListStyle;
  /**
   * Starts as a fresh instance and is replaced only by parsing, so toString and clone call it
   * without a null check. It has no setter.
   */
  private TextBodyProperties textBodyProperties = new TextBodyProperties();
  /**
   * getParagraphs returns this list itself, and that is how callers add paragraphs.
   */
  private List<TextParagraph> paragraphs = new ArrayList();

  public TextProperties() {}

  TextProperties(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    parseContent(reader);
  }

  private void parseContent(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    for (;;)
    {
      // The body, list style and paragraph tags are matched in the DrawingML main namespace. The
      // txPr end tag below is matched in the chart namespace instead.
      if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("bodyPr")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) )
      {
        this.textBodyProperties = new TextBodyProperties(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("lstStyle")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) )
      {
        this.textListStyle = new TextListStyle(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("p")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) )
      {
        // Each p start tag adds one paragraph, so paragraphs are kept in document order.
        this.paragraphs.add(new TextParagraph(reader));
      }
      if (((reader.get().isEndElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("txPr")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) ) {
        break;
      }
      reader.get().next();
    }
  }

  /**
   * Compares against one exact serialized string, so any attribute, whitespace or child makes the
   * result false. Callers pass the output of toString; a null argument throws
   * NullPointerException.
   */
  static boolean isEmpty(String xml)
  {
    return xml.equals("<c:txPr><a:bodyPr></a:bodyPr></c:txPr>");
  }

  @Override
  public TextProperties clone()
  {
    TextProperties properties = new TextProperties();
    Iterator iterator = this.paragraphs.iterator();
    while (iterator.hasNext())
    {
      TextParagraph paragraph = (TextParagraph)iterator.next();
      properties.paragraphs.add(paragraph.clone());
    }
    properties.textBodyProperties = this.textBodyProperties.clone();
    if (this.textListStyle != null) {
      properties.textListStyle = this.textListStyle.clone();
    }
    return properties;
  }

  public List<TextParagraph> getParagraphs()
  {
    return this.paragraphs;
  }

  public TextBodyProperties getTextBodyProperties()
  {
    return this.textBodyProperties;
  }

  public TextListStyle getTextListStyle()
  {
    return this.textListStyle;
  }

  public void setTextListStyle(TextListStyle textListStyle)
  {
    this.textListStyle = textListStyle;
  }

  @Override
  public String toString()
  {
    // The output order is bodyPr, lstStyle, then paragraphs. The txPr wrapper is written even when
    // nothing inside it is set.
    String str = "<c:txPr>";
    str = str + this.textBodyProperties.toString();
    if (this.textListStyle != null) {
      str = str + this.textListStyle.toString();
    }
    for (int i = 0; i < this.paragraphs.size(); i++) {
      str = str + this.paragraphs.get(i).toString();
    }
    return str + "</c:txPr>";
  }
}
