// Stand-in for RxEasyHttp (com.zhouyou.http, not served): the request entry points. Requests run
// on OkHttp; the setting "outside.server" (see localserver.OutsideServer) points them at this
// machine.
package com.zhouyou.http;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {
    private EasyHttp() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
