package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The GroupShape class represents a group of drawing elements.
 *
 *
 */
public class GroupShape implements IGroupElement
{
  /** Non Visual Properties */
  private NonVisualGroupShapeParseHandle nonVisualProps = new NonVisualGroupShapeParseHandle();

  /** Shape Properties */
  private GroupShapeProperties shapeProperties = new GroupShapeProperties();

  /** Child elements of the group */
  private List<IGroupElement> elements = new ArrayList<IGroupElement>();

  /** Creates a new GroupShape object. */
  public GroupShape() {}

  /**
   * Expects the reader on the start tag of a:grpSp.
   */
  GroupShape(final InternalXMLStreamReader reader) throws XMLStreamException
  {
parseChildren(reader);
  }

  private void parseChildren(final InternalXMLStreamReader reader) throws XMLStreamException
  {
// Moves past the group's own start tag first. Without this, the grpSp branch below would match
// this group's start tag and recurse into itself.
reader.get().next();
     
    while(true)
    {
        // Each recognised child is parsed by its own constructor, which consumes events up to that
        // child's end tag. Other events are stepped over one at a time. Children are added to the
        // list in document order.
        if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("nvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        nonVisualProps = new NonVisualGroupShapeParseHandle(reader);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("grpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        shapeProperties = new GroupShapeProperties(reader);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        ConnectionShape elem = new ConnectionShape(reader);
        elements.add(elem);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        GraphicFrame elem = new GraphicFrame(reader);
        elements.add(elem);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        // A nested group is parsed recursively and is kept in the same list as the other child
        // types.
        GroupShape elem = new GroupShape(reader);
        elements.add(elem);
        reader.get().next();
        continue;
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        GvmlPicture elem = new GvmlPicture(reader);
        elements.add(elem);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        Shape elem = new Shape(reader);
        elements.add(elem);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("txSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        TextShape elem = new TextShape(reader);
        elements.add(elem);
        }
        else if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {

            while(!(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
            {
            reader.get().next();
            }
        }

        // Parsing stops on an end tag named grpSp in the drawingml namespace. The reader is left
        // on that tag for the caller.
        if(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        break;
        }

    // This advance runs after every check, including just after a child parser returns on its own
    // end tag.
    reader.get().next();
    }
  }

  /**
   * Returns a cloned instance of this object.
   *
   * @return clone copy
   */
  @Override
  public GroupShape clone()
  {
GroupShape element = new GroupShape();

// The properties are copied and each child is cloned one by one in list order, so the clone does
// not share this group's element list.
element.nonVisualProps = nonVisualProps.copy();
element.shapeProperties = shapeProperties.clone();
     
    for(IGroupElement elem: elements)
    {
element.elements.add(elem.clone());
    }

return element;
  }

  /**
   * Returns the alternative text description of the group shape.
   *
   * @return description
   */
  public String getDescription()
  {
// All name, id, description, hidden and locking accessors delegate to nonVisualProps. If no
// nvGrpSpPr element was parsed, they act on the default instance created at construction.
return nonVisualProps.getNonVisualProperties().getDescription();
  }

  /**
   * Returns the group elements.
   *
   * @return elements
   */
  public List<IGroupElement> getElements()
  {
// This returns the live list itself, so adding or removing entries changes what toString writes.
return elements;
  }

  /**
   * Returns the id of the group shape.
   *
   * @return id
   */
  public String getID()
  {
return nonVisualProps.getNonVisualProperties().getShapeId();
  }

  /**
   * Returns the locking properties for this group shape.
   *
   * @return locking
   */
  public GroupShapeLocking getLocking()
  {
return nonVisualProps.getGroupShapeLocks().getGroupShapeLocking();
  }

  /**
   * Returns the name of the group shape.
   *
   * @return name
   */
  public String getName()
  {
return nonVisualProps.getNonVisualProperties().getShapeName();
  }

  /**
   * Returns the group shape properties.
   *
   * @return shape properties
   */
  public GroupShapeProperties getShapeProperties()
  {
return shapeProperties;
  }

  /**
   * Returns the hidden property of the group shape.
   *
   * @return hidden
   */
  public boolean isHidden()
  {
return nonVisualProps.getNonVisualProperties().isHidden();
  }

  /**
   * Sets the alternative text description of the group shape.
   *
   * @param description the description
   */
  public void setDescription(final String description)
  {
nonVisualProps.getNonVisualProperties().setDescription(description);
  }

  /**
   * Sets the hidden property of the group shape.
   *
   * @param hidden whether the group shape is hidden
   */
  public void setHidden(final boolean hidden)
  {
nonVisualProps.getNonVisualProperties().setHidden(hidden);
  }

  /**
   * Sets the id of the group shape.
   *
   * @param id the id
   */
  public void setID(final String id)
  {
nonVisualProps.getNonVisualProperties().setShapeId(id);
  }

  /**
   * Sets the locking properties for this group shape.
   *
   * @param value the locking properties
   */
  public void setLocking(final GroupShapeLocking value)
  {
nonVisualProps.getGroupShapeLocks().setGroupShapeLocking(value);
  }

  /**
   * Sets the name of the group shape.
   *
   * @param name the name
   */
  public void setName(final String name)
  {
nonVisualProps.getNonVisualProperties().setShapeName(name);
  }

  /**
   * Returns XML representation of this object.
   *
   * @return XML
   */
  @Override
  public String toString()
  {
    // Output order is fixed: non-visual properties, then shape properties, then the children in
    // list order. Either property block is left out when it serializes as empty. An empty new
    // group gives <a:grpSp></a:grpSp>.
    String xml = nonVisualProps.toString();
    boolean isEmpty = NonVisualGroupShapeParseHandle.isEmptyElement(xml);
StringBuffer buff = new StringBuffer();
 // The "a" prefix is written with no namespace declaration, so an enclosing element must declare
 // it for the XML to be namespace-valid.
 buff.append("<a:grpSp>");  
      if(!(isEmpty)){
        buff.append(xml);
      } 
      
xml = shapeProperties.toString();

      if(!GroupShapeProperties.isEmpty(xml))
      {
buff.append(xml);
      }

      for (int i = 0 ; i < elements.size(); i++)
      {
        buff.append(elements.get(i).toString());
      }


buff.append("</a:grpSp>");

return(buff.toString());
  }
}
