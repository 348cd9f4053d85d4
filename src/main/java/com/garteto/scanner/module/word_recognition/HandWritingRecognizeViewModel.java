/*
 * Sends an image file to the Baidu handwriting OCR service and turns the recognized lines into one
 * text block published through LiveData. recognize creates the LiveData on first use, starts the
 * request and returns the LiveData at once. The SDK callback hands the response to a pool thread,
 * where handleResult reads each line's text and box and spliceCharacter joins the lines, adding
 * tab indents and line breaks based on how the boxes sit relative to each other. Every outcome,
 * including failures and the no-text case, is posted as a single String.
 */
package com.garteto.scanner.module.word_recognition;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.garteto.scanner.module.word_recognition.bean.WordLocationBean;
import com.garteto.wm_common.utils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandWritingRecognizeViewModel extends AndroidViewModel {

    /**
     * Created on the first recognize call and reused by later calls. handleError, handleResult and
     * spliceCharacter post into it, so they must only run after recognize has created it.
     */
    private MutableLiveData<String> mutableLiveData;



    public HandWritingRecognizeViewModel(Application application) {
        super(application);

    }


    private void handleError(OCRError error) {
        mutableLiveData.postValue("手写字体检测失败，" + error.getMessage());

    }

    private void handleResult(final OcrResponseResult result) {
        if (result == null || result.getJsonRes() == null) {
            mutableLiveData.postValue("手写字体检测失败");
            return;
        }
        try {
            List<WordLocationBean> characterList = new ArrayList<>();
            StringBuffer stringBuffer = new StringBuffer();
            JSONObject jsonObject;
            jsonObject = new JSONObject(result.getJsonRes());
            // words_result holds one entry per recognized line. getJSONArray throws when the key
            // is missing, and the catch below turns that into a failure message.
            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
            characterList.clear();
            if (jsonArray.length() == 0) {
                stringBuffer.append("没有检测到手写字体"+" , "+"请确保手写体笔画清晰完整！");
                mutableLiveData.postValue(stringBuffer.toString());
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                WordLocationBean characterLoc = new WordLocationBean();
                // For the first line, top is absolute. For later lines it is the gap from the
                // previous line's top, so tops 40 and 95 give 40 and then 55. spliceCharacter
                // never reads top.
                characterLoc.top = i == 0 ? jsonArray.getJSONObject(i).getJSONObject("location").optInt("top") : jsonArray.getJSONObject(i).getJSONObject("location").optInt("top") - jsonArray.getJSONObject(i - 1).getJSONObject("location").optInt("top");
                characterLoc.left = jsonArray.getJSONObject(i).getJSONObject("location").optInt("left");
                characterLoc.width = jsonArray.getJSONObject(i).getJSONObject("location").optInt("width");
                characterLoc.height = jsonArray.getJSONObject(i).getJSONObject("location").optInt("height");
                characterLoc.words = jsonArray.getJSONObject(i).optString("words");
                // Average width of one character in this line, as a float. For example, width 120
                // with four characters gives 30.0. An empty words string divides by zero in float
                // arithmetic, which gives Infinity or NaN rather than an exception.
                characterLoc.characterSize = characterLoc.width / Float.valueOf(characterLoc.words.length());
                characterList.add(characterLoc);
            }
            spliceCharacter(stringBuffer,characterList);
        } catch (Exception e) {
            mutableLiveData.postValue("手写字体检测失败，" + e.getMessage());
        }
    }


    private void recHandwriting(final String filePath) {
        //图片参数
        OcrRequestParams param = new OcrRequestParams();
        //图片路径
        param.setImageFile(new File(filePath));
        //实例化
        OCR.getInstance(getApplication()).recognizeHandwriting(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(final OcrResponseResult result) {
                // Parsing runs on the ThreadPoolManager pool instead of the SDK callback thread.
                // postValue lets that background work publish to observers.
                ThreadPoolManager.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result);
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                // Runs on whatever thread the SDK uses for callbacks, which is allowed because
                // postValue may be called from any thread.
                handleError(error);
            }
        });
    }

    /**
     *
     * 拼接识别到的手写字体
     *
     * characterList 识别到的字符集合
     */

    private void spliceCharacter(StringBuffer stringBuffer,List<WordLocationBean> characterList){
        // Each line is compared with a neighbour, measured in its own characterSize. A left offset
        // of at least 1.2 characters adds four tabs of indentation, and a width drop of at least 2
        // characters adds a line break. Int differences divided by a float give float division.
        // For example, left 100 against a next left of 40 with size 30 gives 2.0, so the line is
        // indented.
        for(int i=0;i<characterList.size();i++){
            if(i==0){
                if(characterList.size()>1){
                    stringBuffer.append((characterList.get(i).left - characterList.get(i+1).left) / characterList.get(i).characterSize < Float.valueOf(1.2f) ? characterList.get(i).words : "\t"+"\t"+"\t"+"\t"+ characterList.get(i).words);
                    // For the first line only, a next line wider by 2 or more characters ends this
                    // line with a newline. For example, widths 60 and 150 with size 30 give 3.0.
                    stringBuffer.append((characterList.get(i+1).width - characterList.get(i).width) / characterList.get(i).characterSize < Float.valueOf(2.0f) ? "" : "\n");
                }else{
                    stringBuffer.append(characterList.get(i).words);
                }
            }else if(i==characterList.size()-1){
                // The last line uses the absolute left difference from the previous line. For
                // example, left 50 against 40 with size 20 gives 0.5, so it is joined without a
                // break.
                stringBuffer.append(Math.abs(characterList.get(i).left - characterList.get(i - 1).left) / characterList.get(i).characterSize < Float.valueOf(1.2f) ? characterList.get(i).words : "\n"+"\t"+"\t"+"\t"+"\t"+ characterList.get(i).words);
            }else{
                stringBuffer.append((characterList.get(i).left - characterList.get(i + 1).left) / characterList.get(i).characterSize < Float.valueOf(1.2f) ? characterList.get(i).words : "\n"+"\t"+"\t"+"\t"+"\t"+characterList.get(i).words);
                // Middle lines compare the previous line's width with their own. A drop of at
                // least 2 characters adds a newline after this line.
                stringBuffer.append((characterList.get(i - 1).width - characterList.get(i).width) / characterList.get(i).characterSize < Float.valueOf(2.0f) ? "" : "\n");
            }
        }

        mutableLiveData.postValue(stringBuffer.toString());

    }



    /**
     * Each call starts a new request but returns the same LiveData, so observers see the results
     * of successive calls in turn.
     */
    public MutableLiveData<String> recognize(String filePath) {
        if(mutableLiveData == null){

            mutableLiveData = new MutableLiveData<>();

        }
        recHandwriting(filePath);
        return mutableLiveData;
    }

}
