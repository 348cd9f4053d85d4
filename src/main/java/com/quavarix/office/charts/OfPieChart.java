package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * <p>
 * A <i>OfPieChart</i> chart.
 */
public class OfPieChart extends Chart {
	/**
	 * A <i>List</i> containing the customSplit objects
	 */
	private List<SecondPiePoint> customSplit = new ArrayList<SecondPiePoint>();
	/**
	 * a <i>DataLabels</i> object 
	 */
	private DataLabels dataLabels;
	/**
	 * A <i>int</i> representing the gapWidth
	 */
	private int gapWidth = -1;
	/**
	 * a <i>OfPieType</i>, default is <i>NONE</i>
	 */
	private OfPieType type = OfPieType.NONE;
	/**
	 * A <i>int</i> representing the seconds pie size
	 */
	private int secondPieSize = -1;
	/**
	 * A <i>List</i> containing the <i>PieChartSerie</i> objects
	 */
	private List<PieChartSerie> series = new ArrayList<PieChartSerie>();
	/**
	 * a <i>SeriesLines</i> object
	 */
	private SeriesLines seriesLines;
	/**
	 * A <i>double</i> specifying the position of the pie plot split, <i>Integer.MIN_VALUE</i> when not set
	 */
	private double splitPosition = Integer.MIN_VALUE;
	/**
	 * A <i>SplitType</i> specifying the split type, default is <i>NONE</i>
	 */
	private SplitType splitType = SplitType.NONE;
	/**
	 * A <i>boolean</i>, true if it varies colors
	 */
	private boolean varyColors;
	
	/**
	 * Default constructor
	 */
	public OfPieChart(){
	}
	
	/**
	 * Constructor that reads the <i>OfPieChart</i> from an <i>InternalXMLStreamReader</i>
	 * 
	 * @param inStreamReader a <i>InternalXMLStreamReader</i> used for parsing
	 * @throws XMLStreamException
	 */
	OfPieChart(InternalXMLStreamReader inStreamReader) throws XMLStreamException {
		// Expects the reader on the ofPieChart start element; it returns with the reader on the
		// matching end element.
		parseElements(inStreamReader);
	}
	
	/**
	 * Parses the elements from an <i>InternalXMLStreamReader</i>
	 * 
	 * @param inStreamReader inStreamReader a <i>InternalXMLStreamReader</i> used for parsing
	 * @throws XMLStreamException
	 */
	private void parseElements(InternalXMLStreamReader inStreamReader) throws XMLStreamException {
		// Children may come in any order. Each pass tests the current event against the known
		// children, then against the ofPieChart end, then moves one event on. Unknown children are
		// passed over event by event, and a repeated single-valued child overwrites the earlier
		// one.
		while(true){
			if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("custSplit") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the CustomSplit object
				while(true){
					// Collects every secondPiePt up to the custSplit end in document order,
					// appending to any points already held.
					if(inStreamReader.get().isStartElement() &&
						inStreamReader.get().getLocalName() != null &&
						inStreamReader.get().getNamespaceURI() != null &&
						inStreamReader.get().getLocalName().equals("secondPiePt") &&
						inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
						// parse the SecondPiePoint objects
						SecondPiePoint secondPiePoint = new SecondPiePoint(inStreamReader);
						this.customSplit.add(secondPiePoint);
					}
					// This test runs in the same pass as the start test, so the position the
					// SecondPiePoint constructor leaves the reader at is checked before advancing.
					if(inStreamReader.get().isEndElement() &&
						inStreamReader.get().getLocalName() != null &&
						inStreamReader.get().getNamespaceURI() != null &&
						inStreamReader.get().getLocalName().equals("custSplit") &&
						inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
						break;
					}
					inStreamReader.get().next();
				}
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("dLbls") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the DataLabels object
				this.dataLabels = new DataLabels(inStreamReader);
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("gapWidth") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the gap width attribute value
				String gapWidth2Str = inStreamReader.get().getAttributeValue(null, "val");
				// A missing or empty val keeps -1, which toString treats as unset; non-numeric
				// text throws NumberFormatException.
				if(gapWidth2Str != null && gapWidth2Str.length() > 0){
					this.gapWidth = Integer.parseInt(gapWidth2Str);
				}
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("ofPieType") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the ofPieType attribute value
				String ofPieTypeStr = inStreamReader.get().getAttributeValue(null, "val");
				// A missing or empty val keeps the current type, NONE by default, so no ofPieType
				// element is written.
				if(ofPieTypeStr != null && ofPieTypeStr.length() > 0){
					this.type = ChartsEnumUtil.parseOfPieType(ofPieTypeStr);
				}
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("secondPieSize") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the secondPieSize attribute value
				String secondPieSizeStr = inStreamReader.get().getAttributeValue(null, "val");
				// Same rule as gapWidth: -1 stays when val is missing or empty.
				if(secondPieSizeStr != null && secondPieSizeStr.length() > 0){
					this.secondPieSize = Integer.parseInt(secondPieSizeStr);
				}
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("ser") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the PieChartSerie objects
				PieChartSerie serie = new PieChartSerie(inStreamReader);
				// Series stay in document order, and toString writes them in that order.
				this.series.add(serie);
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("serLines") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// A later serLines replaces an earlier one; the same holds for dLbls.
				this.seriesLines = new SeriesLines(inStreamReader);
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("splitPos") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the splitPos attribute value
				String splitPosStr = inStreamReader.get().getAttributeValue(null, "val");
				// When unset, the field keeps Integer.MIN_VALUE; toString writes splitPos only for
				// values above it.
				if(splitPosStr != null && splitPosStr.length() > 0){
					this.splitPosition = Double.parseDouble(splitPosStr);
				}
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("splitType") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the splitType attribute value
				String splitTypeStr = inStreamReader.get().getAttributeValue(null, "val");
				if(splitTypeStr != null && splitTypeStr.length() > 0){
					this.splitType = ChartsEnumUtil.parseSplitType(splitTypeStr);
				}
			}else if(inStreamReader.get().isStartElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("varyColors") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				// parse the varyColors attribute value
				String varyColorsBool = inStreamReader.get().getAttributeValue(null, "val");
				// Without a usable val, varyColors stays false, and toString then writes val="0".
				if(varyColorsBool != null && varyColorsBool.length() > 0){
					this.varyColors = ChartsEnumUtil.parseBoolean(varyColorsBool);
				}
			}
			// Matched by local name and namespace only, so any prefix bound to the chart namespace
			// ends the loop.
			if(inStreamReader.get().isEndElement() &&
				inStreamReader.get().getLocalName() != null &&
				inStreamReader.get().getNamespaceURI() != null &&
				inStreamReader.get().getLocalName().equals("ofPieChart") &&
				inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
				break;
			}
			// Moves exactly one event per pass; the loop relies on this to reach the end element.
			inStreamReader.get().next();
		}
	}

	/**
	 * Clones the object
	 *
	 * @return a cloned <i>OfPieChart</i>
	 */
	@Override
	public OfPieChart clone() {
		// Starts from the defaults and copies every field. Lists are rebuilt from cloned elements
		// and nested objects are cloned, so the copy shares no list with this chart.
		OfPieChart result = new OfPieChart();
		
		for(SecondPiePoint point:this.customSplit){
			SecondPiePoint clonedPoint = point.clone();
			result.customSplit.add(clonedPoint);
		}
		
		// A null dataLabels stays null in the copy, since the new instance starts with null.
		if(this.dataLabels != null){
			result.dataLabels = this.dataLabels.clone();
		}
		result.gapWidth = this.gapWidth;
		result.type = this.type;
		result.secondPieSize = this.secondPieSize;
		for(PieChartSerie serie:this.series){
			PieChartSerie clonedSerie = serie.clone();
			result.series.add(clonedSerie);
		}
		if(this.seriesLines != null){
			result.seriesLines = this.seriesLines.clone();
		}
		result.splitPosition = this.splitPosition;
		result.splitType = this.splitType;
		result.varyColors = this.varyColors;
		return result;
	}
	
	/**
	 * Returns a <i>List</i> containing the <i>SecondPiePoint</i> objects
	 *
	 * @return a <i>List</i> containing the <i>SecondPiePoint</i> objects
	 */
	public List<SecondPiePoint> getCustomSplit(){
		// Returns the live list, not a copy; points added or removed here show up in toString.
		return this.customSplit;
	}
	
	/**
	 * Returns the <i>DataLabels</i> object
	 *
	 * @return a <i>DataLabels</i> object
	 */
	public DataLabels getDataLabels(){
		return this.dataLabels;
	}
	
	/**
	 * Returns the gapWidth as an <i>int</i>
	 *
	 * @return a <i>int</i> representing the gapWidth
	 */
	public int getGapWidth(){
		// -1 when not set.
		return this.gapWidth;
	}
	
	/**
	 * Returns the secondPieSize as an <i>int</i>
	 *
	 * @return a <i>int</i> representing the seconds pie size
	 */
	public int getSecondPieSize(){
		return this.secondPieSize;
	}
	
	/**
	 * Returns a <i>List</i> containing the <i>PieChartSerie</i> objects
	 *
	 * @return a <i>List</i> containing the <i>PieChartSerie</i> objects
	 */
	public List<PieChartSerie> getSeries(){
		// Returns the live list; series added here are written by toString in list order.
		return this.series;
	}
	
	/**
	 * Returns the serie lines as a <i>SeriesLines</i> object
	 *
	 * @return a <i>SeriesLines</i> object
	 */
	public SeriesLines getSeriesLines(){
		return this.seriesLines;
	}
	
	/**
	 * Returns the split position as a <i>double</i>
	 *
	 * @return a <i>double</i> specifying the position of the pie plot split
	 */
	public double getSplitPosition(){
		// Integer.MIN_VALUE when not set.
		return this.splitPosition;
	}
	
	/**
	 * Returns the split type as a <i>SplitType</i>
	 *
	 * @return a <i>splitType</i> representing the split type
	 */
	public SplitType getSplitType(){
		return this.splitType;
	}

	/**
	 * Returns the OfPieType as a <i>OfPieType</i>
	 *
	 * @return a <i>OfPieType</i> representing the Of pie type
	 */
	public OfPieType getType(){
		return this.type;
	}
	
	/**
	 * Returns true if the chart varies colors
	 *
	 * @return a <i>boolean</i>, true if it varies colors
	 */
	public boolean hasVaryColors(){
		return this.varyColors;
	}
	
	/**
	 * Sets the dataLabels as a <i>DataLabels</i> object
	 *
	 * @param dataLabels a <i>DataLabels</i> object
	 */
	public void setDataLabels(DataLabels dataLabels){
		this.dataLabels = dataLabels;
	}
	
	/**
	 * Sets the gap width as a <i>int</i>
	 *
	 * @param gapWidth a <i>int</i> representing the gapWidth
	 */
	public void setGapWidth(int gapWidth){
		// A negative value keeps gapWidth out of the toString output.
		this.gapWidth = gapWidth;
	}
	
	/**
	 * Sets the second pie size as a <i>int</i>
	 *
	 * @param secondPieSize a <i>int</i> representing the seconds pie size
	 */
	public void setSecondPieSize(int secondPieSize){
		// A negative value keeps secondPieSize out of the toString output.
		this.secondPieSize = secondPieSize;
	}
	
	/**
	 * Sets the serie lines
	 *
	 * @param seriesLines a <i>SeriesLines</i> object
	 */
	public void setSeriesLines(SeriesLines seriesLines){
		this.seriesLines = seriesLines;
	}
	
	/**
	 * Sets the split position
	 *
	 * @param position a <i>double</i> specifying the position of the pie plot split
	 */
	public void setSplitPosition(double position){
		// Integer.MIN_VALUE or lower removes splitPos from the output.
		this.splitPosition = position;
	}
	
	/**
	 * Sets the split type
	 *
	 * @param splitType a <i>splitType</i> representing the split type
	 */
	public void setSplitType(SplitType splitType){
		this.splitType = splitType;
	}
	
	/**
	 * Sets the Of pie type
	 *
	 * @param type a <i>OfPieType</i> representing the Of pie type
	 */
	public void setType(OfPieType type){
		this.type = type;
	}
	
	/**
	 * Sets if the chart should vary colors
	 *
	 * @param varyColors a <i>boolean</i>, true if it varies colors
	 */
	public void setVaryColors(boolean varyColors){
		this.varyColors = varyColors;
	}
	
	/**
	 * Writes the children in a fixed order, whatever order they were read in; keep this order when
	 * adding elements. The c prefix is written literally.
	 */
	public String toString(){
		String bodyStr = "";
		if(this.varyColors){
			// varyColors is always written, as 1 or 0, even when it was never set.
			bodyStr = bodyStr + "<c:ofPieChart><c:varyColors val=\"1\" />";
		}else{
			bodyStr = bodyStr + "<c:ofPieChart><c:varyColors val=\"0\" />";
		}
		for(int i=0; i<this.series.size(); i++){
			String s = this.series.get(i).toString();
			bodyStr = bodyStr + s;
		}
		if(this.dataLabels != null){
			bodyStr = bodyStr + this.dataLabels.toString();
		}
		if(this.type != OfPieType.NONE){
			bodyStr = bodyStr + "<c:ofPieType val=\"" + ChartsEnumUtil.ofPieTypeToString(this.type) + "\" />";
		}
		// Zero is written; only negative values mean unset.
		if(this.gapWidth >= 0){
			bodyStr = bodyStr + "<c:gapWidth val=\"" + this.gapWidth + "\" />";
		}
		if(this.splitType != SplitType.NONE){
			bodyStr = bodyStr + "<c:splitType val=\"" + ChartsEnumUtil.splitTypeToString(this.splitType) + "\" />";
		}
		// Double.toString always writes a decimal part, so 25 becomes val="25.0".
		if(this.splitPosition > Integer.MIN_VALUE){
			bodyStr = bodyStr + "<c:splitPos val=\"" + Double.toString(this.splitPosition) + "\" />";
		}
		// When there are no points, no custSplit element is written at all, rather than an empty
		// one.
		if(this.customSplit.size() > 0){
			bodyStr = bodyStr + "<c:custSplit>";
			for(int i=0; i<this.customSplit.size(); i++){
				bodyStr = bodyStr + this.customSplit.get(i).toString();
			}
			bodyStr = bodyStr + "</c:custSplit>";
		}
		if(this.secondPieSize >= 0){
			bodyStr = bodyStr + "<c:secondPieSize val=\"" + this.secondPieSize + "\" />";
		}
		if(this.seriesLines != null){
			bodyStr = bodyStr + this.seriesLines.toString();
		}
		bodyStr = bodyStr + "</c:ofPieChart>";
		return bodyStr;
	}
}
