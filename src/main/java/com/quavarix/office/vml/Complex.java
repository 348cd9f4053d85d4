/*
 * Holds the text of the v:ext attribute for an <o:complex> tag, which it can copy and write out.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

public class Complex implements IVmlElement {
    private String value;

    @Override
    public Complex clone() {
        Complex complex = new Complex();
        complex.setValue(this.value);
        return complex;
    }

    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<>();
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value.
     *
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A null value writes a bare <o:complex/> tag. Otherwise the value is passed through
     * Util.encodeEscapeCharacters.
     */
    @Override
    public String toString() {
        String out = "";
        if (value != null) {
            out = out + " v:ext=\"" + Util.encodeEscapeCharacters(value) + "\"";
        }
        return "<o:complex" + out + "/>";
    }
}
