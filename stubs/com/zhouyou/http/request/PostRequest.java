// Stand-in for RxEasyHttp (com.zhouyou.http, not served): POST with a JSON, raw or form body.
package com.zhouyou.http.request;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return this;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    @Override
    protected RequestBody body() {
        if (body != null) {
            return body;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (java.util.Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }
}
