/*
 * Runs a short survey: the user picks one numbered item and enters a score, and the pair is sent
 * as a TCAgent event. The layout binds to the view model and a ClickProxy. getDataBindingConfig
 * passes stateViewModel, so it relies on initViewModel having run first. A TextWatcher on the
 * score field keeps input in range and recomputes canSubmit. selectNo does the same whenever the
 * chosen item changes.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garteto.scanner.module.usercenter.BR;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.databinding.ActivityHomeLikenessSurveyBinding;
import com.garteto.scanner.module.usercenter.viewmodel.HomeLikenessSurveyViewModel;
import com.garteto.wm_common.base.DataBindingActivity;
import com.garteto.wm_common.data_binding.DataBindingConfig;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeLikenessSurveyActivity extends DataBindingActivity<ActivityHomeLikenessSurveyBinding> {

    /**
     * The watcher and ClickProxy share state through it: selection, score, canSubmit, screenshot
     * visibility and image id.
     */
    private HomeLikenessSurveyViewModel stateViewModel;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_home_likeness_survey, BR.vm, stateViewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initViewModel() {
        stateViewModel = getActivityScopeViewModel(HomeLikenessSurveyViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher is given the EditText itself so it can rewrite or clear the text.
        mBinding.scoreText.addTextChangedListener(inputWatch(mBinding.scoreText));
    }

    public TextWatcher inputWatch(EditText editText) {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String editStart = charSequence.toString();
                // Accepts 100, two-digit numbers not starting with 0, or any single digit, so "0"
                // passes here and is caught in afterTextChanged.
                String regex = "^(100|[1-9]\\d|\\d)$";         //判断是否为0-100之间的数
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(editStart);

                // Non-matching text longer than two characters, such as "150", is replaced with
                // "100" with the cursor at its end; shorter rejects such as "05" only show a
                // toast.
                if (!TextUtils.isEmpty(editStart) && !m.find() && !"".equals(editStart)) {
                    if (editStart.length() > 2) {
                        editText.setText("100");
                        editText.setSelection(3);
                    } else {
                        HomeLikenessSurveyActivity.this.showShortToast("请输入范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // parseInt expects digits only; "0" parses to 0, so the field is cleared and
                    // the toast shown.
                    if (Integer.parseInt(editable.toString()) <= 0) {//若输入的小于等于0
                        editText.setText("");
                        HomeLikenessSurveyActivity.this.showShortToast("请输入范围在1-100之间的整数");
                    }
                }
                // Submit is enabled only when an item is chosen (selectNo not -1) and the score
                // text is non-empty.
                stateViewModel.canSubmit.set(stateViewModel.selectNo.get() != -1 && !TextUtils.isEmpty(stateViewModel.score.get()));
            }
        };
    }

    public class ClickProxy {
        //返回
        public void back() {
            finish();
        }

        //选择编号
        public void selectNo(int no) {
            // canSubmit is set from the score alone because this call is itself making the
            // selection.
            stateViewModel.canSubmit.set(!TextUtils.isEmpty(stateViewModel.score.get()));
            stateViewModel.selectNo.set(no);
        }

        //显示截图
        public void showImage(int no) {
            stateViewModel.screenshotLayoutVisible.set(true);
            // Numbers outside 1-4 show the overlay but keep whatever image id was set before.
            switch (no) {
                case 1: {
                    stateViewModel.resImgId.set(R.mipmap.home_screenshot_1);
                    break;
                }
                case 2: {
                    stateViewModel.resImgId.set(R.mipmap.home_screenshot_2);
                    break;
                }
                case 3: {
                    stateViewModel.resImgId.set(R.mipmap.home_screenshot_3);
                    break;
                }
                case 4: {
                    stateViewModel.resImgId.set(R.mipmap.home_screenshot_4);
                    break;
                }
            }
        }

        //隐藏截图
        public void hideImage() {
            stateViewModel.screenshotLayoutVisible.set(false);
        }

        //提交
        public void submit() {
            Map<String, String> map = new HashMap<>();
            // The key is the label prefix followed by the selected number, so selection 2 with
            // score "80" gives a key ending in "2" mapped to "80".
            map.put("编号：" + stateViewModel.selectNo.get(), stateViewModel.score.get());
            // 数据统计调用方法
            TCAgent.onEvent(HomeLikenessSurveyActivity.this, "home_likeness_survey", "", map);
            showShortToast("提交成功");
            finish();
        }
    }
}
