/*
 * Holds base URLs, a host name and a request path for text-correction web services as shared
 * interface constants.
 */
package com.garteto.wm_common.api;

public interface TextCorrectApi {
    String TENCENT_TEXT_CORRECT_BASE_URL = "https://nlp.tencentcloudapi.com";
    String TENCENT_TEXT_CORRECT_HOST = "nlp.tencentcloudapi.com";
    String XUNFEI_TEXT_CORRECT_BASE_URL = "https://api.xf-yun.com";
    String API_XUNFEI_TEXT_CORRECT = "/v1/private/s9a87e3ec";

}
