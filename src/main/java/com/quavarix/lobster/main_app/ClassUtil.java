/*
 * Collects the names of classes that start with a given prefix from the app's dex files.
 * getSourcePaths returns the installed APK path and, only when isVMMultidexCapable reports no
 * native multidex support, the extracted secondary dex zips counted in the multidex preferences.
 * getFileNameByPackageName parses each path on its own pooled task and adds matches to one shared
 * list under its lock. It waits on a latch until every task ends, then orders the names by the
 * number after their last underscore, largest first. A dex that fails to open or read adds no
 * names.
 */
package com.quavarix.lobster.main_app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassUtil {
    private static final String TAG = "lobster";
    /**
     * 安卓提供的multidex方案，当单个dex方法数超过65535时，会把每个dex单独提取为一个zip文件
     */
    private static final String EXTRACTED_SUFFIX = ".zip";
    /**
     * Joined to the APK file name and a dex index to form secondary zip names, such as
     * base.apk.classes2.zip.
     */
    private static final String EXTRACTED_NAME_EXT = ".classes";
    /**
     * 每次安装或升级后，会在缓存目录中缓存dex和对应利于快速查询的odex进程
     */
    private static final String SECONDARY_FOLDER_NAME = "code_cache" +File.separator +"secondary-dexes";

    /**
     * 安卓提供的multidex机制，会把class.dex单独放在一个zip中，存放于缓存目录，即code_cache/secondary-dexes
     * 并在sharePreference中存放dex的个数
     */
    private static final String PREFS_FILE = "multidex.version";
    /**
     * Preference key for the total dex count, main dex included; when it is absent, 1 is assumed
     * and no secondary zips are listed.
     */
    private static final String KEY_DEX_NUMBER = "dex.number";
    /**
     * 安卓实现了VM级别的multidex
     */
    private static final int VM_WITH_MULTIDEX_VERSION_MAJOR = 2;
    private static final int VM_WITH_MULTIDEX_VERSION_MINOR = 1;

    /**
     * 遍历所有dex中和包名匹配的类
     *@param context
     *@param packageName 
     *@return 和包名匹配的类
     */
    public static List<String> getFileNameByPackageName(final Context context, final String packageName)
        throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        //存放匹配的类的集合
        final List<String> classNames = new ArrayList<>();
        //遍历所有dex文件，筛选出符合包命的类存入classNames
        List<String> sourcePaths = getSourcePaths(context);
        //等待所有dex解析完成，所以此顺序可随意
        final CountDownLatch parserCtl = new CountDownLatch(sourcePaths.size());

        // One task per path; the latch is sized to this list, which always holds at least the APK,
        // so each task must count down exactly once.
        for (final String path : sourcePaths) {
            DefaultPoolExecutor.getInstance().execute(new Runnable() {
                @Override public void run() {
                    DexFile dexfile = null;
                    try {
                        // Extracted zips go through DexFile.loadDex, which writes its optimized
                        // output to the path plus .tmp; other paths, such as the APK, are opened
                        // directly.
                        if (path.endsWith(EXTRACTED_SUFFIX)) {
                            //当dex>65535且被拆为多个dex压缩包时，需要解压缩再加载
                            dexfile = DexFile.loadDex(path, path + ".tmp", 0);

                        } else {
                            dexfile = new DexFile(path);
                        }
                        Enumeration<String> entries = dexfile.entries();
                        while (entries.hasMoreElements()) {

                            String entry = entries.nextElement();
                            //按包名前缀筛选，去重
                            if (entry.startsWith(packageName)) {
                                // Pool threads add at the same time, so the shared list is locked;
                                // the contains check drops a name already added from another dex.
                                synchronized (classNames) {
                                    if (!classNames.contains(entry)) {
                                        classNames.add(entry);
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignore) {
                    } finally {
                        // Close and countDown sit in finally so a dex that throws still releases
                        // await.
                        if (null != dexfile) {
                            try {
                                dexfile.close();
                            } catch (Throwable ignore) {
                            }
                        }
                        //每个dex解析结束后计数
                        parserCtl.countDown();
                    }
                }
            });
        }

        // Blocks the caller until every parsing task has finished.
        parserCtl.await();

        try {
            Collections.sort(classNames, new Comparator<String>() {
                @Override public int compare(String o1, String o2) {
                    // Sorts on the integer after the last underscore, descending: for names ending
                    // _2 and _1, compare returns -1, so the _2 name comes first. A name with no
                    // integer there makes parseInt throw; the empty catch swallows it and the list
                    // is returned in whatever order the sort reached.
                    int o1Num = Integer.parseInt(o1.substring(o1.lastIndexOf("_") + 1));
                    int o2Num = Integer.parseInt(o2.substring(o2.lastIndexOf("_") + 1));
                    if (o1Num < o2Num) {
                        return 1;
                    } else if (o1Num > o2Num) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }catch (Exception e){
        }
        return classNames;
    }


    /**
     * 获取sharePreference
     *@param context
     *@return sharePreference
     */
    private static SharedPreferences getMultiDexPreferences(Context context) {
        //MODE_MULTI_PROCESS 保证多进程中有效
        return context.getSharedPreferences(PREFS_FILE, Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? Context.MODE_PRIVATE : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }


    /**
     * 获取所有dex文件集合，便于后期遍历
     *@param context
     *@throws PackageManager.NameNotFoundException
     *@throws IOException
     */
    public static List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException, IOException {
        //获取应用可用资源
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        File sourceApk = new File(applicationInfo.sourceDir);
        List<String> sourcePaths=new ArrayList<>();
        sourcePaths.add(applicationInfo.sourceDir);
        //除主dex外其他类名
        String extractedFilePrefix = sourceApk.getName()+ EXTRACTED_NAME_EXT;
        // Secondary zips are only listed on VMs without native multidex; otherwise the APK alone
        // is returned.
        if (!isVMMultidexCapable()) {
            //除主dex外dex
            int totalDexNumber = getMultiDexPreferences(context).getInt(KEY_DEX_NUMBER, 1);
            File dexDir = new File(applicationInfo.dataDir, SECONDARY_FOLDER_NAME);
            // Indices start at 2 because the main dex is inside the APK; with dex.number 3 and an
            // APK named base.apk, this adds base.apk.classes2.zip and base.apk.classes3.zip from
            // code_cache/secondary-dexes under the data directory.
            for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
                //原始文件名
                String fileName = extractedFilePrefix + secondaryNumber+EXTRACTED_SUFFIX;
                File extractedFile = new File(dexDir, fileName);
                if (extractedFile.isFile()) {
                    sourcePaths.add(extractedFile.getAbsolutePath());
                    //we ignore the verify zip part
                } else {
                    // One missing secondary file aborts the whole listing with an IOException
                    // instead of returning a partial list.
                    throw new IOException("Missing extracted secondary dex file '" + extractedFile.getPath() + "'");
                }
            }
        }
        return sourcePaths;
    }

    /**
     * Identifies if the current VM has a native support for multidex, meaning there is no need for
     * additional installation by this library.
     *@return <code>true</code> if the VM handles multidex
     */
    private static boolean isVMMultidexCapable() {
        boolean isMultidexCapable = false;
        try {
            if (isYunOS()) {

                // YunOS is judged by an SDK level of 21 or higher; if the property is absent,
                // Integer.valueOf throws and the outer catch leaves the result false.
                final int versionSDK=Integer.valueOf(System.getProperty("ro.build.version.sdk"));
                if (21<=versionSDK) {
                    isMultidexCapable=true;
                }

            } else {
                String versionString = System.getProperty("java.vm.version");
                if (versionString != null) {
                    // The version must be two or three dot-separated numbers: 2.1.0 gives major 2
                    // and minor 1, which passes; 1.6.0 fails; a bare 2 does not match and stays
                    // false.
                    Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
                    if (matcher.matches()) {
                        try {
                            int major = Integer.parseInt(matcher.group(1));
                            int minor = Integer.parseInt(matcher.group(2));
                            isMultidexCapable = major > VM_WITH_MULTIDEX_VERSION_MAJOR
                                    || (major == VM_WITH_MULTIDEX_VERSION_MAJOR && minor >= VM_WITH_MULTIDEX_VERSION_MINOR);
                        } catch (NumberFormatException ignore) {
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return isMultidexCapable;
    }

    /**
     * True when the VM name contains lemur in any case or the ro.yunos.version property is
     * non-blank; any exception reads as false.
     */
    private static boolean isYunOS() {
        try {
            String version = System.getProperty("ro.yunos.version");
            String vmName = System.getProperty("java.vm.name");
            return (vmName != null && vmName.toLowerCase().contains("lemur"))
                    || (version != null && version.trim().length() > 0);
        } catch (Exception ignore) {
            return false;
        }
    }
}
