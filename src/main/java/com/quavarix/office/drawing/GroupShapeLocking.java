package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The GroupShapeLocking class represents the locking properties of a group
 * shape.
 *
 *
 */
public class GroupShapeLocking
{
  /** Disallow showing adjust handles */
  private boolean disallowShowingAdjustHandles;

  /** Disallow arrowhead changes */
  private boolean disallowArrowheadChanges;

  /** Disallow aspect ratio change */
  private boolean disallowAspectRatioChange;

  /** Disallow shape type change */
  private boolean disallowShapeTypeChange;

  /** Disallow crop changes */
  private boolean disallowCropChanges;

  /** Disallow point editing */
  private boolean disallowShapePointEditing;

  /** Disallow grouping */
  private boolean disallowGrouping;

  /** Disallow move */
  private boolean disallowMove;

  /** Disallow resize */
  private boolean disallowResize;

  /** Disallow rotation */
  private boolean disallowRotation;

  /** Disallow selection */
  private boolean disallowSelection;

  /** Creates a new GroupShapeLocking object. */
  public GroupShapeLocking() {}

/**
 * Expects the reader on the start tag of a:grpSpLocks, and leaves it on the matching end tag.
 */
public GroupShapeLocking(final InternalXMLStreamReader reader) throws XMLStreamException
  {
parse(reader);
  }

  /**
   * All eleven attributes are read before the reader moves. StAX exposes attributes only while the
   * current event is the start element, and getAttributeValue throws IllegalStateException on
   * other events.
   */
  private void parse(final InternalXMLStreamReader reader) throws XMLStreamException
  {
XMLStreamReader xmlReader = reader.get();

String attr_NoAdjustHandles = null;
attr_NoAdjustHandles = xmlReader.getAttributeValue(null, "noAdjustHandles");

String attr_NoChangeArrowheads = null;
attr_NoChangeArrowheads = reader.get().getAttributeValue(null, "noChangeArrowheads");

String attr_NoChangeAspect = null;
attr_NoChangeAspect = reader.get().getAttributeValue(null, "noChangeAspect");

String attr_NoChangeShapeType = null;
attr_NoChangeShapeType = reader.get().getAttributeValue(null, "noChangeShapeType");

String attr_NoCrop = null;
attr_NoCrop = reader.get().getAttributeValue(null, "noCrop");

String attr_NoEditPoints = null;
attr_NoEditPoints = reader.get().getAttributeValue(null, "noEditPoints");

String attr_NoGrp = null;
attr_NoGrp = reader.get().getAttributeValue(null, "noGrp");

String attr_NoMove = null;
attr_NoMove = reader.get().getAttributeValue(null, "noMove");

String attr_NoResize = null;
attr_NoResize = reader.get().getAttributeValue(null, "noResize");

String attr_NoRot = null;
attr_NoRot = reader.get().getAttributeValue(null, "noRot");

String attr_NoSelect = null;
attr_NoSelect = reader.get().getAttributeValue(null, "noSelect");

    // A missing or empty attribute leaves its flag at the field default of false. Only attributes
    // that are present are converted, via DrawingEnumUtil.parseBoolean.
    if((attr_NoAdjustHandles != null) && (attr_NoAdjustHandles.length() > 0))
    {
disallowShowingAdjustHandles = DrawingEnumUtil.parseBoolean(attr_NoAdjustHandles);
    }

    if((attr_NoChangeArrowheads != null) && (attr_NoChangeArrowheads.length() > 0))
    {
disallowArrowheadChanges = DrawingEnumUtil.parseBoolean(attr_NoChangeArrowheads);
    }

    if((attr_NoChangeAspect != null) && (attr_NoChangeAspect.length() > 0))
    {
disallowAspectRatioChange = DrawingEnumUtil.parseBoolean(attr_NoChangeAspect);
    }

    if((attr_NoChangeShapeType != null) && (attr_NoChangeShapeType.length() > 0))
    {
disallowShapeTypeChange = DrawingEnumUtil.parseBoolean(attr_NoChangeShapeType);
    }

    if((attr_NoCrop != null) && (attr_NoCrop.length() > 0))
    {
disallowCropChanges = DrawingEnumUtil.parseBoolean(attr_NoCrop);
    }

    if((attr_NoEditPoints != null) && (attr_NoEditPoints.length() > 0))
    {
disallowShapePointEditing = DrawingEnumUtil.parseBoolean(attr_NoEditPoints);
    }

    if((attr_NoGrp != null) && (attr_NoGrp.length() > 0))
    {
disallowGrouping = DrawingEnumUtil.parseBoolean(attr_NoGrp);
    }

    if((attr_NoMove != null) && (attr_NoMove.length() > 0))
    {
disallowMove = DrawingEnumUtil.parseBoolean(attr_NoMove);
    }

    if((attr_NoResize != null) && (attr_NoResize.length() > 0))
    {
disallowResize = DrawingEnumUtil.parseBoolean(attr_NoResize);
    }

    if((attr_NoRot != null) && (attr_NoRot.length() > 0))
    {
disallowRotation = DrawingEnumUtil.parseBoolean(attr_NoRot);
    }

    if((attr_NoSelect != null) && (attr_NoSelect.length() > 0))
    {
disallowSelection = DrawingEnumUtil.parseBoolean(attr_NoSelect);
    }

     
    // The loop starts on the start tag itself, with no initial next(). A self-closing
    // <a:grpSpLocks/> still reports a separate end event, which the check below matches.
    while(true)
    {
        // Extension list content is not stored. Its events are only stepped over.
        if(reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {

            while(!(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
            {
            reader.get().next();
            }
        }

        // The loop ends on the grpSpLocks end tag, so the caller resumes from there.
        if(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("grpSpLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
        {
        break;
        }

    reader.get().next();
    }
  }

  /**
   * Returns a cloned instance of this object.
   *
   * @return clone copy
   */
  @Override
  public GroupShapeLocking clone()
  {
// Every one of the eleven flags is copied. A new flag must be added here, in parse and in
// toString, or it will be lost on clone or save.
GroupShapeLocking element = new GroupShapeLocking();

element.disallowArrowheadChanges = disallowArrowheadChanges;
element.disallowAspectRatioChange = disallowAspectRatioChange;
element.disallowCropChanges = disallowCropChanges;
element.disallowGrouping = disallowGrouping;
element.disallowMove = disallowMove;
element.disallowResize = disallowResize;
element.disallowRotation = disallowRotation;
element.disallowSelection = disallowSelection;
element.disallowShapePointEditing = disallowShapePointEditing;
element.disallowShapeTypeChange = disallowShapeTypeChange;
element.disallowShowingAdjustHandles = disallowShowingAdjustHandles;

return element;
  }

  /**
   * Returns the disallow arrow head change.
   *
   * @return value
   */
  public boolean isDisallowArrowheadChanges()
  {
return disallowArrowheadChanges;
  }

  /**
   * Returns the disallow aspect ratio change.
   *
   * @return value
   */
  public boolean isDisallowAspectRatioChange()
  {
return disallowAspectRatioChange;
  }

  /**
   * Returns the disallow crop changes.
   *
   * @return value
   */
  public boolean isDisallowCropChanges()
  {
return disallowCropChanges;
  }

  /**
   * Returns the disallow grouping.
   *
   * @return grouping
   */
  public boolean isDisallowGrouping()
  {
return disallowGrouping;
  }

  /**
   * Returns the disallow move.
   *
   * @return move
   */
  public boolean isDisallowMove()
  {
return disallowMove;
  }

  /**
   * Returns the disallow resize.
   *
   * @return resize
   */
  public boolean isDisallowResize()
  {
return disallowResize;
  }

  /**
   * Returns the disallow rotation.
   *
   * @return rotation
   */
  public boolean isDisallowRotation()
  {
return disallowRotation;
  }

  /**
   * Returns the disallow selection.
   *
   * @return selection
   */
  public boolean isDisallowSelection()
  {
return disallowSelection;
  }

  /**
   * Returns the disallow point editing.
   *
   * @return editing
   */
  public boolean isDisallowShapePointEditing()
  {
return disallowShapePointEditing;
  }

  /**
   * Returns the disallow shape type change.
   *
   * @return value
   */
  public boolean isDisallowShapeTypeChange()
  {
return disallowShapeTypeChange;
  }

  /**
   * Returns the disallow showing adjust handles.
   *
   * @return handles
   */
  public boolean isDisallowShowingAdjustHandles()
  {
return disallowShowingAdjustHandles;
  }

  /**
   * Sets the disallow arrow head change.
   *
   * @param value the new value
   */
  public void setDisallowArrowheadChanges(final boolean value)
  {
disallowArrowheadChanges = value;
  }

  /**
   * Sets the disallow aspect ratio change.
   *
   * @param value the new value
   */
  public void setDisallowAspectRatioChange(final boolean value)
  {
disallowAspectRatioChange = value;
  }

  /**
   * Sets the disallow crop changes.
   *
   * @param value the new value
   */
  public void setDisallowCropChanges(final boolean value)
  {
disallowCropChanges = value;
  }

  /**
   * Sets the disallow grouping.
   *
   * @param value the new value
   */
  public void setDisallowGrouping(final boolean value)
  {
disallowGrouping = value;
  }

  /**
   * Sets the disallow move.
   *
   * @param value the new value
   */
  public void setDisallowMove(final boolean value)
  {
disallowMove = value;
  }

  /**
   * Sets the disallow resize.
   *
   * @param value the new value
   */
  public void setDisallowResize(final boolean value)
  {
disallowResize = value;
  }

  /**
   * Sets the disallow rotation.
   *
   * @param value the new value
   */
  public void setDisallowRotation(final boolean value)
  {
disallowRotation = value;
  }

  /**
   * Sets the disallow selection.
   *
   * @param value the new value
   */
  public void setDisallowSelection(final boolean value)
  {
disallowSelection = value;
  }

  /**
   * Sets the disallow point editing.
   *
   * @param value the new value
   */
  public void setDisallowShapePointEditing(final boolean value)
  {
disallowShapePointEditing = value;
  }

  /**
   * Sets the disallow shape type change.
   *
   * @param value the new value
   */
  public void setDisallowShapeTypeChange(final boolean value)
  {
disallowShapeTypeChange = value;
  }

  /**
   * Sets the disallow showing adjust handles.
   *
   * @param value the new value
   */
  public void setDisallowShowingAdjustHandles(final boolean value)
  {
disallowShowingAdjustHandles = value;
  }

  /**
   * Returns XML representation of this object.
   *
   * @return XML
   */
  @Override
  public String toString()
  {
    // Only flags that are true are written, always as "1", and false flags are left out entirely.
    // This means an explicit "0" in the source is not reproduced. With only move and resize
    // locked, the output is <a:grpSpLocks noMove="1" noResize="1"/>. With no flags set, it is
    // <a:grpSpLocks/>.
    String xml = "";

    if(disallowShowingAdjustHandles)
    {
xml += " noAdjustHandles=\"1\"";
    }

    if(disallowArrowheadChanges)
    {
xml += " noChangeArrowheads=\"1\"";
    }

    if(disallowAspectRatioChange)
    {
xml += " noChangeAspect=\"1\"";
    }

    if(disallowShapeTypeChange)
    {
xml += " noChangeShapeType=\"1\"";
    }

    if(disallowCropChanges)
    {
xml += " noCrop=\"1\"";
    }

    if(disallowShapePointEditing)
    {
xml += " noEditPoints=\"1\"";
    }

    if(disallowGrouping)
    {
xml += " noGrp=\"1\"";
    }

    if(disallowMove)
    {
xml += " noMove=\"1\"";
    }

    if(disallowResize)
    {
xml += " noResize=\"1\"";
    }

    if(disallowRotation)
    {
xml += " noRot=\"1\"";
    }

    if(disallowSelection)
    {
xml += " noSelect=\"1\"";
    }

// Attributes come out in the fixed order of the checks above, not in the order they were parsed.
return("<a:grpSpLocks" + xml + "/>");
  }
}
