/*
 * Builds the start screen of the search by placing child fragments in two containers. The
 * hot-search fragment is always added; the history fragment is added only after the shared
 * ChooseSizeViewModel reports a non-empty history. Both use commitNowAllowingStateLoss, so they
 * are added at once and a commit after state is saved does not throw.
 */
package com.garteto.id_photo_maker.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.viewmodel.ChooseSizeViewModel;
import com.garteto.wm_common.WMCommon;

import java.util.Set;

/**
 * 搜索初始化界面
 */
public class SearchFragment extends Fragment {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    ChooseSizeViewModel viewModel;

    @SuppressWarnings("All")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the history that this screen loads is the same data the
        // history fragment observes.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ChooseSizeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added on every view creation; replace() drops any earlier hot fragment in the container
        // first.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_hot_fragment_container, HotSearchFragment.newInstance(), "hot")
                .commitNowAllowingStateLoss();
        // Asks the ViewModel to load the history and observes the returned LiveData for the life
        // of this view.
        viewModel.fetchHistorySearchData().observe(getViewLifecycleOwner(), new Observer<Set<String>>() {
            @Override
            public void onChanged(Set<String> historySet) {
                // Each non-empty result replaces the history container with a new fragment; an
                // empty or null result adds or removes nothing.
                if (historySet != null && !historySet.isEmpty()) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_history_fragment_container, HistoryFragment.newInstance(), "history")
                            .commitNowAllowingStateLoss();
                }
            }
        });
    }
}
