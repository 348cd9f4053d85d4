/*
 * Reads a DrawingML cNvCxnSpPr element into three optional parts (shape locking, start connection
 * and end connection) and writes them back as markup. The parsing constructor steps through reader
 * events and hands each recognised child start tag to that part's constructor. It skips an extLst
 * block and returns at the cNvCxnSpPr end tag. copy fills a new empty handler through the setters,
 * and toString rebuilds the element. The getters and setters are package-private, so only code in
 * the drawing package reads or replaces the parts.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class A1ParseHandler {

	private ConnectionShapeLocking connectionShapeLocking;

	private ConnectionEnd connectionEnd;

	private ConnectionStart connectionStart;
	
	A1ParseHandler() {
	}

	/**
	 * The reader is expected at or inside the cNvCxnSpPr element, since nothing returns until an
	 * end tag of that name in the DrawingML main namespace is reached.
	 */
	A1ParseHandler(final InternalXMLStreamReader streamReader) throws XMLStreamException {
		this.parse(streamReader);
	}
	
	private void parse(final InternalXMLStreamReader streamReader) throws XMLStreamException {
		while (true) {
			if (streamReader.get().isStartElement()) {
				if (streamReader.get().getLocalName() != null) {
					if (streamReader.get().getNamespaceURI() != null) {
						// A match needs both the local name and the namespace. A repeated child
						// replaces the earlier value, so if two stCxn elements appear, the second
						// becomes the start connection.
						if (streamReader.get().getLocalName().equals("cxnSpLocks")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.connectionShapeLocking = new ConnectionShapeLocking(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("endCxn")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.connectionEnd = new ConnectionEnd(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("stCxn")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								this.connectionStart = new ConnectionStart(streamReader);
							}
						} else if (streamReader.get().getLocalName().equals("extLst")) {
							// extLst content is not kept. The inner loop skips to the extLst end
							// tag, so no extension element is matched as a child here.
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								// The skip stops at the first extLst end tag in this namespace,
								// even one nested inside an extension, and leaves the reader on it
								// for the end-tag test below.
								while (!(streamReader.get().isEndElement()
										&& streamReader.get().getLocalName() != null
										&& streamReader.get().getNamespaceURI() != null
										&& streamReader.get().getLocalName().equals("extLst")
										&& streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
									streamReader.get().next();
								}
							}
						}
					}
				}
			}
			// This test looks at whichever event the branch above left the reader on. It only
			// returns for the cNvCxnSpPr end tag, so a child's or extLst's end tag just falls
			// through to the advance.
			if (streamReader.get().isEndElement()) {
				if (streamReader.get().getLocalName() != null) {
					if (streamReader.get().getNamespaceURI() != null) {
						if (streamReader.get().getLocalName().equals("cNvCxnSpPr")) {
							if (streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								return;
							}
						}
					}
				}
			}
			streamReader.get().next();
		}
	}
	
	/**
	 * Each set part is passed to the new handler as its clone result rather than as the same
	 * reference. Parts that are unset here stay null in the copy.
	 */
	public final A1ParseHandler copy() {
    	final A1ParseHandler a1ParseHandlerCopy = new A1ParseHandler();
    	if (this.connectionShapeLocking != null) {
    		a1ParseHandlerCopy.setConnectionShapeLocking(this.connectionShapeLocking.clone());
		}
    	if (this.connectionEnd != null) {
    		a1ParseHandlerCopy.setConnectionEnd(this.connectionEnd.clone());
    	}
    	if (this.connectionStart != null) {
    		a1ParseHandlerCopy.setConnectionStart(this.connectionStart.clone());
    	}
    	return a1ParseHandlerCopy;
    }
	
	final void setConnectionEnd(final ConnectionEnd connectionEnd) {
		this.connectionEnd = connectionEnd;
	}
	
	final void setConnectionShapeLocking(final ConnectionShapeLocking connectionShapeLocking) {
		this.connectionShapeLocking = connectionShapeLocking;
	}
	
	final void setConnectionStart(final ConnectionStart connectionStart) {
		this.connectionStart = connectionStart;
	}
	
	final ConnectionShapeLocking getConnectionShapeLocking() {
		return this.connectionShapeLocking;
	}
	
	final ConnectionStart getConnectionStart() {
		return this.connectionStart;
	}
	
	final ConnectionEnd getConnectionEnd() {
		return this.connectionEnd;
	}
	
	@Override
	public final String toString() {
		// Output order is locking, start, end, regardless of read order. With no parts set, the
		// result is just the empty cNvCxnSpPr tag pair.
		String s = "<a:cNvCxnSpPr>";
		if (this.connectionShapeLocking != null) {
			s += this.connectionShapeLocking.toString();
		}
		if (this.connectionStart != null) {
			s += this.connectionStart.toString();
		}
		if (this.connectionEnd != null) {
			s += this.connectionEnd.toString();
		}
		return s + "</a:cNvCxnSpPr>";
	}
	
}
