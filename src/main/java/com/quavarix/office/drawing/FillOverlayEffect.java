/*
 * Models the DrawingML a:fillOverlay effect, which pairs an optional blend mode with fill children
 * kept in separate fields. Its package-private reader constructor takes blend from the current
 * start element. It then walks the stream to the a:fillOverlay end element, building a fill object
 * for each recognised child. toString rebuilds the element from the blend and any non-null fills,
 * and clone deep-copies each fill. The six fill fields are not kept exclusive, so several may be
 * set at once, and each one that is set is written out.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FillOverlayEffect {
	
	private PictureFill pictureFill;
	
	private GradientFill gradientFill;
	
	private GroupFill groupFill;
	
	private NoFill noFill;
	
	private PatternFill patternFill;
	
	private SolidFill solidFill;
	
	/**
	 * NONE stands for no blend attribute and is the one value that toString leaves out.
	 */
	private BlendMode blend = BlendMode.NONE;
	
	public FillOverlayEffect() {
		
	}
	
	FillOverlayEffect(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	/**
	 * Expects the reader on the a:fillOverlay start element, since the attribute comes from the
	 * current event. A missing or empty value keeps NONE.
	 */
	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		String value = null;
		
		value = xmlReader.get().getAttributeValue(null, "blend");
		
		if (value != null && value.length() > 0) {
			blend = DrawingEnumUtil.parseBlendMode(value);
		}
	
		
		// On each event, the fill start names are tried first and the a:fillOverlay end second,
		// before advancing, so the method returns with the reader on that end element. Any other
		// start element is skipped without parsing.
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("blipFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				pictureFill = new PictureFill(xmlReader);
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("gradFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				gradientFill = new GradientFill(xmlReader);
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// GroupFill and NoFill take no reader, so their events are stepped over by this
				// loop's own next calls.
				groupFill = new GroupFill();
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("noFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				noFill = new NoFill();
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pattFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				patternFill = new PatternFill(xmlReader);
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("solidFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				solidFill = new SolidFill(xmlReader);
			}
			
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("fillOverlay") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			xmlReader.get().next();
		}
	}
	

	@Override
	public FillOverlayEffect clone() {
		FillOverlayEffect fillOverlayEffect;
		
		fillOverlayEffect = new FillOverlayEffect();
		
		if (pictureFill != null) {
			fillOverlayEffect.pictureFill = pictureFill.clone();
		}
		
		if (gradientFill != null) {
			fillOverlayEffect.gradientFill = gradientFill.clone();
		}
		
		if (groupFill != null) {
			fillOverlayEffect.groupFill = groupFill.clone();
		}
		
		if (noFill != null) {
			fillOverlayEffect.noFill = noFill.clone();
		}
		
		if (patternFill != null) {
			fillOverlayEffect.patternFill = patternFill.clone();
		}
		
		if (solidFill != null) {
			fillOverlayEffect.solidFill = solidFill.clone();
		}
		
		// Only the blend value is shared between original and copy; every non-null fill gets its
		// own clone.
		fillOverlayEffect.blend = blend;
		
		return fillOverlayEffect;
	}

	public BlendMode getBlend() {
		return blend;
	}
	
	public GradientFill getGradientFill() {
		return gradientFill;
	}
	
	public GroupFill getGroupFill() {
		return groupFill;
	}
	
	public NoFill getNoFill() {
		return noFill;
	}
	
	public PatternFill getPatternFill() {
		return patternFill;
	}
	
	public PictureFill getPictureFill() {
		return pictureFill;
	}
	
	public SolidFill getSolidFill() {
		return solidFill;
	}
	
	public void setBlend(BlendMode blend) {
		this.blend = blend;
	}
	
	public void setGradientFill(GradientFill gradientFill) {
		this.gradientFill = gradientFill;
	}
	
	public void setGroupFill(GroupFill groupFill) {
		this.groupFill = groupFill;
	}
	
	public void setNoFill(NoFill noFill) {
		this.noFill = noFill;
	}
	
	public void setPatternFill(PatternFill patternFill) {
		this.patternFill = patternFill;
	}
	
	public void setPictureFill(PictureFill pictureFill) {
		this.pictureFill = pictureFill;
	}
	
	public void setSolidFill(SolidFill solidFill) {
		this.solidFill = solidFill;
	}
	
	@Override
	public String toString() {
		String xml;
		
		xml = "";
		
		if (blend != BlendMode.NONE) {
			xml += " blend=\"" + DrawingEnumUtil.formatBlendMode(blend) + "\"";
		}
		
		// Closes the opening tag that the return statement starts with a:fillOverlay, after the
		// optional blend attribute.
		xml += ">";
		
		// Output order is fixed (none, solid, gradient, picture, pattern, group), whatever order
		// the children were read in. With nothing set, the result is an empty a:fillOverlay pair.
		if (noFill != null) {
			xml += noFill.toString();
		}
		
		if (solidFill != null) {
			xml += solidFill.toString();
		}
		
		if (gradientFill != null) {
			xml += gradientFill.toString();
		}
		
		if (pictureFill != null) {
			xml += pictureFill.toString();
		}
		
		if (patternFill != null) {
			xml += patternFill.toString();
		}
		
		if (groupFill != null) {
			xml += groupFill.toString();
		}
	
		return "<a:fillOverlay" + xml + "</a:fillOverlay>";
	}
	
}
