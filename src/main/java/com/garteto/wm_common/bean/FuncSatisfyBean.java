/*
 * Per-flavor function list cached as JSON in SPUtils under "func_satisfy_bean". cache writes this
 * whole object; get reads it back and picks the entry for the running flavor.
 */
package com.garteto.wm_common.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.CommonConfig;

import java.util.List;

public class FuncSatisfyBean {

    public List<DataDTO> data;

    /**
     * Returns the first entry that is not closed and whose flavor equals CommonConfig's flavor, or
     * null if nothing is cached or no entry qualifies. Closed entries are skipped even when their
     * flavor matches.
     */
    public static  DataDTO get(){
        String funcSatisfyBeanJson = SPUtils.getInstance().getString("func_satisfy_bean", "");
        if (!TextUtils.isEmpty(funcSatisfyBeanJson)){
            FuncSatisfyBean funcSatisfyBean = JSON.parseObject(funcSatisfyBeanJson, FuncSatisfyBean.class);
            for (DataDTO datum : funcSatisfyBean.data) {
              if (datum.is_close)
                  continue;

              if (TextUtils.equals(CommonConfig.getInstance().getFlavor(),datum.flavor)){
                  return datum;
              }
            }
        }

        return null;
    }

    public void  cache(){
        String funcSatisfyBeanJson = JSON.toJSONString(this);
        SPUtils.getInstance().put("func_satisfy_bean",funcSatisfyBeanJson,true);

    }
    public static class DataDTO {
        public String flavor;
        public List<FuncDTO> func;
        public boolean is_close;

        /**
         * Returns the first function whose name equals tag, or null; TextUtils.equals treats two
         * nulls as equal.
         */
        public FuncDTO getFuncDTO(String tag){
            for (FuncDTO funcDTO : func) {
                if (TextUtils.equals(tag,funcDTO.name)){
                    return funcDTO;
                }
            }
            return  null;
        }


        public static class FuncDTO{
            public String name;
            public String url;

        }

    }
}
