/*
 * Stand-in for the app's own server (com.wm.common.user.Api.BASE_URL: accounts, SMS codes, user
 * and VIP information, use counts, orders, unregistering, the remote configuration, the chat
 * notice, feedback, the analytics collector with its A/B groups and IP lookup, the student
 * certification by e-mail, points, finding an account by its order, invoices, the feedback
 * board and the Aliyun OSS upload signature), which can't be had. A small HTTP server on this machine answers those
 * endpoints in the shapes the app's parsers read.
 *   - Sign-in is plain: an SMS code is made up here and kept for the phone number (codeFor() is
 *     the tests' inbox); a WeChat code or an Alipay id names an account as it is. An e-mail code
 *     likewise (emailCodeFor()); an account is tagged a student only after it bound an e-mail.
 *   - Invoices are issued at once for the account's paid orders; each order only once.
 *   - Billing answers unpaid: an order is only ever paid when a test calls markPaid(); only then do
 *     the VIP time or the use counts of the account grow. A new account is not VIP.
 * The setting: the system property "wm.server.url" (the base URL; start() sets it when it is
 * missing), read by Api.BASE_URL. The fixed addresses that the code names are sent here too, and
 * so are WeChat's OAuth calls (start() sets "wx.api.url", read by Api.WX_API_URL, when it is missing).
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class AppServer {

    public static final String PROPERTY = "wm.server.url";
    public static final String CONFIG_PATH = "appConfig/api/config/getConfig";

    private static HttpServer server;
    private static final Random RANDOM = new Random();

    /** An account of the app. */
    public static final class Account {
        public final String userId;
        public String mobile = "";
        public String password = "";
        public String openId = "";
        public String nickname = "";
        public String accessToken = "";
        public String createDate;
        public String timeStart = "";
        public String timeExpire = "";
        public String vipType = "";
        public boolean isNew = true;
        public String email = "";
        public boolean student;
        public int score;
        /** functionId -> {purchasingType, timeStart, timeExpire, useNumber} */
        public final Map<String, JSONObject> functions = new LinkedHashMap<>();

        Account(String userId) {
            this.userId = userId;
            this.createDate = now();
        }
    }

    /** An order; paid only through markPaid(). */
    public static final class Order {
        public final String outTradeNo;
        public final String userId;
        public final String payWay;
        public final String vipType;
        public final String price;
        public final JSONArray functions;
        public boolean paid;
        public String subject = "";
        public final String createDate = now();
        public boolean invoiced;

        Order(String outTradeNo, String userId, String payWay, String vipType, String price, JSONArray functions) {
            this.outTradeNo = outTradeNo;
            this.userId = userId;
            this.payWay = payWay;
            this.vipType = vipType;
            this.price = price;
            this.functions = functions;
        }
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Set<String> verifiedMobiles = new HashSet<>();
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static final List<String> requests = new ArrayList<>();
    private static final List<String> feedback = new ArrayList<>();
    private static final Map<String, String> emailCodes = new HashMap<>();
    private static final Map<String, JSONObject> invoices = new LinkedHashMap<>();
    private static int failNext;

    private AppServer() {
    }

    /**
     * Starts the server (once) on the port of the setting, or on a free port that the setting
     * then names; returns the base URL.
     */
    public static synchronized String start() throws Exception {
        if (server != null) {
            return System.getProperty(PROPERTY);
        }
        String base = System.getProperty(PROPERTY);
        int port;
        if (base == null || base.isEmpty()) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            base = "http://127.0.0.1:" + port + "/";
            System.setProperty(PROPERTY, base);
        } else {
            port = URI.create(base).getPort();
        }
        if (System.getProperty("wx.api.url") == null) {
            System.setProperty("wx.api.url", base);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", AppServer::handle);
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets all accounts, codes and orders. */
    public static synchronized void reset() {
        accounts.clear();
        codes.clear();
        verifiedMobiles.clear();
        orders.clear();
        requests.clear();
        feedback.clear();
        emailCodes.clear();
        invoices.clear();
        failNext = 0;
    }

    // ---- for the tests ----

    /** The SMS code last sent to mobile (the phone's inbox). */
    public static synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public static synchronized Account account(String mobile) {
        for (Account account : accounts.values()) {
            if (mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    public static synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** The code last sent to an e-mail address (the mailbox). */
    public static synchronized String emailCodeFor(String email) {
        return emailCodes.get(email);
    }

    /** The invoices issued so far (invoiceOrderNo -> invoice). */
    public static synchronized List<JSONObject> invoices() {
        return new ArrayList<>(invoices.values());
    }

    /** The paths asked so far, in order. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The feedback texts received so far. */
    public static synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The next count requests answer HTTP 500. */
    public static synchronized void failNext(int count) {
        failNext = count;
    }

    /** Marks an order paid: the buyer gets the VIP time or the use counts it was for. */
    public static synchronized void markPaid(String outTradeNo) throws JSONException {
        Order order = orders.get(outTradeNo);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        Account account = accounts.get(order.userId);
        if (account == null) {
            return;
        }
        if (order.functions != null && order.functions.length() > 0) {
            for (int i = 0; i < order.functions.length(); i++) {
                JSONObject bought = order.functions.getJSONObject(i);
                String id = bought.getString("functionId");
                String type = bought.optString("purchasingType");
                JSONObject function = account.functions.get(id);
                if (function == null) {
                    function = new JSONObject().put("functionId", id).put("purchasingType", type)
                            .put("timeStart", "").put("timeExpire", "").put("useNumber", 0);
                    account.functions.put(id, function);
                }
                if ("times".equals(type)) {
                    function.put("useNumber", function.getInt("useNumber") + Integer.parseInt(bought.optString("buyCount", "0")));
                } else {
                    function.put("timeStart", now());
                    function.put("timeExpire", addVipTime(function.optString("timeExpire"), bought.optString("buyCount")));
                }
            }
        } else {
            if (account.timeStart.isEmpty()) {
                account.timeStart = now();
            }
            account.timeExpire = addVipTime(account.timeExpire, order.vipType);
            account.vipType = order.vipType;
        }
    }

    // ---- server ----

    private static void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, Object> params = params(exchange);
            params.put("remoteAddress", exchange.getRemoteAddress().getAddress().getHostAddress());
            String response;
            synchronized (AppServer.class) {
                requests.add(path);
                if (failNext > 0) {
                    failNext--;
                    respond(exchange, 500, "{\"msg\":\"server error\"}");
                    return;
                }
                response = answer(path, params);
            }
            if (response == null) {
                respond(exchange, 404, "{}");
            } else {
                respond(exchange, 200, response);
            }
        } catch (Exception e) {
            try {
                respond(exchange, 500, "{\"msg\":\"" + e + "\"}");
            } catch (Exception ignored) {
                exchange.close();
            }
        }
    }

    private static String answer(String path, Map<String, Object> p) throws JSONException {
        switch (path) {
            case "appPay/api/app/sms/getSecurityCode":
                return sendCode(str(p, "mobile"));
            case "appPay/api/app/sms/confirmSecurityCode":
                return confirmCode(str(p, "mobile"), str(p, "securityCode"));
            case "appPay/api/user/info/codeLogin":
                return codeLogin(str(p, "mobile"), str(p, "securityCode"));
            case "appPay/api/user/info/login":
                return passwordLogin(str(p, "mobile"), str(p, "password"));
            case "appPay/api/user/info/registered":
                return register(str(p, "mobile"), str(p, "password"));
            case "appPay/api/user/info/bindMobile":
                return bindMobile(byToken(p), str(p, "mobile"));
            case "appPay/api/user/info/resetPassword":
                return resetPassword(str(p, "mobile"), str(p, "password"));
            case "appPay/api/user/info/cancellation":
                return unregister(byToken(p));
            case "appPay/api/user/info/syncUserInfo":
                return syncUserInfo(byToken(p), str(p, "mobile"));
            case "appPay/api/user/info/modifyMobileBinding":
                return modifyMobile(byToken(p), str(p, "mobile"), str(p, "securityCode"));
            case "appPay/api/user/info/getUserByOrderId":
                return userByOrder(str(p, "orderId"));
            case "appPay/api/user/tag/getStudents":
                return getStudent(byToken(p));
            case "appPay/api/user/tag/putStudents":
                return putStudent(byToken(p));
            case "appPay/api/user/email/sendMail":
                return sendMail(str(p, "email"));
            case "appPay/api/user/email/checkCode":
                return emailCodeMatches(str(p, "email"), str(p, "code")) ? ok(null, "验证成功") : fail(401, "验证码错误");
            case "appPay/api/user/email/bindingEmail":
                return bindEmail(byToken(p), str(p, "email"), str(p, "code"));
            case "appPay/api/user/score/selectScore":
                return score(byToken(p), null);
            case "appPay/api/user/score/saveScore":
                return score(byToken(p), str(p, "score"));
            case "appPay/api/invoice/queryOrder":
                return invoiceOrders(byToken(p));
            case "appPay/api/invoice/createInvoice":
                return createInvoice(byToken(p), p);
            case "appPay/api/invoice/queryInvoiceHistory":
                return invoiceHistory(byToken(p));
            case "appPay/api/invoice/reMakeOutInvoice":
                return reMakeOutInvoice(byToken(p), p);
            case "appPay/api/invoice/reSendInvoice":
                return reSendInvoice(byToken(p), str(p, "invoiceOrderNo"), str(p, "email"));
            case "appPay/api/app/encryption/getOssSign":
                return ok(ossSign(str(p, "content")));
            case "txc/feedback":
                return feedbackBoard(str(p, "openid"), str(p, "content"));
            case "appPay/api/user/info/threePartiesLogin":
                return thirdLogin(str(p, "openId"), str(p, "loginPlatform"), str(p, "nickname"));
            case "appPay/api/user/info/findAccount":
                return findAccount(str(p, "payAccount"));
            case "appPay/api/user/info/oneKeyLogin":
            case "appPay/api/user/info/oneKeyMobile":
            case "appPay/api/user/info/verifyOneKeyMobile":
                return fail(400, "本机号码认证不可用");
            case "appPay/api/user/number/getUserNumber":
                return userNumber(byToken(p), str(p, "functionId"));
            case "appPay/api/user/number/reduceUserNumber":
                return reduceUserNumber(byToken(p), str(p, "functionId"), p.get("num"));
            case "appPay/api/weixin/order/sign":
            case "appPay/api/weixin/order/newSign":
                return order(p, "wechat", str(p, "total_fee"));
            case "appPay/api/alipay/order/sign":
            case "appPay/api/alipay/order/newSign":
                return order(p, "alipay", str(p, "total_amount"));
            case "sns/oauth2/access_token":
                return new JSONObject().put("access_token", UUID.randomUUID().toString())
                        .put("openid", "wx_" + str(p, "code")).toString();
            case "sns/userinfo":
                return new JSONObject().put("nickname", str(p, "openid")).put("unionid", str(p, "openid")).toString();
            case CONFIG_PATH:
                return ok(remoteConfig());
            case "Statistics_branch/transit/addData":
                feedback.add(str(p, "comments"));
                return new JSONObject().put("code", "200").put("msg", "ok").toString();
            case "api/message/getMessage":
                return ok(new JSONObject().put("autoResponse", "您好，客服稍后回复您")
                        .put("notice", new JSONObject().put("noticeTitle", "公告").put("noticeContent", "客服工作时间 9:00-18:00")));
            case "netpower/track/upload":
                return ok(null);
            case "netpower/abtest/getGroups":
                return ok(new JSONObject().put("labels", ""));
            case "netpower/ip/parse":
                return new JSONObject().put("status", "success").put("query", str(p, "remoteAddress")).put("country", "")
                        .put("regionName", "").put("city", "").put("lat", "").put("lon", "").toString();
            default:
                return null;
        }
    }

    private static String sendCode(String mobile) throws JSONException {
        if (mobile.length() != 11) {
            return fail(400, "手机号格式错误");
        }
        codes.put(mobile, String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
        return ok(null, "验证码已发送");
    }

    private static boolean codeMatches(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    private static String confirmCode(String mobile, String code) throws JSONException {
        if (!codeMatches(mobile, code)) {
            return fail(401, "验证码错误");
        }
        codes.remove(mobile);
        verifiedMobiles.add(mobile);
        return ok(null, "验证成功");
    }

    private static String codeLogin(String mobile, String code) throws JSONException {
        if (!codeMatches(mobile, code)) {
            return fail(401, "验证码错误");
        }
        codes.remove(mobile);
        Account account = account(mobile);
        if (account == null) {
            account = newAccount();
            account.mobile = mobile;
        }
        return login(account);
    }

    private static String passwordLogin(String mobile, String password) throws JSONException {
        Account account = account(mobile);
        if (account == null || account.password.isEmpty() || !account.password.equals(password)) {
            return fail(401, "手机号或密码错误");
        }
        return login(account);
    }

    private static String register(String mobile, String password) throws JSONException {
        if (mobile.length() != 11 || password.length() < 6) {
            return fail(400, "手机号或密码格式错误");
        }
        if (account(mobile) != null) {
            return fail(409, "手机号已注册");
        }
        Account account = newAccount();
        account.mobile = mobile;
        account.password = password;
        account.accessToken = UUID.randomUUID().toString();
        JSONObject data = new JSONObject().put("userId", account.userId).put("accessToken", account.accessToken)
                .put("timeExpire", account.timeExpire).put("isR", false).put("createDate", account.createDate)
                .put("isSync", false).put("isNewUser", 1);
        return ok(data, "注册成功");
    }

    private static String bindMobile(Account account, String mobile) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        if (!verifiedMobiles.remove(mobile)) {
            return fail(401, "请先验证手机号");
        }
        Account owner = account(mobile);
        if (owner != null && owner != account) {
            return fail(409, "手机号已绑定其他账号");
        }
        account.mobile = mobile;
        return ok(null, "绑定成功");
    }

    private static String resetPassword(String mobile, String password) throws JSONException {
        Account account = account(mobile);
        if (account == null) {
            return fail(404, "账号不存在");
        }
        if (!verifiedMobiles.remove(mobile)) {
            return fail(401, "请先验证手机号");
        }
        if (password.length() < 6) {
            return fail(400, "密码格式错误");
        }
        account.password = password;
        return ok(null, "密码已重置");
    }

    private static String unregister(Account account) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        accounts.remove(account.userId);
        return ok(null, "账号已注销");
    }

    private static String userInfo(Account account) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        return ok(loginData(account), "");
    }

    private static String thirdLogin(String openId, String loginPlatform, String nickname) throws JSONException {
        if (openId.isEmpty()) {
            return fail(400, "缺少账号");
        }
        // A token refresh of a phone account (BindPhoneNumberViewModel.refreshToken) names no
        // platform and sends the account's own userId as its openId.
        Account account = loginPlatform.isEmpty() ? accounts.get(openId) : null;
        for (Account a : accounts.values()) {
            if (openId.equals(a.openId)) {
                account = a;
            }
        }
        if (account == null) {
            account = newAccount();
            account.openId = openId;
            account.nickname = nickname;
        }
        return login(account);
    }

    private static String findAccount(String outTradeNo) throws JSONException {
        Order order = orders.get(outTradeNo);
        Account account = order == null ? null : accounts.get(order.userId);
        if (account == null || !order.paid) {
            return fail(404, "未找到该订单的账号");
        }
        JSONObject data = new JSONObject().put("expirationTime", 0).put("payAccount", outTradeNo)
                .put("loginPlatform", account.mobile.isEmpty() ? "third" : "phone").put("userId", account.userId);
        return ok(data, "");
    }

    private static String userNumber(Account account, String functionId) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        JSONObject function = account.functions.get(functionId.isEmpty() ? "0001" : functionId);
        return ok(new JSONObject().put("useNumber", function == null ? 0 : function.getInt("useNumber")), "");
    }

    private static String reduceUserNumber(Account account, String functionId, Object num) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        int count = num == null ? 1 : Integer.parseInt(String.valueOf(num));
        JSONObject function = account.functions.get(functionId.isEmpty() ? "0001" : functionId);
        if (function == null || function.getInt("useNumber") < count) {
            return fail(402, "剩余次数不足");
        }
        function.put("useNumber", function.getInt("useNumber") - count);
        return ok(new JSONObject().put("useNumber", function.getInt("useNumber")), "扣除成功");
    }

    private static String order(Map<String, Object> p, String payWay, String price) throws JSONException {
        Account account = accounts.get(str(p, "userId"));
        if (account == null) {
            return fail(403, "请先登录");
        }
        JSONArray functions = null;
        Object f = p.get("functions");
        if (f instanceof JSONArray) {
            functions = (JSONArray) f;
        } else if (f != null && !String.valueOf(f).isEmpty()) {
            functions = new JSONArray(String.valueOf(f));
        }
        String outTradeNo = "T" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        Order order = new Order(outTradeNo, account.userId, payWay, str(p, "vipType"), price, functions);
        order.subject = str(p, "subject").isEmpty() ? "VIP会员" : str(p, "subject");
        orders.put(outTradeNo, order);
        if ("wechat".equals(payWay)) {
            JSONObject data = new JSONObject().put("outTradeId", outTradeNo).put("appid", str(p, "appid"))
                    .put("partnerid", "stand-in").put("prepayid", "prepay_" + outTradeNo).put("package", "Sign=WXPay")
                    .put("noncestr", UUID.randomUUID().toString().replace("-", ""))
                    .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", "stand-in");
            return ok(data, "");
        }
        return ok("out_trade_no=" + outTradeNo + "&total_amount=" + price + "&subject=" + str(p, "subject"), "");
    }

    private static String syncUserInfo(Account account, String mobile) throws JSONException {
        if (account == null || mobile.isEmpty()) {
            return userInfo(account);
        }
        // Binding a phone: the phone must have been verified by its SMS code; a bare account that
        // was only just registered with that phone gives way to the bound one (with its password).
        if (!verifiedMobiles.contains(mobile)) {
            return fail(401, "请先验证手机号");
        }
        Account owner = account(mobile);
        if (owner != null && owner != account) {
            if (!owner.openId.isEmpty() || !owner.timeExpire.isEmpty() || !owner.functions.isEmpty()) {
                return fail(409, "手机号已绑定其他账号");
            }
            accounts.remove(owner.userId);
            account.password = owner.password;
        }
        account.mobile = mobile;
        return ok(loginData(account), "绑定成功");
    }

    private static String modifyMobile(Account account, String mobile, String code) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        if (!codeMatches(mobile, code)) {
            return fail(401, "验证码错误");
        }
        codes.remove(mobile);
        Account owner = account(mobile);
        if (owner != null && owner != account) {
            return fail(409, "手机号已绑定其他账号");
        }
        account.mobile = mobile;
        return ok(loginData(account), "修改成功");
    }

    private static String userByOrder(String orderId) throws JSONException {
        Order order = orders.get(orderId);
        Account account = order == null ? null : accounts.get(order.userId);
        if (account == null || !order.paid) {
            return fail(404, "未查询到该订单");
        }
        String platform = !account.mobile.isEmpty() || account.openId.isEmpty() ? ""
                : account.openId.startsWith("wx_") ? "WX" : "ALI";
        return ok(new JSONObject().put("userId", platform.isEmpty() ? account.userId : account.openId)
                .put("loginPlatform", platform).put("payAccount", account.mobile), "");
    }

    private static String getStudent(Account account) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        return ok(new JSONObject().put("isStudents", account.student), "");
    }

    private static String putStudent(Account account) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        if (account.email.isEmpty()) {
            return fail(400, "请先绑定学生邮箱");
        }
        account.student = true;
        return ok(null, "认证成功");
    }

    private static String sendMail(String email) throws JSONException {
        if (!email.contains("@")) {
            return fail(400, "邮箱格式错误");
        }
        emailCodes.put(email, String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
        return ok(null, "邮件已发送");
    }

    private static boolean emailCodeMatches(String email, String code) {
        return !code.isEmpty() && code.equals(emailCodes.get(email));
    }

    private static String bindEmail(Account account, String email, String code) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        if (!emailCodeMatches(email, code)) {
            return fail(401, "验证码错误");
        }
        emailCodes.remove(email);
        account.email = email;
        return ok(null, "绑定成功");
    }

    private static String score(Account account, String save) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        if (save != null) {
            account.score = Integer.parseInt(save);
        }
        return ok(new JSONObject().put("userId", account.userId).put("score", account.score), "");
    }

    private static String invoiceOrders(Account account) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        JSONArray list = new JSONArray();
        for (Order order : orders.values()) {
            if (order.paid && !order.invoiced && order.userId.equals(account.userId)) {
                list.put(new JSONObject().put("orderNo", order.outTradeNo).put("orderAmount", Double.parseDouble(order.price))
                        .put("subject", order.subject).put("createDate", order.createDate));
            }
        }
        return ok(list, "");
    }

    private static JSONObject buyer(JSONObject invoice, Map<String, Object> p) throws JSONException {
        return invoice.put("buyerName", str(p, "buyerName")).put("email", str(p, "email"))
                .put("buyerTaxNum", str(p, "buyerTaxNum")).put("buyerAddress", str(p, "buyerAddress"))
                .put("buyerPhone", str(p, "buyerPhone")).put("buyerAccount", str(p, "buyerAccount"))
                .put("remarks", str(p, "remark"));
    }

    private static String createInvoice(Account account, Map<String, Object> p) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        if (str(p, "orderNo").isEmpty() || str(p, "buyerName").isEmpty() || str(p, "email").isEmpty()) {
            return fail(400, "开票信息不完整");
        }
        List<Order> chosen = new ArrayList<>();
        double amount = 0;
        for (String no : str(p, "orderNo").split(",")) {
            Order order = orders.get(no);
            if (order == null || !order.paid || order.invoiced || !order.userId.equals(account.userId)) {
                return fail(400, "订单 " + no + " 不可开票");
            }
            chosen.add(order);
            amount += Double.parseDouble(order.price);
        }
        for (Order order : chosen) {
            order.invoiced = true;
        }
        String invoiceOrderNo = "INV" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        invoices.put(invoiceOrderNo, buyer(new JSONObject().put("invoiceOrderNo", invoiceOrderNo)
                .put("userId", account.userId).put("orderNo", str(p, "orderNo")).put("status", 2)
                .put("taxIncludedAmount", amount).put("createDate", now()), p));
        return ok(null, "提交成功");
    }

    private static String invoiceHistory(Account account) throws JSONException {
        if (account == null) {
            return fail(403, "登录已失效");
        }
        JSONArray list = new JSONArray();
        for (JSONObject invoice : invoices.values()) {
            if (account.userId.equals(invoice.getString("userId"))) {
                list.put(invoice);
            }
        }
        return ok(list, "");
    }

    private static JSONObject ownInvoice(Account account, String invoiceOrderNo) throws JSONException {
        JSONObject invoice = invoices.get(invoiceOrderNo);
        return invoice == null || account == null || !account.userId.equals(invoice.getString("userId")) ? null : invoice;
    }

    private static String reMakeOutInvoice(Account account, Map<String, Object> p) throws JSONException {
        JSONObject invoice = ownInvoice(account, str(p, "invoiceOrderNo"));
        if (invoice == null) {
            return fail(404, "发票不存在");
        }
        if (str(p, "buyerName").isEmpty() || str(p, "email").isEmpty()) {
            return fail(400, "开票信息不完整");
        }
        buyer(invoice, p).put("createDate", now());
        return ok(null, "重开成功");
    }

    private static String reSendInvoice(Account account, String invoiceOrderNo, String email) throws JSONException {
        JSONObject invoice = ownInvoice(account, invoiceOrderNo);
        if (invoice == null) {
            return fail(404, "发票不存在");
        }
        if (!email.contains("@")) {
            return fail(400, "邮箱格式错误");
        }
        invoice.put("email", email);
        return ok(null, "发送成功");
    }

    /** The feedback board: a page with a form; a posted content is kept as feedback. */
    private static String feedbackBoard(String openId, String content) {
        String done = "";
        if (!content.isEmpty()) {
            feedback.add(content);
            done = "<p>提交成功，感谢您的反馈！</p>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>意见反馈</title></head><body>" + done
                + "<form method=\"post\"><input type=\"hidden\" name=\"openid\" value=\"" + openId.replace("\"", "")
                + "\"><textarea name=\"content\" placeholder=\"请描述您的问题或建议\"></textarea>"
                + "<button type=\"submit\">提交</button></form></body></html>";
    }

    private static JSONObject remoteConfig() throws JSONException {
        JSONObject ad = new JSONObject().put("platform", "toutiao").put("appId", "stand-in").put("first", 100)
                .put("second", 100).put("requestNum", 0).put("clickFrequency", 0.1);
        JSONArray ads = new JSONArray();
        for (String type : new String[]{"launch", "banner", "native", "interstitial", "reward"}) {
            ads.put(new JSONObject(ad.toString()).put("type", type).put("adId", type + "_stand_in"));
        }
        return new JSONObject()
                .put("privacyPolicyConfigNew", new JSONObject().put("policyCode", 1).put("isExitWhenDisagreePrivacyPolicy", true))
                .put("appUpdateNew", new JSONObject().put("versionCode", 0).put("updatePolicy", 0).put("promptUpdate", 0)
                        .put("updateLogs", new JSONArray()))
                .put("invoiceConfig", new JSONObject().put("isShow", true))
                .put("commentConfig", new JSONObject().put("entranceNum", 0))
                .put("allAdConfig", new JSONArray().put(new JSONObject().put("platMarketFlag", "other").put("adConfig", ads)))
                .put("appInitSet", new JSONObject().put("refreshTime", 30))
                .put("vipPriceConfig", new JSONObject().put("oneMonth", 25).put("threeMonths", 58).put("oneYear", 98)
                        .put("permanent", 168))
                .put("sharedAppLinks", new JSONArray());
    }

    // ---- accounts ----

    private static Account newAccount() {
        Account account = new Account(String.valueOf(100000 + accounts.size() + RANDOM.nextInt(900000)));
        accounts.put(account.userId, account);
        return account;
    }

    private static Account byToken(Map<String, Object> p) {
        String token = str(p, "accessToken");
        for (Account account : accounts.values()) {
            if (!token.isEmpty() && token.equals(account.accessToken)) {
                return account;
            }
        }
        return null;
    }

    private static String login(Account account) throws JSONException {
        account.accessToken = UUID.randomUUID().toString();
        String json = ok(loginData(account), "登录成功");
        account.isNew = false;
        return json;
    }

    private static JSONObject loginData(Account account) throws JSONException {
        JSONArray functions = new JSONArray();
        for (JSONObject function : account.functions.values()) {
            functions.put(function);
        }
        return new JSONObject().put("userId", account.userId).put("accessToken", account.accessToken)
                .put("mobile", account.mobile).put("createDate", account.createDate).put("timeStart", account.timeStart)
                .put("timeExpire", account.timeExpire).put("isR", false).put("isSync", !account.mobile.isEmpty())
                .put("isNewUser", account.isNew ? "1" : "0").put("vipType", account.vipType).put("functions", functions);
    }

    /**
     * The VIP end after adding vipType ("-1", "-3", "-7" days; "1", "3", "6", "12", "24" months;
     * "13" permanent) to the end so far, or to now when that has passed.
     */
    static String addVipTime(String timeExpire, String vipType) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (timeExpire != null && !timeExpire.isEmpty()) {
                Date end = format().parse(timeExpire);
                if (end.after(calendar.getTime())) {
                    calendar.setTime(end);
                }
            }
        } catch (java.text.ParseException ignored) {
            // an unreadable end counts as none
        }
        int n = vipType == null || vipType.isEmpty() ? 0 : Integer.parseInt(vipType);
        if ("13".equals(vipType)) {
            calendar.set(2099, Calendar.JANUARY, 1, 0, 0, 0);
        } else if (n < 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -n);
        } else {
            calendar.add(Calendar.MONTH, n);
        }
        return format().format(calendar.getTime());
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    static String now() {
        return format().format(new Date());
    }

    // ---- protocol ----

    // The OSS key pair this stand-in keeps: uploads are signed with it and nothing else knows it.
    private static final String OSS_KEY_ID = "appserver";
    private static final String OSS_KEY_SECRET = UUID.randomUUID().toString();

    /** The OSS signature of the string the OSS SDK gives: "OSS id:" + Base64(HMAC-SHA1(secret, content)). */
    private static String ossSign(String content) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(OSS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return "OSS " + OSS_KEY_ID + ":" + java.util.Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String ok(Object data) throws JSONException {
        return ok(data, "");
    }

    private static String ok(Object data, String msg) throws JSONException {
        JSONObject json = new JSONObject().put("succ", true).put("statusCode", 200).put("msg", msg)
                .put("time", System.currentTimeMillis());
        if (data != null) {
            json.put("data", data);
        }
        return json.toString();
    }

    private static String fail(int statusCode, String msg) throws JSONException {
        return new JSONObject().put("succ", false).put("statusCode", statusCode).put("msg", msg)
                .put("time", System.currentTimeMillis()).toString();
    }

    private static String str(Map<String, Object> p, String key) {
        Object value = p.get(key);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }

    private static Map<String, Object> params(HttpExchange exchange) throws Exception {
        Map<String, Object> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(params, query);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject json = new JSONObject(text);
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.get(key));
            }
        } else if (!text.isEmpty() && text.contains("=")
                && !String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
            putForm(params, text);
        }
        return params;
    }

    private static void putForm(Map<String, Object> params, String form) throws Exception {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<html")
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
