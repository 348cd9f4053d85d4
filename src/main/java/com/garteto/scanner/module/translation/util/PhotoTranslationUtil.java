/*
 * Maps language display names to the language ids of the Baidu OCR translation client, runs a
 * photo translation, and turns its results and error codes into text.
 * getPhotoTranslationResultSync converts the chosen source and target names through
 * getAdapterOcLanguageId, then passes the ids and the bitmap to a client obtained from
 * OcrClientFactory. getShowLanguageText goes the other way, from an id or code back to a display
 * name. getErrorMessage, PrintUtil and FileUtil are separate helpers that work on their inputs
 * alone.
 */
package com.garteto.scanner.module.translation.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.translate.ocr.OcrClientFactory;
import com.baidu.translate.ocr.entity.OcrContent;
import com.baidu.translate.ocr.entity.OcrResult;
import com.garteto.wm_common.base.BaseApplication;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Class:        PhotoTranslationUtil.</p>
 * <p>Description:  拍照翻译工具类.</p>
 */
public final class PhotoTranslationUtil {

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Holds the same ten display names that getAdapterOcLanguageId maps to distinct ids. The check
     * below compares by exact equality, so a name with surrounding spaces counts as unsupported
     * here even though the id mapping trims it.
     */
    private static final String[] SUPPORT_LANG = {"中文", "英文", "日语", "韩语", "葡萄牙语", "法语", "德语", "意大利语", "西班牙语", "俄语"};

    /**
     * 判断语言的显示名称是否支持
     *
     * @param language 当前的显示名称
     * @return 是否支持
     */
    public static boolean boolCurrentLanguageInSupportList(String language) {
        // Null or empty input is rejected before the loop, so equals is never called on null.
        if (TextUtils.isEmpty(language)) return false;
        for (String lang : SUPPORT_LANG) {
            if (language.equals(lang)) return true;
        }
        return false;
    }

    /**
     * 获取对应OcrClient中语言类型Id
     *
     * @param language 显示语言名称
     * @param target   是否目标语言
     * @return id
     */
    public static String getAdapterOcLanguageId(String language, boolean target) {
        // A blank name yields the defaults: zh for a source and en for a target. A non-blank name
        // that no case lists falls to the default case and yields en for both, so an unknown
        // source name gives en, not zh.
        String languageId = "zh"; //默认原文语言为中文
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(language.trim())) {
            //如果没有选择语言，默认译文语言为英文
            if (target) {
                languageId = "en";
            }
        } else {
            // Trimming lets a padded name such as " 日语 " still match its case and map to jp.
            language = language.trim();
            switch (language) {
                case "中文":
                    languageId = "zh";
                    break;
                case "日语":
                    languageId = "jp";
                    break;
                case "韩语":
                    languageId = "kor";
                    break;
                case "葡萄牙语":
                    languageId = "pt";
                    break;
                case "法语":
                    languageId = "fra";
                    break;
                case "德语":
                    languageId = "de";
                    break;
                case "意大利语":
                    languageId = "it";
                    break;
                case "西班牙语":
                    languageId = "spa";
                    break;
                case "俄语":
                    languageId = "ru";
                    break;
                case "英文":
                default:
                    languageId = "en";
                    break;
            }
        }

        return languageId;
    }

    /**
     * 获取提示语言显示文案
     *
     * @param languageId 语种Id
     * @param target     是否目标语言
     * @return 显示文案
     */
    public static String getShowLanguageText(String languageId, boolean target) {
        // Uses the same defaults as getAdapterOcLanguageId: 中文 for a source and 英文 for a target.
        // These are returned for an empty id and kept for any id the switch does not list.
        String text = "中文";
        if (target) {
            text = "英文";
        }
        if (TextUtils.isEmpty(languageId)) {
            return text;
        }
        // Most languages accept both the lowercase id that getAdapterOcLanguageId produces and an
        // uppercase code. The exceptions are pt, which has only the lowercase form, and DAN and
        // DUT, which have only uppercase. Matching is case-sensitive, so Jp keeps the default.
        switch (languageId) {
            case "de":
            case "GER":
                text = "德语";
                break;
            case "en":
            case "ENG":
                text = "英文";
                break;
            case "it":
            case "ITA":
                text = "意大利语";
                break;
            case "jp":
            case "JAP":
                text = "日语";
                break;
            case "pt":
                text = "葡萄牙语";
                break;
            case "ru":
            case "RUS":
                text = "俄语";
                break;
            case "spa":
            case "SPA":
                text = "西班牙语";
                break;
            case "fra":
            case "FRE":
                text = "法语";
                break;
            case "kor":
            case "KOR":
                text = "韩语";
                break;
            case "zh":
            case "CHN_ENG":
                text = "中文";
                break;
            case "DAN":
                text = "丹麦语";
                break;
            case "DUT":
                text = "荷兰语";
                break;
        }
        return text;
    }

    /**
     * 日志打印工具
     */
    public static class PrintUtil {
        /**
         * A null result yields the literal text null. The contents list is rendered through
         * toContentsString, so each entry starts on its own line.
         */
        public static String toResultString(OcrResult result) {
            if (result == null) {
                return "null";
            }
            return "OcrResult{" +
                    "\n   error=" + result.getError() +
                    ",\n   errorMsg=" + result.getErrorMsg() +
                    ",\n   from='" + result.getFrom() +
                    ",\n   to='" + result.getTo() +
                    ",\n   contents=" + toContentsString(result.getContents()) +
                    ",\n   sumSrc='" + result.getSumSrc() +
                    ",\n   sumDst='" + result.getSumDst() +
                    "\n}";
        }

        /**
         * Builds a bracketed, comma-separated list in the style of a collection's toString. A null
         * or empty list gives [], and a null element gives null through toContentString. The loop
         * returns from inside once the iterator is exhausted, so no trailing separator is written.
         */
        public static String toContentsString(List<OcrContent> contents) {
            if (contents == null) {
                return "[]";
            }
            Iterator<OcrContent> it = contents.iterator();
            if (!it.hasNext())
                return "[]";

            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (; ; ) {
                OcrContent e = it.next();
                sb.append(toContentString(e));
                if (!it.hasNext())
                    return sb.append(']').toString();
                sb.append(',').append(' ');
            }
        }

        public static String toContentString(OcrContent content) {
            if (content == null) {
                return "null";
            }
            return "\n OcrContent{" +
                    "src='" + content.getSrc() +
                    ", dst='" + content.getDst() +
                    ", rect=" + content.getRect().toString() +
                    ", lineCount=" + content.getLineCount() +
                    '}';
        }
    }

    /**
     * 获取拍照翻译结果
     *
     * @param sourceLanguage 原文语言名称
     * @param targetLanguage 译文语言名称
     * @param localBitmap    本地图片bitmap
     * @return 拍照翻译结果
     */
    public static OcrResult getPhotoTranslationResultSync(String sourceLanguage, String targetLanguage, Bitmap localBitmap) {
        // Source and target are mapped separately because a blank name defaults differently for
        // each: a blank source becomes zh and a blank target becomes en.
        String realSL = getAdapterOcLanguageId(sourceLanguage, false);
        String realTL = getAdapterOcLanguageId(targetLanguage, true);

        // A client is obtained from the factory, using the application context and the constant
        // credentials, on every call. Its result is returned unchanged, so callers read its error
        // code and contents themselves.
        OcrResult result = OcrClientFactory.create(BaseApplication.getApplication(), APP_ID, APP_KEY)
                .getOcrResult(realSL, realTL, localBitmap);
        return result;
    }

    /**
     * 获取错误提示文案
     *
     * @param errorCode 错误码
     * @return 错误提示文案
     */
    public static String getErrorMessage(int errorCode) {
        // Any code the switch does not list keeps this generic message, which embeds the code. For
        // example, 12345 gives the generic text ending in 12345.
        String message = "服务异常，操作失败，错误码:" + errorCode;
        switch (errorCode) {
            case 69001:
                message = "上传图片数据有误";
                break;
            case -1002:
                message = "图片文件无效 ";
                break;
            case 69005:
                message = "图片大小超限";
                break;
            case 69006:
                message = "图片尺寸不符合标准（最短边至少30px，最长边最大4096px）";
                break;
            case 69007:
                message = "图片格式不支持";
                break;
            case 69004:
                message = "没有检测到您要翻译的文字，请确认拍摄文字清晰，" +
                        "选择的原文或译文语言正确";
                break;
            case 69002:
                message = "图片识别超时";
                break;
            case 69003:
                message = "内容识别失败";
                break;
            case 58001:
                message = "译文语言不支持";
                break;
            case -1010:
                message = "网络异常，请稍后重试";
                break;
            case -1009:
                message = "发送请求时遇到异常";
                break;
            case -1006:
                message = "网络请求超时失败";
                break;
            case 52001:
                message = "请求超时，请重试";
                break;
            case 52002:
                message = "服务端系统错误，请重试";
                break;
        }
        return message;
    }


    /**
     * 获取文件简单名称
     */
    public static class FileUtil {
        /**
         * Returns the file name without its last extension, so /a/b/scan.page.jpg gives scan.page.
         * A name with no dot makes lastIndexOf return -1 and substring throw, and the catch then
         * returns an empty string. A null path ends the same way.
         */
        public static String getFileSimpleName(String fullPath) {
            try {
                File file = new File(fullPath);
                String name = file.getName();
                return name.substring(0, name.lastIndexOf("."));
            } catch (Exception e) {
                return "";
            }
        }
    }
}
