/*
 * Shows the privacy consent dialogs of an Android app and records the user's answer as flags and
 * policy-version numbers through SPUtil, which the methods read back on later calls.
 * showPolicyCheckDialog and showPolicyUpdateDialog both go through showPolicyUpdateAndCheckDialog,
 * which compares the stored remote and local versions and the agree flags to decide whether to
 * build a consent dialog. showPolicyDescriptionDialog always shows the consent dialog and chains
 * into two disagree confirmations. Agreeing in any of these dialogs writes the same three values
 * and calls Callback.onSure. The link spans in the dialog text open the policy pages through
 * handlers held by Initer, and privacyPolicyCheckAndInitThirdSdk passes its integer through
 * privacyPolicyCheck to SdkInitListener.onInit.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.util.SPUtil;
import com.wm.common.util.ToastUtil;

/**
 * 隐私政策管理: the consent dialogs of the first launch and of a policy update, the disagree
 * confirmation, the policy and user-protocol web pages, and the check that starts the third-party
 * SDKs once the policy is agreed.
 */
public final class PrivacyManager {
    /**
     * Key of the first-launch flag; it is read with default true and set to false by the first run
     * of showPolicyUpdateAndCheckDialog. The methods below use the same literal strings instead of
     * these constants, so a renamed key must be changed in both places.
     */
    public static final String IS_FIRST_LAUNCHER = "isFirstLauncher";
    /**
     * Key of the policy version the user last agreed to; reads default to 1, and agreeing copies
     * the remote version into it.
     */
    public static final String LOCAL_PRIVACY_POLICY_VERSION = "localPrivacyPolicyVersion";

    /**
     * Key of the current policy version; it is only read here, with default 1, and an update is
     * due when it is greater than the local version.
     */
    public static final String REMOTE_PRIVACY_POLICY_VERSION = "remotePrivacyPolicyVersion";

    /**
     * Key of the agreement flag; it is read with default false and set to true by every agree
     * path.
     */
    public static final String IS_PRIVACY_POLICY_AGREE = "isPrivacyPolicyAgree";

    /**
     * Key that chooses what disagreeing in the consent dialog does; it is read with default true,
     * meaning the tip toast is shown and the dialog stays open.
     */
    public static final String IS_EXIT_WHEN_DISAGREE_PRIVACY_POLICY = "isExitWhenDisagreePrivacyPolicy";

    /**
     * Key that enables the update dialog on the checkOnly path; it is read with default false, so
     * the update dialog stays hidden unless this is stored as true.
     */
    public static final String IS_SHOW_UPDATE_PRIVACY_POLICY = "isShowUpdatePrivacyPolicy";
    /**
     * Key set to true together with the agree flag; it is read only when the user has not agreed,
     * to decide whether the check dialog is needed.
     */
    public static final String IS_PRIVACY_POLICY_UPDATE_AGREE = "isPrivacyPolicyUpdateAgree";

    public static final int POLICY_STYLE_DISAGREE_ONLY_NOTICE = 0;
    public static final int POLICY_STYLE_DISAGREE_EXIT_APP = 1;
    public static final int POLICY_STYLE_DISAGREE_SHOW_CONFIRM_DIALOG = 2;

    /**
     * Private constructor: the one instance is PrivacyManagerHolder.INSTANCE (getInstance()).
     */
    private PrivacyManager() {
    }

    /**
     * Result of the consent flow: onSure runs after agreement or when no dialog is needed,
     * onCancel after a final refusal.
     */
    public interface Callback {
        void onSure();

        void onCancel();

    }

    /**
     * Builds, shows and returns the consent dialog; isUpdate picks the update wording instead of
     * the first-check wording, and the two link ranges are recorded while the text is assembled.
     * The dialog is not cancelable, so it only closes through its agree or disagree button.
     */
    private AlertDialog createPolicyUpdateAndCheckDialog(Activity activity, boolean isUpdate, Callback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_policy_update_and_check, null);
        AlertDialog create = new AlertDialog.Builder(activity).setView(view).create();
        create.setCancelable(false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Bounds of the privacy policy and user protocol links inside the content text
        int startIndex1;
        int endIndex1;
        int startIndex2;
        int endIndex2;
        if (isUpdate) {
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_update_content_1));
            // Each bound is the builder length right before or after a link text is appended; e.g.
            // a 10-character lead text and a 6-character policy name give startIndex1 = 10 and
            // endIndex1 = 16.
            startIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
            endIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_update_content_2));
            startIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_user_protocol));
            endIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_update_content_3));
        } else {
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_1));
            startIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
            endIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_2));
            startIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_user_protocol));
            endIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_3));
        }
        // The spans are attached before setText, so the text given to the view already carries
        // them.
        setSpan(activity, tvContent, spannableStringBuilder, startIndex1, endIndex1, startIndex2, endIndex2);
        tvContent.setText(spannableStringBuilder);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_agree) {
                    // Same three writes as agreePrivacyPolicy(): the flags, then the local version
                    // set to the remote one.
                    SPUtil.putBoolean("isPrivacyPolicyAgree", true);
                    SPUtil.putBoolean("isPrivacyPolicyUpdateAgree", true);
                    // E.g. with 3 stored as the remote version the local version becomes 3; with
                    // no remote version stored it becomes 1, the same default the later comparison
                    // uses, so no update is reported.
                    SPUtil.putInt("localPrivacyPolicyVersion", SPUtil.getInt("remotePrivacyPolicyVersion", 1));
                    // The dialog is dismissed before the callback runs; a null callback is
                    // skipped.
                    create.dismiss();
                    if (callback != null) {
                        callback.onSure();
                    }
                } else if (view.getId() == R.id.tv_disagree) {
                    // Defaults to true when the key was never stored, so disagreeing normally
                    // shows only the tip.
                    if (SPUtil.getBoolean("isExitWhenDisagreePrivacyPolicy", true)) {
                        // The dialog stays open; the user is only told that agreement is required
                        String appName = CommonConfig.getInstance().getAppName();
                        ToastUtil.show(activity.getString(R.string.wm_privacy_dialog_disagree_tip, appName));
                    } else {
                        // With the flag stored as false, disagreeing closes the dialog and reports
                        // onCancel without changing any stored value.
                        create.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }
            }
        };
        view.findViewById(R.id.tv_agree).setOnClickListener(listener);
        view.findViewById(R.id.tv_disagree).setOnClickListener(listener);
        create.show();
        return create;
    }

    /**
     * The instance lives in PrivacyManagerHolder, so it is created on the first call here.
     */
    public static PrivacyManager getInstance() {
        return PrivacyManagerHolder.INSTANCE;
    }

    /**
     * 设置协议高亮文本
     */
    private void setSpan(Activity activity, TextView msgContent, SpannableStringBuilder spannableStringBuilder, int startPrivacy, int endPrivacy, int startServer, int endServer) {
        //用户隐私协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            // The first range passed in is always bound to the privacy policy handler and the
            // second to the user agreement handler, as the parameters are named. The click
            // is only delivered because LinkMovementMethod is set on the TextView below.
            @Override
            public void onClick(@NonNull View widget) {
                // The handler is looked up again on each click; with no handler registered a tap
                // does nothing.
                if (Initer.getInstance().getGoToPrivacyPolicy() != null) {//跳转至用户隐私协议
                    Initer.getInstance().getGoToPrivacyPolicy().onClick(activity, widget);
                }
            }
        }, startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (Initer.getInstance().getGoToUserAgreement() != null) {//跳转至用户协议
                    Initer.getInstance().getGoToUserAgreement().onClick(activity, widget);
                }
            }
        }, startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //点击控制器
        msgContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置更新高亮文本
     */
    private void setUpdateSpan(Activity activity, TextView msgContent, SpannableStringBuilder spannableStringBuilder, int startServer, int endServer, int startPrivacy, int endPrivacy) {
        //用户服务协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            // Same spans as setSpan, but this takes the user-agreement range first and the privacy
            // range second, so callers must pass the bounds in that order.
            @Override
            public void onClick(@NonNull View widget) {
                if (Initer.getInstance().getGoToUserAgreement() != null) {//跳转至用户服务协议
                    Initer.getInstance().getGoToUserAgreement().onClick(activity, widget);
                }
            }
        }, startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户服务协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (Initer.getInstance().getGoToPrivacyPolicy() != null) {//跳转至用户隐私服务协议
                    Initer.getInstance().getGoToPrivacyPolicy().onClick(activity, widget);
                }
            }
        }, startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //点击控制器
        msgContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示第一次取消弹窗
     */
    private void showDisagreeConfirmDialog1(Activity activity, Callback callback) {
        //构造拼接spannable
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //构造特殊位置
        int startPrivacy = 0;
        // Only the privacy policy name is a link in this dialog, so a single range is tracked;
        // both bounds are overwritten below.
        int endPrivacy = 0;
        //标题
        String title = activity.getString(R.string.wm_privacy_dialog_disagree_title_1, CommonConfig.getInstance().getAppName());
        //构造内容
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_1));
        //高亮
        startPrivacy = spannableStringBuilder.length();
        // The range is measured around the appended policy name, as in the consent dialog; e.g. a
        // 12-character content_1 and a 6-character name give 12 and 18.
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
        // The pieces after this carry no span; content_2 is formatted with the app name.
        endPrivacy = spannableStringBuilder.length();
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_2, CommonConfig.getInstance().getAppName()));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_3));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_4));
        //同意按钮
        String sureText = activity.getString(R.string.wm_privacy_dialog_agree);
        //取消按钮
        String cancelText = activity.getString(R.string.wm_privacy_dialog_disagree_text);
        //展示弹窗
        showDisagreeDialog(activity, title, spannableStringBuilder, sureText, cancelText, 1, callback, startPrivacy, endPrivacy);
    }

    /**
     * 显示第二次取消弹窗
     */
    private void showDisagreeConfirmDialog2(Activity activity, Callback callback) {
        //构造拼接spannable
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //构造特殊位置
        int startPrivacy = 0;
        // Same building scheme as the first confirmation, with content_4 moved before content_2,
        // an extra content_5, a title without the app name and its own button texts.
        int endPrivacy = 0;
        //标题
        String title = activity.getString(R.string.wm_privacy_dialog_disagree_title_2);
        //构造内容
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_1));
        //高亮
        startPrivacy = spannableStringBuilder.length();
        // E.g. with a 12-character content_1 and a 6-character policy name the link covers
        // characters 12 to 18.
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
        endPrivacy = spannableStringBuilder.length();
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_4));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_2, CommonConfig.getInstance().getAppName()));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_3));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_5, CommonConfig.getInstance().getAppName()));
        //同意按钮
        String sureText = activity.getString(R.string.wm_privacy_dialog_disagree_agree);
        //取消按钮
        String cancelText = activity.getString(R.string.wm_privacy_dialog_disagree_exit);
        //展示弹窗
        showDisagreeDialog(activity, title, spannableStringBuilder, sureText, cancelText, 2, callback, startPrivacy, endPrivacy);
    }

    /**
     * 首次启动的隐私政策说明弹窗: agreeing stores the agreement and calls callback.onSure();
     * disagreeing leads to the first disagree confirmation.
     */
    public AlertDialog showPolicyDescriptionDialog(Activity activity, Callback callback) {
        // Uses the same layout and first-check wording as the consent dialog built by
        // createPolicyUpdateAndCheckDialog, but the disagree button always leads into the
        // confirmations instead of reading the exit flag.
        View view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_policy_update_and_check, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Not cancelable, so the back key or a tap outside cannot skip the decision.
        dialog.setCancelable(false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_1));
        int startIndex1 = spannableStringBuilder.length();
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
        int endIndex1 = spannableStringBuilder.length();
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_2));
        int startIndex2 = spannableStringBuilder.length();
        spannableStringBuilder.append(activity.getString(R.string.wm_user_protocol));
        int endIndex2 = spannableStringBuilder.length();
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_3));
        setSpan(activity, tvContent, spannableStringBuilder, startIndex1, endIndex1, startIndex2, endIndex2);
        tvContent.setText(spannableStringBuilder);
        // callback is invoked without a null check here, so this method needs a non-null one. The
        // dialog is dismissed first, then the agreement is stored, then onSure runs.
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dialog.dismiss();
            agreePrivacyPolicy();
            callback.onSure();
        });
        // The same callback travels through both confirmations, so whichever dialog ends the flow
        // reports to it.
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            showDisagreeConfirmDialog1(activity, callback);
        });
        dialog.show();
        return dialog;
    }

    /**
     * 不同意时的确认弹窗: its sure button agrees to the policy; its cancel button leads from the
     * first confirmation (level 1) to the second, and from the second (level 2) out of the app.
     */
    private void showDisagreeDialog(Activity activity, String title, SpannableStringBuilder content, String sureText,
                                    String cancelText, int level, Callback callback, int startPrivacy, int endPrivacy) {
        // The range is filled with a PrivacyManager$9 built from this manager and the activity,
        // and coloured like the other links.
        content.setSpan(new PrivacyManager$9(this, activity), startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // setMessage receives the spanned builder, so the link styling reaches the built-in
        // message view.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(sureText, (d, which) -> {
                    agreePrivacyPolicy();
                    callback.onSure();
                })
                .setNegativeButton(cancelText, (d, which) -> {
                    // Any level other than 1 takes the final branch, so only the first
                    // confirmation leads on to another dialog.
                    if (level == 1) {
                        showDisagreeConfirmDialog2(activity, callback);
                    } else {
                        callback.onCancel();
                        // onCancel runs before the activity is finished.
                        activity.finish();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 隐私政策更新提示: the consent dialog with the update wording.
     */
    private AlertDialog showUpdateDialog(Activity activity, Callback callback) {
        // isUpdate = true selects the update wording; the returned dialog is already showing.
        return createPolicyUpdateAndCheckDialog(activity, true, callback);
    }

    /**
     * Stores the agreement the way the consent dialog does: agreed, update agreed, and the remote
     * policy version as the local one.
     */
    private void agreePrivacyPolicy() {
        // Also called from the description dialog and the disagree confirmations, so all agree
        // paths leave the same stored state.
        SPUtil.putBoolean("isPrivacyPolicyAgree", true);
        SPUtil.putBoolean("isPrivacyPolicyUpdateAgree", true);
        // E.g. remote 5 stored and local 4 gives local 5, so the next comparison finds no update.
        SPUtil.putInt("localPrivacyPolicyVersion", SPUtil.getInt("remotePrivacyPolicyVersion", 1));
    }

    /**
     * Decides from stored state whether a consent dialog is needed, shows it if so, records that
     * the first launch has passed, and calls onSure at once when no dialog is needed on the
     * full-check path. Returns the shown dialog, or null when none was shown.
     */
    private AlertDialog showPolicyUpdateAndCheckDialog(final Activity activity, final boolean checkOnly, final Callback callback) {
        final boolean isFirstLauncher = SPUtil.getBoolean("isFirstLauncher", true);
        // Both versions default to 1, so with neither stored there is no update; e.g. remote 3
        // against local 2 is an update.
        final boolean hasUpdatePrivacyPolicy = SPUtil.getInt("remotePrivacyPolicyVersion", 1) > SPUtil.getInt("localPrivacyPolicyVersion", 1);
        // A newer remote version on the very first launch does not count as an update, because the
        // read of isFirstLauncher happens before it is cleared below.
        final boolean needUpdate = !isFirstLauncher && hasUpdatePrivacyPolicy;
        // The user has not agreed yet
        final boolean continueWithoutAgree = !SPUtil.getBoolean("isPrivacyPolicyAgree", false);
        // With checkOnly true this is always false, so a user who has not agreed gets no dialog on
        // the checkOnly path.
        final boolean needCheck = !checkOnly && !SPUtil.getBoolean("isPrivacyPolicyUpdateAgree", false);
        // E.g. a fresh install on the full check: not agreed and update-agree never stored, so
        // showDialog is true. An agreed user uses needUpdate instead: remote 2 against local 1
        // after the first launch gives true.
        final boolean showDialog = continueWithoutAgree ? needCheck : needUpdate;

        AlertDialog alertDialog = null;
        if (showDialog) {
            if (checkOnly) {
                // Defaults to false, so on the checkOnly path an update dialog only appears when
                // this flag was stored as true; otherwise null is returned.
                if (SPUtil.getBoolean("isShowUpdatePrivacyPolicy", false)) {
                    alertDialog = showUpdateDialog(activity, callback);
                }
            } else {
                // checkOnly is false in this branch, so the dialog gets the first-check wording,
                // not the update wording.
                alertDialog = createPolicyUpdateAndCheckDialog(activity, checkOnly, callback);
            }
        }

        if (isFirstLauncher) {
            // Cleared on the first run even when a dialog was just shown, so the next run treats
            // the user as returning.
            SPUtil.putBoolean("isFirstLauncher", false);
            // A first-time user who already agreed gets the current policy version
            if (SPUtil.getBoolean("isPrivacyPolicyAgree")) {
                // Copying here keeps later runs from reporting an update for a version this user
                // already agreed to.
                SPUtil.putInt("localPrivacyPolicyVersion", SPUtil.getInt("remotePrivacyPolicyVersion", 1));
            }
        }

        // When a dialog was shown the callback is left to its buttons; on the checkOnly path
        // onSure is never called from here, even when no dialog appears.
        if (!showDialog && !checkOnly && callback != null) {
            callback.onSure();
        }
        return alertDialog;
    }

    // Control flow is flattened into a string-hash state machine.
    public boolean hasAgreePrivacyPolicy() {
        // The loop ends only through the return of the stored agree flag, false when it was never
        // stored; the other case only replaces the selector string.
        String str = "\u06db\u06eb\u06d8\u06e2\u06d8\u06e8\u06e6\u06ec\u06e2\u06da\u06d9\u06e5\u06e4\u06da\u06d9\u06e2\u06e2";
        while (true) {
            switch (str.hashCode() ^ 0x280 ^ 0x8fc3bea6) {
                case -1491027383:
                    str = "\u06ec\u06eb\u06e5\u06d8\u06e4\u06e1\u06e7\u06db\u06e6\u06eb\u06dc\u06e5\u06ec\u06e4\u06dc\u06e7\u06d9\u06df\u06e5\u06e4\u06e2\u06d7\u06e4\u06e8";
                    break;
                case 354755220:
                    return SPUtil.getBoolean("isPrivacyPolicyAgree", false);
                default:
                    break;
            }
        }
    }

    /**
     * Walks a string-keyed switch until the return; its branches test whether the policy was
     * agreed and whether the listener is null, and one branch calls the listener with the i passed
     * in.
     */
    public void privacyPolicyCheck(PrivacyCheckListener privacyCheckListener, int i) {
        String str = "\u06e7\u06e7\u06df\u06eb\u06da\u06db\u06e1\u06d9\u06db\u06e7\u06e5\u06d8\u06e6\u06e1\u06d9\u06df\u06d7";
        loop0:
        while (true) {
            switch (str.hashCode() ^ 0xf7 ^ 0xae72002c) {
                case -1417307271:
                case -786092669:
                    return;
                case -1350428310:
                    str = "\u06db\u06d6\u06d6\u06db\u06e0\u06e5\u06d8\u06e2\u06eb\u06d6\u06d8\u06e1\u06ec\u06e5\u06da\u06e6\u06e6\u06db\u06df\u06d6\u06d8\u06e7\u06e1\u06dc";
                    break;
                case -1291133261:
                    String str2 = "\u06e2\u06e4\u06e6\u06d7\u06da\u06e1\u06d8\u06dc\u06e5\u06e5\u06d8\u06e1\u06db\u06e4\u06e0\u06e8\u06e6";
                    // This inner loop leaves only by continue loop0, after picking the next outer
                    // state from the agree check.
                    while (true) {
                        switch (str2.hashCode() ^ 0xb3bebf24) {
                            case 430459778:
                                str = "\u06df\u06da\u06e5\u06d8\u06ec\u06dc\u06d8\u06ec\u06df\u06d9\u06ec\u06e2\u06db\u06da\u06d9\u06d6\u06d7\u06d6\u06df\u06eb\u06d9\u06d9\u06e7\u06d6\u06e4\u06e8\u06e2\u06dc\u06d8";
                                continue loop0;
                            case 773972320:
                                str = "\u06e4\u06dc\u06e7\u06e4\u06e7\u06e8\u06d8\u06d8\u06d7\u06d6\u06d8\u06db\u06d9\u06e1\u06d8\u06d8\u06e5\u06e1\u06d8\u06ec\u06db\u06d8\u06d8\u06e7\u06e6\u06eb\u06d9\u06e7\u06e6\u06d8\u06e6\u06df\u06db";
                                continue loop0;
                            case 786821930:
                                str2 = hasAgreePrivacyPolicy() ? "\u06e8\u06dc\u06df\u06e6\u06eb\u06e5\u06d8\u06eb\u06e2\u06d8\u06d8\u06e6\u06dc\u06e4\u06d6\u06d8" : "\u06ec\u06da\u06eb\u06d9\u06e6\u06e7\u06dc\u06d6\u06eb\u06d8\u06e1\u06e2\u06d6\u06eb\u06e0";
                                break;
                            case 1479369586:
                                str2 = "\u06e4\u06e2\u06e1\u06d8\u06e7\u06df\u06e4\u06da\u06e6\u06d8\u06df\u06df\u06e7\u06da\u06d9\u06e8\u06d8\u06dc\u06e4\u06ec\u06e6\u06e7\u06d8\u06d8";
                                break;
                            default:
                                break;
                        }
                    }
                case -43972124:
                    str = "\u06e5\u06dc\u06d8\u06e1\u06ec\u06e8\u06db\u06d7\u06e1\u06d8\u06da\u06d8\u06d8\u06e7\u06e7\u06e2\u06ec\u06db\u06e0\u06db\u06db\u06d7\u06e6\u06da";
                    break;
                case 526673082:
                    // The listener gets the caller's i unchanged as its type argument.
                    privacyCheckListener.onPrivacyAgree(i);
                    str = "\u06df\u06da\u06e5\u06d8\u06ec\u06dc\u06d8\u06ec\u06df\u06d9\u06ec\u06e2\u06db\u06da\u06d9\u06d6\u06d7\u06d6\u06df\u06eb\u06d9\u06d9\u06e7\u06d6\u06e4\u06e8\u06e2\u06dc\u06d8";
                    break;
                case 846195749:
                    String str3 = "\u06d8\u06d9\u06d8\u06d8\u06d7\u06df\u06ec\u06d6\u06d8\u06e6\u06e4\u06e7\u06dc\u06d8\u06ec\u06e0\u06e0";
                    // This inner loop leaves only by continue loop0, after picking the next outer
                    // state from the null check on the listener.
                    while (true) {
                        switch (str3.hashCode() ^ 0x848ead9c) {
                            case -1986384294:
                                str = "\u06da\u06d9\u06e2\u06dc\u06dc\u06eb\u06e5\u06e7\u06d9\u06e2\u06e7\u06eb\u06da\u06d9\u06e8\u06d8\u06db\u06df\u06eb\u06df\u06d8\u06d9\u06eb\u06e2\u06e6\u06d8";
                                continue loop0;
                            case -1265788208:
                                str3 = privacyCheckListener == null ? "\u06e5\u06e7\u06e2\u06e8\u06d6\u06e6\u06e8\u06d8\u06dc\u06d9\u06e8\u06e0\u06e8\u06e6\u06e8\u06d8" : "\u06e4\u06e8\u06d8\u06d8\u06ec\u06e1\u06e4\u06e5\u06e8\u06e0\u06e1\u06db\u06eb\u06e5\u06db\u06e2\u06e0\u06e8\u06e6\u06e7\u06e8\u06e5\u06d8\u06d8\u06eb\u06da\u06eb\u06e8\u06e5";
                                break;
                            case 579031969:
                                str = "\u06e8\u06d6\u06e7\u06d8\u06e1\u06e7\u06e4\u06d7\u06d6\u06e8\u06da\u06df\u06d7\u06e6\u06da\u06e4\u06e8\u06d8";
                                continue loop0;
                            case 970158295:
                                str3 = "\u06d9\u06e2\u06dc\u06d8\u06e6\u06e7\u06e0\u06d7\u06d6\u06e7\u06dc\u06d7\u06e8\u06e4\u06d6\u06e0\u06e7\u06e7\u06d7\u06e5\u06d8\u06d8";
                                break;
                            default:
                                break;
                        }
                    }
                case 1926044457:
                    str = "\u06e0\u06e2\u06dc\u06e8\u06e2\u06e8\u06d8\u06e1\u06d6\u06e0\u06e0\u06e1\u06e7\u06eb\u06e7\u06d6\u06d8\u06e7\u06e0\u06ec\u06e6\u06e8\u06e2\u06df\u06d6\u06e0";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Delegates to the two-argument overload with 0 as the value passed on to the listener.
     */
    public void privacyPolicyCheckAndInitThirdSdk(SdkInitListener sdkInitListener) {
        String str = "\u06d8\u06ec\u06e6\u06d8\u06e8\u06d7\u06e7\u06e1\u06d8\u06d8\u06da\u06e2\u06e5\u06d8\u06d6\u06e6\u06d8\u06d8\u06e7\u06da\u06db\u06df\u06e5\u06dc\u06db\u06e1\u06d9\u06e6\u06d9\u06d8";
        while (true) {
            switch (str.hashCode() ^ 0x1f4 ^ 0x795f7f87) {
                case -1181526282:
                    str = "\u06dc\u06d8\u06e7\u06d8\u06d8\u06e1\u06e5\u06d8\u06e0\u06d9\u06e2\u06e0\u06dc\u06e6\u06d8\u06e6\u06d8\u06d6\u06d8\u06e6\u06eb\u06e7";
                    break;
                case -543469869:
                    privacyPolicyCheckAndInitThirdSdk(sdkInitListener, 0);
                    str = "\u06e7\u06d8\u06d8\u06dc\u06e4\u06d9\u06e4\u06df\u06d7\u06e5\u06d7\u06da\u06e0\u06e2\u06dc\u06e6\u06d7\u06d8\u06d8\u06e2\u06e0\u06e1\u06d8";
                    break;
                case 637650441:
                    str = "\u06da\u06e5\u06e5\u06d8\u06e8\u06db\u06e0\u06df\u06da\u06da\u06d8\u06e5\u06e2\u06d9\u06d6\u06eb\u06da\u06e1\u06d8\u06e6\u06e8\u06e7\u06e2\u06db\u06e0\u06da\u06e1\u06d6";
                    break;
                case 1179092217:
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps sdkInitListener in a PrivacyCheckListener and hands it to privacyPolicyCheck together
     * with i.
     */
    public void privacyPolicyCheckAndInitThirdSdk(SdkInitListener sdkInitListener, int i) {
        String str = "\u06e1\u06e2\u06e8\u06dc\u06d7\u06e5\u06d8\u06db\u06db\u06e0\u06ec\u06e8\u06e0\u06df\u06e0\u06eb\u06e2\u06e1\u06ec\u06d9\u06da\u06d9";
        while (true) {
            switch (str.hashCode() ^ 0xbc ^ 0x3c2fd6d) {
                case -722726780:
                    str = "\u06d7\u06df\u06e1\u06d8\u06e6\u06d6\u06d9\u06e5\u06db\u06e6\u06d7\u06e6\u06d9\u06e6\u06e2\u06e8\u06d8\u06d8\u06eb\u06dc";
                    break;
                case -221527889:
                    str = "\u06e5\u06e8\u06d8\u06ec\u06e4\u06d8\u06d8\u06e0\u06e1\u06dc\u06e5\u06eb\u06e8\u06e8\u06da\u06e5\u06d8\u06e5\u06e2\u06eb";
                    break;
                case 361253032:
                    // The adapter forwards the captured i, not its own type argument;
                    // privacyPolicyCheck passes i as that argument, so both are the same value.
                    privacyPolicyCheck(new PrivacyCheckListener() {
                        @Override
                        public void onPrivacyAgree(int type) {
                            // Privacy accepted: hand over to the SDK initialisation callback.
                            sdkInitListener.onInit(i);
                        }
                    }, i);
                    str = "\u06d8\u06d9\u06e8\u06d8\u06e8\u06e1\u06e5\u06da\u06e4\u06dc\u06d8\u06d9\u06d7\u06eb\u06e5\u06e8\u06e7\u06d8\u06e8\u06db\u06eb\u06e6\u06e6\u06d8\u06d8\u06dc\u06e2\u06e5";
                    break;
                case 612218445:
                    str = "\u06d6\u06d8\u06e4\u06d6\u06d9\u06e6\u06d8\u06d9\u06e1\u06e4\u06e6\u06df\u06d8\u06da\u06da\u06d8";
                    break;
                case 1489282294:
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Runs the full check (checkOnly = false): shows the first-check dialog when needed, otherwise
     * calls onSure at once, and returns the dialog or null.
     */
    public AlertDialog showPolicyCheckDialog(Activity activity, Callback callback) {
        String str = "\u06d6\u06db\u06e6\u06d8\u06d8\u06d7\u06e6\u06e7\u06e6\u06dc\u06e8\u06eb\u06e2\u06dc\u06ec\u06e1\u06e5\u06e5\u06da\u06e7\u06df\u06dc\u06d7\u06e5\u06e7";
        while (true) {
            switch (str.hashCode() ^ 0xdb ^ 0x21f982) {
                case -1085274896:
                    // The only exit of the loop is this return.
                    return showPolicyUpdateAndCheckDialog(activity, false, callback);
                case -172331028:
                    str = "\u06e5\u06d8\u06e7\u06d8\u06db\u06ec\u06dc\u06dc\u06eb\u06d6\u06d8\u06e2\u06e7\u06e5\u06ec\u06d7\u06dc\u06d8";
                    break;
                case 651396201:
                    str = "\u06ec\u06e8\u06dc\u06e0\u06e7\u06ec\u06dc\u06e8\u06e5\u06e5\u06e2\u06da\u06d7\u06d8\u06e8\u06e2\u06d9";
                    break;
                case 1653327286:
                    str = "\u06e4\u06e4\u06e7\u06e4\u06e8\u06e7\u06d8\u06eb\u06d6\u06d8\u06ec\u06d7\u06d7\u06eb\u06e0\u06df\u06da\u06d7\u06e5\u06d8\u06e2\u06e1\u06d9\u06e5\u06eb\u06db\u06e7\u06d6";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the single instance; the JVM initialises the holder class once, on first use, so
     * concurrent callers of getInstance() all get the same object.
     */
    public static final class PrivacyManagerHolder {
        public static final PrivacyManager INSTANCE = new PrivacyManager();

        /**
         * Returns the same object as INSTANCE.
         */
        public static PrivacyManager access$000() {
            return INSTANCE;
        }
    }

    /**
     * Runs the checkOnly path: only an agreed user with a newer remote version, after the first
     * launch and with the show-update flag stored as true, gets the update dialog; no callback is
     * called when nothing is shown.
     */
    public AlertDialog showPolicyUpdateDialog(Activity activity, Callback callback) {
        String str = "\u06d8\u06e5\u06dc\u06da\u06e4\u06d6\u06d9\u06e7\u06ec\u06e2\u06d7\u06d8\u06e0\u06d8\u06dc\u06e7\u06ec\u06df\u06e4\u06db\u06d6\u06d8\u06db\u06da\u06df\u06e2\u06d6\u06e1";
        while (true) {
            switch ((str.hashCode() ^ 0x1cd) ^ 0xf27a1db4) {
                case -1997978361:
                    str = "\u06e2\u06d6\u06d8\u06d8\u06d8\u06df\u06e8\u06d8\u06db\u06dc\u06e7\u06d8\u06e1\u06d9\u06e7\u06e5\u06e8\u06dc\u06e0\u06e8\u06e1\u06d8\u06d6\u06e7\u06e8\u06d8\u06eb\u06db\u06db";
                    break;
                case -966068049:
                    str = "\u06e0\u06e6\u06e6\u06d9\u06d8\u06d7\u06e6\u06d8\u06e7\u06d8\u06eb\u06e6\u06e1\u06ec\u06d6\u06e1\u06d8\u06e1\u06e5\u06e6\u06d8\u06e0\u06e8\u06eb\u06eb\u06df\u06e0";
                    break;
                case -802842115:
                    str = "\u06e7\u06da\u06dc\u06eb\u06df\u06e0\u06e1\u06e4\u06d7\u06e2\u06d6\u06e6\u06d7\u06d9\u06e5\u06d8";
                    break;
                case 1462156626:
                    // The only exit of the loop is this return.
                    return showPolicyUpdateAndCheckDialog(activity, true, callback);
                default:
                    break;
            }
        }
    }

    /**
     * Opens WebActivity with the policy URL and file name from CommonConfig, titled with the
     * privacy policy string.
     */
    public void toPrivacyPolicyWeb(Activity activity) {
        String str = "\u06eb\u06d9\u06d8\u06df\u06ec\u06d6\u06d8\u06db\u06e8\u06dc\u06e6\u06e1\u06ec\u06e0\u06ec\u06eb\u06e0\u06eb\u06ec\u06d8\u06e5\u06e4\u06e0\u06dc\u06d7";
        while (true) {
            switch ((str.hashCode() ^ 0x2b1) ^ 0x374dd363) {
                case -1532416023:
                    return;
                case -1243998733:
                    str = "\u06e4\u06e7\u06e0\u06dc\u06e4\u06eb\u06dc\u06ec\u06d9\u06e1\u06e8\u06da\u06d7\u06eb\u06da";
                    break;
                case -273546489:
                    // The page is opened before the loop reaches its return.
                    WebActivity.toWeb(activity, CommonConfig.getInstance().getPolicyUrl(), activity.getString(R.string.wm_privacy_policy), CommonConfig.getInstance().getPolicyFileName());
                    str = "\u06e0\u06e5\u06e0\u06db\u06d6\u06d8\u06d7\u06e4\u06ec\u06eb\u06e4\u06e6\u06d8\u06e8\u06d8\u06e8\u06e6\u06d9\u06da\u06ec\u06e8\u06d8\u06d6\u06d6\u06e0";
                    break;
                case 545188708:
                    str = "\u06eb\u06da\u06d7\u06e0\u06df\u06d6\u06d8\u06d8\u06d8\u06dc\u06eb\u06e1\u06e7\u06d8\u06d8\u06da\u06e1\u06dc\u06d8\u06d6";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens WebActivity with the protocol URL and file name from CommonConfig, titled with the
     * user protocol string.
     */
    public void toUserProtocolWeb(Activity activity) {
        String str = "\u06e8\u06d9\u06e1\u06d8\u06d7\u06ec\u06d9\u06d6\u06e0\u06e2\u06da\u06eb\u06db\u06e0\u06e1\u06e7\u06e5\u06eb\u06d6";
        while (true) {
            switch ((str.hashCode() ^ 0x2a8) ^ 0x941a6702) {
                case -1608027886:
                    str = "\u06e1\u06e8\u06d6\u06d6\u06e7\u06d8\u06ec\u06db\u06e8\u06da\u06e1\u06d8\u06e5\u06db\u06e8\u06d8\u06db\u06d7\u06d8\u06d8\u06e1\u06e2\u06dc\u06d8\u06db\u06da\u06d9";
                    break;
                case -1075110879:
                    str = "\u06e4\u06d7\u06d7\u06e6\u06e4\u06e1\u06d8\u06d6\u06e2\u06d7\u06e4\u06d6\u06d8\u06d7\u06d9\u06e7";
                    break;
                case 1419800219:
                    // The page is opened before the loop reaches its return.
                    WebActivity.toWeb(activity, CommonConfig.getInstance().getProtocolUrl(), activity.getString(R.string.wm_user_protocol), CommonConfig.getInstance().getProtocolFileName());
                    str = "\u06db\u06dc\u06d8\u06e4\u06e2\u06dc\u06d8\u06e0\u06e2\u06e1\u06d8\u06e6\u06d7\u06e1\u06d8\u06e7\u06df\u06ec";
                    break;
                case 1685341448:
                    return;
                default:
                    break;
            }
        }
    }
}
