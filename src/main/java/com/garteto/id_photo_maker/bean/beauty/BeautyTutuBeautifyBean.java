package com.garteto.id_photo_maker.bean.beauty;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request of the beautify (skin) call; the same shape as BeautyTutuPlasticBean.
 */
public class BeautyTutuBeautifyBean {
    public String api_key = "YOUR_API_KEY";

    @Ignore
    public String imagePath;

    public String args;

    public TreeMap<String, Object> getParams() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        for (Field field : this.getClass().getFields()) {
            if (field.getAnnotation(Ignore.class) != null) continue;
            try {
                treeMap.put(field.getName(), field.get(this));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return treeMap;
    }

    public void setArgs(Args beautifyArgs) {
        try {
            args = null;
            Map<String, Object> map = new HashMap<>();
            for (Field field : beautifyArgs.getClass().getFields()) {
                Double value = (Double) field.get(beautifyArgs);
                if (value == null) continue;
                map.put(field.getName(), value.doubleValue());
            }
            if (!map.isEmpty()) {
                args = JSON.toJSONString(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Args {
        public Double smoothing;
        public Double whitening;

        public void reset() {
            smoothing = null;
            whitening = null;
        }
    }
}
