/*
 * Holds a section's page borders: up to four side borders plus display, offset and z-order
 * settings, read from a w:pgBorders element and written back to one. The reader constructor sets
 * NONE defaults for the three settings and parses whichever attributes are present. It then walks
 * the child events and hands the shared reader to a TopBorder, LeftBorder, BottomBorder or
 * RightBorder constructor for each matching child in the W namespace. Sides that never appear stay
 * null, and both toString and clone skip null sides.
 */
package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BottomBorder;
import com.quavarix.office.word.LeftBorder;
import com.quavarix.office.word.RightBorder;
import com.quavarix.office.word.TopBorder;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class PageBorders {

	private TopBorder top;
	private LeftBorder left;
	private BottomBorder bottom;
	private RightBorder right;
	/**
	 * NONE in any of these three fields means the attribute is absent and is not written.
	 */
	private PageBorderDisplayType displayType;
	private PageBorderOffset offset;
	private PageBorderZOrder zOrder;

	public PageBorders() {
		displayType = PageBorderDisplayType.NONE;
		offset = PageBorderOffset.NONE;
		zOrder = PageBorderZOrder.NONE;
	}

	PageBorders(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		displayType = PageBorderDisplayType.NONE;
		offset = PageBorderOffset.NONE;
		zOrder = PageBorderZOrder.NONE;
		readBorders(reader);
	}

	private void readBorders(InternalXMLStreamReader reader) throws XMLStreamException {
		String displayType = reader.get().getAttributeValue(Util.W, "display");
		String offset = reader.get().getAttributeValue(Util.W, "offsetFrom");
		String zOrder = reader.get().getAttributeValue(Util.W, "zOrder");
		// An empty or missing attribute keeps NONE, and any other text goes through the matching
		// WordEnumUtil parser.
		if(displayType != null && displayType.length() > 0) {
			this.displayType = WordEnumUtil.parsePageBorderDisplayType(displayType);
		}
		if(offset != null && offset.length() > 0) {
			this.offset = WordEnumUtil.parsePageBorderOffset(offset);
		}
		if(zOrder != null && zOrder.length() > 0) {
			this.zOrder = WordEnumUtil.parsePageBorderZOrder(zOrder);
		}
		// The reader starts on the w:pgBorders start tag, which matches none of the side tests.
		// When a side element starts, its constructor receives the same reader and may advance it.
		// If the same side appears twice, the later element replaces the earlier one.
		while(true) {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.top = new TopBorder(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.left = new LeftBorder(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.bottom = new BottomBorder(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.right = new RightBorder(reader);
			}
			// The end check runs after the side checks on every pass, so the loop stops on the
			// w:pgBorders end tag and leaves the reader there.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgBorders") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public PageBorders clone() {
		// Side borders are copied through their own clone methods, so the copy does not share them
		// with this instance, while the three enum settings are plain assignments.
		PageBorders clone = new PageBorders();
		if(this.bottom != null) {
			clone.bottom = this.bottom.clone();
		}
		clone.displayType = this.displayType;
		if(this.left != null) {
			clone.left = this.left.clone();
		}
		clone.offset = this.offset;
		if(this.right != null) {
			clone.right = this.right.clone();
		}
		if(this.top != null) {
			clone.top = this.top.clone();
		}
		clone.zOrder = this.zOrder;
		return clone;
	}

	public BottomBorder getBottomBorder() {
		return bottom;
	}

	public PageBorderDisplayType getDisplayType() {
		return displayType;
	}

	public LeftBorder getLeftBorder() {
		return left;
	}

	public PageBorderOffset getOffset() {
		return offset;
	}

	public RightBorder getRightBorder() {
		return right;
	}

	public TopBorder getTopBorder() {
		return top;
	}

	public PageBorderZOrder getZOrder() {
		return zOrder;
	}

	public void setBottomBorder(BottomBorder bottom) {
		this.bottom = bottom;
	}

	public void setDisplayType(PageBorderDisplayType displayType) {
		this.displayType = displayType;
	}

	public void setLeftBorder(LeftBorder left) {
		this.left = left;
	}

	public void setOffset(PageBorderOffset offset) {
		this.offset = offset;
	}

	public void setRightBorder(RightBorder right) {
		this.right = right;
	}

	public void setTopBorder(TopBorder top) {
		this.top = top;
	}

	public void setZOrder(PageBorderZOrder zOrder) {
		this.zOrder = zOrder;
	}

	@Override
	public String toString() {
		String displayType = this.displayType == PageBorderDisplayType.NONE ? "" : " w:display=\"" + WordEnumUtil.parsePageBorderDisplayType(this.displayType) + "\"";
		String offset = this.offset == PageBorderOffset.NONE ? displayType : displayType + " w:offsetFrom=\"" + WordEnumUtil.parsePageBorderOffset(this.offset) + "\"";
		String zOrder = this.zOrder == PageBorderZOrder.NONE ? offset : offset + " w:zOrder=\"" + WordEnumUtil.parsePageBorderZOrder(this.zOrder) + "\"";
		// Sides are written in the fixed order top, left, bottom, right, whatever order they were
		// read in. For example, with only an offset set and only top and bottom present, the
		// output is a w:offsetFrom attribute, then the top border's output, then the bottom
		// border's, inside the w:pgBorders tags.
		String result = "<w:pgBorders" + zOrder + ">";
		if(this.top != null) {
			result += this.top.toString();
		}
		if(this.left != null) {
			result += this.left.toString();
		}
		if(this.bottom != null) {
			result += this.bottom.toString();
		}
		if(this.right != null) {
			result += this.right.toString();
		}
		result += "</w:pgBorders>";
		return result;
	}

}
