/*
 * Reads and writes a pic:blipFill element. The stream constructor takes dpi and rotWithShape from
 * the start tag, then builds Blip, Stretch, SourceRectangle and Tile objects from DrawingML
 * children until the blipFill end tag in the picture namespace. toString writes the element back
 * with the pic prefix, and the static isEmpty recognises the bare opening-and-closing output. copy
 * fills a fresh instance with clones of each nested object.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class C1ParseHandle {
	C1ParseHandle() {
	}

	C1ParseHandle(InternalXMLStreamReader reader) throws XMLStreamException {
		this.parseContent(reader);
	}

	private void parseContent(InternalXMLStreamReader reader)
			throws XMLStreamException {
		String strDpi = null;
		String strDpiAttribute = "dpi";
		strDpi = reader.get().getAttributeValue(null, strDpiAttribute);

		String strRot = null;
		String strRotAttribute = "rotWithShape";
		strRot = reader.get().getAttributeValue(null, strRotAttribute);

		// dpi must be a decimal integer, or Integer.parseInt throws NumberFormatException. A
		// missing or empty dpi keeps -1.
		if ((strDpi != null) && (strDpi.length() > 0)) {
			this.dpi = Integer.parseInt(strDpi);
		}

		if ((strRot != null) && (strRot.length() > 0)) {
			this.rotWithShape = DrawingEnumUtil.parseBoolean(strRot);
		}

		while (true) {
			if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("blip"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.blip = new Blip(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("stretch"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.stretch = new Stretch(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("srcRect"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.sourceRectangle = new SourceRectangle(reader);
			} else if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("tile"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.tile = new Tile(reader);
			}

			// The closing tag is matched in the picture namespace, while the children are matched
			// in the DrawingML main namespace. A blipFill end tag in any other namespace does not
			// stop the loop.
			if ((reader.get().isEndElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("blipFill"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))) {
				return;
			}
			reader.get().next();
		}
	}

	/**
	 * Only an exact string match counts. The argument must be non-null, or equals throws
	 * NullPointerException, and any extra whitespace or attribute makes the text non-empty.
	 * toString yields this string when dpi is negative, rotWithShape is false, Blip.isEmpty judges
	 * the blip text empty, and the other three parts are null.
	 */
	static boolean isEmpty(String strC1ParseXML) {
		boolean isEmpty = false;

		String strEmpty = "<pic:blipFill></pic:blipFill>";

		if (strC1ParseXML.equals(strEmpty)) {
			isEmpty = true;
		}

		return isEmpty;
	}

	/**
	 * A null blip is not copied, so the new instance keeps the Blip created by its field
	 * initialiser instead of null.
	 */
	protected final C1ParseHandle copy() {
		C1ParseHandle c1ParseHandle = new C1ParseHandle();

		if (this.blip != null) {
			c1ParseHandle.blip = this.blip.clone();
		}
		c1ParseHandle.dpi = this.dpi;
		c1ParseHandle.rotWithShape = this.rotWithShape;

		if (this.sourceRectangle != null) {
			c1ParseHandle.sourceRectangle = this.sourceRectangle.clone();
		}

		if (this.stretch != null) {
			c1ParseHandle.stretch = this.stretch.clone();
		}

		if (this.tile != null) {
			c1ParseHandle.tile = this.tile.clone();
		}
		return c1ParseHandle;
	}

	final void setBlip(Blip blip) {
		this.blip = blip;
	}

	final void setSourceRectangle(SourceRectangle sourceRectangle) {
		this.sourceRectangle = sourceRectangle;
	}

	final void setStretch(Stretch stretch) {
		this.stretch = stretch;
	}

	final void setTile(Tile tile) {
		this.tile = tile;
	}

	final Blip getBlip() {
		return blip;
	}

	final SourceRectangle getSourceRectangle() {
		return sourceRectangle;
	}

	final Stretch getStretch() {
		return stretch;
	}

	final Tile getTile() {
		return tile;
	}

	public final String toString() {
		String strMe = "";

		String strTemp = "";

		// The default dpi of -1 omits the attribute, while 0 or more, for example 96, is written
		// as dpi="96". rotWithShape is written only when true, and parsing an element without it
		// leaves the field false.
		if (this.dpi >= 0) {
			strTemp = strTemp + " dpi=\"" + this.dpi + "\"";
		}

		if (this.rotWithShape) {
			strTemp = strTemp + " rotWithShape=\"true\"";
		}

		strMe = "<pic:blipFill" + strTemp + ">";

		// A null blip is passed on as an empty string, and Blip.isEmpty decides whether the blip
		// text is written.
		String strTempBlip = (this.blip != null) ? this.blip.toString() : "";

		if (!Blip.isEmpty(strTempBlip)) {
			strMe = strMe + strTempBlip;
		}

		if (this.sourceRectangle != null) {
			strMe = strMe + this.sourceRectangle.toString();
		}

		if (this.stretch != null) {
			strMe = strMe + this.stretch.toString();
		}

		if (this.tile != null) {
			strMe = strMe + this.tile.toString();
		}

		strMe = strMe + "</pic:blipFill>";
		return strMe;
	}

	private Stretch stretch;
	private SourceRectangle sourceRectangle;
	private Tile tile;
	/**
	 * The field starts as an empty Blip, not null, and setBlip can still replace it with null.
	 */
	private Blip blip = new Blip();
	private int dpi = -1;
	private boolean rotWithShape;
}
