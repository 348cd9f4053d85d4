/*
 * Runs image compression and PDF export on a background thread pool and reports each outcome
 * through a new MutableLiveData that the caller observes. Every method returns its LiveData at
 * once, and the value arrives later through postValue from the worker thread. That value is an
 * output path, the source path, or null. createPdf and generatePdf both write to PdfUtils.ADDRESS
 * plus "/" plus the name plus ".pdf", so the same name always maps to the same file. createPdf
 * reuses an existing file and picks a watermark flag from entitlement checks, while generatePdf
 * always writes the file.
 */
package com.garteto.scanner.module.file_scan.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;
import java.util.Arrays;

public class ScanCompleteViewModel extends AndroidViewModel {
    public ScanCompleteViewModel(Application application) {
        super(application);
    }

    /**
     * If output already exists, its path is posted without re-encoding, so any earlier file under
     * that name is reused. Otherwise the source is read and written through OpenCV at the given
     * quality. A write that reports failure posts null.
     */
    public MutableLiveData<String> compressImageFile(String source, File output, int quality) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (output.exists()) {
                        liveData.postValue(output.getAbsolutePath());
                    } else {
                        boolean imwrite = OpenCVHelper.imwrite(OpenCVHelper.imread(source), output.getAbsolutePath(), quality);
                        liveData.postValue(imwrite ? output.getAbsolutePath() : null);
                    }
                } catch (Throwable e) {
                    // Any throwable during read or write posts the untouched source path rather
                    // than null, so the observer still gets an image it can use.
                    liveData.postValue(source);
                }
            }
        });
        return liveData;
    }

    /**
     * An existing PDF under this name is posted straight away and no entitlement check is made.
     */
    public MutableLiveData<String> createPdf(String bitmapFile, String name) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String address = PdfUtils.ADDRESS + File.separator + name + ".pdf";
                    if (new File(address).exists()) {
                        liveData.postValue(address);
                        return;
                    }
                    // The watermark flag is true only when every check fails: neither VIP flag
                    // holds, the account is not a student account, no exchange uses remain for
                    // WJSM_PDF_EXPORT, and the "FILE_SCAN" buy count is zero or less. Any single
                    // passing check writes without the watermark.
                    if (!VipUtils.isCanUseVip()
                            && !VipUtils.isVipForWJSM()
                            && !StudentCertAccountManager.isStudentAccount()
                            && !FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT)
                            && UniversalBuyByPurchaseHelper.getAvailableBuyCount("FILE_SCAN") <= 0) {
                        ViewFindUtils.createPdfForAddWaterMark(true, address, bitmapFile);
                    } else {
                        ViewFindUtils.createPdfForAddWaterMark(false, address, bitmapFile);
                    }
                    // The writer's result is not used; success is judged only by whether the
                    // target file now exists.
                    if (new File(address).exists()) {
                        liveData.postValue(address);
                    } else {
                        liveData.postValue(null);
                    }
                } catch (Exception e) {
                    liveData.postValue(null);
                }
            }
        });
        return liveData;
    }

    /**
     * Unlike createPdf, there is no existence shortcut and no entitlement check: the single image
     * path is wrapped in a one-element list and the PDF is written every time.
     */
    public MutableLiveData<String> generatePdf(String bitmapFile, String name) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String address = PdfUtils.ADDRESS + File.separator + name + ".pdf";
                    PdfUtils.createPdf(new File(address), Arrays.asList(bitmapFile));
                    if (new File(address).exists()) {
                        liveData.postValue(address);
                    } else {
                        liveData.postValue(null);
                    }
                } catch (Exception e) {
                    liveData.postValue(null);
                }
            }
        });
        return liveData;
    }
}
