package com.mellario.textscanner.service;

import android.content.Context;

import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.ui.delegate.FirstPage;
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
     * These read and write static fields of the home page (FirstPage, which loads them from the
     * stored daily counters), so every caller in the process shares one count.
     */
    @Override
    public int getCurrentCropCount() {
        return FirstPage.currentCropCount;
    }

    @Override
    public void addCurrentCropCount() {
        FirstPage.currentCropCount++;
    }

    @Override
    public int getMaxFreeCount() {
        return FirstPage.maxFreeCount;
    }

    /**
     * Reports the flag held on MyApplication.
     */
    @Override
    public boolean isTencentX5Core() {
        return MyApplication.istencentX5;
    }
}
