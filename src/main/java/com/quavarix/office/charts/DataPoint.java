package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies a single data point for the data series. 
 * <p>
 * In other words, it coveys information about how the particular data
 * point will bear the series formatting. This is only valid for certain
 * chart types. Only the most often used values are exposed using this class.
 *
 */
public class DataPoint {
	/**
	 * bubble3D is read, cloned, and written by toString when true.
	 */
	private boolean bubble3D;
	/**
	 * -1 marks the value as not set. toString omits explosion for any negative value, while 0 is
	 * written as an explicit zero.
	 */
	private int explosion = -1;;
	/**
	 * Same sentinel as explosion: a negative index gives a dPt with no idx child.
	 */
	private int index = -1;
	private boolean invertIfNegative;
	private Marker marker;
	private PictureOptions pictureOptions;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public DataPoint() {
		// Do nothing
	}

	/**
	 * Package-private. It reads from the current event up to the dPt end tag in the chart
	 * namespace, and the reader rests on that tag when this returns.
	 */
	DataPoint(InternalXMLStreamReader reader) throws XMLStreamException {
		readElements(reader);
	}

	/**
	 * Only children with the listed names in the chart namespace are read; others are stepped
	 * over. A missing or empty val keeps the field's current value.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("bubble3D") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _bubble3D = reader.get().getAttributeValue(null, "val");

				if (_bubble3D != null && _bubble3D.length() > 0) {
					bubble3D = ChartsEnumUtil.parseBoolean(_bubble3D);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("explosion") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _explosion = reader.get().getAttributeValue(null, "val");

				if (_explosion != null && _explosion.length() > 0) {
					// Integer.parseInt throws NumberFormatException for a non-numeric val, and
					// that exception propagates out of the constructor. A negative number read
					// here is later treated as unset.
					explosion = Integer.parseInt(_explosion);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("idx") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _index = reader.get().getAttributeValue(null, "val");

				if (_index != null && _index.length() > 0) {
					// Same parsing and failure as explosion. A negative idx read here makes
					// toString drop the idx element.
					index = Integer.parseInt(_index);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("invertIfNegative") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _invertIfNegative = reader.get().getAttributeValue(null, "val");

				if (_invertIfNegative != null && _invertIfNegative.length() > 0) {
					invertIfNegative = ChartsEnumUtil.parseBoolean(_invertIfNegative);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("marker") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				marker = new Marker(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("pictureOptions") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				pictureOptions = new PictureOptions(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("spPr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("dPt") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Primitives are copied directly. marker and pictureOptions are cloned only when present, and
	 * chartShapeProperties is never null, so it is cloned unconditionally.
	 */
	@Override
	public DataPoint clone() {
		DataPoint dp = new DataPoint();

		dp.bubble3D = bubble3D;
		dp.explosion = explosion;
		dp.index = index;
		dp.invertIfNegative = invertIfNegative;

		if (marker != null) {
			dp.marker = marker.clone();
		}

		if (pictureOptions != null) {
			dp.pictureOptions = pictureOptions.clone();
		}

		dp.chartShapeProperties = chartShapeProperties.clone();

		return dp;
	}

	/**
	 * Gets shape properties for this particular data point's fill, border, etc.
	 *
	 * @return Shape properties for this particular data point's fill, border, etc.
	 */
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	/**
	 * Gets the distance that the data point should be pulled away from the center of the plot area.
	 *
	 *	@return The distance that the data point should be pulled away from the center of the plot area.
	 */
	public int getExplosion() {
		return explosion;
	}

	/**
	 * Gets the zero-based index of the data point that this object represents.
	 * If this value is not specified then this value is ignored.
	 *
	 * @return The zero-based index of the data point that this object represents.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gets the marker to superimpose on the line.
	 *
	 * @return The marker to superimpose on the line. 
	 */
	public Marker getMarker() {
		return marker;
	}

	/**
	 * Gets the specifies picture options for any point that specifies a picture fill.
	 *
	 * @return The picture options for any point that specifies a picture fill.
	 */
	public PictureOptions getPictureOptions() {
		return pictureOptions;
	}

	/**
	 * Gets a value indicating whether to use 3-D shading effects for this chart.
	 * This property is not applicable to Bar of Pie, Line, Pie of Pie, Radar, and Stock charts.
 	 *
 	 *	@return whether to use 3-D shading effects for this chart.
	 */
	public boolean isBubble3D() {
		return bubble3D;
	}

	/**
	 * Gets the value indicating that the fill of the bar or column will be inverted if the value for the bar or column is negative.
	 *
	 *	@return The invert if negative value.
	 */
	public boolean isInvertIfNegative() {
		return invertIfNegative;
	}

	/**
	 * Sets whether to use 3-D shading effects for this chart.
	 * This property is not applicable to Bar of Pie, Line, Pie of Pie, Radar, and Stock charts.
 	 *
 	 *	@param bubble3D Whether to use 3-D shading effects for this chart.
	 */
	public void setBubble3D(boolean bubble3D) {
		this.bubble3D = bubble3D;
	}

	/**
	 * Sets the distance that the data point should be pulled away from the center of the plot area.
	 *
	 *	@param explosion The distance that the data point should be pulled away from the center of the plot area.
	 */
	public void setExplosion(int explosion) {
		this.explosion = explosion;
	}

	/**
	 * Sets the zero-based index of the data point that this object represents.
	 * If this value is not specified then this value is ignored.
	 *
	 * @param index The zero-based index of the data point that this object represents.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Sets the value indicating that the fill of the bar or column will be inverted if the value for the bar or column is negative.
	 *
	 *	@param value The invert if negative value.
	 */
	public void setInvertIfNegative(boolean value) {
		invertIfNegative = value;
	}

	/**
	 * Sets the marker to superimpose on the line.
	 *
	 * @param marker The marker to superimpose on the line. 
	 */
	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	/**
	 * Sets the specifies picture options for any point that specifies a picture fill.
	 *
	 * @param pictureOptions The picture options for any point that specifies a picture fill.
	 */
	public void setPictureOptions(PictureOptions pictureOptions) {
		this.pictureOptions = pictureOptions;
	}

	@Override
	public String toString() {
		// Output order is idx, invertIfNegative, marker, bubble3D, explosion, spPr, pictureOptions,
		// following the chart schema's dPt sequence. New elements must slot into that order.
		String result = "<c:dPt>";

		// idx must come first, so the opening string is rebuilt to include it rather than appended
		// later.
		if (index >= 0) {
			result = "<c:dPt><c:idx val=\"" + index + "\" />";
		}

		// Written only when true; false is expressed by omission.
		if (invertIfNegative) {
			result += "<c:invertIfNegative val=\"1\" />";
		}

		if (marker != null) {
			result += marker.toString();
		}

		if (bubble3D) {
			result += "<c:bubble3D val=\"1\" />";
		}

		if (explosion >= 0) {
			result += "<c:explosion val=\"" + explosion + "\" />";
		}

		// Empty shape properties are left out rather than written as an empty element.
		String properties = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(properties)) {
			result += properties;
		}

		if (pictureOptions != null) {
			result += pictureOptions.toString();
		}

		result += "</c:dPt>";

		return result;
	}
}
