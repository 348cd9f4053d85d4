/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.garteto.id_photo_maker.bean;

public class BodyAnalysisException  extends Exception{
    public BodyAnalysisException(String message) {
        super(message);
    }
}
