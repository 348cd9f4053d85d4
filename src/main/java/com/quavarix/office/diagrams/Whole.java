/*
 * Reads a DrawingML diagram whole element from the XML reader into up to three optional drawing
 * parts: an effect graph, an effect list and an outline. It can also write those parts back as
 * markup. The parsing constructor steps through events until the closing whole tag, and it hands
 * each recognised child start tag to that part's own constructor. clone builds a copy from each
 * set part's clone result. toString rebuilds the element text from whichever parts are set.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectDag;
import com.quavarix.office.drawing.EffectList;
import com.quavarix.office.drawing.Outline;

import javax.xml.stream.XMLStreamException;

public class Whole {

	private EffectDag effectDag;

	private EffectList effectList;

	private Outline outline;

	public Whole() {
	}

	/**
	 * The reader should sit at or inside the whole element, because parsing only returns at a
	 * whole end tag in the diagram namespace.
	 */
	Whole(final InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.parse(streamReader);
	}
	
	private void parse(final InternalXMLStreamReader streamReader) throws XMLStreamException {
		while (true) {
			if (streamReader.get().isStartElement()) {
				if (streamReader.get().getLocalName() != null) {
					if (streamReader.get().getNamespaceURI() != null) {
						// A match needs both the local name and the DrawingML main namespace, and
						// names in any other namespace are passed over. A repeated child replaces
						// the earlier one, so with two ln elements only the second outline is
						// kept.
						if (streamReader.get().getLocalName().equals("effectDag")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.effectDag = new EffectDag(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("effectLst")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.effectList = new EffectList(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("ln")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.outline = new Outline(streamReader);
							}
						}
					}
				}
			}
			// This test looks at whichever event the branch above left the reader on, before the
			// advance at the end of the loop.
			if (streamReader.get().isEndElement()) {
				if (streamReader.get().getLocalName() != null) {
					if (streamReader.get().getNamespaceURI() != null) {
						if (streamReader.get().getLocalName().equals("whole")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
								return;
							}
						}
					}
				}
			}
			streamReader.get().next();
		}
	}
	 
	/**
	 * Starts from an empty instance, and each unset part stays null in the copy.
	 */
	public Whole clone() {
		final Whole whole = new Whole();
		if (this.effectDag != null) {
			whole.effectDag = this.effectDag.clone();
		}
		if (this.effectList != null) {
			whole.effectList = this.effectList.clone();
		}
		if (this.outline != null) {
			whole.outline = this.outline.clone();
		}
		return whole;
	}
	
	public EffectDag getEffectDag() {
		return this.effectDag;
	}

	public EffectList getEffectList() {
		return this.effectList;
	}

	public Outline getOutline() {
		return this.outline;
	}

	public void setEffectDag(final EffectDag effectDag) {
		this.effectDag = effectDag;
	}

	public void setEffectList(final EffectList effectList) {
		this.effectList = effectList;
	}

	public void setOutline(final Outline outline) {
		this.outline = outline;
	}
	
	@Override
	public String toString() {
		// Parts are written as outline, then effect list, then effect graph, whatever order they
		// were read in. The dgm prefix is written as is, with no xmlns attribute here, and an
		// empty instance yields just the open and close tags.
		String s = "<dgm:whole>";
		if (this.outline != null) {
			s += this.outline.toString();
		}
		if (this.effectList != null) {
			s += this.effectList.toString();
		}
		if (this.effectDag != null) {
			s += this.effectDag.toString();
		}
		return s + "</dgm:whole>";
	}

}
