package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.GraphicFrameLocking;

import javax.xml.stream.XMLStreamException;

/**
 * Reads and writes the locks of a drawing's graphic frame (wp:cNvGraphicFramePr holding
 * a:graphicFrameLocks).
 */
final class GraphicFramePropertiesHandle {
	private static final String WP = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private GraphicFrameLocking locking;

	GraphicFramePropertiesHandle() {
	}

	GraphicFramePropertiesHandle(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && "graphicFrameLocks".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI()))
				locking = new GraphicFrameLocking(reader);
			if (reader.get().isEndElement() && "cNvGraphicFramePr".equals(reader.get().getLocalName()) && WP.equals(reader.get().getNamespaceURI()))
				break;
			reader.get().next();
		}
	}

	/**
	 * True when the written element holds no locks.
	 */
	static boolean isEmpty(String xml) {
		return xml.equals("<wp:cNvGraphicFramePr/>");
	}

	GraphicFramePropertiesHandle copy() {
		GraphicFramePropertiesHandle copy = new GraphicFramePropertiesHandle();
		if (locking != null) copy.locking = locking.clone();
		return copy;
	}

	GraphicFrameLocking getLocking() {
		return locking;
	}

	void setLocking(GraphicFrameLocking locking) {
		this.locking = locking;
	}

	@Override
	public String toString() {
		if (locking == null)
			return "<wp:cNvGraphicFramePr/>";
		return "<wp:cNvGraphicFramePr>" + locking.toString() + "</wp:cNvGraphicFramePr>";
	}
}
