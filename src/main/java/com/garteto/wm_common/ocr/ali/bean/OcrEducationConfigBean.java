/*
 * Gson shape for a configuration object with a template type, an op string and a flag.
 */
package com.garteto.wm_common.ocr.ali.bean;

public class OcrEducationConfigBean {
    public String templateType;
    public String op;
    public boolean oricoord;

    public OcrEducationConfigBean() {
    }  
}
