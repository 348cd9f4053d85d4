/*
 * Reads the val attribute of a DrawingML green color transform into an int and writes it back as
 * a:green. Integer.MIN_VALUE marks an unset value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This class specifies the level of green in a color.
 *
 */
public class Green extends ColorTransform {
	private int value = Integer.MIN_VALUE;

	public Green() {
	}

	/**
	 * A non-numeric val throws NumberFormatException. The loop then advances to the green end
	 * element and leaves the reader there.
	 */
	Green(InternalXMLStreamReader xsr) throws XMLStreamException{
		String val = null;
		val=xsr.get().getAttributeValue(null,"val");
		if(val!=null && val.length()>0)
			this.value=Integer.parseInt(val);
		while(true){
			if(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("green")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				return;
			xsr.get().next();
		}
	}
	
	@Override
	public Green clone(){
		Green green=new Green();
		green.value=this.value;
		return green;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	/**
	 * Example: value 50000 gives <a:green val="50000"/>. An unset value, including one set to
	 * Integer.MIN_VALUE, gives <a:green/>.
	 */
	@Override
	public String toString(){
		String s="";
		s="<a:green";
		if(this.value>Integer.MIN_VALUE)
			s+=" val=\""+this.value+"\"/>";
		else
			s+="/>";
		return s;
	}

}
