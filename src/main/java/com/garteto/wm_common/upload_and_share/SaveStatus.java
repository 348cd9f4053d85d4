package com.garteto.wm_common.upload_and_share;

/**
 * Outcome of saving a PDF: flag 0 while saving, 1 saved (savePath set), -1 failed.
 */
public class SaveStatus {
    private int flag;
    private String savePath;

    public SaveStatus(int flag, String savePath) {
        this.flag = flag;
        this.savePath = savePath;
    }

    public int getFlag() {
        return flag;
    }

    public String getSavePath() {
        return savePath;
    }
}
