/*
 * Gson model of a dish recognition response: a request id, a result count and a list of
 * candidates. Each candidate has a probability, a calorie flag, a name, a calorie value kept as
 * text and nested encyclopedia info. Both classes are Serializable with fixed version ids.
 */
package com.garteto.wm_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DishBean implements Serializable {


    private static final long serialVersionUID = 6770252432456323175L;
    /**
     * log_id : 9172801373572643106
     * result_num : 5
     * result : [{"probability":"0.726042","has_calorie":true,"name":"女用长大衣","calorie":"50","baike_info":{"baike_url":"","image_url":"","description":"女用长大衣"}},{"probability":"0.140409","has_calorie":true,"name":"街景","calorie":"22","baike_info":{"baike_url":"http://baike.baidu.com/item/%E8%A1%97%E8%A5%BF%E5%B1%B1%E8%88%AC%E8%8A%B1%E9%92%BD/5371236","image_url":"http://img.baidu.com/baike/s%3D218/wm=0,0/sign=3e2a95e9ed30e92432ce583f9e26779f/a1ec08fa513d26970c519a9d.jpg","description":"街西山般花钽炸鸡脖，重庆风味，美味独特，香辣酥脆，回味无穷。早年间汇聚了大量的夜宵摊位，聚人气的同时也成为了重庆有名的三大烧烤之一。"}},{"probability":"0.064467","has_calorie":false,"name":"人像","calorie":"","baike_info":{"baike_url":"http://baike.baidu.com/item/%E4%BA%BA%E5%83%8F/3745665","image_url":"http://imgsrc.baidu.com/baike/pic/item/4d086e061d950a7bbf2dfe6c06d162d9f3d3c959.jpg","description":"人像是摄影题材的一种，指一切以人物为主要反映对象的作品，包括人物肖像与群体人像。是摄影工作者在拍摄对象的配合下，经过选择人物形象富有典型性的外貌、最适宜的神态，生动揭示所摄人物的精神面貌和内心世界，借以抒发作者某种思想感情的艺术。人像摄影是摄影艺术的一部分。人像摄影为拍摄对象留下栩栩如生的形象，家庭中如能保留一帧主要人物的照片，是对拍摄对象的纪念，也是美好的回忆。"}},{"probability":"0.031071","has_calorie":false,"name":"群体","calorie":"","baike_info":{"baike_url":"http://baike.baidu.com/item/%E7%BE%A4%E4%BD%93/26076","image_url":"http://imgsrc.baidu.com/baike/pic/item/c75c10385343fbf25884ae1eb17eca8064388fa8.jpg","description":"群体是由两个或两个以上的在社会交往和联系中彼此依赖的个人结合起来为达到共同的目标而形成、具有一定的相互关系和特定的心理特征的集体。群体的形式和类型多种多样，有水源地区居民饮用水卫生调查小组、近视防治小组、课外小组、工厂里的学习新技术小组、企事业单位的职工队伍、闲散小群体、吸毒帮伙、游资群体、宗族群体、帮会等等。群体是由社会分化而形成的，群体的产生有着两方面的条件，一是有着共同的目标或活动；二是有了人员的相互作用。群体的特征主要表现在群体的归属感、群体的相互作用、群体的共同目标和群体的行为规范等四个方面。根据群体权力来源的不同，将群体结构分为正式群体和非正式群体。正式群体是由正式组织或管理部门根据需要有意识建立而形成的群体，往往有明确的组织系统和心理目标，有严格的管理纪律和评价标准。非正式群体的建立大多是管理部门或组织团体没有预料到的，而且没有统一的目标和纪律，彼此之间的关系往往是内聚型和自由型的。但与正式群体的交叉度是很高的，同样归属感也不弱。由于在群体当中存在着这两种群体形势，如停止正式群体的使用，那么非正式群体必将会跟随停止正式群体，反之也是一样的，同样可能会导致更严重的结果。群体对个体的影响主要表现的形式为激化热情、模仿行为、侵占意识、道德责任感降低等。要改善群体行为，需要对群体成员施加更为有效的领导，使之制订群体成员彼此都能接受的群体规范，确认并强化那些对自己有利的群体规范，使群体成员的情感得到更多的满足。"}},{"probability":"0.028958","has_calorie":false,"name":"小镇","calorie":"","baike_info":{"baike_url":"http://baike.baidu.com/item/%E5%B0%8F%E9%95%87/12958366","image_url":"http://imgsrc.baidu.com/baike/pic/item/77094b36acaf2edd9727503f821001e9390193eb.jpg","description":"小镇为中国特色小城镇的重要组成部分，将围绕创新创业、龙头企业、旅游文化、商贸物流、丰富内涵、时代特征、田园风光的产业来打造，有山有水、古典风格的建筑群体。"}}]
     */

    @SerializedName("log_id")
    public Long logId;
    /**
     * Boxed types stay null when the key is missing, which lets callers tell an absent count from
     * zero.
     */
    @SerializedName("result_num")
    public Integer resultNum;
    @SerializedName("result")
    public List<DishResultBean> result;

    public Integer error_code;

    /**
     * error_code is not part of this string.
     */
    @Override
    public String toString() {
        return "DishBean{" +
                "result=" + result +
                ", logId=" + logId +
                ", resultNum=" + resultNum +
                '}';
    }

    /**
     * One candidate; in the sample, candidates come in falling probability.
     */
    public static class DishResultBean implements Serializable {

        private static final long serialVersionUID = -7161972491058989421L;

        /**
         * probability : 0.726042
         * has_calorie : true
         * name : 女用长大衣
         * calorie : 50
         * baike_info : {"baike_url":"","image_url":"","description":"女用长大衣"}
         */

        @SerializedName("probability")
        public float probability;
        /**
         * Boolean, so a missing flag reads null rather than false.
         */
        @SerializedName("has_calorie")
        public Boolean hasCalorie;
        @SerializedName("name")
        public String name;
        /**
         * Text, not a number: the sample holds "50" when hasCalorie is true and "" when it is
         * false.
         */
        @SerializedName("calorie")
        public String calorie;
        /**
         * The same BaikeInfoBean used by the object recognition beans.
         */
        @SerializedName("baike_info")
        public BaikeInfoBean baikeInfo;

        @Override
        public String toString() {
            return "DishResultBean{" +
                    "probability='" + probability + '\'' +
                    ", hasCalorie=" + hasCalorie +
                    ", name='" + name + '\'' +
                    ", calorie='" + calorie + '\'' +
                    ", baikeInfo=" + baikeInfo +
                    '}';
        }
    }
}
