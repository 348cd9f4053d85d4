/*
 * Pairs a beautify request bean and a plastic request bean with the Args objects that hold their
 * settings. Callers edit the Args, then call setArgs to push the values into the beans.
 */
package com.garteto.id_photo_maker.bean.beauty;

public class BeautyTutuBean {
    public BeautyType curBeautyType;
    //美化
    public BeautyTutuBeautifyBean beautyTutuBeautifyBean = new BeautyTutuBeautifyBean();
    public BeautyTutuBeautifyBean.Args beautyTutuBeautifyArgs = new BeautyTutuBeautifyBean.Args();
    //整容
    public BeautyTutuPlasticBean beautyTutuPlasticBean = new BeautyTutuPlasticBean();
    public BeautyTutuPlasticBean.Args beautyTutuPlasticArgs = new BeautyTutuPlasticBean.Args();

    /**
     * Clears only the two Args objects. The plastic bean's args string keeps its old value until
     * setArgs runs again.
     */
    public void reset() {
        beautyTutuBeautifyArgs.reset();
        beautyTutuPlasticArgs.reset();
    }

    public void setImagePath(String imagePath) {
        beautyTutuBeautifyBean.imagePath = imagePath;
        beautyTutuPlasticBean.imagePath = imagePath;
    }

    public void setArgs() {
        beautyTutuBeautifyBean.setArgs(beautyTutuBeautifyArgs);
        beautyTutuPlasticBean.setArgs(beautyTutuPlasticArgs);
    }
}
