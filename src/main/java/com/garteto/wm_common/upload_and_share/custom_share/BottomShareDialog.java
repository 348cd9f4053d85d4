/*
 * Shows a bottom sheet that lists, in a four-column grid, the apps able to receive an ACTION_SEND
 * of a given MIME type, and reports the tapped app to a listener set by the caller. onCreate reads
 * the type from the arguments and starts an asynchronous lookup through ShareItemViewModel, then
 * copies each LiveData result into shareItemInfos. onViewCreated builds ShareAdapter over that
 * same list instance, so each copy followed by notifyDataSetChanged refreshes the grid. A tap
 * dismisses the sheet and then forwards the item to the listener.
 */
package com.garteto.wm_common.upload_and_share.custom_share;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garteto.wm_common.R;
import com.garteto.wm_common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class BottomShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String KEY_MINE_TYPE = "key_mine_type";
    private RecyclerView bottomShareRecyclerView;
    private String mineType;
    /**
     * Shared by reference with ShareAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter always sees the current data.
     */
    private List<ShareItemInfo> shareItemInfos = new ArrayList<>();
    private ShareAdapter shareAdapter;
    private ShareAdapter.OnItemClickListener onItemClickListener;
    private TextView tvTitle;
    private TextView tvCancel;
    private ShareItemViewModel shareItemViewModel;

    /**
     * Stores the type in the arguments bundle, which the framework keeps when it recreates the
     * fragment; a constructor field would be lost.
     */
    public static BottomShareDialog newInstance(String mineType) {
        Bundle args = new Bundle();
        args.putString(KEY_MINE_TYPE, mineType);
        BottomShareDialog fragment = new BottomShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bottom_share_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.BottomShareSheetDialogTheme);

        if (getArguments() != null) {
            mineType = getArguments().getString(KEY_MINE_TYPE, "*/*");
        }

        shareItemViewModel = new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())
                .create(ShareItemViewModel.class);

        // LiveData delivers to a lifecycle-bound observer only once the fragment is started, which
        // is after onViewCreated has built shareAdapter. A null list, posted when no app matched
        // or the lookup failed, only shows a short toast and leaves the grid unchanged.
        shareItemViewModel.getShareAppInfos(mineType != null ? mineType : "*/*").observe(this, shareInfos -> {
            if (shareInfos == null) {
                Toast.makeText(BaseApplication.getApplication(),"没有找到可分享的应用", Toast.LENGTH_SHORT).show();
            } else {
                shareItemInfos.clear();
                shareItemInfos.addAll(shareInfos);
                shareAdapter.notifyDataSetChanged();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_bottom_share_layout, container, false);
        tvTitle = contentView.findViewById(R.id.tv_bottom_share_title);
        tvCancel = contentView.findViewById(R.id.tv_bottom_share_cancel);
        bottomShareRecyclerView = contentView.findViewById(R.id.bottom_share_recycler_view);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
        shareAdapter = new ShareAdapter(shareItemInfos);
        bottomShareRecyclerView.setAdapter(shareAdapter);
        // Four spans filled top to bottom: five apps take one full row of four plus a second row
        // holding one.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        bottomShareRecyclerView.setLayoutManager(layoutManager);
        tvCancel.setOnClickListener(this);
        shareAdapter.setOnItemClickListener((v, shareAppInfo) -> {
            // The sheet is dismissed before the outer listener runs. The state-loss variant avoids
            // an exception when the tap arrives after the host has saved its state.
            dismissAllowingStateLoss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, shareAppInfo);
            }
        });
    }

    public void setOnItemClickListener(ShareAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Renders each ShareItemInfo as an icon and label, and reports taps through its own listener,
     * which the dialog wires to dismissal and the outer listener.
     */
    public static class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
        private List<ShareItemInfo> shareInfos;
        private OnItemClickListener onItemClickListener;

        public ShareAdapter(List<ShareItemInfo> shareInfos) {
            this.shareInfos = shareInfos;
        }

        @Override
        public int getItemCount() {
            return shareInfos != null ? shareInfos.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final ShareItemInfo shareItemInfo = shareInfos.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(shareItemInfo.getAppIcon())
                    .into(holder.appIcon);

            holder.appName.setText(shareItemInfo.getAppName());
            // A fresh listener is attached on every bind and captures the item for this position,
            // so a recycled holder reports its current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, shareItemInfo);
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_bottomshare_item_layout, parent, false));
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView appIcon;
            public TextView appName;

            public ViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.iv_share_app_icon);
                appName = itemView.findViewById(R.id.tv_share_app_name);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View v, ShareItemInfo shareItemInfo);
        }

    }

    /**
     * tvTitle is assigned only in onCreateView, so this must be called after the dialog's view has
     * been created.
     */
    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }
}
