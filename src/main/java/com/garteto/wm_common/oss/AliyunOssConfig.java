package com.garteto.wm_common.oss;

/**
 * oss3.0上传配置信息
 */
public class AliyunOssConfig {
    /**
     * endPoint地址根据所选region填写
     */
    public static final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    /**
     * 阿里云存储桶名称
     */
    public static final String BUCKET_NAME = "ocr-scanner";
    /**
     * pdf分享存储桶名称
     */
    public static final String PDF_SHARE_BUCKET_NAME = "ocr-scanner-pdf-share";
    /**
     * 资源url前缀
     */
    public static final String URL_PREFIX = "https://" + BUCKET_NAME + ".oss-cn-hangzhou.aliyuncs.com/";

}
