/*
 * Implements the common analysis adapter by forwarding events, source events and common-data
 * requests to the GartetoAnalysisCore singleton. init must run first. It stores the singleton in
 * instance, and until then both event methods and onGartetoSendSourceEvent drop their calls
 * because instance is null. init also starts IP recording and parsing, A/B data and
 * install-referrer setup, and then chooses between the activation event and the daily launch
 * event.
 */
package com.wm.netpoweranalysis;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.analysis.GartetoAnalysisAdapter;
import com.wm.common.util.IdUtil;
import com.wm.common.util.LogUtil;
import com.wm.netpoweranalysis.abTest.AbTestManager;
import com.wm.netpoweranalysis.installReferrer.InstallReferrerUtil;
import com.wm.netpoweranalysis.installReferrer.InstallSourceEventUtils;
import com.wm.netpoweranalysis.utils.IPParseUtilsNew;
import com.wm.netpoweranalysis.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Bridges the common analysis adapter calls to the shared GartetoAnalysisCore.
 */
final public class GartetoAnalysisManager implements GartetoAnalysisAdapter {

    /**
     * Counts init calls on this object, only for the log message.
     */
    public int count;
    public GartetoAnalysisCore instance;
    /**
     * 是否首次激活
     */
    public static final String IS_FIRST_ACTIVE = "wm_is_first_active";
    /**
     * Counts constructor runs on this object, only for the log message.
     */
    public int count2=0;

    public GartetoAnalysisManager()
    {
        count2++;
        LogUtil.e("GartetoAnalysisManager","GartetoAnalysisManager 构造方法 被调用了"+count2+"次");
    }


    @Override
    public  void init(){
        count++;
        LogUtil.e("GartetoAnalysisManager","GartetoAnalysisManager  "+"init()"+"被调用了"+count+"次");

        // The singleton is stored here, and the event methods below use it only after init has
        // run.
        instance=GartetoAnalysisCore.getInstance();

        //记录初始网络Ip
        InstallSourceEventUtils.getInstance().initNetIp();
        //请求IP解析
        IPParseUtilsNew.requestIpParse();
        //获取AB分组数据
        if (!TextUtils.isEmpty(CommonConfig.getInstance().getAppId())) {
            AbTestManager.getInstance().requestAbTestData(CommonConfig.getInstance().getAppId());
        }
        InstallReferrerUtil.getInstance().init(CommonConfig.getInstance().getContext());
        // The non-short-circuit | evaluates both sides. Activation runs when the app is not yet
        // marked active or when trackParamsBean reports an update; otherwise only the daily launch
        // event is sent.
        if(!(instance).isActive() |Utils.trackParamsBean.isUpdate()){
            // oaid为空时延迟重试激活
            if(!TextUtils.isEmpty(IdUtil.getOAID())){

                InstallSourceEventUtils.getInstance().activeEvent();
            }else {
                // With no OAID yet, activation is handed to a delayed retry instead of being sent
                // now.
                InstallSourceEventUtils.getInstance().sendRetryEvent(2,1000L);
            }
        }else{
            instance.dayActive();
        }
        // This runs after both branches, whichever one was taken.
        DataPersistence.getInstance().setActiveFirst(CommonConfig.getInstance().getFlavor());

    }

    @Override
    public void onGartetoAnalysisEvent(String name, JSONObject params) {
        if(instance != null){
            instance.uploadData(name,params);
        }
    }

    @Override
    public void onGartetoAnalysisEvent(String name, JSONObject commonParams, JSONObject privateParams) {
        if(instance != null){
            instance.uploadData(name,commonParams,privateParams);
        }
    }

    @Override
    public Map<String, String> getGartetoAnalysisCommonData() {
        Map<String, String> map = new HashMap<>();
        //正版包包名签名判断
        map.put("isGenuine", Boolean.toString(Utils.trackParamsBean.isGenuine()));
        // signMd5 is included only when non-empty, while the source and channel values below are
        // put as returned, even if empty.
        if(!TextUtils.isEmpty(Utils.trackParamsBean.getSignMd5())){
            map.put("signMd5",Utils.trackParamsBean.getSignMd5() );
        }
        map.put("installSource",Utils.trackParamsBean.getInstallSource());
        map.put("updateSource",Utils.trackParamsBean.getUpdateSource());
        map.put("firstActiveChannelName",Utils.trackParamsBean.getFirstActiveChannelName());
        map.put("channelName",Utils.trackParamsBean.getChannelName());
        return map;
    }

    @Override
    public void onGartetoSendSourceEvent(String eventKey, Map<String, String> params) {
        if(instance != null){
            instance.sendSourceEvent(eventKey,params);
        }
    }
}
