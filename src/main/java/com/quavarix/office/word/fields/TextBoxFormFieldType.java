/*
 * Kinds of text form field; NONE means no w:type is written.
 */
package com.quavarix.office.word.fields;

public enum TextBoxFormFieldType {
    CALCULATED,
    CURRENT_DATE,
    CURRENT_TIME,
    DATE,
    NUMBER,
    REGULAR,
    NONE
}
