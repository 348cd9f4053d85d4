package com.garteto.wm_common.vip;

import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.constants.FunctionPayConstants;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.RewardPrefHelper;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.bean.FunctionBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会员状态工具类：账号会员、奖励会员与功能套餐
 * <p>
 * 账号会员来自 UserManager；奖励会员来自任务体验天数、抽奖奖励天数与奖励使用次数；
 * 功能套餐与永久解锁来自账号的功能列表（functionId + 有效期）。
 */
public class VipUtils {

    /**
     * 积分任务奖励的会员使用次数（ScoreTaskActivity 写入）
     */
    private static final String MEALS_REWARD_VIDEO_TIMES = "mealsrewardvideotimes";

    // 功能套餐的功能id
    private static final String FUNC_TAKE_PHOTO_HD = UnLockFuncType.HD_SCAN.getFunctionId();
    private static final String FUNC_SAVE_HD = UnLockFuncType.SAVE_HD.getFunctionId();
    private static final String FUNC_BATCH_SCAN = UnLockFuncType.BATCH_SCAN.getFunctionId();
    private static final String FUNC_BATCH_OCR = "pay_batch_ocr";
    private static final String FUNC_PIC_TO_PDF = "pay_pic_to_pdf";
    private static final String FUNC_SCAN_MEAL = "pay_scan_meal";

    private VipUtils() {
    }

    public static boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * 付费会员：已登录且账号会员未过期
     */
    public static boolean isPayVip() {
        return isLogin() && UserManager.getInstance().isVip();
    }

    public static boolean isPermanentVip() {
        return isLogin() && UserManager.getInstance().isPermanentVip();
    }

    /**
     * 可以使用会员功能：付费会员、奖励会员有效期内，或还有奖励的会员使用次数
     */
    public static boolean isCanUseVip() {
        return isPayVip() || isRewardVipInTime() || getUsableNum() > 0;
    }

    /**
     * 会员功能用过一次：只有靠奖励使用次数获得会员时才扣除
     */
    public static void subUsableNum() {
        if (isPayVip() || isRewardVipInTime()) {
            return;
        }
        int usableNum = getUsableNum();
        if (usableNum > 0) {
            SPStaticUtils.put(MEALS_REWARD_VIDEO_TIMES, usableNum - 1);
        }
    }

    public static boolean isShowAd() {
        return !isCanUseVip();
    }

    /**
     * 当前网络支持一键登录认证时显示一键登录
     */
    public static boolean isShowOneKeyLogin() {
        return JVerificationInterface.checkVerifyEnable(WMCommon.getApp());
    }

    /**
     * 会员到期日（yyyy-MM-dd）
     */
    public static String vipTimeExpire() {
        return UserManager.getInstance().getVipTimeExpire();
    }

    public static void refreshUserInfo() {
        if (isLogin()) {
            UserManager.getInstance().updateUserInfo();
        }
    }

    public static void toLogout() {
        UserManager.getInstance().logout();
    }

    /**
     * 已购买永久解锁该功能
     */
    public static boolean isPermanentUnLockFunc(UnLockFuncType type) {
        return isLogin() && UserInfoManager.getFunction(type.getFunctionId()) != null;
    }

    //region 功能套餐
    public static boolean isVipForWJSM() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_FILE_SCAN);
    }

    public static boolean isVipForPLWJSM() {
        return hasFunctionInTime(FUNC_BATCH_SCAN);
    }

    public static boolean isVipForPLSM() {
        return hasFunctionInTime(FUNC_BATCH_SCAN);
    }

    public static boolean isVipForTPSMMeal() {
        return hasFunctionInTime(FUNC_SCAN_MEAL);
    }

    public static boolean isVipForTakePhotoHD() {
        return hasFunctionInTime(FUNC_TAKE_PHOTO_HD);
    }

    public static boolean isVipForSaveToAlumWithHD() {
        return hasFunctionInTime(FUNC_SAVE_HD);
    }

    public static boolean isVipForForm() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_FORM_REC);
    }

    public static boolean isVipForLZPXF() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_OLD_RESTORE);
    }

    public static boolean isVipForID() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_CARD_SAVE);
    }

    public static boolean isVipForSXSB() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_HANDWRITING_REC);
    }

    public static boolean isVipForWZSB() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_WORD_REC);
    }

    public static boolean isVipForSingleOcr() {
        return hasFunctionInTime(FunctionPayConstants.FUNC_WORD_REC);
    }

    public static boolean isVipForMultOcr() {
        return hasFunctionInTime(FUNC_BATCH_OCR);
    }

    public static boolean isVipForPic2PDF() {
        return hasFunctionInTime(FUNC_PIC_TO_PDF);
    }
    //endregion

    private static int getUsableNum() {
        return SPStaticUtils.getInt(MEALS_REWARD_VIDEO_TIMES, 0);
    }

    private static boolean isRewardVipInTime() {
        return TaskVipUtils.getTaskVipExpireTime() > System.currentTimeMillis()
                || RewardPrefHelper.localRewardVipDays() > 0;
    }

    /**
     * 账号的功能列表中有该功能，且按时间购买的有效期未过
     */
    private static boolean hasFunctionInTime(String functionId) {
        if (!isLogin()) {
            return false;
        }
        FunctionBean functionBean = UserInfoManager.getFunction(functionId);
        if (functionBean == null || TextUtils.isEmpty(functionBean.getTimeExpire())) {
            return false;
        }
        try {
            Date expire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(functionBean.getTimeExpire());
            return expire != null && expire.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
