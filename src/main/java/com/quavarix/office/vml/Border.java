package com.quavarix.office.vml;

/**
 * Base class for all kinds of border style.
 * 
 */
public abstract class Border
{
	/**
	 * Show if there is a shadow associated with the border or not.
	 */
	private boolean shadow;
	
	/**
	 * Border style type.
	 */
	private BorderType type;
	
	/**
	 * Border width.
	 */
	private int width;
	
	/**
	 * A new border has type NONE, width -1 and no shadow until the setters change them.
	 */
	public Border()
	{
		this.type = BorderType.NONE;
		this.width = -1;
	}
	
	/**
	 * Returns a deep copy of this object.
	 * 
	 * @return a clone of this object.
	 */
	@Override
	public abstract Border clone();
	
	/**
	 * Get the border style type.
	 * 
	 * @return border style type.
	 */
	public BorderType getType()
	{
		return this.type;
	}
	
	/**
	 * Get the border width.
	 * 
	 * @return the border width.
	 */
	public int getWidth()
	{
		return this.width;
	}
	
	/**
	 * Gets a value indicating if there is a shadow associated to the border.
	 * 
	 * @return {@code true} if there is a shadow associated to the border.
	 */
	public boolean hasShadow()
	{
		return this.shadow;
	}
	
	/**
	 * Sets a value indicating if there is a shadow associated to the border.
	 * 
	 * @param shadow shadow style indicator
	 */
	public void setShadow( boolean shadow )
	{
		this.shadow = shadow;
	}
	
	/**
	 * Set the border style type.
	 * 
	 * @param type border style type.
	 */
	public void setType( BorderType type )
	{
		this.type = type;
	}
	
	/**
	 * Sets the border width.
	 * 
	 * @param width border width.
	 */
	public void setWidth( int width )
	{
		// The width is stored as given, with no range check, so -1 can be set again.
		this.width = width;
	}
}
