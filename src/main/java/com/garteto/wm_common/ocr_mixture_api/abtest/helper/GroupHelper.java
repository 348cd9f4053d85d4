/*
 * Picks one group from a list by comparing a single random draw against running totals of the
 * groups' shares.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.helper;

import static com.garteto.wm_common.ocr_mixture_api.RecMixtureApi.TAG;

import com.garteto.wm_common.ocr_mixture_api.abtest.bean.Group;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;

import java.util.List;

public class GroupHelper {

    /**
     * 根据随机数生成分组信息
     *
     * @return 分组
     */
    public static Group generateGroup(List<Group> groups) {
        // 生成随机数
        int randomNum = RandomHelper.generateNumber();
        L.e(TAG, "generateGroup " + "random" + " ==> " + randomNum);

        if (CommonConfig.getInstance().isDebug) {
            for (Group group : groups) {
                L.e(TAG, "generateGroup " + "group" + " ==> " + group);
            }
        }

        // Walks the groups in list order, adding each share, and the first group whose running
        // total reaches the draw wins. With shares 20, 30 and 50 and a draw of 45, the totals go
        // 20 then 50, so the second group is chosen.
        double value = 0.0f;
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            Group group = groups.get(i);
            value += group.probability;

            if (randomNum <= value) {
                return group;
            }
        }

        // A draw above the sum of all shares falls back to the first group. An empty list makes
        // get(0) throw IndexOutOfBoundsException.
        return groups.get(0);
    }
}
