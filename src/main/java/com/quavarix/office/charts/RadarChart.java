/*
 * Reads a chart-namespace radarChart element from a shared reader into two axis IDs, optional data
 * labels, a radar style, a vary-colors flag and a list of series, and writes them back as
 * c:-prefixed XML in toString. The parsing constructor loops over reader events and hands each ser
 * and dLbls start element to the series and label constructors on the same reader. clone builds a
 * copy from cloned labels and series, while getSeries exposes the live list for direct edits.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class RadarChart extends Chart
{
	/**
	 * Null when no dLbls was read or set, in which case toString writes no label block.
	 */
	private DataLabels dataLabels;
	
	/**
	 * -1 means unset; toString writes an axId only for values of 0 or more.
	 */
	private long firstAxisID = -1;
	
	private long secondAxisID = -1;
	
	private List<RadarChartSerie> series = new ArrayList<RadarChartSerie>();
	
	/**
	 * NONE is the unset default and suppresses the radarStyle element.
	 */
	private RadarStyle style = RadarStyle.NONE;
	
	/**
	 * Defaults to false and, unlike the other values, is always written, as val="1" or val="0".
	 */
	private boolean varyColors;
	
	public RadarChart()
	{
	}
	
	/**
	 * Leaves the reader positioned on the closing radarChart element.
	 */
	RadarChart(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		parseChart(xmlReader);
	}

	private void parseChart(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		String text;
		while (true)
		{
			// Elements are matched by local name plus the chart namespace, so same-named elements
			// from other namespaces fall through and are skipped by next().
			if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("axId"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				// A missing or empty val leaves both IDs unchanged, and non-numeric text makes
				// Long.parseLong throw NumberFormatException out of the constructor.
				text = xmlReader.get().getAttributeValue(null, "val");
				if ((text != null) && (text.length() > 0))
				{
					// the first axId belongs to the first axis, the second one to the second axis
					if (firstAxisID == -1)
					{
						// A third axId is ignored because both slots are filled by then; an axId
						// of -1 leaves the first slot unset, so the next axId lands in it.
						firstAxisID = Long.parseLong(text);
					}
					else if (secondAxisID == -1)
					{
						secondAxisID = Long.parseLong(text);
					}
				}
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("dLbls"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				dataLabels = new DataLabels(xmlReader);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("radarStyle"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				text = xmlReader.get().getAttributeValue(null, "val");
				if ((text != null) && (text.length() > 0))
					style = ChartsEnumUtil.parseRadarStyle(text);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("ser"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				RadarChartSerie radarChartSerie = new RadarChartSerie(xmlReader);
				series.add(radarChartSerie);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("varyColors"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				text = xmlReader.get().getAttributeValue(null, "val");
				if ((text != null) && (text.length() > 0))
					varyColors = ChartsEnumUtil.parseBoolean(text);
			}
			// This test runs after the dispatch on the same event, so the loop stops only on the
			// closing radarChart element in the chart namespace.
			if ((xmlReader.get().isEndElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("radarChart"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
				break;
			xmlReader.get().next();
		}
	}

	/**
	 * The copy gets its own clone of the labels and of each series rather than sharing these
	 * objects.
	 */
	@Override
	public RadarChart clone()
	{
		RadarChart radarChart = new RadarChart();
		radarChart.firstAxisID = firstAxisID;
		radarChart.secondAxisID = secondAxisID;
		if (dataLabels != null)
			radarChart.dataLabels = dataLabels.clone();
		radarChart.style = style;
		Iterator<RadarChartSerie> iterator = series.iterator();
		while (iterator.hasNext())
		{
			RadarChartSerie serie = iterator.next();
			radarChart.series.add(serie.clone());
		}
		radarChart.varyColors = varyColors;
		return radarChart;
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}
	
	public long getFirstAxisID()
	{
		return firstAxisID;
	}
	
	public long getSecondAxisID()
	{
		return secondAxisID;
	}
	
	/**
	 * Returns the live list, so adding or removing series here changes what toString writes.
	 */
	public List<RadarChartSerie> getSeries()
	{
		return series;
	}
	
	public RadarStyle getStyle()
	{
		return style;
	}
	
	public boolean hasVaryColors()
	{
		return varyColors;
	}
	
	public void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}
	
	public void setFirstAxisID(long firstAxisID)
	{
		this.firstAxisID = firstAxisID;
	}
	
	public void setSecondAxisID(long secondAxisID)
	{
		this.secondAxisID = secondAxisID;
	}
	
	public void setStyle(RadarStyle style)
	{
		this.style = style;
	}
	
	public void setVaryColors(boolean varyColors)
	{
		this.varyColors = varyColors;
	}
	
	/**
	 * Writes children in a fixed order, radarStyle, varyColors, series, dLbls, then up to two
	 * axId, whatever order they were read in. With style NONE, varyColors false, no series or
	 * labels and axis IDs 10 and -1, it yields <c:radarChart><c:varyColors val="0" /><c:axId
	 * val="10" /></c:radarChart>.
	 */
	@Override
	public String toString()
	{
		String str = "<c:radarChart>";
		
		if (this.style != RadarStyle.NONE)
		{
			str = "<c:radarChart><c:radarStyle val=\"" + ChartsEnumUtil.radarStyleToString(this.style) + "\" />";
		}
		
		if (varyColors) {
			str = str + "<c:varyColors val=\"1\" />";
		} else {
			str = str + "<c:varyColors val=\"0\" />";
		}
		
		for (int i = 0; i < this.series.size(); i++) {
			str = str + this.series.get(i).toString();
		}
		
		if (this.dataLabels != null) {
			str = str + this.dataLabels.toString();
		}
		
		if (this.firstAxisID > -1L) {
			str = str + "<c:axId val=\"" + this.firstAxisID + "\" />";
		}
		
		if (this.secondAxisID > -1L) {
			str = str + "<c:axId val=\"" + this.secondAxisID + "\" />";
		}
		
		str = str + "</c:radarChart>";
		return str;
	}
}
