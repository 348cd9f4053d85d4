/*
 * Holds one gradient stop: an integer position and one color choice. It is filled from a gs
 * element in a stream reader and written back as a:gs markup. The parse reads the pos attribute,
 * then builds a color object from whichever color child it meets, and stops at the gs end element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This class specifies the color for one location of the gradient.
 *
 */
public class GradientStop {
	private ColorChoice colorChoice;
	/**
	 * A value of -1 marks an unset position. toString writes pos only when the value is 0 or more,
	 * so any negative value given to setPosition is also left out.
	 */
	private int position=-1;

	public GradientStop() {
	}

	/**
	 * Package-private, so only parsers in this package can build a stop from a reader. They must
	 * call it while the reader is on a gs start element.
	 */
	GradientStop(InternalXMLStreamReader xsr) throws XMLStreamException{
		parseStop(xsr);
	}
	
	/**
	 * pos goes through Integer.parseInt, so non-numeric text throws NumberFormatException out of
	 * the parse and out of the enclosing fill parse.
	 */
	private void parseStop(InternalXMLStreamReader xsr) throws XMLStreamException{
		String position;
		position=xsr.get().getAttributeValue(null, "pos");
		if(position!=null && position.length()>0)
			this.position=Integer.parseInt(position);
		// Each recognized color element replaces colorChoice, so if a stop holds several color
		// children the last one read wins. Any other element is stepped over.
		while(true){
			if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("hslClr")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.colorChoice=new HslColor(xsr);
			}else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
					&& xsr.get().getNamespaceURI()!=null
					&& xsr.get().getLocalName().equals("prstClr")
					&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
					this.colorChoice=new PresetColor(xsr);
			}else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
					&& xsr.get().getNamespaceURI()!=null
					&& xsr.get().getLocalName().equals("schemeClr")
					&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
					this.colorChoice=new SchemeColor(xsr);
			}else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
					&& xsr.get().getNamespaceURI()!=null
					&& xsr.get().getLocalName().equals("scrgbClr")
					&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
					this.colorChoice=new RgbColor(xsr);
			}else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
					&& xsr.get().getNamespaceURI()!=null
					&& xsr.get().getLocalName().equals("srgbClr")
					&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
					this.colorChoice=new RgbHexColor(xsr);
			}else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
					&& xsr.get().getNamespaceURI()!=null
					&& xsr.get().getLocalName().equals("sysClr")
					&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
					this.colorChoice=new SystemColor(xsr);
			}
			if(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("gs")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				return;
			xsr.get().next();
		}
	}

	/**
	 * The color is cloned rather than shared, so changing the copy's color leaves the original
	 * stop unchanged.
	 */
	@Override
	public GradientStop clone(){
		GradientStop gradientStop=new GradientStop();
		if(this.colorChoice!=null)
			gradientStop.colorChoice=this.colorChoice.clone();
		gradientStop.position=this.position;
		return gradientStop;
	}
	
	public ColorChoice getColorChoice() {
		return colorChoice;
	}

	public int getPosition() {
		return position;
	}

	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Example: position 50000 with a color set gives <a:gs pos="50000">, then the color's own
	 * markup, then </a:gs>. With no color set, the element is empty.
	 */
	@Override
	public String toString(){
		String s;
		s="<a:gs";
		if(this.position>=0)
			s+=" pos=\""+this.position+"\">";
		else
			s+=">";
		if(this.colorChoice!=null)
			s+=this.colorChoice.toString();
		s+="</a:gs>";
		return s;
	}
}
