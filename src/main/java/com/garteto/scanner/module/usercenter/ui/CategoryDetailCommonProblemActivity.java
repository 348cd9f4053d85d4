/*
 * Shows the problems of one common-problem category as a list, titled with the category name.
 * onCreate binds the layout and has ARouter fill categoryDTO from the intent. It then builds the
 * list and wires the back button. initUI reads categoryDTO, so injection must come before it.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.NewCommonProblemAdapter;
import com.garteto.scanner.module.usercenter.databinding.ActivityCatCommonProblemBinding;
import com.garteto.wm_common.bean.CommonProblemResultBean;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.base.BaseActivity;

public class CategoryDetailCommonProblemActivity extends BaseActivity {

    private ActivityCatCommonProblemBinding binding;

    /**
     * Filled from the "question_category" extra by inject; stays null if the intent carries no
     * extras.
     */
    @Autowired(name = "question_category")
    CommonProblemResultBean.DataDTO.CategoryDTO categoryDTO;

    private void initUI() {
        TrackHelper.track("common_problem_activity_show");
        binding.recyclerViewProblem.setLayoutManager(new LinearLayoutManager(this));
        // The list and the title both come from this one category object, whose problems are
        // handed straight to the adapter.
        NewCommonProblemAdapter adapter = new NewCommonProblemAdapter(this, categoryDTO.problems);
        binding.recyclerViewProblem.setAdapter(adapter);
        binding.tvTopTitle.setText(categoryDTO.name);
    }

    private void initListener() {
        binding.ivTopBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cat_common_problem);
        ARouter.getInstance().inject(this); // DI
        initUI();
        initListener();
    }
}
