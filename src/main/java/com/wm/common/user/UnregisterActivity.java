/*
 * Runs a two-step account deletion flow. Ticking the checkbox sets hasRead, which lets the next
 * button open a dialog. In that dialog the user must type the exact agreement phrase, and a first
 * confirm click then swaps in a second warning. A second confirm click posts the unregister
 * request. On success the user is logged out, RESULT_OK is set and the screen closes. The
 * listeners share state through hasRead, agreeInputChecked and the alertDialog field.
 */
package com.wm.common.user;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.bean.BaseBean;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.util.AntiHijackingUtil;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

/**
 * 注销
 */
@Deprecated
public class UnregisterActivity extends AppCompatActivity {

    /**
     * Tag used only when logging the raw server response in onSuccess.
     */
    public static final String logTag = "unregister";

    /**
     * Mirrors the checkbox state and is the only gate on opening the confirmation dialog.
     */
    public boolean hasRead;
    /**
     * It is reset to false each time showDialog runs. Once true, the confirm button sends the
     * request instead of checking the typed text.
     */
    public boolean agreeInputChecked;//已输入同意文本
    /**
     * Holds the most recently shown dialog, so the cancel button and a successful request can
     * dismiss it.
     */
    public AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wm_activity_unregister);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnregisterActivity.this.finish();
            }
        });
        // Declared final so the checkbox listener below can recolor it.
        final Button button = (Button) findViewById(R.id.bt_next);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the checkbox unticked, only a tip toast appears and no dialog opens.
                if (hasRead) {
                    UnregisterActivity.this.showDialog();
                } else {
                    ToastUtil.show(UnregisterActivity.this.getString(R.string.wm_unregister_agree_tip));
                }
            }
        });
        ((CheckBox) findViewById(R.id.cb_ok)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                UnregisterActivity.this.hasRead = b;
                // The background switches between two fixed colors as the checkbox toggles, so the
                // button looks enabled only when hasRead is true.
                button.setBackgroundColor(b ? -16738424 : -6710887);
            }
        });
    }

    /**
     * Builds and shows the confirmation dialog. Its confirm button acts in two stages, driven by
     * agreeInputChecked.
     */
    private void showDialog() {
        // Resetting here makes a reopened dialog start again at the typing stage.
        agreeInputChecked = false;
        View view = LayoutInflater.from(this).inflate(R.layout.wm_dialog_unregister, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_message);
        final TextView m = (TextView) view.findViewById(R.id.tv_message);
        final TextView ok = (TextView) view.findViewById(R.id.tv_sure);
        final TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        String string = getString(R.string.wm_unregister_dialog_i_agree);
        String s1 = getString(R.string.wm_unregister_dialog_message, string);
        SpannableString spannableString = new SpannableString(s1);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-16738424);
        int k = s1.indexOf(string);
        // 高亮同意文本
        spannableString.setSpan(foregroundColorSpan, k, string.length() + k, 18);
        m.setText(spannableString);

        // Confirm starts disabled, and the watcher below toggles it on each edit.
        ok.setClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                String input = sequence.toString();
                // The match is exact and case-sensitive, so any extra space or partial input keeps
                // confirm grey and unclickable.
                if (UnregisterActivity.this.getString(R.string.wm_unregister_dialog_i_agree).equals(input)) {
                    ok.setTextColor(-16738424);
                    ok.setClickable(true);
                } else {
                    ok.setTextColor(-3355444);
                    ok.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The handler checks the typed text again on its own rather than relying on the clickable
        // state.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stage one runs while the phrase has not yet been accepted. Stage two, the else
                // branch, sends the request.
                if (!UnregisterActivity.this.agreeInputChecked) {
                    String input = editText.getText().toString();
                    if (UnregisterActivity.this.getString(R.string.wm_unregister_dialog_i_agree).equals(input)) {
                        UnregisterActivity unregisterActivity = UnregisterActivity.this;
                        unregisterActivity.hideKeyboard(unregisterActivity, ok);
                        // Hiding the input and setting the flag moves the dialog to stage two, so
                        // the next confirm click calls unregister.
                        editText.setVisibility(View.GONE);
                        UnregisterActivity.this.agreeInputChecked = true;
                        m.setText(UnregisterActivity.this.getString(R.string.wm_unregister_dialog_second_tip));
                    }
                } else {
                    UnregisterActivity.this.unregister();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnregisterActivity unregisterActivity = UnregisterActivity.this;
                unregisterActivity.hideKeyboard(unregisterActivity, cancel);
                alertDialog.dismiss();
            }
        });

        AlertDialog alertDialog1 = new AlertDialog.Builder(this).setView(view).create();
        // Touching outside does not close the dialog. Only cancel or a successful request
        // dismisses it.
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog = alertDialog1;
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // getWindow can return null, so the keyboard settings are applied only when a window
        // exists.
        if (window != null) {
            // 允许对话框中的输入框弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // This asks for the keyboard to be shown when the dialog window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Posts the current access token and this app's package name to the unregister endpoint. The
     * callbacks manage the loading indicator and the result.
     */
    private void unregister() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accessToken", UserInfoManager.getAccessToken());
        hashMap.put("packageName", getPackageName());
        HttpUtil.post(Api.UNREGISTER, null, hashMap, new HttpUtil.Callback() {

            @Override
            public void onStart() {
                AppCompatActivity activity = UnregisterActivity.this;
                // The loading indicator shown here is dismissed first thing in both onError and
                // onSuccess.
                LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_unregister_loading));
            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                ToastUtil.show(UnregisterActivity.this.getString(R.string.wm_unregister_dialog_error));
            }

            @Override
            public void onSuccess(String s1) {
                LoadingUtil.dismissLoading();
                LogUtil.e(logTag, s1);
                // The parsed result decides between the success path and showing the server's
                // message.
                BaseBean baseBean = UserJsonUtil.parseUnregisterResult(s1);
                if (baseBean.isSucc()) {
                    ToastUtil.show(UnregisterActivity.this.getString(R.string.wm_unregister_dialog_success));
                    // The session is cleared before the dialog and activity close, and RESULT_OK
                    // tells the calling screen that deletion succeeded.
                    UserManager.getInstance().logout();
                    if (UnregisterActivity.this.alertDialog != null) {
                        UnregisterActivity.this.alertDialog.dismiss();
                    }
                    UnregisterActivity.this.setResult(RESULT_OK);
                    UnregisterActivity.this.finish();
                } else {
                    // On a failure reported by the server, the dialog stays open at stage two, so
                    // pressing confirm again retries the request.
                    ToastUtil.show(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Looks up the input method service and does nothing if it is unavailable.
     */
    private void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 2);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs AntiHijackingUtil.check every time this screen stops, passing the context held by
        // CommonConfig rather than the activity itself.
        AntiHijackingUtil.check(CommonConfig.getInstance().getContext());
    }
}
