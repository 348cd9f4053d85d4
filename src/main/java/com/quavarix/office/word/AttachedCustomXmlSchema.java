/*
 * Holds one string that toString writes, escaped by Util.encodeEscapeCharacters, as the w:val
 * attribute of a self-closing w:attachedSchema element. A null value leaves out the attribute and
 * gives <w:attachedSchema/>, while an empty string still writes w:val="".
 */
package com.quavarix.office.word;

import com.quavarix.office.Util;

public class AttachedCustomXmlSchema {
    private String value;

    public AttachedCustomXmlSchema() {

    }

    @Override
    public AttachedCustomXmlSchema clone() {
        AttachedCustomXmlSchema result = new AttachedCustomXmlSchema();
        result.value = this.value;
        return result;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "<w:attachedSchema" + (this.value != null ? " w:val=\"" + Util.encodeEscapeCharacters(this.value) + "\"" : "") + "/>";
    }
}
