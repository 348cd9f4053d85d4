/*
 * Reads a DrawingML gradFill element from a stream reader into a list of gradient stops, an
 * optional linear or path shading child and an optional tile rectangle. toString writes the same
 * data back as a:gradFill markup. Parsing first takes the flip and rotWithShape attributes from
 * the current start element. It then advances one event at a time and hands each recognized child
 * start element to the matching class constructor, which consumes events up to that child's own
 * end element. clone gives a deep copy, so edits to a copy never reach the stops or children of
 * the original.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This class defines a gradient fill that can be applied to a shape. The
 * gradient is made of gradient stops and may be a linear or a path gradient.
 *
 */
public class GradientFill implements IFill {
	/**
	 * Both the linear and the path child may be set at the same time; toString writes whichever
	 * are non-null, linear before path.
	 */
	private LinearGradientFill linearGradientFill;
	private PathGradient pathGradient;
	private TileRectangle tileRectangle;
	private boolean rotateWithShape;
	private List<GradientStop> gradientStops = new ArrayList<GradientStop>();
	/**
	 * The default NONE is the value toString treats as no flip, so a fill that is default-built or
	 * parsed without a flip attribute writes no flip attribute.
	 */
	private TileFlipMode tileFlip = TileFlipMode.NONE;

	public GradientFill() {
	}
	
	public GradientFill(InternalXMLStreamReader xsr) throws XMLStreamException{
		parseFill(xsr);
	}
	
	/**
	 * The reader must sit on the gradFill start element, because both attributes are read from the
	 * current event before any advance. An absent or empty attribute leaves the field at its
	 * default.
	 */
	private void parseFill(InternalXMLStreamReader xsr) throws XMLStreamException{
		String flip = null, rot = null;
		flip=xsr.get().getAttributeValue(null,"flip");
		rot=xsr.get().getAttributeValue(null,"rotWithShape");
		if(flip!=null && flip.length()>0)
			this.tileFlip=DrawingEnumUtil.parseTileFlipMode(flip);
		if(rot!=null && rot.length()>0)
			this.rotateWithShape=DrawingEnumUtil.parseBoolean(rot);
		// Each child constructor returns with the reader on that child's end element, so the
		// next() at the bottom of this loop moves past it. Elements that match no branch are
		// simply stepped over.
		while(true){
			if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("gsLst")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// Collects every gs in document order until the gsLst end element. Breaking there
				// leaves the reader on that end event, so the outer end check fails and the outer
				// next() moves on.
				while(true){
					if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
						&& xsr.get().getNamespaceURI()!=null
						&& xsr.get().getLocalName().equals("gs")
						&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
						GradientStop gs=new GradientStop(xsr);
						this.gradientStops.add(gs);
					}
					if(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
						&& xsr.get().getNamespaceURI()!=null
						&& xsr.get().getLocalName().equals("gsLst")
						&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
						break;
					}
					xsr.get().next();
				}
			}
			else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("lin")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.linearGradientFill=new LinearGradientFill(xsr);
			}
			else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("path")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.pathGradient=new PathGradient(xsr);
			}
			else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("tileRect")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.tileRectangle=new TileRectangle(xsr);
			}
			// Returning on the gradFill end element leaves the reader on that end event for the
			// caller to advance.
			if(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("gradFill")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				return;
			xsr.get().next();
		}
	} 
	
	/**
	 * Every stop and every non-null child is cloned, not shared; the enum and the boolean are
	 * plain values and are copied directly.
	 */
	@Override
	public GradientFill clone(){
		GradientFill gradientFill=new GradientFill();
		Iterator<GradientStop> it=this.gradientStops.iterator();
		while(it.hasNext())
			gradientFill.gradientStops.add(it.next().clone());
		
		if(this.linearGradientFill!=null)
			gradientFill.linearGradientFill=this.linearGradientFill.clone();
		if(this.pathGradient!=null)
			gradientFill.pathGradient=this.pathGradient.clone();		
		if(this.tileRectangle!=null)
			gradientFill.tileRectangle=this.tileRectangle.clone();
		gradientFill.tileFlip=this.tileFlip;
		gradientFill.rotateWithShape=this.rotateWithShape;
		return gradientFill;
	}
	

	/**
	 * Returns the live list, so adding or removing stops here changes what toString and clone
	 * later produce.
	 */
	public List<GradientStop> getGradientStops() {
		return gradientStops;
	}

	public LinearGradientFill getLinearGradientFill() {
		return linearGradientFill;
	}

	public PathGradient getPathGradient() {
		return pathGradient;
	}

	public TileFlipMode getTileFlip() {
		return tileFlip;
	}

	public TileRectangle getTileRectangle() {
		return tileRectangle;
	}


	public boolean isRotateWithShape() {
		return rotateWithShape;
	}
	
	public void setLinearGradientFill(LinearGradientFill linearGradientFill) {
		this.linearGradientFill = linearGradientFill;
	}

	public void setPathGradient(PathGradient pathGradient) {
		this.pathGradient = pathGradient;
	}


	public void setRotateWithShape(boolean rotateWithShape) {
		this.rotateWithShape = rotateWithShape;
	}

	public void setTileFlip(TileFlipMode tileFlip) {
		this.tileFlip = tileFlip;
	}

	public void setTileRectangle(TileRectangle tileRectangle) {
		this.tileRectangle = tileRectangle;
	}

	/**
	 * Output order is fixed: stops, then lin, then path, then tileRect. Example: rotateWithShape
	 * true, flip NONE, two stops and no children gives <a:gradFill rotWithShape="1"><a:gsLst>…two
	 * gs elements…</a:gsLst></a:gradFill>. An empty stop list omits gsLst entirely.
	 */
	@Override
	public String toString(){
		String s="";
		String flip="";
		if(this.tileFlip!=TileFlipMode.NONE)
			flip=" flip=\""+DrawingEnumUtil.formatTileFlipMode(this.tileFlip)+"\"";
		s="<a:gradFill";
		if(this.rotateWithShape)
			s+=flip+" rotWithShape=\"1\">";
		else
			s+=flip+">";
		if(this.gradientStops.size()>0){
			s+="<a:gsLst>";
			for(int i=0;i<this.gradientStops.size();i++)
				s+=this.gradientStops.get(i).toString();
			s+="</a:gsLst>";
		}
		if(this.linearGradientFill!=null)
			s+=this.linearGradientFill.toString();
		if(this.pathGradient!=null)
			s+=this.pathGradient.toString();
		if(this.tileRectangle!=null)
			s+=this.tileRectangle.toString();
		s+="</a:gradFill>";
		return s;
	}

}
