/*
 * Handles each call on a proxy built by AOPBus: it logs the stored parameter, passes it to
 * TrackHelper.track, then forwards the same method and arguments to the wrapped context by
 * reflection.
 */
package com.garteto.wm_common.aspect.invoke;

import android.content.Context;
import android.util.Log;

import com.garteto.wm_common.tracker.TrackHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * @description: 事件统计代理
 **/
public class ProxyHandle implements InvocationHandler {

    private Context mContext;
    private String param;
    private Object target;

    public ProxyHandle(Context context,   String param) {
        this.target = context;
        this.mContext = context;
        this.param = param;
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Log.e("proxy","-->intercept:" + param);

        TrackHelper.track(param);

        // The target runs only after tracking has been called, so tracking happens even if the
        // forwarded call then throws; such exceptions arrive wrapped in InvocationTargetException.
        return  method.invoke(target,args);
    }


}
