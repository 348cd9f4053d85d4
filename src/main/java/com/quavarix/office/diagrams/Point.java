/*
 * Represents a diagram data-model point, a dgm:pt element, with its model id, type, optional
 * connection id, and optional property set, shape properties and text body. The reader constructor
 * pulls the attributes from the start tag, then walks the stream. It hands prSet, spPr and t start
 * tags to the PropertySet, DiagramShapeProperties and TextBody constructors until the pt end tag
 * arrives. toString rebuilds the element from these fields, and clone copies them, cloning each
 * child object through its own clone.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Point {

  /**
   * Created empty by the constructor and dereferenced without a null check in clone and toString,
   * so it is expected never to be null.
   */
  private DiagramShapeProperties diagramShapeProperties;

  private PropertySet propertySet;

  private TextBody textBody;

  /**
   * Written as cxnId only when non-null; parse leaves it null when the attribute is absent.
   */
  private String connectionId;

  /**
   * parse assigns it even when the modelId attribute is missing, which stores null and suppresses
   * the attribute on output.
   */
  private String modelId;

  private PointType type;

  public Point() {
    diagramShapeProperties = new DiagramShapeProperties();
    type = PointType.NONE;
  }

  /* package */Point(final InternalXMLStreamReader reader) throws XMLStreamException {
    this();
    // The reader must be positioned on the pt start tag, since parse reads attributes from the
    // current event before advancing.
    parse(reader);
  }

  private void parse(final InternalXMLStreamReader reader) throws XMLStreamException {
    // connection id attribute
    String value = null;
    value = reader.get().getAttributeValue(null, "cxnId");

    if (value != null)
      setConnectionID(value);

    // model ID attribute
    value = reader.get().getAttributeValue(null, "modelId");

    setModelID(value);

    // type attribute
    value = reader.get().getAttributeValue(null, "type");

    if (value != null && value.length() > 0) {
      // The match is exact and case-sensitive: "parTrans" gives PARENT_TRANSITION, and an unlisted
      // token gives NONE, which toString then omits.
      final PointType pointType = value != null && value.equals("asst") ? PointType.ASSISTANT_ELEMENT
                              : value.equals("doc") ? PointType.DOCUMENT
                              : value.equals("node") ? PointType.NODE
                              : value.equals("parTrans") ? PointType.PARENT_TRANSITION
                              : value.equals("pres") ? PointType.PRESENTATION
                              : value.equals("sibTrans") ? PointType.SIBLING_TRANSITION
                              : PointType.NONE;

      setType(pointType);
    }

    // Child elements are recognised only in the diagram namespace, and each child constructor
    // consumes its own part of the shared reader. Whatever event it leaves current is then tested
    // against the pt end tag before the next advance. A later duplicate prSet, spPr or t replaces
    // the object built for the earlier one.
    while (true) {
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prSet") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        propertySet = new PropertySet(reader);
      }
      else

      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        diagramShapeProperties = new DiagramShapeProperties(reader);
      }
      else

      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("t") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        textBody = new TextBody(reader);
      }

      if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        // Returns without advancing, leaving the reader on the pt end tag.
        return;
      }

      reader.get().next();
    }
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  @Override
  public Point clone() {
    final Point clone = new Point();

    if (propertySet != null)
      clone.propertySet = propertySet.clone();

    // Called without a guard because the field is expected to be non-null, whereas propertySet and
    // textBody stay null in the clone when they are null in the source.
    clone.diagramShapeProperties = diagramShapeProperties.clone();

    if (textBody != null)
      clone.textBody = textBody.clone();

    clone.connectionId = connectionId;
    clone.modelId = modelId;
    clone.type = type;

    return clone;
  }

  public String getConnectionID() {
    return connectionId;
  }

  public DiagramShapeProperties getDiagramShapeProperties() {
    return diagramShapeProperties;
  }

  public String getModelID() {
    return modelId;
  }

  public PropertySet getPropertySet() {
    return propertySet;
  }

  public TextBody getTextBody() {
    return textBody;
  }

  public PointType getType() {
    return type;
  }

  public void setConnectionID(final String connectionId) {
    this.connectionId = connectionId;
  }

  public void setDiagramShapeProperties(final DiagramShapeProperties diagramShapeProperties) {
    this.diagramShapeProperties = diagramShapeProperties;
  }

  public void setModelID(final String modelId) {
    this.modelId = modelId;
  }

  public void setPropertySet(final PropertySet propertySet) {
    this.propertySet = propertySet;
  }

  public void setTextBody(final TextBody textBody) {
    this.textBody = textBody;
  }

  public void setType(final PointType type) {
    this.type = type;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Output order is modelId, type and cxnId, followed by the prSet, spPr and t children.
    // Example: modelId "1", type NODE and no connection id give <dgm:pt modelId="1" type="node">,
    // then the shape properties, then </dgm:pt>.
    String content = "";

    if (modelId != null)
      content += " modelId=\"" + Util.encodeEscapeCharacters(modelId) + "\"";

    if (type != PointType.NONE)
      content += " type=\"" + (type == PointType.ASSISTANT_ELEMENT ? "asst"
                              : type == PointType.DOCUMENT ? "doc"
                              : type == PointType.NODE ? "node"
                              : type == PointType.PARENT_TRANSITION ? "parTrans"
                              : type == PointType.PRESENTATION ? "pres"
                              : type == PointType.SIBLING_TRANSITION ? "sibTrans"
                              : "NONE") + "\"";

    String out = "<dgm:pt" + content;

    if (connectionId != null)
      out += " cxnId=\"" + Util.encodeEscapeCharacters(connectionId) + "\"";

    out += ">";

    if (propertySet != null)
      out += propertySet.toString();

    // Written unconditionally because the shape properties field is expected to be present on
    // every point.
    out += diagramShapeProperties.toString();

    if (textBody != null)
      out += textBody.toString();

    out += "</dgm:pt>";

    return out;
  }
}
