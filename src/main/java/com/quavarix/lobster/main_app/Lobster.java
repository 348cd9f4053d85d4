/*
 * Runs each class found under com.quavarix.lobster.app as a module start-up hook, through a lazily
 * created singleton. init gets the class names from ClassUtil, already ordered by trailing number
 * with the largest first. For each name it makes an instance, writes the given context into the
 * class's application field and calls its no-argument onCreate by reflection.
 */
package com.quavarix.lobster.main_app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class Lobster {

    private static final String ALL_APP_PACKAGE="com.quavarix.lobster.app";
    private static final String APP_ONCREATE="onCreate";
    private List<String> fileNameByPackageName;
    private Lobster(){

    }
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private volatile static Lobster INSTANCE;
    public static Lobster getInstance(){
        if(INSTANCE ==null){
            synchronized (Lobster.class){
                if(INSTANCE ==null){
                    INSTANCE =new Lobster();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context){
        try {
            //初始化所有存在ModuleApp(所有ModuleApp都在com.quavarix.lobster.app包名下)
            fileNameByPackageName = ClassUtil.getFileNameByPackageName
                (context, ALL_APP_PACKAGE);
            for(String clazzName:fileNameByPackageName) {
                Log.e("Lobster","class name:"+clazzName);
                try {
                    Class<?> clazz = Class.forName(clazzName);
                    Object o = clazz.newInstance();
                    //给application赋值
                    Field declaredField = clazz.getDeclaredField("application");
                    declaredField.setAccessible(true);
                    // Set before onCreate runs; if the field's type cannot hold the given Context,
                    // set throws and the empty catch skips that class while the others still run.
                    declaredField.set(o,context);

                    //调用onCreate
                    Method declaredMethod = clazz.getDeclaredMethod(APP_ONCREATE);
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(o);

                } catch (Exception e) {
                }
            }
        } catch (PackageManager.NameNotFoundException | IOException | InterruptedException e) {
            Log.e("Lobster", "module scan failed", e);
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here.
                Thread.currentThread().interrupt();
            }
        }
    }
}
