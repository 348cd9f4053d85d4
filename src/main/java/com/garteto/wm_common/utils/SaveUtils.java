/*
 * Writes user content to storage as plain text, Word .doc, JPEG images and image or text PDFs,
 * mostly under /mirolix/ on external storage, under PdfUtils.ADDRESS, or in the app cache. Each
 * public listener overload hands the work to ThreadPoolManager, calls a synchronous throwing
 * overload that does the file work, and reports back through postStart and postResult on
 * uiHandler. The synchronous overloads build their paths from ViewFindUtils.getTimeStr(), a
 * second-resolution date stamp or a caller-given name, and return the written path. Callers with a
 * null listener still get the file written, but hear nothing back.
 */
package com.garteto.wm_common.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quavarix.office.word.Paragraph;
import com.quavarix.office.word.Run;
import com.quavarix.office.word.WordDocument;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.garteto.wm_common.base.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

/**
 * Holds only static members, and uiHandler is the only static field, so every caller shares that
 * one callback handler.
 */
public class SaveUtils {

    //region 通用部分
    public interface SaveListener {
        /**
         * Posted to the main thread before any file work starts, so the UI can show progress; each
         * listener-based save posts it first.
         */
        void onSaveStart();

        /**
         * Receives the path the synchronous save returned; postResult never calls this with null
         * and sends a null path to onSaveFailure.
         */
        void onSaveSuccess(String filePath);

        /**
         * No cause is passed: the worker drops the caught exception, and a save that returned null
         * (for example an empty image list) also ends here.
         */
        void onSaveFailure();
    }

    /**
     * No-op implementation of all three callbacks, so callers can subclass it and override only
     * what they need; every listener-based save takes this class rather than SaveListener.
     */
    public static class OnSaveListener implements SaveListener {

        @Override
        public void onSaveStart() {

        }

        @Override
        public void onSaveSuccess(String filePath) {

        }

        @Override
        public void onSaveFailure() {

        }
    }

    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread in
     * posting order; onSaveStart is posted before the result, so it always runs first.
     */
    public static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 保存到文本
     *
     * @param suggestName 需要保存的文字内容
     * @param listener    回调
     */
    public static void toSaveText(String suggestName, OnSaveListener listener) {
        // Every listener wrapper below has this shape: on ThreadPoolManager, post onSaveStart, run
        // the synchronous overload, then post success with its path, or failure on any Exception.
        // Here the text goes to /mirolix/<time>.txt.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveText(suggestName);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存到文本，根据输入内容命名
     *
     * @param suggestName 需要保存的文字内容
     * @param listener    回调
     */
    public static void toSaveText(String suggestName, String fileName, OnSaveListener listener) {
        // The file name is fileName followed directly by the time string, so the same fileName
        // saved again gets a new file unless getTimeStr repeats.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveText(suggestName, fileName);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }


    /**
     * 保存到文本，根据输入内容命名
     *
     * @param suggestName 需要保存的文字内容
     * @param listener    回调
     */
    public static void toSaveTextWithName(String suggestName, String fileName, OnSaveListener listener) {
        // An empty or null fileName falls back to the time-stamped name; otherwise the file is
        // exactly fileName.txt, and an earlier file with that name is overwritten.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveTextWithName(suggestName, fileName);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }


    /**
     * 保存到临时文本（满意度反馈的附件），存到应用缓存目录
     */
    public static void toSaveTempText(String text, OnSaveListener listener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    // getCacheDir() returns a directory that exists, so unlike the /mirolix/ saves
                    // no directory has to be in place beforehand.
                    File file = new File(BaseApplication.getApplication().getCacheDir(), "temp_" + ViewFindUtils.getTimeStr() + ".txt");
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // String.getBytes() uses the platform default charset, which is UTF-8 on
                        // Android, and no line ending is added here, unlike toSaveText.
                        fos.write(text.getBytes());
                    } finally {
                        // Closed in finally so the descriptor is released even when write throws;
                        // the exception still reaches the outer catch and becomes onSaveFailure.
                        secureClose(fos);
                    }
                    postResult(listener, file.getPath(), true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存到PDF
     */
    public static void toSaveTextPdf(final String pdf_address, final String s, OnSaveListener listener) {
        // pdf_address is the full output path chosen by the caller, and on success the listener
        // gets that same string back.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveTextPdf(pdf_address, s);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存到Word
     *
     * @param suggestName 需要保存的文字内容
     * @param listener    回调
     */
    public static void toSaveTextWord(final String suggestName, OnSaveListener listener) {
        // This overload fills the model.doc asset template, unlike the fileName overloads, which
        // build the document with WordDocument.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveTextWord(suggestName);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存到Word，根据输入内容命名
     *
     * @param suggestName 需要保存的文字内容
     * @param listener    回调
     */
    public static void toSaveTextWord(final String suggestName, String fileName, OnSaveListener listener) {
        // Builds a fresh WordDocument with one paragraph per line; an empty fileName falls back to
        // a time-stamped .doc name, otherwise the name is fileName.doc.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveTextWord(suggestName, fileName);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }


    /**
     * 保存到Word，根据输入内容命名
     *
     * @param suggestName 需要保存的文字内容
     * @param listener    回调
     */
    public static void toSaveTextWordWithName(final String suggestName, String fileName, OnSaveListener listener) {
        // Same naming as the fileName overload above, but the text is put into the model.doc
        // template by writeDoc.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveTextWordWithName(suggestName, fileName);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存到jpeg
     *
     * @param uri      图片uri
     * @param listener 回调
     */
    public static void toSaveJpeg(final Uri uri, OnSaveListener listener) {
        // The uri is resolved to a file path and its bytes are copied as they are into /mirolix/,
        // without decoding or re-encoding.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveJpeg(uri);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存图片pdf
     *
     * @param bitmap   图片
     * @param listener 回调
     */
    public static void toSaveImagePdf(final Bitmap bitmap, OnSaveListener listener) {
        // The PDF goes through the single-list toSaveImagePdfs, so it gets that method's taller
        // page and its ImageUtil extras.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    // The bitmap is first written as a JPEG under /mirolix/ and the PDF is built
                    // from that path. The JPEG stays on disk, and only the PDF path is reported.
                    String jpegPath = SaveUtils.toSaveJpeg(bitmap);
                    List<String> filePaths = new ArrayList<>();
                    filePaths.add(jpegPath);
                    String pdfsPath = toSaveImagePdfs(filePaths);
                    postResult(listener, pdfsPath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存图集pdf
     *
     * @param filePaths 图片路径
     * @param listener  回调
     */
    public static void toSaveImagePdfs(final List<String> filePaths, OnSaveListener listener) {
        // A null or empty filePaths makes toSaveImagePdfs return null, and postResult reports that
        // as onSaveFailure, not as success.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String pdfsPath = toSaveImagePdfs(filePaths);
                    postResult(listener, pdfsPath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存图集pdf，根据输入内容来命名
     *
     * @param filePaths 图片路径
     * @param listener  回调
     */
    public static void toSaveImagePdfs(final List<String> filePaths, String fileName, OnSaveListener listener) {
        // The output is PDF_<fileName>_<stamp>.pdf under PdfUtils.ADDRESS, on plain A4 pages with
        // each image's rotation applied.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String pdfsPath = toSaveImagePdfs(filePaths, fileName);
                    postResult(listener, pdfsPath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }


    /**
     * 保存图集pdf，根据输入内容来命名
     *
     * @param filePaths 图片路径
     * @param listener  回调
     */
    public static void toSaveImagePdfsWithName(final List<String> filePaths, String fileName, OnSaveListener listener) {
        // An empty fileName gives a time-stamped name; otherwise the fixed
        // PDF_IMAGE_<fileName>.pdf is overwritten on each save.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String pdfsPath = toSaveImagePdfsWithName(filePaths, fileName);
                    postResult(listener, pdfsPath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }


    public static void toSaveJpeg(final Bitmap bitmap, OnSaveListener listener) {
        // Compresses at quality 100 into /mirolix/<time>.jpg.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveJpeg(bitmap);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 高清保存：质量 100，存到 HDUtil.oldRestoreDir
     */
    public static void toSaveJpegHD(final Bitmap bitmap, OnSaveListener listener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    // HDUtil.oldRestoreDir is not created here, so if it is missing the stream
                    // constructor throws and the listener gets onSaveFailure.
                    File file = new File(HDUtil.oldRestoreDir, ViewFindUtils.getTimeStr() + ".jpg");
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        // Flushes the buffered bytes before secureClose, so a write error surfaces
                        // inside the try and is reported as failure.
                        bos.flush();
                    } finally {
                        secureClose(bos);
                    }
                    postResult(listener, file.getPath(), true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * Copies the file at filePath byte for byte into /mirolix/ under a .jpg name, whatever the
     * source format is.
     */
    public static void toSaveJpeg(final String filePath, OnSaveListener listener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String path = toSaveJpeg(filePath);
                    postResult(listener, path, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 保存图片到指定路径
     *
     * @param path     保存路径
     * @param bitmap   图片
     * @param listener 回调
     */
    public static void toSaveJpeg(final String path, final Bitmap bitmap, OnSaveListener listener) {
        // path is used exactly as given, and the image is written at quality 80.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveJpeg(path, bitmap);
                    postResult(listener, filePath, true);
                } catch (Exception e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * 将uri对应的图片复制到指定路径
     *
     * @param imageUri   图片uri
     * @param outputPath 输出路径
     * @param listener   回调
     */
    public static void toSaveJpeg(final Uri imageUri, final String outputPath, OnSaveListener listener) {
        // Catches Throwable rather than Exception because the synchronous uri-copy overload
        // declares Throwable, so errors end as onSaveFailure too.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postStart(listener);
                    String filePath = toSaveJpeg(imageUri, outputPath);
                    postResult(listener, filePath, true);
                } catch (Throwable e) {
                    postResult(listener, null, false);
                }
            }
        });
    }

    /**
     * With a null listener nothing is posted, but the save itself still runs.
     */
    private static void postStart(final OnSaveListener listener) {
        if (listener != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveStart();
                }
            });
        }
    }

    /**
     * Success requires both the flag and a path: toSaveImagePdfs on an empty list returns null
     * with success true, and that still becomes onSaveFailure.
     */
    private static void postResult(final OnSaveListener listener, final String filePath, boolean success) {
        if (!success || filePath == null) {
            if (listener != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSaveFailure();
                    }
                });
            }

        } else {
            if (listener != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSaveSuccess(filePath);
                    }
                });
            }
        }
    }

    //endregion

    /**
     * 保存图片
     *
     * @param bitmap
     * @return
     */
    public static String toSaveJpeg(Bitmap bitmap) throws Exception {
        // The /mirolix/ directory is not created here. If it is missing, FileOutputStream throws
        // and the caller gets the exception.
        File file = new File(Environment.getExternalStorageDirectory()
                + "/mirolix/" + ViewFindUtils.getTimeStr() + ".jpg");
        // Kept null until opened so that secureClose in finally can tell whether a stream exists.
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 gives the largest JPEG; the other bitmap saves use 80 or choose between
            // the two.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            return file.getPath();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(bos);
        }
    }

    /**
     * 保存文件扫描压缩图片
     *
     * @param bitmap    需要获取的图片
     * @param bIsCompare 是否压缩
     * @return 保存图片路径
     * @throws Exception
     */
    public static String toSaveJpegFromFileScan(Bitmap bitmap, boolean bIsCompare) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory()
                + "/mirolix/" + ViewFindUtils.getTimeStr() + ".jpg");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // bIsCompare true writes at quality 80, false at 100, into the same
            // /mirolix/<time>.jpg naming.
            bitmap.compress(Bitmap.CompressFormat.JPEG, bIsCompare ? 80 : 100, bos);
            bos.flush();
            return file.getPath();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(bos);
        }
    }

    /**
     * 保存图片到指定路径
     *
     * @param filePath 保存路径
     * @param bitmap   图片
     * @return 保存图片路径
     * @throws Exception
     */
    public static String toSaveJpeg(String filePath, Bitmap bitmap) throws Exception {
        // The parent directory of filePath has to exist already; nothing here creates it.
        File file = new File(filePath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // The quality is fixed at 80 here, while toSaveJpeg(Bitmap) uses 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            return file.getPath();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(bos);
        }
    }

    /**
     * 将uri对应的图片复制到指定路径
     *
     * @param uri        图片uri
     * @param outputPath 输出路径
     * @return 保存图片路径
     * @throws Throwable
     */
    private static String toSaveJpeg(Uri uri, String outputPath) throws Throwable {
        File file = new File(outputPath);
        BufferedOutputStream bos = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // createNewFile runs only for a missing file; an existing file is truncated by the
            // output stream opened next rather than appended to.
            if (!file.exists()) {
                file.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            inputStream = BaseApplication.getApplication().getContentResolver().openInputStream(uri);
            fos = new FileOutputStream(file);
            int count;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            return file.getPath();
        } finally {
            // Each close goes through secureClose, so one failing close does not skip the others
            // or hide the return value.
            secureClose(inputStream);
            secureClose(fos);
            secureClose(bos);
        }
    }

    /**
     * Ignores null, so callers can pass streams that were never opened, and swallows close
     * failures after printing them, so a close error never replaces the caller's result or
     * exception.
     */
    private static void secureClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存图片
     *
     * @param uri
     * @return
     */
    @SuppressWarnings("deprecation")
    private static String toSaveJpeg(Uri uri) throws Exception {
        // Only the name is built; the /mirolix/ directory must already exist for the output stream
        // to open.
        String fileName = Environment.getExternalStorageDirectory()
                + "/mirolix/" + ViewFindUtils.getTimeStr() + ".jpg";
        FileInputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // If getRealPathFromURI yields null, the FileInputStream constructor throws
            // NullPointerException, which reaches the listener as onSaveFailure.
            inputStream = new FileInputStream(FilePathUtil.getRealPathFromURI(
                    BaseApplication.getApplication(), uri));
            fos = new FileOutputStream(fileName);

            // 读写数据
            int count = 0;
            // A 32 KB buffer; the loop writes only count bytes each time, so a short final read is
            // copied exactly.
            byte[] buffer = new byte[1024 * 32];
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            // 写入文件中
            fos.flush();
        } catch (Exception e) {
            throw e;
        } finally {
            // Close errors are ignored here in place, which has the same effect as secureClose
            // minus the stack trace.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }

            }
        }
        return fileName;
    }

    /**
     * 保存图片
     *
     * @param imagePath 图片路径
     * @return
     */
    @SuppressWarnings("deprecation")
    private static String toSaveJpeg(String imagePath) throws Exception {
        // Same copy as the uri variant, but the source is a plain file path, so no resolving is
        // needed.
        String fileName = Environment.getExternalStorageDirectory()
                + "/mirolix/" + ViewFindUtils.getTimeStr() + ".jpg";
        FileInputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            inputStream = new FileInputStream(imagePath);
            fos = new FileOutputStream(fileName);

            // 读写数据
            int count = 0;
            byte[] buffer = new byte[1024 * 32];
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            // 写入文件中
            fos.flush();
        } catch (Exception e) {
            throw e;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }

            }
        }
        return fileName;
    }

    /**
     * 保存pdf
     *
     * @param pdf_address pdf路径
     * @throws Exception
     */
    private static String toSaveTextPdf(String pdf_address, String s) throws Exception {
        // Only PdfUtils.ADDRESS is created; when pdf_address points elsewhere, its folder must
        // already exist.
        File pdfAdress = new File(PdfUtils.ADDRESS);
        if (!pdfAdress.exists()) {
            pdfAdress.mkdirs();
        }
        Document document = new Document();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pdf_address);
            // The writer must be attached before document.open(), and content can be added only
            // after open.
            PdfWriter.getInstance(document, fos);
            document.open();
            document.setPageCount(1);
            // The whole string goes into one Paragraph, and iText wraps lines and adds pages as
            // the text needs.
            com.itextpdf.text.Paragraph p = new com.itextpdf.text.Paragraph(s, ViewFindUtils.setChineseFont());
            document.add(p);
            // 关闭文档
            document.close();
            // Flushes after document.close() has finished the PDF structure, so the trailer
            // reaches the file.
            fos.flush();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(fos);
        }
        return pdf_address;
    }

    /**
     * 保存图片pdf
     *
     * @param filePaths 图片路径
     * @throws Exception
     */
    public static String toSaveImagePdfs(List<String> filePaths) throws Exception {
        // Returns null before any directory or file is touched, and the listener wrappers report
        // that null as failure.
        if (filePaths == null || filePaths.size() == 0) {
            return null;
        }
        File pdfAdress = new File(PdfUtils.ADDRESS);
        if (!pdfAdress.exists()) {
            pdfAdress.mkdirs();
        }
        // The stamp has one-second resolution, so two saves within the same second get the same
        // name, and the later one overwrites the earlier.
        long timeStampSec = System.currentTimeMillis();
        Date date = new Date(timeStampSec);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = format.format(date);
        String imagePath = PdfUtils.ADDRESS + File.separator + "PDF_" + timeStamp +
                ".pdf";
        PdfWriter writer = null;
        FileOutputStream fos = null;
        try {
            // The page is A4 wide with getSyPendingHeigth added on top, so the image area is still
            // A4-sized. With A4 at 595x842 points and a pending height of 60, each page is
            // 595x902.
            Rectangle rectangle = new Rectangle(PageSize.A4.getWidth(), PageSize
                    .A4.getHeight() + ImageUtil.getSyPendingHeigth());
            Document document = new Document(rectangle);
            fos = new FileOutputStream(imagePath);
            writer = PdfWriter.getInstance(document, fos);
            // The ViewFindUtils.Background page event gets iText's callbacks for every page this
            // writer produces.
            writer.setPageEvent(new ViewFindUtils.Background());
            document.open();
            // One page per path, in list order; an unreadable path makes Image.getInstance throw,
            // and the whole save fails.
            for (int i = 0; i < filePaths.size(); i++) {
                document.newPage();
                //写入每一页的信息
                Image img = Image.getInstance(filePaths.get(i));
                // scaleToFit keeps the aspect ratio and shrinks or grows the image to the largest
                // size that fits inside A4 less ImageUtil.getPending() on each axis.
                img.scaleToFit(PageSize.A4.getWidth() - ImageUtil.getPending(), PageSize
                        .A4.getHeight() - ImageUtil.getPending());
                // Centers the image within A4 width; for example, a scaled width of 500 gives x =
                // (595 - 500) / 2 = 47.5.
                float x = (PageSize.A4.getWidth() - img.getScaledWidth()) / 2;
                // 图片在A4页面中居中
                float y = (PageSize.A4.getHeight() - img.getScaledHeight()) / 2 +
                        ImageUtil.getSyPendingHeigth();
                // y centers within A4 height and then lifts by the pending height, leaving the
                // extra band at the top. A scaled height of 700 with pending 60 gives y = 71 + 60
                // = 131.
                img.setAbsolutePosition(x, y);
                // Logs page and image sizes at error level for each page.
                Log.e("document_img", "新document宽度" + document.getPageSize().getWidth());
                Log.e("document_img", "新document高度" + document.getPageSize().getHeight());
                Log.e("document_img", "PageSize.A4.getWidth()" + PageSize.A4.getWidth());
                Log.e("document_img", "PageSize.A4.getHeight()" + PageSize.A4.getHeight());
                Log.e("document_img", "img.getScaledWidth()" + img.getScaledWidth());
                Log.e("document_img", "img.getScaledHeight()" + img.getScaledHeight());
                document.add(img);

                // getSyImage may return null, in which case the page holds only the picture; where
                // a non-null image lands is decided inside ImageUtil.
                Image syImage = ImageUtil.getSyImage();
                if (syImage != null) {
                    document.add(syImage);
                }

            }
            // 关闭文档
            document.close();
            // Closing the document first finishes the PDF, and the writer is closed after it.
            writer.close();
        } catch (Exception e) {
            throw e;
        } finally {
            // fos is closed in finally whether or not the pages were written.
            secureClose(fos);
        }
        return imagePath;
    }

    /**
     * 保存图片pdf,根据输入内容命名
     *
     * @param filePaths
     * @param fileName
     * @return
     * @throws Exception
     */
    public static String toSaveImagePdfs(List<String> filePaths, String fileName) throws Exception {
        if (filePaths == null || filePaths.size() == 0) {
            return null;
        }
        File pdfAdress = new File(PdfUtils.ADDRESS);
        if (!pdfAdress.exists()) {
            pdfAdress.mkdirs();
        }
        long timeStampSec = System.currentTimeMillis();
        Date date = new Date(timeStampSec);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = format.format(date);
        // For example, fileName "scan" gives PDF_scan_<yyyyMMdd_HHmmss>.pdf, so names differ only
        // by the stamp.
        String imagePath = PdfUtils.ADDRESS + File.separator + "PDF_" + fileName + "_" + timeStamp +
                ".pdf";
        PdfWriter writer = null;
        FileOutputStream fos = null;
        try {
            // The default Document page is plain A4, with none of the extra height or ImageUtil
            // margins of the single-list overload.
            Document document = new Document();
            fos = new FileOutputStream(imagePath);
            writer = PdfWriter.getInstance(document, fos);
            writer.setPageEvent(new ViewFindUtils.Background());
            document.open();
            for (int i = 0; i < filePaths.size(); i++) {
                document.newPage();
                //写入每一页的信息
                Image img = Image.getInstance(filePaths.get(i));

                try {
                    // Any degree that is not a multiple of 360 turns the image back by that degree. If reading
                    // the degree throws, the page image is left unrotated and the save continues.
                    boolean isNeedRotate = BitmapUtil.getRotateDegree(filePaths.get(i)) % 360 != 0;
                    if (isNeedRotate) {
                        img.setRotationDegrees(-(float) BitmapUtil.getRotateDegree(filePaths.get(i)));
                    }
                } catch (Exception e) {

                }

                // Fits within 565x812 points: a 1000x2000 image scales by min(0.565, 0.406) to
                // about 406x812, then x = (595 - 406) / 2 = 94.5 and y = (842 - 812) / 2 = 15.
                img.scaleToFit(PageSize.A4.getWidth() - 30, PageSize
                        .A4.getHeight() - 30);
                float x = (PageSize.A4.getWidth() - img.getScaledWidth()) / 2;
                // 图片在A4页面中居中
                float y = (PageSize.A4.getHeight() - img.getScaledHeight()) / 2;
                img.setAbsolutePosition(x, y);
                document.add(img);
            }
            // 关闭文档
            document.close();
            writer.close();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(fos);
        }
        return imagePath;
    }

    /**
     * 保存图片pdf,根据输入内容命名
     *
     * @param filePaths
     * @param fileName
     * @return
     * @throws Exception
     */
    public static String toSaveImagePdfsWithName(List<String> filePaths, String fileName) throws Exception {
        if (filePaths == null || filePaths.size() == 0) {
            return null;
        }
        File pdfAdress = new File(PdfUtils.ADDRESS);
        if (!pdfAdress.exists()) {
            pdfAdress.mkdirs();
        }
        long timeStampSec = System.currentTimeMillis();
        Date date = new Date(timeStampSec);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = format.format(date);
        String imagePath = null;
        // TextUtils.isEmpty treats null and "" alike, and both fall back to the time-stamped name.
        if (TextUtils.isEmpty(fileName)) {
            imagePath = PdfUtils.ADDRESS + File.separator + "PDF_" + timeStamp +
                    ".pdf";
        } else {
            imagePath = PdfUtils.ADDRESS + File.separator + "PDF_IMAGE_" + fileName +
                    ".pdf";
        }

        PdfWriter writer = null;
        FileOutputStream fos = null;
        try {
            Document document = new Document();
            fos = new FileOutputStream(imagePath);
            writer = PdfWriter.getInstance(document, fos);
            writer.setPageEvent(new ViewFindUtils.Background());
            document.open();
            for (int i = 0; i < filePaths.size(); i++) {
                document.newPage();
                //写入每一页的信息
                Image img = Image.getInstance(filePaths.get(i));

                try {
                    // Same rotation rule as toSaveImagePdfs with a name: for example, a degree of
                    // 90 sets -90, while 0 or 360 leaves the image alone.
                    boolean isNeedRotate = BitmapUtil.getRotateDegree(filePaths.get(i)) % 360 != 0;
                    if (isNeedRotate) {
                        img.setRotationDegrees(-(float) BitmapUtil.getRotateDegree(filePaths.get(i)));
                    }
                } catch (Exception e) {

                }

                img.scaleToFit(PageSize.A4.getWidth() - 30, PageSize
                        .A4.getHeight() - 30);
                float x = (PageSize.A4.getWidth() - img.getScaledWidth()) / 2;
                // 图片在A4页面中居中
                float y = (PageSize.A4.getHeight() - img.getScaledHeight()) / 2;
                img.setAbsolutePosition(x, y);
                document.add(img);
            }
            // 关闭文档
            document.close();
            writer.close();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(fos);
        }
        return imagePath;
    }

    /**
     * 保存word
     *
     * @param s 需要保存的文字内容
     * @return
     * @throws Exception
     */
    private static String toSaveTextWord(String s) throws Exception {
        // Output goes to /mirolix/<time>.doc, built from the template rather than from
        // WordDocument.
        String filePath = getWordFileName();
        InputStream inputStream = null;
        try {
            // The model.doc asset must contain the literal text "content"; writeDoc replaces that
            // text with the message.
            inputStream = BaseApplication.getApplication().getAssets().open
                    ("model.doc");
            Map<String, String> map = new HashMap<>();
            // Each "\n" becomes "\r\n"; for example, "a\nb" gives "a\r\nb\r\n". String.split drops
            // trailing empty pieces, so "a\n\n" gives only "a\r\n".
            String[] str = s.split("\n");
            String text = "";
            for (int i = 0; i < str.length; i++) {
                text += str[i] + "\r\n";
            }
            map.put("content", text);
            writeDoc(inputStream, filePath, map);
        } catch (IOException e) {
            throw e;
        }
        return filePath;
    }


    /**
     * 保存word,根据输入内容命名
     *
     * @param s 需要保存的文字内容
     * @return
     * @throws Exception
     */
    private static String toSaveTextWordWithName(String s, String fileName) throws Exception {
        // An empty fileName gives a time-stamped name; otherwise the name is fileName.doc, which
        // overwrites an earlier save with that name.
        String filePath = null;
        if (TextUtils.isEmpty(fileName)) {
            filePath = getWordFileName();
        } else {
            filePath = getWordFileRealName(fileName);
        }
        InputStream inputStream = null;
        try {
            inputStream = BaseApplication.getApplication().getAssets().open
                    ("model.doc");
            Map<String, String> map = new HashMap<>();
            String[] str = s.split("\n");
            String text = "";
            for (int i = 0; i < str.length; i++) {
                text += str[i] + "\r\n";
            }
            map.put("content", text);
            writeDoc(inputStream, filePath, map);
        } catch (IOException e) {
            throw e;
        }

        return filePath;
    }

    /**
     * @param inputStream 输入流
     * @param outFilePath 输出流地址
     * @param map         要替换的关键字
     * @throws Exception
     */
    private static void writeDoc(InputStream inputStream, String outFilePath, Map<String,
            String> map) throws Exception {
        try {
            // HWPFDocument reads only the binary .doc format, so the template must be a .doc and
            // not a .docx.
            HWPFDocument document = new HWPFDocument(inputStream);
            Range range = document.getOverallRange();
            // Logs the whole template text at verbose level before any replacement.
            Log.v("======range=======", range.text());
            Set<Map.Entry<String, String>> set = map.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            // Each map key is searched for in the overall range and replaced with its value; the
            // callers pass only the "content" key.
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                range.replaceText(entry.getKey(), entry.getValue());
            }
            // The document is serialized to memory first and then written to the file in one call.
            ByteArrayOutputStream ostream = new ByteArrayOutputStream();
            FileOutputStream fout = new FileOutputStream(new File(outFilePath));
            document.write(ostream);
            fout.write(ostream.toByteArray());
            fout.close();
            ostream.close();
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * 保存word
     *
     * @param s 需要保存的文字内容
     * @return
     * @throws Exception
     */
    private static String toSaveTextWord(String s, String fileName) throws Exception {
        String filePath = null;
        if (TextUtils.isEmpty(fileName)) {
            filePath = getWordFileName();
        } else {
            filePath = getWordFileRealName(fileName);
        }

        // Built from scratch with no template, so no text from model.doc appears in this output.
        WordDocument wordDocument = new WordDocument();
        String[] str = s.split("\n");
        for (int i = 0; i < str.length; i++) {
            Paragraph p = new Paragraph();
            Run r = new Run();
            // Each line becomes its own paragraph with "\r\n" appended to its run text, mirroring
            // the template path's line endings.
            r.addText(str[i] + "\r\n", true);
            p.add(r);
            wordDocument.getBody().add(p);
        }
        try {
            wordDocument.save(filePath);
        } catch (Exception e) {
            throw e;
        }
        return filePath;
    }

    /**
     * 保存文本
     *
     * @param s
     * @return
     * @throws Exception
     */
    private static String toSaveText(String s) throws Exception {
        // Writes the content and then a trailing "\r\n", both in the platform default charset; an
        // existing file of the same name is truncated.
        String filePath = getTextFileName();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(s.getBytes());
            fos.write("\r\n".getBytes());
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(fos);
        }
        return filePath;
    }

    /**
     * 保存文本
     *
     * @param s
     * @return
     * @throws Exception
     */
    private static String toSaveText(String s, String fileName) throws Exception {
        // The name is fileName followed directly by the time string, with no separator between
        // them.
        String filePath = getTextFileName(fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(s.getBytes());
            fos.write("\r\n".getBytes());
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(fos);
        }
        return filePath;
    }

    /**
     * 保存文本，根据输入内容命名
     *
     * @param s
     * @return
     * @throws Exception
     */
    private static String toSaveTextWithName(String s, String fileName) throws Exception {
        // An empty fileName gives the time-stamped name; otherwise the name is exactly
        // fileName.txt.
        String filePath = null;
        if (TextUtils.isEmpty(fileName)) {
            filePath = getTextFileName();
        } else {
            filePath = getTextRealFile(fileName);
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(s.getBytes());
            fos.write("\r\n".getBytes());
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(fos);
        }
        return filePath;
    }

    /**
     * The text and Word names share the /mirolix/ prefix and getTimeStr(), differing only in
     * extension.
     */
    private static String getTextFileName() {
        return Environment.getExternalStorageDirectory() + "/mirolix/" + ViewFindUtils.getTimeStr() + ".txt";
    }

    /**
     * Same /mirolix/ prefix and getTimeStr() naming as the text name, but with a .doc extension.
     */
    private static String getWordFileName() {
        return Environment.getExternalStorageDirectory() + "/mirolix/" + ViewFindUtils.getTimeStr() + ".doc";
    }

    /**
     * Prefixes the time string with fileName as given; for example, "note" gives
     * /mirolix/note<time>.txt.
     */
    private static String getTextFileName(String fileName) {
        return Environment.getExternalStorageDirectory() + "/mirolix/" + fileName + ViewFindUtils.getTimeStr() + ".txt";
    }

    /**
     * No stamp is added, so repeated saves with the same fileName overwrite the same file.
     */
    private static String getTextRealFile(String fileName) {
        return Environment.getExternalStorageDirectory() + "/mirolix/" + fileName + ".txt";
    }

    /**
     * Same pattern as the text version, fileName plus time string, with a .doc extension.
     */
    private static String getWordFileName(String fileName) {
        return Environment.getExternalStorageDirectory() + "/mirolix/" + fileName + ViewFindUtils.getTimeStr() + ".doc";
    }


    /**
     * A fixed name; repeated saves with the same fileName overwrite the earlier .doc.
     */
    private static String getWordFileRealName(String fileName) {
        return Environment.getExternalStorageDirectory() + "/mirolix/" + fileName + ".doc";
    }

    /**
     * 图片pdf保存结果：成功给出 PDF 文件，失败给出原因
     */
    public interface OnSavePdfListener {
        /**
         * pdfFile wraps the path toSaveImagePdfs returned, after the document and writer were
         * closed.
         */
        void onSuccess(File pdfFile);

        /**
         * Unlike SaveListener, the caught exception itself is passed, so callers can tell why the
         * save failed.
         */
        void onFailed(Throwable e);
    }

    /**
     * 保存图片pdf，回调在主线程
     */
    public static void toSaveImagePdf(final Bitmap bitmap, final OnSavePdfListener listener) {
        // There is no start callback, and exactly one of onSuccess or onFailed is posted to the
        // main thread.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> filePaths = new ArrayList<>();
                    filePaths.add(SaveUtils.toSaveJpeg(bitmap));
                    // The list always holds one path, so toSaveImagePdfs returns a real path; a
                    // JPEG or PDF exception goes to onFailed with its cause.
                    final File pdfFile = new File(toSaveImagePdfs(filePaths));
                    uiHandler.post(() -> listener.onSuccess(pdfFile));
                } catch (final Exception e) {
                    uiHandler.post(() -> listener.onFailed(e));
                }
            }
        });
    }

    /**
     * 复制到分享目录，副本以 name 命名（保留原扩展名），返回副本路径
     */
    public static String copyShareDir(String name, String filePath) throws IOException {
        File src = new File(filePath);
        // Keeps the text from the last dot on: "a.b.jpg" gives ".jpg", a name with no dot gives
        // "", and ".hidden" keeps all of ".hidden".
        String suffix = src.getName().contains(".") ? src.getName().substring(src.getName().lastIndexOf('.')) : "";
        // The share folder sits under the app cache and is created on first use.
        File dir = new File(BaseApplication.getApplication().getCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A copy with the same name replaces the existing file, because FileOutputStream truncates
        // it.
        File dest = new File(dir, name + suffix);
        // Opened before the try, so a missing source throws FileNotFoundException before any
        // destination file is created.
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            // Copies in 8 KB chunks, writing only the bytes each read returned.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            secureClose(in);
            secureClose(out);
        }
        // Returns the absolute path of the copy, not the source path.
        return dest.getAbsolutePath();
    }
}
