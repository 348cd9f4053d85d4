/*
 * Picks a group by cumulative probability against a 0–99 draw: with weights 30 and 70, draws 0–30
 * return the first group and 31–99 the second. If the weights sum below the draw, the first group
 * is returned, so the list must be non-empty.
 */
package com.garteto.wm_common.self_abtest.helper;

import com.garteto.wm_common.self_abtest.bean.Group;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;

import java.util.List;

public class GroupHelper {
    public static Group generateGroup(List<Group> list) {
        int random = RandomHelper.generateNumber();
        L.e("AbRemoteConfig", "generateGroup random ==> " + random);
        if(CommonConfig.getInstance().isDebug) {
            for (Group group : list) {
                L.e("AbRemoteConfig", "generateGroup group ==> " + group);
            }
        }
        double step = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Group group = list.get(i);
            step += group.probability;
            if (random <= step) {
                return group;
            }
        }
        return list.get(0);
    }
}
