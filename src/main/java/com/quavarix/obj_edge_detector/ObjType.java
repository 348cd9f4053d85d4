/*
 * Chooses which edge model EdgeDetector runs, each constant carrying a lowercase label.
 */
package com.quavarix.obj_edge_detector;

public enum ObjType {
    UNIVERSAL("universal"),
    CARD("card");

    String typeName;

    ObjType(String typeName) {
        this.typeName = typeName;
    }
}
