package com.quavarix.office.drawing;

/**
 * Element of a DrawingML text paragraph: run, line break or field.
 */
public interface ITextParagraphContent {
    ITextParagraphContent clone();
}
