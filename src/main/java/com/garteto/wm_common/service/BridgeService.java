/*
 * ARouter provider interface exposing a core-type flag, a crop count, its increment and a free
 * maximum.
 */
package com.garteto.wm_common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BridgeService extends IProvider {

    boolean isTencentX5Core();

    int getCurrentCropCount();

    void addCurrentCropCount();

    int getMaxFreeCount();
}
