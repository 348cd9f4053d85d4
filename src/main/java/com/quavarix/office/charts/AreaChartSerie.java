package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The ser (Area Chart Series) element defines a series on an area chart.
 *
 */
public class AreaChartSerie {

	//----------------------------------------------------------------------------------------------
	// instance field(s)
	//----------------------------------------------------------------------------------------------	
	
	private CategoryAxis categoryAxis; // <c:cat>

	private DataLabels dataLabels; // <c:dLbls>

	/**
	 * Never null. The reader appends one entry per dPt in document order, and clone builds a new
	 * list of cloned points.
	 */
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>(); // <c:dPt>

	/**
	 * Holds the first errBars read. A series can carry two, and the reader fills this slot before
	 * secondErrorBars.
	 */
	private ErrorBars firstErrorBars; // <c:errBars>

	/**
	 * -1 means unset. toString then writes no idx element, so any negative value set here is
	 * dropped on output.
	 */
	private int index = -1; // <c:idx>

	/**
	 * Same -1 convention as index: a negative order is left out of the serialized ser element.
	 */
	private int order = -1; // <c:order>

	private PictureOptions pictureOptions; // <c:pictureOptions>

	private ErrorBars secondErrorBars;  // <c:errBars>

	/**
	 * Never null. It starts as an empty instance and is only replaced by a parsed one, and clone
	 * and toString rely on that without null checks.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties(); // <c:spPr>

	private SeriesText seriesText; // <c:tx>

	/**
	 * Never null. Trendlines are kept in the order they are read or added.
	 */
	private List<Trendline> trendlines = new ArrayList<Trendline>(); // <c:trendline>

	private Values values; // <c:val>

	//----------------------------------------------------------------------------------------------
	// constructor(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Constructs an AreaChartSerie instance.
	 * This constructor is package protected.
	 * The returned instance is an reference instance.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	AreaChartSerie(InternalXMLStreamReader reader) throws XMLStreamException {

		super();
		// Parsing happens in the constructor, so the instance is complete once it returns and the
		// reader sits on the closing ser tag.
		readElements(reader);

	}

	/**
	 * Constructs an AreaChartSerie instance.
	 */
	public AreaChartSerie() {

		super();

	}

	//----------------------------------------------------------------------------------------------
	// private method(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Reads all elements in ser element.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
		
		String rawAttribute;

		// Walks events until the end tag of ser. Each branch checks first for a start element,
		// then for a present name and namespace, so equals is never called on a missing name.
		// Children with unknown names or outside the chart namespace fall through and are skipped.
		while (true) {

			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("cat")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.categoryAxis = new CategoryAxis(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("dLbls")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.dataLabels = new DataLabels(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("dPt")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				DataPoint dataPoint = new DataPoint(reader);

				this.dataPoints.add(dataPoint);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("errBars")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				// The first errBars fills firstErrorBars and any later one goes to
				// secondErrorBars, so a third replaces the second.
				if (this.firstErrorBars == null) {

					this.firstErrorBars = new ErrorBars(reader);

				}
				else {

					this.secondErrorBars = new ErrorBars(reader);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("idx")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				// A missing or empty val keeps the -1 default. A non-numeric or out-of-range value
				// makes Integer.parseInt throw NumberFormatException, which ends the read.
				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.index = Integer.parseInt(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("order")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.order = Integer.parseInt(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("pictureOptions")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.pictureOptions = new PictureOptions(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("spPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.chartShapeProperties = new ChartShapeProperties(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("trendline")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				Trendline trendline = new Trendline(reader);

				this.trendlines.add(trendline);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("tx")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.seriesText = new SeriesText(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("val")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.values = new Values(reader);

			}

			// Tested after dispatch, on the current event, so the loop stops at the first
			// chart-namespace end tag named ser without advancing past it.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ser")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				break;

			}

			// Only reached when the end tag was not found, which leaves the reader on the closing
			// ser for the caller.
			reader.get().next();

		}

	}

	//----------------------------------------------------------------------------------------------
	// public method(s)
	//----------------------------------------------------------------------------------------------
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public AreaChartSerie clone() {

		// Deep copy: each nested object and each list entry is cloned, so edits to the clone do
		// not reach this series. Null members stay null.
		AreaChartSerie clone = new AreaChartSerie();

		if (this.categoryAxis != null)
			clone.categoryAxis = this.categoryAxis.clone();

		if (this.dataLabels != null)
			clone.dataLabels = this.dataLabels.clone();

		for (DataPoint dataPoint : this.dataPoints)
			clone.dataPoints.add(dataPoint.clone());

		if (this.firstErrorBars != null)
			clone.firstErrorBars = this.firstErrorBars.clone();

		if (this.secondErrorBars != null)
			clone.secondErrorBars = this.secondErrorBars.clone();

		clone.index = this.index;

		clone.order = this.order;

		if (this.pictureOptions != null)
			clone.pictureOptions = this.pictureOptions.clone();

		// No null check, because chartShapeProperties is never null.
		clone.chartShapeProperties = this.chartShapeProperties.clone();

		for (Trendline trendline : this.trendlines)
			clone.trendlines.add(trendline.clone());

		if (this.seriesText != null)
			clone.seriesText = this.seriesText.clone();

		if (this.values != null)
			clone.values = this.values.clone();

		return clone;

	}

	/**
	 * Returns the category axis (Category Axis Data).
	 * <br />
	 * The returned instance is a reference instance.
	 * NULL will be returned if category axis is not existed.
	 * @return the category axis (Category Axis Data)
	 */
	public CategoryAxis getCategoryAxis() {

		return this.categoryAxis;

	}

	/**
	 * Returns the chart shape properties.
	 * The returned instance is reference instance.
	 * @return the chart shape properties
	 */
	public ChartShapeProperties getChartShapeProperties() {

		return this.chartShapeProperties;

	}

	/**
	 * Returns the data labels.
	 * The returned instance is a reference instance.
	 * @return the data labels
	 */
	public DataLabels getDataLabels() {

		return this.dataLabels;

	}

	/**
	 * Returns the data points.
	 * The returned list is a reference to the internal list.
	 * @return the data points
	 */
	public List<DataPoint> getDataPoints() {

		return this.dataPoints;

	}

	/**
	 * Returns the first error bars.
	 * The returned instance is a reference instance.
	 * @return the first error bars
	 */
	public ErrorBars getFirstErrorBars() {

		return this.firstErrorBars;

	}

	/**
	 * Returns the serie index. This attribute is used to specify the serie number and implements the Serie Selection Identifier.
	 * <br/>
	 * Zero-based value used to identify an element in a series.
	 * <br />
	 * -1 will be returned if index has not been set.
	 * @return the serie index
	 */
	public int getIndex() {

		return this.index;

	}

	/**
	 * Returns the order
	 * <br/>
	 * Specifies the order that this series should be drawn in.
	 * <br />
	 * -1 will be returned if order has not been set.
	 * @return the order
	 */
	public int getOrder() {

		return this.order;

	}

	/**
	 * Returns the picture options.
	 * The returned instance is a reference instance.
	 * @return the picture options
	 */
	public PictureOptions getPictureOptions() {

		return this.pictureOptions;

	}

	/**
	 * Returns the second error bars.
	 * The returned instance is a reference instance.
	 * @return the second error bars
	 */
	public ErrorBars getSecondErrorBars() {

		return this.secondErrorBars;

	}

	/**
	 * Returns the series text.
	 * The returned instance is a reference instance.
	 * @return the series text
	 */
	public SeriesText getSeriesText() {

		return this.seriesText;

	}

	/**
	 * Returns the trendlines.
	 * The returned instance is a reference instance.
	 * @return the trendlines
	 */
	public List<Trendline> getTrendlines() {

		return this.trendlines;

	}

	/**
	 * Returns the values
	 * The returned instance is a reference instance.
	 * @return the values
	 */
	public Values getValues() {

		return this.values;

	}

	/**
	 * Sets the category axis (Category Axis Data)
	 * It keeps a reference to the category axis internally.
	 * @param categoryAxis the category axis
	 */
	public void setCategoryAxis(CategoryAxis categoryAxis) {

		this.categoryAxis = categoryAxis;

	}

	/**
	 * Sets the data labels.
	 * It keeps a reference to the data labels internally.
	 * @param dataLabels the data labels
	 */
	public void setDataLabels(DataLabels dataLabels) {

		this.dataLabels = dataLabels;

	}

	/**
	 * Sets the first error bars.
	 * It keeps a reference to the error bars internally.
	 * @param errorBars the error bars
	 */
	public void setFirstErrorBars(ErrorBars errorBars) {

		this.firstErrorBars = errorBars;

	}

	/**
	 * Sets the serie index
	 * @param index the serie index
	 */
	public void setIndex(int index) {

		this.index = index;

	}

	/**
	 * Sets the order
	 * @param order the order
	 */
	public void setOrder(int order) {

		this.order = order;

	}

	/**
	 * Sets the picture options
	 * It keeps a reference to the picture options internally.
	 * @param pictureOptions the picture options
	 */
	public void setPictureOptions(PictureOptions pictureOptions) {

		this.pictureOptions = pictureOptions;

	}

	/**
	 * Sets the second error bars.
	 * It keeps a reference to the error bars internally.
	 * @param errorBars the error bars
	 */
	public void setSecondErrorBars(ErrorBars errorBars) {

		this.secondErrorBars = errorBars;

	}

	/**
	 * Sets the series text
	 * It keeps a reference to the series text internally.
	 * @param seriesText the series text
	 */
	public void setSeriesText(SeriesText seriesText) {

		this.seriesText = seriesText;

	}

	/**
	 * Sets the values
	 * It keeps a reference to the values internally.
	 * @param values the values
	 */
	public void setValues(Values values) {

		this.values = values;

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Child elements are written in a fixed order, not the order they were read, so moving a
		// block here changes the XML produced. Example: index 0 and order 2 give <c:ser><c:idx
		// val="0" /><c:order val="2" /> before the remaining children.
		String result = "";

		if (this.index < 0)
			result += "<c:ser>";
		else
			result += "<c:ser><c:idx val=\"" + this.index + "\" />";

		if (this.order >= 0) {

			result += "<c:order val=\"" + this.order + "\" />";

		}

		if (this.seriesText != null)
			result += this.seriesText.toString();

		// Serialized first and then tested, so shape properties with nothing set are left out
		// entirely.
		String shapeProperties = this.chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
			result += shapeProperties;

		if (this.pictureOptions != null)
			result += this.pictureOptions.toString();

		for (int i = 0; i < this.dataPoints.size(); i++) {

			result += this.dataPoints.get(i).toString();

		}

		if (this.dataLabels != null)
			result += this.dataLabels.toString();

		for (int i = 0; i < this.trendlines.size(); i++) {

			result += this.trendlines.get(i).toString();

		}

		if (this.firstErrorBars != null)
			result += this.firstErrorBars.toString();

		if (this.secondErrorBars != null)
			result += this.secondErrorBars.toString();

		if (this.categoryAxis != null)
			result += this.categoryAxis.toString();

		if (this.values != null)
			result += this.values.toString();

		// Always closed, even when no child was written. For example, index -1 with everything
		// else empty gives <c:ser></c:ser>.
		result += "</c:ser>";

		return result;

	}

}
