/*
 * Holds the content of a cNvSpPr element: a text box flag and an optional shape locking child. The
 * parsing constructor reads txBox from the current start tag, builds ShapeLocking when spLocks
 * appears, skips any extLst subtree, and stops on the cNvSpPr end tag. copy makes a deep copy.
 * toString writes the element back, leaving out txBox when false and the locking child when null.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class M1ParseHandle {	
	M1ParseHandle(InternalXMLStreamReader parser) throws XMLStreamException	{			    		
		parseContent(parser);
	}
	
	private void parseContent(InternalXMLStreamReader parser) throws XMLStreamException {						
		String value = parser.get().getAttributeValue(null, "txBox");
		if (value != null && value.length() > 0) {
			// txBox goes through DrawingEnumUtil.parseBoolean. When the attribute is absent or
			// empty, the flag keeps its false default.
			textBox = DrawingEnumUtil.parseBoolean(value);
		}
		while (true) {
			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("spLocks") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				shapeLocking = new ShapeLocking(parser);
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("extLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				// skip to the end tag of the extension list
				while ( !(parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("extLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) ) {
					parser.get().next();
				}
			}
			// Checked after ShapeLocking or the extLst skip returns. Both leave the reader on
			// their own end tag, which does not match cNvSpPr, so next() moves on.
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("cNvSpPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				return;
			}
			parser.get().next();
		}
	}

	public M1ParseHandle() {
	}

	protected final M1ParseHandle copy() {
		M1ParseHandle result = new M1ParseHandle();
		result.textBox = textBox;
		// shapeLocking stays null unless spLocks was parsed or a value was set, so the copy keeps
		// that null instead of cloning it.
		if (shapeLocking != null) {
			result.shapeLocking = shapeLocking.clone();					  
		}
		return result;
	}
	
	final void setShapeLocking(ShapeLocking shape) {
		shapeLocking = shape;
	}
	
	final void setTextBox(boolean textbox) {
		textBox = textbox;
	}
	
	final boolean isTextBox() {
		return textBox;
	}
	
	final ShapeLocking getShapeLocking() {
		return shapeLocking;
	}
	
	@Override
	public final String toString() {
		String result = "<a:cNvSpPr";
		if (textBox) {
			result += " txBox=\"1\"";
		}
		result += ">";
		if (shapeLocking != null) {
			result += shapeLocking.toString();
		}
		result += "</a:cNvSpPr>";
		return result;
	}

	private boolean textBox;
	private ShapeLocking shapeLocking;
}
