/*
 * Parses a DATE field instruction into a date picture and Hijri or Saka calendar flags, and
 * rebuilds the instruction in toString. Parsing and output follow CreateDate, except in how the
 * calendar-switch cuts are bounded.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class Date extends Field {

	private final String fieldCode = "DATE";
	private String format;
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;
	
	public Date() {
		
	}
	
	Date(String fieldInstructions) {
		if (fieldInstructions != null && fieldInstructions.length() > 0) {
			String fields = fieldInstructions.trim();
			int indexOfStar = fields.indexOf("\\*");
			if (indexOfStar >= 0) {
				fields = fields.substring(0, indexOfStar - 1);
			}
			int indexOfAt = fields.indexOf("\\@");
			int indexOfH = fields.indexOf("\\h");
			int indexOfS = fields.indexOf("\\s");
			if (indexOfH >= 0) {
				hijriCalendar = true;
				// A calendar switch is cut only when it lies after \@ and still inside the text.
				// In DATE \@ yyyy \h \s, the \h cut leaves 12 characters, so \s at 16 fails the
				// bound check and no second cut happens.
				if (indexOfH > indexOfAt && indexOfH <= fields.length()) {
					fields = fields.substring(0, indexOfH - 1);
				}
			}
			if (indexOfS >= 0) {
				sakaEraCalendar = true;
				if (indexOfS > indexOfAt && indexOfS <= fields.length()) {
					fields = fields.substring(0, indexOfS - 1);
				}
			}
			if (indexOfAt >= 0) {
				fields = fields.substring(indexOfAt + 2).trim();
				fields = Util.trimQuotes(fields);
				fields = fields.replace("\\\\", "\\");
				fields = fields.replace("\\\"", "\"");
				format = fields;
			}
		}
	}
	
	@Override
	public Date clone() {
		Date c = new Date();
		c.format = format;
		c.hijriCalendar = hijriCalendar;
		c.sakaEraCalendar = sakaEraCalendar;
		return c;
	}

	public String getFormat() {
		return format;
	}

	public boolean isHijriCalendar() {
		return hijriCalendar;
	}

	public boolean isSakaEraCalendar() {
		return sakaEraCalendar;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setHijriCalendar(boolean hijriCalendar) {
		this.hijriCalendar = hijriCalendar;
	}

	public void setSakaEraCalendar(boolean sakaEraCalendar) {
		this.sakaEraCalendar = sakaEraCalendar;
	}

	@Override
	public String toString() {
		String s = fieldCode;
		if (format != null) {
			String f = format.replace("\\", "\\\\").replace("\"", "\\\"");
			// The format is wrapped in quotes only when it contains a space after escaping, so d
			// MMMM yyyy becomes \@ "d MMMM yyyy" while yyyy stays bare.
			s += " \\@ " + ((f.indexOf(" ") >= 0)?("\"" + f + "\""):f);
		}
		if (hijriCalendar) {
			s += " \\h";
		} else if (sakaEraCalendar) {
			s += " \\s";
		}
		return s;
	}

}
