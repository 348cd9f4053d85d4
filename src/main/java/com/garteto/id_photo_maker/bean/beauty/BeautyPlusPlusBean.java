/*
 * Serializable set of optional beauty levels, plus the current BeautyType and the image path; a
 * null level is the cleared state.
 */
package com.garteto.id_photo_maker.bean.beauty;

import java.io.Serializable;

public class BeautyPlusPlusBean implements Serializable {

    public Integer whitening;
    public Integer smoothing;
    public Integer thinface;
    public Integer enlarge_eye;
    public Integer remove_eyebrow;
    public Integer shrink_face;

    public BeautyType curBeautyType;    //当前操作的美图类型

    public String imagePath;

    /**
     * Clears every level and curBeautyType but keeps imagePath.
     */
    public void reset() {
        whitening = null;
        smoothing = null;
        thinface = null;
        enlarge_eye = null;
        remove_eyebrow = null;
        shrink_face = null;
        curBeautyType = null;
    }
}
