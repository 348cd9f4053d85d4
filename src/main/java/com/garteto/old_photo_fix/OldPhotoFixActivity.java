/*
 * Screen where the user picks repair options for an old photo (enhance, colourize, scratch
 * removal), sends the image to remote processing and opens a preview of the result. ARouter
 * injection supplies the source path. onOldPhotoFixClick reads the image bounds and checks the
 * aspect ratio when colourizing. It then calls compressImageSize, either directly or through
 * handleHdPreview, with a long-side limit of 1280, 800 or 500 pixels. compressImageSize may save a
 * downscaled copy and swap it into oldPhotoPath, then calls handleColourize or handleHd. Those try
 * CommitPicUtils with engine 3 first, fall back to engine 1 and sometimes chain into
 * handleScratch. Each CommitPicUtils callback ends in gotoPreview, restoreFailure or a further
 * processing step.
 */
package com.garteto.old_photo_fix;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.garteto.old_photo_fix.bean.FixType;
import com.garteto.old_photo_fix.utils.CommitPicUtils;
import com.garteto.old_photo_fix.utils.ImgBase64Util;
import com.garteto.wm_common.broadcast.FinishBroadcast;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.obmeren.lib_base.log.L;

import java.io.File;

import org.opencv.core.Mat;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 老照片修复
 */
public class OldPhotoFixActivity extends AppCompatActivity {
    /**
     * Shows the source image, loaded with Glide from sourceImagePath in onCreate.
     */
    private ImageView ivSource;
    /**
     * Receiver registered for the local "finshme" action in onCreate and unregistered in
     * onDestroy.
     */
    private FinishBroadcast myBroadcast;
    /**
     * Filled from the launching intent's "bitmapFile" extra by the generated ARouter injector,
     * which writes the field directly; the shown code never reassigns it.
     */
    public String sourceImagePath;
    /**
     * This is the path actually sent for processing. It starts as sourceImagePath and is replaced
     * by the downscaled copy whenever compressImageSize saves one. Each fix attempt on this screen
     * resets it to sourceImagePath first.
     */
    private String oldPhotoPath;
    /**
     * Created on the first fix attempt and reused by later ones; closed by gotoPreview, by
     * restoreFailure, or by the aspect ratio check in onOldPhotoFixClick.
     */
    private LoadingDialog loadingDialog;
    private Mat originMat;
    /**
     * Selected repair options; onCreate starts with only enhance on. The click handlers keep
     * scratch removal off whenever enhance is off, so the branches in handleColourize and
     * handleHdPreview never see scratch without enhance.
     */
    private FixType fixType = new FixType();
    /**
     * Option buttons whose selected state mirrors fixType; the enhance and scratch handlers also
     * update the other button when they change a linked flag.
     */
    TextView tvHdFix;
    TextView tvColourFix;
    TextView tvScratchFix;

    //===========================================================================================指定采样率
    /**
     * 指定采样率
     * 获取采样率
     *
     * @param options 采样率参数
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return 采样率大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Works from the bounds already stored in options, so a bounds-only decode must have
        // filled outWidth and outHeight before this is called.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within the requested size in both directions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubles the sample size while both halved sides, divided by it, still reach the
            // request, so the decoded bitmap stays at least as large as the target. For 4000x3000
            // and a 1280x960 target the halves are 2000 and 1500: 1 passes and becomes 2, then
            // 1000 and 750 fall short, giving 2.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                //不能超过容器的大小
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    /**
     * 指定大小压缩图片
     * @param width 真实宽度
     * @param height 真实高度
     * @param options BitmapFactory 生成的
     * @param oldRestoreFile 目标路径
     * @param limitSize 限制尺寸
     * @param isColourize 是否着色
     */
    private void compressImageSize(int width,int height, BitmapFactory. Options options, final File oldRestoreFile, int limitSize, final boolean isColourize) {
        // Only the long side decides whether resizing happens; an image at or below limitSize goes
        // straight to processing with oldPhotoPath unchanged.
        int imgLongSize = Math.max(width, height);
        L.e("hd-width:" + width + "height:" + height);
        if (imgLongSize > limitSize) {//超出长边上限
            int targetWidth;
            int targetHeight;
            // Ratio by which the long side must shrink; the short side is divided by the same
            // ratio to keep the aspect. For 4000x3000 with a limit of 1280 the ratio is 3.125, so
            // the target becomes 1280x960.
            float temp = imgLongSize / (limitSize * 1f);
            if (width > height) {
                targetHeight = (int) (height / temp);
                targetWidth = limitSize;
            } else if (width == height) {
                targetWidth = targetHeight = limitSize;
            } else {
                targetWidth = (int) (width / temp);
                targetHeight = limitSize;
            }
            // Relies on options still holding the caller's bounds. Turning inJustDecodeBounds off
            // makes the next call return real pixels, read from oldPhotoPath, which the caller has
            // just reset to the source file.
            options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
            options.inJustDecodeBounds =false;
            Bitmap bitmap = BitmapFactory.decodeFile(oldPhotoPath,options);

            L.e("before-"+width +"-"+height);
            L.e("after-"+bitmap.getWidth() +"-"+bitmap.getHeight());

            // Power-of-two sampling only gets near the target, so the decoded size is checked
            // again; the 4000x3000 example decodes at 2000x1500, still over 1280.
            int bwidth = bitmap.getWidth();
            int bheight = bitmap.getHeight();
            int imgLongSize2 = Math.max(bwidth, bheight);

            // Scales the long side exactly to limitSize and the short side by the same ratio;
            // continuing the example, 2000x1500 gives a ratio of 1.5625 and a 1280x960 bitmap.
            if (imgLongSize2 > limitSize) {//采样后仍超出长边上限
                int imgShortSize;
                float temp2 = imgLongSize2 / (limitSize * 1f);
                Bitmap scaledBitmap;
                if (bwidth > bheight) {
                    imgShortSize = (int) (bheight / temp2);
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, limitSize, imgShortSize, true);
                } else if (width == height) {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, limitSize, limitSize, true);
                } else {
                    imgShortSize = (int) (bwidth / temp2);
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, imgShortSize, limitSize, true);
                }

                // A null scaled bitmap ends the attempt with an error toast before anything is
                // saved.
                if (scaledBitmap == null) {//压缩出错
                    restoreFailure("修复图片失败-0001");
                    return;
                }
                // The save listener decides what follows: on success the saved copy replaces
                // oldPhotoPath and is passed on for processing; on failure the attempt ends with a
                // toast.
                SaveUtils.toSaveJpegHD(scaledBitmap, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveFailure() {
                        super.onSaveFailure();
                        restoreFailure("修复图片失败-001");
                    }

                    @Override
                    public void onSaveSuccess(String path) {
                        super.onSaveSuccess(path);
                        oldPhotoPath = path;
                        if (isColourize){
                            handleColourize(oldPhotoPath,oldRestoreFile);
                        }else {
                            handleHd(oldPhotoPath,oldRestoreFile);
                        }
                    }
                });
            }else {
                // Sampling alone brought the long side within the limit, so the decoded bitmap is
                // saved without further scaling.
                SaveUtils.toSaveJpegHD(bitmap, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveFailure() {
                        super.onSaveFailure();
                        restoreFailure("修复图片失败-002");
                    }

                    @Override
                    public void onSaveSuccess(String path) {
                        super.onSaveSuccess(path);
                        oldPhotoPath = path;
                        if (isColourize){
                            handleColourize(oldPhotoPath,oldRestoreFile);
                        }else {
                            handleHd(oldPhotoPath,oldRestoreFile);
                        }
                    }
                });
            }
        } else if (isColourize) {
            handleColourize(oldPhotoPath, oldRestoreFile);
        } else {
            handleHd(oldPhotoPath, oldRestoreFile);
        }
    }

    /**
     * Compresses the file at path into dirPath with Luban, skipping files of 1536 KB or less and
     * any empty or .gif path; the listener callbacks leave the result unused.
     */
    private void compressImg(String path, String dirPath) {
        //压缩
        Luban.with(this)
                .load(path)
                .ignoreBy(1536)//1536K不会有体积差
                .setTargetDir(dirPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false keeps the path out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();

    }

    /**
     * 跳到预览界面
     *
     * @param originPicPath
     * @param path
     */
    private void gotoPreview(String originPicPath, String path) {
        // Records the success event, closes the loading dialog and opens the preview route. It
        // passes the original under "bitmapFile" and the repaired file under "restore_path".
        // Callers pass the possibly downscaled copy as the original, and some have already tracked
        // their own tagged success event.
        TrackHelper.track("lzpxf_success");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ARouter.getInstance().build("/old_restore/preview/")
                .withString("bitmapFile", originPicPath)
                .withString("restore_path", path)
                .navigation(this);
    }

    /**
     * 开始着色处理
     *
     * @param oldPhotoPath
     * @param oldRestoreFile
     */
    private void handleColourize(final String oldPhotoPath, final File oldRestoreFile) {//着色预处理
        // All three options: engine 3's combined enhance-and-colourize handles the whole job and
        // its output is previewed directly. If engine 3 reports failure or error, engine 1 makes
        // the same call and its output then goes through handleScratch.
        if (fixType.isTypeScratch() && fixType.isTypeColour() && fixType.isTypeHd()) {
            // The intermediate result gets its own file, so oldRestoreFile stays free for the
            // final output that handleScratch writes.
            final File oldRestoreFileAll = new File(HDUtil. oldRestoreDir, IdGenerator.getFileId() + ".jpg");
            CommitPicUtils.getInstance().setEngine(3).enhanceAndColourize(new CommitPicUtils.EnhanceColourizeListener() {
                @Override
                public void onSuccess(String imgBase64, String point) {
                    // Results arrive as base64 text and are written to disk before use; a failed
                    // write ends the attempt with its own error code.
                    boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFileAll);
                    if (ret) {
                        gotoPreview(oldPhotoPath, oldRestoreFileAll.getAbsolutePath());
                    } else {
                        restoreFailure("修复图片失败-005");
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // onFailure and onError of engine 3 both lead to the same engine 1 retry; only
                    // the code shown when that retry fails differs (016 here, 017 below).
                    CommitPicUtils.getInstance().setEngine(1).enhanceAndColourize(new CommitPicUtils.EnhanceColourizeListener() {
                        @Override
                        public void onSuccess(String imgBase64, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFileAll);
                            if (ret) {
                                handleScratch(oldRestoreFileAll.getAbsolutePath(), oldRestoreFile, point);
                            } else {
                                restoreFailure("修复图片失败-011");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure("修复图片失败-016");
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, true);
                }

                @Override
                public void onError(String msg) {
                    CommitPicUtils.getInstance().setEngine(1).enhanceAndColourize(new CommitPicUtils.EnhanceColourizeListener() {
                        @Override
                        public void onSuccess(String imgBase64, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFileAll);
                            if (ret) {
                                handleScratch(oldRestoreFileAll.getAbsolutePath(), oldRestoreFile, point);
                            } else {
                                restoreFailure("修复图片失败-011");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure("修复图片失败-017");
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, true);
                }
            }, oldPhotoPath, true);

        } else if (fixType.isTypeHd() && fixType.isTypeColour()) {
            // Enhance and colourize without scratch removal: the same engine 3 then engine 1
            // fallback, but both engines' results go straight into oldRestoreFile and are
            // previewed, with false passed as the last argument.
            CommitPicUtils.getInstance().setEngine(3).enhanceAndColourize(new CommitPicUtils.EnhanceColourizeListener() {
                @Override
                public void onSuccess(String imgBase64, String point) {
                    boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFile);
                    if (ret) {
                        gotoPreview(oldPhotoPath, oldRestoreFile.getAbsolutePath());
                    } else {
                        restoreFailure("修复图片失败-004");
                    }
                }

                @Override
                public void onFailure(String msg) {
                    CommitPicUtils.getInstance().setEngine(1).enhanceAndColourize(new CommitPicUtils.EnhanceColourizeListener() {
                        @Override
                        public void onSuccess(String imgBase64, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFile);
                            if (ret) {
                                gotoPreview(oldPhotoPath, oldRestoreFile.getAbsolutePath());
                            } else {
                                restoreFailure("修复图片失败-011");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure("修复图片失败-010");
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, false);
                }

                @Override
                public void onError(String msg) {
                    CommitPicUtils.getInstance().setEngine(1).enhanceAndColourize(new CommitPicUtils.EnhanceColourizeListener() {
                        @Override
                        public void onSuccess(String imgBase64, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFile);
                            if (ret) {
                                gotoPreview(oldPhotoPath, oldRestoreFile.getAbsolutePath());
                            } else {
                                restoreFailure("修复图片失败-011");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure("修复图片失败-010");
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, false);
                }
            }, oldPhotoPath, false);

        } else if (fixType.isTypeColour()) {//单着色
            // Colourize only: a single colourize call with no engine choice or fallback; failure
            // and error messages are shown as received.
            CommitPicUtils.getInstance().colourize(new CommitPicUtils.ColourizeListener() {
                @Override
                public void onSuccess(String imgBase64) {
                    boolean ret = ImgBase64Util.base64ToFile(imgBase64, oldRestoreFile);
                    if (ret) {
                        gotoPreview(oldPhotoPath, oldRestoreFile.getAbsolutePath());
                    } else {
                        restoreFailure("修复图片失败-003");
                    }
                }

                @Override
                public void onFailure(String msg) {
                    restoreFailure(msg);
                }

                @Override
                public void onError(String msg) {
                    restoreFailure(msg);
                }
            }, oldPhotoPath, false);
        }
    }

    /**
     * 开始增强处理
     *
     * @param oldPhotoPath
     * @param oldRestoreFinal
     */
    private void handleHd(final String oldPhotoPath, final File oldRestoreFinal) {
        // Target for base64 results, named with a fresh id and the input file's extension; engine
        // 3 results skip it because they arrive as a path.
        final File oldRestoreFileHd = new File(HDUtil. oldRestoreDir, IdGenerator.getFileId() + "." + FileUtils.getFileExtension(oldPhotoPath));
        // Enhance with scratch removal: engine 3 alone does the whole job. On its failure or
        // error, engine 1 enhances and handleScratch then removes scratches from the written file.
        if (fixType.isTypeScratch()) {//增强+去斑点
            CommitPicUtils.getInstance().setEngine(3).definitionEnhance(new CommitPicUtils.EnhanceListener() {
                @Override
                public void onSuccess(String path, String point) {
                    // The engine is read back from CommitPicUtils when the callback runs. With
                    // engine 3 the callback's value is used as the result path directly; otherwise
                    // it is base64 that is written to oldRestoreFileHd first.
                    if (CommitPicUtils.getInstance().getEngine() == 3) {
                        TrackHelper.track("lzpxf_success","scratch");
                        gotoPreview(oldPhotoPath, path);
                    } else {
                        boolean ret = ImgBase64Util.base64ToFile(path, oldRestoreFileHd);
                        L.e("ret:" + ret);
                        if (ret) {
                            gotoPreview(oldPhotoPath, oldRestoreFileHd.getAbsolutePath());
                        } else {
                            restoreFailure("修复图片失败-007");
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The failure is tracked with a tag that differs between onFailure and
                    // onError, then engine 1 is tried.
                    TrackHelper.track("lzpxf_failure","scratch");
                    CommitPicUtils.getInstance().setEngine(1).definitionEnhance(new CommitPicUtils.EnhanceListener() {
                        @Override
                        public void onSuccess(String path, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(path, oldRestoreFileHd);
                            L.e("ret:" + ret);
                            if (ret) {
                                // Engine 1 only enhanced the image, so handleScratch turns the
                                // enhanced file into the final output.
                                handleScratch(oldRestoreFileHd.getAbsolutePath(), oldRestoreFinal, point);
                            } else {
                                restoreFailure("修复图片失败-009");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure(msg);
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, false);
                }

                @Override
                public void onError(String msg) {
                    TrackHelper.track("lzpxf_failure","scratch_net");
                    CommitPicUtils.getInstance().setEngine(1).definitionEnhance(new CommitPicUtils.EnhanceListener() {
                        @Override
                        public void onSuccess(String path, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(path, oldRestoreFileHd);
                            L.e("ret:" + ret);
                            if (ret) {
                                handleScratch(oldRestoreFileHd.getAbsolutePath(), oldRestoreFinal, point);
                            } else {
                                restoreFailure("修复图片失败-009");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure(msg);
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, false);
                }
            }, oldPhotoPath, true);

        } else {//仅增强
            // Enhance only: the same engine 3 then engine 1 fallback, but engine 1's written
            // result is previewed directly with no scratch step.
            CommitPicUtils.getInstance().setEngine(3).definitionEnhance(new CommitPicUtils.EnhanceListener() {
                @Override
                public void onSuccess(String path, String point) {
                    if (CommitPicUtils.getInstance().getEngine() == 3) {
                        TrackHelper.track("lzpxf_success","enhance");
                        gotoPreview(oldPhotoPath, path);
                    } else {
                        boolean ret = ImgBase64Util.base64ToFile(path, oldRestoreFileHd);
                        L.e("ret:" + ret);
                        if (ret) {
                            gotoPreview(oldPhotoPath, oldRestoreFileHd.getAbsolutePath());
                        } else {
                            restoreFailure("修复图片失败-006");
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    TrackHelper.track("lzpxf_failure","enhance");
                    CommitPicUtils.getInstance().setEngine(1).definitionEnhance(new CommitPicUtils.EnhanceListener() {
                        @Override
                        public void onSuccess(String path, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(path, oldRestoreFileHd);
                            L.e("ret:" + ret);
                            if (ret) {
                                gotoPreview(oldPhotoPath, oldRestoreFileHd.getAbsolutePath());
                            } else {
                                restoreFailure("修复图片失败-009");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure(msg);
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, false);
                }

                @Override
                public void onError(String msg) {
                    TrackHelper.track("lzpxf_failure","enhance_net");
                    CommitPicUtils.getInstance().setEngine(1).definitionEnhance(new CommitPicUtils.EnhanceListener() {
                        @Override
                        public void onSuccess(String path, String point) {
                            boolean ret = ImgBase64Util.base64ToFile(path, oldRestoreFileHd);
                            L.e("ret:" + ret);
                            if (ret) {
                                gotoPreview(oldPhotoPath, oldRestoreFileHd.getAbsolutePath());
                            } else {
                                restoreFailure("修复图片失败-009");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            restoreFailure(msg);
                        }

                        @Override
                        public void onError(String msg) {
                            restoreFailure(msg);
                        }
                    }, oldPhotoPath, false);
                }
            }, oldPhotoPath, false);
        }
    }

    /**
     * 预处理
     *
     * @param width
     * @param height
     * @param options
     * @param oldRestoreFile
     */
    private void handleHdPreview(int width,int height, BitmapFactory.Options options, File oldRestoreFile) {
        // Reached only when colourizing is off. Enhance alone allows a 1280 pixel long side,
        // enhance with scratch removal 500. Enhance is always on here, since the fix click returns
        // early with no option selected and scratch removal forces enhance on.
        if (fixType.isTypeHd() && !fixType.isTypeScratch()) {//仅增强
            compressImageSize(width,height,options,oldRestoreFile, 1280, false);//限制宽高为1280
        } else if ((fixType.isTypeHd() && fixType.isTypeScratch())) {
            compressImageSize(width,height,options,oldRestoreFile, 500, false);
        }
    }

    /**
     * 开始去斑点处理
     *
     * @param path
     * @param oldRestoreFinal
     * @param point
     */
    private void handleScratch(final String path, final File oldRestoreFinal, final String point) {//去斑点修复
        // Removes scratches from the intermediate file at path and writes to oldRestoreFinal. The
        // preview uses the field oldPhotoPath as the original, because this method has no
        // parameter of that name.
        CommitPicUtils.getInstance().scratchWithOcv(new CommitPicUtils.ScratchListener() {
            @Override
            public void onSuccess(String savePath) {
                gotoPreview(oldPhotoPath, savePath);
            }

            @Override
            public void onFailure(String msg) {
                restoreFailure(msg);
            }

            @Override
            public void onError(String msg) {
                restoreFailure(msg);
            }
        }, path, oldRestoreFinal);
    }

    /**
     * 处理失败
     *
     * @param msg
     */
    private void restoreFailure(String msg) {
        // Tracks the failure, closes the loading dialog if it is showing and shows msg in a short
        // toast; concatenating with an empty string displays a null msg as the text null.
        TrackHelper.track("lzpxf_failure");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads sourceImagePath, which the injector fills from the
        // intent.
        ARouter.getInstance().inject(this);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
        setContentView(R.layout.activity_old_photo_fix);
        tvHdFix = (TextView) findViewById(R.id.tv_hd_fix);
        tvColourFix = (TextView) findViewById(R.id.tv_colour_fix);
        tvScratchFix = (TextView) findViewById(R.id.tv_scratch_fix);
        ivSource = (ImageView) findViewById(R.id.iv_source);

        // Starts with enhance on and the other options off, then syncs the three buttons to match.
        fixType.setTypeHd(true);
        fixType.setTypeColour(false);
        fixType.setTypeScratch(false);
        tvHdFix.setSelected(fixType.isTypeHd());
        tvColourFix.setSelected(fixType.isTypeColour());
        tvScratchFix.setSelected(fixType.isTypeScratch());
        oldPhotoPath = sourceImagePath;
        Glide.with(this).load(sourceImagePath).into(ivSource);
        myBroadcast = new FinishBroadcast(this);
        // Listens for the local "finshme" action until onDestroy unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcast,
                new IntentFilter("finshme"));
        TrackHelper.track("old_photo_fix");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and calls CommitPicUtils' static cleanup methods before the
        // base class teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcast);
        CommitPicUtils.removeHandle();
        CommitPicUtils.removeDisposable();
        super.onDestroy();

    }

    public void onOldPhotoCloseClick(View view) {
        finish();
    }

    public void onOldPhotoExampleClick(View view) {
        startActivity(new Intent(this, OldPhotoFixExampleActivity.class));
    }

    public void onOldPhotoHdClick(View view) {
        // Turning enhance off also turns scratch removal off and deselects its button, keeping
        // scratch removal tied to enhance.
        fixType.setTypeHd(!fixType.isTypeHd());
        view.setSelected(fixType.isTypeHd());
        if (!fixType.isTypeHd() && fixType.isTypeScratch()) {
            fixType.setTypeScratch(false);
            tvScratchFix.setSelected(false);
        }
    }

    public void onOldPhotoBwColourClick(View view) {
        fixType.setTypeColour(!fixType.isTypeColour());
        view.setSelected(fixType.isTypeColour());
    }

    public void onOldPhotoScratchClick(View view) {
        // Turning scratch removal on forces enhance on; turning it off leaves enhance as it is.
        fixType.setTypeScratch(!fixType.isTypeScratch());
        view.setSelected(fixType.isTypeScratch());
        if (fixType.isTypeScratch()) {
            fixType.setTypeHd(true);
            tvHdFix.setSelected(true);
        }
    }

    public void onOldPhotoFixClick(View view) {
        // Starts one repair attempt. With no option selected nothing happens; otherwise the
        // loading dialog stays up until gotoPreview or restoreFailure closes it.
        TrackHelper.track("lzpxf_to_fix");
        //未进行任何修复
        if (!fixType.isTypeHd() && !fixType.isTypeColour() && !fixType.isTypeScratch()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "修复中", "大概需要10-60秒");
        }
        loadingDialog.show();
        // mkdir creates only the last directory of the path, so its parent must already exist.
        File appHDFile = new File(HDUtil. oldRestoreDir);
        if (!appHDFile.exists()) {
            appHDFile.mkdir();
        }
        // Final output file named with a fresh id; it is handed down through every processing
        // step.
        File oldRestoreFile = new File(HDUtil. oldRestoreDir, IdGenerator.getFileId() + ".jpg");
        //===========================================================================================获取图片尺寸
        BitmapFactory. Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth and outHeight without loading pixels;
        // compressImageSize reuses these same options for the real decode.
        options.inJustDecodeBounds = true;
        oldPhotoPath = sourceImagePath;
        BitmapFactory.decodeFile(oldPhotoPath,options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (fixType.isTypeColour()){
            int longSize = Math.max(width,height);
            int shortSize = Math.min(width, height);
            // Integer division, so 3000x1000 gives 3 and is refused, while 2900x1000 gives 2 and
            // is accepted. The dialog is dismissed here because no callback will close it.
            if (longSize / shortSize >= 3)
            { // 宽高比过大时不做着色处理
                loadingDialog.dismiss();
                Toast.makeText(this, "图片宽高比大于3：1 , 请处理后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Colourizing allows a 500 pixel long side when both other options are on, and 800
        // otherwise; without colourizing, handleHdPreview picks the limit.
        if (fixType.isTypeColour()) {//着色
            if (fixType.isTypeScratch() && fixType.isTypeHd()) {
                compressImageSize(width,height,options,oldRestoreFile, 500, true);
            } else {
                compressImageSize(width,height,options,oldRestoreFile, 800, true);
            }
        } else {//不着色,预处理在增强/增强+去斑点里执行
            handleHdPreview(width,height,options,oldRestoreFile);
        }

    }

}
