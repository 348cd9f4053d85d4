/*
 * Builds the parameters of a face-reshaping request. setArgs turns the non-null Args values into a
 * JSON string stored in args. getParams then gathers the public fields by reflection into a
 * name-sorted map, skipping any field marked Ignore, such as imagePath.
 */
package com.garteto.id_photo_maker.bean.beauty;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BeautyTutuPlasticBean {
    public String api_key = "YOUR_API_KEY";

    @Ignore
    public String imagePath;

    public String args;

    /**
     * TreeMap sorts keys by name, so api_key comes before args, and a null args is still put in
     * the map.
     */
    public TreeMap<String, Object> getParams() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        for (Field field : this.getClass().getFields()) {
            String name = field.getName();
            Ignore ignore = field.getAnnotation(Ignore.class);
            if (ignore != null) continue;
            try {
                Object value = field.get(this);
                treeMap.put(name, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return treeMap;
    }

    public void setArgs(Args plasticArgs) {
        try {
            // Cleared first so that args ends up null, rather than keeping the previous JSON, when
            // every Args value is null or an exception stops the work early.
            args = null;
            Map<String, Object> map = new HashMap<>();
            for (Field field : plasticArgs.getClass().getFields()) {
                String name = field.getName();
                // The cast assumes every public field of Args is a Double. For example, eyeDis 0.5
                // with all other fields null gives args {"eyeDis":0.5}.
                Double value = (Double) field.get(plasticArgs);
                if (value == null) continue;
                map.put(name, value.doubleValue());
            }
            if (!map.isEmpty()) {
                args = JSON.toJSONString(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Args {
        public Double chinSize;
        public Double eyeAngle;
        public Double eyeDis;
        public Double eyeEnlargeSize;
        public Double eyebrowArch;
        public Double jawSize;
        public Double mouthWidth;
        public Double noseSize;

        public void reset() {
            eyeEnlargeSize = null;
            chinSize = null;
            noseSize = null;
            mouthWidth = null;
            eyebrowArch = null;
            eyeDis = null;
            eyeAngle = null;
            jawSize = null;
        }
    }
}
