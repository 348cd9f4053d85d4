/*
 * A run element that holds no state and no child content. It always prints as the empty
 * <w:annotationRef/> tag, and clone returns a new instance.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

public class AnnotationReference implements IRunContent {

    @Override
    public AnnotationReference clone() {
        return new AnnotationReference();
    }

    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return "<w:annotationRef/>";
    }
}
