/*
 * Shows a horizontal makeup list whose title text depends on VIP status. A tap marks the single
 * chosen MakeupBean as selected, rebinds every row and reports the bean and its index to
 * OnMakeupChangeListener. refreshVipState runs once at the end of setup and is public, so callers
 * can run it again when VIP status changes.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.EditImageMakeupAdapter;
import com.garteto.id_photo_maker.bean.MakeupBean;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.LinearItemDecoration;
import com.garteto.wm_common.vip.VipUtils;

import java.util.List;

public class ChangeMakeupView extends LinearLayout {
    private static final String TAG = ChangeMakeupView.class.getName();
    private EditImageMakeupAdapter mEditImageMakeupAdapter;
    private RecyclerView mRvChangeImageBeauty;
    private OnMakeupChangeListener listener;
    private TextView mTvMakeupTitle;

    public ChangeMakeupView(Context context) {
        super(context);
        initView();
    }

    public ChangeMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChangeMakeupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View makeupDialigFragmentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_image_makeup, this, true);

        mRvChangeImageBeauty = makeupDialigFragmentView.findViewById(R.id.rv_change_image_makeup);
        mTvMakeupTitle = makeupDialigFragmentView.findViewById(R.id.tv_makeup_title);
        // Adds a LinearItemDecoration with a 12 dp first argument, converted to pixels for the
        // current screen density.
        mRvChangeImageBeauty.addItemDecoration(new LinearItemDecoration(DimensionUtil.dpToPx(12), 0, true));

        mRvChangeImageBeauty.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A position outside the adapter's list is ignored. Otherwise only the tapped bean ends up
        // selected, every row is rebound, and the listener, if set, receives that bean.
        mEditImageMakeupAdapter = new EditImageMakeupAdapter(position -> {
            List<MakeupBean> list = mEditImageMakeupAdapter.getList();
            if (position >= 0 && position < list.size()) {
                for (int i = 0; i < list.size(); i++) {
                    MakeupBean makeupBean = list.get(i);
                    makeupBean.setSelect(position == i);
                }
                mEditImageMakeupAdapter.notifyDataSetChanged();
                // The bean is read after notifyDataSetChanged, from the same list object, so it
                // carries the select flag that was just set.
                MakeupBean nowMakeup = mEditImageMakeupAdapter.getList().get(position);
                if (listener != null) {
                    listener.onMakeupChange(nowMakeup, position);
                }

            }
        });
        // Removes the item animator, so selection changes redraw without item animations.
        mRvChangeImageBeauty.setItemAnimator(null);
        mRvChangeImageBeauty.setAdapter(mEditImageMakeupAdapter);
        // Run last so that the title and the adapter both exist; refreshVipState returns early if
        // either is null.
        refreshVipState();
    }

    public void refreshVipState() {
        if (mTvMakeupTitle == null || mEditImageMakeupAdapter == null)
            return;
        // VipUtils.isPayVip() chooses between the two title strings.
        mTvMakeupTitle.setText(VipUtils.isPayVip() ?
                "点击选择妆容" : "VIP可解锁“妆容功能”"
        );
        // Rebinds every row so they are redrawn after the VIP state is checked.
        mEditImageMakeupAdapter.notifyDataSetChanged();
    }

    public void reset() {
        if (mEditImageMakeupAdapter == null) return;
        mEditImageMakeupAdapter.reset();
    }

    public void setListener(OnMakeupChangeListener listener) {
        this.listener = listener;
    }

    public interface OnMakeupChangeListener {
        void onMakeupChange(MakeupBean makeupBean, int index);
    }
}
