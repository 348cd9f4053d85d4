// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): ID card response; each
// field is the recognised line that follows its printed label.
package com.baidu.ocr.sdk.model;

import java.util.HashMap;
import java.util.Map;

public class IDCardResult extends OcrResponseResult {
    private final Map<String, WordSimple> fields = new HashMap<>();

    public void setField(String label, String words) {
        WordSimple word = new WordSimple();
        word.setWords(words);
        fields.put(label, word);
    }

    private WordSimple get(String label) { return fields.get(label); }

    public WordSimple getName() { return get("姓名"); }
    public WordSimple getGender() { return get("性别"); }
    public WordSimple getEthnic() { return get("民族"); }
    public WordSimple getBirthday() { return get("出生"); }
    public WordSimple getAddress() { return get("住址"); }
    public WordSimple getIdNumber() { return get("公民身份号码"); }
    public WordSimple getIssueAuthority() { return get("签发机关"); }
    public WordSimple getSignDate() { return get("签发日期"); }
    public WordSimple getExpiryDate() { return get("失效日期"); }
}
