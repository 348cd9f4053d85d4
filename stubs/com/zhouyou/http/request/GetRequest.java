// Stand-in for RxEasyHttp (com.zhouyou.http, not served): GET, params go into the query.
package com.zhouyou.http.request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }
}
