/*
 * Models a relSizeAnchor in a chart drawing: one drawing element placed between a "from" point and
 * a "to" point. The element can be a picture, graphic frame, shape, group shape or connection
 * shape. The start point and the element are fields inherited from Anchor; only the end point is
 * held here. The parsing constructor hands each recognized child to its type's parser until the
 * closing relSizeAnchor tag, and toString writes the anchor back with its own cdr namespace
 * declaration.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class RelativeSizeAnchor extends Anchor {
  /**
   * The "to" corner; stays null if the input has no "to" child, and is then left out of the
   * output.
   */
  private EndAnchorPoint end;

  public RelativeSizeAnchor() { }

  /**
   * Expects the reader on or before the relSizeAnchor content. It returns with the reader on the
   * closing relSizeAnchor event, since the end test runs before next().
   */
  public RelativeSizeAnchor(InternalXMLStreamReader streamReader) throws XMLStreamException {
    while (true) {
      if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("pic")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        // Every element branch assigns the same inherited field, so if several element children
        // appear only the last one parsed is kept.
        element = new Picture(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("graphicFrame")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        element = new GraphicFrame(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("sp")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        element = new Shape(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("grpSp")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        element = new GroupShape(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("cxnSp")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        element = new ConnectionShape(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("from")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        // "from" fills the inherited start field, while "to" below fills this class's end field.
        start = new StartAnchorPoint(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("to")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        end = new EndAnchorPoint(streamReader);
      }

      if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("relSizeAnchor")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        return;
      }
      streamReader.get().next();
    }
  }

  @Override
  public RelativeSizeAnchor clone() {
    // Copies each of the three parts only when present, so a null start, end or element stays null
    // in the clone instead of causing an error.
    RelativeSizeAnchor anchor = new RelativeSizeAnchor();
    if (element != null) {
      anchor.element = element.clone();
    }
    if (start != null) {
      anchor.start = start.clone();
    }
    if (end != null) {
      anchor.end = end.clone();
    }
    return anchor;
  }

  public EndAnchorPoint getEnd() {
    return end;
  }

  public void setEnd(EndAnchorPoint value) {
    end = value;
  }

  @Override
  public String toString() {
    // Declares the cdr prefix on the root so the child fragments, which write cdr: tags without
    // declaring it, are bound when this string stands alone.
    String s = "<cdr:relSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">";

    // Writes from, to, then the element, whatever their order in the parsed input.
    if (start != null) {
      s += start.toString();
    }
    if (end != null) {
      s += end.toString();
    }
    if (element != null) {
      s += element.toString();
    }
    s += "</cdr:relSizeAnchor>";

    return s;
  }
}
