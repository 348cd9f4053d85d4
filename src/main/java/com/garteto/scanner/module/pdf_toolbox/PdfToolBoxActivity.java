/*
 * Runs a PDF tool hub where each tool button either takes a PDF handed over by another app or
 * opens a chooser. It then checks whether the PDF is encrypted, asks for a password when it is,
 * and hands the PDF to the view model for page images, compression or decryption. Results arrive
 * through LiveData observers, and the page images are routed by request code to the matching tool
 * screen. A button, onActivityResult and handleConvertPdfToImagesSuccess must therefore agree on
 * the same number. Merging walks the chosen PDFs one at a time through two shared list fields, and
 * an intent from another app fills thirdAppListExtra, which every tool button then uses instead of
 * the chooser.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.ui.FileChooseActivity;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfConvertImagesStatus;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.PdfToolBoxViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.PdfDecryptDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.obmeren.lib_base.log.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfToolBoxActivity extends PdfToolboxBaseActivity {

    // Injected from the "pdf_tool_index" intent extra
    public int index = -1;

    /**
     * Set in onCreate; every handler below starts its work and observes its result through it.
     */
    private PdfToolBoxViewModel viewModel;

    /**
     * Compresses srcPdfPath into the app's PDF folder under the slimming prefix plus fileName, so
     * fileName report.pdf gives the prefixed report.pdf there. fileName is passed separately so
     * that a decrypted temp copy still yields an output named after the user's original file.
     */
    private void doPdfSlimming(final String srcPdfPath, String fileName) {
        final File cacheDir = FilePathUtil.getPDFDir(WMCommon.getApp());
        final File destFile = new File(cacheDir, "瘦身_" + fileName);
        // The blocking dialog stays up until the observer fires. A null output path means
        // compression failed, and only a toast is shown.
        showSyncLoadingDialog("正在瘦身...");
        viewModel.compressPdf(srcPdfPath, destFile.getAbsolutePath()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String outputPath) {
                PdfToolBoxActivity.this.dismissSyncLoadingDialog();
                if (outputPath != null) {
                    PdfSlimmingResultActivity.start(PdfToolBoxActivity.this, srcPdfPath, outputPath);
                } else {
                    ToastUtils.showShort("瘦身失败");
                }
            }
        });
    }

    /**
     * Renders pdfPath to page images and, once they are done, routes them by requestCode. Each
     * progress status calls showProgressLoadingDialog again with the new fraction.
     */
    private void handleConvertPdfToImages(final String pdfPath, final int requestCode) {
        L.e("PdfToolBox", "requestCode = " + requestCode + " -- handleConvertPdfToImages pdfPath " + pdfPath);
        showProgressLoadingDialog("正在处理...", 0.0F);
        viewModel.convertPdfToImages(pdfPath, 80).observe(this, new Observer<PdfConvertImagesStatus>() {
            @Override
            public void onChanged(PdfConvertImagesStatus status) {
                if (status == null/* 加载异常 */) {
                    dismissProgressLoadingDialog();
                    ToastUtils.showShort("处理失败");
                } else {
                    // A completed status with a null list falls through to the progress branch.
                    // Only a completed status that carries a list dismisses the dialog and moves
                    // on.
                    if (status.isCompleted() && status.getList() != null) {
                        /** 加载完成，页面跳转 */
                        dismissProgressLoadingDialog();
                        handleConvertPdfToImagesSuccess(pdfPath, status.getList(), requestCode);
                    } else {
                        /** 更新加载进度 */
                        showProgressLoadingDialog("正在处理...", status.getProgress());
                    }
                }
            }
        });
    }

    /**
     * Maps the request code to a screen: 1 and 3 both open the image preview, in mode 1 and mode
     * 2, while 2, 5, 6 and 8 open their own screens. Codes 4 and 7 never arrive here because merge
     * and slimming take their own paths, and any other code does nothing.
     */
    private void handleConvertPdfToImagesSuccess(String pdfPath, ArrayList<String> fileList, int requestCode) {
        if (requestCode == 1) {
            // PDF转图片
            PdfImagesPreviewActivity.start(PdfToolBoxActivity.this,
                    fileList, pdfPath, 1);
        } else if (requestCode == 2) {
            // PDF转长图片
            LongImageStitchActivity.start(PdfToolBoxActivity.this, fileList);
        } else if (requestCode == 3) {
            // PDF页面调整
            PdfImagesPreviewActivity.start(this,
                    fileList, pdfPath, 2);
        } else if (requestCode == 5) {
            // PDF签名
            PdfSignatureActivity.start(PdfToolBoxActivity.this, fileList);
        } else if (requestCode == 6) {
            // PDF添加水印
            PdfAddWatermarkActivity.start(PdfToolBoxActivity.this, fileList, pdfPath);
        } else if (requestCode == 8) {
            // PDF加密
            PdfEncryptActivity.start(this, fileList, pdfPath);
        }
    }

    /**
     * Prompts for the password of an encrypted PDF, showing its file name, and hands the entry and
     * the original requestCode to onDecryptPdf. On a wrong password onDecryptPdf calls back here,
     * so the prompt reappears.
     */
    private void handleEncryptPdfFile(String pdfPath, final int requestCode) {
        PdfDecryptDialog decryptDialog = showPdfDecryptDialog(new File(pdfPath).getName());
        decryptDialog.setOnItemClickListener(new PdfDecryptDialog.OnItemClickListener() {
            @Override
            public void onOkButtonClick(Dialog dialog, String inputPassword) {
                onDecryptPdf(pdfPath, inputPassword, requestCode);
            }
        });
        decryptDialog.show();
    }

    /**
     * Each single-file handler follows one pattern: take the first path, ask whether it is
     * encrypted, then toast on null (unreadable PDF), prompt for a password on true, or convert on
     * false. fileList must hold at least one path, because get(0) throws on an empty list; both
     * the chooser result and the non-empty check on thirdAppListExtra ensure this.
     */
    private void handlePdfAdjustmentActivityResult(List<String> fileList, int requestCode) {
        String pdfPath = fileList.get(0);
        L.e("PdfToolBox", "handlePdfAdjustmentActivityResult pdfPath " + pdfPath);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    handleConvertPdfToImages(pdfPath, requestCode);
                }
            }
        });
    }

    /**
     * Entry for request code 1, whose images end in the preview screen in mode 1.
     */
    private void handlePdfConvertImagesActivityResult(List<String> fileList, final int requestCode) {

        String pdfPath = fileList.get(0);

        L.e("PdfToolBox", "convertPdfToImagesClick pdfPath " + pdfPath);

        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {

                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    handleConvertPdfToImages(pdfPath, requestCode);
                }
            }
        });
    }

    /**
     * Entry for request code 8. An already encrypted PDF gets a toast and then still goes through
     * the password prompt, so its decrypted pages reach the encryption screen like those of an
     * unencrypted file.
     */
    private void handlePdfEncryptionActivityResult(List<String> fileList, final int requestCode) {
        String pdfPath = fileList.get(0);
        L.e("PdfToolBox", "handlePdfWaterMarkActivityResult pdfPath " + pdfPath);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    ToastUtils.showShort("已经是加密文件");
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    handleConvertPdfToImages(pdfPath, requestCode);
                }
            }
        });
    }

    /**
     * The chosen PDFs not merged yet and the pages of those merged so far, both in the order
     * chosen. The PDFs are taken one after another, so one password is asked at a time.
     */
    private ArrayList<String> mergePdfFiles;
    private ArrayList<String> mergeConvertImages;

    /**
     * Starts a merge. It copies fileList so that removing from the queue never changes the
     * caller's list, such as thirdAppListExtra, and it drops pages left from any earlier merge.
     * With [a.pdf, b.pdf], a.pdf is checked and converted and its pages appended, then b.pdf, and
     * the result route gets a's pages followed by b's.
     */
    private void handlePdfMergeActivityResult(List<String> fileList, int requestCode) {
        mergePdfFiles = new ArrayList<>(fileList);
        mergeConvertImages = new ArrayList<>();
        handlePdfMergeNextPdfFile();
    }

    /**
     * Takes the next queued PDF and checks its encryption. The chain only advances when a PDF's
     * pages have been appended, because that step calls back here.
     */
    private void handlePdfMergeNextPdfFile() {
        if (mergePdfFiles.isEmpty()) {
            // All pages are done: they are saved as one document, as extracted pages are.
            TrackHelper.track("pdf_work_done");
            ARouter.getInstance().build("/file_scan/multi/result/")
                    .withBoolean("isScan", true)
                    .withStringArrayList("bitmap", mergeConvertImages)
                    .withString("from", "pdf_tool_4")
                    .navigation(this);
            return;
        }
        // Removing the path before the async check means a retry after a wrong password reuses
        // pdfPath without queueing it twice.
        final String pdfPath = mergePdfFiles.remove(0);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                // This branch does not call handlePdfMergeNextPdfFile, so any PDFs still queued
                // are not processed.
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handlePdfMergeEncryptPdfFile(pdfPath);

                } else {

                    handlePdfMergeConvertPdfToImages(pdfPath);
                }
            }
        });
    }

    /**
     * Works like handleConvertPdfToImages, but a finished conversion appends its pages to
     * mergeConvertImages and moves on to the next queued PDF instead of opening a tool screen.
     */
    private void handlePdfMergeConvertPdfToImages(String pdfPath) {
        showProgressLoadingDialog("正在处理...", 0.0F);
        viewModel.convertPdfToImages(pdfPath, 80).observe(this, new Observer<PdfConvertImagesStatus>() {
            @Override
            public void onChanged(PdfConvertImagesStatus status) {
                if (status == null/* 加载异常 */) {
                    dismissProgressLoadingDialog();
                    ToastUtils.showShort("处理失败");
                } else if (status.isCompleted() && status.getList() != null) {
                    dismissProgressLoadingDialog();
                    mergeConvertImages.addAll(status.getList());
                    handlePdfMergeNextPdfFile();
                } else {
                    /** 更新加载进度 */
                    showProgressLoadingDialog("正在处理...", status.getProgress());
                }
            }
        });
    }

    private void handlePdfMergeEncryptPdfFile(String pdfPath) {
        // Asked and checked as in handleEncryptPdfFile and onDecryptPdf; the decrypted copy's pages
        // are merged in this PDF's place, and a wrong password asks again.
        PdfDecryptDialog decryptDialog = showPdfDecryptDialog(new File(pdfPath).getName());
        decryptDialog.setOnItemClickListener(new PdfDecryptDialog.OnItemClickListener() {
            @Override
            public void onOkButtonClick(Dialog dialog, String inputPassword) {
                // The timestamp in the name gives each decryption attempt its own file in the
                // external cache.
                final File file = new File(getExternalCacheDir(), "解密_" + System.currentTimeMillis() + ".pdf");
                viewModel.decryptPdf(pdfPath, file.getAbsolutePath(), inputPassword).observe(PdfToolBoxActivity.this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (integer == null) {
                            ToastUtils.showShort("解密异常");
                        } else if (integer == 0/* 成功 */) {
                            handlePdfMergeConvertPdfToImages(file.getAbsolutePath());
                        } else if (integer == 1) {
                            ToastUtils.showShort("密码错误");
                            // pdfPath is the encrypted source, not the temp copy, so the new
                            // prompt decrypts the original again.
                            handlePdfMergeEncryptPdfFile(pdfPath);
                        } else {
                            ToastUtils.showShort("解密异常");
                        }
                    }
                });
            }
        });
        decryptDialog.show();
    }

    /**
     * Entry for request code 5; the images go to the signature screen.
     */
    private void handlePdfSignatureActivityResult(List<String> fileList, final int requestCode) {
        String pdfPath = fileList.get(0);
        L.e("PdfToolBox", "handlePdfSignatureActivityResult pdfPath " + pdfPath);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    handleConvertPdfToImages(pdfPath, requestCode);
                }
            }
        });
    }

    /**
     * Entry for request code 7. Unencrypted PDFs are compressed directly, while encrypted ones
     * return through onDecryptPdf, which sends code 7 to doPdfSlimming instead of image
     * conversion.
     */
    private void handlePdfSlimmingActivityResult(List<String> fileList, final int requestCode) {
        String pdfPath = fileList.get(0);
        L.e("PdfToolBox", "handlePdfSlimmingActivityResult pdfPath " + pdfPath);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    doPdfSlimming(pdfPath, new File(pdfPath).getName());
                }
            }
        });
    }

    /**
     * Entry for request code 2; the images go to long-image stitching.
     */
    private void handlePdfToLongImageActivityResult(List<String> fileList, final int requestCode) {
        String pdfPath = fileList.get(0);
        L.e("PdfToolBox", "handlePdfToLongImageActivityResult pdfPath " + pdfPath);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    handleConvertPdfToImages(pdfPath, requestCode);
                }
            }
        });
    }

    /**
     * Entry for request code 6; the images and the source path go to the watermark screen.
     */
    private void handlePdfWaterMarkActivityResult(List<String> fileList, final int requestCode) {
        String pdfPath = fileList.get(0);
        L.e("PdfToolBox", "handlePdfWaterMarkActivityResult pdfPath " + pdfPath);
        viewModel.hasPdfEncrypt(pdfPath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasEncrypt) {
                if (hasEncrypt == null) {
                    ToastUtils.showShort("PDF文件格式错误，文件无法打开");
                } else if (hasEncrypt) {
                    /** 加密文件 */
                    handleEncryptPdfFile(pdfPath, requestCode);
                } else {
                    handleConvertPdfToImages(pdfPath, requestCode);
                }
            }
        });
    }

    /**
     * Maps the launch index to a button. Indexes 0 to 4 reach request codes 1, 2, 3, 5 and 6,
     * index 5 is slimming (code 7) and index 6 is encryption (code 8). Merge has no index, and any
     * other value does nothing.
     */
    private void handlePerformClickByIndex(int index) {
        switch (index) {
            case 0:
                // Passing null is enough because none of the click methods read their View.
                convertPdfToImagesClick(null);
                break;
            case 1:
                convertPdfToLongImageClick(null);
                break;
            case 2:
                pdfAdjustmentClick(null);
                break;
            case 3:
                pdfSignatureClick(null);
                break;
            case 4:
                pdfWatermarkClick(null);
                break;
            case 5:
                pdfSlimmingClick(null);
                break;
            case 6:
                pdfEncryptionClick(null);
                break;
            default:
                break;
        }
    }

    /**
     * Dialog shown while another app's intent is parsed; it is kept so that a later status can
     * close it.
     */
    LoadingDialog parseLoadingDialog;

    /**
     * Parses a PDF shared by another app. Both a MIME type and an action are required; otherwise
     * nothing is tracked or parsed. Status 0 opens the loading dialog, status 1 closes it and on
     * success stores the single PDF path, and any other status only closes it.
     */
    private void handleThirdAppInvoke(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getType();
        if (type == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        track("ta_preview");
        // LiveData delivers to this observer only once the activity is at least started. The index
        // click that onCreate performs therefore runs before this can set thirdAppListExtra.
        viewModel.parseThirdAppInvoke(intent).observe(this, status -> {
            if (status != null) {
                if (status.getStatus() == 0) {
                    parseLoadingDialog = showSyncLoadingDialog("正在处理中...");
                } else if (status.getStatus() == 1) {
                    // The field is null if no status 0 arrived first, or if a status 0 never came
                    // for this parse.
                    if (parseLoadingDialog != null) {
                        parseLoadingDialog.dismiss();
                    }
                    if (status.getPdfFilePath() != null) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(status.getPdfFilePath());
                        thirdAppListExtra = list;
                    } else {
                        track("ta_preview_f");
                        L.e("PdfToolBox", "parseThirdAppInvoke " + status.getErrorMsg());
                    }
                } else {
                    if (parseLoadingDialog != null) {
                        parseLoadingDialog.dismiss();
                    }
                }
            } else {
                track("ta_preview_f", "a_null");
            }
        });
    }

    /**
     * Path list from another app. Only handleThirdAppInvoke sets it and nothing in this class
     * clears it, so once it is set every tool button works on this PDF instead of opening the
     * chooser.
     */
    ArrayList<String> thirdAppListExtra;

    /**
     * Decrypts pdfPath with the entered password into a timestamped cache file and continues with
     * the copy. Result 0 is success: code 7 goes to slimming under the original file name and
     * other codes go to image conversion. Result 1 is a wrong password and reopens the prompt, and
     * null or any other value only shows a toast.
     */
    private void onDecryptPdf(String pdfPath, String inputPassword, final int requestCode) {
        final File file = new File(getExternalCacheDir(), "解密_" + System.currentTimeMillis() + ".pdf");
        viewModel.decryptPdf(pdfPath, file.getAbsolutePath(), inputPassword).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null) {
                    ToastUtils.showShort("解密异常");
                } else {
                    if (integer == 0/* 成功 */) {
                        if (requestCode == 7) {
                            doPdfSlimming(file.getAbsolutePath(), new File(pdfPath).getName());
                        } else {
                            handleConvertPdfToImages(file.getAbsolutePath(), requestCode);
                        }
                    } else if (integer == 1) {
                        ToastUtils.showShort("密码错误");
                        handleEncryptPdfFile(pdfPath, requestCode);
                    } else {
                        ToastUtils.showShort("解密异常");
                    }
                }
            }
        });
    }

    /**
     * Tracking wrapper that swallows any Throwable, so a tracking failure cannot break the
     * third-app parse flow. Other calls in this class use TrackHelper directly.
     */
    private void track(String eventId, String... params) {
        try {
            TrackHelper.track(eventId, params);
        } catch (Throwable e) {

        }
    }

    /**
     * Each tool button works the same way. With a PDF from another app it goes straight to its
     * handler with the tool's request code. Otherwise it records the click, sets the shared static
     * pay source and opens the PDF chooser with that code, whose result comes back in
     * onActivityResult.
     */
    public void convertPdfToImagesClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfConvertImagesActivityResult(thirdAppListExtra, 1);
        } else {
            TrackHelper.track("pdf_root_click", "pt_2image");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "pdf_extract";
            FileChooseActivity.launch(this, 1, CommonEnum.FileTypeEnum.pdf);
        }
    }

    public void convertPdfToLongImageClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfToLongImageActivityResult(thirdAppListExtra, 2);
        } else {
            TrackHelper.track("pdf_root_click", "pt_2long_image");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "pdf_long_P";
            FileChooseActivity.launch(this, 2, CommonEnum.FileTypeEnum.pdf);
        }
    }

    /**
     * Merge picks its PDFs from PdfListSelectActivity rather than the single-file chooser. A PDF
     * from another app is merged on its own.
     */
    public void mergePdfOnClick(View v) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfMergeActivityResult(thirdAppListExtra, 4);
        } else {
            // A count above 1 lets the list choose several PDFs and return them with its merge button.
            PdfListSelectActivity.start(this, 2, 4);
        }
    }

    /**
     * Dispatches picker results by request code, and a successful result without data is ignored.
     * Code 4 reads a path list; every other code reads a FileInfoBean under "data" and wraps its
     * single path in a list, so the handlers take the same list form as thirdAppListExtra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 4) {
                // The merge list returns the chosen paths, in the order chosen, under its request
                // code.
                ArrayList<String> mergeList = data.getStringArrayListExtra(String.valueOf(requestCode));
                if (mergeList != null && !mergeList.isEmpty()) {
                    TrackHelper.track("pdf_select_file");
                    handlePdfMergeActivityResult(mergeList, requestCode);
                }
                return;
            }
            FileInfoBean fileInfoBean = (FileInfoBean) data.getSerializableExtra("data");

            if (fileInfoBean == null || fileInfoBean.filePath == null) {
                return;
            }
            TrackHelper.track("pdf_select_file");
            ArrayList<String> fileList = new ArrayList<>();
            fileList.add(fileInfoBean.filePath);
            if (requestCode == 1) {
                handlePdfConvertImagesActivityResult(fileList, requestCode);
            } else if (requestCode == 2) {
                handlePdfToLongImageActivityResult(fileList, requestCode);
            } else if (requestCode == 3) {
                handlePdfAdjustmentActivityResult(fileList, requestCode);
            } else if (requestCode == 5) {
                handlePdfSignatureActivityResult(fileList, requestCode);
            } else if (requestCode == 6) {
                handlePdfWaterMarkActivityResult(fileList, requestCode);
            } else if (requestCode == 7) {
                handlePdfSlimmingActivityResult(fileList, requestCode);
            } else if (requestCode == 8) {
                handlePdfEncryptionActivityResult(fileList, requestCode);
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 9) {
            // A cancelled result for request code 9 closes this screen as well.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills index from the "pdf_tool_index" extra; it must run before index is checked below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_pdf_tool_box);
        // The view model must exist before handleThirdAppInvoke and the index click, since both
        // call it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(PdfToolBoxViewModel.class);
        handleThirdAppInvoke(getIntent());
        // -1 means no tool was requested, so the hub only shows its buttons.
        if (index != -1) {
            handlePerformClickByIndex(index);
        }
        /** 行为跟踪 */
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("pdf_box"));
    }

    /**
     * An intent delivered to the running activity is parsed the same way, and a successful parse
     * replaces thirdAppListExtra. index is not injected again here, so a new tool index has no
     * effect.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleThirdAppInvoke(intent);
    }

    public void onPdfToolBoxCloseClick(View view) {
        finish();
    }

    public void pdfAdjustmentClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfAdjustmentActivityResult(thirdAppListExtra, 3);
        } else {
            TrackHelper.track("pdf_root_click", "pt_adjust");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "pdf_order";
            FileChooseActivity.launch(this, 3, CommonEnum.FileTypeEnum.pdf);
        }
    }

    public void pdfEncryptionClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfEncryptionActivityResult(thirdAppListExtra, 8);
        } else {
            TrackHelper.track("pdf_root_click", "pt_encrypt");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "wjsm_pdf_encrypt";
            FileChooseActivity.launch(this, 8, CommonEnum.FileTypeEnum.pdf);
        }
    }

    public void pdfSignatureClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfSignatureActivityResult(thirdAppListExtra, 5);
        } else {
            TrackHelper.track("pdf_root_click", "pt_signature");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "wjsm_pdf_signature";
            FileChooseActivity.launch(this, 5, CommonEnum.FileTypeEnum.pdf);
        }
    }

    /**
     * Request code 7; launch index 5 also lands here.
     */
    public void pdfSlimmingClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfSlimmingActivityResult(thirdAppListExtra, 7);
        } else {
            TrackHelper.track("pdf_root_click", "pt_slimming");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "pdf_slimming";

            FileChooseActivity.launch(this, 7, CommonEnum.FileTypeEnum.pdf);
        }
    }

    /**
     * Request code 6; launch index 4 also lands here.
     */
    public void pdfWatermarkClick(View view) {
        if (thirdAppListExtra != null && !thirdAppListExtra.isEmpty()) {
            handlePdfWaterMarkActivityResult(thirdAppListExtra, 6);
        } else {
            TrackHelper.track("pdf_root_click", "pt_watermark");
            /** 设置支付来源 */
            PaySourceConstants.source_pay = "wjsm_pdf_watermark";
            FileChooseActivity.launch(this, 6, CommonEnum.FileTypeEnum.pdf);
        }
    }

}
