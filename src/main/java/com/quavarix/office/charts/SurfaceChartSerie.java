/*
 * Holds one series of a surface chart, read from a c:ser element and written back as one. The
 * reader constructor takes index and order from the val attributes of idx and order. It passes tx,
 * spPr, cat and val elements to the SeriesText, ChartShapeProperties, CategoryAxis and Values
 * constructors, and it stops on the closing ser tag. toString writes the parts in a fixed order
 * and drops unset ones: index or order below zero, null text, category or values, and shape
 * properties that ChartShapeProperties.isEmptyShapeProperties reports as empty. clone copies each
 * non-null part through that part's clone.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SurfaceChartSerie
{
  /**
   * Null until a cat element is read or setCategoryAxis is called; toString and clone skip it
   * while it is null.
   */
  private CategoryAxis categoryAxis;
  private SeriesText seriesText;
  private Values values;
  /**
   * -1 marks unset. toString writes idx and order only for values of zero or more.
   */
  private int index = -1;
  private int order = -1;
  /**
   * Starts as a fresh instance and is replaced only by one built from spPr, so clone and toString
   * use it without a null check.
   */
  private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

  public SurfaceChartSerie() {}

  /**
   * Package-private. SurfaceChart calls it with the reader on a ser start tag, and it returns with
   * the reader on the matching end tag.
   */
  SurfaceChartSerie(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    parseContent(reader);
  }

  private void parseContent(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    for (;;)
    {
      // At most one handler runs per event. A nested part is built from the reader at its start
      // tag, and the end check below then tests wherever that constructor left the reader.
      if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("cat")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        this.categoryAxis = new CategoryAxis(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("idx")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        String str = reader.get().getAttributeValue(null, "val");
        // Integer.parseInt throws NumberFormatException for a val that is not an int, such as 1.5.
        // An absent or empty val keeps -1.
        if ((str != null) && (str.length() > 0)) {
          this.index = Integer.parseInt(str);
        }
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("order")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        String str = reader.get().getAttributeValue(null, "val");
        if ((str != null) && (str.length() > 0)) {
          this.order = Integer.parseInt(str);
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
        this.seriesText = new SeriesText(reader);
      }
      else if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("val")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        this.values = new Values(reader);
      }
      // The loop stops on the closing ser tag rather than past it, so the next call in
      // SurfaceChart's loop is what moves beyond it.
      if (((reader.get().isEndElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("ser")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) ) {
        break;
      }
      reader.get().next();
    }
  }

  @Override
  public SurfaceChartSerie clone()
  {
    // Built from the no-argument constructor, after which every field is set. Parts that are null
    // here stay null in the copy.
    SurfaceChartSerie serie = new SurfaceChartSerie();
    if (this.categoryAxis != null) {
      serie.categoryAxis = this.categoryAxis.clone();
    }
    serie.index = this.index;
    serie.order = this.order;
    serie.chartShapeProperties = this.chartShapeProperties.clone();
    if (this.seriesText != null) {
      serie.seriesText = this.seriesText.clone();
    }
    if (this.values != null) {
      serie.values = this.values.clone();
    }
    return serie;
  }

  public CategoryAxis getCategoryAxis()
  {
    return this.categoryAxis;
  }

  public ChartShapeProperties getChartShapeProperties()
  {
    return this.chartShapeProperties;
  }

  public int getIndex()
  {
    return this.index;
  }

  public int getOrder()
  {
    return this.order;
  }

  public SeriesText getSeriesText()
  {
    return this.seriesText;
  }

  public Values getValues()
  {
    return this.values;
  }

  public void setCategoryAxis(CategoryAxis categoryAxis)
  {
    this.categoryAxis = categoryAxis;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public void setOrder(int order)
  {
    this.order = order;
  }

  public void setSeriesText(SeriesText seriesText)
  {
    this.seriesText = seriesText;
  }

  public void setValues(Values values)
  {
    this.values = values;
  }

  @Override
  public String toString()
  {
    String str;
    // The idx element is joined to the opening tag only when index is zero or more. Example: index
    // 2 with order -1 gives an idx element with val 2 and no order element.
    if (this.index >= 0) {
      str = "<c:ser>" + "<c:idx val=\"" + this.index + "\" />";
    } else {
      str = "<c:ser>";
    }
    if (this.order >= 0) {
      str = str + "<c:order val=\"" + this.order + "\" />";
    }
    // The output order is idx, order, tx, spPr, cat, val, regardless of parse order.
    if (this.seriesText != null) {
      str = str + this.seriesText.toString();
    }
    // The shape XML is rendered first and then tested, so empty shape properties add nothing to
    // the series.
    String shapeXml = this.chartShapeProperties.toString();
    if (!ChartShapeProperties.isEmptyShapeProperties(shapeXml)) {
      str = str + shapeXml;
    }
    if (this.categoryAxis != null) {
      str = str + this.categoryAxis.toString();
    }
    if (this.values != null) {
      str = str + this.values.toString();
    }
    return str + "</c:ser>";
  }
}
