package com.wm.common.analysis;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class BriefAnalysisManager extends AnalysisManager implements Analysis {

    // ---Ad Click Begin---
    /**
     * @exclude
     */
    public interface AdClickKey {
        String AD_TYPE = "ad_type";
        String AD_PLATFORM = "ad_platform";
        String AD_SOURCE = "ad_source";
        String AD_STATUS = "ad_status";
    }

    /**
     * @exclude
     */
    public static class AdClickGenerator {

        /**
         * Callers pass status third and source fourth. The map is keyed by name, so its order does
         * not follow the arguments. A null argument is kept as a null value under its key. Both
         * generators lock the AdClickGenerator class, so calls run one at a time.
         */
        public static synchronized Map<String, String> generatorAdClickMapWithString(String adType,
            String adPlatform, String adStatus, String adSource) {
            Map<String, String> adClickMap = new HashMap<>(3);
            adClickMap.put(AdClickKey.AD_TYPE, adType);
            adClickMap.put(AdClickKey.AD_PLATFORM, adPlatform);
            adClickMap.put(AdClickKey.AD_SOURCE, adSource);
            adClickMap.put(AdClickKey.AD_STATUS, adStatus);
            return adClickMap;
        }

        /**
         * Builds the same four entries as the String version, typed for callers that need a
         * Map<String, Object>.
         */
        public static synchronized Map<String, Object> generatorAdClickMapWithObject(String adType,
            String adPlatform, String adStatus, String adSource) {
            Map<String, Object> adClickMap = new HashMap<>(3);
            adClickMap.put(AdClickKey.AD_TYPE, adType);
            adClickMap.put(AdClickKey.AD_PLATFORM, adPlatform);
            adClickMap.put(AdClickKey.AD_SOURCE, adSource);
            adClickMap.put(AdClickKey.AD_STATUS, adStatus);
            return adClickMap;
        }

    }
    // ---Ad Click End---

    /**
     * @exclude
     */
    public static class BundleAndJSONObject {

        public Bundle bundleParams;
        public JSONObject jsonObject;
        public JSONObject garteToJsonObject;

        /**
         * Keeps the given references without copying them, so later changes to them show here. Any
         * of them may be null.
         */
        public BundleAndJSONObject(Bundle bundleParams, JSONObject jsonObject,
            JSONObject garteToJsonObject) {
            this.bundleParams = bundleParams;
            this.jsonObject = jsonObject;
            this.garteToJsonObject = garteToJsonObject;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("BundleAndJSONObject{");
            sb.append("bundleParams=").append(bundleParams);
            sb.append(", jsonObject=").append(jsonObject);
            sb.append(", garteToJsonObject=").append(garteToJsonObject);
            sb.append('}');
            return sb.toString();
        }
    }
}
