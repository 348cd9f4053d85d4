package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * The COMMENTS field, parsed from and written back as field instruction text.
 */
public class Comments extends Field {
    /**
     * Returns a blank Comments.
     */
    public Comments() {
	super();
    }

    /**
     * Returns a Comments built from a field string.
     * 
     * @param fieldString The field string.
     */
    Comments(final String fieldString) {
	super();

	// A null or empty string leaves a blank field with no value and no switch.
	if (fieldString == null || fieldString.length() <= 0)
	    return;

	var temp = fieldString.trim();
	// Text before the literal backslash-asterisk is the value, and text after it holds the format
	// switches. For example, COMMENTS "two words" \* Caps gives the value two words and sets caps.
	int test = temp.indexOf("\\*");

	// With no switch, the value is whatever follows the first space.
	if (test < 0) {
	    test = temp.indexOf(" ");

	    if (test >= 0)
		value = temp.substring(test);
	} else {
	    test = temp.indexOf(" ");

	    if (test >= 0 && test < temp.indexOf("\\*"))
		value = temp.substring(test, temp.indexOf("\\*"));

	    // Splitting on the regex \* breaks at each asterisk. Each fragment is trimmed and matched
	    // against the known switch names.
	    var p = temp.substring(temp.indexOf("\\*")).split("\\*");

	    for (var i = 0; i < p.length; i++) {
		var s = p[i].trim();

		// Unknown switch names leave every flag unchanged.
		if (s.length() > 0 && !s.equals("\\*")) {
		    if (s.equals("Caps"))
			caps = true;
		    else if (s.equals("FirstCap"))
			firstCap = true;
		    else if (s.equals("Lower"))
			lower = true;
		    else if (s.equals("Upper"))
			upper = true;
		}
	    }
	}

	// The value is trimmed and its quotes stripped before unescaping. \\ is turned back into \
	// before \" is turned back into ".
	if (value != null && value.length() > 0) {
	    value = value.trim();
	    value = Util.trimQuotes(value);
	    value = value.replace("\\\\", "\\");
	    value = value.replace("\\\"", "\"");
	}
    }

    @Override
    public Comments clone() {
	var comments = new Comments();
	comments.caps = caps;
	comments.firstCap = firstCap;
	comments.lower = lower;
	comments.upper = upper;
	comments.value = value;
	return comments;
    }

    /**
     * Returns whether all characters are in uppercase.
     * 
     * @return True if all uppercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public boolean isCaps() {
	return caps;
    }

    /**
     * Returns whether the first character is in uppercase.
     * 
     * @return True if the first character is uppercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public boolean isFirstCap() {
	return firstCap;
    }

    /**
     * Returns whether all characters are in lowercase.
     * 
     * @return True if all lowercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public boolean isLower() {
	return lower;
    }

    /**
     * Returns whether all characters are in uppercase.
     * 
     * @return True if all uppercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public boolean isUpper() {
	return upper;
    }

    @SuppressWarnings("unused")
    public String getValue() {
	return value;
    }

    /**
     * Sets whether all characters are in uppercase.
     * 
     * @param isCaps True if all caps, false otherwise.
     */
    @SuppressWarnings("unused")
    public void setCaps(final boolean isCaps) {
	caps = isCaps;
    }

    /**
     * Sets whether the first character is in uppercase.
     * 
     * @param isFirstCap True if the first character is uppercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public void setFirstCap(final boolean isFirstCap) {
	firstCap = isFirstCap;
    }

    /**
     * Sets whether all characters are in lowercase.
     * 
     * @param isLower True if all lowercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public void setLower(final boolean isLower) {
	lower = isLower;
    }

    /**
     * Sets whether all characters are in uppercase.
     * 
     * @param isUpper True if all uppercase, false otherwise.
     */
    @SuppressWarnings("unused")
    public void setUpper(final boolean isUpper) {
	upper = isUpper;
    }

    /**
     * Sets the comment string.
     * 
     * @param value The string.
     */
    @SuppressWarnings("unused")
    public void setValue(final String value) {
	this.value = value;
    }

    @Override
    public String toString() {
	var builder = new StringBuilder();
	builder.append(fieldKeyword);

	if (value != null) {
	    // Backslashes are escaped before quotes, so the escape added for a quote is not escaped
	    // again.
	    var temp = value.replace("\\", "\\\\");
	    temp = temp.replace("\"", "\\\"");

	    // Only values containing a space get surrounding quotes.
	    if (temp.indexOf(" ") >= 0) {
		builder.append(" \"");
		builder.append(temp);
		builder.append("\"");
	    } else {
		builder.append(" " + temp);
	    }
	}

	// At most one switch is written. Caps wins over FirstCap, then Lower, then Upper.
	if (caps)
	    builder.append(" \\* " + "Caps");
	else if (firstCap)
	    builder.append(" \\* " + "FirstCap");
	else if (lower)
	    builder.append(" \\* " + "Lower");
	else if (upper)
	    builder.append(" \\* " + "Upper");

	return builder.toString();
    }

    /**
     * Whether to display the comments uppercase.
     */
    private boolean caps;

    /**
     * Whether to display the comments with initial capital letter.
     */
    private boolean firstCap;

    /**
     * Whether to display the comments lowercase.
     */
    private boolean lower;

    /**
     * Whether to display the comments uppercase.
     */
    private boolean upper;

    /**
     * The comment string to display.
     */
    private String value;

    private final String fieldKeyword = "COMMENTS";
}
