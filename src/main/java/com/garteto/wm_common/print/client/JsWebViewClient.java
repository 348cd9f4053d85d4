package com.garteto.wm_common.print.client;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;

/**
 * For the sheet viewer page: once it has loaded, hands it the workbook (Base64, through its
 * readExcel function) and then sends the rendered page to the print service.
 */
public class JsWebViewClient extends WebViewClient {
    private final Context context;
    private final String path;

    public JsWebViewClient(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        String data;
        try {
            data = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            Toast.makeText(context, "打开文件失败", Toast.LENGTH_LONG).show();
            return;
        }
        view.evaluateJavascript("readExcel('" + data + "')", value -> {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .build();
            printManager.print("excel print", view.createPrintDocumentAdapter(new File(path).getName()), attributes);
        });
    }
}
