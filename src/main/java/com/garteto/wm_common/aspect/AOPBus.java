/*
 * Builds and caches, per activity class and method name, a dynamic proxy implementing ITransaction
 * whose handler is a ProxyHandle carrying the value of that method's EventTjTracker annotation.
 * beginTransaction is the entry point. It reuses a cached proxy only when the proxy was built for
 * the same activity instance; otherwise it calls lookfor, which rescans the class's declared
 * methods and rebuilds the entry. Two static maps share one key and are always put and removed
 * together: one holds the proxy and one the context it wraps. getInstance must run first to create
 * the singleton.
 */
package com.garteto.wm_common.aspect;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.SimpleArrayMap;

import com.garteto.wm_common.aspect.annotation.EventTjTracker;
import com.garteto.wm_common.aspect.invoke.ProxyHandle;
import com.obmeren.lib_base.interfaces.ITransaction;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;

/**
 * @description: aop 总线
 **/
public class AOPBus {
    /**
     * Volatile so the double-checked locking in getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile AOPBus aopBus;
    /**
     * The key is the class name directly followed by the method name, with no separator, e.g.
     * "com.a.MainActivity" plus "onSave" gives "com.a.MainActivityonSave".
     */
    private static SimpleArrayMap<String ,ITransaction>simpleArrayMap=new SimpleArrayMap<>();
    /**
     * The context each cached proxy was built for, under the same key.
     */
    private static SimpleArrayMap<String ,Context>ownerMap=new SimpleArrayMap<>();

    private AOPBus() {
    }

    public static AOPBus getInstance() {

        if (aopBus == null) {
            synchronized (AOPBus.class) {
                if (aopBus == null) {
                    aopBus = new AOPBus();
                }
            }
        }
        return aopBus;
    }



    /**
     * Returns the proxy for the annotated declared method named methodName, or null when none
     * matches. getDeclaredMethods covers only methods declared on the concrete class, so annotated
     * methods inherited from a superclass are not found.
     */
    private ITransaction lookfor(Context context, String methodName){
        Class clz = context.getClass();
        Method[] methods = clz.getDeclaredMethods();


        String key=clz.getName().concat(methodName);
        // Clears the old entry first, so a proxy bound to an earlier activity instance is not
        // returned when this scan finds nothing.
        simpleArrayMap.remove(key);
        ownerMap.remove(key);

        for (Method method : methods) {
            boolean annotated = method.isAnnotationPresent(EventTjTracker.class);

            if (annotated) {
                EventTjTracker trackAnf = method.getAnnotation(EventTjTracker.class);

                if (trackAnf != null) {
                    String param = trackAnf.value();

                    if (method.getName().equals(methodName)) {
                        ProxyHandle handle = new ProxyHandle(context, param);
                        ITransaction proxySubject = (ITransaction) Proxy.newProxyInstance(context.getClassLoader(),
                                new Class[]{ITransaction.class}, handle);

                        // When overloads share the name, only the first match the scan meets is
                        // kept; proxies for later matches are built and dropped.
                        if (!simpleArrayMap.containsKey(key)){
                            simpleArrayMap.put(key,proxySubject);
                            ownerMap.put(key,context);
                        }

                    }
                }

            }
        }


        if (simpleArrayMap.containsKey(key)) {

            return simpleArrayMap.get(key);
        }else{
            return null;
        }
    }

    /**
     * Returns the cached proxy for this activity instance and method, building it on first use.
     * Throws NoSuchMethodError when no annotated method with that name exists.
     */
    public ITransaction beginTransaction(Activity activity, String  methodName) {

        Objects.requireNonNull(activity,"注入对象为空");

        if (aopBus==null){
            throw new UnsupportedOperationException("你应该先调用getInstance方法");
        }

        String key=activity.getClass().getName().concat(methodName);

        // Identity comparison: a new instance of the same activity class, e.g. after recreation,
        // misses here and gets a freshly built proxy.
        if (simpleArrayMap.containsKey(key) && ownerMap.get(key)==activity){
            return simpleArrayMap.get(key);
        }else{

            ITransaction transaction=lookfor(activity,methodName);

            if (transaction==null){
                // Thrown as an Error, so catch blocks for Exception do not intercept it.
                throw new NoSuchMethodError("不存在被注解的方法");
            }

            return transaction;
        }
    }
}
