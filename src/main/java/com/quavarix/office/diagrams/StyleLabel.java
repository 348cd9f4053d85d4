/*
 * Represents one styleLbl entry of a diagram style: a name plus an optional scene, 3D shape and
 * shape style, and text properties that are always present. The package-private constructor reads
 * these from a shared reader; Style.parse calls it for each styleLbl it meets. toString writes the
 * parts back in a fixed order.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class StyleLabel {
  private String name;
  private ShapeStyle style;
  private Scene3D scene3D;
  private Shape3D shape3D;
  /**
   * Starts as an empty TextProperties, so clone and toString use it without a null check. Parsing
   * a txPr replaces it, and no setter can make it null.
   */
  private TextProperties textProperties = new TextProperties();

  public StyleLabel() {
  }

  StyleLabel(InternalXMLStreamReader reader) throws XMLStreamException {
    parse(reader);
  }

  private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
    // The name comes from the current event, so the reader must be on the styleLbl start tag. The
    // loop then stops on the matching end tag and leaves the reader there for the caller to
    // advance.
    name = reader.get().getAttributeValue(null, "name");
    do
    {
      // Each nested element goes to its own constructor with the same reader; if an element
      // repeats, the last one parsed wins.
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
      {
        scene3D = new Scene3D(reader);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
      {
        shape3D = new Shape3D(reader);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
      {
        style = new ShapeStyle(reader);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
      {
        textProperties = new TextProperties(reader);
      }if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("styleLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
      reader.get().next();
    }
    while (true);
  }

  @Override
  public StyleLabel clone() {
    // Every present child object is cloned; textProperties needs no null test because it is never
    // null.
    StyleLabel clone = new StyleLabel();
    if (scene3D != null)
      clone.scene3D = scene3D.clone();

    if (shape3D != null)
      clone.shape3D = shape3D.clone();

    if (style != null) {
      clone.style = style.clone();
    }
    clone.textProperties = textProperties.clone();
    clone.name = name;
    return clone;
  }

  public String getName() {
    return name;
  }

  public Scene3D getScene3D() {
    return scene3D;
  }

  public Shape3D getShape3D() {
    return shape3D;
  }

  public ShapeStyle getStyle() {
    return style;
  }

  public TextProperties getTextProperties() {
    return textProperties;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setScene3D(Scene3D scene_3d) {
    scene3D = scene_3d;
  }

  public void setShape3D(Shape3D shape_3d) {
    shape3D = shape_3d;
  }

  public void setStyle(ShapeStyle style) {
    this.style = style;
  }

  @Override
  public String toString() {
    String ret = "";
    ret = ret + "<dgm:styleLbl";
    if (name != null)
      ret = ret + " name=\"" + Util.encodeEscapeCharacters(name) + "\"";

    ret = ret + ">";
    if (scene3D != null)
      ret = ret + scene3D.toString();

    if (shape3D != null)
      ret = ret + shape3D.toString();

    // txPr is written even when none was parsed, using the default empty TextProperties. Output
    // order is scene3d, sp3d, txPr, style, regardless of the input order.
    ret = ret + textProperties.toString();
    if (style != null)
      ret = ret + style.toString();

    ret = ret + "</dgm:styleLbl>";
    return ret;
  }
}
