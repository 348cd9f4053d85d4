package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * The AUTHOR field, parsed from and written back as field instruction text.
 */
public class Author extends Field {
    /**
     * Returns a blank Author.
     */
    public Author() {
	super();
    }

    /**
     * Returns an Author built from a field string.
     * 
     * @param fieldString The field string.
     */
    Author(final String fieldString) {
	super();

	// A null or empty string leaves a blank field: no value and no format switch.
	if (fieldString == null || fieldString.length() <= 0)
	    return;

	var temp = fieldString.trim();
	// The split point is the literal backslash-asterisk that starts a format switch. For example,
	// AUTHOR "My Name" \* Upper gives the value My Name and sets upper.
	int test = temp.indexOf("\\*");

	// Without a switch, the value is everything after the first space. For example, AUTHOR Me
	// gives Me.
	if (test < 0) {
	    test = temp.indexOf(" ");

	    if (test >= 0)
		value = temp.substring(test);
	} else {
	    test = temp.indexOf(" ");

	    if (test >= 0)
		value = temp.substring(test, temp.indexOf("\\*"));

	    // The regex \* splits on the asterisk. "\* Upper" yields a lone backslash fragment, which
	    // matches no keyword, and "Upper".
	    var p = temp.substring(temp.indexOf("\\*")).split("\\*");

	    for (var i = 0; i < p.length; i++) {
		var s = p[i].trim();

		// Switch names other than the four known ones are ignored.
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

	// Unescaping runs in this order: trim, strip the surrounding quotes, then \\ becomes \, then
	// \" becomes ".
	if (value != null && value.length() > 0) {
	    value = value.trim();
	    value = Util.trimQuotes(value);
	    value = value.replace("\\\\", "\\");
	    value = value.replace("\\\"", "\"");
	}
    }

    @Override
    public Author clone() {
	var author = new Author();
	author.caps = caps;
	author.firstCap = firstCap;
	author.lower = lower;
	author.upper = upper;
	// Strings are immutable, so sharing value needs no copy.
	author.value = value;
	return author;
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
     * Sets the value to display as the last author's name.
     * 
     * @param value The name.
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
	    // Backslashes are escaped before quotes, so the backslash added for a quote is not
	    // doubled. For example, a"b becomes a\"b.
	    var temp = value.replace("\\", "\\\\");
	    temp = temp.replace("\"", "\\\"");

	    // The value is quoted only when it contains a space, so AUTHOR Me stays unquoted.
	    if (temp.indexOf(" ") >= 0) {
		builder.append(" \"");
		builder.append(temp);
		builder.append("\"");
	    } else {
		builder.append(" " + temp);
	    }
	}

	// Only one format switch is written, chosen in the order Caps, FirstCap, Lower, Upper, even if
	// several flags are set.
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
     * Whether to display the last author's name uppercase.
     */
    private boolean caps;

    /**
     * Whether to display the last author's name with initial capital letter.
     */
    private boolean firstCap;

    /**
     * Whether to display the last author's name lowercase.
     */
    private boolean lower;

    /**
     * Whether to display the last author's name uppercase.
     */
    private boolean upper;

    /**
     * The name to display as the last author's name, overriding the Word document
     * statistics.
     */
    private String value;

    private final String fieldKeyword = "AUTHOR";
}
