/*
 * Shows a drop-down popup that lists language strings in a vertical list. Tapping a row dismisses
 * the popup and reports the string and its index to a caller's listener. Calls chain
 * builder-style: init or the constructor inflates the layout, setData builds the adapter and
 * attaches it to the list, setListener wraps the caller's listener, and show or show2 anchors the
 * popup under a view. setListener must follow setData, because it attaches to the adapter that
 * setData creates and throws when there is none yet.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garteto.wm_common.R;

import java.util.List;

public class LanguageTypePopupWindow extends PopupWindow {

    private Context context;
    private RecyclerView rv_lang_type;
    private LanguageTypeAdapter adapter;

    public static LanguageTypePopupWindow init(Context context){
        return new LanguageTypePopupWindow(context);
    }

    public LanguageTypePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null root is passed with no attach flag, so the inflated layout is attached to the
        // new FrameLayout. That FrameLayout is what gets returned and used as the content view,
        // which keeps the layout's own root layout params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_language_type,new FrameLayout(context));
        rv_lang_type = contentView.findViewById(R.id.rv_lang_type);
        setContentView(contentView);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it. Focusable lets the back key close it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Each call builds a new adapter and adds one more divider decoration. setListener attaches to
     * whichever adapter exists when it is called, so call setListener after the last setData.
     */
    public LanguageTypePopupWindow setData(List<String> langs){
        adapter = new LanguageTypeAdapter(context, langs);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#999999")));
        rv_lang_type.setLayoutManager(new LinearLayoutManager(context));
        rv_lang_type.addItemDecoration(dividerItemDecoration);
        rv_lang_type.setAdapter(adapter);
        return this;
    }

    public LanguageTypePopupWindow setListener(onClickItemListener listener){
        if (adapter == null){
            throw new RuntimeException("调用setListener()时请先调用setData()");
        }
        // The click work is posted to the content view for 100 ms later. At that point the popup
        // is dismissed first and then the caller's listener runs with the tapped string and index.
        adapter.setOnClickItemListener((lang, position) -> {
            getContentView().postDelayed(() -> {
                dismiss();
                listener.onClick(lang, position);
            },100);
        });
        return this;
    }

    public LanguageTypePopupWindow show(View anchor){
        int xOffset = 0;
        try {
            // The offset is half the difference between the dp_240 dimension and the anchor width.
            // For example, 720 px and a 320 px anchor give (720 - 320) / 2 = 200. Any exception is
            // swallowed and leaves the offset at 0.
            xOffset = (context.getResources().getDimensionPixelSize(R.dimen.dp_240) - anchor.getWidth())/2;
        } catch (Exception e) {
        }
        // A positive offset is negated, so the popup shifts left by that amount (200 becomes -200)
        // and centres over a narrower anchor. Otherwise it stays left-aligned with the anchor. The
        // vertical gap is dp_10.
        showAsDropDown(anchor, xOffset > 0 ? -xOffset : 0, anchor.getResources().getDimensionPixelSize(R.dimen.dp_10));
        return this;
    }

    public LanguageTypePopupWindow show2(View anchor){
        int xOffset = 0;
        try {
            xOffset = (context.getResources().getDimensionPixelSize(R.dimen.dp_240) - anchor.getWidth())/2;
        } catch (Exception e) {
        }
        // Unlike show, this uses the absolute value, so it always shifts right. For example, 200
        // gives +200 and -50 gives +50.
        showAsDropDown(anchor, Math.abs(xOffset), anchor.getResources().getDimensionPixelSize(R.dimen.dp_10));
        return this;
    }

    private static class LanguageTypeAdapter extends RecyclerView.Adapter<LanguageTypeAdapter.VH>{

        private Context context;

        private List<String> langs;

        private int selectIndex = 0;

        public LanguageTypeAdapter(Context context, List<String> langs) {
            this.context = context;
            this.langs = langs;
        }

        @Override
        public int getItemCount() {
            return langs == null ? 0 : langs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.tvItemText.setText(langs.get(position));
            // The row index is stored as the view's tag and read back on click. This keeps it
            // matched to this recycled view's latest bind. The listener field must be set before a
            // row is tapped.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> {
                int index = (int) v.getTag();
                listener.onClick(langs.get(index), index);
            });
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            // A bind with payloads falls through to the full bind through super only when the
            // payload list is empty. Partial updates with payloads leave the row unchanged.
            if (payloads.isEmpty()){
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_language_type, parent, false);
            return new VH(view);
        }

        static class VH extends RecyclerView.ViewHolder{
            private TextView tvItemText;

            public VH(@NonNull View itemView) {
                super(itemView);
                tvItemText = itemView.findViewById(R.id.tv_lang);
            }
        }

        private onClickItemListener listener;
        public void setOnClickItemListener(onClickItemListener listener){
            this.listener = listener;
        }


    }

    public interface onClickItemListener{
        void onClick(String lang, int position);
    }

}
