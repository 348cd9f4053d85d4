/*
 * Lists the photo sizes that match the current search and opens the camera for the one the user
 * taps. The fragment observes the search result from the activity-scoped ChooseSizeViewModel,
 * which the other search fragments write to, and hands each non-null list to PhotoTypeAdapter. A
 * tap records a tracking event and starts IdPhotoCameraActivity with the chosen size.
 */
package com.garteto.id_photo_maker.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.PhotoTypeAdapter;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.ui.IdPhotoCameraActivity;
import com.garteto.id_photo_maker.viewmodel.ChooseSizeViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;

import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchResultFragment extends Fragment {

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    ChooseSizeViewModel viewModel;
    RecyclerView photoTypeRecyclerView;

    /**
     * Kept as a field because both the observer and the click listener use it.
     */
    PhotoTypeAdapter photoTypeAdapter;

    @SuppressWarnings("All")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so search terms set from the hot or history screens update the
        // result observed here.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ChooseSizeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoTypeRecyclerView = view.findViewById(R.id.search_result_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        photoTypeAdapter = new PhotoTypeAdapter();
        photoTypeRecyclerView.setLayoutManager(layoutManager);
        photoTypeRecyclerView.setAdapter(photoTypeAdapter);
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed
        // even if the fragment stays.
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), new Observer<List<PhotoTypeBean.PhotoTypeSizeBean>>() {
            @Override
            public void onChanged(List<PhotoTypeBean.PhotoTypeSizeBean> result) {
                // A null result is ignored; an empty result clears the list.
                if(result != null){
                    photoTypeAdapter.submit(result);
                }
            }
        });
        // Each tap records the tracking event before opening the camera with that size.
        photoTypeAdapter.setOnItemClickListener((photoTypeSizeBean, position) -> {
            TrackHelper.track("ipk_confirm_size");

            IdPhotoCameraActivity.start(requireActivity(),photoTypeSizeBean);
        });
    }
}
