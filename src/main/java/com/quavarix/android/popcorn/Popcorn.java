/*
 * Shows a popup list of items, either text alone or text with images, in a RecyclerView inside a
 * PopupWindow, drawn over a rounded rectangle with an arrow pointing at an anchor view. The
 * constructor inflates the layout and attaches the adapter, and the setters either pass data and
 * styling to that adapter or store values that are read when the popup is shown. show() needs both
 * the parent and the position view set first. It then works out the position through WindowUtil,
 * draws the arrow background to a bitmap, makes room for the arrow with RecyclerView margins, dims
 * the host window and displays the popup. The dismiss listener undoes the dimming, and the context
 * must be an Activity because the dimming casts it to one.
 */
package com.quavarix.android.popcorn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quavarix.android.popcorn.adapter.DataSetAdapter;
import com.quavarix.android.popcorn.bean.ItemBean;
import com.quavarix.android.popcorn.utils.ItemDivider;
import com.quavarix.android.popcorn.utils.ScreenUtil;
import com.quavarix.android.popcorn.utils.WindowUtil;
import com.quavarix.android.popcorn.view.RectWithArrowView;

import java.util.ArrayList;
import java.util.List;

public class Popcorn extends PopupWindow {
    private static final String TAG = "Popcorn";

    /**
     * These match LinearLayoutManager's orientation constants, so they can be passed anywhere that
     * kind of orientation is expected.
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private Context mContext;
    private View mPositionView, mParentView;

    private View mContentView;//内容view
    private RecyclerView mRecyclerView;//展示数据的view
    private DataSetAdapter mAdapter;

    /**
     * The arrow sizes are raw pixels: showAtLocation copies mArrowHeight straight into the
     * RecyclerView's margins.
     */
    private int mArrowWidth = 60;//箭头宽度
    private int mArrowHeight = 30;//箭头高度
    private int mRadius = 20;//背景圆角角度
    private int mTextColor = Color.BLACK;//文字颜色
    private int mBackgroundColor = Color.WHITE;//背景颜色
    /**
     * Applied as the host window's alpha while the popup is up; 1f means no dimming, and
     * setDarkBackgroundDegree rejects values outside 0 to 1.
     */
    private float mDarkBackgroundDegree = 0.9f;//背景变暗灰度

    /**
     * This list is reused: each String-based setData clears it and refills it before handing it to
     * the adapter.
     */
    private List<ItemBean> mBeansList = new ArrayList<>();//item数据集合

    private RectWithArrowView mRectWithArrowView;//用来生成弹出框背景的view

    /**
     * Instances come only through the package-private Context constructor, which PopcornBuilder
     * uses.
     */
    private Popcorn() {}

    Popcorn(Context context) {
        super(context);
        mContext = context;
        initContentView();
    }

    /**
     * Sets the Activity window's alpha. Exactly 1f also clears FLAG_DIM_BEHIND, and any other
     * value adds it, so calling with 1f fully reverses an earlier dimming call.
     */
    private void darkenBackground(Float bgDegree) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgDegree;
        if (bgDegree == 1f)
            ((Activity) mContext).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            ((Activity) mContext).getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * popcorn将要显示在此view旁边
     * @return
     */
    private View getmParentView() {
        return mParentView;
    }

    /**
     * popcorn的显示位置view
     * @return
     */
    private View getmPositionView() {
        return mPositionView;
    }

    /**
     * 初始化内容视图
     */
    private void initContentView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.quavarix_popup, null);
        // showAtLocation casts this view's layout params to LinearLayout.LayoutParams, so in the
        // layout its parent must be a LinearLayout.
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.listView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new DataSetAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // Gives the adapter the default color so it matches mTextColor before any setter runs.
        mAdapter.setTextColor(mTextColor);

        setContentView(mContentView);
        // getWidth() feeds both the position calculation and the background bitmap width, so
        // changing the width here or through the builder changes both.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it, which
        // triggers the listener below.
        setFocusable(true);
        setAnimationStyle(R.style.AlphaPopupWindow);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha and clears the dim flag that show set.
                darkenBackground(1f);
            }
        });
    }

    /**
     * A new arrow background is built on every call, so the anchor's current position and the
     * current radius, arrow size and color are all picked up each time.
     */
    private void showAtLocation(View parent, View positionView) {
        int[] contentViewPos = WindowUtil.calculatePopupWindowPos(mContentView, positionView, mArrowHeight, getWidth());
        int[] positionViewCenterPos = WindowUtil.getPositionViewCenterPos(positionView);

        // Clears any RecyclerView background so only the window's bitmap background, arrow
        // included, is visible.
        mRecyclerView.setBackground(null);
        mRecyclerView.setAlpha(1f);

        mRectWithArrowView = new RectWithArrowView(mContext);
        mRectWithArrowView.setContentPosition(contentViewPos);
        mRectWithArrowView.setPosCenterPosition(positionViewCenterPos);
        mRectWithArrowView.setRadius(mRadius);
        mRectWithArrowView.setPosViewHeight(positionView.getMeasuredHeight());
        mRectWithArrowView.setViewWidth(getWidth());
        mRectWithArrowView.setViewHeight(mContentView.getMeasuredHeight());
        mRectWithArrowView.setShowDown(WindowUtil.isShowDown(mContentView, positionView, mArrowHeight));
        mRectWithArrowView.setArrowWidth(mArrowWidth);
        mRectWithArrowView.setArrowHeight(mArrowHeight);
        mRectWithArrowView.setBackColor(mBackgroundColor);
        // The arrow shape is drawn once into a bitmap and used as the window background, not as a
        // live view.
        final Bitmap bitmap = mRectWithArrowView.convertViewToBitmap();
        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
        update();
        setBackgroundDrawable(drawable);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Below the anchor, the list gets both margins equal to the arrow height; above it, only
        // the bottom margin. With the default 30 this gives 30/30 when showing down and 0/30 when
        // showing up. These values replace whatever setViewMargin set for top and bottom.
        if (WindowUtil.isShowDown(mContentView, positionView, mArrowHeight)) {
            lp.topMargin = getmArrowHeight();
            lp.bottomMargin = getmArrowHeight();
        } else {
            lp.topMargin = 0;
            lp.bottomMargin = getmArrowHeight();
        }

        mRecyclerView.setLayoutParams(lp);

        // The dimming is applied before display; the dismiss listener reverses it.
        darkenBackground(mDarkBackgroundDegree);
        // With TOP|START the computed x and y are offsets from the parent window's top-left
        // corner.
        showAtLocation(parent, Gravity.TOP | Gravity.START, contentViewPos[0], contentViewPos[1]);
    }

    void addItemDecoration(int size, int leftPadding, int rightPadding) {
        mRecyclerView.addItemDecoration(new ItemDivider(size, leftPadding, rightPadding));
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public DataSetAdapter getAdapter() {
        return mAdapter;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    public float getDarkBackgroundDegree() {
        return mDarkBackgroundDegree;
    }

    public int getRadius() {
        return mRadius;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getmArrowHeight() {
        return mArrowHeight;
    }

    public int getmArrowWidth() {
        return mArrowWidth;
    }

    /**
     * 设置Popcorn的背景颜色
     * @param bgColor
     */
    public void setBackgroundColor(int bgColor) {
        mBackgroundColor = bgColor;
    }

    /**
     * 设置背景暗度 范围0-1.0f
     * @param degree
     */
    public void setDarkBackgroundDegree(float degree) {
        // Out-of-range values are ignored without notice: 1.5f leaves the previous degree in
        // place.
        if (degree >= 0f & degree <= 1f)
            mDarkBackgroundDegree = degree;
    }

    /**
     * 设置图片和文字集合
     * @param beans ItemBean集合
     */
    public void setData(List<ItemBean> beans) {
        if (mAdapter != null)
            mAdapter.setData(beans);
    }

    /**
     * 设置图片和文字集合
     * @param beans ItemBean数组
     */
    public void setData(ItemBean[] beans) {
        if (mAdapter != null)
            mAdapter.setData(beans);
    }

    /**
     * 设置文本集合
     * @param texts 文字集合
     */
    public void setData(String[] texts) {
        // Each text becomes an ItemBean with no image. An empty array sends an empty list to the
        // adapter.
        mBeansList.clear();
        for (int i = 0; i < texts.length; i++) {
            ItemBean bean = new ItemBean();
            bean.setmText(texts[i]);
            mBeansList.add(bean);
        }
        setData(mBeansList);
    }

    /**
     * 设置图片和文本集合
     * @param texts 文本集合数组
     * @param imageIds 图片id集合数组
     */
    public void setData(String[] texts, int[] imageIds) {
        mBeansList.clear();
        // On a length mismatch the list is cleared but the adapter is not called, so it keeps its
        // old data: 3 texts with 2 image ids change nothing on screen.
        if (texts.length == imageIds.length) {
            for (int i = 0; i < imageIds.length; i++) {
                ItemBean bean = new ItemBean(imageIds[i], texts[i]);
                mBeansList.add(bean);
            }
            setData(mBeansList);
        }
    }

    /**
     * 是否显示图片
     * @param imageDisable
     */
    public void setImageDisable(boolean imageDisable) {
        if (mAdapter != null)
            mAdapter.setImageDisable(imageDisable);
    }

    /**
     * 设置图标的长宽
     * @param width
     * @param height
     */
    void setImageSize(int width, int height) {
        if (mAdapter != null)
            mAdapter.setImageSize(width, height);
    }

    void setOnItemClickListener(Popcorn.OnItemClickListener listener) {
        if (mAdapter != null)
            mAdapter.setOnItemClickListener(listener);
    }

    /**
     * 设置背景圆角
     * @param radius
     */
    public void setRadius(int radius) {
        // The radius is read only when show() builds the background, so the new value appears on
        // the next show.
        mRadius = radius;
        update();
    }

    /**
     * 设置文字颜色
     * @param color
     */
    void setTextColor(int color) {
        mTextColor = color;
        // This setter refreshes the adapter at once, so rows that are already bound repaint in the
        // new color.
        mAdapter.setTextColor(mTextColor);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置文字大小
     * @param size
     */
    void setTextSize(int size) {
        if (mAdapter != null) {
            mAdapter.setTextSize(size);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置箭头宽度
     * @param arrowWidth
     */
    public void setTriangleWidth(int arrowWidth) {
        mArrowWidth = arrowWidth;
        update();
    }

    /**
     * 设置箭头高度
     * @param arrowHeight
     */
    public void setTrianleHeight(int arrowHeight) {
        mArrowHeight = arrowHeight;
        update();
    }

    /**
     * 设置margin，矩形外边界到View边界距离
     * 注：只对RecyclerView有效，未添加到View前不可用
     * @param isDpUnit 是否是dp单位，否则为px单位
     * @param left  左边距离
     * @param right 右边距离
     * @param top   上边距离
     * @param bottom 下边距离
     * @return 设置后的Layout.MarginLayoutParams
     */
    public ViewGroup.LayoutParams setViewMargin(boolean isDpUnit, int left, int right, int top, int bottom) {
        // Dp values are converted to pixels first. Existing MarginLayoutParams are edited in
        // place, and other params are wrapped. Only the left and right margins survive a later
        // show().
        if (mRecyclerView == null)
            return null;
        ViewGroup.LayoutParams parm = mRecyclerView.getLayoutParams();
        ViewGroup.MarginLayoutParams lp;
        if (parm instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) parm;
        } else {
            lp = new ViewGroup.MarginLayoutParams(parm);
        }
        if (isDpUnit) {//如果是dp单位
            left = ScreenUtil.dp2px(mContext, left);
            right = ScreenUtil.dp2px(mContext, right);
            top = ScreenUtil.dp2px(mContext, top);
            bottom = ScreenUtil.dp2px(mContext, bottom);
        }
        lp.setMargins(left, top, right, bottom);
        mRecyclerView.setLayoutParams(lp);

        return lp;
    }

    /**
     * 设置内边距
     * @param left 左边
     * @param top 上边
     * @param right 右边
     * @param bottom 底边
     */
    public void setViewPadding(int left, int top, int right, int bottom) {
        if (mRecyclerView != null)
            mRecyclerView.setPadding(left, top, right, bottom);
    }


    /**
     * 设置Popcorn将要在此view旁边显示
     * @param parentView
     *
     */
    void setmParentView(View parentView) {
        mParentView = parentView;
    }

    /**
     * 设置Popcorn的positionView将要在此view的某一方向显示
     * @param positionView
     */
    void setmPositionView(View positionView) {
        mPositionView = positionView;
    }

    /**
     * 显示popcorn
     */
    public void show() {
        // Both views come from the builder; if either one is missing, this throws before any
        // positioning work.
        if (mParentView != null && mPositionView != null)
            showAtLocation(mParentView, mPositionView);
        else
            throw new IllegalArgumentException("缺少必要参数mParentView、mPositionView");
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup at the bottom with a transparent background and no arrow, 100 px up from the
     * bottom edge. The animation style and the disabled images stay in force for later show()
     * calls.
     */
    public void showInBottom(View parent) {//显示在父布局底部
        setAnimationStyle(R.style.BottomPopupWindow);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        darkenBackground(mDarkBackgroundDegree);
        setImageDisable(true);
        showAtLocation(parent, Gravity.BOTTOM, 0, 100);
    }

    /**
     * This callback is passed to the adapter through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
