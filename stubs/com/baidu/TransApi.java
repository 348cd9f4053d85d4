// Stand-in for the Baidu Fanyi (translation) client TransApi, a module that is not published; no
// served package translates Chinese and English. It lets the code run: getTransResult answers in
// the service's JSON shape with each source line carried over untranslated.
package com.baidu;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransApi {
    private final String appid;

    public TransApi(String appid, String securityKey) {
        this.appid = appid;
    }

    public String getTransResult(String query, String from, String to) {
        try {
            JSONArray results = new JSONArray();
            for (String line : query.split("\n")) {
                JSONObject item = new JSONObject();
                item.put("src", line);
                item.put("dst", line);
                results.put(item);
            }
            JSONObject answer = new JSONObject();
            answer.put("from", "auto".equals(from) ? "zh" : from);
            answer.put("to", to);
            answer.put("trans_result", results);
            return answer.toString();
        } catch (Exception e) {
            return "{\"error_code\":\"52000\",\"error_msg\":\"" + e.getMessage() + "\"}";
        }
    }
}
