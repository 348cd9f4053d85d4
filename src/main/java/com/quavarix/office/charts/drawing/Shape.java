/*
 * Models a shape (sp) in a chart drawing, with its text, style and placement attributes. Parsing
 * reads four attributes from the start element and then walks child events until the closing sp
 * tag, building shape properties, non-visual properties, an optional text body and an optional
 * style. Name, id, description, hidden, locking and the text-box flag are forwarded to the
 * non-visual handle, while macro, textlink and the two flags are held here. toString writes these
 * back as a cdr:sp fragment.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.charts.ChartsEnumUtil;
import com.quavarix.office.drawing.ShapeLocking;

import javax.xml.stream.XMLStreamException;

public class Shape implements IAnchorElement, IGroupElement {
  private ShapeProperties shapeProperties = new ShapeProperties();
  private NonVisualShapeParseHandle nonVisualProps = new NonVisualShapeParseHandle();
  /**
   * Optional; when null, no txBody is written and clone leaves it null.
   */
  private ShapeTextBody textBody;
  private ShapeStyle style;
  /**
   * Written as fLocksText="1" only when true.
   */
  private boolean lockText;
  private boolean publish;
  private String macro;
  /**
   * Null means the textlink attribute is omitted on output.
   */
  private String textLink;

  public Shape() { }

  /**
   * Package-private entry for anchor and group parsers; the reader must sit on the sp start
   * element for the attribute reads to see its attributes.
   */
  Shape(InternalXMLStreamReader streamReader) throws XMLStreamException {
    parse(streamReader);
  }

  private void parse(InternalXMLStreamReader streamReader) throws XMLStreamException {
    // A null namespace argument makes StAX match the attribute by local name only; a missing
    // attribute yields null, which keeps macro or textLink absent.
    macro = streamReader.get().getAttributeValue(null, "macro");
    textLink = streamReader.get().getAttributeValue(null, "textlink");

    String locksText = streamReader.get().getAttributeValue(null, "fLocksText");
    String pub = streamReader.get().getAttributeValue(null, "fPublished");

    // An absent or empty flag attribute leaves the false default in place instead of being passed
    // to ChartsEnumUtil.parseBoolean.
    if (locksText != null && locksText.length() > 0) {
      lockText = ChartsEnumUtil.parseBoolean(locksText);
    }
    if (pub != null && pub.length() > 0) {
      publish = ChartsEnumUtil.parseBoolean(pub);
    }

    // Same dispatch as the picture parser: known children go to their own parsers, other events
    // are stepped over, and the closing sp test runs before next(). The method therefore returns
    // with the reader on that end event.
    while (true) {
      if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("spPr")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        shapeProperties = new ShapeProperties(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("nvSpPr")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        nonVisualProps = new NonVisualShapeParseHandle(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("txBody")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        textBody = new ShapeTextBody(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("style")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        style = new ShapeStyle(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("extLst")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
        while (!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("extLst")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
          streamReader.get().next();
        }
      }
      if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("sp")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        return;
      }
      streamReader.get().next();
    }
  }

  @Override
  public Shape clone() {
    // Shape properties and non-visual properties are cloned without null checks; the text body and
    // style are cloned only when present.
    Shape newShape = new Shape();
    newShape.shapeProperties = shapeProperties.clone();
    newShape.nonVisualProps = nonVisualProps.clone();
    if (textBody != null) {
      newShape.textBody = textBody.clone();
    }
    if (style != null) {
      newShape.style = style.clone();
    }
    newShape.lockText = lockText;
    newShape.publish = publish;
    newShape.macro = macro;
    newShape.textLink = textLink;
    return newShape;
  }

  public String getDescription() {
    return nonVisualProps.getNonVisualProperties().getDescription();
  }

  public String getID() {
    return nonVisualProps.getNonVisualProperties().getID();
  }

  /**
   * Locking and the text-box flag come from the shape-specific part of the non-visual handle;
   * name, id, description and hidden come from its general properties.
   */
  public ShapeLocking getLocking() {
    return nonVisualProps.getShapeHandle().getShapeLocking();
  }

  public String getMacro() {
    return macro;
  }

  public String getName() {
    return nonVisualProps.getNonVisualProperties().getName();
  }

  public ShapeProperties getShapeProperties() {
    return shapeProperties;
  }

  public ShapeStyle getStyle() {
    return style;
  }

  public ShapeTextBody getTextBody() {
    return textBody;
  }

  public String getTextLink() {
    return textLink;
  }

  public boolean isHidden() {
    return nonVisualProps.getNonVisualProperties().isHidden();
  }

  public boolean isLockText() {
    return lockText;
  }

  public boolean isPublish() {
    return publish;
  }

  public boolean isTextBox() {
    return nonVisualProps.getShapeHandle().isTxBox();
  }

  public void setDescription(String description) {
    nonVisualProps.getNonVisualProperties().setDescription(description);
  }

  public void setHidden(boolean hidden) {
    nonVisualProps.getNonVisualProperties().setHidden(hidden);
  }

  public void setID(String id) {
    nonVisualProps.getNonVisualProperties().setID(id);
  }

  public void setLockText(boolean value) {
    lockText = value;
  }

  public void setLocking(ShapeLocking shapeLocks) {
    nonVisualProps.getShapeHandle().setShapeLocking(shapeLocks);
  }

  public void setMacro(String macro) {
    this.macro = macro;
  }

  public void setName(String name) {
    nonVisualProps.getNonVisualProperties().setName(name);
  }

  public void setPublish(boolean publish) {
    this.publish = publish;
  }

  public void setStyle(ShapeStyle style) {
    this.style = style;
  }

  public void setTextBody(ShapeTextBody textBody) {
    this.textBody = textBody;
  }

  public void setTextBox(boolean textBox) {
    nonVisualProps.getShapeHandle().setTxBox(textBox);
  }

  public void setTextLink(String textLink) {
    this.textLink = textLink;
  }

  @Override
  public String toString() {
    // Attributes go in the order macro, textlink, fLocksText, fPublished; example: textLink "A1"
    // with lockText true gives <cdr:sp textlink="A1" fLocksText="1">.
    String attributes = "";

    if (macro != null) {
      attributes = " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
    }
    if (textLink != null) {
      attributes += " textlink=\"" + Util.encodeEscapeCharacters(textLink) + "\"";
    }
    if (lockText) {
      attributes += " fLocksText=\"1\"";
    }
    if (publish) {
      attributes += " fPublished=\"1\"";
    }
    String s = "<cdr:sp" + attributes + ">";
    String s1 = nonVisualProps.toString();
    // Leaves out the non-visual part when its text is exactly the empty element pair.
    if (!s1.equals("<cdr:nvSpPr></cdr:nvSpPr>")) {
      s += s1;
    }
    s1 = shapeProperties.toString();
    if (!ShapeProperties.isEmpty(s1)) {
      s += s1;
    }
    // Style is written before txBody, and both follow nvSpPr and spPr, whatever order they had in
    // the parsed input.
    if (style != null) {
      s += style.toString();
    }
    if (textBody != null) {
      s += textBody.toString();
    }
    s += "</cdr:sp>";

    return s;
  }
}
