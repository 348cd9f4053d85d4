/*
 * Parses and rebuilds the a:cNvGrpSpPr element, keeping only its a:grpSpLocks child as a
 * GroupShapeLocking. The reader constructor drives the shared stream to the a:cNvGrpSpPr end
 * element and skips any a:extLst content on the way. copy and toString work from the stored
 * locking alone, so extension data that was read in is not written back out.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class F1ParseHandle {
	
	private GroupShapeLocking groupShapeLocking;
	
	public F1ParseHandle() {
		
	}
	
	F1ParseHandle(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}
	
	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// The loop ends on the a:cNvGrpSpPr end element, so the caller finds the reader positioned
		// there.
		while (true) {			
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpSpLocks") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				groupShapeLocking = new GroupShapeLocking(xmlReader);
			}
			
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Advances past every event inside a:extLst until its own end element, so elements
				// nested in extensions are never mistaken for grpSpLocks.
				while (!(xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					xmlReader.get().next();
				}
			}
			
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("cNvGrpSpPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			xmlReader.get().next();
		}
	}

	/**
	 * Deep-copies the locking through its clone; a null locking stays null in the copy.
	 */
	protected final F1ParseHandle copy() {
		F1ParseHandle parseHandle;
		
		parseHandle = new F1ParseHandle();
		
		if (groupShapeLocking != null) {
			parseHandle.groupShapeLocking = groupShapeLocking.clone();
		}
		
		return parseHandle;
	}

	final void setGroupShapeLocking(GroupShapeLocking groupShapeLocking) {
		this.groupShapeLocking = groupShapeLocking;
	}
	
	final GroupShapeLocking getGroupShapeLocking() {
		return groupShapeLocking;
	}
	
	@Override
	public final String toString() {
		String xml;
		
		xml = "";
		
		if (groupShapeLocking != null) {
			xml += groupShapeLocking.toString();
		}
		
		return "<a:cNvGrpSpPr>" + xml + "</a:cNvGrpSpPr>";
	}
}
