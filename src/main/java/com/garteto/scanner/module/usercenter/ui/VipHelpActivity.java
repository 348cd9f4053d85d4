/*
 * Shows a full-screen list of VIP usage scenes: one row per entry of helpIcons, paired by index
 * with helpGifIcons, followed by one extra VipHelpBean(true) row. The close button finishes the
 * activity, and showing the screen records a tracking event.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.VipHelpAdapter;
import com.garteto.scanner.module.usercenter.bean.VipHelpBean;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.LinearItemDecoration;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.obmeren.lib_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * vip使用场景介绍
 *
 */
public class VipHelpActivity extends BaseActivity {


    private ImageView mIvClose;
    private RecyclerView mRecyclerview;

    private VipHelpAdapter vipHelpAdapter;

    private final int[] helpIcons = {R.drawable.img_vip_help_scene1, R.drawable.img_vip_help_scene2, R.drawable.img_vip_help_scene3, R.drawable.img_vip_help_scene4};

    /**
     * Read by the same index as helpIcons, so it must be at least as long. Only the first scene
     * has a non-zero gif resource.
     */
    private final int[] helpGifIcons = {R.drawable.ic_launch_vip_demo, 0, 0, 0};

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mRecyclerview = findViewById(R.id.recyclerview);
        mIvClose.setOnClickListener(v -> finish());

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The decoration gets 20 dp converted to pixels, for example 60 px at density 3.
        mRecyclerview.addItemDecoration(new LinearItemDecoration(0, DimensionUtil.dpToPx(20), false));
        vipHelpAdapter = new VipHelpAdapter();
        mRecyclerview.setAdapter(vipHelpAdapter);
        List<VipHelpBean> list = new ArrayList<>();
        for (int i = 0; i < helpIcons.length; i++) {
            VipHelpBean helpBean = new VipHelpBean();
            helpBean.gifIcon = helpGifIcons[i];
            helpBean.icon = helpIcons[i];
            list.add(helpBean);
        }
        // With four scenes the adapter receives five items, with the flagged one last.
        list.add(new VipHelpBean(true));
        vipHelpAdapter.setNewData(list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
        setContentView(R.layout.activity_vip_help);

        TrackHelper.track("show_vip_use_scene");

        // Runs after setContentView because initView looks up views in that layout.
        initView();
    }
}
