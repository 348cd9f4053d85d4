/*
 * Models a chart drawing group shape (cdr:grpSp): its non-visual properties, its group shape
 * properties and an ordered list of children, which may be connection shapes, graphic frames,
 * pictures, plain shapes or further groups. Parsing hands each child start tag to that child's own
 * reader-based constructor, recursing for nested groups, and collects the results in document
 * order. toString writes the group back with its children in list order, and clone copies the
 * properties and every child.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.GroupShapeLocking;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class GroupShape implements IAnchorElement, IGroupElement
{
  /**
   * Name, ID, description, hidden flag and locking are reached through this object.
   */
  private NonVisualGroupParseHandle nonVisualProperties = new NonVisualGroupParseHandle();
  private GroupShapeProperties shapeProperties = new GroupShapeProperties();

  /**
   * Children in the order read or added; getElements returns this list itself, so changing it
   * changes what toString writes.
   */
  private List<IGroupElement> elements = new ArrayList<>();

  public GroupShape()
  {
  }

  /**
   * Expects the reader on the grpSp start tag and leaves it on the matching end tag.
   */
  GroupShape(InternalXMLStreamReader reader)
    throws XMLStreamException
  {
    parse(reader);
  }

  private void parse(InternalXMLStreamReader reader) throws XMLStreamException
  {
    // Stepping past the group's own start tag first is required: otherwise the loop would see a
    // grpSp start and build a new GroupShape for the same element.
    reader.get().next();
    while (true)
    {
      if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null))
      {
        if ((reader.get().getLocalName().equals("nvGrpSpPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          this.nonVisualProperties = new NonVisualGroupParseHandle(reader);
        }
        else if ((reader.get().getLocalName().equals("grpSpPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          this.shapeProperties = new GroupShapeProperties(reader);
        }
        else if ((reader.get().getLocalName().equals("cxnSp")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          ConnectionShape connectionShape = new ConnectionShape(reader);
          this.elements.add(connectionShape);
        }
        else if ((reader.get().getLocalName().equals("graphicFrame")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          GraphicFrame graphicFrame = new GraphicFrame(reader);
          this.elements.add(graphicFrame);
        }
        else if ((reader.get().getLocalName().equals("grpSp")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          // A nested group returns on its own grpSp end tag; stepping past it and skipping the end
          // check keeps that inner end tag from ending this group.
          GroupShape shape = new GroupShape(reader);
          this.elements.add(shape);
          reader.get().next();
          continue;
        }
        else if ((reader.get().getLocalName().equals("pic")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          Picture picture = new Picture(reader);
          this.elements.add(picture);
        }
        else if ((reader.get().getLocalName().equals("sp")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
          Shape shape = new Shape(reader);
          this.elements.add(shape);
        }
      }

      // Reached for other children once their constructor returns; the next() below then moves
      // past the event they stopped on.
      if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("grpSp")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        break;
      reader.get().next();
    }
  }

  @Override
  public GroupShape clone()
  {
    // Every child is cloned through IGroupElement.clone in the same order; the non-visual
    // properties use copy() instead of clone().
    GroupShape clone = new GroupShape();
    clone.nonVisualProperties = this.nonVisualProperties.copy();
    clone.shapeProperties = this.shapeProperties.clone();

    for (IGroupElement element : this.elements) {
      clone.elements.add(element.clone());
    }

    return clone;
  }

  public String getDescription()
  {
    return this.nonVisualProperties.getProperties().getDescription();
  }

  public List<IGroupElement> getElements()
  {
    return this.elements;
  }

  public String getID()
  {
    return this.nonVisualProperties.getProperties().getID();
  }

  public GroupShapeLocking getLocking()
  {
    return this.nonVisualProperties.getGroupProperties().getGroupShapeLocking();
  }

  public String getName()
  {
    return this.nonVisualProperties.getProperties().getName();
  }

  public GroupShapeProperties getShapeProperties()
  {
    return this.shapeProperties;
  }

  public boolean isHidden()
  {
    return this.nonVisualProperties.getProperties().isHidden();
  }

  public void setDescription(String description)
  {
    this.nonVisualProperties.getProperties().setDescription(description);
  }

  public void setHidden(boolean hidden)
  {
    this.nonVisualProperties.getProperties().setHidden(hidden);
  }

  public void setID(String id)
  {
    this.nonVisualProperties.getProperties().setID(id);
  }

  public void setLocking(GroupShapeLocking locking)
  {
    this.nonVisualProperties.getGroupProperties().setGroupShapeLocking(locking);
  }

  public void setName(String name)
  {
    this.nonVisualProperties.getProperties().setName(name);
  }

  @Override
  public String toString()
  {
    // The non-visual block is left out when it serialises as an empty nvGrpSpPr pair, and the
    // shape properties when GroupShapeProperties.isEmpty says so.
    String props = this.nonVisualProperties.toString();
    boolean empty = props.equals("<cdr:nvGrpSpPr></cdr:nvGrpSpPr>");

    String xml = "<cdr:grpSp>";

    if (!empty)
      xml = xml + props;
    props = this.shapeProperties.toString();
    if (!GroupShapeProperties.isEmpty(props)) {
      xml = xml + props;
    }
    // Children are written after both property blocks, in list order, each by its own toString.
    for (int i = 0; i < this.elements.size(); ++i)
      xml = xml + this.elements.get(i).toString();
    xml = xml + "</cdr:grpSp>";
    return xml;
  }
}
