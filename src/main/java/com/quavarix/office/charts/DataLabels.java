package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Spedifies the properties that can be applied to multiple data label for the chart.
 */
public class DataLabels {
	/**
	 * Child dLbl entries kept in the order they were read or added, and written before every other
	 * child. getLabels hands out this same list, so callers edit it directly.
	 */
	private List<DataLabel> labels = new ArrayList<DataLabel>();
	private boolean delete;
	private LeaderLines leaderLines;
	/**
	 * NONE means no dLblPos element. toString leaves the element out for it, and reading keeps it
	 * when the val attribute is absent or empty.
	 */
	private DataLabelPosition position = DataLabelPosition.NONE;
	private NumberFormat numberFormat;
	private String separator;
	private boolean showBubbleSize;
	private boolean showCategoryName;
	private boolean showLeaderLines;
	private boolean showLegendKey;
	private boolean showPercent;
	private boolean showSeriesName;
	private boolean showValue;
	/**
	 * These two start non-null and have no setters, so clone and toString use them without a null
	 * check. Reading a spPr or txPr child replaces the instance.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TextProperties textProperties = new TextProperties();

	public DataLabels() {
		// Do nothing
	}

	/**
	 * Package-private. The reader is expected to sit at or inside the dLbls start tag, and it
	 * rests on the matching dLbls end tag when this returns.
	 */
	DataLabels(InternalXMLStreamReader reader) throws XMLStreamException {
		readElements(reader);
	}

	/**
	 * Walks events until the closing dLbls tag in the chart namespace. Children are matched by
	 * local name plus that namespace only, so anything else is stepped over without being read. A
	 * repeated child overwrites the earlier value, except dLbl, which accumulates.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("delete") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _delete = reader.get().getAttributeValue(null, "val");

				// A missing or empty val keeps the current value, which is false unless an earlier
				// element set it.
				if (_delete != null && _delete.length() > 0) {
					delete = ChartsEnumUtil.parseBoolean(_delete);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("dLbl") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// The child constructor reads from the same reader, so this loop resumes from
				// wherever that constructor leaves the stream.
				DataLabel label = new DataLabel(reader);

				labels.add(label);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("leaderLines") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				leaderLines = new LeaderLines(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("dLblPos") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _position = reader.get().getAttributeValue(null, "val");
				if (_position != null && _position.length() > 0) {
					position = ChartsEnumUtil.parseDataLabelPosition(_position);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("numFmt") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberFormat = new NumberFormat(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("separator") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// Takes the element's text content. An empty separator element gives an empty
				// string rather than null, and toString still writes that back as a separator
				// element.
				separator = reader.get().getElementText();
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showBubbleSize") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showBubbleSize = reader.get().getAttributeValue(null, "val");
				if (_showBubbleSize != null && _showBubbleSize.length() > 0) {
					showBubbleSize = ChartsEnumUtil.parseBoolean(_showBubbleSize);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showCatName") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showCategoryName = reader.get().getAttributeValue(null, "val");
				if (_showCategoryName != null && _showCategoryName.length() > 0) {
					showCategoryName = ChartsEnumUtil.parseBoolean(_showCategoryName);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showLeaderLines") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showLeaderLines = reader.get().getAttributeValue(null, "val");
				if (_showLeaderLines != null && _showLeaderLines.length() > 0) {
					showLeaderLines = ChartsEnumUtil.parseBoolean(_showLeaderLines);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showLegendKey") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showLegendKey = reader.get().getAttributeValue(null, "val");
				if (_showLegendKey != null && _showLegendKey.length() > 0) {
					showLegendKey = ChartsEnumUtil.parseBoolean(_showLegendKey);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showPercent") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showPercent = reader.get().getAttributeValue(null, "val");
				if (_showPercent != null && _showPercent.length() > 0) {
					showPercent = ChartsEnumUtil.parseBoolean(_showPercent);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showSerName") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showSeriesName = reader.get().getAttributeValue(null, "val");
				if (_showSeriesName != null && _showSeriesName.length() > 0) {
					showSeriesName = ChartsEnumUtil.parseBoolean(_showSeriesName);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("showVal") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String _showValue = reader.get().getAttributeValue(null, "val");
				if (_showValue != null && _showValue.length() > 0) {
					showValue = ChartsEnumUtil.parseBoolean(_showValue);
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

			// Runs on every pass, including right after a child branch. Only this element's own
			// end tag ends the loop; end tags with other names fall through to next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
										reader.get().getLocalName().equals("dLbls") &&
										reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				return;
			}

			// The return above is the only exit, so the stream must contain the closing dLbls tag.
			reader.get().next();
		}
	}

	/**
	 * Each label and each nested property object is copied through its own clone(). separator is a
	 * String and is shared.
	 */
	@Override
	public DataLabels clone() {
		DataLabels result = new DataLabels();

		result.delete = delete;

		for (DataLabel item : labels) {
			result.labels.add(item.clone());
		}

		// leaderLines and numberFormat may be null, either never read or cleared through a setter,
		// so they are copied only when present.
		if (leaderLines != null) {
			result.leaderLines = leaderLines.clone();
		}

		result.position = position;

		if (numberFormat != null) {
			result.numberFormat = numberFormat.clone();
		}

		result.separator = separator;

		result.showBubbleSize = showBubbleSize;
		result.showCategoryName = showCategoryName;
		result.showLeaderLines = showLeaderLines;
		result.showLegendKey = showLegendKey;
		result.showPercent = showPercent;
		result.showSeriesName = showSeriesName;
		result.showValue = showValue;

		result.chartShapeProperties = chartShapeProperties.clone();

		result.textProperties = textProperties.clone();

		return result;
	}

	/**
	 * Gets shape properties that shall be used to format this glyph.
	 *
	 *	@return Shape properties that shall be used to format this glyph.
	 */
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	/**
	 * Gets labels for the particular data point or series to which this data label collection is associated.
	 *
	 *	@return Labels for the particular data point or series.
	 */
	public List<DataLabel> getLabels() {
		// Returns the live list, not a copy. Additions show up in the next toString output.
		return labels;
	}

	/**
	 * Gets formatting for lines which lead from data label to the data point.
	 *
	 *	@return Formatting for lines which lead from data label to the data point.
	 */
	public LeaderLines getLeaderLines() {
		return leaderLines;
	}

	/**
	 * Gets number format for data labels. 
	 *
	 * @return The number format for data labels. 
	 * 
	 */
	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	/**
	 * Gets determines the position of data label related to its data point or enclosed within chart.
	 * The default is {@link DataLabelPosition#NONE}.
	 *
	 *	@return position of data label related to its data point or enclosed within chart.
	 */
	public DataLabelPosition getPosition() {
		return position;
	}

	/**
	 * Gets text string that separates data labels of a particular data point.
	 *
	 *	@return text string that separates data labels of a particular data point.
	 */
	public String getSeparator() {
		return separator;
	}

	/**
	 * Gets the text properties for this label collection.
	 *
	 * @return Text properties for this label collection.
	 *
	 */
	public TextProperties getTextProperties() {
		return textProperties;
	}

	/**
	 * True to delete type.
	 *
	 *	@return True to delete type.
	 */
	public boolean isDelete() {
		return delete;
	}

	/**
	 * Gets whether the bubble size should be shown in the data label.
	 * The default value is false.
	 *
	 *	@return whether the bubble size should be shown in the data label.
	 */
	public boolean isShowBubbleSize() {
		return showBubbleSize;
	}

	/**
	 * Gets whether the category name should be shown in the data label.
	 * The default value is false.
	 *
	 *	@return whether the category name should be shown in the data label.
	 */
	public boolean isShowCategoryName() {
		return showCategoryName;
	}

	/**
	 * Gets whether the leader lines should be shown for the data labels.
	 * The default value is false.
	 *
	 *	@return whether the leader lines should be shown for the data labels.
	 */
	public boolean isShowLeaderLines() {
		return showLeaderLines;
	}

	/**
	 * Gets whether the legend key shall be shown in data label.
	 *
	 *	@return whether the legend key shall be shown in data label.
	 */
	public boolean isShowLegendKey() {
		return showLegendKey;
	}

	/**
	 * Returns whether the percentage should be shown within the {@code Chart#getPlotArea() Chart}.
	 * The default value is {@code false}.
	 *
	 *	@return whether the percentage should be shown within the {@code Chart#getPlotArea() Chart}.
	 */
	public boolean isShowPercent() {
		return showPercent;
	}

	/**
	 * Returns whether the series name should be shown within the {@code Chart#getPlotArea() Chart}.
	 * The default value is {@code false}.
	 *
	 *	@return whether the series name should be shown within the {@code Chart#getPlotArea() Chart}.
	 */
	public boolean isShowSeriesName() {
		return showSeriesName;
	}

	/**
	 * Returns whether the series value should be shown within the {@code Chart#getPlotArea() Chart}.
	 * The default value is {@code false}.
	 *
	 *	@return whether the series value should be shown within the {@code Chart#getPlotArea() Chart}.
	 */
	public boolean isShowValue() {
		return showValue;
	}

	/**
	 * Sets whether the element is deleted.
	 *
	 *	@param delete Whether the element is deleted.
	 */
	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	/**
	 * Sets formatting for lines which lead from data label to the data point.
	 *
	 *	@param value Formatting for lines which lead from data label to the data point.
	 */
	public void setLeaderLines(LeaderLines value) {
		leaderLines = value;
	}

	/**
	 * Sets the number format for the data lables for the given series. 
	 * If this property is not set then the default value for the given
	 * series should be used.
	 *
	 *	@param numberFormat Value for the number format.
	 */
	public void setNumberFormat(NumberFormat numberFormat) {
		this.numberFormat = numberFormat;
	}

	/**
	 * Sets position of element related to its data point or enclosed within chart. 
	 *
	 *	@param position Position of element related to its data point or enclosed within chart. 
	 */
	public void setPosition(DataLabelPosition position) {
		this.position = position;
	}

	/**
	 * Sets the text string that separates the separate data label fields.
	 *
	 * @param separator Text string that separates the separate data label fields.
	 */
	public void setSeparator(String separator) {
		this.separator = separator;
	}

	/**
	 * Sets to determine if bubble size should be shown within the plot area.
	 *
	 *	@param showBubbleSize To determine if bubble size should be shown within the plot area.
	 */
	public void setShowBubbleSize(boolean showBubbleSize) {
		this.showBubbleSize = showBubbleSize;
	}

	/**
	 * Sets to determine if category name should be shown within the plot area.
	 *
	 *	@param showCategoryName To determine if category name should be shown within the plot area.
	 */
	public void setShowCategoryName(boolean showCategoryName) {
		this.showCategoryName = showCategoryName;
	}

	/**
	 * Determines whether lead lines should be shown in the chart.
	 * The default value is {@code false}.
	 *
	 *	@param showLeaderLines whether lead lines should be shown in the chart.
	 */
	public void setShowLeaderLines(boolean showLeaderLines) {
		this.showLeaderLines = showLeaderLines;
	}

	/**
	 * Sets value to determine whether legend key of chart type is shown in
	 * the {@code Chart} plot area. The default value is {@code false}.
	 *
	 *	@param showLegendKey To determine whether legend key of chart type is shown in the {@code Chart} plot area.
	 */
	public void setShowLegendKey(boolean showLegendKey) {
		this.showLegendKey = showLegendKey;
	}

	/**
	 * Determines whether the percentage should be shown within the {@code Chart#getPlotArea() chart}.
	 * The default value is {@code false}.
	 *
	 *	@param showPercent whether the percentage should be shown within the {@code Chart#getPlotArea() chart}.
	 */
	public void setShowPercent(boolean showPercent) {
		this.showPercent = showPercent;
	}

	/**
	 * Determines whether the series name should be shown within the {@code Chart#getPlotArea() chart}.
	 * The default value is {@code false}.
	 *
	 *	@param showSeriesName whether the series name should be shown within the {@code Chart#getPlotArea() chart}.
	 */
	public void setShowSeriesName(boolean showSeriesName) {
		this.showSeriesName = showSeriesName;
	}

	/**
	 * Determines whether the series value should be shown within the {@code Chart#getPlotArea() chart}.
	 * The default value is {@code false}.
	 *
	 *	@param showValue whether the series value should be shown within the {@code Chart#getPlotArea() chart}.
	 */
	public void setShowValue(boolean showValue) {
		this.showValue = showValue;
	}

	@Override
	public String toString() {
		// Children are written in the element sequence of the chart schema's dLbls type: dLbl
		// entries, then either delete alone or numFmt, spPr, txPr, dLblPos, the show flags,
		// separator, showLeaderLines, leaderLines. Moving any of them breaks that sequence.
		String result = "<c:dLbls>";

		for (int i = 0; i < labels.size(); ++i) {
			result += labels.get(i).toString();
		}

		// delete is written only when true; false is expressed by leaving it out. When written it
		// ends the element, as the schema allows none of the children below beside it.
		if (delete) {
			return result + "<c:delete val=\"1\" /></c:dLbls>";
		}

		if (numberFormat != null) {
			result += numberFormat.toString();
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

		// NONE produces no dLblPos element at all.
		if (position != DataLabelPosition.NONE) {
			result += "<c:dLblPos val=\"" + ChartsEnumUtil.dataLabelPositionToString(position) + "\" />";
		}

		// Unlike delete and showLeaderLines, these six flags are always written, with 0 for false.
		// The output therefore never relies on a reader's default for an absent flag.
		if (showLegendKey) {
			result += "<c:showLegendKey val=\"1\" />";
		} else {
			result += "<c:showLegendKey val=\"0\" />";
		}

		if (showValue) {
			result += "<c:showVal val=\"1\" />";
		} else {
			result += "<c:showVal val=\"0\" />";
		}

		if (showCategoryName) {
			result += "<c:showCatName val=\"1\" />";
		} else {
			result += "<c:showCatName val=\"0\" />";
		}

		if (showSeriesName) {
			result += "<c:showSerName val=\"1\" />";
		} else {
			result += "<c:showSerName val=\"0\" />";
		}

		if (showPercent) {
			result += "<c:showPercent val=\"1\" />";
		} else {
			result += "<c:showPercent val=\"0\" />";
		}

		if (showBubbleSize) {
			result += "<c:showBubbleSize val=\"1\" />";
		} else {
			result += "<c:showBubbleSize val=\"0\" />";
		}

		// null means no separator element. This is the only free text in the output, and it alone
		// passes through Util.encodeEscapeCharacters.
		if (separator != null) {
			result += "<c:separator>" + Util.encodeEscapeCharacters(separator) + "</c:separator>";
		}

		// Written only when true, like delete.
		if (showLeaderLines) {
			result += "<c:showLeaderLines val=\"1\" />";
		}

		if (leaderLines != null) {
			result += leaderLines.toString();
		}

		result += "</c:dLbls>";

		return result;
	}
}
