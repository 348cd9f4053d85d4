/*
 * Reads and writes the effect part of a table cell style, which holds an effect DAG, an effect
 * list, or both. The reader constructor passes each effectDag or effectLst start tag to the
 * matching class's reader constructor and stops on the effect closing tag. clone deep-copies
 * whichever is present, and toString nests them inside a:effect.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectDag;
import com.quavarix.office.drawing.EffectList;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * Table Cell Effect
 * <p>
 * This element specifies the set of effects which can be applied to a table cell.
 * Once the overall style (list or graph) has been chosen, the contents of the
 * effect list is applied to the shape.
 * 
 */
public class Effect {

	/**
	 * Both stay null unless set or found in the input; a repeated child overwrites the earlier
	 * one.
	 */
	private EffectDag dag;
	private EffectList list;
	
	public Effect() {
		
	}
	
	Effect(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("effectDag") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				dag = new EffectDag(reader);
				
			} else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("effectLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				list = new EffectList(reader);					
			}
			
			// Only the effect end tag in the DrawingML main namespace stops the loop; every other
			// event is stepped past by the next call below.
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("effect") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public Effect clone() {
		Effect effect = new Effect();
		
		if (dag != null) {
			effect.dag = dag.clone();
		}
		
		if (list != null) {
			effect.list = list.clone();
		}
		
		return effect;
	}
	
	public EffectDag getDag() {
		return dag;
	}

	public EffectList getList() {
		return list;
	}

	public void setDag(EffectDag dag) {
		this.dag = dag;
	}

	public void setList(EffectList list) {
		this.list = list;
	}
	
	@Override
	public String toString() {
		String contents = "<a:effect>";
		
		// The list is written before the dag whichever was read first, and an instance with
		// neither set yields <a:effect></a:effect>.
		if (list != null) {
			contents = contents + list.toString();
		}
		
		if (dag != null) {
			contents = contents +  dag.toString();
		}
		
		contents = contents + "</a:effect>";
		
		return contents;
	}
	
}
