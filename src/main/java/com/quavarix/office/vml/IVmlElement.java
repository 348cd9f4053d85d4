/*
 * VML content element whose clone returns the same interface type.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;

public interface IVmlElement extends IContentElement
{
	IVmlElement clone();
}
