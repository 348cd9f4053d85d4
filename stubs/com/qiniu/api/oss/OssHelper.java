// Stand-in for OssHelper, the maker's unpublished helper around the Qiniu storage SDK: upload a
// file under a key and fetch a stored file. It talks to the object store of
// localserver.OutsideServer (the setting "outside.server"); without the setting the upload fails
// as a network error.
package com.qiniu.api.oss;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import localserver.OutsideServer;

import org.json.JSONObject;

public final class OssHelper {
    private static final String HOST = "https://upload.qiniup.com/oss/";

    private OssHelper() {
    }

    public static ResponseInfo syncUpload(File file, String key, UploadOptions options) {
        long start = System.currentTimeMillis();
        String url = OutsideServer.redirect(HOST + key);
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(data);
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            String body = in == null ? "{}" : new String(readAll(in), "UTF-8");
            return ResponseInfo.create(new JSONObject(body), code, "", "", "", new URL(url).getHost(),
                    new URL(url).getPath(), "", new URL(url).getPort(), System.currentTimeMillis() - start,
                    data.length, code == 200 ? null : body, null, data.length);
        } catch (Exception e) {
            return ResponseInfo.create(null, ResponseInfo.NetworkError, "", "", "", "", "", "", 0,
                    System.currentTimeMillis() - start, 0, e.getMessage(), null, 0);
        }
    }

    public static boolean downLoadFile(String localPath, String key) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(OutsideServer.redirect(HOST + key)).openConnection();
            if (c.getResponseCode() != 200) {
                return false;
            }
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(localPath)) {
                out.write(readAll(in));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
