/*
 * Parses a DOCVARIABLE instruction into the variable name and prints it back, quoting names that
 * contain spaces and escaping backslashes and quotes.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class DocVariable extends Field {

	private final String fieldCode = "DOCVARIABLE";
	private String name;
	
	public DocVariable() {
		
	}
	
	DocVariable(String field) {
		if (field != null && field.length() > 0) {
			String fields = field.trim();
			int indexOfStar = fields.indexOf("\\*");
			if (indexOfStar >= 0) {
				int indexOfSpace = fields.indexOf(" ");
				if (indexOfSpace >= 0) {
					// The name runs from the first space up to \*, so DOCVARIABLE "My Var" \*
					// MERGEFORMAT yields "My Var" with its spaces before trimming and unquoting.
					name = fields.substring(indexOfSpace, indexOfStar);
				}
			} else {
				// With no space at all, as in a bare keyword, name stays null and toString emits
				// only DOCVARIABLE.
				int indexOfSpace = fields.indexOf(" ");
				if (indexOfSpace >= 0) {
					name = fields.substring(indexOfSpace);
				}
			}
			if (name != null && name.length() > 0) {
				name = name.trim();
				name = Util.trimQuotes(name);
				name = name.replace("\\\\", "\\");
				name = name.replace("\\\"", "\"");
			}
		}
	}
	
	@Override
	public DocVariable clone() {
		DocVariable c = new DocVariable();
		c.name = name;
		return c;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		String s = fieldCode;
		if (name != null) {
			String f = name.replace("\\", "\\\\").replace("\"", "\\\"");
			s += " " + ((f.indexOf(" ") >= 0)?("\"" + f + "\""):f);
		}
		return s;
	}

}
