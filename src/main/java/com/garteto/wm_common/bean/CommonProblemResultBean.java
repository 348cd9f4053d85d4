/*
 * Help-topic data, hot questions and categorized questions each with a name and url, cached as one
 * JSON string in SPUtils under "common_problem_result_bean". cache serializes this instance with
 * fastjson and stores it, and the static get parses it back.
 */
package com.garteto.wm_common.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.old.pref.SPUtils;

import java.io.Serializable;
import java.util.List;

public class CommonProblemResultBean {


    /**
     * Returns null when nothing has been cached yet, since the stored default is an empty string.
     */
    public static CommonProblemResultBean get(){
        String commonProblemResultBeanJson = SPUtils.getInstance().getString("common_problem_result_bean", "");
       if (!TextUtils.isEmpty(commonProblemResultBeanJson)){
           return JSON.parseObject(commonProblemResultBeanJson,CommonProblemResultBean.class);
       }
       return null;
    }
    public void cache(){
        String commonProblemResultBeanJson = JSON.toJSONString(this);
        SPUtils.getInstance().put("common_problem_result_bean",commonProblemResultBeanJson,true);
    }

    public DataDTO data;

    public static class DataDTO implements Serializable {
        public List<ProblemsDTO> hot;
        public List<CategoryDTO>category;

        public static class ProblemsDTO implements Serializable{
            public String name;
            public String url;
        }

        public static class CategoryDTO implements Serializable{
            public String name;
            public List<ProblemsDTO>problems;
        }


    }
}
