/*
 * Holds a section's line-numbering settings (count interval, distance, restart mode and starting
 * number), parsed from a w:lnNumType element and written back as a self-closing tag. A value of -1
 * for the numbers and NONE for the restart mode mean the setting is not set. toString leaves those
 * out, and isEmptyElement detects the tag it produces when nothing is set.
 */
package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class LineNumberingSettings {
	
	private int countBy;
	private int distance;
	private LineNumberRestart restart;
	private int start;
	
	public LineNumberingSettings() {
		countBy = -1;
		distance = -1;
		restart = LineNumberRestart.NONE;
		start = -1;
	}
	
	LineNumberingSettings(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		countBy = -1;
		distance = -1;
		restart = LineNumberRestart.NONE;
		start = -1;
		readSettings(reader);
	}
	
	private void readSettings(InternalXMLStreamReader reader) throws XMLStreamException {
		String countBy = reader.get().getAttributeValue(Util.W, "countBy");
		String distance = reader.get().getAttributeValue(Util.W, "distance");
		String restart = reader.get().getAttributeValue(Util.W, "restart");
		String start = reader.get().getAttributeValue(Util.W, "start");
		// Only non-empty attributes are parsed: Integer.parseInt throws NumberFormatException on
		// non-numeric text, and the restart text is mapped through WordEnumUtil.
		if(countBy != null && countBy.length() > 0) {
			this.countBy = Integer.parseInt(countBy);
		}
		if(distance != null && distance.length() > 0) {
			this.distance = Integer.parseInt(distance);
		}
		if(restart != null && restart.length() > 0) {
			this.restart = WordEnumUtil.parseLineNumberRestart(restart);
		}
		if(start != null && start.length() > 0) {
			this.start = Integer.parseInt(start);
		}
		// Skips any child events until the w:lnNumType end tag, and leaves the reader on that tag
		// for the caller.
		while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnNumType") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}
	
	/**
	 * True exactly when the string equals the output toString gives for a default instance, where
	 * all four fields are unset.
	 */
	static boolean isEmptyElement(String elementName) {
		return elementName.equals("<w:lnNumType/>");
	}
	
	@Override
	public LineNumberingSettings clone() {
		LineNumberingSettings clone = new LineNumberingSettings();
		clone.countBy = this.countBy;
		clone.distance = this.distance;
		clone.restart = this.restart;
		clone.start = this.start;
		return clone;
	}
	
	public int getCountBy() {
		return countBy;
	}
	
	public int getDistance() {
		return distance;
	}
	
	public LineNumberRestart getRestart() {
		return restart;
	}
	
	public int getStart() {
		return start;
	}
	
	public void setCountBy(int countBy) {
		this.countBy = countBy;
	}
	
	public void setDistance(int distance) {
		this.distance = distance;
	}
	
	public void setRestart(LineNumberRestart restart) {
		this.restart = restart;
	}
	
	public void setStart(int start) {
		this.start = start;
	}
	
	@Override
	public String toString() {
		// Attributes are written in the fixed order countBy, distance, restart, start, and any
		// negative number is left out; for example, countBy 5 and start 1 with the rest unset give
		// <w:lnNumType w:countBy="5" w:start="1"/>.
		String countBy = this.countBy < 0 ? "" : " w:countBy=\"" + this.countBy + "\"";
		String distance = this.distance < 0 ? countBy : countBy + " w:distance=\"" + this.distance + "\"";
		String restart = this.restart == LineNumberRestart.NONE ? distance : distance + " w:restart=\"" + WordEnumUtil.parseLineNumberRestart(this.restart) + "\"";
		String start = this.start < 0 ? restart : restart + " w:start=\"" + this.start + "\"";
		return "<w:lnNumType" + start + "/>";
	}
	
}
