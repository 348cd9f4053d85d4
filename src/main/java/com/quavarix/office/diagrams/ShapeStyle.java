package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectReference;
import com.quavarix.office.drawing.FillReference;
import com.quavarix.office.drawing.FontReference;
import com.quavarix.office.drawing.LineReference;

import javax.xml.stream.XMLStreamException;

/**
 * The ShapeStyle class is a DrawingML ShapeStyle class that implements the ShapeStyle elements in a diagram. This class
 * has reference to four elements, EffectReference, FillReference, FontReference, and LineReference.
 */
public class ShapeStyle {
	private EffectReference effectReference;
	private FillReference fillReference;
	private FontReference fontReference;
	private LineReference lineReference;

	/**
	 * ShapeStyle default constructor.
	 */
	public ShapeStyle() {
	}

	/**
	 * Expects the reader on the dgm:style start tag. Parsing stops with the reader on the matching
	 * end tag.
	 */
	ShapeStyle(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		parseXml(xmlStreamReader);
	}

	/**
	 * Walks the stream until the style end tag. Each recognised DrawingML reference element hands
	 * the shared reader to its own class. A repeated element replaces the earlier reference, and
	 * anything else is passed over.
	 */
	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("effectRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectReference = new EffectReference(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fillRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fillReference = new FillReference(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fontRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fontReference = new FontReference(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lnRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				lineReference = new LineReference(xmlStreamReader);
			}
			// Only a style end tag in the diagram namespace ends the walk. A style end tag in any
			// other namespace does not.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("style") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ShapeStyle clone() {
		// Each present reference is cloned through its own clone(). Absent ones stay null in the
		// copy.
		ShapeStyle clonedReference = new ShapeStyle();
		if (effectReference != null) {
			clonedReference.effectReference = effectReference.clone();
		}
		if (fillReference != null) {
			clonedReference.fillReference = fillReference.clone();
		}
		if (fontReference != null) {
			clonedReference.fontReference = fontReference.clone();
		}
		if (lineReference != null) {
			clonedReference.lineReference = lineReference.clone();
		}
		return clonedReference;
	}

	/**
	 * Obtains the style matrix reference for the shape effect that is applied to the shape.
	 * 
	 * @return an EffectReference object that represents the style matrix reference of the shape effect.
	 */
	public EffectReference getEffectReference() {
		return effectReference;
	}

	/**
	 * Obtains the style matrix reference for the fill color that is applied to the shape.
	 * 
	 * @return a FillReference object that represents the style matrix reference of the fill color.
	 */
	public FillReference getFillReference() {
		return fillReference;
	}

	/**
	 * Obtains the font reference of the text that is associated with the shape.
	 * 
	 * @return a FontReference object that represents the style matrix reference of the associated text.
	 */
	public FontReference getFontReference() {
		return fontReference;
	}

	/**
	 * Obtains the line reference of the shape.
	 * 
	 * @return a LineReference object that represents the style matrix reference of the shape.
	 */
	public LineReference getLineReference() {
		return lineReference;
	}

	/**
	 * Sets an EffectReference object that represents the style matrix reference of the shape effect.
	 * 
	 * @param effectReference_w
	 *            an EffectReference object.
	 */
	public void setEffectReference(EffectReference effectReference_w) {
		// Null is accepted and removes the reference from the written element, since toString
		// skips null members.
		effectReference = effectReference_w;
	}

	/**
	 * Sets a FillReference object that represents the style matrix reference of the fill color of the shape.
	 * 
	 * @param fillReference_w
	 *            a FillReference object.
	 */
	public void setFillReference(FillReference fillReference_w) {
		fillReference = fillReference_w;
	}

	/**
	 * Sets a FontReference object that represents the style matrix reference of the font color associated with the
	 * shape.
	 * 
	 * @param fontReference_w
	 *            a FontReference object.
	 */
	public void setFontReference(FontReference fontReference_w) {
		fontReference = fontReference_w;
	}

	/**
	 * Sets a LineReference object that represents the style matrix reference of the shape.
	 * 
	 * @param lineReference_w
	 *            a LineReference object.
	 */
	public void setLineReference(LineReference lineReference_w) {
		lineReference = lineReference_w;
	}

	/**
	 * Returns a string representation of the ShapeStyle instance as a dgm:style element.
	 * 
	 * @return a string representation of the ShapeStyle instance.
	 */
	@Override
	public String toString() {
		// References are written as lnRef, fillRef, effectRef, fontRef. This is the sequence the
		// DrawingML shape style type requires, so do not reorder it. With no references set, the
		// result is "<dgm:style></dgm:style>".
		String styleElement = "<dgm:style>";
		if (lineReference != null) {
			styleElement += lineReference.toString();
		}
		if (fillReference != null) {
			styleElement += fillReference.toString();
		}
		if (effectReference != null) {
			styleElement += effectReference.toString();
		}
		if (fontReference != null) {
			styleElement += fontReference.toString();
		}
		return styleElement + "</dgm:style>";
	}
}
