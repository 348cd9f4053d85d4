/*
 * Combines IRunTrackChangeContent and IMathElement, and clone keeps the combined type.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.word.IRunTrackChangeContent;

public interface IMathMathElement extends IRunTrackChangeContent, IMathElement
{
	IMathMathElement clone();
}
