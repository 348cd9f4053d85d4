/*
 * Sends images, bitmaps, HTML files, loaded WebViews, PDFs, plain text and .doc files to Android
 * printing. Images go through PrintHelper, and HTML and PDF go to PrintManager through
 * PrintHtmlAdapter or PrintPdfAdapter. Text and .doc content is first written as an HTML page at
 * htmlPath and then printed by the file-based printHtml. Before starting a job, each path cancels
 * the shared timer and resets totalTime; the adapter's finish callback then polls the job every
 * 500 ms and toasts completion or, once the budget runs out, submission. The .doc converter's
 * methods share the static output stream, picture list and counter.
 */
package com.garteto.wm_common.print;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.itextpdf.text.pdf.PdfReader;
import com.garteto.wm_common.print.adapter.PrintHtmlAdapter;
import com.garteto.wm_common.print.adapter.PrintPdfAdapter;
import com.garteto.wm_common.print.client.JsWebViewClient;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Table;
import org.apache.poi.hwpf.usermodel.TableCell;
import org.apache.poi.hwpf.usermodel.TableIterator;
import org.apache.poi.hwpf.usermodel.TableRow;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class PrintUtils {

    /**
     * Directory under the disk cache that getPrintDirPath and getPdfPath fill in. getPdfPath
     * treats the initial empty value as not yet resolved, and printXls builds htmlPath from
     * whatever value this holds at that moment.
     */
    private static String printDirPath = "";//生成的HTML,PDF文件保存路径
    /**
     * Target of the generated HTML page. printTxt and printXls assign it, while printDoc and
     * writeDocumentPicture read it without setting it, so it must be assigned before a .doc is
     * printed.
     */
    public static String htmlPath = "";//生成的HTML保存路径
    private static String pdfPath = "";//生成的pdf保存路径
    /**
     * Poll budget in milliseconds. Each poll tick subtracts 500, so 1500 lasts three ticks, and
     * every entry point that starts a job resets it to 1500 first.
     */
    private static int totalTime = 1500;//默认打印超时时间，超过上限显示提交至打印服务
    /**
     * Single stream shared by printTxt, printDoc, readDoc and the write helpers. readDoc and the
     * helpers write to whatever stream the caller opened, so they only work between the open and
     * close in printDoc.
     */
    private static FileOutputStream output;
    /**
     * Iterator over the tables of the document being read. Each readDoc call recreates it, and it
     * is advanced once per table met in the paragraph walk.
     */
    private static TableIterator tableIterator;
    /**
     * Job returned by PrintManager for the HTML and PDF paths. Their poll tasks read this field on
     * every tick rather than a captured copy.
     */
    private static PrintJob printJob;
    /**
     * Latest poll timer. Entry points cancel and clear it before starting a new job so that a
     * previous job's poll stops.
     */
    private static Timer timer;
    /**
     * Page prologue for converted .doc output. The viewport meta lets the WebView lay the page out
     * at device width, with zoom between 0.5 and 2.
     */
    private static String htmlBegin = "<!DOCTYPE html><html><head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=" +
            "0.5, maximum-scale=2.0, user-scalable=yes\" /> </head><body>";

    private static String htmlEnd = "</body></html>";
    private static String picturePath;
    /**
     * Pictures of the current .doc in document order. writeParagraphContent takes them one by one
     * by position, not by matching the run's picture offset.
     */
    private static List<Picture> pictures;
    /**
     * Index of the next picture to emit, also used in its file name. printDoc resets it to 0 so
     * each document's images start at img_0.
     */
    private static int presentPicture = 0;
    private static String boldBegin = "<b>";
    private static String boldEnd = "</b>";
    private static String italicBegin = "<i>";
    private static String italicEnd = "</i>";
    /**
     * Filled with the hex value from getColor.
     */
    private static String fontColorTag = "<font color=\"%s\">";
    private static String fontEnd = "</font>";
    /**
     * Filled with the 1 to 7 HTML font size from getSize.
     */
    private static String fontSizeTag = "<font size=\"%d\">";
    private static String lineBegin = "<p>";
    private static String lineEnd = "</p>";
    private static String columnBegin = "<td>";
    private static String columnEnd = "</td>";
    private static String rowBegin = "<tr>";
    private static String rowEnd = "</tr>";
    private static String tableBegin = "<table style=\"border-collapse:collapse\" border=1 bordercolor=\"black\">";
    private static String tableEnd = "</table>";
    /**
     * The doubled percent sign survives String.format as a single one, giving width="100%" so each
     * image spans the page width.
     */
    private static String imgBegin = "<img src=\"%s\" width=\"100%%\" height=\"auto\">";

    /**
     * 打印图片
     */
    public static void printImage(final Activity activity, String path) {
        TrackHelper.track("print_start");
        final PrintHelper printHelper = new PrintHelper(activity);
        printHelper.setScaleMode(1);
        // Decodes the file on the calling thread. A null bitmap from an unreadable or non-image
        // file ends the call with an error event and toast before any job starts.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            TrackHelper.track("print_error");
            Toast.makeText(activity, "打开图片文件失败", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Stops a poll still running from an earlier print so that its toasts do not appear
            // for this job.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Restores the budget so this job polls for 1500 ms, whatever value an earlier call
            // left.
            totalTime = 1500;
            // PrintHelper takes the bitmap and reports back through this callback; polling is set
            // up only there.
            printHelper.printBitmap("img print", bitmap, new PrintHelper.OnPrintFinishCallback() {
                @Override
                public void onFinish() {
                    // Polling starts only when PrintHelper exposes a job after the hand-off.
                    // Without one, neither the completion nor the submitted toast is shown.
                    if (printHelper.getPrintJob() != null) {
                        final Timer printTimer = new Timer();
                        timer = printTimer;
                        TimerTask timerTask = new TimerTask() {
                            // Captured when the task is created. With 1500, the ticks at 0, 500
                            // and 1000 ms leave 1000, 500 and 0, so the third tick ends the poll.
                            private int remainingTime = totalTime;

                            @Override
                            public void run() {
                                remainingTime -= 500;
                                // The three checks are independent. A tick that cancels the timer
                                // still runs the later checks, and Timer.cancel lets the current
                                // run finish.
                                if (printHelper.getPrintJob().isCompleted()) {
                                    printTimer.cancel();
                                    // Timer tasks run on the timer's background thread, so toasts
                                    // are posted to the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, "打印完成", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }

                                // Failure or cancellation ends polling with no toast; only
                                // cancellation records an event.
                                if (printHelper.getPrintJob().isFailed() || printHelper.getPrintJob().isCancelled()) {
                                    if (printHelper.getPrintJob().isCancelled()) {
                                        TrackHelper.track("print_cancel");
                                    }
                                    printTimer.cancel();
                                }
                                // Using up the budget is recorded as success even when the job is
                                // still pending, which is why the toast says the job was handed to
                                // the print service rather than printed.
                                if (remainingTime <= 0) {
                                    printTimer.cancel();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            TrackHelper.track("print_success");
                                            Toast.makeText(activity, "已提交至打印服务", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }

                            }
                        };
                        // Runs on the timer's own thread: the first tick comes immediately, then
                        // one every 500 ms.
                        printTimer.schedule(timerTask, 0, 500);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while starting the job gives the same error event and toast as
            // an unreadable file.
            TrackHelper.track("print_error");
            Toast.makeText(activity, "打开图片文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 返回打印路径
     */
    public static String getPrintDirPath(Context context) {
        // Every call rebuilds the path and, when FileUtils reports the directory available,
        // deletes its contents. Files left there by earlier calls, such as temp.pdf, are therefore
        // removed.
        printDirPath = FileUtils.getDiskCacheDir(context) + "/print";
        if (FileUtils.createOrExistsDir(printDirPath)) {
            FileUtils.deleteFilesInDir(printDirPath);
        }
        return printDirPath;
    }

    /**
     * 返回PDF路径
     */
    public static String getPdfPath(Context context) {

        // Only the first resolution clears the directory. Later calls keep existing files, unlike
        // getPrintDirPath, which clears on every call.
        if (printDirPath.equals("")) {
            printDirPath = FileUtils.getDiskCacheDir(context) + "/print";
            if (FileUtils.createOrExistsDir(printDirPath)) {
                FileUtils.deleteFilesInDir(printDirPath);
            }

        }
        // Every call returns the same file name within the directory, so each PDF written to it
        // replaces the previous one.
        pdfPath = printDirPath + "/temp.pdf";
        return pdfPath;
    }

    /**
     * 打印html文件
     */
    public static void printHtml(final Activity activity, String path) {

        try {
            // The WebView is referenced only by the client below. Printing starts in
            // onPageFinished after the file has loaded asynchronously, so this method returns
            // before any job exists.
            final WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            // JavaScript is on, but pages loaded from file URLs may not read other file URLs
            // through script.
            settings.setAllowFileAccessFromFileURLs(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // A4, colour and no minimum margins are proposed as the job's starting
                    // attributes; the user can still change them in the system print dialog.
                    PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                    PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
                    // The WebView's own document adapter is wrapped by PrintHtmlAdapter, whose
                    // finish callback starts the poll.
                    PrintHtmlAdapter printHtmlAdapter = new PrintHtmlAdapter(webView.createPrintDocumentAdapter(), new PrintHtmlAdapter.PrintListener() {
                        @Override
                        public void finish() {
                            // Reads the static printJob, which is assigned from print() below; a
                            // null field means there is no job to poll.
                            if (printJob != null) {
                                final Timer printTimer = new Timer();
                                timer = printTimer;
                                TimerTask timerTask = new TimerTask() {
                                    private int remainingTime = totalTime;

                                    @Override
                                    public void run() {
                                        remainingTime -= 500;
                                        if (printJob.isCompleted()) {
                                            printTimer.cancel();
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(activity, "打印完成", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                        if (printJob.isFailed() || printJob.isCancelled()) {
                                            if (printJob.isCancelled()) {
                                                TrackHelper.track("print_cancel");
                                            }
                                            printTimer.cancel();
                                        }
                                        if (remainingTime <= 0) {
                                            printTimer.cancel();
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    TrackHelper.track("print_success");
                                                    Toast.makeText(activity, "已提交至打印服务", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    }
                                };
                                printTimer.schedule(timerTask, 0, 500);
                            }
                        }
                    });
                    // Cancelled here, after the page has loaded and just before the new job, so a
                    // poll from any earlier print stops.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    totalTime = 1500;
                    // The returned job is stored for the poll task, which reads this field on
                    // every tick.
                    printJob = printManager.print("html print", printHtmlAdapter, printAttributes);
                }

            });
            webView.loadUrl("file://" + path);
        } catch (Exception e) {
            Toast.makeText(activity, "打开文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打印网页
     */
    public static void printHtml(final Activity activity, WebView webView) {
        // Prints a WebView whose content is already loaded. It uses the same A4 colour attributes
        // and poll as the file-based overload, but without waiting for a page load.
        try {
            TrackHelper.track("print_start");
            PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
            PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
            PrintHtmlAdapter printHtmlAdapter = new PrintHtmlAdapter(webView.createPrintDocumentAdapter(), new PrintHtmlAdapter.PrintListener() {
                @Override
                public void finish() {
                    if (printJob != null) {
                        final Timer printTimer = new Timer();
                        timer = printTimer;
                        TimerTask timerTask = new TimerTask() {
                            private int remainingTime = totalTime;

                            @Override
                            public void run() {
                                remainingTime -= 500;
                                if (printJob.isCompleted()) {
                                    printTimer.cancel();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, "打印完成", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                if (printJob.isFailed() || printJob.isCancelled()) {
                                    if (printJob.isCancelled()) {
                                        TrackHelper.track("print_cancel");
                                    }
                                    printTimer.cancel();
                                }

                                if (remainingTime <= 0) {
                                    printTimer.cancel();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            TrackHelper.track("print_success");
                                            Toast.makeText(activity, "已提交至打印服务", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        };
                        printTimer.schedule(timerTask, 0, 500);
                    }
                }
            });
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            totalTime = 1500;
            printJob = printManager.print("html print", printHtmlAdapter, printAttributes);
        } catch (Exception e) {
            // Any exception while creating the adapter or the job is reported as a failure to open
            // the file.
            TrackHelper.track("print_error");
            Toast.makeText(activity, "打开文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打印bitmap
     */
    public static void printBitmap(final Activity activity, Bitmap bitmap) {
        // Same flow as printImage, but for a bitmap already in memory; null is rejected with the
        // same error event and toast.
        TrackHelper.track("print_start");
        final PrintHelper printHelper = new PrintHelper(activity);
        printHelper.setScaleMode(1);
        if (bitmap == null) {
            TrackHelper.track("print_error");
            Toast.makeText(activity, "打开图片文件失败", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            totalTime = 1500;
            printHelper.printBitmap("img print", bitmap, new PrintHelper.OnPrintFinishCallback() {
                @Override
                public void onFinish() {
                    // Unlike the HTML and PDF paths, these ticks ask the PrintHelper instance for
                    // its job each time instead of reading the static printJob field.
                    if (printHelper.getPrintJob() != null) {
                        final Timer printTimer = new Timer();
                        timer = printTimer;
                        TimerTask timerTask = new TimerTask() {
                            private int remainingTime = totalTime;

                            @Override
                            public void run() {
                                remainingTime -= 500;
                                if (printHelper.getPrintJob().isCompleted()) {
                                    printTimer.cancel();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, "打印完成", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }

                                if (printHelper.getPrintJob().isFailed() || printHelper.getPrintJob().isCancelled()) {
                                    if (printHelper.getPrintJob().isCancelled()) {
                                        TrackHelper.track("print_cancel");
                                    }
                                    printTimer.cancel();
                                }

                                if (remainingTime <= 0) {
                                    printTimer.cancel();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            TrackHelper.track("print_success");
                                            Toast.makeText(activity, "已提交至打印服务", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        };
                        printTimer.schedule(timerTask, 0, 500);
                    }
                }
            });
        } catch (Exception e) {
            TrackHelper.track("print_error");
            Toast.makeText(activity, "打开图片文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打印PDF文件
     */
    public static void printPdf(final Activity activity, String path) {
        try {
            TrackHelper.track("print_start");
            // Opening the file with PdfReader checks that it parses. The reader is used only for
            // the page count; printing reads the file again through PrintPdfAdapter.
            PdfReader pdfReader = new PdfReader(path);
            // A document with no pages is reported with the same failure toast as a parse
            // exception.
            if (pdfReader.getNumberOfPages() > 0) {
                PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();

                PrintPdfAdapter printPdfAdapter = new PrintPdfAdapter(path);
                printPdfAdapter.setPrintListener(new PrintPdfAdapter.PrintListener() {
                    @Override
                    public void finish() {
                        if (printJob != null) {
                            final Timer printTimer = new Timer();
                            timer = printTimer;
                            TimerTask timerTask = new TimerTask() {
                                private int remainingTime = totalTime;

                                @Override
                                public void run() {
                                    remainingTime -= 500;
                                    if (printJob.isCompleted()) {
                                        printTimer.cancel();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(activity, "打印完成", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                    if (printJob.isFailed() || printJob.isCancelled()) {
                                        if (printJob.isCancelled()) {
                                            TrackHelper.track("print_cancel");
                                        }
                                        printTimer.cancel();
                                    }
                                    if (remainingTime <= 0) {
                                        printTimer.cancel();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TrackHelper.track("print_success");
                                                Toast.makeText(activity, "已提交至打印服务", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                }
                            };
                            printTimer.schedule(timerTask, 0, 500);
                        }
                    }
                });
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                totalTime = 1500;
                // The timer is cleared and the budget reset first, so the listener set above polls
                // only this job, which is stored in printJob.
                printJob = printManager.print("pdf print", printPdfAdapter, printAttributes);
            } else {
                TrackHelper.track("print_error");
                Toast.makeText(activity, "打开PDF文件失败", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            TrackHelper.track("print_error");
            Toast.makeText(activity, "打开PDF文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打印文本文件
     */
    public static void printTxt(Activity activity, String text) {
        TrackHelper.track("print_start");
        // Html.toHtml escapes markup and writes characters outside printable ASCII as numeric
        // entities. parseUnicodeToStr turns those back into characters (for example, &#233;
        // becomes é), so the UTF-8 page holds readable text.
        String yourHtmlContent = "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" + "<meta charset=\"UTF-8\">\n" + "<title></title>\n"
                + "</head>\n" + "<body>" +
                parseUnicodeToStr(Html.toHtml(new SpannableString(text)))
                + "</body>\n"
                + "</html>";
        // Called for its side effects of setting printDirPath and clearing that directory; the
        // returned path is not used directly.
        getPrintDirPath(activity);
        htmlPath = printDirPath + "print.html";
        // Any existing page is removed before the stream recreates it.
        File file = new File(htmlPath);
        if (file.exists()) {
            file.delete();
        }
        try {
            // getBytes uses the platform charset, which is UTF-8 on Android and matches the meta
            // tag. The stream is closed in finally even when the write fails.
            output = new FileOutputStream(new File(htmlPath));
            try {
                output.write(yourHtmlContent.getBytes());
            } finally {
                output.close();
            }
            // Printing starts only after the file is closed. An IOException skips printing and
            // only records the error event.
            printHtml(activity, htmlPath);
        } catch (IOException e) {
            TrackHelper.track("print_error");
            e.printStackTrace();
        }
    }

    /**
     * 将HTML中的&#数字;实体转换为对应字符
     *
     * @param str 待转码字符
     * @return 转换后的字符串
     */
    private static String parseUnicodeToStr(String str) {
        // Matches &# followed by digits and a semicolon. Each match has those markers stripped and
        // its digits parsed as a code point.
        Pattern pattern = Pattern.compile("&#\\d*;");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            int number = Integer.parseInt(matcher.group(0).replaceAll("(&#)|;", ""));
            // Character.toChars returns two chars for code points above U+FFFF, so characters
            // outside the basic plane come back as a surrogate pair.
            matcher.appendReplacement(sb, new String(Character.toChars(number)));
        }
        // Copies the text after the last entity; input with no entities comes back unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 打印表格文件
     */
    public static void printXls(Context context, String path) {
        // Sets htmlPath from printDirPath as it stands, without resolving or clearing the
        // directory.
        if (FileUtils.createOrExistsDir(printDirPath)) {
            htmlPath = printDirPath + "print.html";
        }
        // Loads a bundled spreadsheet viewer page and hands the context and file path to
        // JsWebViewClient; nothing in this method itself starts a print job.
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/read_excel/index_v2.htm");
        webView.setWebViewClient(new JsWebViewClient(context, path));
    }

    /**
     * 打印doc文件
     */
    public static void printDoc(Activity activity, String path) {
        // Only names ending in .doc are converted; names ending in neither .doc nor .docx get a
        // wrong-format toast.
        if (path.endsWith(".doc")) {
            try {
                // Writes to htmlPath, which must already be set. The stream is shared with readDoc
                // and its helpers through the static field.
                output = new FileOutputStream(new File(htmlPath));
                try {
                    // Resetting the counter restarts picture file names at img_0 and restarts
                    // picture lookup at the document's first picture.
                    presentPicture = 0;
                    output.write(htmlBegin.getBytes());
                    readDoc(path);
                    output.write(htmlEnd.getBytes());
                } finally {
                    output.close();
                }
                // Reached only after the page is fully written and closed; a read or write error
                // shows a failure toast instead.
                printHtml(activity, htmlPath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "打开文件失败", Toast.LENGTH_LONG).show();
            }
        } else if (!path.endsWith(".docx")) {
            Toast.makeText(activity, "请选择正确的文档格式", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps a run's font size to HTML font size 1 to 7. HWPF reports sizes in half-points, so 12 pt
     * arrives as 24, falls in 20 to 29 and gives 5. Zero and negative values fall through to the
     * default 3.
     */
    private static int getSize(int num) {

        int size;

        if (num >= 1 && num <= 8) {

            size = 1;

        } else if (num >= 9 && num <= 11) {

            size = 2;

        } else if (num >= 12 && num <= 14) {

            size = 3;

        } else if (num >= 15 && num <= 19) {

            size = 4;

        } else if (num >= 20 && num <= 29) {

            size = 5;

        } else if (num >= 30 && num <= 39) {

            size = 6;

        } else if (num >= 40) {

            size = 7;

        } else {

            size = 3;

        }

        return size;

    }

    /**
     * Walks every paragraph of the document range in order. Plain paragraphs become <p> blocks,
     * and the first paragraph met in each table is expanded into a full HTML table. The loop index
     * p is shared with the table expansion, which advances it past every paragraph the table
     * consumed, so no paragraph is written twice.
     */
    private static void readDoc(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        POIFSFileSystem pfs = new POIFSFileSystem(in);
        HWPFDocument hwpf = new HWPFDocument(pfs);
        Range range = hwpf.getRange();
        // Collected once per document; writeParagraphContent emits them in this order as picture
        // runs appear.
        pictures = hwpf.getPicturesTable().getAllPictures();
        tableIterator = new TableIterator(range);
        int paragraphCount = range.numParagraphs();
        for (int p = 0; p < paragraphCount; p++) {
            Paragraph paragraph = range.getParagraph(p);
            if (paragraph.isInTable()) {
                Log.e("isInTable", "isInTable");
                // When the iterator has no more tables, the in-table paragraph is dropped rather
                // than written as text.
                if (!tableIterator.hasNext()) {
                    continue;
                }
                // Tables are paired with in-table paragraphs by order: the next table is taken
                // whenever an in-table paragraph is met.
                Table table = tableIterator.next();
                output.write(tableBegin.getBytes());
                int rowCount = table.numRows();
                for (int r = 0; r < rowCount; r++) {
                    output.write(rowBegin.getBytes());
                    TableRow row = table.getRow(r);
                    int columnCount = row.numCells();
                    int rowParagraphCount = row.numParagraphs();
                    int columnParagraphCount = 0;
                    for (int c = 0; c < columnCount; c++) {
                        output.write(columnBegin.getBytes());
                        TableCell cell = row.getCell(c);
                        int cellParagraphCount = cell.numParagraphs();
                        // End index for this cell. Its paragraphs are the next cellParagraphCount
                        // paragraphs from p in the range.
                        int param = p + cellParagraphCount;
                        columnParagraphCount += cellParagraphCount;
                        // 表格内的段落在此处直接写出，外层索引随之前移
                        for (; p < param; p++) {
                            Paragraph hh = range.getParagraph(p);
                            output.write(lineBegin.getBytes());
                            writeParagraphContent(hh);
                            output.write(lineEnd.getBytes());
                        }
                        output.write(columnEnd.getBytes());
                    }
                    // 跳过行内未属于单元格的段落
                    int param = p + rowParagraphCount;
                    // Advances p by rowParagraphCount minus the cells' total. For example, a row
                    // of two one-paragraph cells that reports 3 paragraphs skips 1, so p moves 3
                    // for that row.
                    for (int param2 = p + columnParagraphCount; param2 < param; param2++) {
                        p++;
                    }
                    output.write(rowEnd.getBytes());
                }
                output.write(tableEnd.getBytes());
                // p now points at the first paragraph after the table. Stepping back one cancels
                // the outer loop's increment, so that paragraph is not skipped.
                p--;
            } else {
                output.write(lineBegin.getBytes());
                writeParagraphContent(paragraph);
                output.write(lineEnd.getBytes());
            }
        }
    }

    private static void writeDocumentPicture(byte[] data) throws IOException {

        String parentPath = new File(htmlPath).getParent();

        // The name comes from presentPicture, so the n-th picture of a document becomes img_n.jpg.
        picturePath = FileUtils.createFile(parentPath + "/pic", "img_" + presentPicture + ".jpg");

        FileUtils.writeFile(picturePath, data);

        // Advanced before the tag is written, so the next picture run takes the next entry from
        // pictures.
        presentPicture++;

        String str = "file://" + picturePath;

        String imageString = String.format(imgBegin, str);

        Log.e("imageString", imageString);

        output.write(imageString.getBytes());

    }

    /**
     * Turns each character run of a paragraph into HTML text or an image tag, writing straight to
     * output.
     */
    private static void writeParagraphContent(Paragraph paragraph) throws IOException {
        int numCharacterRuns = paragraph.numCharacterRuns();
        for (int i = 0; i < numCharacterRuns; i++) {
            CharacterRun characterRun = paragraph.getCharacterRun(i);
            // A picture offset of 0 or at least 1000 marks the run as a picture placeholder. The
            // next unused picture is emitted and the run's text is skipped; once every picture has
            // been used, such runs produce nothing.
            if (characterRun.getPicOffset() == 0 || characterRun.getPicOffset() >= 1000) {

                if (presentPicture < pictures.size()) {

                    writeDocumentPicture(pictures.get(presentPicture).getContent());

                }

                continue;

            }
            // Escapes <, >, & and quotes so document text cannot form markup in the page.
            String pData = TextUtils.htmlEncode(characterRun.text());
            // A paragraph with a single run of two or more characters is written bare, without
            // size, colour or style. Every other run gets its own formatting.
            if (pData.length() >= 2 && numCharacterRuns < 2) {
                output.write(pData.getBytes());
            } else {
                // For example, a bold run at 24 half-points with colour code 6 becomes <font
                // size="5"><font color="#FF0000"><b>text</b></font></font>.
                int size = getSize(characterRun.getFontSize());
                String fontSize = String.format(fontSizeTag, size);
                String fontColor = String.format(fontColorTag, getColor(characterRun.getColor()));
                output.write(fontSize.getBytes());
                output.write(fontColor.getBytes());
                if (characterRun.isBold()) {
                    output.write(boldBegin.getBytes());
                }
                if (characterRun.isItalic()) {
                    output.write(italicBegin.getBytes());
                }
                output.write(pData.getBytes());
                if (characterRun.isBold()) {
                    output.write(boldEnd.getBytes());
                }
                if (characterRun.isItalic()) {
                    output.write(italicEnd.getBytes());
                }
                // The two closing tags match the size and colour tags opened above.
                output.write(fontEnd.getBytes());
                output.write(fontEnd.getBytes());
            }
        }
    }

    /**
     * Maps the run's indexed colour code to a hex colour. Codes 0 and 1, and any code outside the
     * cases, give black; for example, 2 gives #0000FF and 13 gives #FFFF00.
     */
    private static String getColor(int colorCode) {
        String color = "#000000";
        switch (colorCode) {
            case 0:
                color = "#000000";
                break;
            case 1:
                color = "#000000";
                break;
            case 2:
                color = "#0000FF";
                break;
            case 3:
            case 4:
                color = "#00FF00";
                break;
            case 5:
            case 6:
                color = "#FF0000";
                break;
            case 7:
                color = "#FFFF00";
                break;
            case 8:
                color = "#FFFFFF";
                break;
            case 9:
            case 15:
                color = "#CCCCCC";
                break;
            case 10:
            case 11:
                color = "#00FF00";
                break;
            case 12:
            case 16:
                color = "#080808";//gray
                break;
            case 13:
            case 14:
                color = "#FFFF00";
                break;
        }
        return color;
    }

}
