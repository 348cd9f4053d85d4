package com.quavarix.office.word;

import java.util.Date;

/**
 * Base of every tracked revision: who made it (w:author), when (w:date) and its revision id
 * (w:id). An id below 0 and a null author or date mean unset; subclasses then write no attribute.
 */
public abstract class TrackChange {
	protected String author;
	protected Date date;
	protected long id = -1;

	@Override
	public abstract TrackChange clone();

}
