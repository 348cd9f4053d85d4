package com.quavarix.office;

import java.util.List;

/**
 * Element that can contain further elements of the same interface.
 */
public interface IContentElement {
	/**
	 * Get list.
	 *
	 * @return the list
	 */
	List<IContentElement> getContentElements();

	/**
	 * Clone object.
	 *
	 * @return the object
	 */
	IContentElement clone();
}
