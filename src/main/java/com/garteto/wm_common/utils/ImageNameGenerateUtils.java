/*
 * Builds a name for an uploaded image by joining a function type with user and device details,
 * then Base64-encodes and URL-encodes it so it can travel as a URL-safe string. Both
 * generateUploadImageName overloads end in that chain, and the two URL helpers return an empty
 * string instead of null on null, empty or failing input.
 */
package com.garteto.wm_common.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.garteto.wm_common.bean.GenerateImageFuncType;
import com.garteto.wm_common.old.utils.NetworkUtils;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.IdUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 生成上传图片真实名称的工具类
 **/
public class ImageNameGenerateUtils {

    /**
     * Private so the static helpers are used without creating instances.
     */
    private ImageNameGenerateUtils() {
    }

    /**
     * 生成上传图片名称
     *
     * @return String
     */
    public static String generateUploadImageName(GenerateImageFuncType funcType) {
        //funcType + android_userId_oaid_ip_timestamp_uuid_model
        String funcTypeStr = funcType.getType();
        String userId = UserInfoManager.getInstance().getUserId();
        // A missing id still fills its slot, so the fields keep the same positions between
        // underscores.
        if (TextUtils.isEmpty(userId)) {
            userId = "null";
        }
        String oaid = IdUtil.getOAID();
        String ip = NetworkUtils.getIPAddress(true);
        String uuid = UUIDUtils.getUUID();
        long timestamp = System.currentTimeMillis();
        String model = Build.MODEL;

        // The type is written straight before "android" with no separator, so a type "abc" yields
        // "abcandroid_userId_oaid_ip_timestamp_uuid_model".
        StringBuilder imageNameSB = new StringBuilder();
        //添加功能类型
        imageNameSB.append(funcTypeStr);
        //添加当前设备类型标签，Android的为字符串android
        imageNameSB.append("android");
        imageNameSB.append("_");
        //添加用户id
        imageNameSB.append(userId);
        imageNameSB.append("_");
        imageNameSB.append(oaid);
        imageNameSB.append("_");
        imageNameSB.append(ip);
        imageNameSB.append("_");
        //添加时间戳
        imageNameSB.append(timestamp);
        imageNameSB.append("_");
        imageNameSB.append(uuid);
        imageNameSB.append("_");
        imageNameSB.append(model);

        //日志打印
        StringBuilder logSB = new StringBuilder();
        logSB.append("generateUploadImageName :");
        logSB.append(imageNameSB.toString());
        // Logs the raw name before encoding, at error level.
        LogUtils.e(logSB.toString());

        // URL encoding turns any '+', '/' or '=' in the Base64 output into %2B, %2F or %3D.
        return urlEncoded(Base64Util.encode(imageNameSB.toString().getBytes()));
    }

    /**
     * 生成上传图片名称
     *
     * @return String
     */
    public static String generateUploadImageName(String funcType) {
        return generateUploadImageName(GenerateImageFuncType.getFuncType(funcType));
    }

    /**
     * 对 utf8编码的数据进行解码
     *
     * @param input String
     * @return String
     */
    public static String urlDecoded(String input) {
        // 数据无效，直接返回空字符串
        if (input == null) {
            return "";
        }
        // 数据为空，直接返回空字符串
        if (input.equals("")) {
            return "";
        }
        try {
            // A malformed percent escape makes decode throw, which lands in the catch and yields
            // "".
            return URLDecoder.decode(new String(input.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 对utf8数据进行编码
     *
     * @param input utf8的数据
     * @return String
     */
    public static String urlEncoded(String input) {
        // 数据无效，直接返回空字符串，方便外部检测和使用
        if (input == null) {
            return "";
        }
        // 数据为空，直接返回空字符串
        if (input.equals("")) {
            return "";
        }
        try {
            // With the "UTF-8" charset argument, non-ASCII input becomes percent-encoded UTF-8
            // bytes.
            return URLEncoder.encode(new String(input.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
