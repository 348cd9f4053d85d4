/*
 * Generic result wrapper pairing a value of type T with an edit type string and an error message,
 * all readable and replaceable.
 */
package com.garteto.id_photo_maker.bean;

public class PhotoEditStatus<T> {
    /**
     * Fields are package-private, so classes in the bean package can also read them without the
     * getters.
     */
    T t;
    String editType;
    String errorMsg;

    public PhotoEditStatus(T t,String type,String error) {

        this.t = t;
        this.editType = type;
        this.errorMsg = error;
    }

    public String getEditType() {
        return editType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getT() {
        return t;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setT(T t) {
        this.t = t;
    }
}
