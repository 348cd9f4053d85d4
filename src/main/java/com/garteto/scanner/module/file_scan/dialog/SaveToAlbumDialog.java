/*
 * Shows a save-to-album dialog with a high-definition choice and a normal choice, each labelled
 * with an estimated file size. When the dialog is constructed, the size work starts on an io
 * thread: it JPEG-encodes the source image into hdFile and normalFile if they do not already
 * exist, appends their sizes to the labels, and pushes the labels to the views on the main thread.
 * Tapping a choice runs save(), which copies the chosen file into a new MediaStore image row off
 * the main thread while a loading dialog shows. The outcome is reported through
 * OnSaveToAlbumDialogListener. A high-definition save first has to pass the membership checks in
 * setUiBeforeShow.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.dialog.BaseExportDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.vip.VipUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SaveToAlbumDialog extends BaseExportDialog {
    // 高清图的图片质量
    public static final int HD_QUALITY = 95;
    // 普通图的图片质量
    public static final int NORMAL_QUALITY = 70;

    /**
     * Label texts start without a size and gain a size suffix from readImageFileSize; both the io
     * result and onCreateView read these fields, so they are the single source for the label
     * views.
     */
    private String strHdText = "高清画质";
    private String strNormalText = "普通画质";
    /**
     * When true, the high-definition choice skips every membership check and saves directly.
     */
    private boolean boolShowNoviceGuidance = false;
    // 高清图不压缩
    private boolean boolNoCompressInHd = false;

    private Context context;
    private String strFilePath;
    private File fileOrigin;
    /**
     * Reused as cached encodes: readImageFileSize writes a file only if it is missing, and
     * saveFileToAlbum prefers these over fileOrigin when they exist.
     */
    private File hdFile;
    private File normalFile;
    private OnSaveToAlbumDialogListener listener;
    private LoadingDialog loadingDialog;

    private LinearLayout layoutChooseHd;
    private ImageView ivHd;
    TextView tvChooseHd;
    private LinearLayout layoutChooseNormal;
    TextView tvChooseNormal;

    public SaveToAlbumDialog(Context context,
                             String strFilePath, File hdFile, File normalFile,
                             OnSaveToAlbumDialogListener listener) {
        super(context);
        this.context = context;
        this.strFilePath = strFilePath;
        this.hdFile = hdFile;
        this.normalFile = normalFile;
        this.listener = listener;
        loadingDialog = new LoadingDialog(context, "保存中...");

        calculateFileSize();
    }

    /**
     * Leaves fileOrigin null, and skips the async work, when the path is empty or the file is
     * missing, is not a regular file, or is shorter than 32 bytes. A null fileOrigin later makes
     * the high-definition choice report failure. Encoding errors go to the tracker and come back
     * as false instead of an error, so the labels are reset to their size-less text and still
     * shown.
     */
    private void calculateFileSize() {
        if (TextUtils.isEmpty(strFilePath)) {
            return;
        }
        fileOrigin = new File(strFilePath);
        if (!fileOrigin.exists() || !fileOrigin.isFile() || fileOrigin.length() < 32L) {
            fileOrigin = null;
            return;
        }
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            try {
                // 计算原图大小
                readImageFileSize();
                emitter.onSuccess(true);
            } catch (Throwable throwable) {
                TrackHelper.track("calculate_error");
                // 计算失败时不显示大小
                emitter.onSuccess(false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean != null && !aBoolean) {
                        strHdText = "高清画质 ";
                        strNormalText = "普通画质";
                    }
                    showSizeInfo();
                }, throwable -> {
                    strHdText = "高清画质 ";
                    strNormalText = "普通画质";
                    showSizeInfo();
                });
    }

    /**
     * Builds the name as the app name, a space, a millisecond timestamp with underscores in the
     * time part, and ".jpg". Two saves within the same millisecond would get the same name.
     */
    private String getSaveFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss_SSS");
        String strTimestamp = simpleDateFormat.format(Calendar.getInstance().getTime());
        return context.getString(R.string.app_name) + " " + strTimestamp + ".jpg";
    }

    /**
     * Runs on the io thread. The high-definition file is encoded at 100 when boolNoCompressInHd is
     * set and at HD_QUALITY (95) otherwise; the normal file is encoded at NORMAL_QUALITY (70).
     * Each label becomes "<label>（约<formatted size>）", for example "高清画质（约1.2 MB）".
     */
    private void readImageFileSize() {
        if (!hdFile.exists()) {
            // 高清图
            OpenCVHelper.imwrite(OpenCVHelper.imread(fileOrigin.getAbsolutePath()), hdFile.getAbsolutePath(), boolNoCompressInHd ? 100 : HD_QUALITY);
        }
        // 计算大小
        String hdSize = Formatter.formatFileSize(context, hdFile.length());
        strHdText = String.format(Locale.getDefault(), "%s（约%s）", strHdText, hdSize);

        if (!normalFile.exists()) {
            // 普通图
            OpenCVHelper.imwrite(OpenCVHelper.imread(fileOrigin.getAbsolutePath()), normalFile.getAbsolutePath(), NORMAL_QUALITY);
        }
        // 计算大小
        String normalSize = Formatter.formatFileSize(context, normalFile.length());
        strNormalText = String.format(Locale.getDefault(), "%s（约%s）", strNormalText, normalSize);
    }

    /**
     * doOnSubscribe closes this dialog and shows the loading dialog before the copy starts, and
     * doFinally hides the loading dialog on both success and error. VipUtils.subUsableNum is
     * called only after a successful high-definition save.
     */
    private void save(boolean boolIsHd) {
        AnalysisUtil.onButtonClickEvent("ScanCompleteActivity", (boolIsHd ? "SaveHd" : "SaveNormal"));
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            boolean result = saveFileToAlbum(boolIsHd);
            emitter.onSuccess(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dismiss();
                    loadingDialog.show();
                })
                .doFinally(() -> loadingDialog.dismiss())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (boolIsHd) {
                            VipUtils.subUsableNum();
                        }
                        listener.onSaveToAlbumSuccess();
                    } else {
                        // 插入相册错误
                        listener.onSaveToAlbumFailure();
                    }
                }, throwable -> {
                    // 保存错误
                    listener.onSaveToAlbumFailure();
                });
    }

    /**
     * Inserts an image row whose DATA path is a new file in the public Pictures directory, then
     * streams the chosen file into it in 1 KB chunks. A null Uri returns false. A null output
     * stream, or any failure before the copy is flushed, deletes the inserted row so no empty
     * album entry is left behind.
     */
    private boolean saveFileToAlbum(boolean boolIsHd) {
        String strSaveTitle = getSaveFileName();
        File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (outDir != null) {
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
        }

        File hdDiretory = new File(outDir, strSaveTitle);
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        //保存的位置
        values.put(MediaStore.Images.ImageColumns.DATA, hdDiretory.getAbsolutePath());
        //显示的名称
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, strSaveTitle);
        //保存的格式
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        //拍摄的时间
        values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        Uri item = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 此处为耗时操作，使用rx将线程放在io thread
        if (item == null) {
            return false;
        }
        // 写入完成后关闭输出流失败，仍视为保存成功
        boolean saved = false;
        try (OutputStream os = contentResolver.openOutputStream(item);) {
            if (os == null) {
                contentResolver.delete(item, null, null);
                return false;
            }
            File file;
            if (boolIsHd) {
                // Uses the pre-encoded file when it exists and otherwise falls back to the
                // untouched source file.
                file = hdFile.exists() ? hdFile : fileOrigin;
            } else {
                file = normalFile.exists() ? normalFile : fileOrigin;
            }
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            os.flush();
            saved = true;
        } catch (Throwable e) {
            if (!saved) {
                contentResolver.delete(item, null, null);
            }
            return saved;
        }
        return true;
    }

    /**
     * Null checks cover the case where the size result arrives before onCreateView has created the
     * views; onCreateView then reads the updated fields itself.
     */
    private void showSizeInfo() {
        if (tvChooseHd != null) {
            tvChooseHd.setText(strHdText);
        }
        if (tvChooseNormal != null) {
            tvChooseNormal.setText(strNormalText);
        }
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_save_to_album, null);
        layoutChooseHd = view.findViewById(R.id.layout_choose_hd);
        tvChooseHd = view.findViewById(R.id.tv_choose_hd);
        tvChooseHd.setText(strHdText);
        ivHd = view.findViewById(R.id.iv_hd);
        layoutChooseNormal = view.findViewById(R.id.layout_choose_normal);
        tvChooseNormal = view.findViewById(R.id.tv_choose_normal);
        tvChooseNormal.setText(strNormalText);
        return view;
    }

    public void setBoolNoCompressInHd(boolean boolNoCompressInHd) {
        this.boolNoCompressInHd = boolNoCompressInHd;
    }

    public void setBoolShowNoviceGuidance(boolean boolShowNoviceGuidance) {
        this.boolShowNoviceGuidance = boolShowNoviceGuidance;
    }

    @Override
    public void setUiBeforeShow() {
        // The HD badge is hidden for users for whom VipUtils.isCanUseVip() returns true.
        ivHd.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        layoutChooseHd.setOnClickListener(view -> {
            TrackHelper.track("finish_save_to_album", "hd");
            // A null fileOrigin means the source was rejected by calculateFileSize, so there is
            // nothing to save. Otherwise any one of the listed conditions allows the
            // high-definition save, and all other users are handed to onClickByNonVipUser.
            if (fileOrigin == null) {
                // 保存错误
                listener.onSaveToAlbumFailure();
                dismiss();
            } else if (boolShowNoviceGuidance
                    || VipUtils.isCanUseVip()
                    || VipUtils.isVipForSaveToAlumWithHD()
                    || ConsumeBuyCountHelper.whetherAllowUseVip(true)
                    || VipUtils.isVipForTPSMMeal()
                    || VipUtils.isVipForWJSM()) {
                save(true);
            } else {
                // 非会员保存高清
                listener.onClickByNonVipUser();
                dismiss();
            }
        });
        layoutChooseNormal.setOnClickListener(view -> {
            TrackHelper.track("finish_save_to_album", "normal");
            // The normal choice has no membership gate.
            save(false);
        });
    }

    public interface OnSaveToAlbumDialogListener {
        /**
         * 非会员用户点击保存至相册的高清图按钮
         */
        void onClickByNonVipUser();

        void onSaveToAlbumSuccess();

        void onSaveToAlbumFailure();
    }
}
