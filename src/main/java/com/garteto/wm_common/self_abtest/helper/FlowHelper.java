/*
 * Decides traffic entry: a draw from 0 to 99 enters when it is at most flow, so flow 10 admits 11
 * of 100 draws and flow 0 admits one.
 */
package com.garteto.wm_common.self_abtest.helper;

import com.obmeren.lib_base.log.L;

public class FlowHelper {
    public static boolean enterTest(int flow) {
        int random = RandomHelper.generateNumber();
        boolean result = random <= flow;
        L.e("AbRemoteConfig", "enterTest 实验流量分配 ==> " );
        L.e("AbRemoteConfig", "enterTest 实验流量 ==> " + flow);
        L.e("AbRemoteConfig", "enterTest 随机数 ==> " + random);
        L.e("AbRemoteConfig", "enterTest result ==> " + result);
        return result;
    }
}
