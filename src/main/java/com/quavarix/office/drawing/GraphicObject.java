package com.quavarix.office.drawing;

import com.quavarix.office.IContentElement;

import java.util.List;

/**
 * This is the abstract class for any object which is placed inside the
 * graphicData element of a graphic frame.
 *
 */
public abstract class GraphicObject implements IContentElement {
	public GraphicObject(){
		
	}

	/**
	 * Subclasses must return a deep copy, because GraphicFrame.clone relies on it.
	 */
	@Override
	public abstract GraphicObject clone();
	
	@Override
	public abstract List<IContentElement> getContentElements();
}
