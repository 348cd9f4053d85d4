/*
 * Shows a fixed list of popular search terms from a string array resource as wrapping chips. The
 * fragment shares the activity-scoped ChooseSizeViewModel with the other search fragments, and
 * tapping a term sends it there as the current search. Nothing is observed here, so the list stays
 * as the resource defines it.
 */
package com.garteto.id_photo_maker.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.SearchInfoAdapter;
import com.garteto.id_photo_maker.viewmodel.ChooseSizeViewModel;
import com.garteto.wm_common.WMCommon;

import java.util.Arrays;

/**
 * 热门搜索界面
 */
public class HotSearchFragment extends Fragment {

    public static HotSearchFragment newInstance() {
        return new HotSearchFragment();
    }

    ChooseSizeViewModel viewModel;
    RecyclerView hotRecyclerView;

    @SuppressWarnings("All")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so a tap here updates the same search state that the history and
        // result screens read.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ChooseSizeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hotRecyclerView = view.findViewById(R.id.hot_recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireActivity());
        hotRecyclerView.setLayoutManager(layoutManager);
        SearchInfoAdapter adapter = new SearchInfoAdapter();
        hotRecyclerView.setAdapter(adapter);
        // The terms come from resources, so their language follows the device locale.
        String[] hotArray = requireActivity().getResources().getStringArray(R.array.id_photo_hot_search_array);
        adapter.submit(Arrays.asList(hotArray));
        // The tapped term goes into the shared ViewModel.
        adapter.setOnItemClickListener((s, position) -> viewModel.updateSearchInfo(s));
    }
}
