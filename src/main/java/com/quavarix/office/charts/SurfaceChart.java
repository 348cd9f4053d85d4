/*
 * Holds a surface chart that is read from, and written back as, a c:surfaceChart element. The
 * constructor that takes a reader walks events until the closing surfaceChart tag. On the way it
 * fills the wireframe flag, up to two axis ids, the band formats and the series. Nested bandFmt
 * and ser start tags are handed to the BandFormat and SurfaceChartSerie constructors, which read
 * from the same event stream. Axis ids use -1 to mean unset, and both the parser and toString
 * depend on that. clone fills the copy's lists with clones of each element rather than the same
 * objects.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class SurfaceChart
    extends Chart
{
  /**
   * Written out only when true; false is the state of a new chart and is expressed by leaving the
   * element out.
   */
  private boolean wireframe;
  /**
   * -1 marks unset. The first axId read fills this field, the second fills secondAxisID, and any
   * later ones are ignored.
   */
  private long firstAxisID = -1L;
  private long secondAxisID = -1L;
  /**
   * getBandFormats returns this list itself, so callers add or remove band formats through it.
   */
  private List<BandFormat> bandFormats = new ArrayList();
  private List<SurfaceChartSerie> series = new ArrayList();

  public SurfaceChart() {}

  /**
   * Package-private. It reads from the reader's current event and returns with the reader still on
   * the closing surfaceChart tag, not past it.
   */
  SurfaceChart(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    parseContent(reader);
  }

  private void parseContent(InternalXMLStreamReader reader)
      throws XMLStreamException
  {
    // Each pass tests the current event and then advances one event. Only the closing surfaceChart
    // tag ends the loop.
    for (;;)
    {
      // A match needs a start tag with a non-null local name and a non-null namespace URI equal to
      // the chart namespace. An axId without a namespace, or in another namespace, is skipped.
      if (((reader.get().isStartElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("axId")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
      {
        String str = reader.get().getAttributeValue(null, "val");
        // An absent or empty val leaves both ids unchanged. Example: vals 10, 20 and 30 give first
        // 10 and second 20, and 30 is dropped. A val of -1 leaves the first slot unset, so the
        // next id lands there as well.
        if ((str != null) && (str.length() > 0))
        {
          if (this.firstAxisID == -1L)
          {
            // The value is parsed as a long, so a val that is not a long
            // throws NumberFormatException.
            this.firstAxisID = Long.parseLong(str);
          }
          else if (this.secondAxisID == -1L)
          {
            this.secondAxisID = Long.parseLong(str);
          }
        }
      }
      else
      {
        // These checks sit in the else branch, so a pass that handled an axId does not test them.
        if (((reader.get().isStartElement()) &&
              (reader.get().getLocalName() != null) &&
              (reader.get().getNamespaceURI() != null) &&
              (reader.get().getLocalName().equals("bandFmts")) &&
              (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
        {
          // Scans forward to the closing bandFmts tag and adds a BandFormat for each bandFmt start
          // tag it meets. It stops on that end tag without advancing, so the ser and wireframe
          // checks below see an end tag and do not match.
          for (;;)
          {
            if (((reader.get().isStartElement()) &&
                  (reader.get().getLocalName() != null) &&
                  (reader.get().getNamespaceURI() != null) &&
                  (reader.get().getLocalName().equals("bandFmt")) &&
                  (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) ) {
              this.bandFormats.add(new BandFormat(reader));
            }
            if (((reader.get().isEndElement()) &&
                  (reader.get().getLocalName() != null) &&
                  (reader.get().getNamespaceURI() != null) &&
                  (reader.get().getLocalName().equals("bandFmts")) &&
                  (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) ) {
              break;
            }
            reader.get().next();
          }
        }
        // A ser start tag hands the reader to SurfaceChartSerie, which reads up to its own closing
        // ser tag and leaves the reader there.
        if (((reader.get().isStartElement()) &&
              (reader.get().getLocalName() != null) &&
              (reader.get().getNamespaceURI() != null) &&
              (reader.get().getLocalName().equals("ser")) &&
              (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
        {
          this.series.add(new SurfaceChartSerie(reader));
        }
        else if (((reader.get().isStartElement()) &&
              (reader.get().getLocalName() != null) &&
              (reader.get().getNamespaceURI() != null) &&
              (reader.get().getLocalName().equals("wireframe")) &&
              (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) )
        {
          String str = reader.get().getAttributeValue(null, "val");
          // An empty or missing val keeps the current wireframe value, which is false for a fresh
          // chart.
          if ((str != null) && (str.length() > 0))
          {
            this.wireframe = ChartsEnumUtil.parseBoolean(str);
          }
        }
      }
      // This check runs on every pass after the handlers, so it sees the event wherever a nested
      // reader left it.
      if (((reader.get().isEndElement()) &&
            (reader.get().getLocalName() != null) &&
            (reader.get().getNamespaceURI() != null) &&
            (reader.get().getLocalName().equals("surfaceChart")) &&
            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) ) {
        break;
      }
      reader.get().next();
    }
  }

  @Override
  public SurfaceChart clone()
  {
    // The copy starts from the no-argument constructor, so its lists are new and empty before the
    // clones are added.
    SurfaceChart chart = new SurfaceChart();

    chart.firstAxisID = this.firstAxisID;
    chart.secondAxisID = this.secondAxisID;
    // Band formats and series are cloned in list order, so the copy keeps the same order.
    Iterator iterator = this.bandFormats.iterator();
    while (iterator.hasNext())
    {
      BandFormat bandFormat = (BandFormat)iterator.next();
      chart.bandFormats.add(bandFormat.clone());
    }
    iterator = this.series.iterator();
    while (iterator.hasNext())
    {
      SurfaceChartSerie serie = (SurfaceChartSerie)iterator.next();
      chart.series.add(serie.clone());
    }
    chart.wireframe = this.wireframe;

    return chart;
  }

  /**
   * Returns the internal list, not a copy. Changes made through it show up in toString and clone.
   */
  public List<BandFormat> getBandFormats()
  {
    return this.bandFormats;
  }

  /**
   * Returns -1 when no axId was read or set.
   */
  public long getFirstAxisID()
  {
    return this.firstAxisID;
  }

  public long getSecondAxisID()
  {
    return this.secondAxisID;
  }

  public List<SurfaceChartSerie> getSeries()
  {
    return this.series;
  }

  public boolean isWireframe()
  {
    return this.wireframe;
  }

  public void setFirstAxisID(long firstAxisID)
  {
    this.firstAxisID = firstAxisID;
  }

  public void setSecondAxisID(long secondAxisID)
  {
    this.secondAxisID = secondAxisID;
  }

  public void setWireframe(boolean wireframe)
  {
    this.wireframe = wireframe;
  }

  @Override
  public String toString()
  {
    String str = "";
    // The wireframe child goes directly after the opening tag, and only when the flag is true.
    if (this.wireframe) {
      str = str + "<c:surfaceChart><c:wireframe val=\"1\" />";
    } else {
      str = str + "<c:surfaceChart>";
    }
    // An empty list writes no bandFmts wrapper at all.
    if (this.bandFormats.size() > 0)
    {
      str = str + "<c:bandFmts>";
      for (int i = 0; i < this.bandFormats.size(); i++) {
        str = str + this.bandFormats.get(i).toString();
      }
      str = str + "</c:bandFmts>";
    }
    // The output order is fixed: wireframe, band formats, series, then axis ids, whatever order
    // they were parsed in.
    for (int i = 0; i < this.series.size(); i++) {
      str = str + this.series.get(i).toString();
    }
    // Any negative id counts as unset and is left out. Example: firstAxisID 5 and secondAxisID -1
    // write a single axId with val 5.
    if (this.firstAxisID > -1L) {
      str = str + "<c:axId val=\"" + this.firstAxisID + "\" />";
    }
    if (this.secondAxisID > -1L) {
      str = str + "<c:axId val=\"" + this.secondAxisID + "\" />";
    }
    return str + "</c:surfaceChart>";
  }
}
