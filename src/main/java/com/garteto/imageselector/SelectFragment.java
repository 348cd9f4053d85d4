/*
 * Shows a three-column grid of the device's pictures, loaded through the activity-scoped
 * ImageViewModel it shares with the preview screen, plus a folder dropdown that switches which
 * folder the grid lists. Load results pass through handleResult to the data, empty or error state.
 * The first folder fills the grid, and only then is the folder popup built. Grid taps pass
 * positions to the view model; Complete, or a single pick in single-select mode, returns the
 * selected paths as the activity result. An auto-crop toggle persists a boolean in default shared
 * preferences.
 */
package com.garteto.imageselector;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.imageselector.adapter.NumberPictureAdapter;
import com.garteto.imageselector.adapter.PopupFolderListAdapter;
import com.garteto.imageselector.bean.DataResult;
import com.garteto.imageselector.bean.Folder;
import com.garteto.imageselector.callback.PictureDiffUtilItemCallback;
import com.garteto.imageselector.decoration.ThreeSpanGridItemDecoration;
import com.garteto.imageselector.utils.L;
import com.garteto.imageselector.viewmodel.ImageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "select";

    TextView tvComplete;
    ImageView ivBack;
    ImageView ivAutoCrop;
    TextView tvTitle;
    ImageView ivArrow;
    RecyclerView selectorRecyclerView;
    LinearLayout loadLayout;
    ProgressBar loadStatus;
    TextView loadInfo;

    ListPopupWindow listPopupWindow;//文件夹列表
    List<Folder> folderList = new ArrayList<>();//文件夹
    PopupFolderListAdapter mFolderAdapter;//文件夹列表adapter
    NumberPictureAdapter mNumberAdapter;// 图片列表adapter

    ImageViewModel imageViewModel;

    public SelectFragment() {
        // Required empty public constructor
    }

    public static SelectFragment newInstance() {
        return new SelectFragment();
    }

    /**
     * Read from the "isCrop" key, which defaults to false when never written.
     */
    private boolean autoCrop(){
        return PreferenceManager.getDefaultSharedPreferences(ImageSelector.getContext()).getBoolean("isCrop",false);
    }

    private void handleResult(DataResult<List<Folder>> result) {
        // A non-null error message takes precedence; otherwise a null folder list leaves the
        // loading view unchanged.
        if (result.getErrorMsg() == null) {
            final List<Folder> folders = result.getResult();
            if (folders != null) {
                // Only the first folder's count is checked: content is shown when it has pictures,
                // and the empty state is shown when it has none or the list is empty.
                if (folders.size() > 0 && folders.get(0).getPictureCount() > 0) {
                    showData(folders);
                } else {
                    showEmpty();
                }
            }
        } else {
            showError(result.getErrorMsg());
        }
    }


    /**
     * 隐藏listPopupWindow
     */
    private void hideListPopupWindow() {
        // Skipped while the activity is finishing, and before the popup has been built.
        if (!requireActivity().isFinishing() && listPopupWindow != null) {
            listPopupWindow.dismiss();
        }
    }

    private void initPicturesR() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ImageSelector.getContext(), 3, RecyclerView.VERTICAL, false);
        selectorRecyclerView.setLayoutManager(gridLayoutManager);
        // A 5dp gap; this overload also stores the context as ImageSelector's shared one.
        final int dp = ImageSelector.dp2px(ImageSelector.getContext(),5);
        selectorRecyclerView.addItemDecoration(new ThreeSpanGridItemDecoration(dp));

        final PictureDiffUtilItemCallback diffUtilItemCallback = new PictureDiffUtilItemCallback();
        final AsyncDifferConfig config = new AsyncDifferConfig.Builder<>(diffUtilItemCallback).build();
        // The adapter takes the view model and selectCount as its selection limit, and the config
        // has list diffs computed off the main thread.
        selectorRecyclerView.setAdapter(mNumberAdapter = new NumberPictureAdapter(config,imageViewModel,imageViewModel.selectCount));
        mNumberAdapter.setOnItemClickListener(new NumberPictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String picturePath,int position) {
                // A tap records the picture's position through setSelectPicture; the preview
                // screen starts from pictureSelectPositionLiveData.
                imageViewModel.setSelectPicture(position);
            }

            @Override
            public void handleSingleSelectMode(String picturePath, int position) {
                // In single-select mode one pick finishes the screen at once.
                setResultAndFinish();
            }

            @Override
            public void onCheckItemClick(String picturePath, boolean isCheck, int position) {
                imageViewModel.calculateMinDiff(position);
            }

            @Override
            public void onReachRequire(int multiMode, int maxCount) {
                // Called by the adapter when a further check would exceed the limit.
                Toast.makeText(ImageSelector.getContext(),String.format(Locale.getDefault(),"已选择%d张相片，超过最大数量%d",multiMode,maxCount),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initPopupFolderWindowR() {
        mFolderAdapter = new PopupFolderListAdapter(requireContext(), folderList);
        listPopupWindow = new ListPopupWindow(requireContext());

        listPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listPopupWindow.setAnchorView(ivBack);
        listPopupWindow.setAdapter(mFolderAdapter);
        listPopupWindow.setModal(true);// 模态，弹出时其他组件不可操作
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));

        listPopupWindow.setDropDownGravity(Gravity.BOTTOM);
        listPopupWindow.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);

        // A fixed 320dp height keeps long folder lists scrollable inside the popup.
        listPopupWindow.setHeight(ImageSelector.dp2px(320));
        listPopupWindow.setOnItemClickListener((parent, itemView, position, id) -> {
            hideListPopupWindow();
            int initPos = 0;
            int count = folderList.size();
            // Positions outside folderList are ignored after the popup closes.
            if (position < initPos || position >= count) return;

            final Folder folder = folderList.get(position);

            tvTitle.setText(folder.getFolderName()); //重新设置标题
            // The chosen index is stored before the reload; the preview screen reads
            // folderSelectPosition to pick its folder.
            imageViewModel.setSelectFolder(position);

            // Each folder switch adds a new observer tied to this fragment's lifecycle, which
            // submits that folder's pictures to the grid.
            imageViewModel.resetSelectFolder(folder)
                    .observe(this, list -> {
                        mNumberAdapter.submitList(list);
                    });
        });

        // Resets the arrow however the popup closes.
        listPopupWindow.setOnDismissListener(() -> ivArrow.setRotation(0));
    }

    private void initViews(View rootView) {
        tvComplete = rootView.findViewById(R.id.tv_complete_and_size);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivAutoCrop = rootView.findViewById(R.id.iv_auto_crop);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        selectorRecyclerView = rootView.findViewById(R.id.selector_recycler_view);
        loadLayout = rootView.findViewById(R.id.ll_load);
        loadStatus = rootView.findViewById(R.id.pb_load_status);
        loadInfo = rootView.findViewById(R.id.tv_load_info);
    }
    private void notifyCompleteText(int selectedPictureSize){
        imageViewModel.refreshCompleteText(tvComplete,selectedPictureSize);
    }
    private void refreshCurrent() {
        if (mNumberAdapter != null) {
            // Pushes the view model's selection into the adapter and redraws it, picking up
            // changes made on the preview screen.
            mNumberAdapter.notifySelectedPictures(imageViewModel.selectedPictureList);
            mNumberAdapter.notifyRangeChanged();
        }
    }
    private void setAutoCrop(boolean ifCrop) {
        PreferenceManager.getDefaultSharedPreferences(ImageSelector.getContext()).edit().putBoolean("isCrop",ifCrop).apply();
    }
    private void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(imageViewModel.numberKey,mNumberAdapter.getSelectedPicturesPath());
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }
    private void showData(List<Folder> folders) {
        loadLayout.setVisibility(View.GONE);
        folderList.clear();
        folderList.addAll(folders);
        // The grid starts with the first folder; the popup is created here, so tapping the title
        // does nothing until data has arrived.
        mNumberAdapter.submitList(folders.get(0));
        initPopupFolderWindowR();
    }
    private void showEmpty() {
        loadStatus.setVisibility(View.GONE);
        loadInfo.setText("找不到图片");
    }
    private void showError(String msg) {
        loadStatus.setVisibility(View.GONE);
        loadInfo.setText(msg);
    }
    private void showListPopupWindow() {
        if (!requireActivity().isFinishing() && listPopupWindow != null) {
            listPopupWindow.show();
            listPopupWindow.getListView().setDivider(ImageSelector.getDrawable(R.drawable.h_divider));
            listPopupWindow.getListView().setDividerHeight(1);
            // The arrow turns 180 degrees while the popup is open.
            ivArrow.setRotation(0 + 180);
        }
    }
    /**
     * show or hide
     */
    private void toggleListPopupWindow() {
        if (listPopupWindow != null) {
            if (listPopupWindow.isShowing()) {
                hideListPopupWindow();
            } else {
                showListPopupWindow();
            }
        }
    }

    protected void initOthers() {
        ivBack.setOnClickListener(this);

        tvComplete.setEnabled(false);
        tvComplete.setOnClickListener(this);
        ivAutoCrop.setOnClickListener(this);
        //单选模式隐藏完成按钮
        tvComplete.setVisibility(imageViewModel.selectCount > 1 ? View.VISIBLE : View.GONE);

        tvTitle.setOnClickListener(v -> toggleListPopupWindow());
        initPicturesR();
        // Null results are ignored; the observer lives as long as this fragment.
        imageViewModel.loadImage().observe(this, dataResult -> {
            if (dataResult != null) {handleResult(dataResult);}
        });

        // The completion text follows the selection size on each change to the selected-pictures
        // LiveData.
        imageViewModel.selectedPictureLiveData.observe(this, strings -> notifyCompleteText(strings.size()));
        // autoCrop
        ivAutoCrop.setSelected(autoCrop());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {requireActivity().finish();}
        else if (id == R.id.iv_auto_crop) {
            v.setSelected(!v.isSelected());
            setAutoCrop(v.isSelected());
        }
        else if (id == R.id.tv_complete_and_size) {
            // Without a result key or an adapter, the tap is only logged and nothing is returned.
            if (imageViewModel.numberKey == null) {L.e(TAG,"aKey == null");return;}
            if (mNumberAdapter == null) {L.e(TAG,"mAdapter == null");return;}
            setResultAndFinish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same activity scope as the preview screen, so both share the selection state.
        imageViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(ImageViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater inflater1 = LayoutInflater.from(requireContext());
        return inflater1.inflate(R.layout.s_fragment_select, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On reappearing, the grid reloads the selection that the preview screen may have changed.
        if (!hidden) {refreshCurrent();}
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // initViews must run first, because initOthers attaches listeners to those views.
        initOthers();
    }
}
