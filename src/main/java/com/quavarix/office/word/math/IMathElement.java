/*
 * Content element for math whose clone returns an IMathElement.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;

public interface IMathElement extends IContentElement
{
	IMathElement clone();
}
