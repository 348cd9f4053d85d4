/*
 * Shows an inflated guide layout with two tappable items and forwards their taps to an optional
 * listener. Tapping the use item marks it as used, detaches this view from its parent and then
 * calls onUseClick. Tapping the tips item flips a checked flag, mirrors the flag in the item's
 * selected state, passes it to BookScanInflater.putShowBookScanGuide and reports it through
 * onCheckClick.
 */
package com.garteto.book_scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.garteto.book_scan.R;
import com.garteto.book_scan.helper.BookScanInflater;

/**
 * 拍照引导点击弹窗界面
 */
public class BookScanGuideView extends FrameLayout implements View.OnClickListener {
    public interface OnItemClickListener {
        void onUseClick();
        void onCheckClick(boolean check);
    }

    /**
     * Starts false, so the first tap on the tips item makes it true, and each later tap flips it
     * again.
     */
    private boolean checkedNoTips = false;
    private boolean hasClickUse = false;

    private OnItemClickListener onItemClickListener;

    public BookScanGuideView(Context context) {
        this(context, null);
    }

    public BookScanGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookScanGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Inflated with attachToRoot false so the layout root's params are resolved against this
        // frame, then added explicitly.
        View rootView = LayoutInflater.from(context).inflate(R.layout.book_scan_guide_layout, this, false);
        addView(rootView);
        rootView.findViewById(R.id.tv_book_scan_guide_use).setOnClickListener(this);
        rootView.findViewById(R.id.tv_book_scan_guid_check_tips).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_book_scan_guide_use) {
            hasClickUse = true;
            ViewParent parent = getParent();
            // The view is removed before the callback runs, so the listener already sees it
            // detached.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }

            if (onItemClickListener != null) {
                onItemClickListener.onUseClick();
            }
        } else if (id == R.id.tv_book_scan_guid_check_tips) {
            checkedNoTips = !checkedNoTips;
            v.setSelected(checkedNoTips);

            BookScanInflater.putShowBookScanGuide(checkedNoTips);

            if (onItemClickListener != null) {
                onItemClickListener.onCheckClick(checkedNoTips);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * True once the use item has been tapped; nothing here sets it back to false.
     */
    public boolean useClicked() {
        return hasClickUse;
    }
}
