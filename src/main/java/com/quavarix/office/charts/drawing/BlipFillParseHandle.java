/*
 * Reads a DrawingML blip fill from an XML stream into one holder and writes it back out as a
 * cdr:blipFill element. The constructor first reads the dpi and rotWithShape attributes from the
 * current start tag. It then walks forward one event at a time and hands the reader to Blip,
 * Stretch, SourceRectangle or Tile when their start tags appear, until the closing blipFill tag.
 * Package-level code sets and reads the parts through the accessors, copy makes a deep duplicate,
 * and toString serialises only the parts that are present.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.Blip;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.SourceRectangle;
import com.quavarix.office.drawing.Stretch;
import com.quavarix.office.drawing.Tile;

import javax.xml.stream.XMLStreamException;

final class BlipFillParseHandle {

	/**
	 * Starts as a fresh Blip rather than null, so a handle built with the no-arg constructor still
	 * has a blip for copy and toString to work with.
	 */
	private Blip blip = new Blip();

	/**
	 * -1 marks dpi as absent; toString writes the attribute only for values of 0 or more, so an
	 * explicit dpi="0" survives a round trip.
	 */
	private int dpi = -1;

	private boolean rotWithShape;

	private SourceRectangle sourceRectangle;

	private Stretch stretch;

	private Tile tile;

	public BlipFillParseHandle() {

	}

	BlipFillParseHandle(
			InternalXMLStreamReader reader)
			throws XMLStreamException {
		parse(reader);
	}

	private void parse(
			InternalXMLStreamReader reader)
			throws XMLStreamException {

		String dpiAttribute = reader.get().getAttributeValue(
				null,
				"dpi");

		String rotWithShapeAttribute = reader.get().getAttributeValue(
				null,
				"rotWithShape");

		// An empty or missing attribute leaves dpi at -1, and non-numeric text makes
		// Integer.parseInt throw NumberFormatException out of the constructor.
		if ((dpiAttribute != null)
				&& (dpiAttribute.length() > 0)) {
			this.dpi = Integer.parseInt(dpiAttribute);
		}

		if ((rotWithShapeAttribute != null)
				&& (rotWithShapeAttribute.length() > 0)) {
			this.rotWithShape = DrawingEnumUtil.parseBoolean(
					rotWithShapeAttribute);
		}

		while (true) {
			// Children are matched by local name together with the DrawingML main namespace, so a
			// blip or stretch element in any other namespace is passed over.
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("blip")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.blip = new Blip(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("stretch")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.stretch = new Stretch(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("srcRect")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.sourceRectangle = new SourceRectangle(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("tile")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.tile = new Tile(
						reader);
			}

			// This end check is a separate if rather than part of the chain, so it runs on
			// whatever event the reader sits on after a child parser returns; the closing tag must
			// be blipFill in the chartDrawing namespace.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("blipFill")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				break;
			}
			reader.get().next();
		}
	}

	/**
	 * Each non-null part is cloned rather than shared, so editing the copy cannot change this
	 * handle.
	 */
	public final BlipFillParseHandle copy() {
		BlipFillParseHandle h = new BlipFillParseHandle();
		if (this.blip != null)
			h.blip = this.blip.clone();
		h.dpi = this.dpi;
		h.rotWithShape = this.rotWithShape;
		if (this.sourceRectangle != null)
			h.sourceRectangle = this.sourceRectangle.clone();
		if (this.stretch != null)
			h.stretch = this.stretch.clone();
		if (this.tile != null)
			h.tile = this.tile.clone();
		return h;
	}

	final void setBlip(
			Blip b) {
		this.blip = b;
	}

	final void setSourceRectangle(
			SourceRectangle b) {
		this.sourceRectangle = b;
	}

	final void setStretch(
			Stretch s) {
		this.stretch = s;
	}

	final void setTile(
			Tile t) {
		this.tile = t;
	}

	final Blip getBlip() {
		return this.blip;
	}

	final SourceRectangle getSourceRectangle() {
		return this.sourceRectangle;
	}

	final Stretch getStretch() {
		return this.stretch;
	}

	final Tile getTile() {
		return this.tile;
	}

	@Override
	public final String toString() {
		// For example, dpi 96 with rotWithShape true gives <cdr:blipFill dpi="96"
		// rotWithShape="true">, followed by blip, srcRect, stretch and tile in that fixed order,
		// each written only when present.
		StringBuilder t = new StringBuilder("<" + "cdr:blipFill");
		if (this.dpi >= 0)
			t.append(" dpi=\"").append(this.dpi).append("\"");
		if (this.rotWithShape)
			t.append(" rotWithShape=\"true\"");
		t.append(">");
		String p = this.blip.toString();
		// The blip is dropped when Blip.isEmpty reports its markup as empty.
		if (!Blip.isEmpty(p))
			t.append(p);
		if (this.sourceRectangle != null)
			t.append(this.sourceRectangle.toString());
		if (this.stretch != null)
			t.append(this.stretch.toString());
		if (this.tile != null)
			t.append(this.tile.toString());
		t.append("</cdr:blipFill>");
		return t.toString();
	}
}
