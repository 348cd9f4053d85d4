/*
 * Holds a chart title, read from or written as c:title: optional text and layout, an overlay flag,
 * shape properties and text properties. The reader constructor walks events until the closing
 * title tag. It hands tx, layout, spPr and txPr to ChartText, Layout, ChartShapeProperties and
 * TextProperties, which read from the same reader. toString writes text, layout and overlay first.
 * It then adds the shape and text properties only when their serialized form is not the empty
 * form, which it tests with ChartShapeProperties.isEmptyShapeProperties and
 * TextProperties.isEmpty. clone copies each part and leaves null parts null.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Title
{
  private Layout layout;
  /**
   * False on a new title. toString always writes an overlay element, with val 1 or 0.
   */
  private boolean overlay;
  private ChartText chartText;
  /**
   * Both this field and textProperties start as fresh instances and are replaced only by parsed
   * ones, so clone and toString use them without null checks.
   */
  private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

  private TextProperties textProperties = new TextProperties();

  public Title() {}

  /**
   * Package-private. It reads from the reader's current event up to the closing title tag and
   * leaves the reader on that tag.
   */
  Title(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    parseContent(reader);
  }

  private void parseContent(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    for (;;)
    {
      // Each branch needs a start tag in the chart namespace with a non-null local name. Any other
      // event falls through to the end check.
      if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("layout")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        this.layout = new Layout(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("overlay")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        String str = reader.get().getAttributeValue(null, "val");
        if ((str != null) && (str.length() > 0)) {
          // A non-empty val is parsed. A missing val means true, the schema default. An empty val
          // leaves overlay at its current value.
          this.overlay = ChartsEnumUtil.parseBoolean(str);
        } else if (str == null) {
          this.overlay = true;
        }
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("spPr")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        this.chartShapeProperties = new ChartShapeProperties(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("tx")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        this.chartText = new ChartText(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("txPr")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        this.textProperties = new TextProperties(reader);
      }
      // Only the closing title tag in the chart namespace ends the loop. End tags of children are
      // passed over by the next call below.
      if (((reader.get().isEndElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("title")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) ) {
        break;
      }
      reader.get().next();
    }
  }

  @Override
  public Title clone()
  {
    // Starts from the no-argument constructor, whose fresh shape and text properties are then
    // replaced by clones of this title's.
    Title title = new Title();
    if (this.layout != null) {
      title.layout = this.layout.clone();
    }
    title.overlay = this.overlay;
    title.chartShapeProperties = this.chartShapeProperties.clone();
    if (this.chartText != null) {
      title.chartText = this.chartText.clone();
    }
    title.textProperties = this.textProperties.clone();
    return title;
  }

  public ChartShapeProperties getChartShapeProperties()
  {
    return this.chartShapeProperties;
  }

  public ChartText getChartText()
  {
    return this.chartText;
  }

  public Layout getLayout()
  {
    return this.layout;
  }

  public TextProperties getTextProperties()
  {
    return this.textProperties;
  }

  public boolean isOverlay()
  {
    return this.overlay;
  }

  public void setChartText(ChartText chartText)
  {
    this.chartText = chartText;
  }

  public void setLayout(Layout layout)
  {
    this.layout = layout;
  }

  public void setOverlay(boolean overlay)
  {
    this.overlay = overlay;
  }

  @Override
  public String toString()
  {
    String str;
    // When set, the tx part is written right after the opening tag, before layout and overlay.
    if (this.chartText != null) {
      str = "<c:title>" + this.chartText.toString();
    } else {
      str = "<c:title>";
    }
    if (this.layout != null) {
      str = str + this.layout.toString();
    }
    // The overlay element is written in both states, so a parsed title with no overlay element
    // gains one on output. Example: a default title writes overlay with val 0.
    if (this.overlay) {
      str = str + "<c:overlay val=\"1\"/>";
    } else {
      str = str + "<c:overlay val=\"0\"/>";
    }
    // Each optional part is rendered to a string first, and only a non-empty form is appended.
    // Shape XML that isEmptyShapeProperties accepts, or a txPr string that TextProperties.isEmpty
    // matches, is left out.
    String partXml = this.chartShapeProperties.toString();
    if (!ChartShapeProperties.isEmptyShapeProperties(partXml)) {
      str = str + partXml;
    }
    partXml = this.textProperties.toString();
    if (!TextProperties.isEmpty(partXml)) {
      str = str + partXml;
    }
    return str + "</c:title>";
  }
}
