package com.quavarix.office.word;

// Base of markup elements
public abstract class Markup {

	// Identifier of the markup element; -1 when not set
	protected long id = -1;

	@Override
	public abstract Markup clone ();

	public long getID () {
		return id;
	}

	public void setID (long id) {
		this.id = id;
	}
}
