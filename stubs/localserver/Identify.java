// Part of the stand-in for the outside services (see OutsideServer): Baidu image classify (general
// object, plant, animal, dish, car, logo). No served package classifies things, so this is a colour
// and shape rule, not a learned model: PhotoLab.look reads the picture's main hue, saturation,
// brightness and the roundness and corners of its largest shape; each category has a small
// vocabulary of prototypes with those values, ranked by closeness; the score falls with the
// distance. No encyclopaedia is at hand, so no baike_info is sent (the app links the name itself).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Identify {

    /** name, root (or calorie for dishes), hue 0..180, saturation 0..255, brightness 0..255, roundness 0..1 */
    private static final Object[][] OBJECT = {
            {"橙子", "植物-水果", 15, 200, 220, 0.85},
            {"苹果", "植物-水果", 178, 190, 180, 0.8},
            {"柠檬", "植物-水果", 28, 200, 230, 0.75},
            {"树叶", "植物-叶子", 55, 170, 140, 0.35},
            {"天空", "自然风景-天空", 105, 120, 220, 0.1},
            {"文档", "商品-文具", 0, 10, 235, 0.6},
            {"黑板", "商品-教育", 0, 15, 50, 0.6},
    };
    private static final Object[][] PLANT = {
            {"绿萝", "", 55, 170, 130, 0.3},
            {"向日葵", "", 27, 210, 220, 0.8},
            {"玫瑰", "", 176, 200, 170, 0.7},
            {"薰衣草", "", 140, 140, 150, 0.3},
            {"蓝雪花", "", 110, 130, 200, 0.6},
    };
    private static final Object[][] ANIMAL = {
            {"金毛犬", "", 18, 120, 180, 0.6},
            {"黑猫", "", 0, 20, 40, 0.6},
            {"火烈鸟", "", 170, 110, 210, 0.4},
            {"青蛙", "", 50, 180, 130, 0.6},
            {"蓝鲸", "", 108, 150, 110, 0.3},
    };
    private static final Object[][] DISH = {
            {"番茄炒蛋", "85", 12, 190, 200, 0.6},
            {"清炒西兰花", "34", 55, 170, 140, 0.4},
            {"米饭", "116", 20, 15, 235, 0.8},
            {"红烧肉", "470", 8, 170, 110, 0.5},
            {"蓝莓山药", "120", 135, 120, 140, 0.6},
    };
    private static final Object[][] CAR = {
            {"红色跑车", "", 178, 210, 170, 0.4},
            {"黄色出租车", "", 25, 210, 210, 0.4},
            {"白色轿车", "", 0, 10, 230, 0.4},
            {"黑色越野车", "", 0, 15, 45, 0.4},
            {"蓝色轿车", "", 110, 170, 150, 0.4},
    };
    private static final Object[][] LOGO = {
            {"红色圆标", "", 178, 210, 180, 0.9},
            {"蓝色圆标", "", 110, 190, 170, 0.9},
            {"绿色方标", "", 60, 190, 160, 0.6},
            {"黄色方标", "", 28, 210, 220, 0.6},
            {"黑白字标", "", 0, 10, 200, 0.3},
    };

    private Identify() {
    }

    /** api: advanced_general, plant, animal, dish, car, logo. */
    public static JsonObject classify(String api, byte[] image, long logId) throws Matting.BadImageException {
        Object[][] vocab;
        switch (api) {
            case "advanced_general": vocab = OBJECT; break;
            case "plant": vocab = PLANT; break;
            case "animal": vocab = ANIMAL; break;
            case "dish": vocab = DISH; break;
            case "car": vocab = CAR; break;
            case "logo": vocab = LOGO; break;
            default:
                JsonObject e = new JsonObject();
                e.addProperty("log_id", logId);
                e.addProperty("error_code", 3);
                e.addProperty("error_msg", "Unsupported openapi method");
                return e;
        }
        PhotoLab.Look look = PhotoLab.look(image);
        List<double[]> ranked = new ArrayList<>();
        for (int i = 0; i < vocab.length; i++) {
            Object[] p = vocab[i];
            double dh = Math.abs(((Number) p[2]).doubleValue() - look.hue);
            dh = Math.min(dh, 180 - dh) / 90.0;
            double ds = (((Number) p[3]).doubleValue() - look.saturation) / 255.0;
            double dv = (((Number) p[4]).doubleValue() - look.brightness) / 255.0;
            double dr = ((Number) p[5]).doubleValue() - look.roundness;
            // hue only tells where there is colour
            double hueWeight = Math.min(look.saturation, ((Number) p[3]).doubleValue()) / 255.0;
            double d = Math.sqrt(2 * hueWeight * dh * dh + ds * ds + dv * dv + 0.5 * dr * dr);
            ranked.add(new double[]{i, Math.exp(-3 * d)});
        }
        ranked.sort((a, b) -> Double.compare(b[1], a[1]));
        JsonArray result = new JsonArray();
        for (int k = 0; k < Math.min(3, ranked.size()); k++) {
            Object[] p = vocab[(int) ranked.get(k)[0]];
            double score = Math.round(ranked.get(k)[1] * 10000) / 10000.0;
            JsonObject r = new JsonObject();
            if (vocab == OBJECT) {
                r.addProperty("keyword", (String) p[0]);
                r.addProperty("root", (String) p[1]);
                r.addProperty("score", score);
            } else if (vocab == DISH) {
                r.addProperty("name", (String) p[0]);
                r.addProperty("calorie", (String) p[1]);
                r.addProperty("has_calorie", true);
                r.addProperty("probability", score);
            } else {
                r.addProperty("name", (String) p[0]);
                r.addProperty("score", score);
                r.addProperty("probability", score);
            }
            result.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("log_id", logId);
        o.addProperty("result_num", result.size());
        o.add("result", result);
        return o;
    }
}
