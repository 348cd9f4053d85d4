/*
 * Shows the current folder's pictures in a horizontal pager that snaps page by page, with a strip
 * of the selected pictures below it. Both lists come from the activity-scoped ImageViewModel that
 * the grid screen also uses. visibleIndex tracks the page in view and drives the counter text, the
 * select icon and the strip's default highlight. Each time the view is created or unhidden,
 * notifyData rebuilds both lists from the view model in a fixed order. The select icon adds or
 * removes the page's picture within the view model's limit, and Complete returns the strip's paths
 * as the activity result.
 */
package com.garteto.imageselector;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.imageselector.adapter.PreviewAdapter;
import com.garteto.imageselector.adapter.PreviewSelectedAdapter;
import com.garteto.imageselector.bean.DataResult;
import com.garteto.imageselector.bean.Folder;
import com.garteto.imageselector.bean.Picture;
import com.garteto.imageselector.viewmodel.ImageViewModel;

import java.util.List;
import java.util.Locale;

public class PreviewFragment extends Fragment implements View.OnClickListener{

    public static final String TAG = "preview";

    PreviewAdapter mPreviewAdapter;
    PreviewSelectedAdapter mPreviewSelectedAdapter;
    ImageViewModel imageViewModel;

    ImageView ivBack;
    TextView tvNumber;
    TextView tvComplete;
    ImageView ivSelect;
    RecyclerView previewRecyclerView;
    RecyclerView selectedRecyclerView;

    /**
     * Index of the picture in view; seeded from pictureSelectPositionLiveData and updated on each
     * snap.
     */
    private int visibleIndex = 0;

    public PreviewFragment() {
        // Required empty public constructor
    }

    public static PreviewFragment newInstance() {
        return new PreviewFragment();
    }

    private void initPreviewRecyclerView(){
        previewRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false));
        previewRecyclerView.setAdapter(mPreviewAdapter = new PreviewAdapter());

        // The snap helper is subclassed only to learn the target page as a fling settles.
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // The raw target may be -1 or past the end, so it is clamped to 0..itemCount-1;
                // with 10 items a target of 12 becomes 9 and the counter reads 10/10. With an
                // empty adapter the result is -1.
                visibleIndex = Math.min(Math.max(position,0),mPreviewAdapter.getItemCount() - 1);
                notifyCurrentPageNumber(visibleIndex + 1);
                return position;
            }
        };
        pagerSnapHelper.attachToRecyclerView(previewRecyclerView);
    }
    private void initSelectedRecyclerView(){
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false));
        selectedRecyclerView.setAdapter(mPreviewSelectedAdapter = new PreviewSelectedAdapter(imageViewModel,
                picture -> {
                    notifyCurrentSelectedSize();

                    int i = mPreviewAdapter.getCurrentPictures().indexOf(picture);
                    if (i != -1) imageViewModel.calculateMinDiff(i);
                }));
    }

    private void notifyCurrentPageNumber(int currentNumber){
        // The counter is 1-based against the pager's total, e.g. "3/20".
        tvNumber.setText(String.format(Locale.getDefault(),"%d/%d",currentNumber,mPreviewAdapter.getItemCount()));
        Picture item = mPreviewAdapter.getItem(visibleIndex);
        // Syncs the select icon with the picture in view; a null item leaves the icon unchanged.
        if (item != null) {ivSelect.setSelected(item.isSelect());}
    }
    private void notifyCurrentSelectedSize(){
        int size = mPreviewSelectedAdapter.getItemCount();
        imageViewModel.refreshCompleteText(tvComplete,size);
    }
    private void notifyData(){
        MutableLiveData<Integer> liveData = imageViewModel.pictureSelectPositionLiveData;
        Integer currentPosition = liveData.getValue();
        if (currentPosition != null) visibleIndex = currentPosition;
        // Order matters: the pager list must be submitted before scrolling and before the visible
        // item is looked up for the strip's default highlight, and the strip list must be
        // submitted before it is scrolled to that item.
        notifyPreviewAdapterData();
        scrollToClickPosition();
        setDefaultSelectedItem();
        notifySelectedPreviewAdapterData();
        scrollToSelectedPosition();
        notifyCurrentSelectedSize();
    }
    private void notifyPreviewAdapterData(){
        if (previewRecyclerView!=null && mPreviewAdapter != null) {
            DataResult<List<Folder>> dataResult = imageViewModel.listLiveData.getValue();
            if (dataResult == null || dataResult.getResult() == null) return;
            // Uses the folder chosen on the grid screen; folderSelectPosition must index into the
            // loaded folder list.
            final Folder folder = dataResult.getResult().get(imageViewModel.folderSelectPosition);
            mPreviewAdapter.submit(folder);
        }
    }
    private void notifySelectedPreviewAdapterData(){
        if (selectedRecyclerView!=null && mPreviewSelectedAdapter !=null) {
            mPreviewSelectedAdapter.submit(imageViewModel.selectedPictureList);
        }
    }
    private void scrollToClickPosition(){
        if (previewRecyclerView!=null && mPreviewAdapter != null) {
            // -1 arises only from clamping against an empty adapter; the scroll is skipped, but
            // the counter still updates.
            if (visibleIndex != -1) {
                previewRecyclerView.scrollToPosition(visibleIndex);
            }
            notifyCurrentPageNumber(visibleIndex + 1);
        }
    }
    private void scrollToSelectedPosition(){
        if (selectedRecyclerView!=null && mPreviewSelectedAdapter !=null && mPreviewAdapter != null) {
            final List<Picture> currentList = mPreviewSelectedAdapter.getCurrentList();
            Picture item = mPreviewAdapter.getItem(visibleIndex);
            if (item == null) return;

            // The strip scrolls only when the picture in view is among the selected ones.
            int i = currentList.indexOf(item);
            if (i != -1) {
                selectedRecyclerView.scrollToPosition(i);
            }
        }
    }
    private void setDefaultSelectedItem(){
        if (mPreviewSelectedAdapter == null || mPreviewAdapter == null) return;

        Picture item = mPreviewAdapter.getItem(visibleIndex);
        if (item == null) return;

        mPreviewSelectedAdapter.setDefaultSelectedImagePath(item.getPicturePath());
    }
    private void setResultAndFinish(){
        Intent intent = new Intent();
        // The result holds the strip's paths under the key kept by the view model.
        intent.putStringArrayListExtra(imageViewModel.numberKey,mPreviewSelectedAdapter.getCurrentSelectedImageList());
        requireActivity().setResult(Activity.RESULT_OK,intent);
        requireActivity().finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_preview_back) {
            requireActivity().onBackPressed();
        } else if (v.getId() == R.id.tv_complete) {
            setResultAndFinish();
        } else if (v.getId() == R.id.iv_select) {
            final int maxCount = imageViewModel.selectCount;
            int size = mPreviewSelectedAdapter.getItemCount();
            // Adding is refused once the strip holds maxCount items, while deselecting is always
            // allowed; with maxCount 9 and 9 selected, tapping an unselected picture only shows a
            // toast.
            if (!v.isSelected() && size >= maxCount){
                Toast.makeText(ImageSelector.getContext(),String.format(Locale.getDefault(),"已选择%d张相片，超过最大数量%d",maxCount,maxCount),Toast.LENGTH_SHORT).show();
                return;
            }

            // The icon state is flipped first and then read back to choose between add and remove.
            v.setSelected(!v.isSelected());

            Picture item = mPreviewAdapter.getItem(visibleIndex);
            imageViewModel.calculateMinDiff(visibleIndex);
            if (v.isSelected()) {
                mPreviewSelectedAdapter.addItem(item);

                // The scroll is deferred 200 ms so it runs after the strip has taken in the added
                // item; it then targets the new last position.
                selectedRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int i = mPreviewSelectedAdapter.getItemCount() - 1;
                        if (i != -1) selectedRecyclerView.smoothScrollToPosition(i);
                    }
                },200);
            } else {
                mPreviewSelectedAdapter.removeItem(item);
            }

            notifyCurrentSelectedSize();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment and the grid fragment get the same
        // ImageViewModel instance and its selection state.
        imageViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(ImageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater inflater1 = LayoutInflater.from(requireContext());
        // Inflates with the fragment's own context rather than the inflater passed in.
        return inflater1.inflate(R.layout.s_fragment_preview, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The fragment is shown and hidden rather than recreated, so reappearing is when the pager
        // and strip re-read the shared state.
        if (!hidden) {notifyData();}
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivBack = view.findViewById(R.id.iv_preview_back);
        tvNumber = view.findViewById(R.id.tv_number);
        tvComplete = view.findViewById(R.id.tv_complete);
        ivSelect = view.findViewById(R.id.iv_select);
        previewRecyclerView = view.findViewById(R.id.preview_recycler_view);
        selectedRecyclerView = view.findViewById(R.id.selected_recycler_view);

        // Both adapters must exist before notifyData, which submits to them.
        initPreviewRecyclerView();
        initSelectedRecyclerView();
        notifyData();

        ivBack.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }
}
