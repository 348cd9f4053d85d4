package com.quavarix.office.drawing;

/**
 * This class represents the gray color transform, written as an empty
 * a:gray element.
 *
 */
public class Gray extends ColorTransform {

	public Gray() {
	}

	/**
	 * There is no state, so clone returns a fresh instance and the output never varies.
	 */
	@Override
	public Gray clone(){
		Gray gray=new Gray();
		return gray;
	}
	@Override
	public String toString(){
		String s="";
		s="<a:gray/>";
		return s;
	}
}
