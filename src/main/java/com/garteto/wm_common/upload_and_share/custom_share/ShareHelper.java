/*
 * Finds the apps that accept an ACTION_SEND of a MIME type, and sends local files to one chosen
 * app through an explicit intent. getShareAppInfos turns PackageManager matches into ShareItemInfo
 * entries for the dialog. The share methods then use the chosen entry's ResolveInfo as the
 * intent's component and grant that package access to the file's URI. Images go through the media
 * store via getImageContentUri. Other files get a FileProvider URI on Android 7.0 and later, and a
 * plain file URI before that.
 */
package com.garteto.wm_common.upload_and_share.custom_share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.garteto.wm_common.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 分享帮助类
 */
public class ShareHelper {
    public static boolean clickShare;
    public static boolean needShowSplash;
    public static boolean pdfClickShare;
    private static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            }
            cursor.close();
        }
        // 媒体库中没有时插入一条记录
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

    // 获取所有可分享的app
    public static List<ShareItemInfo> getShareAppInfos(Context context, String mineType) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendIntent.setType(mineType);
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, the same ones an
        // implicit startActivity could pick.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // An empty match returns null rather than an empty list; ShareItemViewModel turns this
        // into a null LiveData value.
        if (resInfo.size() < 1) {
            return null;
        }
        List<ShareItemInfo> shareAppInfos = new ArrayList<>();
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            final CharSequence label = resolveInfo.loadLabel(pm); // 程序名
            final Drawable icon = resolveInfo.loadIcon(pm); // 程序图标
            // Only this exact package and activity pair, compared case-insensitively, is flagged
            // as isWeChatShare; other activities of the same package are not flagged.
            if ("com.tencent.mm".equalsIgnoreCase(packageName)
                    && "com.tencent.mm.ui.tools.ShareImgUI".equalsIgnoreCase(className)) { // 微信
                shareAppInfos.add(new ShareItemInfo(true, String.valueOf(label),icon,resolveInfo));
            }else {
                shareAppInfos.add(new ShareItemInfo(false, String.valueOf(label),icon,resolveInfo));
            }
        }
        if (shareAppInfos.isEmpty()) {
            return null;
        }
        // Collections.sort is stable, so flagged entries move to the front and the rest keep
        // PackageManager's order. For example, [A, W, B] with W flagged becomes [W, A, B].
        Collections.sort(shareAppInfos, new Comparator<ShareItemInfo>() {
            @Override
            public int compare(ShareItemInfo o1, ShareItemInfo o2) {
                final boolean who1 = o1.isWeChatShare();
                final boolean who2 = o2.isWeChatShare();
                if (who1 ^ who2) {
                    return who1 ? -1 : 1;
                }
                return 0;
            }
        });
        return shareAppInfos;
    }

    /**
     * Convenience overload that types the stream as application/pdf.
     */
    public static Intent share(Activity activity, ResolveInfo resolveInfo, String pdfShareLocalPath) {
        return share(activity, resolveInfo, pdfShareLocalPath, "application/pdf");
    }

    public static Intent share(Activity activity, ResolveInfo resolveInfo, String localPath, String mineType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(localPath);
        Uri pdfUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest as the package name
            // plus ".fileprovider", and the file must lie under that provider's configured paths;
            // otherwise getUriForFile throws IllegalArgumentException.
            pdfUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            pdfUri = Uri.fromFile(file); // 通过此方法来获取uri
        }
        intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        if (mineType == null) {
            intent.setType("*/*");
        } else {
            intent.setType(mineType);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName = resolveInfo.activityInfo.packageName;
        String className = resolveInfo.activityInfo.name;
        intent.setComponent(new ComponentName(packageName, className));
        // Grants read and write on the URI to the target package explicitly, in addition to the
        // read flag carried by the intent.
        activity.grantUriPermission(packageName, pdfUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivity(intent);
        return intent;
    }



    /**
     * Returns without doing anything when path or resolveInfo is null. Any exception from granting
     * or starting is printed and swallowed, so a failed share is silent.
     */
    public static void shareImg(Activity context, String path, ResolveInfo resolveInfo) {
        if(path == null|| resolveInfo == null){return;}
        File shareFile = new File(path);
        Uri u = getImageContentUri(BaseApplication.getApplication(), shareFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName( resolveInfo.activityInfo.packageName,resolveInfo.activityInfo.name));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, u);
        try {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            intent.setComponent(new ComponentName(packageName, className));
            context.grantUriPermission(packageName, u, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one media-store URI per path, in list order, and sends them all to the chosen
     * activity in a single ACTION_SEND_MULTIPLE. A null or empty list returns early.
     */
    public static void shareImgs(Activity context, List<String> pathList, ResolveInfo resolveInfo) {
        if(pathList == null || pathList.size() <= 0 || resolveInfo == null){return;}
        ArrayList<Uri> imageUriList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            File shareFile = new File(pathList.get(i));
            Uri uri = getImageContentUri(BaseApplication.getApplication(), shareFile);
            imageUriList.add(uri);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName( resolveInfo.activityInfo.packageName,resolveInfo.activityInfo.name));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriList);
        try {
            for (Uri uri : imageUriList) {
                // Each URI in the list gets its own read and write grant for the target package.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String packageName = resolveInfo.activityInfo.packageName;
                String className = resolveInfo.activityInfo.name;
                intent.setComponent(new ComponentName(packageName, className));
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过 FileProvider 创建一个 content 类型的 Uri 进行封装
    public static void shareSingleExcelFile(Activity activity, String localPath, ResolveInfo resolveInfo) {
        Uri shareEXCELUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数二:清单文件中的authorities
            shareEXCELUri = FileProvider.getUriForFile(activity, activity.getPackageName()+".fileprovider", new File(localPath));
        } else {
            shareEXCELUri = Uri.fromFile(new File(localPath)); //通过文件获取Uri
        }
        // Chooses the URI scheme the same way as share, but the type is fixed to
        // application/vnd.ms-excel. Unlike shareImg, no exception is caught here.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/vnd.ms-excel");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareEXCELUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName = resolveInfo.activityInfo.packageName;
        String className = resolveInfo.activityInfo.name;
        shareIntent.setComponent(new ComponentName(packageName, className));
        activity.grantUriPermission(packageName, shareEXCELUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivity(shareIntent);
    }
}
