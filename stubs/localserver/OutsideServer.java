// Stand-in for the outside OCR services the app calls (Baidu OCR, Tencent Cloud OCR and text
// correction, XunFei OCR and text correction, Huawei Cloud OCR, Aliyun market OCR, the app's mixture recognition) and the ID photo
// services (Baidu body analysis and segmentation, picup matting, clothes change, make-up, Face++
// beautify), which can't be had here. One small HTTP server on this machine answers their endpoints
// in the shapes the app's parsers read; the text comes from the image through Debian's
// tesseract-ocr (Tesseract), the ID photo work from the picture itself through OpenCV (Matting).
// Thing identification, old photo restore and the exam paper eraser: Identify and PhotoLab.
// Aliyun OSS (the PDF link share): signed PUT /<bucket>/<key> and presigned GET (aliyunOss).
// The setting: the system property "outside.server" (this server's base URL, set by start());
// when it is set, the clients send to it instead of the host their code names (redirect()).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class OutsideServer {
    public static final String PROPERTY = "outside.server";

    private static HttpServer server;
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final AtomicLong logIds = new AtomicLong(System.currentTimeMillis());

    private OutsideServer() {
    }

    // ---- client side: the setting ----

    /** The URL to call for url: on this machine's server when the setting is present. */
    public static String redirect(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL u = new URL(url);
            String file = u.getFile().isEmpty() ? "/" : u.getFile();
            return base + file;
        } catch (Exception e) {
            return base + (url.startsWith("/") ? url : "/" + url);
        }
    }

    /** POSTs body to (the redirect of) url and returns the response text, also for HTTP errors. */
    public static String post(String url, String body, String contentType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(redirect(url)).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(60000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        return in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
    }

    // ---- server side ----

    /** Starts the server on a free local port (once) and points the setting at it. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", OutsideServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        return base;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String action = ex.getRequestHeaders().getFirst("X-TC-Action");
            JsonObject answer;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (path.startsWith("/oss/")) {
                oss(ex, path.substring("/oss/".length()), raw);
                return;
            } else if ((auth != null && auth.startsWith("OSS ")) || (rawQuery != null && rawQuery.contains("OSSAccessKeyId="))) {
                // Aliyun OSS, as its SDK addresses an IP endpoint (path style): /<bucket>/<object key>.
                aliyunOss(ex, path.substring(1), raw, query(rawQuery));
                return;
            } else if ((path.startsWith("/config/") || objects.containsKey("config" + path)) && "GET".equals(ex.getRequestMethod())) {
                // The app's configuration files (config host): whatever was published to the store
                // under config/<name>, from the start the remote switches' documents (two of them
                // on hosts of their own, at /<name>).
                oss(ex, path.startsWith("/config/") ? path.substring(1) : "config" + path, raw);
                return;
            } else if (path.equals("/api/trans/sdk/picture")) {
                answer = pictureTranslate(query(ex.getRequestURI().getRawQuery()),
                        part(raw, ex.getRequestHeaders().getFirst("Content-Type"), "image"));
            } else if (path.equals("/api/trans/vip/translate")) {
                answer = translate(query(ex.getRequestURI().getRawQuery()));
            } else if (path.equals("/lab/recognize") || path.equals("/lab/recognize_encryption")) {
                answer = mixture(JsonParser.parseString(body).getAsJsonObject());
            } else if (path.equals("/oauth/2.0/token")) {
                answer = token();
            } else if (path.matches("/rest/2\\.0/image-classify/v[12]/(advanced_general|plant|animal|dish|logo|car)")) {
                answer = identify(path.substring(path.lastIndexOf('/') + 1), query(body));
            } else if (path.matches("/v[13]/(hdenhance|colorize|hdenhance_colorize)(_scratch)?")) {
                answer = restore(path.substring(4), JsonParser.parseString(body).getAsJsonObject());
            } else if (path.equals("/api/paper_erase_hw")) {
                answer = eraseHandwriting(JsonParser.parseString(body).getAsJsonObject());
            } else if (path.startsWith("/rest/2.0/image-classify/v1/")) {
                answer = body(path.substring("/rest/2.0/image-classify/v1/".length()), query(body));
            } else if (path.equals("/api/v1/matting")) {
                byte[] png = Matting.cutout(part(raw, ex.getRequestHeaders().getFirst("Content-Type"), "file"));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
                return;
            } else if (path.equals("/appPay/api/remove/bg/faceMakeup")) {
                answer = makeup(JsonParser.parseString(body).getAsJsonObject(), ex.getRequestHeaders().getFirst("Host"));
            } else if (path.equals("/api/cut_change_clothes")) {
                answer = clothes(JsonParser.parseString(body).getAsJsonObject(), ex.getRequestHeaders().getFirst("Host"));
            } else if (path.equals("/api/take_cut_pic_v2")) {
                answer = clothesFinal(JsonParser.parseString(body).getAsJsonObject(), ex.getRequestHeaders().getFirst("Host"));
            } else if (path.equals("/facepp/v2/beautify")) {
                answer = beautify(query(body));
            } else if (path.startsWith("/rest/2.0/ocr/v1/")) {
                answer = baidu(path.substring("/rest/2.0/ocr/v1/".length()), query(ex.getRequestURI().getRawQuery()), query(body));
            } else if (action != null) {
                answer = tencent(action, JsonParser.parseString(body).getAsJsonObject());
            } else if (path.startsWith("/v1/private/")) {
                answer = xunfei(JsonParser.parseString(body).getAsJsonObject());
            } else if (path.startsWith("/v1.0/ocr/")) {
                answer = huawei(JsonParser.parseString(body).getAsJsonObject(), path.endsWith("general-table"));
            } else if (path.equals("/ocrservice/advanced") || path.equals("/ocrservice/shouxie")) {
                answer = ali(JsonParser.parseString(body).getAsJsonObject());
            } else if (body.startsWith("{") && JsonParser.parseString(body).getAsJsonObject().has("fileName")) {
                // FourParadigm: its endpoint comes from the app's config, so it is told by its body.
                answer = fourParadigm(JsonParser.parseString(body).getAsJsonObject());
            } else {
                send(ex, 404, "{\"error\":\"no such endpoint: " + path + "\"}");
                return;
            }
            send(ex, 200, answer.toString());
        } catch (Throwable t) {
            try {
                send(ex, 500, "{\"error\":\"" + String.valueOf(t.getMessage()).replace("\"", "'") + "\"}");
            } catch (Exception ignored) {
            }
        }
    }

    // Baidu image classify (thing identification): form body with image=<base64>; see Identify.
    private static JsonObject identify(String api, Map<String, String> form) throws Exception {
        try {
            return Identify.classify(api, Base64.getMimeDecoder().decode(form.getOrDefault("image", "")), logIds.incrementAndGet());
        } catch (IllegalArgumentException | Matting.BadImageException e) {
            JsonObject o = new JsonObject();
            o.addProperty("log_id", logIds.incrementAndGet());
            o.addProperty("error_code", 216201);
            o.addProperty("error_msg", "image format error");
            return o;
        }
    }

    // Meitu MTLab style photo restore (old photo fix): media_info_list[0].media_data is the picture,
    // the answer carries the restored picture the same way; see PhotoLab.restore.
    private static JsonObject restore(String api, JsonObject req) throws Exception {
        JsonObject o = new JsonObject();
        try {
            JsonObject media = req.getAsJsonArray("media_info_list").get(0).getAsJsonObject();
            byte[] made = PhotoLab.restore(Base64.getMimeDecoder().decode(media.get("media_data").getAsString()), api);
            JsonObject out = new JsonObject();
            out.addProperty("media_data", Base64.getEncoder().encodeToString(made));
            JsonObject profiles = new JsonObject();
            profiles.addProperty("media_data_type", "jpg");
            out.add("media_profiles", profiles);
            out.add("media_extra", new JsonObject());
            JsonArray list = new JsonArray();
            list.add(out);
            o.add("media_info_list", list);
        } catch (IllegalArgumentException | NullPointerException | IllegalStateException | Matting.BadImageException e) {
            o.addProperty("error_code", 18600);
            o.addProperty("error_msg", "image format error");
        }
        return o;
    }

    // Exam paper handwriting eraser: {"img": <base64>} in, {"code":200, "base64Image": ...} out.
    private static JsonObject eraseHandwriting(JsonObject req) throws Exception {
        JsonObject o = new JsonObject();
        try {
            byte[] made = PhotoLab.eraseHandwriting(Base64.getMimeDecoder().decode(req.get("img").getAsString()));
            o.addProperty("code", 200);
            o.addProperty("base64Image", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(made));
        } catch (IllegalArgumentException | NullPointerException | Matting.BadImageException e) {
            o.addProperty("code", 400);
            o.addProperty("msg", "image format error");
        }
        return o;
    }

    // Object storage (Qiniu / Aliyun OSS stand-ins): PUT or POST stores the body under the key,
    // GET answers it.
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    // The remote switches the app fetches at its start, each with the fields its parser reads:
    // the rating entry (CommentControl), the invoice flow (InvoiceControl), the questionnaire, the
    // cloud common problems, the OCR mixture test (closed) and the satisfaction survey (closed).
    static {
        String[][] configs = {
                {"config_comment_control.json", "{'data':[{'close_all_flavors':'false','comment_entry':[{'where':'wzsb','support_flavors':['all']}]}]}"},
                {"config_invoice_control.json", "{'invoice_status':'true','flavors':['all']}"},
                {"config_questionnaire_control.json", "{'questionnaire_status':'true','flavors':['all']}"},
                {"common_problem.json", "{'data':{'hot':[{'name':'我开通了会员可以开发票吗？','url':'file:///android_asset/common_problem/1_account_pay_vip/4.html'}],"
                        + "'category':[{'name':'账号&支付&会员','problems':[{'name':'如何查看自己是不是会员？','url':'file:///android_asset/common_problem/1_account_pay_vip/2.html'}]}]}}"},
                {"ab_test_general.json", "{'data':[{'test_name':'ocr_mixture','is_close':'true'}]}"},
                {"func_satisfy_wenjuan.json", "{'data':[{'flavor':'tencent','is_close':true,'func':[]}]}"},
        };
        for (String[] config : configs) {
            objects.put("config/" + config[0], config[1].replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void oss(HttpExchange ex, String key, byte[] body) throws Exception {
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] data = objects.get(key);
            if (data == null) {
                send(ex, 404, "{\"error\":\"no such key\"}");
                return;
            }
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
            return;
        }
        objects.put(key, body);
        send(ex, 200, "{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"}");
    }

    // Aliyun OSS objects: a signed PUT stores the body (the signature's key is the app server's, so
    // it is not checked here); a GET through a presigned link answers it until the link expires.
    private static void aliyunOss(HttpExchange ex, String key, byte[] body, Map<String, String> query) throws Exception {
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(key, body);
            ex.getResponseHeaders().set("ETag", "\"" + new java.math.BigInteger(1,
                    java.security.MessageDigest.getInstance("MD5").digest(body)).toString(16) + "\"");
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        byte[] data = objects.get(key);
        String expires = query.get("Expires");
        if (expires == null || query.get("Signature") == null || Long.parseLong(expires) * 1000 < System.currentTimeMillis()) {
            send(ex, 403, "{\"error\":\"AccessDenied\"}");
        } else if (data == null) {
            send(ex, 404, "{\"error\":\"NoSuchKey\"}");
        } else {
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    // Baidu body analysis (key points of each person) and body segmentation (the person as a PNG
    // on a transparent ground): form body with image=<base64>. The ID photo client needs no token.
    private static JsonObject body(String api, Map<String, String> form) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("log_id", logIds.incrementAndGet());
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(form.getOrDefault("image", ""));
            if ("body_seg".equals(api)) {
                o.addProperty("foreground", Base64.getEncoder().encodeToString(Matting.cutout(image)));
                return o;
            }
            if (!"body_analysis".equals(api)) {
                o.addProperty("error_code", 3);
                o.addProperty("error_msg", "Unsupported openapi method");
                return o;
            }
            List<Matting.Person> persons = Matting.analyse(image);
            JsonArray info = new JsonArray();
            for (Matting.Person p : persons) {
                JsonObject location = new JsonObject();
                location.addProperty("left", p.box.x);
                location.addProperty("top", p.box.y);
                location.addProperty("width", p.box.width);
                location.addProperty("height", p.box.height);
                location.addProperty("score", 0.95);
                JsonObject parts = new JsonObject();
                parts.add("left_ear", point(p.leftEar));
                parts.add("right_ear", point(p.rightEar));
                parts.add("left_shoulder", point(p.leftShoulder));
                parts.add("right_shoulder", point(p.rightShoulder));
                JsonObject person = new JsonObject();
                person.add("location", location);
                person.add("body_parts", parts);
                info.add(person);
            }
            o.addProperty("person_num", persons.size());
            o.add("person_info", info);
        } catch (IllegalArgumentException | Matting.BadImageException e) {
            o.addProperty("error_code", 216201);
            o.addProperty("error_msg", "image format error");
        }
        return o;
    }

    private static JsonObject point(org.opencv.core.Point p) {
        JsonObject o = new JsonObject();
        o.addProperty("x", p.x);
        o.addProperty("y", p.y);
        o.addProperty("score", 0.9);
        return o;
    }

    // Make-up: JSON with base64, resourceType, strength; the result is stored and named by URL.
    private static JsonObject makeup(JsonObject req, String host) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("time", System.currentTimeMillis());
        try {
            byte[] made = Matting.makeup(Base64.getMimeDecoder().decode(req.get("base64").getAsString()),
                    req.get("resourceType").getAsInt(), req.has("strength") ? req.get("strength").getAsDouble() : 0.7);
            String key = "makeup/" + UUID.randomUUID() + ".jpg";
            objects.put(key, made);
            JsonObject data = new JsonObject();
            data.addProperty("imageURL", "http://" + host + "/oss/" + key);
            o.addProperty("statusCode", 200);
            o.addProperty("succ", true);
            o.addProperty("msg", "success");
            o.add("data", data);
        } catch (IllegalArgumentException | NullPointerException | Matting.BadImageException e) {
            o.addProperty("statusCode", 400);
            o.addProperty("succ", false);
            o.addProperty("msg", "image format error");
        }
        return o;
    }

    // Clothes change: JSON with file (base64), clothes, width_px, height_px, background_color; the
    // picture and its watermarked preview are stored; take_cut_pic_v2 hands out the picture.
    private static JsonObject clothes(JsonObject req, String host) throws Exception {
        JsonObject o = new JsonObject();
        try {
            JsonObject bg = req.getAsJsonArray("background_color").get(0).getAsJsonObject();
            byte[][] made = Matting.changeClothes(Base64.getMimeDecoder().decode(req.get("file").getAsString()),
                    req.has("clothes") ? req.get("clothes").getAsString() : null, bg.get("start_color").getAsInt(),
                    bg.get("enc_color").getAsInt(), req.get("width_px").getAsInt(), req.get("height_px").getAsInt());
            String name = UUID.randomUUID().toString();
            objects.put("clothes/" + name + ".jpg", made[0]);
            objects.put("clothes/" + name + "_wm.jpg", made[1]);
            JsonArray finalNames = new JsonArray();
            finalNames.add(name);
            JsonArray wmUrls = new JsonArray();
            wmUrls.add("http://" + host + "/oss/clothes/" + name + "_wm.jpg");
            o.addProperty("code", 200);
            o.add("final_pic_name", finalNames);
            o.add("wm_pic_url", wmUrls);
            o.addProperty("one_sheet_num", 1);
        } catch (IllegalArgumentException | NullPointerException | IllegalStateException | IndexOutOfBoundsException
                 | Matting.BadImageException e) {
            o.addProperty("code", 400);
            o.addProperty("error", "image format error");
        }
        return o;
    }

    private static JsonObject clothesFinal(JsonObject req, String host) {
        JsonObject data = new JsonObject();
        String name = req.has("file_name") ? req.get("file_name").getAsString() : "";
        if (objects.containsKey("clothes/" + name + ".jpg")) {
            data.addProperty("code", 200);
            data.addProperty("file_name", "http://" + host + "/oss/clothes/" + name + ".jpg");
        } else {
            data.addProperty("code", 404);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    // Face++ beautify: form with image_base64, whitening and smoothing 0-100 (the face shape values
    // need face landmarks, which this stand-in does not find; they are not applied).
    private static JsonObject beautify(Map<String, String> form) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("request_id", UUID.randomUUID().toString());
        o.addProperty("time_used", 0);
        try {
            byte[] made = Matting.beautify(Base64.getMimeDecoder().decode(form.getOrDefault("image_base64", "")),
                    Integer.parseInt(form.getOrDefault("whitening", "0")), Integer.parseInt(form.getOrDefault("smoothing", "0")));
            o.addProperty("result", Base64.getEncoder().encodeToString(made));
        } catch (IllegalArgumentException | Matting.BadImageException e) {
            o.addProperty("error_message", "INVALID_IMAGE");
        }
        return o;
    }

    // Translation: each line through apertium where it has the pair (Apertium), else as it is.
    private static JsonObject translate(Map<String, String> query) throws Exception {
        JsonObject o = new JsonObject();
        String q = query.get("q");
        if (q == null || q.isEmpty()) {
            o.addProperty("error_code", "54000");
            o.addProperty("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            return o;
        }
        String from = Apertium.source(q, query.get("from"), query.get("to"));
        String[] lines = q.split("\n");
        String[] translated = Apertium.translate(lines, from, query.get("to"));
        JsonArray results = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("src", lines[i]);
            r.addProperty("dst", translated[i]);
            results.add(r);
        }
        o.addProperty("from", from);
        o.addProperty("to", query.get("to"));
        o.add("trans_result", results);
        return o;
    }

    // Picture translation: multipart part "image"; each recognised line with its box and its
    // translation through apertium where it has the pair (Apertium), else as it is.
    private static JsonObject pictureTranslate(Map<String, String> query, byte[] image) throws Exception {
        JsonObject o = new JsonObject();
        List<Tesseract.Box> lines;
        try {
            lines = image == null ? java.util.Collections.emptyList()
                    : Tesseract.lines(image, "en".equals(query.get("from")) ? "eng" : "chi_sim");
        } catch (Tesseract.BadImageException e) {
            lines = java.util.Collections.emptyList();
        }
        if (lines.isEmpty()) {
            o.addProperty("error_code", "69004");
            o.addProperty("error_msg", "no text in the picture");
            return o;
        }
        String[] translated = Apertium.translate(lines.stream().map(line -> line.text).toArray(String[]::new),
                query.get("from"), query.get("to"));
        JsonArray content = new JsonArray();
        StringBuilder sum = new StringBuilder();
        StringBuilder sumDst = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            Tesseract.Box line = lines.get(i);
            JsonObject c = new JsonObject();
            c.addProperty("src", line.text);
            c.addProperty("dst", translated[i]);
            c.addProperty("rect", line.left + " " + line.top + " " + line.width + " " + line.height);
            c.addProperty("lineCount", 1);
            content.add(c);
            sum.append(line.text).append('\n');
            sumDst.append(translated[i]).append('\n');
        }
        JsonObject data = new JsonObject();
        data.addProperty("from", query.getOrDefault("from", "auto"));
        data.addProperty("to", query.getOrDefault("to", "zh"));
        data.add("content", content);
        data.addProperty("sumSrc", sum.toString().trim());
        data.addProperty("sumDst", sumDst.toString().trim());
        o.addProperty("error_code", "0");
        o.addProperty("error_msg", "success");
        o.add("data", data);
        return o;
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] part(byte[] body, String contentType, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String b = new String(boundary, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf("\r\n" + b, start);
        return start < 4 || end < 0 ? null : java.util.Arrays.copyOfRange(body, start, end);
    }

    private static JsonObject token() {
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 2592000);
        o.addProperty("scope", "brain_all_scope");
        return o;
    }

    private static List<Tesseract.Box> recognise(String base64, String language) throws Exception {
        return Tesseract.lines(Base64.getMimeDecoder().decode(base64), language);
    }

    // Baidu: form body with image=<base64>, token in the query.
    private static JsonObject baidu(String api, Map<String, String> query, Map<String, String> form) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("log_id", logIds.incrementAndGet());
        if (!tokens.contains(query.getOrDefault("access_token", ""))) {
            o.addProperty("error_code", 110);
            o.addProperty("error_msg", "Access token invalid or no longer valid");
            return o;
        }
        String image = form.get("image");
        if (image == null || image.isEmpty()) {
            o.addProperty("error_code", 216101);
            o.addProperty("error_msg", "not enough param");
            return o;
        }
        String lang = form.getOrDefault("language_type", "CHN_ENG");
        List<Tesseract.Box> lines;
        try {
            lines = recognise(image, "ENG".equals(lang) ? "eng" : "chi_sim");
        } catch (Tesseract.BadImageException e) {
            o.addProperty("error_code", 216201);
            o.addProperty("error_msg", "image format error");
            return o;
        }
        if (api.equals("bankcard")) {
            // The card number is the longest run of digits (spaces allowed) of 12 or more.
            String number = "";
            for (Tesseract.Box line : lines) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d[\\d ]{10,}\\d").matcher(line.text);
                while (m.find()) {
                    if (m.group().replace(" ", "").length() > number.replace(" ", "").length()) {
                        number = m.group();
                    }
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("bank_card_number", number);
            card.addProperty("bank_name", "");
            card.addProperty("bank_card_type", 0);
            o.add("result", card);
            return o;
        }
        if (api.equals("idcard")) {
            JsonObject fields = new JsonObject();
            for (Tesseract.Box line : lines) {
                for (String label : new String[]{"姓名", "性别", "民族", "出生", "住址", "公民身份号码", "签发机关", "签发日期", "失效日期"}) {
                    String t = line.text.replace(" ", "");
                    if (t.startsWith(label)) {
                        JsonObject w = new JsonObject();
                        w.addProperty("words", t.substring(label.length()));
                        fields.add(label, w);
                    }
                }
            }
            o.add("words_result", fields);
            o.addProperty("words_result_num", fields.size());
            return o;
        }
        boolean small = "small".equals(form.get("recognize_granularity"));
        JsonArray words = new JsonArray();
        JsonArray paragraphs = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            Tesseract.Box line = lines.get(i);
            JsonObject w = new JsonObject();
            w.addProperty("words", line.text);
            // the basic and web image APIs answer the words without their places
            if (!api.endsWith("_basic") && !api.equals("webimage")) {
                w.add("location", location(line));
            }
            if (small && !api.endsWith("_basic")) {
                w.add("chars", chars(line));
            }
            words.add(w);
            while (paragraphs.size() <= line.paragraph) {
                JsonObject p = new JsonObject();
                p.add("words_result_idx", new JsonArray());
                paragraphs.add(p);
            }
            paragraphs.get(line.paragraph).getAsJsonObject().getAsJsonArray("words_result_idx").add(i);
        }
        o.addProperty("direction", 0);
        o.addProperty("words_result_num", words.size());
        o.add("words_result", words);
        if ("true".equals(form.get("paragraph"))) {
            o.addProperty("paragraphs_result_num", paragraphs.size());
            o.add("paragraphs_result", paragraphs);
        }
        return o;
    }

    private static JsonObject location(Tesseract.Box b) {
        JsonObject l = new JsonObject();
        l.addProperty("left", b.left);
        l.addProperty("top", b.top);
        l.addProperty("width", b.width);
        l.addProperty("height", b.height);
        return l;
    }

    // Tesseract boxes words, not characters: each character gets its even share of its word's box.
    private static JsonArray chars(Tesseract.Box line) {
        JsonArray chars = new JsonArray();
        for (Tesseract.Box word : line.words) {
            int n = word.text.codePointCount(0, word.text.length());
            int i = 0;
            for (int cp : word.text.codePoints().toArray()) {
                Tesseract.Box c = new Tesseract.Box();
                c.left = word.left + word.width * i / n;
                c.width = word.width / n;
                c.top = word.top;
                c.height = word.height;
                JsonObject o = new JsonObject();
                o.addProperty("char", new String(Character.toChars(cp)));
                o.add("location", location(c));
                chars.add(o);
                i++;
            }
        }
        return chars;
    }

    private static JsonArray polygon(Tesseract.Box b, String x, String y) {
        JsonArray p = new JsonArray();
        int[][] corners = {{b.left, b.top}, {b.left + b.width, b.top}, {b.left + b.width, b.top + b.height}, {b.left, b.top + b.height}};
        for (int[] c : corners) {
            JsonObject o = new JsonObject();
            o.addProperty(x, c[0]);
            o.addProperty(y, c[1]);
            p.add(o);
        }
        return p;
    }

    // Tencent Cloud API 3.0: JSON body, action in X-TC-Action, answer wrapped in "Response".
    private static JsonObject tencent(String action, JsonObject req) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("RequestId", UUID.randomUUID().toString());
        JsonObject o = new JsonObject();
        o.add("Response", r);
        if (action.equals("TextCorrection")) {
            r.addProperty("ResultText", req.has("Text") ? req.get("Text").getAsString() : "");
            r.add("CCITokens", new JsonArray());
            return o;
        }
        if (!req.has("ImageBase64")) {
            return tencentError(o, "InvalidParameter", "ImageBase64 is missing");
        }
        List<Tesseract.Box> lines;
        try {
            String lang = req.has("LanguageType") ? req.get("LanguageType").getAsString() : "auto";
            lines = recognise(req.get("ImageBase64").getAsString(), "en".equals(lang) ? "eng" : "chi_sim");
        } catch (Tesseract.BadImageException e) {
            return tencentError(o, "FailedOperation.ImageDecodeFailed", "image decode failed");
        }
        if (lines.isEmpty()) {
            return tencentError(o, "FailedOperation.ImageNoText", "no text in the image");
        }
        JsonArray detections = new JsonArray();
        for (Tesseract.Box line : lines) {
            JsonObject d = new JsonObject();
            d.addProperty("DetectedText", line.text);
            d.addProperty("Confidence", (int) line.confidence);
            d.add("Polygon", polygon(line, "X", "Y"));
            d.addProperty("AdvancedInfo", "{\"Parag\":{\"ParagNo\":" + (line.paragraph + 1) + "}}");
            detections.add(d);
        }
        r.add("TextDetections", detections);
        r.addProperty("Angel", 0);
        if (action.equals("TableOCR") || action.equals("RecognizeTableOCR")) {
            // No table structure is detected: every line is a cell of one column.
            JsonArray cells = new JsonArray();
            for (int i = 0; i < lines.size(); i++) {
                JsonObject c = new JsonObject();
                c.addProperty("ColTl", 0);
                c.addProperty("RowTl", i);
                c.addProperty("ColBr", 1);
                c.addProperty("RowBr", i + 1);
                c.addProperty("Text", lines.get(i).text);
                c.addProperty("Type", "body");
                c.add("Polygon", polygon(lines.get(i), "X", "Y"));
                cells.add(c);
            }
            JsonObject table = new JsonObject();
            table.addProperty("Type", 0);
            table.add("Cells", cells);
            JsonArray tables = new JsonArray();
            tables.add(table);
            r.add("TableDetections", tables);
            r.addProperty("Data", sheet(lines));
        }
        return o;
    }

    // Mixture recognition (the app's own service, which picks an engine per picture): JSON
    // {"base64_img", "img_name", "language_type"}; this stand-in always answers in the "Tencent" mode,
    // instances being a Tencent text-detection answer. No text or an unreadable picture: no result.
    private static JsonObject mixture(JsonObject req) throws Exception {
        JsonObject tencentReq = new JsonObject();
        tencentReq.add("ImageBase64", req.get("base64_img"));
        tencentReq.addProperty("LanguageType", "ENG".equals(req.has("language_type") ? req.get("language_type").getAsString() : "") ? "en" : "auto");
        JsonObject r = tencent("GeneralAccurateOCR", tencentReq).getAsJsonObject("Response");
        JsonObject o = new JsonObject();
        if (r.has("Error")) {
            o.addProperty("code", 500);
            o.addProperty("msg", r.getAsJsonObject("Error").get("Message").getAsString());
            return o;
        }
        StringBuilder all = new StringBuilder();
        for (com.google.gson.JsonElement d : r.getAsJsonArray("TextDetections")) {
            all.append(all.length() == 0 ? "" : "\n").append(d.getAsJsonObject().get("DetectedText").getAsString());
        }
        JsonObject result = new JsonObject();
        result.addProperty("mode", "Tencent");
        result.addProperty("all_words", all.toString());
        result.addProperty("rotate", false);
        result.add("instances", r);
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("result", result);
        return o;
    }

    /** An .xlsx with one recognised line per row, as Base64. */
    private static String sheet(List<Tesseract.Box> lines) throws Exception {
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("sheet");
            for (int i = 0; i < lines.size(); i++) {
                sheet.createRow(i).createCell(0).setCellValue(lines.get(i).text);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        }
    }

    private static JsonObject tencentError(JsonObject o, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("Code", code);
        e.addProperty("Message", message);
        o.getAsJsonObject("Response").add("Error", e);
        return o;
    }

    // XunFei: payload.<service>_data_1.image (OCR) or .text (correction), result text Base64 JSON.
    private static JsonObject xunfei(JsonObject req) throws Exception {
        JsonObject header = new JsonObject();
        header.addProperty("sid", UUID.randomUUID().toString());
        JsonObject o = new JsonObject();
        o.add("header", header);
        JsonObject input = null;
        for (Map.Entry<String, com.google.gson.JsonElement> e : req.getAsJsonObject("payload").entrySet()) {
            input = e.getValue().getAsJsonObject();
        }
        JsonObject result = new JsonObject();
        if (input != null && input.has("image")) {
            List<Tesseract.Box> lines;
            try {
                lines = recognise(input.get("image").getAsString(), "chi_sim");
            } catch (Tesseract.BadImageException e) {
                header.addProperty("code", 10003);
                header.addProperty("message", "image decode failed");
                return o;
            }
            JsonArray jl = new JsonArray();
            for (Tesseract.Box line : lines) {
                JsonArray jw = new JsonArray();
                JsonObject w = new JsonObject();
                w.addProperty("content", line.text);
                jw.add(w);
                JsonObject l = new JsonObject();
                l.add("words", jw);
                jl.add(l);
            }
            JsonObject page = new JsonObject();
            page.addProperty("exception", 0);
            page.add("lines", jl);
            JsonArray pages = new JsonArray();
            pages.add(page);
            result.add("pages", pages);
        } else {
            result.add("char", new JsonArray());
        }
        header.addProperty("code", 0);
        header.addProperty("message", "success");
        JsonObject text = new JsonObject();
        text.addProperty("text", Base64.getEncoder().encodeToString(result.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject payload = new JsonObject();
        payload.add("result", text);
        o.add("payload", payload);
        return o;
    }

    // Huawei Cloud OCR: JSON {"image": base64}, answer in "result".
    private static JsonObject huawei(JsonObject req, boolean table) throws Exception {
        JsonObject o = new JsonObject();
        List<Tesseract.Box> lines;
        try {
            lines = recognise(req.get("image").getAsString(), "chi_sim");
        } catch (Tesseract.BadImageException e) {
            o.addProperty("error_code", "AIS.0103");
            o.addProperty("error_msg", "The image size does not meet the requirements.");
            return o;
        }
        JsonArray blocks = new JsonArray();
        for (Tesseract.Box line : lines) {
            JsonObject b = new JsonObject();
            b.addProperty("words", line.text);
            JsonArray loc = new JsonArray();
            for (com.google.gson.JsonElement p : polygon(line, "x", "y")) {
                JsonArray xy = new JsonArray();
                xy.add(p.getAsJsonObject().get("x"));
                xy.add(p.getAsJsonObject().get("y"));
                loc.add(xy);
            }
            b.add("location", loc);
            blocks.add(b);
        }
        JsonObject result = new JsonObject();
        result.addProperty("direction", 0);
        result.addProperty("words_block_count", blocks.size());
        result.add("words_block_list", blocks);
        if (table) {
            // No table structure is detected: the sheet has one line per row.
            result.addProperty("excel", sheet(lines));
        }
        o.add("result", result);
        return o;
    }

    // FourParadigm: JSON {"image": base64}; lines in data.json.general_ocr_res (texts, boxes,
    // [row, column] of each text).
    private static JsonObject fourParadigm(JsonObject req) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("id", UUID.randomUUID().toString());
        List<Tesseract.Box> lines;
        try {
            lines = recognise(req.get("image").getAsString(), "chi_sim");
        } catch (Tesseract.BadImageException e) {
            o.addProperty("status", "failure");
            o.addProperty("message", "image decode failed");
            return o;
        }
        JsonArray texts = new JsonArray();
        JsonArray boxes = new JsonArray();
        JsonArray rowCol = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            Tesseract.Box line = lines.get(i);
            texts.add(line.text);
            JsonArray box = new JsonArray();
            for (com.google.gson.JsonElement p : polygon(line, "x", "y")) {
                JsonArray xy = new JsonArray();
                xy.add(p.getAsJsonObject().get("x"));
                xy.add(p.getAsJsonObject().get("y"));
                box.add(xy);
            }
            boxes.add(box);
            JsonArray rc = new JsonArray();
            rc.add(i);
            rc.add(0);
            rowCol.add(rc);
        }
        JsonObject res = new JsonObject();
        res.addProperty("code", 0);
        res.add("texts", texts);
        res.add("bboxes", boxes);
        res.add("row_col_info", rowCol);
        JsonObject json = new JsonObject();
        json.add("general_ocr_res", res);
        JsonObject data = new JsonObject();
        data.add("json", json);
        o.addProperty("status", "success");
        o.add("data", data);
        return o;
    }

    // Aliyun market OCR: JSON {"img": base64}, lines in prism_wordsInfo.
    private static JsonObject ali(JsonObject req) throws Exception {
        byte[] image = Base64.getMimeDecoder().decode(req.get("img").getAsString());
        List<Tesseract.Box> lines = Tesseract.lines(image, "chi_sim");
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image));
        JsonObject o = new JsonObject();
        o.addProperty("width", picture == null ? 0 : picture.getWidth());
        o.addProperty("height", picture == null ? 0 : picture.getHeight());
        o.addProperty("angle", 0);
        JsonArray infos = new JsonArray();
        StringBuilder content = new StringBuilder();
        for (Tesseract.Box line : lines) {
            JsonObject w = new JsonObject();
            w.addProperty("word", line.text);
            w.addProperty("prob", (int) line.confidence);
            w.addProperty("x", line.left);
            w.addProperty("y", line.top);
            w.addProperty("width", line.width);
            w.addProperty("height", line.height);
            w.add("pos", polygon(line, "x", "y"));
            w.addProperty("paragraphId", line.paragraph);
            w.addProperty("rowId", infos.size());
            JsonArray charInfo = new JsonArray();
            for (com.google.gson.JsonElement c : chars(line)) {
                JsonObject l = c.getAsJsonObject().getAsJsonObject("location");
                JsonObject ci = new JsonObject();
                ci.add("word", c.getAsJsonObject().get("char"));
                ci.addProperty("prob", (int) line.confidence);
                ci.add("x", l.get("left"));
                ci.add("y", l.get("top"));
                ci.add("w", l.get("width"));
                ci.add("h", l.get("height"));
                charInfo.add(ci);
            }
            w.add("charInfo", charInfo);
            infos.add(w);
            content.append(line.text).append(' ');
        }
        o.addProperty("content", content.toString().trim());
        o.addProperty("wordsNum", infos.size());
        o.add("prism_wordsInfo", infos);
        return o;
    }

    private static Map<String, String> query(String q) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (q == null) {
            return m;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
