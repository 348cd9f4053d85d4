/*
 * Shows a non-cancelable feedback dialog that asks why the user is leaving the card scan flow,
 * then finishes the host activity. The static show methods decide whether to display it. They
 * check the Activity state, the static hasClickedCompleted flag and the persisted "key_feedback"
 * flag, and pick the reason list from Step. FeedbackAdapter builds one row bean per enum constant
 * of that step, keeps a single selected index, and copies any typed reason text into the beans
 * through item listeners. The OK button checks the selection and required text through the
 * adapter, then posts the reason, the input field text and device details as a form.
 */
package com.garteto.scanner.module.camera.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.adapter.TextWatcherAdapter;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.wm.common.CommonConfig;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CardFeedbackDialog extends DialogFragment {

    /**
     * Picks the reason list. STEP_1_2 uses CardFeedbackInfo_1_2 and STEP_3 uses
     * CardFeedbackInfo_3.
     */
    public enum Step {
        STEP_1_2(0), STEP_3(1);

        public int step;

        Step(int step) {
            this.step = step;
        }
    }

    /**
     * Reasons for STEP_1_2. Each constant carries its tracking event, displayed title and input
     * hint. A non-empty hint marks the reason as needing typed text, which here is Info1 and
     * OTHERS.
     */
    public enum CardFeedbackInfo_1_2 {
        Info1("qszjlx_1_2", "缺少证件类型", "请输入您需要的证件类型"),
        Info2("bzdrhcz_1_2", "不知道如何操作", ""),
        Info3("hpysxl_1_2", "害怕泄露隐私", ""),
        Info4("zjbzsb_1_2", "证件(照片)暂不在身边", ""),
        Info5("cxgngz_1_2", "出现功能故障", ""),
        Info6("sbkk_1_2", "随便看看，暂没有制作需求", ""),
        OTHERS("qt_1_2", "其它", "请输入原因");

        public String trackEvent;
        public String title;
        public String inputHintText;

        CardFeedbackInfo_1_2(String trackEvent, String title, String inputHintText) {
            this.trackEvent = trackEvent;
            this.title = title;
            this.inputHintText = inputHintText;
        }
    }

    /**
     * Reasons for STEP_3. Only OTHERS has a hint, so it is the only reason that needs typed text.
     */
    public enum CardFeedbackInfo_3 {
        Info1("bqx_3", "不清晰／模糊", ""),
        Info2("fg_3", "反光／有阴影", ""),
        Info3("tl_3", "太亮／太暗", ""),
        Info4("wq_3", "歪曲／变形／不完整／裁剪效果差", ""),
        Info5("ljxgc_3", "滤镜效果差", ""),
        OTHERS("qt_3", "其它", "请输入原因");

        public String trackEvent;
        public String title;
        public String inputHintText;

        CardFeedbackInfo_3(String trackEvent, String title, String inputHintText) {
            this.trackEvent = trackEvent;
            this.title = title;
            this.inputHintText = inputHintText;
        }
    }

    /**
     * Set by show before the dialog is attached. onViewCreated builds the adapter from it, so
     * setStep must come first. If it is null, the list gets no rows.
     */
    Step step;
    RecyclerView rvFeedback;
    EditText etInput;
    FeedbackAdapter feedbackAdapter;

    /**
     * Static and shared by every instance. When true, show(activity) opens the STEP_3 list instead
     * of STEP_1_2.
     */
    public static boolean reachStep_3 = false;

    /**
     * Static. When true, show finishes the activity instead of opening the dialog.
     */
    public static boolean hasClickedCompleted = false;

    public void setStep(Step step) {
        this.step = step;
    }

    public static void show(AppCompatActivity activity) {
        Step defaultStep = reachStep_3 ? Step.STEP_3 : Step.STEP_1_2;
        show(activity, defaultStep);
    }

    public static void show(AppCompatActivity activity, Step step) {
        if (activity == null) {
            return;
        }

        // 在 Activity finished 或 destroyed 时，不再调出 DialogFragment
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A completed feedback, or an earlier display recorded under key_feedback, ends the
        // activity directly. This method therefore opens the dialog only while both flags are
        // unset.
        if (hasClickedCompleted) {
            activity.finish();
            return;
        }

        boolean cancelled = SPUtils.getInstance().getBoolean("key_feedback", false);
        if (cancelled) {
            activity.finish();
            return;
        }

        CardFeedbackDialog dialog = new CardFeedbackDialog();
        dialog.setStep(step);
        dialog.show(activity.getSupportFragmentManager(), "cardFeedbackDialog");
        // Written right after showing, so every later call finishes the activity instead of
        // showing the dialog again.
        SPUtils.getInstance().put("key_feedback", true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.CardFeedbackDialogFragmentTheme);

        // Back presses and outside touches cannot dismiss the dialog. Only the cancel button, or
        // OK with a complete answer, closes it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_feedback_dialog_layout,
                container,
                false);
    }

    @Override
    public void onStart() {
        // The width is fixed here because the dialog's window exists once started. fixWidth(30)
        // leaves a 30 dp margin on each side.
        super.onStart();

        // 固定 dialog 宽度
        fixWidth(30);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvFeedback = view.findViewById(R.id.rv_feedback);
        etInput = view.findViewById(R.id.et_feedback_input);
        // The adapter reads step at this point, so a step set after view creation has no effect.
        feedbackAdapter = new FeedbackAdapter(step);
        rvFeedback.setAdapter(feedbackAdapter);
        rvFeedback.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));

        // 取消按钮
        view.findViewById(R.id.tv_feedback_cancel).setOnClickListener(v -> {
            // Cancel posts nothing, and it also finishes the host activity.
            dismissAllowingStateLoss();
            requireActivity().finish();
        });

        // 完成按钮
        view.findViewById(R.id.tv_feedback_ok).setOnClickListener(v -> {
            // Three outcomes are possible. No selection shows a toast. A selected reason that
            // needs text but has none toasts its hint. Otherwise the feedback is posted and
            // everything closes.
            if (checkSelected()) {
                // For example, STEP_3 OTHERS with empty text toasts its hint and keeps the dialog
                // open. Info2 needs no text and goes straight to commit.
                if (feedbackAdapter != null && feedbackAdapter.isInputTextEmpty()) {
                    String toastStr = feedbackAdapter.getSelectedItemHint();
                    if (!TextUtils.isEmpty(toastStr)) {
                        Toast.makeText(WMCommon.getApp(), toastStr, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Commit runs before dismissal because it reads etInput and the adapter's
                    // selection.
                    commitContent();
                    dismissAllowingStateLoss();
                    requireActivity().finish();
                }
            } else {
                highlightItem();
                Toast.makeText(WMCommon.getApp(), "请选择一条原因", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Mutable row model copied from an enum constant. inputText starts empty and is filled by the
     * row's text watcher. The adapter sets requireInputText to true when the hint is non-empty.
     */
    public static class CardFeedbackInfoBean {
        public String trackEvent;
        public String title;
        public String inputText;
        public String inputHintText;
        public boolean requireInputText;

        public CardFeedbackInfoBean(String trackEvent, String title, String inputText, String inputHintText, boolean requireInputText) {
            this.trackEvent = trackEvent;
            this.title = title;
            this.inputText = inputText;
            this.inputHintText = inputHintText;
            this.requireInputText = requireInputText;
        }

        public String getTrackEvent() {
            return trackEvent;
        }

        public void setTrackEvent(String trackEvent) {
            this.trackEvent = trackEvent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInputText() {
            return inputText;
        }

        public void setInputText(String inputText) {
            this.inputText = inputText;
        }

        public String getInputHintText() {
            return inputHintText;
        }

        public void setInputHintText(String inputHintText) {
            this.inputHintText = inputHintText;
        }

        public boolean isRequireInputText() {
            return requireInputText;
        }

        public void setRequireInputText(boolean requireInputText) {
            this.requireInputText = requireInputText;
        }
    }

    /**
     * Single-choice list of reasons. The dialog reads the current choice through getSelectedItem,
     * getSelectedItemHint and isInputTextEmpty.
     */
    private static class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
        private List<CardFeedbackInfoBean> datas = new ArrayList<>();
        private Step step;
        /**
         * Stays -1 until a row is tapped, then holds the tapped position.
         */
        private int selectIndex = -1;

        /**
         * A step other than the two known values, including null, leaves datas empty, so no row
         * can be selected.
         */
        public FeedbackAdapter(Step step) {
            this.step = step;
            if (step == Step.STEP_1_2) {
                for (CardFeedbackInfo_1_2 feedbackInfo : CardFeedbackInfo_1_2.values()) {
                    datas.add(new CardFeedbackInfoBean(
                            feedbackInfo.trackEvent, feedbackInfo.title, "", feedbackInfo.inputHintText, !TextUtils.isEmpty(feedbackInfo.inputHintText)));
                }
            } else if (step == Step.STEP_3) {
                for (CardFeedbackInfo_3 feedbackInfo : CardFeedbackInfo_3.values()) {
                    datas.add(new CardFeedbackInfoBean(
                            feedbackInfo.trackEvent, feedbackInfo.title, "", feedbackInfo.inputHintText, !TextUtils.isEmpty(feedbackInfo.inputHintText)));
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }

        // 选中项标题，带输入内容时附在其后
        public String getSelectedItem() {
            // For example, title "T" with typed text "abc" gives "T [ abc ] ". Empty text gives
            // just "T", and no selection gives "".
            if (selectIndex != -1 && datas != null) {
                CardFeedbackInfoBean bean = datas.get(selectIndex);
                if (TextUtils.isEmpty(bean.inputText)) {
                    return bean.title;
                }
                return bean.title + " [ " + bean.inputText + " ] ";
            }
            return "";
        }

        /**
         * Returns the hint only when the selected reason needs text and has none, otherwise "".
         * For example, STEP_3 OTHERS with empty text returns its hint.
         */
        public String getSelectedItemHint() {
            if (selectIndex != -1 && datas != null) {
                CardFeedbackInfoBean bean = datas.get(selectIndex);
                if (bean.requireInputText && TextUtils.isEmpty(bean.inputText)) {
                    return bean.inputHintText;
                }
            }
            return "";
        }

        /**
         * False when nothing is selected or the reason needs no text, which lets the OK handler
         * proceed to commit.
         */
        public boolean isInputTextEmpty() {
            if (selectIndex != -1 && datas != null) {
                CardFeedbackInfoBean bean = datas.get(selectIndex);
                if (bean.requireInputText) {
                    return TextUtils.isEmpty(bean.inputText);
                }
            }
            return false;
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView ivIcon;
            EditText etInput;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_feedback_item);
                ivIcon = itemView.findViewById(R.id.iv_feedback_item);
                etInput = itemView.findViewById(R.id.et_feedback_input);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item_layout, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
            // Only the selected row shows its EditText, and only if that reason has a hint.
            // Requesting focus is meant to bring up the keyboard.
            CardFeedbackInfoBean bean = datas.get(pos);
            holder.tvTitle.setText(bean.title);
            if (selectIndex == pos) {
                holder.ivIcon.setSelected(true);
                if (!TextUtils.isEmpty(bean.inputHintText)) {
                    holder.etInput.setVisibility(View.VISIBLE);
                    // 弹出键盘
                    holder.etInput.requestFocus();
                } else {
                    holder.etInput.setVisibility(View.GONE);
                }
            } else {
                holder.ivIcon.setSelected(false);
                holder.etInput.setVisibility(View.GONE);
            }

            // Every bind clears both the bean's text and the field. Typed text therefore starts
            // empty each time a row is rebound, for example after a selection change.
            holder.etInput.setHint(bean.inputHintText);
            bean.setInputText("");
            holder.etInput.setText("");
            // Each edit is copied into the bean, where getSelectedItem and isInputTextEmpty read
            // it later.
            holder.etInput.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    String text = !TextUtils.isEmpty(s) ? s.toString() : "";
                    bean.setInputText(text);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 埋点
                    if (step == Step.STEP_1_2) {
                        TrackHelper.track("cfb_step_1_2", bean.trackEvent);
                    } else if (step == Step.STEP_3) {
                        TrackHelper.track("cfb_step_3", bean.trackEvent);
                    }

                    // 处理 EditText 弹出 or 隐藏
                    int lastSelectedIndex = selectIndex;
                    selectIndex = pos;
                    notifyItemChanged(selectIndex);
                    if (lastSelectedIndex >= 0) {
                        notifyItemChanged(lastSelectedIndex);
                    }
                }
            });
        }
    }

    /**
     * Sets the window to screen width minus twice the margin, centered. For example, 30 dp at
     * density 3.0 is 90 px, so a 1080 px screen gives 1080 - 180 = 900 px.
     */
    private void fixWidth(float marginDpValue) {
        try {

            DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                float marginPxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        marginDpValue,
                        displayMetrics);
                attributes.width = displayMetrics.widthPixels - (int) (marginPxValue * 2);
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every title is non-empty, so this is true exactly when a row has been selected.
     */
    private boolean checkSelected() {
        return feedbackAdapter != null
                && !TextUtils.isEmpty(feedbackAdapter.getSelectedItem());
    }

    private void highlightItem() {

    }

    // 上传反馈内容
    private void commitContent() {

        // The comment is a fixed prefix, then the selected reason with any typed text, then the
        // value of AppLog.getSsid().
        String comments = "证件扫描-完成率- " + (feedbackAdapter != null ? feedbackAdapter.getSelectedItem() : "") + " => " + AppLog.getSsid();
        // The dialog-level input field's text is sent as the feedback email.
        String email = etInput.getText().toString();
        commitContent(comments, email);
    }

    private void commitContent(String comments, String email) {
        // Form fields for the POST. Null comments or email become empty strings. comments_date is
        // the current local time in yyyy-MM-dd HH:mm:ss.
        Map<String, String> postParams = new HashMap<>();
        postParams.put("product_name", CommonConfig.getInstance().getAppName());
        postParams.put("package_name", WMCommon.getApp().getPackageName());
        postParams.put("device_type", AppInfoUtil.getDeviceType());
        postParams.put("product_type", "Android");
        postParams.put("comments", comments == null ? "" : comments);
        postParams.put("comments_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        postParams.put("feedback_email", email == null ? "" : email);
        postParams.put("device_id", "null");

        postParams.put("product_version", AppInfoUtil.getVersionName(WMCommon.getApp()));
        postParams.put("region", AppInfoUtil.getRegionCode());
        postParams.put("product_language", AppInfoUtil.getLanguageCode());

        String url = "http://203.0.113.10:8080/Statistics_branch/transit/addData";
        // The dialog does not wait for this request, and its callbacks take no action.
        HttpUtil.post(url, null, postParams, new HttpUtil.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
