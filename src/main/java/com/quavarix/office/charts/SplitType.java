/*
 * Lists five split kinds plus NONE as an extra member.
 */
package com.quavarix.office.charts;

public enum SplitType {
        AUTO,
        CUSTOM,
        PERCENT,
        POSITION,
        VALUE,
        NONE
        }
