/*
 * Runs the image work of an exam-paper screen off the main thread and returns results through
 * LiveData. Each public method creates a fresh MutableLiveData, posts a task to ThreadPoolManager
 * and returns the LiveData at once; the task later posts either a result or null, so observers
 * must treat null as failure. The bitmap-saving methods write a JPEG to a path from PaperUtils,
 * then post a scaled decode of it, its path, or a PDF built from it. removeHr either decodes a
 * given file or sends the bitmap to a remote service, and falls back to local FilterHelper.enhance
 * when the request or its response is unusable.
 */
package com.garteto.exam_paper_handling;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garteto.wm_common.bean.GenerateImageFuncType;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.ImageNameGenerateUtils;
import com.garteto.wm_common.utils.MD5;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.wm.common.util.NetUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExamPaperViewModel extends AndroidViewModel {
    //读取bitmap时压缩到的最大宽高
    private static final int BITMAP_MAX_WIDTH = 2160;
    /**
     * Together with the width limit, this bounds every decode in bitmapFrom(String) and in the
     * file branch of removeHr.
     */
    private static final int BITMAP_MAX_HEIGHT = 3840;

    public ExamPaperViewModel(Application application) {
        super(application);
    }

    /**
     * Local fallback for removeHr: runs FilterHelper.enhance on a pool thread and posts its
     * result. It catches Throwable rather than Exception, so even an Error such as running out of
     * memory ends with null posted and the observer is not left waiting.
     */
    private void removeHr_Enhance(MutableLiveData<Bitmap> mutableLiveData, Bitmap bitmap) {
        ThreadPoolManager.post(() -> {
            try {
                Bitmap result = FilterHelper.enhance(bitmap);
                mutableLiveData.postValue(result);
            } catch (Throwable e) {
                e.printStackTrace();
                mutableLiveData.postValue(null);
            }
        });
    }

    /**
     * 给定的bitmap转成单独的一个文件，并给新文件生成一个等比例缩放的bitmap返回
     *
     * @param bitmap bitmap
     * @return 缩放之后的bitmap
     */
    public LiveData<Bitmap> bitmapFrom(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The LiveData is returned before the task runs; its value arrives later through
        // postValue, which hands it to the main thread.
        final MutableLiveData<Bitmap> data = new MutableLiveData<>();
        ThreadPoolManager.post(() -> {
            // The stream is opened apart from the try-with-resources below, so a failure to create
            // the temp file is reported on its own and nothing needs closing.
            FileOutputStream fos;
            File imageFile;
            try {
                imageFile = PaperUtils.generateTmpImageFile();
                fos = new FileOutputStream(imageFile);
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            // Passing the opened stream into try-with-resources closes it even when compress
            // throws; quality 100 keeps the temp copy as close to the input as JPEG allows.
            try (FileOutputStream fos1 = fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
                fos1.flush();
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            //返回最大宽高的值的图片给view显示
            try {
                // Decoding back from the written file, rather than scaling the bitmap in memory,
                // lets BitmapUtil bound the result by maxWidth and maxHeight.
                data.postValue(BitmapUtil.decodeBitmapFromFilePath(imageFile.getAbsolutePath(), maxWidth, maxHeight));
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    /**
     * Decodes an existing file within the class's size limits; if decoding throws, null is posted.
     */
    public LiveData<Bitmap> bitmapFrom(String fileAbsoultPath) {
        final MutableLiveData<Bitmap> data = new MutableLiveData<>();
        ThreadPoolManager.post(() -> {
            try {
                data.postValue(BitmapUtil.decodeBitmapFromFilePath(fileAbsoultPath, BITMAP_MAX_WIDTH, BITMAP_MAX_HEIGHT));
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    public LiveData<Integer> fetchUsableExportTimes() {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        return data;
    }

    /**
     * Saves the bitmap as a quality-90 JPEG in a new temp file and posts its absolute path; null
     * means the file could not be created or written.
     */
    public LiveData<String> fromBitmap(Bitmap bitmap) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ThreadPoolManager.post(() -> {
            FileOutputStream fos;
            File file;
            try {
                file = PaperUtils.generateTmpImageFile();
                fos = new FileOutputStream(file);
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            try (FileOutputStream fos1 = fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos1);
                fos1.flush();
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            try {
                data.postValue(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    /**
     * Same steps as the one-argument form, but the target is fileName plus .jpg in the export
     * image directory, so FileOutputStream truncates and overwrites any file already there.
     */
    public LiveData<String> fromBitmap(Bitmap bitmap, String fileName) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ThreadPoolManager.post(() -> {
            FileOutputStream fos;
            File file;
            try {
                file = PaperUtils.generateExportImageFile(fileName);
                fos = new FileOutputStream(file);
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            try (FileOutputStream fos1 = fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos1);
                fos1.flush();
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            try {
                data.postValue(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    /**
     * Works in two stages: the bitmap is first saved as a temp JPEG, then that file's path is
     * passed to PdfUtils.createPdf as a one-element list. A failure in either stage posts null.
     */
    public LiveData<String> generatePdf(Bitmap bitmap, String fileName) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ThreadPoolManager.post(() -> {
            FileOutputStream fos;
            File imageFile1;
            //1 转成图片
            try {
                imageFile1 = PaperUtils.generateTmpImageFile();
                fos = new FileOutputStream(imageFile1);
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            try (FileOutputStream fos1 = fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos1);
                fos1.flush();
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
                return;
            }
            //2 图片转pdf
            try {
                File file = PaperUtils.generateExportPdfFile(fileName);
                // Deleting an older PDF of the same name first means the exists check after
                // createPdf reflects this run and not a leftover file.
                if (file.exists()) {
                    file.delete();
                }
                PdfUtils.createPdf(file, Arrays.asList(imageFile1.getAbsolutePath()));
                if (file.exists()) {
                    data.postValue(file.getAbsolutePath());
                } else {
                    data.postValue(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }


    /**
     * With a non-empty abspath the result is that file decoded within the size limits, and no
     * request is made. If that decode throws, the method calls itself with a null path and so
     * takes the service branch below.
     */
    public LiveData<Bitmap> removeHr(Bitmap originalBitmap, String abspath) {
        MutableLiveData<Bitmap> mutableLiveData = new MutableLiveData<>();
        boolean abspathEmpty = TextUtils.isEmpty(abspath);
        if (!abspathEmpty) {
            ThreadPoolManager.post(() -> {
                try {
                    Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(abspath, BITMAP_MAX_WIDTH, BITMAP_MAX_HEIGHT);
                    mutableLiveData.postValue(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    LiveData<Bitmap> fallback = removeHr(originalBitmap, null);
                    // observeForever must be called on the main thread, hence the Handler on the
                    // main looper; each value of the fallback is copied into the LiveData already
                    // returned to the caller.
                    new Handler(Looper.getMainLooper()).post(() -> fallback.observeForever(mutableLiveData::setValue));
                }
            });
            return mutableLiveData;
        }
        try {
            //请求服务擦除笔迹
            Map<String, String> hJson = new HashMap<>();
            // The headers carry the current time in milliseconds and an MD5 of that time joined
            // with a fixed salt, so the signature changes with each request's timestamp.
            String time = String.valueOf(System.currentTimeMillis());
            hJson.put("time", time);
            hJson.put("sign", MD5.md5(time + "YOUR_SIGN_SALT"));

            Map<String, Object> json = new HashMap<>();
            json.put("imageName", ImageNameGenerateUtils.generateUploadImageName(GenerateImageFuncType.FUNC_SJHY));
            // The image travels as base64 text inside the JSON body, together with a generated
            // image name and the platform type.
            json.put("img", BitmapUtil.getBase64(originalBitmap));
            json.put("platformType", "android");
            AnalysisUtil.onPageAnalysisEvent("paper_erase_hw", "request");

            // Timeout is 30 * 1000 = 30000 ms. onError, an empty body, a code other than 200 and a
            // missing image all end in removeHr_Enhance.
            NetUtil.post(OutsideServerSetting.url("https://paper-service.example/api/paper_erase_hw"),
                    30 * 1000, hJson, json,
                    new NetUtil.Callback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(String error) {
                            removeHr_Enhance(mutableLiveData, originalBitmap);
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (TextUtils.isEmpty(data)) {
                                removeHr_Enhance(mutableLiveData, originalBitmap);
                                return;
                            }
                            JSONObject jResult = JSON.parseObject(data);
                            int code = (int) jResult.get("code");
                            Object base64Image = jResult.get("base64Image");
                            // The service image is used only when code is 200 and base64Image is
                            // present and not empty as text; the JPEG data-URI prefix is stripped
                            // so only the base64 payload reaches the decoder.
                            if (code == 200 && !(base64Image == null || TextUtils.isEmpty(base64Image.toString()))) {
                                Bitmap bitmap1 = BitmapUtil.base64ToBitmap(base64Image.toString()
                                        .replace("data:image/jpeg;base64,", ""));
                                mutableLiveData.postValue(bitmap1);
                            } else {
                                // The failing code is recorded for analytics before the local
                                // fallback runs.
                                AnalysisUtil.onPageAnalysisEvent("paper_erase_hw_error", String.valueOf(code));
                                removeHr_Enhance(mutableLiveData, originalBitmap);
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building the request, such as encoding the bitmap, also fall back
            // to local enhancement.
            e.printStackTrace();
            removeHr_Enhance(mutableLiveData, originalBitmap);
        }
        return mutableLiveData;
    }
}
