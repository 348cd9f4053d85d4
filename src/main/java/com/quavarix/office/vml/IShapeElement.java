/*
 * Shape child element that is also a group element; clone returns IShapeElement.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;

public interface IShapeElement extends IContentElement, IGroupElement
{
	IShapeElement clone();
}
