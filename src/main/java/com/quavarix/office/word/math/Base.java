/*
 * Parses and writes an OMML argument element (m:e). An argument holds an optional size from
 * m:argPr/m:argSz, control properties, and an ordered list of nested math elements, all fields
 * inherited from MathArgument. The reader constructor walks events until </m:e> and picks the
 * matching class for each child start element in the math namespace by its local name, such as
 * accent, bar, fraction, run or radical. It appends the result to mathElements, so parse order
 * becomes output order. Each child constructor consumes events through its own end tag. Nested m:e
 * elements inside a child are therefore handled by that child and never end this loop early.
 * toString rebuilds the markup with the size first, then the children, then the control
 * properties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Base extends MathArgument {
	
	public Base() {
		
	}
	
	/**
	 * Expects the reader at the m:e start element and returns with it left on the matching </m:e>.
	 */
	Base(InternalXMLStreamReader reader) throws XMLStreamException {
		
		while(true) {
			
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("argPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				
				// The inner loop scans the argPr block up to </m:argPr>, reading only m:argSz and
				// stepping over any other event.
				while(true) {
					
					if(reader.get().isStartElement() 
							&& reader.get().getLocalName() != null 
							&& reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("argSz")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						
						String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						
						if(value != null && value.length() > 0) {
							// Integer.parseInt throws NumberFormatException on non-integer text
							// such as "1.5", which propagates out of the constructor; an absent or
							// empty val leaves argumentSize unchanged.
							this.argumentSize = Integer.parseInt(value);
						}
						
					}
					
					if(reader.get().isEndElement() 
							&& reader.get().getLocalName() != null 
							&& reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("argPr")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						// Leaves the reader on </m:argPr>; the outer end check does not match it,
						// and the outer advance then moves on.
						break;
					}
					
					reader.get().next();
					
				}
				
			} else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				
				// A repeated m:ctrlPr replaces the earlier one, so only the last is kept.
				controlProperties = new ControlProperties(reader);
				
			} else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null ) {
				
				// Each branch builds the child from the current position and appends it. The child
				// leaves the reader on its own end tag, and the advance at the bottom of the loop
				// moves to the next sibling.
				if(reader.get().getLocalName().equals("acc")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Accent accent1 = new Accent(reader);
					mathElements.add(accent1);
					
				} else if(reader.get().getLocalName().equals("bar")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Bar bar1 = new Bar(reader);
					mathElements.add(bar1);
					
				} else if(reader.get().getLocalName().equals("borderBox")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					BorderBox borderBox1 = new BorderBox(reader);
					mathElements.add(borderBox1);
					
				} else if(reader.get().getLocalName().equals("box")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Box box1 = new Box(reader);
					mathElements.add(box1);
					
				} else if(reader.get().getLocalName().equals("d") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					// The local name d is dispatched to Delimiter.
					Delimiter delimiter1 = new Delimiter(reader);
					mathElements.add(delimiter1);
					
				} else if(reader.get().getLocalName().equals("eqArr") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					EquationArray equationArray1 = new EquationArray(reader);
					mathElements.add(equationArray1);
					
				} else if(reader.get().getLocalName().equals("f") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Fraction fraction1 = new Fraction(reader);
					mathElements.add(fraction1);
					
				} else if(reader.get().getLocalName().equals("func") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Function function1 = new Function(reader);
					mathElements.add(function1);
					
				} else if(reader.get().getLocalName().equals("groupChr") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					GroupCharacter groupCharacter1 = new GroupCharacter(reader);
					mathElements.add(groupCharacter1);
					
				} else if(reader.get().getLocalName().equals("limLow") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					LowerLimit lowerLimit1 = new LowerLimit(reader);
					mathElements.add(lowerLimit1);
					
				} else if(reader.get().getLocalName().equals("limUpp") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					UpperLimit upperLimit1 = new UpperLimit(reader);
					mathElements.add(upperLimit1);
					
				} else if(reader.get().getLocalName().equals("m") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					// The local name m is dispatched to Matrix, distinct from the m: prefix used
					// for the namespace.
					Matrix matrix1 = new Matrix(reader);
					mathElements.add(matrix1);
					
				} else if(reader.get().getLocalName().equals("nary") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Nary nary1 = new Nary(reader);
					mathElements.add(nary1);
					
				} else if(reader.get().getLocalName().equals("phant") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Phantom phantom1 = new Phantom(reader);
					mathElements.add(phantom1);
					
				} else if(reader.get().getLocalName().equals("r") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					// m:r runs, the leaf text of the expression, become MathRun instances.
					MathRun mathRun1 = new MathRun(reader);
					mathElements.add(mathRun1);
					
				} else if(reader.get().getLocalName().equals("rad") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
			
					Radical radical1 = new Radical(reader);
					mathElements.add(radical1);
					
				} else if(reader.get().getLocalName().equals("sPre") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					PreSubSuperscript preSubSuperscript1 = new PreSubSuperscript(reader);
					mathElements.add(preSubSuperscript1);
					
				} else if(reader.get().getLocalName().equals("sSub") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Subscript subscript = new Subscript(reader);
					mathElements.add(subscript);
					
				} else if(reader.get().getLocalName().equals("sSubSup") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					SubSuperscript subSuperscript1 = new SubSuperscript(reader);
					mathElements.add(subSuperscript1);
					
				} else if(reader.get().getLocalName().equals("sSup") 
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
					Superscript superscript1 = new Superscript(reader);
					mathElements.add(superscript1);
					
				}
				
			}
			
			// Only this argument's own </m:e> can reach this check, because the end tags of nested
			// arguments are consumed inside child constructors.
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			
			reader.get().next();
			
		}
		
	}
	
	@Override
	public Base clone() {
		
		// Produces a deep copy. argumentSize is copied by value, control properties are cloned,
		// and each child is cloned in order, so editing the copy leaves the original's list
		// untouched.
		Base initMathArgument = new Base();
		initMathArgument.argumentSize = argumentSize;
		initMathArgument.controlProperties = controlProperties.clone();
		
		for(IMathElement mathMathElement : mathElements) {
			initMathArgument.mathElements.add(mathMathElement.clone());
		}
		
		return initMathArgument;
		
	}
	
	public String toString() {
		
		String result = "";
		
		// Integer.MIN_VALUE is treated as unset. Any larger size, e.g. 2, yields
		// "<m:e><m:argPr><m:argSz m:val=\"2\"/></m:argPr>", while MIN_VALUE yields just "<m:e>".
		if(argumentSize > Integer.MIN_VALUE) {
			result += "<m:e><m:argPr><m:argSz m:val=\"" + argumentSize + "\"/>";
			result += "</m:argPr>";
		} else {
			result += "<m:e>";
		}
		
		// Children are written in list order, matching the order they were parsed or added.
		for(int i = 0; i < mathElements.size(); i++) {
			result += mathElements.get(i).toString();
		}
		
		String ctrlProps = controlProperties.toString();
		
		// Control properties go after the children and just before the closing tag, and are left
		// out when ControlProperties judges them empty.
		if(ControlProperties.isEmptyControl(ctrlProps) == false) {
			result += ctrlProps;
		}
		
		result += "</m:e>";
		
		return result;
		
	}
	
}
