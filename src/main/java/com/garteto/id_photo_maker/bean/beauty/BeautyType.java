/*
 * Beauty operations, each tied to an integer code.
 */
package com.garteto.id_photo_maker.bean.beauty;

public enum BeautyType {
    THINFACE(0),
    WHITENING(1),
    SMOOTHING(2),
    ENLARGE_EYE(3),
    REMOVE_EYEBROW(4);

    int type;

    BeautyType(int type) {
        this.type = type;
    }

    /**
     * Scans the codes in order; an unknown code such as 7 falls back to WHITENING.
     */
    public static BeautyType get(int type) {
        for (BeautyType e : values()) {
            if (e.type == type) {
                return e;
            }
        }
        return WHITENING;
    }

    public int getType() {
        return type;
    }
}
