/*
 * Shows a drop-down list of camera output sizes under an anchor view, marks the current size, and
 * reports taps through OnClickOutputSizeListener. Callers create it, call setData(), then
 * setListener(), which throws if there is no adapter yet, and then show(). The adapter preselects
 * the size saved in preferences and labels each size by rounded pixel count. For non-VIP users,
 * taps on high-resolution tiers are reported with a null first argument and do not change the
 * selection. The listener wrapper dismisses the window 100 ms after any tap and then forwards the
 * tap.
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
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.vip.VipUtils;

import java.util.List;
import java.util.Locale;

public class SelectOutputSizePopupWindow extends PopupWindow {
    private Context context;

    private RecyclerView recyclerViewSize;
    private SelectOutputSizeAdapter adapter;
    private DividerItemDecoration dividerDecoration;

    public SelectOutputSizePopupWindow(Context context) {
        super(context);
        this.context = context;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        FrameLayout root = new FrameLayout(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select_output_size, root);
        recyclerViewSize = contentView.findViewById(R.id.recycler_view_size);
        setContentView(contentView);

        // A background drawable, together with outside-touchable and focusable, lets outside
        // touches and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public static SelectOutputSizePopupWindow init(Context context) {
        return new SelectOutputSizePopupWindow(context);
    }

    /**
     * Each call builds a new adapter. The previous divider decoration is removed first so that
     * repeated calls don't stack dividers.
     */
    public SelectOutputSizePopupWindow setData(List<Size> data) {
        this.adapter = new SelectOutputSizeAdapter(context, data);

        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(Color.parseColor("#666666"));
        decoration.setDrawable(colorDrawable);
        recyclerViewSize.setLayoutManager(new LinearLayoutManager(context));
        if (dividerDecoration != null) {
            recyclerViewSize.removeItemDecoration(dividerDecoration);
        }
        dividerDecoration = decoration;
        recyclerViewSize.addItemDecoration(decoration);
        recyclerViewSize.setAdapter(adapter);

        return this;
    }

    public SelectOutputSizePopupWindow setListener(OnClickOutputSizeListener listener) {
        if (adapter == null) {
            throw new RuntimeException("调用setListener()时请先调用setData()");
        }

        // Every tap, gated or not, is wrapped: after 100 ms the popup is dismissed and then the
        // caller's listener receives the same arguments.
        adapter.setOnClickOutputSizeListener((v, size) -> {
            getContentView().postDelayed(() -> {
                dismiss();
                listener.onClick(v, size);
            }, 100);
        });

        return this;
    }

    /**
     * Shifts the popup left so it is centered under the anchor. For example, a 720 px dp_240
     * dimension over a 200 px anchor gives xOff = 260, applied as -260. If the anchor is wider
     * than that dimension, no shift is applied. A failed resource lookup leaves both offsets at 0.
     */
    public SelectOutputSizePopupWindow show(View anchor) {
        int xOff = 0;
        int yOff = 0;
        try {
            Resources res = context.getResources();
            xOff = (res.getDimensionPixelSize(R.dimen.dp_240) - anchor.getWidth()) / 2;
            yOff = res.getDimensionPixelSize(R.dimen.dp_14);
        } catch (Exception ignore) { }

        if (xOff >= 0) {
            xOff = -xOff;
        } else {
            xOff = 0;
        }

        showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Ignored when the size is null or when setData() hasn't created the adapter yet.
     */
    public void updateSelectOutputSize(Size outputSize) {
        if (outputSize != null && adapter != null) {
            adapter.updateSelectOutputSize(outputSize);
        }
    }

    private static class SelectOutputSizeAdapter extends RecyclerView.Adapter<SelectOutputSizeAdapter.VH> {
        private Context context;

        private List<Size> listSize;
        private OnClickOutputSizeListener listener;

        /**
         * Stays 0 when no saved size matches, so the first row is checked by default.
         */
        private int selectIndex = 0;

        public SelectOutputSizeAdapter(Context context, List<Size> data) {
            this.context = context;
            this.listSize = data;

            if (data != null) {
                // The saved size defaults to 0 × 0, which no real size matches, so the default
                // index is kept.
                int curOutputSizeWidth = (int) Preferences.getSharedPreference().getValue("outputSizeWidth", 0);
                int curOutputSizeHeight = (int) Preferences.getSharedPreference().getValue("outputSizeHeight", 0);
                for (int i = 0; i < data.size(); i++) {
                    Size size = data.get(i);
                    if (size != null && size.getWidth() == curOutputSizeWidth && size.getHeight() == curOutputSizeHeight) {
                        selectIndex = i;
                        break;
                    }
                }
            }
        }

        private String getOutputSizeText(Size size) {
            if (size == null) {
                return "默认";
            }

            // Pixels are converted to millions. From 10,000,000 pixels up the value rounds upward;
            // below that it rounds to nearest. The label shows millions × 100 in 万 units. For
            // example, 4160x3120 = 12,979,200 becomes 13, shown as "1300万（4160x3120）". 3264x2448 =
            // 7,990,272 becomes 8, shown as "800万". A null size is shown as "默认".
            int pixels = size.getWidth() * size.getHeight();
            // 按百万像素取整：千万像素以上向上取整，否则四舍五入
            int millionPixels = pixels / 10000 / 1000 > 0 ? (int) Math.ceil(pixels * 1.0 / 10000.0 / 100.0)
                    : (int) Math.round(pixels * 1.0 / 10000.0 / 100.0);
            return String.format(Locale.getDefault(), "%d万（%dx%d）", millionPixels * 100,
                    size.getWidth(), size.getHeight());
        }

        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_layout_select_output_size, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            Size size = listSize.get(position);
            holder.tvItemText.setText(getOutputSizeText(size));

            // The VIP mark appears on the first two rows when they have at least 7,500,000 pixels
            // and both VIP checks are false.
            int pixels = size.getWidth() * size.getHeight();
            // 非会员时高像素档位显示VIP标识
            holder.ivItemVip.setVisibility(position < 2 && pixels >= 7500000 && !VipUtils.isCanUseVip()
                    && !VipUtils.isVipForTakePhotoHD() ? View.VISIBLE : View.GONE);
            // The first row is also marked from 5,000,000 pixels up, but only when the list has
            // more than one size.
            if (position == 0 && pixels >= 5000000 && getItemCount() != 1 && !VipUtils.isCanUseVip()
                    && !VipUtils.isVipForTakePhotoHD()) {
                holder.ivItemVip.setVisibility(View.VISIBLE);
            }

            holder.ivItemCheck.setSelected(selectIndex == position);
            // The bound position is stored as a tag and read back on click.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> {
                // Gated taps report only the clicked size, with a null first argument, and keep
                // the current selection. This gate also checks isVipForWJSM and the permanent
                // HD_SCAN unlock, which the mark logic does not.
                int clickIndex = (int) v.getTag();
                // 需要会员的档位：只回调点击的尺寸，不切换选中项
                if (clickIndex < 2 && pixels >= 7500000 && !VipUtils.isCanUseVip() && !VipUtils.isVipForWJSM()
                        && !VipUtils.isVipForTakePhotoHD() && !VipUtils.isPermanentUnLockFunc(UnLockFuncType.HD_SCAN)) {
                    listener.onClick(null, listSize.get(clickIndex));
                    return;
                }

                // A second gate covers the first row when it has 5,000,000 to 7,499,999 pixels and
                // the list holds more than one size.
                if (position == 0 && pixels < 7500000 && pixels >= 5000000 && getItemCount() != 1
                        && !VipUtils.isCanUseVip() && !VipUtils.isVipForWJSM() && !VipUtils.isVipForTakePhotoHD()
                        && !VipUtils.isPermanentUnLockFunc(UnLockFuncType.HD_SCAN)) {
                    listener.onClick(null, listSize.get(clickIndex));
                    return;
                }

                // Boolean payloads route both rows through the payload overload, so only their
                // check icons are redrawn.
                int preSelectIndex = selectIndex;
                if (preSelectIndex != clickIndex) {
                    notifyItemChanged(preSelectIndex, false);
                    notifyItemChanged(clickIndex, true);
                    selectIndex = clickIndex;
                }

                // The selected size is passed as both arguments. This also happens when the
                // already-selected row is tapped again.
                Size selectSize = listSize.get(selectIndex);
                if (listener != null) {
                    listener.onClick(selectSize, selectSize);
                }
            });
        }

        /**
         * When no size matches, selectIndex stays as it was. Every row is then rebound in full.
         */
        public void updateSelectOutputSize(Size outputSize) {
            if (outputSize == null || getItemCount() == 0) {
                return;
            }

            for (int i = 0; i < listSize.size(); i++) {
                Size size = listSize.get(i);

                if (size != null && size.getWidth() == outputSize.getWidth() && size.getHeight() == outputSize.getHeight()) {
                    selectIndex = i;

                    break;
                }
            }

            notifyDataSetChanged();
        }

        /**
         * An empty payload list falls back to a full bind. Otherwise the first payload, if it is a
         * Boolean, sets only the check icon.
         */
        @Override
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                Object obj = payloads.get(0);
                if (obj instanceof Boolean) {
                    boolean isSelect = (boolean) obj;
                    holder.ivItemCheck.setSelected(isSelect);
                }
            }
        }

        @Override
        public int getItemCount() {
            return listSize == null ? 0 : listSize.size();
        }

        public void setOnClickOutputSizeListener(OnClickOutputSizeListener listener) {
            this.listener = listener;
        }

        static class VH extends RecyclerView.ViewHolder {
            private TextView tvItemText;
            private ImageView ivItemVip;
            private ImageView ivItemCheck;

            public VH(View itemView) {
                super(itemView);

                tvItemText = itemView.findViewById(R.id.tv_item_text);
                ivItemVip = itemView.findViewById(R.id.iv_item_vip);
                ivItemCheck = itemView.findViewById(R.id.iv_item_check);
            }
        }
    }

    /**
     * outputSize is null for taps on gated tiers. Otherwise it equals selectSize, the newly
     * selected size.
     */
    public interface OnClickOutputSizeListener {
        void onClick(Size outputSize, Size selectSize);
    }
}
