/*
 * Shows a drop-down list of card output sizes below an anchor view and reports which size the user
 * taps. Callers chain init(), setData(), setListener() and show(). setData() must come before
 * setListener(), which throws otherwise. The adapter keeps the checked row in selectIndex, starts
 * it from the width and height saved in preferences, and can move it later through
 * updateSelectOutputSize(). A tap on a large size that the VipUtils, ConsumeBuyCountHelper and
 * unlock checks do not allow reports the tapped size with a null old size and leaves the selection
 * unchanged; other taps move the check mark and report the chosen size.
 */
package com.garteto.scanner.module.camera.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.vip.VipUtils;

import java.util.List;
import java.util.Locale;

public class CardSelectOutputSizePopupWindow extends PopupWindow {

    private Context context;
    private RecyclerView recyclerViewSize;
    private SelectOutputSizeAdapter adapter;

    /**
     * Inflating with the FrameLayout as parent attaches the layout to it and returns that wrapper,
     * so the layout's own root layout params are kept. The non-null background, together with
     * outside-touchable and focusable, lets a touch outside the window or Back dismiss it.
     */
    public CardSelectOutputSizePopupWindow(Context context) {
        super(context);
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup group = new FrameLayout(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_window_select_output_size, group);
        this.recyclerViewSize = root.findViewById(R.id.recycler_view_size);
        this.setContentView(root);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public static CardSelectOutputSizePopupWindow init(Context context) {
        return new CardSelectOutputSizePopupWindow(context);
    }

    /**
     * Creates a new adapter for the given list, which picks up the saved selection, and attaches
     * it with a vertical list layout and grey dividers. Returns this so calls can be chained.
     */
    public CardSelectOutputSizePopupWindow setData(List<Size> listSize) {
        adapter = new SelectOutputSizeAdapter(context, listSize);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#666666")));
        recyclerViewSize.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSize.addItemDecoration(itemDecoration);
        recyclerViewSize.setAdapter(adapter);

        return this;
    }

    /**
     * Wraps the listener so that a tap first waits 100 ms on the content view, then closes the
     * window, and only then forwards both sizes. The delay leaves the check-mark change visible
     * before the window closes.
     */
    public CardSelectOutputSizePopupWindow setListener(final OnClickOutputSizeListener listener) {
        if (adapter == null) {
            throw new RuntimeException("调用setListener()时请先调用setData()");
        }
        adapter.setOnClickOutputSizeListener((oldSelectSize, newSelectSize) -> {
            getContentView().postDelayed(() -> {
                dismiss();
                listener.onClick(oldSelectSize, newSelectSize);
            }, 100);
        });

        return this;
    }

    /**
     * Centres the popup horizontally under the anchor. For example, with 240dp resolving to 720 px
     * and a 120 px anchor, xOffset is (720 - 120) / 2 = 300, and the window shifts 300 px left. If
     * the resource lookup throws, any offset not yet computed stays 0.
     */
    public CardSelectOutputSizePopupWindow show(View anchor) {
        int xOffset = 0, yOffset = 0;
        try {
            Resources resources = context.getResources();
            // popupWindow总宽减去安点的view的宽在水平居中
            // popupWindow的宽为240dp
            xOffset = (resources.getDimensionPixelSize(R.dimen.dp_240) - anchor.getWidth()) / 2;
            // 距离底下的按钮14dp
            yOffset = resources.getDimensionPixelSize(R.dimen.dp_14);
        } catch (Exception ignore) {}

        // 非负则往左移动，否则不偏移
        xOffset = xOffset >= 0 ? -xOffset : 0;

        // A popup narrower than the anchor gives a negative xOffset, which the step above turns
        // into 0, so the window is never shifted right.
        showAsDropDown(anchor, xOffset, yOffset);

        return this;
    }

    /**
     * Null sizes are ignored, as are calls made before setData(); otherwise the adapter moves the
     * check mark to the matching row.
     */
    public void updateSelectOutputSize(Size size) {
        if (size != null) {
            if (adapter != null) adapter.updateSelectOutputSize(size);
        }
    }

    /**
     * Apart from the locked case, where the old size is null, both arguments carry the same newly
     * selected size.
     */
    public interface OnClickOutputSizeListener {

        /**
         * @param oldSelectSize 选中的输出尺寸，需要解锁时为null
         * @param newSelectSize 点击的输出尺寸
         */
        void onClick(Size oldSelectSize, Size newSelectSize);
    }

    private static class SelectOutputSizeAdapter extends RecyclerView.Adapter<SelectOutputSizeAdapter.VH> {

        private Context context;
        private List<Size> listSize;
        private OnClickOutputSizeListener listener;
        /**
         * Row that shows the check mark; it stays 0 when no size matches the saved or requested
         * dimensions.
         */
        private int selectIndex = 0;

        public SelectOutputSizeAdapter(Context context, List<Size> listSize) {
            this.context = context;
            this.listSize = listSize;
            if (listSize != null) {

                // Both keys default to 0, so with nothing saved no real size matches and the first
                // row stays selected. The first match in list order wins.
                int oldWidth = (int) Preferences.getSharedPreference().getValue("outputSizeWidth_Card", 0);
                int oldHeight = (int) Preferences.getSharedPreference().getValue("outputSizeHeight_Card", 0);

                for (int i = 0; i < listSize.size(); i++) {
                    Size size = listSize.get(i);
                    if (size != null && size.getWidth() == oldWidth && size.getHeight() == oldHeight) {
                        selectIndex = i;
                        break;
                    }
                }
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_layout_select_output_size, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final VH holder, final int position) {
            final Size size = listSize.get(position);
            holder.tvItemText.setText(getOutputSizeText(size));

            // 前两项分辨率达到750万，并且不是VIP，则显示VIP标识
            int resolution = size.getWidth() * size.getHeight();
            // The badge shows on row 0 or 1 when the size has at least 7,500,000 pixels and
            // neither VipUtils check passes. For example, 4000x3000 = 12,000,000 qualifies.
            if (position < 2 && resolution >= 750 * 10000 && (!VipUtils.isCanUseVip()
                    && !VipUtils.isVipForTakePhotoHD())) {
                holder.ivItemVip.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemVip.setVisibility(View.GONE);
            }

            // 当列表项大于1，并且第一项分辨率达到500万，并且不是VIP，则显示第一个列表项的VIP
            if (position == 0 && resolution >= 500 * 10000 && (getItemCount() != 1) && (!VipUtils.isCanUseVip() && !VipUtils.isVipForTakePhotoHD())) {
                // Row 0 gets the badge from 5,000,000 pixels, but only when the list has more than
                // one item, overriding the GONE set above. A 2592x1944 size (5,038,848 pixels)
                // qualifies here but not under the first rule.
                holder.ivItemVip.setVisibility(View.VISIBLE);
            }

            holder.ivItemCheck.setSelected(selectIndex == position);

            // The position is stored as a tag and read back on click to find the new row.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> {
                int oldSelectIndex = selectIndex;
                int newSelectIndex = (int) v.getTag();

                // 选择750万以上的尺寸，如果不是VIP且未解锁，则只回调点击的尺寸
                if (position < 2 && resolution >= 750 * 10000 && (!VipUtils.isCanUseVip() && !VipUtils.isVipForTakePhotoHD()) && !ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
                    // Locked path: neither VipUtils check, nor whetherAllowUseVip(false), nor a
                    // permanent HD_SCAN unlock allows this size. The tap is reported with a null
                    // old size, and selectIndex is left as it was.
                    if (!VipUtils.isPermanentUnLockFunc(UnLockFuncType.HD_SCAN)) {
                        listener.onClick(null, listSize.get(newSelectIndex));
                        return;
                    }
                }
                // 当列表项大于1，第一项分辨率在500万到750万之间，如果不是VIP且未解锁，则只回调点击的尺寸
                if (position == 0 && resolution < 750 * 10000 && resolution >= 500 * 10000 && (getItemCount() != 1) && (!VipUtils.isCanUseVip() && !VipUtils.isVipForTakePhotoHD()) && !ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
                    // Same locked path for row 0 between 5,000,000 and 7,499,999 pixels when the
                    // list has more than one item, matching the second badge rule.
                    if (!VipUtils.isPermanentUnLockFunc(UnLockFuncType.HD_SCAN)) {
                        listener.onClick(null, listSize.get(newSelectIndex));
                        return;
                    }
                }

                // The Boolean payloads reach the three-argument onBindViewHolder, which only
                // toggles the check mark instead of rebinding the whole row.
                if (oldSelectIndex != newSelectIndex) {
                    notifyItemChanged(oldSelectIndex, false);
                    notifyItemChanged(newSelectIndex, true);
                    selectIndex = newSelectIndex;
                }
                // Whether the selection changed or the already-checked row was tapped again, both
                // listener arguments carry the same selected size.
                Size selectSize = listSize.get(selectIndex);
                if (listener != null) {
                    listener.onClick(selectSize, selectSize);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            // With no payload, the base class falls back to the full two-argument bind. Otherwise
            // only the first payload is read, and a non-Boolean payload leaves the row as it is.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                Object payload = payloads.get(0);
                if (payload instanceof Boolean) {
                    boolean isSelected = (Boolean) payload;
                    holder.ivItemCheck.setSelected(isSelected);
                }
            }
        }

        @Override
        public int getItemCount() {
            return listSize == null ? 0 : listSize.size();
        }

        /**
         * Labels a size by its pixel count in units of 万 (10,000), rounded to a whole million.
         * Areas of 10,000,000 pixels or more round up; smaller ones round half up. For example,
         * 4000x3000 = 12,000,000 gives ceil(12.0) = 12, shown as 1200万（4000x3000）. 2592x1944 =
         * 5,038,848 gives round(5.04) = 5, shown as 500万（2592x1944）.
         */
        private String getOutputSizeText(Size size) {
            String resultText;
            if (size == null) return "默认";
            // 1.求宽和高的面积
            int resolution = size.getWidth() * size.getHeight();

            double round;
            // 2.判断面积是否达到1000万
            if (resolution / 10000 / 1000 > 0) {
                // 2.1如果达到则向上取整，/10000/100后再*100
                round = (int) Math.ceil(1.0 * resolution / 10000 / 100);
            } else {
                // 2.2否则四舍五入，/10000/100再*100
                round = (int) Math.round(1.0 * resolution / 10000 / 100);
            }
            // 3.拼接文本，*100万+（宽x高）
            resultText = String.format(Locale.getDefault(), "%d万（%dx%d）", (int) (round * 100), size.getWidth(), size.getHeight());
            return resultText;
        }

        /**
         * Holds the label, check-mark and badge views of one row, looked up once when the row is
         * inflated.
         */
        static class VH extends RecyclerView.ViewHolder {

            private TextView tvItemText;
            private ImageView ivItemCheck;
            private ImageView ivItemVip;

            public VH(@NonNull View itemView) {
                super(itemView);
                tvItemText = itemView.findViewById(R.id.tv_item_text);
                ivItemVip = itemView.findViewById(R.id.iv_item_vip);
                ivItemCheck = itemView.findViewById(R.id.iv_item_check);
            }
        }

        public void setOnClickOutputSizeListener(OnClickOutputSizeListener listener) {
            this.listener = listener;
        }

        /**
         * Selects the first row with the same width and height, then rebinds every row. If no row
         * matches, the previous selection is kept, but the rows are still rebound.
         */
        public void updateSelectOutputSize(Size size) {
            if (size == null) return;
            if (getItemCount() == 0) return;

            for (int i = 0; i < listSize.size(); i++) {
                Size jizhi = listSize.get(i);
                if (jizhi != null && jizhi.getWidth() == size.getWidth() && jizhi.getHeight() == size.getHeight()) {
                    selectIndex = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }
}
