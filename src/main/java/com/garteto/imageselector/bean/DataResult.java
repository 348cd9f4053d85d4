package com.garteto.imageselector.bean;

/**
 * Result of a load: the loaded data, or the error message when loading failed.
 */
public class DataResult<T> {
    private final String errorMsg;
    private final T result;

    public DataResult(String errorMsg, T result) {
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResult() {
        return result;
    }
}
