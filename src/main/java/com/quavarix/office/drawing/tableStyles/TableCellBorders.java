/*
 * Reads and writes the DrawingML tcBdr element, a set of up to eight optional cell borders: the
 * four sides, the inside horizontal and vertical lines, and two diagonals. The package-private
 * constructor walks reader events up to the tcBdr end element and hands each recognised border
 * start element to that border's reading constructor, such as RightBorder, which returns on its
 * own end element. An extLst child is read past and dropped, so it is not kept or written back.
 * clone deep-copies each non-null border, and toString emits the borders in a fixed order that
 * differs from both field order and read order.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TableCellBorders {
	
	/**
	 * Each field holds at most one border of its kind and stays null until that child is read or
	 * set.
	 */
	private BottomBorder bottomBorder;
	private InsideHorizontalBorder insideHorizontalBorder;
	private InsideVerticalBorder insideVerticalBorder;
	private LeftBorder leftBorder;
	private RightBorder rightBorder;
	private TopLeftBottomRightDiagonalBorder topLeftBottomRightDiagonalBorder;
	private TopBorder topBorder;
	private TopRightBottomLeftDiagonalBorder topRightBottomLeftDiagonalBorder;
	
	public TableCellBorders(){}
	
	TableCellBorders(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.readChildren(streamReader);
	}
	
	/**
	 * The only way out is a tcBdr end element in the DrawingML main namespace, so the reader must
	 * start on or within tcBdr; TableCellStyle calls it on the tcBdr start. Matching uses local
	 * name and namespace alone, and a repeated border kind overwrites the earlier one.
	 */
	private void readChildren(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("bottom") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.bottomBorder = new BottomBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("insideH") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.insideHorizontalBorder = new InsideHorizontalBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("insideV") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.insideVerticalBorder = new InsideVerticalBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("left") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.leftBorder = new LeftBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("right") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// RightBorder returns with its right end element current. That event fails the
				// tcBdr end test below and is then stepped past.
				this.rightBorder = new RightBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tl2br") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.topLeftBottomRightDiagonalBorder = new TopLeftBottomRightDiagonalBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("top") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.topBorder = new TopBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tr2bl") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.topRightBottomLeftDiagonalBorder = new TopRightBottomLeftDiagonalBorder(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// Starting from the extLst start, this steps event by event to the matching extLst
				// end and ignores everything inside. That end event then falls through to the
				// tcBdr test and the outer next().
				while(!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))){
					streamReader.get().next();
				}
			}
			// For an input of <a:tcBdr><a:top/></a:tcBdr>, the loop goes through tcBdr start (no
			// match), top start (TopBorder is read), the tcBdr end check, next(), and then the
			// tcBdr end, which breaks.
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tcBdr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			streamReader.get().next();
		}
	}
	
	@Override
	public TableCellBorders clone() {
		// Borders that are null in the source stay null in the copy. Each non-null border gets its
		// own clone, so editing the copy leaves this set unchanged.
		TableCellBorders tableCellBorders = new TableCellBorders();
		if(this.bottomBorder != null){
			tableCellBorders.bottomBorder = this.bottomBorder.clone();
		}
		if(this.insideHorizontalBorder != null){
			tableCellBorders.insideHorizontalBorder = this.insideHorizontalBorder.clone();
		}
		if(this.insideVerticalBorder != null){
			tableCellBorders.insideVerticalBorder = this.insideVerticalBorder.clone();
		}
		if(this.leftBorder != null){
			tableCellBorders.leftBorder = this.leftBorder.clone();
		}
		if(this.rightBorder != null){
			tableCellBorders.rightBorder = this.rightBorder.clone();
		}
		if(this.topLeftBottomRightDiagonalBorder != null){
			tableCellBorders.topLeftBottomRightDiagonalBorder = this.topLeftBottomRightDiagonalBorder.clone();
		}
		if(this.topBorder != null){
			tableCellBorders.topBorder = this.topBorder.clone();
		}
		if(this.topRightBottomLeftDiagonalBorder != null){
			tableCellBorders.topRightBottomLeftDiagonalBorder = this.topRightBottomLeftDiagonalBorder.clone();
		}
		return tableCellBorders;
	}

	public BottomBorder getBottomBorder() {
		return this.bottomBorder;
	}

	public InsideHorizontalBorder getInsideHorizontalBorder() {
		return this.insideHorizontalBorder;
	}

	public InsideVerticalBorder getInsideVerticalBorder() {
		return this.insideVerticalBorder;
	}

	public LeftBorder getLeftBorder() {
		return this.leftBorder;
	}

	public RightBorder getRightBorder() {
		return this.rightBorder;
	}

	public TopBorder getTopBorder() {
		return this.topBorder;
	}

	public TopLeftBottomRightDiagonalBorder getTopLeftBottomRightDiagonalBorder() {
		return this.topLeftBottomRightDiagonalBorder;
	}

	public TopRightBottomLeftDiagonalBorder getTopRightBottomLeftDiagonalBorder() {
		return this.topRightBottomLeftDiagonalBorder;
	}

	/**
	 * Each setter stores the given border by reference, and passing null removes that border from
	 * the output.
	 */
	public void setBottomBorder(BottomBorder bottomBorder) {
		this.bottomBorder = bottomBorder;
	}

	public void setInsideHorizontalBorder(
			InsideHorizontalBorder insideHorizontalBorder) {
		this.insideHorizontalBorder = insideHorizontalBorder;
	}

	public void setInsideVerticalBorder(
			InsideVerticalBorder insideVerticalBorder) {
		this.insideVerticalBorder = insideVerticalBorder;
	}

	public void setLeftBorder(LeftBorder leftBorder) {
		this.leftBorder = leftBorder;
	}

	public void setRightBorder(RightBorder rightBorder) {
		this.rightBorder = rightBorder;
	}

	public void setTopBorder(TopBorder topBorder) {
		this.topBorder = topBorder;
	}

	public void setTopLeftBottomRightDiagonalBorder(
			TopLeftBottomRightDiagonalBorder topLeftBottomRightDiagonalBorder) {
		this.topLeftBottomRightDiagonalBorder = topLeftBottomRightDiagonalBorder;
	}

	public void setTopRightBottomLeftDiagonalBorder(
			TopRightBottomLeftDiagonalBorder topRightBottomLeftDiagonalBorder) {
		this.topRightBottomLeftDiagonalBorder = topRightBottomLeftDiagonalBorder;
	}
	
	@Override
	public String toString() {
		// The write order is left, right, top, bottom, insideH, insideV, tl2br, tr2bl. Input read
		// as top then left is written as left then top. With every border null the result is
		// <a:tcBdr></a:tcBdr>, and the a prefix must be bound by an enclosing element.
		String xml = "<a:tcBdr>";
		if(this.leftBorder != null){
			xml += this.leftBorder.toString();
		}
		if(this.rightBorder != null){
			xml += this.rightBorder.toString();
		}
		if(this.topBorder != null){
			xml += this.topBorder.toString();
		}
		if(this.bottomBorder != null){
			xml += this.bottomBorder.toString();
		}
		if(this.insideHorizontalBorder != null){
			xml += this.insideHorizontalBorder.toString();
		}
		if(this.insideVerticalBorder != null){
			xml += this.insideVerticalBorder.toString();
		}
		if(this.topLeftBottomRightDiagonalBorder != null){
			xml += this.topLeftBottomRightDiagonalBorder.toString();
		}
		if(this.topRightBottomLeftDiagonalBorder != null){
			xml += this.topRightBottomLeftDiagonalBorder.toString();
		}
		xml += "</a:tcBdr>";
		return xml;
	}
}
