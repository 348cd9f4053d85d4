package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * SAVEDATE field
 *
 */
public class SaveDate extends Field {

    private final String keyword = "SAVEDATE";
    private String format;
    private boolean hijriCalendar;
    private boolean sakaEraCalendar;

    /** Creates a new instance of SaveDate */
    public SaveDate() {
    }

    /**
     * Creates a SaveDate field from field codes
     * @param fieldCodes field codes
     */
    SaveDate(String fieldCodes) {
        // Null or empty codes leave format null and both calendar flags false.
        if (fieldCodes != null && fieldCodes.length() > 0) {
            fieldCodes = fieldCodes.trim();
            int index = fieldCodes.indexOf("\\*");
            if (index >= 0) {
                // Everything from the \* switch onward is dropped, together with the one character
                // just before it, which is normally the separating space.
                fieldCodes = fieldCodes.substring(0, (index - 1));
            }
            // The format is the text after \@ up to the \h or \s cut below. A calendar switch is
            // cut only when it follows \@. For SAVEDATE \@ "dd MMMM yyyy" \h the cut leaves
            // SAVEDATE \@ "dd MMMM yyyy" and sets hijriCalendar.
            int formatIndex = fieldCodes.indexOf("\\@");
            int hijriIndex = fieldCodes.indexOf("\\h");
            int sakaIndex = fieldCodes.indexOf("\\s");
            if (hijriIndex >= 0) {
                hijriCalendar = true;
                if (hijriIndex > formatIndex) {
                    fieldCodes = fieldCodes.substring(0, (hijriIndex - 1));
                }
            }
            if (sakaIndex >= 0) {
                sakaEraCalendar = true;
                if (sakaIndex > formatIndex) {
                    fieldCodes = fieldCodes.substring(0, Math.min(sakaIndex - 1, fieldCodes.length()));
                }
            }
            if (formatIndex >= 0) {
                formatIndex += 2;
                format = fieldCodes.substring(formatIndex);
                format = format.trim();
                format = Util.trimQuotes(format);
                // Backslashes are unescaped before quotes, which reverses the order toString
                // escapes them in.
                format = format.replace("\\\\", "\\");
                format = format.replace("\\\"", "\"");
            }
        }
    }

    /**
     * Clones the SaveDate field
     * @return cloned SaveDate field
     */
    @Override
    public SaveDate clone() {
        // keyword is final and the same in every instance, so only the three settable fields are
        // copied.
        SaveDate saveDate = new SaveDate();
        saveDate.format = this.format;
        saveDate.hijriCalendar = this.hijriCalendar;
        saveDate.sakaEraCalendar = this.sakaEraCalendar;
        return saveDate;
    }

    /**
     * Returns the Save date format
     * @return format
     */
    public String getFormat() {
        return this.format;
    }

    /**
     * Checks if a Hijri calendar is used
     * @return boolean value
     */
    public boolean isHijriCalendar() {
        return this.hijriCalendar;
    }

    /**
     * Checks if a Saka era calendar is used
     * @return boolean value
     */
    public boolean isSakaEraCalendar() {
        return this.sakaEraCalendar;
    }

    /**
     * Sets the format of the SAVEDATE field
     * @param format
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Sets whether to use the Hijri calendar or not
     * @param hijriCalendar
     */
    public void setHijriCalendar(boolean hijriCalendar) {
        this.hijriCalendar = hijriCalendar;
    }

    /**
     * Sets whether to use a Saka-era calendar or not
     * @param sakaEraCalendar
     */
    public void setSakaEraCalendar(boolean sakaEraCalendar) {
        this.sakaEraCalendar = sakaEraCalendar;
    }

    /**
     * Returns the field code as a String
     * @return field code String
     */
    @Override
    public String toString() {
        String string = this.keyword;
        if (this.format != null) {
            // Backslashes are doubled before quotes are escaped, so the backslashes added for
            // quotes are not doubled again.
            String tmpformat = this.format.replace("\\", "\\\\").replace("\"", "\\\"");
            // Quotes are added only when the format contains a space. dd MMMM yyyy gives SAVEDATE
            // \@ "dd MMMM yyyy", while yyyy gives SAVEDATE \@ yyyy.
            string += " \\@ " + (tmpformat.indexOf(" ") >= 0 ? "\"" + tmpformat + "\"" : tmpformat);
        }
        //hijri overrides saka
        if (this.hijriCalendar) {
            string += " \\h";
        } else if (this.sakaEraCalendar) {
            string += " \\s";
        }
        return string;
    }
}
