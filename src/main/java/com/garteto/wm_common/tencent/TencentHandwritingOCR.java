/*
 * Turns an image file into plain handwritten text. The file is decoded to a bitmap and
 * base64-encoded into a JSON request for the Tencent Cloud handwriting OCR client, and the
 * returned text detections are joined into lines. main drives the whole call on the caller's
 * thread, reports through CallbackResult and records the response time with TrackHelper. Line
 * breaks and spacing are inferred from the four polygon points of each detection.
 */
package com.garteto.wm_common.tencent;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garteto.wm_common.tencent.common.Coord;
import com.garteto.wm_common.tencent.common.Credential;
import com.garteto.wm_common.tencent.common.HandwritingOCRRequest;
import com.garteto.wm_common.tencent.common.HandwritingOCRResponse;
import com.garteto.wm_common.tencent.common.OcrClient;
import com.garteto.wm_common.tencent.common.TableOCRRequest;
import com.garteto.wm_common.tencent.common.TextDetections;
import com.garteto.wm_common.tencent.common.profile.ClientProfile;
import com.garteto.wm_common.tencent.common.profile.HttpProfile;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ApiResponseTimeUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.ViewFindUtils;

import org.json.JSONObject;

public class TencentHandwritingOCR {
    
    /**
     * Builds the request JSON {"ImageBase64": ...} from the file at path. If the file yields no
     * bitmap, this returns an empty string, and main still passes it on to request parsing.
     */
    private static String getJsonParams(String path) throws Exception {
    	
        Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(path, 1920, 1920);

        if(bitmap==null){
            return "";
        }

        String base64 = ViewFindUtils.Bitmap2StrByBase64Proportion(bitmap,100
                ,7 * 1024 * 1024);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ImageBase64",base64);

        // The bitmap is encoded above before it is recycled here. Recycling frees its pixels, so
        // the two steps cannot swap order.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return jsonObject.toString();
    }
    
    /**
     * Performs the whole request on the calling thread and invokes callbackResult on that same
     * thread.
     */
    public static void main(String path, final CallbackResult callbackResult) {

        try{
            ApiResponseTimeUtil.resetStartTime();
            Credential cred = new Credential("YOUR_TENCENT_SECRET_ID", "YOUR_TENCENT_SECRET_KEY");
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint("ocr.tencentcloudapi.com");
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            OcrClient client = new OcrClient(cred, "ap-shanghai", clientProfile);
            String params = getJsonParams(path);

            HandwritingOCRRequest tableOCRRequest =
                    TableOCRRequest.fromJsonString(params, HandwritingOCRRequest.class);
            HandwritingOCRResponse response = client.HandwritingOCR(tableOCRRequest);
            // The tracked outcome depends only on whether a response object came back, so a
            // response with no detections is still logged as success.
            TrackHelper.track("api_response_time","word_ocr_handwriting","tencent",ApiResponseTimeUtil.getCostTime(),
                    response==null ? "failure" : "success");
            if(response==null || response.getTextDetections()==null){
                callbackResult.callbackFailure(new Exception("手写识别检测失败，请稍后重试"));
                return;
            }
            TextDetections[] textDetections = response.getTextDetections();
            String result = handleTextDetections(textDetections);
            if(TextUtils.isEmpty(result)){
                callbackResult.callbackFailure(new Exception("没有检测到手写字体，请确保手写体笔画清晰完整！"));
            }else{
                callbackResult.callbackSuccess(result);
            }
        }catch (Exception e){
            // Any exception, whether from decoding, request parsing or the client, gets the same
            // message as the empty-result case above, so callers cannot tell them apart.
            callbackResult.callbackFailure(new Exception("没有检测到手写字体，请确保手写体笔画清晰完整！"));
        }
    }

    /**
     * Joins the detected texts in array order. Between each non-empty text and the next non-empty
     * one it adds nothing, one space or four spaces when they share a line, or a newline
     * otherwise. Null or empty detections are skipped and add no separator, and nothing follows
     * the last text.
     */
    private static String handleTextDetections(TextDetections[] textDetectionsArr){
        if(textDetectionsArr==null || textDetectionsArr.length==0){
            return "";
        }
        int size = textDetectionsArr.length;

        StringBuilder textBuff = new StringBuilder();
        int textDetectionsInd = 0;
        while (textDetectionsInd<size){
            TextDetections textDetections = textDetectionsArr[textDetectionsInd];

            if(textDetections ==null
                    || TextUtils.isEmpty(textDetections.getDetectedText())){
                textDetectionsInd++;
                continue;
            }
            textBuff.append(textDetections.getDetectedText());

            int nextDetectionsInd = textDetectionsInd + 1;  //将下一个与当前比较

            Coord[] nowPolygon = textDetections.getPolygon();  //当前多边形
            // The inner loop only finds the next non-empty detection: it stops at the break below
            // after one comparison, or when the array runs out, and the outer loop then advances
            // by one.
            while (nextDetectionsInd < size){
                TextDetections nextTextDetections = textDetectionsArr[nextDetectionsInd];
                if(nextTextDetections ==null
                        || TextUtils.isEmpty(nextTextDetections.getDetectedText())){
                    nextDetectionsInd++;
                    continue;
                }

                try{
                    Coord[] nextPolygon = nextTextDetections.getPolygon();   //下一个多边形

                    // true: the next text continues on the same line
                    boolean isNextLine = Math.min(nextPolygon[0].getX(),nextPolygon[3].getX()) >
                            Math.min(nowPolygon[0].getX(),nowPolygon[3].getX());
                    // The next box must start strictly to the right of the current one, using the
                    // smaller x of points 0 and 3. It must then either have a bottom y (larger of
                    // points 2 and 3) no greater than the current bottom, or overlap by at least
                    // half its own height. Example: current bottom 100, next top 80, next points 1
                    // and 2 at y 80 and 110: the overlap is 20, half the height is 15, so they
                    // share a line.
                    if(isNextLine){
                        isNextLine = Math.max(nextPolygon[2].getY(),nextPolygon[3].getY()) <=
                                Math.max(nowPolygon[2].getY(),nowPolygon[3].getY())
                                || (Math.max(nowPolygon[2].getY(),nowPolygon[3].getY()) - Math.min(nextPolygon[0].getY(),nextPolygon[1].getY()))
                                >= ( Math.abs(nextPolygon[2].getY() - nextPolygon[1].getY()) / 2f);
                    }

                    if(isNextLine){
                        // The gap is next point 0's x minus current point 1's x. With current at
                        // 300: next at 310 (gap 10) adds nothing, 340 adds one space, and 550 (gap
                        // 250) adds four. A negative gap beyond -15 also adds one space.
                        if(Math.abs(nextPolygon[0].getX() - nowPolygon[1].getX()) > 15){
                            if(nextPolygon[0].getX() - nowPolygon[1].getX() > 200){
                                textBuff.append("    ");
                            }else{
                                textBuff.append(" ");
                            }
                        }
                    }else{
                        textBuff.append("\n");
                    }

                }catch (Exception e){
                    // A null polygon, or one with fewer than four points, throws here, and the
                    // pair is then treated as a line break.
                    e.printStackTrace();
                    textBuff.append("\n");
                }
                break;
            }
            textDetectionsInd++;
        }

        return textBuff.toString();
    }

    public interface CallbackResult{
        void callbackSuccess(String strResult);
        void callbackFailure(Exception exception);
    }
}
