package com.garteto.scanner.module.file_scan.ui.stitch;

/**
 * One stitch layout: its icon, and how many pages go in a row (prefix) and in a column (suffix)
 * of each sheet.
 */
public class TypeData {
    private final int type;
    private final int prefix;
    private final int suffix;

    public TypeData(int type, int prefix, int suffix) {
        this.type = type;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * The icon drawable of the layout.
     */
    public int getType() {
        return type;
    }

    public int getPrefix() {
        return prefix;
    }

    public int getSuffix() {
        return suffix;
    }

    /**
     * The label under the icon, e.g. "2x1".
     */
    public String getInfo() {
        return prefix + "x" + suffix;
    }
}
