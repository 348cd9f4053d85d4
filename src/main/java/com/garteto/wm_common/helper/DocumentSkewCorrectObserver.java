/*
 * Runs document edge detection and perspective correction on a bitmap through the ML document skew
 * correction analyzer, tied to an Android Lifecycle. The constructor registers the object as an
 * observer. executeDocumentSkewCorrect creates the analyzer once, runs corner detection, clamps
 * the four corners into the image and reports them; unless only points were asked for, it then
 * passes them to toCrop for the corrected bitmap. Every listener callback is gated on the
 * lifecycle being RESUMED, so results arriving in any other state are dropped. On destroy the
 * analyzer is stopped and the observer unregisters itself.
 */
package com.garteto.wm_common.helper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;
import com.garteto.wm_common.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 检测角点，裁切图片 协助设置 LifecycleOwner = getViewLifecycleOwner() 释放  MLDocumentSkewCorrectionAnalyzer
 * <p>
 * 如果也想在加入生命周期回调，那么在生命周期开始调用addObserver（this）,到生命周期的结束点，释放 removeObserver（this）
 * 在当前类调用将会失去效果，这仅仅针对的是 analyzer 的释放。
 * <p>
 * 调用executeDocumentSkewCorrect 需要在生命周期开启时调用，生命周期结束时自动close
 * <p>
 * 核心API : executeDocumentSkewCorrect
 */
public class DocumentSkewCorrectObserver implements LifecycleObserver {

    /**
     * Created lazily by the first executeDocumentSkewCorrect call and reused by later calls and by
     * toCrop, which needs it to be already set.
     */
    private MLDocumentSkewCorrectionAnalyzer analyzer;

    /**
     * Kept both to gate callbacks in atLastResume and to unregister in onDestroy.
     */
    private Lifecycle lifecycle;

    /**
     * Clamps point1 in place to 0..point.x and 0..point.y, where point holds the bitmap width and
     * height. For a 1000x800 bitmap, (-5, 900) becomes (0, 800), because max(0,-5)=0 and
     * min(800,900)=800.
     */
    public static void checkPoint(Point point, Point point1) {
        point1.x = Math.min(point.x, Math.max(0, point1.x));
        point1.y = Math.min(point.y, Math.max(0, point1.y));
    }

    public DocumentSkewCorrectObserver(Lifecycle lifecycle1) {
        this.lifecycle = lifecycle1;
        // Registering here means ON_DESTROY reaches onDestroy without the caller adding the
        // observer again.
        lifecycle1.addObserver(this);
    }

    private boolean atLastResume() {
        if (lifecycle != null) {
            // RESUMED is the highest Lifecycle state, so this is true only while resumed;
            // callbacks are skipped while the lifecycle is paused, stopped or destroyed.
            return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return false;
    }

    /**
     * Reuses the MLFrame from detection and the four clamped vertexes. The analyzer must already
     * exist, which the detection path guarantees.
     */
    private void toCrop(List<Point> vertexes, MLFrame mlFrame, DocumentSkewCorrectListener skewCorrectListener) throws Throwable {
        MLDocumentSkewCorrectionCoordinateInput coordinate = new MLDocumentSkewCorrectionCoordinateInput(vertexes);
        //调用文档矫正接口
        Task<MLDocumentSkewCorrectionResult> correctTask = analyzer.asyncDocumentSkewCorrect(mlFrame, coordinate);
        correctTask.addOnSuccessListener(new OnSuccessListener<MLDocumentSkewCorrectionResult>() {
            @Override
            public void onSuccess(MLDocumentSkewCorrectionResult mlDocumentSkewCorrectionResult) {
                //处理成功
                Bitmap corrected = mlDocumentSkewCorrectionResult.getCorrected();
                // The corrected bitmap reaches the listener only while resumed; otherwise it is
                // neither delivered nor recycled here.
                if (atLastResume() && skewCorrectListener != null && mlDocumentSkewCorrectionResult != null) {
                    skewCorrectListener.onSuccess(corrected);
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 处理失败
                if (atLastResume() && skewCorrectListener != null) {
                    skewCorrectListener.onFailure(e);
                }
            }
        });
    }

    /**
     * 边缘识别，透视变换(lifecycle RESUME 时回调，DESTROY 关闭）
     *
     * @param bitmap                  需要调整边缘的图片
     * @param documentSkewCorrectListener    回调 {@link DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener} 作为最后的回调大本营
     */
    public void executeDocumentSkewCorrect(Bitmap bitmap, DocumentSkewCorrectListener documentSkewCorrectListener) {
        // Passes true, so this overload reports only the detected corners and never produces a
        // corrected bitmap.
        executeDocumentSkewCorrect(bitmap, true, documentSkewCorrectListener);
    }

    /**
     * 边缘识别，透视变换(lifecycle RESUME 时回调，DESTROY 关闭）
     *
     * @param bitmap                  需要调整边缘的图片
     * @param detectPointsOnly        为true是，只回调检测点 {@link  DocumentSkewCorrectListener#onDetectPoints(List)}
     * @param documentSkewCorrectListener    回调 {@link DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener} 作为最后的回调大本营
     */
    public void executeDocumentSkewCorrect(final Bitmap bitmap, boolean detectPointsOnly,
                                           DocumentSkewCorrectListener documentSkewCorrectListener) {
        // A null bitmap, including one that failed to decode in the path overloads, becomes a
        // failure callback instead of reaching MLFrame.fromBitmap.
        if (bitmap == null) {
            if(atLastResume() && documentSkewCorrectListener != null ) {
                documentSkewCorrectListener.onFailure(new Exception("bitmap must be not null"));
            }
            return;
        }
        try {
            // 首次注册服务
            if (analyzer == null) {
                //初始化配置器
                MLDocumentSkewCorrectionAnalyzerSetting setting =
                        new MLDocumentSkewCorrectionAnalyzerSetting.Factory()
                                .create();
                //获取文档矫正检测器实例
                analyzer =
                        MLDocumentSkewCorrectionAnalyzerFactory.getInstance()
                                .getDocumentSkewCorrectionAnalyzer(setting);
            }

            // The same frame is kept for the later correction call.
            MLFrame mlFrame = MLFrame.fromBitmap(bitmap);
            //执行角点检测
            Task<MLDocumentSkewDetectResult> detectTask = analyzer.asyncDocumentSkewDetect(mlFrame);
            detectTask
                    .addOnSuccessListener(new OnSuccessListener<MLDocumentSkewDetectResult>() {
                        @Override
                        public void onSuccess(MLDocumentSkewDetectResult detectResult) {
                            //处理成功
                            if (detectResult != null && detectResult.getResultCode() == 0) {
                                // Reached only when the result code is 0. Any other code, or a
                                // null result, goes to the fixed failure message below.
                                Point leftTopPosition = detectResult.getLeftTopPosition();
                                Point rightTopPosition = detectResult.getRightTopPosition();
                                Point leftBottomPosition = detectResult.getLeftBottomPosition();
                                Point rightBottomPosition = detectResult.getRightBottomPosition();

                                // 进行一次输入校验
                                Point bitmapPoint = new Point(bitmap.getWidth(), bitmap.getHeight());
                                // Each corner is clamped on its own and null corners are skipped,
                                // so the list below can still hold null entries.
                                if (leftTopPosition != null) {
                                    checkPoint(bitmapPoint, leftTopPosition);
                                }
                                if (rightTopPosition != null) {
                                    checkPoint(bitmapPoint, rightTopPosition);
                                }
                                if (rightBottomPosition != null) {
                                    checkPoint(bitmapPoint, rightBottomPosition);
                                }
                                if (leftBottomPosition != null) {
                                    checkPoint(bitmapPoint, leftBottomPosition);
                                }

                                // 用于识别文档的顶点集
                                List<Point> vertexes = new ArrayList<>();
                                // The order is left-top, right-top, right-bottom, left-bottom,
                                // clockwise from the top left, and the correction input receives
                                // the corners in this order.
                                vertexes.add(leftTopPosition);
                                vertexes.add(rightTopPosition);
                                vertexes.add(rightBottomPosition);
                                vertexes.add(leftBottomPosition);

                                if(atLastResume()) {
                                    if (documentSkewCorrectListener != null) {
                                        // Both overloads are called each time, so a listener that
                                        // overrides both gets two calls per detection.
                                        documentSkewCorrectListener.onDetectPoints(vertexes);
                                        documentSkewCorrectListener.onDetectPoints(vertexes, bitmap);
                                    }
                                }

                                // Returns after reporting the corners, so toCrop is never reached
                                // and the analyzer does no correction work.
                                if(detectPointsOnly) {
                                    // 到这里就可以UI 展示用于了
                                    return;
                                }

                                //图片裁切，透视变换
                                try {
                                    toCrop(vertexes, mlFrame, documentSkewCorrectListener);
                                } catch (Throwable e) {
                                    // Catches a synchronous throw from building the coordinate
                                    // input or starting the correction task. Asynchronous failures
                                    // arrive through toCrop's own failure listener.
                                    if (atLastResume() && documentSkewCorrectListener != null) {
                                        documentSkewCorrectListener.onFailure(e);
                                    }
                                }

                            } else {
                                if(atLastResume()) {
                                    if(documentSkewCorrectListener != null) {
                                        documentSkewCorrectListener.onFailure(new Exception("DETECT_FAILD ResultCode = 1"));
                                    }
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if(atLastResume()) {
                                if(documentSkewCorrectListener != null) {
                                    documentSkewCorrectListener.onFailure(e);
                                }
                            }
                        }
                    });
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            // Only an UnsatisfiedLinkError or a NullPointerException thrown while creating the
            // analyzer or starting detection is turned into a callback; any other throwable
            // propagates to the caller.
            if (atLastResume() && documentSkewCorrectListener != null) {
                documentSkewCorrectListener.onFailure(unsatisfiedLinkError);
            }
        } catch (NullPointerException e) {
            if (atLastResume() && documentSkewCorrectListener != null) {
                documentSkewCorrectListener.onFailure(e);
            }
        }
    }

    public void executeDocumentSkewCorrect(String imagePath, DocumentSkewCorrectListener documentSkewCorrectListener) {
        Bitmap decodeBitmapFromFilePath = null;
        try {
            // Requests 1920 by 1920 from BitmapUtil. A decode exception is swallowed and leaves
            // the bitmap null, which the bitmap overload then reports as a failure.
            decodeBitmapFromFilePath = BitmapUtil.decodeBitmapFromFilePath(imagePath, 1920, 1920);
        }catch (Exception e) {

        }
        // Also forces detectPointsOnly to true, matching the two-argument bitmap overload.
        executeDocumentSkewCorrect(decodeBitmapFromFilePath, true, documentSkewCorrectListener);
    }

    /**
     * 边缘识别，透视变换(lifecycle RESUME 时回调，DESTROY 关闭）
     *
     * @param imagePath          需要调整边缘的图片
     * @param detectPointsOnly        为true是，只回调检测点 {@link  DocumentSkewCorrectListener#onDetectPoints(List)}
     * @param documentSkewCorrectListener    回调 {@link DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener} 作为最后的回调大本营
     */
    public void executeDocumentSkewCorrect(String imagePath,boolean detectPointsOnly,
                                           DocumentSkewCorrectListener documentSkewCorrectListener) {
        Bitmap decodeBitmapFromFilePath = null;
        try {
            decodeBitmapFromFilePath = BitmapUtil.decodeBitmapFromFilePath(imagePath, 1920, 1920);
        }catch (Exception e){

        }
        executeDocumentSkewCorrect(decodeBitmapFromFilePath, detectPointsOnly,
                documentSkewCorrectListener);
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // 释放 检测服务
        if(analyzer!= null) {
            // Errors from stop are ignored so that teardown still reaches removeObserver.
            try {
                analyzer.stop();
            } catch (Throwable e) {
            }
        }
        if(lifecycle != null) {
            lifecycle.removeObserver(DocumentSkewCorrectObserver.this);
        }
    }

    /**
     * onFailure receives detection errors, correction errors, a null bitmap, a native library load
     * error or a null pointer raised while starting.
     */
    public interface DocumentSkewCorrectListener {
        // 识别到角点
        void onDetectPoints(List<Point> vertexes);

        // 识别到角点
        void onDetectPoints(List<Point> vertexes, Bitmap bitmap);

        // 透视变化成功
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable throwable);
    }



    /**
     * No-op implementation, so callers override only the callbacks they need.
     */
    public static class SimpleDocumentSkewCorrectListener implements DocumentSkewCorrectListener {

        @Override
        public void onDetectPoints(List<Point> vertexes) {

        }

        @Override
        public void onDetectPoints(List<Point> vertexes, Bitmap bitmap) {
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
        }

        @Override
        public void onFailure(Throwable throwable) {

        }
    }
}
