/*
 * Holds one page image for signing: its path, an image ratio and a list of SignatureData placed on
 * it, plus a checked flag that starts false. The list reference is stored as passed, so adding
 * through this object also changes the caller's list.
 */
package com.garteto.scanner.module.pdf_toolbox.bean;

import java.util.List;

public class PdfSignatureItem {

    private float imageRadio = 1f;
    private boolean checked;
    private String imagePath;
    private List<SignatureData> signatureDatas;

    public PdfSignatureItem(String imagePath, float radio,List<SignatureData> signatureData) {
        this.imagePath = imagePath;
        this.imageRadio = radio;
        this.signatureDatas = signatureData;
        this.checked = false;
    }

    public String getImagePath() {
        return imagePath;
    }

    public float getImageRadio() {
        return imageRadio;
    }

    /**
     * Returns the same field as getSignatureDatas, and the two setters below both write that one
     * field.
     */
    public List<SignatureData> getSignatureData() {
        return signatureDatas;
    }

    public List<SignatureData>  getSignatureDatas() {
        return signatureDatas;
    }

    public boolean isChecked() {
        return checked;
    }

    public void putSignatureData(SignatureData signatureData) {
        // Adds nothing while the list is null, so an item built with a null list stays empty; a
        // non-null list must also support add.
        if(signatureDatas != null){
            signatureDatas.add(signatureData);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageRadio(float imageRadio) {
        this.imageRadio = imageRadio;
    }

    public void setSignatureData(List<SignatureData> signatureDatas) {
        this.signatureDatas = signatureDatas;
    }

    public void setSignatureDatas(List<SignatureData>  signatureDatas) {
        this.signatureDatas = signatureDatas;
    }

}
