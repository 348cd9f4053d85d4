/*
 * Parses a CREATEDATE field instruction into a date picture and two calendar flags, and toString
 * rebuilds instruction text from them. The package-private constructor takes the whole
 * instruction, keyword included, as Field.getFieldCodes passes it. toString escapes backslashes
 * and quotes, and the constructor's replace calls turn that escaping back.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class CreateDate extends Field {

	private final String fieldCode = "CREATEDATE";
	private String format;
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;
	
	public CreateDate() {
		
	}
	
	CreateDate(String fieldInstructions) {
		if (fieldInstructions != null && fieldInstructions.length() > 0) {
			String fields = fieldInstructions.trim();
			int indexOfStar = fields.indexOf("\\*");
			if (indexOfStar >= 0) {
				// The minus one also drops the space before \*, so CREATEDATE \@ yyyy \*
				// MERGEFORMAT is cut to CREATEDATE \@ yyyy.
				fields = fields.substring(0, indexOfStar - 1);
			}
			// These offsets are taken before the \h and \s cuts, so a calendar switch is cut only
			// when it follows \@, and never past the text already kept.
			int indexOfAt = fields.indexOf("\\@");
			int indexOfH = fields.indexOf("\\h");
			int indexOfS = fields.indexOf("\\s");
			if (indexOfH >= 0) {
				hijriCalendar = true;
				// Math.min bounds the second cut. For CREATEDATE \@ yyyy \h \s, the \h cut leaves
				// 18 characters while \s sits at 22, so min(18, 21) leaves the text unchanged and
				// format becomes yyyy.
				fields = fields.substring(0, indexOfH > indexOfAt ? Math.min(fields.length(), indexOfH - 1) : fields.length());
			}
			if (indexOfS >= 0) {
				sakaEraCalendar = true;
				fields = fields.substring(0, indexOfS > indexOfAt ? Math.min(fields.length(), indexOfS - 1) : fields.length());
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
	public CreateDate clone() {
		CreateDate c = new CreateDate();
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
			s += " \\@ " + ((f.indexOf(" ") >= 0)?("\"" + f + "\""):f);
		}
		// Only one calendar switch is written: when both flags are set, \h is emitted and \s is
		// dropped.
		if (hijriCalendar) {
			s += " \\h";
		} else if (sakaEraCalendar) {
			s += " \\s";
		}
		return s;
	}

}
