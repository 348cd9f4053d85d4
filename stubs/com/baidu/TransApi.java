// Stand-in for the Baidu Fanyi (translation) client TransApi, a module that is not published.
// getTransResult answers in the service's JSON shape, each source line translated through Debian's
// apertium where it has the pair, else carried over as it is (localserver.Apertium, which the
// translation server stand-in uses too).
package com.baidu;

import org.json.JSONArray;
import org.json.JSONObject;

import localserver.Apertium;

public class TransApi {
    private final String appid;

    public TransApi(String appid, String securityKey) {
        this.appid = appid;
    }

    public String getTransResult(String query, String from, String to) {
        try {
            String source = Apertium.source(query, from, to);
            String[] lines = query.split("\n");
            String[] translated = Apertium.translate(lines, source, to);
            JSONArray results = new JSONArray();
            for (int i = 0; i < lines.length; i++) {
                JSONObject item = new JSONObject();
                item.put("src", lines[i]);
                item.put("dst", translated[i]);
                results.put(item);
            }
            JSONObject answer = new JSONObject();
            answer.put("from", source);
            answer.put("to", to);
            answer.put("trans_result", results);
            return answer.toString();
        } catch (Exception e) {
            return "{\"error_code\":\"52000\",\"error_msg\":\"" + e.getMessage() + "\"}";
        }
    }
}
