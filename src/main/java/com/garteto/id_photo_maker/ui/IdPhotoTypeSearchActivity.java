package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.fragment.SearchFragment;
import com.garteto.id_photo_maker.fragment.SearchResultFragment;
import com.garteto.id_photo_maker.viewmodel.ChooseSizeViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;

import java.util.List;

/**
 * Chooses the ID photo size: a search box over the sizes of the asset id_photo_type_size.json,
 * with hot searches and the search history below it, and the matching sizes as the result. A
 * tapped size opens the camera.
 */
public class IdPhotoTypeSearchActivity extends IdPhotoBaseActivity {

    private static final String TAG_SEARCH = "search";
    private static final String TAG_RESULT = "result";

    ChooseSizeViewModel viewModel;
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_photo_type_search);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ChooseSizeViewModel.class);
        initView();
        initData();
        TrackHelper.track("ipk_choose_size");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_choose_size");
    }

    private void initView() {
        etSearch = findViewById(R.id.et_search_photo_type);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick(v);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied search box goes back to the hot sizes and the history.
                if (s.length() == 0) {
                    showFragment(TAG_SEARCH);
                }
            }
        });
    }

    private void initData() {
        viewModel.fetchPhotoTypeFromAssets().observe(this, new IdPhotoTypesLoadedObserver(this));
        // Hot searches and history entries arrive here as the search text.
        viewModel.getSearchInfo().observe(this, new IdPhotoSearchInfoObserver(this));
    }

    private void realSearch(String keyword) {
        viewModel.insertHistorySearchData(keyword);
        viewModel.searchPhotoTypes(keyword).observe(this, new IdPhotoSearchResultObserver(this, keyword));
    }

    private void showFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null && fragment.isVisible()) {
            return;
        }
        if (fragment == null) {
            fragment = TAG_RESULT.equals(tag) ? SearchResultFragment.newInstance() : SearchFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_container, fragment, tag)
                .commitNowAllowingStateLoss();
    }

    /**
     * The sizes are loaded: the search page (hot sizes and history) is shown.
     */
    public void onPhotoTypesLoaded(List<PhotoTypeBean.PhotoTypeSizeBean> list) {
        if (list == null || list.isEmpty()) {
            Toast.makeText(WMCommon.getApp(), "证件照尺寸加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        showFragment(TAG_SEARCH);
    }

    public void onSearchInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        etSearch.setText(info);
        etSearch.setSelection(info.length());
        realSearch(info);
    }

    public void onSearchResult(String keyword, List<PhotoTypeBean.PhotoTypeSizeBean> result) {
        if (result == null || result.isEmpty()) {
            Toast.makeText(WMCommon.getApp(), "没有找到“" + keyword + "”的尺寸", Toast.LENGTH_SHORT).show();
            return;
        }
        showFragment(TAG_RESULT);
    }

    public void onSearchClick(View view) {
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(WMCommon.getApp(), "请输入证件照名称", Toast.LENGTH_SHORT).show();
            return;
        }
        realSearch(keyword);
    }

    public void onSearchBackClick(View view) {
        Fragment result = getSupportFragmentManager().findFragmentByTag(TAG_RESULT);
        if (result != null && result.isVisible()) {
            etSearch.setText("");
        } else {
            finish();
        }
    }
}
