/*
 * Models a DrawingML a:xfrm shape transform: a rotation, horizontal and vertical flips, an offset
 * and extents. It can be assembled from any mix of offset and extents through its constructors, or
 * read from the stream. When read, the rot, flipH and flipV attributes come off the start event
 * and the loop picks up a:off and a:ext children until the a:xfrm end event. toString writes only
 * the values that differ from their defaults, and clone copies nested objects deeply.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Transform2D {

  private Extents extents;

  private boolean horizontalFlip;

  private Offset offset;

  /**
   * Integer.MIN_VALUE marks rotation as unset; toString writes rot only when the value is above
   * it, so 0 is still written.
   */
  private int rotation = Integer.MIN_VALUE;

  private boolean verticalFlip;

  public Transform2D() {
    // nop
  }

  public Transform2D(Extents extents) {
    this.extents = extents;
  }

  public Transform2D(Offset offset) {
    this.offset = offset;
  }

  /**
   * The reader must sit on the a:xfrm start element; on return it is left on the matching end
   * event.
   */
  public Transform2D(InternalXMLStreamReader reader) throws XMLStreamException {
    readXml(reader);
  }

  public Transform2D(Offset offset, Extents extents) {
    this.offset = offset;
    this.extents = extents;
  }

  /**
   * Read xml into object.
   * 
   * @param reader source reader
   * 
   * @throws XMLStreamException
   */
  private void readXml(InternalXMLStreamReader reader)
      throws XMLStreamException {
    String attributeValue = null;

    // Attributes are read before any next() call, because they are only available on the start
    // event.
    attributeValue = reader.get().getAttributeValue(null, "flipH"); //$NON-NLS-1$
    String flipVValue = reader.get().getAttributeValue(null, "flipV"); //$NON-NLS-1$
    String rotValue = reader.get().getAttributeValue(null, "rot"); //$NON-NLS-1$

    if ((attributeValue != null) && (attributeValue.length() > 0)) {
      horizontalFlip = DrawingEnumUtil.parseBoolean(attributeValue);
    }

    if ((flipVValue != null) && (flipVValue.length() > 0)) {
      verticalFlip = DrawingEnumUtil.parseBoolean(flipVValue);
    }

    if ((rotValue != null) && (rotValue.length() > 0)) {
      rotation = Integer.parseInt(rotValue);
    }

    // Only a:ext and a:off in the DrawingML namespace are handled, and any other event is skipped
    // until the a:xfrm end event ends the loop.
    while (true) {
      if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("ext")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        // Extents parses from the shared reader, and this loop continues from the event it stops
        // on.
        extents = new Extents(reader);
      } else if ((reader.get().isStartElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("off")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        offset = new Offset(reader);
      }

      if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("xfrm")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        break;
      }

      reader.get().next();
    }
  }

  /**
   * Copies the flips and rotation by value and clones offset and extents when present, so the copy
   * shares no mutable parts.
   */
  @Override
  public Transform2D clone() {
    Transform2D result = new Transform2D();

    if (extents != null) {
      result.extents = extents.clone();
    }

    result.horizontalFlip = horizontalFlip;

    if (offset != null) {
      result.offset = offset.clone();
    }

    result.rotation = rotation;
    result.verticalFlip = verticalFlip;

    return result;
  }

  public Extents getExtents() {
    return extents;
  }

  public Offset getOffset() {
    return offset;
  }

  public int getRotation() {
    return rotation;
  }

  public boolean isHorizontalFlip() {
    return horizontalFlip;
  }

  public boolean isVerticalFlip() {
    return verticalFlip;
  }

  public void setExtents(Extents extents) {
    this.extents = extents;
  }

  public void setHorizontalFlip(boolean horizontalFlip) {
    this.horizontalFlip = horizontalFlip;
  }

  public void setOffset(Offset offset) {
    this.offset = offset;
  }

  /**
   * Passing Integer.MIN_VALUE makes the rotation unset again, dropping rot from the output.
   */
  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public void setVerticalFlip(boolean verticalFlip) {
    this.verticalFlip = verticalFlip;
  }

  @Override
  public String toString() {
    String result = "<a:xfrm"; //$NON-NLS-1$

    if (rotation > Integer.MIN_VALUE) {
      result += " rot=\"" + rotation + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Flips are written only when true and always as "1"; a false flip is left out rather than
    // written as 0.
    if (horizontalFlip) {
      result += " flipH=\"1\""; //$NON-NLS-1$
    }

    if (verticalFlip) {
      result += " flipV=\"1\""; //$NON-NLS-1$
    }

    result += ">"; //$NON-NLS-1$

    // Offset is written before extents, whatever order they had in the input.
    if (offset != null) {
      result += offset.toString();
    }

    if (extents != null) {
      result += extents.toString();
    }

    result += "</a:xfrm>"; //$NON-NLS-1$
    return result;
  }
}
