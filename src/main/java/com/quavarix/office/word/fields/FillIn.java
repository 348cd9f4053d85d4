/*
 * Parses a FILLIN instruction into prompt text, a \d default response and a \o prompt-once flag,
 * and toString writes them back in that order, quoting values that contain spaces. Parsing keeps
 * only the text between the first space and \*. It then removes the switches before splitting the
 * prompt from the default.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class FillIn extends Field {

	private final String fieldCode = "FILLIN";
	private String promptText;
	private String defaultValue;
	private boolean promptOnce;
	
	public FillIn() {
		
	}
	
	FillIn(String field) {
		if (field != null && field.length() > 0) {
			String fields = field.trim();
			int indexOfStar = fields.indexOf("\\*");
			if (indexOfStar >= 0) {
				int indexOfSpace = fields.indexOf(" ");
				if (indexOfSpace >= 0) {
					fields = fields.substring(indexOfSpace, indexOfStar).trim();
				}
			} else {
				int indexOfSpace = fields.indexOf(" ");
				if (indexOfSpace >= 0) {
					fields = fields.substring(indexOfSpace).trim();
				}
			}
			if (fields != null && fields.length() > 0) {
				fields = fields.trim();
				if (fields.indexOf("\\o") >= 0) {//Prompts for the text to insert only once
					promptOnce = true;
					// Removing every \o before the \d split keeps it out of both values: "Your
					// name" \d "Anon" \o becomes "Your name" \d "Anon".
					fields = fields.replace("\\o", "").trim();
				}
				if (fields.indexOf("\\d") >= 0) {//Indicates the default response for the FILLIN field
					int indexOfD = fields.indexOf("\\d");
					// Everything after the first \d is the default and everything before it is the
					// prompt. In the example the default is "Anon" and the prompt is "Your name",
					// each still quoted until trimQuotes below.
					defaultValue = fields.substring(indexOfD + 2).trim();
					fields = fields.substring(0, indexOfD).trim();
				}
				if (fields.length() > 0) {
					promptText = fields; //Defines the text for a prompt dialog box that appears when the field is updated
				}
			}
			if (promptText != null && promptText.length() > 0) {
				promptText = promptText.trim();
				// Trimming, unquoting and unescaping reverse the quoting and escaping that
				// toString applies.
				promptText = Util.trimQuotes(promptText);
				promptText = promptText.replace("\\\\", "\\");
				promptText = promptText.replace("\\\"", "\"");
			}
			if (defaultValue != null && defaultValue.length() > 0) {
				defaultValue = defaultValue.trim();
				defaultValue = Util.trimQuotes(defaultValue);
				defaultValue = defaultValue.replace("\\\\", "\\");
				defaultValue = defaultValue.replace("\\\"", "\"");
			}
		}
	}
	
	@Override
	public FillIn clone() {
		FillIn c = new FillIn();
		c.promptText = promptText;
		c.defaultValue = defaultValue;
		c.promptOnce = promptOnce;
		return c;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getPromptText() {
		return promptText;
	}

	public boolean isPromptOnce() {
		return promptOnce;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setPromptOnce(boolean promptOnce) {
		this.promptOnce = promptOnce;
	}

	public void setPromptText(String promptText) {
		this.promptText = promptText;
	}

	@Override
	public String toString() {
		String s = fieldCode;
		if (promptText != null) {
			String f = promptText.replace("\\", "\\\\").replace("\"", "\\\"");
			s += " " + ((f.indexOf(" ") >= 0)?("\"" + f + "\""):f);
		}
		if (defaultValue != null) {
			String f = defaultValue.replace("\\", "\\\\").replace("\"", "\\\"");
			s += " \\d " + ((f.indexOf(" ") >= 0)?("\"" + f + "\""):f);
		}
		// \o is written last, after \d, while the parser accepts it in any position.
		if (promptOnce) {
			s += " \\o";
		}
		return s;
	}
	
}
