package com.quavarix.office.word.customMarkup;

/**
 * How a date picker stores its value in mapped XML (w:storeMappedDataAs). NONE means unset.
 */
public enum DateMappingType {
    DATE, DATE_TIME, TEXT, NONE
}
