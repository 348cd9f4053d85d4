/*
 * Shared base for argument holders such as Limit: a size, control properties and an ordered list
 * of math elements, with clone left to subclasses.
 */
package com.quavarix.office.word.math;

import java.util.ArrayList;
import java.util.List;

public abstract class MathArgument
{
	/**
	 * Integer.MIN_VALUE means no size is set.
	 */
	protected int					argumentSize	= Integer.MIN_VALUE;
	protected ControlProperties		controlProperties;
	protected List<IMathElement>	mathElements;

	public MathArgument()
	{
		controlProperties = new ControlProperties();
		mathElements = new ArrayList<IMathElement>();
	}

	public abstract MathArgument clone();

	public int getArgumentSize()
	{
		return argumentSize;
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}

	public List<IMathElement> getMathElements()
	{
		// Returns the live list, so changes made through it alter this argument.
		return mathElements;
	}

	public void setArgumentSize(int argumentSize)
	{
		this.argumentSize = argumentSize;
	}
}
