/*
 * Holds a list of constraints that deep-copies on clone and serializes as a dgm:constrLst element
 * wrapping each constraint's own output; an empty list gives an empty wrapper.
 */
package com.quavarix.office.diagrams;

import java.util.ArrayList;

public class ConstraintList extends ArrayList<Constraint> implements IElement, ILayoutNodeElement {

	@Override
	public ConstraintList clone() {

		ConstraintList cl = new ConstraintList();
		
		for (int i = 0; i < this.size(); i++) {
			cl.add(this.get(i).clone());
		}
		
		return cl;
	}
	
	public String toString() {
		String s = "<dgm:constrLst>";
		
		for (int i = 0; i < this.size(); i++) {
			s += this.get(i).toString();
		}
		
		s += "</dgm:constrLst>";
		
		return s ;
	}
	
	
}
