/*
 * Run-level math content whose clone keeps the IMathContent type.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.word.IRunLevelElement;

public interface IMathContent extends IRunLevelElement
{
	IMathContent clone();
}
