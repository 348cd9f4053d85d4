/*
 * Reads and writes the cdr:cNvPicPr element of a chart-drawing picture, which holds the
 * preferRelativeResize flag and an optional picture locking. Parsing takes the attribute from the
 * current start tag, then steps through events, giving picLocks to PictureLocking, until the
 * closing cNvPicPr tag. Callers in the package can set or read both values, copy clones them, and
 * toString writes the flag only when it is true.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.charts.ChartsEnumUtil;
import com.quavarix.office.drawing.PictureLocking;

import javax.xml.stream.XMLStreamException;

final class PictureDrawingParseHandle {
	private PictureLocking locking;

	private boolean preferRelativeResize;

	PictureDrawingParseHandle() {

	}

	PictureDrawingParseHandle(
			InternalXMLStreamReader reader)
			throws XMLStreamException {
		parse(reader);
	}

	private void parse(
			InternalXMLStreamReader reader)
			throws XMLStreamException {

		// The attribute is read with a null namespace. An empty or missing value leaves the flag
		// false.
		String attribute = reader.get().getAttributeValue(
				null,
				"preferRelativeResize");
		if ((attribute != null)
				&& (attribute.length() > 0)) {
			this.preferRelativeResize = ChartsEnumUtil.parseBoolean(
					attribute);
		}

		while (true) {
			// picLocks and extLst are matched in the DrawingML main namespace, while the closing
			// cNvPicPr tag is matched in the chartDrawing namespace.
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("picLocks")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.locking = new PictureLocking(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				// Nothing from an extLst is stored, so extensions are not written back by
				// toString.
				while ((!reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
						&& (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("cNvPicPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				break;
			}
			reader.get().next();
		}
	}

	/**
	 * The locking is cloned only when it is present, so a copy of an unlocked handle also has null
	 * locking.
	 */
	public final PictureDrawingParseHandle copy() {
		PictureDrawingParseHandle h = new PictureDrawingParseHandle();
		if (this.locking != null)
			h.locking = this.locking.clone();
		h.preferRelativeResize = this.preferRelativeResize;
		return h;
	}

	final void setLocking(
			PictureLocking l) {
		this.locking = l;
	}

	final void setPreferRelativeResize(
			boolean p) {
		this.preferRelativeResize = p;
	}

	final PictureLocking getLocking() {
		return this.locking;
	}

	final boolean isPreferRelativeResize() {
		return this.preferRelativeResize;
	}

	@Override
	public final String toString() {
		// With preferRelativeResize true and no locking, the output is <cdr:cNvPicPr
		// preferRelativeResize="1"></cdr:cNvPicPr>. With both unset it is the empty element that
		// NonVisualPictureParseHandle drops.
		StringBuilder t = new StringBuilder("<cdr:cNvPicPr");
		if (this.preferRelativeResize)
			t.append(" preferRelativeResize=\"1\"");
		t.append(">");
		if (this.locking != null)
			t.append(this.locking.toString());
		t.append("</cdr:cNvPicPr>");
		return t.toString();
	}
}
