package com.garteto.imageselector.bean;

import java.util.List;

/**
 * Result of loading the folders: the folders, or the error message when loading failed.
 */
public class DataResult {
    private final String errorMsg;
    private final List<Folder> result;

    public DataResult(String errorMsg, List<Folder> result) {
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Folder> getResult() {
        return result;
    }
}
