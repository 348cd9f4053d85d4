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

	public String getAuthor() {
		return author;
	}

	public Date getDate() {
		return date;
	}

	public long getID() {
		return id;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setID(long id) {
		this.id = id;
	}
}
