/*
 * Lets the user pick a card type from a grouped list, filter it by name, and returns the choice to
 * the calling screen. data starts as a copy of the default groups and is rebuilt in place on every
 * text change, after which the adapter is told to redraw. Picking an item with content sets
 * RESULT_OK with that content under the data extra and closes; an empty content shows a
 * not-supported toast and the screen stays open.
 */
package com.garteto.scanner.module.card_scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garteto.scanner.module.card_scan.adapter.MoreCardTypeAdapter;
import com.garteto.scanner.module.card_scan.bean.MoreCardTypeBean;
import com.garteto.scanner.module.card_scan.databinding.ActivityMoreCardTypeBinding;
import com.garteto.wm_common.adapter.TextWatcherAdapter;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreCardTypeActivity extends BaseActivity {

    /**
     * Built when the class loads and shared by every instance, so no code may change its contents.
     */
    private static final List<MoreCardTypeBean> DATA_DEFAULT = MoreCardTypeBean.Util.getDefaultData();
    private ActivityMoreCardTypeBinding binding;
    private List<MoreCardTypeBean> data;
    private MoreCardTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreCardTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initUI must run before initListener, which registers on the adapter that initUI creates.
        initData();
        initUI();
        initListener();
    }

    private void initData() {
        TrackHelper.track("more_card_type_activity_show");
        /* 防止修改data后对DATA_DEFAULT产生影响 */
        data = new ArrayList<>(DATA_DEFAULT);
    }

    private void initUI() {
        adapter = new MoreCardTypeAdapter(data);
        binding.recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewType.setAdapter(adapter);
    }

    private void initListener() {
        binding.ivTopBack.setOnClickListener(v -> MoreCardTypeActivity.this.finish());
        binding.searchView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                doSearch(s);
            }
        });
        adapter.setOnClickContentItemListener(content -> {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("当前证件类型暂不支持");
            } else {
                setResult(RESULT_OK, new Intent().putExtra("data", content));
                finish();
            }
        });
    }

    private void doSearch(CharSequence keyword) {
        try {
            // An empty keyword, including after the box is cleared, restores the full grouped list
            // and hides the empty view.
            if (TextUtils.isEmpty(keyword)) {
                data.clear();
                data.addAll(DATA_DEFAULT);
                adapter.notifyDataSetChanged();
                binding.layoutEmptyUi.setVisibility(View.GONE);
            } else {
                data.clear();
                // Matches from all groups go into one flat list; String.contains is case-sensitive
                // and matches anywhere in the name. With groups holding 'ab','c' and 'xb', the
                // keyword 'b' gives one group containing 'ab' and 'xb'.
                List<MoreCardTypeBean.CardTypeBean> result = new ArrayList<>();
                for (MoreCardTypeBean item : DATA_DEFAULT) {
                    List<MoreCardTypeBean.CardTypeBean> contents = item.listContents;
                    if (null == contents || contents.size() == 0) {
                        continue;
                    }
                    for (MoreCardTypeBean.CardTypeBean content : contents) {
                        if (null == content || TextUtils.isEmpty(content.strName)) {
                            continue;
                        }
                        if (content.strName.contains(keyword)) {
                            result.add(content);
                        }
                    }
                }
                // The merged group is built with type 2; the empty view shows only when nothing
                // matched.
                data.add(new MoreCardTypeBean(2, result));
                adapter.notifyDataSetChanged();
                binding.layoutEmptyUi.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            //防止crash，不影响正常功能
        }
    }
}
