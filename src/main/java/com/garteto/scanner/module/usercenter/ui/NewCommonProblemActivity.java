/*
 * Shows a help page built from CommonProblemHelper's result: hot questions in a vertical list,
 * categories in a four-column grid, and buttons for customer service and feedback. onCreate sets
 * the layout, has ARouter fill intTypeIndex and fromService from the intent, logs a page view and
 * then builds the lists. When a valid category index was passed in, the page also opens that
 * category's detail page half a second after it is built.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.decoration.CustomGridItemDecoration;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.CategoryCommonProblemAdapter;
import com.garteto.scanner.module.usercenter.adapter.NewCommonProblemAdapter;
import com.garteto.scanner.module.usercenter.databinding.ActivityNewCommonProblemBinding;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.CommonProblemResultBean;
import com.garteto.wm_common.remote_config.common_problem.CommonProblemHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.DimensionUtil;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.feedback.FeedbackManager;

import java.util.List;

public class NewCommonProblemActivity extends BaseActivity {

    private ActivityNewCommonProblemBinding binding;

    /**
     * -1 means no category was requested. Any index within the category list opens that category
     * automatically. The field is package-visible so that the injector can write it.
     */
    int intTypeIndex = -1;
    boolean fromService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_common_problem);
        // This must run before initUI, which reads intTypeIndex to decide whether to open a
        // category.
        ARouter.getInstance().inject(this);
        AnalysisUtil.onPageAnalysisEvent("new_common_problem", "show");
        initUI();
        initListener();
    }

    private void initListener() {
        binding.ivTopBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void initUI() {
        CommonProblemResultBean question = CommonProblemHelper.getCommonProblem();
        TrackHelper.track("common_problem_activity_show");
        binding.recyclerViewProblem.setLayoutManager(new LinearLayoutManager(this));
        NewCommonProblemAdapter adapter = new NewCommonProblemAdapter(this, question.data.hot);
        binding.recyclerViewProblem.setAdapter(adapter);

        binding.cvCustom.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("new_common_problem", "kefu");
            WMCommon.navigateServicePage(NewCommonProblemActivity.this, false);
        });

        binding.recyclerViewCatProblem.setLayoutManager(new GridLayoutManager(this, 4));
        // The gap is 10 dp between cells. The column count of 4 must match the GridLayoutManager's
        // span count, or the spacing will be wrong.
        binding.recyclerViewCatProblem.addItemDecoration(new CustomGridItemDecoration(DimensionUtil.dpToPx(10), 4));
        CategoryCommonProblemAdapter adapter1 = new CategoryCommonProblemAdapter(this, question.data.category);
        binding.recyclerViewCatProblem.setAdapter(adapter1);

        binding.cvFeedback.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("new_common_problem", "feedback");
            FeedbackManager.getInstance().toFeedback(NewCommonProblemActivity.this);
        });

        List<CommonProblemResultBean.DataDTO.CategoryDTO> categorys = question.data.category;

        // Open the requested category once the page is shown
        if (intTypeIndex > -1 && intTypeIndex < categorys.size()) {
            // Example: with 6 categories, index 2 passes the check and opens category 2 after 500
            // ms, while index 6 or -1 opens nothing. Posting on the list view runs the lambda on
            // the UI thread.
            binding.recyclerViewProblem.postDelayed(() -> {
                // intTypeIndex is read again when the lambda runs, not when it is posted.
                CommonProblemResultBean.DataDTO.CategoryDTO category = question.data.category.get(intTypeIndex);
                // The category object travels as a serializable extra under "question_category" to
                // the detail route.
                ARouter.getInstance().build("/user_center/cat_common_problem")
                        .withSerializable("question_category", category)
                        .navigation();
            },500);
        }

    }
}
