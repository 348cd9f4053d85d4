/*
 * Shows a one-time feedback dialog asking why text recognition was left, then closes the host
 * activity. show() decides between showing the dialog and finishing the activity at once, based on
 * a static flag and a stored preference. The nested adapter builds one row per enum reason, tracks
 * a single selected index and copies each row's typed text into its bean. The OK handler asks the
 * adapter whether a reason is chosen and whether required text is missing, then commitContent()
 * builds a title from the selection and posts a form map through HttpUtil.
 */
package com.garteto.scanner.module.camera.dialog;

import android.content.res.Resources;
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
import com.wm.common.CommonConfig;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 文字识别 - 反馈
 */
public class OcrWordFeedbackDialog extends DialogFragment {

    /**
     * When true, show() finishes the activity without showing the dialog.
     */
    public static boolean hasClickedCompleted = false;

    /**
     * A null, finishing or destroyed activity is left untouched. A set flag or a stored
     * key_feedback_ocr_word finishes the activity instead of asking, so the dialog is shown at
     * most once while that preference is kept.
     */
    public static void show(AppCompatActivity activity) {
        if (null == activity) {
            // 容错
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            // 容错
            return;
        }

        if (hasClickedCompleted == true) {
            activity.finish();
            return;
        }

        if (SPUtils.getInstance().getBoolean("key_feedback_ocr_word", false) == true) {
            // 只显示一次弹窗
            activity.finish();
            return;
        }

        final String TAG = "ocrWordFeedbackDialog";
        OcrWordFeedbackDialog dialog = new OcrWordFeedbackDialog();
        // The key is stored as soon as the dialog is queued, not on OK. Cancelling still counts as
        // shown, so the next call only finishes the activity.
        dialog.show(activity.getSupportFragmentManager(), TAG);
        // 标记已显示过
        SPUtils.getInstance().put("key_feedback_ocr_word", true);
    }

    RecyclerView rvFeedback;
    EditText etInput;
    FeedbackAdapter feedbackAdapter;

    public OcrWordFeedbackDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OcrWordFeedbackDialogFragmentTheme);
        // Back presses and outside touches are ignored, so only the cancel and OK buttons close
        // the dialog, and both also finish the activity.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ocr_word_feedback_dialog_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its width can be set here. The window spans
        // the screen minus 30 dp on each side.
        fixWidth(30);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvFeedback = view.findViewById(R.id.rv_feedback);
        etInput = view.findViewById(R.id.et_feedback_input);

        feedbackAdapter = new FeedbackAdapter();
        rvFeedback.setAdapter(feedbackAdapter);
        rvFeedback.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

        // dismissAllowingStateLoss lets the dismiss go through even after the activity has saved
        // its state; the host activity is then finished as well.
        view.findViewById(R.id.tv_feedback_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            requireActivity().finish();
        });

        // Checks run in order: first a reason must be chosen, then a reason that requires text
        // must have some, and only then is the feedback posted and everything closed. For example,
        // choosing OTHERS with an empty box shows the toast "请输入原因" and keeps the dialog open.
        view.findViewById(R.id.tv_feedback_ok).setOnClickListener(v -> {
            if (false == checkSelected()) {
                // 没有选择任何选项
                highlightItem();
                Toast.makeText(WMCommon.getApp(), "请选择一条原因", Toast.LENGTH_SHORT).show();
                return;
            }

            if (null != feedbackAdapter) {
                if (feedbackAdapter.isInputTextEmpty()) {
                    // 选择的内容必须输入文字
                    String tip = feedbackAdapter.getSelectedItemHint();
                    if (!TextUtils.isEmpty(tip)) {
                        Toast.makeText(WMCommon.getApp(), tip, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }

            commitContent();
            dismissAllowingStateLoss();
            requireActivity().finish();
        });
    }

    private boolean checkSelected() {
        // getSelectedItem() returns "" only when nothing is selected, because every enum title is
        // non-empty, so any selected row passes this check.
        return null != feedbackAdapter && !TextUtils.isEmpty(feedbackAdapter.getSelectedItem());
    }

    private void highlightItem() {
        // TODO: 没有选择任何条目时高亮显示条目内容
    }

    private void commitContent() {
        // With NO_FOCUS selected and nothing typed, the title becomes "文字识别-完成率- 无法聚焦或预览模糊 => "
        // followed by the AppLog ssid. With typed text, the text appears in brackets after the
        // reason.
        String title = "文字识别-完成率- ";
        // 附加SSID
        title = title + (null != feedbackAdapter ? feedbackAdapter.getSelectedItem() : "");
        title = title + " => " + AppLog.getSsid();

        // The dialog-level input box's text is sent as the second argument, which fills the
        // feedback_email field.
        commitContent(title, etInput.getText().toString());
    }

    /**
     * Builds the form fields for the POST. Null comments or email become "", device_id is the
     * literal string "null", and comments_date is the current local time formatted with the
     * default locale.
     */
    private void commitContent(String comments, String feedbackEmail){
        // 提交反馈
        HashMap<String, String> mapCrash = new HashMap<>();
        mapCrash.put("product_name", CommonConfig.getInstance().getAppName());
        mapCrash.put("package_name", WMCommon.getApp().getPackageName());
        mapCrash.put("device_type", AppInfoUtil.getDeviceType());
        mapCrash.put("product_type", "Android");
        mapCrash.put("comments", comments == null ? "" : comments);
        mapCrash.put("comments_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        mapCrash.put("feedback_email", feedbackEmail == null ? "" : feedbackEmail);
        mapCrash.put("device_id", "null");
        mapCrash.put("product_version", AppInfoUtil.getVersionName(WMCommon.getApp()));
        mapCrash.put("region", AppInfoUtil.getRegionCode());

        //加上语言参数
        mapCrash.put("product_language", AppInfoUtil.getLanguageCode());

        String url = "http://203.0.113.21:8080/Statistics_branch/transit/addData";
        // All three callbacks are empty, so neither success nor failure changes anything. The
        // caller dismisses the dialog right after this call returns, without waiting for the
        // response.
        HttpUtil.post(url, null, mapCrash, new HttpUtil.Callback() {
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

    /**
     * Any exception, such as requireActivity() on a detached fragment or a missing dialog, is
     * printed and ignored, which leaves the window at its themed width. For example, on a 1080 px
     * wide screen at density 3, padding 30 becomes 90 px, giving a width of 1080 − 180 = 900 px,
     * centered.
     */
    private void fixWidth(float padding) {
        try {
            Resources resources = requireActivity().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();

            //设置对话框宽度
            final Window dialogWindow = getDialog().getWindow();
            if (null == dialogWindow) {
                // 容错
                return;
            }

            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            if (null == params) {
                return;
            }

            float dpi = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, dm);
            params.width = dm.widthPixels - (int) (dpi * 2);
            params.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one bean per OcrWordFeedbackInfo value, in enum order. The selectIndex field picks the
     * one chosen row, and the getSelectedItem, getSelectedItemHint and isInputTextEmpty queries
     * all read it.
     */
    private static class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
        private List<OcrWordFeedbackInfoBean> datas = new ArrayList<>();

        public FeedbackAdapter() {

            for (OcrWordFeedbackInfo item : OcrWordFeedbackInfo.values()) {
                // A row requires text exactly when its enum hint is non-empty, which among the
                // listed values is only OTHERS.
                OcrWordFeedbackInfoBean bean = new OcrWordFeedbackInfoBean(item.title, "", item.inputHintText,
                        !TextUtils.isEmpty(item.inputHintText));
                datas.add(bean);
            }
        }

        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }

        /**
         * Returns "" when nothing is selected, the title alone when the row has no text, and
         * otherwise the title with the text in brackets. For example, OTHERS with "abc" typed
         * gives "其它 [ abc ] ".
         */
        public String getSelectedItem() {
            String item = "";

            do {
                if (selectIndex == -1) {
                    break;
                }

                if (null == datas) {
                    break;
                }

                OcrWordFeedbackInfoBean bean = datas.get(selectIndex);
                if (TextUtils.isEmpty(bean.getInputText())) {
                    // 没有输入内容，默认为只是选择了Item的标题（枚举中的title单词）
                    item = bean.getTitle();
                    break;
                }

                // 有输入内容
                item = bean.getTitle() + " [ " + bean.getInputText() + " ] ";
            } while(false);

            return item;
        }

        /**
         * Returns a non-empty hint only when the selected row requires text and has none; the OK
         * handler shows it as the toast.
         */
        public String getSelectedItemHint() {
            String hintText = "";

            do {
                if (selectIndex == -1) {
                    break;
                }

                if (null == datas) {
                    break;
                }

                OcrWordFeedbackInfoBean bean = datas.get(selectIndex);
                if (bean.isRequireInputText() && TextUtils.isEmpty(bean.getInputText())) {
                    hintText = bean.getInputHintText();
                    break;
                }

                // 有输入内容或者是没有规定必须输入内容，就返回空白的提示文字
            } while(false);

            return hintText;
        }

        /**
         * Returns false when nothing is selected or the row doesn't require text. The OK handler
         * therefore checks the selection first, before relying on this.
         */
        public boolean isInputTextEmpty() {
            boolean isEmpty = false;

            do {
                if (selectIndex == -1) {
                    break;
                }

                if (null == datas) {
                    break;
                }

                OcrWordFeedbackInfoBean bean = datas.get(selectIndex);
                if (bean.isRequireInputText()) {
                    // 有输入内容就不是空的
                    isEmpty = TextUtils.isEmpty(bean.getInputText());
                }
            } while(false);

            return isEmpty;
        }

        @NonNull
        @Override
        public FeedbackAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item_layout, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Starts at -1, meaning no row is chosen. Row clicks change it, and it is never reset back
         * to -1.
         */
        private int selectIndex = -1;
        @Override
        public void onBindViewHolder(FeedbackAdapter.ViewHolder holder, final int position) {
            final OcrWordFeedbackInfoBean itemInfo = datas.get(position);
            holder.tvTitle.setText(itemInfo.getTitle());

            // The selected row shows its icon as selected. It also shows and focuses its input
            // box, but only if the row has a hint text.
            if (selectIndex == position) {
                holder.ivIcon.setSelected(true);

                // 显示输入框
                if (!TextUtils.isEmpty(itemInfo.getInputHintText())) {
                    holder.etInput.setVisibility(View.VISIBLE);
                    holder.etInput.requestFocus();
                } else {
                    holder.etInput.setVisibility(View.GONE);
                }
            } else {
                holder.ivIcon.setSelected(false);
                holder.etInput.setVisibility(View.GONE);
            }

            // Holders are recycled across positions, so the watcher from an earlier bind is
            // removed first. Otherwise it would keep writing into another row's bean.
            if (null != holder.inputWatcher) {
                holder.etInput.removeTextChangedListener(holder.inputWatcher);
            }
            holder.etInput.setHint(itemInfo.getInputHintText());
            // Every bind clears both the bean's text and the box. Clicking a row rebinds the old
            // and the new selection, so text typed into a row is lost whenever that row is bound
            // again, including when it is clicked again.
            itemInfo.setInputText("");
            holder.etInput.setText("");
            holder.inputWatcher = new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    itemInfo.setInputText(!TextUtils.isEmpty(s) ? s.toString() : "");
                }
            };
            holder.etInput.addTextChangedListener(holder.inputWatcher);

            // The new index is stored before both rows are refreshed, so each rebind sees the
            // updated selection and only one row appears selected. A previous index of -1 means
            // there is no old row to refresh.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int preSelectIndex = selectIndex;
                    selectIndex = position;
                    notifyItemChanged(selectIndex);
                    if (preSelectIndex >= 0) {
                        notifyItemChanged(preSelectIndex);
                    }
                }
            });
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView ivIcon;
            EditText etInput;
            TextWatcherAdapter inputWatcher;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                tvTitle = itemView.findViewById(R.id.tv_feedback_item);
                ivIcon = itemView.findViewById(R.id.iv_feedback_item);
                etInput = itemView.findViewById(R.id.et_feedback_input);
            }
        }

    }

    /**
     * A mutable per-row holder. The row's text watcher keeps inputText updated live as the user
     * types.
     */
    public static class OcrWordFeedbackInfoBean {

        public String title;
        public String inputText;
        public String inputHintText;
        public boolean requireInputText;   // 是否必须输入文字

        public OcrWordFeedbackInfoBean(String title, String inputText, String inputHintText, boolean requireInputText) {
            this.title = title;
            this.inputText = inputText;
            this.inputHintText = inputHintText;
            this.requireInputText = requireInputText;
        }

        public String getInputHintText() {
            return inputHintText;
        }

        public String getInputText() {
            return inputText;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRequireInputText() {
            return requireInputText;
        }

        public void setInputHintText(String inputHintText) {
            this.inputHintText = inputHintText;
        }

        public void setInputText(String inputText) {
            this.inputText = inputText;
        }

        public void setRequireInputText(boolean requireInputText) {
            this.requireInputText = requireInputText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Declaration order is the on-screen list order. The second value is the input hint, and a
     * non-empty hint makes the row require text.
     */
    public enum OcrWordFeedbackInfo {
        // title, 输入框提示文本
        NO_FOCUS("无法聚焦或预览模糊", ""),
        NO_TAKE_PICTURE("无法拍照或拍照失败", ""),
        NO_IMPORT_ALBUM("无法导入图片或选择图片", ""),
        IMAGE_BLUR("图片模糊或不清晰", ""),
        HOW_TO_USE("不知道如何操作", ""),
        NOT_WANT_TO_USE("不想识别了", ""),
        JUST_TAKE_A_LOOK("就看一看", ""),
        OTHERS("其它", "请输入原因"),
        ;

        public String title;
        public String inputHintText;
        OcrWordFeedbackInfo(String title, String hintText) {
            this.title = title;
            this.inputHintText = hintText;
        }
    }
}
