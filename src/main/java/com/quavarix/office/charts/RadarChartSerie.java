/*
 * Reads one chart-namespace ser element into index, order, series text, shape properties, marker,
 * data points, data labels, categories and values, and writes it back as a c:ser element. The
 * parsing constructor sets the same defaults as the public one, then loops over reader events,
 * passing each recognised start element to the matching child constructor on the shared reader
 * until the closing ser element. clone rebuilds the series from the children's own clone methods,
 * and toString emits the children in a fixed order independent of the order they were read in.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class RadarChartSerie
{

	private CategoryAxis categoryAxis;
	private DataLabels dataLabels;
	/**
	 * Data point entries in read order; the list is never null, and getDataPoints hands out this
	 * live list.
	 */
	private List<DataPoint> dataPoints;
	/**
	 * -1 means unset; toString writes idx only for 0 or more, so an index of 0 is written.
	 */
	private int index;
	private Marker marker;
	/**
	 * Same -1 convention as index, controlling the order element.
	 */
	private int order;

	/**
	 * Both constructors create it, and clone and toString call it without a null check; no setter
	 * replaces it, only parsing does.
	 */
	private ChartShapeProperties chartShapeProperties;
	private SeriesText seriesText;
	private Values values;

	/**
	 * Starts with no optional children, unset index and order, an empty point list and default
	 * shape properties.
	 */
	public RadarChartSerie()
	{
		this.dataPoints = new ArrayList<DataPoint>();

		this.index = -1;

		this.order = -1;

		this.chartShapeProperties = new ChartShapeProperties();
	}

	/**
	 * Repeats the public constructor's defaults instead of calling it, so any new default must be
	 * added in both places.
	 */
	RadarChartSerie(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.dataPoints = new ArrayList<DataPoint>();

		this.index = -1;

		this.order = -1;

		this.chartShapeProperties = new ChartShapeProperties();

		parseSerie(xmlReader);
	}

	/**
	 * Names are matched at whatever depth this loop visits, so an idx or val nested in a dPt or
	 * other child would overwrite these fields unless that child's constructor has already moved
	 * the reader past it.
	 */
	private void parseSerie(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		while (true)
		{
			if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("cat"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				this.categoryAxis = new CategoryAxis(xmlReader);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("dLbls"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				this.dataLabels = new DataLabels(xmlReader);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("dPt"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				DataPoint dataPoint = new DataPoint(xmlReader);
				this.dataPoints.add(dataPoint);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("idx"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				// With val="2", index becomes 2 and toString writes <c:idx val="2" />; a missing
				// or empty val keeps -1, and non-numeric text makes Integer.parseInt throw out of
				// the constructor.
				String indexValue = xmlReader.get().getAttributeValue(null, "val");
				if ((indexValue != null) && (indexValue.length() > 0))
					this.index = Integer.parseInt(indexValue);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("marker"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				this.marker = new Marker(xmlReader);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("order"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				String orderValue = xmlReader.get().getAttributeValue(null, "val");
				if ((orderValue != null) && (orderValue.length() > 0))
					this.order = Integer.parseInt(orderValue);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("spPr"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				// Replaces the default shape properties created in the constructor.
				this.chartShapeProperties = new ChartShapeProperties(
						xmlReader);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("tx"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				this.seriesText = new SeriesText(xmlReader);
			}
			else if ((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("val"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				// This branch matches the chart-namespace val element, not the val attribute that
				// the idx and order branches read.
				this.values = new Values(xmlReader);
			}
			// The end test uses the same event after dispatch, so the loop leaves the reader on
			// the closing ser element; RadarChart's loop then moves past it with next().
			if ((xmlReader.get().isEndElement()) && (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("ser"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
				break;
			xmlReader.get().next();
		}
	}

	/**
	 * Children that are null stay null in the copy; the point list is filled with each point's
	 * clone, and the shape properties are always cloned since they are never null.
	 */
	@Override
	public RadarChartSerie clone()
	{
		RadarChartSerie clone = new RadarChartSerie();
		if (this.categoryAxis != null)
			clone.categoryAxis = this.categoryAxis.clone();
		if (this.dataLabels != null)
			clone.dataLabels = this.dataLabels.clone();
		clone.index = this.index;
		if (this.marker != null)
			clone.marker = this.marker.clone();
		clone.order = this.order;
		if (this.seriesText != null)
			clone.seriesText = this.seriesText.clone();
		if (this.values != null)
			clone.values = this.values.clone();
		Iterator<DataPoint> iterator = this.dataPoints.iterator();
		while (iterator.hasNext())
		{
			DataPoint dataPoint = iterator.next();
			clone.dataPoints.add(dataPoint.clone());
		}
		clone.chartShapeProperties = this.chartShapeProperties
				.clone();
		return clone;
	}

	public CategoryAxis getCategoryAxis()
	{
		return this.categoryAxis;
	}

	public ChartShapeProperties getChartShapeProperties()
	{
		return this.chartShapeProperties;
	}

	public DataLabels getDataLabels()
	{
		return this.dataLabels;
	}

	public List<DataPoint> getDataPoints()
	{
		return this.dataPoints;
	}

	public int getIndex()
	{
		return this.index;
	}

	public Marker getMarker()
	{
		return this.marker;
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

	public void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setMarker(Marker marker)
	{
		this.marker = marker;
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

	/**
	 * Output order is idx, order, tx, spPr, marker, each dPt, dLbls, cat, val; absent optional
	 * children and a negative index or order are left out.
	 */
	@Override
	public String toString()
	{
		String result = "<c:ser>";
		if (this.index >= 0)
			result = result + "<c:idx val=\"" + this.index + "\" />";
		if (this.order >= 0)
			result = result + "<c:order val=\"" + this.order + "\" />";
		if (this.seriesText != null)
			result = result + this.seriesText.toString();
		// The shape properties are serialised once and that string is tested for emptiness, so
		// empty properties are dropped without a second serialisation.
		String shapeProperties = this.chartShapeProperties.toString();
		if (!(ChartShapeProperties.isEmptyShapeProperties(shapeProperties)))
			result = result + shapeProperties;
		if (this.marker != null)
			result = result + this.marker.toString();
		
		for (int i = 0; i < this.dataPoints.size(); ++i)
			result = result + this.dataPoints.get(i).toString();
		
		if (this.dataLabels != null)
			result = result + this.dataLabels.toString();
		if (this.categoryAxis != null)
			result = result + this.categoryAxis.toString();
		if (this.values != null)
			result = result + this.values.toString();
		return result + "</c:ser>";
	}
}
