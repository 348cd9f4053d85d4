/*
 * Shows the user's past search terms as wrapping chips and lets them reuse or clear them. The
 * fragment gets ChooseSizeViewModel through the activity's ViewModelProvider, so it shares the
 * history and the current search with the other search screens. It observes the history LiveData
 * and hides its whole view while the history is empty. Tapping a term sends it back as the current
 * search. The clear icon asks for confirmation before wiping the stored history and the list.
 */
package com.garteto.id_photo_maker.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.SearchInfoAdapter;
import com.garteto.id_photo_maker.dialog.ClearHistoryDialogFragment;
import com.garteto.id_photo_maker.viewmodel.ChooseSizeViewModel;
import com.garteto.wm_common.WMCommon;

import java.util.Set;

/**
 * 历史搜索界面
 */
public class HistoryFragment extends Fragment {


    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    ChooseSizeViewModel viewModel;
    RecyclerView historyRecyclerView;
    ImageView ivClearHistory;

    @SuppressWarnings("All")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every search fragment in it gets the same ViewModel instance.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ChooseSizeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyRecyclerView = view.findViewById(R.id.history_recycler_view);
        ivClearHistory = view.findViewById(R.id.iv_remove_history);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireActivity());
        SearchInfoAdapter adapter = new SearchInfoAdapter();
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(adapter);
        viewModel.getHistorySearchData().observe(getViewLifecycleOwner(), new Observer<Set<String>>() {
            @Override
            public void onChanged(Set<String> historySet) {

                // A null or empty set hides the whole fragment view rather than showing an empty
                // list.
                if(historySet != null && !historySet.isEmpty()){
                    view.setVisibility(View.VISIBLE);
                    adapter.submit(historySet);
                }else{
                    view.setVisibility(View.GONE);
                }

            }
        });

        // Pushes the tapped term into the shared ViewModel.
        adapter.setOnItemClickListener((info, position) -> viewModel.updateSearchInfo(info));

        ivClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearHistoryDialogFragment.show(requireActivity(), positiveView -> {
                    // After confirmation the stored history is cleared, then the view is hidden
                    // and the adapter emptied at once.
                    viewModel.clearHistorySearchData();
                    view.setVisibility(View.GONE);
                    adapter.clear();
                });
            }
        });
    }
}
