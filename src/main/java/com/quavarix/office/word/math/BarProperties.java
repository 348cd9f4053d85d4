/*
 * Holds a bar's position and control properties from an m:barPr block, parsed from an event stream
 * and written back as OMML markup. Position uses TopBottomAlignment, with NONE meaning unset. It
 * is read from m:pos through the String overload of WordEnumUtil.parseTopBottomAlignment and
 * written back through the enum overload. isEmpty recognises the output with nothing set so Bar
 * can leave the block out.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class BarProperties {
	
	public BarProperties() {
		
	}
	
	BarProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		
		while(true) {
			
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("pos")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
				// val is read in the math namespace; an attribute without that namespace is not
				// found.
				String value1 = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				// A missing or empty val leaves position at its default of NONE.
				if(value1 != null && value1.length() > 0) {
					position = WordEnumUtil.parseTopBottomAlignment(value1);
				}
				
			} else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				
				// A repeated m:ctrlPr replaces the earlier one, so only the last is kept.
				controlProperties = new ControlProperties(reader);
				
			}
			
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("barPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Leaves the reader on </m:barPr> so the enclosing Bar loop advances past it.
				break;
			}
			
			reader.get().next();
			
		}
		
	}
	
	/**
	 * Must equal toString's output exactly when position is NONE and control properties are empty,
	 * so edits to the wrapper text need matching edits here.
	 */
	static boolean isEmpty(String str) {
		return str.equals("<m:barPr></m:barPr>");
	}
	
	@Override
	public BarProperties clone() {
		
		BarProperties initBarProperties = new BarProperties();
		// controlProperties is never null, so this deep copy is always possible; position is an
		// enum and is shared as is.
		initBarProperties.controlProperties = controlProperties.clone();
		initBarProperties.position = position;
		
		return initBarProperties;
		
	}
	
	public ControlProperties getControlProperties() {
		return controlProperties;
	}
	
	public TopBottomAlignment getPosition() {
		return position;
	}
	
	public void setPosition(TopBottomAlignment position) {
		this.position = position;
	}
	
	public String toString() {
		
		String result = "<m:barPr>";
		
		// NONE suppresses the m:pos child entirely, which is what lets a default instance
		// serialise to "<m:barPr></m:barPr>" and be dropped by Bar.
		if(position != TopBottomAlignment.NONE) {
			result += "<m:pos m:val=\"" + WordEnumUtil.parseTopBottomAlignment(position) + "\"/>";
		}
		
		String ctrlProps = controlProperties.toString();
		
		// Control properties are appended only when ControlProperties does not judge them empty,
		// keeping the output minimal.
		if(ControlProperties.isEmptyControl(ctrlProps) == false) {
			result += ctrlProps;
		}
		
		result += "</m:barPr>";
		
		return result;
		
	}
	
	private ControlProperties controlProperties = new ControlProperties();
	
	/**
	 * NONE is the unset marker checked in toString; setting it back to NONE removes m:pos from the
	 * output.
	 */
	private TopBottomAlignment position = TopBottomAlignment.NONE;
	
}
