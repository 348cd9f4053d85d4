package com.mellario.textscanner.service;

import android.content.Context;

import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.ui.MainV4Activity;
import com.garteto.wm_common.service.BridgeService;

/**
 * 给其他模块调用接口
 */


public class MainService implements BridgeService {
    // 初始化
    @Override
    public void init(Context context) {
    }

    /**
     * These read and write static fields on MainV4Activity, so every caller in the process shares
     * one count.
     */
    @Override
    public int getCurrentCropCount() {
        return MainV4Activity.currentCropCount;
    }

    @Override
    public void addCurrentCropCount() {
        MainV4Activity.currentCropCount++;
    }

    @Override
    public int getMaxFreeCount() {
        return MainV4Activity.maxFreeCount;
    }

    /**
     * Reports the flag held on MyApplication.
     */
    @Override
    public boolean isTencentX5Core() {
        return MyApplication.istencentX5;
    }
}
