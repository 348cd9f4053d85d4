/*
 * Reads one tblStyle element into its styleId and styleName attributes plus fourteen optional
 * region parts, and writes it back as markup. The regions are bands, first and last rows and
 * columns, corner cells, the background and the whole table. The reader constructor calls parse,
 * which takes the attributes from the current start tag. It then hands each recognised child start
 * tag, with the shared reader, to that part's constructor until the closing tblStyle tag. clone
 * copies every present part, and toString emits the attributes and the present parts in a fixed
 * sequence.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class TableStyle {
	/**
	 * Each region part is null until parsed or set, and clone and toString leave out null parts; a
	 * repeated child element replaces the earlier one.
	 */
	private Band1Horizontal		band1Horizontal;
	private Band1Vertical			band1Vertical;
	private Band2Horizontal		band2Horizontal;
	private Band2Vertical			band2Vertical;
	private FirstColumn				firstColumn;
	private FirstRow					firstRow;
	/**
	 * Attribute values, null when the attribute is absent, in which case toString leaves that
	 * attribute out.
	 */
	private String						styleId;
	private String						styleName;
	private LastColumn				lastColumn;
	private LastRow						lastRow;
	private NortheastCell			northeastCell;
	private NorthwestCell			northwestCell;
	private SoutheastCell			southeastCell;
	private SouthwestCell			southwestCell;
	private TableBackground		tableBackground;
	private WholeTable				wholeTable;
	
	/**
	 * Builds a style with no id, name or parts, so toString yields a bare tblStyle element.
	 */
	public TableStyle(){}

	/**
	 * The reader must be on the tblStyle start tag, because parse reads attributes from the
	 * current event before it moves. On return the reader rests on the matching closing tag.
	 */
	public TableStyle(final InternalXMLStreamReader reader) throws XMLStreamException{
		parse(reader);
	}
	
	private void parse(final InternalXMLStreamReader reader) throws XMLStreamException{
		// A null namespace makes getAttributeValue match the attribute by local name alone,
		// whatever namespace it carries.
		final String namespace = null;
		
		// StAX only allows attribute reads while the current event is a start element, so these
		// two lines must run before the loop calls next.
		styleId = reader.get().getAttributeValue(namespace,"styleId");
		styleName = reader.get().getAttributeValue(namespace,"styleName");
		
		// Each pass dispatches on the current event, then stops on the closing tblStyle tag or
		// advances exactly one event. Only start tags in the drawingml main namespace with a known
		// local name are dispatched; other events are stepped over, so unknown children add
		// nothing.
		while(true){
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				band1Horizontal = new Band1Horizontal(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				band1Vertical = new Band1Vertical(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				band2Horizontal = new Band2Horizontal(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				band2Vertical = new Band2Vertical(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				firstColumn = new FirstColumn(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				firstRow = new FirstRow(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				lastColumn = new LastColumn(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				lastRow = new LastRow(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("neCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				northeastCell = new NortheastCell(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nwCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				northwestCell = new NorthwestCell(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("seCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				southeastCell = new SoutheastCell(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("swCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				southwestCell = new SouthwestCell(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				tableBackground = new TableBackground(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wholeTbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				wholeTable = new WholeTable(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// Skips extension content by advancing until the closing extLst tag is current.
				// The step below then moves past that tag, so extensions are neither kept nor
				// written by toString.
				while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					reader.get().next();
			}

			// No next call follows the break, which leaves the reader on the closing tblStyle tag
			// for the code parsing the enclosing element.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
				break;
			else
				reader.get().next();			
		}
	}
	
	@Override
	public TableStyle clone(){
		final TableStyle tableStyle = new TableStyle();
		
		if(band1Horizontal != null)
			tableStyle.band1Horizontal = band1Horizontal.clone();
		
		if(band1Vertical != null)
			tableStyle.band1Vertical = band1Vertical.clone();
			
		if(band2Horizontal != null)
			tableStyle.band2Horizontal = band2Horizontal.clone();
			
		if(band2Vertical != null)
			tableStyle.band2Vertical = band2Vertical.clone();
			
		if(firstColumn != null)
			tableStyle.firstColumn = firstColumn.clone();
		
		if(firstRow != null)
			tableStyle.firstRow = firstRow.clone();
		

		if(lastColumn != null)
			tableStyle.lastColumn = lastColumn.clone();
		
		if(lastRow != null)
			tableStyle.lastRow = lastRow.clone();
		
		if(northeastCell != null)
			tableStyle.northeastCell = northeastCell.clone();
		
		if(northwestCell != null)
			tableStyle.northwestCell = northwestCell.clone();
		
		if(southeastCell != null)
			tableStyle.southeastCell = southeastCell.clone();
		
		if(southwestCell != null)
			tableStyle.southwestCell = southwestCell.clone();
		
		if(tableBackground != null)
			tableStyle.tableBackground = tableBackground.clone();
		
		if(wholeTable != null)
			tableStyle.wholeTable = wholeTable.clone();

		tableStyle.styleId = styleId;
		tableStyle.styleName = styleName;
		
		return tableStyle;
	}
	
	/**
	 * Getters return the held object itself, not a copy, so changes made through it affect this
	 * style and its toString output.
	 */
	public Band1Horizontal getBand1Horizontal(){
		return band1Horizontal;
	}

	public Band1Vertical getBand1Vertical(){
		return band1Vertical;
	}
	
	public Band2Horizontal getBand2Horizontal(){
		return band2Horizontal;
	}
	
	public Band2Vertical getBand2Vertical(){
		return band2Vertical;
	}
	
	public FirstColumn getFirstColumn(){
		return firstColumn;
	}
	
	public FirstRow getFirstRow(){
		return firstRow;
	}
	
	/**
	 * Returns styleId under a shorter name; setId writes the same field.
	 */
	public String getId(){
		return styleId;
	}
	
	public LastColumn getLastColumn(){
		return lastColumn;
	}
	
	public LastRow getLastRow(){
		return lastRow;
	}
	
	/**
	 * Returns styleName; setName writes the same field.
	 */
	public String getName(){
		return styleName;
	}
	
	public NortheastCell getNortheastCell(){
		return northeastCell;
	}
	
	public NorthwestCell getNorthwestCell(){
		return northwestCell;
	}
	
	public SoutheastCell getSoutheastCell(){
		return southeastCell;
	}
	
	public SouthwestCell getSouthwestCell(){
		return southwestCell;
	}
	
	public TableBackground getTableBackground(){
		return tableBackground;
	}
	
	public WholeTable getWholeTable(){
		return wholeTable;
	}
	
	public void setBand1Horizontal(final Band1Horizontal band1Horizontal){
		this.band1Horizontal = band1Horizontal;
	}
	
	public void setBand1Vertical(final Band1Vertical band1Vertical){
		this.band1Vertical = band1Vertical;
	}
	
	public void setBand2Horizontal(final Band2Horizontal band2Horizontal){
		this.band2Horizontal = band2Horizontal;
	}
	
	public void setBand2Vertical(final Band2Vertical band2Vertical){
		this.band2Vertical = band2Vertical;
	}
	
	public void setFirstColumn(final FirstColumn firstColumn){
		this.firstColumn = firstColumn;
	}
	
	public void setFirstRow(final FirstRow firstRow){
		this.firstRow = firstRow;
	}
	
	/**
	 * Any value is accepted, including null, which drops the styleId attribute from toString
	 * output.
	 */
	public void setId(final String id){
		this.styleId = id;
	}
	
	public void setLastColumn(final LastColumn lastColumn){
		this.lastColumn = lastColumn;
	}
	
	public void setLastRow(final LastRow lastRow){
		this.lastRow = lastRow;
	}
	
	public void setName(final String name){
		this.styleName = name;
	}
	
	public void setNortheastCell(final NortheastCell northeastCell){
		this.northeastCell = northeastCell;
	}
	
	public void setNorthwestCell(final NorthwestCell northwestCell){
		this.northwestCell = northwestCell;
	}
	
	public void setSoutheastCell(final SoutheastCell southeastCell){
		this.southeastCell = southeastCell;
	}
	
	public void setSouthwestCell(final SouthwestCell southwestCell){
		this.southwestCell = southwestCell;
	}
	
	public void setTableBackground(final TableBackground tableBackground){
		this.tableBackground = tableBackground;
	}
	
	public void setWholeTable(final WholeTable wholeTable){
		this.wholeTable = wholeTable;
	}
		
	@Override
	public String toString(){
		String result = "<a:".concat("tblStyle");
		
		// Each attribute value is passed through Util.encodeEscapeCharacters and placed in double
		// quotes. A null value adds nothing, so with both null the tag is just a:tblStyle.
		result += styleId == null ? "" : " styleId=\"" + Util.encodeEscapeCharacters(styleId) + "\"";
		result += styleName == null ? "" : " styleName=\"" + Util.encodeEscapeCharacters(styleName) + "\"";		
		result += ">";
	
		// Children are written in a fixed sequence: background, whole table, horizontal bands,
		// vertical bands, last column, first column, last row, the two south corners, first row,
		// then the two north corners. The sequence does not depend on input order, so parsing and
		// then writing can reorder children.
		if(tableBackground != null)
			result += tableBackground.toString();
		
		if(wholeTable != null)
			result += wholeTable.toString();
		
		if(band1Horizontal != null)
			result += band1Horizontal.toString();
		
		if(band2Horizontal != null)
			result += band2Horizontal.toString();
		
		if(band1Vertical != null)
			result += band1Vertical.toString();
		
		if(band2Vertical != null)
			result += band2Vertical.toString();
		
		if(lastColumn != null)
			result += lastColumn.toString();
		
		if(firstColumn != null)
			result += firstColumn.toString();
		
		if(lastRow != null)
			result += lastRow.toString();
		
		if(southeastCell != null)
			result += southeastCell.toString();
		
		if(southwestCell != null)
			result += southwestCell.toString();
		
		if(firstRow != null)
			result += firstRow.toString();
		
		if(northeastCell != null)
			result += northeastCell.toString();
		
		if(northwestCell != null)
			result += northwestCell.toString();
		
		result += "</a:tblStyle>";
		
		return result;		
	}
}
