/*
 * Holds the cached text points of a chart string reference. The reader constructor collects every
 * pt child through StringPoint until the strCache end tag. toString writes them back with a point
 * count taken from the list size.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class StringCache {

	private List<StringPoint> stringPoints;

	public StringCache() {
		this.stringPoints = new ArrayList<>();
	}

	StringCache(InternalXMLStreamReader reader) throws XMLStreamException {
		this.stringPoints = new ArrayList<>();
		this.readStringCacheElements(reader);
	}

	private void readStringCacheElements(InternalXMLStreamReader reader) throws XMLStreamException {

		while (true) {

			// Only pt children are kept; any stored ptCount element is skipped because toString
			// recomputes the count from the list.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				StringPoint stringPoint = new StringPoint(reader);
				this.stringPoints.add(stringPoint);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StringCache clone() {

		StringCache stringCache = new StringCache();

		for (StringPoint stringPoint : this.stringPoints) {
			stringCache.stringPoints.add(stringPoint.clone());
		}

		return stringCache;
	}

	/**
	 * Returns the live list, which is the only way to add or remove points.
	 */
	public List<StringPoint> getStringPoints() {
		return this.stringPoints;
	}

	@Override
	public String toString() {

		String chartXMLStr = "<c:strCache>";

		// ptCount is written only for a non-empty list: three points give ptCount val="3", while
		// no points give just the open and close strCache tags.
		if (this.stringPoints.size() > 0) {
			chartXMLStr = "<c:strCache><c:ptCount val=\"" + this.stringPoints.size() + "\" />";
		}

		for (int i = 0; i < this.stringPoints.size(); i++) {
			chartXMLStr += this.stringPoints.get(i).toString();
		}

		chartXMLStr += "</c:strCache>";

		return chartXMLStr;
	}
}
