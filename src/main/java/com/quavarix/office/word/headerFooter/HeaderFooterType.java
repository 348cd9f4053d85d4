package com.quavarix.office.word.headerFooter;

/**
 * Which pages a header or footer applies to (w:type of its reference).
 */
public enum HeaderFooterType {
    DEFAULT, EVEN, FIRST
}
