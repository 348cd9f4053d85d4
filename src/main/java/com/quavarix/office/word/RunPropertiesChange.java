package com.quavarix.office.word;

/**
 * Represents a tracked change to run formatting properties.
 */
public abstract class RunPropertiesChange extends TrackChange
{
	/**
	 * Initializes a new instance of the RunPropertiesChange class.
	 */
	public RunPropertiesChange()
	{
		
	}
	
	/**
	 * Creates a new RunPropertiesChange object that is a copy of the
	 * current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public abstract RunPropertiesChange clone();
}
