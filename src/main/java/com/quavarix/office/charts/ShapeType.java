/*
 * Lists six shape kinds plus NONE as an extra member.
 */
package com.quavarix.office.charts;

public enum ShapeType {
        BOX,
        CONE,
        CONE_TO_MAX,
        CYLINDER,
        PYRAMID,
        PYRAMID_TO_MAX,
        NONE
        }
