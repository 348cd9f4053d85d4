package com.quavarix.office.word;

import java.util.Date;

/**
 * Start of a move source or destination range: a named bookmark that also records the author and
 * date of the move.
 */
public abstract class MoveBookmark extends Bookmark {
	protected String author;
	protected Date date;

	@Override
	public abstract MoveBookmark clone();

}
