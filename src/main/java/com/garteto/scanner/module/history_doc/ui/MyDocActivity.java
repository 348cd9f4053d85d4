/*
 * Imports a PDF that another app shares or opens with this screen, saves it as a scanned document,
 * and also hosts the document list through the delegate it forwards lifecycle calls to.
 * handleThirdAppInvoke runs on a pool thread. It copies the incoming content URI into the external
 * cache, checks whether the PDF is encrypted (asking for a password if it is), and passes the
 * readable PDF to pdfToImage. pdfToImage renders the pages to images and inserts one parent record
 * plus one record per page. It then calls the delegate's onResume on the UI thread so the list
 * reloads.
 */
package com.garteto.scanner.module.history_doc.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.blankj.utilcode.util.FileUtils;
import com.garteto.scanner.module.history_doc.delegate.MyDocDelegate;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.PdfDecryptDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.arch.presenter.ActivityPresenter;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class MyDocActivity extends ActivityPresenter<MyDocDelegate> {
    /**
     * Created in onCreate and shown or dismissed from worker threads only through runOnUiThread.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected Class<MyDocDelegate> getDelegateClass() {
        return MyDocDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before handleThirdAppInvoke, because the worker lambda it starts reads
        // this field.
        loadingDialog = new LoadingDialog(this);
        handleThirdAppInvoke(getIntent());
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the delegate, which receives them only once it has been
        // created.
        if (viewDelegate != null) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewDelegate != null) {
            // The delegate is torn down before the activity's own teardown in super.onDestroy.
            viewDelegate.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (viewDelegate != null) {
            // The delegate sees the back press first, then super.onBackPressed still finishes the
            // activity as usual.
            viewDelegate.onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * 三方调用
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives later share or open intents here and sends them down the same
        // import path as onCreate.
        handleThirdAppInvoke(intent);
    }

    private void handleThirdAppInvoke(Intent intent) {
        if (intent != null){
            String type = intent.getType();
            String action = intent.getAction();
            // Both a MIME type and an action are required, so an ordinary launch intent with no
            // type imports nothing.
            if (type == null || action == null) {
                return;
            }
            // Querying and copying the stream are I/O, so they run on the pool thread; each UI
            // change goes back through runOnUiThread.
            ThreadPoolManager.post(() -> {
                Uri uri = null;
                // ACTION_SEND carries the file in EXTRA_STREAM and ACTION_VIEW carries it in the
                // data URI. Any other action leaves uri null and returns before tracking or
                // showing the dialog.
                if (action.equals(Intent.ACTION_SEND)) {
                    uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                }else if (action.equals(Intent.ACTION_VIEW)){
                    uri = intent.getData();
                }
                if (uri == null){
                    return;
                }
                TrackHelper.track("ta_pdf_save");
                runOnUiThread(() -> loadingDialog.show());
                ContentResolver cr = WMCommon.getApp().getContentResolver();
                // The query only checks that the URI resolves to at least one row; no column of
                // the cursor is read.
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor == null || !cursor.moveToFirst()){
                    runOnUiThread(() -> loadingDialog.dismiss());
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                try {
                    // The timestamp in the name keeps repeated imports from overwriting one
                    // another's copy in the cache.
                    File file = new File(WMCommon.getApp().getExternalCacheDir(), "third_" + System.currentTimeMillis() + ".pdf");
                    // The resources close in reverse order (sink, buffer, source, then the
                    // descriptor), even when readAll throws.
                    try (ParcelFileDescriptor pdf = cr.openFileDescriptor(uri, "r");
                         Source source = Okio.source(new FileInputStream(pdf.getFileDescriptor()));
                         BufferedSource buffer = Okio.buffer(source);
                         Sink sink = Okio.sink(file)) {
                        buffer.readAll(sink);
                    }

                    String filePath = file.getAbsolutePath();
                    if (!filePath.endsWith(CommonEnum.FileTypeEnum.pdf.getSuffixs())){
                        //暂不支持此类格式。
                        runOnUiThread(() -> ToastUtils.showLong("暂不支持导入此格式文件"));
                        return;
                    }
                    // -1 shows an invalid-file toast and 2 is handled as an encrypted PDF. Every
                    // other value goes straight to conversion.
                    int encryptRet = PdfUtils.pdfHasEncryption(filePath);
                    if (encryptRet == -1){
                        runOnUiThread(() -> ToastUtils.showLong("无效的文件"));
                        return;
                    }else if (encryptRet == 2){
                        //加密pdf
                        runOnUiThread(() -> {
                            PdfDecryptDialog dialog = new PdfDecryptDialog(MyDocActivity.this);
                            dialog.setDecryptFileName(file.getName());
                            dialog.show();
                            dialog.setOnItemClickListener((dialog1, psw) -> {
                                ThreadPoolManager.post(() -> {
                                File targetFile = new File(getExternalCacheDir(), "解密_" + System.currentTimeMillis() + ".pdf");
                                int ret = PdfUtils.decryptPdf(filePath, targetFile.getAbsolutePath(), psw);
                                // 1 means a wrong password and -1 a decryption failure; in both
                                // cases no records are written. Any other result converts the
                                // decrypted copy, not the original.
                                if (ret == 1){
                                    //密码错误
                                    runOnUiThread(() -> ToastUtils.showLong("密码错误"));
                                    return;
                                }else if (ret == -1){
                                    //解密失败
                                    runOnUiThread(() -> ToastUtils.showLong("解密失败"));
                                    return;
                                }
                                try {
                                    pdfToImage(targetFile.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> ToastUtils.showLong("导入失败，请重试！"));
                                }
                                });
                            });
                            dialog.show();
                        });
                        // This return still runs the finally block, so the loading dialog is
                        // dismissed and the cursor closed while the password dialog stays open.
                        return;
                    }
                    pdfToImage(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.showLong("导入失败，请重试！"));
                } finally {
                    // Runs on every path after the cursor check, including the unsupported-format
                    // and invalid-file returns.
                    runOnUiThread(() -> loadingDialog.dismiss());
                    cursor.close();
                }
            });
        }
    }

    /**
     * Called on a worker thread. A conversion or database exception goes to the caller, which
     * shows the retry toast.
     */
    private void pdfToImage(String targetPdfFilePath) throws Exception{
        List<String> fileList = PdfUtils.convertPdf2Images(targetPdfFilePath, 80);
        // With no page images nothing is inserted, so no empty document appears in the list.
        if (fileList == null || fileList.isEmpty()){
            runOnUiThread(() -> ToastUtils.showLong("导入失败，请重试！"));
            return;
        }
        // More than one page: the parent record is inserted first, and every page record then
        // passes the parent's fileId. All of them share one timestamp string, and the first page
        // serves as the cover.
        if (fileList.size() > 1){
            //先插入文档 再插入图片
            long currentTimeMillis = System.currentTimeMillis();
            String fileId = IdGenerator.getFileId();
            // Null when no user is logged in.
            String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
            User doc = new User(null,
                    "新文档" + ViewFindUtils.getTimeStr(currentTimeMillis),
                    userId,
                    fileId,
                    null,
                    1,
                    -1,
                    String.valueOf(currentTimeMillis));
            doc.setFilePath(fileList.get(0));//封面图

            DbOperator.getInstance().insertUser(doc);
            // Each page gets a fresh id from IdGenerator, and the pages are inserted in rendering
            // order.
            for (int i = 0; i < fileList.size(); i++) {
                String imagePath = fileList.get(i);
                User user = new User(doc.getDisplayName(),
                        userId,
                        IdGenerator.getFileId(),
                        doc.getFileId(),
                        0,
                        6,
                        -1,
                        imagePath,
                        "",
                        String.valueOf(currentTimeMillis));
                user.setName(FileUtils.getFileName(imagePath));
                DbOperator.getInstance().insertUser(user);
            }
        }else {
            String imagePath = fileList.get(0);
            long currentTimeMillis = System.currentTimeMillis();
            String timeStr = String.valueOf(currentTimeMillis);
            String displayName = "新文档" + ViewFindUtils.getTimeStr(currentTimeMillis);
            String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
            String fileId = IdGenerator.getFileId();
            User doc = new User(null,
                    displayName,
                    userId,
                    fileId,
                    null,
                    1,
                    -1,
                    timeStr);
            doc.setFilePath(imagePath);//封面图
            DbOperator.getInstance().insertUser(doc);

            User user = new User(displayName,
                    userId,
                    IdGenerator.getFileId(),
                    fileId,
                    0,
                    1,
                    -1,
                    imagePath,
                    "",
                    timeStr);
            user.setName(FileUtils.getFileName(imagePath));
            DbOperator.getInstance().getUserDao().insert(user);
        }
        // Calling the delegate's onResume is the refresh that makes the new document show up in
        // the list.
        runOnUiThread(() -> {
            if (viewDelegate != null) {
                viewDelegate.onResume();
            }
        });
    }
}
