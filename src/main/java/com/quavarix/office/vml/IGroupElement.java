/*
 * Content element for group children; clone returns an IGroupElement.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;

public interface IGroupElement extends IContentElement
{
	IGroupElement clone();
}
