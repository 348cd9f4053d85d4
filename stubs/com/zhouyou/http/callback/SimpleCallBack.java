// Stand-in for RxEasyHttp (com.zhouyou.http, not served): callback that gets the body text.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
