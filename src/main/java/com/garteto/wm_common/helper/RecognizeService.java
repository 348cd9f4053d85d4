package com.garteto.wm_common.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * Recognition through the Baidu OCR SDK for one image file. onResult gets the response JSON
 * (words_result ...), or for a bank card its number, type and bank as text; onError gets the
 * SDK's error code. Listeners are called on the SDK's thread.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);

        void onError(String message);
    }

    public static void recGeneralBasic(Context ctx, String filePath, final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeGeneralBasic(param, jsonListener(listener));
    }

    public static void recognizeGeneralBasic(Context ctx, String filePath, final ServiceListener listener) {
        recGeneralBasic(ctx, filePath, listener);
    }

    public static void recAccurateBasic(Context ctx, String filePath, final ServiceListener listener) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeAccurateBasic(param, jsonListener(listener));
    }

    public static void recGeneral(Context ctx, String filePath, final ServiceListener listener) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeGeneral(param, jsonListener(listener));
    }

    public static void recAccurate(Context ctx, String filePath, final ServiceListener listener) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeAccurate(param, jsonListener(listener));
    }

    public static void webImageIdentify(Context ctx, String filePath, final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        // The screens update their views in these callbacks: hand them on on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        OCR.getInstance(ctx).recognizeWebimage(param, jsonListener(new ServiceListener() {
            @Override
            public void onResult(String result) {
                main.post(() -> listener.onResult(result));
            }

            @Override
            public void onError(String message) {
                main.post(() -> listener.onError(message));
            }
        }));
    }

    public static void recBankCard(Context ctx, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                String type;
                switch (result.getBankCardType()) {
                    case 1:
                        type = "借记卡";
                        break;
                    case 2:
                        type = "信用卡";
                        break;
                    default:
                        type = "不能识别";
                        break;
                }
                listener.onResult("卡号：" + result.getBankCardNumber() + "\n类型：" + type
                        + "\n发卡行：" + result.getBankName());
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(String.valueOf(error.getErrorCode()));
            }
        });
    }

    private static OnResultListener<GeneralResult> jsonListener(final ServiceListener listener) {
        return new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(String.valueOf(error.getErrorCode()));
            }
        };
    }
}
