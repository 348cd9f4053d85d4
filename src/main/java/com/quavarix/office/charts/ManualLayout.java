/*
 * Holds a manual position and size for a chart element. These are four numbers (x, y, w and h,
 * stored as left, top, width and height), a mode for each number, and a layout target. Parsing
 * reads the val attribute of each chart-namespace child until the closing manualLayout element,
 * and toString writes only the values that are set. A number counts as set when it is above the
 * sentinel and an enum when it is not NONE, so a default instance comes out as
 * <c:manualLayout></c:manualLayout>. clone copies field values, which gives a full copy because
 * every field is a primitive or an enum.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ManualLayout {
	// -2.147483648E09 marks a value that is not set
	private double height = -2.147483648E09;
	private double width = -2.147483648E09;
	private double left = -2.147483648E09;
	private double top = -2.147483648E09;
	/**
	 * NONE means unset, and toString then leaves out the matching mode element.
	 */
	private LayoutMode heightMode = LayoutMode.NONE;
	private LayoutMode widthMode = LayoutMode.NONE;
	private LayoutMode leftMode = LayoutMode.NONE;
	private LayoutMode topMode = LayoutMode.NONE;
	/**
	 * NONE leaves layoutTarget out of the output.
	 */
	private LayoutTarget target = LayoutTarget.NONE;
	
	public ManualLayout() { }
	
	/**
	 * Parses from the reader's current event and returns with the closing manualLayout element as
	 * the current event.
	 */
	ManualLayout(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// Children may come in any order. A repeated element overwrites the earlier value, and
		// unknown elements are skipped.
		while (true) {
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("h") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// An absent or empty val keeps the sentinel. Text Double.parseDouble cannot read
				// throws NumberFormatException out of the constructor.
				String hVal = reader.get().getAttributeValue(null, "val");
				if ((hVal != null) && (hVal.length() > 0))
					height = Double.parseDouble(hVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("w") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String wVal = reader.get().getAttributeValue(null, "val");
				if ((wVal != null) && (wVal.length() > 0))
					width = Double.parseDouble(wVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("x") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String xVal = reader.get().getAttributeValue(null, "val");
				if ((xVal != null) && (xVal.length() > 0))
					left = Double.parseDouble(xVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("y") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String yVal = reader.get().getAttributeValue(null, "val");
				if ((yVal != null) && (yVal.length() > 0))
					top = Double.parseDouble(yVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("hMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String hModeVal = reader.get().getAttributeValue(null, "val");
				// Mode and target strings are converted by ChartsEnumUtil; an absent or empty val
				// keeps NONE.
				if ((hModeVal != null) && (hModeVal.length() > 0))
					heightMode = ChartsEnumUtil.parseLayoutMode(hModeVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("wMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String wModeVal = reader.get().getAttributeValue(null, "val");
				if ((wModeVal != null) && (wModeVal.length() > 0))
					widthMode = ChartsEnumUtil.parseLayoutMode(wModeVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("xMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String xModeVal = reader.get().getAttributeValue(null, "val");
				if ((xModeVal != null) && (xModeVal.length() > 0))
					leftMode = ChartsEnumUtil.parseLayoutMode(xModeVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("yMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String yModeVal = reader.get().getAttributeValue(null, "val");
				if ((yModeVal != null) && (yModeVal.length() > 0))
					topMode = ChartsEnumUtil.parseLayoutMode(yModeVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("layoutTarget") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String layoutTargetVal = reader.get().getAttributeValue(null, "val");
				if ((layoutTargetVal != null) && (layoutTargetVal.length() > 0))
					target = ChartsEnumUtil.parseLayoutTarget(layoutTargetVal);
			}
			// The break comes before next(), which leaves the reader on the closing element for
			// the caller.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("manualLayout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ManualLayout clone() {
		// The copy starts from the defaults and then takes all nine fields, so it ends up matching
		// this layout field for field.
		ManualLayout manualLayout = new ManualLayout();
		manualLayout.height = height;
		manualLayout.heightMode = heightMode;
		manualLayout.left = left;
		manualLayout.leftMode = leftMode;
		manualLayout.target = target;
		manualLayout.top = top;
		manualLayout.topMode = topMode;
		manualLayout.width = width;
		manualLayout.widthMode = widthMode;
		return manualLayout;
	}
	
	public double getHeight() {
		return height;
	}
	
	public LayoutMode getHeightMode() {
		return heightMode;
	}
	
	public double getLeft() {
		return left;
	}
	
	public LayoutMode getLeftMode() {
		return leftMode;
	}
	
	public LayoutTarget getTarget() {
		return target;
	}
	
	public double getTop() {
		return top;
	}
	
	public LayoutMode getTopMode() {
		return topMode;
	}
	
	public double getWidth() {
		return width;
	}
	
	public LayoutMode getWidthMode() {
		return widthMode;
	}
	
	/**
	 * There is no range check here: a value at or below the sentinel is stored, but toString then
	 * drops it.
	 */
	public void setHeight(double height) {
		this.height = height;
	}
	
	public void setHeightMode(LayoutMode heightMode) {
		this.heightMode = heightMode;
	}
	
	public void setLeft(double left) {
		this.left = left;
	}
	
	public void setLeftMode(LayoutMode leftMode) {
		this.leftMode = leftMode;
	}
	
	public void setTarget(LayoutTarget target) {
		this.target = target;
	}
	
	public void setTop(double top) {
		this.top = top;
	}
	
	public void setTopMode(LayoutMode topMode) {
		this.topMode = topMode;
	}
	
	public void setWidth(double width) {
		this.width = width;
	}
	
	public void setWidthMode(LayoutMode widthMode) {
		this.widthMode = widthMode;
	}
	
	@Override
	public String toString() {
		String layoutStr;
		// Output order is fixed: layoutTarget, then the modes for x, y, w and h, then the four
		// numbers in that same order, whatever order they were parsed in.
		if (target != LayoutTarget.NONE)
			layoutStr = "<c:manualLayout><c:layoutTarget val=\"" + ChartsEnumUtil.layoutTargetToString(target) + "\"/>";
		else
			layoutStr = "<c:manualLayout>";
		if (leftMode != LayoutMode.NONE)
			layoutStr += "<c:xMode val=\"" + ChartsEnumUtil.layoutModeToString(leftMode) + "\"/>";
		if (topMode != LayoutMode.NONE)
			layoutStr += "<c:yMode val=\"" + ChartsEnumUtil.layoutModeToString(topMode) + "\"/>";
		if (widthMode != LayoutMode.NONE)
			layoutStr += "<c:wMode val=\"" + ChartsEnumUtil.layoutModeToString(widthMode) + "\"/>";
		if (heightMode != LayoutMode.NONE)
			layoutStr += "<c:hMode val=\"" + ChartsEnumUtil.layoutModeToString(heightMode) + "\"/>";
		// The strict comparison treats the sentinel itself, and anything below it, as unset.
		// Double.toString chooses the text format: 0.25 becomes "0.25" and 0.0001 becomes
		// "1.0E-4".
		if (left > -2.147483648E09)
			layoutStr += "<c:x val=\"" + Double.toString(left) + "\"/>";
		if (top > -2.147483648E09)
			layoutStr += "<c:y val=\"" + Double.toString(top) + "\"/>";
		if (width > -2.147483648E09)
			layoutStr += "<c:w val=\"" + Double.toString(width) + "\"/>";
		if (height > -2.147483648E09) 
			layoutStr += "<c:h val=\"" + Double.toString(height) + "\"/>";
		layoutStr += "</c:manualLayout>";
		return layoutStr;
	}
}
