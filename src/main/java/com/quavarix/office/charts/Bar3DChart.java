package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The bar3DChart (3-D Bar Chart) element defines the contents of a 3-D bar chart.
 *
 */
public class Bar3DChart extends Chart {

	//----------------------------------------------------------------------------------------------
	// instance field(s)
	//----------------------------------------------------------------------------------------------
	
	private long firstAxisId = -1; // <c:axId>

	/**
	 * Axis IDs fill in read order: the first, second, then third axId element.
	 */
	private long secondAxisId = -1; // <c:axId>

	private long thirdAxisId = -1; // <c:axId>

	/**
	 * NONE means unset, and toString then omits barDir.
	 */
	private BarDirection direction = BarDirection.NONE; // <c:barDir>

	private DataLabels dataLabels; // <c:dLbls>

	/**
	 * -1 means unset for both gapDepth and gapWidth. toString writes each only when it is 0 or
	 * more.
	 */
	private int gapDepth = -1; // <c:gapDepth>

	private int gapWidth = -1; // <c:gapWidth>

	private BarGrouping grouping = BarGrouping.NONE; // <c:grouping>

	private List<BarChartSerie> series = new ArrayList<BarChartSerie>(); // <c:ser>

	private ShapeType shapeType = ShapeType.NONE; // <c:shape>

	/**
	 * Defaults to false, and toString always writes varyColors, so an unset value comes out as
	 * val="0".
	 */
	private boolean varyColors; // <c:varyColors>

	//----------------------------------------------------------------------------------------------
	// constructor(s)
	//----------------------------------------------------------------------------------------------

	/**
	 * Constructs a Bar3DChart instance.
	 * This constructor is package protected.
	 * The returned instance is an reference instance.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	Bar3DChart(InternalXMLStreamReader reader) throws XMLStreamException {

		super();
		// Reads until the closing bar3DChart tag and leaves the reader there.
		readElements(reader);

	}

	/**
	 * Constructs a Bar3DChart instance.
	 */
	public Bar3DChart() {

		super();

	}

	//----------------------------------------------------------------------------------------------
	// private method(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Reads all elements of bar3DChart.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {

		String rawAttribute;

		// Each branch checks for a start element and a non-null name and namespace before
		// comparing, so equals never runs on a missing name. Unknown or foreign-namespace children
		// are skipped.
		while (true) {

			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("axId")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				// A missing or empty val is skipped without taking a slot. Long.parseLong throws
				// NumberFormatException on a non-numeric or out-of-range val.
				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					// -1 marks an empty slot, so each axId fills the first slot still at -1. A
					// fourth axId is ignored, and a parsed value of -1 leaves its slot open for
					// the next one.
					if (this.firstAxisId == -1) {

						this.firstAxisId = Long.parseLong(rawAttribute);

					}
					else if (this.secondAxisId == -1) {

						this.secondAxisId = Long.parseLong(rawAttribute);

					}
					else if (this.thirdAxisId == -1) {

						this.thirdAxisId = Long.parseLong(rawAttribute);

					}

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("barDir")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				// A missing or empty val keeps the NONE default. The string is mapped by
				// ChartsEnumUtil.
				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.direction = ChartsEnumUtil.parseBarDirection(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("dLbls")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.dataLabels = new DataLabels(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("gapDepth")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				// A missing or empty val leaves -1. Integer.parseInt throws NumberFormatException
				// on a non-numeric or out-of-range value.
				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.gapDepth = Integer.parseInt(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("gapWidth")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.gapWidth = Integer.parseInt(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("grouping")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.grouping = ChartsEnumUtil.parseBarGrouping(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ser")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				// Series keep document order, which toString reproduces.
				BarChartSerie serie = new BarChartSerie(reader);

				this.series.add(serie);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("shape")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.shapeType = ChartsEnumUtil.parseShapeType(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("varyColors")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				// A missing or empty val leaves varyColors false.
				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.varyColors = ChartsEnumUtil.parseBoolean(rawAttribute);

				}

			}

			// Tested after dispatch, so the loop stops on the first chart-namespace end tag named
			// bar3DChart.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("bar3DChart")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				break;

			}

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
	public Bar3DChart clone() {

		// Deep copy of series and data labels. Enums, numbers and the flag are copied by value.
		Bar3DChart clone = new Bar3DChart();

		clone.firstAxisId = this.firstAxisId;

		clone.secondAxisId = this.secondAxisId;

		clone.thirdAxisId = this.thirdAxisId;

		clone.direction = this.direction;

		if (this.dataLabels != null)
			clone.dataLabels = this.dataLabels.clone();

		clone.gapDepth = this.gapDepth;

		clone.gapWidth = this.gapWidth;

		clone.grouping = this.grouping;

		// Each series is cloned into the clone's own list, so edits do not reach this chart.
		for (BarChartSerie serie : this.series)
			clone.series.add(serie.clone());

		clone.shapeType = this.shapeType;

		clone.varyColors = this.varyColors;

		return clone;

	}

	/**
	 * Returns the dataLabels (Data Labels).
	 * The returned instance is a reference instance.
	 * @return the dataLabels (Data Labels)
	 */
	public DataLabels getDataLabels() {

		return this.dataLabels;

	}

	/**
	 * Returns the bar direction.
	 * @return the bar direction
	 */
	public BarDirection getDirection() {

		return this.direction;

	}

	/**
	 * Returns the first axis ID.
	 * This corresponds to the catAx element that has the same ID.
	 * <br/>
	 * -1 will be returned if first axis ID has not been set.
	 * @return the first axis ID
	 */
	public long getFirstAxisID() {

		return this.firstAxisId;

	}

	/**
	 * Returns the gap depth.
	 * <br/>
	 * -1 will be returned if gap depth has not been set.
	 * @return the gap depth
	 */
	public int getGapDepth() {

		return this.gapDepth;

	}

	/**
	 * Returns the gap width.
	 * It represents the space between bar or column clusters, as a percentage of the bar or column width.
	 * <br/>
	 * -1 will be returned if gap width has not been set.
	 * @return the gap width
	 */
	public int getGapWidth() {

		return this.gapWidth;

	}

	/**
	 * Returns the bar grouping.
	 * @return the bar grouping
	 */
	public BarGrouping getGrouping() {

		return this.grouping;

	}

	/**
	 * Returns the second axis ID.
	 * This corresponds to the serAx element that has the same ID.
	 * <br/>
	 * -1 will be returned if second axis ID has not been set.
	 * @return the second axis ID
	 */
	public long getSecondAxisID() {

		return this.secondAxisId;

	}

	/**
	 * Returns the list of bar chart series.
	 * The returned list is a reference to the internal list.
	 * @return a list of bar chart series
	 */
	public List<BarChartSerie> getSeries() {

		// Live list: adding or removing series here changes the toString output.
		return this.series;

	}

	/**
	 * Returns the shape type.
	 * @return the shape type
	 */
	public ShapeType getShapeType() {

		return this.shapeType;

	}

	/**
	 * Returns the third axis ID.
	 * This corresponds to the valAx element that has the same ID.
	 * <br/>
	 * -1 will be returned if third axis ID has not been set.
	 * @return the third axis ID
	 */
	public long getThirdAxisID() {

		return this.thirdAxisId;

	}

	/**
	 * Returns whether the vary colors are existed.
	 * @return whether has vary colors
	 */
	public boolean hasVaryColors() {

		return this.varyColors;

	}

	/**
	 * Sets the data labels (Data Labels).
	 * It keeps a reference to the data labels internally.
	 * @param dataLabels the data labels (Data Labels)
	 */
	public void setDataLabels(DataLabels dataLabels) {

		this.dataLabels = dataLabels;

	}

	/**
	 * Sets the bar direction.
	 * @param direction the bar direction
	 */
	public void setDirection(BarDirection direction) {

		this.direction = direction;

	}

	/**
	 * Sets the first axis ID.
	 * @param id the first axis ID
	 */
	public void setFirstAxisID(long id) {

		// No range check. A negative ID, such as -5, is kept but never written by toString, which
		// only emits values above -1.
		this.firstAxisId = id;

	}

	/**
	 * Sets the gap depth
	 * @param gapDepth the gap depth
	 */
	public void setGapDepth(int gapDepth) {

		// No range check. A negative gap depth is stored and then left out of the output.
		this.gapDepth = gapDepth;

	}

	/**
	 * Sets the gap width
	 * @param gapWidth the gap width
	 */
	public void setGapWidth(int gapWidth) {

		this.gapWidth = gapWidth;

	}

	/**
	 * Sets the bar grouping.
	 * @param grouping the bar grouping
	 */
	public void setGrouping(BarGrouping grouping) {

		this.grouping = grouping;

	}

	/**
	 * Sets the second axis ID.
	 * @param id the second axis ID
	 */
	public void setSecondAxisID(long id) {

		this.secondAxisId = id;

	}

	/**
	 * Sets the shape type.
	 * @param shapeType the shape type
	 */
	public void setShapeType(ShapeType shapeType) {

		this.shapeType = shapeType;

	}

	/**
	 * Sets the third axis ID.
	 * @param id the third axis ID
	 */
	public void setThirdAxisID(long id) {

		this.thirdAxisId = id;

	}

	/**
	 * Sets whether the vary colors are existed.
	 * @param vary whether has the vary colors
	 */
	public void setVaryColors(boolean vary) {

		this.varyColors = vary;

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Children are written in a fixed order that does not depend on read order: barDir,
		// grouping, varyColors, series, dLbls, gapWidth, gapDepth, shape, then the axis IDs.
		// Moving a block changes the XML produced.
		String result = "";

		// A NONE direction writes a bare opening tag with no barDir.
		if (this.direction != BarDirection.NONE)
			result += "<c:bar3DChart><c:barDir val=\"" + ChartsEnumUtil.barDirectionToString(this.direction) + "\" />";
		else
			result += "<c:bar3DChart>";

		if (this.grouping != BarGrouping.NONE)
			result += "<c:grouping val=\"" + ChartsEnumUtil.barGroupingToString(this.grouping) + "\" />";

		// Written even when false, so the output always carries varyColors.
		if (this.varyColors)
			result += "<c:varyColors val=\"1\" />";
		else
			result += "<c:varyColors val=\"0\" />";

		for (int i = 0; i < this.series.size(); i++) {

			result += this.series.get(i).toString();

		}

		if (this.dataLabels != null)
			result += this.dataLabels.toString();

		if (this.gapWidth >= 0)
			result += "<c:gapWidth val=\"" + this.gapWidth + "\" />";

		if (this.gapDepth >= 0)
			result += "<c:gapDepth val=\"" + this.gapDepth + "\" />";

		if (this.shapeType != ShapeType.NONE)
			result += "<c:shape val=\"" + ChartsEnumUtil.shapeTypeToString(this.shapeType) + "\" />";

		// Only IDs above -1 are written, in slot order. Example: IDs 10 and 20 with an unset third
		// give two axId elements, val="10" then val="20".
		if (this.firstAxisId > -1)
			result += "<c:axId val=\"" + this.firstAxisId + "\" />";

		if (this.secondAxisId > -1)
			result += "<c:axId val=\"" + this.secondAxisId + "\" />";

		if (this.thirdAxisId > -1)
			result += "<c:axId val=\"" + this.thirdAxisId + "\" />";

		result += "</c:bar3DChart>";

		return result;

	}

}
