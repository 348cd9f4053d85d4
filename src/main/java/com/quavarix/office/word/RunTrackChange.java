package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a tracked change to run content.
 */
public abstract class RunTrackChange extends TrackChange
                                  implements IRunLevelElement
{
	/**
	 * Initializes a new instance of the RunTrackChange class.
	 */
	public RunTrackChange()
	{
		
	}
	
	/**
	 * Creates a new RunTrackChange object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public abstract RunTrackChange clone();
	
	/**
	 * Gets the list of elements within the tracked change.
	 * @return The list of elements within the tracked change.
	 */
	public List<IRunTrackChangeContent> getContent()
	{
		// The live list is returned, so callers add and remove tracked content through it
		// directly. Subclasses work on the same protected field.
		return this.content;
	}
	
	/**
	 * Returns a list that contains the current instance of the IRunLevelElement
	 * object.
	 * @return A list containing the current instance of the IRunLevelElement object.
	 */
	@Override
	public abstract List<IContentElement> getContentElements();
	
	protected List<IRunTrackChangeContent> content = new ArrayList<>();
}
