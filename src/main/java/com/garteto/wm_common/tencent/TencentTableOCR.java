/*
 * Sends a table OCR request, built from a JSON string the caller supplies, to the Tencent Cloud
 * client, and returns the reply's Data field as a string, all on the caller's thread.
 */
package com.garteto.wm_common.tencent;

import com.google.gson.Gson;
import com.garteto.wm_common.tencent.common.Credential;
import com.garteto.wm_common.tencent.common.OcrClient;
import com.garteto.wm_common.tencent.common.TableOCRRequest;
import com.garteto.wm_common.tencent.common.TableOCRResponse;
import com.garteto.wm_common.tencent.common.exception.TencentCloudSDKException;
import com.garteto.wm_common.tencent.common.profile.ClientProfile;
import com.garteto.wm_common.tencent.common.profile.HttpProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentTableOCR {

    /**
     * params must be the JSON form of a TableOCRRequest; showWords goes straight to the client
     * call.
     */
    public static void main(String params, boolean showWords, final OnCallback<String> onCallback) {
        try {
            Credential cred = new Credential("YOUR_TENCENT_SECRET_ID", "YOUR_TENCENT_SECRET_KEY");
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint("ocr.tencentcloudapi.com");
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            OcrClient client = new OcrClient(cred, "ap-shanghai", clientProfile);


            TableOCRRequest tableOCRRequest =
                    TableOCRRequest.fromJsonString(params, TableOCRRequest.class);
            TableOCRResponse response = client.TableOCR(tableOCRRequest,showWords);
            // The response is serialized back to JSON so Data can be read with optString, which
            // gives an empty string when Data is absent.
            JSONObject jsonObject = new JSONObject(TableOCRRequest.toJsonString(response));

            Object o = new Gson().fromJson(TableOCRRequest.toJsonString(response), Object.class);
            onCallback.onSuccesss(jsonObject.optString("Data"));
        } catch (TencentCloudSDKException e) {
            // Only SDK and JSON exceptions become onError; any other runtime exception reaches the
            // caller.
            onCallback.onError();
        } catch (JSONException e) {
            e.printStackTrace();
            onCallback.onError();
        }
    }


    public interface OnCallback<T> {
        void onSuccesss(T t);

        void onError();
    }
}
