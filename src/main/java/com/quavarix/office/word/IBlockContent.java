package com.quavarix.office.word;

/**
 * Block-level content proper: paragraphs, tables and block-level custom markup.
 */
public interface IBlockContent extends IBlockElement {
    IBlockContent clone();
}
