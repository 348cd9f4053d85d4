package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a data table that can be displayed with the chart.
 *
 */
public class DataTable {
	/**
	 * All four flags default to false and are written only when true. False and absent therefore
	 * mean the same thing, both when reading and when writing.
	 */
	private boolean showHorizontalBorder;
	private boolean showLegendKeys;
	private boolean showOutlineBorder;
	private boolean showVerticalBorder;
	/**
	 * These two start non-null and have no setters, so clone and toString use them without a null
	 * check. Reading a spPr or txPr child replaces the instance.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TextProperties textProperties = new TextProperties();

	public DataTable() {
		// Do nothing
	}

	/**
	 * Package-private. It reads until the dTable end tag in the chart namespace, and the reader
	 * rests on that tag when this returns.
	 */
	DataTable(InternalXMLStreamReader reader) throws XMLStreamException {
		readElements(reader);
	}

	/**
	 * Children are matched by local name in the chart namespace; anything else is stepped over. A
	 * missing or empty val leaves the flag unchanged. The locals share the field names, which is
	 * why the assignments need this.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("showHorzBorder") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String showHorizontalBorder = reader.get().getAttributeValue(null, "val");

				if (showHorizontalBorder != null && showHorizontalBorder.length() > 0) {
					this.showHorizontalBorder = ChartsEnumUtil.parseBoolean(showHorizontalBorder);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("showKeys") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String showLegendKeys = reader.get().getAttributeValue(null, "val");

				if (showLegendKeys != null && showLegendKeys.length() > 0) {
					this.showLegendKeys = ChartsEnumUtil.parseBoolean(showLegendKeys);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("showOutline") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String showOutlineBorder = reader.get().getAttributeValue(null, "val");

				if (showOutlineBorder != null && showOutlineBorder.length() > 0) {
					this.showOutlineBorder = ChartsEnumUtil.parseBoolean(showOutlineBorder);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("showVertBorder") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String showVerticalBorder = reader.get().getAttributeValue(null, "val");

				if (showVerticalBorder != null && showVerticalBorder.length() > 0) {
					this.showVerticalBorder = ChartsEnumUtil.parseBoolean(showVerticalBorder);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("spPr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("txPr") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				textProperties = new TextProperties(reader);
			}

			// Only this element's own end tag stops the loop, and the return is its only exit, so
			// the stream must contain a closing dTable tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
											reader.get().getLocalName().equals("dTable") &&
											reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * The four flags are primitives and are copied as is. The two property objects are always
	 * present, so both are cloned without a null check.
	 */
	@Override
	public DataTable clone() {
		DataTable result = new DataTable();
		result.showHorizontalBorder = showHorizontalBorder;
		result.showLegendKeys = showLegendKeys;
		result.showOutlineBorder = showOutlineBorder;
		result.showVerticalBorder = showVerticalBorder;
		result.chartShapeProperties = chartShapeProperties.clone();
		result.textProperties = textProperties.clone();

		return result;
	}

	/**
	 * Gets shape properties that will be used to format the data table's legend keys.
	 *
	 *	@return Shape properties that will be used to format the data table's legend keys.
	 */
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	/**
	 * Gets the text properties for this data table.
 	 *
 	 *	@return The text properties for this data table.
	 */
	public TextProperties getTextProperties() {
		return textProperties;
	}

	/**
	 * Gets a value that determines if the horizontal borders of this data table are visible.
	 * The default value is false.
	 *
	 *	@return A value that determines if the horizontal borders of this data table are visible.
	 */
	public boolean isShowHorizontalBorder() {
		return showHorizontalBorder;
	}

	/**
	 * Gets a value that determines if the legend keys for the series in this chart are displayed in the data table.
	 * The default value is false.
	 *
	 *	@return A value that determines if the legend keys for the series in this chart are displayed in the data table.
	 */
	public boolean isShowLegendKeys() {
		return showLegendKeys;
	}

	/**
	 * Gets a value that determines if the outline border of this data table is visible.
	 * The default value is false.
	 *
	 *	@return A value that determines if the outline border of this data table is visible.
	 */
	public boolean isShowOutlineBorder() {
		return showOutlineBorder;
	}

	/**
	 * Gets a value that determines if the vertical borders of this data table are visible.
	 * The default value is false.
	 *
	 *	@return A value that determines if the vertical borders of this data table are visible.
	 */
	public boolean isShowVerticalBorder() {
		return showVerticalBorder;
	}

	/**
	 * Sets a value that determines if the horizontal borders of this data table are visible.
	 * The default value is false.
	 *
	 *	@param value A value that determines if the horizontal borders of this data table are visible.
	 */
	public void setShowHorizontalBorder(boolean value) {
		showHorizontalBorder = value;
	}

	/**
	 * Sets a value that determines if the legend keys for the series in this chart are displayed in the data table.
	 * The default value is false.
	 *
	 *	@param value A value that determines if the legend keys for the series in this chart are displayed in the data table.
	 */
	public void setShowLegendKeys(boolean value) {
		showLegendKeys = value;
	}

	/**
	 * Sets a value that determines if the outline border of this data table is visible.
	 * The default value is false.
	 *
	 *	@param value A value that determines if the outline border of this data table is visible.
	 */
	public void setShowOutlineBorder(boolean value) {
		showOutlineBorder = value;
	}

	/**
	 * Sets a value that determines if the vertical borders of this data table are visible.
	 * The default value is false.
	 *
	 *	@param value A value that determines if the vertical borders of this data table are visible.
	 */
	public void setShowVerticalBorder(boolean value) {
		showVerticalBorder = value;
	}

	@Override
	public String toString() {
		// Output order is showHorzBorder, showVertBorder, showOutline, showKeys, spPr, txPr,
		// following the chart schema's dTable sequence.
		String result;

		// The horizontal border flag comes first, so it is folded into the opening string instead
		// of appended.
		if (showHorizontalBorder) {
			result = "<c:dTable><c:showHorzBorder val=\"1\" />";
		} else {
			result = "<c:dTable>";
		}

		if (showVerticalBorder) {
			result += "<c:showVertBorder val=\"1\" />";
		}

		if (showOutlineBorder) {
			result += "<c:showOutline val=\"1\" />";
		}

		if (showLegendKeys) {
			result += "<c:showKeys val=\"1\" />";
		}

		// Empty shape or text properties are left out rather than written as empty elements.
		String properties = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(properties)) {
			result += properties;
		}

		properties = textProperties.toString();
		if (!TextProperties.isEmpty(properties)) {
			result += properties;
		}

		result += "</c:dTable>";

		return result;
	}
}
