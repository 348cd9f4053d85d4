/*
 * Static helpers that build analytics payloads and manage the counters and flags behind them. Most
 * JSON builders read the shared trackParamsBean, which initScreenInfo fills with screen data, and
 * wrap it in a JSONObject, catching and printing any exception so a partial object is still
 * returned. The event counters and isNewDay work together through two preference stores: isNewDay
 * marks the current day once, and the counters clear their store when it reports a new day. Other
 * helpers cover hashing, gzip, JSON-to-map parsing, URL query building and device or network
 * lookups against the context held by CommonConfig.
 */
package com.wm.netpoweranalysis.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.wm.common.CommonConfig;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HiddenFileUtils;
import com.wm.common.util.IdUtil;
import com.wm.common.util.SPUtil;
import com.wm.netpoweranalysis.bean.TrackParamsBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class Utils {

    /**
     * Shared mutable bean read by every payload builder here; initScreenInfo writes its screen and
     * category fields, so those stay unset until it has run.
     */
    public static final TrackParamsBean trackParamsBean;

    static {
        trackParamsBean = new TrackParamsBean();
    }

    /**
     * Generated once when the class loads, so it stays the same for the whole process and changes
     * on restart.
     */
    public static final String SESSION_ID = UUID.randomUUID().toString();

    /**
     * 二行制转字符串
     */
    public static String byte2hexString(byte[] bytes) {
        // Each byte becomes exactly two lowercase hex digits, so the capacity is exact.
        StringBuilder bf = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // Masking with 0xff makes the byte unsigned, so -1 gives 255 and prints "ff"; values
            // below 16, such as 0x0a, get a leading zero to give "0a" instead of "a".
            if ((aByte & 0xff) < 0x10)
                bf.append("0");
            bf.append(Long.toString(aByte & 0xff, 16));
        }
        return bf.toString();
    }

    public static byte[] compressForGzip(String str) {
        // Null or empty input yields null rather than an empty gzip stream.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzip = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            // Uses the platform default charset for the string bytes.
            gzip.write(str.getBytes());
            // Closing the gzip stream before reading the buffer is required, because close writes
            // the final block and trailer; reading earlier would give a truncated stream.
            gzip.close();
            byte[] bytes = out.toByteArray();
            out.flush();
            out.close();
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String generateToken(String json) {
        try {
            // json must be non-null; only a missing MD5 algorithm is caught, and that yields an
            // empty string.
            byte[] bytes = MessageDigest.getInstance("md5").digest(json.getBytes());
            // A 16-byte MD5 digest encodes to 24 Base64 characters ending in "=="; Base64.DEFAULT
            // adds a line break, which the regex strips along with any whitespace or '*'
            // characters.
            return Base64.encodeToString(bytes, Base64.DEFAULT).replaceAll("[\\s*\t\n\r]", "");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getAndroidID() {
        String androidId = Settings.Secure.getString(CommonConfig.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // One fixed ID value is reported the same as having no ID, giving an empty string.
        if ("9774d56d682e549c".equals(androidId)) {
            return "";
        }
        return androidId == null ? "" : androidId;
    }

    public static JSONObject getAppInfo() {
        JSONObject jsonParams = new JSONObject();
        try {
            TrackParamsBean trackParamsBean = Utils.trackParamsBean;
            jsonParams.put("ad", trackParamsBean.getAppBundle());
            jsonParams.put("av", trackParamsBean.getAppVersion());
            jsonParams.put("vc", trackParamsBean.getAppVersionCode());
            jsonParams.put("g", trackParamsBean.isGenuine());
            jsonParams.put("androidUa", trackParamsBean.getAndroid_UA());
            jsonParams.put("webViewUa", trackParamsBean.getWebView_UA());
            // The signature key "sm" is added only when a value is present; every other key is
            // always put.
            if (!TextUtils.isEmpty(trackParamsBean.getSignMd5())) {
                jsonParams.put("sm", trackParamsBean.getSignMd5());
            }
            jsonParams.put("fa", trackParamsBean.getFirstActiveChannelName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // The false flag asks for the standard-time short name, so the result does not change with
        // daylight saving.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static String getDeviceId() {
        // Delegates directly; the permission check lives in getDeviceIdWithPermission.
        return getDeviceIdWithPermission();
    }

    /**
     * Tries sources in order: the telephony device ID, then on API 26 and above the IMEI, then the
     * MEID; the first non-empty one wins, and an empty string is returned if permission is
     * missing, all are empty, or any call throws.
     */
    public static String getDeviceIdWithPermission() {
        String deviceId = "";
        try {
            if (ActivityCompat.checkSelfPermission(CommonConfig.getInstance().getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            final TelephonyManager tm = getTelephonyManager();
            String telephonyDeviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(telephonyDeviceId)) {
                return telephonyDeviceId;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String imei = tm.getImei();
                if (!TextUtils.isEmpty(imei)) {
                    return imei;
                }
                String meid = tm.getMeid();
                if (!TextUtils.isEmpty(meid)) {
                    return meid;
                }
            }
            return deviceId;
        } catch (Exception ignore) {
        }
        return deviceId;
    }

    public static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            TrackParamsBean bean = Utils.trackParamsBean;
            deviceInfo.put("deviceId", bean.getDeviceId());
            // The imei and androidId entries below come from IdUtil rather than from the bean or
            // from this class's getAndroidID.
            deviceInfo.put("w", bean.getAndWriteWmDeviceId());
            deviceInfo.put("oaid", bean.getOaid());
            deviceInfo.put("imei", IdUtil.getIMEI());
            deviceInfo.put("androidId", IdUtil.getAndroidID());
            deviceInfo.put("mac", bean.getMac());
            deviceInfo.put("category", bean.getCategory());
            deviceInfo.put("os", bean.getOs());
            deviceInfo.put("osVersion", bean.getOsVersion());
            deviceInfo.put("language", bean.getLanguage());
            deviceInfo.put("deviceBrand", bean.getDeviceBrand());
            deviceInfo.put("deviceModels", bean.getDeviceModels());
            deviceInfo.put("physicalMemory", bean.getPhysicalMemory());
            deviceInfo.put("screenHeight", bean.getScreenHeight());
            deviceInfo.put("screenWidth", bean.getScreenWidth());
            deviceInfo.put("screen", bean.getScreen());
            deviceInfo.put("first_install", bean.getFirstInstallTime());
            deviceInfo.put("last_update", bean.getLastUpdateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Same values and order as getDeviceInfo, but under shortened keys, for example "d" for
     * deviceId and "ov" for osVersion.
     */
    public static JSONObject getDeviceInfoNew() {
        JSONObject deviceInfo = new JSONObject();
        try {
            TrackParamsBean bean = Utils.trackParamsBean;
            deviceInfo.put("d", bean.getDeviceId());
            deviceInfo.put("w", bean.getAndWriteWmDeviceId());
            deviceInfo.put("o", bean.getOaid());
            deviceInfo.put("m", IdUtil.getIMEI());
            deviceInfo.put("a", IdUtil.getAndroidID());
            deviceInfo.put("mac", bean.getMac());
            deviceInfo.put("c", bean.getCategory());
            deviceInfo.put("os", bean.getOs());
            deviceInfo.put("ov", bean.getOsVersion());
            deviceInfo.put("lg", bean.getLanguage());
            deviceInfo.put("db", bean.getDeviceBrand());
            deviceInfo.put("dm", bean.getDeviceModels());
            deviceInfo.put("pm", bean.getPhysicalMemory());
            deviceInfo.put("sh", bean.getScreenHeight());
            deviceInfo.put("sw", bean.getScreenWidth());
            deviceInfo.put("s", bean.getScreen());
            deviceInfo.put("fi", bean.getFirstInstallTime());
            deviceInfo.put("lu", bean.getLastUpdateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    public static int getEventCount() {
        // Because isNewDay records the day on its first true result, only the first counter call
        // of a day clears the store; later calls that day keep counting.
        if (isNewDay()) {
            SPEventCountUtil.clear();
        }
        // Counts start at zero: the first call of a day reads the default -1, stores 0 and returns
        // 0, the next call returns 1, and so on.
        SPEventCountUtil.putInt("np_event_total_count", SPEventCountUtil.getInt("np_event_total_count", -1) + 1);
        return SPEventCountUtil.getInt("np_event_total_count", 0);
    }


    /**
     * Same daily reset as getEventCount, but the counter key is the event name itself, so each
     * name counts separately in the same store.
     */
    public static int getEventCountByName(String eventName) {
        if (isNewDay()) {
            SPEventCountUtil.clear();
        }
        SPEventCountUtil.putInt(eventName, SPEventCountUtil.getInt(eventName, -1) + 1);
        return SPEventCountUtil.getInt(eventName, 0);
    }

    public static JSONObject getGeoInfo() {
        JSONObject geoInfo = new JSONObject();
        try {
            // Each value is looked up twice, once for the emptiness test and once for the put;
            // optional fields are added only when non-empty.
            if (!TextUtils.isEmpty(getGeoValue("longitude"))) {
                geoInfo.put("longitude", getGeoValue("longitude"));
            }
            if (!TextUtils.isEmpty(getGeoValue("latitude"))) {
                geoInfo.put("latitude", getGeoValue("latitude"));
            }
            // Zone and country are always put, even when the country lookup returns an empty
            // string.
            geoInfo.put("zone", getCurrentTimeZone());
            geoInfo.put("country", getGeoValue("country"));
            if (!TextUtils.isEmpty(getGeoValue("provice"))) {
                geoInfo.put("provice", getGeoValue("provice"));
            }
            if (!TextUtils.isEmpty(getGeoValue("city"))) {
                geoInfo.put("city", getGeoValue("city"));
            }
            if (!TextUtils.isEmpty(getGeoValue("district"))) {
                geoInfo.put("district", getGeoValue("district"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return geoInfo;
    }

    /**
     * Same logic as getGeoInfo with short keys ("lt" longitude, "lu" latitude, "z" zone, "c"
     * country, "p" province, "cy" city), while district keeps its long key.
     */
    public static JSONObject getGeoInfoNew() {
        JSONObject geoInfo = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getGeoValue("longitude"))) {
                geoInfo.put("lt", getGeoValue("longitude"));
            }
            if (!TextUtils.isEmpty(getGeoValue("latitude"))) {
                geoInfo.put("lu", getGeoValue("latitude"));
            }
            geoInfo.put("z", getCurrentTimeZone());
            geoInfo.put("c", getGeoValue("country"));
            if (!TextUtils.isEmpty(getGeoValue("provice"))) {
                geoInfo.put("p", getGeoValue("provice"));
            }
            if (!TextUtils.isEmpty(getGeoValue("city"))) {
                geoInfo.put("cy", getGeoValue("city"));
            }
            if (!TextUtils.isEmpty(getGeoValue("district"))) {
                geoInfo.put("district", getGeoValue("district"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return geoInfo;
    }

    public static String getGeoValue(String key) {
        TrackParamsBean bean = Utils.trackParamsBean;
        // Without an IP location bean every key, including country, yields an empty string, so the
        // region-code fallback below applies only when that bean exists.
        if (bean.getIpLocationBean() == null) {
            return "";
        }
        switch (key) {
            case "longitude":
                return bean.getLongitude();
            case "latitude":
                return bean.getLatitude();
            case "city":
                return bean.getCity();
            // The key "provice" is the spelling callers must pass; it maps to the bean's province.
            case "provice":
                return bean.getProvince();
            case "district":
                return bean.getDistrict();
            case "country":
                // Country prefers the bean's nation and otherwise falls back to the app's region
                // code.
                return !TextUtils.isEmpty(bean.getNation()) ? bean.getNation() : AppInfoUtil.getRegionCode();
            default:
                return "";
        }
    }

    public static Location getLocationInfo() {
        // Either fine or coarse location permission is enough to continue; with neither, null is
        // returned.
        if (ActivityCompat.checkSelfPermission(CommonConfig.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(CommonConfig.getInstance().getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = locationManager;
        if (lm == null) {
            // The LocationManager is created on first use and cached in the static field for later
            // calls.
            locationManager = (LocationManager) CommonConfig.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
        }
        // Reads only the GPS provider's cached last fix, which can be null when no GPS fix is
        // known.
        return locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
    }

    public static LocationManager locationManager;

    /**
     * Values keep their org.json types, so nested objects and arrays stay as JSONObject or
     * JSONArray; unparseable or null input is logged and yields null.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = (String) keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Utils", e.toString());
        }
        return null;
    }

    public static Map<String, String> getStringMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, String> valueMap = new HashMap<String, String>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                // String.valueOf turns every value into text, so a JSON null becomes the string
                // "null" and nested structures become their JSON text.
                valueMap.put(key, String.valueOf(value));
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Utils", e.toString());
        }
        return null;
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) CommonConfig.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";
        String firstLine = "";
        long ram = 0;
        try {
            FileReader fr = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);
            firstLine = reader.readLine();
            // first line looks like "MemTotal:  <value> kB"
            ram = Integer.valueOf(firstLine.split("\\s+")[1]).intValue();
            ram *= 1024;

            reader.close();

        } catch (IOException e) {
        }

        // If the file cannot be read, ram stays 0 and a zero size is formatted.
        return Formatter.formatFileSize(context, ram);
    }

    public static boolean initScreenInfo() {
        Display display = ((WindowManager) CommonConfig.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float width = display.getWidth();
        Utils.trackParamsBean.screenWidth = Float.toString(width);
        float height = display.getHeight();
        Utils.trackParamsBean.screenHeight = Float.toString(height);
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The aspect value is width over height, so a 1080 by 2340 portrait display gives about
        // 0.4615.
        Utils.trackParamsBean.screen = Float.toString(width / height);
        // Pixels divided by dpi give physical inches per side; with 400 dpi, 1080 by 2340 pixels
        // gives 2.7 and 5.85 inches.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        final double DIAGONAL_INCH = 7.0;
        // The diagonal is the square root of the summed squares; the example gives about 6.44
        // inches, below 7, so the device is classed as "mobile".
        boolean isPad = Math.sqrt(x + y) >= DIAGONAL_INCH;
        if (isPad) {
            Utils.trackParamsBean.category = "pad";
        } else {
            Utils.trackParamsBean.category = "mobile";
        }
        return isPad;
    }

    public static boolean isNetworkConnected() {
        String permission = Manifest.permission.ACCESS_NETWORK_STATE;
        // Without the network-state permission, or without a ConnectivityManager, the device is
        // assumed to be online.
        if (!HiddenFileUtils.isHasPermission(permission))
            return true;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) CommonConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null)
            return true;
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // An active network counts as connected while still connecting; no active network means
        // offline.
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    public static boolean isNewDay() {
        // The stored value is the local midnight of the last day on which this returned true, or 0
        // if it never has.
        long appTime = SPUtil.getLong("garteto_event_daily", 0L);
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        long systemTime = cal1.getTimeInMillis();
        // Returns true only on the first call after local midnight and stores today's midnight, so
        // later calls that day return false; this side effect is shared by every caller.
        if (appTime < systemTime) {
            SPUtil.putLong("garteto_event_daily", systemTime);
            return true;
        }
        return false;
    }

    public static boolean isNewUser() {
        final long curMillis = System.currentTimeMillis();
        final long emptyMillis = 0L;
        long oldMillis = SPUtil.getLong("wm_first_active_time_millis", emptyMillis);
        long firstInstallTime = Utils.trackParamsBean.getFirstInstallTime();
        long lastUpdateTime = Utils.trackParamsBean.getLastUpdateTime();
        // An app that has never been updated has equal install and update times, which is what
        // marks the user as new.
        boolean isNewUser = firstInstallTime - lastUpdateTime == 0;
        // The first call ever stores the current time as first activity and returns the install
        // check directly.
        if (oldMillis == emptyMillis) {
            SPUtil.putLong("wm_first_active_time_millis", curMillis);
            return isNewUser;
        }
        final long MILLIS_OF_DAY = 1000 * 60 * 60 * 24;
        // Integer division by the length of a day gives days since the epoch in UTC, so "same day"
        // follows UTC boundaries rather than local midnight.
        long oldDays = oldMillis / MILLIS_OF_DAY;
        long curDays = curMillis / MILLIS_OF_DAY;
        // Later calls still count as new only on the same UTC day as the first recorded activity.
        return oldDays == curDays && isNewUser;
    }

    public static String md5Encrypt(String string) {
        try {
            // Returns the 32-character lowercase hex digest; any exception, including a null
            // input, yields null.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            return byte2hexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys and values are appended without URL encoding, in the map's iteration order; a null or
     * empty map returns the URL unchanged.
     */
    public static String mergeUrlAndParams(String url, Map<String, String> params) {
        StringBuilder mergedUrl = new StringBuilder(url);
        if (params != null && params.size() > 0) {
            mergedUrl.append("?");
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            boolean first = true;
            for (Map.Entry<String, String> entry : entrys) {
                // The first pair follows "?" directly and each later pair is prefixed with "&", so
                // the path "/p" with k=v and x=y gives "/p?k=v&x=y".
                if (first) {
                    mergedUrl.append(entry.getKey()).append("=").append(entry.getValue());
                    first = false;
                } else {
                    mergedUrl.append("&").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
        }
        return mergedUrl.toString();
    }

}
