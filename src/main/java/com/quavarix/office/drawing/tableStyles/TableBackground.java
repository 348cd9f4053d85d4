/*
 * Reads and writes the DrawingML tblBg element, which holds up to four optional parts: a fill, a
 * fill reference, an effect and an effect reference. The package-private constructor advances the
 * reader to the tblBg end element and passes each recognised child start element to the matching
 * part's reading constructor. clone builds a new background with copies of the non-null parts,
 * while the setters and getters hand over the stored objects themselves. toString writes the parts
 * back in a fixed order.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectReference;
import com.quavarix.office.drawing.FillEffect;
import com.quavarix.office.drawing.FillReference;

import javax.xml.stream.XMLStreamException;

public class TableBackground {
	
	/**
	 * Unqualified Effect resolves to the class of that name in this package, not to anything in
	 * the drawing package.
	 */
	private Effect effect;
	private EffectReference effectReference;
	private FillEffect fillEffect;
	private FillReference fillReference;
	
	public TableBackground(){}
	
	TableBackground(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.readChildren(streamReader);
	}
	
	/**
	 * Ends only on a tblBg end element in the DrawingML main namespace, so the reader must begin
	 * on or inside tblBg. Child names are matched on local name and namespace, and a repeated
	 * child replaces the earlier one.
	 */
	private void readChildren(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true){
			if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("effect") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.effect = new Effect(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("effectRef") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.effectReference = new EffectReference(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("fill") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.fillEffect = new FillEffect(streamReader);
			}
			else if(streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("fillRef") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.fillReference = new FillReference(streamReader);
			}
			if(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("tblBg") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				break;
			}
			// The event a part constructor leaves current is tested against the tblBg end before
			// this step moves past it.
			streamReader.get().next();
		}
	}
	
	@Override
	public TableBackground clone() {
		// Parts that are null in this background stay null in the copy, and each non-null part is
		// copied through its own clone.
		TableBackground tableBackground = new TableBackground();
		if(this.effect != null){
			tableBackground.effect = this.effect.clone();
		}
		if(this.effectReference != null){
			tableBackground.effectReference = this.effectReference.clone();
		}
		if(this.fillEffect != null){
			tableBackground.fillEffect = this.fillEffect.clone();
		}
		if(this.fillReference != null){
			tableBackground.fillReference = this.fillReference.clone();
		}
		return tableBackground;
	}

	public Effect getEffect() {
		return this.effect;
	}

	public EffectReference getEffectReference() {
		return this.effectReference;
	}

	public FillEffect getFillEffect() {
		return this.fillEffect;
	}
	
	public FillReference getFillReference() {
		return this.fillReference;
	}

	/**
	 * Setters store the argument itself, so later changes to that object appear in this
	 * background's toString output.
	 */
	public void setEffect(Effect effect) {
		this.effect = effect;
	}

	public void setEffectReference(EffectReference effectReference) {
		this.effectReference = effectReference;
	}

	public void setFillEffect(FillEffect fillEffect) {
		this.fillEffect = fillEffect;
	}

	public void setFillReference(FillReference fillReference) {
		this.fillReference = fillReference;
	}
	
	@Override
	public String toString() {
		// The output order is fill, fillRef, effect, effectRef, whatever order the parts were read
		// in. For example, input with effectRef before fill is written with fill first. With no
		// parts the result is <a:tblBg></a:tblBg>, and an enclosing element must bind the a
		// prefix.
		String xml = "<a:tblBg>";
		if(this.fillEffect != null){
			xml += this.fillEffect.toString();
		}
		if(this.fillReference != null){
			xml += this.fillReference.toString();
		}
		if(this.effect != null){
			xml += this.effect.toString();
		}
		if(this.effectReference != null){
			xml += this.effectReference.toString();
		}
		xml += "</a:tblBg>";
		return xml;
	}
}
