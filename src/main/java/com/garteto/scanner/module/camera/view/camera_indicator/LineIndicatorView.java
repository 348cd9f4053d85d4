/*
 * Shows capture-mode titles as a horizontal picker by wrapping an inflated ScrollLinearLayout.
 * setItems copies the titles and has the inner strip build one TextView per title, so a list
 * index, a child position and the strip's current index all name the same entry. Selections can
 * come from touches inside the strip, from scrollNext/scrollPrevious, or from swipes passed in
 * through handleTouchEvent. Each selection is relayed to this view's listener. The is...Mode
 * checks compare the current entry's text with a Mode title, and a VIP badge can be drawn to the
 * right of any entry.
 */
package com.garteto.scanner.module.camera.view.camera_indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;

import java.util.ArrayList;
import java.util.List;

public class LineIndicatorView extends FrameLayout {
    private static final String TAG = "LineIndicatorView";

    /**
     * 是否禁止点击事件和触摸事件
     */
    public boolean boolBanClick = false;

    /**
     * Found in the inflated layout by initView; every selection query and move is delegated to it.
     */
    ScrollLinearLayout scrollLinearLayout;

    /**
     * Same order as the strip's children; currentItem and the is...Mode checks index it with the
     * strip's current index, so setItems must have filled it first.
     */
    List<String> items = new ArrayList<>();

    public LineIndicatorView(Context context) {
        this(context, null);
    }

    public LineIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // this FrameLayout's child.
        View view = LayoutInflater.from(context).inflate(R.layout.line_indicator_view_layout, this, false);
        addView(view);

        ViewConfiguration conf = ViewConfiguration.get(context);
        // Density-scaled value; it replaces the field default of 10 because instance field
        // initializers run before this constructor body.
        touchSlop = conf.getScaledTouchSlop();

        initView(view);
        initData();
    }

    float touchSlop = 10;
    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 禁止点击时吞掉所有触摸事件
        if (boolBanClick) {
            // Consuming the event here keeps it from reaching the inner strip, so taps and drags
            // there are blocked too.
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only DOWN and UP are used, so intermediate moves are ignored. Example with a slop of 16:
     * down at x=100 and up at x=40, with y changing by 5, gives distanceX -60, which beats both 16
     * and 5, so the strip moves to the next entry; a rightward swipe moves to the previous one.
     */
    public void handleTouchEvent(MotionEvent event) {
        // 不可见或禁止点击时不响应拖动
        int visibility = getVisibility();
        if (boolBanClick || visibility == View.INVISIBLE || visibility == View.GONE) {
            return;
        }

        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upy = event.getY();

                float distanceX = upX - downX;
                float distanceY = upy - downY;
                // 在x轴上的位移大于y轴上的
                if (Math.abs(distanceX) > touchSlop && Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (distanceX > 0) {
                        scrollPrevious();
                    }else {
                        scrollNext();
                    }
                }
                break;
        }

    }

    private void initView(View view) {
        scrollLinearLayout = view.findViewById(R.id.scroll_linear_layout);
    }

    private void initData() {
        // Relays each selection made inside the strip to this view's listener, if one is set at
        // that moment, including the strip's initial selection after layout.
        scrollLinearLayout.setOnItemSelectListener(new ScrollLinearLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(position);
                }
            }
        });
    }

    public String currentItem() {
        return items.get(getCurrentSelectedIndex());
    }

    public int getCurrentSelectedIndex() {
        return scrollLinearLayout.getCurrentItem();
    }

    /**
     * No child exists past the last entry, so setCurrentItem drops the move there; the move is
     * also dropped while an earlier animation is still running.
     */
    public void scrollNext() {
        int currentSelectedIndex = scrollLinearLayout.getCurrentItem();
        scrollLinearLayout.setCurrentItem(currentSelectedIndex + 1);
    }

    public void scrollPrevious() {
        int currentSelectedIndex = scrollLinearLayout.getCurrentItem();
        scrollLinearLayout.setCurrentItem(currentSelectedIndex - 1);
    }

    /**
     * 表格模式 ={@link LineIndicatorView.Mode#FORM_MODE} <br/>
     * 手写模式 ={@link LineIndicatorView.Mode#HAND_WRITING} <br/>
     * ppt模式 = {@link LineIndicatorView.Mode#PPT_MODE} <br/>
     * 书籍模式 = {@link LineIndicatorView.Mode#BOOK_MODE} <br/>
     * 单张模式 = {@link LineIndicatorView.Mode#SINGLE_MODE} <br/>
     * 多张模式 = {@link LineIndicatorView.Mode#MULTI_MODE} <br/>
     * 试卷模式 = {@link LineIndicatorView.Mode#PAPER_MODE} <br/>
     *
     * @param items
     */
    public void setItems(List<String> items, int currentIndex, boolean isVip) {
        // Null or empty input leaves the existing titles and views unchanged.
        if (items == null || items.isEmpty()) {
            return;
        }

        this.items.clear();
        // Copied into this view's own list, so later changes to the caller's list do not alter the
        // titles.
        this.items.addAll(items);
        scrollLinearLayout.addItems(this.items);

        // 手动布局VIP
        if(isVip){
            showMultiTakePhotoVipIcon(currentIndex, false);
        }else{
            if (currentIndex >= 0 && currentIndex < this.items.size()){
                showMultiTakePhotoVipIcon(currentIndex, true);
            }else{
                showMultiTakePhotoVipIcon(currentIndex, false);
            }
        }

    }

    public void setItems(List<String> items, boolean isVip) {
        // Puts the badge on the last entry, e.g. index 2 for three titles.
        setItems(items, items.size() - 1, isVip);
    }

    public boolean isMultiMode() {
        // Calling equals on the Mode title means a null entry gives false instead of throwing.
        String currentItem = items.get(scrollLinearLayout.getCurrentItem());
        return Mode.MULTI_MODE.title.equals(currentItem);
    }

    public boolean isSingleMode() {
        String currentItem = items.get(scrollLinearLayout.getCurrentItem());
        return Mode.SINGLE_MODE.title.equals(currentItem);
    }

    public boolean isBookMode() {
        return Mode.BOOK_MODE.title.equals(items.get(scrollLinearLayout.getCurrentItem()));
    }

    public boolean isPPTMode() {
        return Mode.PPT_MODE.title.equals(items.get(scrollLinearLayout.getCurrentItem()));
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * 选择不同的模式可以设置默认选择哪个模式
     *
     * @param title
     */
    public void selectDefaultMode(String title) {
        // indexOf gives -1 when the title is absent. setDefaultItem only stores the index; the
        // strip's posted initial scroll and its next relative move start from that stored value.
        scrollLinearLayout.setDefaultItem(items.indexOf(title));
    }

    /**
     * 选择不同的模式可以设置默认选择哪个模式
     *
     * @param mode 参见{@link LineIndicatorView.Mode}
     */
    public void selectDefaultMode(Mode mode) {
        String title = mode.title;
        scrollLinearLayout.setDefaultItem(items.indexOf(title));
    }

    /**
     * 设置一个默认的书籍模式
     */
    public void setDefaultBookMode() {
        selectDefaultMode(Mode.BOOK_MODE);
    }


    /**
     * 设置一个默认的PPT模式
     */
    public void setDefaultPPTMode() {
        selectDefaultMode(Mode.PPT_MODE);
    }


    /**
     * Each title must match, exactly, a string passed to setItems for the is...Mode checks to
     * succeed.
     */
    public enum Mode {
        /**
         * 手写
         */
        HAND_WRITING("手写"),
        /**
         * ppt
         */
        PPT_MODE("PPT"),
        /**
         * 书籍
         */
        BOOK_MODE("书籍"),
        /**
         * 单张
         */
        SINGLE_MODE("单张模式"),
        /**
         * 多张
         */
        MULTI_MODE("多张模式"),
        /**
         * 表格
         */
        FORM_MODE("表格"),
        /**
         * 试卷
         */
        PAPER_MODE("试卷");

        public String title;

        Mode(String title) {
            this.title = title;
        }
    }

    public void showMultiTakePhotoVipIcon(boolean isVip) {
        showMultiTakePhotoVipIcon(getItemCount() - 1, isVip);
    }

    /**
     *  设置VIP的标签
     */
    public void showMultiTakePhotoVipIcon(int itemPoisition, boolean isVip) {
        // The cast holds for children built by addItems, which inflates one TextView per title; a
        // position with no child gives null and ends the call.
        TextView viewById = (TextView)scrollLinearLayout.getChildAt(itemPoisition);
        if(viewById == null){
            return;
        }

        // 显示VIP标签
        if(isVip){
            if(null != viewById){
                try {
                    viewById.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_camera_label_vip), null);
                    Drawable drawable2= viewById.getCompoundDrawables()[2];
                    if (drawable2 != null) {
                        // Keeps the icon's intrinsic size but shifts it 10 px to the right,
                        // leaving a gap after the text.
                        drawable2.setBounds(0 + 10, 0, drawable2.getIntrinsicWidth() + 10, drawable2.getIntrinsicHeight());
                    }
                } catch (Throwable e) {
                    // If the badge cannot be set, the label is left with no compound drawables.
                    viewById.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }else{ // 隐藏VIP标签
            if(null != viewById){
                try {
                    viewById.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } catch (Throwable e) {
                }
            }
        }
    }

}
