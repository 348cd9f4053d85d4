package com.quavarix.office.word;

/**
 * Leader filling before the tab; AbsolutePositionTab defaults to NONE.
 */
public enum AbsolutePositionTabLeader {
    DOT, HYPHEN, CENTERED_DOT, NONE, UNDERSCORE;
}
