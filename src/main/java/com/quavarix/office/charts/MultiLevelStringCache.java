/*
 * Keeps the levels and point count of a multi-level string cache, read from a c:multiLvlStrCache
 * element. The reader constructor loops over the stream until the closing multiLvlStrCache tag.
 * Along the way it hands each lvl start tag to a Level, which reads its own subtree, and takes the
 * count from ptCount's val attribute. toString writes the same structure back, with the point
 * count first and the levels in list order.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class MultiLevelStringCache {

	/* Instance constructors */
	public MultiLevelStringCache() {
		levels = new ArrayList<Level>();
		// The value -1 marks the count as unset, and toString omits ptCount for any negative
		// value.
		pointCount = -1;
	}

	MultiLevelStringCache(InternalXMLStreamReader reader) throws XMLStreamException {
		this.levels = new ArrayList<Level>();
		this.pointCount = -1;
		readMultiLevelStringCacheXml(reader);
	}

	/* Reader */
	private void readMultiLevelStringCacheXml(InternalXMLStreamReader reader) throws XMLStreamException {
		do {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("lvl"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				Level parsedLevel = new Level(reader);
				// Levels are kept in document order, which is also the order toString writes them
				// in.
				this.levels.add(parsedLevel);
			} else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ptCount"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				String val = reader.get().getAttributeValue(null, "val");
				// A missing or empty val leaves the count at -1, while a non-numeric val makes
				// Integer.parseInt throw NumberFormatException out of the constructor.
				if ((val != null) && (val.length() > 0)) {
					this.pointCount = Integer.parseInt(val);
				}
			}
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("multiLvlStrCache"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			}
			reader.get().next();
		} while (true);
	}

	/* Clone */
	public MultiLevelStringCache clone() {
		// The public constructor is used because it creates the empty list that the cloned levels
		// are added to.
		MultiLevelStringCache clonedMultiLevelStringCache = new MultiLevelStringCache();

		for (Level l : this.levels) {
			clonedMultiLevelStringCache.levels.add(l.clone());
		}
		clonedMultiLevelStringCache.pointCount = this.pointCount;

		return clonedMultiLevelStringCache;
	}
	
	/* Getters and setter */
	public List<Level> getLevels() {
		// The live list is returned, so levels added or removed through it change what clone
		// copies and what toString writes.
		return levels;
	}
	public int getPointCount() {
		return pointCount;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	
	public String toString() {
		String returnValue = "<c:multiLvlStrCache>";
		// For example, a count of 3 writes a ptCount with val "3", while -1 writes no ptCount at
		// all.
		if (this.pointCount >= 0) {
			returnValue = returnValue + "<c:ptCount val=\"" + this.pointCount + "\" />";
		}
		for (int i = 0; i < this.levels.size(); i++) {
			returnValue = returnValue + (this.levels).get(i).toString();
		}
		returnValue = returnValue + "</c:multiLvlStrCache>";
		return returnValue;
	}

	
	private List<Level> levels ;
	private int pointCount ;
}
