/*
 * Holds one DrawingML effect style made of up to four optional parts: an effect DAG, an effect
 * list, a 3D scene and a 3D shape. The reader constructor walks a StAX stream up to the
 * effectStyle end element and builds each recognised part through that part's own reader
 * constructor. clone() copies the present parts through their own clone methods, and toString()
 * writes them back inside an a:effectStyle element.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectDag;
import com.quavarix.office.drawing.EffectList;
import com.quavarix.office.drawing.Scene3D;
import com.quavarix.office.drawing.Shape3D;

import javax.xml.stream.XMLStreamException;

public class EffectStyle {
	private EffectDag	effectDag;
	private EffectList	effectList;
	private Scene3D		scene3D;
	private Shape3D		shape3D;
	
	public EffectStyle() {
		
	}
	
	/**
	 * Expects the reader positioned at the effectStyle element and returns with it on the
	 * effectStyle end element; parts that never appear stay null.
	 */
	EffectStyle(final InternalXMLStreamReader reader) throws XMLStreamException {
		readEffectStyle(reader);
	}
	
	private void readEffectStyle(final InternalXMLStreamReader reader) throws XMLStreamException {
		// An element other than the four parts, including an extension list, is not skipped as a
		// whole; the loop walks through it one event at a time with next(). If a part appears
		// twice, the later one is kept.
		while (true) {
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.effectDag = new EffectDag(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.effectList = new EffectList(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.scene3D = new Scene3D(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.shape3D = new Shape3D(reader);
			
			// This test runs after any part constructor, so the loop stops on the effectStyle end
			// element without stepping past it.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("effectStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				break;
			reader.get().next();
		}
	}
	
	/**
	 * Each present part is replaced by its own clone() result, and absent parts stay null.
	 */
	@Override
	public EffectStyle clone() {
		final EffectStyle effectStyle = new EffectStyle();
		if (this.effectDag != null)
			effectStyle.effectDag = this.effectDag.clone();
		if (this.effectList != null)
			effectStyle.effectList = this.effectList.clone();
		if (this.scene3D != null)
			effectStyle.scene3D = this.scene3D.clone();
		if (this.shape3D != null)
			effectStyle.shape3D = this.shape3D.clone();
		return effectStyle;
	}
	
	public EffectDag getEffectDag() {
		return this.effectDag;
	}
	
	public EffectList getEffectList() {
		return this.effectList;
	}
	
	public Scene3D getScene3D() {
		return this.scene3D;
	}
	
	public Shape3D getShape3D() {
		return this.shape3D;
	}
	
	public void setEffectDag(final EffectDag effectDag) {
		this.effectDag = effectDag;
	}
	
	public void setEffectList(final EffectList effectList) {
		this.effectList = effectList;
	}
	
	public void setScene3D(final Scene3D scene3D) {
		this.scene3D = scene3D;
	}
	
	public void setShape3D(final Shape3D shape3D) {
		this.shape3D = shape3D;
	}
	
	@Override
	public String toString() {
		// Parts are written effect list first, then effect DAG, 3D scene and 3D shape, skipping
		// nulls, so an empty style gives <a:effectStyle></a:effectStyle>; if both an effect list
		// and a DAG were read, both are written.
		String of = "<a:effectStyle>";
		
		if (this.effectList != null)
			of += this.effectList.toString();
		if (this.effectDag != null)
			of += this.effectDag.toString();
		if (this.scene3D != null)
			of += this.scene3D.toString();
		if (this.shape3D != null)
			of += this.shape3D.toString();
		
		return of + "</a:effectStyle>";
	}
}
