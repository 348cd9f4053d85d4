/*
 * Groups string keys for user attributes; only Attributes defines keys, and Preference, Behavior
 * and Habit are empty.
 */
package com.garteto.wm_common.constants;

/**
 * 用户画像定义
 */
public interface UserPortrait {

    interface Attributes {
        String IS_FREE = "is_free";                 // 是否免费用户
        String IS_SUBSCRIBED = "is_subscribed";     // 是否订阅会员
        String SUBSCRIBED_DURATION = "subscribed_duration";    // 订阅天数
        String IS_PAY_BY_TIMES = "is_pay_by_times";            // 是否次卡
    }

    interface Preference {
    }

    interface Behavior {
    }

    interface Habit {
    }

}
