/*
 * Reads and writes a chart drawing's graphic frame (cdr:graphicFrame), which holds at most one
 * graphic: a picture, chart, diagram or locked canvas. Parsing walks the StAX stream from the
 * frame's start tag to its end tag, taking the macro and fPublished attributes, the transform, the
 * non-visual properties and the graphic. Charts and diagrams are not inline; they are loaded from
 * separate package parts, found through the reader's relationships and the shared office
 * document's file table. Name, ID, description, hidden flag and locking live in nested non-visual
 * property objects, which the accessors reach through. toString writes the XML back; for charts
 * and diagrams it writes only relationship ids and registers the object in SharedObjects as a side
 * effect.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.SharedOfficeDocument;
import com.quavarix.office.Util;
import com.quavarix.office.charts.ChartSpace;
import com.quavarix.office.charts.ChartsEnumUtil;
import com.quavarix.office.diagrams.Diagram;
import com.quavarix.office.drawing.GraphicFrameLocking;
import com.quavarix.office.drawing.GraphicObject;
import com.quavarix.office.drawing.LockedCanvas;

import javax.xml.stream.XMLStreamException;

public class GraphicFrame implements IAnchorElement, IGroupElement
{
  /**
   * Position and size from cdr:xfrm; null when the frame had none, and toString then writes no
   * transform.
   */
  private Transform2D transform;
  /**
   * Written as fPublished="1" only when true; false is the default and is never written.
   */
  private boolean publish;
  private String macro;
  /**
   * Starts as an empty object and is only ever replaced, never set to null, so the delegating
   * accessors below need no null check.
   */
  private GraphicFrameNonVisualProperties nonVisualProperties = new GraphicFrameNonVisualProperties();
  /**
   * Stays null when parsing finds no recognised content, or finds a chart or diagram whose parts
   * cannot be resolved; toString then writes no a:graphic.
   */
  private GraphicObject graphicObject;

  public GraphicFrame()
  {
  }

  /**
   * Expects the reader on the cdr:graphicFrame start tag, since the attributes are read from the
   * current event, and leaves it on the matching end tag.
   */
  GraphicFrame(InternalXMLStreamReader reader) throws XMLStreamException
  {
    this.parse(reader);
  }

  /**
   * Keeps the caller's object itself; the frame and the caller share one graphic.
   */
  public GraphicFrame(GraphicObject graphicObject)
  {
    this.graphicObject = graphicObject;
  }

  private void parse(InternalXMLStreamReader reader) throws XMLStreamException
  {
    // A null namespace makes getAttributeValue match the attribute by local name only, so an
    // unprefixed macro or fPublished is found.
    String namespace = null;

    this.macro = reader.get().getAttributeValue(namespace, "macro");

    String published;
    published = reader.get().getAttributeValue(namespace, "fPublished");
    // An absent or empty fPublished leaves publish false.
    if (published != null && published.length() > 0)
      this.publish = ChartsEnumUtil.parseBoolean(published);

    // Each branch hands the reader to a child constructor that advances it; the loop then checks
    // the event it was left on before stepping on.
    while (true)
    {
      if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("graphic")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
      {
        // Scans inside a:graphic until its end tag; the break below leaves the reader on that end
        // tag, and the outer loop steps past it.
        while (true)
        {
          if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("graphicData")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
          {
            // A picture or locked canvas is read inline. A chart or diagram lives in its own
            // parts, named by relationships of this drawing part, and is read from them.
            while ((!reader.get().isEndElement()) || (reader.get().getLocalName() == null) || (reader.get().getNamespaceURI() == null) || (!reader.get().getLocalName().equals("graphicData")) || (!reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
            {
              if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("pic")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")))
              {
                this.graphicObject = new com.quavarix.office.drawing.Picture(reader);
              }
              else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("chart")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
              {
                // The chart part is named by the r:id attribute; if it cannot be resolved,
                // graphicObject keeps whatever it held before.
                String chartPath = partPath(reader, "id");
                if (chartPath != null)
                  this.graphicObject = new ChartSpace(partData(chartPath), partRelationship(chartPath));
              }
              else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("relIds")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")))
              {
                // A diagram is split over four parts named by r:dm, r:lo, r:qs and r:cs; it is
                // built only when all four resolve, otherwise graphicObject is left as it was.
                String dataModelPath = partPath(reader, "dm");
                String layoutPath = partPath(reader, "lo");
                String stylePath = partPath(reader, "qs");
                String colorsPath = partPath(reader, "cs");
                if (dataModelPath != null && layoutPath != null && stylePath != null && colorsPath != null)
                  this.graphicObject = new Diagram(partData(dataModelPath), partData(layoutPath), partData(stylePath), partData(colorsPath),
                      partRelationship(dataModelPath), partRelationship(layoutPath), partRelationship(stylePath), partRelationship(colorsPath));
              }
              else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("lockedCanvas")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas")))
              {
                this.graphicObject = new LockedCanvas(reader);
              }
              // Steps past every event, including the end tag a child reader stops on, until the
              // graphicData end tag ends the loop.
              reader.get().next();
            }
          }

          if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("graphic")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
            break;
          reader.get().next();
        }
      }
      else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("xfrm")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
      {
        // Only xfrm and nvGraphicFramePr in the chartDrawing namespace are taken here; same-named
        // elements in other namespaces are passed over.
        this.transform = new Transform2D(reader);
      }
      else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("nvGraphicFramePr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
      {
        this.nonVisualProperties = new GraphicFrameNonVisualProperties(reader);
      }
      else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
      {
        while ((!reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
        {
          reader.get().next();
        }
      }

      // Returning on the end tag, without stepping past it, lets a caller such as GroupShape
      // continue from this event.
      if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("graphicFrame")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        return;
      reader.get().next();
    }
  }

  /**
   * The package path of the part that the r: attribute of the current element names through this
   * drawing part's relationships, or null when the reader has none, the id is not among them or
   * the part is not in the package. A target of ../charts/chart2.xml under a folder named word
   * gives word/charts/chart2.xml.
   */
  private static String partPath(InternalXMLStreamReader reader, String attributeName)
  {
    // The attribute is looked up in the relationships namespace, so r:id, r:dm and the others are
    // found whatever prefix the document gives that namespace.
    String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", attributeName);
    if (id == null || reader.getRelationship() == null || reader.getRelationship().getItems().get(id) == null)
      return null;
    String path = SharedOfficeDocument.getInstance().getOfficeDocument().getMainDocumentFolderName() + "/"
        + Util.trim(Util.trim(reader.getRelationship().getItems().get(id).getTarget(), "."), "/");
    // Checking the file table here means callers only get a path for a part that can actually be
    // read.
    return (partData(path) != null) ? path : null;
  }

  private static byte[] partData(String path)
  {
    // Looks the path up in the shared document's input file table; partPath and partRelationship
    // treat a null result as a missing part.
    return SharedOfficeDocument.getInstance().getOfficeDocument().getInputFileTable().get(path);
  }

  /**
   * A part's own relationships are optional; without them the part is read with none.
   */
  private static Relationship partRelationship(String path) throws XMLStreamException
  {
    // The part's relationship file path is derived from the part path by
    // Util.getRelationshipFilePath.
    byte[] data = partData(Util.getRelationshipFilePath(path));
    return (data != null) ? new Relationship(data) : null;
  }

  @Override
  public GraphicFrame clone()
  {
    // The graphic and transform are cloned only when present, the non-visual properties always;
    // macro is shared, as strings are immutable.
    GraphicFrame graphicFrame = new GraphicFrame();
    if (this.graphicObject != null)
      graphicFrame.graphicObject = this.graphicObject.clone();
    if (this.transform != null)
      graphicFrame.transform = this.transform.clone();
    graphicFrame.nonVisualProperties = this.nonVisualProperties.clone();
    graphicFrame.publish = this.publish;
    graphicFrame.macro = this.macro;
    return graphicFrame;
  }

  public String getDescription()
  {
    // Name, ID, description and hidden live in the cdr:cNvPr properties; these getters and setters
    // read and change that nested object in place.
    return this.nonVisualProperties.getNonVisualProperties().getDescription();
  }

  public GraphicObject getGraphicObject()
  {
    return this.graphicObject;
  }

  public String getID()
  {
    return this.nonVisualProperties.getNonVisualProperties().getID();
  }

  public GraphicFrameLocking getLocking()
  {
    // Locking lives in cNvGraphicFramePr, a different nested object from the one holding name and
    // ID.
    return this.nonVisualProperties.getNonVisualDrawingProperties().getLocking();
  }

  public String getMacro()
  {
    return this.macro;
  }

  public String getName()
  {
    return this.nonVisualProperties.getNonVisualProperties().getName();
  }

  public Transform2D getTransform2D()
  {
    return this.transform;
  }

  public boolean isHidden()
  {
    return this.nonVisualProperties.getNonVisualProperties().isHidden();
  }

  public boolean isPublish()
  {
    return this.publish;
  }

  public void setDescription(String description)
  {
    this.nonVisualProperties.getNonVisualProperties().setDescription(description);
  }

  public void setGraphicObject(GraphicObject graphicObject)
  {
    this.graphicObject = graphicObject;
  }

  public void setHidden(boolean hidden)
  {
    this.nonVisualProperties.getNonVisualProperties().setHidden(hidden);
  }

  public void setID(String id)
  {
    this.nonVisualProperties.getNonVisualProperties().setID(id);
  }

  public void setLocking(GraphicFrameLocking locking)
  {
    this.nonVisualProperties.getNonVisualDrawingProperties().setLocking(locking);
  }

  public void setMacro(String macro)
  {
    this.macro = macro;
  }

  public void setName(String name)
  {
    this.nonVisualProperties.getNonVisualProperties().setName(name);
  }

  public void setPublish(boolean publish)
  {
    this.publish = publish;
  }

  public void setTransform2D(Transform2D transform)
  {
    this.transform = transform;
  }

  @Override
  public String toString()
  {
    String xml;
    // A null macro writes no attribute; otherwise its special characters are escaped by
    // Util.encodeEscapeCharacters before it goes in quotes.
    if (this.macro != null)
      xml = " macro=\"" + Util.encodeEscapeCharacters(this.macro) + "\"";
    else
      xml = "";
    if (this.publish)
      xml = xml + " fPublished=\"1\"";

    xml = "<cdr:graphicFrame" + xml + ">";

    String nvProperties = this.nonVisualProperties.toString();
    // The non-visual block is left out when its text matches what
    // GraphicFrameNonVisualProperties.isEmpty tests for.
    if (!GraphicFrameNonVisualProperties.isEmpty(nvProperties))
      xml = xml + nvProperties;
    if (this.transform != null)
      xml = xml + this.transform.toString();
    if (this.graphicObject != null)
    {
      String uri;
      // The uri tells a reader what graphicData holds; any object that is not a chart, diagram or
      // locked canvas is labelled as a picture.
      if ((this.graphicObject instanceof ChartSpace))
        uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
      else if ((this.graphicObject instanceof Diagram))
        uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
      else if ((this.graphicObject instanceof LockedCanvas))
        uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
      else
        uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
      xml = xml + "<a:graphic>";

      String graphicData = "<a:graphicData " + uri + ">";
      xml = xml + graphicData;
      if ((this.graphicObject instanceof ChartSpace))
      {
        SharedObjects sharedObjects = SharedObjects.getInstance();
        // Only a reference to the chart goes inline. Part name and id both come from the chart's
        // hashCode: a hashCode of 4711 gives target charts/chart4711.xml and id rId4711, so the
        // same chart object gives the same name on each call.
        RelationshipItem ri = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart" + this.graphicObject.hashCode() + ".xml");

        ri.setID("rId" + this.graphicObject.hashCode());
        // Each call registers the chart in the shared SharedObjects map under this relationship,
        // so the registration exists only once toString has run.
        sharedObjects.getCharts().put(ri, this.graphicObject);

        String referenceId = "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + ri.getID() + "\"/>";

        xml = xml + referenceId;
      }
      else
      {
        if ((this.graphicObject instanceof Diagram))
        {
          SharedObjects sharedObjects = SharedObjects.getInstance();
          Diagram diagram = (Diagram)this.graphicObject;
          // The diagram is registered under a diagramLayout relationship named from its hashCode,
          // with target diagrams/layout<hash>.xml.
          RelationshipItem ri = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout" + this.graphicObject.hashCode() + ".xml");

          ri.setID("rId" + diagram.hashCode());

          sharedObjects.addDiagram(ri, diagram);

          // Each of the four relIds is rId plus the hashCode of that sub-part, so the same
          // sub-part objects give the same ids each time.
          String dataModelId = "rId" + diagram.getDataModel().hashCode();
          String layoutId = "rId" + diagram.getLayout().hashCode();
          String styleId = "rId" + diagram.getStyle().hashCode();
          String colorsId = "rId" + diagram.getColorTransform().hashCode();

          String referenceId = "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\"" + dataModelId + "\" r:lo=\"" + layoutId + "\" r:qs=\"" + styleId + "\" r:cs=\"" + colorsId + "\" /> ";

          xml = xml + referenceId;
        }
        else
        {
          // Pictures and locked canvases serialise themselves inline inside graphicData.
          xml = xml + this.graphicObject.toString();
        }
      }

      xml = xml + "</a:graphicData>";

      xml = xml + "</a:graphic>";
    }

    xml = xml + "</cdr:graphicFrame>";

    return xml;
  }
}
