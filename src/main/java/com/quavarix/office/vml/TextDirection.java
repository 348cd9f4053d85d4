/*
 * Lists the two text directions plus a separate NONE constant.
 */
package com.quavarix.office.vml;

public enum TextDirection 
{
    LEFT_TO_RIGHT, RIGHT_TO_LEFT, NONE
}
