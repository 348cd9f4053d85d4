/*
 * Models the DrawingML a:fill effect: an optional blend mode plus fill children held in separate
 * fields. The reader constructor reads the blend attribute from the current start element. It then
 * scans events until the a:fill end element, creating a fill object for each recognised child.
 * toString writes the attribute and the non-null fills back inside a:fill, and clone deep-copies
 * every fill. Nothing makes the six fill fields exclusive: parsing or the setters can leave
 * several set, and all of them are then written.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FillEffect {
	
	private PictureFill pictureFill;
	
	private GradientFill gradientFill;
	
	private GroupFill groupFill;
	
	private NoFill noFill;
	
	private PatternFill patternFill;
	
	private SolidFill solidFill;
	
	/**
	 * NONE marks an absent blend attribute, and it is the only value for which toString omits the
	 * attribute.
	 */
	private BlendMode blend = BlendMode.NONE;
	
	public FillEffect() {
		
	}
	
	public FillEffect(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}
	
	/**
	 * The reader must be on the a:fill start element when this runs, because blend is read from
	 * the current event. A missing or empty attribute keeps NONE.
	 */
	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		String value = null;
		
		value = xmlReader.get().getAttributeValue(null, "blend");
		
		if (value != null && value.length() > 0) {
			blend = DrawingEnumUtil.parseBlendMode(value);
		}
	
		
		// Each pass tests the current event against the fill names first and against the a:fill
		// end second, then advances. The method therefore returns with the reader on that end
		// element.
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("blipFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				pictureFill = new PictureFill(xmlReader);
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("gradFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				gradientFill = new GradientFill(xmlReader);
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpFill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// GroupFill and NoFill are built without the reader, so the loop's own next calls
				// step over their events.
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
			
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("fill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			xmlReader.get().next();
		}
	}
	
	@Override
	public FillEffect clone() {
		FillEffect fillEffect;
		
		fillEffect = new FillEffect();
		
		if (pictureFill != null) {
			fillEffect.pictureFill = pictureFill.clone();
		}
		
		if (gradientFill != null) {
			fillEffect.gradientFill = gradientFill.clone();
		}
		
		if (groupFill != null) {
			fillEffect.groupFill = groupFill.clone();
		}
	
		if (noFill != null) {
			fillEffect.noFill = noFill.clone();
		}
		
		if (patternFill != null) {
			fillEffect.patternFill = patternFill.clone();
		}
		
		if (solidFill != null) {
			fillEffect.solidFill = solidFill.clone();
		}
		
		// The blend value is shared between original and copy, while each fill is cloned.
		fillEffect.blend = blend;
		
		return fillEffect;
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
		
		// This '>' closes the start tag that the return statement begins with a:fill, so the blend
		// attribute must be appended before it.
		xml += ">";
		
		// Fills are written in a fixed order (none, solid, gradient, picture, pattern, group),
		// which need not match the order they were read in.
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
	
		return "<a:fill" + xml + "</a:fill>";
	}
}
