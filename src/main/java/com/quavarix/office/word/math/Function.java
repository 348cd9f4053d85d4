/*
 * Models a math function application (m:func), made of a function name, a base argument and
 * function properties, read from a streaming XML reader and written back as markup. The reading
 * constructor walks events from the m:func start tag to its end tag and gives each known child
 * start tag to the matching class's reader constructor. toString emits the parts in a fixed order
 * and skips absent ones.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Function implements IMathMathElement {
	private Base base;

	private FunctionName functionName;

	private FunctionProperties properties = new FunctionProperties();

	public Function() {
	}

	public Function(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Children are accepted in any order, and a repeated child replaces the earlier one;
			// unknown elements are passed over event by event.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fName")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.functionName = new FunctionName(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("funcPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.properties = new FunctionProperties(reader);
			}
			// A nested m:func inside the name is read fully by the Function that FunctionName
			// builds, so it does not end this loop early.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("func")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

				break;
			}
			reader.get().next();
		}
	}

	@Override
	public Function clone() {
		Function function = new Function();
		if (this.base != null)
			function.base = this.base.clone();
		if (this.functionName != null)
			function.functionName = this.functionName.clone();
		// properties is never null: it starts as an empty instance, and parsing only replaces it
		// with a new one.
		function.properties = this.properties.clone();
		return function;
	}

	public Base getBase() {
		return this.base;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Returns a fresh empty list on each call, so adding to it has no effect on this element.
		return new ArrayList<IContentElement>();
	}

	public ControlProperties getControlProperties() {
		return this.properties.getControlProperties();
	}

	public FunctionName getFunctionName() {
		return this.functionName;
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public void setFunctionName(FunctionName functionName) {
		this.functionName = functionName;
	}

	@Override
	public String toString() {
		String result = "<m:func>";
		// The output order is always properties, name, base, whatever order the input had; a bare
		// m:funcPr block is dropped.
		String control = this.properties.toString();
		if (!FunctionProperties.isEmptyProperties(control)) {
			result = result + control;
		}
		if (this.functionName != null)
			result = result + this.functionName.toString();
		if (this.base != null)
			result = result + this.base.toString();
		result = result + "</m:func>";
		return result;
	}

}
