package com.garteto.wm_common.utils;

/**
 * 识别失败的错误码转为给用户的提示文字
 */
public class HandleResponseCode {

    private HandleResponseCode() {
    }

    public static String onHandle(String code) {
        if (code == null) {
            return "识别失败，请重试";
        }
        switch (code) {
            case "17":
            case "19":
                return "今日识别次数已用完，请明天再试";
            case "18":
                return "识别请求过于频繁，请稍后再试";
            case "110":
            case "111":
                return "授权已失效，请稍后重试";
            case "216200":
                return "图片为空，请重新选择图片";
            case "216201":
                return "图片格式错误或网络异常，请重试";
            case "216202":
                return "图片大小不符合要求，请调整后重试";
            case "216630":
            case "216634":
            case "282000":
                return "识别错误，请重试";
            case "216631":
                return "未识别到银行卡，请重试";
            case "216633":
                return "未识别到身份证，请重试";
            case "282810":
                return "图片中未识别到文字";
            case "283501":
            case "283504":
                return "网络连接失败，请检查网络后重试";
            default:
                return "识别失败，错误码：" + code;
        }
    }
}
