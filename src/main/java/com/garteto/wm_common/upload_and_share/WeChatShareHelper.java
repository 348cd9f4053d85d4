/*
 * Builds and sends WeChat share requests for text, images and mini-program links, and decides
 * whether a file is small enough to share directly. Each send creates its own IWXAPI, wraps a
 * media object in a WXMediaMessage and sends it to a chat session. Thumbnails go through
 * bitmap2byte, which re-encodes them as JPEG until the bytes fit the 32 KiB thumbnail limit.
 */
package com.garteto.wm_common.upload_and_share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;

import com.blankj.utilcode.util.FileUtils;
import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wm.common.CommonConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;

public class WeChatShareHelper {
    private static final String TAG = "WeChatShareHelper";

    /**
     * 缩略图thumbData的大小上限
     */
    private static final long LIMIT_THUMB_DATA_SIZE = 32 * 1024L;

    /**
     * 直接分享文件的大小上限，超过则需压缩或生成链接
     */
    private static final long LIMIT_FILE_SIZE = 10 * 1024 * 1024L;

    /**
     * Encodes at JPEG quality 50 and, while the output exceeds 32768 bytes, re-encodes 10 points
     * lower (50, 40, 30 and so on), returning the first result that fits.
     */
    private static byte[] bitmap2byte(Bitmap bmp) {
        int quality = 50;// 压缩质量
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > LIMIT_THUMB_DATA_SIZE) {
            // Discards the previous attempt so the size check sees only the latest encoding.
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception ignored) {
        }
        return result;
    }

    private static byte[] buildThumbData(String localFilePath) {
        // The thumbnail is always the bundled file icon resource, compressed to fit the thumbnail
        // limit.
        Bitmap bb = BitmapFactory.decodeResource(WMCommon.getApp().getResources(), R.mipmap.icon_file);
        return bitmap2byte(bb);
    }

    /**
     * True when the file is 10485760 bytes (10 MiB) or larger. File.length() gives 0 for a missing
     * file, and a null path makes the File constructor throw, which is caught, so both count as
     * within the limit.
     */
    public static boolean overLimit(String filePath) {
        boolean result = false;
        try {
            File file = new File(filePath);
            result = file.length() >= LIMIT_FILE_SIZE;
        } catch (Exception e) {
        }
        return result;
    }

    public static void shareFileUrl(String webPageUrl, String localFilePath, String fileName) {
        IWXAPI api = WXAPIFactory.createWXAPI(WMCommon.getApp(), "YOUR_WX_APP_ID", true);
        String originalId = "YOUR_MINI_PROGRAM_ID";     //原始ID
        // The title quotes the app name and the current time, then asks the friend to read it; the
        // same URL serves as both webpageUrl and the mini-program page path.
        String title =  "\""+ CommonConfig.getInstance().appName+" " + new SimpleDateFormat("yyyy-MM-dd HH.mm").format(System.currentTimeMillis()) + "\"" + "需要您立刻查阅";
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webPageUrl;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = originalId;//小程序原始id
        miniProgramObj.path = webPageUrl;//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = fileName;
        msg.thumbData = buildThumbData(localFilePath);//小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 会话[好友]
        api.sendReq(req);
    }

    /**
     * 向微信分享图片
     */
    public static boolean shareImage(String filePath) {
        // Returns false with a toast when the file is missing or its copy fails; otherwise returns
        // the result of sendReq.
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showShort("图片文件不存在~");
            return false;
        }
        // Only files whose parent is exactly the app cache or files directory are copied, under a
        // millisecond-timestamp .jpg name in the image directory, and the copy's path is shared;
        // files elsewhere, subfolders of those directories included, are shared in place.
        if (WMCommon.getApp().getCacheDir().equals(file.getParentFile())
                || WMCommon.getApp().getFilesDir().equals(file.getParentFile())) {
            //拷贝文件
            File targetFile = new File(FilePathUtil.getImageDir(), System.currentTimeMillis() + ".jpg");
            if (!FileUtils.copy(file, targetFile)) {
                ToastUtils.showShort("图片文件复制失败~");
                return false;
            }
            filePath = targetFile.getAbsolutePath();
        }
        //1.初始化微信api: 参数1：上下文  参2： APP_ID
        IWXAPI api = WXAPIFactory.createWXAPI(WMCommon.getApp(), "YOUR_WX_APP_ID", true);
        //实例化微信的 图片对象
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(filePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bp = null;
        try {
            // A 150x150 thumbnail is tried first; if building it throws IllegalArgumentException,
            // a 50x50 one is used instead.
            bp = BitmapUtil.getBitmapFromFilePath(filePath, 150, 150);
            msg.thumbData = bitmap2byte(bp);
        } catch (IllegalArgumentException e) {
            msg.thumbData = bitmap2byte(BitmapUtil.getBitmapFromFilePath(filePath, 50, 50));
        } finally {
            if (bp != null && !bp.isRecycled()) {
                bp.recycle();
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //吧req请求体封装完成
        long currentTimeMillis = System.currentTimeMillis();
        msg.description = DateUtils.formatDateTime(WMCommon.getApp(), currentTimeMillis, DateUtils.FORMAT_SHOW_TIME);
        // The transaction tag uses the same millisecond time as the description, which shows it as
        // a time of day.
        req.transaction = "img" + currentTimeMillis;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//发送哪里 0：好友  1：朋友圈
        imgObj.checkArgs();
        return api.sendReq(req);
    }

    public static void shareMessage(String detailMessage, String content) {
        //1.初始化微信api: 参数1：上下文  参2： APP_ID
        IWXAPI api = WXAPIFactory.createWXAPI(WMCommon.getApp(), "YOUR_WX_APP_ID", true);
        //实例化微信的 文本对象
        WXTextObject textObj = new WXTextObject();
        // detailMessage is the text the friend receives; content only becomes the message
        // description.
        textObj.text = detailMessage;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //吧req请求体封装完成
        req.transaction = "text";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//发送哪里 0：好友  1：朋友圈
        api.sendReq(req);
    }
}
